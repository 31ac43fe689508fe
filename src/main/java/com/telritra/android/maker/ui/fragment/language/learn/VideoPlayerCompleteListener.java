/*
 * When the video finishes, it posts a RemoveOverlayRunnable with 300, which swaps the fragment's
 * header view for the stored header, and makes the content view visible.
 */
package com.telritra.android.maker.ui.fragment.language.learn;

import android.view.View;

import com.telritra.android.maker.widget.LearnStoryVideoPlayer;

class VideoPlayerCompleteListener implements LearnStoryVideoPlayer.PlayerCompleteListener {
    FragmentLearnStoryFive fragment;
    View header;
    View content;

    VideoPlayerCompleteListener(FragmentLearnStoryFive fragment, View header,
                                View content) {
        this.fragment = fragment;
        this.header = header;
        this.content = content;
    }

    @Override
    public void onComplete() {
        fragment.postDelayedTask(new RemoveOverlayRunnable(this), 300);

        // Runs before the posted task, so the content shows before the old header is removed.
        content.setVisibility(View.VISIBLE);
    }
}
