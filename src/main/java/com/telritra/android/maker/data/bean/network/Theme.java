/*
 * Holds one theme as Gson reads it from JSON, using the @SerializedName keys, with its price, star
 * cost, like, lock, language and resource-file details. Most flags arrive as ints, and the is...
 * methods turn them into booleans by testing for exactly 1. So 0, 2 or a missing key (left at 0)
 * all read as false. The created time is kept as text and converted to and from Date in a single
 * pattern. Languages are copied into a list the theme owns and are parsed into Language values on
 * demand. cloneInstance makes a shallow copy.
 */
package com.telritra.android.maker.data.bean.network;

import com.google.gson.annotations.SerializedName;
import com.telritra.android.bean.Language;
import com.telritra.android.util.DateUtils;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class Theme implements Serializable, Cloneable {

    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String title;
    @SerializedName("cover_file_id")
    public String coverFid;
    @SerializedName("cover_file_path")
    public String cover;
    @SerializedName("type")
    public int type;
    @SerializedName("maker")
    public String author;
    @SerializedName("scene_count")
    public int count;
    @SerializedName("scene_complete_count")
    public int completedCount;
    @SerializedName("price_type")
    public int priceType;
    @SerializedName("is_free")
    @Deprecated
    public int isFree;
    @SerializedName("difficulty")
    public String difficulty;
    @SerializedName("is_bought")
    public int isBuy;
    @SerializedName("parent_like_status")
    public int isParentLove;
    @SerializedName("student_like_status")
    public int isStudentLove;
    @SerializedName("teacher_like_status")
    public int isTeacherLove;
    @SerializedName("is_finish")
    public int isFinish;
    @SerializedName("scene_is_locked")
    public int sceneLocked;
    @SerializedName("res_file_size")
    public long resFileSize;
    @SerializedName("res_version")
    public int resVersion;
    @SerializedName("res_file_path")
    public String resFilePath;
    @SerializedName("coin_type")
    public int coinType;
    /**
     * Filled from coin_price_group_id, so it holds the price group id from that key rather than an
     * amount.
     */
    @SerializedName("coin_price_group_id")
    public int coinPrice;

    @SerializedName("pavilion_id")
    public int pavilionId;
    @SerializedName("pavilion_type")
    public int pavilionType;
    @SerializedName("cash_type")
    public int payTypeId;

    @SerializedName("thumbnail_file_id")
    public String thumbFid;

    @SerializedName("thumbnail_file_path")
    public String thumb;

    /**
     * Four star costs, one per colour, each read from a separate *_amount key and exposed through
     * matching getters and setters.
     */
    @SerializedName("asr_score_amount")
    public int starPriceBlue;
    @SerializedName("asr_manual_score_amount")
    public int starPriceYellow;
    @SerializedName("direct_manual_score_amount")
    public int starPriceRed;
    @SerializedName("purple_direct_manual_score_amount")
    public int starPriceViolet;

    /**
     * 资源文件Id
     */
    @SerializedName("res_file_id")
    private String resFileId;
    /**
     * 培养方向
     */
    @SerializedName("training_type_list")
    public List<String> trainTypeList;
    /**
     * 难度级别，有min,max两个值
     */
    @SerializedName("min_difficulty")
    public int difficultyMin;
    @SerializedName("max_difficulty")
    public int difficultyMax;
    /**
     * 是否可见，1为可见
     */
    @SerializedName("is_visible")
    private int visible;
    /**
     * 发布状态
     */
    @SerializedName("status")
    public int status;
    /**
     * 主题是否上锁，1为已上锁
     */
    @SerializedName("is_locked")
    private int locked;
    /**
     * 内置语言
     */
    @SerializedName("language_list")
    private List<String> languages;
    /**
     * 关怀类型id
     */
    @SerializedName("heard_shape_type")
    public int caringTypeId;
    @SerializedName("topic_code")
    public String topicCode;
    @SerializedName("reset_count_limit")
    public int maxResetTimes;
    /**
     * 附加服务类型
     */
    @SerializedName("additional_service_id")
    public int additionalType;
    @SerializedName("attach_files")
    public List<AttachFiles> attachFilesList;
    /**
     * 资源格式版本
     */
    @SerializedName("res_format_version")
    public String resFormatVersion;

    /**
     * Both times are kept as server text; getCreateTime converts on read, while getModifyTime
     * returns the string unchanged.
     */
    @SerializedName("created")
    private String createTime;
    @SerializedName("modified")
    private String modifyTime;
    @SerializedName("modifier_name")
    public String modifierName;

    /**
     * 是否草稿
     */
    @SerializedName("is_draft")
    public int isDraft;
    /**
     * Kept as a string, unlike the int flags; hasNarrate tests it for the text 1.
     */
    @SerializedName("has_story")
    private String hasNarrate;

    public static int PRICE_TYPE_NORMAL = 1;
    public static int PRICE_TYPE_VIP = 2;
    public static int PRICE_TYPE_FREE = 3;
    public static int PRICE_TYPE_VIP_FREE = 4;


    /**
     * Object.clone copies each field shallowly, so the copy shares attachFilesList, trainTypeList
     * and the languages list with this theme. Calling setLanguages on either one clears and
     * refills the list both of them hold.
     */
    public Theme cloneInstance() {
        try {
            return (Theme) super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
        }

        return null;
    }

    public List<AttachFiles> getAttachFilesList() {
        return attachFilesList;
    }

    public void setAttachFilesList(List<AttachFiles> attachFilesList) {
        this.attachFilesList = attachFilesList;
    }

    public int getVisible() {
        return visible;
    }

    public void setVisible(int visible) {
        this.visible = visible;
    }

    /**
     * True only when visible is exactly 1; a missing is_visible key leaves 0, which reads as not
     * visible.
     */
    public boolean isVisible() {
        return 1 == visible;
    }

    public String getResFormatVersion() {
        return resFormatVersion;
    }


    /**
     * Parses the stored text with the same pattern that setCreateTime writes, so a date set there
     * reads back only to the second. What a null or badly formed value gives is up to DateUtils.
     */
    public Date getCreateTime() {
        return DateUtils.parseDate(createTime, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Stores the date as text in the pattern getCreateTime parses, e.g. "2020-01-02 03:04:05";
     * a NullPointerException follows if createTime is null.
     */
    public void setCreateTime(Date createTime) {
        this.createTime = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(createTime);
    }

    public String getModifyTime() {
        return modifyTime;
    }

    /**
     * Writes milliseconds text while getModifyTime hands back the raw string.
     */
    public void setModifyTime(Date modifyTime) {
        this.modifyTime = modifyTime.getTime() + "";
    }

    public void setIsBuy(int isBuy) {
        this.isBuy = isBuy;
    }

    public int getCaringTypeId() {
        return caringTypeId;
    }

    public void setCaringTypeId(int caringTypeId) {
        this.caringTypeId = caringTypeId;
    }

    public int getDifficultyMin() {
        return difficultyMin;
    }

    public int getDifficultyMax() {
        return difficultyMax;
    }

    public void setDifficultyMin(int difficultyMin) {
        this.difficultyMin = difficultyMin;
    }

    public void setDifficultyMax(int difficultyMax) {
        this.difficultyMax = difficultyMax;
    }

    public int getAdditionalType() {
        return additionalType;
    }

    public void setAdditionalType(int additionalType) {
        this.additionalType = additionalType;
    }

    public void setIsParentLove(int isParentLove) {
        this.isParentLove = isParentLove;
    }

    public void setIsStudentLove(int isStudentLove) {
        this.isStudentLove = isStudentLove;
    }

    /**
     * The three like checks read the *_like_status ints and, like the other is... methods, accept
     * only 1.
     */
    public boolean isParentLove() {
        return isParentLove == 1;
    }

    public boolean isTeacherLove() {
        return isTeacherLove == 1;

    }

    public boolean isStudentLove() {
        return isStudentLove == 1;
    }

    /**
     * Reads is_bought as 1 or not; setIsBuy stores the raw int, so pass 1 to make this return
     * true.
     */
    public boolean isBuy() {
        return isBuy == 1;
    }

    /**
     * Tests scene_is_locked, which is separate from the theme-wide is_locked that isLocked reads.
     */
    public boolean isSceneLocked() {
        return 1 == sceneLocked;
    }

    public boolean isFinish() {
        return isFinish == 1;
    }

    public void setIsFinish(int isFinish) {
        this.isFinish = isFinish;
    }

    public String getResFileId() {
        return resFileId;
    }

    public void setResFileId(String resFileId) {
        this.resFileId = resFileId;
    }

    public void setResFilePath(String resFilePath) {
        this.resFilePath = resFilePath;
    }

    public void setPavilionId(int pavilionId) {
        this.pavilionId = pavilionId;
    }

    public int getPavilionId() {
        return pavilionId;
    }

    public void setPayTypeId(int payTypeId) {
        this.payTypeId = payTypeId;
    }

    public int getPayTypeId() {
        return payTypeId;
    }

    public int getStarPriceBlue() {
        return starPriceBlue;
    }

    public void setStarPriceBlue(int starPriceBlue) {
        this.starPriceBlue = starPriceBlue;
    }

    public int getStarPriceYellow() {
        return starPriceYellow;
    }

    public void setStarPriceYellow(int starPriceYellow) {
        this.starPriceYellow = starPriceYellow;
    }

    public int getStarPriceRed() {
        return starPriceRed;
    }

    public void setStarPriceRed(int starPriceRed) {
        this.starPriceRed = starPriceRed;
    }

    public int getStarPriceViolet(){
        return starPriceViolet;
    }

    public void setStarPriceViolet(int starPriceViolet){
        this.starPriceViolet = starPriceViolet;
    }

    public String getResFilePath() {
        return resFilePath;
    }

    public String getTopicCode() {
        return topicCode;
    }

    public void setTopicCode(String topicCode) {
        this.topicCode = topicCode;
    }

    public int getLocked() {
        return locked;
    }

    public void setLocked(int locked) {
        this.locked = locked;
    }

    public String getHasNarrate() {
        return hasNarrate;
    }

    public void setHasNarrate(String hasNarrate) {
        this.hasNarrate = hasNarrate;
    }

    /**
     * True only for the exact text 1; null, 0, or text such as true all give false.
     */
    public boolean hasNarrate() {
        return hasNarrate != null && hasNarrate.equals(String.valueOf(1));
    }

    /**
     * Copies the given items into a list this theme owns, reusing that list when it exists so a
     * caller holding getLanguages sees the current items. Null input leaves an empty list, not
     * null.
     */
    public void setLanguages(List<String> languages) {
        if (this.languages == null) {
            this.languages = new ArrayList<>();
        } else {
            this.languages.clear();
        }
        if (languages != null) {
            this.languages.addAll(languages);
        }
    }

    /**
     * Returns the owned list itself, so edits through it change the theme. It is null until
     * setLanguages runs or Gson fills language_list.
     */
    public List<String> getLanguages() {
        return languages;
    }

    /**
     * Builds a new list on each call by passing every stored code to Language.parse. A code that
     * makes parse throw is dropped, so two codes with one unknown give a one-item list. A null
     * languages list gives an empty list.
     */
    public List<Language> getLanguageTypes() {
        List<Language> languageTypes = new ArrayList<>();
        if (languages != null) {
            for (String language : languages) {
                try {
                    languageTypes.add(Language.parse(language));
                } catch (Exception e) {
                }
            }
        }
        return languageTypes;
    }

    public List<String> getTrainTypeList() {
        return trainTypeList;
    }

    public void setTrainTypeList(List<String> trainTypeList) {
        this.trainTypeList = trainTypeList;
    }

    /**
     * True only when is_locked is 1; see isSceneLocked for the per-scene flag.
     */
    public boolean isLocked() {
        return 1 == locked;
    }
}
