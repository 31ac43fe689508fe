package com.telritra.android.maker.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.R;
import com.telritra.android.maker.SignIn;
import com.telritra.android.maker.StandIn;
import com.telritra.android.maker.ui.activity.language.ThemePavilionActivity;
import com.telritra.android.maker.ui.fragment.sport.FragmentSport;
import com.telritra.android.maker.ui.fragment.sport.GameFlow;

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

/** The student's reports (J24), opened from the report button of the student's game page. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StudentReportActivityTest {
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
        GameFlow.signOut();
    }

    private StudentReportActivity reports;
    private RecyclerView list;

    private void open() throws Exception {
        ThemePavilionActivity hall = GameFlow.games(GameFlow.student());
        assertTrue(GameFlow.top(hall) instanceof FragmentSport);
        GameFlow.tap(GameFlow.top(hall).getView().findViewById(R.id.studentInfoView).findViewById(R.id.studentView));
        reports = Robolectric.buildActivity(StudentReportActivity.class, GameFlow.untilStarted(StudentReportActivity.class)).setup().get();
        list = reports.findViewById(R.id.rv_student_report);
        GameFlow.until(() -> list.getAdapter().getItemCount() == 1);
    }

    private void search(String keyword) {
        ((EditText) reports.findViewById(R.id.et_search)).setText(keyword);
        GameFlow.tap(reports.findViewById(R.id.btn_search));
    }

    @Test
    public void keywordNarrowsTheListAndResetListsAll() throws Exception {
        open();
        assertEquals("小明 学期报告", ((TextView) GameFlow.row(list, 0, R.id.tv_report_name)).getText().toString());

        search("期末");
        GameFlow.until(() -> list.getAdapter().getItemCount() == 0);

        // an empty keyword is refused with a prompt; the narrowed list stays
        search("");
        GameFlow.until(() -> "请输入报告名称~".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, list.getAdapter().getItemCount());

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
        GameFlow.until(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void tapDownloadsTheReportAndTheNextTapOpensItWithAViewer() throws Exception {
        open();
        File file = new File(AppContext.getInstance().getStorage().getReportPath(), "小明 学期报告.txt");

        GameFlow.tap(GameFlow.row(list, 0, 0));
        GameFlow.until(() -> "下载成功".equals(ShadowToast.getTextOfLatestToast()));
        GameFlow.until(() -> file.length() > 0);
        assertEquals("打开", ((TextView) GameFlow.row(list, 0, R.id.tv_download)).getText().toString());

        GameFlow.tap(GameFlow.row(list, 0, 0));
        Intent[] open = new Intent[1];
        GameFlow.until(() -> (open[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null
                && Intent.ACTION_VIEW.equals(open[0].getAction()));
        assertEquals(Uri.fromFile(file), open[0].getData());
        assertEquals("text/plain", open[0].getType());
    }
}
