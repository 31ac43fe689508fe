/*
 * Splash screen that picks its background from the package name. After 1500 ms it opens
 * LoginActivity and finishes itself, but only if checkStoragePermission returns true at that
 * moment.
 */
package com.telritra.android.maker.ui.activity.teacher;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.telritra.android.maker.R;
import com.telritra.android.maker.R2;
import com.telritra.android.maker.ui.activity.BaseStartActivity;

public class StartActivity extends BaseStartActivity {
    @BindView(R2.id.v_mask)
    View      mask;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_start;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        /**
         * 根据包名来切换不同的启动页
         */
        if (getPackageName().contains("com.telritra.se.android.")) {
            mask.setBackgroundResource(R.drawable.bg_start_se);
        } else if (getPackageName().contains("duofen")) {
            mask.setBackgroundResource(R.drawable.bg_start_duo_fen);
        } else if (getPackageName().contains("ethan")) {
            mask.setBackgroundResource(R.drawable.bg_start_ethan);
        } else {
            mask.setBackgroundResource(R.drawable.bg_start);
        }
        // Called after the background is set, so the chosen image shows during the 1.5 s delay.
        init();
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * The permission check runs inside the delayed task, not when init is called. When it returns
     * false, nothing here navigates.
     */
    private void init() {
        postDelayedTask(new Runnable() {
            @Override
            public void run() {
                if (checkStoragePermission()) {
                    navigateToLogin();
                }
            }
        }, 1500);
    }

    /**
     * finish removes the splash from the back stack, so Back from the login screen does not return
     * here.
     */
    protected void navigateToLogin() {
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
