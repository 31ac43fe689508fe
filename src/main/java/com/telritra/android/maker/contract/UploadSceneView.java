/*
 * Event callbacks on a view whose presenter type is SceneElementView, reporting edits to an
 * UploadChildScene: icons added, inserted, restyled or given text and voice, icon groups added or
 * changed, and child-scene settings such as background, timeout and click order. Most methods pass
 * the child scene first, then the icon or icon group affected, so the implementation knows where
 * the change applies.
 */
package com.telritra.android.maker.contract;

import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.UploadChildScene;
import com.telritra.android.bean.Voice;
import com.telritra.android.common.view.PresenterView;

import java.util.List;

public interface UploadSceneView extends PresenterView<SceneElementView> {


    void onIconAdded(UploadChildScene childScene, Icon icon);

    void onIconInserted(UploadChildScene childScene, Icon icon);

    void onIconTextUpdated(UploadChildScene childScene, Icon icon, String label);

    /**
     * The parameter named voiceId is a whole Voice object, not an id.
     */
    void onIconVoiceUpdated(UploadChildScene childScene, Icon icon, Voice voiceId);

    void onVideoIconUpdated(UploadChildScene childScene, Icon icon);

    void onVideoIconChanged(UploadChildScene childScene, Icon icon);

    void onIconGroupAdded(UploadChildScene childScene, IconGroup iconGroup);

    void onIconGroupVoiceChanged(UploadChildScene childScene, IconGroup iconGroup, Voice voice);

    void onIconGroupTextUpdated(UploadChildScene childScene, IconGroup iconGroup, String label);

    void onGifIconGroupAdded(UploadChildScene childScene, IconGroup iconGroup);

    /**
     * These three style callbacks take only the Icon, with no child scene.
     */
    void onInlayStyleChanged(Icon icon);

    void onBackgroundMaskChanged(Icon icon);

    void onCornerRadiusChanged(Icon icon);

    void onExternalGifIconGroupAdded(UploadChildScene childScene, IconGroup iconGroup);

    /**
     * Overloads onIconGroupsChanged below; this form puts the group list first and the child scene
     * second.
     */
    void onIconGroupsChanged(List<IconGroup> iconGroups, UploadChildScene childScene);

    void onVideoAdded(UploadChildScene childScene, IconGroup iconGroup);

    void onInlayGifAdded(UploadChildScene childScene, IconGroup iconGroup);

    void onChildSceneUpdated(UploadChildScene childScene);

    void onVoiceUpdated(UploadChildScene childScene, Voice voiceId);

    void onBackgroundChanged(UploadChildScene childScene);

    void onStarMultipleChanged(UploadChildScene childScene);

    void onIconGroupsChanged(UploadChildScene childScene);

    /**
     * The isRandom flag travels with the child scene.
     */
    void onPalaceUsableChanged(UploadChildScene childScene, boolean isRandom);

    void onChildSceneTextUpdated(UploadChildScene childScene, String label);

    void onChildSceneChanged(UploadChildScene childScene);

    /**
     * A separate method from onTimeoutUpdated despite the similar name; an implementation must
     * handle both.
     */
    void onTimeOutChanged(UploadChildScene childScene);

    void onClickViewTypeChanged(UploadChildScene childScene);

    void onSceneNameChanged(UploadChildScene childScene);

    void onIconGroupsUpdated(UploadChildScene childScene);

    void onChildScenePrepared(UploadChildScene childScene);

    void onMustClickOrderChanged(UploadChildScene childScene);

    void onTimeoutUpdated(UploadChildScene childScene);

}
