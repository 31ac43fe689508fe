/*
 * Declares the editing operations of a story maker: creating icons and child scenes, changing
 * story, icon-group and icon settings, and saving the story. Every method returns void and hands
 * its result to a LoadCallback typed on Icon, Story, IconGroup or a child-scene bean. A caller
 * therefore has to check the callback type to know whether it gets the changed icon or the whole
 * story back. Most methods take a format version string and the Story being edited. Unlike the
 * other API interfaces here it does not extend BaseApi, so it has no cancelRequests.
 */
package com.telritra.android.maker.data.remote;

import com.telritra.android.bean.ASRChildScene;
import com.telritra.android.bean.ClickChildScene;
import com.telritra.android.bean.ClickTips;
import com.telritra.android.bean.DrawChildScene;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.Story;
import com.telritra.android.bean.UploadChildScene;
import com.telritra.android.callback.LoadCallback;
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

public interface StoryIconApi {

    /**
     * Only this method, setIconInlayStyle and setIconCornerRadius take no format version and no
     * story, so they act on the icon alone.
     */
    void setIconBackgroundMask(Icon icon, boolean backgroundMask, LoadCallback<Icon> cb);

    /**
     * Color and alpha are separate int parameters after the inlay style, so both must be given,
     * and this signature fixes no range for either.
     */
    void setIconInlayStyle(final Icon icon, final InlayStyleEnum inlayStyle, final int color, final int alpha, LoadCallback<Icon> cb);

    /**
     * The add...Icon methods that take srcPath and points share one signature and differ only in
     * which kind of icon they create from srcPath and the two corner points.
     */
    void addTipsIcon(String formatVersion, final Story story, final String srcPath, ArrayList<Point> points, final LoadCallback<Icon> cb);

    void addCheckIcon(final String formatVersion, final Story story, final String srcPath, ArrayList<Point> points, final LoadCallback<Icon> cb);

    /**
     * The error and the normal image response icon are separate calls with identical arguments, so
     * calling the wrong one still compiles.
     */
    void addErrorImageResponseIcon(final String formatVersion, final Story story, final String srcPath, ArrayList<Point> points, final LoadCallback<Icon> cb);

    void addImageResponseIcon(final String formatVersion, final Story story, final String srcPath, ArrayList<Point> points, final LoadCallback<Icon> cb);

    /**
     * The order of iconGroups is the new order of the groups in the story.
     */
    void sortIconGroups(final String formatVersion, final Story story, List<IconGroup> iconGroups, final LoadCallback<Story> cb);

    /**
     * Takes an Image bean instead of a path; addExAbstractIcon takes the same animated and
     * loopCount pair but with a srcPath.
     */
    void addAbstractIcon(final String formatVersion, final Story story, Image image, boolean animated, int loopCount, final LoadCallback<Icon> cb);

    void addAsrContentIcon(final String formatVersion, final Story story, final String srcPath, ArrayList<Point> points, final LoadCallback<Icon> cb);

    /**
     * Unlike the other add...Icon methods it takes no points and reports the whole Story, not the
     * new Icon.
     */
    void addVideoIcon(final String formatVersion, final Story story, final String videoPath, final LoadCallback<Story> cb);

    void addShotIcon(String formatVersion, final Story story, final String srcPath, ArrayList<Point> points, final LoadCallback<Icon> cb);

    /**
     * Pairs with setIconAssistIcon below, and like it reports the Story rather than the Icon.
     */
    void clearIconAssist(final String formatVersion, final Story story, final Icon icon, final LoadCallback<Story> cb);

    /**
     * Curtain is a boxed Boolean, so null can be passed here, unlike the primitive boolean of
     * setIconGroupTimer.
     */
    void setIconGroupCurtain(final String formatVersion, final Story story, final IconGroup iconGroup, final Boolean curtain, final LoadCallback<Story> cb);

    /**
     * updateIconAttribute, updateIconElement and setReplacementImageWithLoop share this exact
     * parameter list, and updateIconElementType drops only loopCount, so the name alone chooses
     * which one runs.
     */
    void updateIconAttribute(final String formatVersion, final Story story, final Icon icon, final String replacementPath, final ElementType elementType, int loopCount, final LoadCallback<Icon> cb);

    void updateIconElement(final String formatVersion, final Story story, final Icon icon, final String replacementPath, final ElementType elementType, int loopCount, final LoadCallback<Icon> cb);

    /**
     * Sets a replacement path like the methods above but takes no element type or loop count, and
     * reports the Story instead of the Icon.
     */
    void setIconStaticReplacementImage(String formatVersion, Story story, Icon icon, String replacementPath, LoadCallback<Story> cb);

    /**
     * These group setters, like setClickViewType, report the whole Story, while setIconGroupName
     * further down reports only the IconGroup.
     */
    void setIconGroupMaxReadTimes(String formatVersion, Story story, IconGroup iconGroup, int maxReadTimes, LoadCallback<Story> cb);

    void setIconGroupTimer(String formatVersion, Story story, IconGroup iconGroup, boolean timer, LoadCallback<Story> cb);

    void setIconGroupVoice(String formatVersion, Story story, IconGroup iconGroup, String voicePath, LoadCallback<Story> cb);

    /**
     * addAsrContentIcon, addShotIcon and this method use the same srcPath-and-points signature as
     * the add...Icon methods described above.
     */
    void addInlayImageIcon(final String formatVersion, final Story story, final String srcPath, ArrayList<Point> points, final LoadCallback<Icon> cb);

    /**
     * The given groups get the click view type and replace the story's groups with the same id.
     */
    void setClickViewType(String formatVersion, Story story, List<IconGroup> iconGroups, ClickViewType clickViewType, LoadCallback<Story> cb);

    void addExAbstractIcon(final String formatVersion, final Story story, String srcPath, boolean animated, int loopCount, LoadCallback<Icon> cb);

    /**
     * This setter and the four after it each change one story-wide value and report the Story
     * back.
     */
    void setStoryName(final String formatVersion, final Story story, final String storyName, LoadCallback<Story> cb);

    void setStoryPageType(final String formatVersion, final Story story, final PageType pageType, final LoadCallback<Story> cb);

    void setCurtainType(final String formatVersion, final Story story, final CurtainType curtainType, final LoadCallback<Story> cb);

    void setStoryMaxTryTimes(final String formatVersion, final Story story, final int maxTryTimes, final LoadCallback<Story> cb);

    void setNextQuestionType(final String formatVersion, final Story story, final NextQuestionType nextQuestionType, final LoadCallback<Story> cb);

    /**
     * The icon-level setters from here to setIconVideoType still report the whole Story, not the
     * Icon they change.
     */
    void setIconFrameType(final String formatVersion, final Story story, final Icon icon, final FrameType frameType, final LoadCallback<Story> cb);

    void setIconAssistIcon(final String formatVersion, final Story story, final Icon icon, final Image image, final LoadCallback<Story> cb);

    void setIconVideoType(final String formatVersion, final Story story, final Icon icon, final PlayVideoType playVideoType, final LoadCallback<Story> cb);

    /**
     * The score type and the language code are sent in one call, so both must be supplied
     * together.
     */
    void setScoreRule(final String formatVersion, final Story story, final ScoreType scoreType, final String languageCode, final LoadCallback<Story> cb);

    /**
     * The sentence's text and its voice are set by separate calls; setStorySentenceVoice takes the
     * voice as a path.
     */
    void setStorySentenceText(final String formatVersion, final Story story, String sentenceText, LoadCallback<Story> cb);

    /**
     * The four add...ChildScene methods create a child scene of the story with backgroundPath as its
     * background, and each reports a result bean of its own scene kind.
     */
    void addUploadChildScene(final String formatVersion, final Story story, final String backgroundPath, final LoadCallback<UploadChildScene> loadCallback);

    void addAsrChildScene(final String formatVersion, final Story story, final String backgroundPath, final LoadCallback<ASRChildScene> loadCallback);

    void addDrawChildScene(final String formatVersion, final Story story, final String backgroundPath, final LoadCallback<DrawChildScene> loadCallback);

    void addClickChildScene(final String formatVersion, final Story story, final String backgroundPath, final LoadCallback<ClickChildScene> loadCallback);

    /**
     * The radius is a plain int, and this signature fixes no unit or range for it.
     */
    void setIconCornerRadius(final Icon icon, final int cornerRadius, final LoadCallback<Icon> cb);

    void setReplacementImageWithLoop(final String formatVersion, final Story story, final Icon icon, final String replacementPath, final ElementType elementType, int loopCount, final LoadCallback<Icon> cb);

    /**
     * Sets a voice on one icon and reports the Icon, whereas setIconGroupVoice reports the Story.
     */
    void setIconVoice(String formatVersion, Story story, Icon icon, String voicePath, LoadCallback<Icon> cb);

    /**
     * The new text for the icon arrives in name.
     */
    void updateIconText(String formatVersion, Story story, Icon icon, String name, LoadCallback<Icon> cb);

    /**
     * Same arguments as updateIconElement minus loopCount.
     */
    void updateIconElementType(final String formatVersion, final Story story, final Icon icon, final String replacementPath, final ElementType elementType, final LoadCallback<Icon> cb);

    /**
     * The click check times, tip times and the flag are set on the icon together.
     */
    void updateIconCheckTimes(final String formatVersion, final Story story, final Icon icon, final ClickCheckTimes clickCheckTimes, final IconTipsTimes iconTipsTimes, final boolean hasTipsAndCheckTimes, final LoadCallback<Icon> cb);

    void setIconClickTips(final String formatVersion, final Story story, final Icon icon, final ClickTips clickTips, final LoadCallback<Icon> cb);

    /**
     * The flag and the multiple below are primitives, so a value is always sent and none can be
     * left null.
     */
    void setStoryMustClickOrder(final String formatVersion, final Story story, final boolean mustClickOrder, final LoadCallback<Story> cb);

    void setStoryAbandon(final String formatVersion, final Story story, final boolean abandon, final LoadCallback<Story> cb);

    void setStoryStarMultiple(final String formatVersion, final Story story, final int starMultiple, final LoadCallback<Story> cb);

    void setStorySentenceVoice(final String formatVersion, final Story story, final String voicePath, final LoadCallback<Story> cb);

    /**
     * Undoes setIconClickTips for the icon and, like it, reports the Icon rather than the Story.
     */
    void clearIconClickTips(final String formatVersion, final Story story, final Icon icon, final LoadCallback<Icon> cb);

    /**
     * The type and the time are two ints in that order, and setStoryInputTiming mirrors this for
     * input, so swapping either pair still compiles.
     */
    void setStoryOutputTiming(String formatVersion, Story story, int outputTimeType, int outputTime, LoadCallback<Story> cb);

    /**
     * Takes only the version and the story, with no value of its own to change.
     */
    void saveStory(String formatVersion, Story story, LoadCallback<Story> cb);

    void setStoryBackground(String formatVersion, Story story, String backgroundPath, LoadCallback<Story> cb);

    void setStoryMaxIconClickTimes(String formatVersion, Story story, int maxIconClickTimes, LoadCallback<Story> cb);

    /**
     * The only method in this interface whose callback is typed on IconGroup.
     */
    void setIconGroupName(String formatVersion, Story story, IconGroup iconGroup, String name, LoadCallback<IconGroup> cb);

    void setStoryInputTiming(String formatVersion, Story story, int inputTimeType, int inputTime, LoadCallback<Story> cb);
}
