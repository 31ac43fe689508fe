/*
 * Manages two app-wide dialogs through static fields: a Lottie loading dialog that decides for
 * itself when to close, and a waiting dialog with an animated image and an optional title. The
 * loading dialog plays its animation one pass at a time. At the end of each pass it makes sure
 * AppContext is initialised and then decides from the shared flags. It closes if setLoading(false)
 * was called, or if a user is logged in and setCallbackOnDismiss(true) was set, and it may call
 * the LoadingCallback when it does; otherwise it replays. Callers therefore set the flags and
 * callback rather than closing the dialog directly, while dismissDialogs closes both dialogs at
 * once.
 */
package com.telritra.android.maker.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieAnimationView;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.R;
import com.telritra.android.maker.utils.AppConfig;
import com.telritra.android.maker.utils.NetErrorLogger;
import com.telritra.android.ui.activity.BaseActivity;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.PermissionUtils;

/**
 * The static fields hold dialogs and views tied to an activity, which is the lint warning
 * suppressed here.
 */
@SuppressLint("StaticFieldLeak")
public class LoadingDialogs {

    /**
     * Called when the loading dialog closes itself at the end of an animation pass and the
     * callbackOnDismiss rules allow it.
     */
    public static interface LoadingCallback {
        public void onFinished();
    }


    //loading对话框
    private static Dialog loadingDialog;
    //为false时动画结束后关闭loading对话框
    private static boolean isLoading = true;
    /**
     * A single callback shared by every loading dialog; setting a new one replaces the old one.
     */
    private static LoadingCallback loadingCallback;
    /**
     * Gates the callback when the dialog closes because loading was set false. It is also required
     * for the close that happens when a user is logged in, and is reset to false when either of
     * those closes fires the callback.
     */
    private static boolean callbackOnDismiss;

    private static Dialog waitingDialog;
    private static TextView waitingTitle;


    /**
     * release static loadingdialog
     */
    public static void clearLoadingDialog() {
        // Drops the reference without dismissing, so a dialog that is still showing no longer
        // blocks the next showLoadingDialog call.
        loadingDialog = null;
    }

    /**
     * dismiss loadingdialog and waitingdialog
     */
    public static void dismissDialogs() {
        // Each dialog is dismissed and its reference cleared only if it is showing; an unshown one
        // stays referenced.
        if (null != loadingDialog && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (waitingDialog != null && waitingDialog.isShowing()) {
            waitingDialog.dismiss();
            waitingDialog = null;
        }
    }

    public static void setLoading(boolean loading) {
        isLoading = loading;
    }

    public static void setCallbackOnDismiss(boolean callbackOnDismiss) {
        LoadingDialogs.callbackOnDismiss = callbackOnDismiss;
    }

    public static void setLoadingCallback(@Nullable LoadingCallback loadingCallback) {
        LoadingDialogs.loadingCallback = loadingCallback;
    }

    /**
     * Returns the shown dialog. It returns null if a loading dialog is already showing, if the
     * activity is null, destroyed or finishing, or if setup throws.
     */
    public static Dialog showLoadingDialog(Activity activity, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        try {
            if (null != loadingDialog && loadingDialog.isShowing()) {
                return null;
            }
            loadingDialog = new Dialog(activity, R.style.loading_dialog);
            // Captured by the listener so each animation closes the dialog it was created for,
            // even after the static field points to a newer one.
            Dialog dialog = loadingDialog;
            // Lifecycle check: on API 17 and above a destroyed activity is refused, and on older
            // versions a finishing one. The dialog object is already stored in the field even when
            // this check fails.
            if (null != activity && !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ? activity.isDestroyed() : activity.isFinishing())) {

                // Resets the flag so a false left by an earlier dialog does not close this one
                // after its first pass.
                isLoading = true;
                @SuppressLint("InflateParams") View v = LayoutInflater.from(activity).inflate(R.layout.dialog_loading, null);// 得到加载view
                TextView title = (TextView) v.findViewById(R.id.text);
                LinearLayout layout = (LinearLayout) v.findViewById(R.id.layout);
                LottieAnimationView lavLoading = v.findViewById(R.id.lav_loading);
                lavLoading.setImageAssetsFolder("images_loading");
                lavLoading.setAnimation("data_loading.json");
                lavLoading.setRepeatMode(ValueAnimator.RESTART);
                // A single pass with no built-in repeat; the end listener decides between closing
                // and replaying.
                lavLoading.setRepeatCount(0);
                lavLoading.playAnimation();
                lavLoading.addAnimatorListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // Reinitialises the app-wide context if it is gone before reading the
                        // login user below. External storage is used as the root only when it is
                        // mounted and storage permission is granted; otherwise the app's internal
                        // files directory is used.
                        if (AppContext.getInstance() == null) {
                            String rootPath = PermissionUtils.isExternalStorageMounted() && PermissionUtils.hasStoragePermission(activity) ?
                                    Environment.getExternalStorageDirectory().getPath() : activity.getFilesDir().getPath();
                            AppContext.init(activity.getApplicationContext(), rootPath, AppConfig.getInstance().getMainAppDir(), AppConfig.getInstance().getMainAppDataDir());
                        }
                        // First close path: loading was set false. The flag goes back to true for
                        // the next dialog.
                        if (!isLoading) {
                            isLoading = true;
                            LogUtils.log("弹窗消失---!isLoading");
                            dialog.dismiss();
                            // Clears the field only if it still refers to this dialog, so a newer
                            // dialog that replaced it stays tracked.
                            if (loadingDialog == dialog) {
                                loadingDialog = null;
                            }
                            // The callback runs here only when callbackOnDismiss is set, and the
                            // flag is cleared only when the callback actually ran.
                            if (loadingCallback != null && callbackOnDismiss) {
                                loadingCallback.onFinished();
                                callbackOnDismiss = false;
                            }
                        } else if (AppContext.getInstance().getLoginUser() != null && callbackOnDismiss) {
                            callbackOnDismiss = false;
                            LogUtils.log("弹窗消失---&& isLogin");
                            dialog.dismiss();
                            if (loadingDialog == dialog) {
                                loadingDialog = null;
                            }
                            if (loadingCallback != null) {
                                loadingCallback.onFinished();
                            }
                        } else {
                            // Neither condition holds, so the animation replays. For example, with
                            // isLoading true and no logged-in user, it keeps replaying until a
                            // flag changes or dismissDialogs is called.
                            lavLoading.playAnimation();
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

                loadingDialog.setCancelable(cancelable);
                loadingDialog.setOnCancelListener(cancelListener);
                loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.FILL_PARENT,
                        LinearLayout.LayoutParams.FILL_PARENT));
                loadingDialog.show();
                return loadingDialog;
            } else {
                return null;
            }
        } catch (Exception e) {
            new NetErrorLogger<>().logAsync(e.getMessage());
            return null;
        }
    }

    /**
     * Closes both dialogs first, so a waiting dialog never appears on top of a loading one. This
     * method has no try block, so an exception from the BaseActivity cast reaches the caller.
     */
    public static Dialog showWaitingDialog(Context context, String title, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        dismissDialogs();
        if (null != context && !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ? ((BaseActivity) context).isDestroyed() : ((BaseActivity) context).isFinishing())) {
            @SuppressLint("InflateParams") View v = LayoutInflater.from(context).inflate(R.layout.dialog_waitting, null);// 得到加载view
            LinearLayout layout = (LinearLayout) v.findViewById(R.id.layout);
            ImageView imageView = (ImageView) v.findViewById(R.id.imageview);
            waitingTitle = (TextView) v.findViewById(R.id.title);

            // The image's animation comes from a resource and is started before the dialog exists,
            // so it is already running when the dialog shows.
            Animation animation = AnimationUtils.loadAnimation(context, R.anim.waiting_dialog_anim);
            imageView.startAnimation(animation);
            if (TextUtils.isEmpty(title)) {
                waitingTitle.setVisibility(View.INVISIBLE);
            } else {
                waitingTitle.setVisibility(View.VISIBLE);
                waitingTitle.setText(title);
            }
            // Unlike the loading dialog, this one is created only after the activity check passes,
            // so no unshown dialog is stored.
            waitingDialog = new Dialog(context, R.style.loading_dialog);

            waitingDialog.setCancelable(cancelable);
            waitingDialog.setOnCancelListener(cancelListener);
            waitingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT,
                    LinearLayout.LayoutParams.FILL_PARENT));
            waitingDialog.show();
            return waitingDialog;
        }
        return null;
    }

    /**
     * Same flow as showLoadingDialog but takes a Context. The context must be a BaseActivity for
     * the lifecycle check, and an Activity for the permission check in the listener.
     */
    public static Dialog showLoadingDialogForContext(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        try {
            if (null != loadingDialog && loadingDialog.isShowing()) {
                return null;
            }
            loadingDialog = new Dialog(context, R.style.loading_dialog);
            Dialog dialog = loadingDialog;
            if (null != context && !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 ? ((BaseActivity) context).isDestroyed() : ((BaseActivity) context).isFinishing())) {

                isLoading = true;
                @SuppressLint("InflateParams") View v = LayoutInflater.from(context).inflate(R.layout.dialog_loading, null);// 得到加载view
                TextView title = (TextView) v.findViewById(R.id.text);
                LinearLayout layout = (LinearLayout) v.findViewById(R.id.layout);
                LottieAnimationView lavLoading = v.findViewById(R.id.lav_loading);
                lavLoading.setImageAssetsFolder("images_loading");
                lavLoading.setAnimation("data_loading.json");
                lavLoading.setRepeatMode(ValueAnimator.RESTART);
                lavLoading.setRepeatCount(0);
                lavLoading.playAnimation();
                lavLoading.addAnimatorListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        if (AppContext.getInstance() == null) {
                            String rootPath;
                            // Both the mount state and storage permission are checked before
                            // choosing external storage.
                            if (PermissionUtils.isExternalStorageMounted() && PermissionUtils.hasStoragePermission((Activity) context)) {
                                rootPath = Environment.getExternalStorageDirectory().getPath();
                            } else {
                                rootPath = context.getFilesDir().getPath();
                            }
                            AppContext.init(context.getApplicationContext(), rootPath, AppConfig.getInstance().getMainAppDir(), AppConfig.getInstance().getMainAppDataDir());
                        }
                        if (!isLoading) {
                            isLoading = true;
                            dialog.dismiss();
                            if (loadingDialog == dialog) {
                                loadingDialog = null;
                            }
                            if (loadingCallback != null && callbackOnDismiss) {
                                loadingCallback.onFinished();
                                callbackOnDismiss = false;
                            }
                        } else if (AppContext.getInstance().getLoginUser() != null && callbackOnDismiss) {
                            callbackOnDismiss = false;
                            dialog.dismiss();
                            if (loadingDialog == dialog) {
                                loadingDialog = null;
                            }
                            if (loadingCallback != null) {
                                loadingCallback.onFinished();
                            }
                        } else {
                            lavLoading.playAnimation();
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

                loadingDialog.setCancelable(cancelable);
                loadingDialog.setOnCancelListener(cancelListener);
                loadingDialog.setContentView(layout, new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.FILL_PARENT,
                        LinearLayout.LayoutParams.FILL_PARENT));
                loadingDialog.show();
                return loadingDialog;
            } else {
                return null;
            }
        } catch (Exception e) {
            new NetErrorLogger<>().logAsync(e.getMessage());
            return null;
        }
    }

    public static void setLoadingProgress(int progress) {

    }
}
