package com.telritra.android.maker.ui.activity.make;

import app.common.json.gson.GsonProvider;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ScrollView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.google.gson.Gson;
import com.telritra.android.bean.Background;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.SceneClickTips;
import com.telritra.android.bean.SceneGroup;
import com.telritra.android.bean.Story;
import com.telritra.android.bean.Voice;
import com.telritra.android.enums.FrameType;
import com.telritra.android.enums.NextQuestionType;
import com.telritra.android.enums.SceneClickType;
import com.telritra.android.util.LogUtils;
import com.telritra.android.maker.R;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.adpater.ElementsGroupAdapter;
import com.telritra.android.maker.adpater.make.IconItemTouchCallback;
import com.telritra.android.maker.data.MakerResources;
import com.telritra.android.maker.presenter2.StoryIconView;
import com.telritra.android.maker.presenter2.ChildSceneView;
import com.telritra.android.maker.ui.fragment.FragmentDialogSelectIcon;
import com.telritra.android.maker.utils.ResourceUtil;
import com.telritra.android.maker.widget.CreateElementVoiceDialogWithImport;
import com.telritra.android.maker.widget.DrawViewPage;
import com.telritra.android.maker.widget.GuideBar;
import com.telritra.android.maker.widget.CreateTextDialog;
import com.telritra.android.ui.activity.BasePresenterActivity;
import java.util.ArrayList;
import java.util.List;

public class EditStoryActivity extends BasePresenterActivity<StoryIconView> implements ElementsGroupAdapter.OnIconClickListener
        , ChildSceneView,
        FragmentDialogSelectIcon.IconSelectListener,
        ElementsGroupAdapter.OnIconGroupLongClickListener, ElementsGroupAdapter.OnIconGroupSelectListener, View.OnClickListener, View.OnLongClickListener {
    @BindView(R.id.function_container_for_background_scroll)
    ScrollView functionContainerForBackgroundScroll;
    @BindView(R.id.function_container_for_background)
    View functionContainerForBackground;
    @BindView(R.id.function_left_container_for_background)
    View functionLeftContainerForBackground;
    ItemTouchHelper itemTouchHelper;
    private CreateElementVoiceDialogWithImport voiceDialog;
    @BindView(R.id.btn_add_tips_for_background)
    View btnAddTipsForBackground;
    @BindView(R.id.btn_set_click_times_limit_for_background)
    View btnSetClickTimesLimitForBackground;
    @BindView(R.id.btn_abandon_question_for_background)
    CheckBox btnAbandonQuestionForBackground;
    @BindView(R.id.btn_set_frame_type_for_video)
    View btnSetFrameTypeForVideo;
    @BindView(R.id.guide_bar)
    GuideBar guideBar;
    @BindView(R.id.function_container_for_shoot_image)
    View functionContainerForShotImage;
    @BindView(R.id.function_left_container_for_shoot_image)
    View functionLeftContainerForShotImage;
    @BindView(R.id.function_container_for_abstract_icon)
    View functionContainerForAbstractIcon;
    @BindView(R.id.function_left_container_for_abstract_icon)
    View functionLeftContainerForAbstractIcon;
    @BindView(R.id.function_container_for_inlay_image)
    View functionContainerForInlayImage;
    @BindView(R.id.function_left_container_for_inlay_image)
    View functionLeftContainerForInlayImage;
    @BindView(R.id.function_container_for_asr_content)
    View functionContainerForAsrContent;
    @BindView(R.id.function_container_for_image_response)
    View functionContainerForImageResponse;
    @BindView(R.id.function_left_container_for_image_response)
    View functionLeftContainerForImageResponse;
    @BindView(R.id.function_container_for_image_response_error)
    View functionContainerForImageResponseError;
    @BindView(R.id.function_container_for_video)
    View functionContainerForVideo;
    @BindView(R.id.function_left_container_for_video)
    View functionLeftContainerForVideo;
    @BindView(R.id.function_container_for_icon_group)
    View functionContainerForIconGroup;
    @BindView(R.id.function_left_container_for_icon_group)
    View functionLeftContainerForIconGroup;
    @BindView(R.id.function_left_container_for_tips_icon)
    View functionLeftContainerForTipsIcon;
    @BindView(R.id.function_container_for_check_icon)
    View functionContainerForCheckIcon;
    @BindView(R.id.function_container_for_tips_icon)
    View functionContainForTipsIcon;
    @BindView(R.id.icon_group_fun_container)
    View iconGroupFunContainer;
    @BindView(R.id.draw_view_page)
    DrawViewPage drawViewPage;
    @BindView(R.id.btn_brush_tool_for_background)
    View btnBrushToolForBackground;
    @BindView(R.id.btn_brush_tool_for_inlay_image)
    View btnBrushToolForInlayImage;
    @BindView(R.id.btn_brush_tool_for_image_response)
    View btnBrushToolForImageResponse;
    @BindView(R.id.btn_brush_tool_for_check_icon)
    View btnBrushToolForCheckIcon;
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
    @BindView(R.id.btn_tool_commit_draw)
    ImageView btnToolCommitDraw;
    @BindView(R.id.elements_list)
    RecyclerView mRecycleView;
    SceneGroup sceneGroup;

    /**
     * Position of the selected icon group; also passed to the adapter when it is built and updated
     * after a drag.
     */
    private int index;
    private int drawingToolMode;
    private ArrayList<String> imagePaths;
    private int selectedIndex;


    Story story;
    ElementsGroupAdapter elementsAdapter;
    List<String> iconNames;

    /**
     * Row values matching iconNames by index; refilled by loadClickTips.
     */
    List<Integer> tipIndexList;
    /**
     * Tip lists matching iconNames by index; refilled by loadClickTips.
     */
    List<List<SceneClickTips.TipsBean>> tipContents;
    private SceneClickTips clickTips;

    /**
     * Fills iconNames, tipIndexList and tipContents as parallel lists: entry i in each belongs to
     * the same tip category, so all three must keep the same adding order. The raw resource is
     * parsed into clickTips only on the first call and reused afterwards.
     */
    final void loadClickTips(SceneClickType type) {
        String json = ResourceUtil.readRawResource(this, R.raw.click_tips);
        Gson gson = GsonProvider.getGson();
        if (clickTips == null) {
            clickTips = gson.fromJson(json, SceneClickTips.class);
        }
        // The lists are emptied first so that switching click type replaces the entries rather
        // than appending to them.
        iconNames.clear();
        tipIndexList.clear();
        tipContents.clear();

        // CLICK gives six categories; every other type gives seven, ending with the dialogue and
        // order categories.
        if (type == SceneClickType.CLICK) {
            iconNames.add(clickTips.getColor().getName());
            iconNames.add(clickTips.getNumber().getName());
            iconNames.add(clickTips.getLetter().getName());
            iconNames.add(clickTips.getBasics().getName());
            iconNames.add(clickTips.getIcon().getName());
            iconNames.add(clickTips.getFlickerColor().getName());

            tipIndexList.add(clickTips.getColor().getRow());
            tipIndexList.add(clickTips.getNumber().getRow());
            tipIndexList.add(clickTips.getLetter().getRow());
            tipIndexList.add(clickTips.getBasics().getRow());
            tipIndexList.add(clickTips.getIcon().getRow());
            tipIndexList.add(clickTips.getFlickerColor().getRow());

            tipContents.add(clickTips.getColor().getTips());
            tipContents.add(clickTips.getNumber().getTips());
            tipContents.add(clickTips.getLetter().getTips());
            tipContents.add(clickTips.getBasics().getTips());
            tipContents.add(clickTips.getIcon().getTips());
            tipContents.add(clickTips.getFlickerColor().getTips());
        } else {
            // tipContents is filled before the other two lists here, but each list still follows
            // the same category order, so the indexes stay aligned.
            tipContents.add(clickTips.getMustColor().getTips());
            tipContents.add(clickTips.getMustNumber().getTips());
            tipContents.add(clickTips.getMustLetter().getTips());
            tipContents.add(clickTips.getMustBasics().getTips());
            tipContents.add(clickTips.getMustIcon().getTips());
            tipContents.add(clickTips.getMustDialogue().getTips());
            tipContents.add(clickTips.getMustOrder().getTips());

            iconNames.add(clickTips.getMustColor().getName());
            iconNames.add(clickTips.getMustNumber().getName());
            iconNames.add(clickTips.getMustLetter().getName());
            iconNames.add(clickTips.getMustBasics().getName());
            iconNames.add(clickTips.getMustIcon().getName());
            iconNames.add(clickTips.getMustDialogue().getName());
            iconNames.add(clickTips.getMustOrder().getName());

            tipIndexList.add(clickTips.getMustColor().getRow());
            tipIndexList.add(clickTips.getMustNumber().getRow());
            tipIndexList.add(clickTips.getMustLetter().getRow());
            tipIndexList.add(clickTips.getMustBasics().getRow());
            tipIndexList.add(clickTips.getMustIcon().getRow());
            tipIndexList.add(clickTips.getMustDialogue().getRow());
            tipIndexList.add(clickTips.getMustOrder().getRow());
        }
    }

    /**
     * The subject id is copied onto the story before the dialog opens, so it is set even if the
     * user answers no.
     */
    private void deleteIconGroups(Story story, List<IconGroup> iconGroups) {
        story.setSubjectId(sceneGroup.getSubjectId());
        new AlertDialog.Builder(this, 3).setMessage("是否要删除选中项？")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        LogUtils.logObjects("删除分组 - 原数据", story.getIconGroups());
                        LogUtils.logObjects("删除分组", iconGroups);
                        // Groups are deleted one at a time through the story manager. The story is
                        // saved before the adapter is refreshed, so the list shows what was
                        // stored.
                        for (IconGroup iconGroup : iconGroups) {
                            AppContext.getInstance().getStoryManager().deleteIconGroup(story, iconGroup);
                        }
                        LogUtils.logObjects("删除结果", story.getIconGroups());
                        saveStory();
                        // The adapter is reloaded from the story's own list after deletion, and
                        // the selection is cleared so it cannot point at a removed group.
                        elementsAdapter.setData(EditStoryActivity.this.story.getIconGroups());
                        elementsAdapter.clearSelection();
                        elementsAdapter.notifyDataSetChanged();
                    }
                }).setNegativeButton("否", null).setCancelable(true)
                .create().show();
    }

    /**
     * Does nothing when the panel is already visible, so repeated taps do not restart the
     * animation or wipe the drawing.
     */
    private void showDrawPanel(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            int inAnimation = R.anim.slide_in_bottom;
            btnToolCommitDraw.setVisibility(View.VISIBLE);
            Animation controllerAnimation = AnimationUtils.loadAnimation(this,
                    inAnimation);
            controllerAnimation.setDuration(300);
            controllerAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    // Each time the panel opens, the drawing is cleared, draw type 0 is set and
                    // the pen is selected exclusively, so no earlier strokes or tool choice carry
                    // over.
                    drawViewPage.clearDrawing();
                    view.setVisibility(View.VISIBLE);
                    drawViewPage.setDrawType(0);
                    drawViewPage.setVisibility(View.VISIBLE);
                    selectExclusive(btnToolPen, btnToolPencil, btnToolCrayon, btnToolFluorescentPen,
                            btnToolSquaredEraser, btnToolRoundEraser, btnToolClean);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The element list is hidden only after the slide-in ends, so it stays on
                    // screen while the panel is moving.
                    mRecycleView.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            view.startAnimation(controllerAnimation);
        }
    }


    /**
     * 初始化元素分组列表
     */
    private void initElementsList() {
        // Runs only once: a later call keeps the existing adapter, layout manager and touch
        // helper.
        if (elementsAdapter == null) {
            mRecycleView.setLayoutManager(new LinearLayoutManager(this,
                    LinearLayoutManager.HORIZONTAL, false));
            elementsAdapter = new ElementsGroupAdapter(this,
                    story, story.getIconGroups(), selectedIndex,
                    this, this, this);
            elementsAdapter.setItemLongClickListener(new ElementsGroupAdapter.OnItemLongClickListener() {
                @Override
                public void onItemLongClick(int position, IconGroup iconGroup, RecyclerView.ViewHolder holder) {
                    // The icon group panel opens only in edit mode, and the video player is
                    // stopped at the same time.
                    if (elementsAdapter != null && elementsAdapter.isEditMode()) {
                        showIconGroupPanel();
                        guideBar.setOnRightText("退出编辑");
                        Jzvd.E();
                    }
                    // Dragging starts on every long press, whether or not edit mode is on.
                    // itemTouchHelper is assigned further down, before any long press can reach
                    // this line.
                    itemTouchHelper.startDrag(holder);
                }
            });
            mRecycleView.setItemAnimator(new DefaultItemAnimator());
            mRecycleView.setAdapter(elementsAdapter);
            IconItemTouchCallback callback = new IconItemTouchCallback(elementsAdapter, new IconItemTouchCallback.DragFinishListener() {
                @Override
                public void onDragFinished() {
                    LogUtils.log("开始修改元素顺序");
                    // The selected position is read before the presenter is told the new order, so
                    // the selection can be restored after the groups have moved.
                    selectedIndex = elementsAdapter.getSelectedPosition();
                    // The full reordered group list is sent together with the scene group's
                    // resource format version.
                    presenter.setGroupList(sceneGroup.getResourceFormatVersion(), story, story.getIconGroups());
                }
            });
            itemTouchHelper = new ItemTouchHelper(callback);
            itemTouchHelper.attachToRecyclerView(mRecycleView);
        }
    }

    /**
     * Hides the other function containers and shows only the icon group function container, with
     * the right-hand guide bar text switched to leave edit mode.
     */
    private void showIconGroupPanel() {
        guideBar.setOnRightText("退出编辑");
        functionContainerForBackgroundScroll.setVisibility(View.GONE);
        functionContainerForBackground.setVisibility(View.GONE);
        functionContainerForShotImage.setVisibility(View.GONE);
        functionContainerForAbstractIcon.setVisibility(View.GONE);
        functionContainerForInlayImage.setVisibility(View.GONE);
        functionContainerForAsrContent.setVisibility(View.GONE);
        functionContainerForVideo.setVisibility(View.GONE);
        functionContainerForImageResponse.setVisibility(View.GONE);
        functionContainerForIconGroup.setVisibility(View.GONE);
        functionLeftContainerForTipsIcon.setVisibility(View.GONE);
        iconGroupFunContainer.setVisibility(View.VISIBLE);
        functionLeftContainerForAbstractIcon.setVisibility(View.GONE);
        functionLeftContainerForBackground.setVisibility(View.GONE);
        functionLeftContainerForImageResponse.setVisibility(View.GONE);
        functionLeftContainerForInlayImage.setVisibility(View.GONE);
        functionLeftContainerForShotImage.setVisibility(View.GONE);
        functionLeftContainerForVideo.setVisibility(View.GONE);
        functionContainerForCheckIcon.setVisibility(View.GONE);
        functionContainForTipsIcon.setVisibility(View.GONE);
        functionContainerForImageResponseError.setVisibility(View.GONE);
    }

    /**
     * An empty list returns true because no group can fail the check.
     */
    private boolean allChildScenes(List<IconGroup> groups) {
        for (IconGroup group : groups) {
            if (!group.isChildScene()) {
                return false;
            }
        }
        return true;
    }

    private void showTextEditDialog(final int position) {
        LogUtils.log("编辑文字弹窗");
        LogUtils.logObjects("编辑文字框", "编辑内容---pistion" + position);
        CreateTextDialog textDialog = new CreateTextDialog(EditStoryActivity.this);
        textDialog.setDefaultText(getDisplayText(position));
        textDialog.showWithCallback(new CreateTextDialog.OnTextConfirmListener() {
            @Override
            public void onConfirm(String text) {
                saveEditedText(position, text);
            }
        }, false);
    }

    /**
     * A new dialog is created on each call. A null voice opens it with no path, as a blank
     * recording.
     */
    private void showVoiceDialog(final int position, final Voice voice) {
        voiceDialog = new CreateElementVoiceDialogWithImport(this, false, null);
        String voicePath = voice != null ? voice.getSrcPath() : null;
        voiceDialog.setVoicePath(voicePath);
        voiceDialog.show2(getSupportFragmentManager(), new VoiceChangeListener(this, position, voice), false);
    }

    /**
     * The story manager decides whether the story is valid; this method only passes its result on.
     */
    private boolean isStoryValid() {
        boolean valid = AppContext.getInstance().getStoryManager().checkStory(story);
        return valid;
    }

    /**
     * True when the brush of any of the four panels is selected.
     */
    private boolean isBrushToolSelected() {
        return btnBrushToolForBackground.isSelected() || btnBrushToolForInlayImage.isSelected() || btnBrushToolForImageResponse.isSelected() || btnBrushToolForCheckIcon.isSelected();
    }

    private void setFrameTypeBackground(FrameType frameType) {
        // The frame type value starts at 1 while the icon array starts at 0, so value 1 picks
        // frameTypeIcons[0] and value 3 picks frameTypeIcons[2].
        btnSetFrameTypeForVideo.setBackgroundResource(MakerResources.frameTypeIcons[frameType.getValue() - 1]);
    }

    // Positions must follow each other without gaps
    private boolean isConsecutive(List<Integer> positions) {
        // For example, [2, 3, 4] passes and [2, 4] fails. An empty or one-element list always
        // passes, and so does any list of ascending neighbours.
        for (int i = 1; i < positions.size(); i++) {
            if ((positions.get(i) - positions.get(i - 1)) != 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Shows the background panels and hides the others, then refreshes every background control
     * from the story so that no values left over from an earlier element are shown.
     */
    private void showBackgroundPanel(Background background) {
        functionContainerForBackgroundScroll.setVisibility(View.VISIBLE);
        functionContainerForBackground.setVisibility(View.VISIBLE);
        functionContainerForShotImage.setVisibility(View.GONE);
        functionContainerForAbstractIcon.setVisibility(View.GONE);
        functionContainerForInlayImage.setVisibility(View.GONE);
        functionContainerForAsrContent.setVisibility(View.GONE);
        functionContainerForVideo.setVisibility(View.GONE);
        functionContainerForImageResponse.setVisibility(View.GONE);
        functionContainerForIconGroup.setVisibility(View.GONE);
        functionContainerForCheckIcon.setVisibility(View.GONE);
        functionContainForTipsIcon.setVisibility(View.GONE);
        iconGroupFunContainer.setVisibility(View.GONE);
        functionContainerForImageResponseError.setVisibility(View.GONE);

        functionLeftContainerForBackground.setVisibility(View.VISIBLE);
        functionLeftContainerForAbstractIcon.setVisibility(View.GONE);
        functionLeftContainerForIconGroup.setVisibility(View.GONE);
        functionLeftContainerForImageResponse.setVisibility(View.GONE);
        functionLeftContainerForShotImage.setVisibility(View.GONE);
        functionLeftContainerForVideo.setVisibility(View.GONE);
        functionLeftContainerForInlayImage.setVisibility(View.GONE);
        functionLeftContainerForTipsIcon.setVisibility(View.GONE);

        // The tip voice is looked up by selectedIndex, so that index must be current before this
        // panel is shown.
        updateTipsBackground(btnAddTipsForBackground, getTipVoice(selectedIndex));
        setTimesBackground(btnSetClickTimesLimitForBackground, story.getMaxIconClickTimes());
        updateInputTimeoutButton();
        updateOutputTimeoutButton();
        setStarsMultipleBackground(story.getStarMultiple());
        btnAbandonQuestionForBackground.setChecked(story.isAbandon());
        setAsrTimesBackground(story.getMaxTryTimes());
        setMaskBackground(story.getCurtainType());
        setScoreTypeBackground(story.getScoreType().getValue());
        setPageTypeBackground(story.getPageType());
        setNextQuestionBackground(story.getNextQuestionType());
        updateMustClickOrder();
    }



    /**
     * The change goes through the presenter, which also receives the scene group's resource format
     * version.
     */
    private void updateNextQuestionType(NextQuestionType nextQuestionType) {
        presenter.setNextQuestionType(sceneGroup.getResourceFormatVersion(), story, nextQuestionType);
    }
}
