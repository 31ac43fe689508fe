package com.telritra.android.maker.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telritra.android.maker.LoginFlow;
import com.telritra.android.maker.R;
import com.telritra.android.maker.SignIn;
import com.telritra.android.maker.StandIn;
import com.telritra.android.server.Server;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

/** Recharge coins and membership for the parent. */
@RunWith(RobolectricTestRunner.class)
public class RechargeActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by openRecharge; text() and list() read it, so they need that call first.
     */
    private RechargeActivity recharge;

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
        // Signing out after each test means the next test's password login starts from a
        // signed-out app.
        LoginFlow.signOut();
    }

    /** Test-only payment answer: the Alipay app reports the order paid. */
    @Implements(PayTask.class)
    public static class PaidPayTask {
        @Implementation
        protected Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
            Map<String, String> result = new HashMap<>();
            result.put("resultStatus", "9000");
            result.put("memo", "");
            result.put("result", "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\"}}");
            return result;
        }
    }

    private static void tap(View view) {
        view.performClick();
        // Idling runs what the click posted, so the screen has reacted before the next step reads
        // it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private String text(int id) {
        return ((TextView) recharge.findViewById(id)).getText().toString();
    }

    private RecyclerView list() {
        RecyclerView list = recharge.findViewById(R.id.recyclerView);
        // A RecyclerView creates no view holders until it is measured and laid out, so without
        // this findViewHolderForAdapterPosition would return null; width is fixed at 1080 and
        // height capped at 1920.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /** Home's recharge entry, as the signed-in parent taps it; waits for balances and packages. */
    private void openRecharge() throws Exception {
        HomeActivity home = SignIn.parentHome();
        tap(home.findViewById(R.id.rechargeView));
        Intent intent;
        // Home may have started other screens first, so started intents are skipped until
        // RechargeActivity's; if none is found the loop ends with null and assertNotNull fails.
        do {
            intent = shadowOf(app).getNextStartedActivity();
        } while (intent != null && !intent.getComponent().getClassName().equals(RechargeActivity.class.getName()));
        assertNotNull(intent);
        recharge = Robolectric.buildActivity(RechargeActivity.class, intent).setup().get();
        // 100 gold and two packages are the seed data, so this wait ends once both the balance and
        // package requests have been answered.
        StandIn.waitUntil(() -> "100".equals(text(R.id.recharge_bean_gold_value_txt))
                && list().getAdapter() != null && list().getAdapter().getItemCount() == 2);
    }

    private JsonObject goldAccount(Server server) {
        // Finds the gold account (coin_type 1) of user 1002; it returns null when there is none,
        // and the callers would then throw.
        for (JsonElement e : server.state().getAsJsonArray("accounts")) {
            JsonObject a = e.getAsJsonObject();
            if ("1002".equals(a.get("user_id").getAsString()) && a.get("coin_type").getAsInt() == 1) {
                return a;
            }
        }
        return null;
    }

    /** Picks the first package and pays with the first channel (Alipay) in the payment dialog. */
    private void payFirstPackage() {
        // Tapping the first package opens the payment dialog, which the next lines expect to be
        // the latest one shown.
        tap(list().findViewHolderForAdapterPosition(0).itemView);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        tap(dialog.findViewById(R.id.dialog_bean_confirm_pay_txt));
    }

    @Test
    public void listsPackagesAndTheFourBalances() throws Exception {
        openRecharge();
        assertEquals("20", text(R.id.recharge_bean_gold_ticket_value_txt));
        assertEquals("200", text(R.id.recharge_bean_sliver_value_txt));
        assertEquals("0", text(R.id.recharge_bean_sliver_ticket_value_txt));
        assertEquals("60", ((TextView) list().findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.holder_recharge_title_txt)).getText().toString());
    }

    @Test
    public void unpaidAlipayOrderLeavesTheBalance() throws Exception {
        Server server = StandIn.start();
        openRecharge();
        payFirstPackage();
        StandIn.waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("支付失败"));
        boolean ordered = false;
        // Locking on the state object keeps this scan from running alongside other code that locks
        // the same object while changing it.
        synchronized (server.state()) {
            for (JsonElement e : server.state().getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                // Or-ing over all orders passes when any one recharge order of payer 1002 is still
                // pending.
                ordered |= "recharge".equals(o.get("kind").getAsString()) && "1002".equals(o.get("payer_id").getAsString())
                        && "pending".equals(o.get("status").getAsString());
            }
        }
        assertTrue("an order was created on the server", ordered);
        // The balance stays at its seed value because no payment was reported.
        assertEquals("100", text(R.id.recharge_bean_gold_value_txt));
    }

    @Test
    @Config(shadows = PaidPayTask.class, instrumentedPackages = "com.alipay.sdk.")
    public void paidAnswerReloadsTheBalances() throws Exception {
        Server server = StandIn.start();
        openRecharge();
        synchronized (server.state()) {
            // what the payment provider's notice would credit on the server
            goldAccount(server).addProperty("coin_amount", 160);
        }
        try {
            payFirstPackage();
            StandIn.waitUntil(() -> "160".equals(text(R.id.recharge_bean_gold_value_txt)));
            assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        } finally {
            synchronized (server.state()) {
                goldAccount(server).addProperty("coin_amount", 100);
            }
        }
    }

    @Test
    public void membershipTabListsTheRules() throws Exception {
        openRecharge();
        // Switching to the membership tab reloads the list, so its count is awaited again.
        tap(recharge.findViewById(R.id.recharge_member_text));
        StandIn.waitUntil(() -> list().getAdapter().getItemCount() == 2);
        assertEquals("月度会员", ((TextView) list().findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_member_recharge_title)).getText().toString());
    }

    @Test
    public void firstMembershipIsOrderedAtTheShownPriceAndLeftUnpaid() throws Exception {
        Server server = StandIn.start();
        openRecharge();
        tap(recharge.findViewById(R.id.recharge_member_text));
        StandIn.waitUntil(() -> list().getAdapter().getItemCount() == 2);
        // The price shown on the first rule, which the order check below compares with the
        // server's order.
        assertEquals("15.00", ((TextView) list().findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_member_price)).getText().toString());
        // Unlike a coin package, this waits for the payment dialog, since it only opens after the
        // payment channels have loaded.
        tap(list().findViewHolderForAdapterPosition(0).itemView);
        // the payment dialog opens once the channels are in
        StandIn.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_bean_confirm_pay_txt));
        StandIn.waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("支付失败"));
        boolean ordered = false;
        synchronized (server.state()) {
            for (JsonElement e : server.state().getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject();
                // The order must be a pending member order of payer 1002 priced at the 15.00 shown
                // on screen.
                ordered |= "member".equals(o.get("kind").getAsString()) && "1002".equals(o.get("payer_id").getAsString())
                        && "pending".equals(o.get("status").getAsString()) && "15.00".equals(o.get("price").getAsString());
            }
        }
        assertTrue("a first-membership order was created on the server", ordered);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void studentIsRefused() throws Exception {
        // The student signs in by QR code, not through openRecharge.
        SignIn.student();
        // as BeanNotEnoughDialog opens it
        RechargeActivity refused = Robolectric.buildActivity(RechargeActivity.class, new Intent(app, RechargeActivity.class)).setup().get();
        // The screen finishes during setup for a student and shows a refusal toast.
        assertTrue(refused.isFinishing());
        assertEquals("没有操作权限", ShadowToast.getTextOfLatestToast());
        // No fragment was added before it finished.
        assertFalse(refused.getSupportFragmentManager().getFragments().size() > 0);
    }
}
