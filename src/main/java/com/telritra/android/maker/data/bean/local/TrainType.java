/*
 * Holds one training type for display: an icon bitmap, its code, a name and a selected flag.
 */
package com.telritra.android.maker.data.bean.local;

import android.graphics.Bitmap;

import java.io.Serializable;

public class TrainType implements Serializable {
    /**
     * android.graphics.Bitmap is not Serializable, so Java-serializing a TrainType with a non-null
     * bitmap throws NotSerializableException.
     */
    Bitmap IconBitmap;
    String IconCode;
    String trainTypeName;
    boolean trainSelect;
    /**
     * trainSelect is not a constructor parameter, so it starts false and changes only through
     * setTrainSelect.
     */
    public TrainType(Bitmap iconBitmap, String iconCode, String trainTypeName) {
        IconCode = iconCode;
        IconBitmap = iconBitmap;
        this.trainTypeName = trainTypeName;

    }

    public Bitmap getIconBitmap() {
        return IconBitmap;
    }

    public String getIconCode() {
        return IconCode;
    }

    public String getTrainTypeName() {
        return trainTypeName;
    }

    public boolean isTrainSelect() {
        return trainSelect;
    }

    public void setIconBitmap(Bitmap iconBitmap) {
        IconBitmap = iconBitmap;
    }

    public void setIconCode(String iconCode) {
        IconCode = iconCode;
    }

    public void setTrainSelect(boolean trainSelect) {
        this.trainSelect = trainSelect;
    }

    public void setTrainTypeName(String trainTypeName) {
        this.trainTypeName = trainTypeName;
    }


}
