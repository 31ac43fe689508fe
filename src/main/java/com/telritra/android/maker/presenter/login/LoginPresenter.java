/*
 * Login flow driven by a refresh token. login exchanges the refresh token for a Token,
 * fetchUserInfo then loads the user, and the user success path starts loadSchoolResources and
 * loadSchoolPavilions. Each step starts only after the previous one succeeds, and a failure ends
 * that branch with a message on the SchoolFileView. Along the way, the token and user are saved in
 * AppContext, the access token is set on the shared RetrofitClient, and the speech language is set
 * from the school settings. The lifecycle hooks do nothing.
 */
package com.telritra.android.maker.presenter.login;

import android.content.Context;

import com.telritra.android.callback.LoadCallback;
import com.telritra.android.lifecycle.LifecycleListener;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.adpater.ThemeDataAdapter;
import com.telritra.android.maker.data.bean.network.SchoolPavilionBean;
import com.telritra.android.maker.data.bean.network.SchoolResourceBean;
import com.telritra.android.maker.data.bean.network.Token;
import com.telritra.android.maker.data.bean.network.User;
import com.telritra.android.maker.data.network.school.SchoolRemoteDataSource;
import com.telritra.android.maker.data.remote.account.AccountApi;
import com.telritra.android.maker.utils.ElementImageCache;
import com.telritra.android.maker.utils.SpeechManager;
import com.telritra.android.maker.view.school.SchoolFileView;
import com.ixririo.libs.httpclient.RetrofitClient;

import java.util.List;

/**
 * 登录操作
 */

public class LoginPresenter implements LifecycleListener {

    /**
     * A SchoolRemoteDataSource used for all four requests; the constructor keeps only this and the
     * view, not the Context.
     */
    private final AccountApi repository;
    private final SchoolFileView view;

    /**
     * 构造方法，传入View接口，用来向UI层（Activity）进行传递数据
     * @param fileView
     */
    public LoginPresenter(Context context, SchoolFileView fileView) {
        this.view = fileView;
        this.repository =new SchoolRemoteDataSource();
    }

    /**
     * 建筑数据请求
     * @param token
     */
    private void loadSchoolPavilions(final Token token) {
        repository.getSchoolPavilions(token, new LoadCallback<List<SchoolPavilionBean>>() {
            @Override
            public void onError(int code, String message) {
                if (view.isActive()) {
                    view.showFileError(message);
                }
            }

            @Override
            public void onSuccess(List<SchoolPavilionBean> pavilionBeans) {
                // The pavilions are stored in the school manager even when the view is no longer
                // active; only the showEmpty call depends on isActive.
                AppContext.getInstance().getSchoolManager().setSchoolPavilions(pavilionBeans);
                if (view.isActive()) {
                    view.showEmpty();
                }
            }
        });
    }

    /**
     * 获取用户信息，资源，建筑信息
     * @param token
     */
    private void fetchUserInfo(final Token token) {
        repository.getUserInfo(token, new LoadCallback<User>() {
            @Override
            public void onError(int code, String message) {
                // Unlike the resource and pavilion callbacks, this error path calls the view
                // without checking isActive.
                view.showFileError(message);
            }

            @Override
            public void onSuccess(User user) {
                // 将用户类型变量
                ThemeDataAdapter.convertUserType(user);
                AppContext.getInstance().setUserId(user.id);
                ElementImageCache.resetInstance();
                AppContext.getInstance()
                        .saveLoginInfo(user, token, user);
                // 获取语音类型
                String languageCode = AppContext.getInstance().getSchoolManager().getLanguageCode(user);
                SpeechManager.getInstance()
                        .setLanguage(languageCode);
                // Both loads are started one after the other without waiting, and nothing here
                // orders their callbacks, so showFileList and showEmpty may reach the view in
                // either order.
                loadSchoolResources(token);
                loadSchoolPavilions(token);
            }
        });
    }

    /**
     * 加载学校资源
     * @param token
     */
    public void loadSchoolResources(final Token token)
    {
        repository.getSchoolResource(token, new LoadCallback<SchoolResourceBean>() {
            @Override
            public void onError(int code, String message) {
                if (view.isActive()) {
	                view.showFileMessage(message);
                }
            }

            @Override
            public void onSuccess(SchoolResourceBean schoolResourceBean) {
                if (view.isActive()) {
                    // The resource bean's file list and its index theme type are passed to the
                    // view together.
                    view.showFileList(schoolResourceBean.getSchoolFileBeanList(),schoolResourceBean.getIndexThemeType());
                }
            }
        });
    }

    /**
     * 通过refresh_token获取最新的access_token，再用access_token获取用户信息及学校资源文件
     * @param refreshToken
     */
    public void login(final String refreshToken) {
        view.showLoading(null, null);
        repository.refreshToken(refreshToken, new LoadCallback<Token>() {

            @Override
            public void onError(int code, String message) {
                view.showFileError(message);
            }

            @Override
            public void onSuccess(Token token) {
                ThemeDataAdapter.convertTokenType(token);
                // The access token is set on the shared client before fetchUserInfo, so it is
                // already in place when the user request is made.
                RetrofitClient.getInstance().setAccessToken(token.accessToken);
                fetchUserInfo(token);
            }
        });
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }
}
