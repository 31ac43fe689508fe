/*
 * DialogFragment base that shows its layout in a transparent, full-screen dialog window.
 * onCreateView inflates the layout, makes the dialog window fullscreen and lets it draw under the
 * display cutout, binds views, then runs initViews, initData and initListeners in order.
 * onActivityCreated then clears the window background and stretches the window to fill the screen.
 * Delayed runnables are tracked in pendingTasks on a handler and all cancelled in onDestroyView.
 */
package com.telritra.android.ui.fragment;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telritra.android.common.TrackedRunnable;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFragmentDialog extends DialogFragment {
    private Unbinder unbinder;
    /**
     * The no-argument Handler binds to the looper of the thread that creates the dialog, so
     * construction needs a looper thread, normally the main thread.
     */
    private Handler handler = new Handler();
    private List<TrackedRunnable> pendingTasks = new ArrayList<>();

    public void postDelayedTask(Runnable runnable, int delay) {
        TrackedRunnable trackedRunnable = new TrackedRunnable(runnable) {
            @Override
            public void run() {
                super.run();
                // Removing itself after running keeps pendingTasks limited to work still queued.
                pendingTasks.remove(this);
            }
        };
        pendingTasks.add(trackedRunnable);
        handler.postDelayed(trackedRunnable, delay);
    }

    public void cancelPendingTasks() {
        for (Runnable runnable : pendingTasks) {
            handler.removeCallbacks(runnable);
        }
        pendingTasks.clear();
    }

    protected abstract int getLayoutId();
    protected abstract void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);
    protected abstract void initData(Bundle savedInstanceState);
    protected abstract void initListeners();


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so it replaces the window's default background and size; the
        // transparent background leaves only the layout visible.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching; the dialog places the returned view in its own window.
        ViewGroup layout = (ViewGroup) inflater.inflate(getLayoutId(), container, false);
        getDialog().getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
                // 设置延伸区域至刘海区域
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                getDialog().getWindow().setAttributes(lp);
            } catch (Exception e) {
            }
        }
        // 设置全面视图，内容显示到周身区域
        getDialog().getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        try {
            // Any exception from requesting no-title is ignored so view creation continues.
            getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        }catch(Exception e){

        }
        unbinder = ButterKnife.bind(this, layout);
        initViews(inflater, layout, savedInstanceState);
        initData(savedInstanceState);
        initListeners();
        return layout;
    }

    @Override
    public void onDestroyView() {
        // Tasks are cancelled before unbinding so none runs against unbound views.
        cancelPendingTasks();
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public void onStart() {
        super.onStart();
    }
}
