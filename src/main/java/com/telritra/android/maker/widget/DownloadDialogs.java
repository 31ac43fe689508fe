/*
 * Manages a single app-wide download progress dialog through static fields, showing a Lottie
 * animation and an optional title. showDownloadDialog builds the dialog and plays the animation
 * once. At the end of each pass a listener checks isDownloading: if setDownloading(false) was
 * called, it closes the dialog after that pass, and otherwise it replays the animation.
 * setDownloadTitle changes the text while the dialog is up. dismissDownloadDialog closes it at
 * once and drops the reference. Every caller shares these fields, so only one download dialog is
 * tracked at a time.
 */
package com.telritra.android.maker.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.telritra.android.maker.R;
import com.telritra.android.maker.utils.NetErrorLogger;
import com.telritra.android.ui.activity.BaseActivity;

public class DownloadDialogs {

    //Loading标题
    private static TextView downloadTitle;
    /**
     * True keeps the animation looping. False makes the next animation end close the dialog, and
     * that end resets the flag to true.
     */
    private static boolean isDownloading = true;
    //Loading对话框
    private static Dialog downloadDialog;

    /**
     * 取消 Loading 对话框
     */
    public static void dismissDownloadDialog() {
        // The reference is cleared only when the dialog is showing, so an unshown dialog stays
        // referenced until the next show replaces it.
        if (null != downloadDialog && downloadDialog.isShowing()) {
            downloadDialog.dismiss();
            downloadDialog = null;
        }
    }

    /**
     * 设置下载状态
     */
    public static void setDownloading(boolean state) {
        isDownloading = state;
    }

    /**
     * 设置显示的标题
     */
    public static void setDownloadTitle(String title) {
        // Errors are swallowed; for example, calling this before any dialog was shown hits a null
        // downloadTitle and does nothing.
        try {
            downloadTitle.setText(title);
        } catch (Exception e) {
        }
    }

    /**
     * 显示Loading对话框
     */
    public static Dialog showDownloadDialog(Context context, String title, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        try {
            // Null here means a dialog is already visible, which the caller cannot tell apart from
            // the failure cases that also return null.
            if (null != downloadDialog && downloadDialog.isShowing()) {
                return null;
            }
            // Stored before the lifecycle check. If the activity is gone, the field keeps an
            // unshown dialog, and later calls replace it because isShowing is false.
            downloadDialog = new Dialog(context, R.style.loading_dialog);
            // The context must be a BaseActivity; any other kind throws ClassCastException, which
            // is caught below and gives null. On API 17 and above isDestroyed is checked, and on
            // older versions isFinishing.
            if (null != context && !(android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ? ((BaseActivity) context).isDestroyed() : ((BaseActivity) context).isFinishing())) {

                // Resets the flag so a false left over from an earlier download does not close
                // this dialog after its first pass.
                isDownloading = true;
                @SuppressLint("InflateParams") View v = LayoutInflater.from(context).inflate(R.layout.dialog_progress_download, null);// 得到加载view
                downloadTitle = (TextView) v.findViewById(R.id.title);
                LinearLayout layout = (LinearLayout) v.findViewById(R.id.layout);
                final LottieAnimationView animationView = (LottieAnimationView) v.findViewById(R.id.lav_download);
                animationView.setImageAssetsFolder("images_loading");
                animationView.setAnimation("data_loading.json");
                animationView.setRepeatMode(ValueAnimator.RESTART);
                // Plays a single pass with no built-in repeat. The listener below replays it,
                // which lets the flag be checked between passes.
                animationView.setRepeatCount(0);
                animationView.playAnimation();
                animationView.addAnimatorListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (!isDownloading) {
                            isDownloading = true;
                            // Dismisses whichever dialog the static field points to at that
                            // moment, and leaves the reference in place; the next show then
                            // creates a new dialog because this one is no longer showing.
                            downloadDialog.dismiss();
                        } else {
                            animationView.playAnimation();
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }

                    @Override
                    public void onAnimationStart(Animator animation) {
                    }
                });

                // INVISIBLE keeps the title's space in the layout, so the animation does not shift
                // when there is no title.
                if (TextUtils.isEmpty(title)) {
                    downloadTitle.setVisibility(View.INVISIBLE);
                } else {
                    downloadTitle.setVisibility(View.VISIBLE);
                    downloadTitle.setText(title);
                }
                downloadDialog.setCancelable(cancelable);
                downloadDialog.setOnCancelListener(cancelListener);
                // Only the inner layout from the inflated view becomes the content, filling the
                // dialog; FILL_PARENT is the older name for MATCH_PARENT.
                downloadDialog.setContentView(layout, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT));
                downloadDialog.show();
                return downloadDialog;
            } else {
                return null;
            }
        } catch (Exception e) {
            // Any exception during setup is logged asynchronously by its message only, and the
            // caller gets null.
            new NetErrorLogger<>().logAsync(e.getMessage());
            return null;
        }
    }
}
