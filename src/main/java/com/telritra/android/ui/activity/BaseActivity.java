/*
 * Base activity that runs a fixed startup order: the window is made fullscreen and drawn under the
 * display cutout, the layout is set and bound, then the subclass hooks initViews, initData and
 * initListeners run in that order, and last a full-screen tint overlay is laid over the content.
 * Runnables posted through postTask or postDelayedTask go to a main-looper handler and stay in
 * pendingTasks until they run, so onDestroy can cancel the ones still queued. The overlay color
 * comes from computeMaskColor. It is switched on or off from the eye-care preference at setup and
 * again on every resume after setup. Helpers for the storage permission and for restoring the
 * login state complete the class.
 */
package com.telritra.android.ui.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telritra.android.common.TrackedRunnable;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.data.bean.network.User;
import com.telritra.android.util.AppPreferences;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.PermissionUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * mainHandler is created in onCreate just before initViews, so the task methods work from the init
 * hooks onward but not before super.onCreate.
 */
public abstract class BaseActivity extends AppCompatActivity {
    private Unbinder unbinder;

    //更新主线程的handler
    private Handler mainHandler;
    /**
     * Holds the posted wrappers that have not run yet; each wrapper removes itself after running,
     * so this list only holds work that cancelPendingTasks still has to pull off the handler.
     */
    private List<TrackedRunnable> pendingTasks = new ArrayList<>();

    /**
     * Created in setupMask; showMask and hideMask dereference it, so they only work once onCreate
     * has reached setupMask.
     */
    private View maskView;
    private ViewGroup contentView;

    //标志位，避免onResume过早运行
    private boolean initialized = false;

    /**
     * 返回布局资源id
     *
     * @return 布局资源id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化各种view，如toolbar等
     */
    protected abstract void initViews(Bundle savedInstanceState);

    /**
     * 初始化数据、变量等
     */
    protected abstract void initData(Bundle savedInstanceState);

    /**
     * 初始化view的监听
     */
    protected abstract void initListeners();

    /**
     * 将runnable加入队列，统一管理
     */
    public void postTask(Runnable runnable) {
        // After super.run() returns, the wrapper takes itself out of pendingTasks, so finished
        // tasks are not kept or cancelled later.
        TrackedRunnable trackedRunnable = new TrackedRunnable(runnable) {
            @Override
            public void run() {
                super.run();
                pendingTasks.remove(this);
            }
        };
        pendingTasks.add(trackedRunnable);
        mainHandler.post(trackedRunnable);
    }

    /**
     * Same tracking as postTask, but the handler runs the wrapper after delay milliseconds; it
     * stays in pendingTasks until then, so cancelling within the delay stops it.
     */
    public void postDelayedTask(Runnable runnable, int delay) {
        TrackedRunnable trackedRunnable = new TrackedRunnable(runnable) {
            @Override
            public void run() {
                super.run();
                pendingTasks.remove(this);
            }
        };
        pendingTasks.add(trackedRunnable);
        mainHandler.postDelayed(trackedRunnable, delay);
    }

    /**
     * 清除所有待处理的runnable
     */
    public void cancelPendingTasks() {
        // Wrappers that already ran have removed themselves, so only queued ones are taken off the
        // handler here.
        for (Runnable runnable : pendingTasks) {
            mainHandler.removeCallbacks(runnable);
        }
        pendingTasks.clear();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Any exception from the no-title request is ignored, so startup continues without that
        // change.
        try {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception e) {
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Cutout mode exists from API 28 on; short-edges mode lets the window draw into the cutout
        // area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                // 设置延伸区域至刘海区域
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                getWindow().setAttributes(lp);
            } catch (Exception e) {
            }
        }
        // 设置全面视图，内容显示到周身区域
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        // The window feature request above has to happen before setContentView, since window
        // features cannot be requested once content is added.
        super.onCreate(savedInstanceState);
        String tip = "Activity start : " + getActivityName();
        LogUtils.log(tip);
        setContentView(getLayoutId());
        // Binding comes after setContentView so the bound views exist; the unbinder is released in
        // onDestroy.
        unbinder = ButterKnife.bind(this);
        mainHandler = new Handler(Looper.getMainLooper());
        initViews(savedInstanceState);
        initData(savedInstanceState);
        initListeners();
        // The overlay is added last, as the final child of the content view, so it draws above the
        // layout the init hooks built.
        setupMask();

    }

    public void showMask(){
        // Fixed strength 30 gives ratio 0.375 and, after truncation, argb(67, 128, 116, 37).
        maskView.setBackgroundColor(computeMaskColor(30));
    }

    @Override
    protected void onDestroy() {
        // Queued tasks are cancelled first so none runs after the activity is destroyed.
        cancelPendingTasks();
        unbinder.unbind();
        unbinder = null;
        super.onDestroy();
        LogUtils.log("Activity destroy : " + getActivityName());
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.log("Activity pause : " + getActivityName());
    }

    @Override
    protected void onResume() {
        // Re-reads the eye-care preference on every resume so a change made elsewhere shows on
        // return; the flag skips this while setupMask has not run and maskView is still null.
        if (initialized) {
            if(AppPreferences.getInstance().isEyeCareEnabled()){
                showMask();
            }else{
                hideMask();
            }
        }
        super.onResume();
    }

    public void hideMask() {
        // Color 0 is fully transparent, so the overlay stays in place but draws nothing.
        maskView.setBackgroundColor(0);
    }

    /**
     * Returns true only when the permission is already held; otherwise it starts a request and
     * returns false, so callers act only on true.
     */
    protected boolean checkStoragePermission() {
        if (PermissionUtils.hasStoragePermission(this)) {
            return true;
        } else {
            PermissionUtils.requestStoragePermission(this);
            return false;
        }
    }

    /**
     * With no active session, the stored current user, if any, is made the active user; the result
     * is the login state checked again after that attempt.
     */
    protected boolean restoreLoginState() {
        if (!AppContext.getInstance().isLoggedIn()) {
            User currentUser = AppContext.getInstance().getUserStore().getCurrentUser();
            if (currentUser != null) {
                AppContext.getInstance().setActiveUserId(currentUser.id);
            }
        }
        return AppContext.getInstance().isLoggedIn();
    }

    public String getActivityName() {
        return this.getClass().getName();
    }

    protected void setupMask() {
        // android.R.id.content holds the activity's layout, so a child added here can cover all of
        // it.
        contentView = (ViewGroup) this.findViewById(android.R.id.content);

        // 创建一个用于绘制颜色的透明层
        View transparentView = new FrameLayout(this);
        transparentView.setBackgroundColor(Color.TRANSPARENT);
        maskView = transparentView;

        // 将透明层添加到内容视图中
        WindowManager.LayoutParams params = new WindowManager.LayoutParams();
        params.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // MATCH_PARENT in both directions makes the overlay span the whole content area.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        contentView.addView(transparentView, params);
        Boolean eyeCareEnabled = AppPreferences.getInstance().isEyeCareEnabled();
        LogUtils.log("护眼模式----" + eyeCareEnabled);
        if(eyeCareEnabled){
            showMask();
        }else{
            hideMask();
        }
        // 设置标志位为true
        initialized = true;
    }

    /**
     * Clamps strength to 10..80, then interpolates linearly with ratio = strength / 80, so ratio
     * stays between 0.125 and 1: alpha rises toward 180 while the color moves from (200, 180, 60)
     * toward (10, 10, 0). Example: 80 gives argb(180, 10, 10, 0); 10 gives alpha 22, red 176,
     * green 158, blue 52.
     */
    public int computeMaskColor(int strength) {
        int startRed = 200;
        int startGreen = 180;
        int startBlue = 60;
        int endRed = 10;
        int endGreen = 10;
        int endBlue = 0;
        int minStrength = 10;
        int maxStrength = 80;

        // 边界限制
        if (strength < minStrength) {
            strength = minStrength;
        } else if (strength > maxStrength) {
            strength = maxStrength;
        }

        // 计算透明度及颜色的分量值
        float ratio = (float) (strength) / (float) (maxStrength);
        // The int casts truncate, so 0.375 * 180 = 67.5 becomes 67.
        int alpha = (int) (ratio * 180);
        int red = (int) (startRed - (startRed - endRed) * ratio);
        int green = (int) (startGreen - (startGreen - endGreen) * ratio);
        int blue = (int) (startBlue - (startBlue - endBlue) * ratio);

        return Color.argb(alpha, red, green, blue);
    }
}
