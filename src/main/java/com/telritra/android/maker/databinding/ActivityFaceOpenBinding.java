/*
 * Gives typed access to the views of the activity_face_open layout. inflate builds the view tree
 * and forwards its root to bind. bind resolves seven ids in a fixed order. It wraps the two
 * included layouts, the open-fail and open-success panels, in their own LayoutFaceOpenFailBinding
 * and LayoutFaceOpenSuccessBinding objects. It then passes everything to the private constructor.
 * Fields are final and set once. If any lookup returns null, bind stops at that point and throws
 * with the missing view's resource name, so no partially filled binding is ever returned.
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

public final class ActivityFaceOpenBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView openFaceButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final GuideBar guideBar;

    /**
     * Nested binding for the include_open_fail layout. Its child views are reached through this
     * object, not through fields of this class.
     */
    @NonNull
    public final LayoutFaceOpenFailBinding openFailBinding;

    /**
     * Nested binding for the include_open_success layout, built the same way as openFailBinding
     * from the included root view.
     */
    @NonNull
    public final LayoutFaceOpenSuccessBinding openSuccessBinding;

    @NonNull
    public final PreviewView previewView;

    /**
     * Holds whatever view the layout declares under id v1.
     */
    @NonNull
    public final View overlayView;

    /**
     * Private so that bind is the only way to create an instance, which guarantees every argument
     * passed its null check first.
     */
    private ActivityFaceOpenBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView openFaceButton, @NonNull ConstraintLayout contentLayout,
            @NonNull GuideBar guideBar, @NonNull LayoutFaceOpenFailBinding openFailBinding,
            @NonNull LayoutFaceOpenSuccessBinding openSuccessBinding,
            @NonNull PreviewView previewView, @NonNull View overlayView) {
        this.rootView = rootView;
        this.openFaceButton = openFaceButton;
        this.contentLayout = contentLayout;
        this.guideBar = guideBar;
        this.openFailBinding = openFailBinding;
        this.openSuccessBinding = openSuccessBinding;
        this.previewView = previewView;
        this.overlayView = overlayView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityFaceOpenBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and no attachment, giving a detached root without container
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityFaceOpenBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is given so the inflater can create matching layout params, but attaching is
        // left to addView below. That way a true attachToParent adds the root exactly once.
        View root = inflater.inflate(R.layout.activity_face_open, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityFaceOpenBinding bind(@NonNull View rootView) {
        // Each failed lookup leaves the block with the id of the missing view.
        int id;
        missingId: {
            id = R.id.btn_open_face;
            ImageView openFaceButton = rootView.findViewById(id);
            if (openFaceButton == null) {
                break missingId;
            }

            id = R.id.cl_content;
            ConstraintLayout contentLayout = rootView.findViewById(id);
            if (contentLayout == null) {
                break missingId;
            }

            id = R.id.guideBar;
            GuideBar guideBar = rootView.findViewById(id);
            if (guideBar == null) {
                break missingId;
            }

            id = R.id.include_open_fail;
            View includeOpenFail = rootView.findViewById(id);
            if (includeOpenFail == null) {
                break missingId;
            }
            // Binds the included fail layout as soon as its root is found, before the remaining
            // lookups run. A later missing id still aborts the whole call.
            LayoutFaceOpenFailBinding openFailBinding = LayoutFaceOpenFailBinding.bind(includeOpenFail);

            id = R.id.include_open_success;
            View includeOpenSuccess = rootView.findViewById(id);
            if (includeOpenSuccess == null) {
                break missingId;
            }
            // The success panel is bound the same way, from the root view of its include tag.
            LayoutFaceOpenSuccessBinding openSuccessBinding = LayoutFaceOpenSuccessBinding.bind(includeOpenSuccess);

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

            // The root is cast to ConstraintLayout, so a layout whose root has a different type
            // fails here with ClassCastException.
            return new ActivityFaceOpenBinding((ConstraintLayout) rootView, openFaceButton,
                    contentLayout, guideBar, openFailBinding, openSuccessBinding, previewView, v1);
        }
        // Converts the id that ended the block into its resource name. For example, a missing
        // include_open_success yields a message naming that include rather than its integer value.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
