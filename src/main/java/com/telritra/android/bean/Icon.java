/*
 * Describes one clickable icon of a scene: its position, icon kind, loop behaviour and attached
 * voice, image, video, rect and assistant parts, plus click, tip and style settings. The
 * constructor gives each icon an id and a file name built from it. Type predicates classify
 * iconType, and several getters substitute a default enum when the stored field is null, so data
 * lacking those fields still reads with usable values. getClickTips turns the deprecated single
 * tip colour into a ClickTips on the fly.
 */
package com.telritra.android.bean;

import com.google.gson.annotations.Expose;
import com.telritra.android.enums.ClickCheckTimes;
import com.telritra.android.enums.ClickViewTipType;
import com.telritra.android.enums.ClickViewType;
import com.telritra.android.enums.ElementType;
import com.telritra.android.enums.EnumResType;
import com.telritra.android.enums.FourCornersType;
import com.telritra.android.enums.IconTipsTimes;
import com.telritra.android.enums.InlayStyleEnum;
import com.telritra.android.enums.SceneClickType;
import com.telritra.android.enums.TimeInterValEnum;

/**
 * 图标
 */
public class Icon extends Resource {

    @Expose
    private ElementType elementType;
    @Expose
    private IconType iconType;
    @Expose
    private int x;//图标的坐标
    @Expose
    private int y;//图标的坐标
    @Expose
    private int x1;
    @Expose
    private int y1;
    /**
     * Compared against the GIF and video constants below; isShowFirstFrameOnly treats
     * LOOP_COUNT_FIRST_FRAME (-1) as first-frame-only.
     */
    @Expose
    private int loopCount;
    @Expose
    private boolean useInPalace = false;//是否在宫殿中使用
    @Expose
    private boolean isBackgroundMask; // 是否为背景蒙版
    @Expose
    private Voice voice;
    @Expose
    private ReplacementImage replacementImage;
    @Expose
    private VideoIcon videoIcon;//视频图标
    @Expose
    private RectIcon rectIcon;//局部图标
    @Expose
    private AssistantIcon assistIcon;//托管图标
    @Expose
    private ClickViewType clickViewType;//点击框类型
    /**
     * Read only by getClickTips, and only while clickTips is null, to build a tip from this older
     * setting.
     */
    @Expose //提示类型，已弃用
    @Deprecated
    private ClickViewTipType clickViewipTipType;
    @Expose
    private ClickCheckTimes clickCheckTimes;
    @Expose
    private IconTipsTimes iconTipsTimes;
    /**
     * When this is null, getClickTips falls back to the deprecated clickViewipTipType field.
     */
    @Expose
    private ClickTips clickTips;
    @Expose
    private int voiceLength;//点击音频时长

    /**
     * The constant families below share numeric values: 3 is both AFTER_PLAYING_DISMISS and
     * GIF_STAY_IN_LAST_FRAME, 2 is both GIF_AFTER_PLAYING_DISMISS and VIDEO_TAIL_FRAME, and -1 is
     * both STATIC_STAY and LOOP_COUNT_FIRST_FRAME. A value's meaning therefore depends on which
     * family the reader compares it against.
     */
    public static final int STATIC_STAY = -1;
    public static final int STATIC_DISMISS = 1;//消失
    public static final int AFTER_PLAYING_DISMISS = 3;

    public static final int GIF_STAY_IN_LAST_FRAME = 3;//gif 保持在最后一帧
    public static final int GIF_STAY_IN_FIRST_FRAME = 1;//gif 保持在第一帧
    public static final int GIF_AFTER_PLAYING_DISMISS = 2;  //gif 播放完消失
    public static final int LOOP_COUNT_INFINITE = 0;  //gif 无限循环
    public static final int LOOP_COUNT_FIRST_FRAME = -1; //gif 显示第一帧

    public static final int VIDEO_TAIL_FRAME = 2;//视频播放完，保持第最后一帧。
    public static final int VIDEO_FIRST_FRAME = 1;//视频播放完，保持第一帧。
    public static final int VIDEO_LOOP = 4;//视频循环
    @Expose
    private String iconKey;
    @Expose
    private IconStyle iconStyle;//图标、配音、图片样式
    @Expose
    private FourCornersType fourCornersType;
    @Expose
    private int cornerRadius;

    /**
     * A plain flag; inside this class only its getter and setter touch it, and it does not change
     * how the click-check or tip-times getters answer.
     */
    @Expose
    private boolean hasTipsAndCheckTimes = false;

    /**
     * 构造方法
     */
    public Icon()
    {
        // resetId() runs before getId() is read, and the file name is the ICON type's prefix
        // joined to the id that getId() then returns.
        resetId();
        EnumResType resType = EnumResType.ICON;
        setFileName(resType.getPreName() + getId());
        setResType(resType);

    }

    /**
     * 反序列化
     */
    public void Deserialize() {

    }

    /**
     * 抽象图标
     * @return 是否为抽象图标
     */
    public  boolean isAbsIcon() {

        // True only for AbstractIcon and GifAbstractIcon, and a null iconType gives false.
        // GifAbstractIcon also passes isGif, so the predicates are not mutually exclusive.
        return
                iconType != null &&
                (IconType.AbstractIcon.equals(iconType) ||IconType.GifAbstractIcon.equals(iconType));
    }

    public  boolean isBackgroundMask() {
        return isBackgroundMask;
    }

    /**
     * gif 图标
     * @return 是否为gif图标
     */
    public  boolean isGif() {
        // True for both GIF kinds, GifAbstractIcon and ExGifAbstractIcon, regardless of the Ex
        // variant.
        return
                iconType != null &&
                (IconType.ExGifAbstractIcon.equals(iconType) || IconType.GifAbstractIcon.equals(iconType));
    }

    /**
     * 外加式抽象图标
     * @return 是否为外加式抽象图标
     */
    public  boolean isExAbsIcon() {
        // True for ExAbstractIcon and ExGifAbstractIcon, so ExGifAbstractIcon counts as both Ex
        // and GIF.
        return
                iconType != null &&
                (IconType.ExAbstractIcon.equals(iconType) || IconType.ExGifAbstractIcon.equals(iconType));
    }


    /**
     * 通过提示类型获取点击项提示
     * 共计初始化5种
     * 根据点击提示类型获取实际的提示类型bean
     * @param clickViewTipType 点击提示类型
     * @return 提示类型bean
     */
    private SceneClickTips.TipsBean getTipsBean(ClickViewTipType clickViewTipType) {
        // Called only from getClickTips, with a non-null colour other than NONE; a switch on a
        // null enum would throw NullPointerException. RED, YELLOW, BLUE and GREEN each map to
        // their own bean, and every other value, NONE included, falls to the fallback bean.
        switch (clickViewTipType) {
            case RED:
                return new SceneClickTips.TipsBean(1, "红色", "click_red.zip", "click_tips_click_red", "click_tips_click_red_small");
            case YELLOW:
                return new SceneClickTips.TipsBean(2, "黄色", "click_yellow.zip", "click_tips_click_yellow", "click_tips_click_yellow_small");
            case BLUE:
                return new SceneClickTips.TipsBean(3, "蓝色", "click_blue.zip", "click_tips_click_blue", "click_tips_click_blue_small");
            case GREEN:
                return new SceneClickTips.TipsBean(4, "绿色", "click_green.zip", "click_tips_click_green", "click_tips_click_green_small");
            default:
                return new SceneClickTips.TipsBean(999, "无", "click_tips_nothing.zip", "click_tips_nothing", "click_tips_nothing");

        }
    }

    /**
     * @return the assistIcon
     */
    public AssistantIcon getAssistIcon() {
        return assistIcon;
    }

    /**
     * 获取点击检测次数
     */
    public ClickCheckTimes getClickCheckTimes() {
        // A missing setting reads as CHECK_TIMES_LIMITLESS. The default is returned but not
        // stored, so the field stays null.
        return clickCheckTimes == null ? ClickCheckTimes.CHECK_TIMES_LIMITLESS : clickCheckTimes;
    }

    /**
     * 获取点击项提示
     */
    public ClickTips getClickTips() {
        // With no ClickTips stored, a legacy colour other than NONE is wrapped in a new ClickTips
        // using CLICK and SECOND_1_5. For example, a legacy RED yields CLICK, SECOND_1_5 and the
        // red bean. The result is rebuilt on each call and never saved, so setClickTips is needed
        // to keep it.
        if (clickTips == null) {
            //旧版 ClickViewTipType 数据转 clickTips
            if (clickViewipTipType != null && clickViewipTipType != ClickViewTipType.NONE)
                return new ClickTips(SceneClickType.CLICK, TimeInterValEnum.SECOND_1_5, getTipsBean(clickViewipTipType));
            else
                return null;
        }
        return clickTips;
    }

    /**
     * @return the clickViewType
     */
    public ClickViewType getClickViewType() {
        // A null field reads as FRAME without being stored.
        return clickViewType == null ? ClickViewType.FRAME : clickViewType;
    }

    public int getCornerRadius() {
        return cornerRadius;
    }

    /**
     * @return the elementType
     */
    public ElementType getElementType() {
        return elementType;
    }

    /**
     * @return 默认四角类型
     */
    public FourCornersType getFourCornersType() {
        // A null field reads as POSITION_DEFAULT without updating it.
        return fourCornersType == null ? FourCornersType.POSITION_DEFAULT : fourCornersType;
    }

    /**
     * 获取点击项读白的key
     * @return iconKey 点击项读白的key
     */
    public String getIconKey() {
        return iconKey;
    }

    /**
     * @return the iconStyle
     */
    public IconStyle getIconStyle() {

        // Unlike the other defaulting getters, this one stores the new IconStyle built with
        // InlayStyleEnum.NO, so later calls return, and can modify, that same object.
        if (iconStyle == null) {
            iconStyle = new IconStyle(InlayStyleEnum.NO);
        }
        return iconStyle;
    }

    /**
     * 获取点击项提示次数
     */
    public IconTipsTimes getIconTipsTimes() {
        // A null field reads as TIPS_TIMES_LIMITLESS without being stored.
        return iconTipsTimes == null ? IconTipsTimes.TIPS_TIMES_LIMITLESS : iconTipsTimes;
    }

    /**
     * @return the iconType
     */
    public IconType getIconType() {
        return iconType;
    }

    /**
     * @return the loopCount
     */
    public int getLoopCount() {
        return loopCount;
    }

    public RectIcon getRectIcon() {
        return rectIcon;
    }

    public ReplacementImage getReplacementImage() {
        return replacementImage;
    }

    public VideoIcon getVideoIcon() {
        return videoIcon;
    }

    /**
     * 获取音频
     */
    public Voice getVoice() {
        return voice;
    }

    /**
     * 获取点击项音频时长
     */
    public int getVoiceLength() {
        return voiceLength;
    }

    /**
     * 获取图标的X
     */
    public int getX() {
        return x;
    }

    /**
     * 设置图标的x
     * @param x 图标的x
     */
    public void setX(int x) {
        this.x = x;
    }

    public int getX1() {
        return x1;
    }

    public void setX1(int x1) {
        this.x1 = x1;
    }

    public int getY() {
        return y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public int getY1() {
        return y1;
    }

    public void setY1(int y1) {
        this.y1 = y1;
    }

    public boolean isHasTipsAndCheckTimes() {
        return hasTipsAndCheckTimes;
    }

    /**
     * 是否使用宫格
     */
    public boolean isUseInPalace() {
        return useInPalace;
    }

    /**
     * Tests loopCount against LOOP_COUNT_FIRST_FRAME only; any other value, including
     * LOOP_COUNT_INFINITE (0), returns false.
     */
    public boolean isShowFirstFrameOnly() {return loopCount == LOOP_COUNT_FIRST_FRAME;}

    public void setAssistIcon(AssistantIcon assistIcon) {
        this.assistIcon = assistIcon;
    }

    /**
     * 设置背景蒙版
     * @param isBackgroundMask 是否为背景蒙版
     */
    public void setBackgroundMask(boolean isBackgroundMask) {
        this.isBackgroundMask = isBackgroundMask;
    }

    /**
     * Storing null here makes getClickCheckTimes report CHECK_TIMES_LIMITLESS again.
     */
    public void setClickCheckTimes(ClickCheckTimes clickCheckTimes) {
        this.clickCheckTimes = clickCheckTimes;
    }

    /**
     * Once set, this takes precedence over the legacy tip colour in getClickTips; passing null
     * brings that fallback back.
     */
    public void setClickTips(ClickTips clickTips) {
        this.clickTips = clickTips;
    }

    public void setClickViewType(ClickViewType clickViewType) {
        this.clickViewType = clickViewType;
    }

    public void setCornerRadius(int cornerRadius) {
        this.cornerRadius = cornerRadius;
    }

    public void setElementType(ElementType elementType) {
        this.elementType = elementType;
    }

    public void setFourCornersType(FourCornersType fourCornersType) {
        this.fourCornersType = fourCornersType;
    }

    public void setHasTipsAndCheckTimes(boolean hasTipsAndCheckTimes) {
        this.hasTipsAndCheckTimes = hasTipsAndCheckTimes;
    }

    public void setIconKey(String iconKey) {
        this.iconKey = iconKey;
    }

    /**
     * A null stored here is replaced by a fresh default style on the next getIconStyle call.
     */
    public void setIconStyle(IconStyle iconStyle) {
        this.iconStyle = iconStyle;
    }

    public void setIconTipsTimes(IconTipsTimes iconTipsTimes) {
        this.iconTipsTimes = iconTipsTimes;
    }

    public void setIconType(IconType iconType) {
        this.iconType = iconType;
    }

    public void setLoopCount(int loopCount) {
        this.loopCount = loopCount;
    }

    public void setRectIcon(RectIcon rectIcon) {
        this.rectIcon = rectIcon;
    }

    public void setReplacementImage(ReplacementImage replacementImage) {
        this.replacementImage = replacementImage;
    }

    public void setUseInPalace(boolean useInPalace) {
        this.useInPalace = useInPalace;
    }

    public void setVideoIcon(VideoIcon videoIcon) {
        this.videoIcon = videoIcon;
    }

    /**
     * 设置点击项音频
     * @param voice 音频
     */
    public void setVoice(Voice voice) {
        this.voice = voice;
    }

    /**
     * 设置点击项音频时长
     * @param voiceLength 音频时长
     */
    public void setVoiceLength(int voiceLength) {
        this.voiceLength = voiceLength;
    }
}
