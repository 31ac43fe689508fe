/*
 * Static tables of Android drawable and raw resource ids, plus asset and JSON file names, laid out
 * as parallel arrays indexed by position. Most button tables come in a centre form and matching
 * left ("_l") and right ("_r") forms of equal length, so one index picks the matching piece in
 * each. Centre button tables hold a disabled drawable at index 0, while their left and right forms
 * hold 0 there, which Android treats as no resource. The commit tables have seven entries: index 0
 * for the disabled or empty slot, 1 to 5 for numbered drawables and 6 for a no-limit icon.
 */
package com.telritra.android.maker.data.learn;

import com.telritra.android.maker.R;

/**
 * Only static members, so nothing here needs an instance; arrays declared final still have
 * writable elements, and the fields without final can be replaced outright.
 */
public class StageResourceIds {

    /**
     * Four entries: a lock-scene GIF at index 0, then the one-, two- and three-star GIFs at 1 to
     * 3; nextGifs, swimNextGifs and flyingStarAudioIds also have four entries each, so any index
     * 0..3 is in range for all of them.
     */
    public static final int[] starRewardGifs = {
            R.drawable.gif_ic_to_lock_scene_for_t5,
            R.drawable.gif_ic_get_star1_for_t5,
            R.drawable.gif_ic_get_star2_for_t5,
            R.drawable.gif_ic_get_star3_for_t5,
    };

    /**
     * Index n holds the "next n" GIF for n from 0 to 3.
     */
    public static final int[] nextGifs = {
            R.drawable.gif_ic_to_next0_t5,
            R.drawable.gif_ic_to_next1_t5,
            R.drawable.gif_ic_to_next2_t5,
            R.drawable.gif_ic_to_next3_t5,
    };

    public static final int[] swimNextGifs = {
            R.drawable.gif_ic_swim_to_next0_t5,
            R.drawable.gif_ic_swim_to_next1_t5,
            R.drawable.gif_ic_swim_to_next2_t5,
            R.drawable.gif_ic_swim_to_next3_t5,
    };

    /**
     * Six slots where index 0 is 0 rather than a clip and index n from 1 to 5 holds the star-n
     * clip, so the index equals the star number.
     */
    public static final int[] starAudioIds = {
            0,
            R.raw.audio_star1_for_t5,
            R.raw.audio_star2_for_t5,
            R.raw.audio_star3_for_t5,
            R.raw.audio_star4_for_t5,
            R.raw.audio_star5_for_t5,
    };

    /**
     * Index 0 is the locked clip and 1 to 3 the flying-star clips, lining up slot for slot with
     * starRewardGifs.
     */
    public static final int[] flyingStarAudioIds = {
            R.raw.audio_locked_for_t5,
            R.raw.audio_flying_star1_for_t5,
            R.raw.audio_flying_star2_for_t5,
            R.raw.audio_flying_star3_for_t5,
    };

    /**
     * Five clips ordered try-again, not-bad, good-job, excellent, ok; the English and Chinese
     * tables below keep the same five-slot length.
     */
    public static final int[] feedbackAudioIds = {
            R.raw.audio_try_again_for_t5,
            R.raw.audio_not_bad_for_t5,
            R.raw.audio_good_job_for_t5,
            R.raw.audio_excellent_for_t5,
            R.raw.audio_ok_for_t5,
    };

    /**
     * C-style array declarator, the same int[] type as the others; index 0 is the no-score clip
     * and the last slot is a clip shared with cnFeedbackAudioIds.
     */
    public static final int enFeedbackAudioIds[] = {
            R.raw.en_audio_no_score_for_t5,
            R.raw.en_audio_not_bad_for_t5,
            R.raw.en_audio_good_job_for_t5,
            R.raw.en_audio_excellent_for_t5,
            R.raw.en_cn_audio_o_oh_for_t5,
    };

    /**
     * Mirrors enFeedbackAudioIds slot for slot, and index 4 names the very same resource in both
     * tables.
     */
    public static final int cnFeedbackAudioIds[] = {
            R.raw.cn_audio_no_score_for_t5,
            R.raw.cn_audio_not_bad_for_t5,
            R.raw.cn_audio_good_job_for_t5,
            R.raw.cn_audio_excellent_for_t5,
            R.raw.en_cn_audio_o_oh_for_t5,
    };

    /**
     * Bare file names with no folder prefix, unlike asrResultFiles and uploadAssetFiles; the order
     * is o-oh, try-again, good-job, excellent, which is not the order of feedbackAudioIds.
     */
    public static final String[] animationFileNames = {
            "animation_o_oh.zip",
            "animation_try_again.zip",
            "animation_good_job.zip",
            "animation_excellent.zip",
    };

    /**
     * Indices 0 to 3 hold the score-0 to score-3 archives, so a score in that range is its own
     * index, and index 4 holds the try-again archive.
     */
    public static final String[] asrResultFiles = {
            "five_learn/asr_result_score_0.zip",
            "five_learn/asr_result_score_1.zip",
            "five_learn/asr_result_score_2.zip",
            "five_learn/asr_result_score_3.zip",
            "five_learn/asr_result_try_again.zip",
    };

    /**
     * Six slots: the disabled record button at index 0 and the drawable numbered n at index n for
     * n from 1 to 5; evalRecordButtonIds and manualRecordButtonIds follow the same layout.
     */
    public static final int[] asrRecordButtonIds = {
            R.drawable.btn_record_disabled,
            R.drawable.btn_asr_record_one,
            R.drawable.btn_asr_record_two,
            R.drawable.btn_asr_record_three,
            R.drawable.btn_asr_record_four,
            R.drawable.btn_asr_record_five,
    };

    public static final int[] evalRecordButtonIds = {
            R.drawable.btn_record_disabled,
            R.drawable.btn_eve_record_one,
            R.drawable.btn_eve_record_two,
            R.drawable.btn_eve_record_three,
            R.drawable.btn_eve_record_four,
            R.drawable.btn_eve_record_five
    };

    /**
     * Not final, so the reference itself can be swapped at run time; the layout matches
     * asrRecordButtonIds.
     */
    public static int[] manualRecordButtonIds = {
            R.drawable.btn_record_disabled,
            R.drawable.btn_record_for_manual1,
            R.drawable.btn_record_for_manual2,
            R.drawable.btn_record_for_manual3,
            R.drawable.btn_record_for_manual4,
            R.drawable.btn_record_for_manual5,
    };

    /**
     * Only two slots, disabled at 0 and the infinite button at 1, so any index above 1 is out of
     * range here, unlike the six-slot tables.
     */
    public static int[] manualInfiniteRecordButtonIds = {
            R.drawable.btn_record_disabled,
            R.drawable.btn_record_for_manual_infinite
    };

    //--------左右---------
    /*************左**********************/
    public final static int[] asrRecordButtonLeftIds = {
            0,
            R.drawable.btn_asr_record_one_l,
            R.drawable.btn_asr_record_two_l,
            R.drawable.btn_asr_record_three_l,
            R.drawable.btn_asr_record_four_l,
            R.drawable.btn_asr_record_five_l,
    };

    /**
     * Left form of evalRecordButtonIds: 0 at index 0 instead of a disabled drawable and the "_l"
     * drawable for n at index n; asrRecordButtonLeftIds above has the same shape.
     */
    public static final int[] evalRecordButtonLeftIds = {
            0,
            R.drawable.btn_eve_record_one_l,
            R.drawable.btn_eve_record_two_l,
            R.drawable.btn_eve_record_three_l,
            R.drawable.btn_eve_record_four_l,
            R.drawable.btn_eve_record_five_l
    };

    public static int[] manualRecordButtonLeftIds = {
            0,
            R.drawable.btn_record_for_manual_one_l,
            R.drawable.btn_record_for_manual_two_l,
            R.drawable.btn_record_for_manual_three_l,
            R.drawable.btn_record_for_manual_four_l,
            R.drawable.btn_record_for_manual_five_l,
    };

    /*******************右*****************/

    public final static int[] asrRecordButtonRightIds = {
            0,
            R.drawable.btn_asr_record_one_r,
            R.drawable.btn_asr_record_two_r,
            R.drawable.btn_asr_record_three_r,
            R.drawable.btn_asr_record_four_r,
            R.drawable.btn_asr_record_five_r,
    };

    /**
     * Right form of evalRecordButtonIds, with the "_r" drawable for n at index n and 0 at index 0.
     */
    public static final int[] evalRecordButtonRightIds = {
            0,
            R.drawable.btn_eve_record_one_r,
            R.drawable.btn_eve_record_two_r,
            R.drawable.btn_eve_record_three_r,
            R.drawable.btn_eve_record_four_r,
            R.drawable.btn_eve_record_five_r
    };

    public static int[] manualRecordButtonRightIds = {
            0,
            R.drawable.btn_record_for_manual_one_r,
            R.drawable.btn_record_for_manual_two_r,
            R.drawable.btn_record_for_manual_three_r,
            R.drawable.btn_record_for_manual_four_r,
            R.drawable.btn_record_for_manual_five_r,
    };

    /**
     * One right-side drawable repeated six times, so every index 0..5 that fits the other six-slot
     * side tables returns it; manualInfiniteLeftIds below does the same with the left drawable.
     */
    public static int[] manualInfiniteRightIds = {
            R.drawable.btn_record_for_manual_infinite_r,
            R.drawable.btn_record_for_manual_infinite_r,
            R.drawable.btn_record_for_manual_infinite_r,
            R.drawable.btn_record_for_manual_infinite_r,
            R.drawable.btn_record_for_manual_infinite_r,
            R.drawable.btn_record_for_manual_infinite_r,
    };

    //--------左右---------

    public static int[] manualInfiniteLeftIds = {
            R.drawable.btn_record_for_manual_infinite_l,
            R.drawable.btn_record_for_manual_infinite_l,
            R.drawable.btn_record_for_manual_infinite_l,
            R.drawable.btn_record_for_manual_infinite_l,
            R.drawable.btn_record_for_manual_infinite_l,
            R.drawable.btn_record_for_manual_infinite_l,
    };

    /****************************提交按钮*****************************/
    public static final int[] commitButtonIds = {
            R.drawable.btn_click_commit_disable,
            R.drawable.btn_click_commit_one,
            R.drawable.btn_click_commit_two,
            R.drawable.btn_click_commit_three,
            R.drawable.btn_click_commit_four,
            R.drawable.btn_click_commit_five,
            R.drawable.icon_click_commit_no_limited,
    };

    /**
     * A single non-final id rather than a table.
     */
    public static int okGifId = R.drawable.gif_ok;

    /***********************左*********************************************/
    public static final int[] commitButtonLeftIds = {
            0,
            R.drawable.btn_click_commit_one_l,
            R.drawable.btn_click_commit_two_l,
            R.drawable.btn_click_commit_three_l,
            R.drawable.btn_click_commit_four_l,
            R.drawable.btn_click_commit_five_l,
            R.drawable.icon_click_commit_no_limited_l,
    };

    /***********************右*********************************************/
    public static final int[] commitButtonRightIds = {
            0,
            R.drawable.btn_click_commit_one_r,
            R.drawable.btn_click_commit_two_r,
            R.drawable.btn_click_commit_three_r,
            R.drawable.btn_click_commit_four_r,
            R.drawable.btn_click_commit_five_r,
            R.drawable.icon_click_commit_no_limited_r,
    };



    /**
     * Twenty entries where index i holds the drawable numbered i + 1, e.g. the one numbered 7 sits
     * at index 6.
     */
    public static final int[] starsMultipleIds = {
            R.drawable.stars_multiple_t5_1,
            R.drawable.stars_multiple_t5_2,
            R.drawable.stars_multiple_t5_3,
            R.drawable.stars_multiple_t5_4,
            R.drawable.stars_multiple_t5_5,
            R.drawable.stars_multiple_t5_6,
            R.drawable.stars_multiple_t5_7,
            R.drawable.stars_multiple_t5_8,
            R.drawable.stars_multiple_t5_9,
            R.drawable.stars_multiple_t5_10,
            R.drawable.stars_multiple_t5_11,
            R.drawable.stars_multiple_t5_12,
            R.drawable.stars_multiple_t5_13,
            R.drawable.stars_multiple_t5_14,
            R.drawable.stars_multiple_t5_15,
            R.drawable.stars_multiple_t5_16,
            R.drawable.stars_multiple_t5_17,
            R.drawable.stars_multiple_t5_18,
            R.drawable.stars_multiple_t5_19,
            R.drawable.stars_multiple_t5_20,
    };

    /**
     * Blue counterpart of starsMultipleIds with the same twenty slots and the same i + 1
     * numbering.
     */
    public static final int[] starsMultipleBlueIds = {
            R.drawable.stars_multiple_blue_t5_1,
            R.drawable.stars_multiple_blue_t5_2,
            R.drawable.stars_multiple_blue_t5_3,
            R.drawable.stars_multiple_blue_t5_4,
            R.drawable.stars_multiple_blue_t5_5,
            R.drawable.stars_multiple_blue_t5_6,
            R.drawable.stars_multiple_blue_t5_7,
            R.drawable.stars_multiple_blue_t5_8,
            R.drawable.stars_multiple_blue_t5_9,
            R.drawable.stars_multiple_blue_t5_10,
            R.drawable.stars_multiple_blue_t5_11,
            R.drawable.stars_multiple_blue_t5_12,
            R.drawable.stars_multiple_blue_t5_13,
            R.drawable.stars_multiple_blue_t5_14,
            R.drawable.stars_multiple_blue_t5_15,
            R.drawable.stars_multiple_blue_t5_16,
            R.drawable.stars_multiple_blue_t5_17,
            R.drawable.stars_multiple_blue_t5_18,
            R.drawable.stars_multiple_blue_t5_19,
            R.drawable.stars_multiple_blue_t5_20,
    };

    /**
     * The album-upload archive at index 0 and the commit-upload archive at index 1.
     */
    public static final String[] uploadAssetFiles = {
            "five_learn/upload_to_album.zip",
            "five_learn/upload_to_commit.zip",
    };

    /**
     * Index i from 0 to 4 names "data_{i+1}to{i}.json", e.g. index 2 gives data_3to2.json; index 5
     * is data_none.json.
     */
    public static final String[] dataJsonFiles = {
            "data_1to0.json",
            "data_2to1.json",
            "data_3to2.json",
            "data_4to3.json",
            "data_5to4.json",
            "data_none.json",
    };

    /**
     * Ten slots: the infinite tips icon at index 0 and the icon numbered n at index n for n from 1
     * to 9.
     */
    public static final int[] tipsIconIds = {
            R.drawable.btn_tips_icon_for_t5_infinite,
            R.drawable.btn_tips_icon_for_t5_1,
            R.drawable.btn_tips_icon_for_t5_2,
            R.drawable.btn_tips_icon_for_t5_3,
            R.drawable.btn_tips_icon_for_t5_4,
            R.drawable.btn_tips_icon_for_t5_5,
            R.drawable.btn_tips_icon_for_t5_6,
            R.drawable.btn_tips_icon_for_t5_7,
            R.drawable.btn_tips_icon_for_t5_8,
            R.drawable.btn_tips_icon_for_t5_9
    };

    /**
     * The plain draw button at index 0 and the draw-commit button at index 1.
     */
    public static final int[] drawButtonIds = {
            R.drawable.btn_draw,
            R.drawable.btn_draw_commit,
    };

    /**
     * Single audio ids, non-final like okGifId, so any code can reassign them.
     */
    public static int commitOkAudio = R.raw.audio_commit_ok;
    public static int commitErrorAudio = R.raw.audio_commit_error;
    public static int commitRightAudio = R.raw.audio_commit_right;

}
