package com.telritra.android.maker.ui.activity.make;

import static org.junit.Assert.assertNotNull;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import alx.cropimageview.CropImageView;
import com.leon.lfilepickerlibrary.utils.Constant;
import com.telritra.android.bean.Story;
import com.telritra.android.bean.Subject;
import com.telritra.android.callback.LoadCallback;
import com.telritra.android.info.VersionInfo;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.LoginFlow;
import com.telritra.android.maker.R;
import com.telritra.android.maker.ui.fragment.make.FragmentMakePavilionDetails;
import com.telritra.android.maker.widget.CreateElementVoiceDialogWithImport;
import com.telritra.android.maker.widget.CreateThemeDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The teacher's steps in the workshop, each through the screens the app opens for it. */
final class Authoring {
    private Authoring() {
    }

    /** The create dialog filled in (name, maker, reset count, one training type, a cover from the gallery) and sent. */
    static JsonObject createTheme(MakeActivity make, String name) throws Exception {
        Workshop.tap(make.findViewById(R.id.tv_create_theme));
        CreateThemeDialog dialog = (CreateThemeDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_name)).setText(name);
        ((EditText) dialog.findViewById(R.id.et_creater)).setText("王老师");
        ((EditText) dialog.findViewById(R.id.et_reset_times)).setText("3");
        Workshop.clickItem(dialog.findViewById(R.id.list_train_values), 0, R.id.cl_item_train_type);
        Workshop.openPicker(dialog.findViewById(R.id.iv_thumb));
        Workshop.pick(make, Workshop.png("cover.png", 400, 300));
        JsonArray themes = Workshop.themes();
        int before = themes.size();
        Workshop.tap(dialog.findViewById(R.id.btn_create));
        LoginFlow.until(() -> themes.size() == before + 1 && !dialog.isShowing());
        return themes.get(before).getAsJsonObject();
    }

    /** A new story of the theme (through its scene group list and a new scene group), open in the story editor. */
    static EditStoryActivity newStory(JsonObject theme) throws Exception {
        Workshop.clickItem(themeList(Workshop.openMake(), theme.get("type").getAsInt()), 0, R.id.itemView);
        return addStory(addSceneGroup(Workshop.started(StoryGroupListActivity.class)));
    }

    /** A new voice story of the theme (the story dialog's type set to voice), open in the voice story editor. */
    static EditStoryVoiceActivity newVoiceStory(JsonObject theme) throws Exception {
        Workshop.clickItem(themeList(Workshop.openMake(), theme.get("type").getAsInt()), 0, R.id.itemView);
        fillStoryDialog(addSceneGroup(Workshop.started(StoryGroupListActivity.class)), true);
        return Workshop.started(EditStoryVoiceActivity.class);
    }

    static File subjectDir(JsonObject theme) {
        return new File(AppContext.getInstance().getCacheDataManager().getSubjectDir(theme.get("id").getAsString()));
    }

    /** The theme's first story, as the app loads it back from its files. */
    static Story savedStory(JsonObject theme) throws Exception {
        Subject[] loaded = new Subject[1];
        AppContext.getInstance().getCacheDataManager().loadSubject(VersionInfo.getVersion(), theme.get("id").getAsString(), new LoadCallback<Subject>() {
            @Override
            public void onSuccess(Subject subject) {
                loaded[0] = subject;
            }

            @Override
            public void onError(int code, String msg) {
                throw new AssertionError(msg);
            }
        });
        LoginFlow.until(() -> loaded[0] != null);
        return loaded[0].getSceneGroups().get(0).getStories().get(0);
    }

    /** The workshop's theme list of one topic type (the page the pavilion tab shows for it), once loaded. */
    static RecyclerView themeList(MakeActivity make, int type) throws Exception {
        FragmentMakePavilionDetails[] page = new FragmentMakePavilionDetails[1];
        LoginFlow.until(() -> {
            for (Fragment f : make.getSupportFragmentManager().getFragments()) {
                if (f instanceof FragmentMakePavilionDetails && f.getView() != null
                        && ((FragmentMakePavilionDetails) f).getPavilionType() == type) page[0] = (FragmentMakePavilionDetails) f;
            }
            return page[0] != null;
        });
        RecyclerView list = page[0].getView().findViewById(R.id.rv_pavilion_detail);
        LoginFlow.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list;
    }

    /** The newest theme's more menu, then 上传 (upload). */
    static void publish(MakeActivity make, JsonObject theme) throws Exception {
        Workshop.clickItem(themeList(make, theme.get("type").getAsInt()), 0, R.id.btn_more);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertNotNull(menu);
        Workshop.tap(menu.getContentView().findViewById(R.id.btn_left));
    }

    /** Adds a scene group (cover, a language, a training type, ages, resets) and opens it. */
    private static StoryListActivity addSceneGroup(StoryGroupListActivity groups) throws Exception {
        Workshop.tap(groups.findViewById(R.id.tv_right));
        Dialog dialog = ShadowDialog.getLatestDialog();
        Workshop.openPicker(dialog.findViewById(R.id.iv_dialog_cover));
        Workshop.pick(groups, Workshop.png("group.png", 400, 300));
        Workshop.clickItem(dialog.findViewById(R.id.rv_dialog_languages), 0, R.id.cl_item_train_type);
        Workshop.clickItem(dialog.findViewById(R.id.rv_dialog_train_type), 0, R.id.cl_item_train_type);
        ((EditText) dialog.findViewById(R.id.et_age_min)).setText("3");
        ((EditText) dialog.findViewById(R.id.et_age_max)).setText("6");
        ((EditText) dialog.findViewById(R.id.et_dialog_reset_time)).setText("2");
        Workshop.tap(dialog.findViewById(R.id.tv_dialog_create));
        RecyclerView list = groups.findViewById(R.id.my_recycler_view);
        LoginFlow.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        Workshop.clickItem(list, 0, R.id.itemView);
        return Workshop.started(StoryListActivity.class);
    }

    /** Adds a story (a picture, a language); the story editor opens on it. */
    private static EditStoryActivity addStory(StoryListActivity stories) throws Exception {
        fillStoryDialog(stories, false);
        return Workshop.started(EditStoryActivity.class);
    }

    private static void fillStoryDialog(StoryListActivity stories, boolean voice) throws Exception {
        Workshop.tap(stories.findViewById(R.id.tv_right));
        Dialog dialog = ShadowDialog.getLatestDialog();
        Workshop.openPicker(dialog.findViewById(R.id.btn_add_photo));
        Workshop.pick(stories, Workshop.png("story.png", 2080, 1000));
        Workshop.clickItem(dialog.findViewById(R.id.rv_list_languages), 0, R.id.tv_text);
        if (voice) Workshop.tap(dialog.findViewById(R.id.tv_type_value_voice));
        Workshop.tap(dialog.findViewById(R.id.btn_create));
    }

    /** The story's own text (the background row, selected when the editor opens), typed into the text dialog. */
    static void setStoryText(EditStoryActivity edit, String text) {
        Workshop.tap(edit.findViewById(R.id.btn_edit_text_for_background));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_content)).setText(text);
        Workshop.tap(dialog.findViewById(R.id.btn_create));
    }

    /** The story's voice, imported from a file through the voice dialog's import (the file picker). */
    static void importStoryVoice(EditStoryActivity edit, File audio) throws Exception {
        importVoice(edit, R.id.btn_edit_voice_for_background, audio);
    }

    /** The voice, imported through the voice dialog that the button opens. */
    static void importVoice(FragmentActivity edit, int button, File audio) throws Exception {
        Workshop.tap(edit.findViewById(button));
        CreateElementVoiceDialogWithImport[] dialog = new CreateElementVoiceDialogWithImport[1];
        LoginFlow.until(() -> {
            for (Fragment f : edit.getSupportFragmentManager().getFragments()) {
                if (f instanceof CreateElementVoiceDialogWithImport) dialog[0] = (CreateElementVoiceDialogWithImport) f;
            }
            return dialog[0] != null && dialog[0].getDialog() != null;
        });
        Workshop.tap(dialog[0].getDialog().findViewById(R.id.v_import_audio));
        shadowOf(edit).receiveResult(Workshop.pickerStarted(edit), Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(Constant.RESULT_INFO, new ArrayList<>(Collections.singletonList(audio.getPath()))));
        Workshop.idle();
        Workshop.tap(dialog[0].getDialog().findViewById(R.id.btn_create));
    }

    /** Crops an element (check icon, image response, ...) out of the background with the crop view and confirms; returns the cropped image written. */
    static File cropElement(EditStoryActivity edit, int button) throws Exception {
        return crop(edit, button, R.id.civ_image);
    }

    /** The same crop on any editor screen, whose crop view has the given id. */
    static File crop(Activity edit, int button, int cropView) throws Exception {
        // crops are named by the second they are saved in, so a user's pause between two crops
        Thread.sleep(1000);
        File images = new File(AppContext.getInstance().getPaths().getImagesPath());
        Set<String> before = new HashSet<>();
        File[] old = images.listFiles();
        if (old != null) for (File f : old) before.add(f.getName());
        Workshop.tap(edit.findViewById(button));
        CropImageView crop = edit.findViewById(cropView);
        LoginFlow.until(() -> crop.getVisibility() == View.VISIBLE && crop.getWidth() > 0);
        // the frames the screen draws: the first places the crop box, the next its buttons beside it
        Canvas frame = new Canvas(Bitmap.createBitmap(crop.getWidth(), crop.getHeight(), Bitmap.Config.ARGB_8888));
        crop.draw(frame);
        crop.draw(frame);
        Rect box = crop.getCropRect();
        // the confirm button sits 10 px inside the box's right edge, 10 px above its top
        crop.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, box.right - 11, box.top - 11, 0));
        File[] cropped = new File[1];
        LoginFlow.until(() -> {
            File[] files = images.listFiles((dir, name) -> name.endsWith("_crop.png") && !before.contains(name));
            if (files != null && files.length > 0) cropped[0] = files[0];
            return cropped[0] != null && cropped[0].length() > 0;
        });
        return cropped[0];
    }
}
