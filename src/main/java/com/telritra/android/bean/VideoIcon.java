/*
 * Resource that also carries a frame type and a video play mode. Both are exposed to Gson and stay
 * null until they are set.
 */
package com.telritra.android.bean;

import com.google.gson.annotations.Expose;
import com.telritra.android.enums.FrameType;
import com.telritra.android.enums.PlayVideoType;

public class VideoIcon extends Resource {

    /**
     * 边框类型
     */
    @Expose
    private FrameType frameType;

    /**
     * 视频播放方式
     */
    @Expose
    private PlayVideoType playVideoType;

    public FrameType getFrameType(){
        return frameType;
    }

    public PlayVideoType getPlayVideoType(){
        return playVideoType;
    }

    public void setFrameType(FrameType frameType) {
        this.frameType = frameType;
    }

    public void setPlayVideoType(PlayVideoType playVideoType) {
        this.playVideoType = playVideoType;
    }
}
