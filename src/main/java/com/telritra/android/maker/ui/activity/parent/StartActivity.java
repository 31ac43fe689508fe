/*
 * Shows a launch screen whose background image depends on the running package name. After a 1.5
 * second delay it opens LoginActivity and finishes itself, but only if the base class's canProceed
 * check passes at that moment. initViews does all the work, and the other lifecycle hooks are left
 * empty.
 */
package com.telritra.android.maker.ui.activity.parent;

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


    @Override
    protected int getLayoutId() {
        return R.layout.activity_teacher_start;
    }


    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The splash background depends on the app flavour's package name
        if (getPackageName().contains("com.telritra.se.android.")) {
            mask.setBackgroundResource(R.drawable.bg_start_se);
        } else if (getPackageName().contains("duofen")) {
            mask.setBackgroundResource(R.drawable.bg_start_duo_fen);
        } else if (getPackageName().contains("ethan")) {
            mask.setBackgroundResource(R.drawable.bg_start_ethan);
        } else {
            mask.setBackgroundResource(R.drawable.bg_start);
        }
        init();
    }



    @Override
    protected void initListeners() {
    }


    @Override
    protected void initData(Bundle savedInstanceState) {


    }


    @Override
    protected void onDestroy() {
        super.onDestroy();

    }

    private void init() {
        postDelayedTask(new Runnable() {
            @Override
            public void run() {
                // canProceed is checked when the task fires, 1500 ms after posting, not when init
                // runs.
                if (canProceed()) {
                    goToLogin();
                }
            }
        }, 1500);
    }


    protected void goToLogin() {
        Intent intent = new Intent(getApplicationContext(), LoginActivity.class);
        startActivity(intent);
        // finish removes this screen from the back stack, so Back from the login screen does not
        // return here.
        finish();
    }
}
