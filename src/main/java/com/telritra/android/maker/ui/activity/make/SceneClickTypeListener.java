package com.telritra.android.maker.ui.activity.make;

import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.IconType;
import com.telritra.android.enums.SceneClickType;
import com.telritra.android.enums.TimeInterValEnum;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.ToastUtils;
import com.telritra.android.maker.contract.ClickChildSceneView;
import com.telritra.android.maker.widget.make.DialogSceneClickTips;
import com.telritra.android.maker.widget.make.DialogSceneClickType;

import java.util.List;

/**
 * Handles the click-type dialog for the icon groups chosen in the activity's adapter; groupIndexes
 * is kept for the tips step that follows.
 */
class SceneClickTypeListener implements DialogSceneClickType.OnSceneClickTypeListener {
    final ClickChildSceneActivity activity;
    final DialogSceneClickType typeDialog;
    final List groupIndexes;

    SceneClickTypeListener(ClickChildSceneActivity activity, DialogSceneClickType dialog, List list) {
        this.activity = activity;
        this.typeDialog = dialog;
        this.groupIndexes = list;
    }

    @Override
    public void onTypeSelected(SceneClickType sceneClickType, TimeInterValEnum timeInterValEnum) {
        LogUtils.log("点击确定-------" + sceneClickType + "---" + timeInterValEnum);
        // Tips are loaded for the chosen type before the tips dialog is built from pendingIds,
        // tipsRows and tipsBeanGroups.
        this.activity.loadClickTips(sceneClickType);
        this.typeDialog.dismiss();
        this.activity.sceneTipsDialog = new DialogSceneClickTips(this.activity, sceneClickType, timeInterValEnum);
        this.activity.sceneTipsDialog.showWithData(this.activity.pendingIds, this.activity.tipsRows, this.activity.tipsBeanGroups, new ClickTipsListener(this));
    }

    @Override
    public void onCancel() {
        // Cancel only leaves select mode and clears the selection; no icon is changed.
        this.activity.btnChangeClickViewTipTypeForBackgroundClick.setSelected(false);
        this.activity.groupAdapter.setSelectMode(false);
        this.activity.groupAdapter.notifyDataSetChanged();
        // The selection is cleared after notifyDataSetChanged, so the redraw still sees the old
        // selection while select mode is already off.
        this.activity.groupAdapter.getSelectedItems().clear();
        this.activity.groupAdapter.getSelectedPositions().clear();
    }

    @Override
    public void onDelete() {
        // Deletion runs over the adapter's current selected positions, not over groupIndexes.
        List<Integer> positions = this.activity.groupAdapter.getSelectedPositions();
        for (int i = 0; i < positions.size(); i++) {
            int index = positions.get(i).intValue();
            IconGroup iconGroup = this.activity.getIconGroup(index);
            // Only check, error and right icons are removed; other icon types in the group are
            // kept.
            for (int j = 0; j < iconGroup.getIcons().size(); j++) {
                if (((Icon) iconGroup.getIcons().get(j)).getIconType().equals(IconType.CheckIcon)
                        || ((Icon) iconGroup.getIcons().get(j)).getIconType().equals(IconType.ErrorIcon)
                        || ((Icon) iconGroup.getIcons().get(j)).getIconType().equals(IconType.RightIcon)) {

                    ((ClickChildSceneView) this.activity.presenter).removeClickIcon(this.activity.story, this.activity.clickChildScene, iconGroup, (Icon) iconGroup.getIcons().get(j));
                }
            }
        }
        this.activity.btnChangeClickViewTipTypeForBackgroundClick.setSelected(false);
        this.activity.groupAdapter.setSelectMode(false);
        this.activity.groupAdapter.notifyDataSetChanged();
        this.typeDialog.dismiss();
        // Selections are cleared only after every removal has been requested, since the loop reads
        // the position list directly.
        this.activity.groupAdapter.getSelectedItems().clear();
        this.activity.groupAdapter.getSelectedPositions().clear();
        ToastUtils.showShortToast(activity, "清除成功");
    }
}
