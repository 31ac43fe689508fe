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
     * Four add-element variants share one signature shape; three take an index, so keep call sites
     * matched to the variant they mean.
     */
    void addElementToIcon(String id, Story story, IconGroup iconGroup, Icon icon, String element, ElementType elementType, int index);

    void addElementOfType(String id, Story story, IconGroup iconGroup, Icon icon, String element, ElementType elementType);

    void addElementAt(String id, Story story, IconGroup iconGroup, Icon icon, String element, ElementType elementType, int index);

    void addElementWithIndex(String id, Story story, IconGroup iconGroup, Icon icon, String element, ElementType elementType, int index);

    void renameIconGroup(String id, Story story, IconGroup iconGroup, String name);

    void setClickCheckSettings(String id, Story story, IconGroup iconGroup, Icon icon, ClickCheckTimes clickCheckTimes, IconTipsTimes iconTipsTimes, boolean enabled);

    void moveIconInGroup(String id, Story story, IconGroup iconGroup, Icon icon);

    void setClickTips(String id, Story story, IconGroup iconGroup, Icon icon, ClickTips clickTips);

    /**
     * Boxed Boolean, so null is a possible argument here, unlike the primitive flags elsewhere.
     */
    void setGroupEnabled(String id, Story story, IconGroup iconGroup, Boolean enabled);

    void setIconFrameType(String id, Story story, Icon icon, FrameType frameType);

    void setIconImageOf(String id, Story story, Icon icon, Image image);

    void setIconImage(String id, Story story, Image image, boolean flag, int index);

    void removeIcon(String id, Story story, String iconId);

    /**
     * Also a boxed Boolean; null can be passed.
     */
    void setGroupVisible(String id, Story story, IconGroup iconGroup, Boolean visible);

    void setGroupIndex(String id, Story story, IconGroup iconGroup, int index);

    /**
     * Applies one click view type to every group in the list; an empty list gives nothing to apply
     * it to.
     */
    void setClickViewType(String id, Story story, List<IconGroup> iconGroups, ClickViewType clickViewType);

    void updateStoryTheme(String id, Story story, String theme);

    void updateStoryAudio(String id, Story story, String audio);

    void updateStoryLink(String id, Story story, String link);

    void setStoryOrder(String id, Story story, int sort);

    /**
     * Parameter names differ from the neighbouring methods, but the order is the same: id string,
     * story, group, icon.
     */
    void removeIconFromGroup(String point, Story value, IconGroup iconGroup, Icon icon);

    void updateIconText(String id, Story story, String text);

    void updateIconSize(String id, Story story, int width, int height);

    void setStoryLocked(String point, Story value, boolean lock);

    void setStoryEnabled(String point, Story value, boolean enabled);

    void setStoryPosition(String point, Story value, int x, int y);

    void setStoryPage(String id, Story story, int timer);

    void setNextQuestionType(String id, Story story, NextQuestionType nextQuestionType);

    /**
     * One of the few calls without an id or Story; only the icon is given.
     */
    void setInlayStyle(Icon icon, InlayStyleEnum inlayStyle, int inlayType, int styleEnum);

    void setCurtainType(String id, Story story, CurtainType curtainType);

    void setIconVisible(Icon icon, boolean visible);

    void setIconSort(Icon icon, int sort);

    void setIconAudio(String id, Story story, Icon icon, String audio);

    void setIconDescription(String id, Story story, Icon icon, String description);

    void updateStoryBackground(String id, Story story, String background);

    void updateIconName(String id, Story story, Icon icon, String name);

    /**
     * The seven point setters differ only in which point set they name; the icon is identified by
     * id, not by an Icon object.
     */
    void setDragPoints(String id, Story story, String iconId, ArrayList<Point> points);

    void setAreaPoints(String id, Story story, String iconId, ArrayList<Point> points);

    void setTextPoints(String id, Story story, String iconId, ArrayList<Point> points);

    void setAnswerPoints(String id, Story story, String iconId, ArrayList<Point> points);

    void setAsrPoints(String id, Story story, String iconId, ArrayList<Point> points);

    void setHintPoints(String id, Story story, String iconId, ArrayList<Point> points);

    void setDropPoints(String id, Story story, String iconId, ArrayList<Point> points);

    void setVideoPlayType(String point, Story value, Icon icon, PlayVideoType playVideoType);

    void setStoryDuration(String id, Story story, int pnum);

    /**
     * pnum is a String here but an int in setStoryPnum.
     */
    void setScoreType(String id, Story story, ScoreType scoreType, String pnum);

    void updateStoryNote(String id, Story story, String note);

    void updateStoryCover(String id, Story story, String cover);

    void updateStoryTitle(String id, Story story, String title);

    void updateTextSetting(String id, Story story, String text, boolean flag, int size);

    void refreshStory(String id, Story story);

    void setPageType(String id, Story story, PageType pageType);

    void setGroupList(String id, Story story, List<IconGroup> iconGroups);

    /**
     * The group argument is named title and the string pageType; go by the types, IconGroup then
     * String.
     */
    void setGroupTitle(String point, Story value, IconGroup title, String pageType);

}
