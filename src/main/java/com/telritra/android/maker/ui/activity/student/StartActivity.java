/*
 * Shows the start screen. initViews picks a background for the mask view based on the package
 * name, and after 1500 ms the screen moves on to LoginActivity if the base class's canContinue
 * allows it.
 */
package com.telritra.android.maker.ui.activity.student;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.telritra.android.maker.R;
import com.telritra.android.maker.R2;
import com.telritra.android.maker.ui.activity.BaseStartActivity;

public class StartActivity extends BaseStartActivity {

    @BindView(R2.id.v_mask)
    View mask;

    /**
     * If canContinue is false when the delay ends, this does nothing and the screen is left as it
     * is.
     */
    private void init() {
        postDelayedTask(new Runnable() {
            @Override
            public void run() {
                if (canContinue())
                    goToLogin();
            }
        }, 1500);
    }

    /**
     * finish removes the start screen once LoginActivity starts, so the Back button does not
     * return to it.
     */
    protected void goToLogin() {
        startActivity(new Intent(getApplicationContext(), LoginActivity.class));
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_start;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * The first package-name marker that matches chooses the image; if none matches, the default
     * bg_start is used.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        String packageName = getPackageName();
        if (packageName.contains("com.telritra.se.android.")) {
            mask.setBackgroundResource(R.drawable.bg_start_se);
        }else if(packageName.contains("duofen")){
            mask.setBackgroundResource(R.drawable.bg_start_duo_fen);
        }else if(packageName.contains("ethan")){
            mask.setBackgroundResource(R.drawable.bg_start_ethan);
        }else {
            mask.setBackgroundResource(R.drawable.bg_start);
        }
        init();
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {

    }

}
