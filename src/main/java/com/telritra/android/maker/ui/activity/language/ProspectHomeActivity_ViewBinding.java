/*
 * Connects ProspectHomeActivity's view fields and click methods to the views of its layout, and
 * later undoes that connection. The constructor looks up each id in the source view, stores the
 * view in the activity's field and in its own private field, and attaches a debouncing click
 * listener that calls the matching method. unbind clears the activity's fields and detaches every
 * listener, and it can succeed only once.
 */
package com.telritra.android.maker.ui.activity.language;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telritra.android.maker.R;

public class ProspectHomeActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind. A null target marks the bindings as already released.
     */
    private ProspectHomeActivity target;

    private View viewBack;
    private View viewBtnRight;
    private View viewFaceLogin;
    private View viewService;
    private View viewSettings;

    /**
     * Every lookup is required: a missing id makes Utils throw, using the field or method
     * description passed as the last argument.
     */
    @UiThread
    public ProspectHomeActivity_ViewBinding(final ProspectHomeActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.left_layout_back, "field 'vBack' and method 'onClickLeftListener'");
        target.vBack = view;
        viewBack = view;
        // DebouncingOnClickListener drops a click that follows another too quickly, so a double
        // tap on back does not call onClickLeftListener twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickLeftListener();
            }
        });
        target.ivRight = Utils.findRequiredViewAsType(source, R.id.iv_right, "field 'ivRight'", ImageView.class);
        target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
        target.tvCenter = Utils.findRequiredViewAsType(source, R.id.tv_center, "field 'tvCenter'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onClickRightListener'");
        // castView checks that the found view is a ViewGroup before assigning it, and fails with
        // the description otherwise.
        target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", ViewGroup.class);
        viewBtnRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickRightListener();
            }
        });
        view = Utils.findRequiredView(source, R.id.faceLogin, "field 'faceLogin' and method 'onClickFaceLogin'");
        target.faceLogin = Utils.castView(view, R.id.faceLogin, "field 'faceLogin'", LinearLayout.class);
        viewFaceLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClickFaceLogin();
            }
        });
        // serviceView and settingsView are only click targets with no field on the activity, so
        // this class alone keeps them for unbind.
        view = Utils.findRequiredView(source, R.id.serviceView, "method 'showService'");
        viewService = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showService();
            }
        });
        view = Utils.findRequiredView(source, R.id.settingsView, "method 'clickSettings'");
        viewSettings = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.clickSettings();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ProspectHomeActivity target = this.target;
        if (target == null) {
            // A second unbind throws instead of silently doing nothing.
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.vBack = null;
        target.ivRight = null;
        target.tvRight = null;
        target.tvCenter = null;
        target.btnRight = null;
        target.faceLogin = null;

        // The listeners hold the activity through target, so they are removed to keep the views
        // from holding the activity.
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewBtnRight.setOnClickListener(null);
        viewBtnRight = null;
        viewFaceLogin.setOnClickListener(null);
        viewFaceLogin = null;
        viewService.setOnClickListener(null);
        viewService = null;
        viewSettings.setOnClickListener(null);
        viewSettings = null;
    }
}
