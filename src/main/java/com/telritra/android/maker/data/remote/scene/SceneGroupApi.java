/*
 * Declares creating a scene group under a Subject, with tags, teacher teams, type, order and
 * width, and removing one; both answer through LoadCallback.
 */
package com.telritra.android.maker.data.remote.scene;

import com.telritra.android.bean.SceneGroup;
import com.telritra.android.bean.Subject;
import com.telritra.android.callback.LoadCallback;

import java.util.List;

public interface SceneGroupApi {
    void createSceneGroup(Subject subject, String name, String description, List<String> tags, List<String> teacherTeams, int type, int order, int width, LoadCallback<SceneGroup> callback);

    void removeSceneGroup(Subject subject, SceneGroup sceneGroup, LoadCallback<Boolean> callback);
}
