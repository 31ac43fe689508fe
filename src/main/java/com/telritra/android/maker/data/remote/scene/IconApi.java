/*
 * Declares editing calls on a scene inside a story: attaching icons, icon groups and text, and
 * setting icon images, elements, tips, frames and visibility. It also sets the scene's image,
 * audio, size, bounds, order and labels. Most calls take the Story and the UploadChildScene being
 * edited; setIconInlayStyle, setIconIndex and setIconVisible take only the Icon. All are void and
 * report through a callback, whose type parameter says whether the result is the whole
 * UploadChildScene, one Icon or one IconGroup.
 */
package com.telritra.android.maker.data.remote.scene;

import com.telritra.android.bean.ClickTips;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.Story;
import com.telritra.android.bean.UploadChildScene;
import com.telritra.android.callback.LoadCallback;
import com.telritra.android.callback.ToggleCallback;
import com.telritra.android.enums.ClickCheckTimes;
import com.telritra.android.enums.ClickViewType;
import com.telritra.android.enums.ElementType;
import com.telritra.android.enums.FrameType;
import com.telritra.android.enums.IconTipsTimes;
import com.telritra.android.enums.InlayStyleEnum;
import com.telritra.android.enums.PlayVideoType;
import com.telritra.android.maker.data.bean.Image;
import com.telritra.android.maker.data.bean.Point;

import java.util.ArrayList;
import java.util.List;

public interface IconApi {
    /**
     * Attaches one group at a given int index; attachIconGroups below takes a list and carries no
     * index.
     */
    void attachIconGroup(Story story, UploadChildScene scene, IconGroup iconGroup, int index, LoadCallback<UploadChildScene> listener);

    void attachIconGroups(Story story, UploadChildScene scene, List<IconGroup> iconGroups, LoadCallback<UploadChildScene> listener);

    void attachIconToScene(Story story, UploadChildScene scene, Icon icon, LoadCallback<UploadChildScene> listener);

    void attachTextToScene(Story story, UploadChildScene scene, String name, LoadCallback<UploadChildScene> listener);

    void clearScene(Story story, UploadChildScene scene, LoadCallback<UploadChildScene> listener);

    /**
     * Builds an icon from text and an ArrayList of Point and answers with the new Icon instead of
     * the scene.
     */
    void createIconWithPoints(Story story, UploadChildScene scene, String text, ArrayList<Point> points, LoadCallback<Icon> callback);

    /**
     * Builds from a subtitle instead of points; loop and type travel as a raw boolean and int with
     * no enum, unlike the element and frame setters.
     */
    void createIconWithTitle(Story story, UploadChildScene scene, String subtitle, boolean loop, int type, LoadCallback<Icon> callback);

    /**
     * Refers to the courseware by a name string and to the image by a path, not by object
     * references.
     */
    void linkSceneByName(String coursewareName, Story story, UploadChildScene scene, String imagePath, LoadCallback<UploadChildScene> listener);

    void renameIconGroup(Story story, UploadChildScene scene, IconGroup iconGroup, String name, LoadCallback<UploadChildScene> listener);

    void resetIcon(Story story, UploadChildScene scene, Icon icon, LoadCallback<Icon> listener);

    void setIconClickTips(Story story, UploadChildScene scene, Icon icon, ClickTips clickTips, LoadCallback<Icon> listener);

    void setIconLabel(Story story, UploadChildScene scene, Icon icon, String name, LoadCallback<UploadChildScene> listener);

    /**
     * setIconElementUrl, setIconElementValue, updateIconElement and updateIconMedia each pick an
     * element through ElementType. All but setIconElementUrl also take an int index within that
     * type.
     */
    void setIconElementUrl(Story story, UploadChildScene scene, Icon icon, String text, ElementType elementType, LoadCallback<Icon> callback);

    void setIconElementValue(Story story, UploadChildScene scene, Icon icon, String text, ElementType elementType, int index, LoadCallback<Icon> listener);

    void setIconFrameType(Story story, UploadChildScene scene, Icon icon, FrameType frameType, LoadCallback<UploadChildScene> listener);

    /**
     * Applies one ClickViewType to a whole list of groups in a single call.
     */
    void setIconGroupClickView(Story story, UploadChildScene scene, List<IconGroup> iconGroup, ClickViewType clickViewType, LoadCallback<UploadChildScene> listener);

    /**
     * The only call here that reports through a ToggleCallback instead of a LoadCallback.
     */
    void setIconGroupLocked(Story story, UploadChildScene scene, IconGroup iconGroup, boolean visible, ToggleCallback<UploadChildScene> listener);

    void setIconGroupName(Story story, UploadChildScene scene, IconGroup iconGroup, String name, LoadCallback<IconGroup> callback);

    void setIconGroupVisible(Story story, UploadChildScene scene, IconGroup iconGroup, boolean visible, LoadCallback<UploadChildScene> listener);

    void setIconImage(Story story, UploadChildScene scene, Icon icon, Image image, LoadCallback<UploadChildScene> listener);

    /**
     * Takes no Icon argument, only the Image, a looping flag and an index, yet answers with an
     * Icon.
     */
    void setIconImageState(Story story, UploadChildScene scene, Image image, boolean looping, int index, LoadCallback<Icon> listener);

    /**
     * Position comes as raw x and y ints next to the style enum, with no Story or scene.
     */
    void setIconInlayStyle(Icon icon, InlayStyleEnum inlayStyleEnum, int x, int y, LoadCallback<Icon> listener);

    void setIconIndex(Icon icon, int index, LoadCallback<Icon> listener);

    void setIconName(Story story, UploadChildScene scene, Icon icon, String name, LoadCallback<Icon> listener);

    void setIconPoints(Story story, UploadChildScene scene, String name, ArrayList<Point> points, LoadCallback<Icon> callback);

    void setIconText(Story story, UploadChildScene scene, Icon icon, String text, LoadCallback<Icon> callback);

    void setIconVideoPlayType(Story story, UploadChildScene scene, Icon icon, PlayVideoType playVideoType, LoadCallback<UploadChildScene> listener);

    void setIconVisible(Icon icon, boolean visible, LoadCallback<Icon> listener);

    void setSceneAudio(Story story, UploadChildScene scene, String audio, LoadCallback<UploadChildScene> listener);

    /**
     * Takes an x and y pair; setSceneSize below takes width and height instead.
     */
    void setSceneBounds(Story story, UploadChildScene scene, int x, int y, LoadCallback<UploadChildScene> listener);

    void setSceneDescription(Story story, UploadChildScene scene, String name, LoadCallback<UploadChildScene> listener);

    void setSceneFlag(Story story, UploadChildScene scene, boolean visible, LoadCallback<UploadChildScene> listener);

    /**
     * Although named for the scene, setSceneHotspots and setScenePoints deliver an Icon, like
     * setIconPoints.
     */
    void setSceneHotspots(Story story, UploadChildScene scene, String name, ArrayList<Point> points, LoadCallback<Icon> listener);

    void setSceneImage(Story story, UploadChildScene scene, Image image, LoadCallback<UploadChildScene> listener);

    /**
     * Separate from setSceneOrder below, which also takes a single int.
     */
    void setSceneIndex(Story story, UploadChildScene scene, int index, LoadCallback<UploadChildScene> listener);

    void setSceneName(Story story, UploadChildScene scene, String name, LoadCallback<UploadChildScene> listener);

    void setSceneOrder(Story story, UploadChildScene scene, int order, LoadCallback<UploadChildScene> callback);

    void setScenePoints(Story story, UploadChildScene scene, String name, ArrayList<Point> points, LoadCallback<Icon> listener);

    void setSceneSize(Story story, UploadChildScene scene, int width, int height, LoadCallback<UploadChildScene> listener);

    void setSceneTitle(Story story, UploadChildScene scene, String name, LoadCallback<UploadChildScene> listener);

    void setSceneVisible(Story story, UploadChildScene scene, boolean visible, LoadCallback<UploadChildScene> listener);

    void updateIconElement(Story story, UploadChildScene scene, Icon icon, String text, ElementType elementType, int index, LoadCallback<Icon> listener);

    void updateIconMedia(Story story, UploadChildScene scene, Icon icon, String point, ElementType elementType, int index, LoadCallback<Icon> listener);

    /**
     * Sets the click-check count, the tips count and a visible flag together in one rule update.
     */
    void updateIconTipsRule(Story story, UploadChildScene scene, Icon icon, ClickCheckTimes clickCheckTimes, IconTipsTimes iconTipsTimes, boolean visible, LoadCallback<Icon> callback);
}
