package com.telritra.android.maker.data.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.ixririo.libs.httpclient.RetrofitClient;
import com.telritra.android.callback.LoadCallback;
import com.telritra.android.maker.StandIn;
import com.telritra.android.maker.adpater.ThemeDataAdapter;
import com.telritra.android.maker.data.bean.network.Token;
import com.telritra.android.maker.data.bean.network.User;
import com.telritra.android.maker.utils.AppConfig;
import com.telritra.android.maker.utils.Md5Util;
import com.telritra.android.maker.utils.NetErrorLogger;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/** Password login through the app's data source against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class RemoteDataSourceTest {
    @BeforeClass
    public static void server() throws Exception {
        // StandIn.start only creates a server when none is running, so every test in this class
        // shares one data dir and one server state.
        StandIn.start();
    }

    @AfterClass
    public static void stopServer() {
        // Stopping also clears the static, so the next test class gets a fresh server with a new
        // temp dir.
        StandIn.stop();
    }

    /** Collects one callback result. */
    private static class Result<T> implements LoadCallback<T> {
        /**
         * A success that delivers null leaves data null, so done() stays false and the wait fails
         * after 10 s.
         */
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

        /**
         * Either outcome ends the wait, so each test must still check which field was filled.
         */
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
        // If the login reported an error instead, token.data is null and this line throws rather
        // than failing an assertion.
        assertNotNull(token.data.accessToken);

        // The token goes on the shared RetrofitClient before getUserInfo is called, so the user
        // request is sent with it.
        RetrofitClient.getInstance().setAccessToken(token.data.accessToken);
        Result<User> user = new Result<>();
        source.getUserInfo(token.data, user);
        StandIn.waitUntil(user::done);
        // Its return value is unused, so the assertion below relies on this call changing
        // user.data itself.
        ThemeDataAdapter.convertUserType(user.data);
        assertEquals("1001", user.data.id);
        assertEquals(User.ROLE_TEACHER, user.data.type);
    }

    @Test
    public void wrongPasswordReturnsTheServerError() throws Exception {
        Result<Token> token = new Result<>();
        new RemoteDataSource().loginWithPassword("teacher", "wrong", null, token);
        StandIn.waitUntil(token::done);
        // Passing the received message as the assertion text shows which error came back when it
        // differs.
        assertTrue(token.error, "用户名或密码错误".equals(token.error));
    }

    @Test
    public void failedLoginLogDoesNotHoldThePassword() throws Exception {
        // The nanoTime suffix makes both the password and its sign unique, so the wait below can
        // only match this attempt's log entry and not one from an earlier run.
        String password = "wrong" + System.nanoTime();
        Result<Token> token = new Result<>();
        new RemoteDataSource().loginWithPassword("teacher", password, null, token);
        StandIn.waitUntil(token::done);

        // The error log is written on its own thread; its entry carries this attempt's sign.
        String sign = Md5Util.getInstance().md5Hex("teacher" + password + "2" + AppConfig.getInstance().getSignSalt());
        // LOG_DIR is read by reflection so the test looks in the same directory the logger writes
        // to.
        Field dir = NetErrorLogger.class.getDeclaredField("LOG_DIR");
        dir.setAccessible(true);
        File logDir = new File((String) dir.get(null));
        StringBuilder log = new StringBuilder();
        StandIn.waitUntil(() -> {
            // Every pass rereads all files from scratch because the logging thread may still be
            // appending; an unreadable file just returns false so the next pass retries.
            log.setLength(0);
            File[] files = logDir.listFiles();
            // listFiles gives null while the directory does not exist yet, which counts as no
            // files.
            for (File f : files == null ? new File[0] : files) {
                try {
                    log.append(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
                } catch (Exception e) {
                    return false;
                }
            }
            return log.indexOf(sign) >= 0;
        });
        // This runs only after the entry with this attempt's sign is present, so an absent
        // password means it was left out, not that the entry was unwritten.
        assertFalse(log.toString(), log.indexOf(password) >= 0);
    }
}
