/*
 * Actions an editor can request for one DrawChildScene: loading, starting, previewing, finishing
 * and closing it; editing its icons, icon groups, voices, title and lock; and undo, redo, save and
 * duplicate. Every method takes the scene except focusDrawIcon, highlightDrawIcon and
 * removeDrawIconFromScene, which take only an Icon. It is a PresenterView typed by
 * DrawChildSceneView, whose methods take the Story and scene.
 */
package com.telritra.android.maker.contract;

import com.telritra.android.bean.DrawChildScene;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.Voice;
import com.telritra.android.common.view.PresenterView;

import java.util.List;

public interface DrawChildScenePresenter extends PresenterView<DrawChildSceneView> {

    void moveDrawIcon(DrawChildScene drawScene, Icon icon);

    /**
     * Takes no flag, while setDrawLocked below sets the lock state explicitly.
     */
    void lockDrawScene(DrawChildScene drawScene);

    void setDrawSceneVoice(DrawChildScene drawScene, Voice voice);

    void setDrawIconVoice(DrawChildScene drawScene, Icon icon, Voice voice);

    void setDrawGroupVoice(DrawChildScene drawScene, IconGroup group, Voice voice);

    void deleteDrawIcon(DrawChildScene drawScene, Icon icon);

    /**
     * Unlike selectIcon and selectClickIcon in the other presenters, this one takes the scene too.
     */
    void selectDrawIcon(DrawChildScene scene, Icon icon);

    void setDrawLocked(DrawChildScene drawScene, boolean isLocked);

    void duplicateDrawScene(DrawChildScene drawScene);

    void removeDrawGroup(DrawChildScene drawScene, IconGroup group);

    void setDrawSceneTitle(DrawChildScene drawScene, String title);

    void closeDrawScene(DrawChildScene drawScene);

    void validateDrawScene(DrawChildScene drawScene);

    void saveDrawScene(DrawChildScene drawScene);

    void undoDrawScene(DrawChildScene drawScene);

    void redoDrawScene(DrawChildScene drawScene);

    void renameDrawIcon(DrawChildScene drawScene, Icon icon, String name);

    void renameDrawGroup(DrawChildScene drawScene, IconGroup group, String name);

    void previewDrawScene(DrawChildScene drawScene);

    void startDrawScene(DrawChildScene drawScene);

    void finishDrawScene(DrawChildScene drawScene);

    void clearDrawScene(DrawChildScene drawScene);

    void loadDrawScene(DrawChildScene drawScene);

    void expandDrawGroup(DrawChildScene drawScene, IconGroup group);

    /**
     * The group list comes before the scene, the reverse of the other methods.
     */
    void sortDrawGroups(List<IconGroup> groups, DrawChildScene scene);

    void addDrawGroup(DrawChildScene drawScene, IconGroup group);

    void updateDrawGroup(DrawChildScene drawScene, IconGroup group);

    void focusDrawIcon(Icon icon);

    void addDrawIconToScene(DrawChildScene drawScene, Icon icon);

    void collapseDrawGroup(DrawChildScene drawScene, IconGroup group);

    void highlightDrawIcon(Icon icon);

    /**
     * Takes only the icon with no scene, whereas deleteDrawIcon takes both.
     */
    void removeDrawIconFromScene(Icon icon);
}
