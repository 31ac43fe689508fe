/*
 * Implements ViewBinding with one private ConstraintLayout field, and getRoot hands that field
 * back as the binding's root view.
 */
package com.telritra.android.maker.databinding;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityDrawChildBinding implements ViewBinding {
    @NonNull
    private ConstraintLayout rootView;

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

}
