/*
 * Lifecycle listener that receives a token, an invalid-token or error message, or user info given
 * as a code, name, username and password.
 */
package com.telritra.android.maker.account;

import com.telritra.android.lifecycle.LifecycleListener;
import com.telritra.android.maker.data.bean.network.Token;

public interface TokenListener extends LifecycleListener {
    void onTokenReceived(Token token);

    void onTokenInvalid(String message);

    void onTokenError(String message);

    void onUserInfoReceived(int code, String name, String username, String password);
}
