/*
 * Starts the StandIn server once for the class, keeps it so the test can read the SMS code it
 * recorded, and signs out after each test so a login does not carry over. The test switches the
 * parent login screen to code login and requests a code for a phone number. It then polls the
 * server until that code appears, types it and logs in. Once OpenVideoActivity starts, it checks
 * the cached user and the selected first child.
 */
package com.telritra.android.maker.ui.activity.parent;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.EditText;

import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.LoginFlow;
import com.telritra.android.maker.R;
import com.telritra.android.maker.StandIn;
import com.telritra.android.maker.ui.activity.OpenVideoActivity;
import com.telritra.android.maker.utils.AppPrefs;
import com.telritra.android.server.Server;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Parent login, opened as the parent launcher opens it, with the SMS code the server sent. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private static Server server;

    @BeforeClass
    public static void server() throws Exception {
        server = StandIn.start();
    }

    @AfterClass
    public static void stopServer() {
        StandIn.stop();
    }

    @After
    public void signOut() {
        LoginFlow.signOut();
    }

    @Test
    public void smsCodeLoginOpensTheVideoWithTheFirstChild() throws Exception {
        AppPrefs.getInstance().savePrivacyAgreed(true);
        LoginActivity login = LoginFlow.openLogin(LoginActivity.class);
        login.findViewById(R.id.btn_code_login).performClick();
        // a click is taken once per frame
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000002");
        login.findViewById(R.id.btn_code).performClick();
        String[] code = new String[1];
        // The assignment inside the condition stores each poll's result, so the loop stops on the
        // first non-null code and leaves it in code[0]. The one-element array lets the lambda
        // write a value the test can read afterwards.
        StandIn.waitUntil(() -> (code[0] = server.lastSmsCode("13800000002")) != null);
        ((EditText) login.findViewById(R.id.et_code)).setText(code[0]);
        login.findViewById(R.id.btn_login).performClick();
        // This blocks until the app starts the video screen, which happens only after login
        // succeeds, so the user caches checked below are filled in by then.
        LoginFlow.untilStarted(OpenVideoActivity.class);
        assertEquals("1002", AppContext.getInstance().getUserCache().getUser().id);
        assertEquals(3, AppContext.getInstance().getUserCache().getUser().type);
        assertEquals("2001", AppContext.getInstance().getSelectedUserCache().getSelectedStudent().id);
    }
}
