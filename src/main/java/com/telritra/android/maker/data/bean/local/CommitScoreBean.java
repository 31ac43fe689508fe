/*
 * Holds a flat score record whose snake_case names follow the key list below. Every field is
 * public and there are no methods, so values are written and read directly. Yes/no values such as
 * is_finish, is_given_up and is_locked are kept as ints rather than booleans.
 */
package com.telritra.android.maker.data.bean.local;

public class CommitScoreBean {
    /*
     * audio_file_id : 0
     * input_duration : 0
     * input_duration_limit : 0
     * is_finish : 0
     * is_given_up : 0
     * is_locked : 0
     * output_duration : 0
     * output_duration_limit : 0
     * scene_group_index : 0
     * scene_key: "---"
     * stage2_result : 0
     * stage3_manual_score : 0
     * stage3_score : 0
     * stage4_score : 0
     * stage5_direct_manual_score : 0
     * stage5_manual_score : 0
     * stage5_purple_direct_manual_score : 0
     * stage5_score : 0
     * topic_id : "---"
     * type : 0
     * user_id : "---"
     * voicePath : "---"
     * week : 0
     * year : 0
     */
    public int audio_file_id;
    /**
     * Input and output each pair a duration with a limit; nothing here fixes the unit or checks
     * that a duration stays within its limit.
     */
    public int input_duration;
    public int input_duration_limit;
    public int is_finish;
    public int is_given_up;
    public int is_locked;
    public int output_duration;
    public int output_duration_limit;
    public int scene_group_index;
    public String scene_key;
    public int stage2_result;
    public int stage3_manual_score;
    public int stage3_score;
    public int stage4_score;
    public int stage5_direct_manual_score;
    public int stage5_manual_score;
    public int stage5_purple_direct_manual_score;
    public int stage5_score;
    public String topic_id;
    public int type;
    public String user_id;
    public String voicePath;
    public int week;
    public int year;
    /**
     * This field and the four after it are not in the key list above. nextIconIsLocked and the two
     * progress fields use camelCase, unlike the other fields.
     */
    public int nextIconIsLocked;
    public int sceneProgress;
    public int sceneGroupProgress;
    public int icon_key;
    /**
     * A String, unlike the int audio_file_id and icon_key; all three start null or 0 until
     * assigned.
     */
    public String id;
}
