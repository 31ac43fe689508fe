package com.telritra.android.maker.data.remote.scene;

import com.telritra.android.bean.ClickTips;
import com.telritra.android.bean.DrawChildScene;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.Story;
import com.telritra.android.callback.LoadCallback;
import com.telritra.android.callback.ToggleCallback;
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
 * Draw 场景编辑器
 */
public interface DrawSceneEditor {

    /**
     * As with the other editors, results come back only through the callback, because every method
     * returns void.
     */
    void updateDrawGroups(Story story, DrawChildScene scene, List<IconGroup> groups, LoadCallback<DrawChildScene> callback);

    void updateDrawIconImage(Story story, DrawChildScene scene, Icon icon, Image image, LoadCallback<DrawChildScene> callback);

    /**
     * No icon is passed, yet the callback yields an Icon. The selected flag and state choose which
     * image is meant.
     */
    void updateDrawImage(Story story, DrawChildScene scene, Image image, boolean selected, int state, LoadCallback<Icon> callback);

    void updateDrawFrame(Story story, DrawChildScene scene, Icon icon, FrameType frameType, LoadCallback<DrawChildScene> callback);

    /**
     * The index is a position among the icon's elements of the given type. No range is enforced by
     * the signature.
     */
    void updateDrawIconElementAt(Story story, DrawChildScene scene, Icon icon, String elementType, ElementType element, int index, LoadCallback<Icon> callback);

    void updateDrawGroupEnabled(Story story, DrawChildScene scene, IconGroup group, boolean visible, LoadCallback<DrawChildScene> callback);

    void updateDrawGroupOrder(Story story, DrawChildScene scene, IconGroup group, int order, LoadCallback<DrawChildScene> callback);

    void setDrawIconElementIndex(Story story, DrawChildScene scene, Icon icon, String elementType, ElementType element, int index, LoadCallback<Icon> callback);

    void setDrawCaptionText(Story story, DrawChildScene scene, String caption, LoadCallback<DrawChildScene> callback);

    void setDrawBounds(Story story, DrawChildScene scene, int x, int y, LoadCallback<DrawChildScene> callback);

    void updateDrawLabel(Story story, DrawChildScene scene, String label, LoadCallback<DrawChildScene> callback);

    void updateDrawViewGroups(Story story, DrawChildScene scene, List<IconGroup> groups, ClickViewType clickViewType, LoadCallback<DrawChildScene> callback);

    void setDrawName(Story story, DrawChildScene scene, String name, LoadCallback<DrawChildScene> callback);

    void setDrawCount(Story story, DrawChildScene scene, int count, LoadCallback<DrawChildScene> callback);

    /**
     * isUpdate separates changing an existing check-times setting from setting it for the first
     * time. Both enum values travel in the same call.
     */
    void updateDrawCheckTimes(Story story, DrawChildScene scene, Icon icon, ClickCheckTimes clickCheckTimes, IconTipsTimes iconTipsTimes, boolean isUpdate, LoadCallback<Icon> callback);

    void setDrawAreaPoints(Story story, DrawChildScene scene, String areaName, ArrayList<Point> points, LoadCallback<Icon> callback);

    void setDrawVisible(Story story, DrawChildScene scene, boolean enabled, LoadCallback<DrawChildScene> callback);

    void updateDrawFlag(Story story, DrawChildScene scene, boolean visible, LoadCallback<DrawChildScene> callback);

    /**
     * Works on the icon alone, with no story or scene, exactly as in the ASR and click editors.
     */
    void setDrawIconLevel(Icon icon, int level, LoadCallback<Icon> callback);

    void setDrawIconFlag(Icon icon, boolean enabled, LoadCallback<Icon> callback);

    void setDrawIconInlay(Icon icon, InlayStyleEnum inlayStyle, int row, int column, LoadCallback<Icon> callback);

    /**
     * The scene ID is given separately from the scene object, so the caller must keep them
     * matching.
     */
    void setDrawTitle(String sceneID, Story story, DrawChildScene scene, String title, LoadCallback<DrawChildScene> callback);

    void setDrawRegions(Story story, DrawChildScene scene, String areaName, ArrayList<Point> points, LoadCallback<Icon> callback);

    void setDrawIconSelection(Story story, DrawChildScene scene, Icon icon, LoadCallback<DrawChildScene> callback);

    void setDrawPathPoints(Story story, DrawChildScene scene, String areaName, ArrayList<Point> points, LoadCallback<Icon> callback);

    void setDrawGroupName(Story story, DrawChildScene scene, IconGroup group, String groupName, LoadCallback<IconGroup> callback);

    /**
     * This method and updateDrawIconCaption share one signature. Which one is called is the only
     * thing that tells them apart.
     */
    void setDrawIconCaption(Story story, DrawChildScene scene, Icon icon, String caption, LoadCallback<Icon> callback);

    void setDrawIconTips(Story story, DrawChildScene scene, Icon icon, ClickTips tips, LoadCallback<Icon> callback);

    void setDrawImage(Story story, DrawChildScene scene, Image image, LoadCallback<DrawChildScene> callback);

    void setDrawStyle(Story story, DrawChildScene scene, String text, boolean bold, int style, LoadCallback<Icon> callback);

    void resetDraw(Story story, DrawChildScene scene, LoadCallback<DrawChildScene> callback);

    void updateDrawSize(Story story, DrawChildScene scene, int width, int height, LoadCallback<DrawChildScene> callback);

    void updateDrawCaption(Story story, DrawChildScene scene, String text, LoadCallback<DrawChildScene> callback);

    void setDrawIconBinding(Story story, DrawChildScene scene, Icon icon, LoadCallback<Icon> callback);

    void setDrawIconName(Story story, DrawChildScene scene, Icon icon, String caption, LoadCallback<Icon> callback);

    void updateDrawPoints(Story story, DrawChildScene scene, String areaName, ArrayList<Point> points, LoadCallback<Icon> callback);

    /**
     * Reports through a ToggleCallback instead of a LoadCallback.
     */
    void setDrawGroupState(Story story, DrawChildScene scene, IconGroup group, boolean selected, ToggleCallback<DrawChildScene> callback);

    void setDrawIconText(Story story, DrawChildScene scene, Icon icon, String text, LoadCallback<DrawChildScene> callback);

    /**
     * The int here is an order value, while the two index-based element methods take an index with
     * otherwise the same arguments.
     */
    void updateDrawIconElement(Story story, DrawChildScene scene, Icon icon, String elementType, ElementType element, int order, LoadCallback<Icon> callback);

    void setDrawGroupText(Story story, DrawChildScene scene, IconGroup group, String text, LoadCallback<DrawChildScene> callback);

    void updateDrawText(Story story, DrawChildScene scene, String text, LoadCallback<DrawChildScene> callback);

    void setDrawIconElementType(Story story, DrawChildScene scene, Icon icon, String elementType, ElementType element, LoadCallback<Icon> callback);

    void updateDrawIndex(Story story, DrawChildScene scene, int index, LoadCallback<DrawChildScene> callback);

    void setDrawVideoType(Story story, DrawChildScene scene, Icon icon, PlayVideoType playVideoType, LoadCallback<DrawChildScene> callback);

}
