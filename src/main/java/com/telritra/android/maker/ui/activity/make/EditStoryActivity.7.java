package com.telritra.android.maker.ui.activity.make;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.ItemTouchHelper;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.lihang.ShadowLayout;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.IconType;
import com.telritra.android.bean.RectIcon;
import com.telritra.android.bean.SceneGroup;
import com.telritra.android.bean.Story;
import com.telritra.android.bean.Voice;
import com.telritra.android.enums.ClickViewTipType;
import com.telritra.android.enums.ClickViewType;
import com.telritra.android.enums.CurtainType;
import com.telritra.android.enums.FrameType;
import com.telritra.android.enums.PlayVideoType;
import com.telritra.android.info.VersionInfo;
import com.telritra.android.util.AudioPlayer;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.ToastUtils;
import com.telritra.android.maker.R;
import com.telritra.android.maker.adpater.ElementsGroupAdapter;
import com.telritra.android.maker.data.bean.Image;
import com.telritra.android.maker.data.bean.Point;
import com.telritra.android.maker.presenter2.ChildSceneView;
import com.telritra.android.maker.presenter2.StoryIconView;
import com.telritra.android.maker.ui.fragment.FragmentDialogSelectIcon;
import com.telritra.android.maker.widget.ColorPickerDialog;
import com.telritra.android.maker.widget.CreateElementVoiceDialogWithImport;
import com.telritra.android.maker.widget.CusVideoPlayer;
import com.telritra.android.maker.widget.DrawViewPage;
import com.telritra.android.maker.widget.GridView;
import com.telritra.android.maker.widget.SelectRectangleImg;
import com.telritra.android.maker.widget.make.DialogNextQuestionType;
import com.telritra.android.maker.widget.make.DialogSceneClickType;
import com.telritra.android.maker.widget.make.DialogSelectTimeOut;
import com.telritra.android.ui.activity.BasePresenterActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class EditStoryActivity extends BasePresenterActivity<StoryIconView> implements ElementsGroupAdapter.OnIconClickListener, ChildSceneView, FragmentDialogSelectIcon.IconSelectListener,
        ElementsGroupAdapter.OnIconGroupLongClickListener, ElementsGroupAdapter.OnIconGroupSelectListener, View.OnClickListener, View.OnLongClickListener {
    private float displayScale;
    private String newImagePath;

    private ArrayList<String> abstractNames;
    private ArrayList<String> curtainTypeNames;
    private ArrayList<String> asrNames;
    private ArrayList<String> frameTypeNames;
    private ArrayList<String> imagePaths;
    private ArrayList<String> audioPaths;
    private ArrayList<String> videoPaths;
    private ArrayList<String> backgroundTipTexts;
    private ArrayList<String> clickViewTypeNames;
    private ArrayList<String> checkIconNames;

    private CreateElementVoiceDialogWithImport voiceDialog;
    private CreateElementVoiceDialogWithImport importVoiceDialog;
    DialogNextQuestionType nextQuestionTypeDialog;
    DialogSelectTimeOut timeOutDialog;

    @BindView(6979)
    TextView text;

    @BindView(6187)
    CusVideoPlayer jzPlayer;
    @BindView(4870)
    RelativeLayout addAsrShowContent;

    @BindView(6639)
    ShadowLayout mShadowLayout;

    @BindView(6619)
    SelectRectangleImg selectRectangleImage;

    @BindView(5094)
    View btnChangeClickViewTipTypeForBackground;

    @BindView(5289)
    View btnFrameOrNoForInlayImage;

    @BindView(5935)
    GridView gridView;

    ItemTouchHelper itemTouchHelper;
    AudioPlayer loadingDialog;
    ElementsGroupAdapter elementsAdapter;

    private View currentView;
    private List<RectIcon> rectIcons;
    private List<RectIcon> elementIcons;
    private int selectedIndex;
    List<String> pathList;

    @BindView(5294)
    View btnFrameOrNoForTipsIcon;

    @BindView(5916)
    GifImageView gifImageView;
    private File cameraFile;

    private interface CropCallback {
        void onCropped(Point start, Point end, String fileName);
    }

    Story story;

    @BindView(5986)
    LinearLayout iconsShower;

    SceneGroup sceneGroup;

    public interface DoneCallback {
        void onComplete();
    }

    /**
     * The next-question dialog is dismissed only after the story and button background are
     * updated.
     */
    @Override
    public void showStoryEmpty(Story story) {
        this.story = story;
        setNextQuestionBackground(story.getNextQuestionType());
        nextQuestionTypeDialog.dismiss();
    }

    /**
     * Rebuilds the grid overlay from the first icon of each group that is not a child scene. Model
     * coordinates are scaled to screen pixels and truncated by the int cast. For example, x = 101
     * with displayScale 0.5 gives 50.
     */
    public void updateGridRects() {
        elementIcons.clear();
        for (IconGroup group : story.getIconGroups()) {
            if(!group.isChildScene()){
                Icon icon = getFirstIcon(group);
                int left = (int) (icon.getX() * displayScale);
                int top = (int) (icon.getY() * displayScale);
                int right = (int) (icon.getX1() * displayScale);
                int bottom = (int) (icon.getY1() * displayScale);
                RectIcon rectIcon = new RectIcon(left, top, right, bottom);
                elementIcons.add(rectIcon);
            }
        }
        // The same list instance is handed over on each call, and it is cleared before each
        // refill.
        gridView.setRectList(elementIcons);
    }

    @Override
    public void showGroupList(List<IconGroup> list, Story story) {
        this.story = story;
        syncSubjectId();
        elementsAdapter.setData(this.story.getIconGroups());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_story;
    }

    @OnClick(5165)
    public void EditMaskForBackground() {  //设置窗帘类型
        // Every editing action returns early while the brush tool is selected, so drawing is not
        // interrupted by another edit.
        if (isBrushToolSelected()) {
            return;
        }
        // options1 is a position in curtainTypeNames; the other two levels are not used.
        OptionsPickerBuilder pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {  //返回的分别是三个级别的选中位置
                presenter.setCurtainType(sceneGroup.getResourceFormatVersion(), story, CurtainType.getType(curtainTypeNames.get(options1)));
            }
        });
        // The picker is attached to the activity's content view rather than its own window.
        pvOptions.setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content));
        OptionsPickerView pickerView = pvOptions.build();
        pickerView.s(false);
        pickerView.C(curtainTypeNames, null, null);
        pickerView.u();
    }

    @Override
    public void showStoryLoading(Story story) {
        this.story = story;
        setStarsMultipleBackground(story.getStarMultiple());
    }

    @Override
    public void onAbstractImageCreated(Image src, boolean gif, int selectedIndex) {
        loadingDialog.stop();
        LogUtils.logObjects("开始创建抽象元素" + (gif ? "gif" : "png"), src);
        presenter.setIconImage(sceneGroup.getResourceFormatVersion(), story, src, gif, selectedIndex);
    }

    @Override
    public void hideStory(Story story) {
        this.story = story;
    }

    @Override
    public void showGroupDetail(Story story, IconGroup iconGroup) {
        ToastUtils.showShortToast(this, "添加视频成功");
        // This relies on the group's first icon carrying a replacement image whose source path is
        // the video.
        String videoPath = getFirstIcon(iconGroup).getReplacementImage().getSrcPath();
        playVideo(videoPath);
        // The shadow layout is hidden so the video player takes its place.
        mShadowLayout.setVisibility(View.INVISIBLE);
        jzPlayer.setVisibility(View.VISIBLE);
        refreshElementsList();
    }

    @Override
    public void showStoryError(Story story) {
        this.story = story;
        setMaskBackground(story.getCurtainType());
    }

    /**
     * Only CheckIcon groups give a selection rectangle. Position is recomputed from the scaled
     * model coordinates, while answer type and order come from the icon's previous RectIcon. That
     * RectIcon must therefore be non-null for every CheckIcon.
     */
    public void updateSelectRects() {
        rectIcons.clear();
        for (IconGroup group : story.getIconGroups()) {
            if(!group.isChildScene()){
                Icon icon = getFirstIcon(group);
                if (icon.getIconType().equals(IconType.CheckIcon)) {
                    RectIcon oldRectIcon = icon.getRectIcon();
                    int left = (int) (icon.getX() * displayScale);
                    int top = (int) (icon.getY() * displayScale);
                    int right = (int) (icon.getX1() * displayScale);
                    int bottom = (int) (icon.getY1() * displayScale);
                    RectIcon rectIcon = new RectIcon(left, top, right, bottom, oldRectIcon.getAnswerType(), oldRectIcon.getOrder());
                    rectIcons.add(rectIcon);
                }
            }
        }
        selectRectangleImage.setRectList(rectIcons);
    }

    @Override
    public void clearStory(Story story) {
        this.story = story;
        syncSubjectId();
        elementsAdapter.setStory(this.story);
        elementsAdapter.setData(story.getIconGroups());
    }

    @Override
    public void finishStory(Story story) {
        this.story = story;
        syncSubjectId();
        refreshElementsList();
        getFragmentManager().popBackStack();
    }

    @Override
    public void showIconVoice(Story story, Icon icon, Voice voice) {
        LogUtils.log("updateElementVoice---" + new Gson().toJson(icon));
        this.story = story;
        syncSubjectId();
        elementsAdapter.setStory(this.story);
        elementsAdapter.setData(story.getIconGroups());
    }

    @Override
    public void showGroupVoice(Story story, IconGroup group, Voice voice) {
        this.story = story;
        syncSubjectId();
        elementsAdapter.setStory(this.story);
        elementsAdapter.setData(story.getIconGroups());
    }

    @Override
    public void showStoryTips(Story story) {
        ToastUtils.showShortToast(this, "添加视频成功!");
        this.story = story;
        syncSubjectId();
        elementsAdapter.setStory(this.story);
        elementsAdapter.setData(story.getIconGroups());
        refreshElementsList();
    }

    public void showElementVoiceDialog(int position) {
        importVoiceDialog = new CreateElementVoiceDialogWithImport(this, false, null);
        String content = getElementContent(position);
        importVoiceDialog.setContent(content);
        importVoiceDialog.showDialog(getSupportFragmentManager(), new ElementVoiceImportListener(this, position), false);
    }

    @Override
    public void onCropRequest() {
        // A picture request with a fixed 350 x 350 size.
        pickPictureWithSize(4, 350, 350);
    }

    @Override
    public void showGroupTips(Story story, IconGroup group) {
        this.story = story;
        syncSubjectId();
        // selectedIndex is set to the group count, one past the last existing index. The adapter
        // selection and the click below both use that value.
        selectedIndex = this.story.getIconGroups().size();
        elementsAdapter.setStory(this.story);
        elementsAdapter.setSelectedPosition(selectedIndex);
        elementsAdapter.setData(this.story.getIconGroups());
        onIconClick(group, selectedIndex);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The option lists are filled only when a story is already present. With a null story
        // every picker list stays empty and the element list is never set up.
        if (story != null) {
            selectedIndex = 0;
            // Runs for i = 0..5. imagePaths gets "∞" then "1".."5", six entries. checkIconNames
            // gets only the five names for indexes 0..4, so its positions sit one behind
            // imagePaths.
            for (int i = 0; i <= 5; i++) {
                if (i == 0) {
                    imagePaths.add("∞");
                } else {
                    checkIconNames.add(ClickViewTipType.getClickViewTypeName(i - 1));
                    imagePaths.add("" + i);
                }
            }
            // Runs for i = 0..10, and the three lists end at different sizes. videoPaths and
            // audioPaths get "∞" plus 1..9, ten entries each. backgroundTipTexts gets eleven: "∞"
            // then labels 0..9, because i == 10 feeds only that list.
            for (int i = 0; i <= 10; i++) {
                if (i == 0) {
                    videoPaths.add("点击查看∞");
                    backgroundTipTexts.add("图景提示∞");
                    audioPaths.add("∞");
                } else if (i == 10) {
                    backgroundTipTexts.add("图景提示" + (i - 1));
                } else {
                    videoPaths.add("点击查看" + i);
                    backgroundTipTexts.add("图景提示" + (i - 1));
                    audioPaths.add("" + i);
                }
            }
            // Both lists get three entries. Curtain names use indexes 1..3 and click-view names
            // use 0..2, so picker position p maps to curtain index p + 1.
            for (int i = 1; i <= 3; i++) {
                curtainTypeNames.add(CurtainType.getCurtainTypeName(i));
                clickViewTypeNames.add(ClickViewType.getClickViewTypeName(i - 1));
            }
            // Two entries each, with enum indexes 1..2.
            for (int i = 1; i <= 2; i++) {
                asrNames.add(PlayVideoType.getPlayVideoTypeName(i));
                frameTypeNames.add(FrameType.getFrameTypeName(i));

            }
            // Labels "1" to "20".
            for (int i = 1; i <= 20; i++) {
                abstractNames.add("" + i);
            }

            initElementsList();
            refreshPositionUi(selectedIndex);
            elementsAdapter.setSelectedPosition(selectedIndex);
        }
    }

    /**
     * All image views are hidden first, so a group that is neither single nor multi-icon leaves
     * nothing shown.
     */
    public void showIconGroupEditor(IconGroup group) {
        hideAllImages();
        if (isSingleIcon(group)) {
            showIconPreview(group);
        } else if (hasMultipleIcons(group)) {
            showGroupIcons(group);
        }
    }

    @Override
    public void showIconText(Story story, Icon icon, String text) {
        this.text.setText(text);
        this.story = story;
        syncSubjectId();
        elementsAdapter.setStory(this.story);
        elementsAdapter.setData(story.getIconGroups());
    }

    @Override
    public void showGroupText(Story story, IconGroup group, String text) {
        this.text.setText(text);
        this.story = story;
        syncSubjectId();
        elementsAdapter.setStory(this.story);
        elementsAdapter.setData(story.getIconGroups());
    }

    /**
     * The timeout button is refreshed from the new story before its dialog closes.
     */
    @Override
    public void showStoryPreview(Story story) {
        this.story = story;
        updateInputTimeoutButton();
        timeOutDialog.dismiss();
    }

    /**
     * After the data reset, position 0 is also notified, since the background shown in the first
     * item changed.
     */
    @Override
    public void showStorySaved(Story story) {
        this.story = story;
        showBackground(this.story.getBackground());
        elementsAdapter.setData(this.story.getIconGroups());
        elementsAdapter.notifyItemChanged(0);
    }

    public void editIconGroup(IconGroup group) {
        if (isSingleIcon(group)) {
            editGroupText(group);
        } else if (hasMultipleIcons(group)) {
            showTextEditor(group);
        }
    }

    @Override
    public void onExternalAbstractCreated(File file, boolean gif, int selectedIndex) {
        loadingDialog.stop();
        LogUtils.logObjects("开始创建外部抽象元素" + (gif ? "gif" : "png"), file.getPath());
        presenter.updateTextSetting(sceneGroup.getResourceFormatVersion(), story, file.getPath(), gif, selectedIndex);
    }

    @Override
    public void showStoryShare(Story story) {
        this.story = story;
    }

    public void showTextEditor(IconGroup group) {
        String path = getGroupContent(group);
        if (!TextUtils.isEmpty(path)) loadSrcImage(path, null);
    }

    @OnClick(4958)
    public void addASRChildScene(View v) {
        if (isBrushToolSelected()) return;
        String srcPath = story.getBackground().getSrcPath();
        syncSubjectId();
        presenter.updateStoryNote(sceneGroup.getResourceFormatVersion(), story, srcPath);
    }

    @OnClick(5167)
    public void addAsrContentReplaceImage() {
        if (isBrushToolSelected()) {
            return;
        }
        // cameraFile is cleared before each pick, so no earlier camera file carries into this
        // selection.
        cameraFile = null;
        selectPictureForPosition(1001);
    }

    @OnClick(5186)
    public void addAsrContentReplaceVideo() {
        if (isBrushToolSelected()) {
            return;
        }
        cameraFile = null;
        selectReplacementPicture(1002);
    }

    /**
     * Only one ASR screenshot may exist at a time. The background is decoded only after the blur
     * save completes, so the crop works on the saved background image file.
     */
    @OnClick(4959)
    public void addAsrShowContent(View v) {
        if (isBrushToolSelected()) {
            return;
        }
        if (hasAsrContentIcon()) {
            ToastUtils.showShortToast(this, "已经存在ASR截图，请先删除旧的ASR截图操作");
            return;
        }
        loadingDialog.stop();
        LogUtils.log("点击编辑裁剪");
        confirmBlurSave(true, new DoneCallback() {
            @Override
            public void onComplete() {
                Bitmap bitmap = BitmapFactory.decodeFile(story.getBackground().getSrcPath());
                showCropWithCallback(bitmap, new CropCallback() {
                    @Override
                    public void onCropped(Point p1, Point p2, String file) {  //选择截图范围
                        // The two crop corners are passed in the order the crop view returned
                        // them.
                        ArrayList<Point> points = new ArrayList<>();
                        points.add(p1);
                        points.add(p2);
                        LogUtils.logObjects("开始保存裁剪图准备创建元素" + file, story);
                        presenter.saveIconPoints(sceneGroup.getResourceFormatVersion(), story, file, points);
                    }
                });
            }
        });
    }

    @OnClick(5000)
    public void addChildScene(View v) {
        if (isBrushToolSelected()) {
            return;
        }
        String srcPath = story.getBackground().getSrcPath();  //得到scene的图片路径
        syncSubjectId();
        presenter.updateStoryAudio(sceneGroup.getResourceFormatVersion(), story, srcPath);
    }

    @OnClick(5168)
    public void addClickResponse() {  //添加响应图像
        if (isBrushToolSelected()) {
            return;
        }
        cameraFile = null;
        selectPictureForPosition(5);
    }


    @OnClick(4990)
    public void addDrawChildScene(View v) {     //画图
        if (isBrushToolSelected()) {
            return;
        }
        String srcPath = story.getBackground().getSrcPath();
        syncSubjectId();
        presenter.updateStoryTheme(sceneGroup.getResourceFormatVersion(), story, srcPath);
    }

    @OnClick({5170, 5174})
    public void addImageResponseImage() {
        if (isBrushToolSelected()) {
            return;
        }
        cameraFile = null;
        selectPictureForPosition(2);
    }

    @OnClick({5189, 5193})
    public void addImageResponseVideo() {
        if (isBrushToolSelected()) {
            return;
        }
        cameraFile = null;
        selectReplacementPicture(2);
    }

    @OnClick(5181)
    public void addPictureToTipsIcon() {
        if (isBrushToolSelected()) {
            return;
        }
        cameraFile = null;
        selectPictureForPosition(7);
    }

    @OnClick(5175)
    public void addReplaceImage() {
        if (isBrushToolSelected()) {
            return;
        }
        cameraFile = null;
        selectPictureForPosition(1);
    }

    @OnClick({5194, 5187})
    public void addReplaceVideo(View v) {
        if (isBrushToolSelected()) return;
        cameraFile = null;
        if (v.getId() == R.id.btn_edit_replaced_video_for_inlay_image) {
            selectReplacementPicture(6);
        } else if (v.getId() == R.id.btn_edit_replaced_video_for_check_icon) {
            selectReplacementPicture(9);
        }
    }

    @OnClick({5011, 5039, 5006, 5030, 5025, 5044, 5020})
    public void addTips(View v) {
        // The tapped view is kept for use after the voice dialog returns. Every tip button shares
        // this handler and acts on selectedIndex.
        currentView = v;
        // Unlike the other editing actions, this has no brush-tool check.
        showVoiceDialog(selectedIndex, getTipVoice(selectedIndex));
    }

    @OnClick(5054)
    public void addUploadChildScene(View v) {
        if (isBrushToolSelected()) {
            return;
        }
        String srcPath = story.getBackground().getSrcPath();
        syncSubjectId();
        presenter.updateStoryTitle(sceneGroup.getResourceFormatVersion(), story, srcPath);
    }

    @OnClick(5055)
    public void addVideo() {
        if (isBrushToolSelected()) {
            return;
        }
        selectReplacementPicture(1);
    }

    @OnClick(5200)
    public void addVideoToTipsIcon() {
        if (isBrushToolSelected()) {
            return;
        }
        cameraFile = null;
        selectReplacementPicture(8);
    }

    @Override
    public void showIcon(Icon icon) {
        LogUtils.log("修改样式成功----" + new Gson().toJson(icon.getIconStyle()));
        switch (icon.getIconType()) {
            case TipsIcon:
                setInlayStyleBackground(btnFrameOrNoForTipsIcon, icon.getIconStyle().getInlayStyleEnum());
                break;
            case InlayImageIcon:
                setInlayStyleBackground(btnFrameOrNoForInlayImage, icon.getIconStyle().getInlayStyleEnum());
                break;
        }
    }

    public void editGroupText(IconGroup group) {
        if (isSingleIcon(group)) {
            String path = getGroupContent(group);
            if (!TextUtils.isEmpty(path)) loadSrcImage(path, null);
        }
    }

    /**
     * Child views are reused, and the container only ever grows. Missing GifImageViews are added
     * hidden, the first size of them are shown and loaded, and any extras are hidden again. Any
     * exception is printed and leaves the views as they were at that point.
     */
    public void showGroupIcons(IconGroup group) {  //显示组元素
        try {
            hideAllImages();
            gifImageView.setVisibility(View.GONE);
            iconsShower.setVisibility(View.VISIBLE);  //显示组元素图片
            int size = group.getIcons().size();
            int count = iconsShower.getChildCount();
            for (int i = count; i < size; i++) {  //添加空imageview
                ImageView imageView = new GifImageView(this);
                imageView.setVisibility(View.GONE); //先隐藏
                iconsShower.addView(imageView);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                int temp = getResources().getDimensionPixelSize(R.dimen.M200);
                params.height = params.width = temp;
                // Margins are raw pixels, not dimension resources, so they do not scale with
                // screen density.
                params.setMargins(20, 20, 20, 20);
                imageView.setLayoutParams(params);
            }
            for (int i = 0; i < size; i++) { //按需显示imageview
                Icon icon = group.getIcons().get(i);
                // This cast holds only while every child of iconsShower is a GifImageView, as the
                // fill loop above creates them.
                GifImageView imageView = (GifImageView) iconsShower.getChildAt(i);
                imageView.setVisibility(View.VISIBLE);
                if (icon.isGif()) {
                    loadGifIcon(imageView, icon, null);
                } else {
                    loadIconImage(imageView, icon);
                }
            }
            for (int i = size; i < iconsShower.getChildCount(); i++) {  //隐藏剩下的imageview
                iconsShower.getChildAt(i).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void hideIcon(Icon icon) {
        setShotIconMaskBackground(icon.isBackgroundMask());
    }

    public void showDrawPageDialog(DrawViewPage dv, boolean edit) {
        final ColorPickerDialog patientDialog = new ColorPickerDialog(EditStoryActivity.this, dv, edit) {
            @Override
            public void onPickerClosed(boolean choosed) {

            }
        };

        patientDialog.show();
    }

    @OnClick(5086)
    public void changBackground() {
        if (isBrushToolSelected()) {
            return;
        }
        selectPictureForPosition(3);
    }

    @OnClick(6536)
    public void changMustClickOrderStatus() {
        // The flag is flipped relative to the current story value. This call passes VersionInfo's
        // version instead of the scene group's resource format version.
        LogUtils.log("修改必点顺序状态-----" + story.isMustClickOrder());
        presenter.setStoryEnabled(VersionInfo.getVersion(), story, !story.isMustClickOrder());
    }

    /**
     * This works in two taps. When the button is not selected, the first tap switches the adapter
     * to click-only selection, clears earlier picks and marks the button selected. Once selected,
     * a tap opens the click-type dialog for the chosen groups, and with no group chosen it only
     * shows a toast.
     */
    @OnClick(5094)
    public void changeClickViewTipType() {  //修改响应类型
        if (isBrushToolSelected()) {
            return;
        }
        if (btnChangeClickViewTipTypeForBackground.isSelected()) {
            if (elementsAdapter.getSelectedPositions().size() > 0) {
                List<Integer> selectedPositions = elementsAdapter.getSelectedPositions();
                boolean hasError = false;
                // hasError turns true if any selected group holds an ErrorIcon or RightIcon. The
                // break leaves only the inner loop, and later groups are still scanned, which does
                // not change the result.
                for (int i = 0; i < selectedPositions.size(); i++) {
                    IconGroup iconGroup = getIconGroupByIndex(selectedPositions.get(i));
                    for (int j = 0; j < iconGroup.getIcons().size(); j++) {
                        if (iconGroup.getIcons().get(j).getIconType().equals(IconType.ErrorIcon) || iconGroup.getIcons().get(j).getIconType().equals(IconType.RightIcon)) {
                            hasError = true;
                            break;
                        }
                    }
                }
                DialogSceneClickType dialogSelectPlayType = new DialogSceneClickType(this, hasError);
                dialogSelectPlayType.showWithListener(new SceneClickTypeListener(this, dialogSelectPlayType, selectedPositions));
            } else {
                ToastUtils.showShortToast(this, "至少选择一个Icon");
            }
        } else {
            if (elementsAdapter != null) {
                Jzvd.E();
                elementsAdapter.setClickOnlyMode(true);
                elementsAdapter.clearSelection();
                elementsAdapter.notifyDataSetChanged();
                btnChangeClickViewTipTypeForBackground.setSelected(true);
            }
        }
    }

}
