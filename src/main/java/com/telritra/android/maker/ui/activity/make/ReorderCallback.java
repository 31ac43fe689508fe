/*
 * Connects drag gestures from ProspectItemTouchCallback to the story grid. While an item is
 * dragged, only the adapter animates the move. On drop, the story and its UUID are moved together
 * inside the activity's scene group. The group is then saved, which starts a chain:
 * ReorderSyncListener saves it a second time and ReorderRefreshListener redraws the moved range.
 */
package com.telritra.android.maker.ui.activity.make;

import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.adpater.ProspectItemTouchCallback;

import java.util.Collections;

class ReorderCallback implements ProspectItemTouchCallback.ItemDragListener {
    final StoryListActivity activity;

    ReorderCallback(StoryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Only the view moves here, and the data lists stay untouched until the drop; the null
        // check covers a drag that arrives before initData has created the adapter.
        if (activity.prospectsAdapter != null) {
            activity.prospectsAdapter.notifyItemMoved(fromPosition, toPosition);
        }
    }

    @Override
    public void onItemDrop(int fromPosition, int toPosition) {
        // A drop back on the starting slot skips both the swaps and the save.
        if (fromPosition != toPosition) {
            if (fromPosition < toPosition) {
                // Adjacent swaps walk the item one slot at a time, which equals removing it at
                // fromPosition and inserting it at toPosition. For example, from 1 to 3 swaps
                // (1,2) and then (2,3), so the old items 2 and 3 each shift left by one. Both
                // lists get identical swaps, so stories and storyUUIDs stay index-aligned.
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(activity.sceneGroup.getStories(), i, i + 1);
                    Collections.swap(activity.sceneGroup.getStoryUUIDs(), i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(activity.sceneGroup.getStories(), i, i - 1);
                    Collections.swap(activity.sceneGroup.getStoryUUIDs(), i, i - 1);
                }
            }
            AppContext.getInstance().getSubjectRepository().saveSceneGroupWithCallback(activity.sceneGroup.getResourceFormatVersion(), activity.sceneGroup, new ReorderSyncListener(this, fromPosition, toPosition));
        }
    }
}
