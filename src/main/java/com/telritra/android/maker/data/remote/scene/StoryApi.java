/*
 * Declares creating a story at an index within a scene group and binding a story to a group,
 * answering through LoadCallback.
 */
package com.telritra.android.maker.data.remote.scene;

import com.telritra.android.bean.SceneGroup;
import com.telritra.android.bean.Story;
import com.telritra.android.callback.LoadCallback;

import java.util.List;

public interface StoryApi {
    void bindStory(SceneGroup sceneGroup, Story story, LoadCallback<Boolean> callback);

    void createStory(SceneGroup sceneGroup, int index, String name, String title, List<String> tags, LoadCallback<Story> callback);
}
