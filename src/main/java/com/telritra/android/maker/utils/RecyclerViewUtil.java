/*
 * Turns off a RecyclerView's item animations through a shared instance.
 */
package com.telritra.android.maker.utils;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

public class RecyclerViewUtil {
    private static final RecyclerViewUtil INSTANCE = new RecyclerViewUtil();

    private RecyclerViewUtil() {}

    public static RecyclerViewUtil getInstance() {
        return INSTANCE;
    }

    /**
     * 关闭RecyclerView条目动画
     */
    public void disableItemAnimations(RecyclerView recyclerView) {
        if (recyclerView == null) {
            return;
        }

        // Needs an item animator that is a SimpleItemAnimator; with none, or with another kind,
        // these calls throw. Turning off change animations makes item updates rebind in place
        // instead of cross-fading.
        recyclerView.getItemAnimator().setAddDuration(0);
        recyclerView.getItemAnimator().setChangeDuration(0);
        recyclerView.getItemAnimator().setMoveDuration(0);
        recyclerView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }
}
