/*
 * Base fragment that inflates a layout chosen by the subclass and binds annotated views to it. It
 * then runs one-time setup when a view is first resumed. onCreateView resets the firstLoad and
 * viewDestroyed flags, and onDestroyView unbinds the views and cancels delayed work. Delayed work
 * posted through postTaskDelayed runs on the main looper and is tracked in pendingTasks, so it can
 * be dropped when the view goes away.
 */
package com.telritra.android.maker.ui.fragment.base;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telritra.android.lifecycle.LifecycleListener;
import com.telritra.android.common.TrackedRunnable;

import java.util.ArrayList;
import java.util.List;

/**
 * 支持懒加载与资源释放的Fragment基类
 */
public abstract class LazyFragment<P extends LifecycleListener> extends Fragment {
    /**
     * Host activity captured in onCreate; onCreateView builds its LayoutInflater from it rather
     * than using the inflater it is passed.
     */
    private Context activity;

    private Unbinder unbinder;

    private boolean firstLoad = true;

    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Tasks posted but not yet run. A task that runs removes itself, and cancelPendingTasks
     * removes the rest.
     */
    private List<TrackedRunnable> pendingTasks = new ArrayList<>();

    private boolean viewDestroyed = false;


    public boolean isFirstLoad() {
        return firstLoad;
    }

    public boolean isViewDestroyed() {
        return viewDestroyed;
    }

    public void postTaskDelayed(Runnable r, int delayMillis) {
        // The wrapper runs r and then drops itself from pendingTasks, so the list only holds tasks
        // that are still waiting.
        TrackedRunnable trackedRunnable = new TrackedRunnable(r) {
            @Override
            public void run() {
                super.run();
                pendingTasks.remove(this);
            }
        };
        pendingTasks.add(trackedRunnable);
        handler.postDelayed(trackedRunnable, delayMillis);
    }

    /**
     * Removes every tracked wrapper from the handler, then empties the list; tasks that already
     * ran are no longer in it.
     */
    public void cancelPendingTasks() {
        for (Runnable task : pendingTasks) {
            handler.removeCallbacks(task);
        }
        pendingTasks.clear();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = getActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system adds the returned view to container
        // itself.
        View rootView = LayoutInflater.from(activity).inflate(getLayoutId(), container, false);

        viewDestroyed = false;
        firstLoad = true;

        unbinder = ButterKnife.bind(this, rootView);
        onViewInflated(rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Set back to false when a new view is created later.
        viewDestroyed = true;

        // unbind throws if it is called twice, so each onDestroyView must follow exactly one bind
        // made in onCreateView.
        unbinder.unbind();
        cancelPendingTasks();

        super.onDestroyView();
    }

    @Override
    public void onResume() {
        super.onResume();

        // initViews and initListeners run on the first resume of each view. firstLoad is reset when
        // a view is created, so a recreated view gets them again.
        if (firstLoad) {
            initViews();
            initListeners();

            firstLoad = false;
        }
    }

    /**
     * Hook called right after binding and before the view is returned, so the bound fields are
     * already set here.
     */
    protected void onViewInflated(View rootView) {

    }

    /**
     * Layout resource that onCreateView inflates.
     */
    protected abstract int getLayoutId();

    protected void initViews() {

    }

    protected void initListeners() {

    }
}
