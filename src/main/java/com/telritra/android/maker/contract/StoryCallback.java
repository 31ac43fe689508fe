/*
 * Callback for a story list; updateStory takes the index of a scene group, not of the story.
 */
package com.telritra.android.maker.contract;

import com.telritra.android.lifecycle.LifecycleListener;
import com.telritra.android.bean.Story;
import com.telritra.android.common.view.PresenterView;

public interface StoryCallback extends PresenterView<LifecycleListener> {
    void addStory(Story story);

    void updateStory(int sceneGroupIndex, Story story);
}
