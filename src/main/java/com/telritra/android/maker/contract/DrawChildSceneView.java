/*
 * Callbacks that carry single edits to a draw child scene. Most methods take the Story, the
 * DrawChildScene and the changed piece: a group, an icon, a timing pair, a voice path, or a new
 * icon built from a file name and points. Unlike the ASR and click views, voices arrive as a bare
 * path with no FourCornersType. Three methods take only an Icon: setIconBackgroundMask,
 * setIconStyle and setIconCornerRadius. As a LifecycleListener, it is the type argument of
 * DrawChildScenePresenter.
 */
package com.telritra.android.maker.contract;

import com.telritra.android.lifecycle.LifecycleListener;
import com.telritra.android.bean.ClickTips;
import com.telritra.android.bean.DrawChildScene;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.Story;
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

/**
 * Draw-scene view callbacks; each method that makes a single editor call is named after it.
 */
public interface DrawChildSceneView extends LifecycleListener {
    /**
     * Scene-level counterpart of clearSceneIconAssist, with no group or icon.
     */
    void clearSceneAssistIcon(Story story, DrawChildScene drawScene);

    /**
     * The image is named fileName here, and the points must be an ArrayList.
     */
    void addSceneCheckIcon(Story story, DrawChildScene scene, String fileName, ArrayList<Point> points);

    void setSceneAbandon(Story story, DrawChildScene scene, boolean abandon);

    void setSceneMustClickOrder(Story story, DrawChildScene scene, boolean mustClickOrder);

    /**
     * The FrameType is set per icon. The play type for the same icon goes through
     * setVideoPlayType.
     */
    void setVideoFrameType(Story story, DrawChildScene scene, Icon icon, FrameType frameType);

    void setDrawGroupName(Story story, DrawChildScene scene, IconGroup group, String name);

    /**
     * The voice is a path alone, with no corners type.
     */
    void setGroupVoice(Story story, DrawChildScene scene, IconGroup group, String voicePath);

    /**
     * A plain int set per group, with no range in the signature.
     */
    void setGroupMaxReadTimes(Story story, DrawChildScene scene, IconGroup group, int maxReadTimes);

    /**
     * Same parameters as setIconClickTips, minus the ClickTips value.
     */
    void removeIconClickTips(Story story, DrawChildScene scene, IconGroup group, Icon icon);

    void clearSceneIconAssist(Story story, DrawChildScene scene, IconGroup group, Icon icon);

    /**
     * The multiple is a plain int with no bound in the signature.
     */
    void setSceneStarMultiple(Story story, DrawChildScene scene, int multiple);

    /**
     * Carries the text only. The sentence voice goes through setSceneSentence as a bare path.
     */
    void setSceneSentenceText(Story story, DrawChildScene scene, String text);

    /**
     * Receives the scene's whole group list at once.
     */
    void updateDrawGroups(Story story, DrawChildScene scene, List<IconGroup> groups);


    /**
     * Boolean is boxed, so curtain may be null.
     */
    void setGroupCurtain(Story story, DrawChildScene scene, IconGroup group, Boolean curtain);

    /**
     * Takes only the icon and the flag, with no Story or scene.
     */
    void setIconBackgroundMask(Icon icon, boolean mask);

    /**
     * Inlay style comes with width and height values.
     */
    void setIconStyle(Icon icon, InlayStyleEnum inlayStyle, int width, int height);

    /**
     * Applies one ClickViewType to a list of groups.
     */
    void setClickViewTypes(Story story, DrawChildScene scene, List<IconGroup> groups, ClickViewType viewType);

    /**
     * Shares its signature with updateDrawElement. The trailing int is named position in both and
     * index in updateDrawElementPosition.
     */
    void updateDrawElementLayout(Story story, DrawChildScene scene, IconGroup group, Icon icon, String path, ElementType elementType, int position);

    void updateDrawElement(Story story, DrawChildScene scene, IconGroup group, Icon icon, String path, ElementType elementType, int position);

    void setIconCornerRadius(Icon icon, int radius);

    void setIconReplacementImage(Story story, DrawChildScene scene, IconGroup group, Icon icon, String path, ElementType type);

    void updateDrawElementPosition(Story story, DrawChildScene scene, IconGroup group, Icon icon, String path, ElementType type, int index);

    /**
     * A scene-wide plain int with no range in the signature.
     */
    void setDrawMaxIconClickTimes(Story story, DrawChildScene scene, int maxClickTimes);

    /**
     * Like addSceneCheckIcon, it takes a file name and an ArrayList of points.
     */
    void addSceneTipsIcon(Story story, DrawChildScene scene, String fileName, ArrayList<Point> points);

    void addSceneShotIcon(Story story, DrawChildScene scene, String fileName, ArrayList<Point> points);

    void addSceneInlayImageIcon(Story story, DrawChildScene scene, String fileName, ArrayList<Point> points);

    /**
     * Boolean is boxed, so timer may be null.
     */
    void setSceneGroupTimer(Story story, DrawChildScene scene, IconGroup group, Boolean timer);

    /**
     * Sets the scene assist from a path string, while setSceneAssistIcon takes an Image.
     */
    void setSceneAssistLocal(Story story, DrawChildScene scene, String src);

    /**
     * Names the scene, while setDrawGroupName and setDrawIconName name a group or an icon.
     */
    void setDrawName(Story story, DrawChildScene scene, String name);

    void setSceneAssistIcon(Story story, DrawChildScene scene, Image image);

    /**
     * The output time type comes first, then the output time, both as plain ints.
     */
    void setSceneOutputTiming(Story story, DrawChildScene scene, int outputTimeType, int outputTime);

    /**
     * The input time type comes first, then the input time, both as plain ints.
     */
    void setSceneInputTiming(Story story, DrawChildScene scene, int inputTimeType, int inputTime);

    void setDrawIconName(Story story, DrawChildScene scene, Icon icon, String name);

    void setIconAssistIcon(Story story, DrawChildScene scene, Icon icon, Image image);

    /**
     * Sets the icon assist from a path, while setIconAssistIcon takes an Image.
     */
    void setIconAssistLocal(Story story, DrawChildScene scene, Icon icon, String src);

    /**
     * Like addSceneAbstractIcon, but the image is given by file name rather than as an Image.
     */
    void addSceneExAbstractIcon(Story story, DrawChildScene scene, String fileName, boolean animated, int loopCount);

    /**
     * Only a video path is given, with no point list.
     */
    void addSceneVideoIcon(Story story, DrawChildScene scene, String srcPath);

    void setIconClickTips(Story story, DrawChildScene scene, IconGroup group, Icon icon, ClickTips clickTips);

    void setSceneSentence(Story story, DrawChildScene scene, String voicePath);

    /**
     * The voice is a path alone, with no corners type.
     */
    void setIconVoice(Story story, DrawChildScene scene, Icon icon, String voicePath);

    /**
     * The check times, tips times and flag describe one icon, addressed through its group.
     */
    void setIconCheckTimes(Story story, DrawChildScene scene, IconGroup group, Icon icon, ClickCheckTimes checkTimes, IconTipsTimes tipsTimes, boolean hasTipsAndCheckTimes);

    void addSceneAbstractIcon(Story story, DrawChildScene scene, Image image, boolean animated, int loopCount);

    void setVideoPlayType(Story story, DrawChildScene scene, Icon icon, PlayVideoType videoType);

    /**
     * The format version comes first, before the Story.
     */
    void setDrawBackground(String formatVersion, Story story, DrawChildScene scene, String imagePath);

}
