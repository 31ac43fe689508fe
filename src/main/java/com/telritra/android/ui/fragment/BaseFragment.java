/*
 * Fragment base that, when its view is created, inflates the layout, binds views and runs
 * initViews, initData and initListeners in that order. It undoes the binding when the view is
 * destroyed. Runnables posted through postTask or postDelayedTask go on a main-looper handler and
 * are tracked in pendingTasks until they run. removeTask and cancelPendingTasks take them back off
 * the queue, and onDestroyView cancels all of them so none outlives the view. viewDestroyed lets
 * callers check whether the view is gone before touching it.
 */
package com.telritra.android.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telritra.android.lifecycle.LifecycleListener;
import com.telritra.android.common.TrackedRunnable;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFragment<P extends LifecycleListener> extends Fragment {
    private Unbinder unbinder;

    //标志位，记录视图是否被销毁
    private boolean viewDestroyed = false;

    //更新主线程的handler
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private List<TrackedRunnable> pendingTasks = new ArrayList<>();

    /**
     * 返回布局资源id
     *
     * @return 布局资源id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化各种view，如toolbar等
     */
    protected abstract void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState);

    /**
     * 初始化数据、变量等
     */
    protected abstract void initData(Bundle savedInstanceState);

    /**
     * 初始化view的监听
     */
    protected abstract void initListeners();

    /**
     * 判断布局是否被销毁
     */
    public boolean isViewDestroyed() {
        return viewDestroyed;
    }

    /**
     * 将runnable加入队列，统一管理
     */
    public void postTask(Runnable runnable) {
        // The wrapper drops itself from pendingTasks once run, so the list only holds queued work.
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
        for (Runnable runnable : pendingTasks) {
            mainHandler.removeCallbacks(runnable);
        }
        pendingTasks.clear();
    }

    /**
     * This drops matching entries from the list, matched by hashCode of the wrapped runnable.
     * They are also removed from the handler, so they no longer run.
     */
    public void removeTask(Runnable runnable) {
        if (runnable != null) {
            // Null is ignored. Every tracked entry whose wrapped runnable has the same hash is
            // dropped, and i steps back after each removal because later entries shift down one
            // slot; for [a, b, a] with a, index 0 is removed, b is rechecked at 0, then the second
            // a is removed.
            for (int i = 0; i < pendingTasks.size(); i++) {
                TrackedRunnable r = pendingTasks.get(i);
                int hashMain = runnable.hashCode();
                int hash = r.getRunnable().hashCode();
                if (hashMain == hash) {
                    mainHandler.removeCallbacks(r);
                    pendingTasks.remove(i);
                    i--;
                }
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LayoutInflater customInflater = LayoutInflater.from(inflater.getContext());
        // Inflating against the container without attaching applies the layout's root layout params.
        ViewGroup layout = (ViewGroup) customInflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, layout);
        // initViews receives the inflated layout as its container argument, not the parent
        // container.
        initViews(inflater, layout, savedInstanceState);
        // Reset on each new view, since a fragment can get a fresh view after onDestroyView, for
        // example when it returns from the back stack.
        viewDestroyed = false;
        initData(savedInstanceState);
        initListeners();
        return layout;
    }

    @Override
    public void onDestroyView() {
        // Set first so code checking isViewDestroyed during teardown already sees true.
        viewDestroyed = true;
        cancelPendingTasks();
        unbinder.unbind();
        super.onDestroyView();
    }
}
