package com.telritra.android.maker.ui.activity.make;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.lihang.ShadowLayout;
import com.telritra.android.bean.ASRChildScene;
import com.telritra.android.bean.BaseEvent;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.IconType;
import com.telritra.android.bean.RectIcon;
import com.telritra.android.bean.SceneClickTips;
import com.telritra.android.bean.Story;
import com.telritra.android.bean.Voice;
import com.telritra.android.enums.ClickViewTipType;
import com.telritra.android.enums.ClickViewType;
import com.telritra.android.enums.CurtainType;
import com.telritra.android.enums.FrameType;
import com.telritra.android.enums.PlayVideoType;
import com.telritra.android.util.EventCodes;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.AudioPlayer;
import com.telritra.android.util.ToastUtils;
import com.telritra.android.maker.R;
import com.telritra.android.maker.adpater.make.ChildStoryGroupAdapter;
import com.telritra.android.maker.data.bean.Image;
import com.telritra.android.maker.data.bean.Point;
import com.telritra.android.maker.contract.AsrChildSceneView;
import com.telritra.android.maker.contract.AsrChildScenePresenter;
import com.telritra.android.maker.ui.fragment.FragmentDialogSelectIcon;
import com.telritra.android.maker.widget.ColorPickerDialog;
import com.telritra.android.maker.widget.CreateElementVoiceDialogWithImport;
import com.telritra.android.maker.widget.DrawViewPage;
import com.telritra.android.maker.widget.GridView;
import com.telritra.android.maker.widget.GuideBar;
import com.telritra.android.maker.widget.SelectRectangleImg;
import com.telritra.android.maker.widget.make.DialogNextQuestionType;
import com.telritra.android.maker.widget.make.DialogSceneClickTips;
import com.telritra.android.maker.widget.make.DialogSceneClickType;
import com.telritra.android.maker.widget.make.DialogSelectTimeOut;
import com.telritra.android.ui.activity.BasePresenterActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

import pl.droidsonroids.gif.GifImageView;

public class AsrChildSceneActivity extends BasePresenterActivity<AsrChildScenePresenter> implements ChildStoryGroupAdapter.OnIconGroupClickListener,
        AsrChildSceneView, FragmentDialogSelectIcon.IconSelectListener, ChildStoryGroupAdapter.OnEditModeListener, View.OnClickListener, View.OnLongClickListener {
    @BindView(R.id.guide_bar)
    GuideBar guideBar;
    @BindView(R.id.jz_player)
    JzvdStd jzPlayer;
    @BindView(6640)
    ShadowLayout mShadowLayout;
    @BindView(R.id.select_rectangle_img)
    SelectRectangleImg selectRectangleImage;
    @BindView(R.id.grid_view)
    GridView gridView;
    @BindView(R.id.text)
    TextView text;
    @BindView(R.id.icons_shower)
    LinearLayout iconsShower;
    @BindView(R.id.gif_view)
    GifImageView gifImageView;
    ChildStoryGroupAdapter groupAdapter;
    Story story;
    ASRChildScene childScene;
    DialogSceneClickTips clickTipsDialog;
    @BindView(R.id.addAsrShowContent)
    RelativeLayout addAsrShowContent;
    @BindView(R.id.btn_change_click_view_tip_type_background_asr)
    View btnChangeClickViewTipTypeForBackgroundAsr;
    @BindView(5290)
    View btnFrameOrNoForInlayImage;
    @BindView(5295)
    View btnFrameOrNoForTipsIcon;
    AudioPlayer editHelper;
    private DialogSelectTimeOut timeOutDialog;
    int iconGroupIndex = 0;
    private float scale;
    private View lastClickedView;

    private boolean isDrawing;
    private DialogNextQuestionType  nextQuestionDialog;
    private File tempFile = null;
    private CreateElementVoiceDialogWithImport voiceDialog;
    private ArrayList<String> imagePaths = new ArrayList<>();
    private ArrayList<String> imagePaths2 = new ArrayList<>();
    private ArrayList<String> backgroundLimitOptions = new ArrayList<>();
    private ArrayList<String> clickCountValues = new ArrayList<>();
    private ArrayList<String> curtainTypeNames = new ArrayList<>();
    private ArrayList<String> extraOptions = new ArrayList<>();
    private ArrayList<String> frameTypeNames = new ArrayList<>();
    private ArrayList<String> clickViewTypeNames = new ArrayList<>();
    private ArrayList<String> clickViewTipTypeNames = new ArrayList<>();
    private ArrayList<String> clickTimesNames = new ArrayList<>();
    private ArrayList<String> backgroundTipTexts = new ArrayList<>();
    private List<RectIcon> rectIcons = new ArrayList<>();
    /**
     * 所有的icon的界限
     */
    private List<RectIcon> iconRects = new ArrayList<>();
    private SceneClickTips sceneClickTips;
    List<List<SceneClickTips.TipsBean>> tipsBeanGroups = new ArrayList<>();
    public void updateLineRects() {

        // Rebuilt from scratch on each call, so stale rectangles of removed groups never linger.
        // Groups flagged as child scenes are skipped and get no outline.
        iconRects.clear();
        for (IconGroup iconGroup : childScene.getIconGroups()) {
            if(!iconGroup.isChildScene()){
                Icon icon = getFirstIcon(iconGroup);
                // Model coordinates are scaled to view pixels and truncated by the int cast, for
                // example x = 100.7 with scale 0.5 gives 50. scale must be set before this runs,
                // or every rectangle collapses to 0.
                int x = (int) (icon.getX() * scale);
                int y = (int) (icon.getY() * scale);
                int x1 = (int) (icon.getX1() * scale);
                int y1 = (int) (icon.getY1() * scale);

                RectIcon rectIcon = new RectIcon(x, y, x1, y1);
                iconRects.add(rectIcon);

            }
        }

        gridView.setRectList(iconRects);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_asr_child_scene;
    }

    @Override
    public void renameIcon(ASRChildScene scene, Icon icon, String content) {
        text.setText(content);
        this.childScene = scene;
        groupAdapter.setScene(childScene);
        groupAdapter.setData(childScene.getIconGroups());
    }

    @OnClick(R.id.btn_edit_background_mask_for_background_asr)
    public void EditMaskForBackground() {
        // Every editing action returns early while the brush tool is active, so taps made while
        // drawing do not open pickers or dialogs.
        if (isBrushToolSelected()) {
            return;
        }
        // options1 indexes curtainTypeNames, so that list must be filled by initData before this
        // picker can be used.
        com.bigkoo.pickerview.b.a_2 pickerView = new com.bigkoo.pickerview.b.a_2(this, (options1, option2, options3, v) -> {
            presenter.updateCurtain(story, childScene, CurtainType.getType(curtainTypeNames.get(options1)));
        });
        pickerView.b((ViewGroup) this.getWindow().getDecorView().findViewById(android.R.id.content));
        com.bigkoo.pickerview.g.b_2 build = pickerView.a();
        build.s(false);
        build.C(curtainTypeNames, null, null);
        build.u();
    }

    @Override
    public void onImageSelected(Image image, boolean isIcon, int elementType) {
        editHelper.stop();
        LogUtils.logObjects("开始创建抽象元素" + (isIcon ? "gif" : "png"), image);
        presenter.updateImage(story, childScene, image, isIcon, elementType);
    }

    @Override
    public void setGroupVoice(ASRChildScene scene, IconGroup iconGroup, Voice voice) {
        this.childScene = scene;
        groupAdapter.setScene(childScene);
        groupAdapter.setData(childScene.getIconGroups());


    }


    public void updateCheckRects() {

        rectIcons.clear();
        for (IconGroup iconGroup : childScene.getIconGroups()) {
            // Only the first icon of each group decides whether the group is a check area, so the
            // group must hold at least one icon. Answer type and order are carried over unscaled.
            Icon md = getFirstIcon(iconGroup);
            if (md.getIconType().equals(IconType.CheckIcon)) {
                RectIcon checkIcon = md.getRectIcon();
                int x = (int) (md.getX() * scale);
                int y = (int) (md.getY() * scale);
                int x1 = (int) (md.getX1() * scale);
                int y1 = (int) (md.getY1() * scale);
                RectIcon rect = new RectIcon(x, y, x1, y1, checkIcon.getAnswerType(), checkIcon.getOrder());
                rectIcons.add(rect);
            }
        }

        selectRectangleImage.setRectList(rectIcons);
    }

    @Override
    public void loadScene(ASRChildScene scene) {
        this.childScene = scene;
        refreshOutputTimeoutButton();
        timeOutDialog.dismiss();
    }


    public void showCreateVoiceDialog(int index, boolean flag) {
        voiceDialog = new CreateElementVoiceDialogWithImport(this, flag, childScene.getFourCornersType());
        String voiceName = getTextName(index);
        voiceDialog.setVoicePath(voiceName);
        voiceDialog.show2(getSupportFragmentManager(), new VoiceDialogCallback(this,index,flag), false);
    }

    @Override
    public void loadGroup(ASRChildScene scene, IconGroup iconGroup) {
        ToastUtils.showShortToast(this, "添加视频成功");
        // Only the first icon of the group carries the replacement video, and it must be non-null
        // to be played.
        Icon icon = getFirstIcon(iconGroup);
        playVideo(icon.getReplacementImage().getSrcPath());
        mShadowLayout.setVisibility(View.INVISIBLE);
        jzPlayer.setVisibility(View.VISIBLE);
        refreshAdapter();
    }

    @Override
    public void clearScene(ASRChildScene childScene) {
        this.childScene = childScene;
        groupAdapter.setData(childScene.getIconGroups());
        refreshAdapter();
    }

    @Override
    public void saveScene(ASRChildScene scene) {
        this.childScene = scene;
    }

    @Override
    public void removeSceneIcon(ASRChildScene scene, Icon icon) {

        this.childScene = scene;
        // The index is set to the group count, one past the last group, which selects the slot
        // after the existing groups rather than an existing one.
        iconGroupIndex = scene.getIconGroups().size();
        groupAdapter.setScene(scene);
        groupAdapter.setCurrentPosition(iconGroupIndex);
        groupAdapter.setData(scene.getIconGroups());
        onIconGroupClick(getIconGroup(iconGroupIndex), iconGroupIndex);
        // The removed icon's area is added back to the drawn rectangles after the adapter and
        // panel have switched to the new scene.
        addScaledRectIcon(icon);
    }

    @Override
    public void playScene(ASRChildScene scene) {
        this.childScene = scene;
        // As in removeSceneIcon, the position is one past the last group. The data is set before
        // the position so the adapter already holds the new list.
        iconGroupIndex = scene.getIconGroups().size();
        groupAdapter.setData(childScene.getIconGroups());
        groupAdapter.setCurrentPosition(iconGroupIndex);
        onIconGroupClick(getIconGroup(iconGroupIndex), iconGroupIndex);
    }

    @Override
    public void onPickImage() {
        showImagePicker(4);
    }

    public void showSelectedGroup(IconGroup iconGroup) {

        hideAllImageViews();
        if (hasSingleIcon(iconGroup)) {
            showGroupPreview(iconGroup);
        } else if (hasMultipleIcons(iconGroup)) {
            showIconsInShower(iconGroup);
        }
    }

    @Override
    public void finishScene(ASRChildScene scene) {
        this.childScene = scene;
        updateMustClickOrder();
    }

    @Override
    protected void initData(Bundle bundle) {
        if (childScene != null) {
            iconGroupIndex = 0;
            initRecycleView();

            // Entries "1" to "5", filled only on the first call because the lists are fields and
            // are never cleared here; a second call would append duplicates.
            for (int i = 1; i <= 5; i++) {
                imagePaths.add(i + "");
            }
            // The loop runs 11 times (i = 0 to 10), but the lists end up different sizes.
            // clickTimesNames and clickCountValues get 10 entries (∞, 1 to 9) because i == 10 adds
            // nothing to them. backgroundTipTexts gets 11 entries (∞, 0 to 9) because its numbers
            // are shifted down by one. A picker index therefore maps to a different count
            // depending on which list it came from.
            for (int i = 0; i <= 10; i++) {
                if (i == 0) {
                    clickTimesNames.add("点击查看" + "∞");
                    backgroundTipTexts.add("图景提示" + "∞");
                    clickCountValues.add("∞");
                } else if (i == 10) {
                    backgroundTipTexts.add("图景提示" + (i - 1));
                } else {
                    clickTimesNames.add("点击查看" + i);
                    backgroundTipTexts.add("图景提示" + (i - 1));
                    clickCountValues.add(i + "");
                }
            }

            // backgroundLimitOptions gets 6 entries (∞, 1 to 5), while clickViewTipTypeNames only
            // gets the 5 from i >= 1, using type indices 0 to 4. The two lists are offset by one
            // position.
            for (int i = 0; i <=5; i++) {
                if (i == 0) {
                    backgroundLimitOptions.add("∞");
                } else {
                    backgroundLimitOptions.add(i + "");
                    clickViewTipTypeNames.add(ClickViewTipType.getClickViewTypeName(i - 1));

                }
            }

            // Curtain names use type values 1 to 3 and click view names use 0 to 2.
            // EditMaskForBackground relies on this order, turning a picker index straight back
            // into a CurtainType through curtainTypeNames.
            for (int i = 1; i <= 3; i++) {
                curtainTypeNames.add(CurtainType.getCurtainTypeName(i));
                clickViewTypeNames.add(ClickViewType.getClickViewTypeName(i - 1));
            }
            for (int i = 1; i <= 2; i++) {
                extraOptions.add(PlayVideoType.getPlayVideoTypeName(i));
                frameTypeNames.add(FrameType.getFrameTypeName(i));
            }
            for (int i = 1; i <= 20; i++) {
                imagePaths2.add(i + "");
            }
            // The panel and the adapter position are set only after every option list is filled,
            // so pickers opened from the panel never see empty lists.
            refreshPanel(iconGroupIndex);
            groupAdapter.setCurrentPosition(iconGroupIndex);
        }
    }

    @Override
    public void startScene(ASRChildScene scene) {
        this.childScene = scene;
        setScoreTypeBackground(childScene.getScoreType().getValue());
        ToastUtils.showShortToast(this, "修改成功");
    }

    @Override
    public void resetScene(ASRChildScene scene) {
        this.childScene = scene;
        setPageTypeBackground(childScene.getPageType());
        updateNextQuestionType(childScene.getNextQuestionType());
    }

    @Override
    public void sortGroups(List<IconGroup> iconGroups, ASRChildScene scene) {
        this.childScene = scene;
        refreshAdapter();
    }

    public void handleGroupClick(IconGroup iconGroup) {
        if (hasSingleIcon(iconGroup)) {
            applyGroupTextIfEnabled(iconGroup);
        } else if (hasMultipleIcons(iconGroup)) {
            applyGroupText(iconGroup);
        }
    }

    @Override
    public void hideScene(ASRChildScene scene) {
        this.childScene = scene;
    }

    @Override
    public void showScene(ASRChildScene scene) {
        this.childScene = scene;
        showBackground(childScene.getBackground());
        groupAdapter.setScene(this.childScene);
        groupAdapter.setData(childScene.getIconGroups());
        EventBus.getDefault().post(new BaseEvent(EventCodes.BACKGROUND_CHANGED,childScene.getBackground()));
    }

    public void applyGroupText(IconGroup iconGroup) {

        String text = getGroupDisplayName(iconGroup);
        if (!TextUtils.isEmpty(text)){
            playVoice(text, null);
        }
    }

    @Override
    public void removeGroup(ASRChildScene childScene, IconGroup iconGroup) {
        ToastUtils.showShortToast(this, "添加视频成功");
        Icon icon = getFirstIcon(iconGroup);
        playVideo(icon.getReplacementImage().getSrcPath());
        mShadowLayout.setVisibility(View.INVISIBLE);
        jzPlayer.setVisibility(View.VISIBLE);
        refreshAdapter();
    }

    public void applyGroupTextIfEnabled(IconGroup iconGroup){
        if (hasSingleIcon(iconGroup)) {
            String text = getGroupDisplayName(iconGroup);
            if (!TextUtils.isEmpty(text)){
                playVoice(text, null);
            }
        }
    }
    @Override
    public void onFileSelected(File file, boolean isIcon, int elementType) {
        editHelper.stop();
        LogUtils.logObjects("开始创建外部抽象元素" + (isIcon ? "gif" : "png"), file.getPath());
        presenter.updateTextStyle(story, childScene, file.getPath(), isIcon, elementType);
    }

    @Override
    public void duplicateScene(ASRChildScene scene) {
        this.childScene = scene;
        guideBar.setOnCenterTitle(ASRChildScene.name + ": " + childScene.getChildSceneName());
    }

    @Override
    public void exportScene(ASRChildScene scene) {
        this.childScene = scene;
        setMaskBackground(childScene.getCurtainType());
    }

    public void showIconsInShower(IconGroup iconGroup) {
        try {
            // Child views are reused across calls and only ever added, never removed. This pass
            // creates just the missing ones, each a fixed square of R.dimen.M200 with 20 px
            // margins on every side.
            hideAllImageViews();
            gifImageView.setVisibility(View.GONE);
            iconsShower.setVisibility(View.VISIBLE);
            int expectedCount = iconGroup.getIcons().size();
            int actualCount = iconsShower.getChildCount();
            for (int i = actualCount; i < expectedCount; i++) {
                // Create a new ImageView programmatically
                GifImageView newImageView = new GifImageView(this);
                newImageView.setVisibility(View.GONE);
                // Add the new ImageView to the LinearLayout
                iconsShower.addView(newImageView);

                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                );
                int size = getResources().getDimensionPixelSize(R.dimen.M200);
                params.width = params.height = size;
                params.setMargins(20, 20, 20, 20);
                newImageView.setLayoutParams(params);
            }
            for (int i = 0; i < expectedCount; i++) {
                Icon icon = iconGroup.getIcons().get(i);
                GifImageView imageView = (GifImageView) iconsShower.getChildAt(i);
                // A non-gif CheckIcon is made visible but never loaded, so the view keeps whatever
                // image it showed for a previous group.
                imageView.setVisibility(View.VISIBLE);
                if (icon.isGif()) {
                    loadGif(imageView, icon, null);

                } else {
                    if(!icon.getIconType().equals(IconType.CheckIcon)){
                        loadIconImage(imageView, icon);
                    }
                }
            }
            // Views left over from a larger group are hidden rather than removed, so a later
            // larger group can reuse them.
            for (int i = expectedCount; i < iconsShower.getChildCount(); i++) {
                View unusedImageView = iconsShower.getChildAt(i);
                unusedImageView.setVisibility(View.GONE);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }


    @Override
    public void undoScene(ASRChildScene scene) {
        this.childScene = scene;
        updateNextQuestionType(childScene.getNextQuestionType());
        nextQuestionDialog.dismiss();
    }

    @Override
    public void redoScene(ASRChildScene scene) {
        this.childScene = scene;
        setStarsMultipleBackground(childScene.getStarMultiple());
    }

    @Override
    public void setSceneLocked(ASRChildScene scene, boolean locked) {
        this.childScene = scene;
        isDrawing = locked;
    }




    private interface CropResultCallback {
        void onCropped(Point oldPoint, Point newPoint, String src);
    }

    public interface CompleteCallback {
        void onComplete();
    }

    @OnClick(5167)
    public void addAsrContentReplaceImage() {
        if (isBrushToolSelected()) {
            return;
        }
        // tempFile is cleared before every picker so that a result cannot reuse a file from an
        // earlier pick. The number passed to the picker tells its result which target to update.
        tempFile = null;
       showImagePicker(1001);
    }

    @OnClick(5186)
    public void addAsrContentReplaceVideo() {
        if (isBrushToolSelected()) {
            return;
        }
        tempFile = null;
        showMediaPicker(1002);
    }

    @OnClick(4959)
    public void addAsrShowContent(View v) {
        if (isBrushToolSelected()) {
            return;
        }
       // Only one ASR screenshot icon may exist at a time, so a new crop is refused until the old
       // one is deleted.
       if(hasAsrContentIcon()){
            ToastUtils.showShortToast(this, "已经存在ASR截图，请先删除旧的ASR截图操作");
            return;
       }
        editHelper.stop();
        LogUtils.log("点击编辑裁剪");
        // Blur editing is finished first, and the background file is decoded only in its callback,
        // so the crop works on the current background image.
        finishBlurEditing(true, new CompleteCallback() {
            @Override
            public void onComplete() {
                Bitmap bitmap = BitmapFactory.decodeFile(childScene.getBackground().getSrcPath());
                showCropWithConfirm(bitmap, new CropResultCallback() {
                    @Override
                    public void onCropped(Point oldPoint, Point newPoint, String src) {
                        // The order matters: the old point goes first and the new point second, as
                        // passed from the crop result.
                        ArrayList<Point> points = new ArrayList<>();
                        points.add(oldPoint);
                        points.add(newPoint);
                        LogUtils.logObjects("开始保存裁剪图准备创建元素" + src, childScene);
                        presenter.updateTargets(story, childScene, src, points);
                    }
                });

            }
        });

    }


    @OnClick(5168)
    public void addClickResponseImage() {
        if (isBrushToolSelected()) {
            return;
        }
        tempFile = null;
        showImagePicker(3);
    }


    @OnClick({5171, 5174})
    public void addImageResponseImage() {
        if (isBrushToolSelected()) {
            return;
        }
        tempFile = null;
         showImagePicker(2);
    }

    @OnClick(5182)
    public void addPictureToTipsIcon() {
        if (isBrushToolSelected()) {
            return;
        }
        tempFile = null;
        showImagePicker(7);
    }


    @OnClick(5176)
    public void addReplaceImage() {
        if (isBrushToolSelected()) {
            return;
        }
        tempFile = null;
       showImagePicker(1);
    }

    @OnClick({5190, 5193})
    public void addImageResponseVideo() {
        if (isBrushToolSelected()) {
            return;
        }
        tempFile = null;
        showMediaPicker(2);
    }

    @OnClick({R.id.btn_edit_replaced_video_for_inlay_image_asr, R.id.btn_edit_replaced_video_for_check_icon})
    public void addReplaceVideo(View v) {
        if (isBrushToolSelected()) {
            return;
        }
        tempFile = null;
        // The same handler serves two buttons, and the view id chooses the picker code, 6 or 9, so
        // each result goes to its own icon type.
        if (v.getId() == R.id.btn_edit_replaced_video_for_inlay_image_asr) {
            showMediaPicker(6);
        } else if (v.getId() == R.id.btn_edit_replaced_video_for_check_icon) {
            showMediaPicker(9);
        }
    }

    @OnClick({5012, 5040, 5007, 5031, 5026, 5045, 5021})
    public void addTips(View view) {
        if (isBrushToolSelected()) {
            return;
        }

        // The tapped view is kept so the voice dialog result can be tied back to the button that
        // opened it.
        lastClickedView = view;
        showVoiceDialog(iconGroupIndex, getTipVoice(iconGroupIndex));
    }

    @OnClick(R.id.btn_add_video)
    public void addVideo() {
        if (isBrushToolSelected()) {
            return;
        }
        showMediaPicker(1);
    }

    @OnClick(5201)
    public void addVideoToTipsIcon() {
        if (isBrushToolSelected()) {
            return;
        }
        tempFile = null;
        showMediaPicker(8);
    }

    @Override
    public void selectIcon(Icon icon) {
        // Only inlay image and tips icons have a frame button, and every other icon type leaves
        // the buttons as they are.
        switch (icon.getIconType()) {
            case InlayImageIcon:
                updateInlayStyle(btnFrameOrNoForInlayImage, icon.getIconStyle().getInlayStyleEnum());
                break;
            case TipsIcon:
                updateInlayStyle(btnFrameOrNoForTipsIcon, icon.getIconStyle().getInlayStyleEnum());
                break;
        }
    }

    @Override
    public void focusIcon(Icon icon) {
        updateMaskButton(icon.isBackgroundMask());
    }

    @Override
    public void addIconToScene(ASRChildScene scene, Icon icon) {
        this.childScene = scene;
        setPlayTypeBackground(icon.getVideoIcon().getPlayVideoType());
    }


    public void showDrawPageDialog(DrawViewPage drawPage, boolean isBackground) {
        ColorPickerDialog pickerDialog = new ColorPickerDialog(this, drawPage, isBackground) {
            @Override
            public void onPickerClosed(boolean isDismissedAfterAdded) {

            }

        };
        pickerDialog.show();
    }

    @OnClick(R.id.btn_change_background_for_background_picture_asr)
    public void changBackground() {
        if (isBrushToolSelected()) {
            return;
        }

        showImagePicker(5);
    }

    @OnClick(6537)
    public void changMustClickOrderStatus() {
        // The flag is flipped through the presenter, not locally. The view updates once the
        // presenter calls finishScene back.
        LogUtils.log("修改必点顺序状态-----" + childScene.isMustClickOrder());
        presenter.updateEnabled(story, childScene, !childScene.isMustClickOrder());
    }

    @OnClick(R.id.btn_change_click_view_tip_type_background_asr)
    public void changeClickViewTipType() {
        if (isBrushToolSelected()) {
            return;
        }
        // The button acts as a two-step toggle. The first press turns on multi-select in the
        // adapter and marks the button selected. The next press, with at least one group chosen,
        // opens the click type dialog for those groups.
        if (btnChangeClickViewTipTypeForBackgroundAsr.isSelected()) {

            if (groupAdapter.getSelectedPositions().size()<= 0) {
                ToastUtils.showShortToast(this, "至少选择一个Icon");
                return;
            }

            List<Integer> selectedList = groupAdapter.getSelectedPositions();
            // whether any selected group holds a right or error icon
            boolean success = false;
            for (int i = 0; i < selectedList.size(); i++) {
                IconGroup iconGroup = getIconGroup(selectedList.get(i));
                for(int j = 0; j < iconGroup.getIcons().size(); j++) {
                    if(iconGroup.getIcons().get(j).getIconType().equals(IconType.ErrorIcon) || iconGroup.getIcons().get(j).getIconType().equals(IconType.RightIcon)) {
                        success = true;
                        break;
                    }
                }
            }

            DialogSceneClickType dialogSceneClickType = new DialogSceneClickType(this, success);
            dialogSceneClickType.showWithListener(new SceneClickTypeListener(this,dialogSceneClickType,selectedList));

        } else {
            if (groupAdapter != null) {
                // Playback is stopped before the list switches into selection mode.
                Jzvd.E();
                groupAdapter.setSelectableMode(true);
                groupAdapter.clearSelection();
                groupAdapter.notifyDataSetChanged();
                btnChangeClickViewTipTypeForBackgroundAsr.setSelected(true);
            }
        }
    }

}
