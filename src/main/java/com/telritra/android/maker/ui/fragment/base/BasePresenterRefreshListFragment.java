/*
 * Gives BaseRefreshListFragment a presenter and forwards lifecycle events to it. onCreate is sent
 * after the view is created, while onResume, onPause and onDestroy are sent before the fragment's
 * own handling. Each call is skipped while no presenter is set.
 */
package com.telritra.android.maker.ui.fragment.base;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.telritra.android.lifecycle.LifecycleListener;
import com.telritra.android.common.view.ListDataView;

public abstract class BasePresenterRefreshListFragment<T, S extends LifecycleListener> extends BaseRefreshListFragment implements ListDataView<T, S> {
    /**
     * Must be assigned before onCreateView, or this class never calls its onCreate.
     */
    protected S presenter;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (presenter != null) {
            presenter.onCreate();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        if (presenter != null) {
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
