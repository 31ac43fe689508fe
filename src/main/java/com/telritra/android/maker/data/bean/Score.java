/*
 * Holds a user's score record for one scene: per-stage scores, user and teacher audio references,
 * timing limits and flags, and a list of per-icon Detail records read from the t5_details key.
 * Score and its nested Detail keep every field public, so the getters and setters add no checks
 * and code may bypass them. Stage scores start at -1 rather than 0, and isLocked() is the only
 * method that interprets a field. Both classes have implicit no-arg constructors, so Gson runs the
 * field initializers, and keys missing from the JSON keep these defaults.
 */
package com.telritra.android.maker.data.bean;

import com.google.gson.annotations.SerializedName;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.Story;
import com.telritra.android.maker.data.bean.network.AttachFilesForT5;

import java.io.Serializable;
import java.util.List;

public class Score implements Serializable {
    public String id;
    public String name;
    public int type;

    public int topic_id;

    public String scene_key;

    /**
     * Stage 2 keeps a String result, while stages 3, 4 and 5 keep int scores.
     */
    public String stage2_result;

    //老师音频文件id
    public String teacher_audio_file_id;
    //老师语音文件路径
    public String teacher_audio_file_path;

    //用户语音文件id
    public String audio_file_id;
    //用户语音文件地址
    public String audio_file_path;
    /**
     * Each stage score starts at -1 and stays -1 when the JSON omits the key or nothing assigns
     * it, so a 0 here was set explicitly. Summing scores without excluding -1 lowers a total: 80
     * plus -1 gives 79.
     */
    public int stage3_score = -1;
    public int stage3_manual_score = -1;
    public int stage5_score = -1;
    public int stage5_manual_score = -1;
    public int stage5_direct_manual_score = -1;
    public int stage5_purple_direct_manual_score = -1;

    /**
     * Accessors exist only for the stage 3 and stage 5 score and manual score. stage4_score and
     * the two stage 5 direct scores are reached through the public fields.
     */
    public int stage4_score = -1;

    //是否上传 t3 和 t5
    public int is_uploaded_t3 = 0;
    public int is_uploaded_t5 = 0;

    //输入限制时长(单位：s)
    public int input_duration_limit = 0;
    //输入时长(单位：s)
    public int input_duration = 0;
    //输出限制时长(单位：s)
    public int output_duration_limit = 0;
    //输出时长(单位：s)
    public int output_duration = 0;

    //是否解锁
    //1是锁定，0是解锁
    public int is_locked;

    //是否过关
    //0为没有过关，1为过关
    public int is_finish;

    /**
     * An int flag like is_finish; no method here interprets it, whereas is_locked has isLocked().
     */
    public int is_given_up;


    /**
     * Both timestamps stay raw Strings with no parsing here, so their format is whatever the JSON
     * sends.
     */
    public String modified;

    public String created;

    /**
     * Gson fills this list from the t5_details key instead of a key named details, and it is null
     * when that key is absent.
     */
    @SerializedName("t5_details")
    public List<Detail> details;

    /**
     * True only when is_locked is exactly 1. A value of 0 gives false, and so does any other value
     * such as -1 or 2, so an unexpected value reads as unlocked.
     */
    public boolean isLocked() {
        return is_locked == 1;
    }

    public int getStage3_manual_score() {
        return stage3_manual_score;
    }

    public int getStage3_score() {
        return stage3_score;
    }

    public int getStage5_manual_score() {
        return stage5_manual_score;
    }

    public int getStage5_score() {
        return stage5_score;
    }

    public void setStage3_manual_score(int stage3_manual_score) {
        this.stage3_manual_score = stage3_manual_score;
    }

    public void setStage3_score(int stage3_score) {
        this.stage3_score = stage3_score;
    }

    public void setStage5_manual_score(int stage5_manual_score) {
        this.stage5_manual_score = stage5_manual_score;
    }

    public void setStage5_score(int stage5_score) {
        this.stage5_score = stage5_score;
    }

    public static class Detail implements Serializable {
        public int scene_group_index;
        /**
         * iconGroup, story and cover have setters and no counterpart in SceneResultDetail, so they
         * can be attached after parsing.
         */
        public IconGroup iconGroup;

        public int scene_result_id;
        public String scene_key;
        public String icon_key;
        public int icon_index;
        public int is_locked;
        public String audio_file_id;
        public String audio_file_path;
        public Story story;
        public String cover;
        public int topic_id;
        public int scene_group_progress;
        public int scene_progress;
        public int user_id;
        public int score;
        public int manual_score;
        public int direct_manual_score;

        //透镜等级
        public int next_icon_is_locked;

        public int asr_score_type;
        public int score_multiple;

        /**
         * The only boxed field, so it is null until set. getId() can then return null, and
         * unboxing that into an int throws NullPointerException, while setId(int) always stores a
         * non-null value.
         */
        public Integer id;
        public int is_input_timeout;
        public int is_output_timeout;
        public int is_given_up;
        public int is_finish;
        public int input_duration;
        public int output_duration;
        public List<String> clicked_icon_list;

        public int is_uploaded;
        //历史评分结果，非必传
        public int week;
        public int year;
        public String created;
        public String modified;
        public int modifier_id;
        public String modifier_name;

        //非必传
        @SerializedName("attach_file_list")
        public List<AttachFilesForT5> attachFilesForT5List;
        /**
         * Starts at -1 while the other Detail scores start at 0, so only this score separates an
         * unset value from zero. It has no accessor.
         */
        public int purple_direct_manual_score = -1;
        /**
         * These six ints have no accessors in Detail and are read and written as public fields.
         * Their names equal the JSON keys that SceneResultDetail maps through annotations.
         */
        public int upload_scene_video_watched_from_student;
        public int can_watch_upload_scene_video_from_student;
        public int upload_scene_video_watched_from_teacher;
        public int can_watch_upload_scene_video_from_teacher;
        public int upload_scene_video_watched_from_parent;
        public int can_watch_upload_scene_video_from_parent;

        /**
         * Accessors cover only part of the fields and do plain reads and writes. A value set
         * through a public field and one set through a setter are the same state.
         */
        public List<String> getClicked_icon_list() {
            return clicked_icon_list;
        }

        public int getInput_duration() {
            return input_duration;
        }

        public String getAudio_file_id() {
            return audio_file_id;
        }

        public String getAudio_file_path() {
            return audio_file_path;
        }

        public int getScene_result_id() {
            return scene_result_id;
        }

        public int getDirect_manual_score() {
            return direct_manual_score;
        }

        public int getAsr_score_type() {
            return asr_score_type;
        }

        public int getIs_given_up() {
            return is_given_up;
        }

        public int getIs_finish() {
            return is_finish;
        }

        public int getOutput_duration() {
            return output_duration;
        }

        public void setScene_result_id(int scene_result_id) {
            this.scene_result_id = scene_result_id;
        }

        public int getScene_group_index() {
            return scene_group_index;
        }

        public int getScore_multiple() {
            return score_multiple;
        }

        public String getScene_key() {
            return scene_key;
        }

        public String getIcon_key() {
            return icon_key;
        }

        public int getIs_locked() {
            return is_locked;
        }

        public int getScore() {
            return score;
        }

        public int getIcon_index() {
            return icon_index;
        }

        public int getManual_score() {
            return manual_score;
        }

        public int getNext_icon_is_locked() {
            return next_icon_is_locked;
        }

        public IconGroup getIconGroup() {
            return iconGroup;
        }

        public void setIconGroup(IconGroup iconGroup) {
            this.iconGroup = iconGroup;
        }

        public Story getStory() {
            return story;
        }

        public void setDirect_manual_score(int direct_manual_score) {
            this.direct_manual_score = direct_manual_score;
        }

        public String getCover() {
            return cover;
        }

        public void setCover(String cover) {
            this.cover = cover;
        }

        public int getIs_input_timeout() {
            return is_input_timeout;
        }

        public int getIs_output_timeout() {
            return is_output_timeout;
        }

        public int getScene_group_progress() {
            return scene_group_progress;
        }

        public int getScene_progress() {
            return scene_progress;
        }

        public int getTopic_id() {
            return topic_id;
        }

        public int getIs_uploaded() {
            return is_uploaded;
        }

        public void setScene_group_progress(int scene_group_progress) {
            this.scene_group_progress = scene_group_progress;
        }

        public void setScene_progress(int scene_progress) {
            this.scene_progress = scene_progress;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setIs_given_up(int is_given_up) {
            this.is_given_up = is_given_up;
        }

        public void setIs_finish(int is_finish) {
            this.is_finish = is_finish;
        }

        public void setOutput_duration(int output_duration) {
            this.output_duration = output_duration;
        }


        public void setIs_locked(int is_locked) {
            this.is_locked = is_locked;
        }

        public Integer getId() {
            return id;
        }

        public void setManual_score(int manual_score) {
            this.manual_score = manual_score;
        }

        public void setNext_icon_is_locked(int next_icon_is_locked) {
            this.next_icon_is_locked = next_icon_is_locked;
        }

        public void setTopic_id(int topic_id) {
            this.topic_id = topic_id;
        }

        public void setIs_uploaded(int is_uploaded) {
            this.is_uploaded = is_uploaded;
        }

        public void setIs_input_timeout(int is_input_timeout) {
            this.is_input_timeout = is_input_timeout;
        }

        public void setIs_output_timeout(int is_output_timeout) {
            this.is_output_timeout = is_output_timeout;
        }

        public void setInput_duration(int input_duration) {
            this.input_duration = input_duration;
        }

        public void setClicked_icon_list(List<String> clicked_icon_list) {
            this.clicked_icon_list = clicked_icon_list;
        }

        public void setScene_group_index(int scene_group_index) {
            this.scene_group_index = scene_group_index;
        }

        public void setIcon_key(String icon_key) {
            this.icon_key = icon_key;
        }

        public void setIcon_index(int icon_index) {
            this.icon_index = icon_index;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setScore_multiple(int score_multiple) {
            this.score_multiple = score_multiple;
        }

        public void setStory(Story story) {
            this.story = story;
        }

        public int getWeek() {
            return week;
        }

        public void setWeek(int week) {
            this.week = week;
        }

        public int getYear() {
            return year;
        }

        public void setYear(int year) {
            this.year = year;
        }

        public void setScene_key(String scene_key) {
            this.scene_key = scene_key;
        }

        public String getModified() {
            return modified;
        }

        public void setModified(String modified) {
            this.modified = modified;
        }


        public void setCreated(String created) {
            this.created = created;
        }

        public void setModifier_id(int modifier_id) {
            this.modifier_id = modifier_id;
        }

        public String getCreated() {
            return created;
        }

        public int getUser_id() {
            return user_id;
        }

        public void setAudio_file_id(String audio_file_id) {
            this.audio_file_id = audio_file_id;
        }

        public void setAudio_file_path(String audio_file_path) {
            this.audio_file_path = audio_file_path;
        }

        public void setAsr_score_type(int asr_score_type) {
            this.asr_score_type = asr_score_type;
        }

        public int getModifier_id() {
            return modifier_id;
        }

        public String getModifier_name() {
            return modifier_name;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setModifier_name(String modifier_name) {
            this.modifier_name = modifier_name;
        }
    }
}
