package com.telritra.android.maker.ui.activity.make;

import alx.cropimageview.CropImageView;
import alx.cropimageview.MosaicView;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lihang.ShadowLayout;
import com.telritra.android.bean.ASRChildScene;
import com.telritra.android.bean.Background;
import com.telritra.android.bean.ChildScene;
import com.telritra.android.bean.CornerRadius;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.IconType;
import com.telritra.android.bean.Story;
import com.telritra.android.bean.Voice;
import com.telritra.android.enums.ElementType;
import com.telritra.android.enums.FourCornersType;
import com.telritra.android.util.FileUtils;
import com.telritra.android.util.LogUtils;
import com.telritra.android.info.VersionInfo;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.R;
import com.telritra.android.maker.R2;
import com.telritra.android.maker.adpater.make.ChildStoryGroupAdapter;
import com.telritra.android.maker.contract.AsrChildSceneView;
import com.telritra.android.maker.contract.AsrChildScenePresenter;
import com.telritra.android.maker.ui.fragment.FragmentDialogSelectIcon;
import com.telritra.android.maker.widget.DrawViewPage;
import com.telritra.android.maker.widget.GridView;
import com.telritra.android.maker.widget.make.DialogSelectTimeOut;
import com.telritra.android.maker.widget.AlertPopup;
import com.telritra.android.ui.activity.BasePresenterActivity;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import pl.droidsonroids.gif.GifImageView;

/**
 * Editing screen for one ASR child scene. Index 1 (checked with isFirstIndex) addresses the scene
 * itself. Any other index goes through getIconGroup, which reads the icon group list one position
 * lower.
 */
public class AsrChildSceneActivity extends BasePresenterActivity<AsrChildSceneView>
        implements ChildStoryGroupAdapter.OnIconGroupClickListener, AsrChildScenePresenter,
        FragmentDialogSelectIcon.IconSelectListener, ChildStoryGroupAdapter.OnEditModeListener,
        View.OnClickListener, View.OnLongClickListener {

    //当前选中的音效选项
    int selectedTypeIndex = 0;
    private ArrayList<String> imagePaths2 = new ArrayList<>();
    private ArrayList<String> extraOptions = new ArrayList<>();
    private int containerWidth = 0;
    Story story;
    ASRChildScene childScene;

    @BindView(R2.id.crop_image_view)
    CropImageView cropImageView;
    @BindView(R2.id.gif_image_view)
    GifImageView gifImageView;
    @BindView(R2.id.scene_text)
    TextView text;
    @BindView(R2.id.iv_proactive)
    ImageView imageView;
    @BindView(R2.id.btn_set_output_timeout_for_background)
    View btnSetOutputTimeoutForBackground;
    @BindView(R2.id.btn_set_input_timeout_for_background)
    View btnSetInputTimeoutForBackground;
    @BindView(R2.id.mask_view2)
    GridView gridView;
    @BindView(R2.id.mosaic_view)
    MosaicView blurImageView;
    @BindView(R2.id.mShadowLayout)
    ShadowLayout mShadowLayout;
    @BindView(R2.id.rv_shots)
    RecyclerView mRecycleView;
    @BindView(R2.id.btn_set_timer_for_icon_group)
    CheckBox btnSetTimerForIconGroup;
    @BindView(R2.id.drawViewPage)
    DrawViewPage drawViewPage;
    @BindView(R2.id.btn_brush_tool_for_image_response)
    View btnBrushToolForImageResponse;
    @BindView(R2.id.btn_brush_tool_for_inlay_image)
    View btnBrushToolForInlayImage;
    @BindView(R2.id.btn_brush_tool_for_image_response_error)
    View btnBrushToolForImageResponseError;
    @BindView(R2.id.btn_brush_tool_for_background)
    View btnBrushToolForBackground;
    @BindView(R2.id.btn_brush_tool_for_check_icon)
    View btnBrushToolForCheckIcon;
    @BindView(R2.id.rl_brush_tool_for_background)
    RelativeLayout rlBrushToolForBackground;
    @BindView(R2.id.function_container)
    RelativeLayout functionContainer;
    @BindView(R2.id.function_container_for_background)
    View functionContainerForBackground;
    @BindView(5987)
    LinearLayout iconsShower;
    @BindView(R2.id.cl_draw_tools)
    ConstraintLayout clDrawTools;
    @BindView(R2.id.btn_tool_pen)
    ImageView btnToolPen;
    @BindView(R2.id.btn_tool_pencil)
    ImageView btnToolPencil;
    @BindView(R2.id.btn_tool_crayon)
    ImageView btnToolCrayon;
    @BindView(R2.id.btn_tool_fluorescent_pen)
    ImageView btnToolFluorescentPen;
    @BindView(R2.id.btn_tool_squared_eraser)
    ImageView btnToolSquaredEraser;
    @BindView(R2.id.btn_tool_round_eraser)
    ImageView btnToolRoundEraser;
    @BindView(R2.id.btn_tool_clean)
    ImageView btnToolClean;
    @BindView(R2.id.btn_tool_commit_draw)
    ImageView btnToolCommitDraw;
    @BindView(R2.id.btn_tool_exit_draw)
    ImageView btnToolExitDraw;
    private float scale;
    private int editLayoutWidth;
    private int editLayoutHeight;
    private boolean drawMode;
    private DialogSelectTimeOut timeOutDialog;

    /**
     * One-based position used by every helper that takes an index. It is read again when delayed
     * draw tasks run, so those tasks see its value at run time, not at scheduling time.
     */
    int iconGroupIndex = 0;


    /**
     * 等待容器布局完成后应用宽度设置
     */
    private void waitForFunctionContainerLayout() {
        functionContainer.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    public void onGlobalLayout() {
                        try {
                            if (functionContainer.getHeight() > 0) {
                                containerWidth = functionContainer.getHeight();
                                functionContainerForBackground.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                // 应用背景图片宽度
                                applyBackgroundItemWidths();
                            }
                        } catch (Exception e) {

                        }
                    }
                });
    }

    private File tempFile = null;

    /**
     * 刷新输入超时按钮状态
     */
    private void refreshInputTimeoutButton() {
        // Only the time types 2 and 3 show the pressed image. Every other value, including 0,
        // falls back to the normal image.
        if (childScene.getInputTimeType() == 2 ||
                childScene.getInputTimeType() == 3) {
            btnSetInputTimeoutForBackground.setBackgroundResource(R.drawable.btn_set_input_timeout_pressed);
        } else {
            btnSetInputTimeoutForBackground.setBackgroundResource(R.drawable.btn_set_input_timeout_normal);
        }
    }

    /** 显示指定图层 imageView */
    private void showImageView() {
        if (imageView != null) {
            imageView.setVisibility(View.VISIBLE);
        }
        if (cropImageView != null) {
            cropImageView.setVisibility(View.INVISIBLE);
        }
        if (blurImageView != null) {
            blurImageView.setVisibility(View.INVISIBLE);
        }
        if (gridView != null) {
            gridView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 获取指定位置的 IconGroup 对象
     *
     * @param index 列表索引（从1开始）
     * @return 对应位置的 IconGroup
     */
    final IconGroup getIconGroup(int index) {
        // The index is one-based, so index 2 returns list element 0's successor at position 1.
        // Index 1 or below would read position 0 or less, so callers handle the first index
        // through the scene before reaching here.
        return childScene.getIconGroups().get(index - 1);
    }

    /**
     * 添加图景四角控件
     */
    final void addFourCornersIcon(int index, FourCornersType fourCorner) {
        if (isFirstIndex(index)) {
            LogUtils.logObjects("开始添加图景四角控件");
            presenter.updateCorners(story, childScene, fourCorner);
        }
    }

    /**
     * 刷新定时选择复选框状态
     */
    private void refreshTimerCheckBox() {
        // Once a group's timer is on, the box is disabled, so the user cannot switch the timer off
        // from here.
        btnSetTimerForIconGroup.setChecked(getIconGroup(iconGroupIndex).getTimer());
        if (getIconGroup(iconGroupIndex).getTimer()) {
            btnSetTimerForIconGroup.setEnabled(false);
        } else {
            btnSetTimerForIconGroup.setEnabled(true);
        }
    }

    /**
     * 获取图标组的语音对象，只有一个图标时取该图标的语音
     *
     * @param iconGroup 图标组
     * @return 语音对象
     */
    private Voice getGroupVoice(IconGroup iconGroup) {
        // For a group with exactly one icon, the icon's own voice is used instead of the group's.
        // An empty group reads the group voice.
        if (hasSingleIcon(iconGroup)) {
            return getFirstIcon(iconGroup).getVoice();
        }
        return iconGroup.getVoice();
    }

    /**
     * 设置文本内容（根据类型调用相应方法）
     *
     * @param index 图标组索引
     * @param text  文本内容
     */
    private void setTextContent(int index, String text) {
        // The first index edits the scene name and stops here. Other indexes edit either the
        // single icon or the group title, the same split as getTextContent and addVoice.
        if (isFirstIndex(index)) {
            LogUtils.logObjects("开始添加或修改Background文字，内容为", text);
            presenter.updateName(story, childScene, text);
            return;
        }

        IconGroup iconGroup = getIconGroup(index);
        if (hasSingleIcon(iconGroup)) {
            LogUtils.logObjects("开始添加或修改Icon文字，内容为", text);
            Icon icon = getFirstIcon(iconGroup);
            presenter.updateIconText(story, childScene, icon, text);
        } else {
            LogUtils.logObjects("开始添加或修改IconGroup文字，内容为", text);
            presenter.updateGroupTitle(story, childScene, iconGroup, text);
        }
    }

    /**
     * 更新定时按钮状态
     *
     * @param checkBox 定时复选框
     */
    private void updateTimerButton(CompoundButton checkBox) {
        checkBox.setChecked(getIconGroup(iconGroupIndex).getTimer());
        if (getIconGroup(iconGroupIndex).getTimer()) {
            checkBox.setEnabled(false);
        } else {
            checkBox.setEnabled(true);
        }
    }

    /**
     * 获取图标组的显示文本，只有一个图标时取该图标的文本
     *
     * @param iconGroup 图标组
     * @return 显示文本
     */
    private String getGroupDisplayName(IconGroup iconGroup) {
        if (hasSingleIcon(iconGroup)) {
            Icon icon = getFirstIcon(iconGroup);
            return AppContext.get().getHelper().getIconText(icon);
        }
        return AppContext.get().getHelper().getGroupText(iconGroup);
    }

    /**
     * 导入语音（根据类型调用相应方法）
     *
     * @param index      图标组索引（从1开始）
     * @param voicePath  语音文件路径
     * @param fourCorner 四角类型
     */
    final void addVoice(int index, String voicePath, FourCornersType fourCorner) {
        if (isFirstIndex(index)) {
            LogUtils.logObjects("开始添加图景语音", voicePath);
            presenter.updateTextCorners(story, childScene, voicePath, fourCorner);
            return;
        }

        IconGroup iconGroup = getIconGroup(index);
        if (hasSingleIcon(iconGroup)) {
            LogUtils.logObjects("开始添加Icon语音", voicePath);
            Icon icon = getFirstIcon(iconGroup);
            presenter.updateIconCorners(story, childScene, icon, voicePath, fourCorner);
        } else {
            LogUtils.logObjects("开始添加IconGroup语音", voicePath);
            presenter.updateGroupCorners(story, childScene, iconGroup, voicePath, fourCorner);
        }
    }

    /**
     * 设置提示音效按钮背景
     *
     * @param v         传入的控件
     * @param tipVoice1 提示音效，为空时显示默认背景
     */
    private void setTipsBackground(View v, Voice tipVoice1) {
        // A null tip voice shows the empty-tips image. Any non-null voice counts as having tips,
        // whatever its content.
        if (tipVoice1 == null) {
            v.setBackgroundResource(R.drawable.btn_make_scene_tips);
        } else {
            v.setBackgroundResource(R.drawable.btn_has_tips_for_make_scene);
        }
    }

    /**
     * 获取文本内容（根据类型调用相应方法）
     *
     * @param index 图标组索引
     * @return 文本内容
     */
    private String getTextContent(int index) {
        // The branches here mirror setTextContent, so text read for an index comes from the same
        // object that setTextContent would update.
        if (isFirstIndex(index)) {
            return childScene.getSentenceText();
        }

        IconGroup iconGroup = getIconGroup(index);
        if (hasSingleIcon(iconGroup)) {
            return getFirstIcon(iconGroup).getName();
        }
        return iconGroup.getName();
    }


    /**
     * 刷新输出超时按钮状态
     */
    private void refreshOutputTimeoutButton() {
        if (childScene.getOutputTimeType() == 2 ||
                childScene.getOutputTimeType() == 3) {
            btnSetOutputTimeoutForBackground.setBackgroundResource(R.drawable.btn_set_output_timeout_pressed);
        } else {
            btnSetOutputTimeoutForBackground.setBackgroundResource(R.drawable.btn_set_output_timeout_normal);
        }
    }

    /**
     * 根据点击的工具按钮，设置相应的画笔、橡皮或保存操作
     *
     * @param view         被点击的工具按钮
     * @param isShowDialog 是否显示确认对话框
     */
    private void onDrawToolSelected(View view, boolean isShowDialog) {
        if (view == btnToolPen) {
            drawViewPage.setDrawType(0);
            setExclusiveSelected(btnToolPen, btnToolPencil, btnToolCrayon, btnToolFluorescentPen, btnToolSquaredEraser, btnToolRoundEraser, btnToolClean);
            if (isShowDialog) showDrawPageDialog(drawViewPage, true);
        } else if (view == btnToolPencil) {
            drawViewPage.setDrawType(1);
            setExclusiveSelected(btnToolPencil, btnToolPen, btnToolCrayon, btnToolFluorescentPen, btnToolSquaredEraser, btnToolRoundEraser, btnToolClean);
            if (isShowDialog) showDrawPageDialog(drawViewPage, true);
        } else if (view == btnToolCrayon) {
            drawViewPage.setDrawType(2);
            setExclusiveSelected(btnToolCrayon, btnToolPen, btnToolPencil, btnToolFluorescentPen, btnToolSquaredEraser, btnToolRoundEraser, btnToolClean);
            if (isShowDialog) showDrawPageDialog(drawViewPage, true);
        } else if (view == btnToolFluorescentPen) {
            drawViewPage.setDrawType(3);
            setExclusiveSelected(btnToolFluorescentPen, btnToolPen, btnToolPencil, btnToolCrayon, btnToolSquaredEraser, btnToolRoundEraser, btnToolClean);
            if (isShowDialog) showDrawPageDialog(drawViewPage, true);
        } else if (view == btnToolSquaredEraser) {
            drawViewPage.setDrawType(4);
            setExclusiveSelected(btnToolSquaredEraser, btnToolPen, btnToolPencil, btnToolCrayon, btnToolFluorescentPen, btnToolRoundEraser, btnToolClean);
            // The two erasers pass false to the dialog, while all four drawing tools pass true.
            if (isShowDialog) showDrawPageDialog(drawViewPage, false);
        } else if (view == btnToolRoundEraser) {
            drawViewPage.setDrawType(5);
            setExclusiveSelected(btnToolRoundEraser, btnToolPen, btnToolPencil, btnToolCrayon, btnToolFluorescentPen, btnToolSquaredEraser, btnToolClean);
            if (isShowDialog) showDrawPageDialog(drawViewPage, false);
        } else if (view == btnToolClean) {
            // Confirmation is asked only when strokes have been recorded. With none, the page is
            // cleared, or the tools are closed, at once.
            if (drawViewPage.getSavePath().size() > 0) {
                showDrawExitConfirm(getString(R.string.draw_redo_tips), btnToolClean);
            } else {
                drawViewPage.clearDrawing();
            }
        } else if (view == btnToolExitDraw) {
            if (drawViewPage.getSavePath().size() > 0) {
                showDrawExitConfirm(getString(R.string.exit_draw_tips), btnToolExitDraw);
            } else {
                // Leaving draw mode on an icon group redraws the icon's source image in the shadow
                // layout. For the scene, only the tools are hidden.
                if (!isFirstIndex(iconGroupIndex)) {
                    IconGroup iconGroup = getIconGroup(iconGroupIndex);
                    Bitmap srcBitmap = BitmapFactory.decodeFile(getFirstIcon(iconGroup).getSrcPath());
                    showImageInShadowLayout(srcBitmap, 0);
                }
                hideDrawTools(clDrawTools);
            }
        } else if (view == btnToolCommitDraw) {
            // The file name is made from the scene name, the group index and a timestamp to the
            // second. Two commits for the same index within one second produce the same name.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
            Date curDate = new Date(System.currentTimeMillis());
            String str = formatter.format(curDate);
            String fileName = String.format("%s_%s_%s.png", ASRChildScene.name, String.valueOf(iconGroupIndex), str);
            String path = AppContext.get().getSavePath() + fileName;
            if (isFirstIndex(iconGroupIndex)) {
                // The drawn background is always saved at a fixed 2080 by 1000, whatever the size
                // of the source or the screen.
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(decodeDrawnBitmap(childScene.getBackground().getSrcPath()),
                        (int) (2080 * 1), (int) (1000 * 1), true);
                FileUtils.saveBitmap(scaledBitmap, path);
                presenter.updateNamed(VersionInfo.getVersion(), story, childScene, path);
                // The saved file at path is deleted when this task runs, 300 ms after being handed
                // to the presenter. The tools are hidden in the same step.
                postDelayedTask(new Runnable() {
                    public void run() {
                        FileUtils.deleteFile(path);
                        hideDrawTools(clDrawTools);
                    }
                }, 300);
            } else {
                IconGroup iconGroup = getIconGroup(iconGroupIndex);
                Icon icon = getFirstIcon(iconGroup);
                FileUtils.saveBitmap(
                        decodeDrawnBitmap(
                                icon.getReplacementImage() != null ?
                                        icon.getReplacementImage().getSrcPath() : icon.getSrcPath()), path);
                // Only inlay icons are recorded on the icon, and only image-response and check
                // icons on the group. Other drawable types are saved to a file but not recorded.
                if (icon.getIconType().equals(IconType.InlayImageIcon))
                    recordIconEdit(iconGroup, path, ElementType.STATIC, -1);
                else if (icon.getIconType().equals(IconType.ImageResponseIcon) || icon.getIconType().equals(IconType.CheckIcon))
                    recordGroupEdit(iconGroup, path, ElementType.STATIC, -1);
                postDelayedTask(new Runnable() {
                    public void run() {
                        // The group and icon are looked up again when the task runs, using the
                        // index at that moment.
                        IconGroup iconGroup = getIconGroup(iconGroupIndex);
                        Icon icon = getFirstIcon(iconGroup);
                        Bitmap originBitmap = BitmapFactory.decodeFile(icon.getSrcPath());
                        showImageInShadowLayout(originBitmap, 0);
                        hideDrawTools(clDrawTools);
                    }
                }, 300);
            }
            postDelayedTask(new Runnable() {
                public void run() {
                    FileUtils.deleteFile(fileName);
                }
            }, 500);
        }
    }

    /**
     * 获取指定索引的提示音效
     *
     * @param index 图标组索引
     * @return 提示音效对象
     */
    private Voice getTipVoice(int index) {
        Voice tipVoice = null;
        if (isFirstIndex(index)) {
            // The size check keeps the tip list read in range. When the list is shorter than
            // selectedTypeIndex plus one, null is returned and the default tips image is shown.
            if (childScene.getTips().size() != 0 && childScene.getTips().size() > selectedTypeIndex)
                tipVoice = childScene.getTips().get(selectedTypeIndex);
        } else {
            IconGroup iconGroup = getIconGroup(index);
            if (iconGroup.getTips().size() != 0 && iconGroup.getTips().size() > selectedTypeIndex)
                tipVoice = iconGroup.getTips().get(selectedTypeIndex);
        }
        return tipVoice;
    }

    /**
     * 判断图标组是否只有一个图标
     *
     * @param iconGroup 图标组
     * @return true表示只有一个图标
     */
    private boolean hasSingleIcon(IconGroup iconGroup) {
        // A group with no icons is neither single nor multiple, so both this and hasMultipleIcons
        // return false for it.
        return 1 == iconGroup.getIcons().size();
    }

    /**
     * 获取指定索引的语音
     *
     * @param iconGroupIndex 图标组索引（从1开始）
     * @return 语音对象
     */
    private Voice getVoice2(int iconGroupIndex) {
        // The first index uses the scene sentence voice. Other indexes follow getGroupVoice's
        // single-icon rule.
        if (isFirstIndex(iconGroupIndex)) {
            return childScene.getSentence();
        }
        IconGroup iconGroup = getIconGroup(iconGroupIndex);
        return getGroupVoice(iconGroup);
    }

    /**
     * 判断图标组是否包含多个图标
     *
     * @param iconGroup 图标组
     * @return true表示包含多个图标
     */
    private boolean hasMultipleIcons(IconGroup iconGroup) {
        return 1 < iconGroup.getIcons().size();
    }

    /**
     * 获取指定索引的名称（根据类型返回不同名称）
     *
     * @param iconGroupIndex 图标组索引（从1开始）
     * @return 名称字符串
     */
    private String getTextName(int iconGroupIndex) {
        if (isFirstIndex(iconGroupIndex)) {
            return AppContext.get().getHelper().getSceneText(childScene);
        }
        return getGroupDisplayName(getIconGroup(iconGroupIndex));
    }

    /**
     * 判断图标组是否只有一个图标且该图标属于下列类型之一
     *
     * @param iconGroup 图标组
     * @return true表示属于这些图标类型
     */
    private boolean isDrawableIconGroup(IconGroup iconGroup) {
        boolean drawableIcon = false;
        // Groups with more than one icon are never drawable, even when every icon is of a listed
        // type.
        if (hasSingleIcon(iconGroup)) {
            Icon icon = getFirstIcon(iconGroup);
            drawableIcon = icon.getIconType().equals(IconType.InlayImageIcon) ||
                    icon.getIconType().equals(IconType.ImageResponseIcon) ||
                    icon.getIconType().equals(IconType.ErrorImageResponseIcon) ||
                    icon.getIconType().equals(IconType.ReplacedShotIcon) ||
                    icon.getIconType().equals(IconType.CheckIcon) ||
                    icon.getIconType().equals(IconType.TipsIcon) ||
                    icon.getIconType().equals(IconType.AsrContentIcon);
        }
        return drawableIcon;
    }

    /**
     * 计算图片显示尺寸和缩放比例
     *
     * @param width  原始图片宽度
     * @param height 原始图片高度
     * @return 数组，包含显示宽度、显示高度和阴影厚度
     */
    private int[] calculateDisplaySize(int width, int height) {
        // The shadow limit is taken off both sides of each edge. For example, a 1000 by 600 layout
        // with a limit of 10 leaves 980 by 580 for the image.
        int mShadowLimit = (int) mShadowLayout.getmShadowLimit();
        int maxWidth = editLayoutWidth - mShadowLimit * 2;
        int maxHeight = editLayoutHeight - mShadowLimit * 2;

        int imgWidth;
        int imgHeight;

        // 计算缩放比例，保持宽高比
        if ((float) maxWidth / maxHeight <= (float) width / height) {
            float scale = (float) maxWidth / width;
            imgWidth = maxWidth;
            imgHeight = (int) (height * scale);
            this.scale = scale;
        } else {
            float scale = (float) maxHeight / height;
            imgWidth = (int) (width * scale);
            imgHeight = maxHeight;
            this.scale = scale;
        }

        return new int[]{imgWidth, imgHeight, mShadowLimit};
    }

    /**
     * 判断当前是否处于涂鸦模式
     *
     * @return 如果处于涂鸦模式返回true，否则返回false
     */
    private boolean isDrawMode() {
        return drawMode;
    }

    /**
     * 判断当前场景中是否包含 AsrContentIcon
     */
    private boolean hasAsrContentIcon() {
        // The scan returns on the first match, and an empty scene returns false. The two sibling
        // checks for other icon types follow the same pattern.
        for (IconGroup iconGroup : childScene.getIconGroups()) {
            for (Icon icon : iconGroup.getIcons()) {
                if (icon.getIconType().equals(IconType.AsrContentIcon))
                    return true;
            }
        }
        return false;
    }

    /**
     * 弹出确认框，确认后清空涂鸦或退出涂鸦
     */
    private void showDrawExitConfirm(String content, View anchor) {
        final AlertPopup alertPopup = new AlertPopup(this);
        alertPopup.setContent(content);
        alertPopup.showCancelButton();
        // With focus and outside touch both off, the popup can only be closed through its cancel
        // or confirm buttons.
        alertPopup.setFocusable(false);
        alertPopup.setOutsideTouchable(false);
        alertPopup.setListener(new AlertPopup.AlertActionListener() {
            @Override
            public void onCancel() {
                alertPopup.dismiss();
            }

            @Override
            public void onConfirm() {
                // The anchor decides the action: the clean button only wipes strokes, while exit
                // or the background brush area also restores the icon image and closes the tools.
                if (anchor == btnToolClean) {
                    drawViewPage.clearDrawing();
                } else if (anchor == btnToolExitDraw || anchor == rlBrushToolForBackground) {
                    if (!isFirstIndex(iconGroupIndex)) {
                        IconGroup iconGroup = getIconGroup(iconGroupIndex);
                        Bitmap srcBitmap = BitmapFactory.decodeFile(getFirstIcon(iconGroup).getSrcPath());
                        showImageInShadowLayout(srcBitmap, 0);
                    }
                    hideDrawTools(clDrawTools);
                }
                alertPopup.dismiss();
            }
        });
        alertPopup.show();
    }

    /**
     * 判断当前场景中是否包含 ErrorImageResponseIcon
     */
    private boolean hasErrorImageResponseIcon() {
        for (IconGroup iconGroup : childScene.getIconGroups()) {
            for (Icon icon : iconGroup.getIcons()) {
                if (icon.getIconType().equals(IconType.ErrorImageResponseIcon))
                    return true;
            }
        }
        return false;
    }


    /**
     * 显示背景图片，并隐藏动画和图标展示器
     *
     * @param background 背景对象，包含背景图片路径
     */
    private void showBackground(Background background) {
        iconsShower.setVisibility(View.GONE);
        gifImageView.setVisibility(View.GONE);
        // BitmapFactory returns null for a missing or unreadable file, and that null is passed on
        // to the shadow layout as is.
        Bitmap backgroundBitmap = BitmapFactory.decodeFile(background.getSrcPath());
        showImageInShadowLayout(backgroundBitmap, 0);
    }

    /**
     * 判断当前场景中是否包含 ImageResponseIcon
     */
    private boolean hasImageResponseIcon() {
        for (IconGroup iconGroup : childScene.getIconGroups()) {
            for (Icon icon : iconGroup.getIcons()) {
                if (icon.getIconType().equals(IconType.ImageResponseIcon))
                    return true;
            }
        }
        return false;
    }

    /** 显示指定图层 blurImageView */
    private void showBlurImage() {
        if (imageView != null) {
            imageView.setVisibility(View.INVISIBLE);
        }
        if (cropImageView != null) {
            cropImageView.setVisibility(View.INVISIBLE);
        }
        if (blurImageView != null) {
            blurImageView.setVisibility(View.VISIBLE);
        }
        if (gridView != null) {
            gridView.setVisibility(View.INVISIBLE);
        }
    }


    /**
     * 判断是否为有名称和语音的 ShotIcon
     *
     * @param icon 图标对象
     * @return true表示是有名称和语音的 ShotIcon
     */
    private boolean isPlayableShotIcon(Icon icon) {
        // The null check comes first, so a null icon returns false without touching its fields. A
        // playable shot icon needs both a non-empty name and a voice.
        return icon != null &&
                icon.getIconType().equals(IconType.ShotIcon) &&
                !TextUtils.isEmpty(icon.getName()) &&
                icon.getVoice() != null;
    }

    /**
     * 在布局中显示句子介绍（场景描述文字）
     *
     * @param childScene 子场景对象，包含句子文本
     */
    private void showSentenceText(ChildScene childScene) {
        text.setText(childScene.getSentenceText());
    }

    /**
     * 隐藏绘图工具栏（带动画效果）
     */
    private void hideDrawTools(View view) {
        // Nothing happens when the toolbar is not visible. In that case, the drawing is not
        // cleared and the brush buttons keep their selected state.
        if (view.getVisibility() == View.VISIBLE) {
            Animation slideOutAnimation = AnimationUtils.loadAnimation(AsrChildSceneActivity.this, R.anim.slide_out_bottom);
            slideOutAnimation.setDuration(300);
            slideOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The reset runs only after the slide-out ends. Strokes stay on the page for
                    // the 300 ms of the animation and are cleared before the view is hidden.
                    drawViewPage.clearDrawing();
                    view.setVisibility(View.INVISIBLE);
                    mRecycleView.setVisibility(View.VISIBLE);
                    drawViewPage.setVisibility(View.INVISIBLE);
                    drawViewPage.destroyDrawingCache();
                    btnBrushToolForBackground.setSelected(false);
                    btnBrushToolForInlayImage.setSelected(false);
                    btnBrushToolForImageResponse.setSelected(false);
                    btnBrushToolForCheckIcon.setSelected(false);
                    btnBrushToolForImageResponseError.setSelected(false);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            view.startAnimation(slideOutAnimation);
        }
    }

    /**
     * 根据圆角值设置嵌入样式按钮的背景
     *
     * @param styleIv    样式图标视图
     * @param drawRadius 圆角值
     */
    private void setCornerStyle(View styleIv, int drawRadius) {
        // Only a radius exactly equal to radius_0 shows the right-angle style. Every other value
        // shows the fillet style.
        if (drawRadius == CornerRadius.radius_0) {
            styleIv.setBackgroundResource(R.drawable.btn_inlay_style_right_angle);
        } else {
            styleIv.setBackgroundResource(R.drawable.btn_inlay_style_fillet);
        }
    }


    @Override
    public void deleteScene(ASRChildScene childScene) {
        // The returned scene replaces the held one before the button is refreshed, so the button
        // reflects the scene after deletion. timeOutDialog must already exist when this is called.
        this.childScene = childScene;
        refreshInputTimeoutButton();
        timeOutDialog.dismiss();
    }
}
