/*
 * Login presenter that accepts only users whose type is 1. It reports login success at once,
 * passing the same User as both user arguments, and starts school resource and pavilion loads that
 * run alongside. A rejected user has the shared access token cleared and is turned away through
 * fetchUser's callback.
 */
package com.telritra.android.maker.presenter;

import android.content.Context;

import com.telritra.android.callback.LoadCallback;
import com.telritra.android.maker.R;
import com.telritra.android.maker.account.AccountPermissionView;
import com.telritra.android.maker.data.bean.network.SchoolPavilionBean;
import com.telritra.android.maker.data.bean.network.SchoolResourceBean;
import com.telritra.android.maker.data.bean.network.Token;
import com.telritra.android.maker.data.bean.network.User;
import com.telritra.android.maker.data.payment.RemoteDataSource;
import com.telritra.android.maker.data.remote.UserApi;
import com.ixririo.libs.httpclient.RetrofitClient;

import java.util.List;

public class TeacherPresenter extends BaseLoginPresenter {

    private final AccountPermissionView view;
    private Context context;
    private UserApi repository;

    public TeacherPresenter(Context context, AccountPermissionView view) {
        super(context, view);
        this.view = view;
        this.context = context;
        view.setPresenter(this);
        repository = new RemoteDataSource();
    }

    @Override
    protected void onUserLoaded(Token token, User user, LoadCallback<User> callback) {
        if (1 == user.type) {
            loadSchoolResources(token);
            loadSchoolPavilions(token);
            // Login success is reported before either load answers.
            if (view != null) {
                view.onLoginSucceeded(token, user, user);
            }
        } else {
            RetrofitClient.getInstance().setAccessToken(null);
            if (callback != null) {
                callback.onError(-99, context.getString(R.string.toast_no_permission));
            }
        }
    }

    // 加载学校教学资源
    private void loadSchoolResources(Token token) {
        LoadCallback<SchoolResourceBean> callback = new LoadCallback<SchoolResourceBean>() {
            @Override
            public void onError(int code, String message) {
                // Failures of either load only hide the loading indicator; no message is shown.
                view.hideLoading();
            }

            @Override
            public void onSuccess(SchoolResourceBean data) {
                if (!view.isActive()) {
                    return;
                }
                view.showSchoolFiles(data.getSchoolFileBeanList(), data.getIndexThemeType());
            }
        };
        repository.getSchoolResource(token, callback);
    }

    private void loadSchoolPavilions(Token token) {
        LoadCallback<List<SchoolPavilionBean>> callback = new LoadCallback<List<SchoolPavilionBean>>() {
            @Override
            public void onError(int code, String message) {
                view.hideLoading();
            }

            // Pavilion data is ignored on success.
            @Override
            public void onSuccess(List<SchoolPavilionBean> data) {

            }
        };
        repository.getSchoolPavilions(token, callback);
    }
}
