/*
 * Declares user and account calls: password login and token refresh each produce a Token, and most
 * other calls here take that Token to fetch the user, school data, classes or permissions.
 * getUsersByClass and getUsersByStatus take no token. Results arrive only through callbacks.
 */
package com.telritra.android.maker.data.remote;

import com.telritra.android.callback.LoadCallback;
import com.telritra.android.maker.data.bean.network.PermissionBean;
import com.telritra.android.maker.data.bean.network.SchoolPavilionBean;
import com.telritra.android.maker.data.bean.network.SchoolResourceBean;
import com.telritra.android.maker.data.bean.network.StudentClass;
import com.telritra.android.maker.data.bean.network.Token;
import com.telritra.android.maker.data.bean.network.User;

import java.util.List;

public interface UserApi extends BaseApi {

    void getUserInfo(Token token, LoadCallback<User> cb);

    /**
     * A third string, key, is sent along with the account and the password.
     */
    void loginWithPassword(String account, String password, String key, LoadCallback<Token> cb);

    void getSchoolPavilions(Token token, LoadCallback<List<SchoolPavilionBean>> cb);

    void getSchoolResource(Token token, LoadCallback<SchoolResourceBean> cb);

    void verifyAccount(String account, LoadCallback<Boolean> cb);

    /**
     * Takes the refresh value as a plain String, not a Token object.
     */
    void refreshToken(String refreshToken, LoadCallback<Token> cb);

    void getStudentClasses(Token token, LoadCallback<List<StudentClass>> cb);

    void getPermissions(Token token, LoadCallback<PermissionBean> cb);

    void getUsersByClass(String classId, LoadCallback<List<User>> cb);

    void getUsersByStatus(boolean isAssist, LoadCallback<List<User>> cb);
}
