/*
 * Holds a named story with its theme and result groups; the status constants are 1 for finished
 * and 0 for not finished.
 */
package com.telritra.android.maker.data.bean;

import com.telritra.android.maker.data.bean.network.Theme;

import java.io.Serializable;
import java.util.List;

public class SpeckStory implements Serializable {
    //完成
    public static final int STATUS_FINISHED = 1;
    //未完成
    public static final int STATUS_NOT_FINISHED = 0;
    public List<SpeckStoryResultGroup> groups;
    public String name;
    public Theme theme;
}
