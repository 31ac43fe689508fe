package com.telritra.android.maker.contract;

import com.telritra.android.lifecycle.LifecycleListener;
import com.telritra.android.bean.ClickChildScene;
import com.telritra.android.bean.ClickTips;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.Story;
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
 * 指点场景
 */
public interface ClickChildSceneView extends LifecycleListener {

    /**
     * Click-scene counterpart of the ASR view; each method carries a Click prefix, so one class
     * can implement several scene views without name clashes.
     */
    void updateClickHint(Story story, ClickChildScene scene, String hint);

    void updateClickVideo(Story story, ClickChildScene scene, Icon icon, PlayVideoType videoType);

    /**
     * index is the group's new position.
     */
    void updateClickGroupIndex(Story story, ClickChildScene scene, IconGroup group, int index);

    void updateClickNextQuestion(Story story, ClickChildScene scene, NextQuestionType nextQuestionType);

    void updateClickTextStyle(Story story, ClickChildScene scene, String title, boolean visible, int textSize);

    void updateClickSubtitle(Story story, ClickChildScene scene, String subtitle);

    /**
     * isNew separates adding an image from replacing one; frameIndex picks the frame.
     */
    void updateClickImage(Story story, ClickChildScene scene, Image image, boolean isNew, int frameIndex);

    void updateClickTextCorners(Story story, ClickChildScene scene, String name, FourCornersType cornersType);

    void updateClickElementStyle(Story story, ClickChildScene scene, IconGroup group, Icon icon, String name, ElementType elementType);

    /**
     * The last flag is named visible here, where the ASR version calls it isSelected.
     */
    void updateClickIconCheck(Story story, ClickChildScene scene, IconGroup group, Icon icon, ClickCheckTimes checkTimes, IconTipsTimes tipsTimes, boolean visible);

    void updateClickIconLabel(Story story, ClickChildScene scene, Icon icon, String label);

    void updateClickOrder(Story story, ClickChildScene scene, int order);

    void updateClickTitle(Story story, ClickChildScene scene, String title);

    void updateClickCount(Story story, ClickChildScene scene, int count);

    void refreshClickScene(Story story, ClickChildScene scene);

    void updateClickDescription(Story story, ClickChildScene scene, String desc);

    void addClickIcon(Story story, ClickChildScene scene, IconGroup group, Icon icon);

    void removeClickIcon(Story story, ClickChildScene scene, IconGroup group, Icon icon);

    /**
     * Both ints are plain values; position comes first, then point.
     */
    void updateClickPosition(Story story, ClickChildScene scene, int position, int point);

    void updateClickGroupTitle(Story story, ClickChildScene scene, IconGroup group, String title);

    void updateClickEnabled(Story story, ClickChildScene scene, boolean visible);

    void updateClickVisible(Story story, ClickChildScene scene, boolean visible);

    void updateClickGroupElement(Story story, ClickChildScene scene, IconGroup group, Icon icon, String title, ElementType elementType, int position);

    void updateClickRegions(Story story, ClickChildScene scene, String title, ArrayList<Point> position);

    void setClickIconFlag(Icon icon, boolean isFlag);

    /**
     * Boolean is boxed, so null is possible.
     */
    void setClickGroupVisible(Story story, ClickChildScene scene, IconGroup group, Boolean isVisible);

    void updateClickGroups(Story story, ClickChildScene scene, List<IconGroup> groups);

    /**
     * The answer type applies to the whole list of groups.
     */
    void updateClickAnswerType(Story story, ClickChildScene scene, List<IconGroup> groups, AnswerType answerType);

    void updateClickPoints(Story story, ClickChildScene scene, String title, ArrayList<Point> position);

    void setClickIconInlay(Icon icon, InlayStyleEnum inlayStyle, int margin, int corner);

    void updateClickIconTips(Story story, ClickChildScene scene, IconGroup group, Icon icon, ClickTips clickTips);

    void updateClickLevel(Story story, ClickChildScene scene, int level);

    void updateClickMarkers(Story story, ClickChildScene scene, String title, ArrayList<Point> position);

    void updateClickAnswers(Story story, ClickChildScene scene, String title, ArrayList<Point> position);

    void updateClickCorners(Story story, ClickChildScene scene, FourCornersType cornersType);

    void updateClickElement(Story story, ClickChildScene scene, IconGroup group, Icon icon, String title, ElementType elementType, int position);

    void updateClickTargets(Story story, ClickChildScene scene, String title, ArrayList<Point> position);

    void updateClickBackground(Story story, ClickChildScene scene, Image choose);

    void updateClickElementPosition(Story story, ClickChildScene scene, IconGroup group, Icon icon, String title, ElementType frame, int position);

    void updateClickGroupCorners(Story story, ClickChildScene scene, IconGroup group, String title, FourCornersType cornersType);

    void updateClickIconCorners(Story story, ClickChildScene scene, Icon icon, String name, FourCornersType cornersType);

    /**
     * name comes first, before the Story.
     */
    void updateClickNamed(String name, Story story, ClickChildScene scene, String title);

    /**
     * The icon alone identifies the target; no Story or scene is passed.
     */
    void setClickIconIndex(Icon icon, int position);

    /**
     * Boolean is boxed, so selected may be null.
     */
    void setClickGroupSelected(Story story, ClickChildScene scene, IconGroup group, Boolean selected);

    /**
     * Selection for the whole scene, not for one group.
     */
    void setClickSelected(Story story, ClickChildScene scene, Boolean selected);

    void updateClickZones(Story story, ClickChildScene scene, String title, ArrayList<Point> position);

    void updateClickSize(Story story, ClickChildScene scene, int width, int height);

    /**
     * Boolean is boxed, so isVisible may be null.
     */
    void setClickVisible(Story story, ClickChildScene scene, Boolean isVisible);

    /**
     * isClick is boxed, so it may be null; flags is a list of strings.
     */
    void updateClickFlags(Story story, ClickChildScene scene, Boolean isClick, List<String> flags);

    void updateClickFrame(Story story, ClickChildScene scene, Icon icon, FrameType frameType);

    void updateClickViewType(Story story, ClickChildScene scene, List<IconGroup> groups, ClickViewType viewType);

    void updateClickIconImage(Story story, ClickChildScene scene, Icon icon, Image image);

    void updateClickIconText(Story story, ClickChildScene scene, Icon icon, String text);
}
