package com.telritra.android.maker.data;

/**
 * The ASR scene editor's name for some of the editor images; the arrays are MakerResources'.
 */
public final class DrawableArrays {

    public static final int[] STARS_MULTIPLE_ICONS = MakerResources.STARS_MULTIPLE_ICONS;
    public static final int[] PAGE_TYPE_ICONS = MakerResources.pageTypeIcons;
    public static final int[] SCORE_TYPE_ICONS = MakerResources.scoreTypeIcons;
    public static final int[] PLAY_TYPE_ICONS = MakerResources.PLAY_VIDEO_TYPE_ICONS;

    private DrawableArrays() {
    }
}
