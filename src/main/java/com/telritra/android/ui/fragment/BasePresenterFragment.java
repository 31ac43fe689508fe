/*
 * Fragment base that ties a presenter to the view lifecycle. presenter.onCreate runs after the
 * base view setup and hooks finish, onDestroy runs before view teardown, and onPause and onResume
 * run before the fragment's own handling; a null presenter is skipped.
 */
package com.telritra.android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.telritra.android.lifecycle.LifecycleListener;
import com.telritra.android.common.view.PresenterView;

public abstract class BasePresenterFragment<T extends LifecycleListener> extends BaseFragment<LifecycleListener>
        implements PresenterView<T> {
    protected T presenter;

    @Override
    public void setPresenter(T presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isActive() {
        // Stays true after onDestroyView until the fragment is detached, so the view may already
        // be gone.
        return !isDetached();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Runs after super, so a presenter set in initViews, initData or initListeners already
        // receives onCreate.
        if (presenter != null) {
            presenter.onCreate();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
            // Called before the base cancels pending tasks and unbinds views.
            presenter.onDestroy();
        }
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        if (presenter != null) {
            presenter.onPause();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        if (presenter != null) {
            presenter.onResume();
        }
        super.onResume();
    }
}
