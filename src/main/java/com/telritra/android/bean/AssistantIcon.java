/*
 * Resource that describes an assistant icon. The constructor reads getId only after calling
 * resetId, so the ICON prefix is joined to the id that resetId leaves, and the file name matches
 * that id. The local flag, icon key and element type all carry @Expose so Gson includes them.
 */
package com.telritra.android.bean;

import com.google.gson.annotations.Expose;
import com.telritra.android.enums.ElementType;
import com.telritra.android.enums.EnumResType;

import java.io.Serializable;

public class AssistantIcon extends Resource implements Serializable {
    @Expose
    private boolean isLocal;
    @Expose
    private String iconKey;
    @Expose
    private ElementType elementType;  // 资源类型
    public AssistantIcon() {
        super();
        resetId();
        setFileName(EnumResType.ICON.getPreName() + getId());
        setResType(EnumResType.ICON);
    }
    public ElementType getElementType() {
        return elementType;
    }
    public String getIconKey() {
        return iconKey;
    }
    public boolean isLocal() {
        return isLocal;
    }
    public void setElementType(ElementType elementType) {
        this.elementType = elementType;
    }
    public void setIconKey(String iconKey) {
        this.iconKey = iconKey;
    }
    public void setLocal(boolean local) {
        isLocal = local;
    }
}
