/*
 * Maps raw Android resource names, mostly audio cues and background music tracks, to the integer
 * ids that Android resource lookups take. The class holds only constants and cannot be
 * instantiated, so callers read fields like R$raw.bgm_day and pass the int to an API that opens
 * the raw resource. Because every field is a static final int with a literal value, Java inlines
 * these values into the classes that read them.
 */
package com.telritra.android.maker;

/**
 * Entries are sorted by name, and the ids rise by one in that order, so a new name placed in
 * between shifts the ids of the names that come after it.
 */
public final class R$raw
{
    /**
     * Each id has to match the one held in the packaged resource table. A value that does not
     * match would point a lookup at some other resource or at none.
     */
    public static final int audio_add_to_stastatics = 2131755008;
    public static final int audio_answer_icon = 2131755009;
    public static final int audio_check_icon = 2131755010;
    public static final int audio_commit_error = 2131755011;
    public static final int audio_commit_no_response = 2131755012;
    public static final int audio_commit_ok = 2131755013;
    public static final int audio_commit_right = 2131755014;
    public static final int audio_doing_tips_for_t1 = 2131755015;
    public static final int audio_doing_tips_for_t2 = 2131755016;
    public static final int audio_doing_tips_for_t3 = 2131755017;
    public static final int audio_doing_tips_for_unlock_t6_ = 2131755018;
    public static final int audio_excellent_for_t5 = 2131755019;
    public static final int audio_flying_star1_for_t5 = 2131755020;
    public static final int audio_flying_star2_for_t5 = 2131755021;
    public static final int audio_flying_star3_for_t5 = 2131755022;
    public static final int audio_go_better_for_t5 = 2131755023;
    public static final int audio_go_pass_for_t5 = 2131755024;
    public static final int audio_good_job_for_t5 = 2131755025;
    public static final int audio_locked_for_t5 = 2131755026;
    public static final int audio_locked_t5 = 2131755027;
    public static final int audio_new_star = 2131755028;
    public static final int audio_no_score_for_t5 = 2131755029;
    public static final int audio_not_bad_for_t5 = 2131755030;
    public static final int audio_ok_for_t5 = 2131755031;
    public static final int audio_passed_t5 = 2131755032;
    public static final int audio_show_fish_for_t5 = 2131755033;
    public static final int audio_show_stars_fot_t5 = 2131755034;
    /**
     * The star1 to star5 cues form a numbered series. A caller that picks one by star count has to
     * map a count from 1 to 5 onto these separate fields, since the names themselves cannot be
     * indexed.
     */
    public static final int audio_star1_for_t5 = 2131755035;
    public static final int audio_star2_for_t5 = 2131755036;
    public static final int audio_star3_for_t5 = 2131755037;
    public static final int audio_star4_for_t5 = 2131755038;
    public static final int audio_star5_for_t5 = 2131755039;
    public static final int audio_try_again_for_t5 = 2131755040;
    /**
     * The bgm_ entries are background music, split by time of day, subject area and theme animal,
     * as opposed to the short audio_ feedback cues above.
     */
    public static final int bgm_day = 2131755041;
    public static final int bgm_financial_sports = 2131755042;
    public static final int bgm_music_arts = 2131755043;
    public static final int bgm_night = 2131755044;
    public static final int bgm_somatosensory = 2131755045;
    public static final int bgm_theme_dog = 2131755046;
    public static final int bgm_theme_mokey = 2131755047;
    public static final int bgm_theme_owl = 2131755048;
    public static final int bgm_thinking_language_read = 2131755049;
    public static final int caring_type = 2131755050;
    public static final int click_tips = 2131755051;
    /**
     * The cn_ and en_ prefixes mark language variants of some of the same cues, such as the
     * excellent and good job prompts. A caller chooses between them by picking a field, because
     * the ids differ.
     */
    public static final int cn_audio_commit_ok = 2131755052;
    public static final int cn_audio_excellent_for_t5 = 2131755053;
    public static final int cn_audio_go_better_for_t5 = 2131755054;
    public static final int cn_audio_go_pass_for_t5 = 2131755055;
    public static final int cn_audio_good_job_for_t5 = 2131755056;
    public static final int cn_audio_no_score_for_t5 = 2131755057;
    public static final int cn_audio_not_bad_for_t5 = 2131755058;
    public static final int en_audio_excellent_for_t5 = 2131755059;
    public static final int en_audio_go_better_for_t5 = 2131755060;
    public static final int en_audio_go_pass_for_t5 = 2131755061;
    public static final int en_audio_good_job_for_t5 = 2131755062;
    public static final int en_audio_no_score_for_t5 = 2131755063;
    public static final int en_audio_not_bad_for_t5 = 2131755064;
    public static final int en_cn_audio_o_oh_for_t5 = 2131755065;
    public static final int error_bell = 2131755066;
    public static final int open = 2131755067;
    public static final int open_duo_fen = 2131755068;
    public static final int open_ethan = 2131755069;
    public static final int open_se = 2131755070;
    public static final int pay_type = 2131755071;
    public static final int picture_music = 2131755072;
    public static final int right_bell = 2131755073;
    public static final int this_theme_not_open = 2131755075;
    public static final int topic_settings = 2131755076;
    public static final int train_type = 2131755077;
    public static final int wg_topic_type = 2131755078;
    /**
     * zxing_beep is the last id in the sequence. A name sorting after it would get the next value.
     */
    public static final int zxing_beep = 2131755079;

    /**
     * The private constructor keeps anyone from creating an instance, since the class only groups
     * constants.
     */
    private R$raw() {}
}
