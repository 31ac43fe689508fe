/*
 * Declares four account calls whose signatures match the same-named ones in UserApi, without
 * extending it. User info and school data need a Token, and refreshToken turns a refresh string
 * into a new Token.
 */
package com.telritra.android.maker.data.remote.account;

import com.telritra.android.callback.LoadCallback;
import com.telritra.android.maker.data.bean.network.SchoolPavilionBean;
import com.telritra.android.maker.data.bean.network.SchoolResourceBean;
import com.telritra.android.maker.data.bean.network.Token;
import com.telritra.android.maker.data.bean.network.User;
import com.telritra.android.maker.data.remote.BaseApi;

import java.util.List;

public interface AccountApi extends BaseApi {

    void getUserInfo(Token token, LoadCallback<User> cb);

    void refreshToken(String refreshToken, LoadCallback<Token> cb);

    void getSchoolPavilions(Token token, LoadCallback<List<SchoolPavilionBean>> cb);

    void getSchoolResource(Token token, LoadCallback<SchoolResourceBean> cb);
}
