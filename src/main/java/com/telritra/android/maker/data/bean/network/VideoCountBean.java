/*
 * Reports, for one scene result, whether uploaded scene video may be watched, how many videos were
 * watched and the viewer's identity type. Gson reads each value from its snake_case key. The
 * values stay ints, and no method here turns canWatchVideo into a boolean.
 */
package com.telritra.android.maker.data.bean.network;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class VideoCountBean implements Serializable {

    /**
     * 当前场景的结果id
     * */
    @SerializedName("scene_result_detail_id")
    private int sceneResultDetailId;
    /**
     * 是否可以观看上传视频
     */
    @SerializedName("can_watch_upload_scene_video")
    private int canWatchVideo;
    /**
     * 已观看视频的数量
     */
    @SerializedName("watched_count")
    private int watchedCount;
    /**
     * 用户身份类型
     */
    @SerializedName("identity_type")
    private int identityType;

    public int getSceneResultDetailId() {
        return sceneResultDetailId;
    }

    public void setSceneResultDetailId(int sceneResultDetailId) {
        this.sceneResultDetailId = sceneResultDetailId;
    }

    /**
     * Returns the raw int; it is also 0 when the key is absent from the JSON.
     */
    public int getCanWatchVideo() {
        return canWatchVideo;
    }

    public void setCanWatchVideo(int canWatchVideo) {
        this.canWatchVideo = canWatchVideo;
    }

    public int getWatchedCount() {
        return watchedCount;
    }

    public void setWatchedCount(int watchedCount) {
        this.watchedCount = watchedCount;
    }

    public int getIdentityType() {
        return identityType;
    }

    public void setIdentityType(int identityType) {
        this.identityType = identityType;
    }
}
