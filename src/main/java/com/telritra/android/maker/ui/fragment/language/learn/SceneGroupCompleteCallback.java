/*
 * Runs when a group becomes current and switches the fragment into the mode its item type needs.
 * Four child-scene item types (ASR, click, upload and draw) each set isChildScene, enter the
 * matching scene, switch the item type and find the tips group among the child scene's groups. Any
 * other type returns to the main story: it resets the board lock, score visibility, background,
 * language and abandon button, then hides the curtain and plays the group through
 * SceneAdvanceCallback. In every branch the star display comes from the child scene's or story's
 * star multiple.
 */
package com.telritra.android.maker.ui.fragment.language.learn;

import android.view.View;

import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.IconType;
import com.telritra.android.enums.ItemType;
import com.telritra.android.maker.R;

class SceneGroupCompleteCallback implements FragmentLearnStoryFive.CompleteCallback {
    FragmentLearnStoryFive fragment;
    IconGroup group;
    int index;

    SceneGroupCompleteCallback(FragmentLearnStoryFive fragment, IconGroup group, int index) {
        this.fragment = fragment;
        this.group = group;
        this.index = index;
    }

    @Override
    public void onComplete() {
        // Input progress is unpaused before any branch runs.
        fragment.inputProgress.setPause(false);
        if (ItemType.ASRChildScene.equals(group.getItemType())) {
            fragment.isChildScene = true;
            fragment.showGroup(group, index);
            // Only the ASR branch switches language, to the ASR child scene's language; the
            // main-story branch restores languageCode instead.
            fragment.changeLanguage(fragment.asrChildScene.getLanguage());
            fragment.switchItemType(ItemType.ASRChildScene);
            // Reads childScene only after the scene has been entered above; the click, upload and
            // draw branches follow the same order.
            fragment.tipsGroup = fragment
                    .findTipsGroup(fragment.childScene.getIconGroups());

            // The star count is parsed from the label text, and a non-integer label makes
            // Integer.valueOf throw NumberFormatException. Above 0 the star image is set; at 0 or
            // below the star background is used. For example, a label of "3" chooses setStarImage.
            int stars = Integer.valueOf(fragment.tvStarNumber.getText().toString());
            if (stars > 0) {
                fragment.setStarImage(fragment.childScene.getStarMultiple());
            } else {
                fragment.setStarBackground(fragment.childScene.getStarMultiple());
            }
        } else if (ItemType.ClickChildScene.equals(group.getItemType())) {
            fragment.isChildScene = true;
            fragment.enterClickScene(group, index);
            // The click, upload and draw branches hide the guide bar's right image view; the ASR
            // branch leaves it as is.
            fragment.guideBar.setOnRightImageViewVisible(View.INVISIBLE);
            fragment.switchItemType(ItemType.ClickChildScene);
            fragment.tipsGroup = fragment
                    .findTipsGroup(fragment.childScene.getIconGroups());

            int stars = Integer.valueOf(fragment.tvStarNumber.getText().toString());
            if (stars > 0) {
                fragment.setStarImage(fragment.childScene.getStarMultiple());
            } else {
                fragment.setStarBackground(fragment.childScene.getStarMultiple());
            }
        } else if (ItemType.UploadChildScene.equals(group.getItemType())) {
            fragment.isChildScene = true;
            fragment.loadUploadScene(group, index);
            fragment.guideBar.setOnRightImageViewVisible(View.INVISIBLE);
            fragment.switchItemType(ItemType.UploadChildScene);
            fragment.tipsGroup = fragment
                    .findTipsGroup(fragment.childScene.getIconGroups());

            int stars = Integer.valueOf(fragment.tvStarNumber.getText().toString());
            if (stars > 0) {
                fragment.setStarImage(fragment.childScene.getStarMultiple());
            } else {
                fragment.setStarBackground(fragment.childScene.getStarMultiple());
            }
        } else if (ItemType.DrawChildScene.equals(group.getItemType())) {
            fragment.isChildScene = true;
            fragment.enterDrawScene(group, index);
            fragment.guideBar.setOnRightImageViewVisible(View.INVISIBLE);
            fragment.switchItemType(ItemType.DrawChildScene);
            fragment.tipsGroup = fragment
                    .findTipsGroup(fragment.childScene.getIconGroups());

            int stars = Integer.valueOf(fragment.tvStarNumber.getText().toString());
            if (stars > 0) {
                fragment.setStarImage(fragment.childScene.getStarMultiple());
            } else {
                fragment.setStarBackground(fragment.childScene.getStarMultiple());
            }
        } else {
            // Sets currentIconIndex only when the group's last icon is an InlayImageIcon. An empty
            // icon list makes get(size - 1) throw; the empty catch ignores this and leaves
            // currentIconIndex unchanged.
            try {
                if (IconType.InlayImageIcon.equals(group.getIcons().get(group.getIcons().size() - 1).
                        getIconType())) {
                    fragment.currentIconIndex = index;
                }
            } catch (Exception e) {
            }
            fragment.clickBoard.setClickLock(false);
            fragment.guideBar.setScoreTypeVisible(
                    fragment.isManualScore(fragment.scoreType));
            fragment.sceneContainer.setBackgroundColor(
                    fragment.getResources().getColor(R.color.white));

            // Child-scene mode is cleared before the tips group is searched among the story's own
            // groups.
            fragment.isChildScene = false;
            fragment.tipsGroup = fragment.findTipsGroup(fragment
                    .story.getIconGroups());

            int stars = Integer.valueOf(fragment.tvStarNumber.getText().toString());
            if (stars > 0) {
                fragment.setStarImage(fragment.story.getStarMultiple());
            } else {
                fragment.setStarBackground(fragment.story.getStarMultiple());
            }


            fragment.switchItemType(ItemType.IconGroup);
            fragment.showChildSceneViews(false);
            fragment.changeLanguage(fragment.languageCode);

            fragment.guideBar.setAbandonVisible(fragment.story.isAbandon());
            // The curtain is hidden last; its completion, SceneAdvanceCallback, disables next and
            // plays this group.
            fragment.hideCurtain(group, false, new SceneAdvanceCallback(this));
        }
    }
}
