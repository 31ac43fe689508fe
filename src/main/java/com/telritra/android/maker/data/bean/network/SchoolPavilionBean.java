/*
 * Gson mapping of one pavilion of a school: its id, name, type, school id, open flag, closed
 * prompt and sort order, plus two nested lists of topic types and resource files. The FILE_TYPE_
 * constants name the codes that appear in TopicPavilionFileBean.type. Both nested classes are
 * non-static inner classes, so each instance is tied to an outer SchoolPavilionBean, and
 * Java-serializing one also writes that pavilion. isGlobalIconsT1ToT3s and getTask compute their
 * results in code rather than reading a field.
 */
package com.telritra.android.maker.data.bean.network;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SchoolPavilionBean implements Serializable {
    /**
     * These codes are static but not final, so they can be reassigned at run time. They follow the
     * numbering documented on TopicPavilionFileBean.type, for example 6 for background music and 7
     * for background picture.
     */
    public static int FILE_TYPE_AUDIO = 1;
    public static int FILE_TYPE_MATERIAL = 2;
    public static int FILE_TYPE_CLICK = 3;
    public static int FILE_TYPE_CLOSE_AUDIO = 4;
    public static int FILE_TYPE_CLOSE_MATERIAL = 5;
    public static int FILE_TYPE_THEME_BACKGROUND_MUSIC = 6;
    public static int FILE_TYPE_THEME_BACKGROUND_PICTURE = 7;

    /**
     * 学院ID
     */
    @SerializedName("pavilion_id")
    private int pavilionId;
    /**
     * 学院名称
     */
    @SerializedName("pavilion_name")
    private String pavilionName;
    /**
     * 学院类型
     */
    @SerializedName("pavilion_type")
    private int pavilionType;
    /**
     * 学校Id
     */
    @SerializedName("school_id")
    private int schoolId;

    /**
     * 是否开放题目
     * 0:未开放
     * 1:开放
     */
    @SerializedName("is_open")
    private int isOpen;

    @SerializedName("closed_prompt")
    private String closedPrompt;

    /**
     * 排序号，升序
     */
    @SerializedName("sort")
    private int sort;

    /**
     * Null when the JSON has no topic_type_list. getTopicTypeBeanList returns this same list, not
     * a copy.
     */
    @SerializedName("topic_type_list")
    private List<TopicTypeBean> topicTypeBeanList;

    @SerializedName("topic_pavilion_file_list")
    private List<TopicPavilionFileBean> topicPavilionFileBeanList;

    /**
     * Has no SerializedName, so Gson fills it only from a JSON key spelled exactly
     * globalIconsT1ToT3s.
     */
    private boolean globalIconsT1ToT3s;

    /**
     * Returns true on every call, for any pavilion.
     */
    public boolean isGlobalIconsT1ToT3s() {
        return true;
    }

    public void setGlobalIconsT1ToT3s(boolean globalIconsT1ToT3s) {
        this.globalIconsT1ToT3s = globalIconsT1ToT3s;
    }

    public String getClosedPrompt() {
        return closedPrompt;
    }

    /**
     * Kept as the raw int. HomeTheme.isOpen treats only 1 as open.
     */
    public int getIsOpen() {
        return isOpen;
    }

    public int getPavilionId() {
        return pavilionId;
    }

    public String getPavilionName() {
        return pavilionName;
    }

    public int getPavilionType() {
        return pavilionType;
    }

    public int getSchoolId() {
        return schoolId;
    }

    public int getSort() {
        return sort;
    }

    public List<TopicPavilionFileBean> getTopicPavilionFileBeanList() {
        return topicPavilionFileBeanList;
    }

    public List<TopicTypeBean> getTopicTypeBeanList() {
        return topicTypeBeanList;
    }

    public void setClosedPrompt(String closedPrompt) {
        this.closedPrompt = closedPrompt;
    }

    public void setIsOpen(int isOpen) {
        this.isOpen = isOpen;
    }

    public void setPavilionId(int pavilionId) {
        this.pavilionId = pavilionId;
    }

    public void setPavilionName(String pavilionName) {
        this.pavilionName = pavilionName;
    }

    public void setPavilionType(int pavilionType) {
        this.pavilionType = pavilionType;
    }

    public void setSchoolId(int schoolId) {
        this.schoolId = schoolId;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public void setTopicPavilionFileBeanList(List<TopicPavilionFileBean> topicPavilionFileBeanList) {
        this.topicPavilionFileBeanList = topicPavilionFileBeanList;
    }

    public void setTopicTypeBeanList(List<TopicTypeBean> topicTypeBeanList) {
        this.topicTypeBeanList = topicTypeBeanList;
    }

    /**
     * This is a non-static inner class, so each instance holds a reference to an outer
     * SchoolPavilionBean. It is Serializable, so serializing it also serializes its enclosing
     * SchoolPavilionBean.
     */
    public class TopicPavilionFileBean implements Serializable {
        /**
         * 文件ID
         */
        @SerializedName("file_id")
        private int fileId;
        /**
         * 资源文件路径
         */
        @SerializedName("file_path")
        private String filePath;
        /**
         * 学院Id
         */
        @SerializedName("pavilion_id")
        private int pavilionId;

        /**
         * 文件类型：1：题目音频   2：题目视频</br>
         * 3: 题目图片(文本类题目) 4: 隐藏音频 </br>
         * 5: 隐藏图片  6:背景音乐 7:背景图片
         */
        @SerializedName("type")
        private int type;

        /**
         * 排序号，升序
         */
        @SerializedName("sort")
        private int sort;

        /**
         * fileId is an int here, while AttachFiles and MFile keep their file ids as strings.
         */
        public int getFileId() {
            return fileId;
        }

        public String getFilePath() {
            return filePath;
        }

        public int getPavilionId() {
            return pavilionId;
        }

        public int getSort() {
            return sort;
        }

        /**
         * Holds one of the codes 1 to 7 listed on the field, matching the FILE_TYPE_ constants of
         * the outer class.
         */
        public int getType() {
            return type;
        }

        public void setFileId(int fileId) {
            this.fileId = fileId;
        }

        public void setFilePath(String filePath) {
            this.filePath = filePath;
        }

        public void setPavilionId(int pavilionId) {
            this.pavilionId = pavilionId;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setType(int type) {
            this.type = type;
        }
    }

    /**
     * Also an inner class, so an instance carries its outer pavilion when Java-serialized, as
     * happens when ToSceneListBean holds one.
     */
    public class TopicTypeBean implements Serializable {

        @SerializedName("id")
        private int id;
        @SerializedName("name")
        private String name;
        @SerializedName("pavilion_id")
        private int pavilionId;
        @SerializedName("sort")
        private int sort;
        @SerializedName("type")
        private int type;

        /**
         * Not annotated, so Gson fills it only from a key named globalIconsT1ToT3s. Otherwise it
         * stays false until the setter runs.
         */
        private boolean globalIconsT1ToT3s;

        public boolean isGlobalIconsT1ToT3s() {
            return globalIconsT1ToT3s;
        }

        public void setGlobalIconsT1ToT3s(boolean globalIconsT1ToT3s) {
            this.globalIconsT1ToT3s = globalIconsT1ToT3s;
        }

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public int getPavilionId() {
            return pavilionId;
        }

        public int getSort() {
            return sort;
        }

        public int getType() {
            return type;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setPavilionId(int pavilionId) {
            this.pavilionId = pavilionId;
        }

        public void setSort(int sort) {
            this.sort = sort;
        }

        public void setType(int type) {
            this.type = type;
        }

        /**
         * Returns the name, so any display that shows objects through toString shows the topic
         * type name. It returns null while the name is unset.
         */
        @Override
        public String toString() {
            return name;
        }
    }

    /**
     * Not annotated, so Gson fills it only from a JSON key named tasks.
     */
    private List<Integer> tasks;
    public void setTask(List<Integer> tasks) {
        this.tasks = tasks;
    }
    /**
     * Builds a new two-element list on each call, 5 then 6, so changes a caller makes to the
     * returned list never reach the next call.
     */
    public List<Integer> getTask(){
        List<Integer> list = new ArrayList<>();
        list.add(5);
        list.add(6);
        return list;
    }
}
