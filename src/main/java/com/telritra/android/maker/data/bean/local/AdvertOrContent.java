/*
 * Holds a fixed list of two labelled type entries, each a name paired with an int id. The
 * constructor builds the list once, and the getter hands it out.
 */
package com.telritra.android.maker.data.bean.local;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AdvertOrContent implements Serializable {

    /**
     * Starts empty; the constructor fills it before any caller can reach it.
     */
    private List<TypeInfo> typeInfos = new ArrayList<>();

    /**
     * As a non-static inner class, each TypeInfo keeps a hidden reference to the AdvertOrContent
     * that created it, so serializing a TypeInfo writes that outer object too.
     */
    public class TypeInfo implements Serializable {

        private String typeName;
        private int typeId;

        public TypeInfo(String typeName, int typeId) {
            this.typeName = typeName;
            this.typeId = typeId;
        }

        public int getTypeId() {
            return typeId;
        }

        public String getTypeName() {
            return typeName;
        }
    }

    /**
     * Adds "内容" with id 5 first, then "广告" with id 4, so index 0 holds id 5 and index 1 holds id
     * 4.
     */
    public AdvertOrContent() {
        typeInfos.add(new TypeInfo("内容", 5));
        typeInfos.add(new TypeInfo("广告", 4));
    }

    /**
     * Returns the field itself, not a copy, so a caller that adds or removes entries changes this
     * object.
     */
    public List<TypeInfo> getTypeInfos() {
        return typeInfos;
    }
}
