/*
 * Gives typed access to the views of the activity_face_login layout. inflate builds the view tree
 * and passes its root to bind. bind looks up six child views by id in a fixed order and wraps the
 * included fail layout in an IncludeFaceLoginFailBinding. It then hands everything to the private
 * constructor. All fields are final, so a binding does not change after bind returns, and a layout
 * that lacks any of the ids makes bind throw instead of returning.
 */
package com.telritra.android.maker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.telritra.android.maker.R;
import com.telritra.android.maker.widget.GuideBar;

public final class ActivityFaceLoginBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView changeCameraButton;

    @NonNull
    public final ConstraintLayout faceLayout;

    @NonNull
    public final IncludeFaceLoginFailBinding faceLoginFailBinding;

    @NonNull
    public final GuideBar guideBar;

    @NonNull
    public final PreviewView previewView;

    /**
     * Holds whatever view the layout declares under id v1.
     */
    @NonNull
    public final View overlayView;

    /**
     * Kept private so instances come only from bind, after every required view has been found
     * non-null.
     */
    private ActivityFaceLoginBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView changeCameraButton, @NonNull ConstraintLayout faceLayout,
            @NonNull IncludeFaceLoginFailBinding faceLoginFailBinding, @NonNull GuideBar guideBar,
            @NonNull PreviewView previewView, @NonNull View overlayView) {
        this.rootView = rootView;
        this.changeCameraButton = changeCameraButton;
        this.faceLayout = faceLayout;
        this.faceLoginFailBinding = faceLoginFailBinding;
        this.guideBar = guideBar;
        this.previewView = previewView;
        this.overlayView = overlayView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFaceLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFaceLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent while forcing attach to false lets the inflater build layout params
        // matching the parent's type without adding the view yet. addView below does the
        // attaching, so it happens exactly once.
        View root = inflater.inflate(R.layout.activity_face_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFaceLoginBinding bind(@NonNull View rootView) {
        // Each failed lookup leaves the block with the id of the missing view.
        int id;
        missingId: {
            id = R.id.btn_change_camera;
            ImageView changeCameraButton = rootView.findViewById(id);
            if (changeCameraButton == null) {
                break missingId;
            }

            id = R.id.cl_face;
            ConstraintLayout faceLayout = rootView.findViewById(id);
            if (faceLayout == null) {
                break missingId;
            }

            id = R.id.faceLoginFail;
            View faceLoginFail = rootView.findViewById(id);
            if (faceLoginFail == null) {
                break missingId;
            }
            // The included layout's root is bound through its own binding class, so its children
            // are reached through that object rather than through fields here.
            IncludeFaceLoginFailBinding faceLoginFailBinding = IncludeFaceLoginFailBinding.bind(faceLoginFail);

            id = R.id.guideBar;
            GuideBar guideBar = rootView.findViewById(id);
            if (guideBar == null) {
                break missingId;
            }

            id = R.id.preview_face;
            PreviewView previewView = rootView.findViewById(id);
            if (previewView == null) {
                break missingId;
            }

            id = R.id.v1;
            View v1 = rootView.findViewById(id);
            if (v1 == null) {
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; any other root type raises
            // ClassCastException at this point.
            return new ActivityFaceLoginBinding((ConstraintLayout) rootView, changeCameraButton,
                    faceLayout, faceLoginFailBinding, guideBar, previewView, v1);
        }
        // Turns the numeric id of the first missing view into its resource name. For example, if
        // guideBar is absent, the exception message names guideBar rather than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
