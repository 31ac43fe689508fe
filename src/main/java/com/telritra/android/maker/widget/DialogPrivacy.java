/*
 * Shows a full-screen privacy-agreement dialog that the user must tick before agreeing. The tick
 * icon flips privacyChecked and its image, and the link text opens the agreement page in a web
 * view. Exit dismisses the dialog and ends the process. Agree saves consent in preferences only
 * when the box is ticked. Views are bound in onCreate, which Dialog runs on the first show(), so
 * showCentered() must come before any use of the view fields.
 */
package com.telritra.android.maker.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telritra.android.maker.R;
import com.telritra.android.maker.R2;
import com.telritra.android.maker.ui.activity.WebViewActivity;
import com.telritra.android.maker.utils.AppConfig;
import com.telritra.android.maker.utils.AppPrefs;
import com.telritra.android.util.ToastUtils;

public class DialogPrivacy extends Dialog {
    @BindView(R2.id.iv_privacy)
    ImageView ivPrivacy;
    @BindView(R2.id.tv_privacy)
    TextView tvPrivacy;
    @BindView(R2.id.tv_exit)
    TextView tvExit;
    @BindView(R2.id.tv_agree)
    TextView tvAgree;
    /**
     * Starts unticked on every new instance; it is not read back from saved consent.
     */
    private boolean privacyChecked = false;

    public DialogPrivacy(@NonNull Context context) {
        super(context, R.style.MyDialogStyle);
    }

    private void updatePrivacyIcon() {
        ivPrivacy.setBackgroundResource(privacyChecked ? R.drawable.icon_privacy_checked : R.drawable.icon_privacy_check);
    }

    public void showCentered() {
        Window window = this.getWindow();
        WindowManager.LayoutParams wl = new WindowManager.LayoutParams();
        wl.gravity = Gravity.CENTER;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        this.show();
        // Runs after show() because show() triggers onCreate, where ivPrivacy is bound; before
        // that the field is null.
        updatePrivacyIcon();
    }

    @OnClick({R2.id.iv_privacy,R2.id.tv_privacy,R2.id.tv_exit, R2.id.tv_agree})
    public void onClick(View view) {
        //单击事件
        if(view.getId() == R.id.iv_privacy){
            privacyChecked = !privacyChecked;
            updatePrivacyIcon();
        }else if(view.getId() == R.id.tv_privacy){
            WebViewActivity.start(getContext(),"用户隐私协议", AppConfig.getInstance().getPrivacyAgreementUrl());
        }else if(view.getId() == R.id.tv_exit){
            dismiss();
            // Ends the whole process right after closing the dialog, so refusing the agreement
            // leaves the app.
            System.exit(0);

        }else if(view.getId() == R.id.tv_agree){
            // Without the tick, agree only shows a toast asking the user to read and tick the
            // agreement first. The dialog stays open and nothing is saved.
            if (privacyChecked) {
               AppPrefs.getInstance().savePrivacyAgreed(true);
               dismiss();
            } else {
                ToastUtils.showShortToast(getContext(), "请先阅读隐私协议，并勾选！");
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.dialog_privacy, null);
        setContentView(view);
        // Binding happens before super.onCreate, so the fields are set by the time showCentered()
        // refreshes the icon.
        ButterKnife.bind(this,view);
        super.onCreate(savedInstanceState);
    }

}
