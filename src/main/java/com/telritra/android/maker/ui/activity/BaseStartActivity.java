package com.telritra.android.maker.ui.activity;

import android.os.Bundle;

import com.telritra.android.ui.activity.BaseActivity;

/**
 * Base of the three role splash screens and of the opening video: a full-screen page that checks
 * the storage permission and, for the video, restores the logged-in user.
 */
public abstract class BaseStartActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        onPreCreate(savedInstanceState);
        super.onCreate(savedInstanceState);
    }

    /** Runs before the window and layout are set up. */
    protected void onPreCreate(Bundle savedInstanceState) {
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        setupLayoutListener();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initListeners() {
    }

    /** Called once the layout is bound, to watch it being laid out. */
    protected void setupLayoutListener() {
    }

    protected boolean canProceed() {
        return checkStoragePermission();
    }

    protected boolean canContinue() {
        return checkStoragePermission();
    }
}
