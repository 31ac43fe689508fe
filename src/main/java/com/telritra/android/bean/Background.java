/*
 * Background resource; its constructor resets the id and names the file with the BACKGROUND prefix
 * plus that id.
 */
package com.telritra.android.bean;

import com.telritra.android.enums.EnumResType;

public class Background extends Resource {
    public Background() {
        super();
        resetId();
        setFileName(EnumResType.BACKGROUND.getPreName() + getId());
        setResType(EnumResType.BACKGROUND);
    }
}
