/*
 * Lifecycle-aware contract of edit operations on a story and its icons and icon groups. Every call
 * except setInlayStyle, setIconBackgroundMask and setIconCornerRadius first takes a formatVersion
 * String and the Story being edited. After these come the target icon group or icon, then the new
 * value: a replacement path with element type, click-check and tips settings, timing values, an
 * enum setting, or a media path. saveStory takes only the version and story.
 */
package com.telritra.android.maker.presenter2;

import com.telritra.android.bean.ClickTips;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.Story;
import com.telritra.android.lifecycle.LifecycleListener;
import com.telritra.android.enums.ClickCheckTimes;
import com.telritra.android.enums.ClickViewType;
import com.telritra.android.enums.CurtainType;
import com.telritra.android.enums.ElementType;
import com.telritra.android.enums.FrameType;
import com.telritra.android.enums.IconTipsTimes;
import com.telritra.android.enums.InlayStyleEnum;
import com.telritra.android.enums.NextQuestionType;
import com.telritra.android.enums.PageType;
import com.telritra.android.enums.PlayVideoType;
import com.telritra.android.enums.ScoreType;
import com.telritra.android.maker.data.bean.Image;
import com.telritra.android.maker.data.bean.Point;

import java.util.ArrayList;
import java.util.List;

public interface StoryIconView extends LifecycleListener {

    /**
     * Four icon element variants share one signature shape; three take a loop count, so keep call
     * sites matched to the variant they mean.
     */
    void setReplacementImageWithLoop(String formatVersion, Story story, IconGroup iconGroup, Icon icon, String replacementPath, ElementType elementType, int loopCount);

    void updateIconElementType(String formatVersion, Story story, IconGroup iconGroup, Icon icon, String replacementPath, ElementType elementType);

    void updateIconAttribute(String formatVersion, Story story, IconGroup iconGroup, Icon icon, String replacementPath, ElementType elementType, int loopCount);

    void updateIconElement(String formatVersion, Story story, IconGroup iconGroup, Icon icon, String replacementPath, ElementType elementType, int loopCount);

    /**
     * Renames the group itself; icon names go through updateIconName.
     */
    void renameIconGroup(String formatVersion, Story story, IconGroup iconGroup, String name);

    /**
     * Click-check count and tips count come as enums, plus an enabled flag; the tips content is
     * handled separately by clearIconClickTips and setClickTips.
     */
    void setClickCheckSettings(String formatVersion, Story story, IconGroup iconGroup, Icon icon, ClickCheckTimes clickCheckTimes, IconTipsTimes iconTipsTimes, boolean enabled);

    void clearIconClickTips(String formatVersion, Story story, IconGroup iconGroup, Icon icon);

    void setClickTips(String formatVersion, Story story, IconGroup iconGroup, Icon icon, ClickTips clickTips);

    /**
     * timer is a boxed Boolean, like curtain in setIconGroupCurtain, so null can be passed, unlike
     * the primitive flags elsewhere.
     */
    void setIconGroupTimer(String formatVersion, Story story, IconGroup iconGroup, Boolean timer);

    /**
     * setIconFrameType and setIconAssistIcon address an Icon without its IconGroup, unlike the
     * icon element methods above.
     */
    void setIconFrameType(String formatVersion, Story story, Icon icon, FrameType frameType);

    void setIconAssistIcon(String formatVersion, Story story, Icon icon, Image image);

    /**
     * Takes an Image object, while addExAbstractIcon takes a source path String; both carry
     * animated and loopCount.
     */
    void addAbstractIcon(String formatVersion, Story story, Image image, boolean animated, int loopCount);

    void setStoryBackground(String formatVersion, Story story, String backgroundPath);

    void setIconGroupCurtain(String formatVersion, Story story, IconGroup iconGroup, Boolean curtain);

    void setIconGroupMaxReadTimes(String formatVersion, Story story, IconGroup iconGroup, int maxReadTimes);

    /**
     * Applies one ClickViewType to a whole list of groups in a single call.
     */
    void setClickViewType(String formatVersion, Story story, List<IconGroup> iconGroups, ClickViewType clickViewType);

    /**
     * The four add...ChildScene methods take only a background path and differ in scene kind:
     * draw, click, ASR and upload.
     */
    void addDrawChildScene(String formatVersion, Story story, String backgroundPath);

    void addClickChildScene(String formatVersion, Story story, String backgroundPath);

    void setStoryName(String formatVersion, Story story, String storyName);

    void setStoryMaxTryTimes(String formatVersion, Story story, int maxTryTimes);

    void clearIconAssist(String formatVersion, Story story, IconGroup iconGroup, Icon icon);

    void addVideoIcon(String formatVersion, Story story, String videoPath);

    /**
     * outputTimeType and outputTime are both ints, as are inputTimeType and inputTime in
     * setStoryInputTiming, so swapping them compiles without error.
     */
    void setStoryOutputTiming(String formatVersion, Story story, int outputTimeType, int outputTime);

    void setStoryAbandon(String formatVersion, Story story, boolean abandon);

    void setStoryMustClickOrder(String formatVersion, Story story, boolean mustClickOrder);

    void setStoryInputTiming(String formatVersion, Story story, int inputTimeType, int inputTime);

    void setStoryStarMultiple(String formatVersion, Story story, int starMultiple);

    void setNextQuestionType(String formatVersion, Story story, NextQuestionType nextQuestionType);

    /**
     * One of the few calls without a format version or Story; only the icon is given.
     */
    void setInlayStyle(Icon icon, InlayStyleEnum inlayStyle, int color, int alpha);

    /**
     * Story-level curtain type, separate from the per-group Boolean that setIconGroupCurtain sets.
     */
    void setCurtainType(String formatVersion, Story story, CurtainType curtainType);

    /**
     * Icon-only like setInlayStyle and setIconCornerRadius: no format version and no Story.
     */
    void setIconBackgroundMask(Icon icon, boolean backgroundMask);

    void setIconCornerRadius(Icon icon, int cornerRadius);

    /**
     * Takes only a path, without the element type and loop count of the icon element variants.
     */
    void setIconStaticReplacementImage(String formatVersion, Story story, Icon icon, String replacementPath);

    /**
     * Voice paths are set per level through separate calls: here for an icon, setIconGroupVoice
     * for a group, setStorySentenceVoice for the story sentence.
     */
    void setIconVoice(String formatVersion, Story story, Icon icon, String voicePath);

    void setStorySentenceVoice(String formatVersion, Story story, String voicePath);

    void updateIconName(String formatVersion, Story story, Icon icon, String name);

    /**
     * The seven add...Icon methods that take srcPath and points differ only in which kind of icon
     * they create from srcPath and the two corner points.
     */
    void addErrorImageResponseIcon(String formatVersion, Story story, String srcPath, ArrayList<Point> points);

    void addTipsIcon(String formatVersion, Story story, String srcPath, ArrayList<Point> points);

    void addCheckIcon(String formatVersion, Story story, String srcPath, ArrayList<Point> points);

    void addInlayImageIcon(String formatVersion, Story story, String srcPath, ArrayList<Point> points);

    void addAsrContentIcon(String formatVersion, Story story, String srcPath, ArrayList<Point> points);

    void addImageResponseIcon(String formatVersion, Story story, String srcPath, ArrayList<Point> points);

    void addShotIcon(String formatVersion, Story story, String srcPath, ArrayList<Point> points);

    void setVideoPlayType(String formatVersion, Story story, Icon icon, PlayVideoType playVideoType);

    void setStoryMaxIconClickTimes(String formatVersion, Story story, int maxIconClickTimes);

    /**
     * The language code travels with the ScoreType in the same call.
     */
    void setScoreType(String formatVersion, Story story, ScoreType scoreType, String languageCode);

    void addAsrChildScene(String formatVersion, Story story, String backgroundPath);

    void setStorySentenceText(String formatVersion, Story story, String sentenceText);

    void addUploadChildScene(String formatVersion, Story story, String backgroundPath);

    void addExAbstractIcon(String formatVersion, Story story, String srcPath, boolean animated, int loopCount);

    void saveStory(String formatVersion, Story story);

    void setPageType(String formatVersion, Story story, PageType pageType);

    void setGroupList(String formatVersion, Story story, List<IconGroup> iconGroups);

    void setIconGroupVoice(String formatVersion, Story story, IconGroup iconGroup, String voicePath);

}
