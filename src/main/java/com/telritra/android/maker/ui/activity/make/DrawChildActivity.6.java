package com.telritra.android.maker.ui.activity.make;

import alx.cropimageview.CropImageView;
import alx.cropimageview.MosaicView;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.lihang.ShadowLayout;
import com.telritra.android.bean.BaseEvent;
import com.telritra.android.bean.DrawChildScene;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.IconType;
import com.telritra.android.bean.SceneClickTips;
import com.telritra.android.bean.Story;
import com.telritra.android.bean.Voice;
import com.telritra.android.enums.ClickViewTipType;
import com.telritra.android.enums.ClickViewType;
import com.telritra.android.enums.CurtainType;
import com.telritra.android.enums.FrameType;
import com.telritra.android.enums.InlayStyleEnum;
import com.telritra.android.enums.PlayVideoType;
import com.telritra.android.util.AudioPlayer;
import com.telritra.android.util.EventCodes;
import com.telritra.android.util.FileUtils;
import com.telritra.android.util.ImageUtils;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.ToastUtils;
import com.telritra.android.util.UuidUtils;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.R;
import com.telritra.android.maker.adpater.make.ChildStoryGroupAdapter;
import com.telritra.android.maker.contract.DrawChildScenePresenter;
import com.telritra.android.maker.contract.DrawChildSceneView;
import com.telritra.android.maker.ui.fragment.FragmentDialogSelectIcon;
import com.telritra.android.maker.utils.BitmapUtils;
import com.telritra.android.maker.widget.ColorPickerDialog;
import com.telritra.android.maker.widget.DrawViewPage;
import com.telritra.android.maker.widget.GridView;
import com.telritra.android.maker.widget.make.DialogInlayStyleColorPicker;
import com.telritra.android.maker.widget.make.DialogSceneClickType;
import com.telritra.android.ui.activity.BasePresenterActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

import pl.droidsonroids.gif.GifImageView;

public class DrawChildActivity extends BasePresenterActivity<DrawChildSceneView> implements
        ChildStoryGroupAdapter.OnIconGroupClickListener, DrawChildScenePresenter
        , FragmentDialogSelectIcon.IconSelectListener, ChildStoryGroupAdapter.OnEditModeListener, View
        .OnClickListener, View.OnLongClickListener{

    @BindView(5586) CropImageView cropImageView;
    @BindView(5919) GifImageView gifImageView;
    @BindView(5935) GridView gridView;
    @BindView(4927) MosaicView blurImageView;

    ChildStoryGroupAdapter adapter;
    AudioPlayer audio;
    Story story;
    DrawChildScene drawScene;
    private View clickedTipsView;
    private float scale;
    private boolean canEdit;

    private ArrayList<String> firstNames = new ArrayList<>();
    private ArrayList<String> secondNames = new ArrayList<>();
    private ArrayList<String> backgroundTimesOptions = new ArrayList<>();
    private ArrayList<String> fourthNames = new ArrayList<>();
    private ArrayList<String> cachedPaths = new ArrayList<>();

    private ArrayList<String> playVideoTypeLabels = new ArrayList<>();
    private ArrayList<String> frameTypeLabels = new ArrayList<>();
    private ArrayList<String> backupPathList = new ArrayList<>();
    private ArrayList<String> clickViewTipTypeNames = new ArrayList<>();
    private ArrayList<String> clickCheckTimesLabels = new ArrayList<>();
    private ArrayList<String> backgroundTipLabels=new ArrayList<>();


    @BindView(5097) View btnChangeClickViewTipTypeForBackgroundDraw;
    @BindView(5102) View btnChangeClickViewTypeForBackground;

    @BindView(5138) CheckBox btnDimImageForShotImage;
    @BindView(5133) CheckBox btnDimImgForBackground;

    @BindView(5433) View btnSetCornerRadiusForInlayImage;

    @BindView(5438) View btnSetCornerRadiusForTipsIcon;

    @BindView(5292) View btnFrameOrNoForInlayImage;
    @BindView(5297) View btnFrameOrNoForTipsIcon;

    @BindView(5989) LinearLayout iconsShower;
    @BindView(6190) JzvdStd jzPlayer;
    @BindView(6087) ImageView imageView;
    @BindView(6642) ShadowLayout mShadowLayout;

    private int selectedIndex = 0;//当前编辑的icon组的下标

    private File tempFile = null;

    private  String cacheKey;


    List<List<SceneClickTips.TipsBean>> tipsBeanGroups = new ArrayList<>();

    @Override
    public void setDrawSceneVoice(DrawChildScene drawChildScene, Voice voice) {
        this.drawScene = drawChildScene;
        adapter.setScene(drawScene);
        adapter.setData(drawScene.getIconGroups());
    }

    @Override
    public void setDrawGroupVoice(DrawChildScene drawChildScene, IconGroup iconGroup, Voice voice) {
        this.drawScene = drawChildScene;
        adapter.setScene(drawScene);
        adapter.setData(drawScene.getIconGroups());
    }

    @Override
    public void onIconGroupClick(final IconGroup iconGroup, final int groupIndex) {
        audio.stop();
        // The group switch runs only after the pending blur edit has been settled, so an unsaved
        // blur is not applied to the newly selected group.
        confirmSaveBlur(false, new ActionCallback() {
            @Override
            public void onFinished() {
                hideIconViews();
                // The previous index is kept so that both the old row and the new row are redrawn
                // in the adapter.
                int oldIndex = selectedIndex;
                selectedIndex = groupIndex;
                refreshIconViews(selectedIndex);
                handleIconClick(selectedIndex);
                adapter.setCurrentPosition(groupIndex);
                notifyItemsChanged(oldIndex, selectedIndex);
            }
        });
    }

    public void showIconsForGroup(IconGroup clickGroup) {
        try {
            clearIconsShower();
            gifImageView.setVisibility(View.GONE);
            iconsShower.setVisibility(View.VISIBLE);
            final int iconCount = clickGroup.getIcons().size();
            //创建缺少的IconElement
            int childCount = iconsShower.getChildCount();
            // Only the missing icon views are created here. Views left over from an earlier,
            // larger group are reused, so repeated clicks do not add children without limit.
            for (int i = childCount; i < iconCount; ++i) {
                // Every child created here is a GifImageView, so the cast further down works for
                // gif and static icons alike.
                ImageView iconElementView = new GifImageView(DrawChildActivity.this);
                iconElementView.setVisibility(View.GONE);

                iconsShower.addView(iconElementView);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                int w = getResources().getDimensionPixelSize(R.dimen.M200);
                // Each icon view is a square of the M200 dimension with a 20 px margin on every
                // side.
                layoutParams.height = layoutParams.width = w;
                layoutParams.setMargins(20, 20, 20, 20);
                iconElementView.setLayoutParams(layoutParams);
            }

            //显示当前icon,并为icon加载图片
            for (int i = 0; i < iconCount; i++) {
                final Icon clickIcon = clickGroup.getIcons().get(i);

                // Child i is shown for icon i. The first loop made sure there are at least
                // iconCount children.
                GifImageView iconImage = ((GifImageView) iconsShower.getChildAt(i));
                iconImage.setVisibility(View.VISIBLE);

                if (clickIcon.isGif()) {
                    loadGifIntoView(iconImage, clickIcon, null);
                }else {
                    loadIconImage(iconImage, clickIcon);
                }
            }

            //隐藏剩余icon
            for (int i = iconCount; i < iconsShower.getChildCount(); i++) {
                iconsShower.getChildAt(i).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void setDrawIconVoice(DrawChildScene drawChildScene, Icon icon, Voice voice) {
        this.drawScene = drawChildScene;
        adapter.setScene(drawScene);
        adapter.setData(drawScene.getIconGroups());
    }



    public void dispatchGroupClick(IconGroup clickGroup) {
        // A group with a single icon is routed to showGroupTextIfSelected. A group with several
        // icons plays its voice directly.
        if (hasSingleIcon(clickGroup)) {
            showGroupTextIfSelected(clickGroup);
        } else if (hasMultipleIcons(clickGroup)) {
            showGroupText(clickGroup);
        }

    }

    public void showGroupText(IconGroup clickGroup) {
        String voicePath = getGroupVoicePath(clickGroup);
        // Playback is skipped when the group has no voice path.
        if (!TextUtils.isEmpty(voicePath)) {
            playVoice(voicePath, null);
        }
    }

    public void showGroupTextIfSelected(IconGroup clickGroup) {
        if (hasSingleIcon(clickGroup)) {
            String voicePath = getGroupVoicePath(clickGroup);
            if (!TextUtils.isEmpty(voicePath)) {
                playVoice(voicePath, null);
            }
        }
    }

    @Override
    public void onBackgroundAction() {
        //显示背景
        selectShotPicture(4);
    }


    @Override
    public void expandDrawGroup(DrawChildScene drawChildScene, IconGroup iconGroup) {
        this.drawScene = drawChildScene;
        //选中新添加的组
        selectedIndex = drawScene.getIconGroups().size();
        adapter.setScene(drawScene);
        adapter.setCurrentPosition(selectedIndex);
        adapter.setData(drawScene.getIconGroups());
        onIconGroupClick(iconGroup,selectedIndex);
    }

    @Override
    public void collapseDrawGroup(DrawChildScene scene, IconGroup iconGroup) {
        ToastUtils.showShortToast(DrawChildActivity.this,"添加视频成功");
        //播放视频
        Icon icon = getFirstIcon(iconGroup);
        // The video is played from the source path of the first icon's replacement image. This
        // path must exist, or the call fails.
        playVideo(icon.getReplacementImage().getSrcPath());
        mShadowLayout.setVisibility(View.INVISIBLE);
        jzPlayer.setVisibility(View.VISIBLE);
        deleteVoice();

    }

    @Override
    public void addDrawGroup(DrawChildScene drawChildScene, IconGroup iconGroup) {
        onIconGroupClick(iconGroup,selectedIndex);
        deleteVoice();
    }

    @Override
    public void removeDrawGroup(DrawChildScene drawChildScene, IconGroup iconGroup) {
        ToastUtils.showShortToast(DrawChildActivity.this,"添加嵌入式动图成功");
        //播放视频
        Icon icon = getFirstIcon(iconGroup);
        playVideo(icon.getReplacementImage().getSrcPath());
        mShadowLayout.setVisibility(View.INVISIBLE);
        jzPlayer.setVisibility(View.VISIBLE);
        deleteVoice();
    }

    public void showDrawPage(DrawViewPage page, boolean activating) {
        // onPickerClosed is left empty, so closing the dialog triggers nothing further here.
        ColorPickerDialog colorPickerDialog = new ColorPickerDialog(this, page, activating) {
            @Override
            public void onPickerClosed(boolean click) {

            }
        };
        colorPickerDialog.show();
    }

    @Override
    public void closeDrawScene(DrawChildScene drawChildScene) {
        this.drawScene = drawChildScene;
    }

    @Override
    public void finishDrawScene(DrawChildScene drawChildScene) {
        this.drawScene = drawChildScene;
        // The must-click-order state is refreshed after the scene is replaced.
        updateMustClickOrder();
    }

    @Override
    public void startDrawScene(DrawChildScene drawScene) {
        this.drawScene = drawScene;
        setStarsMultiple2(drawScene.getStarMultiple());
    }

    @Override
    public void loadDrawScene(DrawChildScene drawChildScene) {
        this.drawScene = drawChildScene;
        adapter.setScene(drawChildScene);
        adapter.setData(drawScene.getIconGroups());
    }

    @Override
    public void addDrawIconToScene(DrawChildScene drawChildScene, final Icon icon) {
        this.drawScene = drawChildScene;
        // This uses the same selection rule as expandDrawGroup: the index equals the group count
        // after the icon was added.
        selectedIndex = drawScene.getIconGroups().size();
        adapter.setScene(drawScene);
        adapter.setCurrentPosition(selectedIndex);
        adapter.setData(drawChildScene.getIconGroups());
        //切换到对应的icon组
        onIconGroupClick(getIconGroup(selectedIndex),selectedIndex);
        addRectIcon(icon);
    }

    @Override
    public void deleteDrawIcon(DrawChildScene drawChildScene, Icon icon) {
        this.drawScene = drawChildScene;
        //同步播放类型
        setPlayVideoType(icon.getVideoIcon().getPlayVideoType());
    }

    @Override
    public void highlightDrawIcon(Icon icon) {
        //同步蒙版显示状态
        updateShotIconMask(icon.isBackgroundMask());
    }

    @Override
    public void focusDrawIcon(Icon icon) {
        switch (icon.getIconType()) {
            case InlayImageIcon:
                setInlayStyleBackground(btnFrameOrNoForInlayImage, icon.getIconStyle().getInlayStyleEnum());
                break;
            case TipsIcon:
                setInlayStyleBackground(btnFrameOrNoForTipsIcon, icon.getIconStyle().getInlayStyleEnum());
                break;
            default:
                break;
        }
    }

    @Override
    public void removeDrawIconFromScene(Icon icon) {
        switch (icon.getIconType()) {
            case InlayImageIcon:
                setCornerRadiusView(btnSetCornerRadiusForInlayImage, icon.getCornerRadius());
                break;
            case TipsIcon:
                setCornerRadiusView(btnSetCornerRadiusForTipsIcon, icon.getCornerRadius());
                break;
            default:
                break;
        }
    }




    @Override
    public void setDrawLocked(DrawChildScene drawChildScene, boolean locked) {
        this.drawScene = drawChildScene;
        canEdit = locked;
    }

    @Override
    public void clearDrawScene(DrawChildScene drawChildScene) {
        this.drawScene = drawChildScene;
        showBackground(drawScene.getBackground());
        adapter.setScene(drawScene);
        adapter.setData(drawScene.getIconGroups());
        // Other screens learn about the background change through this event, which carries the
        // new background.
        EventBus.getDefault().post(new BaseEvent(EventCodes.BACKGROUND_CHANGED, drawScene.getBackground()));
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The option lists below are filled only when a scene is already set. Otherwise they stay
        // empty, and pickers built from them would show nothing.
        if (drawScene != null) {
            selectedIndex = 0;
            initIconGroupList();
            // firstNames becomes "1" to "5".
            for (int i = 1; i <=5; i++) {
                firstNames.add(""+i);
            }

            // With i running 0..10, the lists get these entries. clickCheckTimesLabels gets
            // "点击查看∞" and then 1..9, 10 entries. backgroundTipLabels gets "图景提示∞" and then 0..9,
            // 11 entries, because i=10 only adds "图景提示9". fourthNames gets "∞" and then "1".."9",
            // 10 entries.
            for (int i = 0; i <=10; i++) {
                if(i == 0){
                    clickCheckTimesLabels.add("点击查看∞");
                    backgroundTipLabels.add("图景提示∞");
                    fourthNames.add("∞");
                }else if(i == 10){
                    backgroundTipLabels.add("图景提示"+(i-1));
                }else {
                    clickCheckTimesLabels.add("点击查看"+i);
                    backgroundTipLabels.add("图景提示"+ (i-1));
                    fourthNames.add(""+i);
                }

            }
            // backgroundTimesOptions becomes "∞" and "1".."5", 6 entries. clickViewTipTypeNames
            // only gets names for type indexes 0..4, 5 entries, so its positions are one behind
            // backgroundTimesOptions.
            for (int i = 0; i <= 5; i++) {
                if(i == 0){
                    backgroundTimesOptions.add("∞");
                }else {
                    backgroundTimesOptions.add(i+"");
                    clickViewTipTypeNames.add(ClickViewTipType.getClickViewTypeName(i-1));
                }

            }
            // cachedPaths holds curtain names for 1..3, and backupPathList holds click view type
            // names for indexes 0..2. The click type picker indexes backupPathList by its option
            // position.
            for (int i = 1; i<=3; i++) {
                cachedPaths.add(CurtainType.getCurtainTypeName(i));
                backupPathList.add(ClickViewType.getClickViewTypeName(i-1));
            }

            // Play video type and frame type labels are taken for values 1 and 2 only.
            for (int i = 1; i <= 2; i++) {
                playVideoTypeLabels.add(PlayVideoType.getPlayVideoTypeName(i));
                frameTypeLabels.add(FrameType.getFrameTypeName(i));
            }

            // secondNames becomes "1" to "20".
            for (int i = 1; i<=20; i++) {
                secondNames.add(""+i);
            }
            refreshIconViews(selectedIndex);
            adapter.setCurrentPosition(selectedIndex);
        }
    }

    public void hideIconViews() {
        cropImageView.setVisibility(View.GONE);
        gridView.setVisibility(View.GONE);
    }


    @OnClick(5178)
    public void addReplaceImage() {
        if(isBrushToolSelected()){
            return;
        }
        // The temporary file is cleared before a new picture is chosen, so a file from an earlier
        // pick is not reused.
        tempFile = null;
        selectShotPicture(1);
    }

    @OnClick(5089)
    public void changBackground(){
        if(isBrushToolSelected()){
            return;
        }
        selectShotPicture(5);
    }

    @OnClick(5168)
    public void addClickResponseImage() {
        if(isBrushToolSelected()){
            return;
        }
        tempFile = null;
        selectShotPicture(3);
    }

    @OnClick(5184)
    public void addPictureToTipsIcon() {
        if(isBrushToolSelected()){
            return;
        }
        tempFile = null;
        selectShotPicture(7);
    }

    @OnClick(5203)
    public void addVideoToTipsIcon(){
        if(isBrushToolSelected()){
            return;
        }
        tempFile = null;
        selectTipsPicture(8);
    }

    @OnClick({5197, 5187})
    public void addInlayVideo(View view) {
        if(isBrushToolSelected()){
            return;
        }
        tempFile = null;
        if (view.getId() == R.id.btn_edit_replaced_video_for_inlay_image_draw){
            selectTipsPicture(6);
        }else if (view.getId() == R.id.btn_edit_replaced_video_for_check_icon){
            selectTipsPicture(9);
        }

    }

    @OnClick({5014, 5042, 5009, 5033, 5047, 5023})
    public void addTips(View view){
        if(isBrushToolSelected()){
            return;
        }
        // The tapped view is kept so that the result of adding the tip voice can be tied back to
        // the button that started it.
        clickedTipsView = view;
        addTipsVoice(selectedIndex, getGroupVoice(selectedIndex));
    }


    @OnClick(5058)
    public void addVideo() {
        if (isBrushToolSelected()) {
            return;
        }
        selectTipsPicture(1);
    }

    @OnClick(6539)
    public void changMustClickOrderStatus() {
        LogUtils.log("修改必点顺序状态-----" + drawScene.isMustClickOrder());
        // Each tap flips the scene's must-click-order flag through the presenter.
        presenter.setMustClickOrder(story, drawScene, !drawScene.isMustClickOrder());
    }

    @OnClick(5097)
    public void changeClickViewTipType() {
        if(isBrushToolSelected()){
            return;
        }

        // This button works in two taps. The first tap turns on selectable mode and marks the
        // button as selected. The second tap applies the tip type to the chosen groups.
        if (btnChangeClickViewTipTypeForBackgroundDraw.isSelected()) {
            // With nothing chosen, the second tap leaves selection mode on, so the user can still
            // pick groups.
            if(adapter.getSelectedPositions().size() <= 0){
                ToastUtils.showShortToast(this,"至少选择一个Icon");
                return;
            }
            List<Integer> selectedPositions = adapter.getSelectedPositions();
            //选中的组里是否含有对错图标
            boolean hasRightOrErrorIcon = false;
            // The break only leaves the inner loop. The outer loop keeps scanning the remaining
            // groups even after the flag is set.
            for (int i = 0; i < selectedPositions.size(); i++) {
                IconGroup iconGroup = getIconGroup(selectedPositions.get(i));
                for (int j = 0; j < iconGroup.getIcons().size(); j++) {
                    if (iconGroup.getIcons().get(j).getIconType().equals(IconType.ErrorIcon)
                            || iconGroup.getIcons().get(j).getIconType().equals(IconType.RightIcon)) {
                        hasRightOrErrorIcon = true;
                        break;
                    }
                }
            }
            DialogSceneClickType clickTypeDialog = new DialogSceneClickType(this, hasRightOrErrorIcon);
            clickTypeDialog.setOnClickTypeListener(new SceneClickTypeListener(this, clickTypeDialog, selectedPositions));
        } else {
            if (adapter != null) {
                Jzvd.E();
                adapter.setSelectableMode(true);
                adapter.clearSelection();
                adapter.notifyDataSetChanged();
                btnChangeClickViewTipTypeForBackgroundDraw.setSelected(true);
            }
        }
    }

    @OnClick(5128)
    public void deleteIconGroup() {
        if(isBrushToolSelected()){
            return;
        }

        final List<IconGroup> selectedGroups = adapter.getSelectedGroups();
        if (selectedGroups.size() == 0) {
            ToastUtils.showShortToast(DrawChildActivity.this, "请选择要删除的项");
            return;
        }
        deleteSelectedGroups(drawScene, selectedGroups);

    }


    @OnClick(5102)
    public void changeClickViewType() {
        if(isBrushToolSelected()){
            return;
        }

        // This uses the same two-tap pattern. Here, though, an empty selection on the second tap
        // turns selection mode off and resets the button.
        if (btnChangeClickViewTypeForBackground.isSelected()) {
            if(adapter.getSelectedPositions().size() <= 0){
                ToastUtils.showShortToast(this,"至少选择一个Icon");
                adapter.setSelectableMode(false);
                adapter.clearSelection();
                adapter.notifyDataSetChanged();
                btnChangeClickViewTypeForBackground.setSelected(false);
                return;
            }

            OptionsPickerBuilder pickerBuilder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //选择边框时先选择边框颜色
                    if(ClickViewType.getType(backupPathList.get(options1)) == ClickViewType.FRAME){
                        final List<IconGroup> selectedGroups = adapter.getSelectedGroups();
                        DialogInlayStyleColorPicker pickerDialog = new DialogInlayStyleColorPicker(DrawChildActivity.this);
                        pickerDialog.showWithListener(new DialogInlayStyleColorPicker.OnColorSelectedListener() {
                            @Override
                            public void onColorSelected(int mainColorIndex, int opacityIndex) {
                                for (IconGroup iconGroup : selectedGroups) {
                                    final Icon icon = getFirstIcon(iconGroup);
                                    presenter.setDrawIconInlay(icon, InlayStyleEnum.FRAME, mainColorIndex, opacityIndex);

                                }
                            }
                        });
                    }
                    // The view type update runs right away, without waiting for the color picker
                    // to close.
                    presenter.updateDrawViewType(story, drawScene, adapter.getSelectedGroups(), ClickViewType.getType(backupPathList.get(options1)));
                }
            });
            // The picker is attached to the content view of this window, so it is drawn inside the
            // activity.
            pickerBuilder.setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content));
            OptionsPickerView optionsPickerView = pickerBuilder.build();
            optionsPickerView.s(false);
            // Only one column is shown, so options1 is a position in backupPathList.
            optionsPickerView.C(backupPathList,null,null);
            optionsPickerView.show();


        } else {
            if (adapter != null) {
                Jzvd.E();
                adapter.setSelectableMode(true);
                adapter.clearSelection();
                adapter.notifyDataSetChanged();
                btnChangeClickViewTypeForBackground.setSelected(true);
            }
        }
    }


    @OnClick({5151, 5141, 5157})
    public void downloadImage(View view) {
        if(isBrushToolSelected()){
            return;
        }

        // The file name is built from the scene name and the group id, so saving the same group
        // again produces the same path.
        String groupId = getIconGroup(selectedIndex).getId();
        String fileName = String.format("%s_%s.png", DrawChildScene.name, groupId);
        String fullPath = AppContext.getInstance().getDownloadDir() + "/" + fileName;

        try {
            Icon icon=getFirstIcon(getIconGroup(selectedIndex));
            Bitmap bitmap;
            // The inlay and tips download buttons save what imageView currently shows. The other
            // button decodes the icon's source file.
            if(view.getId() == R.id.btn_download_image_for_inlay_image_draw || view.getId() == R.id.btn_download_image_for_tips_icon_draw){
                bitmap = BitmapUtils.drawableToBitmap(imageView.getDrawable());
            }else {
                bitmap = ImageUtils.decodeBitmap(icon.getSrcPath());
            }
            // The output size is the icon box scaled to the screen. For example, x=100, x1=300 and
            // scale=1.5 give a width of 300 px. A zero or negative size makes createScaledBitmap
            // throw, and the catch then shows the failure toast.
            int offsetX= Math.round((icon.getX1()-icon.getX())*scale);
            int offsetY = Math.round((icon.getY1()-icon.getY())*scale);
            bitmap = Bitmap.createScaledBitmap(bitmap, offsetX,offsetY,true);
            FileUtils.saveBitmap(bitmap, fullPath);
            ImageUtils.scanMediaFile(this, fullPath);

            ToastUtils.showShortToast(DrawChildActivity.this, "图片已保存到手机相册!");
        } catch (Exception ex) {
            ToastUtils.showShortToast(DrawChildActivity.this, "图片保存失败!");
            ex.printStackTrace();
        }
    }


    public void onBlurImageSaved(String savePath) {
        // The background slot and element slots are handled separately. For an element, the log
        // shows the index minus one.
        if (isBackgroundIndex(selectedIndex)) {
            LogUtils.log("模糊完毕，开始保存背景模糊图");
            drawScene.getBackground().setSrcPath(savePath);
            adapter.setScene(drawScene);
            adapter.regenerateUuid();
            adapter.notifyDataSetChanged();
            // A fresh cache key and fresh adapter uuids are set so that views do not reuse the
            // image cached before the blur was applied.
            cacheKey = UuidUtils.randomUuid();
            showBackground(drawScene.getBackground());
            autoSave();
        } else {
            LogUtils.log("模糊完毕，开始保存元素" + (selectedIndex - 1) + "模糊图");
            IconGroup group = getIconGroup(selectedIndex);
            // The blurred file replaces the source of only the group's first icon.
            getFirstIcon(group).setSrcPath(savePath);
            adapter.setScene(drawScene);
            adapter.regenerateUuid();
            adapter.setData(drawScene.getIconGroups());
            cacheKey = UuidUtils.randomUuid();
            selectIconGroup(group);
            autoSave();
        }
        // Both dim buttons are enabled again once any blur save has finished.
        setDimButtonEnabled(btnDimImageForShotImage.getId(), true);
        setDimButtonEnabled(btnDimImgForBackground.getId(), true);
    }

    @Override
    public void onAbstractImageCreated(File file, boolean gif, int selectedIndex) {
        audio.stop();
        // The log line says gif or png depending on the flag. The flag is also passed to the
        // presenter along with the file path.
        LogUtils.logObjects("开始创建外部抽象元素"+(gif?"gif":"png"), file.getPath());
        presenter.updateDrawTextStyle(story,drawScene,file.getPath(),gif,selectedIndex);

    }

    public void onDimChanged(boolean checked) {
        audio.stop();
        // Checking the box hides the icon views and shows a blur preview of the background image.
        // Unchecking it rebuilds the icon views for the current group.
        if (checked) {
            LogUtils.log("点击编辑模糊");
            hideIconViews();
            showBlurPreview(BitmapFactory.decodeFile(drawScene.getBackground().getSrcPath()));
        } else {
            // blurImageView is checked for null before use.
            if (blurImageView != null) {
                blurImageView.b();
            }
            refreshIconViews(selectedIndex);
        }
    }

    public interface ActionCallback {
        void onFinished();
    }

}
