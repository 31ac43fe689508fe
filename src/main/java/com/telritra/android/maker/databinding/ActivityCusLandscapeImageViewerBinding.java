/*
 * Implements ViewBinding with one private LinearLayout field, and getRoot hands that field back as
 * the binding's root view.
 */
package com.telritra.android.maker.databinding;

import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ActivityCusLandscapeImageViewerBinding implements ViewBinding {
    @NonNull
    private LinearLayout rootView;

    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

}
