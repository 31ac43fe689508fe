/*
 * Checks teacher login on LoginActivity against the server StandIn runs: a correct phone and
 * password reach Home through OpenVideoActivity and the shown student can be switched there, while
 * a wrong password, an empty phone or an unagreed privacy policy each leave the screen open with
 * no user cached. The login helper stores the privacy flag, fills both fields and presses the
 * login button; assertStaysOnLogin then runs three seconds of main-looper time before checking
 * that nothing started. Each test ends with a sign-out.
 */
package com.telritra.android.maker.ui.activity.teacher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.LoginFlow;
import com.telritra.android.maker.R;
import com.telritra.android.maker.StandIn;
import com.telritra.android.maker.ui.activity.HomeActivity;
import com.telritra.android.maker.ui.activity.OpenVideoActivity;
import com.telritra.android.maker.ui.fragment.language.FragmentDialogChangeStudent;
import com.telritra.android.maker.utils.AppPrefs;
import com.telritra.android.maker.widget.DialogPrivacy;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Teacher login, opened as the teacher launcher opens it: password login to Home, its refusals, and switching the student on Home. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    @BeforeClass
    public static void server() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void stopServer() {
        StandIn.stop();
    }

    @After
    public void signOut() {
        LoginFlow.signOut();
    }

    /**
     * The flag is stored before the screen opens, so the screen starts in that state; the fields
     * are filled before the click so the press sends them.
     */
    private LoginActivity login(boolean agreed, String phone, String password) {
        // what ticking and agreeing in the privacy dialog stores, or a first start
        AppPrefs.getInstance().savePrivacyAgreed(agreed);
        LoginActivity login = LoginFlow.openLogin(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText(phone);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.btn_login).performClick();
        return login;
    }

    /**
     * Reads the name from the student info bar inside root, so root can be a decor view or any
     * view that contains the bar.
     */
    private static String shownName(View root) {
        return ((TextView) root.findViewById(R.id.studentInfoView).findViewById(R.id.tv_name)).getText().toString();
    }

    private static void assertStaysOnLogin(LoginActivity login) {
        // Three seconds of looper time lets any posted or delayed navigation happen before the
        // checks, so a late start would still be seen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(login.isFinishing());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(AppContext.getInstance().getUserCache().getUser());
    }

    @Test
    public void passwordLoginReachesHomeAndSwitchesStudent() throws Exception {
        login(true, "13800000001", "teacher123");
        // The Home screen reached from the intent OpenVideoActivity was started with.
        HomeActivity home = LoginFlow.home(LoginFlow.untilStarted(OpenVideoActivity.class));
        assertEquals("王老师", AppContext.getInstance().getUserCache().getUser().name);
        // Home's info bar shows the selected student: the first student of the teacher's first class
        assertEquals("小明", shownName(home.getWindow().getDecorView()));

        home.findViewById(R.id.studentInfoView).findViewById(R.id.btn_change_student).performClick();
        // Runs the pending fragment transaction so the dialog can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        FragmentDialogChangeStudent dialog = (FragmentDialogChangeStudent) home.getSupportFragmentManager()
                .findFragmentByTag(FragmentDialogChangeStudent.class.getCanonicalName());
        RecyclerView grid = dialog.getView().findViewById(R.id.my_recycler_view);
        // The student list loads asynchronously; the teacher's class has two students, so wait for
        // both.
        StandIn.waitUntil(() -> grid.getAdapter().getItemCount() == 2);
        // A RecyclerView creates no view holders until measured and laid out; without these calls
        // findViewHolderForAdapterPosition(1) returns null.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1000, 1000);
        ViewGroup second = (ViewGroup) grid.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("小红", ((TextView) second.findViewById(R.id.tv_name)).getText().toString());
        second.findViewById(R.id.itemView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("小红", shownName(home.getWindow().getDecorView()));
        // The switch is stored in the selected-user cache, apart from the signed-in user; 2002 is
        // the second student's id.
        assertEquals("2002", AppContext.getInstance().getSelectedUserCache().getSelectedStudent().id);
    }

    @Test
    public void wrongPasswordShowsServerMessage() throws Exception {
        LoginActivity login = login(true, "13800000001", "wrong");
        // The toast only appears after the server's reply, so wait for it.
        StandIn.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        // startsWith lets the toast carry more text after the server's message; the full text is
        // the failure message.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("用户名或密码错误"));
        assertStaysOnLogin(login);
    }

    @Test
    public void emptyPhoneIsRefusedBeforeAnyRequest() {
        LoginActivity login = login(true, "", "teacher123");
        assertEquals("手机号为空", ShadowToast.getTextOfLatestToast());
        // every request starts with the loading dialog
        assertNull(ShadowDialog.getLatestDialog());
        assertStaysOnLogin(login);
    }

    @Test
    public void privacyNotAgreedBlocksLogin() {
        LoginActivity login = login(false, "13800000001", "teacher123");
        // With the flag unset, the click shows the privacy dialog instead of sending anything.
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogPrivacy);
        assertEquals("请先勾选用户协议", ShadowToast.getTextOfLatestToast());
        assertStaysOnLogin(login);
    }
}
