/*
 * Login presenter that accepts only users whose type is 3. Once the user is accepted, it fetches
 * permissions and the bound user list at the same time. Only when the bound list arrives does it
 * report login success and start loading school resources and pavilions. A failure of the bound
 * list clears the shared access token and logs out, while failures of the other loads only hide
 * loading and show a message.
 */
package com.telritra.android.maker.presenter;

import android.content.Context;

import com.telritra.android.callback.LoadCallback;
import com.telritra.android.maker.R;
import com.telritra.android.maker.account.AccountPermissionView;
import com.telritra.android.maker.adpater.ThemeDataAdapter;
import com.telritra.android.maker.data.bean.network.PermissionBean;
import com.telritra.android.maker.data.bean.network.SchoolPavilionBean;
import com.telritra.android.maker.data.bean.network.SchoolResourceBean;
import com.telritra.android.maker.data.bean.network.Token;
import com.telritra.android.maker.data.bean.network.User;
import com.telritra.android.maker.data.payment.RemoteDataSource;
import com.telritra.android.maker.data.remote.UserApi;
import com.telritra.android.util.ToastUtils;
import com.ixririo.libs.httpclient.RetrofitClient;

import java.util.List;

public class ParentPresenter extends BaseLoginPresenter {

    /**
     * Subclass copies of the view, context and repository; the loaders below use these rather than
     * the base class's private fields.
     */
    private final AccountPermissionView view;
    private UserApi repository;
    private Context context;

    public ParentPresenter(Context context, AccountPermissionView view) {
        super(context, view);
        this.view = view;
        this.context = context;
        view.setPresenter(this);
        this.repository = new RemoteDataSource();
    }

    @Override
    protected void onUserLoaded(Token token, User user, LoadCallback<User> callback) {
        // user.type here has already been converted by ThemeDataAdapter.convertUserType in
        // fetchUser.
        if (3 == user.type) {
            // 加载下教学资源信息、权限信息等
            loadBoundUsers(token, user);
            loadPermissions(token);
        } else {
            // 将获取的数据清楚掉
            RetrofitClient.getInstance().setAccessToken(null);
            if (callback != null) {
                // This is fetchUser's callback, so the base class hides loading, shows the message
                // and calls onLogoutDone.
                callback.onError(-99, context.getString(R.string.toast_no_permission));
            }
        }
    }

    // 加载用户的授权信息
    private void loadPermissions(Token token) {
        repository.getPermissions(token, new LoadCallback<PermissionBean>() {
            @Override
            public void onError(int code, String message) {
                view.hideLoading();
                ToastUtils.showMessage(context, code, message);
                view.showErrorMessage(message);
            }

            @Override
            public void onSuccess(PermissionBean data) {
                if (!view.isActive()) {
                    return;
                }
                view.showPermissions(data.getPermissions());
            }
        });
    }

    // 加载关联的用户列表
    private void loadBoundUsers(Token token, final User user) {
        // The request takes only the false status flag; the token is used afterwards for login
        // success and the follow-up loads.
        repository.getUsersByStatus(false, new LoadCallback<List<User>>() {
            @Override
            public void onError(int code, String message) {
                view.hideLoading();
                // Unlike the permission and resource loaders, a failure here clears the access
                // token and ends in logout, because login success is reported only from this
                // callback.
                RetrofitClient.getInstance().setAccessToken(null);
                ToastUtils.showMessage(context, code, message);
                view.onLogoutDone();
            }

            @Override
            public void onSuccess(List<User> list) {
                if (!view.isActive()) {
                    return;
                }
                // With no bound users, the third login argument is null; otherwise only the first
                // entry is passed, after type conversion.
                if (list == null || list.size() <= 0) {
                    view.onLoginSucceeded(token, user, null);
                } else {
                    User chineseUser = list.get(0);
                    ThemeDataAdapter.convertUserType(chineseUser);
                    view.onLoginSucceeded(token, user, chineseUser);
                }
                // The resource and pavilion loads start only after login success has been
                // reported, and they run in parallel.
                loadSchoolResources(token);
                loadSchoolPavilions(token);
            }
        });
    }

    // 加载学校教学资源
    private void loadSchoolResources(Token token) {
        repository.getSchoolResource(token, new LoadCallback<SchoolResourceBean>() {
            @Override
            public void onError(int code, String message) {
                view.hideLoading();
                ToastUtils.showMessage(context, code, message);
            }

            @Override
            public void onSuccess(SchoolResourceBean data) {
                if (!view.isActive()) {
                    return;
                }
                view.showSchoolFiles(data.getSchoolFileBeanList(), data.getIndexThemeType());
            }
        });
    }

    private void loadSchoolPavilions(Token token) {
        repository.getSchoolPavilions(token, new LoadCallback<List<SchoolPavilionBean>>() {
            @Override
            public void onError(int code, String message) {
                view.hideLoading();
                ToastUtils.showMessage(context, code, message);
            }

            // Successful pavilion data is ignored; only a failure has a visible effect.
            @Override
            public void onSuccess(List<SchoolPavilionBean> data) {
                // 不做处理
            }
        });
    }
}
