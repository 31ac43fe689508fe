/*
 * Declares display callbacks that push scene-editing data to a view, one method per kind of value:
 * child-scene properties, icon groups, icons, images, click settings and point lists. Nearly every
 * method takes the Story and UploadChildScene first, so one implementation can tell which child
 * scene an update belongs to. The icon-only calls near the end carry no story or child scene. It
 * also inherits LifecycleListener's methods.
 */
package com.telritra.android.maker.contract;

import com.telritra.android.lifecycle.LifecycleListener;
import com.telritra.android.bean.ClickTips;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.Story;
import com.telritra.android.bean.UploadChildScene;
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

public interface SceneElementView extends LifecycleListener {

    /**
     * The property is named by the field string and its value arrives as text in fieldValue, so
     * the implementation, not the type system, maps field to a property; open is a separate flag.
     */
    void showStoryChild(String field, Story story, UploadChildScene childScene, String fieldValue, boolean open);

    /**
     * The width and height arrive as plain ints with no unit attached.
     */
    void showChildSceneSize(Story story, UploadChildScene childScene, int dW, int dH);

    /**
     * Has the same parameters as showChildSceneIndex, but the two are separate calls and an
     * implementation must handle each.
     */
    void showChildSceneOrder(Story story, UploadChildScene childScene, int order);

    /**
     * Has the same parameter list as showIconElementAt, so only the method called tells the two
     * apart.
     */
    void showIconElement(Story story, UploadChildScene childScene, IconGroup iconGroup, Icon icon, String field, ElementType elementType, int position);

    void showIconLabel(Story story, UploadChildScene childScene, Icon icon, String label);

    void showChildSceneIndex(Story story, UploadChildScene childScene, int order);

    void showChildSceneTitle(Story story, UploadChildScene childScene, String title);

    void showChildSceneCaption(Story story, UploadChildScene childScene, String caption);

    void showChildSceneFlag(Story story, UploadChildScene childScene, boolean isFlag);

    void showIconGroups(Story story, UploadChildScene childScene, List<IconGroup> iconGroups);

    void showImageAt(Story story, UploadChildScene childScene, Image image, boolean set, int position);

    void showChildSceneImage(Story story, UploadChildScene childScene, Image image);

    /**
     * The flag is a boxed Boolean and can carry null, unlike the primitive boolean used elsewhere,
     * so unboxing it directly can throw.
     */
    void showIconGroupFlag(Story story, UploadChildScene childScene, IconGroup iconGroup, Boolean isFlag);

    void showIconImage(Story story, UploadChildScene childScene, Icon icon, Image image);

    void showIconHint(Story story, UploadChildScene childScene, Icon icon, String hint);

    /**
     * Takes the whole icon-group list with one ClickViewType, so a single call can apply the type
     * to every group passed.
     */
    void showClickViewType(Story story, UploadChildScene childScene, List<IconGroup> iconGroups, ClickViewType clickViewType);

    void showChildSceneName(Story story, UploadChildScene childScene, String name);

    void showChildSceneDesc(Story story, UploadChildScene childScene, String desc);

    void showIconText(Story story, UploadChildScene childScene, Icon icon, String iconName);

    void showIconGroupText(Story story, UploadChildScene childScene, IconGroup iconGroup, String field);

    void showChildSceneRange(Story story, UploadChildScene childScene, int x, int y);

    void showChildSceneText(Story story, UploadChildScene childScene, String content, boolean show, int position);

    void showIconPosition(Story story, UploadChildScene childScene, IconGroup iconGroup, Icon icon);

    /**
     * Like showIconGroupFlag, the visibility is a boxed Boolean that may be null.
     */
    void showIconGroupVisible(Story story, UploadChildScene childScene, IconGroup iconGroup, Boolean visible);

    void showIconGroupIndex(Story story, UploadChildScene childScene, IconGroup iconGroup, int index);

    void showIconElementType(Story story, UploadChildScene childScene, IconGroup iconGroup, Icon icon, String field, ElementType elementType);

    void showIconGroupName(Story story, UploadChildScene childScene, IconGroup iconGroup, String name);

    /**
     * The four point methods share one signature; field names the target, and only the method
     * chosen says how the points are to be shown.
     */
    void showPointList(Story story, UploadChildScene childScene, String field, ArrayList<Point> points);

    void showPointSet(Story story, UploadChildScene childScene, String field, ArrayList<Point> points);

    void showPointGroup(Story story, UploadChildScene childScene, String field, ArrayList<Point> points);

    void showPointPath(Story story, UploadChildScene childScene, String field, ArrayList<Point> points);

    void showFrameType(Story story, UploadChildScene childScene, Icon icon, FrameType frameType);

    void showVideoType(Story story, UploadChildScene childScene, Icon icon, PlayVideoType playVideoType);

    void showClickTips(Story story, UploadChildScene childScene, IconGroup iconGroup, Icon icon, ClickTips clickTips);

    void showChildSceneLabel(Story story, UploadChildScene childScene, String childLabel);

    void showChildScene(Story story, UploadChildScene childScene);

    /**
     * Delivers both the ClickCheckTimes and the IconTipsTimes settings together with isTimesChoose
     * in one call.
     */
    void showClickTimes(Story story, UploadChildScene childScene, IconGroup iconGroup, Icon icon, ClickCheckTimes clickCheckTimes, IconTipsTimes iconTipsTimes, boolean isTimesChoose);

    void showIconInGroup(Story story, UploadChildScene childScene, IconGroup iconGroup, Icon icon);

    void setChildSceneEnabled(Story story, UploadChildScene childScene, boolean enabled);

    /**
     * Takes only the icon, so the implementation must locate it without a story or child scene.
     */
    void showIconLevel(Icon icon, int level);

    /**
     * The screen width and height arrive as arguments together with the inlay style.
     */
    void showInlayStyle(Icon icon, InlayStyleEnum inlayStyle, int screenWidth, int screenHeight);

    void setIconEnabled(Icon icon, boolean enabled);

    /**
     * Here clickCheckTimes is a plain int, not the ClickCheckTimes enum taken by showClickTimes.
     */
    void showIconElementState(Story story, UploadChildScene childScene, IconGroup iconGroup, Icon icon, String field, ElementType elementType, int clickCheckTimes);

    void showIconElementAt(Story story, UploadChildScene childScene, IconGroup iconGroup, Icon icon, String field, ElementType elementType, int position);

}
