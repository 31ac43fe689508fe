/*
 * Checks, under Robolectric and against the StandIn server started once for the class, that the
 * service panel opened from the home screen given by SignIn.parentHome closes when its cancel icon
 * is tapped. Each test signs out afterwards, so the next test starts signed out.
 */
package com.telritra.android.maker.widget;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.telritra.android.maker.LoginFlow;
import com.telritra.android.maker.R;
import com.telritra.android.maker.SignIn;
import com.telritra.android.maker.StandIn;
import com.telritra.android.maker.ui.activity.HomeActivity;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The customer-service panel from Home's service button. */
@RunWith(RobolectricTestRunner.class)
public class DialogServiceTest {
    @BeforeClass
    public static void startServer() throws Exception {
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

    @Test
    public void closeButtonClosesThePanel() throws Exception {
        HomeActivity home = SignIn.parentHome();
        // The service button sits inside the student info view, so the lookup goes through that
        // view first.
        home.findViewById(R.id.studentInfoView).findViewById(R.id.serviceView).performClick();
        // getLatestDialog returns the last dialog Robolectric saw, so the check below passes only
        // if the click opened a DialogService.
        Dialog panel = ShadowDialog.getLatestDialog();
        assertTrue(panel instanceof DialogService && panel.isShowing());
        panel.findViewById(R.id.iv_cancel).performClick();
        assertFalse(panel.isShowing());
    }
}
