/*
 * Screen callbacks for the account and permission flow: a loading flag, error and toast messages,
 * lists of permissions and school files, and the login and logout results. As a PresenterView
 * typed by TokenListener, it is paired with the token callbacks.
 */
package com.telritra.android.maker.account;

import com.telritra.android.common.view.PresenterView;
import com.telritra.android.maker.data.bean.network.Permission;
import com.telritra.android.maker.data.bean.network.SchoolFileBean;
import com.telritra.android.maker.data.bean.network.Token;
import com.telritra.android.maker.data.bean.network.User;

import java.util.List;

public interface AccountPermissionView extends PresenterView<TokenListener> {
    void setLoading(boolean show);

    void showErrorMessage(String message);

    void showToast(String warning);

    void showPermissions(List<Permission> data);

    /**
     * The file list arrives together with the int projectId it was fetched for.
     */
    void showSchoolFiles(List<SchoolFileBean> schoolFileBeans,int projectId);

    /**
     * A successful login hands over the Token along with two User values, user and contactUser.
     */
    void onLoginSucceeded(Token token, User user, User contactUser);

    void onLogoutDone();
}
