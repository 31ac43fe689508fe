package com.telritra.android.maker.ui.activity.make;

import com.telritra.android.bean.ClickTips;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.IconType;
import com.telritra.android.maker.contract.DrawChildSceneView;
import com.telritra.android.maker.widget.make.DialogSceneClickTips;

/**
 * Writes the chosen tips onto the tip-bearing icons of every captured position.
 */
class ClickTipsListener implements DialogSceneClickTips.OnTipClickListener {
    final SceneClickTypeListener outer;

    ClickTipsListener(SceneClickTypeListener dialogClickListener) {
        this.outer = dialogClickListener;
    }

    @Override
    public void onTipsConfirmed(ClickTips clickTips) {
        int i2;
        int i3;
        // Uses the positions captured when the type dialog opened, since the adapter lists may
        // change in the meantime.
        for (i2 = 0; i2 < outer.positions.size(); i2++) {
            final IconGroup iconGroup = outer.activity.getIconGroup((Integer) outer.positions.get(i2));
            // Only check, error and right icons carry click tips
            for (i3 = 0; i3 < iconGroup.getIcons().size(); i3++) {
                if (iconGroup.getIcons().get(i3).getIconType().equals(IconType.CheckIcon) || iconGroup.getIcons().get(i3).getIconType().equals(IconType.ErrorIcon) || iconGroup.getIcons().get(i3).getIconType().equals(IconType.RightIcon))
                    ((DrawChildSceneView) outer.activity.presenter).updateDrawIconTips(outer.activity.story, outer.activity.drawChildScene, iconGroup, (Icon) iconGroup.getIcons().get(i3), clickTips);
            }
        }
        // Same teardown as a cancel: leave select mode, redraw, close the dialog and empty both
        // selection lists.
        outer.activity.btnChangeClickViewTipTypeForBackgroundDraw.setSelected(false);
        outer.activity.adapter.setSelectMode(false);
        outer.activity.adapter.notifyDataSetChanged();
        outer.activity.sceneClickTipsDialog.dismiss();
        outer.activity.adapter.getSelectedItems().clear();
        outer.activity.adapter.getSelectedPositions().clear();
    }
}
