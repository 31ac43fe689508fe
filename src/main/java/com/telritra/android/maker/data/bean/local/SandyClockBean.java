/*
 * Holds a three-level position, list item then group then story, as three int indexes with getters
 * and setters.
 */
package com.telritra.android.maker.data.bean.local;

public class SandyClockBean {

    /*
     1.groupListItemIndex  2.groupDataIndex  3.storyDataIndex
     */
    int groupListItemIndex;
    /**
     * These fields have package access, so classes in this package can read and write them without
     * going through the accessors.
     */
    int groupDataIndex;
    int storyDataIndex;


    public int getGroupDataIndex() {
        return groupDataIndex;
    }

    public int getGroupListItemIndex() {
        return groupListItemIndex;
    }

    public int getStoryDataIndex() {
        return storyDataIndex;
    }

    public void setGroupDataIndex(int groupDataIndex) {
        this.groupDataIndex = groupDataIndex;
    }

    public void setGroupListItemIndex(int groupListItemIndex) {
        this.groupListItemIndex = groupListItemIndex;
    }

    public void setStoryDataIndex(int storyDataIndex) {
        this.storyDataIndex = storyDataIndex;
    }

    /**
     * The arguments are three adjacent ints in the order listed above, so swapping two still
     * compiles and silently points at another item.
     */
    public SandyClockBean(int groupListItemIndex, int groupDataIndex, int storyDataIndex) {
        this.groupListItemIndex = groupListItemIndex;
        this.groupDataIndex = groupDataIndex;
        this.storyDataIndex = storyDataIndex;
    }


}
