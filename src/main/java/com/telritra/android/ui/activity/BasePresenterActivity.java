/*
 * Activity base that holds a presenter given through setPresenter and forwards create, pause,
 * resume and destroy to it before the activity's own handling of each. A null presenter is
 * skipped.
 */
package com.telritra.android.ui.activity;

import android.os.Bundle;

import com.telritra.android.lifecycle.LifecycleListener;
import com.telritra.android.common.view.PresenterView;

/**
 * 集成presenter的activity
 */
public abstract class BasePresenterActivity<T extends LifecycleListener> extends BaseActivity
        implements PresenterView<T> {
    protected T presenter;
    protected boolean enabled = true;

    @Override
    public void setPresenter(T presenter) {
        this.presenter = presenter;
    }

    @Override
    public boolean isActive() {
        // Always reports active, whatever the lifecycle state.
        return true;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Fires only if the presenter was set before this point; one set in the init hooks, which
        // run inside super.onCreate, misses this call.
        if (presenter != null) {
            presenter.onCreate();
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.onDestroy();
        }
        super.onDestroy();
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
