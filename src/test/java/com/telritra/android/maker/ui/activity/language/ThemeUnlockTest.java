/*
 * These Robolectric tests drive the theme pavilion screen against a backend started once per
 * class. They cover a teacher unlocking a locked theme for the class through select mode and the
 * unlock dialog, a student buying a theme with blue stars, and the width of the star exchange
 * dialog. Each flow first publishes a uniquely named theme over HTTP as the teacher, then signs
 * in, opens the pavilion through ThemePavilionActivity.start and polls with StandIn.waitUntil
 * until the expected row, toast or dialog appears. Both theme and themeRow find the list entry by
 * its title.
 */
package com.telritra.android.maker.ui.activity.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.R;
import com.telritra.android.maker.ReviewFixture;
import com.telritra.android.maker.SignIn;
import com.telritra.android.maker.StandIn;
import com.telritra.android.maker.adpater.language.LanguagesAdapterForTeacher;
import com.telritra.android.maker.data.bean.network.SchoolPavilionBean;
import com.telritra.android.maker.data.bean.network.Theme;
import com.telritra.android.maker.ui.fragment.language.FragmentDialogUnlockTheme;
import com.telritra.android.maker.widget.StarExchangeDialog;
import com.ixririo.libs.httpclient.RetrofitClient;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.util.List;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The teacher unlocking themes for the class and a student exchanging a theme of the
 * financial pavilion for stars, through the pavilion, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemeUnlockTest {

    @BeforeClass
    public static void startServer() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void stopServer() {
        StandIn.stop();
    }

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The app context is created only when no instance exists yet, so later tests reuse the
        // first temporary directory.
        if (AppContext.getInstance() == null) {
            AppContext.init(app, Files.createTempDirectory("app").toString(), "maker", "cache");
        }
        // Clearing the session and the client's access token keeps each test from starting signed
        // in as the user of the previous test.
        AppContext.getInstance().clearSession();
        RetrofitClient.getInstance().setAccessToken(null);
        shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO");
    }

    @Test
    public void teacherUnlocksThemeForTheClass() throws Exception {
        // Pavilion 1, topic type 11, price zero and not unlocked, so the theme is published with
        // show type "1" and an empty unlock time and should start locked.
        String name = publishTheme(1, 11, 0, false);
        // The current list is kept so the wait below can tell when login has replaced it. The
        // check uses reference inequality, so any new list object counts, even one with equal
        // contents.
        List<SchoolPavilionBean> cached = pavilions();
        ReviewFixture.teacher();
        // The teacher's login fetches the pavilions last; the hall and its lists must share them.
        StandIn.waitUntil(() -> pavilions() != cached);
        // The hall opens only after the new pavilions are saved, because the hall and its lists
        // must share them.
        ThemePavilionActivity hall = openPavilion(1);
        StandIn.waitUntil(() -> themeRow(hall, name) != null);
        assertTrue(theme(hall, name).isLocked());

        // long press: select mode; a tap selects the theme; the lock button opens the unlock dialog
        themeRow(hall, name).performLongClick();
        // Running the queued main-thread work puts the long press's select mode in place before
        // the tap that selects the theme.
        shadowOf(Looper.getMainLooper()).idle();
        themeRow(hall, name).performClick();
        hall.findViewById(R.id.btn_locker).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The dialog fragment is looked up by its canonical class name as the tag. requireView
        // throws if the fragment has no view yet.
        View dialog = ((DialogFragment) hall.getSupportFragmentManager()
                .findFragmentByTag(FragmentDialogUnlockTheme.class.getCanonicalName())).requireView();
        // The dialog's list loads asynchronously, so the test waits for both of its rows before
        // choosing all.
        StandIn.waitUntil(() -> ((RecyclerView) dialog.findViewById(R.id.my_recycler_view)).getAdapter().getItemCount() == 2);
        dialog.findViewById(R.id.btn_all).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        dialog.findViewById(R.id.btn_unlock).performClick();
        // The time choice and its confirm button are found in the hall's own view tree, not in the
        // dialog's view.
        hall.findViewById(R.id.rl_dialog_setup_time_right_now).performClick();
        hall.findViewById(R.id.dialog_setup_time_confirm_txt).performClick();

        // The success toast is awaited first. Only after it does the refreshed list report the
        // theme as unlocked.
        StandIn.waitUntil(() -> "操作成功".equals(ShadowToast.getTextOfLatestToast()));
        // the refreshed list shows the selected student's (2001's) themes as the stand-in now has them
        StandIn.waitUntil(() -> theme(hall, name) != null && !theme(hall, name).isLocked());
    }

    @Test
    public void studentExchangesThemeForStars() throws Exception {
        int before = blueStars();
        // The price is two more than the current balance, so the first tap must be refused. For
        // example, with a balance of 1 the price is 3.
        String name = publishTheme(2, 21, before + 2, true);
        SignIn.student();
        ThemePavilionActivity hall = openPavilion(2);
        StandIn.waitUntil(() -> themeRow(hall, name) != null);

        // too few stars: refused before the exchange dialog
        themeRow(hall, name).findViewById(R.id.rl_item_theme_bg_img).performClick();
        StandIn.waitUntil(() -> "星星数量不足".equals(ShadowToast.getTextOfLatestToast()));
        // The refusal must happen before any exchange dialog opens, so the latest dialog must not
        // be a StarExchangeDialog.
        assertFalse(ShadowDialog.getLatestDialog() instanceof StarExchangeDialog);

        // A star record worth 5 for student 2001 is written straight into the backend state. The
        // balance becomes before + 5, which covers the price of before + 2.
        JsonObject stars = new JsonObject();
        stars.addProperty("user_id", "2001");
        stars.addProperty("asr_score", 5);
        stars.addProperty("source", "collect");
        JsonObject state = StandIn.start().state();
        // Other threads of the backend read this state, so the test holds its lock while adding
        // the record.
        synchronized (state) {
            // The array is created on first use, because no earlier test may have added stars.
            if (!state.has("stars")) {
                state.add("stars", new JsonArray());
            }
            state.getAsJsonArray("stars").add(stars);
        }
        themeRow(hall, name).findViewById(R.id.rl_item_theme_bg_img).performClick();
        StandIn.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof StarExchangeDialog);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_buy).performClick();

        StandIn.waitUntil(() -> "购买成功".equals(ShadowToast.getTextOfLatestToast()));
        StandIn.waitUntil(() -> theme(hall, name).isBuy());
        // The remaining balance is (before + 5) − (before + 2) = 3 for any starting balance. With
        // before = 0: 5 − 2 = 3.
        assertEquals(3, blueStars());
    }

    /** The star exchange dialog is a third of the screen wide. */
    @Test
    public void starExchangeDialogIsAThirdOfTheScreenWide() {
        android.app.Activity screen = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // A plain activity hosts the dialog on its own. No listener is passed.
        StarExchangeDialog exchange = new StarExchangeDialog(screen, null);
        exchange.show();
        // Integer division rounds down, so a 320 px wide screen expects 106 px.
        assertEquals(screen.getResources().getDisplayMetrics().widthPixels / 3, exchange.getWindow().getAttributes().width);
    }

    // ---- the app ----

    /** Home (a plain screen standing below it here) opens a pavilion through ThemePavilionActivity.start. */
    private static ThemePavilionActivity openPavilion(int pavilionId) {
        // The plain activity takes the place of home. start only records the Intent, which the
        // shadow hands back so the pavilion can be built from exactly what start put into it.
        android.app.Activity home = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ThemePavilionActivity.start(home, pavilionId);
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(ThemePavilionActivity.class, intent).setup().get();
    }

    /**
     * If reading the saved pavilions throws a RuntimeException, the result is null, so a wait
     * comparing against it keeps polling.
     */
    private static List<SchoolPavilionBean> pavilions() {
        try {
            return AppContext.getInstance().getUserManager().getPavilions();
        } catch (RuntimeException noneSavedYet) {
            return null;
        }
    }

    /** The shown theme list's theme of this name, or null. */
    private static Theme theme(ThemePavilionActivity hall, String name) {
        RecyclerView list = hall.findViewById(R.id.rv_list_theme);
        // Null is returned while the view or its adapter is not there yet, so callers inside
        // waitUntil simply poll again.
        if (list == null || list.getAdapter() == null) {
            return null;
        }
        // The first theme whose title equals the name wins. The adapter is taken to be
        // LanguagesAdapterForTeacher.
        for (Theme t : ((LanguagesAdapterForTeacher) list.getAdapter()).getData()) {
            if (name.equals(t.title)) {
                return t;
            }
        }
        return null;
    }

    /** The row of the shown theme list whose title is the given name (scrolled to), or null. */
    private static View themeRow(ThemePavilionActivity hall, String name) {
        RecyclerView list = hall.findViewById(R.id.rv_list_theme);
        Theme theme = theme(hall, name);
        // A RecyclerView has child views only for laid-out rows, so the list scrolls to the
        // theme's position before its children are scanned. A non-null theme implies the list
        // exists.
        if (theme != null) {
            list.scrollToPosition(((LanguagesAdapterForTeacher) list.getAdapter()).getData().indexOf(theme));
        }
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView title = list.getChildAt(i).findViewById(R.id.item_theme_title_txt);
            // contentEquals is used because getText returns a CharSequence, not a String.
            if (title != null && name.contentEquals(title.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }

    // ---- the stand-in ----

    /**
     * Publishes a theme of the given pavilion and topic type as the teacher's workshop does (costing
     * the given blue stars, all fields of the exchange dialog filled in) and shows it to student 2001
     * this week, unlocked when asked.
     */
    private static String publishTheme(int pavilionId, int topicType, int blueStars, boolean unlock) throws Exception {
        String token = ReviewFixture.login("teacher", "teacher123");
        // An 8-character random suffix keeps each published theme's name unique, since backend
        // state persists across the tests of the class.
        String name = "theme-" + UUID.randomUUID().toString().substring(0, 8);
        JsonObject info = new JsonObject();
        info.addProperty("name", name);
        info.addProperty("pavilion_id", pavilionId);
        info.addProperty("type", topicType);
        info.addProperty("res_format_version", ReviewFixture.VERSION);
        info.addProperty("cash_type", 2);
        info.addProperty("asr_score_amount", blueStars);
        // The id returned by saving the theme names the uploaded zip and keys the resource and
        // unlock calls below.
        String id = ReviewFixture.post(token, "ThemeApi/saveThemeInfo", info).getAsJsonObject().get("id").getAsString();

        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        // Closing the stream finishes the archive, which holds one empty subject.config entry,
        // before its bytes are read.
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry("subject.config"));
        }
        MultipartBody upload = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("source", id + ".zip", RequestBody.create(MediaType.parse("application/zip"), zip.toByteArray())).build();
        JsonObject resource = new JsonObject();
        resource.addProperty("id", id);
        // The multipart upload goes through call, not post, and the file id it returns is linked
        // to the theme here.
        resource.addProperty("res_file_id", ReviewFixture.call(token, "ThemeApi/uploadResourceZip", upload).getAsJsonObject().get("id").getAsString());
        resource.addProperty("scene_count", 1);
        resource.addProperty("is_draft", 0);
        ReviewFixture.post(token, "ThemeApi/updateResourceInfo", resource);

        // The year and week come from the first and second elements of the array.
        int[] week = ReviewFixture.thisWeek();
        JsonObject topic = new JsonObject();
        topic.addProperty("id", id);
        topic.addProperty("year", week[0]);
        topic.addProperty("week", week[1]);
        topic.addProperty("selected", true);
        JsonObject show = new JsonObject();
        show.add("topic_datas", new JsonArray());
        show.getAsJsonArray("topic_datas").add(topic);
        show.addProperty("class_id", "1");
        show.add("users", new JsonArray());
        show.getAsJsonArray("users").add("2001");
        // With unlock set, show type "3" and a past unlock time are sent. Otherwise type "1" and
        // an empty unlock time are sent.
        show.addProperty("type", unlock ? "3" : "1");
        // A show start time far in the past makes the theme visible at once.
        show.addProperty("show_start_time", "2000-01-01 00:00:00");
        show.addProperty("unlock_start_time", unlock ? "2000-01-01 00:00:00" : "");
        ReviewFixture.post(token, "ThemeApi/unlockTopics", show);
        return name;
    }

    /** Student 2001's blue star balance as the stand-in answers it. */
    private static int blueStars() throws Exception {
        JsonObject body = new JsonObject();
        body.addProperty("user_id", "2001");
        // The balance is read with student 2001's own token and taken from the asr_score field.
        return ReviewFixture.post(ReviewFixture.studentToken("2001"), "ThemeApi/getTopicStatistics", body)
                .getAsJsonObject().get("asr_score").getAsInt();
    }
}
