package com.telritra.android.maker.ui.activity.make;

import alx.cropimageview.CropImageView;
import alx.cropimageview.MosaicView;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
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
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.IconType;
import com.telritra.android.bean.SceneClickTips;
import com.telritra.android.bean.UploadChildScene;
import com.telritra.android.bean.Voice;
import com.telritra.android.enums.ElementType;
import com.telritra.android.enums.FrameType;
import com.telritra.android.enums.SceneClickType;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.ToastUtils;
import com.telritra.android.maker.R;
import com.telritra.android.maker.adpater.make.ChildStoryGroupAdapter;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.data.MakerResources;
import com.telritra.android.maker.contract.SceneElementView;
import com.telritra.android.maker.contract.UploadSceneView;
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

import app.core.json.util.GsonProvider;

public class UploadChildActivity extends BasePresenterActivity<SceneElementView> implements ChildStoryGroupAdapter.OnIconGroupClickListener, UploadSceneView, FragmentDialogSelectIcon.IconSelectListener,
        ChildStoryGroupAdapter.OnEditModeListener, View.OnClickListener, View.OnLongClickListener {

    @BindView(4951)
    CheckBox btnAbandonQuestionForBackground;

    @BindView(5587)
    CropImageView cropImageView;
    @BindView(5944)
    GuideBar guideBar;

    @BindView(5382)
    CheckBox btnSetAllMaskBeforeForVideo;

    @BindView(5377)
    CheckBox btnSetAllMaskBeforeForInlayImage;

    @BindView(5444)
    View btnSetFrameTypeForVideo;

    @BindView(5565)
    RelativeLayout changeClickTimesTypeForBackground;

    @BindView(5569)
    RelativeLayout changeClickViewTipTypeForBackground;

    @BindView(5015)
    View btnAddTipsForBackground;

    @BindView(6629)
    RelativeLayout setInputTimeoutForBackground;

    @BindView(6632)
    RelativeLayout setOutputTimeoutForBackground;

    @BindView(5409)
    View btnSetClickTimeLimitForBackground;


    @BindView(5935)
    GridView gridView;

    @BindView(5936)
    RelativeLayout gridViewForBackground;

    @BindView(4928)
    MosaicView blurImageView;

    @BindView(4868)
    RelativeLayout addAbstractIconForBackground;

    @BindView(4878)
    RelativeLayout addShotIconForBackground;

    @BindView(4874)
    RelativeLayout addInlayIconForBackground;

    @BindView(5757)
    RelativeLayout editTexForBackground;

    @BindView(6721)
    RelativeLayout takePhotoForBackground;

    @BindView(5760)
    RelativeLayout editVoiceForBackground;

    @BindView(4883)
    RelativeLayout addTipsIconForBackground;

    @BindView(5878)
    View functionContainerForBackground;

    @BindView(5895)
    View functionContainerForInlayImage;

    @BindView(5911)
    View functionContainerForVideo;

    @BindView(5885)
    View functionContainerForIconGroup;

    @BindView(5871)
    View functionContainerForAbstractIcon;

    @BindView(5906)
    View functionContainForTipsIcon;

    @BindView(5901)
    View functionContainerForShotImage;

    @BindView(5984)
    View iconGroupFunContainer;

    @BindView(5879)
    View functionContainerForCheckIcon;

    @BindView(6235)
    View functionLeftContainerForBackground;

    @BindView(6254)
    View functionLeftContainerForInlayImage;

    @BindView(6273)
    View functionLeftContainerForVideo;

    @BindView(6244)
    View functionLeftContainerForIconGroup;

    @BindView(6230)
    View functionLeftContainerForAbstractIconImage;

    @BindView(6268)
    View functionLeftContainerForTipsIcon;

    @BindView(6263)
    View functionLeftContainerForShotImage;

    @BindView(6508)
    RelativeLayout rlBrushToolForBackground;

    @BindView(5069)
    View btnBrushToolForBackground;

    @BindView(5070)
    View btnBrushToolForCheckIcon;

    @BindView(5081)
    View btnBrushToolForInlayImage;

    @BindView(5607)
    ConstraintLayout clDrawTools;

    @BindView(5525)
    ImageView btnToolClean;

    @BindView(5119)
    ImageView btnToolCommitDraw;

    @BindView(5526)
    ImageView btnToolCrayon;

    @BindView(5528)
    ImageView btnToolFluorescentPen;

    @BindView(5529)
    ImageView btnToolPen;

    @BindView(5530)
    ImageView btnToolPencil;

    @BindView(5531)
    ImageView btnToolRoundEraser;

    @BindView(5532)
    ImageView btnToolSquaredEraser;

    @BindView(5738)
    DrawViewPage drawViewPage;
    @BindView(6623)
    SelectRectangleImg selectRectangleImage;
    @BindView(6088)
    ImageView imageView;

    @BindView(6191)
    JzvdStd jzPlayer;

    @BindView(6643)
    ShadowLayout mShadowLayout;

    @BindView(6983)
    TextView text;

    @BindView(6378)
    RecyclerView mRecycleView;

    private float scale;

    private int currentPosition;

    private int groupIndex;
    private int iconIndex;
    private CreateElementVoiceDialogWithImport importVoiceDialog;

    private SceneClickTips sceneClickTips;

    ChildStoryGroupAdapter adapter;

    private int selectedIndex = 0;

    private File tempFile = null;
    UploadChildScene scene;

    int sentenceIndex = 0;
    private int functionContainerHeight = 0;
    List<String> iconLabels = new ArrayList();
    List<Integer> indexes = new ArrayList();
    List<List<SceneClickTips.TipsBean>> tipsBeanLists = new ArrayList<>();

    /**
     * Background index: tips come from the scene. Any other index: tips come from its icon group.
     * Returns null when no tip exists at sentenceIndex.
     */
    private Voice getTipsVoice(int iconIndex){
        // 判断是否为背景组
        boolean isBackground = isBackgroundIndex(iconIndex);
        if (isBackground) {
            // 背景组：从场景级别获取 tips
            if (scene.getTips().size() != 0 && scene.getTips().size() > sentenceIndex) {
                return scene.getTips().get(sentenceIndex);
            }
        } else {
            // 非背景组：从对应的 IconGroup 获取 tips
            IconGroup currentIconGroup = getIconGroup(iconIndex);
            // getIconGroup must return a group for a non-background index, because the result is
            // dereferenced without a check.
            if (currentIconGroup.getTips().size() != 0 && currentIconGroup.getTips().size() > sentenceIndex) {
                return currentIconGroup.getTips().get(sentenceIndex);
            }
        }
        return null;
    }

    private void showSentenceText(ChildScene scene) {
        text.setText(scene.getSentenceText());
    }

    private Voice getSentenceVoice(int groupIndex) {
        // 判断是否为背景组
        boolean isBackground = isBackgroundIndex(groupIndex);
        if (isBackground) {
            // 背景组：从场景级别获取 sentence
            return scene.getSentence();
        } else {
            // 非背景组：从对应的 IconGroup 获取 sentence
            IconGroup iconGroup = getIconGroup(groupIndex);
            return getGroupVoice(iconGroup);
        }
    }

    /**
     * 根据圆角值设置填充样式图标
     */
    private void setCornerRadiusLabel(View button, int radius) {
        // Only radius_0 shows the right-angle icon. Every other radius shows the rounded icon.
        if (radius == CornerRadius.radius_0) {
            // 直角：显示直角图标
            button.setBackgroundResource(R.drawable.btn_inlay_style_right_angle);
        } else {
            // 圆角：显示圆角图标
            button.setBackgroundResource(R.drawable.btn_inlay_style_fillet);
        }
    }

    private String getRecordPath(int groupIndex) {
        // 判断是否为背景组
        boolean isBackground = isBackgroundIndex(groupIndex);
        if (isBackground) {
            // 背景组：从场景级别获取录音
            return AppContext.getInstance().getDataManager().getSceneRecordPath(scene);
        } else {
            // 非背景组：从对应的 IconGroup 获取录音
            IconGroup iconGroup = getIconGroup(groupIndex);
            return getGroupRecordPath(iconGroup);
        }
    }

    /**
     * Mosaic state is cleared before the crop view is shown, so earlier mosaic edits do not carry
     * over into cropping.
     */
    private void showCropView() {
        if (imageView != null) {
            imageView.setVisibility(View.INVISIBLE);
        }
        if (cropImageView != null) {
            clearMosaicState();
            cropImageView.setVisibility(View.VISIBLE);
        }
        if (blurImageView != null){
            blurImageView.setVisibility(View.INVISIBLE);
        }
        if (gridView != null){
            gridView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 切换画图工具
     */
    private void toggleDrawTool(View drawToolView) {
        if (drawToolView.isSelected()) {
            // 工具已选中，关闭工具
            if (drawViewPage.getSavePath().size() > 0){
                // The background brush row is passed here even when the inlay or check-icon brush
                // is being closed.
                showDrawTipDialog(getString(R.string.exit_draw_tips), rlBrushToolForBackground);
                return;
            }
            hideDrawTools(clDrawTools);

            // 如果是内置图标的涂鸦工具，关闭时恢复图标显示
            if (drawToolView == btnBrushToolForInlayImage || drawToolView == btnBrushToolForCheckIcon) {
                // 恢复为第一个图标显示
                Bitmap bitmap = BitmapFactory.decodeFile(getFirstIcon(getIconGroup(selectedIndex)).getSrcPath());
                showBitmap(bitmap, 0);
            }

            drawToolView.setSelected(false);
        } else {
            // 工具未选中，打开工具
            // 判断是否为内置图标涂鸦工具
            if (drawToolView == btnBrushToolForInlayImage || drawToolView == btnBrushToolForCheckIcon) {
                Icon icon = getFirstIcon(getIconGroup(selectedIndex));
                if (icon.getReplacementImage() == null) {
                    // 没有替换图标，显示原图标进行涂鸦
                    showDrawTools(clDrawTools);
                    drawToolView.setSelected(true);
                    return;
                } else {
                    // 替换图标非静图不让使用涂鸦
                    if (!icon.getReplacementImage().getElementType().equals(ElementType.STATIC)){
                        ToastUtils.showShortToast(this, "只能对静图使用画笔工具！");
                        return;
                    }
                    // 有替换图标，在替换图标上进行涂鸦
                    Bitmap bitmap = BitmapFactory.decodeFile(icon.getReplacementImage().getSrcPath());
                    showBitmap(bitmap, 0);
                    showDrawTools(clDrawTools);
                    drawToolView.setSelected(true);
                    return;
                }
            } else {
                // 在背景图上涂鸦
                Bitmap bitmap = BitmapFactory.decodeFile(scene.getBackground().getSrcPath());
                showBitmap(bitmap, 0);
                showDrawTools(clDrawTools);
                drawToolView.setSelected(true);
            }
        }
    }


    private void confirmDeleteIconGroups(UploadChildScene scene, List<IconGroup> iconGroups) {
        AlertDialog alertDialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT)
                .setMessage("是否要删除选中项？")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LogUtils.logObjects("删除分组 - 原数据", scene.getIconGroups());
                        LogUtils.logObjects("删除分组", iconGroups);

                        // 遍历删除所有选中的分组
                        for (IconGroup iconGroup : iconGroups) {
                            AppContext.getInstance().getDataManager().removeIconGroup(scene, iconGroup);
                        }

                        LogUtils.logObjects("删除结果", scene.getIconGroups());

                        // Edit state is reset before the adapter refresh, so the list is redrawn
                        // outside edit mode.
                        resetEditState();

                        // 通知适配器数据已更新
                        adapter.setData(scene.getIconGroups());
                        // 清空选中状态
                        adapter.clearSelection();
                        adapter.notifyDataSetChanged();
                    }
                })
                .setNegativeButton("否", null)
                .setCancelable(true)
                .create();
        alertDialog.show();
    }

    /**
     * 重置所有功能容器的可见性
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

    // 显示画图工具
    private void showDrawTools(View drawTools){
        // Returns early if the tools are already showing, so the running animation does not
        // restart and the current drawing is not cleared.
        if (drawTools.getVisibility() == View.VISIBLE) {
            return;
        }
        int animationRes = R.anim.slide_in_bottom;
        btnToolCommitDraw.setVisibility(View.VISIBLE);

        // 使用系统 Animation 直接控制
        Animation animation = AnimationUtils.loadAnimation(this, animationRes);
        animation.setDuration(300);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The drawing is cleared and the first tool is selected when the slide starts, so
                // each session begins with an empty canvas and the pen tool.
                drawViewPage.clearDrawing();
                drawTools.setVisibility(View.VISIBLE);
                drawViewPage.setDrawType(0);
                drawViewPage.setVisibility(View.VISIBLE);
                selectExclusive(btnToolPen, btnToolPencil, btnToolCrayon, btnToolFluorescentPen,
                        btnToolSquaredEraser, btnToolRoundEraser, btnToolClean);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // The list is hidden only after the slide ends, so it stays visible during the
                // transition.
                mRecycleView.setVisibility(View.INVISIBLE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        drawTools.startAnimation(animation);
    }

    // 隐藏画图工具
    private void hideDrawTools(View drawTools){
        // Returns early if the tools are already hidden, so the list and brush states are not
        // reset a second time.
        if (drawTools.getVisibility() != View.VISIBLE) {
            return;
        }
        int animationRes = R.anim.slide_out_bottom;

        // 使用系统 Animation 直接控制
        Animation animation = AnimationUtils.loadAnimation(this, animationRes);
        animation.setDuration(300);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Clearing, hiding and resetting the brush buttons all happen at the end of the
                // animation. A check of isSelected during the slide still sees the old state.
                drawViewPage.clearDrawing();
                drawTools.setVisibility(View.INVISIBLE);
                mRecycleView.setVisibility(View.VISIBLE);
                drawViewPage.setVisibility(View.INVISIBLE);

                // 重置所有涂鸦工具按钮的选中状态
                btnBrushToolForBackground.setSelected(false);
                btnBrushToolForInlayImage.setSelected(false);
                btnBrushToolForCheckIcon.setSelected(false);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        drawTools.startAnimation(animation);
    }

    /**
     * Hides every preview view. Each view is null-checked because the binding may not have set it.
     */
    private void resetIconsShower() {
        if (imageView != null) {
            imageView.setVisibility(View.INVISIBLE);
        }
        if (cropImageView != null) {
            cropImageView.setVisibility(View.INVISIBLE);
        }
        if (blurImageView != null){
            blurImageView.setVisibility(View.INVISIBLE);
        }
        if (gridView != null){
            gridView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Scales the image to fit inside the shadowed view while keeping its aspect ratio, and stores
     * the factor in scale. Returns {width, height, padding}.
     */
    private int[] computeFitSize(int imgW, int imgH) {
        float padding =mShadowLayout.getmShadowLimit();  // 动态读取阴影边距
        // The available width comes from iconIndex and the height from groupIndex, each minus the
        // shadow limit on both sides, so both fields must hold the view size before this runs.
        int viewW = iconIndex - (int) padding * 2;
        int viewH = groupIndex - (int) padding * 2;

        // A view height of zero or less after padding makes this ratio infinite or negative, and
        // the integer casts below then give meaningless sizes.
        float r1 = viewW / (float) viewH;
        float r2 = imgW / (float) imgH;

        int targetW, targetH;
        // If the view is relatively wider than or as wide as the image, width is the limit.
        // Example: with an 800x600 view and a 1600x900 image, r1 is about 1.33 and r2 about 1.78,
        // so s = 0.5 and the result is 800x450.
        if (r1 <= r2) {
            float s = viewW / (float) imgW;
            targetW = viewW;
            targetH = (int) (imgH * s);
            scale = s;
        } else {
            float s = viewH / (float) imgH;
            targetW = (int) (imgW * s);
            targetH = viewH;
            scale = s;
        }
        return new int[]{targetW, targetH, (int) padding};
    }

    private void updateVideoCurtainChecked() {
        btnSetAllMaskBeforeForVideo.setChecked(getIconGroup(selectedIndex).getCurtain());
    }

    // 拍摄图标是否已有名称和语音
    private boolean isCompleteShotIcon(Icon icon) {
        return icon != null && icon.getIconType().equals(IconType.ShotIcon) && !TextUtils.isEmpty(icon.getName())
                && icon.getVoice() != null;
    }

    private void updateInlayCurtainChecked() {
        btnSetAllMaskBeforeForInlayImage.setChecked(getIconGroup(selectedIndex).getCurtain());
    }

    /**
     * Edit mode shows only the icon group edit container and hides every left-side container.
     */
    private void showEditModeLayout() {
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

    private void showTextDialog(int iconIndex) {
        CreateTextDialog createTextDialog = new CreateTextDialog(this);
        createTextDialog.setDefaultText(getGroupName(iconIndex));

        createTextDialog.showWithCallback(new CreateTextDialog.OnTextConfirmListener() {
            @Override
            public void onConfirm(String content) {
                addOrEditText(iconIndex, content);
            }
        }, false);
    }

    /**
     * 设置背景区域的按钮参数
     */
    private void setupBackgroundButtons() {
        applyItemLayoutParams(editVoiceForBackground);
        applyItemLayoutParams(addAbstractIconForBackground);
        applyItemLayoutParams(addShotIconForBackground);
        applyItemLayoutParams(addInlayIconForBackground);
        applyItemLayoutParams(setInputTimeoutForBackground);
        applyItemLayoutParams(changeClickViewTipTypeForBackground);
        applyItemLayoutParams(setOutputTimeoutForBackground);
        applyItemLayoutParams(gridViewForBackground);
        applyItemLayoutParams(changeClickTimesTypeForBackground);
        applyItemLayoutParams(editTexForBackground);
        applyItemLayoutParams(takePhotoForBackground);
        applyItemLayoutParams(addTipsIconForBackground);
        applyItemLayoutParams(rlBrushToolForBackground);
    }

    private void setTipsVoice(int iconIndex, Voice voice) {
        // A new voice dialog is made on every call, replacing the stored reference. A null voice
        // opens the dialog with no preset path.
        importVoiceDialog = new CreateElementVoiceDialogWithImport(this, false, null);
        String path = null;
        if (voice != null) {
            path = voice.getSrcPath();
        }
        importVoiceDialog.setVoicePath(path);

        importVoiceDialog.showWithListener(getSupportFragmentManager(), new VoiceItemListener(this, iconIndex, voice), false);
    }

    /**
     * 应用统一的布局参数设置按钮高度
     */
    private void applyItemLayoutParams(View view) {
        // Before the container height is known, the item keeps its layout params. After that, each
        // item gets one sixth of the container height.
        if (functionContainerHeight > 0) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    functionContainerHeight / 6
            );
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * 加载点击提示数据
     * @param sceneClickType 场景类型
     */
    final void loadClickTips(SceneClickType sceneClickType) {
        // 本地读取
        String jsonData = ResourceUtil.readRawResource(this, R.raw.click_tips);
        Gson gson = GsonProvider.getGson();
        // The raw JSON is parsed only once. Later calls reuse the parsed object but still read the
        // resource.
        if (sceneClickTips == null) {
            sceneClickTips = gson.fromJson(jsonData, SceneClickTips.class);
        }
        // The three lists are cleared and refilled in the same category order, so one index refers
        // to the same category in labels, rows and tip lists.
        iconLabels.clear();
        indexes.clear();
        tipsBeanLists.clear();
        // CLICK fills six categories. Every other click type fills seven, including dialogue and
        // order.
        if (sceneClickType == SceneClickType.CLICK) {
            iconLabels.add(sceneClickTips.getColor().getName());
            iconLabels.add(sceneClickTips.getNumber().getName());
            iconLabels.add(sceneClickTips.getLetter().getName());
            iconLabels.add(sceneClickTips.getBasics().getName());
            iconLabels.add(sceneClickTips.getIcon().getName());
            iconLabels.add(sceneClickTips.getFlickerColor().getName());
            indexes.add(sceneClickTips.getColor().getRow());
            indexes.add(sceneClickTips.getNumber().getRow());
            indexes.add(sceneClickTips.getLetter().getRow());
            indexes.add(sceneClickTips.getBasics().getRow());
            indexes.add(sceneClickTips.getIcon().getRow());
            indexes.add(sceneClickTips.getFlickerColor().getRow());
            tipsBeanLists.add(sceneClickTips.getColor().getTips());
            tipsBeanLists.add(sceneClickTips.getNumber().getTips());
            tipsBeanLists.add(sceneClickTips.getLetter().getTips());
            tipsBeanLists.add(sceneClickTips.getBasics().getTips());
            tipsBeanLists.add(sceneClickTips.getIcon().getTips());
            tipsBeanLists.add(sceneClickTips.getFlickerColor().getTips());
        } else {
            tipsBeanLists.add(sceneClickTips.getMustColor().getTips());
            tipsBeanLists.add(sceneClickTips.getMustNumber().getTips());
            tipsBeanLists.add(sceneClickTips.getMustLetter().getTips());
            tipsBeanLists.add(sceneClickTips.getMustBasics().getTips());
            tipsBeanLists.add(sceneClickTips.getMustIcon().getTips());
            tipsBeanLists.add(sceneClickTips.getMustDialogue().getTips());
            tipsBeanLists.add(sceneClickTips.getMustOrder().getTips());

            iconLabels.add(sceneClickTips.getMustColor().getName());
            iconLabels.add(sceneClickTips.getMustNumber().getName());
            iconLabels.add(sceneClickTips.getMustLetter().getName());
            iconLabels.add(sceneClickTips.getMustBasics().getName());
            iconLabels.add(sceneClickTips.getMustIcon().getName());
            iconLabels.add(sceneClickTips.getMustDialogue().getName());
            iconLabels.add(sceneClickTips.getMustOrder().getName());

            indexes.add(sceneClickTips.getMustColor().getRow());
            indexes.add(sceneClickTips.getMustNumber().getRow());
            indexes.add(sceneClickTips.getMustLetter().getRow());
            indexes.add(sceneClickTips.getMustBasics().getRow());
            indexes.add(sceneClickTips.getMustIcon().getRow());
            indexes.add(sceneClickTips.getMustDialogue().getRow());
            indexes.add(sceneClickTips.getMustOrder().getRow());
        }
    }

    private void updateFrameTypeBackground(FrameType frameType) {
        // FrameType values start at 1 and the drawable table at 0, so a value of 0 or one past the
        // table length throws an index exception.
        btnSetFrameTypeForVideo.setBackgroundResource(MakerResources.frameTypeDrawables[frameType.getValue() - 1]);
    }

    private void showBackgroundLayout(Background background) {
        // 重置所有功能容器的可见性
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

        btnAbandonQuestionForBackground.setChecked(scene.isAbandon());

        functionLeftContainerForIconGroup.setVisibility(View.GONE);
        functionLeftContainerForTipsIcon.setVisibility(View.GONE);

        // Tip and option buttons are refreshed from the scene every time the background layout is
        // shown, so they match the current data.
        updateTipBackground(btnAddTipsForBackground, getTipsVoice(selectedIndex));
        setBackgroundByIndex(btnSetClickTimeLimitForBackground, scene.getMaxIconClickTimes());
        refreshInputTimeoutButton();
        refreshBackground();
        showStarsMultiple(scene.getStarMultiple());
        refreshMustClickOrder();

        // The rectangle selector and video player are hidden because neither is used for the
        // background.
        selectRectangleImage.setVisibility(View.GONE);
        jzPlayer.setVisibility(View.GONE);
    }


}
