package com.telritra.android.maker.ui.activity.make;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ItemTouchHelper;

import butterknife.BindView;

import com.google.gson.Gson;
import com.lihang.ShadowLayout;
import com.telritra.android.callback.ChildSceneCallbacks;
import com.telritra.android.bean.ASRChildScene;
import com.telritra.android.bean.Background;
import com.telritra.android.bean.BaseEvent;
import com.telritra.android.bean.ClickChildScene;
import com.telritra.android.bean.DrawChildScene;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.IconType;
import com.telritra.android.bean.RectIcon;
import com.telritra.android.bean.SceneGroup;
import com.telritra.android.bean.Story;
import com.telritra.android.bean.UploadChildScene;
import com.telritra.android.bean.Voice;
import com.telritra.android.enums.ElementType;
import com.telritra.android.util.EventCodes;
import com.telritra.android.util.FileUtils;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.ToastUtils;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.R;
import com.telritra.android.maker.adpater.ElementsGroupAdapter;
import com.telritra.android.maker.presenter2.StoryIconView;
import com.telritra.android.maker.presenter2.ChildSceneView;
import com.telritra.android.maker.ui.fragment.FragmentDialogSelectIcon;
import com.telritra.android.maker.utils.PicturePickUtils;
import com.telritra.android.maker.widget.CreateElementVoiceDialogWithImport;
import com.telritra.android.maker.widget.CusVideoPlayer;
import com.telritra.android.maker.widget.DrawViewPage;
import com.telritra.android.maker.widget.AlertPopup;
import com.telritra.android.ui.activity.BasePresenterActivity;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import org.greenrobot.eventbus.EventBus;

import pl.droidsonroids.gif.GifImageView;

public class EditStoryActivity extends BasePresenterActivity<StoryIconView> implements ElementsGroupAdapter.OnIconClickListener, ChildSceneView, FragmentDialogSelectIcon.IconSelectListener, ElementsGroupAdapter.OnIconGroupLongClickListener, ElementsGroupAdapter.OnIconGroupSelectListener, View.OnClickListener, View.OnLongClickListener {

    private float displayScale;

    Story story;
    SceneGroup sceneGroup;
    private int editLayoutWidth;
    private int editLayoutHeight;

    private ArrayList<String> videoPaths;

    private CreateElementVoiceDialogWithImport voiceDialog;

    private int drawingToolMode;
    private String guideTitle;
    private int entryMode;

    @BindView(R.id.cl_draw_tools)
    ConstraintLayout clDrawTools;

    private int index;
    @BindView(R.id.icons_shower)
    LinearLayout iconsShower;
    @BindView(R.id.dv_photo)
    DrawViewPage drawViewPage;
    @BindView(R.id.gv_shower)
    GifImageView gifImageView;
    @BindView(R.id.shadow_layout)
    ShadowLayout mShadowLayout;

    private int selectedIndex;

    private boolean isEditing;
    int pageIndex;
    @BindView(R.id.text)
    TextView text;

    // 各个颜色的笔刷工具
    @BindView(R.id.btn_tool_pen)
    ImageView btnToolPen;
    @BindView(R.id.btn_tool_pencil)
    ImageView btnToolPencil;
    @BindView(R.id.btn_tool_crayon)
    ImageView btnToolCrayon;
    @BindView(R.id.btn_tool_fluorescent_pen)
    ImageView btnToolFluorescentPen;
    @BindView(R.id.btn_tool_squared_eraser)
    ImageView btnToolSquaredEraser;
    @BindView(R.id.btn_tool_round_eraser)
    ImageView btnToolRoundEraser;

    @BindView(R.id.btn_tool_clean)
    ImageView btnToolClean;
    @BindView(R.id.btn_tool_exit_draw)
    ImageView btnToolExitDraw;
    @BindView(R.id.btn_tool_commit_draw)
    ImageView btnToolCommitDraw;

    private int elementIndex;
    ElementsGroupAdapter elementsAdapter;
    private List<RectIcon> rectIcons;

    ItemTouchHelper itemTouchHelper;

    @BindView(R.id.btn_set_input_timeout_for_background)
    View btnSetInputTimeoutForBackground;
    @BindView(R.id.btn_set_output_timeout_for_background)
    View btnSetOutputTimeoutForBackground;
    @BindView(R.id.jz_player)
    CusVideoPlayer jzPlayer;
    private String pendingImagePath;
    private PicturePickUtils picturePickUtils;
    @BindView(R.id.rl_brush_tool_for_background)
    RelativeLayout rlBrushToolForBackground;

    private void updateInputTimeoutButton() {
        // Types 2 and 3 both count as a timeout being set and show the pressed image. All other
        // values show the normal image.
        if (story.getInputTimeType() == 2 || story.getInputTimeType() == 3) {
            btnSetInputTimeoutForBackground.setBackgroundResource(R.drawable.btn_set_input_timeout_pressed);
        } else {
            btnSetInputTimeoutForBackground.setBackgroundResource(R.drawable.btn_set_input_timeout_normal);
        }
    }

    private void updateOutputTimeoutButton() {
        if (story.getOutputTimeType() == 2 || story.getOutputTimeType() == 3) {
            btnSetOutputTimeoutForBackground.setBackgroundResource(R.drawable.btn_set_output_timeout_pressed);
        } else {
            btnSetOutputTimeoutForBackground.setBackgroundResource(R.drawable.btn_set_output_timeout_normal);
        }
    }

    private void showSentenceText(Story story) {
        text.setText(story.getSentenceText());
    }

    /**
     * A group whose timer is already on shows the switch checked and disabled, so the timer can
     * only be switched on, never back off, from here.
     */
    private void updateTimerSwitch(CompoundButton button) {
        button.setChecked(getIconGroupByIndex(selectedIndex).getTimer());
        if (getIconGroupByIndex(selectedIndex).getTimer()) {
            button.setEnabled(false);
        } else {
            button.setEnabled(true);
        }
    }

    private String getDisplayText(int position) {
        String displayText;
        if (isIndexZero(position)) {
            displayText = story.getSentenceText();
        } else {
            IconGroup iconGroup = getIconGroupByIndex(position);
            if (isSingleIcon(iconGroup)) {
                Icon icon = getFirstIcon(iconGroup);

                displayText = icon.getName();
            } else {
                displayText = iconGroup.getName();
            }
        }
        return displayText;
    }

    private Voice getTipVoice(int position) {
        Voice tipVoice;
        if (isIndexZero(position)) {
            // The tip list is indexed by pageIndex, not by position. An empty list yields null,
            // but a non-empty list shorter than pageIndex + 1 throws.
            tipVoice = (story.getTips().size() == 0) ? null : story.getTips().get(pageIndex);

        } else {
            IconGroup iconGroup = getIconGroupByIndex(position);
            tipVoice = (iconGroup.getTips().size() == 0) ? null : iconGroup.getTips().get(pageIndex);
        }
        return tipVoice;
    }

    // 音频
    private void updateTipsBackground(View tipsButton, Voice tipVoice) {
        if (tipVoice == null) {
            tipsButton.setBackgroundResource(R.drawable.btn_make_scene_tips);
        } else {
            tipsButton.setBackgroundResource(R.drawable.btn_has_tips_for_make_scene);
        }
    }

    private String getGroupContent(IconGroup group) {
        String content;
        if (isSingleIcon(group)) {
            Icon firstIcon = getFirstIcon(group);
            content = AppContext.getInstance().getDataManager().getIconContent(firstIcon);
        } else {
            content = AppContext.getInstance().getDataManager().getIconGroupContent(group);
        }
        return content;
    }

    private String getElementContent(int currentElement) {
        String content;
        if (isIndexZero(currentElement)) {
            content = AppContext.getInstance().getDataManager().getStoryContent(story);
        } else {
            IconGroup iconGroup = getIconGroupByIndex(currentElement);
            content = getGroupContent(iconGroup);
        }
        return content;
    }

    /**
     * Fits an image of width by height inside the edit area, minus the shadow margin on every
     * side, keeping its aspect ratio. Returns {displayWidth, displayHeight, shadowLimit} and sets
     * displayScale as a side effect. A zero width or height gives an infinite or NaN ratio.
     */
    private int[] computeImageSize(int width, int height) {

        int shadowLimit = 0;
        if (mShadowLayout != null) {
            shadowLimit = (int) mShadowLayout.getmShadowLimit();
        }

        // The shadow takes shadowLimit pixels on each edge, so it is subtracted twice per axis.
        // Example: a 1000x600 area with shadowLimit 10 leaves 980x580.
        int displayWidth = editLayoutWidth - 2 * shadowLimit;
        int displayHeight = editLayoutHeight - 2 * shadowLimit;

        final float containerRatio = displayWidth / (float) displayHeight;
        final float imageRatio = width / (float) height;
        // When the image is at least as wide, relative to its height, as the area, width is the
        // binding side. Example: 980x580 (ratio about 1.69) against a 2080x1000 image (ratio 2.08)
        // gives scale 980/2080, about 0.471, and a height of 471.
        if (containerRatio <= imageRatio) {
            //以width为主
            displayScale = displayWidth / (float) width;
            // The cast truncates toward zero, so the derived side can be up to one pixel short of
            // the exact scaled size.
            displayHeight = (int) (height * displayScale);
        } else {
            //以height为主
            displayScale = displayHeight / (float) height;
            displayWidth = (int) (width * displayScale);
        }
        return new int[]{displayWidth, displayHeight, shadowLimit};

    }

    /**
     * Index zero edits the story cover text. Otherwise a single-icon group renames its icon and a
     * multi-icon group renames the group itself.
     */
    private void saveEditedText(int validIndex, String text) {
        if (isIndexZero(validIndex)) {
            LogUtils.logObjects("开始添加或修改Background文字，内容为", text);
            presenter.updateStoryCover(sceneGroup.getResourceFormatVersion(), story, text);
        } else {
            int newGroupIndex = validIndex;
            IconGroup group = getIconGroupByIndex(newGroupIndex);
            if (isSingleIcon(group)) {
                LogUtils.logObjects("开始添加或修改Icon文字，内容为", text);
                Icon icon = getFirstIcon(group);
                presenter.updateIconName(sceneGroup.getResourceFormatVersion(), story, icon, text);
            } else {
                LogUtils.logObjects("开始添加或修改IconGroup文字，内容为", text);
                presenter.renameIconGroup(sceneGroup.getResourceFormatVersion(), story, group, text);
            }
        }
    }

    private Voice getSentenceVoice(int position) {
        Voice voice;
        if (isIndexZero(position)) {
            voice = story.getSentence();
        } else {
            IconGroup iconGroup = getIconGroupByIndex(position);
            voice = getGroupVoice(iconGroup);
        }
        return voice;
    }

    /**
     * Routes the voice text by the same index rule as saveEditedText: zero goes to the background,
     * then single icon or group.
     */
    final void startAddVoice(int validPosition, String text) {
        if (isIndexZero(validPosition)) {
            LogUtils.logObjects("开始添加图景语音", text);
            presenter.updateStoryBackground(sceneGroup.getResourceFormatVersion(), story, text);
        } else {
            IconGroup iconGroup = getIconGroupByIndex(validPosition);
            if (isSingleIcon(iconGroup)) {
                LogUtils.logObjects("开始添加Icon语音", text);
                Icon icon = getFirstIcon(iconGroup);
                presenter.setIconDescription(sceneGroup.getResourceFormatVersion(), story, icon, text);
            } else {
                LogUtils.logObjects("开始添加IconGroup语音", text);
                presenter.setGroupTitle(sceneGroup.getResourceFormatVersion(), story, iconGroup, text);
            }
        }
    }

    private void syncSubjectId() {
        // The story keeps its own subject id when the scene group is absent or has none.
        if (sceneGroup != null && sceneGroup.getSubjectId() != null) {
            story.setSubjectId(sceneGroup.getSubjectId());
        }
    }

    private void createAsrChildScene(String resourceFormatVersion, String subjectId, String sceneGroupId, String storyId, String childSceneId) {
        AppContext.getInstance().getDataManager().fetchAsrChildScene(resourceFormatVersion, subjectId, sceneGroupId, storyId, childSceneId, new ChildSceneCallbacks.ASRCallback() {
            @Override
            public void onSuccess(ASRChildScene asrChildScene) {
                // Each child scene is tagged with the group's topic type before it is posted, so
                // the opened screen receives it already set.
                asrChildScene.setTopicType(sceneGroup.getTopicType());
                // The event is posted before the screen is launched, so a subscriber must be able
                // to receive it, for example as sticky, before it exists.
                EventBus.getDefault().post(new BaseEvent(EventCodes.EDIT_ASR_CHILD_SCENE, story, asrChildScene));
                AsrChildSceneActivity.launch(EditStoryActivity.this);
                // After a child scene opens, the selection returns to index zero, the background
                // entry, and only that adapter row is refreshed.
                selectedIndex = 0;
                elementsAdapter.setSelectedPosition(selectedIndex);
                elementsAdapter.notifyItemChanged(selectedIndex);
                refreshPositionUi(selectedIndex);
            }

            @Override
            public void onFailure() {
                ToastUtils.showShortToast(EditStoryActivity.this, "获取子题数据失败");
            }
        });
    }

    private void createClickChildScene(String resourceFormatVersion, String subjectId, String sceneGroupId, String storyId, String childSceneId) {
        AppContext.getInstance().getDataManager().fetchClickChildScene(resourceFormatVersion, subjectId, sceneGroupId, storyId, childSceneId, new ChildSceneCallbacks.ClickCallback() {
            @Override
            public void onSuccess(ClickChildScene clickChildScene) {
                clickChildScene.setTopicType(sceneGroup.getTopicType());
                EventBus.getDefault().post(new BaseEvent(EventCodes.EDIT_CLICK_CHILD_SCENE, story, clickChildScene));

                ClickChildSceneActivity.start(EditStoryActivity.this);
                selectedIndex = 0;
                elementsAdapter.setSelectedPosition(selectedIndex);
                elementsAdapter.notifyItemChanged(selectedIndex);
                refreshPositionUi(selectedIndex);
            }

            @Override
            public void onFailure() {
            }
        });
    }

    private void createUploadChildScene(String resourceFormatVersion, String subjectId, String sceneGroupId, String storyId, String childSceneId) {
        AppContext.getInstance().getDataManager().fetchUploadChildScene(resourceFormatVersion, subjectId, sceneGroupId, storyId, childSceneId, new ChildSceneCallbacks.UploadCallback() {
            @Override
            public void onSuccess(UploadChildScene uploadChildScene) {
                uploadChildScene.setTopicType(sceneGroup.getTopicType());
                // Here the launch comes before the post and receives selectedIndex before it is
                // reset to zero, unlike the other child scene types.
                UploadChildActivity.launch(EditStoryActivity.this, selectedIndex);
                EventBus.getDefault().post(new BaseEvent(EventCodes.EDIT_UPLOAD_CHILD_SCENE, story, uploadChildScene));

                selectedIndex = 0;
                elementsAdapter.setSelectedPosition(selectedIndex);
                elementsAdapter.notifyItemChanged(selectedIndex);

                refreshPositionUi(selectedIndex);
            }

            @Override
            public void onFailure() {
            }
        });
    }

    private void createDrawChildScene(String resourceFormatVersion, String subjectId, String sceneGroupId, String storyId, String childSceneId) {
        AppContext.getInstance().getDataManager().fetchDrawChildScene(resourceFormatVersion, subjectId, sceneGroupId, storyId, childSceneId, new ChildSceneCallbacks.DrawCallback() {
            @Override
            public void onSuccess(DrawChildScene drawChildScene) {
                drawChildScene.setTopicType(sceneGroup.getTopicType());

                EventBus.getDefault().post(new BaseEvent(EventCodes.EDIT_DRAW_CHILD_SCENE, story, drawChildScene));
                DrawChildActivity.launch(EditStoryActivity.this);
                selectedIndex = 0;
                elementsAdapter.setSelectedPosition(selectedIndex);
                elementsAdapter.notifyItemChanged(selectedIndex);
                refreshPositionUi(selectedIndex);
            }

            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * This is null-tolerant, unlike isMultiIcon, which dereferences the group directly.
     */
    private boolean isSingleIcon(IconGroup group) {
        return group != null && 1 == group.getIcons().size();
    }

    private boolean isMultiIcon(IconGroup group) {
        return 1 < group.getIcons().size();
    }

    private boolean hasAsrContentIcon() {
        // Each scan stops at the first match and walks every icon of every group. Icons with a
        // null type throw.
        for (IconGroup iconGroup : story.getIconGroups()) {
            List<Icon> icons = iconGroup.getIcons();
            for (Icon icon : icons) {
                if (icon.getIconType().equals(IconType.AsrContentIcon)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean hasImageResponseIcon() {
        for (IconGroup iconGroup : story.getIconGroups()) {
            List<Icon> icons = iconGroup.getIcons();
            for (Icon icon : icons) {
                if (icon.getIconType().equals(IconType.ImageResponseIcon)) {
                    return true;
                }
            }
        }
        return false;
    }

    private boolean hasErrorImageIcon() {
        for (IconGroup iconGroup : story.getIconGroups()) {
            List<Icon> icons = iconGroup.getIcons();
            for (Icon icon : icons) {
                if (icon.getIconType().equals(IconType.ErrorImageResponseIcon)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * This returns isEditing unchanged, so "preview" here is true exactly when isEditing is true.
     */
    private boolean isPreviewMode() {
        return isEditing;
    }

    private void showBackground(Background background) {
        jzPlayer.setVisibility(View.GONE);
        iconsShower.setVisibility(View.GONE);
        gifImageView.setVisibility(View.GONE);
        // decodeFile returns null for an unreadable path, and that null is passed straight to
        // showBitmap.
        showBitmap(BitmapFactory.decodeFile(background.getSrcPath()), 0);

    }

    private boolean isMediaIconGroup(IconGroup iconGroup) {
        boolean isMedia = false;
        if (isSingleIcon(iconGroup)) {
            Icon firstIcon = getFirstIcon(iconGroup);
            // These icon types count as media only when the group holds exactly one icon. A group
            // of several icons is never media.
            if (firstIcon.getIconType().equals(IconType.InlayImageIcon) || firstIcon.getIconType().equals(IconType.ImageResponseIcon) || firstIcon.getIconType().equals(IconType.ErrorImageResponseIcon) || firstIcon.getIconType().equals(IconType.ReplacedShotIcon) || firstIcon.getIconType().equals(IconType.CheckIcon) || firstIcon.getIconType().equals(IconType.TipsIcon) || firstIcon.getIconType().equals(IconType.AsrContentIcon)) {
                isMedia = true;
            }
        }
        return isMedia;
    }

    private void onDrawToolSelected(View view, boolean isSelected) {
        if (view == btnToolPen) {
            drawViewPage.setDrawType(0);
            selectExclusive(btnToolPen, btnToolPencil, btnToolCrayon, btnToolFluorescentPen, btnToolSquaredEraser, btnToolRoundEraser, btnToolClean);
            // The brush dialog opens only on a selection, not when the tool is deselected. Pen
            // tools pass true and the erasers pass false.
            if (isSelected) showDrawPageDialog(drawViewPage, true);
        } else if (view == btnToolPencil) {
            drawViewPage.setDrawType(1);
            selectExclusive(btnToolPencil, btnToolPen, btnToolCrayon, btnToolFluorescentPen, btnToolSquaredEraser, btnToolRoundEraser, btnToolClean);
            if (isSelected) showDrawPageDialog(drawViewPage, true);
        } else if (view == btnToolCrayon) {
            drawViewPage.setDrawType(2);
            selectExclusive(btnToolCrayon, btnToolPen, btnToolPencil, btnToolFluorescentPen, btnToolSquaredEraser, btnToolRoundEraser, btnToolClean);
            if (isSelected) showDrawPageDialog(drawViewPage, true);
        } else if (view == btnToolFluorescentPen) {
            drawViewPage.setDrawType(3);
            selectExclusive(btnToolFluorescentPen, btnToolPen, btnToolPencil, btnToolCrayon, btnToolSquaredEraser, btnToolRoundEraser, btnToolClean);
            if (isSelected) showDrawPageDialog(drawViewPage, true);
        } else if (view == btnToolSquaredEraser) {
            drawViewPage.setDrawType(4);
            selectExclusive(btnToolSquaredEraser, btnToolPen, btnToolPencil, btnToolCrayon, btnToolFluorescentPen, btnToolRoundEraser, btnToolClean);
            if (isSelected) showDrawPageDialog(drawViewPage, false);
        } else if (view == btnToolRoundEraser) {
            drawViewPage.setDrawType(5);
            selectExclusive(btnToolRoundEraser, btnToolPen, btnToolPencil, btnToolCrayon, btnToolFluorescentPen, btnToolSquaredEraser, btnToolClean);
            if (isSelected) showDrawPageDialog(drawViewPage, false);
        } else if (view == btnToolClean) {
            // When strokes exist, clearing or exiting must be confirmed first, so unsaved drawing
            // is not lost silently.
            if (drawViewPage.getSavePath().size() > 0) {
                showConfirmDialog(getString(R.string.draw_redo_tips), btnToolClean);
            } else {
                drawViewPage.clearDrawing();
            }
        } else if (view == btnToolExitDraw) {
            if (drawViewPage.getSavePath().size() > 0) {
                showConfirmDialog(getString(R.string.exit_draw_tips), btnToolExitDraw);
            } else {
                // Index zero is the story background, which has no icon image to restore. Other
                // indices redraw the first icon's original image before the tools hide.
                if (!isIndexZero(selectedIndex)) {
                    IconGroup iconGroup = getIconGroupByIndex(selectedIndex);
                    Bitmap bitmap1 = BitmapFactory.decodeFile(getFirstIcon(iconGroup).getSrcPath());
                    showBitmap(bitmap1, 0);
                }
                hideDrawViewWithAnimation(clDrawTools);
            }
        } else if (view == btnToolCommitDraw) {
            // The timestamp makes the file name unique per second, so two commits in the same
            // second map to the same file and the later one overwrites the earlier.
            SimpleDateFormat simpleDate = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
            String fileBaseName = String.format("%s_%s_%s.png", guideTitle, String.valueOf(entryMode), simpleDate.format(new Date(System.currentTimeMillis())));
            String outFile = AppContext.getInstance().getImageCacheDir() + fileBaseName;

            if (isIndexZero(selectedIndex)) {
                Bitmap b = decodeBrushBitmap(story.getBackground().getSrcPath());
                // The background brush result is always resized to a fixed 2080x1000, whatever the
                // size of the source.
                b = Bitmap.createScaledBitmap(b, 2080, 1000, true);
                FileUtils.saveBitmap(b, outFile);
                presenter.removeIcon(com.telritra.android.config.ResourceFormat.getCurrentVersion(), story, outFile);
                // The temporary file is deleted 300 ms after being handed to the presenter. The
                // presenter work therefore has to have read the file within that window.
                runDelayed(new Runnable() {
                    @Override
                    public void run() {
                        FileUtils.deleteFile(outFile);
                        hideDrawViewWithAnimation(clDrawTools);
                    }
                }, 300);
            } else {
                IconGroup iconGroup = getIconGroupByIndex(selectedIndex);
                Icon firstIcon = getFirstIcon(iconGroup);
                String inputFile;
                if (firstIcon.getReplacementImage() != null) {
                    inputFile = firstIcon.getReplacementImage().getSrcPath();
                } else {
                    inputFile = firstIcon.getSrcPath();
                }
                Bitmap b = decodeBrushBitmap(inputFile);
                FileUtils.saveBitmap(b, outFile);
                if (firstIcon.getIconType().equals(IconType.InlayImageIcon)) {
                    // Inlay images replace their resource. Response and check images gain an added
                    // resource. Any other icon type gets the saved file but no update.
                    replaceIconGroupResource(iconGroup, outFile, ElementType.STATIC, -1);
                } else if (firstIcon.getIconType().equals(IconType.ImageResponseIcon) || firstIcon.getIconType().equals(IconType.CheckIcon) || firstIcon.getIconType().equals(IconType.ErrorImageResponseIcon)) {
                    addIconGroupResource(iconGroup, outFile, ElementType.STATIC, -1);
                }
                runDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // The group is looked up again when the delayed task runs, so it reflects
                        // selectedIndex as it is then, not as it was at commit time.
                        IconGroup iconGroup = getIconGroupByIndex(selectedIndex);
                        Bitmap bitmap = BitmapFactory.decodeFile(getFirstIcon(iconGroup).getSrcPath());
                        showBitmap(bitmap, 0);
                        hideDrawViewWithAnimation(clDrawTools);
                    }
                }, 300);
            }
            runDelayed(new Runnable() {
                @Override
                public void run() {
                    // This deletes the bare file name rather than outFile, which contains the
                    // cache directory.
                    FileUtils.deleteFile(fileBaseName);
                }
            }, 500);
        }
    }

    private boolean isShotIconWithVoice(Icon firstIcon) {
        return firstIcon != null && firstIcon.getIconType().equals(IconType.ShotIcon) && !TextUtils.isEmpty(firstIcon.getName()) && firstIcon.getVoice() != null;
    }

    private void showConfirmDialog(String content, View view) {
        AlertPopup popup = new AlertPopup(this);
        popup.setContent(content);
        popup.showCancelButton();
        // Without focus the popup does not take key focus. Outside touches are also ignored, so
        // only the two buttons close it.
        popup.setFocusable(false);//将focusable设置成false这样，不获取焦点
        popup.setOutsideTouchable(false);
        popup.setListener(new AlertPopup.AlertActionListener() {
            @Override
            public void onCancel() {
                popup.dismiss();
            }

            @Override
            public void onConfirm() {
                // The view that opened the popup decides what confirming does. btnToolClean only
                // clears strokes, while exit and the background brush tool restore the image and
                // hide the tools.
                if (view == btnToolClean) {
                    drawViewPage.clearDrawing();
                } else if (view == btnToolExitDraw || view == rlBrushToolForBackground) {
                    if (!isIndexZero(selectedIndex)) {
                        IconGroup iconGroup = getIconGroupByIndex(selectedIndex);
                        Bitmap bitmap = BitmapFactory.decodeFile(getFirstIcon(iconGroup).getSrcPath());
                        showBitmap(bitmap, 0);
                    }
                    hideDrawViewWithAnimation(clDrawTools);
                }
                popup.dismiss();
            }
        });
        popup.show();
    }

    @Override
    public void showUploadScene(UploadChildScene uploadChildScene, Story story) {
        this.story = story;
        LogUtils.log("添加上传型子题成功-----" + new Gson().toJson(story));
        syncSubjectId();
        elementsAdapter.setStory(this.story);
        elementsAdapter.setData(story.getIconGroups());
        // The child scene fetch runs asynchronously while saveStory runs right away, so the story
        // is saved before the fetch callback resets the selection.
        createUploadChildScene(sceneGroup.getResourceFormatVersion(), sceneGroup.getSubjectId(), this.story.getSceneGroupId(), this.story.getUUID(), uploadChildScene.getUUID());
        saveStory();
    }

    @Override
    public void showIconDetail(Story story, Icon icon) {
        this.story = story;
        // The new group is appended, so its index equals the old size. This relies on adapter
        // index zero being the background, which shifts groups by one.
        selectedIndex = story.getIconGroups().size();
        elementsAdapter.setStory(this.story);
        elementsAdapter.setSelectedPosition(selectedIndex);
        elementsAdapter.setData(this.story.getIconGroups());
        onIconClick(getIconGroupByIndex(selectedIndex), selectedIndex);
        addRectIcon(icon);
    }
}
