package com.telritra.android.maker.ui.activity.make;

import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.IconType;
import com.telritra.android.enums.SceneClickType;
import com.telritra.android.enums.TimeInterValEnum;
import com.telritra.android.maker.contract.SceneElementView;
import com.telritra.android.maker.widget.make.DialogSceneClickTips;
import com.telritra.android.maker.widget.make.DialogSceneClickType;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.ToastUtils;

import java.util.List;

/**
 * Handles the click type dialog for the selected icon groups; every outcome turns off select mode
 * and empties both selection lists.
 */
class SceneClickTypeListener implements DialogSceneClickType.OnSceneClickTypeListener {
  final UploadChildActivity activity;
  final DialogSceneClickType dialog;
  final List selectedIndexes;

  SceneClickTypeListener(UploadChildActivity activity, DialogSceneClickType dialog, List indexes) {
    this.activity = activity;
    this.dialog = dialog;
    this.selectedIndexes = indexes;
  }

  @Override
  public void onTypeSelected(SceneClickType type, TimeInterValEnum timeInterVal) {
    LogUtils.log("点击确定-------" + type + "---" + timeInterVal);
    activity.setSceneClickType(type);
    dialog.dismiss();
    // The tips dialog is stored on the activity because ClickTipsListener later dismisses it from
    // there.
    activity.sceneClickTipsDialog = new DialogSceneClickTips(activity, type, timeInterVal);
    activity.sceneClickTipsDialog.showTips(activity.iconLabels, activity.indexes,
            activity.tipsBeanLists, new ClickTipsListener(this));
  }

  @Override
  public void onCancel() {
    // Cancel resets the selection state without touching any icon.
    activity.btnChangeClickViewTipTypeForBackgroundUpload.setSelected(false);
    activity.adapter.setSelectMode(false);
    activity.adapter.notifyDataSetChanged();
    // Both selection lists are cleared; keeping either would carry stale picks into the next
    // select mode.
    activity.adapter.getSelectedItems().clear();
    activity.adapter.getSelectedPositions().clear();
  }

  @Override
  public void onDelete() {
    // This reads the adapter's live positions, while onTipClick uses the indexes captured at
    // construction.
    List<Integer> displayList = activity.adapter.getSelectedPositions();
    for (int i = 0; i < displayList.size(); i++) {
      IconGroup groupIcon = activity.getIconGroup(displayList.get(i));
      for (int j = 0; j < groupIcon.getIcons().size(); j++) {
        // Only check, error and right icons in each group are passed to the presenter; other icon
        // types are skipped.
        if (groupIcon.getIcons().get(j).getIconType().equals(IconType.CheckIcon) || groupIcon.getIcons().get(j).getIconType().equals(IconType.ErrorIcon) || groupIcon.getIcons().get(j).getIconType().equals(IconType.RightIcon)) {
          ((SceneElementView) activity.presenter).showIconPosition(activity.story, activity.scene, groupIcon, groupIcon.getIcons().get(j));
        }
      }
    }
    activity.btnChangeClickViewTipTypeForBackgroundUpload.setSelected(false);
    activity.adapter.setSelectMode(false);
    activity.adapter.notifyDataSetChanged();
    dialog.dismiss();
    activity.adapter.getSelectedItems().clear();
    activity.adapter.getSelectedPositions().clear();
    // The toast appears even when nothing was selected, since the loop then just does nothing.
    ToastUtils.showShortToast(activity, "清除成功");
  }
}
