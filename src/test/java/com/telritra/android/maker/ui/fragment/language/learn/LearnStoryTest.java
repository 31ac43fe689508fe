/*
 * Robolectric tests that drive the learn screen through its stages (T1, T2, T3, T5, the voice
 * interlude and T6), plus a few of its widgets and adapters on their own. StandIn starts one
 * server for the whole class, and every test works on its shared JSON state. A typical test signs
 * a student in through LoginActivity, which also becomes the host activity. It then publishes a
 * theme on the server, installs a matching subject through SubjectRepository and StoryEditor, and
 * loads the topic results with ScoreRemoteRepository. Finally it posts a sticky EventBus event and
 * builds LearnActivity from the intent the host started. Time moves only as waitFor and idle
 * advance the main looper, and each screen built is destroyed after its test.
 */
package com.telritra.android.maker.ui.fragment.language.learn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telritra.android.bean.BaseEvent;
import com.telritra.android.bean.ClickChildScene;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.Language;
import com.telritra.android.bean.SceneGroup;
import com.telritra.android.bean.Story;
import com.telritra.android.bean.Subject;
import com.telritra.android.bean.Voice;
import com.telritra.android.enums.AnswerType;
import com.telritra.android.enums.SentenceEnum;
import com.telritra.android.executor.StoryEditor;
import com.telritra.android.executor.SubjectRepository;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.R;
import com.telritra.android.maker.adpater.ThemeDataAdapter;
import com.telritra.android.maker.adpater.language.ProspectTipsAdapter;
import com.telritra.android.maker.StandIn;
import com.telritra.android.maker.data.bean.SceneResult;
import com.telritra.android.maker.data.bean.SceneResultsGroup;
import com.telritra.android.maker.data.bean.SpeckProspect;
import com.telritra.android.maker.data.bean.SpeckStory;
import com.telritra.android.maker.data.bean.SpeckStoryResultGroup;
import com.telritra.android.adapter.listener.ItemClickListener;
import com.telritra.android.maker.data.bean.local.Card;
import com.telritra.android.maker.data.bean.local.IntentLearnBean;
import com.telritra.android.maker.data.bean.network.SchoolPavilionBean;
import com.telritra.android.maker.data.bean.network.StoryRecordItem;
import com.telritra.android.maker.data.bean.network.User;
import com.telritra.android.maker.data.bean.network.Theme;
import com.telritra.android.maker.data.bean.theme.TopicResult;
import com.telritra.android.maker.data.network.ScoreRemoteRepository;
import com.telritra.android.maker.learn.LearnFragmentFactory;
import com.telritra.android.maker.ui.activity.language.LearnActivity;
import com.telritra.android.maker.ui.activity.language.ProspectHomeActivity;
import com.telritra.android.maker.ui.activity.student.LoginActivity;
import com.telritra.android.maker.utils.AppPrefs;
import com.telritra.android.maker.widget.MyGridView;
import com.telritra.android.server.Server;
import com.telritra.android.util.EventCodes;

import org.greenrobot.eventbus.EventBus;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * A student learns a story of an installed theme: T1 (tap where the icons were, then T2 in order)
 * and T5 (a click scene) run on LearnActivity as the scene list starts it, and the result reaches
 * the server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w960dp-h600dp-land", shadows = {LearnStoryTest.ShadowGifViewUtils.class, LearnStoryTest.ShadowGifInfoHandle.class},
        instrumentedPackages = "pl.droidsonroids.gif")
public class LearnStoryTest {
    // Resource format version given to the subject, its scene group and stories, and to the theme
    // published on the server, so both sides carry the same value.
    private static final String VERSION = "2.0";
    // Pavilion id set on the published theme, on every IntentLearnBean and on the topic type used
    // to query results.
    private static final int PAVILION = 1;
    private static final int TOPIC_TYPE = 11;
    // Static and started once per class, so its state keeps the themes of earlier tests; each test
    // therefore signs in with its own topic id (9101, 9102, ...).
    private static Server server;
    /** the screen the learn screen is opened from (the scene list's place) */
    private android.app.Activity host;

    // Every controller a test builds, so closeScreens can tear them down in the order they were
    // created.
    private final List<ActivityController<?>> screens = new ArrayList<>();

    @org.junit.After
    public void closeScreens() {
        for (ActivityController<?> screen : screens) {
            // Each screen is closed on its own, so one that throws leaves the rest still to be
            // closed.
            try {
                // A LearnActivity that finished after a submit can throw here; the catch below
                // swallows that.
                screen.pause().stop().destroy();
            } catch (RuntimeException e) {
                // already finished and gone
            }
        }
        // Sticky events outlive the test; removing them keeps the next LearnActivity from reading
        // an IntentLearnBean posted by an earlier test.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandIn.start();
    }

    @AfterClass
    public static void stopServer() {
        StandIn.stop();
    }

    @Test
    public void t1RightCellsFinishTheStageAndT2ResultReachesServer() throws Exception {
        String topicId = signInWithTheme("9101");
        // The subject is passed so sceneResults remembers its scene groups; only the first (and
        // only) group is used.
        SceneResultsGroup group = sceneResults(topicId, installIconStory(topicId)).sceneResultsGroups.get(0);
        // the scene list's "learn the whole group" entry: no level yet starts at T1
        LearnActivity activity = openLearn(new IntentLearnBean(1, TOPIC_TYPE, 1, topicId, "theme", group, 0, -1,
                LearnFragmentFactory.getInstance().combineKey(LearnFragmentFactory.getInstance().formatStepNumber(0), "0"),
                0, 0, null, null, 0, false, 0, 0, false, PAVILION));

        // An entry at level 1 must open on FragmentLearnOne; a different fragment fails the cast
        // at once.
        FragmentLearnOne one = (FragmentLearnOne) shown(activity);
        // The grid and the right cells are filled in after the fragment is shown, so the test
        // waits for both.
        waitFor(() -> one.gridView != null && one.correctIndices != null);
        // Waiting on one right cell is enough, since the preview shows and hides the icons
        // together.
        waitForAnswerMode(one.gridView, one.correctIndices.get(0));
        // The loop walks a copy taken before the first tap, so it is unaffected if the fragment
        // changes its list while the taps are handled.
        for (int cell : new ArrayList<>(one.correctIndices)) {
            tapCell(one.gridView, cell);
            // 600 ms of looper time lets each tap's reaction finish before the next tap.
            idle(600);
        }
        waitFor(() -> shown(activity) instanceof FragmentLearnTwo);

        FragmentLearnTwo two = (FragmentLearnTwo) shown(activity);
        // T2 fills its order after it is shown; an empty order would make the last-icon lookup
        // below fail.
        waitFor(() -> two.gridView != null && two.iconOrder != null && !two.iconOrder.isEmpty());
        // Copied before tapping so the assertion at the end compares with the order the taps
        // followed.
        List<Integer> order = new ArrayList<>(two.iconOrder);
        // the icons are shown one by one in their order; the last one's going out ends the sequence
        waitForAnswerMode(two.gridView, order.get(order.size() - 1));
        // Taps the cells in the order they were shown; 800 ms between taps gives each one time to
        // be checked.
        for (int cell : order) {
            tapCell(two.gridView, cell);
            idle(800);
        }
        // the result is saved, then the stage after T2 follows
        waitFor(() -> shown(activity) instanceof FragmentLearnThree);

        // A null subject reuses the scene groups remembered from the earlier call, and the results
        // are read back from the server.
        SceneResult<List<Story>> global = sceneResults(topicId, null).sceneResultsGroups.get(0).globalT1ToT3Result;
        // The saved T2 result must equal the cell order the test tapped.
        assertEquals(order, global.getResultForT2());
    }

    @Test
    public void t1WrongTapIsCountedAsWrong() throws Exception {
        String topicId = signInWithTheme("9102");
        SceneResultsGroup group = sceneResults(topicId, installIconStory(topicId)).sceneResultsGroups.get(0);
        LearnActivity activity = openLearn(new IntentLearnBean(1, TOPIC_TYPE, 1, topicId, "theme", group, 0, -1,
                "1-0", 0, 0, null, null, 0, false, 0, 0, false, PAVILION));
        FragmentLearnOne one = (FragmentLearnOne) shown(activity);
        waitFor(() -> one.gridView != null && one.correctIndices != null);
        waitForAnswerMode(one.gridView, one.correctIndices.get(0));
        List<Integer> cells = new ArrayList<>(one.correctIndices);
        tapCell(one.gridView, cells.get(0));
        idle(600);
        // One right tap leaves exactly one answered cell, the state the wrong tap is meant to
        // reset.
        assertEquals(1, one.answeredIndices.size());
        // Picks the smallest index that is not a right cell: with right cells 0, 1 and 4 the loop
        // stops at 2.
        int wrong = 0;
        while (cells.contains(wrong)) {
            wrong++;
        }
        tapCell(one.gridView, wrong);
        // A longer idle than after a right tap, so the reaction to the miss has run before the
        // checks.
        idle(1500);

        // the right answer before the miss no longer counts and the stage goes on
        assertEquals(0, one.answeredIndices.size());
        assertTrue(shown(activity) instanceof FragmentLearnOne);
    }

    @Test
    public void t5PlaysClickSceneToItsEndAndSubmits() throws Exception {
        String topicId = signInWithTheme("9103");
        Subject subject = installClickStory(topicId);
        LearnActivity activity = openT5(topicId, subject);
        FragmentLearnStoryFive five = (FragmentLearnStoryFive) shown(activity);

        // The group whose id is in the scene's right-answer list; clickScene makes the first group
        // right and the second wrong.
        IconGroup right = rightGroup(five.clickChildScene);
        Icon icon = right.getIcons().get(0);
        // Icon coordinates are in picture units; multiplying by the scale gives board pixels. For
        // an icon from (20,20) to (120,120) and a scale of 0.5, the tap lands at (35,35).
        float scale = five.imageScale();
        tapBoard(five.clickBoard, (icon.getX() + icon.getX1()) / 2f * scale, (icon.getY() + icon.getY1()) / 2f * scale);
        idle(1000);
        // With a single right group, one right tap answers the whole scene.
        assertTrue(five.clickBoard.isAllAnswered());
        five.btnClickCommit.performClick();

        // The screen finishes once the submit has been handled, which is the signal that the
        // result was sent.
        waitFor(activity::isFinishing);
        SceneResult<Story> result = sceneResults(topicId, null).sceneResultsGroups.get(0).sceneResults.get(0);
        // three stars on the first try, times the child scene's multiple
        assertEquals(3 * five.clickChildScene.getStarMultiple(), result.getSumAutoScoreForT5());
        assertNotNull(result.getDetail());
        // Only the right group was tapped, so the detail lists just its id.
        assertEquals(Arrays.asList(right.getId()), result.getDetail().get(0).clicked_icon_list);
    }

    @Test
    public void t3LeadsToT5WhoseAnswerIsStoredUnderItsStory() throws Exception {
        String topicId = signInWithTheme("9105");
        // a click story, a voice interlude and a story whose two icons the group's T1..T3 use
        Subject subject = install(topicId, LearnStoryTest::clickScene,
                (editor, story, picture) -> story.setType(SentenceEnum.VOICE.value()),
                (editor, story, picture) -> {
                    for (String name : new String[]{"apple", "pear"}) {
                        // Both icons cover the same rectangle; they differ only by name.
                        Icon icon = editor.addShotIcon(story, picture, 10, 10, 60, 60);
                        // Marks the icon as one the group's T1..T3 use, so T3 has two icons to ask
                        // for.
                        icon.setUseInPalace(true);
                        // The names are the words the recognizer result must match later in this
                        // test.
                        icon.setName(name);
                    }
                });
        SceneResultsGroup group = sceneResults(topicId, subject).sceneResultsGroups.get(0);
        // the scene list's "learn the whole group" entry at level 3, with T2's order of the cells
        LearnActivity activity = openLearn(new IntentLearnBean(1, TOPIC_TYPE, 3, topicId, "theme", group, 0, -1, "1-0",
                0, 0, null, new ArrayList<>(Arrays.asList(5, 2)), 0, false, 0, 0, false, PAVILION));
        FragmentLearnThree three = (FragmentLearnThree) shown(activity);
        waitFor(() -> three.icons != null && three.icons.size() == 2);
        // the recognizer hears each icon's name in turn
        for (int i = 0; i < 2; i++) {
            // Gives T3 time to reach its listening state before each result is fed in.
            idle(1500);
            // Feeds the name of the icon currently asked for, so both answers are right and
            // currentIndex moves on.
            three.onResult(three.icons.get(three.currentIndex).getName());
        }
        // the group's T1..T3 are saved, then T5 of the first story follows, from its first group
        waitFor(() -> shown(activity) instanceof FragmentLearnStoryFive);
        FragmentLearnStoryFive five = (FragmentLearnStoryFive) shown(activity);
        waitFor(() -> five.clickChildScene != null);
        // Lets the board finish laying out its picture before imageScale is read.
        idle(1000);
        Icon icon = rightGroup(five.clickChildScene).getIcons().get(0);
        float scale = five.imageScale();
        tapBoard(five.clickBoard, (icon.getX() + icon.getX1()) / 2f * scale, (icon.getY() + icon.getY1()) / 2f * scale);
        idle(1000);
        five.btnClickCommit.performClick();

        waitFor(activity::isFinishing);
        // Read back from the server after the finish, over the remembered scene groups.
        group = sceneResults(topicId, null).sceneResultsGroups.get(0);
        // stored under the story's own key (1-1), not the group's T1..T3 key
        assertTrue(group.sceneResults.get(0).isFinished());
        assertNotNull(group.sceneResults.get(0).getDetail());

        // the voice interlude after it, as the scene list opens it, fits the background into its space
        LearnActivity next = openLearn(new IntentLearnBean(1, TOPIC_TYPE, 5, topicId, "theme", group, 0, 1, "1-2",
                0, 0, null, null, 0, false, 0, 0, false, PAVILION));
        FragmentLearnStoryVoice voice = (FragmentLearnStoryVoice) shown(next);
        // The background view is added after the fragment is shown, so the test waits for that one
        // child.
        waitFor(() -> voice.editLayout.getChildCount() == 1);
        // A height of 0 would mean the background was not fitted into the layout's space.
        assertTrue(voice.editLayout.getChildAt(0).getLayoutParams().height > 0);
    }

    @Test
    public void t6RecordsThePageAndSubmitsIt() throws Exception {
        String topicId = signInWithTheme("9104");
        Subject subject = installIconStory(topicId);
        // A theme object built locally only to query the speak-story data; it is never sent to the
        // server as such.
        Theme theme = new Theme();
        theme.id = topicId;
        theme.pavilionId = PAVILION;
        theme.type = TOPIC_TYPE;
        AtomicReference<Object> loaded = new AtomicReference<>();
        // The query runs asynchronously; the callback stores the loaded SpeckStory or another
        // result in loaded.
        new ScoreRemoteRepository().querySpeckStory(AppContext.getInstance().getUserCache().getUser().id, theme, 0, 0,
                subject.getSceneGroups(), StandIn.loadCallback(loaded));
        waitFor(() -> loaded.get() != null);
        SpeckStory speckStory = (SpeckStory) loaded.get();
        // the scene list's speak-story entry
        EventBus.getDefault().postSticky(new BaseEvent(EventCodes.LEARN_SPECK_STORY, new IntentLearnBean(1, TOPIC_TYPE, speckStory,
                new SparseArray<Long>(), 0, 0, subject.getSceneGroups().get(0), 0, 0, "theme", 6, false)));
        // launch only records an intent on the host; the next line builds LearnActivity from that
        // intent.
        LearnActivity.launch(host);
        ActivityController<LearnActivity> controller = Robolectric.buildActivity(LearnActivity.class, nextLearnIntent()).setup();
        screens.add(controller);
        LearnActivity activity = controller.get();
        waitFor(() -> shown(activity) instanceof FragmentSpeckStory);
        FragmentSpeckStory speck = (FragmentSpeckStory) shown(activity);
        idle(500);

        // hold the record button for a second; the microphone's output lands where the recorder writes
        long second = System.currentTimeMillis() / 1000;
        long now = SystemClock.uptimeMillis();
        speck.btnRecord.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        for (long s : new long[]{second, System.currentTimeMillis() / 1000}) {
            File take = new File(AppContext.getInstance().getPathManager().getVoicePath(), s + ".amr");
            // A few bytes as the take's content, enough for a non-empty file to upload.
            java.nio.file.Files.write(take.toPath(), new byte[]{'#', '!', 'A', 'M', 'R', '\n', 1, 2, 3});
        }
        // A real 700 ms passes, matching the event time given to the release below.
        Thread.sleep(700);
        speck.btnRecord.dispatchTouchEvent(MotionEvent.obtain(now, now + 700, MotionEvent.ACTION_UP, 5, 5, 0));
        idle(700);
        // The like button must come first; the assertion below checks that it enables upload.
        speck.btnLike.performClick();
        assertTrue(speck.btnUpload.isEnabled());
        speck.btnUpload.performClick();

        waitFor(activity::isFinishing);
        // Reads of the shared state are made while holding its lock, as signInWithTheme does when
        // it writes to it.
        synchronized (server.state()) {
            JsonArray records = server.state().getAsJsonArray("story_records");
            // One upload from this test gives exactly one story record with a single page entry.
            assertEquals(1, records.size());
            JsonObject record = records.get(0).getAsJsonObject();
            assertEquals(topicId, record.get("topic_id").getAsString());
            assertEquals(1, record.getAsJsonArray("story_record").size());
        }
    }

    @Test
    public void t6SubmittedRecordingsGoBackToTheirOwnPages() {
        // a two-page story of the first scene group; the server answers one record per page, keyed "1-<order>"
        SpeckStoryResultGroup group = new SpeckStoryResultGroup();
        List<StoryRecordItem> records = new ArrayList<>();
        // Pages with order 1 and 2 get records keyed 1-1 and 1-2, with file ids file1 and file2.
        for (int order = 1; order <= 2; order++) {
            SpeckProspect page = new SpeckProspect();
            page.story = new Story();
            page.story.setOrder(order);
            group.prospects.add(page);
            StoryRecordItem record = new StoryRecordItem();
            record.sceneKey = "1-" + order;
            record.audioFileId = "file" + order;
            record.type = StoryRecordItem.TYPE_FROM_STUDENT;
            records.add(record);
        }
        // Index 0 is the first scene group, which matches the 1- prefix of the keys.
        ThemeDataAdapter.fillProspectRecords(group, 0, records);
        assertEquals("file1", group.prospects.get(0).voiceUrlId);
        assertEquals("file2", group.prospects.get(1).voiceUrlId);
        // Filling the pages leaves the records' own keys as they were.
        assertEquals("1-1", records.get(0).sceneKey);
    }

    // ---- the student, the server's theme and the installed theme

    private String signInWithTheme(String topicId) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Storage and microphone permissions are granted before any screen asks for them.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.RECORD_AUDIO);
        AppPrefs.getInstance().savePrivacyAgreed(true);
        // a student signed in before is signed in again by the login screen itself
        boolean signedIn = AppContext.getInstance() != null && AppContext.getInstance().getUserCache().getUser() != null
                && AppContext.getInstance().getUserCache().getToken() != null;
        // The pavilions object from before, so the wait below can tell a fresh load apart by
        // reference.
        Object pavilionsBefore = signedIn ? AppContext.getInstance().getUserCache().getPavilions() : null;
        ActivityController<LoginActivity> screen = Robolectric.buildActivity(LoginActivity.class).setup();
        screens.add(screen);
        LoginActivity login = screen.get();
        // The login screen is the host every learn screen in the test is started from.
        host = login;
        if (!signedIn) {
            // Only the first sign-in of the run needs an explicit accept.
            login.accept("user?id=2001&role=5");
        }
        // signed in once the school's pavilions are loaded for this sign-in
        waitFor(() -> AppContext.getInstance().getUserCache().getPavilions() != null
                && AppContext.getInstance().getUserCache().getPavilions() != pavilionsBefore);
        // The signed-in user must have type 1, the student the tests expect.
        assertEquals(1, AppContext.getInstance().getUserCache().getUser().type);
        // a theme the teacher has published in the learner's pavilion
        synchronized (server.state()) {
            // The themes array is created on the first call; later calls append, so themes from
            // earlier tests stay listed.
            if (!server.state().has("themes")) {
                server.state().add("themes", new JsonArray());
            }
            JsonObject theme = new JsonObject();
            theme.addProperty("id", topicId);
            theme.addProperty("name", "theme " + topicId);
            theme.addProperty("school_id", 1);
            theme.addProperty("owner_id", 1001);
            theme.addProperty("pavilion_id", PAVILION);
            theme.addProperty("type", TOPIC_TYPE);
            theme.addProperty("status", 2);
            theme.addProperty("is_draft", 0);
            theme.addProperty("res_format_version", VERSION);
            server.state().getAsJsonArray("themes").add(theme);
        }
        return topicId;
    }

    /** One scene group, one story of three icons that the whole group's T1..T3 use. */
    private Subject installIconStory(String topicId) throws Exception {
        // Three icons side by side on one row: x from 10 to 60, 70 to 120 and 130 to 180, y from
        // 10 to 60.
        return install(topicId, (editor, story, picture) -> {
            for (int i = 0; i < 3; i++) {
                editor.addShotIcon(story, picture, 10 + 60 * i, 10, 60 + 60 * i, 60).setUseInPalace(true);
            }
        });
    }

    /** One story whose only group is a click scene with a right and a wrong answer area. */
    private Subject installClickStory(String topicId) throws Exception {
        return install(topicId, LearnStoryTest::clickScene);
    }

    // Writes a click scene with two check areas, the first marked right and the second wrong,
    // given click orders and at most three tries.
    private static void clickScene(StoryEditor editor, Story story, String picture) throws Exception {
        ClickChildScene scene = editor.createClickScene(story);
        Icon right = editor.addSceneCheckIcon(scene, picture, 20, 20, 120, 120);
        Icon wrong = editor.addSceneCheckIcon(scene, picture, 200, 20, 300, 120);
        // The first and second icon groups are taken to be the areas of the two icons added above,
        // in that order.
        editor.setClickAnswerType(scene, Arrays.asList(scene.getIconGroups().get(0)), AnswerType.RIGHT);
        editor.setClickAnswerType(scene, Arrays.asList(scene.getIconGroups().get(1)), AnswerType.ERROR);
        editor.assignClickOrders(scene);
        editor.setClickMaxTryTimes(scene, 3);
    }

    // One story's content, written with the editor into a story that already has its background
    // picture.
    interface Authoring {
        void write(StoryEditor editor, Story story, String picture) throws Exception;
    }

    /** One scene group with a story (order 1, 2, ...) written by each authoring. */
    private Subject install(String topicId, Authoring... authorings) throws Exception {
        // The resource manager serves as the repository that saves and loads the subject.
        SubjectRepository repository = AppContext.getInstance().getResourceManager();
        StoryEditor editor = AppContext.getInstance().getStoryEditor();
        Subject subject = repository.createSubject(topicId);
        subject.setName("theme " + topicId);
        subject.setResourceFormatVersion(VERSION);
        subject.setSceneGroups(new ArrayList<>());
        subject.setStories(new ArrayList<>());
        AtomicReference<Object> saved = new AtomicReference<>();
        // Saving is asynchronous; the wait below holds until the callback has stored something.
        repository.saveSubject(subject, StandIn.loadCallback(saved));
        waitFor(() -> saved.get() != null);

        // A blank 400 by 300 PNG written to a temp file serves as both the group's background and
        // every icon's picture.
        File picture = File.createTempFile("scene", ".png");
        javax.imageio.ImageIO.write(new java.awt.image.BufferedImage(400, 300, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", picture);
        SceneGroup group = repository.newSceneGroup(topicId);
        group.setResourceFormatVersion(VERSION);
        group.setOrder(1);
        com.telritra.android.bean.Background background = new com.telritra.android.bean.Background();
        background.setSrcPath(picture.getPath());
        group.setBackground(background);
        AtomicReference<Object> groupSaved = new AtomicReference<>();
        // The group is saved before any story is created in it.
        repository.saveSceneGroupWithCallback(VERSION, group, StandIn.loadCallback(groupSaved));
        waitFor(() -> groupSaved.get() != null);

        // Story i gets order i + 1 and type WORDS before its authoring runs, so an authoring can
        // override the type, as the voice interlude does.
        for (int i = 0; i < authorings.length; i++) {
            Story story = editor.createStory(group);
            story.setType(SentenceEnum.WORDS.value());
            story.setOrder(i + 1);
            editor.setStoryBackground(story, picture.getPath());
            authorings[i].write(editor, story, picture.getPath());
            // Saved after the authoring, so the story holds its icons and click scene when it is
            // written.
            editor.saveStory(VERSION, story);
            // Click child scenes are saved on their own, keyed by topic, group id and the story's
            // UUID.
            for (IconGroup item : story.getIconGroups()) {
                if (item.getClickChildScene() != null) {
                    editor.saveClickChildScene(topicId, group.getId(), story.getUUID(), item.getClickChildScene());
                }
            }
        }
        // Pending disk writes are finished before the subject is loaded back.
        StandIn.drainDisk();

        AtomicReference<Object> loaded = new AtomicReference<>();
        // Loading the subject back gives the same objects the scene list would see.
        repository.loadSubject(VERSION, topicId, StandIn.loadCallback(loaded));
        waitFor(() -> loaded.get() != null);
        // On failure the message shows what the callback stored instead of a Subject.
        assertTrue(String.valueOf(loaded.get()), loaded.get() instanceof Subject);
        return (Subject) loaded.get();
    }

    // Static, so it keeps its value across tests; sceneResults falls back to it whenever it is
    // given no subject.
    private static Subject lastSubject;

    /** The topic's results as the scene list loads them, over the installed theme's scene groups. */
    private TopicResult sceneResults(String topicId, Subject subject) throws Exception {
        // A null subject keeps the last one given, so later reads of the same theme need not pass
        // it again.
        if (subject != null) {
            lastSubject = subject;
        }
        Theme theme = new Theme();
        theme.id = topicId;
        // The topic type is an inner class, so it is built through an instance of
        // SchoolPavilionBean.
        SchoolPavilionBean.TopicTypeBean type = new SchoolPavilionBean().new TopicTypeBean();
        type.setPavilionId(PAVILION);
        AtomicReference<Object> result = new AtomicReference<>();
        // The query covers the remembered subject's scene groups for the signed-in user.
        new ScoreRemoteRepository().queryTopicResult(type, topicId, AppContext.getInstance().getUserCache().getUser().id,
                theme, 0, 0, lastSubject.getSceneGroups(), StandIn.loadCallback(result));
        waitFor(() -> result.get() != null);
        assertTrue(String.valueOf(result.get()), result.get() instanceof TopicResult);
        return (TopicResult) result.get();
    }

    // ---- the learn screen

    private LearnActivity openLearn(IntentLearnBean bean) throws Exception {
        // Sticky, so the LearnActivity built afterwards still receives the bean.
        EventBus.getDefault().postSticky(new BaseEvent(EventCodes.LEARN_SCENE, bean));
        LearnActivity.launchAgain(host);
        ActivityController<LearnActivity> controller = Robolectric.buildActivity(LearnActivity.class, nextLearnIntent()).setup();
        screens.add(controller);
        // The first fragment is added after setup, so the test waits until one is in the
        // container.
        waitFor(() -> shown(controller.get()) != null);
        return controller.get();
    }

    /** T5 of the installed theme's first story, as the scene list's "continue from progress" entry opens it, its click scene loaded. */
    private LearnActivity openT5(String topicId, Subject subject) throws Exception {
        SceneResultsGroup group = sceneResults(topicId, subject).sceneResultsGroups.get(0);
        // The first story's order goes into the scene key, so the key names that story.
        Story story = group.sceneResults.get(0).getData();
        String sceneKey = LearnFragmentFactory.getInstance().combineKey(LearnFragmentFactory.getInstance().formatStepNumber(0),
                String.valueOf(story.getOrder()));
        // the scene list's "continue from progress" entry goes straight to T5
        LearnActivity activity = openLearn(new IntentLearnBean(1, TOPIC_TYPE, 5, topicId, "theme", group, 0, 0,
                sceneKey, 0, 0, null, null, 0, true, 0, 0, false, PAVILION));
        FragmentLearnStoryFive five = (FragmentLearnStoryFive) shown(activity);
        waitFor(() -> five.clickChildScene != null);
        // Gives the board time to lay out its picture before any tap.
        idle(1000);
        return activity;
    }

    // Takes the host's started intents in turn, dropping those for other activities, until one for
    // LearnActivity is found; none at all fails the test.
    private Intent nextLearnIntent() {
        Intent intent = shadowOf(host).getNextStartedActivity();
        while (intent != null && !LearnActivity.class.getName().equals(intent.getComponent().getClassName())) {
            intent = shadowOf(host).getNextStartedActivity();
        }
        assertNotNull(intent);
        return intent;
    }

    // The fragment currently in the learn screen's container, or null before one is added.
    private static Fragment shown(LearnActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_container);
    }

    /** The icon of a card is shown for a while and then hidden again: from then on the grid takes answers. */
    private static void waitForAnswerMode(ViewGroup grid, int cell) throws Exception {
        // The icon view is looked up once, before it shows and hides.
        View icon = iconOf(grid, cell);
        waitFor(() -> icon.getVisibility() == View.VISIBLE);
        waitFor(() -> icon.getVisibility() != View.VISIBLE);
        // A little more time after the icon hides before the grid is tapped.
        idle(100);
    }

    /** T2's cards hold their icon as iv_icon, T1's as the second view of the card. */
    private static View iconOf(ViewGroup grid, int cell) {
        View card = card(grid, cell);
        View icon = card.findViewById(R.id.iv_icon);
        // For a T1 card without iv_icon, the icon is taken as its second child.
        return icon != null ? icon : ((ViewGroup) card).getChildAt(1);
    }

    /** Taps card number cell (0..11, row by row) of a T1/T2 grid. */
    private static void tapCell(ViewGroup grid, int cell) {
        // performClick returns true only when the card has a click listener, so a card that
        // ignores taps fails here.
        assertTrue(card(grid, cell).performClick());
    }

    // Rows are the direct children with exactly four children; three are required. Cell 5 gives
    // row 1, column 1, and cell 11 gives row 2, column 3.
    private static View card(ViewGroup grid, int cell) {
        List<ViewGroup> rows = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            View child = grid.getChildAt(i);
            if (child instanceof ViewGroup && ((ViewGroup) child).getChildCount() == 4) {
                rows.add((ViewGroup) child);
            }
        }
        assertEquals(3, rows.size());
        return rows.get(cell / 4).getChildAt(cell % 4);
    }

    // A press and release at the same point, 50 ms apart in event time.
    private static void tapBoard(View board, float x, float y) {
        long now = SystemClock.uptimeMillis();
        board.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        board.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    // Returns the first group whose id is in the scene's right-answer list and fails the test when
    // there is none.
    private static IconGroup rightGroup(ClickChildScene scene) {
        for (IconGroup group : scene.getIconGroups()) {
            if (scene.getRightItemIdList().contains(group.getId())) {
                return group;
            }
        }
        throw new AssertionError("no right answer");
    }

    /**
     * Lets the screens' timers run (50 ms of the main looper's clock at a time) and network replies
     * arrive, until the condition holds (at most 20 s).
     */
    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // The deadline is wall-clock time, while each round also moves the looper's clock by 50
        // ms.
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            idle(50);
            if (condition.getAsBoolean()) {
                return;
            }
            // A short real sleep lets other threads, such as the one handling network replies,
            // make progress.
            Thread.sleep(5);
        }
        throw new AssertionError("condition not reached");
    }

    // Advances the main looper's clock, running every task that falls due within the given time.
    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(millis, TimeUnit.MILLISECONDS);
    }

    /**
     * The GIF decoder's native library does not load on the JVM: in these tests a resource set on a
     * GifImageView shows as a plain image.
     */
    @org.robolectric.annotation.Implements(className = "pl.droidsonroids.gif.GifViewUtils", isInAndroidSdk = false)
    public static class ShadowGifViewUtils {
        @org.robolectric.annotation.Implementation
        protected static boolean setResource(android.widget.ImageView view, boolean isSrc, int resId) {
            return false;
        }
    }

    /** Nor does a GifDrawable (T3's stars) learn its picture's size there: it is one pixel. */
    @org.robolectric.annotation.Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
    public static class ShadowGifInfoHandle {
        @org.robolectric.annotation.Implementation
        protected int getWidth() {
            // One pixel wide and, below, one pixel high, as the comment above gives.
            return 1;
        }

        @org.robolectric.annotation.Implementation
        protected int getHeight() {
            return 1;
        }
    }

    @Test
    public void t5OrderedAnswerPutRightByTakingOneBackIsRight() throws Exception {
        String topicId = signInWithTheme("9141");
        Subject subject = install(topicId, (editor, story, picture) -> {
            ClickChildScene scene = editor.createClickScene(story);
            editor.addSceneCheckIcon(scene, picture, 20, 20, 120, 120);
            editor.addSceneCheckIcon(scene, picture, 200, 20, 300, 120);
            // Both groups are right answers, so the order of the taps is all that is checked.
            editor.setClickAnswerType(scene, scene.getIconGroups(), AnswerType.RIGHT);
            editor.assignClickOrders(scene);
            // Turns on ordered answering for this scene.
            editor.setClickOrder(scene, true);
            // Both groups are shown as frames.
            editor.setClickViewTypes(scene.getIconGroups(), com.telritra.android.enums.ClickViewType.FRAME);
            editor.setClickMaxTryTimes(scene, 3);
        });
        FragmentLearnStoryFive five = (FragmentLearnStoryFive) shown(openT5(topicId, subject));

        // the second answer first, then the first; the second is taken back and tapped again, so
        // the labels read 1, 2 in the answers' own order
        tapGroups(five, 1, 0, 1, 1);
        // Taking the second answer back and tapping it again must still leave the scene fully and
        // rightly answered.
        assertTrue(five.clickBoard.isAllAnswered());
    }

    /** Taps the middle of each given icon group's first icon on the T5 board, in turn. */
    private static void tapGroups(FragmentLearnStoryFive five, int... order) throws Exception {
        // Groups are taken by index in the scene's list, the order the authoring added them.
        List<IconGroup> groups = five.clickChildScene.getIconGroups();
        float scale = five.imageScale();
        for (int g : order) {
            Icon icon = groups.get(g).getIcons().get(0);
            // A real 550 ms before each tap, then 600 ms of looper time after it, keeps the taps
            // apart in both clocks.
            Thread.sleep(550);
            tapBoard(five.clickBoard, (icon.getX() + icon.getX1()) / 2f * scale, (icon.getY() + icon.getY1()) / 2f * scale);
            idle(600);
        }
    }

    /** A T1 grid built without cards, as a layout builds it, answers a tap with the card it is given later. */
    @Test
    public void t1GridBuiltWithoutCardsAnswersWithTheCardsGivenLater() {
        ActivityController<android.app.Activity> screen = Robolectric.buildActivity(android.app.Activity.class).setup();
        screens.add(screen);
        // Built in code with only a context, as a layout would build it, before it has any cards.
        MyGridView grid = new MyGridView(screen.get());
        List<Card> cards = new ArrayList<>();
        // Twelve cards fill the three rows of four that card expects.
        for (int i = 0; i < 12; i++) {
            cards.add(new Card());
        }
        AtomicReference<Card> tapped = new AtomicReference<>();
        grid.setListener(new ItemClickListener<Card>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position, Card item) {
                tapped.set(item);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, int position, Card item) {
                return false;
            }
        });
        // Cards are given after construction, then select mode is turned on.
        grid.setCards(cards);
        grid.setSelectMode();
        // Cell 5 is the second card of the second row, so the listener must receive cards.get(5).
        tapCell(grid, 5);
        assertSame(cards.get(5), tapped.get());
    }

    @Test
    public void t5RightAnswerTappedAfterTwoCheckAreasIsDrawn() throws Exception {
        String topicId = signInWithTheme("9142");
        Subject subject = install(topicId, (editor, story, picture) -> {
            ClickChildScene scene = editor.createClickScene(story);
            editor.addSceneCheckIcon(scene, picture, 20, 20, 120, 120);
            // two check areas that keep showing their picture once tapped
            for (int x : new int[]{200, 20}) {
                editor.setIconReplacementImage(editor.addSceneCheckIcon(scene, picture, x, 150, x + 100, 250), picture,
                        com.telritra.android.enums.ElementType.STATIC);
            }
            // Only the first group, the area added first, is a right answer.
            editor.setClickAnswerType(scene, Arrays.asList(scene.getIconGroups().get(0)), AnswerType.RIGHT);
            editor.assignClickOrders(scene);
            editor.setClickMaxTryTimes(scene, 3);
        });
        FragmentLearnStoryFive five = (FragmentLearnStoryFive) shown(openT5(topicId, subject));

        // both check areas are shown first, then the only right answer is tapped
        tapGroups(five, 1, 2, 0);
        assertTrue(five.clickBoard.isAllAnswered());
    }

    @Test
    public void t1TapDuringThePreviewKeepsARightCellShown() throws Exception {
        String topicId = signInWithTheme("9106");
        SceneResultsGroup group = sceneResults(topicId, installIconStory(topicId)).sceneResultsGroups.get(0);
        LearnActivity activity = openLearn(new IntentLearnBean(1, TOPIC_TYPE, 1, topicId, "theme", group, 0, -1,
                "1-0", 0, 0, null, null, 0, false, 0, 0, false, PAVILION));
        FragmentLearnOne one = (FragmentLearnOne) shown(activity);
        waitFor(() -> one.gridView != null && one.correctIndices != null);
        // The cell is taken before the preview ends, while its icon can still be shown.
        int cell = one.correctIndices.get(0);
        // Waits only for the icon to appear, not to hide, so both taps below fall inside the
        // preview.
        waitFor(() -> iconOf(one.gridView, cell).getVisibility() == View.VISIBLE);
        // a tap while the icons are shown hides them at once; the next tap answers
        tapCell(one.gridView, cell);
        tapCell(one.gridView, cell);
        // Gives the reaction to both taps time to finish before the check.
        idle(1500);
        assertEquals(View.VISIBLE, iconOf(one.gridView, cell).getVisibility());
    }

    @Test
    public void t3StartsInTheLearnersLanguageChineseUntilOneIsSaved() throws Exception {
        String topicId = signInWithTheme("9107");
        User user = AppContext.getInstance().getUserManager().getUser();
        // Clears the saved recognizer language so the screen starts from its default; the finally
        // block clears it again.
        AppContext.getInstance().getUserManager().setAsrLanguage(user, null);
        try {
            SceneResultsGroup group = sceneResults(topicId, installIconStory(topicId)).sceneResultsGroups.get(0);
            LearnActivity activity = openLearn(new IntentLearnBean(1, TOPIC_TYPE, 3, topicId, "theme", group, 0, -1, "1-0",
                    0, 0, null, new ArrayList<>(Arrays.asList(5, 2, 7)), 0, false, 0, 0, false, PAVILION));
            FragmentLearnThree three = (FragmentLearnThree) shown(activity);
            // with nothing saved the learner's language is Chinese, and the button goes on to English
            three.guideBar.findViewById(R.id.right_layout).performClick();
            // After one press of the language button the saved language must be English.
            assertEquals(Language.ENGLISH.getCode(), AppContext.getInstance().getUserManager().getAsrLanguage(user));
        } finally {
            AppContext.getInstance().getUserManager().setAsrLanguage(user, null);
        }
    }

    @Test
    public void t6TipsRowShowsItsFirstTip() {
        ActivityController<android.app.Activity> screen = Robolectric.buildActivity(android.app.Activity.class).setup();
        screens.add(screen);
        ProspectTipsAdapter tips = new ProspectTipsAdapter();
        tips.setData(new ArrayList<>(Arrays.asList(new Voice())));
        // A FrameLayout from the activity's context serves as the row's parent.
        ProspectTipsAdapter.ViewHolder row = tips.createViewHolder(new FrameLayout(screen.get()), 0);
        // Binding position 0 gives the first tip, the one that must start activated.
        tips.bindViewHolder(row, 0);
        // the first tip starts selected
        assertTrue(row.itemView.findViewById(R.id.iv_tips).isActivated());
    }

    @Test
    public void scenesListOfAStudentWithoutASelectedStudentShowsTheStudent() throws Exception {
        String topicId = signInWithTheme("9108");
        Subject subject = installIconStory(topicId);
        // The selected student is remembered so the finally block can restore it.
        User selected = AppContext.getInstance().getUserManager().getSelectedStudent();
        // as a student whose class lists no users is signed in
        AppContext.getInstance().getUserManager().setSelectedStudent(null);
        try {
            Theme theme = new Theme();
            theme.id = topicId;
            theme.setPavilionId(PAVILION);
            theme.resFormatVersion = VERSION;
            // A plain activity stands in as the pavilion screen that starts the scene list.
            android.app.Activity pavilion = Robolectric.buildActivity(android.app.Activity.class).setup().get();
            // start only records an intent on that activity; it is built two statements below.
            ProspectHomeActivity.start(pavilion, 1, AppContext.getInstance().getUserManager().getTopicTypeById(TOPIC_TYPE), 0, 0);
            // Posted sticky before the scene list is built, so it reads the theme and its stories
            // when it starts.
            EventBus.getDefault().postSticky(new BaseEvent(EventCodes.OPEN_THEME_DETAIL, theme, new ArrayList<>(subject.getStories()), 1));
            ActivityController<ProspectHomeActivity> home = Robolectric.buildActivity(ProspectHomeActivity.class,
                    shadowOf(pavilion).getNextStartedActivity()).setup();
            screens.add(home);
            // Lets the scene list load and show the student info.
            idle(500);
            TextView name = home.get().findViewById(R.id.studentInfoView).findViewById(R.id.tv_name);
            // With no selected student, the shown name must be the signed-in user's own name.
            assertEquals(AppContext.getInstance().getUserManager().getUser().name, name.getText().toString());
        } finally {
            AppContext.getInstance().getUserManager().setSelectedStudent(selected);
        }
    }
}
