package com.telritra.android.maker.contract;

import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.UploadChildScene;
import com.telritra.android.bean.Voice;
import com.telritra.android.common.view.PresenterView;

import java.util.List;

/**
 * Event sink for the upload scene editor; its presenter sends changes through SceneElementView.
 */
public interface UploadSceneView extends PresenterView<SceneElementView> {


    void onIconAdded(UploadChildScene childScene, Icon icon);

    void onIconRemoved(UploadChildScene childScene, Icon icon);

    void onIconLabelChanged(UploadChildScene childScene, Icon icon, String label);

    /**
     * The Voice argument is a Voice object, even though the parameter is named voiceId.
     */
    void onIconVoiceChanged(UploadChildScene childScene, Icon icon, Voice voiceId);

    void onIconUpdated(UploadChildScene childScene, Icon icon);

    void onIconSelected(UploadChildScene childScene, Icon icon);

    void onIconGroupAdded(UploadChildScene childScene, IconGroup iconGroup);

    void onIconGroupVoiceChanged(UploadChildScene childScene, IconGroup iconGroup, Voice voice);

    void onIconGroupLabelChanged(UploadChildScene childScene, IconGroup iconGroup, String label);

    void onIconGroupUpdated(UploadChildScene childScene, IconGroup iconGroup);

    /**
     * The click, refresh and release events take only the icon, with no child scene.
     */
    void onIconClicked(Icon icon);

    void onIconRefreshed(Icon icon);

    void onIconReleased(Icon icon);

    void onIconGroupRemoved(UploadChildScene childScene, IconGroup iconGroup);

    /**
     * The loaded groups come first here, unlike the other callbacks, which take the child scene
     * first.
     */
    void onIconGroupsLoaded(List<IconGroup> iconGroups, UploadChildScene childScene);

    void onIconGroupSelected(UploadChildScene childScene, IconGroup iconGroup);

    void onIconGroupChanged(UploadChildScene childScene, IconGroup iconGroup);

    void onChildSceneUpdated(UploadChildScene childScene);

    void onVoiceChanged(UploadChildScene childScene, Voice voiceId);

    void onChildSceneSaved(UploadChildScene childScene);

    void onChildSceneLoaded(UploadChildScene childScene);

    void onChildSceneRefreshed(UploadChildScene childScene);

    /**
     * The isRandom flag carries the child scene's new random setting.
     */
    void onChildSceneRandomChanged(UploadChildScene childScene, boolean isRandom);

    void onChildSceneLabelChanged(UploadChildScene childScene, String label);

    void onChildSceneChanged(UploadChildScene childScene);

    void onChildSceneCreated(UploadChildScene childScene);

    void onChildSceneReset(UploadChildScene childScene);

    void onChildSceneCleared(UploadChildScene childScene);

    void onChildSceneUploaded(UploadChildScene childScene);

    void onChildScenePrepared(UploadChildScene childScene);

    void onChildSceneSelected(UploadChildScene childScene);

    void onChildSceneFinished(UploadChildScene childScene);

}
