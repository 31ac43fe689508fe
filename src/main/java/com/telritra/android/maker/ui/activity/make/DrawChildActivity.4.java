package com.telritra.android.maker.ui.activity.make;

import alx.cropimageview.CropImageView;
import alx.cropimageview.MosaicView;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import cn.jzvd.JzvdStd;

import com.google.gson.Gson;
import com.lihang.ShadowLayout;
import com.telritra.android.bean.Background;
import com.telritra.android.bean.ChildScene;
import com.telritra.android.bean.CornerRadius;
import com.telritra.android.bean.DrawChildScene;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.IconType;
import com.telritra.android.bean.SceneClickTips;
import com.telritra.android.bean.Voice;
import com.telritra.android.enums.ElementType;
import com.telritra.android.enums.FrameType;
import com.telritra.android.enums.SceneClickType;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.ToastUtils;
import com.telritra.android.maker.R;
import com.telritra.android.maker.R2;
import com.telritra.android.maker.adpater.make.ChildStoryGroupAdapter;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.data.MakerResources;
import com.telritra.android.maker.contract.DrawChildSceneView;
import com.telritra.android.maker.contract.DrawChildScenePresenter;
import com.telritra.android.maker.ui.fragment.FragmentDialogSelectIcon;
import com.telritra.android.maker.utils.ResourceUtil;
import com.telritra.android.maker.widget.CreateElementVoiceDialogWithImport;
import com.telritra.android.maker.widget.DrawViewPage;
import com.telritra.android.maker.widget.GridView;
import com.telritra.android.maker.widget.GuideBar;
import com.telritra.android.maker.widget.SelectRectangleImg;
import com.telritra.android.maker.widget.CreateTextDialog;
import com.telritra.android.ui.activity.BasePresenterActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class DrawChildActivity extends BasePresenterActivity<DrawChildSceneView> implements ChildStoryGroupAdapter.OnIconGroupClickListener, DrawChildScenePresenter, FragmentDialogSelectIcon.IconSelectListener, ChildStoryGroupAdapter.OnEditModeListener, View.OnClickListener, View.OnLongClickListener {

    @BindView(R2.id.rl_brush_tool_background)
    RelativeLayout rlBrushToolForBackground;

    ChildStoryGroupAdapter adapter;

    DrawChildScene drawChildScene;

    /**
     * Position of the item currently being edited. It is used by the brush and curtain controls to
     * find the icon group.
     */
    private int selectedIndex = 0;

    // index into the tips list of the scene or icon group
    int tipsIndex = 0;

    @BindView(R2.id.guideBar)
    GuideBar guideBar;

    @BindView(R2.id.domain_container2)
    View functionContainerForShotImage;

    @BindView(R2.id.add_abstract_icon_for_child_scene)
    RelativeLayout addAbstractIconForBackground;
    @BindView(R2.id.add_shot_icon_for_child_scene)
    RelativeLayout addShotIconForBackground;
    @BindView(R2.id.add_inlay_icon_for_child_scene)
    RelativeLayout addInlayIconForBackground;
    @BindView(R2.id.add_tips_icon_for_child_scene)
    RelativeLayout addTipsIconForBackground;
    @BindView(R2.id.add_tips_icon_for_child_scene_draw)
    RelativeLayout addTipsIconForBackgroundDraw;
    @BindView(R2.id.change_click_view_tip_type_for_child_scene)
    RelativeLayout changeClickViewTipTypeForBackground;
    @BindView(R2.id.change_click_times_type_for_child_scene)
    RelativeLayout changeClickTimesTypeForBackground;
    @BindView(R2.id.set_input_timeout_for_child_scene)
    RelativeLayout setInputTimeoutForBackground;
    @BindView(R2.id.set_output_timeout_for_child_scene)
    RelativeLayout setOutputTimeoutForBackground;
    @BindView(R2.id.edit_text_for_child_scene)
    RelativeLayout editTexForBackground;

    @BindView(R2.id.edit_voice_for_child_scene)
    RelativeLayout editVoiceForBackground;

    @BindView(R2.id.rectangle_grid_for_child_scene)
    RelativeLayout gridViewForBackground;
    @BindView(R2.id.btn_abandon_question_for_child_scene)
    CheckBox btnAbandonQuestionForBackground;

    @BindView(R2.id.function_container_for_icon_group)
    View functionContainerForIconGroup;
    @BindView(R2.id.function_container_for_background)
    View functionContainerForBackground;

    @BindView(R2.id.function_container_for_abstract_icon)
    View functionContainerForAbstractIcon;

    @BindView(R2.id.function_container_for_video)
    View functionContainerForVideo;

    @BindView(R2.id.function_container_for_inlay_image)
    View functionContainerForInlayImage;

    @BindView(R2.id.function_container_for_check_icon)
    View functionContainerForCheckIcon;

    @BindView(R2.id.function_container_for_tipsIcon)
    View functionContainForTipsIcon;

    @BindView(R2.id.icon_group_fun_container)
    View iconGroupFunContainer;
    @BindView(R2.id.iconGroup_rectangle_grid)
    GridView gridView;

    @BindView(R2.id.domain_grid_container_for_icon_group)
    View functionLeftContainerForIconGroup;

    @BindView(R2.id.domain_container_for_inlay_image)
    View functionLeftContainerForInlayImage;

    @BindView(R2.id.domain_container_for_video)
    View functionLeftContainerForVideo;

    @BindView(R2.id.domain_container_for_abstract_icon_image)
    View functionLeftContainerForAbstractIconImage;

    @BindView(R2.id.domain_container)
    View functionLeftContainerForShotImage;

    @BindView(R2.id.domain_container_for_background)
    View functionLeftContainerForBackground;

    @BindView(R2.id.domain_tip_container_for_icon_group)
    View functionLeftContainerForTipsIcon;

    @BindView(R2.id.add_tips_for_child_scene)
    View btnAddTipsForBackground;

    @BindView(R2.id.set_frame_type_for_video)
    View btnSetFrameTypeForVideo;

    @BindView(R2.id.set_all_mask_before_for_video)
    CheckBox btnSetAllMaskBeforeForVideo;

    @BindView(R2.id.text)
    TextView text;

    @BindView(R2.id.set_click_time_limit_for_child_scene)
    View btnSetClickTimeLimitForBackground;

    @BindView(R2.id.set_all_mask_before_for_inlay_image)
    CheckBox btnSetAllMaskBeforeForInlayImage;

    @BindView(R2.id.rv_roles)
    RecyclerView mRecycleView;

    /**
     * Returns the tip voice at tipsIndex, either for the scene (background position) or for the
     * icon group at that position. It returns null when the relevant tip list is empty.
     */
    private Voice getTipsVoice(int position) {
        boolean isBackground = isBackgroundIndex(position);
        Voice voice = null;
        if (isBackground) {
            if (drawChildScene.getTips().size() != 0 && drawChildScene.getTips().size() >= tipsIndex) {
                voice = (Voice) drawChildScene.getTips().get(tipsIndex);
            }
        } else {
            IconGroup iconGroup = getIconGroup(position);
            if (iconGroup.getTips().size() != 0 && drawChildScene.getTips().size() >= tipsIndex) {
                voice = (Voice) iconGroup.getTips().get(tipsIndex);
            }
        }
        return voice;
    }

    private void showSentenceText(ChildScene childScene) {
        text.setText(childScene.getSentenceText());
    }

    /**
     * The background position uses the scene's sentence; any other position uses its icon group's
     * voice.
     */
    private Voice getSentenceVoice(int currentPosition) {
        if (isBackgroundIndex(currentPosition)) {
            return drawChildScene.getSentence();
        } else {
            IconGroup iconGroup = getIconGroup(currentPosition);
            return getGroupVoice(iconGroup);
        }
    }

    @BindView(R2.id.jzvd_player)
    JzvdStd jzPlayer;
    @BindView(R2.id.blur_image_view)
    MosaicView blurImageView;
    @BindView(R2.id.crop_image_view)
    CropImageView cropImageView;
    @BindView(R2.id.crop_image_view_domain)
    ImageView imageView;
    @BindView(R2.id.select_rectangle_view)
    SelectRectangleImg selectRectangleImage;
    @BindView(R2.id.drawView)
    DrawViewPage drawViewPage;

    @BindView(R2.id.cl_draw_tools)
    ConstraintLayout clDrawTools;
    @BindView(R2.id.btn_brush_tool_icon)
    View btnBrushToolForCheckIcon;
    @BindView(R2.id.btn_brush_tool_background)
    View btnBrushToolForBackground;
    @BindView(R2.id.btn_brush_tool_inlay)
    View btnBrushToolForInlayImage;


    @BindView(R2.id.btn_draw_pen)
    ImageView btnToolPen;
    @BindView(R2.id.btn_draw_pencil)
    ImageView btnToolPencil;
    @BindView(R2.id.btn_draw_crayon_pen)
    ImageView btnToolCrayon;
    @BindView(R2.id.btn_draw_fluorescent_pen)
    ImageView btnToolFluorescentPen;
    @BindView(R2.id.btn_draw_round_eraser)
    ImageView btnToolRoundEraser;
    @BindView(R2.id.btn_draw_squared_eraser)
    ImageView btnToolSquaredEraser;
    @BindView(R2.id.btn_draw_clean_all)
    ImageView btnToolClean;
    @BindView(R2.id.btn_draw_commit)
    ImageView btnToolCommitDraw;

    @BindView(R2.id.mshadowLayout)
    ShadowLayout mShadowLayout;

    private int currentPosition;
    private int editLayoutHeight;
    private int currentPosition2;

    /**
     * Only radius_0 gets the right-angle style; every other radius value is shown as filleted.
     */
    private void setInlayStyleBackground(View inlayStyleRight2, int output) {
        if (output == CornerRadius.radius_0) {
            inlayStyleRight2.setBackgroundResource(R.drawable.btn_inlay_style_right_angle);
        } else {
            inlayStyleRight2.setBackgroundResource(R.drawable.btn_inlay_style_fillet);
        }
    }

    private float scale;

    /**
     * Position decides the owner: the background index maps to the scene's file name, and any
     * other index to its icon group's file name.
     */
    private String getItemFileName(int position){
        if(isBackgroundIndex(position)) {
            return AppContext.getInstance().getSceneManager().getSceneFileName(drawChildScene);
        }else{
            return getGroupFileName(getIconGroup(position));
        }
    }

    /**
     * Rect icons are refreshed before the crop view is made visible, so it never shows outdated
     * rectangles. Each view is null-checked because the bindings may not be available.
     */
    private void showCropViews() {
        if(imageView!=null) {
            imageView.setVisibility(View.INVISIBLE);
        }
        if(cropImageView!=null) {
            refreshRectIcons();
            cropImageView.setVisibility(View.VISIBLE);
        }
        if(blurImageView!=null) {
            blurImageView.setVisibility(View.INVISIBLE);
        }
        if(gridView!=null) {
            gridView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Toggles the brush mode for the given tool button, whose selected state means drawing is
     * active. Leaving with unsaved strokes asks first instead of closing. The background tool
     * draws on the scene background. The inlay and check-icon tools draw on the first icon of the
     * selected group.
     */
    private void startBrush(View btnBrushTool) {
        if (btnBrushTool.isSelected()) {
            // Strokes are pending, so the tools stay open until the exit prompt is answered.
            if (drawViewPage.getSavePath().size() > 0) {
                showExitTip(getString(R.string.exit_draw_tips), rlBrushToolForBackground);
            } else {
                hideDrawTools(clDrawTools);
                // When leaving icon drawing, the icon's source image is shown again in place of
                // the edited canvas.
                if(btnBrushTool==btnBrushToolForInlayImage||btnBrushTool==btnBrushToolForCheckIcon){
                    IconGroup iconGroup = getIconGroup(selectedIndex);
                    Icon firstIcon = getFirstIcon(iconGroup);
                    Bitmap tempIcon = BitmapFactory.decodeFile(firstIcon.getSrcPath());
                    showBitmap(tempIcon, 0);
                }
                btnBrushTool.setSelected(false);
            }
        } else {
            if (btnBrushTool != btnBrushToolForInlayImage && btnBrushTool != btnBrushToolForCheckIcon) {
                Bitmap tempBitmap = BitmapFactory.decodeFile(drawChildScene.getBackground().getSrcPath());
                showBitmap(tempBitmap, 0);
                showDrawTools(clDrawTools);
                btnBrushTool.setSelected(true);
            } else {
                IconGroup iconGroup = getIconGroup(selectedIndex);
                Icon firstIcon = getFirstIcon(iconGroup);
                // With no replacement image the tools open without loading a bitmap first.
                if(firstIcon.getReplacementImage()==null){
                    showDrawTools(clDrawTools);
                    btnBrushTool.setSelected(true);
                }else{
                    boolean equals = firstIcon.getReplacementImage().getElementType().equals(ElementType.STATIC);
                    // Only static replacement images may be drawn on. Any other element type shows
                    // a toast and leaves the button unselected.
                    if (!equals) {
                        ToastUtils.showShortToast(this, "只能对静图使用画笔工具！");
                        return;
                    }else{
                        Bitmap tempIcon = BitmapFactory.decodeFile(firstIcon.getReplacementImage().getSrcPath());
                        showBitmap(tempIcon, 0);
                        showDrawTools(clDrawTools);
                        btnBrushTool.setSelected(true);
                    }
                }
            }

        }


    }

    /**
     * The curtain checkbox mirrors the selected group's stored curtain flag.
     */
    private void refreshCurtainVideo() {
        btnSetAllMaskBeforeForVideo.setChecked(getIconGroup(selectedIndex).getCurtain());
    }

    private void refreshCurtainInlay() {
        btnSetAllMaskBeforeForInlayImage.setChecked(getIconGroup(selectedIndex).getCurtain());
    }

    private File tempFile = null;

    /**
     * A shot icon counts as ready only when it is non-null, of type ShotIcon, has a non-empty name
     * and has a voice.
     */
    private boolean isShotIconReady(Icon icon) {

        return (icon != null
                && icon.getIconType().equals(IconType.ShotIcon)
                && !TextUtils.isEmpty(icon.getName())
                && icon.getVoice() != null);
    }


    /**
     * Does nothing unless the tools are visible, so repeated calls don't restart the animation.
     * The canvas is cleared, the list is restored and all three brush buttons are deselected only
     * in onAnimationEnd. Until then the old drawing stays on screen.
     */
    private void hideDrawTools(View clDrawTools) {
        if (clDrawTools.getVisibility() == View.VISIBLE) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_out_bottom);
            animation.setDuration(300);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    //清空画布
                    drawViewPage.clearDrawing();
                    clDrawTools.setVisibility(View.INVISIBLE);
                    mRecycleView.setVisibility(View.VISIBLE);
                    drawViewPage.setVisibility(View.INVISIBLE);
                    btnBrushToolForBackground.setSelected(false);
                    btnBrushToolForInlayImage.setSelected(false);
                    btnBrushToolForCheckIcon.setSelected(false);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            clDrawTools.startAnimation(animation);
        }
    }

    /**
     * Removes every selected group through the scene manager, then saves. Only after that is the
     * adapter reloaded from the scene's current groups and its selection cleared, so no stale
     * positions remain selected. Cancelling changes nothing.
     */
    private void confirmDeleteGroups(DrawChildScene drawChildScene, List<IconGroup> iconGroups) {
        new AlertDialog.Builder(this,3)
                .setMessage("是否要删除选中项？")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LogUtils.logObjects("删除分组 - 原数据", drawChildScene.getIconGroups());
                        LogUtils.logObjects("删除分组", iconGroups);
                        for (IconGroup iconGroup : iconGroups) {
                            AppContext.getInstance().getSceneManager().removeIconGroup(drawChildScene, iconGroup);
                        }
                        LogUtils.logObjects("删除结果", drawChildScene.getIconGroups());
                        autoSave();

                        adapter.setData(drawChildScene.getIconGroups());
                        adapter.clearSelection();
                        adapter.notifyDataSetChanged();
                    }
                })
                .setNegativeButton("否", null)
                .setCancelable(true)
                .create()
                .show();
    }

    /**
     * Returns the panels to background mode. Unlike showBackgroundEdit, it leaves the tips
     * container and the left-hand containers untouched.
     */
    private void resetFunctionContainers() {
        functionContainerForBackground.setVisibility(View.VISIBLE);
        functionContainerForShotImage.setVisibility(View.GONE);
        functionContainerForAbstractIcon.setVisibility(View.GONE);
        functionContainerForInlayImage.setVisibility(View.GONE);
        functionContainerForVideo.setVisibility(View.GONE);
        functionContainerForIconGroup.setVisibility(View.GONE);
        iconGroupFunContainer.setVisibility(View.GONE);
        functionContainerForCheckIcon.setVisibility(View.GONE);
    }

    /**
     * Does nothing if the tools are already visible. The canvas is reset and shown at animation
     * start, so drawing appears with the slide. The role list is hidden only once the slide
     * finishes.
     */
    private void showDrawTools(View clDrawTools) {
        if (clDrawTools.getVisibility() != View.VISIBLE) {
            int slide_in_bottom = R.anim.slide_in_bottom;
            btnToolCommitDraw.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(this, slide_in_bottom);
            animation.setDuration(300);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    drawViewPage.clearDrawing();
                    clDrawTools.setVisibility(View.VISIBLE);
                    // Each opening starts with draw type 0 and the pen as the only selected tool.
                    // No earlier tool choice is carried over.
                    drawViewPage.setDrawType(0);
                    drawViewPage.setVisibility(View.VISIBLE);
                    selectExclusive(btnToolPen, btnToolPencil, btnToolCrayon, btnToolFluorescentPen, btnToolSquaredEraser, btnToolRoundEraser, btnToolClean);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mRecycleView.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            clDrawTools.startAnimation(animation);
        }
    }

    /**
     * Hides all crop-related views, skipping any that are not bound.
     */
    private void hideCropViews() {
        if(imageView!=null) {
            imageView.setVisibility(View.INVISIBLE);
        }
        if(cropImageView!=null) {
            cropImageView.setVisibility(View.INVISIBLE);
        }
        if(blurImageView!=null) {
            blurImageView.setVisibility(View.INVISIBLE);
        }
        if(gridView!=null) {
            gridView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Shows only the icon-group function container and hides every other right and left panel. The
     * right button then offers to exit edit mode.
     */
    private void showGroupEditFunctions() {
        guideBar.setOnRightText("退出编辑");
        functionContainerForBackground.setVisibility(View.GONE);
        functionContainerForShotImage.setVisibility(View.GONE);
        functionContainerForAbstractIcon.setVisibility(View.GONE);
        functionContainerForInlayImage.setVisibility(View.GONE);
        functionContainerForVideo.setVisibility(View.GONE);
        functionContainerForIconGroup.setVisibility(View.GONE);
        iconGroupFunContainer.setVisibility(View.VISIBLE);
        functionContainerForCheckIcon.setVisibility(View.GONE);
        functionContainForTipsIcon.setVisibility(View.GONE);

        functionLeftContainerForBackground.setVisibility(View.GONE);
        functionLeftContainerForAbstractIconImage.setVisibility(View.GONE);
        functionLeftContainerForShotImage.setVisibility(View.GONE);
        functionLeftContainerForVideo.setVisibility(View.GONE);
        functionLeftContainerForInlayImage.setVisibility(View.GONE);
        functionLeftContainerForIconGroup.setVisibility(View.GONE);
        functionLeftContainerForTipsIcon.setVisibility(View.GONE);
    }

    private CreateElementVoiceDialogWithImport importVoiceDialog;

    /**
     * Pre-fills the dialog with the item's current text. On confirm, the text is written back to
     * the same position.
     */
    private void showTipsEditDialog(int position) {
        CreateTextDialog elementNameDialog = new CreateTextDialog(this);
        String itemText = getItemText(position);
        elementNameDialog.setDefaultText(itemText);
        elementNameDialog.showWithCallback(new CreateTextDialog.OnTextConfirmListener() {
            @Override
            public void onConfirm(String tips) {
                addTextToItem(position, tips);
            }
        },false);
    }

    /**
     * Applies the same one-sixth row height to every background function row. Rows added to the
     * background panel need to be listed here too.
     */
    private void applyEditLayoutHeights() {
        applyEditLayoutHeight(editVoiceForBackground);
        applyEditLayoutHeight(addAbstractIconForBackground);
        applyEditLayoutHeight(addShotIconForBackground);
        applyEditLayoutHeight(addInlayIconForBackground);
        applyEditLayoutHeight(addTipsIconForBackground);
        applyEditLayoutHeight(setInputTimeoutForBackground);
        applyEditLayoutHeight(editTexForBackground);
        applyEditLayoutHeight(changeClickViewTipTypeForBackground);
        applyEditLayoutHeight(changeClickTimesTypeForBackground);
        applyEditLayoutHeight(gridViewForBackground);
        applyEditLayoutHeight(setOutputTimeoutForBackground);
        applyEditLayoutHeight(addTipsIconForBackgroundDraw);
        applyEditLayoutHeight(rlBrushToolForBackground);
    }

    /**
     * A null voice opens the dialog with no preset path. The listener is given the index and the
     * original voice.
     */
    private void showImportVoiceDialog(int iconIndex, Voice voice) {

        importVoiceDialog = new CreateElementVoiceDialogWithImport(this, false, null);
        String srcPath = voice != null ? voice.getSrcPath() : null;
        importVoiceDialog.setVoicePath(srcPath);
        importVoiceDialog.show2(getSupportFragmentManager(), new ImportedVoiceListener(this,iconIndex,voice),false);
    }


    /**
     * Each function row gets one sixth of the panel height. Until functionPanelHeight has been
     * measured (it is still 0), layouts are left as they are.
     */
    private void applyEditLayoutHeight(View layout) {
        if(functionPanelHeight>0) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, functionPanelHeight / 6);
            layout.setLayoutParams(layoutParams);
        }
    }

    /**
     * Fits a drawing of drawWidth x drawHeight inside the edit panel, keeping its aspect ratio.
     * The panel is currentPosition2 wide and editLayoutHeight high, less the shadow margin on both
     * sides. It also stores the factor in the scale field as a side effect. The result is {fitted
     * width, fitted height, shadow limit}.
     */
    private int[] computeFitSize(int drawWidth, int drawHeight) {
        int shadowLimit = (int) mShadowLayout.getmShadowLimit();
        int layoutWidth = currentPosition2-2* shadowLimit;
        int layoutHeight = editLayoutHeight-2* shadowLimit;
        float panelRatio = layoutWidth / (float) layoutHeight;
        float drawRatio = drawWidth / (float) drawHeight;
        // If the panel is relatively narrower than the drawing, width is the limit; otherwise
        // height is. For example: panel 1000x600 with shadow 10 gives 980x580 (ratio 1.69). A
        // 1920x1080 drawing (ratio 1.78) gives scale 980/1920 ≈ 0.5104 and height
        // (int)(1080*0.5104) = 551. The result is {980, 551, 10}.
        if (panelRatio <= drawRatio) {
            scale = layoutWidth / (float) drawWidth;
            // The cast truncates, so the fitted side can be up to one pixel short of the exact
            // scaled size.
            layoutHeight = (int) (drawHeight * scale);
        } else {
            scale = layoutHeight / (float) drawHeight;
            layoutWidth = (int) (drawWidth * scale);
        }
        int[] sizes = new int[3];
        sizes[0] = layoutWidth;
        sizes[1] = layoutHeight;
        sizes[2] = shadowLimit;
        return sizes;
    }

    List<String> stringList=new ArrayList();
    List<Integer> integerList=new ArrayList();
    List<List<SceneClickTips.TipsBean>> tipsBeanGroups=new ArrayList();
    private int functionPanelHeight=0;
    private SceneClickTips sceneClickTips;

    /**
     * 加载提示组
     */

    final void loadClickTips(SceneClickType sceneClickType){
        // The raw resource is read on every call, but it is parsed only once. After that the
        // cached sceneClickTips is reused.
        String click_tips = ResourceUtil.readRawResource(this, R.raw.click_tips);
        Gson gson= base.common.json.util.GsonProvider.getGson();
        if(sceneClickTips==null){
            sceneClickTips= gson.fromJson(click_tips,SceneClickTips.class);
        }
        // The lists are cleared before refilling so that switching the click type never mixes
        // categories from both sets.
        stringList.clear();
        integerList.clear();
        tipsBeanGroups.clear();
        if(sceneClickType==SceneClickType.CLICK){
            stringList.add(sceneClickTips.getColor().getName());
            stringList.add(sceneClickTips.getNumber().getName());
            stringList.add(sceneClickTips.getLetter().getName());
            stringList.add(sceneClickTips.getBasics().getName());
            stringList.add(sceneClickTips.getIcon().getName());
            stringList.add(sceneClickTips.getFlickerColor().getName());
            integerList.add(sceneClickTips.getColor().getRow());
            integerList.add(sceneClickTips.getNumber().getRow());
            integerList.add(sceneClickTips.getLetter().getRow());
            integerList.add(sceneClickTips.getBasics().getRow());
            integerList.add(sceneClickTips.getIcon().getRow());
            integerList.add(sceneClickTips.getFlickerColor().getRow());
            tipsBeanGroups.add(sceneClickTips.getColor().getTips());
            tipsBeanGroups.add(sceneClickTips.getNumber().getTips());
            tipsBeanGroups.add(sceneClickTips.getLetter().getTips());
            tipsBeanGroups.add(sceneClickTips.getBasics().getTips());
            tipsBeanGroups.add(sceneClickTips.getIcon().getTips());
            tipsBeanGroups.add(sceneClickTips.getFlickerColor().getTips());
        }else{
            tipsBeanGroups.add(sceneClickTips.getMustColor().getTips());
            tipsBeanGroups.add(sceneClickTips.getMustNumber().getTips());
            tipsBeanGroups.add(sceneClickTips.getMustLetter().getTips());
            tipsBeanGroups.add(sceneClickTips.getMustBasics().getTips());
            tipsBeanGroups.add(sceneClickTips.getMustIcon().getTips());
            tipsBeanGroups.add(sceneClickTips.getMustDialogue().getTips());
            tipsBeanGroups.add(sceneClickTips.getMustOrder().getTips());
            stringList.add(sceneClickTips.getMustColor().getName());
            stringList.add(sceneClickTips.getMustNumber().getName());
            stringList.add(sceneClickTips.getMustLetter().getName());
            stringList.add(sceneClickTips.getMustBasics().getName());
            stringList.add(sceneClickTips.getMustIcon().getName());
            stringList.add(sceneClickTips.getMustDialogue().getName());
            stringList.add(sceneClickTips.getMustOrder().getName());
            integerList.add(sceneClickTips.getMustColor().getRow());
            integerList.add(sceneClickTips.getMustNumber().getRow());
            integerList.add(sceneClickTips.getMustLetter().getRow());
            integerList.add(sceneClickTips.getMustBasics().getRow());
            integerList.add(sceneClickTips.getMustIcon().getRow());
            integerList.add(sceneClickTips.getMustDialogue().getRow());
            integerList.add(sceneClickTips.getMustOrder().getRow());
        }
    }



    /**
     * FrameType values are treated as 1-based: value 1 maps to index 0 of frameTypeBackgrounds.
     */
    private void updateFrameTypeBackground(FrameType frameType) {
        int type = MakerResources.frameTypeBackgrounds[frameType.getValue() - 1];
        btnSetFrameTypeForVideo.setBackgroundResource(type);
    }
    /**
     * Switches to background editing: only the background containers stay visible. Every
     * background control is then refreshed from drawChildScene and the currently selected item.
     */
    private void showBackgroundEdit(Background bg) {

        functionContainerForBackground.setVisibility(View.VISIBLE);
        functionContainerForShotImage.setVisibility(View.GONE);
        functionContainerForAbstractIcon.setVisibility(View.GONE);
        functionContainerForInlayImage.setVisibility(View.GONE);
        functionContainerForVideo.setVisibility(View.GONE);
        functionContainerForIconGroup.setVisibility(View.GONE);
        iconGroupFunContainer.setVisibility(View.GONE);
        functionContainerForCheckIcon.setVisibility(View.GONE);
        functionContainForTipsIcon.setVisibility(View.GONE);

        functionLeftContainerForBackground.setVisibility(View.VISIBLE);
        functionLeftContainerForAbstractIconImage.setVisibility(View.GONE);
        functionLeftContainerForShotImage.setVisibility(View.GONE);
        functionLeftContainerForVideo.setVisibility(View.GONE);
        functionLeftContainerForInlayImage.setVisibility(View.GONE);
        // The abandon checkbox is set from the scene each time the panel opens, so it reflects the
        // saved state.
        btnAbandonQuestionForBackground.setChecked(drawChildScene.isAbandon());
        functionLeftContainerForIconGroup.setVisibility(View.GONE);
        functionLeftContainerForTipsIcon.setVisibility(View.GONE);


        updateTipsBackground(btnAddTipsForBackground, getTipsVoice(selectedIndex));
        setColorBackground(btnSetClickTimeLimitForBackground, drawChildScene.getMaxIconClickTimes());
        updateInputTimeoutButton();
        updateOutputTimeoutButton();
        setStarsMultiple2(drawChildScene.getStarMultiple());
        // The rectangle selector and video player belong to icon editing and are hidden here.
        selectRectangleImage.setVisibility(View.GONE);
        jzPlayer.setVisibility(View.GONE);
        updateMustClickOrder();
    }

}
