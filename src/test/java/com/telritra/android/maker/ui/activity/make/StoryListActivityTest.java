/*
 * Takes the teacher from the login screen through the workshop and a new theme's scene group into
 * its story list, then edits that list, checking each change against the group's files as the
 * app's storage reads them back. The main looper advances only through until, tap and idle.
 * started turns each recorded start intent into a real activity, so screens open only when the
 * test takes their intents. StandIn runs once for the class, and its theme list confirms creation
 * and cloning. Each test ends with a sign-out. The last test clones a published theme that has two
 * video attachments.
 */
package com.telritra.android.maker.ui.activity.make;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.telritra.android.bean.SceneGroup;
import com.telritra.android.bean.Story;
import com.telritra.android.maker.adpater.make.ThemesAdapter;
import com.telritra.android.maker.data.bean.network.AttachFiles;
import com.telritra.android.maker.data.bean.network.Theme;
import com.telritra.android.maker.data.bean.network.VideoFile;
import com.telritra.android.maker.data.drawscene.edit.ThemeRemoteRepository;
import com.telritra.android.maker.widget.DialogCreateScene;
import com.telritra.android.maker.widget.make.DialogCopyTheme;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.LoginFlow;
import com.telritra.android.maker.R;
import com.telritra.android.maker.StandIn;
import com.telritra.android.maker.ui.activity.HomeActivity;
import com.telritra.android.maker.ui.activity.OpenVideoActivity;
import com.telritra.android.maker.ui.activity.teacher.LoginActivity;
import com.telritra.android.maker.ui.fragment.make.FragmentMakeHome;
import com.telritra.android.maker.ui.fragment.make.FragmentMakePavilionDetails;
import com.telritra.android.maker.utils.AppPrefs;
import app.json.adapter.GsonProvider;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

/** The stories of a locally made theme's scene group, as the signed-in teacher organises them. */
@RunWith(RobolectricTestRunner.class)
public class StoryListActivityTest {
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
        // There is no sign-in before each test; openStoryList signs in through the login screen,
        // and the clone test signs in through Workshop.
        LoginFlow.signOut();
    }

    @Test
    public void storiesAreAddedPastedAndDeletedOnDisk() throws Exception {
        StoryListActivity list = openStoryList("春天的故事");
        RecyclerView grid = list.findViewById(R.id.my_recycler_view);
        addStory(list);
        addStory(list);
        // Each addStory adds one row to the grid.
        assertEquals(2, grid.getAdapter().getItemCount());
        // nothing copied yet: paste adds nothing
        tap(list.findViewById(R.id.btn_paste));
        assertEquals("克隆未完成，请先克隆", ShadowToast.getTextOfLatestToast());
        assertEquals(2, grid.getAdapter().getItemCount());

        // edit mode, the second story selected, copied to the clipboard, then pasted
        tap(list.findViewById(R.id.btn_edit));
        // Row 1 is the second story, and only it is selected before copying.
        clickItem(grid, 1, R.id.btn_select);
        tap(list.findViewById(R.id.btn_copy));
        assertEquals("父题已克隆完成,请前往粘贴题目", ShadowToast.getTextOfLatestToast());
        tap(list.findViewById(R.id.btn_paste));
        // Paste finishes asynchronously, so the success toast is polled for.
        until(() -> "粘贴成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(3, grid.getAdapter().getItemCount());
        // the pasted story is in the group's file at once
        List<Story> pasted = reload(list.sceneGroup);
        assertEquals(3, pasted.size());
        assertEquals(list.sceneGroup.getStories().get(2).getUUID(), pasted.get(2).getUUID());

        // the first story's more menu, delete, confirmed
        Story deleted = list.sceneGroup.getStories().get(0);
        clickItem(grid, 0, R.id.btn_more);
        tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_right));
        tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        assertEquals(2, grid.getAdapter().getItemCount());

        List<Story> onDisk = reload(list.sceneGroup);
        assertEquals(2, onDisk.size());
        // Both remaining stories match the in-memory order, and neither is the deleted one.
        for (int i = 0; i < 2; i++) {
            assertEquals(list.sceneGroup.getStories().get(i).getUUID(), onDisk.get(i).getUUID());
            assertNotEquals(deleted.getUUID(), onDisk.get(i).getUUID());
        }

        // a story tapped opens in the story editor again (all-files access checked on the way)
        clickItem(grid, 0, R.id.itemView);
        // Only the start of the editor is awaited; no activity is built from it.
        startedIntent(EditStoryActivity.class);
    }

    /** Signs the seed teacher in, creates a theme in the workshop, adds a scene group to it and opens its stories. */
    private static StoryListActivity openStoryList(String name) throws Exception {
        // frames only as the clock is moved on, so idling ends while a loading animation loops
        ShadowChoreographer.setPaused(true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        // Privacy consent is stored before the login screen opens.
        AppPrefs.getInstance().savePrivacyAgreed(true);
        LoginActivity login = LoginFlow.openLogin(LoginActivity.class);
        ((EditText) login.findViewById(R.id.et_phone)).setText("13800000001");
        ((EditText) login.findViewById(R.id.et_password)).setText("teacher123");
        login.findViewById(R.id.btn_login).performClick();
        HomeActivity home = LoginFlow.home(LoginFlow.untilStarted(OpenVideoActivity.class));
        tap(home.findViewById(R.id.studentInfoView).findViewById(R.id.makeView));
        MakeActivity make = started(MakeActivity.class);
        until(() -> fragments(make).stream().anyMatch(f -> f instanceof FragmentMakeHome && f.getView() != null));

        tap(make.findViewById(R.id.tv_create_theme));
        Dialog theme = ShadowDialog.getLatestDialog();
        ((EditText) theme.findViewById(R.id.et_name)).setText(name);
        ((EditText) theme.findViewById(R.id.et_creater)).setText("王老师");
        ((EditText) theme.findViewById(R.id.et_reset_times)).setText("3");
        // The first train value in the theme dialog is chosen.
        clickItem(theme.findViewById(R.id.list_train_values), 0, R.id.cl_item_train_type);
        // A 400×300 PNG is returned as the theme's cover.
        pick(make, theme.findViewById(R.id.iv_thumb), png("cover.png", 400, 300));
        // The running StandIn's themes array grows as the app uploads, so index before is where
        // the new theme lands.
        JsonArray themes = StandIn.start().state().getAsJsonArray("themes");
        int before = themes.size();
        tap(theme.findViewById(R.id.btn_create));
        until(() -> themes.size() == before + 1 && !theme.isShowing());
        JsonObject created = themes.get(before).getAsJsonObject();

        // the new theme is inserted into the workshop's list, empty until now
        RecyclerView[] themeList = new RecyclerView[1];
        // The page for the created theme's type may appear and fill late, so fragments and their
        // child pages are searched on every poll until its list has a row.
        until(() -> {
            for (Fragment f : fragments(make)) {
                if (f instanceof FragmentMakePavilionDetails && f.getView() != null
                        && ((FragmentMakePavilionDetails) f).getPavilionType() == created.get("type").getAsInt()) {
                    themeList[0] = f.getView().findViewById(R.id.rv_pavilion_detail);
                }
            }
            return themeList[0] != null && themeList[0].getAdapter() != null && themeList[0].getAdapter().getItemCount() > 0;
        });
        clickItem(themeList[0], 0, R.id.itemView);
        StoryGroupListActivity groups = started(StoryGroupListActivity.class);

        tap(groups.findViewById(R.id.tv_right));
        Dialog group = ShadowDialog.getLatestDialog();
        pick(groups, group.findViewById(R.id.iv_dialog_cover), png("group.png", 400, 300));
        clickItem(group.findViewById(R.id.rv_dialog_languages), 0, R.id.cl_item_train_type);
        clickItem(group.findViewById(R.id.rv_dialog_train_type), 0, R.id.cl_item_train_type);
        ((EditText) group.findViewById(R.id.et_age_min)).setText("3");
        ((EditText) group.findViewById(R.id.et_age_max)).setText("6");
        ((EditText) group.findViewById(R.id.et_dialog_reset_time)).setText("2");
        tap(group.findViewById(R.id.tv_dialog_create));
        RecyclerView groupList = groups.findViewById(R.id.my_recycler_view);
        // The new scene group is waited for as the list's only row.
        until(() -> groupList.getAdapter() != null && groupList.getAdapter().getItemCount() == 1);
        clickItem(groupList, 0, R.id.itemView);
        return started(StoryListActivity.class);
    }

    /** Adds a story (a picture, the first language) with the guide bar's add button; the story editor is started for it. */
    private static void addStory(StoryListActivity list) throws Exception {
        // The count is taken first so that the check at the end is relative to it.
        int before = list.sceneGroup.getStories().size();
        tap(list.findViewById(R.id.tv_right));
        Dialog dialog = storyDialog();
        pick(list, dialog.findViewById(R.id.btn_add_photo), png("story.png", 2080, 1000));
        clickItem(dialog.findViewById(R.id.rv_list_languages), 0, R.id.tv_text);
        tap(dialog.findViewById(R.id.btn_create));
        // Only the editor's start is awaited; after it the group's story list must have grown by
        // exactly one.
        startedIntent(EditStoryActivity.class);
        assertEquals(before + 1, list.sceneGroup.getStories().size());
    }

    /** The story dialog the add button opened (an earlier test's screens, still open, may show a dialog after it). */
    private static Dialog storyDialog() {
        // reduce keeps the last match, the most recently shown DialogCreateScene.
        return ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof DialogCreateScene).reduce((a, b) -> b).get();
    }

    /** The scene group's stories as the storage stack reads them back from its files. */
    private static List<Story> reload(SceneGroup group) throws InterruptedException {
        List<Story> stories = new ArrayList<>();
        // done is also set on failure, so a failed read ends the wait and returns an empty list,
        // which the callers' size checks then reject.
        boolean[] done = new boolean[1];
        AppContext.getInstance().getSceneGroupSource().fetchSceneGroup(group.getResourceFormatVersion(), group.getSubjectId(), group.getId(),
                new com.telritra.android.storage.SceneGroupSource.ResourceCallback() {
                    @Override
                    public void onSuccess(SceneGroup loaded) {
                        stories.addAll(loaded.getStories());
                        done[0] = true;
                    }

                    @Override
                    public void onFailure() {
                        done[0] = true;
                    }
                });
        until(() -> done[0]);
        return stories;
    }

    /** The workshop's fragments and the pages inside them. */
    private static List<Fragment> fragments(MakeActivity make) {
        List<Fragment> all = new ArrayList<>(make.getSupportFragmentManager().getFragments());
        // Only one level of child fragments is added, which reaches the workshop's pages.
        for (Fragment f : make.getSupportFragmentManager().getFragments()) all.addAll(f.getChildFragmentManager().getFragments());
        return all;
    }

    private static Intent startedIntent(Class<? extends Activity> cls) throws InterruptedException {
        Intent[] next = new Intent[1];
        // Each poll takes the next recorded start. Starts for other classes are consumed and
        // dropped, so a later search will not find them.
        until(() -> {
            Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (i != null && i.getComponent().getClassName().equals(cls.getName())) next[0] = i;
            return next[0] != null;
        });
        return next[0];
    }

    private static <T extends Activity> T started(Class<T> cls) throws InterruptedException {
        // Building from the recorded intent gives the activity the extras the app put into it.
        T activity = Robolectric.buildActivity(cls, startedIntent(cls)).setup().get();
        idle();
        return activity;
    }

    /** Taps the button that opens the gallery (after a user's pause: a second opening within 800 ms is ignored) and returns the cropped picture. */
    private static void pick(Activity activity, View button, File file) throws InterruptedException {
        // 900 ms of real sleep clears the 800 ms window since the previous opening.
        Thread.sleep(900);
        tap(button);
        ShadowActivity.IntentForResult picker;
        // Entries with a negative request code are skipped, leaving the first start made for a
        // result, which is taken as the picker; the tap must start one, or picker is null below.
        do {
            picker = shadowOf(activity).getNextStartedActivityForResult();
        } while (picker != null && picker.requestCode < 0);
        // One LocalMedia whose path, real path and cut path all name the given file, marked as
        // cut, is returned as the picker's OK result.
        LocalMedia media = new LocalMedia();
        media.setPath(file.getPath());
        media.setRealPath(file.getPath());
        media.setCutPath(file.getPath());
        media.setCut(true);
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        idle();
    }

    private static File png(String name, int w, int h) throws Exception {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        // Red rises with x and green with y, each scaled by integer division; blue stays 0. In a
        // 400×300 picture, x = 200 gives red 127 and y = 150 gives green 127.
        for (int x = 0; x < w; x++) for (int y = 0; y < h; y++) img.setRGB(x, y, (x * 255 / w) << 16 | (y * 255 / h) << 8);
        // Files go in the app's cache directory, and a repeated name overwrites the earlier
        // picture.
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        ImageIO.write(img, "png", f);
        return f;
    }

    /** Lays the list out on a phone-sized screen and taps the view (or the row) of the item. */
    private static void clickItem(RecyclerView list, int position, int viewId) {
        // AT_MOST lets the list take only the height its rows need, up to 1920. It is then laid
        // out at that height so the item's holder exists.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        tap(list.findViewHolderForAdapterPosition(position).itemView.findViewById(viewId));
    }

    private static void until(BooleanSupplier condition) throws InterruptedException {
        // The deadline is 20 s of real time, not looper time.
        long end = System.currentTimeMillis() + 20_000;
        while (System.currentTimeMillis() < end) {
            // Each round advances the main looper by 100 ms of its own clock and then checks; the
            // 20 ms real sleep gives background threads time between rounds.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) return;
            Thread.sleep(20);
        }
        // The last toast text goes into the message to show what the app last reported.
        throw new AssertionError("condition not reached in 20 s; last toast: " + ShadowToast.getTextOfLatestToast());
    }

    private static void tap(View v) {
        v.performClick();
        idle();
    }

    /** A few frames: the screen draws (views attach, posts to them run) and the taps' follow-ups run. */
    private static void idle() {
        // 50 ms of looper time is advanced after every tap.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    @Test
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void pictureThatIsNoImageAddsNoStory() throws Exception {
        StoryListActivity list = openStoryList("夏天的故事");
        File notAnImage = new File(RuntimeEnvironment.getApplication().getCacheDir(), "notes.png");
        // A file named .png that holds plain text, so turning it into a story picture cannot
        // succeed.
        java.nio.file.Files.write(notAnImage.toPath(), "not a picture".getBytes("UTF-8"));
        tap(list.findViewById(R.id.tv_right));
        Dialog dialog = storyDialog();
        pick(list, dialog.findViewById(R.id.btn_add_photo), notAnImage);
        clickItem(dialog.findViewById(R.id.rv_list_languages), 0, R.id.tv_text);
        tap(dialog.findViewById(R.id.btn_create));
        // The compress-failure toast is awaited; then the group must have no story, and the picked
        // file must still exist.
        until(() -> list.getString(R.string.toast_compress_failure).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, list.sceneGroup.getStories().size());
        org.junit.Assert.assertTrue(notAnImage.exists());
    }

    @Test
    public void themeClonedWithTeacherAndStudentVideosKeepsBoth() throws Exception {
        Workshop.signInTeacher();
        // the host's network permission and free storage, which Aria checks before each download
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        // Registers 1 << 20 (1,048,576) blocks as the total, free and available counts for the
        // root path.
        ShadowStatFs.registerStats("/", 1 << 20, 1 << 20, 1 << 20);
        JsonObject theme = Authoring.createTheme(Workshop.openMake(), "海边的故事");
        Authoring.importVoice(Authoring.newVoiceStory(theme), R.id.btn_add_voice, Workshop.file("sea.mp3", new byte[]{'I', 'D', '3', 3, 0, 0, 0, 0, 0, 0}));
        MakeActivity make = Workshop.openMake();
        Authoring.publish(make, theme);
        RecyclerView list = Authoring.themeList(make, theme.get("type").getAsInt());
        Theme row = ((ThemesAdapter) list.getAdapter()).getData().get(0);
        // Status 2 and a finished layout mark the row as published and redrawn before videos are
        // attached to it.
        LoginFlow.until(() -> row.status == 2 && !list.isLayoutRequested());
        // the published theme with a teacher video and a student video
        AttachFiles teacher = uploadedVideo(row, "teacher.mp4", AttachFiles.TARGET_TEACHER);
        AttachFiles student = uploadedVideo(row, "student.mp4", AttachFiles.TARGET_STUDENT);
        // The attachments are set on the local row only; the clone reads them from the JSON pasted
        // below.
        row.attachFilesList = Arrays.asList(teacher, student);

        JsonArray themes = StandIn.start().state().getAsJsonArray("themes");
        int before = themes.size();
        make = Workshop.openMake();
        Workshop.tap(make.findViewById(R.id.btn_copy_cross_theme));
        Dialog paste = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof DialogCopyTheme).findFirst().get();
        ((EditText) paste.findViewById(R.id.et_url)).setText(GsonProvider.getGson().toJson(row));
        Workshop.tap(paste.findViewById(R.id.tv_sure));
        LoginFlow.until(() -> themes.size() == before + 1 && !ShadowDialog.getLatestDialog().isShowing());
        // both videos were uploaded again and are the copy's attachments
        JsonArray files = themes.get(before).getAsJsonObject().getAsJsonArray("attach_files");
        // Order is teacher then student, as in the list set above, and each file id differs from
        // the original, so each video was uploaded again.
        assertEquals(2, files.size());
        assertEquals(AttachFiles.TARGET_TEACHER, files.get(0).getAsJsonObject().get("target").getAsInt());
        assertNotEquals(teacher.getFile_id(), files.get(0).getAsJsonObject().get("file_id").getAsString());
        assertEquals(AttachFiles.TARGET_STUDENT, files.get(1).getAsJsonObject().get("target").getAsInt());
        assertNotEquals(student.getFile_id(), files.get(1).getAsJsonObject().get("file_id").getAsString());
    }

    /** A video uploaded as the theme's attachment for the target, with the address the stand-in serves it at. */
    private static AttachFiles uploadedVideo(Theme theme, String name, int target) throws Exception {
        AtomicReference<Object> uploaded = new AtomicReference<>();
        // Eight bytes form the video file, and the callback stores the upload result for polling.
        new ThemeRemoteRepository().uploadVideo(Workshop.file(name, new byte[]{0, 0, 0, 24, 'f', 't', 'y', 'p'}), 0, StandIn.loadCallback(uploaded));
        LoginFlow.until(() -> uploaded.get() != null);
        AttachFiles video = new AttachFiles(((VideoFile) uploaded.get()).fid, "0", target, 0);
        // The address keeps the cover's text up to and including "/files/" (indexOf plus that
        // marker's 7 characters), then appends the file id and name. For example, a cover ending
        // "/files/9/c.png" with id 12 gives an address ending "/files/12/teacher.mp4".
        video.setFile_path(theme.cover.substring(0, theme.cover.indexOf("/files/") + 7) + video.getFile_id() + "/" + name);
        return video;
    }
}
