package com.telritra.android.maker.ui.activity.make;

import com.telritra.android.bean.ClickTips;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.IconType;
import com.telritra.android.maker.contract.ClickChildSceneView;
import com.telritra.android.maker.widget.make.DialogSceneClickTips;

/**
 * Applies the chosen click tip to every check, error and right icon in the groups picked when the
 * type dialog opened.
 */
class ClickTipsListener implements DialogSceneClickTips.OnTipClickListener {
    final SceneClickTypeListener owner;

    ClickTipsListener(SceneClickTypeListener listener) {
        this.owner = listener;
    }

    @Override
    public void onTipClicked(ClickTips clickTips) {
        // Uses the index list captured at construction, so later changes to the adapter's
        // selection do not change which groups are updated.
        for (int i = 0; i < this.owner.groupIndexes.size(); i++) {
            int index = ((Integer) this.owner.groupIndexes.get(i)).intValue();
            IconGroup iconGroup = this.owner.activity.getIconGroup(index);
            for (int j = 0; j < iconGroup.getIcons().size(); j++) {
                if (((Icon) iconGroup.getIcons().get(j)).getIconType().equals(IconType.CheckIcon)
                        || ((Icon) iconGroup.getIcons().get(j)).getIconType().equals(IconType.ErrorIcon)
                        || ((Icon) iconGroup.getIcons().get(j)).getIconType().equals(IconType.RightIcon)) {

                    ((ClickChildSceneView) this.owner.activity.presenter).updateClickIconTips(this.owner.activity.story, this.owner.activity.clickChildScene, iconGroup, (Icon) iconGroup.getIcons().get(j), clickTips);
                }
            }
        }
        // Same reset as in cancel and delete: select mode off, redraw, dialog closed, then
        // selections emptied.
        this.owner.activity.btnChangeClickViewTipTypeForBackgroundClick.setSelected(false);
        this.owner.activity.groupAdapter.setSelectMode(false);
        this.owner.activity.groupAdapter.notifyDataSetChanged();
        this.owner.activity.sceneTipsDialog.dismiss();
        this.owner.activity.groupAdapter.getSelectedItems().clear();
        this.owner.activity.groupAdapter.getSelectedPositions().clear();
    }
}
