/*
 * Callback for a scene-group list: addSceneGroup adds an entry and updateSceneGroup supplies a
 * group for an index.
 */
package com.telritra.android.maker.contract;

import com.telritra.android.lifecycle.LifecycleListener;
import com.telritra.android.bean.SceneGroup;
import com.telritra.android.common.view.PresenterView;

public interface SceneGroupCallback extends PresenterView<LifecycleListener> {
    void addSceneGroup(SceneGroup sceneGroup);

    void updateSceneGroup(int index, SceneGroup sceneGroup);
}
