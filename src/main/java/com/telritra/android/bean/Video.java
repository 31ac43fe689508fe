/*
 * Video resource: the constructor assigns a fresh id first, then names the file from the video
 * prefix plus that id.
 */
package com.telritra.android.bean;

import com.telritra.android.enums.EnumResType;

public class Video extends Resource {

    /**
     * 实例化时，默认实例化视频
     */
    public Video(){
        resetId();
        setFileName(EnumResType.VIDEO.getPreName() + getId());
        setResType(EnumResType.VIDEO);
    }

}
