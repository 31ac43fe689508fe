package com.telritra.android.maker.ui.activity.make;

import com.telritra.android.bean.ClickTips;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.IconType;
import com.telritra.android.maker.contract.AsrChildSceneView;
import com.telritra.android.maker.widget.make.DialogSceneClickTips;

/**
 * Applies the chosen tip to every check, error or right icon in the groups listed in indexes, then
 * resets the selection state.
 */
class ClickTipsListener implements DialogSceneClickTips.OnTipClickListener {
    final SceneClickTypeListener listener;

    ClickTipsListener(SceneClickTypeListener listener) {
        this.listener = listener;
    }

    @Override
    public void onTipSelected(ClickTips clickTips) {
        for (int i = 0; i < listener.indexes.size(); i++) {
            // Entries in indexes are cast to Integer, so the list must hold only group positions.
            IconGroup iconGroup = listener.activity.getIconGroup((Integer) listener.indexes.get(i));
            // A group with no tip icons is passed over without any change.
            for (int j = 0; j < iconGroup.getIcons().size(); j++) {
                // 判断是否有提示框(true || false || 选中提示)
                if (iconGroup.getIcons().get(j).getIconType().equals(IconType.CheckIcon)
                        ||iconGroup.getIcons().get(j).getIconType().equals(IconType.ErrorIcon)
                        ||iconGroup.getIcons().get(j).getIconType().equals(IconType.RightIcon)) {
                    // 替换提示框
                    ((AsrChildSceneView) listener.activity.presenter).updateIconTips(listener.activity.story, listener.activity.childScene, iconGroup, iconGroup.getIcons().get(j),clickTips);
                }
            }
        }

        listener.activity.btnChangeClickViewTipTypeForBackgroundAsr.setSelected(false);
        listener.activity.groupAdapter.setSelectMode(false);
        listener.activity.groupAdapter.notifyDataSetChanged();
        // Depends on clickTipsDialog having been set by onTypeSelected before this callback fires.
        listener.activity.clickTipsDialog.dismiss();
        listener.activity.groupAdapter.getSelectedItems().clear();
        listener.activity.groupAdapter.getSelectedGroups().clear();
    }
}
