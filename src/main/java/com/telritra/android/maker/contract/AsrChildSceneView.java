package com.telritra.android.maker.contract;

import com.telritra.android.lifecycle.LifecycleListener;
import com.telritra.android.bean.ASRChildScene;
import com.telritra.android.bean.ClickTips;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.Story;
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
 * Callbacks the ASR child scene editor receives; almost every update carries both the Story and
 * the scene so the receiver can locate the target.
 */
public interface AsrChildSceneView extends LifecycleListener {

    void addIcon(Story story, ASRChildScene scene, IconGroup group, Icon icon);

    void refresh(Story story, ASRChildScene scene);

    void setIconFlag(Icon icon, boolean isFlag);

    /**
     * Boolean is boxed here, so a null visible is possible; implementers must handle it or avoid
     * unboxing it blindly.
     */
    void setGroupVisible(Story story, ASRChildScene scene, IconGroup group, Boolean visible);

    void removeIcon(Story story, ASRChildScene scene, IconGroup group, Icon icon);

    /**
     * Boolean is boxed, so select may be null.
     */
    void setGroupSelected(Story story, ASRChildScene scene, IconGroup group, Boolean select);

    void updateScore(Story story, ASRChildScene scene, ScoreType scoreType, String score);

    void updateLevel(Story story, ASRChildScene scene, int level);

    void updateGroups(Story story, ASRChildScene scene, List<IconGroup> groups);

    void updateName(Story story, ASRChildScene scene, String title);

    void updatePageType(Story story, ASRChildScene scene, PageType pageType);

    void updateCurtain(Story story, ASRChildScene scene, CurtainType curtainType);

    void updateFrame(Story story, ASRChildScene scene, Icon icon, FrameType frameType);

    /**
     * Check times, tips times and the selected flag arrive together and describe one icon's click
     * checking.
     */
    void updateIconCheck(Story story, ASRChildScene scene, IconGroup group, Icon icon, ClickCheckTimes checkTimes, IconTipsTimes tipsTimes, boolean isSelected);

    void updateElementStyle(Story story, ASRChildScene scene, IconGroup group, Icon icon, String name, ElementType elementType);

    void updateIconText(Story story, ASRChildScene scene, Icon icon, String text);

    /**
     * Unlike most updates, this takes no Story or scene and identifies its target by the icon
     * alone.
     */
    void setIconIndex(Icon icon, int index);

    void updateViewType(Story story, ASRChildScene scene, List<IconGroup> groups, ClickViewType viewType);

    /**
     * Inlay style comes with a margin and a corner value that go together with it.
     */
    void setIconInlay(Icon icon, InlayStyleEnum inlayStyle, int margin, int corner);

    void updateCorners(Story story, ASRChildScene scene, FourCornersType cornersType);

    void updateIconCorners(Story story, ASRChildScene scene, Icon icon, String name, FourCornersType cornersType);

    void updateNextQuestion(Story story, ASRChildScene scene, NextQuestionType nextQuestionType);

    /**
     * isNew separates adding an image from replacing one; frameIndex picks the frame it applies
     * to.
     */
    void updateImage(Story story, ASRChildScene scene, Image image, boolean isNew, int frameIndex);

    /**
     * The point-list updates (answers, text points, zones, markers, draw points, regions, targets)
     * all take a title and an ArrayList of Point.
     */
    void createImageResponseIcon(Story story, ASRChildScene scene, String title, ArrayList<Point> position);

    void updateTextPoints(Story story, ASRChildScene scene, String title, ArrayList<Point> position);

    void createErrorImageResponseIcon(Story story, ASRChildScene scene, String title, ArrayList<Point> position);

    void createInlayImageIcon(Story story, ASRChildScene scene, String title, ArrayList<Point> position);

    void createTipsIcon(Story story, ASRChildScene scene, String title, ArrayList<Point> position);

    void updateIconTips(Story story, ASRChildScene scene, IconGroup group, Icon icon, ClickTips clickTips);

    /**
     * index gives the element's slot for the given element type within the icon.
     */
    void updateElement(Story story, ASRChildScene scene, IconGroup group, Icon icon, String title, ElementType elementType, int index);

    void updateElementLayout(Story story, ASRChildScene scene, IconGroup group, Icon icon, String title, ElementType elementType, int index);

    void updateTextStyle(Story story, ASRChildScene scene, String title, boolean checked, int size);

    void updateBackground(Story story, ASRChildScene scene, Image image);

    void updateIconLabel(Story story, ASRChildScene scene, Icon icon, String name);

    /**
     * Same parameters as updateElement, but the last int is named position instead of index.
     */
    void updateElementPosition(Story story, ASRChildScene scene, IconGroup group, Icon icon, String title, ElementType elementType, int position);

    void updateEnabled(Story story, ASRChildScene scene, boolean isEnabled);

    void updateVisible(Story story, ASRChildScene scene, boolean isVisible);

    /**
     * Width and height are passed as plain ints.
     */
    void updateSize(Story story, ASRChildScene scene, int width, int height);

    void updateRegions(Story story, ASRChildScene scene, String title, ArrayList<Point> position);

    /**
     * x and y are plain ints.
     */
    void updatePosition(Story story, ASRChildScene scene, int x, int y);

    void updateCount(Story story, ASRChildScene scene, int questionCount);

    void updateDescription(Story story, ASRChildScene scene, String desc);

    void updateGroupCorners(Story story, ASRChildScene scene, IconGroup group, String name, FourCornersType cornersType);

    void updateGroupTitle(Story story, ASRChildScene scene, IconGroup group, String title);

    void updateGroupIndex(Story story, ASRChildScene scene, IconGroup group, int position);

    void updateVideo(Story story, ASRChildScene scene, Icon icon, PlayVideoType playVideoType);

    void updateOrder(Story story, ASRChildScene scene, int position);

    void updateTip(Story story, ASRChildScene scene, String hint);

    void updateSubtitle(Story story, ASRChildScene scene, String subtitle);

    void updateTextCorners(Story story, ASRChildScene scene, String title, FourCornersType cornersType);

    void updateIconImage(Story story, ASRChildScene scene, Icon icon, Image image);

    /**
     * Unlike the other methods, name comes first, before the Story.
     */
    void updateNamed(String name, Story story, ASRChildScene scene, String title);

    void updateTargets(Story story, ASRChildScene scene, String title, ArrayList<Point> position);


}
