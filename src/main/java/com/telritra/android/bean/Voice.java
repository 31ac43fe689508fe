/*
 * Audio resource: the constructor assigns a fresh id first, then names the file from the voice
 * prefix plus that id.
 */
package com.telritra.android.bean;

import com.telritra.android.enums.EnumResType;

public class Voice extends Resource {

    /**
     * 实例化时，默认实例化音频
     */
    public Voice(){
        resetId();
        setFileName(EnumResType.VOICE.getPreName() + getId());
        setResType(EnumResType.VOICE);
    }

}
