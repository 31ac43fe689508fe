/*
 * Creates an ICON-type resource with a new random id and adds an ElementType tag to what Resource
 * stores.
 */
package com.telritra.android.bean;

import com.google.gson.annotations.Expose;
import com.telritra.android.enums.ElementType;
import com.telritra.android.enums.EnumResType;

/**
 * 替换图片
 *
 */

public class ReplacementImage extends Resource {
    @Expose
    private ElementType elementType;
    public ReplacementImage() {
        // Must run before the file name is built, or getId() would append "null" to the prefix.
        resetId();
        EnumResType type = EnumResType.ICON;
        setFileName(type.getPreName() + getId());
        setResType(type);
    }

    public ElementType getElementType() {
        return elementType;
    }

    public void setElementType(ElementType elementType) {
        this.elementType = elementType;
    }
}
