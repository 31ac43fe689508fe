package com.telritra.android.maker.data.remote.scene;

import com.telritra.android.bean.ClickChildScene;
import com.telritra.android.bean.ClickTips;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.Story;
import com.telritra.android.callback.LoadCallback;
import com.telritra.android.callback.ToggleCallback;
import com.telritra.android.enums.AnswerType;
import com.telritra.android.enums.ClickCheckTimes;
import com.telritra.android.enums.ClickViewType;
import com.telritra.android.enums.ElementType;
import com.telritra.android.enums.FourCornersType;
import com.telritra.android.enums.FrameType;
import com.telritra.android.enums.IconTipsTimes;
import com.telritra.android.enums.InlayStyleEnum;
import com.telritra.android.enums.NextQuestionType;
import com.telritra.android.enums.PlayVideoType;
import com.telritra.android.maker.data.bean.Image;
import com.telritra.android.maker.data.bean.Point;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用点击场景事件
 */
public interface ClickSceneEditor {

    /**
     * Every method returns void and reports its result only through the callback, so calling code
     * must not assume the edit has finished when the call returns.
     */
    void updateClickIconName(Story story, ClickChildScene scene, Icon icon, String caption, LoadCallback<ClickChildScene> callback);

    void updateClickGroupOrder(Story story, ClickChildScene scene, IconGroup group, int order, LoadCallback<ClickChildScene> callback);

    void updateClickNextQuestion(Story story, ClickChildScene scene, NextQuestionType nextQuestion, LoadCallback<ClickChildScene> callback);

    void updateClickSceneTitle(Story story, ClickChildScene scene, String tag, LoadCallback<ClickChildScene> callback);

    /**
     * areaName picks which area of the scene the points belong to. The points must come as an
     * ArrayList.
     */
    void setClickPathPoints(Story story, ClickChildScene scene, String areaName, ArrayList<Point> points, LoadCallback<Icon> callback);

    void updateClickIconElement(Story story, ClickChildScene scene, Icon icon, String elementType, ElementType element, LoadCallback<Icon> callback);

    void updateClickGroupEnabled(Story story, ClickChildScene scene, IconGroup group, boolean enabled, LoadCallback<ClickChildScene> callback);

    void updateClickCorners(Story story, ClickChildScene scene, String elementType, FourCornersType corners, LoadCallback<ClickChildScene> callback);

    void setClickSceneName(Story story, ClickChildScene scene, String name, LoadCallback<ClickChildScene> callback);

    void updateClickDuration(Story story, ClickChildScene scene, int duration, LoadCallback<ClickChildScene> callback);

    void updateClickFrame(Story story, ClickChildScene scene, Icon icon, FrameType frameType, LoadCallback<ClickChildScene> callback);

    void updateClickIconSelection(Story story, ClickChildScene scene, Icon icon, LoadCallback<ClickChildScene> callback);

    void updateClickVisible(Story story, ClickChildScene scene, boolean visible, LoadCallback<ClickChildScene> callback);

    /**
     * isUpdate separates changing an existing check-times setting from setting it for the first
     * time. Both enum values travel in the same call.
     */
    void updateClickCheckTimes(Story story, ClickChildScene scene, Icon icon, ClickCheckTimes clickCheckTimes, IconTipsTimes iconTipsTimes, boolean isUpdate, LoadCallback<Icon> callback);

    void setClickIconText(Story story, ClickChildScene scene, Icon icon, String label, LoadCallback<Icon> callback);

    /**
     * Reports through a ToggleCallback, not a LoadCallback, unlike the other group edits here.
     */
    void updateClickGroupState(Story story, ClickChildScene scene, IconGroup group, boolean selected, ToggleCallback<ClickChildScene> callback);

    /**
     * editIndex points into the icon's elements of the given type. It must be valid for the
     * current list, because the signature enforces no range.
     */
    void updateClickIconElementAt(Story story, ClickChildScene scene, Icon icon, String elementType, ElementType element, int editIndex, LoadCallback<Icon> callback);

    void setClickRegions(Story story, ClickChildScene scene, String areaName, ArrayList<Point> points, LoadCallback<Icon> callback);

    void updateClickRegionPoints(Story story, ClickChildScene scene, String areaName, ArrayList<Point> points, LoadCallback<ClickChildScene> callback);

    void updateClickSceneLabel(Story story, ClickChildScene scene, String desc, LoadCallback<ClickChildScene> callback);

    void updateClickIconTips(Story story, ClickChildScene scene, Icon icon, ClickTips tips, LoadCallback<Icon> callback);

    /**
     * There is no icon parameter, yet the result is an Icon. checked and state together pick the
     * image slot.
     */
    void updateClickImage(Story story, ClickChildScene scene, Image image, boolean checked, int state, LoadCallback<Icon> callback);

    void updateClickPoints(Story story, ClickChildScene scene, String areaName, ArrayList<Point> points, LoadCallback<Icon> callback);

    void updateClickEnabled(Story story, ClickChildScene scene, boolean enabled, LoadCallback<ClickChildScene> callback);

    void updateClickIndex(Story story, ClickChildScene scene, int index, LoadCallback<ClickChildScene> callback);

    void setClickState(Story story, ClickChildScene scene, boolean enabled, LoadCallback<ClickChildScene> callback);

    /**
     * Has no story or scene parameter, so it works on the icon alone. The same method is declared
     * on the ASR and draw editors.
     */
    void setClickIconLevel(Icon icon, int level, LoadCallback<Icon> callback);

    /**
     * checked is a boxed Boolean, so null can be passed here. Implementations have to handle that
     * third case as well as true and false.
     */
    void updateClickAnswers(Story story, ClickChildScene scene, Boolean checked, List<String> answers, LoadCallback<ClickChildScene> callback);

    void setClickIconFlag(Icon icon, boolean enabled, LoadCallback<Icon> callback);

    void setClickIconInlay(Icon icon, InlayStyleEnum inlayStyle, int row, int column, LoadCallback<Icon> callback);

    void setClickTextStyle(Story story, ClickChildScene scene, String label, boolean isBold, int style, LoadCallback<Icon> callback);

    void updateClickTargets(Story story, ClickChildScene scene, String areaName, ArrayList<Point> points, LoadCallback<Icon> callback);

    void setClickOrder(Story story, ClickChildScene scene, int order, LoadCallback<ClickChildScene> callback);

    void setClickCorners(Story story, ClickChildScene scene, FourCornersType corners, LoadCallback<ClickChildScene> callback);

    void setClickAreaPoints(Story story, ClickChildScene scene, String areaName, ArrayList<Point> points, LoadCallback<Icon> callback);

    void updateClickFlag(Story story, ClickChildScene scene, boolean enabled, LoadCallback<ClickChildScene> callback);

    void setClickIconBinding(Story story, ClickChildScene scene, Icon icon, LoadCallback<Icon> callback);

    void setClickImage(Story story, ClickChildScene scene, Image image, LoadCallback<ClickChildScene> callback);

    void setClickGroupCorners(Story story, ClickChildScene scene, IconGroup group, String elementType, FourCornersType corners, LoadCallback<ClickChildScene> callback);

    void setClickIconCorners(Story story, ClickChildScene scene, Icon icon, String elementType, FourCornersType corners, LoadCallback<Icon> callback);

    void updateClickSceneText(Story story, ClickChildScene scene, String desc, LoadCallback<ClickChildScene> callback);

    void setClickSize(Story story, ClickChildScene scene, int width, int height, LoadCallback<ClickChildScene> callback);

    /**
     * The answer groups are set together with their AnswerType in one call, so the two cannot be
     * changed separately through this method.
     */
    void setClickAnswerGroups(Story story, ClickChildScene scene, List<IconGroup> groups, AnswerType answerType, LoadCallback<ClickChildScene> callback);

    void resetClick(Story story, ClickChildScene scene, LoadCallback<ClickChildScene> callback);

    /**
     * The argument order differs from the ASR editor's setViewGroups, where the view type comes
     * before the groups.
     */
    void setClickViewGroups(Story story, ClickChildScene scene, List<IconGroup> groups, ClickViewType clickViewType, LoadCallback<ClickChildScene> callback);

    void setClickGroupName(Story story, ClickChildScene scene, IconGroup group, String groupName, LoadCallback<IconGroup> callback);

    void setClickIconElementIndex(Story story, ClickChildScene scene, Icon icon, String elementType, ElementType element, int editIndex, LoadCallback<Icon> callback);

    void setClickVideoType(Story story, ClickChildScene scene, Icon icon, PlayVideoType playVideoType, LoadCallback<ClickChildScene> callback);

    void setClickIconImage(Story story, ClickChildScene scene, Icon icon, Image image, LoadCallback<ClickChildScene> callback);

    /**
     * The scene ID is passed separately from the scene object, so the caller must keep the two
     * matching.
     */
    void setClickTitle(String sceneID, Story story, ClickChildScene scene, String title, LoadCallback<ClickChildScene> callback);

    void setClickGroups(Story story, ClickChildScene scene, List<IconGroup> groups, LoadCallback<ClickChildScene> callback);

    void setClickBounds(Story story, ClickChildScene scene, int x, int y, LoadCallback<ClickChildScene> callback);

    /**
     * The int here is an order value, while setClickIconElementIndex and updateClickIconElementAt
     * take an edit index. All three share the same other arguments.
     */
    void setClickIconElementOrder(Story story, ClickChildScene scene, Icon icon, String elementType, ElementType element, int order, LoadCallback<Icon> callback);

}
