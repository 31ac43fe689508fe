/*
 * Serializable holder for a topic's list of SceneResultsGroup entries.
 */
package com.telritra.android.maker.data.bean.theme;

import com.telritra.android.maker.data.bean.SceneResultsGroup;

import java.io.Serializable;
import java.util.List;

public class TopicResult implements Serializable {

    /**
     * A public field that starts as null and is never initialised inside this class.
     */
    public List<SceneResultsGroup> sceneResultsGroups;
}
