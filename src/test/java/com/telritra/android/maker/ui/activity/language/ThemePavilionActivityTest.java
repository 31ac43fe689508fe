package com.telritra.android.maker.ui.activity.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.telritra.android.bean.Background;
import com.telritra.android.bean.SceneGroup;
import com.telritra.android.bean.Story;
import com.telritra.android.bean.Subject;
import com.telritra.android.executor.StoryEditor;
import com.telritra.android.executor.SubjectRepository;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.LoginFlow;
import com.telritra.android.maker.R;
import com.telritra.android.maker.ReviewFixture;
import com.telritra.android.maker.SignIn;
import com.telritra.android.maker.StandIn;
import com.telritra.android.maker.adpater.language.LanguagesAdapterForTeacher;
import com.telritra.android.maker.data.bean.network.Theme;
import com.telritra.android.maker.ui.fragment.language.learn.FragmentLearnOne;
import com.telritra.android.maker.widget.BeanBuyDialog;
import com.telritra.android.maker.widget.BeanNotEnoughDialog;
import com.telritra.android.server.Server;
import com.ixririo.libs.httpclient.RetrofitClient;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.time.LocalDate;
import java.time.temporal.WeekFields;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The language pavilion against the backend stand-in: each test publishes a theme of
 * the weekly topic type as the teacher (workshop zip, shown to student 2001 this week), logs in
 * through the role's login screen (test support SignIn / ReviewFixture) and opens the pavilion the
 * way Home does.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemePavilionActivityTest {
    private static final String VERSION = "2.0";
    private static Server server;
    private Application app;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandIn.start();
    }

    @AfterClass
    public static void stopServer() {
        StandIn.stop();
    }

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        if (AppContext.getInstance() == null) {
            // The login screens create it on first use; the theme is authored before logging in.
            AppContext.init(app, Files.createTempDirectory("app").toString(), "maker", "cache");
        }
        // Signed out as the app's logout leaves it: the app's statics outlive each test's application.
        AppContext.getInstance().clearSession();
        RetrofitClient.getInstance().setAccessToken(null);
        shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO");
    }

    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Closes the screens a test opened, so none of them receives the next test's theme. */
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : opened) {
            screen.pause().stop().destroy();
        }
    }

    @Test
    public void studentSeesTheThemesOfTheWeek() throws Exception {
        String name = publishTheme(false);
        SignIn.student();

        ThemePavilionActivity hall = openPavilion();

        StandIn.waitUntil(() -> themeRow(hall, name) != null);
    }

    @Test
    public void lockedThemeDoesNotOpen() throws Exception {
        String name = publishTheme(false);
        SignIn.student();
        ThemePavilionActivity hall = openPavilion();
        StandIn.waitUntil(() -> themeRow(hall, name) != null);

        while (shadowOf(hall).getNextStartedActivity() != null) {
            // the login screens' own starts
        }
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        themeRow(hall, name).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals("请先解锁题目", ShadowToast.getTextOfLatestToast());
        // no download offered
        assertSame(before, ShadowAlertDialog.getLatestAlertDialog());
        assertNull(shadowOf(hall).getNextStartedActivity());
    }

    @Test
    public void parentBuysThemeWithCoinsAndOpensIt() throws Exception {
        String name = publishTheme(true);
        ReviewFixture.parent();
        int gold = coins("1002", 1);
        ThemePavilionActivity hall = openPavilion();
        StandIn.waitUntil(() -> themeRow(hall, name) != null);

        themeRow(hall, name).findViewById(R.id.rl_item_theme_bg_img).performClick();
        StandIn.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof BeanBuyDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog buy = ShadowDialog.getLatestDialog();
        StandIn.waitUntil(() -> ((RecyclerView) buy.findViewById(R.id.dialog_bean_buy_recyclerView)).getChildCount() > 0);
        ((RecyclerView) buy.findViewById(R.id.dialog_bean_buy_recyclerView)).getChildAt(0)
                .findViewById(R.id.dialog_bean_layout).performClick();
        buy.findViewById(R.id.dialog_buy_pay_txt).performClick();

        StandIn.waitUntil(() -> coins("1002", 1) < gold);
        StandIn.waitUntil(() -> "购买成功".equals(ShadowToast.getTextOfLatestToast()));
        assertNotNull(openTheme(hall, name));
    }

    @Test
    public void parentWithTooFewCoinsIsSentToRecharge() throws Exception {
        String name = publishTheme(true);
        ReviewFixture.parent();
        JsonArray saved;
        synchronized (server.state()) {
            saved = server.state().getAsJsonArray("accounts").deepCopy();
            for (JsonElement a : server.state().getAsJsonArray("accounts")) {
                if ("1002".equals(a.getAsJsonObject().get("user_id").getAsString())) {
                    a.getAsJsonObject().addProperty("coin_amount", 0);
                }
            }
        }
        try {
            ThemePavilionActivity hall = openPavilion();
            StandIn.waitUntil(() -> themeRow(hall, name) != null);

            themeRow(hall, name).findViewById(R.id.rl_item_theme_bg_img).performClick();

            StandIn.waitUntil(() -> ShadowDialog.getLatestDialog() instanceof BeanNotEnoughDialog);
        } finally {
            synchronized (server.state()) {
                server.state().add("accounts", saved);
            }
        }
    }

    /** The too-few-coins warning is a third of the screen wide. */
    @Test
    public void tooFewCoinsWarningIsAThirdOfTheScreenWide() {
        android.app.Activity screen = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        BeanNotEnoughDialog warning = new BeanNotEnoughDialog(screen);
        warning.show();
        assertEquals(screen.getResources().getDisplayMetrics().widthPixels / 3, warning.getWindow().getAttributes().width);
    }

    @Test
    public void boughtThemeShowsItsSceneGroups() throws Exception {
        String name = publishTheme(true);
        buyForStudent();
        ReviewFixture.parent();
        ThemePavilionActivity hall = openPavilion();
        StandIn.waitUntil(() -> themeRow(hall, name) != null);

        Intent detail = openTheme(hall, name);
        ProspectHomeActivity home = Robolectric.buildActivity(ProspectHomeActivity.class, detail).setup().get();

        StandIn.waitUntil(() -> {
            // The list asks for its first page a moment after it is shown.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            RecyclerView list = home.findViewById(R.id.my_recycler_view);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 1;
        });
    }

    /** A student accepts a task: the order goes out at the first price returned, paid from the student's own coins. */
    @Test
    public void studentAcceptsATask() throws Exception {
        String name = publishTheme(true, 3, 31);
        SignIn.student();
        ThemePavilionActivity hall = openPavilion(3);
        StandIn.waitUntil(() -> themeRow(hall, name) != null);

        themeRow(hall, name).findViewById(R.id.rl_item_theme_bg_img).performClick();

        StandIn.waitUntil(() -> "你已接受任务，请尽快完成哦".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void studentOpensBoughtThemeAndSeesItsSceneGroups() throws Exception {
        ProspectHomeActivity home = openBoughtTheme();

        LoginFlow.until(() -> {
            RecyclerView list = home.findViewById(R.id.my_recycler_view);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 1;
        });
    }

    /** In the bought theme's scene list the student taps the group's T1-T3 card and learns from T1. */
    @Test
    public void studentTapsTheGroupsT1ToT3CardAndLearnsFromT1() throws Exception {
        ProspectHomeActivity home = openBoughtTheme();

        View[] card = new View[1];
        LoginFlow.until(() -> (card[0] = t1ToT3Card(home.findViewById(R.id.my_recycler_view))) != null
                && card[0].isShown() && card[0].hasOnClickListeners());
        assertTrue(card[0].performClick());

        ActivityController<LearnActivity> learn = Robolectric.buildActivity(LearnActivity.class,
                LoginFlow.untilStarted(LearnActivity.class)).setup();
        opened.add(learn);
        LoginFlow.until(() -> learn.get().getSupportFragmentManager().findFragmentById(R.id.content_container) instanceof FragmentLearnOne);
    }

    /** Signed out while the theme downloads: the finished download is not installed, and the wait ends with an error. */
    @Test
    public void downloadFinishedAfterSignOutEndsWithAnError() throws Exception {
        String name = publishTheme(true);
        startDownload(studentHall(), name);
        LoginFlow.signOut();

        StandIn.waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("主题安装失败"));
    }

    /** The theme's file is gone from the server: the download ends with an error instead of staying at 0%. */
    @Test
    public void failedDownloadEndsWithAnError() throws Exception {
        String name = publishTheme(true);
        java.lang.reflect.Field dataDir = Server.class.getDeclaredField("dataDir");
        dataDir.setAccessible(true);
        for (File zip : new File((File) dataDir.get(server), "files").listFiles((dir, file) -> file.endsWith(".zip"))) {
            zip.delete();
        }
        startDownload(studentHall(), name);

        StandIn.waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("下载失败"));
    }

    // ---- the app ----

    /** Home (here a plain screen standing below it) opens a pavilion through ThemePavilionActivity.start. */
    private ThemePavilionActivity openPavilion() {
        return openPavilion(1);
    }

    private ThemePavilionActivity openPavilion(int pavilionId) {
        android.app.Activity home = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ThemePavilionActivity.start(home, pavilionId);
        Intent intent = shadowOf(home).getNextStartedActivity();
        return Robolectric.buildActivity(ThemePavilionActivity.class, intent).setup().get();
    }

    /** Student 2001 signs in and opens a theme published and bought for them from the pavilion; returns its detail screen. */
    private ProspectHomeActivity openBoughtTheme() throws Exception {
        String name = publishTheme(true);
        ActivityController<ProspectHomeActivity> screen = Robolectric.buildActivity(ProspectHomeActivity.class, openTheme(studentHall(), name)).setup();
        opened.add(screen);
        return screen.get();
    }

    /** Buys the last published theme for student 2001, who signs in and opens the pavilion. */
    private ThemePavilionActivity studentHall() throws Exception {
        buyForStudent();
        SignIn.student();
        // the student's login asks for the school's pavilions after it has opened the opening video
        StandIn.waitUntil(() -> AppContext.getInstance().getCacheStorage().getDiskCache().getString("vgo_school_pavilion") != null);
        return openPavilion();
    }

    /**
     * Taps a theme the way a user opens it: the first tap offers the download, which installs the
     * theme; the next tap opens its detail screen. Returns the Intent that starts it.
     */
    private Intent openTheme(ThemePavilionActivity hall, String name) throws Exception {
        startDownload(hall, name);
        StandIn.waitUntil(() -> "下载成功".equals(ShadowToast.getTextOfLatestToast()));

        themeRow(hall, name).performClick();
        return LoginFlow.untilStarted(ProspectHomeActivity.class);
    }

    /**
     * Taps the theme and accepts the download it offers. Only the main-thread tasks up to the
     * offer's closing run (the tap's task first), so nothing the download reports back has been
     * handled yet.
     */
    private void startDownload(ThemePavilionActivity hall, String name) throws Exception {
        StandIn.waitUntil(() -> themeRow(hall, name) != null);
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        themeRow(hall, name).performClick();
        StandIn.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != before);
        AlertDialog download = ShadowAlertDialog.getLatestAlertDialog();
        download.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        while (download.isShowing()) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
    }

    /** The T1-T3 card (the first card) of the first group row's card list, once it is laid out; or null. */
    private static View t1ToT3Card(RecyclerView groups) {
        if (groups == null || groups.getChildCount() == 0) {
            return null;
        }
        RecyclerView cards = groups.getChildAt(0).findViewById(R.id.rv_list);
        RecyclerView.ViewHolder first = cards.findViewHolderForAdapterPosition(0);
        return first == null ? null : first.itemView.findViewById(R.id.v_cover);
    }

    /** The row of the shown theme list whose title is the given name, or null. */
    private static View themeRow(ThemePavilionActivity hall, String name) {
        return findRow(hall.getWindow().getDecorView(), name);
    }

    private static View findRow(View view, String name) {
        if (view instanceof RecyclerView && view.getId() == R.id.rv_list_theme && view.isShown()) {
            RecyclerView list = (RecyclerView) view;
            List<Theme> themes = ((LanguagesAdapterForTeacher) list.getAdapter()).getData();
            for (int i = 0; i < themes.size(); i++) {
                if (name.equals(themes.get(i).title)) {
                    // Brought on screen; its row is there after the next layout.
                    list.scrollToPosition(i);
                }
            }
            for (int i = 0; i < list.getChildCount(); i++) {
                TextView title = list.getChildAt(i).findViewById(R.id.item_theme_title_txt);
                if (title != null && name.contentEquals(title.getText())) {
                    return list.getChildAt(i);
                }
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View row = findRow(((ViewGroup) view).getChildAt(i), name);
                if (row != null) {
                    return row;
                }
            }
        }
        return null;
    }

    // ---- the stand-in ----

    private String lastThemeId;

    /**
     * Publishes a one-scene theme of the language pavilion's weekly type as the teacher and shows
     * it to student 2001 for this week (and unlocks it when asked).
     */
    private String publishTheme(boolean unlock) throws Exception {
        return publishTheme(unlock, 1, 11);
    }

    private String publishTheme(boolean unlock, int pavilionId, int topicType) throws Exception {
        String token = ReviewFixture.login("teacher", "teacher123");
        String name = "theme-" + UUID.randomUUID().toString().substring(0, 8);
        JsonObject info = new JsonObject();
        info.addProperty("name", name);
        info.addProperty("pavilion_id", pavilionId);
        info.addProperty("type", topicType);
        info.addProperty("res_format_version", VERSION);
        String id = ReviewFixture.post(token, "ThemeApi/saveThemeInfo", info).getAsJsonObject().get("id").getAsString();

        byte[] zip = Files.readAllBytes(new File(authorAndPack(id)).toPath());
        MultipartBody upload = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("source", id + ".zip", RequestBody.create(MediaType.parse("application/zip"), zip)).build();
        String zipId = ReviewFixture.call(token, "ThemeApi/uploadResourceZip", upload).getAsJsonObject().get("id").getAsString();

        JsonObject resource = new JsonObject();
        resource.addProperty("id", id);
        resource.addProperty("res_file_id", zipId);
        resource.addProperty("scene_count", 1);
        resource.addProperty("is_draft", 0);
        JsonArray groups = new JsonArray();
        JsonObject group = new JsonObject();
        group.addProperty("index", 1);
        group.addProperty("reset_count_limit", 3);
        groups.add(group);
        resource.add("scene_group_list", groups);
        ReviewFixture.post(token, "ThemeApi/updateResourceInfo", resource);

        int[] week = thisWeek();
        JsonObject show = new JsonObject();
        JsonArray topics = new JsonArray();
        JsonObject topic = new JsonObject();
        topic.addProperty("id", id);
        topic.addProperty("year", week[0]);
        topic.addProperty("week", week[1]);
        topic.addProperty("selected", true);
        topics.add(topic);
        show.add("topic_datas", topics);
        show.addProperty("class_id", "1");
        JsonArray users = new JsonArray();
        users.add("2001");
        show.add("users", users);
        show.addProperty("type", unlock ? "3" : "1");
        show.addProperty("show_start_time", "2000-01-01 00:00:00");
        show.addProperty("unlock_start_time", unlock ? "2000-01-01 00:00:00" : "");
        ReviewFixture.post(token, "ThemeApi/unlockTopics", show);
        lastThemeId = id;
        return name;
    }

    /** The parent buys the last published theme for student 2001 this week. */
    private void buyForStudent() throws Exception {
        String parentToken = ReviewFixture.login("parent", "parent123");
        int[] week = thisWeek();
        JsonObject order = new JsonObject();
        order.addProperty("student_id", "2001");
        order.addProperty("topic_id", lastThemeId);
        order.addProperty("year", week[0]);
        order.addProperty("week", week[1]);
        JsonArray lines = new JsonArray();
        JsonObject line = new JsonObject();
        line.addProperty("coin_price_type_id", 1);
        line.addProperty("order_type", 1);
        line.addProperty("coin_amount", 10);
        lines.add(line);
        order.add("order_list", lines);
        ReviewFixture.post(parentToken, "ThemeApi/createTopicOrder", order);
    }

    /** The year and week the pavilion's week strip selects: this week's Monday. */
    private static int[] thisWeek() {
        LocalDate monday = LocalDate.now().with(WeekFields.ISO.dayOfWeek(), 1);
        return new int[]{monday.getYear(), monday.get(WeekFields.ISO.weekOfWeekBasedYear())};
    }

    private static int coins(String userId, int coinType) {
        synchronized (server.state()) {
            for (JsonElement e : server.state().getAsJsonArray("accounts")) {
                JsonObject a = e.getAsJsonObject();
                if (userId.equals(a.get("user_id").getAsString()) && a.get("coin_type").getAsInt() == coinType) {
                    return a.get("coin_amount").getAsInt();
                }
            }
        }
        throw new AssertionError("no account " + userId + "/" + coinType);
    }

    // ---- the workshop's storage, as the round trip uses it ----

    /** Writes a theme with one scene group and one story in a fresh author's folder and packs it. */
    private static String authorAndPack(String subjectId) throws Exception {
        AppContext.getInstance().initCache("author-" + UUID.randomUUID());
        SubjectRepository repository = AppContext.getInstance().getCacheDataManager();
        StoryEditor editor = AppContext.getInstance().getCacheDataLoader();

        Subject subject = repository.createSubject(subjectId);
        subject.setName("theme " + subjectId);
        subject.setResourceFormatVersion(VERSION);
        subject.setSceneGroups(new ArrayList<>());
        subject.setStories(new ArrayList<>());
        AtomicReference<Object> saved = new AtomicReference<>();
        repository.saveSubject(subject, StandIn.loadCallback(saved));
        StandIn.waitUntil(() -> saved.get() != null);

        SceneGroup group = repository.newSceneGroup(subjectId);
        group.setResourceFormatVersion(VERSION);
        File picture = File.createTempFile("background", ".png");
        Files.write(picture.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3, 4});
        Background background = new Background();
        background.setSrcPath(picture.getPath());
        group.setBackground(background);
        AtomicReference<Object> groupSaved = new AtomicReference<>();
        repository.saveSceneGroupWithCallback(VERSION, group, StandIn.loadCallback(groupSaved));
        StandIn.waitUntil(() -> groupSaved.get() != null);

        Story story = editor.createStory(group);
        story.setType(1);
        Background storyBackground = new Background();
        storyBackground.setSrcPath(picture.getPath());
        story.setBackground(storyBackground);
        // three icons that the group's T1-T3 use
        for (int i = 0; i < 3; i++) {
            editor.addShotIcon(story, picture.getPath(), 10 + 60 * i, 10, 60 + 60 * i, 60).setUseInPalace(true);
        }
        editor.saveStory(VERSION, story);
        StandIn.drainDisk();

        AtomicReference<Object> packed = new AtomicReference<>();
        repository.packSceneGroup(VERSION, subjectId, new SubjectRepository.PackCallback() {
            @Override
            public void onPacked(String path) {
                packed.set(path);
            }

            @Override
            public void onError(Exception e) {
                packed.set(e);
            }
        });
        StandIn.waitUntil(() -> packed.get() != null);
        assertTrue(String.valueOf(packed.get()), packed.get() instanceof String);
        return (String) packed.get();
    }

}
