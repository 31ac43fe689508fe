package com.telritra.android.maker.ui.activity.make;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import java.io.File;
import java.nio.file.Files;

import com.google.gson.JsonObject;
import com.telritra.android.bean.DrawChildScene;
import com.telritra.android.bean.Story;
import com.telritra.android.callback.ChildSceneCallbacks;
import com.telritra.android.info.VersionInfo;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.LoginFlow;
import com.telritra.android.maker.R;
import com.telritra.android.maker.StandIn;
import com.telritra.android.maker.adpater.make.ThemesAdapter;
import com.telritra.android.maker.data.bean.network.Theme;
import com.telritra.android.maker.widget.CreateThemeDialog;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The creation workshop (J17-J21) as the signed-in seed teacher uses it. */
@RunWith(RobolectricTestRunner.class)
public class MakeWorkshopTest {
    private static final byte[] MP3 = {'I', 'D', '3', 3, 0, 0, 0, 0, 0, 0};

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
    public void signOut() {
        LoginFlow.signOut();
    }

    @Test
    public void emptyThemeNameIsRefused() throws Exception {
        int themes = Workshop.themes().size();
        Workshop.tap(Workshop.openMake().findViewById(R.id.tv_create_theme));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CreateThemeDialog);
        ((EditText) dialog.findViewById(R.id.et_creater)).setText("王老师");
        Workshop.tap(dialog.findViewById(R.id.btn_create));
        assertEquals("请输入主题名称", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        assertEquals(themes, Workshop.themes().size());
    }

    @Test
    public void storyTextIsSavedToDisk() throws Exception {
        JsonObject theme = Authoring.createTheme(Workshop.openMake(), "春天的故事");
        Authoring.setStoryText(Authoring.newStory(theme), "小兔子去采蘑菇");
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
        LoginFlow.until(() -> theme.has("res_file_id") && theme.get("status").getAsInt() == 2);
        assertEquals(0, theme.get("is_draft").getAsInt());
        // the stand-in's list, as the workshop shows it again
        Theme listed = ((ThemesAdapter) Authoring.themeList(Workshop.openMake(), theme.get("type").getAsInt()).getAdapter()).getData().get(0);
        assertEquals(theme.get("id").getAsString(), listed.id);
        assertEquals(2, listed.status);
    }

    @Test
    public void asrChildSceneIsAddedToTheStory() throws Exception {
        JsonObject theme = Authoring.createTheme(Workshop.openMake(), "秋天的故事");
        Workshop.tap(Authoring.newStory(theme).findViewById(R.id.btn_add_asr_child_scene_for_background));
        AsrChildSceneActivity asr = Workshop.started(AsrChildSceneActivity.class);
        // the ASR screen edits the child scene the story now holds on disk
        File subjectDir = Authoring.subjectDir(theme);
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
        assertTrue(cropped.getName(), cropped.length() > 0);
    }

    @Test
    public void importedVoiceBecomesTheStorySentence() throws Exception {
        JsonObject theme = Authoring.createTheme(Workshop.openMake(), "森林的故事");
        Authoring.importStoryVoice(Authoring.newStory(theme), Workshop.file("rabbit.mp3", MP3));
        Story saved = Authoring.savedStory(theme);
        assertArrayEquals(MP3, Files.readAllBytes(new File(saved.getSentence().getSrcPath()).toPath()));
    }
}
