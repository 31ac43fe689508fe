/*
 * Implements ViewBinding with one private FrameLayout field, and getRoot hands that field back as
 * the binding's root view.
 */
package com.telritra.android.maker.databinding;

import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityCusLandscapeVideoPlayerBinding implements ViewBinding {
    @NonNull
    private FrameLayout rootView;

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

}
