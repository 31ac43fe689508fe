/*
 * Actions an editor can request for one ASRChildScene: loading, showing, starting, playing,
 * finishing and closing it; editing its icons, icon groups, voices, corners, title and lock; and
 * undo, redo, save, export and duplicate. Every method takes the scene it acts on except
 * selectIcon, focusIcon and deleteIcon, which take only an Icon. It is a PresenterView typed by
 * AsrChildSceneView, whose methods take the matching Story and scene.
 */
package com.telritra.android.maker.contract;

import com.telritra.android.bean.ASRChildScene;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.Voice;
import com.telritra.android.enums.FourCornersType;
import com.telritra.android.common.view.PresenterView;

import java.util.List;

public interface AsrChildScenePresenter extends PresenterView<AsrChildSceneView> {

    void showScene(ASRChildScene scene);

    /**
     * The icon is renamed within the given scene, unlike selectIcon and focusIcon, which take no
     * scene.
     */
    void renameIcon(ASRChildScene scene, Icon icon, String name);

    void setGroupVoice(ASRChildScene scene, IconGroup group, Voice voice);

    /**
     * Sets one FourCornersType for the whole scene, with no icon or group.
     */
    void setCorners(ASRChildScene scene, FourCornersType cornersType);

    void deleteScene(ASRChildScene scene);

    void addGroup(ASRChildScene scene, IconGroup group);

    void loadScene(ASRChildScene scene);

    void closeScene(ASRChildScene scene);

    void addIconToScene(ASRChildScene scene, Icon icon);

    void validateScene(ASRChildScene scene);

    void saveScene(ASRChildScene scene);

    void hideScene(ASRChildScene scene);

    void undoScene(ASRChildScene scene);

    /**
     * Unlike the other methods, the group list comes first and the scene second.
     */
    void sortGroups(List<IconGroup> groups, ASRChildScene scene);

    void redoScene(ASRChildScene scene);

    void previewScene(ASRChildScene scene);

    void expandGroup(ASRChildScene scene, IconGroup group);

    void resetScene(ASRChildScene scene);

    void startScene(ASRChildScene scene);

    void finishScene(ASRChildScene scene);

    void clearScene(ASRChildScene scene);

    /**
     * A single method covers both locking and unlocking through the flag.
     */
    void setSceneLocked(ASRChildScene scene, boolean isLocked);

    void selectIcon(Icon icon);

    void focusIcon(Icon icon);

    void moveIcon(ASRChildScene scene, Icon icon);

    /**
     * Takes only the icon, while removeSceneIcon below takes the scene as well.
     */
    void deleteIcon(Icon icon);

    void setSceneTitle(ASRChildScene scene, String title);

    void removeSceneIcon(ASRChildScene scene, Icon icon);

    void setSceneVoice(ASRChildScene scene, Voice voice);

    /**
     * Shares its parameters with expandGroup, removeGroup and updateGroup: the scene, then the
     * group.
     */
    void loadGroup(ASRChildScene scene, IconGroup group);

    void updateIcon(ASRChildScene scene, Icon icon);

    void playScene(ASRChildScene scene);

    void exportScene(ASRChildScene scene);

    void removeGroup(ASRChildScene scene, IconGroup group);

    void renameGroup(ASRChildScene scene, IconGroup group, String name);

    /**
     * Sets a per-icon voice, while setGroupVoice and setSceneVoice take a group or nothing in the
     * icon's place.
     */
    void setIconVoice(ASRChildScene scene, Icon icon, Voice voice);

    void duplicateScene(ASRChildScene scene);

    void updateGroup(ASRChildScene scene, IconGroup group);

}
