/*
 * Describes one scene group choice: its uuid, an int index, an int control type and a selection
 * status, all public fields with no methods.
 */
package com.telritra.android.maker.data.bean.local;

import com.telritra.android.maker.data.bean.network.TopicSelectedStatus;

public class SceneGroupOption {
    public String uuid;
    public int scene_group_index;
    public int control_type;
    public TopicSelectedStatus status;
}
