package com.telritra.android.maker.ui.activity.make;
import android.view.View;
import android.widget.CheckBox;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.lihang.ShadowLayout;
import com.telritra.android.bean.BaseEvent;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.IconType;
import com.telritra.android.bean.ReplacementImage;
import com.telritra.android.bean.Story;
import com.telritra.android.bean.UploadChildScene;
import com.telritra.android.enums.ElementType;
import com.telritra.android.util.EventCodes;
import com.telritra.android.util.LogUtils;
import com.telritra.android.maker.R;
import com.telritra.android.maker.adpater.make.ChildStoryGroupAdapter;
import com.telritra.android.maker.adpater.make.ChildStoryIconItemTouchCallback;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.contract.SceneElementView;
import com.telritra.android.maker.contract.UploadSceneView;
import com.telritra.android.maker.ui.fragment.FragmentDialogSelectIcon;
import com.telritra.android.maker.utils.PicturePickUtils;
import com.telritra.android.maker.widget.GuideBar;
import com.telritra.android.ui.activity.BasePresenterActivity;
import java.util.ArrayList;
import org.greenrobot.eventbus.EventBus;

/**
 * Editor screen for one uploaded child scene: a horizontal strip of icon groups, plus per-type
 * function panels that are shown or hidden for the selected group. Scene and story state live in
 * fields here, and presenter callbacks replace them wholesale.
 */
public class UploadChildActivity extends BasePresenterActivity<SceneElementView>
        implements ChildStoryGroupAdapter.OnIconGroupClickListener, UploadSceneView,
        FragmentDialogSelectIcon.IconSelectListener ,
        ChildStoryGroupAdapter.OnEditModeListener,
        View.OnClickListener,
        View.OnLongClickListener{


    /**
     * Adapter position of the selected icon group. It is passed to the adapter at construction and
     * used to look up the tips voice, so it must track the adapter after drags and additions.
     */
    private int selectedIndex = 0;

    ChildStoryGroupAdapter adapter;

    UploadChildScene scene;
    Story story;

    @BindView(6378)
    RecyclerView mRecycleView;

    @BindView(5398)
    CheckBox btnSetCanBeUsedInT1ToT3ForShotImage;
    @BindView(5393)
    CheckBox btnSetCanBeUsedInT1ToT3ForInlayImage;
    @BindView(5388)
    CheckBox btnSetCanBeUsedInT1ToT3ForAbstractIcon;

    @BindView(5901)
    View functionContainerForShotImage;
    @BindView(5878)
    View functionContainerForBackground;
    @BindView(5871)
    View functionContainerForAbstractIcon;
    @BindView(5895)
    View functionContainerForInlayImage;
    @BindView(5911)
    View functionContainerForVideo;
    @BindView(5885)
    View functionContainerForIconGroup;
    @BindView(5984)
    View iconGroupFunContainer;
    @BindView(5879)
    View functionContainerForCheckIcon;

    @BindView(6235)
    View functionLeftContainerForBackground;
    @BindView(6230)
    View functionLeftContainerForAbstractIconImage;
    @BindView(6263)
    View functionLeftContainerForShotImage;
    @BindView(6273)
    View functionLeftContainerForVideo;
    @BindView(6254)
    View functionLeftContainerForInlayImage;
    @BindView(6244)
    View functionLeftContainerForIconGroup;
    @BindView(6268)
    View functionLeftContainerForTipsIcon;
    @BindView(5906)
    View functionContainForTipsIcon;

    @BindView(5434)
    View btnSetCornerRadiusForInlayImage;
    @BindView(5293)
    View btnFrameOrNoForInlayImage;
    @BindView(5069)
    View btnBrushToolForBackground;
    @BindView(5081)
    View btnBrushToolForInlayImage;
    @BindView(5070)
    View btnBrushToolForCheckIcon;
    @BindView(5043)
    View btnAddTipsForShotImage;
    @BindView(5034)
    View btnAddTipsForInlayImage;
    @BindView(5010)
    View btnAddTipsForAbstractIcon;
    @BindView(5048)
    View btnAddTipsForVideo;
    @BindView(5498)
    CheckBox btnSetTimerForShotImage;
    @BindView(5503)
    CheckBox btnSetTimerForVideo;
    @BindView(5489)
    CheckBox btnSetTimerForInlayImage;
    @BindView(5470)
    CheckBox btnSetTimerForAbstractIcon;
    @BindView(5479)
    CheckBox btnSetTimerForIconGroup;

    @BindView(5419)
    View btnSetClickTimesLimitForShotImage;
    @BindView(5414)
    View btnSetClickTimesLimitForInlayImage;
    @BindView(5429)
    View btnSetClickTimesLimitForVideo;
    @BindView(5404)
    View btnSetClickTimesLimitForAbstractIcon;

    @BindView(5944)
    GuideBar guideBar;

    @BindView(5424)
    View btnSetClickTimesLimitForTipsIcon;

    @BindView(5298)
    View btnFrameOrNoForTipsIcon;
    @BindView(5439)
    View btnSetCornerRadiusForTipsIcon;

    // 播放控件
    @BindView(6191)
    JzvdStd jzPlayer;
    @BindView(6643)
    ShadowLayout mShadowLayout;

    /**
     * Created in initDefaultState together with the adapter. The edit listener calls startDrag on
     * it, so a drag cannot begin before initialization.
     */
    ItemTouchHelper itemTouchHelper;
    private PicturePickUtils picturePicker;


    /**
     * Cached result of updateCanUseInPalace. It is only refreshed when that method is called, so
     * it can go stale after the scene changes.
     */
    private boolean canUseInPalace;

    private int mode;

    private String currentKey;

    private ArrayList<String> pathList = new ArrayList<>();
    private ArrayList<String> extraPathList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_child;
    }

    /**
     * Builds the list, adapter and drag support once. The null check on adapter makes later calls
     * no-ops, so a scene replaced afterwards reaches the adapter only through setScene and
     * setData.
     */
    private void initDefaultState() {
        if (adapter == null) {

            mRecycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            // The adapter keeps the scene and the list it was given here. Callbacks that swap the
            // scene must push the new one with setScene, as onBackgroundChanged and
            // onIconGroupAdded do.
            adapter = new ChildStoryGroupAdapter(this, scene, scene.getIconGroups(),selectedIndex, this,this);
            adapter.setEditListener(new ChildStoryGroupAdapter.OnIconGroupEditListener() {
                @Override
                public void onGroupEditAction(int position, IconGroup group, RecyclerView.ViewHolder viewHolder) {
                    // Starting a drag while in edit mode first leaves edit mode and stops any
                    // playing video, so a reorder never runs alongside an open editor.
                    if (adapter != null && adapter.isEditMode()){
                        exitEditMode();
                        guideBar.setOnRightText("退出编辑");
                        Jzvd.E();
                    }
                    // Called even when not in edit mode. itemTouchHelper is assigned below in this
                    // same block, so the listener must not fire before this method returns.
                    itemTouchHelper.startDrag(viewHolder);
                }
            });
            mRecycleView.setItemAnimator(new DefaultItemAnimator());
            mRecycleView.setAdapter(adapter);

            ChildStoryIconItemTouchCallback callback = new ChildStoryIconItemTouchCallback(adapter,
                new ChildStoryIconItemTouchCallback.OnDragFinishedListener() {
                @Override
                public void onDragFinished() {
                    LogUtils.log("开始修改元素顺序");
                    // Read the position back from the adapter before saving, because the drag
                    // moved the selected item and selectedIndex would otherwise point at another
                    // group.
                    selectedIndex = adapter.getCurrentPosition();
                    // The callback edits scene.getIconGroups() in place during the drag. The same
                    // list is saved here and then handed back to the adapter to rebind.
                    presenter.saveIconGroupOrder(story, scene, scene.getIconGroups());
                    adapter.setData(scene.getIconGroups());
                }
            });
            itemTouchHelper = new ItemTouchHelper(callback);
            itemTouchHelper.attachToRecyclerView(mRecycleView);
        }
    }
    /**
     * Shows exactly one left and one right function panel that matches the type of the single icon
     * in the group. Each branch sets every container explicitly, so switching between types leaves
     * no panel from the last selection. Groups that are not single-icon are left untouched.
     */
    private void showIconFunctions(IconGroup group) {


        if (isSingleIcon(group)) {
            Icon icon = getFirstIcon(group);
            // Abstract icons are checked before getIconType, so an icon that is abstract takes
            // this branch whatever its icon type.
            if (icon.isAbsIcon() || icon.isExAbsIcon()) {
                functionContainerForBackground.setVisibility(View.GONE);
                functionContainerForShotImage.setVisibility(View.GONE);
                functionContainerForAbstractIcon.setVisibility(View.VISIBLE);
                functionContainerForInlayImage.setVisibility(View.GONE);
                functionContainerForVideo.setVisibility(View.GONE);
                functionContainerForIconGroup.setVisibility(View.GONE);
                iconGroupFunContainer.setVisibility(View.GONE);
                functionContainerForCheckIcon.setVisibility(View.GONE);
                functionContainForTipsIcon.setVisibility(View.GONE);
                // 左边
                functionLeftContainerForBackground.setVisibility(View.GONE);
                functionLeftContainerForAbstractIconImage.setVisibility(View.VISIBLE);
                functionLeftContainerForShotImage.setVisibility(View.GONE);
                functionLeftContainerForVideo.setVisibility(View.GONE);
                functionLeftContainerForInlayImage.setVisibility(View.GONE);
                functionLeftContainerForIconGroup.setVisibility(View.GONE);
                functionLeftContainerForTipsIcon.setVisibility(View.GONE);

                updateTipBackground(btnAddTipsForAbstractIcon, getVoice3(selectedIndex));
                updateTimerCheck(btnSetTimerForAbstractIcon);
                setBackgroundByIndex(btnSetClickTimesLimitForAbstractIcon, group.getMaxReadTimes());

                showImageFunctions();

                // The use-in-palace box is only offered while the upload is pending. Otherwise it
                // is set INVISIBLE rather than GONE, so the layout keeps its space.
                if (isUploadPending()) {
                    btnSetCanBeUsedInT1ToT3ForAbstractIcon.setVisibility(View.VISIBLE);
                    btnSetCanBeUsedInT1ToT3ForAbstractIcon.setChecked(icon.isUseInPalace());
                } else {
                    btnSetCanBeUsedInT1ToT3ForAbstractIcon.setVisibility(View.INVISIBLE);
                }
            } else {
                // Inlay and replaced-shot icons share one panel. A replacement image that is a
                // video plays in the player and hides the shadow frame. When there is no
                // replacement, both views keep their previous visibility.
                if (icon.getIconType().equals(IconType.InlayImageIcon)
                        || icon.getIconType().equals(IconType.ReplacedShotIcon)) {
                    ReplacementImage replacementImage = icon.getReplacementImage();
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

                    updateTipBackground(btnAddTipsForInlayImage, getVoice3(selectedIndex));
                    updateTimerCheck(btnSetTimerForInlayImage);
                    setBackgroundByIndex(btnSetClickTimesLimitForInlayImage, group.getMaxReadTimes());

                    showImageFunctions();

                    setCornerRadiusLabel(btnSetCornerRadiusForInlayImage, icon.getCornerRadius());
                    // getIconStyle is dereferenced without a check, so inlay icons are expected to
                    // always carry a style.
                    setInlayStyleBackground(btnFrameOrNoForInlayImage, icon.getIconStyle().getInlayStyleEnum());
                    if (isUploadPending()) {
                        btnSetCanBeUsedInT1ToT3ForInlayImage.setVisibility(View.VISIBLE);
                        btnSetCanBeUsedInT1ToT3ForInlayImage.setChecked(icon.isUseInPalace());
                    } else {
                        btnSetCanBeUsedInT1ToT3ForInlayImage.setVisibility(View.INVISIBLE);
                    }
                } else if (icon.getIconType().equals(IconType.ShotIcon)) {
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

                    updateTipBackground(btnAddTipsForShotImage, getVoice3(selectedIndex));
                    updateTimerCheck(btnSetTimerForShotImage);
                    setBackgroundByIndex(btnSetClickTimesLimitForShotImage, group.getMaxReadTimes());
                    // Only shot icons drive the background mask.
                    setBackgroundMaskVisible(icon.isBackgroundMask());

                    if (isUploadPending()) {
                        btnSetCanBeUsedInT1ToT3ForShotImage.setVisibility(View.VISIBLE);
                        btnSetCanBeUsedInT1ToT3ForShotImage.setChecked(icon.isUseInPalace());
                    } else {
                        btnSetCanBeUsedInT1ToT3ForShotImage.setVisibility(View.INVISIBLE);
                    }

                } else if (icon.getIconType().equals(IconType.VideoIcon)) {
                    functionContainerForBackground.setVisibility(View.GONE);
                    functionContainerForShotImage.setVisibility(View.GONE);
                    functionContainerForAbstractIcon.setVisibility(View.GONE);
                    functionContainerForInlayImage.setVisibility(View.GONE);
                    functionContainerForVideo.setVisibility(View.VISIBLE);
                    functionContainerForIconGroup.setVisibility(View.GONE);
                    functionContainerForCheckIcon.setVisibility(View.GONE);
                    functionContainForTipsIcon.setVisibility(View.GONE);
                    iconGroupFunContainer.setVisibility(View.GONE);
                    mShadowLayout.setVisibility(View.GONE);
                    jzPlayer.setVisibility(View.VISIBLE);
                    // 左边
                    functionLeftContainerForBackground.setVisibility(View.GONE);
                    functionLeftContainerForAbstractIconImage.setVisibility(View.GONE);
                    functionLeftContainerForShotImage.setVisibility(View.GONE);
                    functionLeftContainerForVideo.setVisibility(View.VISIBLE);
                    functionLeftContainerForInlayImage.setVisibility(View.GONE);
                    functionLeftContainerForIconGroup.setVisibility(View.GONE);
                    functionLeftContainerForTipsIcon.setVisibility(View.GONE);

                    // Play type and frame type are only refreshed when video data is present.
                    // Otherwise the controls keep the values from the last video icon shown.
                    if (icon.getVideoIcon() != null) {
                        showPlayType(icon.getVideoIcon().getPlayVideoType());
                        setFrameType(icon.getVideoIcon().getFrameType());
                    }
                    updateTipBackground(btnAddTipsForVideo, getVoice3(selectedIndex));
                    updateTimerCheck(btnSetTimerForVideo);
                    setBackgroundByIndex(btnSetClickTimesLimitForVideo, group.getMaxReadTimes());

                    showVideoFunctions();
                    playVideo(icon.getSrcPath());
                    if (isUploadPending()) {
                        // Video icons reuse the shot-image checkbox for use-in-palace.
                        btnSetCanBeUsedInT1ToT3ForShotImage.setVisibility(View.VISIBLE);
                        btnSetCanBeUsedInT1ToT3ForShotImage.setChecked(icon.isUseInPalace());
                    } else {
                        btnSetCanBeUsedInT1ToT3ForShotImage.setVisibility(View.INVISIBLE);
                    }
                } else if (icon.getIconType().equals(IconType.CheckIcon)) {
                    functionContainerForBackground.setVisibility(View.GONE);
                    functionContainerForShotImage.setVisibility(View.GONE);
                    functionContainerForAbstractIcon.setVisibility(View.GONE);
                    functionContainerForInlayImage.setVisibility(View.GONE);
                    functionContainerForVideo.setVisibility(View.GONE);
                    functionContainerForIconGroup.setVisibility(View.GONE);
                    functionContainerForCheckIcon.setVisibility(View.VISIBLE);
                    functionContainForTipsIcon.setVisibility(View.GONE);
                    iconGroupFunContainer.setVisibility(View.GONE);
                    // The check icon is shown as an image, so the player is fully removed (GONE).
                    mShadowLayout.setVisibility(View.VISIBLE);
                    jzPlayer.setVisibility(View.GONE);
                    functionLeftContainerForBackground.setVisibility(View.GONE);
                    functionLeftContainerForAbstractIconImage.setVisibility(View.GONE);
                    functionLeftContainerForShotImage.setVisibility(View.GONE);
                    functionLeftContainerForVideo.setVisibility(View.GONE);
                    functionLeftContainerForInlayImage.setVisibility(View.GONE);
                    functionLeftContainerForIconGroup.setVisibility(View.GONE);
                    functionLeftContainerForTipsIcon.setVisibility(View.GONE);
                }else if(icon.getIconType().equals(IconType.TipsIcon)){
                    ReplacementImage replacementImage = icon.getReplacementImage();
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

                    setCornerRadiusLabel(btnSetCornerRadiusForTipsIcon, icon.getCornerRadius());
                    setInlayStyleBackground(btnFrameOrNoForTipsIcon, icon.getIconStyle().getInlayStyleEnum());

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
                    setBackgroundByIndex(btnSetClickTimesLimitForTipsIcon, group.getMaxReadTimes());
                }else if (icon.getIconType().equals(IconType.ErrorImageResponseIcon)) {
                    ReplacementImage replacementImage = icon.getReplacementImage();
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
                    functionContainerForCheckIcon.setVisibility(View.GONE);
                    functionContainForTipsIcon.setVisibility(View.GONE);
                    iconGroupFunContainer.setVisibility(View.GONE);
                    functionLeftContainerForBackground.setVisibility(View.GONE);
                    functionLeftContainerForIconGroup.setVisibility(View.GONE);
                    functionLeftContainerForShotImage.setVisibility(View.GONE);
                    functionLeftContainerForVideo.setVisibility(View.GONE);
                    functionLeftContainerForInlayImage.setVisibility(View.GONE);
                    functionLeftContainerForTipsIcon.setVisibility(View.GONE);

                    setBackgroundByIndex(btnSetClickTimesLimitForTipsIcon, group.getMaxReadTimes());
                }
            }
        }
    }

    /**
     * Sends single-icon groups to the per-type panels and multi-icon groups to the group panel. A
     * group that is neither changes nothing.
     */
    private void showGroupFunctions(IconGroup group) {

        if (isSingleIcon(group)) {
            showIconFunctions(group);
        } else if (hasMultipleIcons(group)) {
            showIconGroupFunctions(group);
        }

    }

    /**
     * Asks the data manager whether the current scene may be used in the palace, and caches the
     * answer in canUseInPalace.
     */
    private boolean updateCanUseInPalace() {
        canUseInPalace = AppContext.getInstance().getDataManager().canUseInPalace(scene);
        return canUseInPalace;
    }

    /**
     * The group panel offers only tips and timer. Tips state is written to the abstract-icon tips
     * button. functionContainerForCheckIcon is not touched here, so it keeps its earlier
     * visibility.
     */
    private void showIconGroupFunctions(IconGroup group) {
        if (hasMultipleIcons(group)) {
            functionContainerForBackground.setVisibility(View.GONE);
            functionContainerForShotImage.setVisibility(View.GONE);
            functionContainerForAbstractIcon.setVisibility(View.GONE);
            functionContainerForInlayImage.setVisibility(View.GONE);
            functionContainerForVideo.setVisibility(View.GONE);
            functionContainerForIconGroup.setVisibility(View.VISIBLE);
            iconGroupFunContainer.setVisibility(View.GONE);
            functionContainForTipsIcon.setVisibility(View.GONE);
            // 左边
            functionLeftContainerForBackground.setVisibility(View.GONE);
            functionLeftContainerForAbstractIconImage.setVisibility(View.GONE);
            functionLeftContainerForShotImage.setVisibility(View.GONE);
            functionLeftContainerForVideo.setVisibility(View.GONE);
            functionLeftContainerForInlayImage.setVisibility(View.GONE);
            functionLeftContainerForIconGroup.setVisibility(View.VISIBLE);
            functionLeftContainerForTipsIcon.setVisibility(View.GONE);
            updateTipBackground(btnAddTipsForAbstractIcon, getVoice3(selectedIndex));
            updateTimerCheck(btnSetTimerForIconGroup);
        }
    }

    /**
     * True while any of the three brush tools is active.
     */
    private boolean isBrushToolSelected() {
        return btnBrushToolForBackground.isSelected()
                || btnBrushToolForInlayImage.isSelected()
                || btnBrushToolForCheckIcon.isSelected();
    }

    @Override
    public void onBackgroundChanged(UploadChildScene scene) {
        this.scene = scene;
        applyBackgroundImage(scene.getBackground());
        adapter.setScene(this.scene);
        adapter.setData(this.scene.getIconGroups());
        EventBus.getDefault().post(new BaseEvent(EventCodes.BACKGROUND_CHANGED, this.scene.getBackground()));
    }


    @Override
    public void onStarMultipleChanged(UploadChildScene scene) {
        this.scene = scene;
        showStarsMultiple(scene.getStarMultiple());
    }


    @Override
    public void onIconGroupAdded(UploadChildScene scene, IconGroup iconGroup) {
        this.scene = scene;
        selectedIndex = scene.getIconGroups().size();
        adapter.setScene(this.scene);
        adapter.setCurrentPosition(selectedIndex);
        adapter.setData(this.scene.getIconGroups());
        onIconGroupClick(iconGroup,selectedIndex);
    }


    @Override
    public void onIconGroupsChanged(UploadChildScene scene) {
        this.scene = scene;
        adapter.setData(scene.getIconGroups());
        refreshAdapter();
    }

}
