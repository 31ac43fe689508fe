/*
 * Menu listener for the popup that StoryListActivity shows on a completed story. The left item
 * starts a trial run: it builds an IntentLearnBean for the single tapped story, posts it as a
 * sticky START_LEARN event and relaunches LearnActivity. The right item opens a confirmation
 * dialog whose positive button, DeleteSceneConfirmListener, reads this object's activity, position
 * and story. The save, refresh and center items do nothing.
 */
package com.telritra.android.maker.ui.activity.make;

import android.app.AlertDialog;

import com.telritra.android.bean.BaseEvent;
import com.telritra.android.bean.Story;
import com.telritra.android.maker.learn.LearnFragmentFactory;
import com.telritra.android.maker.data.bean.SceneResult;
import com.telritra.android.maker.data.bean.SceneResultsGroup;
import com.telritra.android.maker.data.bean.local.IntentLearnBean;
import com.telritra.android.maker.ui.activity.language.LearnActivity;
import com.telritra.android.maker.widget.MorePopupHelper;
import com.telritra.android.util.EventCodes;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

class SceneOptionsListener implements MorePopupHelper.MoreMenuListener {
    final StoryListActivity activity;
    final int position;
    final Story story;

    SceneOptionsListener(final StoryListActivity activity, final int position, final Story story) {
        this.activity = activity;
        this.position = position;
        this.story = story;
    }

    @Override
    public void onLeftClick() {
        // True when the tapped story is the adapter's final item, for example position 4 in a list
        // of 5; the value goes into the IntentLearnBean.
        boolean isLast = position == activity.prospectsAdapter.getData().size() - 1;

        // The topic type is stored as a string, so parseInt throws NumberFormatException if it is
        // not an integer.
        int topicType = Integer.parseInt(activity.sceneGroup.getTopicType());
        SceneResultsGroup results = new SceneResultsGroup();
        results.sceneResults = new ArrayList<>();
        SceneResult result = new SceneResult();
        // The result wraps the story read from the scene group at this position, not the story
        // field, so both must still sit at the same index when the menu is tapped.
        result.setData(activity.sceneGroup.getStories().get(position));

        results.sceneResults.add(result);
        // The two branches build the same bean and differ only in the third constructor argument,
        // 1 for the palace case and 5 otherwise.
        if (LearnFragmentFactory.getInstance().hasPalaceIcon(story)) {
            //如果是闯宫
            IntentLearnBean intentLearnBean =
                    new IntentLearnBean(activity.pavilionType, topicType, 1,
                            activity.sceneGroup.getId(), activity.sceneGroup.getAuthor(), results,
                            position, 0, null, -1, -1,
                            null, null,
                            -1, isLast, 0, 0, true, activity.pavilion.getPavilionId());
            // A sticky post keeps the event stored, so a subscriber that registers after
            // launchAgain starts the activity still receives it.
            EventBus.getDefault().postSticky(new BaseEvent(EventCodes.START_LEARN, intentLearnBean));
            LearnActivity.launchAgain(activity);
        } else {
            //学习
            IntentLearnBean intentLearnBean =
                    new IntentLearnBean(activity.pavilionType, topicType, 5,
                            activity.sceneGroup.getId(), activity.sceneGroup.getAuthor(), results,
                            position, 0, null, -1, -1,
                            null, null,
                            -1, isLast, 0, 0, true, activity.pavilion.getPavilionId());
            EventBus.getDefault().postSticky(new BaseEvent(EventCodes.START_LEARN, intentLearnBean));
            LearnActivity.launchAgain(activity);
        }
    }

    @Override
    public void onSaveClick() {

    }


    /**
     * 删除图景
     */
    @Override
    public void onRightClick() {
        // The negative button has no listener and the dialog is cancelable, so declining or
        // dismissing only closes it.
        new AlertDialog.Builder(activity,AlertDialog.THEME_HOLO_LIGHT)
                .setMessage("是否确定要删除图景？")
                .setPositiveButton("是", new DeleteSceneConfirmListener(this))
                .setNegativeButton("否", null)
                .setCancelable(true)
                .create()
                .show();
    }

    @Override
    public void onRefreshClick() {

    }

    @Override
    public void onCenterClick() {

    }
}
