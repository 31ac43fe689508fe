package com.telritra.android.maker.ui.activity.make;

import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.IconType;
import com.telritra.android.enums.SceneClickType;
import com.telritra.android.enums.TimeInterValEnum;
import com.telritra.android.maker.contract.DrawChildSceneView;
import com.telritra.android.maker.widget.make.DialogSceneClickTips;
import com.telritra.android.maker.widget.make.DialogSceneClickType;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.ToastUtils;

import java.util.List;

/**
 * Applies a scene click type to the grid items selected in multi-select mode.
 */
class SceneClickTypeListener implements DialogSceneClickType.OnSceneClickTypeListener {
    final DrawChildActivity activity;
    final DialogSceneClickType dialog;
    /**
     * The positions were captured when the dialog opened; they are read again later by the tips
     * callback.
     */
    final List positions;

    SceneClickTypeListener(DrawChildActivity drawChildActivity, DialogSceneClickType dialogSceneClickType, List list) {
        this.activity = drawChildActivity;
        this.dialog = dialogSceneClickType;
        this.positions = list;
    }

    @Override
    public void onTypeSelected(SceneClickType sceneClickType, TimeInterValEnum timeInterValEnum) {
        LogUtils.log("点击确定-------" + sceneClickType + "---" + timeInterValEnum);
        activity.setSceneClickType(sceneClickType);
        this.dialog.dismiss();
        // Confirming a type opens a second dialog for the tips, and its result is handled by
        // ClickTipsListener.
        activity.sceneClickTipsDialog = new DialogSceneClickTips(activity, sceneClickType, timeInterValEnum);
        DrawChildActivity drawChildActivity = activity;
        drawChildActivity.sceneClickTipsDialog.showWithData(drawChildActivity.stringList, activity.integerList, activity.tipsBeanGroups, new ClickTipsListener(this));
    }

    @Override
    public void onCancel() {
        // Cancel leaves select mode and empties both selection lists, so the next selection starts
        // from nothing.
        activity.btnChangeClickViewTipTypeForBackgroundDraw.setSelected(false);
        activity.adapter.setSelectMode(false);
        activity.adapter.notifyDataSetChanged();
        activity.adapter.getSelectedItems().clear();
        activity.adapter.getSelectedPositions().clear();
    }

    @Override
    public void onDelete() {
        // This reads the adapter's live selection, not the captured positions, so it must run
        // before the lists are cleared below.
        List<Integer> selectedPositions = activity.adapter.getSelectedPositions();
        for (int i = 0; i < selectedPositions.size(); i++) {
            IconGroup iconGroup;
            iconGroup = activity.getIconGroup((Integer) selectedPositions.get(i));
            // Only check, error and right icons carry click tips
            for (int i2 = 0; i2 < iconGroup.getIcons().size(); i2++) {
                // Other icon types in the group are skipped and keep their current state.
                if (((Icon) iconGroup.getIcons().get(i2)).getIconType().equals(IconType.CheckIcon) || ((Icon) iconGroup.getIcons().get(i2)).getIconType().equals(IconType.ErrorIcon) || ((Icon) iconGroup.getIcons().get(i2)).getIconType().equals(IconType.RightIcon))
                    ((DrawChildSceneView) activity.presenter).addDrawIcon(activity.story, activity.drawChildScene, iconGroup, (Icon) iconGroup.getIcons().get(i2));
            }
        }
        activity.btnChangeClickViewTipTypeForBackgroundDraw.setSelected(false);
        activity.adapter.setSelectMode(false);
        activity.adapter.notifyDataSetChanged();
        this.dialog.dismiss();
        // Clearing comes after the loop, because the loop iterates this same list.
        activity.adapter.getSelectedItems().clear();
        activity.adapter.getSelectedPositions().clear();
        ToastUtils.showShortToast(activity, "清除成功");
    }
}
