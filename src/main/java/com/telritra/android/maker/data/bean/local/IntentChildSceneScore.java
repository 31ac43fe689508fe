/*
 * Bundles the values passed when moving to a child scene screen for a new or added lesson. It
 * holds a scene result of stories, a lock flag for the next icon, two progress values and three
 * position indexes. It extends Model and adds only public fields and two constructors.
 */
package com.telritra.android.maker.data.bean.local;

import com.telritra.android.bean.Story;
import com.telritra.android.maker.data.bean.Model;
import com.telritra.android.maker.data.bean.SceneResult;

// 新课或加课 儿童场景  界面跳转携带的参数
public class IntentChildSceneScore extends Model {
    public boolean nextIconIsLocked; // 解锁下一组照片 需要的标志
    /**
     * Progress values are stored as given, with no range check.
     */
    public int sceneGroupProgress;
    public int sceneProgress;
    /**
     * With groupDataIndex and storyDataIndex, this locates an item by the same three indexes as
     * SandyClockBean.
     */
    public int groupListItemIndex;
    public int groupDataIndex;
    public int storyDataIndex;
    public SceneResult<Story> data;

    /**
     * Leaves all three indexes at 0, which is indistinguishable from a real position at index 0.
     */
    public IntentChildSceneScore(SceneResult<Story> data, boolean nextIconIsLocked, int sceneGroupProgress, int sceneProgress) {
        this.data = data;
        this.nextIconIsLocked = nextIconIsLocked;
        this.sceneGroupProgress = sceneGroupProgress;
        this.sceneProgress = sceneProgress;
    }

    /**
     * The last three parameters are adjacent ints in list, group, story order, so swapping any two
     * still compiles.
     */
    public IntentChildSceneScore(SceneResult<Story> data, boolean nextIconIsLocked, int sceneGroupProgress, int sceneProgress,
                                 int groupListItemIndex, int groupDataIndex, int storyDataIndex) {
        this.data = data;
        this.nextIconIsLocked = nextIconIsLocked;
        this.sceneGroupProgress = sceneGroupProgress;
        this.sceneProgress = sceneProgress;
        this.groupListItemIndex = groupListItemIndex;
        this.groupDataIndex = groupDataIndex;
        this.storyDataIndex = storyDataIndex;
    }
}
