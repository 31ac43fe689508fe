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

/**
 * Remote operations for editing stories and their icons; it does not extend BaseApi, so it offers
 * no cancelRequests.
 */
public interface StoryIconApi {

    /**
     * Only this method, setIconInlayStyle and setIconOrder take no token and no story, so they act
     * on the icon alone.
     */
    void setIconEnabled(Icon icon, boolean enable, LoadCallback<Icon> cb);

    /**
     * The curtain and page ids place the inlay style within a particular curtain page.
     */
    void setIconInlayStyle(final Icon icon, final InlayStyleEnum style, final int curtainId, final int curtainPageId, LoadCallback<Icon> cb);

    /**
     * The route, coordinates, area, points, path, track and shape savers share one signature and
     * differ only in which point list of the icon they write.
     */
    void saveIconRoute(String token, final Story story, final String iconId, ArrayList<Point> pointArray, final LoadCallback<Icon> cb);

    void saveIconCoordinates(final String token, final Story story, final String iconId, ArrayList<Point> pointArray, final LoadCallback<Icon> cb);

    void saveIconArea(final String token, final Story story, final String iconId, ArrayList<Point> pointArray, final LoadCallback<Icon> cb);

    void saveIconPoints(final String token, final Story story, final String iconId, ArrayList<Point> pointArray, final LoadCallback<Icon> cb);

    /**
     * The order of groupList is the new order of the groups in the story.
     */
    void sortIconGroups(final String token, final Story story, List<IconGroup> groupList, final LoadCallback<Story> cb);

    /**
     * The order argument gives the position of the new icon.
     */
    void addIconImage(final String token, final Story story, Image image, boolean clickable, int order, final LoadCallback<Icon> cb);

    void saveIconPath(final String token, final Story story, final String iconId, ArrayList<Point> pointArray, final LoadCallback<Icon> cb);

    void updateStoryName(final String token, final Story story, final String storyName, final LoadCallback<Story> cb);

    void saveIconTrack(String token, final Story story, final String iconId, ArrayList<Point> pointArray, final LoadCallback<Icon> cb);

    void removeIcon(final String token, final Story story, final Icon icon, final LoadCallback<Story> cb);

    void setIconGroupVisible(final String token, final Story story, final IconGroup group, final Boolean visible, final LoadCallback<Story> cb);

    /**
     * updateIconAttribute and updateIconElement both pass a string value whose meaning depends on
     * the element type and page id.
     */
    void updateIconAttribute(final String token, final Story story, final Icon icon, final String value, final ElementType type, int pageId, final LoadCallback<Icon> cb);

    void updateIconElement(final String token, final Story story, final Icon icon, final String value, final ElementType type, int pageId, final LoadCallback<Icon> cb);

    void renameIcon(String token, Story story, Icon icon, String title, LoadCallback<Story> cb);

    /**
     * The offset is relative to the group's current position; its sign selects the direction.
     */
    void moveIconGroup(String token, Story story, IconGroup group, int offset, LoadCallback<Story> cb);

    void setIconGroupLocked(String token, Story story, IconGroup group, boolean isLock, LoadCallback<Story> cb);

    void renameIconGroup(String token, Story story, IconGroup group, String title, LoadCallback<Story> cb);

    void saveIconShape(final String token, final Story story, final String iconId, ArrayList<Point> pointArray, final LoadCallback<Icon> cb);

    /**
     * Groups in excludeList are left out of the result for the given view type.
     */
    void loadClickViewGroups(String token, Story story, List<IconGroup> excludeList, ClickViewType viewType, LoadCallback<Story> cb);

    void setSceneVisible(final String token, final Story story, String iconId, boolean visible, int pageId, LoadCallback<Icon> cb);

    /**
     * storyId names the story to fetch, while story carries the context of the caller.
     */
    void queryStoryDetail(final String token, final Story story, final String storyId, LoadCallback<Story> cb);

    void setStoryPageType(final String token, final Story story, final PageType pageType, final LoadCallback<Story> cb);

    void setCurtainType(final String token, final Story story, final CurtainType curtainType, final LoadCallback<Story> cb);

    void setStoryLevel(final String token, final Story story, final int level, final LoadCallback<Story> cb);

    void setNextQuestionType(final String token, final Story story, final NextQuestionType nextQuestionType, final LoadCallback<Story> cb);

    void setIconFrameType(final String token, final Story story, final Icon icon, final FrameType frameType, final LoadCallback<Story> cb);

    /**
     * The parameters here are named storyData and iconData, but they play the same roles as story
     * and icon in the other methods.
     */
    void replaceIconImage(final String token, final Story storyData, final Icon iconData, final Image image, final LoadCallback<Story> cb);

    void setIconVideoType(final String token, final Story story, final Icon icon, final PlayVideoType playVideoType, final LoadCallback<Story> cb);

    void setScoreRule(final String token, final Story story, final ScoreType type, final String rule, final LoadCallback<Story> cb);

    /**
     * The keyword filters the list; what an empty keyword returns is decided by the
     * implementation.
     */
    void queryStoryList(final String token, final Story story, String keyword, LoadCallback<Story> cb);

    /**
     * The four upload methods send the child scene named by screenId, and each reports a result
     * bean of its own scene kind.
     */
    void uploadChildScene(final String token, final Story storyData, final String screenId, final LoadCallback<UploadChildScene> loadCallback);

    void uploadAsrChildScene(final String token, final Story storyData, final String screenId, final LoadCallback<ASRChildScene> loadCallback);

    void uploadDrawChildScene(final String token, final Story storyData, final String screenId, final LoadCallback<DrawChildScene> loadCallback);

    void uploadClickChildScene(final String token, final Story storyData, final String screenId, final LoadCallback<ClickChildScene> loadCallback);

    /**
     * Only the page id is passed with the icon, so the order must already be set on the icon.
     */
    void setIconOrder(final Icon icon, final int pageId, final LoadCallback<Icon> cb);

    void copyIcon(final String token, final Story story, final Icon icon, final String name, final ElementType type, int pageId, final LoadCallback<Icon> cb);

    void updateIconLabel(String token, Story story, Icon icon, String label, LoadCallback<Icon> cb);

    void updateIconText(String token, Story story, Icon icon, String text, LoadCallback<Icon> cb);

    void updateIconElementType(final String token, final Story story, final Icon icon, final String value, final ElementType type, final LoadCallback<Icon> cb);

    /**
     * The click count, tip timing and delay flag are saved together in one request.
     */
    void updateIconCheckTimes(final String token, final Story story, final Icon icon, final ClickCheckTimes clickCount, final IconTipsTimes iconTipsTime, final boolean isDelay, final LoadCallback<Icon> cb);

    void setIconClickTips(final String token, final Story story, final Icon icon, final ClickTips clickTips, final LoadCallback<Icon> cb);

    void setStoryPublished(final String token, final Story story, final boolean published, final LoadCallback<Story> cb);

    void setStoryLocked(final String token, final Story story, final boolean locked, final LoadCallback<Story> cb);

    void setStoryDuration(final String token, final Story story, final int duration, final LoadCallback<Story> cb);

    void updateStoryTheme(final String token, final Story story, final String themeId, final LoadCallback<Story> cb);

    void loadIcon(final String token, final Story story, final Icon icon, final LoadCallback<Icon> cb);

    /**
     * The from and to values are page positions within the story.
     */
    void reorderStoryPages(String token, Story story, int from, int to, LoadCallback<Story> cb);

    void saveStory(String token, Story story, LoadCallback<Story> cb);

    void updateStoryTitle(String token, Story story, String title, LoadCallback<Story> cb);

    void deleteStoryPage(String token, Story story, int pageId, LoadCallback<Story> cb);

    /**
     * The clone is named by name and returned as a new group.
     */
    void cloneIconGroup(String token, Story story, IconGroup group, String name, LoadCallback<IconGroup> cb);

    /**
     * Sets the story's width and height in one call.
     */
    void setStorySize(String token, Story story, int width, int height, LoadCallback<Story> cb);
}
