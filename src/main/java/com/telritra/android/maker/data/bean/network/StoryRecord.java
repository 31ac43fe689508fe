/*
 * Gson mapping of one scene's stored story: its ids, topic, group index, scene key, score,
 * uploaded flag and recorded items.
 */
package com.telritra.android.maker.data.bean.network;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class StoryRecord implements Serializable {
    /**
     * Not annotated, so Gson reads the key id directly. It is a String here, while
     * StoryRecordItem.id is an int.
     */
    public String id;
    @SerializedName("topic_id")
    public int topicId;
    @SerializedName("scene_group_index")
    public int sceneGroupIndex;
    @SerializedName("scene_key")
    public String sceneKey;
    @SerializedName("score")
    public int score;
    /**
     * The is_uploaded flag is stored, as an int, in the field named statistics.
     */
    @SerializedName("is_uploaded")
    public int statistics;
    @SerializedName("story_record")
    public ArrayList<StoryRecordItem> storyRecord;
}
