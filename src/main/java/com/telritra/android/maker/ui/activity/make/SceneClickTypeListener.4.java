package com.telritra.android.maker.ui.activity.make;

import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.IconType;
import com.telritra.android.enums.SceneClickType;
import com.telritra.android.enums.TimeInterValEnum;
import com.telritra.android.maker.presenter2.StoryIconView;
import com.telritra.android.maker.widget.make.DialogSceneClickTips;
import com.telritra.android.maker.widget.make.DialogSceneClickType;
import com.telritra.android.util.ToastUtils;

import java.util.List;

/**
 * Drives the click-type dialog for the selected groups: cancel restores the list, delete strips
 * tips, choosing a type opens the tips dialog.
 */
class SceneClickTypeListener implements DialogSceneClickType.OnSceneClickTypeListener {
    final EditStoryActivity editActivity;
    final DialogSceneClickType dialog;
    final List indexes;
    

    SceneClickTypeListener(EditStoryActivity editActivity, DialogSceneClickType dialog, List indexes) {
        this.editActivity = editActivity;
        this.dialog = dialog;
        this.indexes = indexes;
    }

    @Override
    public void onCancel() {
        // Cancel changes no icons; it only undoes the selection UI state.
        editActivity.btnChangeClickViewTipTypeForBackground.setSelected(false);
        editActivity.elementsAdapter.setSelectMode(false);
        editActivity.elementsAdapter.notifyDataSetChanged();
        // Both selected items and positions are cleared so neither list outlives the selection.
        editActivity.elementsAdapter.getSelectedItems().clear();
        editActivity.elementsAdapter.getSelectedPositions().clear();
    }

    @Override
    public void onDelete() {
        // Uses the adapter's live selection, unlike onTypeSelected, which passes the captured
        // indexes on.
        List<Integer> list = editActivity.elementsAdapter.getSelectedPositions();
        for (int i = 0; i < list.size(); i++) {
            IconGroup iconGroup = editActivity.getIconGroupByIndex(((Integer) list.get(i)).intValue());
            for (int j = 0; j < iconGroup.getIcons().size(); j++) {
                // Same icon filter as setting tips, so clearing touches exactly the icons that can
                // carry tips.
                if (((Icon) iconGroup.getIcons().get(j)).getIconType().equals(IconType.CheckIcon) || ((Icon) iconGroup.getIcons().get(j)).getIconType().equals(IconType.ErrorIcon) || ((Icon) iconGroup.getIcons().get(j)).getIconType().equals(IconType.RightIcon)) {
                    StoryIconView storyIconView = (StoryIconView) editActivity.presenter;
                    int resourceFormatVersion = editActivity.sceneGroup.getResourceFormatVersion();
                    Icon icon = (Icon) iconGroup.getIcons().get(j);
                    // Each tip-bearing icon is handed to moveIconInGroup for its group; other
                    // icons stay.
                    storyIconView.moveIconInGroup(resourceFormatVersion, editActivity.story, iconGroup, icon);
                }
            }
        }
        editActivity.elementsAdapter.setSelectMode(false);
        editActivity.btnChangeClickViewTipTypeForBackground.setSelected(false);
        editActivity.elementsAdapter.notifyDataSetChanged();
        dialog.dismiss();
        editActivity.elementsAdapter.getSelectedPositions().clear();
        editActivity.elementsAdapter.getSelectedPositions().clear();
        // The toast shows even when nothing was selected and no icon changed.
        ToastUtils.showShortToast(editActivity, "清除成功");
    }

    @Override
    public void onTypeSelected(SceneClickType clickType, TimeInterValEnum timeInterValEnum) {
        // Tips for the chosen type must be loaded first; iconNames, tipIndexList and tipContents
        // below are read right after.
        editActivity.loadClickTips(clickType);
        dialog.dismiss();
        // Stored on the activity so SceneClickTipsListener can dismiss this same dialog.
        editActivity.sceneClickTipsDialog = new DialogSceneClickTips(editActivity, clickType, timeInterValEnum);
        editActivity.sceneClickTipsDialog.showWithData(editActivity.iconNames, editActivity.tipIndexList, editActivity.tipContents, new SceneClickTipsListener(this));
    }
}
