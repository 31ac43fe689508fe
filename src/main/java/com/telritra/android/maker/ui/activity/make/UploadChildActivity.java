package com.telritra.android.maker.ui.activity.make;

import alx.cropimageview.CropImageView;
import alx.cropimageview.MosaicView;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.lihang.ShadowLayout;
import com.telritra.android.bean.BaseEvent;
import com.telritra.android.bean.ChildScene;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.RectIcon;
import com.telritra.android.bean.SceneClickTips;
import com.telritra.android.bean.Story;
import com.telritra.android.bean.UploadChildScene;
import com.telritra.android.enums.InlayStyleEnum;
import com.telritra.android.enums.PictureSelectType;
import com.telritra.android.util.EventCodes;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.AudioPlayer;
import com.telritra.android.maker.R;
import com.telritra.android.maker.adpater.make.ChildStoryGroupAdapter;
import com.telritra.android.maker.adpater.ThemeDataAdapter;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.data.MakerResources;
import com.telritra.android.maker.contract.SceneElementView;
import com.telritra.android.maker.contract.UploadSceneView;
import com.telritra.android.maker.ui.fragment.FragmentDialogSelectIcon;
import com.telritra.android.maker.utils.PicturePickUtils;
import com.telritra.android.maker.widget.CreateElementVoiceDialogWithImport;
import com.telritra.android.maker.widget.DragView;
import com.telritra.android.maker.widget.DrawViewPage;
import com.telritra.android.maker.widget.GridView;
import com.telritra.android.maker.widget.GuideBar;
import com.telritra.android.maker.widget.SelectRectangleImg;
import com.telritra.android.maker.widget.make.DialogSceneClickTips;
import com.telritra.android.maker.widget.make.DialogSelectPictureType;
import com.telritra.android.maker.widget.make.DialogSelectTimeOut;
import com.telritra.android.ui.activity.BasePresenterActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.greenrobot.eventbus.EventBus;

import pl.droidsonroids.gif.GifImageView;

public class UploadChildActivity extends BasePresenterActivity<SceneElementView> implements ChildStoryGroupAdapter.OnIconGroupClickListener
        , UploadSceneView, FragmentDialogSelectIcon.IconSelectListener, ChildStoryGroupAdapter.OnEditModeListener, View.OnClickListener,
        View.OnLongClickListener {

    private interface EmptyCallback {
    }

    private View currentView;
    private float scale;
    private int currentIndex;
    private boolean canUseInPalace;
    DialogSceneClickTips sceneClickTipsDialog;
    private CreateElementVoiceDialogWithImport importVoiceDialog;
    DialogSelectTimeOut timeoutDialog;
    private CreateElementVoiceDialogWithImport iconVoiceDialog;
    private SceneClickTips sceneClickTips;
    @BindView(4868)
    RelativeLayout addAbstractIconForBackground;
    @BindView(4874)
    RelativeLayout addInlayIconForBackground;
    @BindView(4878)
    RelativeLayout addShotIconForBackground;
    @BindView(4883)
    RelativeLayout addTipsIconForBackground;
    @BindView(4928)
    MosaicView blurImageView;
    @BindView(4951)
    CheckBox btnAbandonQuestionForBackground;
    @BindView(4957)
    View btnAddAbstractForBackground;
    @BindView(4964)
    View btnAddAssistantForAbstractIcon;
    @BindView(4973)
    View btnAddAssistantForInlayImage;
    @BindView(4978)
    View btnAddAssistantForShotImage;
    @BindView(4983)
    View btnAddAssistantForVideo;
    @BindView(4989)
    View btnAddCheckIconForBackgroundClick;
    @BindView(4996)
    View btnAddInlayIconForBackground;
    @BindView(5005)
    View btnAddShotIconForBackground;
    @BindView(5010)
    View btnAddTipsForAbstractIcon;
    @BindView(5015)
    View btnAddTipsForBackground;
    @BindView(5024)
    View btnAddTipsForIconGroup;
    @BindView(5034)
    View btnAddTipsForInlayImage;
    @BindView(5043)
    View btnAddTipsForShotImage;
    @BindView(5048)
    View btnAddTipsForVideo;
    @BindView(5059)
    View btnAddVideoForBackground;
    @BindView(5069)
    View btnBrushToolForBackground;
    @BindView(5070)
    View btnBrushToolForCheckIcon;
    @BindView(5081)
    View btnBrushToolForInlayImage;
    @BindView(5090)
    View btnChangeBackground;
    @BindView(5093)
    View btnChangeClickTimesForBackground;
    @BindView(5098)
    View btnChangeClickViewTipTypeForBackgroundUpload;
    @BindView(5103)
    View btnChangeClickViewTypeForBackground;
    @BindView(5139)
    CheckBox btnDimImageForShotImage;
    @BindView(5134)
    CheckBox btnDimImgForBackground;
    @BindView(5152)
    View btnDownloadImageForInlayImage;
    @BindView(5158)
    View btnDownloadImageForTipsIcon;
    @BindView(5179)
    View btnEditReplacedImageForInlayImage;
    @BindView(5185)
    View btnEditReplacedImageForTipsIcon;
    @BindView(5204)
    View btnEditReplacedVideoForTipsIcon;
    @BindView(5209)
    View btnEditTextForAbstractIcon;
    @BindView(5213)
    View btnEditTextForBackground;
    @BindView(5220)
    View btnEditTextForIconGroup;
    @BindView(5230)
    View btnEditTextForInlayImage;
    @BindView(5236)
    View btnEditTextForShotImage;
    @BindView(5241)
    View btnEditTextForTipsIcon;
    @BindView(5246)
    View btnEditVoiceForAbstractIcon;
    @BindView(5251)
    View btnEditVoiceForBackground;
    @BindView(5258)
    View btnEditVoiceForIconGroup;
    @BindView(5268)
    View btnEditVoiceForInlayImage;
    @BindView(5274)
    View btnEditVoiceForShotImage;
    @BindView(5279)
    View btnEditVoiceForTipsIcon;
    @BindView(5293)
    View btnFrameOrNoForInlayImage;
    @BindView(5298)
    View btnFrameOrNoForTipsIcon;
    @BindView(5300)
    View btnGridViewForBackground;
    @BindView(5306)
    View btnIconMaskForShotImage;
    @BindView(5318)
    ImageView btnMis;
    @BindView(5324)
    View btnMustClickOrderForBackground;
    @BindView(5345)
    ImageView btnRight;
    @BindView(5377)
    CheckBox btnSetAllMaskBeforeForInlayImage;
    @BindView(5382)
    CheckBox btnSetAllMaskBeforeForVideo;
    @BindView(5388)
    CheckBox btnSetCanBeUsedInT1ToT3ForAbstractIcon;
    @BindView(5393)
    CheckBox btnSetCanBeUsedInT1ToT3ForInlayImage;
    @BindView(5398)
    CheckBox btnSetCanBeUsedInT1ToT3ForShotImage;
    @BindView(5409)
    View btnSetClickTimeLimitForBackground;
    @BindView(5404)
    View btnSetClickTimesLimitForAbstractIcon;
    @BindView(5414)
    View btnSetClickTimesLimitForInlayImage;
    @BindView(5419)
    View btnSetClickTimesLimitForShotImage;
    @BindView(5424)
    View btnSetClickTimesLimitForTipsIcon;
    @BindView(5429)
    View btnSetClickTimesLimitForVideo;
    @BindView(5434)
    View btnSetCornerRadiusForInlayImage;
    @BindView(5439)
    View btnSetCornerRadiusForTipsIcon;
    @BindView(5444)
    View btnSetFrameTypeForVideo;
    @BindView(5449)
    View btnSetInputTimeoutForBackground;
    @BindView(5455)
    View btnSetOutputTimeoutForBackground;
    @BindView(5460)
    View btnSetPlayTypeForVideo;
    @BindView(5465)
    View btnSetStarsMultipleForBackground;
    @BindView(5470)
    CheckBox btnSetTimerForAbstractIcon;
    @BindView(5479)
    CheckBox btnSetTimerForIconGroup;
    @BindView(5489)
    CheckBox btnSetTimerForInlayImage;
    @BindView(5498)
    CheckBox btnSetTimerForShotImage;
    @BindView(5503)
    CheckBox btnSetTimerForVideo;
    @BindView(5525)
    ImageView btnToolClean;
    @BindView(5119)
    ImageView btnToolCommitDraw;
    @BindView(5526)
    ImageView btnToolCrayon;
    @BindView(5527)
    ImageView btnToolExitDraw;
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
    @BindView(5565)
    RelativeLayout changeClickTimesTypeForBackground;
    @BindView(5569)
    RelativeLayout changeClickViewTipTypeForBackground;
    @BindView(5607)
    ConstraintLayout clDrawTools;
    @BindView(5587)
    CropImageView cropImageView;
    @BindView(5733)
    DragView dragView;
    @BindView(5738)
    DrawViewPage drawViewPage;
    @BindView(5750)
    RelativeLayout editLayout;
    @BindView(5757)
    RelativeLayout editTexForBackground;
    @BindView(5760)
    RelativeLayout editVoiceForBackground;
    @BindView(5906)
    View functionContainForTipsIcon;
    @BindView(5912)
    RelativeLayout functionContainer;
    @BindView(5871)
    View functionContainerForAbstractIcon;
    @BindView(5878)
    View functionContainerForBackground;
    @BindView(5879)
    View functionContainerForCheckIcon;
    @BindView(5885)
    View functionContainerForIconGroup;
    @BindView(5895)
    View functionContainerForInlayImage;
    @BindView(5901)
    View functionContainerForShotImage;
    @BindView(5911)
    View functionContainerForVideo;
    @BindView(6230)
    View functionLeftContainerForAbstractIconImage;
    @BindView(6235)
    View functionLeftContainerForBackground;
    @BindView(6244)
    View functionLeftContainerForIconGroup;
    @BindView(6254)
    View functionLeftContainerForInlayImage;
    @BindView(6263)
    View functionLeftContainerForShotImage;
    @BindView(6268)
    View functionLeftContainerForTipsIcon;
    @BindView(6273)
    View functionLeftContainerForVideo;
    @BindView(5923)
    GifImageView gifImageView;
    @BindView(5924)
    View gifModeSelector;
    @BindView(5935)
    GridView gridView;
    @BindView(5936)
    RelativeLayout gridViewForBackground;
    @BindView(5944)
    GuideBar guideBar;
    Story story;
    @BindView(5984)
    View iconGroupFunContainer;
    @BindView(5990)
    LinearLayout iconsShower;
    @BindView(6088)
    ImageView imageView;
    UploadChildScene scene;
    @BindView(6191)
    JzvdStd jzPlayer;
    AudioPlayer activityHelper;
    ItemTouchHelper itemTouchHelper;
    @BindView(6378)
    RecyclerView mRecycleView;
    @BindView(6643)
    ShadowLayout mShadowLayout;
    private int lastPosition;
    ChildStoryGroupAdapter adapter;
    private int displayWidth;
    @BindView(6302)
    ViewGroup parenContainer;
    private int displayHeight;
    @BindView(6516)
    View rlBackground;
    @BindView(6508)
    RelativeLayout rlBrushToolForBackground;
    @BindView(6540)
    RelativeLayout rlMustClickOrderForBackground;
    private int pickMode;
    @BindView(6623)
    SelectRectangleImg selectRectangleImage;
    @BindView(6629)
    RelativeLayout setInputTimeoutForBackground;
    @BindView(6632)
    RelativeLayout setOutputTimeoutForBackground;
    @BindView(6680)
    View staticModeSelector;
    private int cropTarget;
    @BindView(6721)
    RelativeLayout takePhotoForBackground;
    @BindView(6983)
    TextView text;
    @BindView(6737)
    View textContainer;
    private boolean inPalaceTopic;
    @BindView(7100)
    View videoModeSelector;
    private String videoPath;
    private PicturePickUtils picturePicker;
    /**
     * Starts at 0, so the first item is treated as selected before any click.
     */
    private int selectedIndex = 0;
    private File cameraFile = null;
    int clickCount = 0;
    private ArrayList<String> imagePathList = new ArrayList<>();
    private ArrayList<String> videoPathList = new ArrayList<>();
    private ArrayList<String> voicePathList = new ArrayList<>();
    private ArrayList<String> textList = new ArrayList<>();
    private ArrayList<String> tipsPathList = new ArrayList<>();
    private ArrayList<String> iconKeyList = new ArrayList<>();
    private ArrayList<String> deletedFileList = new ArrayList<>();
    private ArrayList<String> addedFileList = new ArrayList<>();
    private ArrayList<String> assistantList = new ArrayList<>();
    private ArrayList<String> maskPathList = new ArrayList<>();
    private List<RectIcon> rectIcons = new ArrayList<>();
    private List<RectIcon> selectedRectIcons = new ArrayList<>();
    private boolean isModified = false;
    private File cropFile = null;
    private int editType = 0;
    List<String> iconLabels = new ArrayList<>();
    List<Integer> indexes = new ArrayList<>();

    /**
     * Holds one list of tips per group.
     */
    List<List<SceneClickTips.TipsBean>> tipsBeanLists = new ArrayList<>();

    /**
     * When visible is true, the button shows the variant without a background, so the icon
     * reflects the action the button will take.
     */
    private void setBackgroundMaskVisible(boolean visible) {
        if (visible) {
            btnIconMaskForShotImage.setBackgroundResource(R.drawable.btn_shot_icon_without_background);
        } else {
            btnIconMaskForShotImage.setBackgroundResource(R.drawable.btn_shot_icon_with_background);
        }
    }

    /**
     * Broadcasts a REFRESH event with no payload so that other subscribers can reload their data.
     */
    final void postRefreshEvent() {
        EventBus.c().j(new BaseEvent(EventCodes.REFRESH, null));
    }

    /**
     * Only InlayStyleEnum.NO gets the no-frame drawable. Every other style, including null, shows
     * the frame drawable.
     */
    private void setInlayStyleBackground(View view, InlayStyleEnum style) {
        if (style == InlayStyleEnum.NO) {
            view.setBackgroundResource(R.drawable.btn_inlay_style_no);
        } else {
            view.setBackgroundResource(R.drawable.btn_inlay_style_frame);
        }
    }

    private void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Edit mode takes priority over the selected item. Otherwise the position decides whether the
     * background or an icon-group panel is shown, with the matching dim button set to checked.
     */
    private void updateDimState(int position) {
        if (adapter.isEditMode()) {
            showEditModeFunctions();
        } else if (isBackgroundIndex(position)) {
            showBackgroundFunctions(scene.getBackground());
            setButtonChecked(R.id.btn_dim_image_for_background_upload, true);
        } else {
            showIconGroupFunctions(getIconGroup(position));
            setButtonChecked(R.id.btn_dim_image_for_shot_image_upload, true);
        }
    }

    /**
     * An old selection of -1 means nothing was selected before, so only the current item is
     * redrawn.
     */
    private void notifyItemsChanged(int oldSelection, int currentSelection) {
        if (-1 != oldSelection) adapter.notifyItemChanged(oldSelection);
        adapter.notifyItemChanged(currentSelection);
    }

    /**
     * Stops any playing video first so that playback does not continue behind the newly shown
     * item, then refreshes the title, the content and the function panel in that order.
     */
    private void refreshForPosition(int position) {
        Jzvd.E();
        updateTitleText(position);
        refreshContentForPosition(position);
        updateDimState(position);
    }


    /**
     * Starts this screen with the key passed under the extra "KEY_INT".
     */
    public static void launch(Context context, int key) {
        Intent intent = new Intent(context, UploadChildActivity.class);
        intent.putExtra("KEY_INT", key);
        context.startActivity(intent);
    }

    /**
     * The background position shows the scene background. Any other position shows its icon group,
     * in an editable form when the group allows it.
     */
    private void refreshContentForPosition(int position) {
        if (isBackgroundIndex(position)) {
            showBackground(scene.getBackground());
        } else {
            IconGroup group = getIconGroup(position);
            if (isGroupEditable(group)) {
                showEditableGroup(group);
            } else {
                showIconGroup(group);
            }
        }
    }

    /**
     * Stores the target in pickMode before the dialog opens, because the choice arrives later in
     * the callback and is read from there.
     */
    private void pickMediaSource(int target) {
        pickMode = target;
        final DialogSelectPictureType selectPictureTypeDlg = new DialogSelectPictureType(this);
        selectPictureTypeDlg.showWithListener(new DialogSelectPictureType.PictureTypeListener() {
            @Override
            public void onSelected(PictureSelectType pictureSelectType) {
                // The picker is created lazily on first use and then reused by both the image and
                // video pickers.
                if (picturePicker == null) {
                    picturePicker = new PicturePickUtils(AppContext.getInstance().getPickerConfig());
                }
                // From the gallery, mode 5 crops at 2080x1000 and mode 4 crops at a square
                // 350x350. Any other mode picks an image without cropping. Picking from files
                // ignores the mode.
                if (pictureSelectType == PictureSelectType.GALLERY) {
                    if (pickMode == 5) {
                        picturePicker.openGalleryForCrop(UploadChildActivity.this, 2080, 1000);
                    } else if (pickMode == 4) {
                        picturePicker.openGalleryForCrop(UploadChildActivity.this, 350, 350);
                    } else {
                        picturePicker.openGalleryForImage(UploadChildActivity.this);
                    }
                } else {
                    picturePicker.pickImageFiles(UploadChildActivity.this);
                }
            }
        });
    }

    private void updateTitleText(int position) {
        String title = getGroupName(position);
        text.setText(title);
    }

    /**
     * Unlike the image picker, this records the target in cropTarget rather than pickMode.
     */
    private void pickVideoSource(int target) {
        cropTarget = target;
        final DialogSelectPictureType selectPictureTypeDlg = new DialogSelectPictureType(this);
        selectPictureTypeDlg.showWithListener(new DialogSelectPictureType.PictureTypeListener() {
            @Override
            public void onSelected(PictureSelectType pictureSelectType) {
                if (picturePicker == null) {
                    picturePicker = new PicturePickUtils(AppContext.getInstance().getPickerConfig());
                }
                if (pictureSelectType == PictureSelectType.GALLERY) {
                    picturePicker.openGalleryForVideo(UploadChildActivity.this);
                } else {
                    picturePicker.pickVideoFiles(UploadChildActivity.this);
                }
            }
        });
    }

    /**
     * An index of -1 means no choice, and it falls back to the first built-in background. An index
     * past the end of backgroundIds leaves the view's background unchanged.
     */
    private void setBackgroundByIndex(View targetView, int selectedIndex) {
        if (selectedIndex == -1) {
            targetView.setBackgroundResource(MakerResources.backgroundIds[0]);
        } else if (selectedIndex < MakerResources.backgroundIds.length) {
            targetView.setBackgroundResource(MakerResources.backgroundIds[selectedIndex]);
        }
    }

    /**
     * Does nothing when the scene has no sentence. Otherwise it fetches the sentence's source with
     * no extra argument.
     */
    private void loadSentenceImage(UploadChildScene currentChildScene) {
        if (currentChildScene.getSentence() != null) {
            fetchResource(currentChildScene.getSentence().getSrcPath(), null);
        }
    }

    /**
     * Asks for confirmation before merging the selected groups, because merging deletes their
     * hint-bulb tips. Nothing changes if the user declines or cancels.
     */
    private void showMergeConfirmDialog(ChildScene scene, List<IconGroup> selectedGroups) {
        new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT)
                .setMessage("合并操作会导致提示灯泡数据被删除，是否要合并为一组？")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The groups are logged before and after the merge so that the effect of
                        // mergeIconGroups on the scene can be compared in the logs.
                        LogUtils.logObjects("合并分组 - 原数据", scene.getIconGroups());
                        LogUtils.logObjects("合并分组", selectedGroups);
                        AppContext.getInstance().getSceneManager().mergeIconGroups(scene, selectedGroups);
                        LogUtils.logObjects("合并结果", scene.getIconGroups());
                        // After a merge the group positions shift, so the mosaic state and the
                        // adapter selection are cleared before the adapter is given the merged
                        // list. Otherwise they would point at stale indices.
                        UploadChildActivity.this.clearMosaicState();
                        adapter.clearSelection();
                        adapter.setData(scene.getIconGroups());
                        adapter.notifyDataSetChanged();
                    }
                })
                .setNegativeButton("否", null)
                .setCancelable(true)
                .create().show();
    }

    /**
     * Clicking the background position loads the scene's sentence image. Any other position
     * dispatches its icon group.
     */
    private void handleIconClick(int position) {
        if (isBackgroundIndex(position)) {
            loadSentenceImage(scene);
        } else {
            final IconGroup iconGroup = getIconGroup(position);
            dispatchIconGroup(iconGroup);
        }
    }

    private void refreshMustClickOrder() {
        btnMustClickOrderForBackground.setSelected(scene.isMustClickOrder());
    }


    /**
     * Loads an icon as an animated GIF into the given view, either frozen on its first frame or
     * looping as many times as the icon asks. The callback parameter is not used here.
     */
    private void loadGifIcon(final GifImageView gifImageView, final Icon icon, final EmptyCallback emptyCallback) {
        // Abstract icons are resolved to a URL from their element type and key, while other icons
        // load straight from their stored source path.
        String imageUrl = icon.isAbsIcon() ?
                ThemeDataAdapter.getImageUrl(icon.getElementType(), icon.getIconKey())
                : icon.getSrcPath();
        RequestBuilder<GifDrawable> gifRequestBuilder = Glide.with(this).m();
        gifRequestBuilder.u0(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target,
                                        boolean isFirstResource) {
                // Returning false lets Glide carry on with its normal failure handling on the
                // target, such as an error placeholder.
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource,
                                           boolean isFirstResource) {
                // Showing only the first frame sets a static bitmap, so the drawable is never
                // started and the loop count is ignored.
                if (icon.isShowFirstFrameOnly()) {
                    gifImageView.setImageBitmap(resource.e());
                } else {
                    // The loop count is applied before start() so that the first playback already
                    // honours it.
                    resource.n(icon.getLoopCount());
                    resource.start();
                    gifImageView.setImageDrawable(resource);
                }
                // Returning true tells Glide that this listener has already placed the resource.
                // Without it, into() would also set the drawable and could override the
                // first-frame bitmap.
                return true;
            }
        });
        gifRequestBuilder.load(imageUrl);
        gifRequestBuilder.into(gifImageView);
    }

    /**
     * Reports whether each index is exactly one greater than the one before it, e.g. [3,4,5]
     * passes and [3,5] or [5,4] fail. An empty or single-element list passes, and duplicates such
     * as [2,2] fail.
     */
    private boolean isConsecutive(List<Integer> currentSelection) {
        for (int i = 1; i < currentSelection.size(); i++) {
            if (currentSelection.get(i) - currentSelection.get(i - 1) != 1) {
                return false;
            }
        }
        return true;
    }
}
