package com.telritra.android.maker.ui.activity.make;

import com.telritra.android.bean.ClickTips;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.IconType;
import com.telritra.android.maker.presenter2.StoryIconView;
import com.telritra.android.maker.widget.make.DialogSceneClickTips;

/**
 * Applies the tip picked in the tips dialog to every group selected in the type dialog, then
 * leaves select mode.
 */
class SceneClickTipsListener implements DialogSceneClickTips.OnTipClickListener {
    final EditStoryActivity.SceneClickTypeListener typeListener;
    

    SceneClickTipsListener(EditStoryActivity.SceneClickTypeListener typeListener) {
        this.typeListener = typeListener;
    }

    @Override
    public void onTipClicked(ClickTips clickTips) {
        // indexes is the selection captured when the type dialog opened, not the adapter's current
        // selection.
        for (int i = 0; i < typeListener.indexes.size(); i++) {
            IconGroup iconGroup = typeListener.editActivity.getIconGroupByIndex((Integer) typeListener.indexes.get(i));
            for (int j = 0; j < iconGroup.getIcons().size(); j++) {
                // Only check, error and right icons take click tips; other icon types in the group
                // are skipped.
                if (((Icon) iconGroup.getIcons().get(j)).getIconType().equals(IconType.CheckIcon) || ((Icon) iconGroup.getIcons().get(j)).getIconType().equals(IconType.ErrorIcon) || ((Icon) iconGroup.getIcons().get(j)).getIconType().equals(IconType.RightIcon)) {
                    StoryIconView storyIconView = (StoryIconView) typeListener.editActivity.presenter;
                    int resourceFormatVersion = typeListener.editActivity.sceneGroup.getResourceFormatVersion();
                    Icon icon = (Icon) iconGroup.getIcons().get(j);
                    // Every matching icon in a group gets the same tip, so a group with two check
                    // icons is updated twice.
                    storyIconView.setClickTips(resourceFormatVersion, typeListener.editActivity.story, iconGroup, icon, clickTips);
                }
            }
        }

        // Leaves select mode and unpresses the button before redraw so the list stops showing
        // checkboxes.
        typeListener.editActivity.elementsAdapter.setSelectMode(false);
        typeListener.editActivity.btnChangeClickViewTipTypeForBackground.setSelected(false);
        typeListener.editActivity.elementsAdapter.notifyDataSetChanged();
        typeListener.editActivity.sceneClickTipsDialog.dismiss();
        // Clears the selection so the next selection starts empty.
        typeListener.editActivity.elementsAdapter.getSelectedPositions().clear();
        typeListener.editActivity.elementsAdapter.getSelectedPositions().clear();
    }
}
