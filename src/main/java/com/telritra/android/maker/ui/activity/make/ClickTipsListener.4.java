package com.telritra.android.maker.ui.activity.make;

import com.telritra.android.bean.ClickTips;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.IconType;
import com.telritra.android.maker.contract.SceneElementView;
import com.telritra.android.maker.widget.make.DialogSceneClickTips;

/**
 * Applies the tip the user chose to every qualifying icon in the groups selected when the click
 * type dialog opened.
 */
class ClickTipsListener implements DialogSceneClickTips.OnTipClickListener {
  final SceneClickTypeListener owner;

  ClickTipsListener(SceneClickTypeListener owner) {
    this.owner = owner;
  }

  @Override
  public void onTipClick(ClickTips tips) {
    for (int i = 0; i < owner.selectedIndexes.size(); i++) {
      // The list is raw, so each element is cast to Integer; any other element type throws
      // ClassCastException.
      IconGroup groupIcon = owner.activity.getIconGroup((Integer) owner.selectedIndexes.get(i));
      for (int j = 0; j < groupIcon.getIcons().size(); j++) {
        if (groupIcon.getIcons().get(j).getIconType().equals(IconType.CheckIcon) || groupIcon.getIcons().get(j).getIconType().equals(IconType.ErrorIcon) || groupIcon.getIcons().get(j).getIconType().equals(IconType.RightIcon)) {
          ((SceneElementView) owner.activity.presenter).showClickTips(owner.activity.story, owner.activity.scene, groupIcon, groupIcon.getIcons().get(j), tips);
        }
      }
    }
    owner.activity.btnChangeClickViewTipTypeForBackgroundUpload.setSelected(false);
    owner.activity.adapter.setSelectMode(false);
    owner.activity.adapter.notifyDataSetChanged();
    // Relies on onTypeSelected having stored the dialog on the activity before this callback can
    // fire.
    owner.activity.sceneClickTipsDialog.dismiss();
    owner.activity.adapter.getSelectedItems().clear();
    owner.activity.adapter.getSelectedPositions().clear();
  }
}
