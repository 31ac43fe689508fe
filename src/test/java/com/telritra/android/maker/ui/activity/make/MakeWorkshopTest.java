/*
 * Drives the maker app's workshop screens end to end under Robolectric against StandIn, which is
 * started once for the whole class and whose theme list the tests read to see what the app
 * uploaded. Each test signs the teacher in first and signs out afterwards, and sign-out waits
 * until the background executor is empty so no queued work outlives the session. Tests build
 * themes and stories through the Authoring and Workshop helpers and act by tapping real views and
 * dialogs. They then check StandIn's state, the adapters' rows, or the story files as the app's
 * own story editor reads them back. The MosaicView tests work only on in-memory bitmaps drawn in
 * native graphics mode.
 */
package com.telritra.android.maker.ui.activity.make;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.telritra.android.bean.BaseEvent;
import com.telritra.android.bean.ClickChildScene;
import com.telritra.android.bean.DrawChildScene;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.IconType;
import com.telritra.android.bean.SceneClickTips;
import com.telritra.android.bean.Story;
import com.telritra.android.callback.ChildSceneCallbacks;
import com.telritra.android.info.VersionInfo;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.LoginFlow;
import com.telritra.android.maker.R;
import com.telritra.android.maker.StandIn;
import com.telritra.android.maker.adpater.ThemeDataAdapter;
import com.telritra.android.maker.adpater.make.ThemesAdapter;
import com.telritra.android.maker.data.bean.network.Theme;
import app.json.adapter.GsonProvider;
import alx.cropimageview.MosaicView;
import com.telritra.android.maker.ui.fragment.FragmentDialogSelectIcon;
import com.telritra.android.maker.widget.CreateThemeDialog;
import com.telritra.android.maker.widget.make.DialogCopyTheme;
import com.telritra.android.util.EventCodes;

import org.greenrobot.eventbus.EventBus;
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
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.shadows.ShadowToast;

/** The creation workshop as the signed-in seed teacher uses it. */
@RunWith(RobolectricTestRunner.class)
public class MakeWorkshopTest {
    /**
     * Ten bytes written as the content of every imported voice file in these tests; the tests that
     * read a sentence file back compare its bytes with this exact array, so changing it changes
     * what those assertions expect.
     */
    private static final byte[] MP3 = {'I', 'D', '3', 3, 0, 0, 0, 0, 0, 0};

    /**
     * StandIn is started once for all tests here, so themes made by one test stay in its list for
     * the next; tests therefore count against a size read first, or take the newest row, instead
     * of assuming an empty list.
     */
    @BeforeClass
    public static void startServer() throws Exception {
        StandIn.start();
    }

    @AfterClass
    public static void stopServer() {
        StandIn.stop();
    }

    @Before
    public void signIn() throws Exception {
        Workshop.signInTeacher();
    }

    @After
    public void signOut() throws InterruptedException {
        // background work the test left running (a theme list's look-up of local themes) reads the
        // caches that signing out resets, so it ends first
        java.util.concurrent.ThreadPoolExecutor background =
                (java.util.concurrent.ThreadPoolExecutor) com.telritra.android.executor.TaskManager.getInstance().getExecutors().background();
        // Both checks are needed because a task still waiting in the queue is not counted as
        // active, so an active count of zero alone could pass while work is still pending.
        LoginFlow.until(() -> background.getActiveCount() == 0 && background.getQueue().isEmpty());
        LoginFlow.signOut();
    }

    @Test
    public void emptyThemeNameIsRefused() throws Exception {
        // The theme count is read first so that the refusal can be checked as no change in
        // StandIn's list, whatever earlier tests left in it.
        int themes = Workshop.themes().size();
        Workshop.tap(Workshop.openMake().findViewById(R.id.tv_create_theme));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CreateThemeDialog);
        ((EditText) dialog.findViewById(R.id.et_creater)).setText("王老师");
        Workshop.tap(dialog.findViewById(R.id.btn_create));
        assertEquals("请输入主题名称", ShadowToast.getTextOfLatestToast());
        // After a refusal the dialog stays open and nothing is uploaded, so the count read at the
        // start must be unchanged.
        assertTrue(dialog.isShowing());
        assertEquals(themes, Workshop.themes().size());
    }

    @Test
    public void storyTextIsSavedToDisk() throws Exception {
        JsonObject theme = Authoring.createTheme(Workshop.openMake(), "春天的故事");
        Authoring.setStoryText(Authoring.newStory(theme), "小兔子去采蘑菇");
        // The story is read back from the theme's saved files, not from the editor's memory, so
        // this checks the write itself.
        assertEquals("小兔子去采蘑菇", Authoring.savedStory(theme).getSentenceText());
    }

    @Test
    public void publishedThemeIsListed() throws Exception {
        JsonObject theme = Authoring.createTheme(Workshop.openMake(), "夏天的故事");
        // only a complete story (text, voice, a check icon with its image response) is published
        EditStoryActivity story = Authoring.newStory(theme);
        Authoring.setStoryText(story, "小鸭子去游泳");
        Authoring.importStoryVoice(story, Workshop.file("duck.mp3", MP3));
        Authoring.cropElement(story, R.id.btn_add_check_icon_for_background);
        Authoring.cropElement(story, R.id.btn_edit_image_response_for_background);
        Authoring.publish(Workshop.openMake(), theme);
        // The theme JsonObject is polled rather than read once, so it is expected to change while
        // the upload runs. Status 2 together with a res_file_id marks the finished publish that
        // the following assertions rely on.
        LoginFlow.until(() -> theme.has("res_file_id") && theme.get("status").getAsInt() == 2);
        assertEquals(0, theme.get("is_draft").getAsInt());
        // the stand-in's list, as the workshop shows it again
        Theme listed = ((ThemesAdapter) Authoring.themeList(Workshop.openMake(), theme.get("type").getAsInt()).getAdapter()).getData().get(0);
        assertEquals(theme.get("id").getAsString(), listed.id);
        assertEquals(2, listed.status);
    }

    @Test
    public void themeDeletedAfterACloneIsItsOwnRow() throws Exception {
        MakeActivity make = Workshop.openMake();
        JsonObject theme = Authoring.createTheme(make, "湖边的故事");
        RecyclerView list = Authoring.themeList(make, theme.get("type").getAsInt());
        ThemesAdapter rows = (ThemesAdapter) list.getAdapter();
        // Row count before the clone; the clone and the delete are checked as plus one and then
        // back to this number.
        int shown = rows.getItemCount();
        // cloned from its more menu: the copy is inserted above it
        Workshop.clickItem(list, 0, R.id.btn_more);
        // btn_right in the row's popup starts the clone. It is confirmed in an alert, and then in
        // a dialog whose btn_create finishes it.
        Workshop.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_right));
        Workshop.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        Workshop.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btn_create));
        LoginFlow.until(() -> rows.getItemCount() == shown + 1);
        // The original has moved from row 0 to row 1 because the copy was inserted above it.
        assertEquals(theme.get("id").getAsString(), rows.getData().get(1).id);
        // then deleted from its own more menu, in the row it now has
        Workshop.clickItem(list, 1, R.id.btn_more);
        // btn_center in the same popup is the delete, confirmed through the alert's positive
        // button.
        Workshop.tap(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_center));
        Workshop.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        LoginFlow.until(() -> rows.getItemCount() == shown);
        // Every remaining row is checked, so deleting the copy instead of the original would fail
        // here.
        for (Theme row : rows.getData()) assertNotEquals(theme.get("id").getAsString(), row.id);
    }

    @Test
    public void themeWithAVoiceStoryIsPublished() throws Exception {
        JsonObject theme = Authoring.createTheme(Workshop.openMake(), "晚安的故事");
        publishVoiceStory(theme, "night.mp3");
        assertEquals(2, theme.get("status").getAsInt());
    }

    @Test
    public void publishedThemeIsCopiedFromItsJson() throws Exception {
        // the host's network permission (granted at install) and free storage, which Aria checks before each download
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET);
        // Registers 1 << 20 (1,048,576) blocks as the total, free and available counts for the
        // root path, so the free-space check sees room to spare.
        ShadowStatFs.registerStats("/", 1 << 20, 1 << 20, 1 << 20);
        JsonObject theme = Authoring.createTheme(Workshop.openMake(), "星空的故事");
        // The published row, serialised with the app's own Gson, becomes the text pasted into the
        // copy dialog.
        String json = GsonProvider.getGson().toJson(publishVoiceStory(theme, "star.mp3"));
        JsonArray themes = Workshop.themes();
        int before = themes.size();
        MakeActivity make = Workshop.openMake();
        Workshop.tap(make.findViewById(R.id.btn_copy_cross_theme));
        // The first shown DialogCopyTheme is used, because dialogs from screens that are still
        // open may also be showing.
        Dialog paste = ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof DialogCopyTheme).findFirst().get();
        ((EditText) paste.findViewById(R.id.et_url)).setText(json);
        Workshop.tap(paste.findViewById(R.id.tv_sure));
        // the cover and the resource pack are downloaded from the stand-in and uploaded as a new theme
        LoginFlow.until(() -> themes.size() == before + 1 && !ShadowDialog.getLatestDialog().isShowing());
        // The copy is the entry at the old size's index, that is, the one StandIn appended.
        JsonObject copy = themes.get(before).getAsJsonObject();
        assertEquals("星空的故事", copy.get("name").getAsString());
        // the stand-in lists the theme before the app has its answer; the app then copies the folder
        LoginFlow.until(() -> Authoring.subjectDir(copy).isDirectory());
    }

    @Test
    public void voiceIsImportedWhenTheStoryReachesTheEditorAfterItOpened() throws Exception {
        JsonObject theme = Authoring.createTheme(Workshop.openMake(), "小船的故事");
        EditStoryVoiceActivity first = Authoring.newVoiceStory(theme);
        // Taking the sticky scene-loaded event off the bus means that a second editor built from
        // the same intent finds no scene when it opens.
        BaseEvent loaded = EventBus.getDefault().removeStickyEvent(BaseEvent.class);
        assertEquals(EventCodes.STORY_SCENE_LOADED, loaded.eId);
        // the editor open before its scene is handed over
        EditStoryVoiceActivity edit = Robolectric.buildActivity(EditStoryVoiceActivity.class, first.getIntent()).setup().get();
        // The event is posted as a plain event after setup, so the scene reaches an editor that is
        // already running, which is the order under test.
        EventBus.getDefault().post(loaded);
        Authoring.importVoice(edit, R.id.btn_add_voice, Workshop.file("boat.mp3", MP3));
        Story saved = Authoring.savedStory(theme);
        // The saved sentence's source file must hold exactly the imported bytes.
        assertArrayEquals(MP3, Files.readAllBytes(new File(saved.getSentence().getSrcPath()).toPath()));
    }

    @Test
    public void iconLibraryComesBackAfterTheScreenIsRecreated() {
        ActivityController<FragmentActivity> host = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentDialogSelectIcon dialog = FragmentDialogSelectIcon.newInstance();
        // The dialog gets a title and the full icon tag list; the third argument is null.
        dialog.setData("抽象元素", ThemeDataAdapter.buildIconTags(), null);
        dialog.show(host.get().getSupportFragmentManager(), "icons");
        Workshop.idle();
        // the screen saved and built again (as after a rotation): the restored dialog has no tags
        Bundle saved = new Bundle();
        // The lifecycle runs down to destroy after saving, so the new activity can rebuild only
        // from the Bundle.
        host.saveInstanceState(saved).pause().stop().destroy();
        FragmentActivity restored = Robolectric.buildActivity(FragmentActivity.class).setup(saved).get();
        Workshop.idle();
        // Passes when the fragment manager restored from the Bundle holds a
        // FragmentDialogSelectIcon under the same "icons" tag.
        assertTrue(restored.getSupportFragmentManager().findFragmentByTag("icons") instanceof FragmentDialogSelectIcon);
    }

    /** A voice story (its voice imported) in the theme, and the theme uploaded; returns the theme as the workshop lists it after. */
    private static Theme publishVoiceStory(JsonObject theme, String voice) throws Exception {
        Authoring.importVoice(Authoring.newVoiceStory(theme), R.id.btn_add_voice, Workshop.file(voice, MP3));
        MakeActivity make = Workshop.openMake();
        Authoring.publish(make, theme);
        // the row the upload answers shows the server's status once laid out again
        RecyclerView list = Authoring.themeList(make, theme.get("type").getAsInt());
        // Row 0 of that type's list is taken as the theme just published.
        Theme row = ((ThemesAdapter) list.getAdapter()).getData().get(0);
        // The row object is polled for status 2. Also waiting until no layout is requested means
        // the list has redrawn with that status before the caller uses or serialises the row.
        LoginFlow.until(() -> row.status == 2 && !list.isLayoutRequested());
        return row;
    }

    @Test
    public void libraryIconIsAddedToTheStory() throws Exception {
        JsonObject theme = Authoring.createTheme(Workshop.openMake(), "果园的故事");
        EditStoryActivity edit = Authoring.newStory(theme);
        FragmentDialogSelectIcon dialog = addAppleIcon(edit);
        // the icon is added once its image is downloaded
        LoginFlow.until(() -> !dialog.isAdded() && edit.story.getIconGroups().size() == 1);
        Icon icon = Authoring.savedStory(theme).getIconGroups().get(0).getIcons().get(0);
        assertEquals("apple", icon.getIconKey());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void libraryIconIsPreviewed() throws Exception {
        JsonObject theme = Authoring.createTheme(Workshop.openMake(), "梨园的故事");
        EditStoryActivity edit = Authoring.newStory(theme);
        addAppleIcon(edit);
        // the new icon's row is selected and its picture (the stand-in's 96 px 苹果) shown under the list
        ImageView preview = edit.findViewById(R.id.iv_image);
        // Native graphics mode gives decoded bitmaps their real size, so a width of 96 can be
        // checked. The drawable must be a BitmapDrawable before its bitmap is read.
        LoginFlow.until(() -> preview.getVisibility() == View.VISIBLE && preview.getDrawable() instanceof BitmapDrawable
                && ((BitmapDrawable) preview.getDrawable()).getBitmap().getWidth() == 96);
        // The editor must still be open after showing the preview.
        assertFalse(edit.isFinishing());
    }

    /** The library-icon button, the static icons' tab, then its first icon (the stand-in's 苹果); returns the library dialog. */
    private static FragmentDialogSelectIcon addAppleIcon(EditStoryActivity edit) {
        Workshop.tap(edit.findViewById(R.id.btn_add_abstract_icon_for_background));
        // The dialog is found by the tag equal to its class's canonical name, which is the tag it
        // is shown under.
        FragmentDialogSelectIcon dialog = (FragmentDialogSelectIcon) edit.getSupportFragmentManager()
                .findFragmentByTag(FragmentDialogSelectIcon.class.getCanonicalName());
        // Row 1 of the dialog's tag list is tapped; the method relies on that row being the static
        // icons' tab.
        Workshop.clickItem(dialog.getView().findViewById(R.id.my_recycler_view), 1, R.id.tv_name);
        // The child fragment at index 1 is taken as that tab's page, whose view is laid out below.
        View tab = dialog.getChildFragmentManager().getFragments().get(1).getView();
        // the icon pages are made as the pager is laid out
        tab.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        tab.layout(0, 0, 1080, 1920);
        RecyclerView icons = tab.findViewById(R.id.my_recycler_view);
        // The first icon thumbnail is the one whose key the caller expects to be "apple".
        Workshop.clickItem(icons, 0, R.id.iv_thumb);
        return dialog;
    }

    @Test
    public void asrChildSceneIsAddedToTheStory() throws Exception {
        JsonObject theme = Authoring.createTheme(Workshop.openMake(), "秋天的故事");
        Workshop.tap(Authoring.newStory(theme).findViewById(R.id.btn_add_asr_child_scene_for_background));
        AsrChildSceneActivity asr = Workshop.started(AsrChildSceneActivity.class);
        // the ASR screen edits the child scene the story now holds on disk
        File subjectDir = Authoring.subjectDir(theme);
        // Exactly one file names the ASR item type, so adding the scene once did not write it
        // twice. At least one file must also hold the UUID of the child scene the ASR screen has
        // open.
        LoginFlow.until(() -> Workshop.filesContaining(subjectDir, "\"itemType\":\"ASRChildScene\"") == 1
                && Workshop.filesContaining(subjectDir, asr.childScene.getUUID()) > 0);
    }

    @Test
    public void drawChildSceneTextIsSaved() throws Exception {
        JsonObject theme = Authoring.createTheme(Workshop.openMake(), "画画的故事");
        Workshop.tap(Authoring.newStory(theme).findViewById(R.id.btn_add_draw_child_scene_for_background));
        DrawChildActivity draw = Workshop.started(DrawChildActivity.class);
        Workshop.tap(draw.findViewById(R.id.btn_edit_text_for_background_draw));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText("画一只小猫");
        Workshop.tap(dialog.findViewById(R.id.btn_create));
        StandIn.drainDisk();
        // the child scene as the app loads it back from the story's files
        DrawChildScene[] saved = new DrawChildScene[1];
        AppContext.getInstance().getStoryEditor().fetchDrawChildScene(VersionInfo.getVersion(), draw.story.getSubjectId(),
                draw.story.getSceneGroupId(), draw.story.getUUID(), draw.drawChildScene.getUUID(), new ChildSceneCallbacks.DrawCallback() {
                    @Override
                    public void onSuccess(DrawChildScene scene) {
                        saved[0] = scene;
                    }

                    @Override
                    public void onFailure() {
                        // A missing scene fails at once instead of waiting out the until timeout.
                        throw new AssertionError("no draw child scene on disk");
                    }
                });
        LoginFlow.until(() -> saved[0] != null);
        assertEquals("画一只小猫", saved[0].getSentenceText());
    }

    @Test
    public void croppedImageIsWritten() throws Exception {
        JsonObject theme = Authoring.createTheme(Workshop.openMake(), "冬天的故事");
        File cropped = Authoring.cropElement(Authoring.newStory(theme), R.id.btn_add_check_icon_for_background);
        // The file name is used as the failure message, so a zero-length crop reports which file
        // was empty.
        assertTrue(cropped.getName(), cropped.length() > 0);
    }

    @Test
    public void importedVoiceBecomesTheStorySentence() throws Exception {
        JsonObject theme = Authoring.createTheme(Workshop.openMake(), "森林的故事");
        Authoring.importStoryVoice(Authoring.newStory(theme), Workshop.file("rabbit.mp3", MP3));
        Story saved = Authoring.savedStory(theme);
        assertArrayEquals(MP3, Files.readAllBytes(new File(saved.getSentence().getSrcPath()).toPath()));
    }

    /** A new story's click scene with two cropped zones, both selected, and the tips dialog of the first click type open. */
    private static ClickChildSceneActivity openClickTips(JsonObject theme) throws Exception {
        Workshop.tap(Authoring.newStory(theme).findViewById(R.id.btn_add_selection_child_scene_for_background));
        ClickChildSceneActivity click = Workshop.started(ClickChildSceneActivity.class);
        // two click zones cropped out of the background, one icon group each
        Authoring.crop(click, R.id.btn_add_check_icon_for_background_click, R.id.civ_image_click);
        Authoring.crop(click, R.id.btn_add_check_icon_for_background_click, R.id.civ_image_click);
        // Both crops must have landed as separate icon groups before the tip button is used.
        LoginFlow.until(() -> click.clickChildScene.getIconGroups().size() == 2);
        // the tip button selects both groups, then the click type (the first, preselected) and a tip
        View tipButton = click.findViewById(R.id.btn_change_click_view_tip_type_for_background_click);
        // The same button is tapped twice: first to start selecting, then, after rows 1 and 2 are
        // ticked, to open the click-type dialog whose sure button accepts the preselected type.
        Workshop.tap(tipButton);
        RecyclerView groups = click.findViewById(R.id.my_recycler_view_click);
        Workshop.clickItem(groups, 1, R.id.iv_thumb);
        Workshop.clickItem(groups, 2, R.id.iv_thumb);
        Workshop.tap(tipButton);
        Workshop.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure));
        return click;
    }

    @Test
    public void clickTipsDialogClosesOnItsCloseButton() throws Exception {
        ClickChildSceneActivity click = openClickTips(Authoring.createTheme(Workshop.openMake(), "小山的故事"));
        // The close button alone must dismiss the dialog; nothing else is tapped.
        Workshop.tap(click.sceneTipsDialog.findViewById(R.id.btn_close_scene_click_tips_dialog));
        assertFalse(click.sceneTipsDialog.isShowing());
    }

    @Test
    public void clickTipsOfTwoCroppedZonesAreSaved() throws Exception {
        JsonObject theme = Authoring.createTheme(Workshop.openMake(), "小河的故事");
        ClickChildSceneActivity click = openClickTips(theme);
        // The first page of tips. The tip tapped is the first whose type is not 0, so the page
        // must contain at least one such tip, or get runs past its end.
        List<SceneClickTips.TipsBean> page = click.tipsBeanGroups.get(0);
        int tip = 0;
        while (page.get(tip).getType() == 0) tip++;  // a tip of type 0 takes no tap
        RecyclerView tips = ShadowDialog.getLatestDialog().findViewById(R.id.rv_list);
        // Laid out at phone width so that view holders exist for findViewHolderForAdapterPosition.
        tips.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        tips.layout(0, 0, 1080, tips.getMeasuredHeight());
        Workshop.tap(tips.findViewHolderForAdapterPosition(tip).itemView);
        // The name is taken from the model so it can be compared with what each saved zone
        // carries.
        String tipName = page.get(tip).getName();
        // Back leaves the screen, and idle lets its follow-up work run before the scene is read
        // back from the files.
        click.onBackPressed();
        Workshop.idle();
        // the scene as the app loads it back from the story's files
        Story story = Authoring.savedStory(theme);
        ClickChildScene[] saved = new ClickChildScene[1];
        // The theme id is passed as the subject id for the fetch.
        AppContext.getInstance().getStoryEditor().fetchClickChildScene(VersionInfo.getVersion(), theme.get("id").getAsString(),
                story.getSceneGroupId(), story.getUUID(), click.clickChildScene.getUUID(), new ChildSceneCallbacks.ClickCallback() {
                    @Override
                    public void onSuccess(ClickChildScene scene) {
                        saved[0] = scene;
                    }

                    @Override
                    public void onFailure() {
                        throw new AssertionError("the click scene is not on disk");
                    }
                });
        LoginFlow.until(() -> saved[0] != null);
        assertEquals(2, saved[0].getIconGroups().size());
        // Each of the two zones must carry a CheckIcon as its first icon, plus the one tip chosen
        // for both while they were selected together.
        for (IconGroup group : saved[0].getIconGroups()) {
            Icon zone = group.getIcons().get(0);
            assertEquals(IconType.CheckIcon, zone.getIconType());
            assertEquals(tipName, zone.getClickTips().getTipsBean().getName());
        }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "de")
    public void themeSizeIsShownOnAGermanDevice() throws Exception {
        // a German device writes decimals with a comma
        JsonObject theme = Authoring.createTheme(Workshop.openMake(), "雪人的故事");
        // The second openMake shows the list with the new theme first, and it is laid out so that
        // row 0's holder exists.
        RecyclerView list = Authoring.themeList(Workshop.openMake(), theme.get("type").getAsInt());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        android.widget.TextView size = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_subject_size);
        // A new theme has no content, so its size text must read exactly "0M" under the German
        // locale.
        assertEquals("0M", size.getText().toString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void secondSameSizedPictureIsBlurredWhereStroked() {
        // as the story editor blurs one picture, then another of the same size
        MosaicView mosaic = new MosaicView(RuntimeEnvironment.getApplication());
        // The first picture sets the view's size; the second, blue one has the same 200 px size.
        mosaic.setImageBitmap(halves(Color.RED, Color.RED));
        layOut(mosaic);
        mosaic.setImageBitmap(halves(Color.BLUE, Color.BLUE));
        layOut(mosaic);
        // The stroke at the centre must show blue, so the blurred output comes from the current
        // picture and not from the first.
        assertEquals(Color.BLUE, strokedAt(mosaic, 150, 150).getPixel(150, 150));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void blurIsMadeOfSharpBlocks() {
        MosaicView mosaic = new MosaicView(RuntimeEnvironment.getApplication());
        // Left half red and right half blue, so the colour edge falls at column 100.
        mosaic.setImageBitmap(halves(Color.RED, Color.BLUE));
        layOut(mosaic);
        // 200 px wide: the 20 px source gives 10 px blocks, the last red one ends at x 99
        assertEquals(Color.RED, strokedAt(mosaic, 100, 100).getPixel(98, 100));
    }

    /** A 200 px square picture, its left half in one colour and its right half in another. */
    private static Bitmap halves(int left, int right) {
        int[] pixels = new int[200 * 200];
        for (int i = 0; i < pixels.length; i++) {
            // The column is i % 200 because each row is 200 pixels long. For example, i = 250
            // gives column 50 (left colour) and i = 399 gives column 199 (right colour).
            pixels[i] = i % 200 < 100 ? left : right;
        }
        return Bitmap.createBitmap(pixels, 200, 200, Bitmap.Config.ARGB_8888);
    }

    /** One frame's layout pass at a fixed 200 px square. */
    private static void layOut(View view) {
        // Both specs are EXACTLY 200, so the view's size matches the bitmaps from halves pixel for
        // pixel.
        view.measure(View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(200, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 200, 200);
    }

    /** A tap at (x, y) in blur mode, then the picture as the editor saves it. */
    private static Bitmap strokedAt(MosaicView mosaic, float x, float y) {
        // Blur mode is switched on before the touch so that the down and up at one point count as
        // a stroke.
        mosaic.setBlurMode(true);
        // Down and up share event time 0 and the same point: a tap with no movement.
        mosaic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        mosaic.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        return mosaic.getBlurBitmap();
    }

    @Test
    public void typedFrameTransparencyIsKept() throws Exception {
        EditStoryActivity edit = Authoring.newStory(Authoring.createTheme(Workshop.openMake(), "彩虹的故事"));
        Authoring.cropElement(edit, R.id.btn_add_check_icon_for_background);
        // the new zone's frame: 框 in the style dialog, then transparency 0 typed, the slider left alone
        Workshop.tap(edit.findViewById(R.id.btn_frame_or_no_for_inlay_image));
        Dialog style = ShadowDialog.getLatestDialog();
        // Row 1 of the style list is picked, the framed style named in the comment above.
        Workshop.clickItem(style.findViewById(R.id.rv_inlay_style), 1, R.id.tv_text);
        Workshop.tap(style.findViewById(R.id.tv_sure_inlay_style));
        Dialog picker = ShadowDialog.getLatestDialog();
        ((EditText) picker.findViewById(R.id.et_alpha)).setText("0");
        Workshop.tap(picker.findViewById(R.id.btn_sure_dialog_inlay_style));
        // Transparency 0 was typed and confirmed without touching the slider; the zone's saved
        // style alpha must then read 100.
        assertEquals(100, edit.story.getIconGroups().get(0).getIcons().get(0).getIconStyle().getAlpha());
    }

    @Test
    public void voiceStoryEditorClosesOnItsBackButton() throws Exception {
        EditStoryVoiceActivity edit = Authoring.newVoiceStory(Authoring.createTheme(Workshop.openMake(), "月亮的故事"));
        Workshop.tap(edit.guideBar.findViewById(R.id.left_layout));
        assertTrue(edit.isFinishing());
    }

    @Test
    public void voiceStoryEditorClosesOnceTheStoryIsSaved() throws Exception {
        EditStoryVoiceActivity edit = Authoring.newVoiceStory(Authoring.createTheme(Workshop.openMake(), "星星的故事"));
        Authoring.importVoice(edit, R.id.btn_add_voice, Workshop.file("star2.mp3", MP3));
        // the guide bar's confirm (its right text, which this screen keeps hidden), then 确定 in its dialog
        Workshop.tap(edit.guideBar.findViewById(R.id.tv_right));
        Workshop.tap(ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE));
        // Only after the positive button of the confirm dialog is the editor finishing.
        assertTrue(edit.isFinishing());
    }
}
