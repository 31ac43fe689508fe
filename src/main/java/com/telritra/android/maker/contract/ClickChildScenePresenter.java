/*
 * Actions an editor can request for one ClickChildScene: loading, showing, entering, starting,
 * playing and finishing it; editing its icons, icon groups, voices, corners, title and lock; and
 * undo, redo, save, export and duplicate. Every method takes the scene except four that take only
 * an Icon: focusClickIcon, selectClickIcon, removeClickIconFromScene and highlightClickIcon. It is
 * a PresenterView typed by ClickChildSceneView, whose methods take the Story and scene.
 */
package com.telritra.android.maker.contract;

import com.telritra.android.bean.ClickChildScene;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.Voice;
import com.telritra.android.enums.FourCornersType;
import com.telritra.android.common.view.PresenterView;

import java.util.List;

public interface ClickChildScenePresenter extends PresenterView<ClickChildSceneView> {

    void loadClickScene(ClickChildScene scene);

    void closeClickScene(ClickChildScene scene);

    void validateClickScene(ClickChildScene scene);

    void saveClickScene(ClickChildScene scene);

    void hideClickScene(ClickChildScene scene);

    void undoClickScene(ClickChildScene scene);

    void redoClickScene(ClickChildScene scene);

    void focusClickIcon(Icon icon);

    // 添加图标
    void addClickIconToScene(ClickChildScene scene, Icon icon);

    void expandClickGroup(ClickChildScene scene, IconGroup group);

    void selectClickIcon(Icon icon);

    void collapseClickGroup(ClickChildScene scene, IconGroup group);


    /**
     * Takes only the icon with no scene, whereas deleteClickIcon below takes both.
     */
    void removeClickIconFromScene(Icon icon);

    /**
     * The group list comes before the scene, the reverse of the other methods.
     */
    void sortClickGroups(List<IconGroup> groups, ClickChildScene scene);

    void removeClickGroup(ClickChildScene scene, IconGroup group);

    void updateClickGroup(ClickChildScene scene, IconGroup group);

    void moveClickIcon(ClickChildScene scene, Icon icon);

    void highlightClickIcon(Icon icon);

    void updateClickIcon(ClickChildScene scene, Icon icon);

    void setClickGroupVoice(ClickChildScene scene, IconGroup group, Voice voice);

    void setClickIconVoice(ClickChildScene scene, Icon icon, Voice voice);

    void setClickSceneVoice(ClickChildScene scene, Voice voice);

    /**
     * Sets one FourCornersType for the whole scene.
     */
    void selectFourCorners(ClickChildScene scene, FourCornersType cornersType);

    void addClickGroup(ClickChildScene scene, IconGroup group);

    void exportClickScene(ClickChildScene scene);

    void deleteClickIcon(ClickChildScene scene, Icon icon);

    void showClickScene(ClickChildScene scene);

    /**
     * Takes an explicit flag, while lockClickScene below takes none.
     */
    void setClickLocked(ClickChildScene scene, boolean isLocked);

    /**
     * Named without the Click prefix, but it still takes a ClickChildScene.
     */
    void sceneEnter(ClickChildScene scene);

    void resetClickScene(ClickChildScene scene);

    void previewClickScene(ClickChildScene scene);

    void renameClickIcon(ClickChildScene scene, Icon icon, String name);

    /**
     * The scene comes first, then the group, then the new name, the same order as renameClickIcon.
     */
    void renameClickGroup(ClickChildScene scene, IconGroup group, String name);

    void playClickScene(ClickChildScene scene);

    void setClickSceneTitle(ClickChildScene scene, String title);

    void startClickScene(ClickChildScene scene);

    /**
     * The parameter is named clickChildScene here but is the same scene type that the other
     * methods take.
     */
    void finishClickScene(ClickChildScene clickChildScene);

    void clearClickScene(ClickChildScene scene);

    void lockClickScene(ClickChildScene scene);

    void duplicateClickScene(ClickChildScene scene);
}
