package com.telritra.android.maker.ui.activity.make;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import com.lihang.ShadowLayout;
import com.telritra.android.bean.DrawChildScene;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.IconType;
import com.telritra.android.bean.ReplacementImage;
import com.telritra.android.bean.Story;
import com.telritra.android.enums.ElementType;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.AudioPlayer;
import com.telritra.android.maker.R;
import com.telritra.android.maker.adpater.make.ChildStoryGroupAdapter;
import com.telritra.android.maker.adpater.make.ChildStoryIconItemTouchCallback;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.data.bean.Image;
import com.telritra.android.maker.contract.DrawChildScenePresenter;
import com.telritra.android.maker.contract.DrawChildSceneView;
import com.telritra.android.maker.ui.fragment.FragmentDialogSelectIcon;
import com.telritra.android.maker.utils.PicturePickUtils;
import com.telritra.android.maker.widget.GuideBar;
import com.telritra.android.maker.widget.make.DialogSelectTimeOut;
import com.telritra.android.ui.activity.BasePresenterActivity;
import java.util.ArrayList;

public class DrawChildActivity extends BasePresenterActivity<DrawChildScenePresenter> implements ChildStoryGroupAdapter.OnIconGroupClickListener, DrawChildSceneView, FragmentDialogSelectIcon.IconSelectListener, ChildStoryGroupAdapter.OnEditModeListener, View.OnClickListener, View.OnLongClickListener {

    @BindView(5942)
    GuideBar guideBar;

    @BindView(6377)
    RecyclerView mRecycleView;

    @BindView(5876)
    View functionContainerForBackground;

    @BindView(6234)
    View functionLeftContainerForBackground;

    @BindView(5879)
    View functionContainerForCheckIcon;

    @BindView(5884)
    View functionContainerForIconGroup;

    @BindView(6243)
    View functionLeftContainerForIconGroup;

    @BindView(5983)
    View iconGroupFunContainer;

    @BindView(5894)
    View functionContainerForInlayImage;

    @BindView(6253)
    View functionLeftContainerForInlayImage;

    @BindView(5900)
    View functionContainerForShotImage;

    @BindView(6262)
    View functionLeftContainerForShotImage;

    @BindView(5910)
    View functionContainerForVideo;

    @BindView(6272)
    View functionLeftContainerForVideo;

    @BindView(5870)
    View functionContainerForAbstractIcon;

    @BindView(6229)
    View functionLeftContainerForAbstractIconImage;

    @BindView(5905)
    View functionContainForTipsIcon;

    @BindView(6267)
    View functionLeftContainerForTipsIcon;

    @BindView(6642)
    ShadowLayout mShadowLayout;

    @BindView(6190)
    JzvdStd jzPlayer;

    @BindView(6982)
    TextView text;

    @BindView(5009)
    View btnAddTipsForAbstractIcon;

    @BindView(5403)
    View btnSetClickTimesLimitForAbstractIcon;

    @BindView(5469)
    CheckBox btnSetTimerForAbstractIcon;

    @BindView(5387)
    CheckBox btnSetCanBeUsedInT1ToT3ForAbstractIcon;

    @BindView(5033)
    View btnAddTipsForInlayImage;

    @BindView(5413)
    View btnSetClickTimesLimitForInlayImage;

    @BindView(5488)
    CheckBox btnSetTimerForInlayImage;

    @BindView(5392)
    CheckBox btnSetCanBeUsedInT1ToT3ForInlayImage;

    @BindView(5433)
    View btnSetCornerRadiusForInlayImage;

    @BindView(5042)
    View btnAddTipsForShotImage;

    @BindView(5418)
    View btnSetClickTimesLimitForShotImage;

    @BindView(5497)
    CheckBox btnSetTimerForShotImage;

    @BindView(5397)
    CheckBox btnSetCanBeUsedInT1ToT3ForShotImage;

    @BindView(5047)
    View btnAddTipsForVideo;

    @BindView(5428)
    View btnSetClickTimesLimitForVideo;

    @BindView(5502)
    CheckBox btnSetTimerForVideo;

    @BindView(5070)
    View btnBrushToolForCheckIcon;

    @BindView(5080)
    View btnBrushToolForInlayImage;

    @BindView(5068)
    View btnBrushToolForBackground;

    @BindView(5478)
    CheckBox btnSetTimerForIconGroup;

    @BindView(5423)
    View btnSetClickTimesLimitForTipsIcon;

    @BindView(5438)
    View btnSetCornerRadiusForTipsIcon;

    @BindView(5292)
    View btnFrameOrNoForInlayImage;
    @BindView(5297)
    View btnFrameOrNoForTipsIcon;

    /**
     * 当前选中的索引位置
     */
    private int selectedIndex = 0;

    private boolean canEdit;

    Story story;
    DrawChildScene drawChildScene;

    private ArrayList<String> frameTypeLabels = new ArrayList<>();
    private ArrayList<String> pathList = new ArrayList<>();

    private String currentPath;
    private PicturePickUtils picturePickUtils;

    ChildStoryGroupAdapter adapter;
    ItemTouchHelper itemTouchHelper;

    AudioPlayer loadingDialog;

    DialogSelectTimeOut timeOutDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_draw_child;
    }

    private boolean checkCanEdit() {
        // The result is also cached in canEdit so later checks can read it without asking the
        // maker data again.
        canEdit = AppContext.getInstance().getMakerData().canEditScene(drawChildScene);
        return canEdit;
    }

    private void initIconGroupList() {
        // Runs only once; later calls keep the existing adapter and touch helper, so list data
        // changes have to go through adapter.setData rather than calling this again.
        if (adapter == null) {
            mRecycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            adapter = new ChildStoryGroupAdapter(this, drawChildScene, drawChildScene.getIconGroups(), selectedIndex, this, this);
            adapter.setEditListener(new ChildStoryGroupAdapter.OnIconGroupEditListener() {
                @Override
                public void onGroupEditAction(int position, IconGroup iconGroup, RecyclerView.ViewHolder holder) {
                    if (adapter != null && adapter.isEditMode()) {
                        enterEditMode();
                        guideBar.setOnRightText("退出编辑");
                        // Playback is stopped when entering edit mode so a playing video does not
                        // keep running while items are being rearranged.
                        Jzvd.E();
                    }
                    // The drag starts on every edit action, not just when the adapter is in edit
                    // mode; only the switch into edit mode (button text, stopping playback)
                    // depends on that check.
                    itemTouchHelper.startDrag(holder);
                }
            });

            mRecycleView.setItemAnimator(new DefaultItemAnimator());
            mRecycleView.setAdapter(adapter);
            ChildStoryIconItemTouchCallback callback = new ChildStoryIconItemTouchCallback(adapter, new ChildStoryIconItemTouchCallback.OnDragFinishedListener() {
                @Override
                public void onDragFinished() {
                    LogUtils.log("开始修改元素顺序");
                    // The selection is re-read from the adapter after a drag, because the selected
                    // group may have moved to another position; keeping the old selectedIndex
                    // would point at a different group.
                    selectedIndex = adapter.getCurrentPosition();
                    // The new order is handed to the presenter before the adapter is refreshed, so
                    // the list shown and the list saved come from the same getIconGroups() result.
                    presenter.updateDrawGroups(story, drawChildScene, drawChildScene.getIconGroups());
                    adapter.setData(drawChildScene.getIconGroups());
                }
            });
            // itemTouchHelper is created after the edit listener is registered, but the listener
            // only uses it when a drag begins, by which time this assignment has run.
            itemTouchHelper = new ItemTouchHelper(callback);
            itemTouchHelper.attachToRecyclerView(mRecycleView);
        }
    }

    /**
     * 显示元素（icon）功能菜单
     */
    private void showIconFunctionPanel(IconGroup iconGroup) {


        // Only groups with exactly one icon get an icon panel; each branch below shows one
        // right-hand and one left-hand container and hides all the others, so adding a container
        // means hiding it in every branch.
        if (hasSingleIcon(iconGroup)) {
            Icon currentIcon = getFirstIcon(iconGroup);
            // Abstract icons are tested first, by flag rather than by IconType, so an icon that is
            // abstract takes this branch whatever its type says.
            if (currentIcon.isAbsIcon() || currentIcon.isExAbsIcon()) {
                functionContainerForBackground.setVisibility(View.GONE);
                functionContainerForShotImage.setVisibility(View.GONE);

                functionContainerForAbstractIcon.setVisibility(View.VISIBLE);
                functionContainerForInlayImage.setVisibility(View.GONE);
                functionContainerForVideo.setVisibility(View.GONE);
                functionContainerForIconGroup.setVisibility(View.GONE);
                iconGroupFunContainer.setVisibility(View.GONE);
                functionContainerForCheckIcon.setVisibility(View.GONE);
                functionContainForTipsIcon.setVisibility(View.GONE);

                functionLeftContainerForBackground.setVisibility(View.GONE);
                functionLeftContainerForAbstractIconImage.setVisibility(View.VISIBLE);
                functionLeftContainerForShotImage.setVisibility(View.GONE);
                functionLeftContainerForVideo.setVisibility(View.GONE);
                functionLeftContainerForInlayImage.setVisibility(View.GONE);
                functionLeftContainerForIconGroup.setVisibility(View.GONE);
                functionLeftContainerForTipsIcon.setVisibility(View.GONE);

                updateTipsBackground(btnAddTipsForAbstractIcon, getTipsVoice(selectedIndex));
                updateTimerButton(btnSetTimerForAbstractIcon);
                setColorBackground(btnSetClickTimesLimitForAbstractIcon, iconGroup.getMaxReadTimes());
                refreshImageOptions();

                // The "use in T1 to T3" checkbox is made INVISIBLE, not GONE, when drawing is
                // disabled, so the layout around it keeps its place.
                if (isDrawEnabled()) {
                    btnSetCanBeUsedInT1ToT3ForAbstractIcon.setVisibility(View.VISIBLE);
                    btnSetCanBeUsedInT1ToT3ForAbstractIcon.setChecked(currentIcon.isUseInPalace());
                } else {
                    btnSetCanBeUsedInT1ToT3ForAbstractIcon.setVisibility(View.INVISIBLE);
                }

            } else if (currentIcon.getIconType().equals(IconType.InlayImageIcon) || currentIcon.getIconType().equals(IconType.ReplacedShotIcon)) {
                ReplacementImage replacementImage = currentIcon.getReplacementImage();
                // With no replacement image the preview and player keep whatever visibility the
                // previous selection left them in.
                if (replacementImage != null) {
                    // A video replacement is played in the player and hides the image preview; any
                    // other element type shows the preview and hides the player.
                    if (replacementImage.getElementType().equals(ElementType.VIDEO)) {
                        playVideo(replacementImage.getSrcPath());
                        mShadowLayout.setVisibility(View.INVISIBLE);
                        jzPlayer.setVisibility(View.VISIBLE);
                    } else {
                        mShadowLayout.setVisibility(View.VISIBLE);
                        jzPlayer.setVisibility(View.INVISIBLE);
                    }
                }
                functionContainerForBackground.setVisibility(View.GONE);
                functionContainerForShotImage.setVisibility(View.GONE);
                functionContainerForAbstractIcon.setVisibility(View.GONE);

                functionContainerForInlayImage.setVisibility(View.VISIBLE);
                functionContainerForVideo.setVisibility(View.GONE);
                functionContainerForIconGroup.setVisibility(View.GONE);
                iconGroupFunContainer.setVisibility(View.GONE);
                functionContainerForCheckIcon.setVisibility(View.GONE);
                functionContainForTipsIcon.setVisibility(View.GONE);

                functionLeftContainerForBackground.setVisibility(View.GONE);
                functionLeftContainerForAbstractIconImage.setVisibility(View.GONE);
                functionLeftContainerForShotImage.setVisibility(View.GONE);
                functionLeftContainerForVideo.setVisibility(View.GONE);
                functionLeftContainerForInlayImage.setVisibility(View.VISIBLE);
                functionLeftContainerForIconGroup.setVisibility(View.GONE);
                functionLeftContainerForTipsIcon.setVisibility(View.GONE);


                updateTipsBackground(btnAddTipsForInlayImage, getTipsVoice(selectedIndex));
                updateTimerButton(btnSetTimerForInlayImage);
                setColorBackground(btnSetClickTimesLimitForInlayImage, iconGroup.getMaxReadTimes());
                updateCornerRadiusButton(btnSetCornerRadiusForInlayImage, currentIcon.getCornerRadius());
                // getIconStyle() is dereferenced without a null check, so an inlay or replaced
                // shot icon must carry a style here.
                setInlayStyleBackground(btnFrameOrNoForInlayImage, currentIcon.getIconStyle().getInlayStyleEnum());
                refreshImageOptions();
                if (isDrawEnabled()) {
                    btnSetCanBeUsedInT1ToT3ForInlayImage.setVisibility(View.VISIBLE);
                    btnSetCanBeUsedInT1ToT3ForInlayImage.setChecked(currentIcon.isUseInPalace());
                } else {
                    btnSetCanBeUsedInT1ToT3ForInlayImage.setVisibility(View.INVISIBLE);
                }


            } else if (currentIcon.getIconType().equals(IconType.ImageResponseIcon)) {
                ReplacementImage replacementImage = currentIcon.getReplacementImage();
                if (replacementImage != null) {
                    if (replacementImage.getElementType().equals(ElementType.VIDEO)) {
                        playVideo(replacementImage.getSrcPath());
                        mShadowLayout.setVisibility(View.INVISIBLE);
                        jzPlayer.setVisibility(View.VISIBLE);
                    } else {
                        mShadowLayout.setVisibility(View.VISIBLE);
                        jzPlayer.setVisibility(View.INVISIBLE);
                    }
                }
                functionContainerForBackground.setVisibility(View.GONE);
                functionContainerForShotImage.setVisibility(View.GONE);
                functionContainerForAbstractIcon.setVisibility(View.GONE);
                functionContainerForInlayImage.setVisibility(View.GONE);
                functionContainerForVideo.setVisibility(View.GONE);
                functionContainerForIconGroup.setVisibility(View.GONE);
                iconGroupFunContainer.setVisibility(View.GONE);
                functionContainerForCheckIcon.setVisibility(View.GONE);
                functionContainForTipsIcon.setVisibility(View.GONE);

                functionLeftContainerForBackground.setVisibility(View.GONE);
                functionLeftContainerForAbstractIconImage.setVisibility(View.GONE);
                functionLeftContainerForShotImage.setVisibility(View.GONE);
                functionLeftContainerForVideo.setVisibility(View.GONE);
                functionLeftContainerForInlayImage.setVisibility(View.GONE);
                functionLeftContainerForIconGroup.setVisibility(View.GONE);
                functionLeftContainerForTipsIcon.setVisibility(View.GONE);

            } else if (currentIcon.getIconType().equals(IconType.ShotIcon)) {


                functionContainerForBackground.setVisibility(View.GONE);
                functionContainerForShotImage.setVisibility(View.VISIBLE);
                functionContainerForAbstractIcon.setVisibility(View.GONE);
                functionContainerForInlayImage.setVisibility(View.GONE);
                functionContainerForVideo.setVisibility(View.GONE);
                functionContainerForIconGroup.setVisibility(View.GONE);
                iconGroupFunContainer.setVisibility(View.GONE);
                functionContainerForCheckIcon.setVisibility(View.GONE);
                functionContainForTipsIcon.setVisibility(View.GONE);


                functionLeftContainerForBackground.setVisibility(View.GONE);
                functionLeftContainerForAbstractIconImage.setVisibility(View.GONE);
                functionLeftContainerForShotImage.setVisibility(View.VISIBLE);
                functionLeftContainerForVideo.setVisibility(View.GONE);
                functionLeftContainerForInlayImage.setVisibility(View.GONE);
                functionLeftContainerForIconGroup.setVisibility(View.GONE);
                functionLeftContainerForTipsIcon.setVisibility(View.GONE);

                updateTipsBackground(btnAddTipsForShotImage, getTipsVoice(selectedIndex));
                updateTimerButton(btnSetTimerForShotImage);
                updateShotIconMask(currentIcon.isBackgroundMask());
                setColorBackground(btnSetClickTimesLimitForShotImage, iconGroup.getMaxReadTimes());
                if (isDrawEnabled()) {
                    btnSetCanBeUsedInT1ToT3ForShotImage.setVisibility(View.VISIBLE);
                    btnSetCanBeUsedInT1ToT3ForShotImage.setChecked(currentIcon.isUseInPalace());
                } else {
                    btnSetCanBeUsedInT1ToT3ForShotImage.setVisibility(View.INVISIBLE);
                }

            } else if (currentIcon.getIconType().equals(IconType.VideoIcon)) {
                functionContainerForBackground.setVisibility(View.GONE);
                functionContainerForShotImage.setVisibility(View.GONE);
                functionContainerForAbstractIcon.setVisibility(View.GONE);
                functionContainerForInlayImage.setVisibility(View.GONE);
                functionContainerForVideo.setVisibility(View.VISIBLE);
                functionContainerForIconGroup.setVisibility(View.GONE);
                functionContainerForCheckIcon.setVisibility(View.GONE);
                iconGroupFunContainer.setVisibility(View.GONE);
                functionContainForTipsIcon.setVisibility(View.GONE);

                // Video icons always show the player and remove the image preview from layout with
                // GONE.
                mShadowLayout.setVisibility(View.GONE);
                jzPlayer.setVisibility(View.VISIBLE);

                functionLeftContainerForBackground.setVisibility(View.GONE);
                functionLeftContainerForAbstractIconImage.setVisibility(View.GONE);
                functionLeftContainerForShotImage.setVisibility(View.GONE);
                functionLeftContainerForVideo.setVisibility(View.VISIBLE);
                functionLeftContainerForInlayImage.setVisibility(View.GONE);
                functionLeftContainerForIconGroup.setVisibility(View.GONE);
                functionLeftContainerForTipsIcon.setVisibility(View.GONE);

                // Frame and play type are only refreshed when video data is present; otherwise the
                // buttons keep the values of the previous icon.
                if (currentIcon.getVideoIcon() != null) {
                    setPlayVideoType(currentIcon.getVideoIcon().getPlayVideoType());
                    updateFrameType(currentIcon.getVideoIcon().getFrameType());
                }
                updateTipsBackground(btnAddTipsForVideo, getTipsVoice(selectedIndex));
                updateTimerButton(btnSetTimerForVideo);
                setColorBackground(btnSetClickTimesLimitForVideo, iconGroup.getMaxReadTimes());

                refreshVideoOptions();
                playVideo(currentIcon.getSrcPath());
                if (isDrawEnabled()) {
                    // This branch drives the shot image checkbox, not a video one, so its state
                    // reflects the video icon while the shot image panel is hidden.
                    btnSetCanBeUsedInT1ToT3ForShotImage.setVisibility(View.VISIBLE);
                    btnSetCanBeUsedInT1ToT3ForShotImage.setChecked(currentIcon.isUseInPalace());
                } else {
                    btnSetCanBeUsedInT1ToT3ForShotImage.setVisibility(View.INVISIBLE);
                }

            } else if (currentIcon.getIconType().equals(IconType.CheckIcon)) {
                functionContainerForBackground.setVisibility(View.GONE);
                functionContainerForShotImage.setVisibility(View.GONE);
                functionContainerForAbstractIcon.setVisibility(View.GONE);
                functionContainerForInlayImage.setVisibility(View.GONE);
                functionContainerForVideo.setVisibility(View.GONE);
                functionContainerForIconGroup.setVisibility(View.GONE);
                functionContainerForCheckIcon.setVisibility(View.VISIBLE);
                iconGroupFunContainer.setVisibility(View.GONE);
                functionContainForTipsIcon.setVisibility(View.GONE);


                // Check icons always show the image preview and remove the player from layout.
                mShadowLayout.setVisibility(View.VISIBLE);
                jzPlayer.setVisibility(View.GONE);

                functionLeftContainerForBackground.setVisibility(View.GONE);
                functionLeftContainerForAbstractIconImage.setVisibility(View.GONE);
                functionLeftContainerForShotImage.setVisibility(View.GONE);
                functionLeftContainerForVideo.setVisibility(View.GONE);
                functionLeftContainerForInlayImage.setVisibility(View.GONE);
                functionLeftContainerForIconGroup.setVisibility(View.GONE);
                functionLeftContainerForTipsIcon.setVisibility(View.GONE);
            } else if (currentIcon.getIconType().equals(IconType.TipsIcon)) {
                ReplacementImage replacementImage = currentIcon.getReplacementImage();
                if (replacementImage != null) {
                    if (replacementImage.getElementType().equals(ElementType.VIDEO)) {
                        playVideo(replacementImage.getSrcPath());
                        mShadowLayout.setVisibility(View.INVISIBLE);
                        jzPlayer.setVisibility(View.VISIBLE);
                    } else {
                        mShadowLayout.setVisibility(View.VISIBLE);
                        jzPlayer.setVisibility(View.INVISIBLE);
                    }
                }
                updateCornerRadiusButton(btnSetCornerRadiusForTipsIcon, currentIcon.getCornerRadius());
                // As with inlay images, getIconStyle() must not be null for tips icons.
                setInlayStyleBackground(btnFrameOrNoForTipsIcon, currentIcon.getIconStyle().getInlayStyleEnum());

                functionContainerForBackground.setVisibility(View.GONE);
                functionContainerForShotImage.setVisibility(View.GONE);
                functionContainerForAbstractIcon.setVisibility(View.GONE);
                functionContainerForInlayImage.setVisibility(View.GONE);
                functionContainerForVideo.setVisibility(View.GONE);
                functionContainerForIconGroup.setVisibility(View.GONE);
                iconGroupFunContainer.setVisibility(View.GONE);
                functionContainerForCheckIcon.setVisibility(View.GONE);
                functionContainForTipsIcon.setVisibility(View.VISIBLE);

                functionLeftContainerForBackground.setVisibility(View.GONE);
                functionLeftContainerForAbstractIconImage.setVisibility(View.GONE);
                functionLeftContainerForShotImage.setVisibility(View.GONE);
                functionLeftContainerForVideo.setVisibility(View.GONE);
                functionLeftContainerForInlayImage.setVisibility(View.GONE);
                functionLeftContainerForIconGroup.setVisibility(View.GONE);
                functionLeftContainerForTipsIcon.setVisibility(View.VISIBLE);

                setColorBackground(btnSetClickTimesLimitForTipsIcon, iconGroup.getMaxReadTimes());
            }
        }
    }

    /**
     * Groups with no icons match neither test, so the panels stay as they were.
     */
    private void showGroupFunctions(IconGroup iconGroup) {
        if (hasSingleIcon(iconGroup)) {
            showIconFunctionPanel(iconGroup);
        } else if (hasMultipleIcons(iconGroup)) {
            showIconGroupFunction(iconGroup);
        }
    }

    /**
     * The group panel shows the group container but leaves functionContainerForCheckIcon
     * untouched, so its previous visibility carries over.
     */
    private void showIconGroupFunction(IconGroup iconGroup) {
        if (hasMultipleIcons(iconGroup)) {
            functionContainerForBackground.setVisibility(View.GONE);
            functionContainerForShotImage.setVisibility(View.GONE);
            functionContainerForAbstractIcon.setVisibility(View.GONE);
            functionContainerForInlayImage.setVisibility(View.GONE);
            functionContainerForVideo.setVisibility(View.GONE);
            functionContainerForIconGroup.setVisibility(View.VISIBLE);
            iconGroupFunContainer.setVisibility(View.GONE);
            functionContainForTipsIcon.setVisibility(View.GONE);

            functionLeftContainerForBackground.setVisibility(View.GONE);
            functionLeftContainerForAbstractIconImage.setVisibility(View.GONE);
            functionLeftContainerForShotImage.setVisibility(View.GONE);
            functionLeftContainerForVideo.setVisibility(View.GONE);
            functionLeftContainerForInlayImage.setVisibility(View.GONE);
            functionLeftContainerForIconGroup.setVisibility(View.VISIBLE);
            functionLeftContainerForTipsIcon.setVisibility(View.GONE);

            // The group panel reuses the abstract icon's tips button to show the tips voice state.
            updateTipsBackground(btnAddTipsForAbstractIcon, getTipsVoice(selectedIndex));
            updateTimerButton(btnSetTimerForIconGroup);

        }
    }

    @Override
    public void saveDrawScene(DrawChildScene drawChildScene) {
        this.drawChildScene = drawChildScene;
        adapter.setData(this.drawChildScene.getIconGroups());
        deleteVoice();
    }

    @Override
    public void renameDrawGroup(DrawChildScene drawChildScene, IconGroup iconGroup, String pageName) {
        text.setText(pageName);
        this.drawChildScene = drawChildScene;
        adapter.setScene(this.drawChildScene);
        adapter.setData(this.drawChildScene.getIconGroups());
    }

    @Override
    public void onAbstractImageCreated(Image image, boolean isGif, int imageIndex) {
        // The loading indicator is stopped before handing the image on, so it stops even if the
        // update call throws.
        loadingDialog.stop();
        LogUtils.logObjects("开始创建抽象元素" + (isGif ? "gif" : "png"), image);
        presenter.updateDrawImage(story, drawChildScene, image, isGif, imageIndex);
    }

    /**
     * The brush tool counts as selected if any of the three brush buttons is selected.
     */
    private boolean isBrushToolSelected() {
        return btnBrushToolForBackground.isSelected() || btnBrushToolForInlayImage.isSelected() || btnBrushToolForCheckIcon.isSelected();
    }

    @Override
    public void previewDrawScene(DrawChildScene drawChildScene) {
        // The scene must be stored before the timeout button is refreshed, which reads the current
        // scene; timeOutDialog must be non-null here.
        this.drawChildScene = drawChildScene;
        updateOutputTimeoutButton();
        timeOutDialog.dismiss();
    }

    @Override
    public void selectDrawIcon(DrawChildScene drawChildScene, Icon icon) {
        this.drawChildScene = drawChildScene;
        // getVideoIcon() is dereferenced without a null check, unlike in the panel code, so the
        // icon passed in must be a video icon.
        updateFrameType(icon.getVideoIcon().getFrameType());
    }

}
