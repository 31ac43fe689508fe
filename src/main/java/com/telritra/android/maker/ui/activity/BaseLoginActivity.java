/*
 * Base for screens that perform login. It stores permissions and the result of a successful login
 * through AppContext, and gives subclasses the onLoginSuccess hook. onCreate sets up a full-screen
 * window that lays out under the status bar and into display cutouts before the superclass runs.
 * The storage permission result for request code 132 is handled here, and all other codes go to
 * the superclass.
 */
package com.telritra.android.maker.ui.activity;

import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.data.bean.network.Permission;
import com.telritra.android.maker.data.bean.network.Token;
import com.telritra.android.maker.data.bean.network.User;
import com.telritra.android.maker.account.AccountPermissionView;
import com.telritra.android.maker.account.TokenListener;
import com.telritra.android.maker.utils.ElementImageCache;
import com.telritra.android.maker.utils.SpeechManager;
import com.telritra.android.ui.activity.BasePresenterActivity;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.ToastUtils;

import java.util.List;

public abstract class BaseLoginActivity extends BasePresenterActivity<TokenListener> implements AccountPermissionView {
    @Override
    public void showPermissions(List<Permission> permissions) {
        AppContext.getInstance().savePermissions(permissions);
    }


    /**
     * Changes the active user id and resets the ElementImageCache singleton together, so both
     * switch in the same step.
     */
    protected void setActiveUser(String userId) {
        AppContext.getInstance().setActiveUserId(userId);
        ElementImageCache.resetInstance();
    }

    @Override
    public void onLoginSucceeded(Token token, User user, User currentUser) {
        // Runs in a fixed order: set the active user, store the login, set the speech language
        // from the stored account info, then call the subclass hook. Because of this order, the
        // hook runs after the login is saved.
        LogUtils.log("登录成功---" + user.id);

        setActiveUser(user.id);
        AppContext.getInstance().saveLogin(user, token, currentUser);

        SpeechManager.getInstance().setLanguage(AppContext.getInstance().getAccountInfo().getLanguageCode(user));

        onLoginSuccess(token, user, currentUser);
    }

    protected abstract void onLoginSuccess(Token token, User user, User currentUser);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // 去除标题
        try {
            requestWindowFeature(Window.FEATURE_NO_TITLE);
        } catch (Exception e) {
        }
        // 设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // Cutout mode exists only from API 28. On those devices the window extends into the cutout
        // on the short edges, and failures are ignored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            try {
                WindowManager.LayoutParams lp = getWindow().getAttributes();
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
                getWindow().setAttributes(lp);
            } catch (Exception e) {
            }
        }

        View decorView = getWindow().getDecorView();
        // Layout stable plus layout fullscreen lets content draw under the status bar while
        // keeping the layout insets steady as the system bars show or hide.
        int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;                  // 全屏
        decorView.setSystemUiVisibility(option);

        super.onCreate(savedInstanceState);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // A denied result, or an empty one when the request was cancelled, shows a toast asking
        // for storage access. A grant needs no action.
        if (requestCode == 132) {
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) { }
            else {
                ToastUtils.showShortToast(this, "请允许APP访问存储权限");
            }
        }
        else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
}
