/*
 * Drives the account login flow through a UserApi repository. A received token, a refreshed token
 * or a username/password login installs the access token on the shared RetrofitClient and calls
 * fetchUser. fetchUser loads the User and hands it to the subclass's onUserLoaded, which decides
 * whether the account is accepted. Every callback returns early when the view is null or no longer
 * active, so late responses don't touch a closed screen. A failure after a token is obtained hides
 * loading, shows the error and calls view.onLogoutDone.
 */
package com.telritra.android.maker.presenter;

import android.content.Context;

import com.telritra.android.callback.LoadCallback;
import com.telritra.android.maker.R;
import com.telritra.android.maker.account.AccountPermissionView;
import com.telritra.android.maker.account.TokenListener;
import com.telritra.android.maker.adpater.ThemeDataAdapter;
import com.telritra.android.maker.data.bean.network.Token;
import com.telritra.android.maker.data.bean.network.User;
import com.telritra.android.maker.data.payment.RemoteDataSource;
import com.telritra.android.maker.data.remote.UserApi;
import com.telritra.android.util.ToastUtils;
import com.ixririo.libs.httpclient.RetrofitClient;

public abstract class BaseLoginPresenter implements TokenListener {

    private AccountPermissionView view;
    private Context context;
    private UserApi repository;

    public BaseLoginPresenter(Context context, AccountPermissionView view) {
        this.view = view;
        this.context = context;
        // Registers this presenter with the view; subclass constructors call setPresenter again
        // with the same object after super returns.
        this.view.setPresenter(this);
        this.repository = new RemoteDataSource();
    }

    /**
     * Called from fetchUser's success path with that fetch's own callback. An implementation can
     * reject the user by calling callback.onError, which hides loading, shows the message and logs
     * out.
     */
    protected abstract void onUserLoaded(Token token, User user, LoadCallback<User> callback);

    @Override
    public void onTokenError(String error) {
        view.showLoading(context.getString(R.string.toast_wait_get), null);
        // The error string is forwarded unchanged to verifyAccount. Success shows the send-success
        // toast and sets the view's loading flag to true; failure sets it to false.
        repository.verifyAccount(error, new LoadCallback<Boolean>() {
            @Override
            public void onError(int code, String message) {
                if (view == null || !view.isActive()) {
                    return;
                }
                ToastUtils.showMessage(context, code, message);
                view.hideLoading();
                view.setLoading(false);
            }

            @Override
            public void onSuccess(Boolean data) {
                if (view == null || !view.isActive()) {
                    return;
                }
                view.hideLoading();
                ToastUtils.showShortToast(context, context.getString(R.string.toast_send_success));
                view.setLoading(true);
            }
        });
    }

    @Override
    public void onTokenReceived(Token token) {
        // The token goes on the shared RetrofitClient instance before fetchUser, so the user-info
        // request carries it.
        RetrofitClient.getInstance().setAccessToken(token.accessToken);
        fetchUser(token);
    }

    @Override
    public void onUserInfoReceived(final int type, String username, String password, String smsCode) {
        view.showLoading(context.getString(R.string.toast_wait_login), null);
        repository.loginWithPassword(username, password, smsCode, new LoadCallback<Token>() {
            @Override
            public void onError(int code, String message) {
                if (view == null || !view.isActive()) {
                    return;
                }
                view.hideLoading();
                ToastUtils.showMessage(context, code, message);
                view.onLogoutDone();
            }

            @Override
            public void onSuccess(Token token) {
                if (view == null || !view.isActive()) {
                    return;
                }
                // The conversion runs before the type check, so the comparison uses the converted
                // token.type. For example, a login requested with type 2 goes on only if the
                // converted token also has type 2.
                ThemeDataAdapter.convertTokenType(token);
                if (type == token.type) {
                    RetrofitClient.getInstance().setAccessToken(token.accessToken);
                    // 进一步初始化操作，在这里加载教学资源信息、权限信息等
                    fetchUser(token);
                } else {
                    // Calling this callback's own onError reuses its cleanup: hide loading, toast
                    // the no-permission text with code -99, and notify logout.
                    onError(-99, context.getString(R.string.toast_no_permission));
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        repository.cancelRequests();
    }

    @Override
    public void onCreate() { }

    @Override
    public void onResume() { }

    @Override
    public void onPause() { }

    @Override
    public void onTokenInvalid(String validToken) {
        view.showLoading(context.getString(R.string.toast_wait_login), null);
        repository.refreshToken(validToken, new LoadCallback<Token>() {
            @Override
            public void onError(int code, String message) {
                if (view == null || !view.isActive()) {
                    return;
                }
                view.hideLoading();
                ToastUtils.showMessage(context, code, message);
                view.onLogoutDone();
            }

            @Override
            public void onSuccess(Token token) {
                if (view == null || !view.isActive()) {
                    return;
                }
                ThemeDataAdapter.convertTokenType(token);
                // Unlike the password login, a refreshed token is not matched to a requested type;
                // a converted type of 1, 2 or 3 is accepted.
                if (2 == token.type || 1 == token.type
                        || 3 == token.type) {
                    RetrofitClient.getInstance().setAccessToken(token.accessToken);
                    // 进一步初始化操作，在这里加载教学资源信息、权限信息等
                    fetchUser(token);
                } else {
                    onError(-99, context.getString(R.string.toast_no_permission));
                }
            }
        });
    }

    // 通过Token获取用户信息
    private void fetchUser(Token token) {
        // Shared by the token-received, password-login and token-refresh paths once a token has
        // been installed.
        repository.getUserInfo(token, new LoadCallback<User>() {
            @Override
            public void onError(int code, String message) {
                if (view == null || !view.isActive()) {
                    return;
                }
                view.hideLoading();
                ToastUtils.showMessage(context, code, message);
                view.onLogoutDone();
            }

            @Override
            public void onSuccess(User user) {
                if (view == null || !view.isActive()) {
                    return;
                }
                ThemeDataAdapter.convertUserType(user);
                // Passing this callback lets the subclass route a rejection through the onError
                // above.
                onUserLoaded(token, user, this);
            }
        });
    }
}
