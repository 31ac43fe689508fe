/*
 * Gson mapping of a scene group's stored stories: the group index plus the StoryRecord list for
 * that group.
 */
package com.telritra.android.maker.data.bean.network;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class QueryStoryBean implements Serializable{
    @SerializedName("scene_group_index")
    public int sceneGroupIndex;
    @SerializedName("scene_group_data")
    public ArrayList<StoryRecord> sceneGroupData;
}
