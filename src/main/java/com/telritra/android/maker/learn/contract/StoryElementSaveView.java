/*
 * Lifecycle-aware contract for saving story elements: one call saves a story element with its
 * layout and media settings, the other saves element data such as text styling.
 */
package com.telritra.android.maker.learn.contract;

import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.Story;
import com.telritra.android.lifecycle.LifecycleListener;

import java.util.List;

public interface StoryElementSaveView extends LifecycleListener {

    void saveStoryElement(int line, Story newStory, IconGroup group, boolean isLocked, List<String> imageList, String bgImage, int x, String label, int y, int width, int height, int rotation, int index, int next, int order, String lastMessage, String history, List<String> options, int voice, int video, int stickerSize, int audio);

    /**
     * readOnly is a boxed Boolean that may be null, while isReadOnly is a primitive boolean; they
     * are separate parameters, so keep them distinct.
     */
    void saveElementData(int line, String content, String bgColor, int align, int size, String link, int order, Boolean readOnly, List<Integer> iconSize, int backgrondColor, int fontColor, String fontFamily, boolean isReadOnly, int answerList, int lockNote, int autoClear, boolean submitAfter);

}
