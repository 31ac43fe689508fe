package com.telritra.android.maker.data.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ixririo.libs.httpclient.RetrofitClient;
import com.telritra.android.callback.LoadCallback;
import com.telritra.android.maker.StandIn;
import com.telritra.android.maker.adpater.ThemeDataAdapter;
import com.telritra.android.maker.data.bean.network.Token;
import com.telritra.android.maker.data.bean.network.User;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Password login through the app's data source against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RemoteDataSourceTest {
    @BeforeClass
    public static void server() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void stopServer() {
        StandIn.stop();
    }

    /** Collects one callback result. */
    private static class Result<T> implements LoadCallback<T> {
        T data;
        String error;

        @Override
        public void onSuccess(T data) {
            this.data = data;
        }

        @Override
        public void onError(int code, String message) {
            error = message;
        }

        boolean done() {
            return data != null || error != null;
        }
    }

    @Test
    public void passwordLoginGivesTokenAndTeacher() throws Exception {
        RemoteDataSource source = new RemoteDataSource();
        Result<Token> token = new Result<>();
        source.loginWithPassword("teacher", "teacher123", null, token);
        StandIn.waitUntil(token::done);
        assertNotNull(token.data.accessToken);

        RetrofitClient.getInstance().setAccessToken(token.data.accessToken);
        Result<User> user = new Result<>();
        source.getUserInfo(token.data, user);
        StandIn.waitUntil(user::done);
        ThemeDataAdapter.convertUserType(user.data);
        assertEquals("1001", user.data.id);
        assertEquals(User.ROLE_TEACHER, user.data.type);
    }

    @Test
    public void wrongPasswordReturnsTheServerError() throws Exception {
        Result<Token> token = new Result<>();
        new RemoteDataSource().loginWithPassword("teacher", "wrong", null, token);
        StandIn.waitUntil(token::done);
        assertTrue(token.error, "用户名或密码错误".equals(token.error));
    }
}
