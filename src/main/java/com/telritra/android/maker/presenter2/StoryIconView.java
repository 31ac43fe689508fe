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

/**
 * Callbacks that edit a story's icons, groups and settings; each carries the Story it applies to,
 * and it is a LifecycleListener so it can follow the owner's lifecycle.
 */
public interface StoryIconView extends LifecycleListener {

    /**
     * Four add-element variants share one signature shape; three take a loop count, so keep call
     * sites matched to the variant they mean.
     */
    void addElementToIcon(String formatVersion, Story story, IconGroup iconGroup, Icon icon, String replacementPath, ElementType elementType, int loopCount);

    void addElementOfType(String formatVersion, Story story, IconGroup iconGroup, Icon icon, String replacementPath, ElementType elementType);

    void addElementAt(String formatVersion, Story story, IconGroup iconGroup, Icon icon, String replacementPath, ElementType elementType, int loopCount);

    void addElementWithIndex(String formatVersion, Story story, IconGroup iconGroup, Icon icon, String replacementPath, ElementType elementType, int loopCount);

    void renameIconGroup(String formatVersion, Story story, IconGroup iconGroup, String name);

    void setClickCheckSettings(String formatVersion, Story story, IconGroup iconGroup, Icon icon, ClickCheckTimes clickCheckTimes, IconTipsTimes iconTipsTimes, boolean enabled);

    void moveIconInGroup(String formatVersion, Story story, IconGroup iconGroup, Icon icon);

    void setClickTips(String formatVersion, Story story, IconGroup iconGroup, Icon icon, ClickTips clickTips);

    /**
     * Boxed Boolean, so null is a possible argument here, unlike the primitive flags elsewhere.
     */
    void setGroupEnabled(String formatVersion, Story story, IconGroup iconGroup, Boolean timer);

    void setIconFrameType(String formatVersion, Story story, Icon icon, FrameType frameType);

    void setIconImageOf(String formatVersion, Story story, Icon icon, Image image);

    void setIconImage(String formatVersion, Story story, Image image, boolean animated, int loopCount);

    void removeIcon(String formatVersion, Story story, String backgroundPath);

    /**
     * Also a boxed Boolean; null can be passed.
     */
    void setGroupVisible(String formatVersion, Story story, IconGroup iconGroup, Boolean curtain);

    void setGroupIndex(String formatVersion, Story story, IconGroup iconGroup, int maxReadTimes);

    /**
     * Applies one click view type to every group in the list; an empty list gives nothing to apply
     * it to.
     */
    void setClickViewType(String formatVersion, Story story, List<IconGroup> iconGroups, ClickViewType clickViewType);

    void updateStoryTheme(String formatVersion, Story story, String backgroundPath);

    void updateStoryAudio(String formatVersion, Story story, String backgroundPath);

    void updateStoryLink(String formatVersion, Story story, String storyName);

    void setStoryOrder(String formatVersion, Story story, int maxTryTimes);

    void removeIconFromGroup(String formatVersion, Story story, IconGroup iconGroup, Icon icon);

    void updateIconText(String formatVersion, Story story, String videoPath);

    void updateIconSize(String formatVersion, Story story, int outputTimeType, int outputTime);

    void setStoryLocked(String formatVersion, Story story, boolean abandon);

    void setStoryEnabled(String formatVersion, Story story, boolean mustClickOrder);

    void setStoryPosition(String formatVersion, Story story, int inputTimeType, int inputTime);

    void setStoryPage(String formatVersion, Story story, int starMultiple);

    void setNextQuestionType(String formatVersion, Story story, NextQuestionType nextQuestionType);

    /**
     * One of the few calls without a format version or Story; only the icon is given.
     */
    void setInlayStyle(Icon icon, InlayStyleEnum inlayStyle, int color, int alpha);

    void setCurtainType(String formatVersion, Story story, CurtainType curtainType);

    void setIconVisible(Icon icon, boolean backgroundMask);

    void setIconSort(Icon icon, int cornerRadius);

    void setIconAudio(String formatVersion, Story story, Icon icon, String replacementPath);

    void setIconDescription(String formatVersion, Story story, Icon icon, String voicePath);

    void updateStoryBackground(String formatVersion, Story story, String voicePath);

    void updateIconName(String formatVersion, Story story, Icon icon, String name);

    /**
     * The seven point setters differ only in which kind of icon they create from srcPath and the
     * two corner points.
     */
    void setDragPoints(String formatVersion, Story story, String srcPath, ArrayList<Point> points);

    void setAreaPoints(String formatVersion, Story story, String srcPath, ArrayList<Point> points);

    void setTextPoints(String formatVersion, Story story, String srcPath, ArrayList<Point> points);

    void setAnswerPoints(String formatVersion, Story story, String srcPath, ArrayList<Point> points);

    void setAsrPoints(String formatVersion, Story story, String srcPath, ArrayList<Point> points);

    void setHintPoints(String formatVersion, Story story, String srcPath, ArrayList<Point> points);

    void setDropPoints(String formatVersion, Story story, String srcPath, ArrayList<Point> points);

    void setVideoPlayType(String formatVersion, Story story, Icon icon, PlayVideoType playVideoType);

    void setStoryDuration(String formatVersion, Story story, int maxIconClickTimes);

    void setScoreType(String formatVersion, Story story, ScoreType scoreType, String languageCode);

    void updateStoryNote(String formatVersion, Story story, String backgroundPath);

    void updateStoryCover(String formatVersion, Story story, String sentenceText);

    void updateStoryTitle(String formatVersion, Story story, String backgroundPath);

    void updateTextSetting(String formatVersion, Story story, String srcPath, boolean animated, int loopCount);

    void refreshStory(String formatVersion, Story story);

    void setPageType(String formatVersion, Story story, PageType pageType);

    void setGroupList(String formatVersion, Story story, List<IconGroup> iconGroups);

    void setGroupTitle(String formatVersion, Story story, IconGroup iconGroup, String voicePath);

}
