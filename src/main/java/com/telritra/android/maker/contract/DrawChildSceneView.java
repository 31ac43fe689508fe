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
 * Draw-scene view callbacks; most methods carry a Draw prefix, so one class can implement several
 * scene views.
 */
public interface DrawChildSceneView extends LifecycleListener {
    void refreshDrawScene(Story story, DrawChildScene drawScene);

    void updateDrawPoints(Story story, DrawChildScene scene, String title, ArrayList<Point> position);

    void setDrawVisible(Story story, DrawChildScene scene, boolean visible);

    /**
     * The flag is named visible even though this sets enabled.
     */
    void setDrawEnabled(Story story, DrawChildScene scene, boolean visible);

    void updateDrawFrame(Story story, DrawChildScene scene, Icon icon, FrameType frameType);

    void updateDrawGroupTitle(Story story, DrawChildScene scene, IconGroup group, String title);

    void updateDrawGroupLabel(Story story, DrawChildScene scene, IconGroup group, String title);

    void updateDrawGroupIndex(Story story, DrawChildScene scene, IconGroup group, int position);

    void addDrawIcon(Story story, DrawChildScene scene, IconGroup group, Icon icon);

    void removeDrawIcon(Story story, DrawChildScene scene, IconGroup group, Icon icon);

    /**
     * The count arrives in a parameter named position.
     */
    void updateDrawCount(Story story, DrawChildScene scene, int position);

    void updateDrawTitle(Story story, DrawChildScene scene, String title);

    void updateDrawGroups(Story story, DrawChildScene scene, List<IconGroup> groups);


    /**
     * Boolean is boxed, so isVisible may be null.
     */
    void setDrawGroupVisible(Story story, DrawChildScene scene, IconGroup group, Boolean isVisible);

    void setDrawIconFlag(Icon icon, boolean isFlag);

    /**
     * Inlay style comes with margin and corner values.
     */
    void setDrawIconInlay(Icon icon, InlayStyleEnum inlayStyle, int margin, int corner);

    void updateDrawViewType(Story story, DrawChildScene scene, List<IconGroup> groups, ClickViewType viewType);

    void updateDrawElementLayout(Story story, DrawChildScene scene, IconGroup group, Icon icon, String title, ElementType elementType, int position);

    void updateDrawElement(Story story, DrawChildScene scene, IconGroup group, Icon icon, String title, ElementType elementType, int position);

    /**
     * The icon alone identifies the target.
     */
    void setDrawIconIndex(Icon icon, int position);

    /**
     * The element type parameter is named points but is a plain ElementType.
     */
    void updateDrawElementStyle(Story story, DrawChildScene scene, IconGroup group, Icon icon, String projectName, ElementType points);

    void updateDrawElementPosition(Story story, DrawChildScene scene, IconGroup group, Icon icon, String projectName, ElementType points, int index);

    void updateDrawLevel(Story story, DrawChildScene scene, int level);

    void updateDrawTargets(Story story, DrawChildScene scene, String title, ArrayList<Point> position);

    void updateDrawAnswers(Story story, DrawChildScene scene, String title, ArrayList<Point> position);

    void updateDrawRegions(Story story, DrawChildScene scene, String title, ArrayList<Point> position);

    /**
     * Boolean is boxed, so select may be null.
     */
    void setDrawGroupSelected(Story story, DrawChildScene scene, IconGroup group, Boolean select);

    void updateDrawName(Story story, DrawChildScene scene, String projectName);

    void updateDrawSubtitle(Story story, DrawChildScene scene, String projectName);

    void updateDrawBackground(Story story, DrawChildScene scene, Image choose);

    void updateDrawSize(Story story, DrawChildScene scene, int width, int height);

    void updateDrawPosition(Story story, DrawChildScene scene, int x, int y);

    void updateDrawIconStyle(Story story, DrawChildScene scene, Icon icon, String title);

    void updateDrawIconImage(Story story, DrawChildScene scene, Icon icon, Image image);

    void updateDrawIconLabel(Story story, DrawChildScene scene, Icon icon, String title);

    void updateDrawTextStyle(Story story, DrawChildScene scene, String name, boolean visible, int size);

    void updateDrawHint(Story story, DrawChildScene scene, String projectName);

    void updateDrawIconTips(Story story, DrawChildScene scene, IconGroup group, Icon icon, ClickTips clickTips);

    void updateDrawDescription(Story story, DrawChildScene scene, String title);

    void updateDrawIconText(Story story, DrawChildScene scene, Icon icon, String title);

    void updateDrawIconCheck(Story story, DrawChildScene scene, IconGroup group, Icon icon, ClickCheckTimes checkTimes, IconTipsTimes tipsTimes, boolean visible);

    /**
     * isNew separates adding an image from replacing one; frameIndex picks the frame.
     */
    void updateDrawImage(Story story, DrawChildScene scene, Image image, boolean isNew, int frameIndex);

    void updateDrawVideo(Story story, DrawChildScene scene, Icon icon, PlayVideoType videoType);

    /**
     * name comes first, before the Story.
     */
    void updateDrawNamed(String name, Story story, DrawChildScene scene, String title);

}
