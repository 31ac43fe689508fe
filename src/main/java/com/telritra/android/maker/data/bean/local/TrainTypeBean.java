package com.telritra.android.maker.data.bean.local;

import java.io.Serializable;

/**
 * One training type of the raw train_type list: its icon is the asset "<resourceId>.png".
 */
public class TrainTypeBean implements Serializable {

    private String resourceId;
    private String code;
    private String name;

    public String getResourceId() {
        return resourceId;
    }

    public String getCode() {
        return code;
    }

    public String getName() {
        return name;
    }
}
