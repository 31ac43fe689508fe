package com.telritra.android.maker.ui.activity.make;

import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.IconType;
import com.telritra.android.enums.SceneClickType;
import com.telritra.android.enums.TimeInterValEnum;
import com.telritra.android.maker.contract.AsrChildSceneView;
import com.telritra.android.maker.widget.make.DialogSceneClickTips;
import com.telritra.android.maker.widget.make.DialogSceneClickType;
import com.telritra.android.util.ToastUtils;

import java.util.List;

/**
 * Handles the click-type dialog for the groups whose positions are in indexes; every exit path
 * turns off select mode and clears both selection lists.
 */
class SceneClickTypeListener implements DialogSceneClickType.OnSceneClickTypeListener {
    final AsrChildSceneActivity activity;
    final DialogSceneClickType dialog;
    final List indexes;
    SceneClickTypeListener(AsrChildSceneActivity activity, DialogSceneClickType dialog, List indexes) {
        this.activity = activity;
        this.dialog = dialog;
        this.indexes = indexes;
    }

    @Override
    public void onTypeSelected(SceneClickType sceneClickType, TimeInterValEnum interval) {
        // Tip lists must be filled before the tips dialog reads them below.
        activity.fillTipsLists(sceneClickType);
        dialog.dismiss();// 关闭
        // Stored on the activity so ClickTipsListener can dismiss it after a tip is picked.
        activity.clickTipsDialog = new DialogSceneClickTips(activity,sceneClickType,interval);
        activity.clickTipsDialog.showWithData(activity.tipTexts, activity.tipIndexes, activity.tipsBeanGroups, new ClickTipsListener(this));
    }

    @Override
    public void onCancel() {
        // 修改按钮为未选中状态
        activity.btnChangeClickViewTipTypeForBackgroundAsr.setSelected(false);
        activity.groupAdapter.setSelectMode(false);
        activity.groupAdapter.notifyDataSetChanged();
        // Clearing comes after notifyDataSetChanged, so the redraw runs with the old selections
        // still present and only select mode switched off.
        activity.groupAdapter.getSelectedItems().clear();
        activity.groupAdapter.getSelectedGroups().clear();
    }

    @Override
    public void onDelete() {
        // Uses the adapter's current selection, not indexes, so the groups affected may differ
        // from those the dialog opened with.
        List<Integer> checkedGroups = activity.groupAdapter.getSelectedGroups();
        for (int i = 0; i < checkedGroups.size(); i++) {
            IconGroup iconGroup = activity.getIconGroup(checkedGroups.get(i));
            // Every CheckIcon, ErrorIcon or RightIcon in the group is passed to the presenter's
            // addIcon; other icon types are left alone.
            for (int j = 0; j < iconGroup.getIcons().size(); j++) {
                // 判断是否为提示框 || 选中图标
                if ( iconGroup.getIcons().get(j).getIconType().equals(IconType.CheckIcon)
                        ||iconGroup.getIcons().get(j).getIconType().equals(IconType.ErrorIcon)
                        ||iconGroup.getIcons().get(j).getIconType().equals(IconType.RightIcon)) {
                    ((AsrChildSceneView) activity.presenter).addIcon(activity.story, activity.childScene, iconGroup, iconGroup.getIcons().get(j));
                }
            }
        }
        activity.groupAdapter.setSelectMode(false);
        activity.btnChangeClickViewTipTypeForBackgroundAsr.setSelected(false);
        activity.groupAdapter.notifyDataSetChanged();
        dialog.dismiss();
        activity.groupAdapter.getSelectedItems().clear();
        activity.groupAdapter.getSelectedGroups().clear();
        // The success toast shows even when no groups were selected.
        ToastUtils.showShortToast(activity,"清除成功");
    }
}
