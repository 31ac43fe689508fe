/*
 * Dialog base that ties a presenter to the dialog's view lifecycle. presenter.onCreate runs after
 * the base dialog setup and hooks, onDestroy runs before the base teardown, and onPause and
 * onResume run before the dialog's own handling; a null presenter is skipped.
 */
package com.telritra.android.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.telritra.android.lifecycle.LifecycleListener;
import com.telritra.android.common.view.PresenterView;

public abstract class BasePresenterFragmentDialog<T extends LifecycleListener> extends BaseFragmentDialog
        implements PresenterView<T> {
    protected T presenter;

    @Override
    public void setPresenter(T presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isActive() {
        // True only while attached to an activity and not detached.
        return isAdded() && !isDetached();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Runs after super, so a presenter set in the init hooks already receives onCreate.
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
