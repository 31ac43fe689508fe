/*
 * Holds a scene group's index and its reset count limit, set in the constructor and changed
 * through setters. It does not implement Serializable, so Java serialization of any object that
 * holds one throws NotSerializableException.
 */
package com.telritra.android.maker.data.bean.network;

public class SceneGroupList {

    private int index;

    private int reset_count_limit;

    public SceneGroupList(int index, int reset_count_limit) {
        this.index = index;
        this.reset_count_limit = reset_count_limit;
    }

    public int getIndex() {
        return index;
    }

    public int getReset_count_limit() {
        return reset_count_limit;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setReset_count_limit(int reset_count_limit) {
        this.reset_count_limit = reset_count_limit;
    }
}
