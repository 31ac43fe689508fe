/*
 * Login presenter that accepts only users whose type is 2. After acceptance it starts three
 * parallel requests: student classes, permissions and school resources. Login success comes from
 * the class path: right away when there are no classes, otherwise after loading the users of the
 * first class, which also starts the pavilion load. Failures on the class path clear the shared
 * access token and log out; permission and resource failures only hide loading and report the
 * message.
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
import com.telritra.android.maker.data.bean.network.StudentClass;
import com.telritra.android.maker.data.bean.network.Token;
import com.telritra.android.maker.data.bean.network.User;
import com.telritra.android.maker.data.payment.RemoteDataSource;
import com.telritra.android.maker.data.remote.UserApi;
import com.telritra.android.util.ToastUtils;
import com.ixririo.libs.httpclient.RetrofitClient;

import java.util.List;

public class StudentPresenter extends BaseLoginPresenter {

    private final AccountPermissionView view;
    private Context context;
    private UserApi repository;

    public StudentPresenter(Context context, AccountPermissionView view) {
        super(context, view);
        this.view = view;
        this.context = context;
        view.setPresenter(this);
        repository = new RemoteDataSource();
    }

    @Override
    protected void onUserLoaded(Token token, User user, LoadCallback<User> callback) {
        // user.type was already converted in fetchUser. Any other type clears the token installed
        // by the base class and is rejected through fetchUser's callback.
        if (2 == user.type) {
            loadStudentClasses(token, user);
            loadPermissions(token);
            loadSchoolResources(token);
        } else {
            // 将获取的数据清楚掉
            RetrofitClient.getInstance().setAccessToken(null);
            if (callback != null) {
                callback.onError(-99, context.getString(R.string.toast_no_permission));
            }
        }
    }

    // 加载班级信息
    private void loadStudentClasses(final Token token, final User user) {
        LoadCallback<List<StudentClass>> callback = new LoadCallback<List<StudentClass>>() {
            @Override
            public void onError(int code, String message) {
                // A failure to load classes ends the login: the view is logged out and the shared
                // access token is cleared.
                view.onLogoutDone();
                view.hideLoading();
                RetrofitClient.getInstance().setAccessToken(null);
                ToastUtils.showMessage(context, code, message);
            }

            @Override
            public void onSuccess(List<StudentClass> data) {
                if (!view.isActive()) {
                    return;
                }
                // Only the first class is used. With none, login completes with a null third
                // argument and no pavilion load.
                if (data != null && data.size() > 0) {
                    final StudentClass sclass = data.get(0);
                    bindStudentClass(token, user, sclass);
                } else {
                    view.onLoginSucceeded(token, user, null);
                }
            }
        };
        repository.getStudentClasses(token, callback);
    }

    // 绑定班级信息
    private void bindStudentClass(final Token token, final User student, final StudentClass sclass) {
        LoadCallback<List<User>> callback = new LoadCallback<List<User>>() {
            @Override
            public void onError(int code, String message) {
                view.hideLoading();
                RetrofitClient.getInstance().setAccessToken(null);
                ToastUtils.showMessage(context, code, message);
                view.onLogoutDone();
            }

            @Override
            public void onSuccess(List<User> list) {
                if (!view.isActive()) {
                    return;
                }
                if (list != null && list.size() > 0) {
                    for (User userc : list) {
                        // Every returned user is stamped with the class name and id before the
                        // first one is type-converted and passed to the view.
                        userc.className = sclass.name;
                        userc.classId = sclass.id;
                    }
                    User chineseUser = list.get(0);
                    ThemeDataAdapter.convertUserType(chineseUser);
                    view.onLoginSucceeded(token, student, chineseUser);
                } else {
                    view.onLoginSucceeded(token, student, null);
                }
                // Pavilions load only once a class was found, after login success has been
                // reported, whether or not the class had users.
                loadSchoolPavilions(token);
            }
        };
        repository.getUsersByClass(sclass.id, callback);
    }

    // 加载用户的授权信息
    private void loadPermissions(Token token) {
        LoadCallback<PermissionBean> callback = new LoadCallback<PermissionBean>() {
            @Override
            public void onError(int code, String message) {
                view.hideLoading();
                ToastUtils.showMessage(context, code, message);
                // The message reaches the view twice, as a toast and through showErrorMessage.
                view.showErrorMessage(message);
            }

            @Override
            public void onSuccess(PermissionBean bean) {
                if (!view.isActive()) {
                    return;
                }
                view.showPermissions(bean.getPermissions());
            }
        };
        repository.getPermissions(token, callback);
    }

    // 加载学校教学资源
    private void loadSchoolResources(Token token) {
        LoadCallback<SchoolResourceBean> callback = new LoadCallback<SchoolResourceBean>() {
            @Override
            public void onError(int code, String message) {
                view.hideLoading();
                ToastUtils.showMessage(context, code, message);
                // As with permissions, the message is both toasted and passed to view.showToast.
                view.showToast(message);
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
        // Both outcomes are ignored, so this request has no visible effect here.
        LoadCallback<List<SchoolPavilionBean>> callback = new LoadCallback<List<SchoolPavilionBean>>() {
            @Override
            public void onError(int code, String message) {
            }

            @Override
            public void onSuccess(List<SchoolPavilionBean> data) {

            }
        };
        repository.getSchoolPavilions(token, callback);
    }
}
