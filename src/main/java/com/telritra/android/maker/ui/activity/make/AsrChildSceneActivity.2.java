package com.telritra.android.maker.ui.activity.make;

import app.common.json.util.GsonProvider;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.google.gson.Gson;
import com.telritra.android.bean.ASRChildScene;
import com.telritra.android.bean.Background;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.SceneClickTips;
import com.telritra.android.bean.Story;
import com.telritra.android.bean.Voice;
import com.telritra.android.enums.FrameType;
import com.telritra.android.enums.NextQuestionType;
import com.telritra.android.enums.SceneClickType;
import com.telritra.android.util.LogUtils;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.R;
import com.telritra.android.maker.R2;
import com.telritra.android.maker.adpater.make.ChildStoryGroupAdapter;
import com.telritra.android.maker.adpater.make.ChildStoryIconItemTouchCallback;
import com.telritra.android.maker.contract.AsrChildSceneView;
import com.telritra.android.maker.contract.AsrChildScenePresenter;
import com.telritra.android.maker.data.MakerResources;
import com.telritra.android.maker.ui.fragment.FragmentDialogSelectIcon;
import com.telritra.android.maker.utils.PicturePickUtils;
import com.telritra.android.maker.utils.ResourceUtil;
import com.telritra.android.maker.widget.CreateElementVoiceDialogWithImport;
import com.telritra.android.maker.widget.DrawViewPage;
import com.telritra.android.maker.widget.GuideBar;
import com.telritra.android.maker.widget.SelectRectangleImg;
import com.telritra.android.maker.widget.CreateTextDialog;
import com.telritra.android.ui.activity.BasePresenterActivity;
import java.util.ArrayList;
import java.util.List;

public class AsrChildSceneActivity extends BasePresenterActivity<AsrChildScenePresenter>
        implements ChildStoryGroupAdapter.OnIconGroupClickListener, AsrChildSceneView,
        FragmentDialogSelectIcon.IconSelectListener, ChildStoryGroupAdapter.OnEditModeListener,
        View.OnClickListener, View.OnLongClickListener {

    @BindView(R2.id.drawTypeContainer)
    GuideBar guideBar;
    @BindView(R2.id.drawView)
    DrawViewPage drawViewPage;
    @BindView(R2.id.btn_tool_pen)
    ImageView btnToolPen;
    @BindView(R2.id.btn_tool_pencil)
    ImageView btnToolPencil;
    @BindView(R2.id.btn_tool_crayon)
    ImageView btnToolCrayon;
    @BindView(R2.id.btn_tool_fluorescent_pen)
    ImageView btnToolFluorescentPen;
    @BindView(R2.id.btn_tool_square_eraser)
    ImageView btnToolSquaredEraser;
    @BindView(R2.id.btn_tool_round_eraser)
    ImageView btnToolRoundEraser;
    @BindView(R2.id.btn_tool_clean)
    ImageView btnToolClean;
    @BindView(R2.id.btn_tool_commit_draw)
    ImageView btnToolCommitDraw;
    @BindView(R2.id.btn_add_tips_for_background)
    View btnAddTipsForBackground;
    @BindView(R2.id.jzPlayer)
    JzvdStd jzPlayer;
    @BindView(R2.id.functionContainerForAsrContent)
    View functionContainerForAsrContent;
    @BindView(R2.id.functionContainerForShotImage)
    View functionContainerForShotImage;
    @BindView(R2.id.functionContainerForAbstractIcon)
    View functionContainerForAbstractIcon;
    @BindView(R2.id.functionContainerForInlayImage)
    View functionContainerForInlayImage;
    @BindView(R2.id.functionContainerForBackground)
    View functionContainerForBackground;
    @BindView(R2.id.functionContainerForVideo)
    View functionContainerForVideo;
    @BindView(R2.id.functionContainerForImageResponse)
    View functionContainerForImageResponse;
    @BindView(R2.id.functionContainerForIconGroup)
    View functionContainerForIconGroup;
    @BindView(R2.id.functionContainerForCheckIcon)
    View functionContainerForCheckIcon;
    @BindView(R2.id.functionContainForTipsIcon)
    View functionContainForTipsIcon;
    @BindView(R2.id.functionContainerForImageResponseError)
    View functionContainerForImageResponseError;

    @BindView(R2.id.functionLeftContainerForBackground)
    View functionLeftContainerForBackground;

    @BindView(R2.id.functionLeftContainerForShotImage)
    View functionLeftContainerForShotImage;

    @BindView(R2.id.functionLeftContainerForAbstractIconImage)
    View functionLeftContainerForAbstractIconImage;

    @BindView(R2.id.functionLeftContainerForVideo)
    View functionLeftContainerForVideo;

    @BindView(R2.id.functionLeftContainerForImageResponse)
    View functionLeftContainerForImageResponse;

    @BindView(R2.id.functionLeftContainForTipIcon)
    View functionLeftContainerForTipsIcon;


    @BindView(R2.id.functionLeftContainerForInlayImage)
    View functionLeftContainerForInlayImage;

    @BindView(R2.id.functionLeftContainerForIconGroup)
    View functionLeftContainerForIconGroup;

    @BindView(R2.id.icon_group_fun_container)
    View iconGroupFunContainer;

    @BindView(R2.id.rlv_story_group)
    RecyclerView mRecycleView;
    @BindView(R2.id.rectangle)
    SelectRectangleImg selectRectangleImage;

    @BindView(R2.id.btn_brush_tool_for_background)
    View btnBrushToolForBackground;

    @BindView(R2.id.btn_brush_tool_for_image_response)
    View btnBrushToolForImageResponse;

    @BindView(R2.id.btn_brush_tool_for_check_icon)
    View btnBrushToolForCheckIcon;

    @BindView(R2.id.btn_brush_tool_for_image_response_error)
    View btnBrushToolForImageResponseError;

    @BindView(R2.id.btn_brush_tool_for_inlay_icon)
    View btnBrushToolForInlayImage;

    private PicturePickUtils picturePickUtils;
    int iconGroupIndex = 0;

    @BindView(R2.id.btn_abandon_question_for_background)
    CheckBox btnAbandonQuestionForBackground;

    @BindView(R2.id.btn_function_set_type_for_video)
    View btnSetFrameTypeForVideo;

    ASRChildScene childScene;
    Story story;
    ChildStoryGroupAdapter groupAdapter;
    ItemTouchHelper itemTouchHelper;
    private boolean isDrawing = false;

    private ArrayList<String> imagePaths = new ArrayList<>();

    private CreateElementVoiceDialogWithImport importVoiceDialog;



    private ArrayList<String> clickViewTypeNames = new ArrayList<>();
    private ArrayList<String> clickViewTipTypeNames = new ArrayList<>();


    private SceneClickTips sceneClickTips;
    List<String> tipTexts = new ArrayList<>();
    List<Integer> tipIndexes = new ArrayList<>();
    List<List<SceneClickTips.TipsBean>> tipsBeanGroups = new ArrayList<>();

    // Loads the click tips from the raw JSON once and fills the name, row and tips lists for the given click type
    final void fillTipsLists(SceneClickType sceneClickType) {
        String fileString=ResourceUtil.readRawResource(this,R.raw.click_tips);
        Gson gson= GsonProvider.getGson();
        // The parsed tips are cached in sceneClickTips, so the raw JSON is only deserialized on
        // the first call. The file is still read on every call.
        if (sceneClickTips==null) {
            sceneClickTips = gson.fromJson(fileString, SceneClickTips.class);
        }
        // The three lists are cleared before refilling, so a repeat call replaces the previous
        // click type's entries instead of appending to them.
        tipTexts.clear();
        tipIndexes.clear();
        tipsBeanGroups.clear();

        // tipTexts, tipIndexes and tipsBeanGroups are parallel: position i in each refers to the
        // same category. CLICK fills six positions; every other type fills seven with the "must"
        // categories. Any new category has to be added to all three lists at the same position.
        if (sceneClickType==SceneClickType.CLICK) {
            tipTexts.add(sceneClickTips.getColor().getName());
            tipTexts.add(sceneClickTips.getNumber().getName());
            tipTexts.add(sceneClickTips.getLetter().getName());
            tipTexts.add(sceneClickTips.getBasics().getName());
            tipTexts.add(sceneClickTips.getIcon().getName());
            tipTexts.add(sceneClickTips.getFlickerColor().getName());

            tipIndexes.add(sceneClickTips.getColor().getRow());
            tipIndexes.add(sceneClickTips.getNumber().getRow());
            tipIndexes.add(sceneClickTips.getLetter().getRow());
            tipIndexes.add(sceneClickTips.getBasics().getRow());
            tipIndexes.add(sceneClickTips.getIcon().getRow());
            tipIndexes.add(sceneClickTips.getFlickerColor().getRow());

            tipsBeanGroups.add(sceneClickTips.getColor().getTips());
            tipsBeanGroups.add(sceneClickTips.getNumber().getTips());
            tipsBeanGroups.add(sceneClickTips.getLetter().getTips());
            tipsBeanGroups.add(sceneClickTips.getBasics().getTips());
            tipsBeanGroups.add(sceneClickTips.getIcon().getTips());
            tipsBeanGroups.add(sceneClickTips.getFlickerColor().getTips());
        } else {
            // Here the groups are added before the names and rows, but the category order is the
            // same in all three blocks, so the lists stay aligned.
            tipsBeanGroups.add(sceneClickTips.getMustColor().getTips());
            tipsBeanGroups.add(sceneClickTips.getMustNumber().getTips());
            tipsBeanGroups.add(sceneClickTips.getMustLetter().getTips());
            tipsBeanGroups.add(sceneClickTips.getMustBasics().getTips());
            tipsBeanGroups.add(sceneClickTips.getMustIcon().getTips());
            tipsBeanGroups.add(sceneClickTips.getMustDialogue().getTips());
            tipsBeanGroups.add(sceneClickTips.getMustOrder().getTips());

            tipTexts.add(sceneClickTips.getMustColor().getName());
            tipTexts.add(sceneClickTips.getMustNumber().getName());
            tipTexts.add(sceneClickTips.getMustLetter().getName());
            tipTexts.add(sceneClickTips.getMustBasics().getName());
            tipTexts.add(sceneClickTips.getMustIcon().getName());
            tipTexts.add(sceneClickTips.getMustDialogue().getName());
            tipTexts.add(sceneClickTips.getMustOrder().getName());

            tipIndexes.add(sceneClickTips.getMustColor().getRow());
            tipIndexes.add(sceneClickTips.getMustNumber().getRow());
            tipIndexes.add(sceneClickTips.getMustLetter().getRow());
            tipIndexes.add(sceneClickTips.getMustBasics().getRow());
            tipIndexes.add(sceneClickTips.getMustIcon().getRow());
            tipIndexes.add(sceneClickTips.getMustDialogue().getRow());
            tipIndexes.add(sceneClickTips.getMustOrder().getRow());
        }
    }


    private void showDrawTools(View clickView) {
        // The setup only runs when the view is not already visible, so a repeated tap does not
        // clear an in-progress drawing.
        if (clickView.getVisibility() != View.VISIBLE) {
            int animationId= R.anim.slide_in_bottom;
            btnToolCommitDraw.setVisibility(View.VISIBLE);
            Animation mAnimation = AnimationUtils.loadAnimation(this, animationId);
            mAnimation.setDuration(300);
            mAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    drawViewPage.clearDrawing();
                    clickView.setVisibility(View.VISIBLE);
                    drawViewPage.setDrawType(0);
                    drawViewPage.setVisibility(View.VISIBLE);
                    setExclusiveSelected(btnToolPen,
                            btnToolPencil,
                            btnToolCrayon,
                            btnToolFluorescentPen,
                            btnToolSquaredEraser,
                            btnToolRoundEraser,
                            btnToolClean);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The strip is made INVISIBLE rather than GONE, so it keeps its layout space
                    // while the tools cover it.
                    mRecycleView.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            clickView.startAnimation(mAnimation);
        }
    }


    /**
     * Shows only the icon group editing panel and hides every other right and left container. The
     * guide bar text is changed to match edit mode.
     */
    private void showIconGroupContainer() {
        guideBar.setOnRightText("\u9000\u51fa\u7f16\u8f91");
        functionContainerForBackground.setVisibility(View.GONE);
        functionContainerForShotImage.setVisibility(View.GONE);
        functionContainerForAbstractIcon.setVisibility(View.GONE);
        functionContainerForInlayImage.setVisibility(View.GONE);
        functionContainerForAsrContent.setVisibility(View.GONE);
        functionContainerForVideo.setVisibility(View.GONE);
        functionContainerForImageResponse.setVisibility(View.GONE);
        functionContainerForIconGroup.setVisibility(View.GONE);
        iconGroupFunContainer.setVisibility(View.VISIBLE);
        functionContainerForCheckIcon.setVisibility(View.GONE);
        functionContainForTipsIcon.setVisibility(View.GONE);
        functionContainerForImageResponseError.setVisibility(View.GONE);
        functionLeftContainerForBackground.setVisibility(View.GONE);
        functionLeftContainerForAbstractIconImage.setVisibility(View.GONE);
        functionLeftContainerForImageResponse.setVisibility(View.GONE);
        functionLeftContainerForShotImage.setVisibility(View.GONE);
        functionLeftContainerForVideo.setVisibility(View.GONE);
        functionLeftContainerForInlayImage.setVisibility(View.GONE);
        functionLeftContainerForIconGroup.setVisibility(View.GONE);
        functionLeftContainerForTipsIcon.setVisibility(View.GONE);
    }

    private void initRecycleView() {
        // The adapter, drag helper and layout manager are built only once; later calls do nothing,
        // even if childScene has changed.
        if (groupAdapter == null) {
            mRecycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            groupAdapter = new ChildStoryGroupAdapter(this,childScene,
                    childScene.getIconGroups(), iconGroupIndex, this,this);
            groupAdapter.setEditListener(new ChildStoryGroupAdapter.OnIconGroupEditListener() {

                @Override
                public void onGroupEditAction(int index, IconGroup iconGroup, RecyclerView.ViewHolder holder) {
                    // The editing panel is shown only when the adapter is in edit mode. Playback
                    // is stopped through Jzvd before a drag starts.
                    if (groupAdapter != null && groupAdapter.isEditMode()) {
                        showIconGroupContainer();
                        guideBar.setOnRightText("\u9000\u51fa\u7f16\u8f91");
                        Jzvd.E();
                    }

                    // itemTouchHelper is assigned further down in this method. It is only used
                    // once an edit action fires, and that happens after setup has finished.
                    itemTouchHelper.startDrag(holder);
                }
            });
            ((SimpleItemAnimator) mRecycleView.getItemAnimator()).setSupportsChangeAnimations(false);
            mRecycleView.setAdapter(groupAdapter);
            ChildStoryIconItemTouchCallback callback = new ChildStoryIconItemTouchCallback(groupAdapter, new ChildStoryIconItemTouchCallback.OnDragFinishedListener() {
                @Override
                public void onDragFinished() {
                    LogUtils.log("\u5f00\u59cb\u4fee\u6539\u5143\u7d20\u987a\u5e8f");
                    // The adapter's current position is stored before saving, so the selected
                    // group follows the drag instead of keeping its old index.
                    iconGroupIndex = groupAdapter.getCurrentPosition();
                    // The reordered list is saved through the presenter, then handed back to the
                    // adapter so the adapter shows the saved order.
                    presenter.updateGroups(story, childScene, childScene.getIconGroups());
                    groupAdapter.setData(childScene.getIconGroups());


                }
            });
            itemTouchHelper = new ItemTouchHelper(callback);
            itemTouchHelper.attachToRecyclerView(mRecycleView);
        }

    }

    private void showTextInputDialog(int position) {
        CreateTextDialog textDialog = new CreateTextDialog(this);
        textDialog.setContent(getTextContent(position));
        textDialog.show(new CreateTextDialog.OnTextConfirmListener() {
            @Override
            public void onConfirm(String text) {
                setTextContent(position, text);
            }
        }, false);
    }

    private void showVoiceDialog(int position, Voice voice) {
        importVoiceDialog = new CreateElementVoiceDialogWithImport(this, false, null);
        // A null voice gives the dialog a null path, which opens it without an existing recording.
        String srcPath = voice != null ? voice.getSrcPath() : null;
        importVoiceDialog.setVoicePath(srcPath);
        importVoiceDialog.showDialog(getSupportFragmentManager(), new VoiceDialogListener(position, voice), false);
    }

    private boolean checkSceneValid() {
        // Besides returning the result, this stores it in isDrawing as a side effect.
        isDrawing = AppContext.getInstance().getDataManager().checkScene(childScene);
        return isDrawing;
    }

    private boolean isBrushToolSelected() {
        // True if any one of the five brush toggles is selected.
        return btnBrushToolForBackground.isSelected()||
                btnBrushToolForInlayImage.isSelected() ||
                btnBrushToolForImageResponse.isSelected() ||
                btnBrushToolForCheckIcon.isSelected() ||
                btnBrushToolForImageResponseError.isSelected();
    }

    private void setFrameTypeBackground(FrameType frameType) {
        // Frame type values are 1-based, while the background array is 0-based. For example, value
        // 1 maps to index 0. A value of 0 or one beyond the array length would throw
        // ArrayIndexOutOfBoundsException.
        btnSetFrameTypeForVideo.setBackgroundResource(MakerResources.FRAME_TYPE_BACKGROUNDS[frameType.getValue() - 1]);
    }

    // True when every value is exactly one more than the one before it
    private boolean isConsecutive(List<Integer> list) {
        // An empty or one-element list returns true. For example, [2,3,4] is true, while [2,4] and
        // [3,3] are false, so duplicates also fail.
        for (int i = 1; i < list.size(); i++) {
            if (list.get(i) - list.get(i - 1) != 1) {
                return false;
            }
        }
        return true;
    }


    private void showBackgroundContainer(Background background) {
        // The background panels are made visible, and every other panel is hidden. The controls
        // are then refreshed from childScene so they show its current values.
        functionContainerForBackground.setVisibility(View.VISIBLE);
        functionContainerForShotImage.setVisibility(View.GONE);
        functionContainerForAbstractIcon.setVisibility(View.GONE);
        functionContainerForInlayImage.setVisibility(View.GONE);
        functionContainerForAsrContent.setVisibility(View.GONE);
        functionContainerForVideo.setVisibility(View.GONE);
        functionContainerForImageResponse.setVisibility(View.GONE);
        functionContainerForIconGroup.setVisibility(View.GONE);
        iconGroupFunContainer.setVisibility(View.GONE);
        functionContainerForCheckIcon.setVisibility(View.GONE);
        functionContainForTipsIcon.setVisibility(View.GONE);
        functionContainerForImageResponseError.setVisibility(View.GONE);
        functionLeftContainerForBackground.setVisibility(View.VISIBLE);
        functionLeftContainerForAbstractIconImage.setVisibility(View.GONE);
        functionLeftContainerForImageResponse.setVisibility(View.GONE);
        functionLeftContainerForShotImage.setVisibility(View.GONE);
        functionLeftContainerForVideo.setVisibility(View.GONE);
        functionLeftContainerForInlayImage.setVisibility(View.GONE);
        btnAbandonQuestionForBackground.setChecked(childScene.isAbandon());
        functionLeftContainerForIconGroup.setVisibility(View.GONE);
        functionLeftContainerForTipsIcon.setVisibility(View.GONE);
        updateAsrTimesButton(childScene.getMaxTryTimes());
        // The tip button shows the tip voice for the group at iconGroupIndex, so it depends on
        // which group is currently selected.
        setTipsBackground(btnAddTipsForBackground, getTipVoice(iconGroupIndex));
        refreshInputTimeoutButton();
        refreshOutputTimeoutButton();

        setStarsMultipleBackground(childScene.getStarMultiple());
        setMaskBackground(childScene.getCurtainType());

        setScoreTypeBackground(childScene.getScoreType().getValue());
        // The rectangle selector and the video player belong to other panels and are hidden here.
        selectRectangleImage.setVisibility(View.GONE);
        jzPlayer.setVisibility(View.GONE);

        setPageTypeBackground(childScene.getPageType());

        updateNextQuestionType(childScene.getNextQuestionType());

        updateMustClickOrder();
    }

    private void saveNextQuestionType(NextQuestionType nextQuestionType) {
        // The choice is saved through the presenter together with the story and the child scene.
        presenter.updateNextQuestion(story,childScene,nextQuestionType);
    }

}
