/*
 * Base for screens used after login. Before the superclass creates the screen, it sets up the same
 * window as the login screens: no title, fullscreen flags, short-edge cutout mode and layout under
 * the system bars. Once super.onCreate returns, it calls restoreLoginState if the activity has not
 * been destroyed.
 */
package com.telritra.android.maker.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.RequiresApi;

import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.data.bean.network.User;
import com.telritra.android.ui.activity.BaseFragmentsActivity;

public abstract class BaseLoginedActivity extends BaseFragmentsActivity {
    @RequiresApi(api = Build.VERSION_CODES.P)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        try {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception e) {
        }
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Cutout mode is applied only on API 28 and later, and any failure is ignored so the
        // screen still opens.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                getWindow().setAttributes(lp);
            } catch (Exception e) {
            }
        }

        View decorView = getWindow().getDecorView();
        int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;                  // 全屏
        decorView.setSystemUiVisibility(option);

        super.onCreate(savedInstanceState);
        if (!isDestroyed()) {
            restoreLoginState();
        }
    }

}
