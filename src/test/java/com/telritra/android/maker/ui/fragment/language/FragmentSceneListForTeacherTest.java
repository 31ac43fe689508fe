/*
 * Checks the teacher's scene list of a theme for student 2001 and the screens it opens, against
 * the server StandIn runs and the app's local cache. Most tests author a one-group, one-story
 * theme with authorTheme, often post a student answer, open ProspectHomeActivity with openTheme (a
 * start intent plus a sticky OPEN_THEME_DETAIL event) and then drive clicks while polling with
 * StandIn.waitUntil. Every controller a test builds goes into opened, so closeScreens can destroy
 * it and clear sticky events afterwards. Tests that change server data (permissions, watch quota)
 * do so while locked on server.state() and undo it in finally; two tests build
 * AsrSceneListForTeacherAdapter directly to count or bind rows.
 */
package com.telritra.android.maker.ui.fragment.language;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.telritra.android.bean.Background;
import com.telritra.android.bean.BaseEvent;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.SceneGroup;
import com.telritra.android.bean.Story;
import com.telritra.android.bean.Subject;
import com.telritra.android.bean.UploadChildScene;
import com.telritra.android.enums.ItemType;
import com.telritra.android.executor.StoryEditor;
import com.telritra.android.executor.SubjectRepository;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.R;
import com.telritra.android.maker.ReviewFixture;
import com.telritra.android.maker.StandIn;
import com.telritra.android.maker.adpater.language.AsrSceneListForTeacherAdapter;
import com.telritra.android.maker.data.bean.SceneResult;
import com.telritra.android.maker.data.bean.Score;
import com.telritra.android.maker.data.bean.local.CommitScoreBean;
import com.telritra.android.maker.data.bean.local.IntentChildSceneScore;
import com.telritra.android.maker.data.bean.local.SandyClockBean;
import com.telritra.android.maker.data.bean.network.SchoolPavilionBean;
import com.telritra.android.maker.data.bean.network.MFile;
import com.telritra.android.maker.data.bean.network.Theme;
import com.telritra.android.maker.data.network.ScoreRemoteRepository;
import com.telritra.android.maker.presenter.classroom.ScorePresenter;
import com.telritra.android.maker.ui.activity.language.ChildSceneScoreActivity;
import com.telritra.android.maker.ui.activity.language.ProspectHomeActivity;
import com.telritra.android.maker.widget.imagerviewer.CusLandscapeImageViewerActivity;
import com.telritra.android.maker.widget.videoplay.CusLandscapeVideoPlayer;
import com.telritra.android.maker.widget.videoplay.CusLandscapeVideoPlayerActivity;
import com.telritra.android.server.Server;
import com.telritra.android.util.EventCodes;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import cn.jzvd.Jzvd;

/**
 * The teacher's scene list of a theme for student 2001 (ProspectHomeActivity as the pavilion
 * opens it): manual scoring of a child scene, and the scene-group menu's choices and permission
 * codes; and the answer grid's photos and videos.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = FragmentSceneListForTeacherTest.ShadowGifViewUtils.class, instrumentedPackages = "pl.droidsonroids.gif")
public class FragmentSceneListForTeacherTest {
    /**
     * Kept so tests can read and change the server's JSON state directly, always locked on the
     * object state() returns.
     */
    private static Server server;
    private final Application app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandIn.start();
    }

    @AfterClass
    public static void stopServer() {
        StandIn.stop();
    }

    /**
     * Every activity controller a test builds, in order; openTheme's screen is added last among
     * its own.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /** Closes the screens a test opened, so none of them receives the next test's theme. */
    @After
    public void closeScreens() {
        for (ActivityController<?> screen : opened) {
            // pause, stop and destroy follow the lifecycle order; a screen left alive could still
            // react to later events.
            screen.pause().stop().destroy();
        }
        // Sticky events outlive their screens, so a later openTheme would otherwise find this
        // test's theme event too.
        EventBus.getDefault().removeAllStickyEvents();
    }

    @Test
    public void teachersManualScoreShowsInTheStudentsResult() throws Exception {
        String topicId = ReviewFixture.newTheme();
        ChildSceneScoreActivity scores = openAnsweredChildScene(topicId);

        RecyclerView cards = scores.findViewById(R.id.recyclerView);
        StandIn.waitUntil(() -> cards.getChildCount() == 1);
        // The only card's status view opens the score dialog; the second star gives a score of 2,
        // then confirm sends it.
        cards.getChildAt(0).findViewById(R.id.v_status).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.iv_star2).performClick();
        dialog.findViewById(R.id.btn_sure).performClick();
        // The overlay is up right after confirming, while the score is being sent.
        assertEquals(View.VISIBLE, scores.findViewById(R.id.cl_loading).getVisibility());

        // Polls the score as the student reads it until it is 2, the star picked above.
        StandIn.waitUntil(() -> manualScoreOfStudent2001(topicId) == 2);
        // the grid takes the saved score back and drops its waiting overlay
        StandIn.waitUntil(() -> scores.findViewById(R.id.cl_loading).getVisibility() == View.GONE);
    }

    /** Student 2001's answer to the theme's click child scene, opened in the teacher's score grid from the scene list. */
    private ChildSceneScoreActivity openAnsweredChildScene(String topicId) throws Exception {
        ReviewFixture.teacher();
        ArrayList<Story> stories = authorTheme(topicId);
        // student 2001 has answered the click child scene: finished, locked, machine score 0
        JsonObject answer = ReviewFixture.answer(topicId, 1, "1-1", "0", 0);
        // The answer is given a score of 0 and an asr_score_type of 7 on top of what the helper
        // builds.
        answer.addProperty("score", 0);
        answer.addProperty("asr_score_type", 7);
        ReviewFixture.post(ReviewFixture.studentToken("2001"), "ScoreService/submitStoryAnswer", answer);

        ProspectHomeActivity home = openTheme(topicId, stories);
        waitForChildSceneButton(home).performClick();
        Intent grid = shadowOf(home).getNextStartedActivity();
        // Proves the status button opened the score grid and not another screen.
        assertEquals(ChildSceneScoreActivity.class.getName(), grid.getComponent().getClassName());
        ActivityController<ChildSceneScoreActivity> scoreScreen = Robolectric.buildActivity(ChildSceneScoreActivity.class, grid).setup();
        opened.add(scoreScreen);
        ChildSceneScoreActivity scores = scoreScreen.get();
        return scores;
    }

    @Test
    public void answerOpenedFromTheStudentsListTellsItsPlaceToTheSandyClock() throws Exception {
        ChildSceneScoreActivity teachers = openAnsweredChildScene(ReviewFixture.newTheme());
        // The extras the teacher's list handed to its grid; the second grid is started with the
        // same data.
        IntentChildSceneScore handed = teachers.getIntent().getParcelableExtra("KEY_TO_CHILD_SCENE_SCORE");
        // as the student's scene list opens the same scene: group 1, row 2, scene 3
        ChildSceneScoreActivity.launchWithProgress(teachers, handed.data, false, -1, -1, 1, 2, 3);
        ActivityController<ChildSceneScoreActivity> grid = Robolectric.buildActivity(ChildSceneScoreActivity.class,
                shadowOf(teachers).getNextStartedActivity()).setup();
        opened.add(grid);
        RecyclerView cards = grid.get().findViewById(R.id.recyclerView);
        StandIn.waitUntil(() -> cards.getChildCount() == 1);
        SandyClocks clocks = new SandyClocks();
        // Subscribed only around the click, and removed in finally, so only events posted during
        // it are kept and a failing click leaves no subscriber on the default bus.
        EventBus.getDefault().register(clocks);
        try {
            cards.getChildAt(0).findViewById(R.id.v_play).performClick();
        } finally {
            EventBus.getDefault().unregister(clocks);
        }
        // With EventBus's default posting thread mode the event arrives during the click; if none
        // came, get(0) throws and the test fails.
        SandyClockBean clock = clocks.seen.get(0);
        assertEquals(1, clock.getGroupListItemIndex());
        assertEquals(2, clock.getGroupDataIndex());
        assertEquals(3, clock.getStoryDataIndex());
    }

    /** Keeps the sandy-clock events the grid posts. */
    public static class SandyClocks {
        final List<SandyClockBean> seen = new ArrayList<>();

        @Subscribe
        public void onEvent(BaseEvent event) {
            // Only the sandy-clock event code is kept; its data is cast to SandyClockBean.
            if (EventCodes.SANDY_CLOCK == event.eId) seen.add((SandyClockBean) event.data);
        }
    }

    @Test
    public void listIsShownAgainAfterTheScreenIsRecreated() throws Exception {
        String topicId = ReviewFixture.newTheme();
        ReviewFixture.teacher();
        ProspectHomeActivity home = openTheme(topicId, authorTheme(topicId));
        // The status image showing means the list has loaded before the screen is recreated.
        waitForView(home, R.id.include_holder_story_cover_status_img, true);
        // e.g. a rotation: the restored list reads its theme again, though the handoff key is gone
        ActivityController<?> screen = opened.get(opened.size() - 1);
        screen.recreate();
        waitForView((ProspectHomeActivity) screen.get(), R.id.include_holder_story_cover_status_img, true);
    }

    @Test
    public void resetIsRefusedWithoutItsPermissionCode() throws Exception {
        // Removed from teacher 1001's permissions on the server before the theme opens; finally
        // adds it back (at the end of the list) so later tests see it.
        String code = "app:scene:reset-scene-group";
        JsonArray permissions = teacherPermissions();
        synchronized (server.state()) {
            permissions.remove(new JsonPrimitive(code));
        }
        try {
            String topicId = ReviewFixture.newTheme();
            ReviewFixture.teacher();
            ProspectHomeActivity home = openTheme(topicId, authorTheme(topicId));

            waitForView(home, R.id.include_holder_story_cover_status_img, true).performClick();
            Dialog menu = ShadowDialog.getLatestDialog();
            menu.findViewById(R.id.dialog_answer_situation_reset_txt).performClick();
            // Runs posted work so the refusal toast is shown before it is read.
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals(app.getString(R.string.no_permission), ShadowToast.getTextOfLatestToast());
            synchronized (server.state()) {
                for (JsonElement g : server.state().getAsJsonArray("scene_groups")) {
                    // Every scene group on the server, not only this theme's, must still show no
                    // reset.
                    assertEquals(0, g.getAsJsonObject().get("reset_count").getAsInt());
                }
            }
        } finally {
            synchronized (server.state()) {
                permissions.add(code);
            }
        }
    }

    @Test
    public void photoAnswerOpensInTheViewerWithBothImages() throws Exception {
        String topicId = ReviewFixture.newTheme();
        ReviewFixture.teacher();
        // true swaps the click child scene for an upload scene, which takes the photo answer.
        ArrayList<Story> stories = authorTheme(topicId, true);
        // student 2001 has answered the upload child scene with two photos
        String student = ReviewFixture.studentToken("2001");
        JsonObject answer = ReviewFixture.answer(topicId, 1, "1-1", "0", 0);
        answer.addProperty("asr_score_type", 6);
        // Two PNG uploads become the answer's attached files, one per viewer page.
        answer.add("attach_file_list", ReviewFixture.uploads(student, "image/png", 1, "one.png", "two.png"));
        ReviewFixture.post(student, "ScoreService/submitStoryAnswer", answer);

        ChildSceneScoreActivity scores = openChildScenes(openTheme(topicId, stories));
        RecyclerView cards = scores.findViewById(R.id.recyclerView);
        StandIn.waitUntil(() -> cards.getChildCount() == 1);
        cards.getChildAt(0).findViewById(R.id.v_play).performClick();
        Intent intent = shadowOf(scores).getNextStartedActivity();
        ActivityController<CusLandscapeImageViewerActivity> viewerScreen = Robolectric.buildActivity(CusLandscapeImageViewerActivity.class, intent).setup();
        opened.add(viewerScreen);
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pages = viewerScreen.get().findViewById(R.id.vp_image_viewer);
        // One page per image; with ViewPager's default offscreen limit of one, both pages of a
        // two-page adapter exist.
        assertEquals(2, pages.getChildCount());
        for (int i = 0; i < 2; i++) {
            assertTrue(pages.getChildAt(i).findViewById(R.id.iv_image_viewer) instanceof ImageView);
        }
        // "save" captures the shown frame
        viewerScreen.get().findViewById(R.id.view_download).performClick();
        assertEquals("图片已保存到手机相册!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void usedUpWatchQuotaRefusesThePlayer() throws Exception {
        // Read before locking; key "3" is set to 1 here, which the existing comment below calls a
        // quota of one watch, and finally sets it back to 0.
        JsonObject quota = server.state().getAsJsonObject("video_watch_quota");
        synchronized (server.state()) {
            quota.addProperty("3", 1);
        }
        try {
            String topicId = ReviewFixture.newTheme();
            // student 2001 has answered the upload child scene with a video, which the teacher (a
            // quota of one watch here) has watched once
            String student = ReviewFixture.studentToken("2001");
            JsonObject answer = ReviewFixture.answer(topicId, 1, "1-1", "0", 0);
            answer.addProperty("asr_score_type", 6);
            answer.add("attach_file_list", ReviewFixture.uploads(student, "video/mp4", 3, "answer.mp4"));
            JsonObject saved = ReviewFixture.post(student, "ScoreService/submitStoryAnswer", answer).getAsJsonObject();
            JsonObject watched = new JsonObject();
            // The id of the answer's first attached file; reporting it watched through
            // getVideoCount uses up the one allowed watch.
            watched.add("scene_result_detail_id", saved.getAsJsonArray("attach_file_list").get(0).getAsJsonObject().get("id"));
            ReviewFixture.post(ReviewFixture.login("teacher", "teacher123"), "ScoreService/getVideoCount", watched);
            ReviewFixture.teacher();

            ChildSceneScoreActivity scores = openChildScenes(openTheme(topicId, authorTheme(topicId, true)));
            RecyclerView cards = scores.findViewById(R.id.recyclerView);
            StandIn.waitUntil(() -> cards.getChildCount() == 1);
            cards.getChildAt(0).findViewById(R.id.v_play).performClick();
            Intent intent = shadowOf(scores).getNextStartedActivity();
            ActivityController<CusLandscapeVideoPlayerActivity> playerScreen = Robolectric.buildActivity(CusLandscapeVideoPlayerActivity.class, intent).setup();
            opened.add(playerScreen);
            CusLandscapeVideoPlayer player = playerScreen.get().findViewById(R.id.jz_video_play);
            // With the quota used up, pressing start shows the toast and the player stays in
            // STATE_NORMAL, that is, never started.
            player.startButton.performClick();
            shadowOf(Looper.getMainLooper()).idle();

            assertEquals("观看次数已用完", ShadowToast.getTextOfLatestToast());
            assertEquals(Jzvd.STATE_NORMAL, player.state);
        } finally {
            synchronized (server.state()) {
                quota.addProperty("3", 0);
            }
        }
    }

    @Test
    public void teachersVideoCommentIsUploadedAsTheTeachersResult() throws Exception {
        ReviewFixture.teacher();
        File video = File.createTempFile("comment", ".mp4");
        Files.write(video.toPath(), new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'});
        AtomicReference<Object> uploaded = new AtomicReference<>();
        // loadCallback stores the result in uploaded; the upload runs asynchronously, so poll
        // until it is set.
        new ScoreRemoteRepository().uploadImage(video, StandIn.loadCallback(uploaded));
        StandIn.waitUntil(() -> uploaded.get() != null);

        // The fid the app got back is matched against the ids in the server's files table.
        String id = ((MFile) uploaded.get()).fid;
        synchronized (server.state()) {
            for (JsonElement file : server.state().getAsJsonArray("files")) {
                if (id.equals(file.getAsJsonObject().get("id").getAsString())) {
                    // 4: a scene result from the teacher's side, not the student's (3)
                    assertEquals("4", file.getAsJsonObject().get("type").getAsString());
                    return;
                }
            }
        }
        // Reached only when no stored file has the returned id.
        throw new AssertionError("upload not stored");
    }

    @Test
    public void sceneGroupMenuLocksTheStudentsGroup() throws Exception {
        String topicId = ReviewFixture.newTheme();
        ReviewFixture.teacher();
        ProspectHomeActivity home = openTheme(topicId, authorTheme(topicId));

        waitForView(home, R.id.include_holder_story_cover_status_img, true).performClick();
        Dialog menu = ShadowDialog.getLatestDialog();
        menu.findViewById(R.id.dialog_answer_situation_group_lock).performClick();
        // The lock choice is ticked before confirming, so confirming sends it.
        menu.findViewById(R.id.dialog_answer_situation_confirm_txt).performClick();

        StandIn.waitUntil(() -> {
            synchronized (server.state()) {
                for (JsonElement g : server.state().getAsJsonArray("scene_groups")) {
                    JsonObject group = g.getAsJsonObject();
                    // The row for this theme and student 2001 decides; a missing row keeps the
                    // poll going.
                    if (topicId.equals(group.get("topic_id").getAsString()) && "2001".equals(group.get("user_id").getAsString())) {
                        return group.get("is_locked").getAsInt() == 1;
                    }
                }
                return false;
            }
        });
    }

    @Test
    public void pairedScenesUnderTheGlobalHeaderShowEveryRow() {
        // a group with the global T1-T3 header and two scenes, each shown as a T3 row and a T5 row
        List<SceneResult<Story>> scenes = new ArrayList<>();
        scenes.add(new SceneResult<>());
        scenes.add(new SceneResult<>());
        // One header row plus two rows for each of the two scenes: 1 + 2 × 2 = 5.
        AsrSceneListForTeacherAdapter rows = new AsrSceneListForTeacherAdapter(app, scenes, new SceneResult<>(), true, false, 100, 0, false);
        assertEquals(5, rows.getItemCount());
    }

    // ---- the app ----

    /** The child-scene grid of the first scene, as its button opens it once the student's result is in. */
    private ChildSceneScoreActivity openChildScenes(ProspectHomeActivity home) throws Exception {
        // The button only shows once the student's result is in, so it is waited for, then the
        // grid it started is built.
        waitForChildSceneButton(home).performClick();
        Intent grid = shadowOf(home).getNextStartedActivity();
        ActivityController<ChildSceneScoreActivity> scoreScreen = Robolectric.buildActivity(ChildSceneScoreActivity.class, grid).setup();
        opened.add(scoreScreen);
        return scoreScreen.get();
    }

    /** As the pavilion opens a theme: the detail screen is started, then the theme and its stories are posted sticky. */
    private ProspectHomeActivity openTheme(String topicId, ArrayList<Story> stories) throws Exception {
        // week[0] is the year and week[1] the week number, the pair the result query below also
        // sends.
        int[] week = ReviewFixture.thisWeek();
        SchoolPavilionBean.TopicTypeBean weekly = AppContext.getInstance().getUserManager().getTopicTypeById(11);
        Theme theme = new Theme();
        theme.id = topicId;
        theme.setPavilionId(1);
        theme.resFormatVersion = ReviewFixture.VERSION;
        // A bare activity is the caller, so the intent ProspectHomeActivity.start produces can be
        // taken from it.
        Activity pavilion = Robolectric.buildActivity(Activity.class).setup().get();
        ProspectHomeActivity.start(pavilion, 2, weekly, week[0], week[1]);
        Intent intent = shadowOf(pavilion).getNextStartedActivity();
        // Posted sticky after the intent is captured and before the screen is built, so the screen
        // receives the theme and stories when it registers.
        EventBus.getDefault().postSticky(new BaseEvent(EventCodes.OPEN_THEME_DETAIL, theme, stories, 2));
        ActivityController<ProspectHomeActivity> screen = Robolectric.buildActivity(ProspectHomeActivity.class, intent).setup();
        opened.add(screen);
        return screen.get();
    }

    private static View waitForView(ProspectHomeActivity home, int id, boolean shown) throws Exception {
        AtomicReference<View> found = new AtomicReference<>();
        // Each poll advances the main looper 100 ms before walking the view tree again.
        StandIn.waitUntil(() -> {
            // the list loads on a delayed first refresh: let the screen's clock run
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            found.set(find(home.getWindow().getDecorView(), id, shown));
            return found.get() != null;
        });
        return found.get();
    }

    /** The child-scene button of the first scene in the list, once the student's result is in. */
    private static View waitForChildSceneButton(ProspectHomeActivity home) throws Exception {
        return waitForView(home, R.id.v_status, true);
    }

    private static View find(View view, int id, boolean shown) {
        // Only the view's own visibility is checked, not its parents'; with shown false any
        // visibility matches.
        if (view.getId() == id && (!shown || view.getVisibility() == View.VISIBLE)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            // Depth-first, children in order, so the first match in layout order is returned.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = find(((ViewGroup) view).getChildAt(i), id, shown);
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    // ---- the teacher's own copy of the theme, as the workshop writes it ----

    /** One scene group (order 1, three resets) with one story (order 1) holding a click child scene. */
    private static ArrayList<Story> authorTheme(String subjectId) throws Exception {
        return authorTheme(subjectId, false);
    }

    /** The same with an upload child scene in place of the click scene when upload is set. */
    private static ArrayList<Story> authorTheme(String subjectId, boolean upload) throws Exception {
        // Subject and group go through the repository, the story and its scenes through the
        // editor, both from AppContext.
        SubjectRepository repository = AppContext.getInstance().getCacheDataManager();
        StoryEditor editor = AppContext.getInstance().getCacheDataLoader();
        // The subject is saved with empty group and story lists first; the wait makes sure it
        // exists before the group is saved.
        Subject subject = repository.createSubject(subjectId);
        subject.setResourceFormatVersion(ReviewFixture.VERSION);
        subject.setSceneGroups(new ArrayList<>());
        subject.setStories(new ArrayList<>());
        AtomicReference<Object> saved = new AtomicReference<>();
        repository.saveSubject(subject, StandIn.loadCallback(saved));
        StandIn.waitUntil(() -> saved.get() != null);

        SceneGroup group = repository.newSceneGroup(subjectId);
        group.setResourceFormatVersion(ReviewFixture.VERSION);
        group.setBackground(background("group.png"));
        group.setOrder(1);
        group.setMaxResetTimes(3);
        AtomicReference<Object> groupSaved = new AtomicReference<>();
        // The save is asynchronous; the wait keeps the story from being created under an unsaved
        // group.
        repository.saveSceneGroupWithCallback(ReviewFixture.VERSION, group, StandIn.loadCallback(groupSaved));
        StandIn.waitUntil(() -> groupSaved.get() != null);

        Story story = editor.createStory(group);
        story.setType(1);
        story.setOrder(1);
        story.setBackground(background("story.png"));
        if (upload) {
            // the upload scene's editor saves the scene itself, as the story save leaves it out
            UploadChildScene scene = editor.createUploadScene(story);
            scene.setBackground(background("upload.png"));
            editor.saveStory(ReviewFixture.VERSION, story);
            // The upload scene is saved under the subject id, group id and story UUID, after the
            // story it belongs to.
            editor.saveUploadChildScene(subjectId, group.getId(), story.getUUID(), scene);
        } else {
            editor.createClickScene(story).setBackground(background("click.png"));
            editor.saveStory(ReviewFixture.VERSION, story);
        }
        StandIn.drainDisk();
        ArrayList<Story> stories = new ArrayList<>();
        stories.add(story);
        return stories;
    }

    /** A picture the workshop picked (the file itself is not needed here). */
    private static Background background(String name) {
        Background background = new Background();
        background.setFileName(name);
        return background;
    }

    // ---- the stand-in ----

    private static JsonArray teacherPermissions() {
        // Returns the live permissions array inside the server state, not a copy, so changing it
        // changes what the server holds.
        synchronized (server.state()) {
            for (JsonElement u : server.state().getAsJsonArray("users")) {
                if ("1001".equals(u.getAsJsonObject().get("id").getAsString())) {
                    return u.getAsJsonObject().getAsJsonArray("permissions");
                }
            }
        }
        // Fails the test if the server data has no teacher 1001.
        throw new AssertionError("no teacher 1001");
    }

    /** Student 2001's manual score of the answer, as the student app reads its results (-1 when none). */
    private static int manualScoreOfStudent2001(String topicId) {
        // Checked exceptions become AssertionError so the call fits inside a waitUntil condition.
        try {
            return manualScore(topicId);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static int manualScore(String topicId) throws Exception {
        int[] week = ReviewFixture.thisWeek();
        JsonObject query = new JsonObject();
        query.addProperty("topic_id", topicId);
        query.addProperty("user_id", "2001");
        query.addProperty("year", week[0]);
        query.addProperty("week", week[1]);
        // Queried with the student's token, as the student app reads its results for this year and
        // week.
        JsonArray groups = ReviewFixture.post(ReviewFixture.studentToken("2001"), "ScoreService/queryTopicResult", query).getAsJsonArray();
        for (JsonElement g : groups) {
            for (JsonElement s : g.getAsJsonObject().getAsJsonArray("scene_group_data")) {
                for (JsonElement d : s.getAsJsonObject().getAsJsonArray("t5_details")) {
                    // The first t5 detail of the first group that has one decides; no detail
                    // anywhere gives -1.
                    return d.getAsJsonObject().get("manual_score").getAsInt();
                }
            }
        }
        return -1;
    }

    /**
     * The GIF decoder's native library does not load on the JVM: in these tests a resource set on a
     * GifImageView shows as a plain image.
     */
    @Implements(className = "pl.droidsonroids.gif.GifViewUtils", isInAndroidSdk = false)
    public static class ShadowGifViewUtils {
        @Implementation
        protected static boolean setResource(android.widget.ImageView view, boolean isSrc, int resId) {
            return false;
        }
    }

    @Test
    public void confirmingWithoutAStarAsksForARating() throws Exception {
        ChildSceneScoreActivity scores = openAnsweredChildScene(ReviewFixture.newTheme());
        RecyclerView cards = scores.findViewById(R.id.recyclerView);
        StandIn.waitUntil(() -> cards.getChildCount() == 1);
        cards.getChildAt(0).findViewById(R.id.v_status).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirmed without picking any star.
        dialog.findViewById(R.id.btn_sure).performClick();

        // The dialog stays open and asks for a rating instead of sending.
        assertTrue(dialog.isShowing());
        assertEquals("请评分", ShadowToast.getTextOfLatestToast());
        // nothing was sent: the grid shows no waiting overlay
        assertTrue(scores.findViewById(R.id.cl_loading).getVisibility() != View.VISIBLE);
    }

    @Test
    public void sceneWithIconGroupsWhoseDetailsAreAllFinishedShowsItsChildButton() {
        // an unfinished scene with an icon group and a click child scene, its one detail finished
        Story story = new Story();
        story.setBackground(background("story.png"));
        // One plain icon group and one click child scene group; the single detail below is marked
        // finished.
        story.addIconGroup(new IconGroup(ItemType.IconGroup));
        story.addIconGroup(new IconGroup(ItemType.ClickChildScene));
        SceneResult<Story> scene = new SceneResult<>();
        scene.setData(story);
        Score.Detail detail = new Score.Detail();
        detail.is_finish = 1;
        scene.setDetail(new ArrayList<>(Collections.singletonList(detail)));
        AsrSceneListForTeacherAdapter rows = new AsrSceneListForTeacherAdapter(app, new ArrayList<>(Collections.singletonList(scene)),
                null, false, false, 100, 0, false);
        ActivityController<Activity> screen = Robolectric.buildActivity(Activity.class).setup();
        opened.add(screen);
        // The row is inflated under a FrameLayout with a set-up activity as context, so the layout
        // has a themed parent.
        RecyclerView.ViewHolder row = rows.createViewHolder(new FrameLayout(screen.get()), rows.getItemViewType(0));
        rows.bindViewHolder(row, 0);
        assertEquals(View.VISIBLE, row.itemView.findViewById(R.id.v_status).getVisibility());
    }

    @Test
    public void recordedVoiceCommentIsCommittedWithTheScore() throws Exception {
        String topicId = ReviewFixture.newTheme();
        ReviewFixture.teacher();
        ArrayList<Story> stories = authorTheme(topicId);
        ProspectHomeActivity home = openTheme(topicId, stories);
        // The list fragment in content_container; the presenter below reports to it.
        FragmentSceneListForTeacher list = (FragmentSceneListForTeacher) home.getSupportFragmentManager().findFragmentById(R.id.content_container);
        File voice = File.createTempFile("comment", ".aac");
        Files.write(voice.toPath(), new byte[]{1, 2, 3});
        // as commitT3Score builds the bean, with the teacher's recorded comment
        int[] week = ReviewFixture.thisWeek();
        SceneResult<Story> scene = new SceneResult<>();
        scene.setData(stories.get(0));
        CommitScoreBean bean = new CommitScoreBean();
        bean.topic_id = topicId;
        bean.user_id = "2001";
        bean.year = week[0];
        bean.week = week[1];
        bean.stage3_manual_score = 2;
        bean.type = 1;
        bean.is_finish = 1;
        bean.voicePath = voice.getPath();
        // The presenter is given the scene and bean directly, skipping the score dialog; the voice
        // path in the bean names the recorded comment.
        new ScorePresenter(home, list).showSceneResult(scene, bean);

        StandIn.waitUntil(() -> committedScore(topicId) != null);
        JsonElement audio = committedScore(topicId).get("teacher_audio_file_id");
        // The server's teacher_audio_file_id must equal the voice file id the scene recorded; a
        // missing field reads as null, so both being null also passes.
        assertEquals(scene.getVoiceFileId(), audio == null ? null : audio.getAsString());
    }

    /** Student 2001's scene result of the theme on the stand-in, once a manual T3 score is in. */
    private static JsonObject committedScore(String topicId) {
        synchronized (server.state()) {
            // the stand-in makes the table with its first scene result
            if (!server.state().has("scores")) {
                return null;
            }
            for (JsonElement s : server.state().getAsJsonArray("scores")) {
                JsonObject score = s.getAsJsonObject();
                // Matches this theme and the manual T3 score of 2 the bean sent.
                if (topicId.equals(score.get("topic_id").getAsString()) && score.get("stage3_manual_score").getAsInt() == 2) {
                    return score;
                }
            }
        }
        return null;
    }
}
