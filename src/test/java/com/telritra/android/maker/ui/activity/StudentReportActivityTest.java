/*
 * Opens the student report list the way a user reaches it and checks it against the server that
 * StandIn starts. The tests search by keyword, reset, page by pulling up past the end, download a
 * report and then open it. Tests that need more reports first add them to the server's "bulletins"
 * array with addReports, and afterwards put back the saved copy with restore in a finally block,
 * so later tests see the original data. The server is shared by the whole class, and GameFlow
 * signs out after each test.
 */
package com.telritra.android.maker.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.R;
import com.telritra.android.maker.SignIn;
import com.telritra.android.maker.StandIn;
import com.telritra.android.maker.ui.activity.language.ThemePavilionActivity;
import com.telritra.android.maker.ui.fragment.sport.FragmentSport;
import com.telritra.android.maker.ui.fragment.sport.GameFlow;
import com.telritra.android.server.Server;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

/** The student's reports, opened from the report button of the student's game page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StudentReportActivityTest {
    /**
     * Started once for the class and used by addReports and restore to edit its JSON state
     * directly.
     */
    private static Server server;

    @BeforeClass
    public static void server() throws Exception {
        server = StandIn.start();
    }

    @AfterClass
    public static void stopServer() {
        StandIn.stop();
    }

    /**
     * Signs out after each test so that the next test's sign-in starts from no session.
     */
    @After
    public void signOut() {
        GameFlow.signOut();
    }

    private StudentReportActivity reports;
    private RecyclerView list;

    private void open() throws Exception {
        open(1);
    }

    /**
     * Signs in as the student, taps the report button on the game page and then builds the screen
     * itself from the Intent the tap recorded. It waits until the list holds firstPage rows. With
     * the server's own data that is one row, "小明 学期报告".
     */
    private void open(int firstPage) throws Exception {
        ThemePavilionActivity hall = GameFlow.games(GameFlow.student());
        assertTrue(GameFlow.top(hall) instanceof FragmentSport);
        GameFlow.tap(GameFlow.top(hall).getView().findViewById(R.id.studentInfoView).findViewById(R.id.studentView));
        reports = Robolectric.buildActivity(StudentReportActivity.class, GameFlow.untilStarted(StudentReportActivity.class)).setup().get();
        list = reports.findViewById(R.id.rv_student_report);
        GameFlow.until(() -> list.getAdapter().getItemCount() == firstPage);
    }

    private void search(String keyword) {
        ((EditText) reports.findViewById(R.id.et_search)).setText(keyword);
        GameFlow.tap(reports.findViewById(R.id.btn_search));
    }

    /**
     * Adds reports of student 2001, one a day from 2024-02-01: "小明 周报 1" to "小明 周报 <weekly>",
     * then the other names. Returns the server's list as it was, for restore.
     */
    private static JsonArray addReports(int weekly, String... others) {
        // Every read and write of the state below happens while holding the state object's lock,
        // the same lock that restore takes.
        synchronized (server.state()) {
            JsonArray bulletins = server.state().getAsJsonArray("bulletins");
            // The copy is taken before any report is added, so restore brings back exactly the
            // list as it was before the test.
            JsonArray saved = bulletins.deepCopy();
            // Index i runs from 1 to weekly plus the number of other names. For example,
            // addReports(13, "小明 月报") gives i = 1..13 for the weekly names and i = 14 for
            // others[0], which is others[i - weekly - 1].
            for (int i = 1; i <= weekly + others.length; i++) {
                // Each new report is a copy of the first existing bulletin, so every field except
                // id, name and created is the same as in that bulletin.
                JsonObject b = bulletins.get(0).getAsJsonObject().deepCopy();
                b.addProperty("id", 100 + i);
                b.addProperty("name", i <= weekly ? "小明 周报 " + i : others[i - weekly - 1]);
                // Day i gives one report a day. Higher i means a later date, and day i must stay
                // at 29 or below to be a real February 2024 date.
                b.addProperty("created", String.format("2024-02-%02d 09:00:00", i));
                bulletins.add(b);
            }
            return saved;
        }
    }

    private static void restore(JsonArray bulletins) {
        synchronized (server.state()) {
            server.state().add("bulletins", bulletins);
        }
    }

    /** Scrolls to the last of a full page, then a finger drags the list up past its end. */
    private void pullUpPastTheEnd() {
        // Position 11 is the twelfth row, the last row of a full first page.
        list.scrollToPosition(11);
        shadowOf(Looper.getMainLooper()).idle();
        View refresh = reports.findViewById(R.id.refreshLayout);
        float x = refresh.getWidth() / 2f;
        // The finger goes down 10 px above the bottom of the refresh layout.
        float y = refresh.getHeight() - 10;
        long now = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves, 20 ms apart, each 60 px higher than the one before, drag the finger 600 px
        // up. The ACTION_UP at 240 ms lifts it at that same height.
        for (int step = 1; step <= 10; step++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 20, MotionEvent.ACTION_MOVE, x, y - step * 60, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(now, now + 240, MotionEvent.ACTION_UP, x, y - 600, 0));
    }

    @Test
    public void keywordNarrowsTheListAndResetListsAll() throws Exception {
        open();
        assertEquals("小明 学期报告", ((TextView) GameFlow.row(list, 0, R.id.tv_report_name)).getText().toString());

        // No report contains "期末", so the list empties.
        search("期末");
        GameFlow.until(() -> list.getAdapter().getItemCount() == 0);

        // an empty keyword is refused with a prompt; the narrowed list stays
        search("");
        GameFlow.until(() -> "请输入报告名称~".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, list.getAdapter().getItemCount());

        // Reset clears the keyword and reloads the full list, which holds the single default
        // report again.
        GameFlow.tap(reports.findViewById(R.id.btn_reset));
        GameFlow.until(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("", ((EditText) reports.findViewById(R.id.et_search)).getText().toString());
    }

    @Test
    public void parentListsTheReportsOfTheirChildren() throws Exception {
        HomeActivity home = SignIn.parentHome();
        GameFlow.tap(home.findViewById(R.id.studentInfoView).findViewById(R.id.studentView));
        reports = Robolectric.buildActivity(StudentReportActivity.class, GameFlow.untilStarted(StudentReportActivity.class)).setup().get();
        list = reports.findViewById(R.id.rv_student_report);
        // With the server's data, the parent's list holds two reports.
        GameFlow.until(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void pullingUpAtTheEndOfAFullPageLoadsTheNextPage() throws Exception {
        // twelve newer reports of student 2001: a full first page, the term report goes to page 2
        JsonArray saved = addReports(12);
        try {
            // The twelve added reports are newer than the term report, so page 1 is all of them
            // and the term report is left out.
            open(12);
            pullUpPastTheEnd();
            // Twelve rows plus the one row from page 2 makes 13, with the term report last at
            // index 12.
            GameFlow.until(() -> list.getAdapter().getItemCount() == 13);
            assertEquals("小明 学期报告", ((TextView) GameFlow.row(list, 12, R.id.tv_report_name)).getText().toString());
        } finally {
            restore(saved);
        }
    }

    @Test
    public void pullingUpWhileSearchingLoadsTheNextPageOfTheSearch() throws Exception {
        // thirteen weekly reports and a newer monthly one of student 2001: a search for the weekly
        // ones fills page 1, and page 2 of that search holds the oldest weekly report only
        JsonArray saved = addReports(13, "小明 月报");
        try {
            open(12);
            search("周报");
            // Waits for the newest weekly report at the top. The monthly report has a later date
            // but does not match "周报".
            GameFlow.until(() -> "小明 周报 13".equals(((TextView) GameFlow.row(list, 0, R.id.tv_report_name)).getText().toString()));
            pullUpPastTheEnd();
            // Waits for more than twelve rows and then asserts exactly 13, so an extra or repeated
            // page would fail the test.
            GameFlow.until(() -> list.getAdapter().getItemCount() > 12);
            assertEquals(13, list.getAdapter().getItemCount());
            assertEquals("小明 周报 1", ((TextView) GameFlow.row(list, 12, R.id.tv_report_name)).getText().toString());
        } finally {
            restore(saved);
        }
    }

    @Test
    public void tapDownloadsTheReportAndTheNextTapOpensItWithAViewer() throws Exception {
        open();
        // The file the download should write: the report name plus ".txt" in the storage's report
        // folder.
        File file = new File(AppContext.getInstance().getStorage().getReportPath(), "小明 学期报告.txt");

        GameFlow.tap(GameFlow.row(list, 0, 0));
        GameFlow.until(() -> "下载成功".equals(ShadowToast.getTextOfLatestToast()));
        // The toast alone does not prove the file is written, so the test also waits for bytes on
        // disk.
        GameFlow.until(() -> file.length() > 0);
        // After the download the row's action text changes, which makes the second tap open the
        // file instead of downloading it.
        assertEquals("打开", ((TextView) GameFlow.row(list, 0, R.id.tv_download)).getText().toString());

        GameFlow.tap(GameFlow.row(list, 0, 0));
        Intent[] open = new Intent[1];
        // Takes recorded starts one by one until it finds a VIEW Intent, skipping any earlier
        // starts still queued. The one-slot array lets the lambda keep what it found.
        GameFlow.until(() -> (open[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(open[0].getAction()));
        assertEquals(Uri.fromFile(file), open[0].getData());
        assertEquals("text/plain", open[0].getType());
    }
}
