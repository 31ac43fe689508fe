/*
 * Holds only static drawable-id tables for the scene editors. The private constructor keeps the
 * class from being instantiated. Each alias field at the end refers to the same array object as
 * its source, not to a copy, so an element changed through one name is seen through every other
 * name.
 */
package com.telritra.android.maker.data;

import com.telritra.android.maker.R;

/**
 * The button images of the scene editors, each array indexed as its caller does: the click-times
 * limit by count (0-9), stars multiple and ASR play times by count - 1, frame, play and curtain
 * types by value - 1, page and next-question types by value, score type by value - 1, the
 * languages in Language.getList() order. Some arrays are also read under the other names the
 * editors use for them (the lines after the arrays).
 */
public final class MakerResources {

    /**
     * Ten entries for the limits 0 to 9. Through colorBackgrounds, a stored limit of -1 shows
     * entry 0 and a limit of 3 shows entry 3.
     */
    public static final int[] TIMES_ICONS = {
            R.drawable.btn_set_click_times_limit0, R.drawable.btn_set_click_times_limit1, R.drawable.btn_set_click_times_limit2, R.drawable.btn_set_click_times_limit3,
            R.drawable.btn_set_click_times_limit4, R.drawable.btn_set_click_times_limit5, R.drawable.btn_set_click_times_limit6, R.drawable.btn_set_click_times_limit7,
            R.drawable.btn_set_click_times_limit8, R.drawable.btn_set_click_times_limit9
    };

    /**
     * Twenty entries for multiples 1 to 20. A multiple of 5 reads index 4, also through
     * DrawableArrays.STARS_MULTIPLE_ICONS.
     */
    public static final int[] STARS_MULTIPLE_ICONS = {
            R.drawable.btn_stars_multiple_1, R.drawable.btn_stars_multiple_2, R.drawable.btn_stars_multiple_3, R.drawable.btn_stars_multiple_4,
            R.drawable.btn_stars_multiple_5, R.drawable.btn_stars_multiple_6, R.drawable.btn_stars_multiple_7, R.drawable.btn_stars_multiple_8,
            R.drawable.btn_stars_multiple_9, R.drawable.btn_stars_multiple_10, R.drawable.btn_stars_multiple_11, R.drawable.btn_stars_multiple_12,
            R.drawable.btn_stars_multiple_13, R.drawable.btn_stars_multiple_14, R.drawable.btn_stars_multiple_15, R.drawable.btn_stars_multiple_16,
            R.drawable.btn_stars_multiple_17, R.drawable.btn_stars_multiple_18, R.drawable.btn_stars_multiple_19, R.drawable.btn_stars_multiple_20
    };

    /**
     * Five entries for play counts 1 to 5, so a count of 2 reads index 1.
     */
    public static final int[] ASR_TIMES_ICONS = {
            R.drawable.btn_add_asr_times1, R.drawable.btn_add_asr_times2, R.drawable.btn_add_asr_times3, R.drawable.btn_add_asr_times4,
            R.drawable.btn_add_asr_times5
    };

    /**
     * Two entries. The editor reads FRAME_TYPE_BACKGROUNDS[value - 1], so frame type 2 reads index
     * 1, and a value of 0 or 3 falls outside the array.
     */
    public static final int[] frameTypeIcons = {
            R.drawable.icon_video_first_frame, R.drawable.icon_video_last_frame
    };

    /**
     * Two entries. Play type 1 reads index 0 through DrawableArrays.PLAY_TYPE_ICONS.
     */
    public static final int[] PLAY_VIDEO_TYPE_ICONS = {
            R.drawable.icon_click_play_video, R.drawable.icon_right_now_play_video
    };

    /**
     * Indexed by the value itself, so only the values 0 and 1 have an image.
     */
    public static final int[] pageTypeIcons = {
            R.drawable.btn_page_no, R.drawable.btn_page_down
    };

    /**
     * Six entries, so score types 1 to 6 read indexes 0 to 5.
     */
    public static final int[] scoreTypeIcons = {
            R.drawable.ic_score_type_asr, R.drawable.ic_score_type_evaluate, R.drawable.ic_score_type_manual_red,
            R.drawable.ic_score_type_manual_violet, R.drawable.ic_score_type_asr_or_manual, R.drawable.ic_score_type_evaluate_or_manual
    };

    /**
     * The editor indexes this table with getValue() directly, so next-question values 0 to 2 each
     * need an entry here.
     */
    public static final int[] NEXT_QUESTION_TYPE_ICONS = {
            R.drawable.btn_next_question_type_reply_with_fish, R.drawable.btn_next_question_type_must_right_with_fish,
            R.drawable.btn_next_question_type_must_right_without_fish
    };

    /**
     * Three entries, also read as ResourceArrays.maskBackgrounds.
     */
    public static final int[] curtainBackgrounds = {
            R.drawable.btn_no_curtain, R.drawable.btn_half_curtain, R.drawable.btn_full_curtain
    };

    /**
     * Unlike the other tables, these ids come from mipmap resources.
     */
    public static final int[] languageIcons = {
            R.mipmap.icon_language_chinese, R.mipmap.icon_language_english, R.mipmap.icon_language_cantonese
    };

    /**
     * colorBackgrounds and backgroundIds are the same array object as TIMES_ICONS.
     */
    public static final int[] colorBackgrounds = TIMES_ICONS;
    public static final int[] backgroundIds = TIMES_ICONS;
    public static final int[] starsMultipleIcons = STARS_MULTIPLE_ICONS;
    public static final int[] starsMultipleBackgrounds = STARS_MULTIPLE_ICONS;
    public static final int[] asrTimesBackgrounds = ASR_TIMES_ICONS;
    public static final int[] frameTypeDrawables = frameTypeIcons;
    public static final int[] frameTypeBackgrounds = frameTypeIcons;
    public static final int[] FRAME_TYPE_BACKGROUNDS = frameTypeIcons;
    public static final int[] playTypeIcons = PLAY_VIDEO_TYPE_ICONS;
    public static final int[] playTypeBackgrounds = PLAY_VIDEO_TYPE_ICONS;
    public static final int[] nextQuestionTypeBackgrounds = NEXT_QUESTION_TYPE_ICONS;

    private MakerResources() {
    }
}
