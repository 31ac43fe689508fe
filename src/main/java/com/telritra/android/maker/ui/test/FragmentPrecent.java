/*
 * Inflates the fragment_precent layout through BaseFragment and adds nothing more: its view, data
 * and listener hooks are empty, so the screen shows only what that layout defines.
 */
package com.telritra.android.maker.ui.test;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.telritra.android.lifecycle.LifecycleListener;
import com.telritra.android.maker.R;
import com.telritra.android.ui.fragment.BaseFragment;

public class FragmentPrecent extends BaseFragment<LifecycleListener> {
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_precent;
    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

    }

    @Override
    protected void initData(Bundle bundle) {
    }

    @Override
    protected void initListeners() {

    }
}
