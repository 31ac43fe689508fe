package com.telritra.android.maker.data.remote.scene;

import com.telritra.android.bean.ASRChildScene;
import com.telritra.android.bean.ClickTips;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.Story;
import com.telritra.android.callback.LoadCallback;
import com.telritra.android.callback.ToggleCallback;
import com.telritra.android.enums.ClickCheckTimes;
import com.telritra.android.enums.ClickViewType;
import com.telritra.android.enums.CurtainType;
import com.telritra.android.enums.ElementType;
import com.telritra.android.enums.FourCornersType;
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
 * ASR 场景编辑器
 */
public interface AsrSceneEditor {

    /**
     * Edits one corner setting of an icon. The result goes to the callback as the icon, not the
     * scene, so callers that redraw the whole scene must fetch it themselves.
     */
    void setIconVoice(Story story, ASRChildScene scene, Icon icon, String element, FourCornersType corners, LoadCallback<Icon> callback);

    void setCurtainType(Story story, ASRChildScene scene, CurtainType curtainType, LoadCallback<ASRChildScene> callback);

    /**
     * Unlike most methods here, the scene ID is passed separately from the scene object, so the
     * two can differ. Callers should pass the ID that belongs to the given scene.
     */
    void setSceneFile(String sceneID, Story story, ASRChildScene scene, String title, LoadCallback<ASRChildScene> callback);

    void reorderGroups(Story story, ASRChildScene scene, List<IconGroup> groups, LoadCallback<ASRChildScene> callback);

    void setSceneOrder(Story story, ASRChildScene scene, int seconds, LoadCallback<ASRChildScene> callback);

    void addIconAuxiliaryByPath(Story story, ASRChildScene scene, Icon icon, String text, LoadCallback<ASRChildScene> callback);

    /**
     * The index argument picks a position inside the icon's elements of the given type. The
     * signature sets no range, so callers must keep it within the current element count.
     */
    void replaceInlayImage(Story story, ASRChildScene scene, Icon icon, String elementType, ElementType element, int index, LoadCallback<Icon> callback);

    /**
     * Reports through a ToggleCallback rather than a LoadCallback. Callers that only handle
     * LoadCallback results cannot reuse the same listener here.
     */
    void updateGroupEnabled(Story story, ASRChildScene scene, IconGroup group, boolean selected, ToggleCallback<ASRChildScene> callback);

    /**
     * The points list is typed as ArrayList, so a plain List has to be copied into an ArrayList
     * before calling. The result arrives as an icon.
     */
    void addInlayIcon(Story story, ASRChildScene scene, String pathType, ArrayList<Point> points, LoadCallback<Icon> callback);

    void setSceneRegions(Story story, ASRChildScene scene, String regionType, ArrayList<Point> points, LoadCallback<ASRChildScene> callback);

    void removeIcon(Story story, ASRChildScene scene, Icon icon, LoadCallback<ASRChildScene> callback);

    void setSceneName(Story story, ASRChildScene scene, String name, LoadCallback<ASRChildScene> callback);

    void setPlayVideoType(Story story, ASRChildScene scene, Icon icon, PlayVideoType playVideoType, LoadCallback<ASRChildScene> callback);

    /**
     * No icon is passed in, yet the callback yields an Icon. The selected flag and state together
     * decide which image slot is meant.
     */
    void addAbstractIconByImage(Story story, ASRChildScene scene, Image image, boolean selected, int state, LoadCallback<Icon> callback);

    void addInlayPictureIcon(Story story, ASRChildScene scene, String pathType, ArrayList<Point> points, LoadCallback<Icon> callback);

    void clearIconTips(Story story, ASRChildScene scene, Icon icon, LoadCallback<Icon> callback);

    void setSceneSize(Story story, ASRChildScene scene, int width, int height, LoadCallback<ASRChildScene> callback);

    void setIconText(Story story, ASRChildScene scene, Icon icon, String caption, LoadCallback<Icon> callback);

    void deleteSceneIcons(Story story, ASRChildScene scene, LoadCallback<ASRChildScene> callback);

    void addAbstractIconByPath(Story story, ASRChildScene scene, String text, boolean bold, int style, LoadCallback<Icon> callback);

    void setSceneCorners(Story story, ASRChildScene scene, FourCornersType corners, LoadCallback<ASRChildScene> callback);

    void addIconAuxiliaryImage(Story story, ASRChildScene scene, Icon icon, Image image, LoadCallback<ASRChildScene> callback);

    /**
     * isUpdate separates editing an existing check-times setting from applying one for the first
     * time. Both enum values are sent in the same call, so they change together.
     */
    void updateIconCheckTimes(Story story, ASRChildScene scene, Icon icon, ClickCheckTimes clickCheckTimes, IconTipsTimes iconTipsTimes, boolean isUpdate, LoadCallback<Icon> callback);

    void updateViewGroups(Story story, ASRChildScene scene, ClickViewType clickViewType, List<IconGroup> groups, LoadCallback<ASRChildScene> callback);

    void updateGroupOrder(Story story, ASRChildScene scene, IconGroup group, int order, LoadCallback<ASRChildScene> callback);

    void setSceneVoice(Story story, ASRChildScene scene, String element, FourCornersType corners, LoadCallback<ASRChildScene> callback);

    /**
     * Takes no story or scene, so nothing here ties the icon to a particular scene. The same
     * signature appears on the click and draw editors.
     */
    void setIconIndex(Icon icon, int level, LoadCallback<Icon> callback);

    void setSceneTip(Story story, ASRChildScene scene, String tag, LoadCallback<ASRChildScene> callback);

    void setIconChecked(Icon icon, boolean enabled, LoadCallback<Icon> callback);

    /**
     * Row and column are plain ints with no range enforced here. They go together with the inlay
     * style.
     */
    void setIconInlay(Icon icon, InlayStyleEnum inlayStyle, int row, int column, LoadCallback<Icon> callback);

    void setGroupSelected(Story story, ASRChildScene scene, IconGroup group, boolean visible, LoadCallback<ASRChildScene> callback);

    void replaceInlayElement(Story story, ASRChildScene scene, Icon icon, String elementType, ElementType element, LoadCallback<Icon> callback);

    void setFrameType(Story story, ASRChildScene scene, Icon icon, FrameType frameType, LoadCallback<ASRChildScene> callback);

    void setSceneSubtitle(Story story, ASRChildScene scene, String label, LoadCallback<ASRChildScene> callback);

    void setPageType(Story story, ASRChildScene scene, PageType pageType, LoadCallback<ASRChildScene> callback);

    void setScenePosition(Story story, ASRChildScene scene, int x, int y, LoadCallback<ASRChildScene> callback);

    void setGroupName(Story story, ASRChildScene scene, IconGroup group, String name, LoadCallback<IconGroup> callback);

    /**
     * The score is passed as a String next to its ScoreType. Any parsing or validation of that
     * text is left to the implementation.
     */
    void setScoreType(Story story, ASRChildScene scene, ScoreType scoreType, String score, LoadCallback<ASRChildScene> callback);

    void addTextIcon(Story story, ASRChildScene scene, String regionType, ArrayList<Point> points, LoadCallback<Icon> callback);

    void setSceneVisible(Story story, ASRChildScene scene, boolean enabled, LoadCallback<ASRChildScene> callback);

    void addInlayImageIcon(Story story, ASRChildScene scene, String regionType, ArrayList<Point> points, LoadCallback<Icon> callback);

    void addAuxiliaryImage(Story story, ASRChildScene scene, Image image, LoadCallback<ASRChildScene> callback);

    void setSceneCount(Story story, ASRChildScene scene, int count, LoadCallback<ASRChildScene> callback);

    void setIconTips(Story story, ASRChildScene scene, Icon icon, ClickTips tips, LoadCallback<Icon> callback);

    /**
     * This method and the two index-based element methods take the same argument list. Only the
     * method called tells the implementation which meaning the int carries.
     */
    void replaceInlayBackground(Story story, ASRChildScene scene, Icon icon, String elementType, ElementType element, int index, LoadCallback<Icon> callback);

    void setSceneDescription(Story story, ASRChildScene scene, String text, LoadCallback<ASRChildScene> callback);

    void replaceInlayForeground(Story story, ASRChildScene scene, Icon icon, String elementType, ElementType element, int index, LoadCallback<Icon> callback);

    void setSceneEnabled(Story story, ASRChildScene scene, boolean enabled, LoadCallback<ASRChildScene> callback);

    void setNextQuestion(Story story, ASRChildScene scene, NextQuestionType nextQuestion, LoadCallback<ASRChildScene> callback);

    void addNewIcon(Story story, ASRChildScene scene, String element, ArrayList<Point> points, LoadCallback<Icon> callback);

    void addTipIcon(Story story, ASRChildScene scene, String element, ArrayList<Point> points, LoadCallback<Icon> callback);

    void setAsrClickTimes(Story story, ASRChildScene scene, int index, LoadCallback<ASRChildScene> callback);

    void setGroupVoice(Story story, ASRChildScene scene, IconGroup group, String element, FourCornersType corners, LoadCallback<ASRChildScene> callback);

}
