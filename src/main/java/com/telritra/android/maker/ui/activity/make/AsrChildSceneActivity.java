package com.telritra.android.maker.ui.activity.make;

import alx.cropimageview.CropImageView;
import alx.cropimageview.MosaicView;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import cn.jzvd.JzvdStd;
import com.lihang.ShadowLayout;
import com.telritra.android.bean.ASRChildScene;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.RectIcon;
import com.telritra.android.bean.SceneClickTips;
import com.telritra.android.bean.Story;
import com.telritra.android.enums.CurtainType;
import com.telritra.android.util.AudioPlayer;
import com.telritra.android.util.LogUtils;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.adpater.make.ChildStoryGroupAdapter;
import com.telritra.android.maker.data.ResourceArrays;
import com.telritra.android.maker.contract.AsrChildScenePresenter;
import com.telritra.android.maker.contract.AsrChildSceneView;
import com.telritra.android.maker.ui.fragment.FragmentDialogSelectIcon;
import com.telritra.android.maker.utils.PicturePickUtils;
import com.telritra.android.maker.widget.CreateElementVoiceDialogWithImport;
import com.telritra.android.maker.widget.DragView;
import com.telritra.android.maker.widget.DrawViewPage;
import com.telritra.android.maker.widget.GridView;
import com.telritra.android.maker.widget.GuideBar;
import com.telritra.android.maker.widget.SelectRectangleImg;
import com.telritra.android.maker.widget.make.DialogNextQuestionType;
import com.telritra.android.maker.widget.make.DialogSceneClickTips;
import com.telritra.android.maker.widget.make.DialogSelectTimeOut;
import com.telritra.android.ui.activity.BasePresenterActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

/**
 * Screen for editing one ASR child scene. The same activity serves as the view for its presenter,
 * as the click and edit-mode listener for the icon-group adapter, as the icon picker callback and
 * as the click and long-click handler for its own views.
 */
public class AsrChildSceneActivity extends BasePresenterActivity<AsrChildScenePresenter> implements
        ChildStoryGroupAdapter.OnIconGroupClickListener, AsrChildSceneView,
        FragmentDialogSelectIcon.IconSelectListener, ChildStoryGroupAdapter.OnEditModeListener,
        View.OnClickListener, View.OnLongClickListener {

    private View lastClickedView;
    private float scale;
    private int displayIndex;
    private boolean drawMode;
    DialogSceneClickTips clickTipsDialog;
    private DialogNextQuestionType nextQuestionDialog;
    private CreateElementVoiceDialogWithImport voiceDialog;
    private CreateElementVoiceDialogWithImport importVoiceDialog;
    private DialogSelectTimeOut timeOutDialog;
    private SceneClickTips sceneClickTips;
    /**
     * The ids in these bindings are plain integer literals, so every one has to match the id that
     * the inflated layout gives to that view. A stale id leaves the field bound to the wrong view,
     * or fails at bind time.
     */
    @BindView(6496)
    RelativeLayout addAbstractIconForBackground;
    @BindView(4870)
    RelativeLayout addAsrShowContent;
    @BindView(6498)
    RelativeLayout addInlayIconForBackground;
    @BindView(6501)
    RelativeLayout addShotIconForBackground;
    @BindView(4880)
    RelativeLayout addTipsIconForBackground;
    @BindView(4925)
    MosaicView blurImageView;
    @BindView(4948)
    CheckBox btnAbandonQuestionForBackground;
    @BindView(4954)
    View btnAddAbstractForBackground;
    @BindView(4959)
    View btnAddAsrShowContent;
    @BindView(4961)
    View btnAddAssistantForAbstractIcon;
    @BindView(5171)
    View btnAddAssistantForImageResponse;
    @BindView(4970)
    View btnAddAssistantForInlayImage;
    @BindView(4975)
    View btnAddAssistantForShotImage;
    @BindView(4980)
    View btnAddAssistantForVideo;
    @BindView(4986)
    View btnAddCheckIconForBackgroundClick;
    @BindView(4993)
    View btnAddInlayIconForBackground;
    @BindView(5002)
    View btnAddShotIconForBackground;
    @BindView(5007)
    View btnAddTipsForAbstractIcon;
    @BindView(5012)
    View btnAddTipsForBackground;
    @BindView(5021)
    View btnAddTipsForIconGroup;
    @BindView(5026)
    View btnAddTipsForImageRespond;
    @BindView(5031)
    View btnAddTipsForInlayImage;
    @BindView(5040)
    View btnAddTipsForShotImage;
    @BindView(5045)
    View btnAddTipsForVideo;
    @BindView(5056)
    View btnAddVideoForBackground;
    @BindView(5066)
    View btnBrushToolForBackground;
    @BindView(5070)
    View btnBrushToolForCheckIcon;
    @BindView(5074)
    View btnBrushToolForImageResponse;
    @BindView(5076)
    View btnBrushToolForImageResponseError;
    @BindView(5078)
    View btnBrushToolForInlayImage;
    @BindView(5087)
    View btnChangeBackground;
    @BindView(5093)
    View btnChangeClickTimesForBackground;
    @BindView(5095)
    View btnChangeClickViewTipTypeForBackgroundAsr;
    @BindView(5100)
    View btnChangeClickViewTypeForBackground;
    @BindView(5105)
    View btnChangeNextQuestionTypeForBackground;
    @BindView(5109)
    View btnChangePageTypeForBackground;
    @BindView(5136)
    CheckBox btnDimImageForShotImage;
    @BindView(5131)
    CheckBox btnDimImgForBackground;
    @BindView(5140)
    View btnDownloadImageForArsContent;
    @BindView(5144)
    View btnDownloadImageForImageResponse;
    @BindView(5147)
    View btnDownloadImageForImageResponseError;
    @BindView(5149)
    View btnDownloadImageForInlayImage;
    @BindView(5155)
    View btnDownloadImageForTipsIcon;
    @BindView(5162)
    View btnEditImageResponseForBackground;
    @BindView(5166)
    View btnEditMaskForBackground;
    @BindView(5167)
    View btnEditReplacedImageForAsrContent;
    @BindView(5174)
    View btnEditReplacedImageForImageResponseError;
    @BindView(5176)
    View btnEditReplacedImageForInlayImage;
    @BindView(5182)
    View btnEditReplacedImageForTipsIcon;
    @BindView(5186)
    View btnEditReplacedVideoForAsrContent;
    @BindView(5201)
    View btnEditReplacedVideoForTipsIcon;
    @BindView(5206)
    View btnEditTextForAbstractIcon;
    @BindView(5211)
    View btnEditTextForBackground;
    @BindView(5217)
    View btnEditTextForIconGroup;
    @BindView(5222)
    View btnEditTextForImageResponse;
    @BindView(5225)
    View btnEditTextForImageResponseError;
    @BindView(5227)
    View btnEditTextForInlayImage;
    @BindView(5233)
    View btnEditTextForShotImage;
    @BindView(5238)
    View btnEditTextForTipsIcon;
    @BindView(5243)
    View btnEditVoiceForAbstractIcon;
    @BindView(5248)
    View btnEditVoiceForBackground;
    @BindView(5255)
    View btnEditVoiceForIconGroup;
    @BindView(5260)
    View btnEditVoiceForImageResponse;
    @BindView(5263)
    View btnEditVoiceForImageResponseError;
    @BindView(5265)
    View btnEditVoiceForInlayImage;
    @BindView(5271)
    View btnEditVoiceForShotImage;
    @BindView(5276)
    View btnEditVoiceForTipsIcon;
    @BindView(5290)
    View btnFrameOrNoForInlayImage;
    @BindView(5295)
    View btnFrameOrNoForTipsIcon;
    @BindView(5300)
    View btnGridViewForBackground;
    @BindView(5303)
    View btnIconMaskForShotImage;
    @BindView(6861)
    TextView btnImageDismiss;
    @BindView(6862)
    TextView btnImageFinite;
    @BindView(6864)
    TextView btnImageInfinite;
    @BindView(6865)
    TextView btnImageStopFirstFrame;
    @BindView(5318)
    ImageView btnMis;
    @BindView(5321)
    View btnMustClickOrderForBackground;
    @BindView(5345)
    ImageView btnRight;
    @BindView(5374)
    CheckBox btnSetAllMaskBeforeForInlayImage;
    @BindView(5379)
    CheckBox btnSetAllMaskBeforeForVideo;
    @BindView(5399)
    View btnSetAsrTimesForBackground;
    @BindView(5385)
    CheckBox btnSetCanBeUsedInT1ToT3ForAbstractIcon;
    @BindView(5390)
    CheckBox btnSetCanBeUsedInT1ToT3ForInlayImage;
    @BindView(5395)
    CheckBox btnSetCanBeUsedInT1ToT3ForShotImage;
    @BindView(5401)
    View btnSetClickTimesLimitForAbstractIcon;
    @BindView(5411)
    View btnSetClickTimesLimitForInlayImage;
    @BindView(5416)
    View btnSetClickTimesLimitForShotImage;
    @BindView(5421)
    View btnSetClickTimesLimitForTipsIcon;
    @BindView(5426)
    View btnSetClickTimesLimitForVideo;
    @BindView(5431)
    View btnSetCornerRadiusForInlayImage;
    @BindView(5436)
    View btnSetCornerRadiusForTipsIcon;
    @BindView(5441)
    View btnSetFrameTypeForVideo;
    @BindView(5446)
    View btnSetInputTimeoutForBackground;
    @BindView(5452)
    View btnSetOutputTimeoutForBackground;
    @BindView(5457)
    View btnSetPlayTypeForVideo;
    @BindView(5537)
    View btnSetScoreTypeForBackground;
    @BindView(5462)
    View btnSetStarsMultipleForBackground;
    @BindView(5467)
    CheckBox btnSetTimerForAbstractIcon;
    @BindView(5476)
    CheckBox btnSetTimerForIconGroup;
    @BindView(5481)
    CheckBox btnSetTimerForImageRespond;
    @BindView(5486)
    CheckBox btnSetTimerForInlayImage;
    @BindView(5495)
    CheckBox btnSetTimerForShotImage;
    @BindView(5500)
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
    RelativeLayout changeClickTimesForBackground;
    @BindView(6512)
    RelativeLayout changeClickViewTipTypeForBackground;
    @BindView(6515)
    RelativeLayout changePageTypeForBackground;
    @BindView(5604)
    ConstraintLayout clDrawTools;
    @BindView(5584)
    CropImageView cropImageView;
    @BindView(5733)
    DragView dragView;
    @BindView(5735)
    DrawViewPage drawViewPage;
    @BindView(6523)
    RelativeLayout editImageResponseForBackground;
    @BindView(5747)
    RelativeLayout editLayout;
    @BindView(6525)
    RelativeLayout editMaskForBackground;
    @BindView(6526)
    RelativeLayout editTextForBackground;
    @BindView(6527)
    RelativeLayout editVoiceForBackground;
    @BindView(5903)
    View functionContainForTipsIcon;
    @BindView(5864)
    RelativeLayout functionContainer;
    @BindView(5868)
    View functionContainerForAbstractIcon;
    @BindView(5872)
    View functionContainerForAsrContent;
    @BindView(5874)
    View functionContainerForBackground;
    @BindView(5879)
    View functionContainerForCheckIcon;
    @BindView(5882)
    View functionContainerForIconGroup;
    @BindView(5887)
    View functionContainerForImageResponse;
    @BindView(5890)
    View functionContainerForImageResponseError;
    @BindView(5892)
    View functionContainerForInlayImage;
    @BindView(5898)
    View functionContainerForShotImage;
    @BindView(5908)
    View functionContainerForVideo;
    @BindView(6227)
    View functionLeftContainerForAbstractIconImage;
    @BindView(6232)
    View functionLeftContainerForBackground;
    @BindView(6241)
    View functionLeftContainerForIconGroup;
    @BindView(6246)
    View functionLeftContainerForImageResponse;
    @BindView(6251)
    View functionLeftContainerForInlayImage;
    @BindView(6260)
    View functionLeftContainerForShotImage;
    @BindView(6265)
    View functionLeftContainerForTipsIcon;
    @BindView(6270)
    View functionLeftContainerForVideo;
    @BindView(5917)
    GifImageView gifImageView;
    @BindView(5924)
    View gifModeSelector;
    @BindView(5935)
    GridView gridView;
    @BindView(5936)
    RelativeLayout gridViewForBackground;
    @BindView(5940)
    GuideBar guideBar;
    /**
     * This scene is the model that the group adapter shows. Deleting a group goes through the
     * scene manager on this object, and the adapter is then given the scene's list again.
     */
    ASRChildScene childScene;
    @BindView(5981)
    View iconGroupFunContainer;
    @BindView(5987)
    LinearLayout iconsShower;
    @BindView(6084)
    ImageView imageView;
    Story story;
    @BindView(6188)
    JzvdStd jzPlayer;
    AudioPlayer editHelper;
    ItemTouchHelper itemTouchHelper;
    @BindView(6374)
    RecyclerView mRecycleView;
    @BindView(6640)
    ShadowLayout mShadowLayout;
    ChildStoryGroupAdapter groupAdapter;
    private int itemCount;
    private int editLayoutWidth;
    @BindView(6299)
    ViewGroup parenContainer;
    private int elementIndex;
    @BindView(6516)
    View rlBackground;
    @BindView(6505)
    RelativeLayout rlBrushToolForBackground;
    @BindView(5571)
    RelativeLayout rlChangeNextQuestionTypeForBackground;
    @BindView(6000)
    RelativeLayout rlImageResponseError;
    @BindView(6537)
    RelativeLayout rlMustClickOrderForBackground;
    @BindView(6718)
    RelativeLayout rlTakePhotoForChangeBackground;
    private int blurTargetId;
    @BindView(6620)
    SelectRectangleImg selectRectangleImage;
    @BindView(6548)
    RelativeLayout setAsrTimesForBackground;
    @BindView(6549)
    RelativeLayout setInputTimeoutForBackground;
    @BindView(6552)
    RelativeLayout setOutputTimeoutForBackground;
    @BindView(6680)
    View staticModeSelector;
    private boolean isDrawing;
    @BindView(6980)
    TextView text;
    @BindView(6734)
    View textContainer;
    @BindView(6785)
    TextView tvAfterPlayingDismiss;
    @BindView(6557)
    RelativeLayout typeForBackground;
    private String cacheSignature;
    @BindView(7100)
    View videoModeSelector;
    private PicturePickUtils picturePickUtils;
    /**
     * This index selects the group that both curtain refresh methods read through getIconGroup, so
     * it has to point at an existing group whenever either of them runs.
     */
    int iconGroupIndex = 0;
    private File tempFile = null;
    int selectedTypeIndex = 0;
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
    private List<RectIcon> iconRects = new ArrayList<>();
    private boolean hasMask = false;
    private File selectedVideoFile = null;
    /**
     * This stays 0 until a width is stored. While it is 0, setItemLayoutWidth changes nothing, so
     * a row keeps whatever size its layout gave it.
     */
    private int containerWidth = 0;
    List<String> tipNames = new ArrayList<>();
    List<Integer> tipTypes = new ArrayList<>();
    List<List<SceneClickTips.TipsBean>> tipBeansList = new ArrayList<>();

    /**
     * Shows only the background function panel and hides every other element panel, so that a
     * single panel is visible at a time. A panel added to the screen later has to be hidden here
     * as well, or it will stay on screen next to the background panel.
     */
    private void showBackgroundFunctions() {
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
    }

    /**
     * Shows the crop view with the grid over it. The plain and blurred images are set to INVISIBLE
     * rather than GONE, so they keep their layout space and nothing around them shifts.
     */
    private void showCropImageView() {
        if (imageView != null) {
            imageView.setVisibility(View.INVISIBLE);
        }
        if (cropImageView != null) {
            // The line rects are refreshed before the crop view is made visible, so the first
            // frame it draws already uses the current rects.
            updateLineRects();
            cropImageView.setVisibility(View.VISIBLE);
        }
        if (blurImageView != null) {
            blurImageView.setVisibility(View.INVISIBLE);
        }
        if (gridView != null) {
            gridView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides every image layer, the selection rectangle included. INVISIBLE is used so the layers
     * keep their size for the next one that is shown. Each view is null-checked, so calling this
     * before the views are bound does nothing.
     */
    private void hideAllImageViews() {
        if (imageView != null) {
            imageView.setVisibility(View.INVISIBLE);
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
        if (selectRectangleImage != null) {
            selectRectangleImage.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * The curtain value is 1-based: value 1 maps to maskBackgrounds[0] and value 3 maps to
     * maskBackgrounds[2]. A value of 0, or one larger than the array, throws
     * ArrayIndexOutOfBoundsException.
     */
    private void setMaskBackground(CurtainType curtainType) {
        btnEditMaskForBackground.setBackgroundResource(ResourceArrays.maskBackgrounds[curtainType.getValue() - 1]);
    }

    /**
     * Copies the curtain flag of the current icon group onto the video checkbox. setChecked will
     * also fire any change listener that has been attached to the box.
     */
    private void refreshCurtainForVideo() {
        btnSetAllMaskBeforeForVideo.setChecked(getIconGroup(iconGroupIndex).getCurtain());
    }

    /**
     * Gives every row of the background menu the same height, one sixth of containerWidth. This
     * does nothing until containerWidth is set, so it has to run again once the width is known.
     */
    private void applyBackgroundItemWidths() {
        setItemLayoutWidth(editVoiceForBackground);
        setItemLayoutWidth(addAbstractIconForBackground);
        setItemLayoutWidth(addShotIconForBackground);
        setItemLayoutWidth(addInlayIconForBackground);
        setItemLayoutWidth(setAsrTimesForBackground);
        setItemLayoutWidth(setInputTimeoutForBackground);
        setItemLayoutWidth(changePageTypeForBackground);
        setItemLayoutWidth(editTextForBackground);
        setItemLayoutWidth(editImageResponseForBackground);
        setItemLayoutWidth(typeForBackground);
        setItemLayoutWidth(changeClickViewTipTypeForBackground);
        setItemLayoutWidth(editMaskForBackground);
        setItemLayoutWidth(setOutputTimeoutForBackground);
        setItemLayoutWidth(gridViewForBackground);
        setItemLayoutWidth(changeClickTimesForBackground);
        setItemLayoutWidth(addTipsIconForBackground);
        setItemLayoutWidth(addAsrShowContent);
        setItemLayoutWidth(rlBrushToolForBackground);
        setItemLayoutWidth(rlTakePhotoForChangeBackground);
        setItemLayoutWidth(rlChangeNextQuestionTypeForBackground);
        setItemLayoutWidth(rlImageResponseError);
    }

    /**
     * This does the same as refreshCurtainForVideo, but for the inlay-image checkbox. Both read
     * the group at iconGroupIndex.
     */
    private void refreshCurtainForInlayImage() {
        btnSetAllMaskBeforeForInlayImage.setChecked(getIconGroup(iconGroupIndex).getCurtain());
    }

    // Full width, height of one sixth of the container width; skipped until that width is known.
    private void setItemLayoutWidth(View view) {
        if (containerWidth > 0) {
            // The height uses integer division, so a width of 1080 gives 180 and a width of 100
            // gives 16. The new LinearLayout.LayoutParams replace any margins set on the view, and
            // they assume that the parent is a LinearLayout.
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, containerWidth / 6));
        }
    }

    /**
     * Asks for confirmation before deleting the given groups from the scene. Cancelling, or
     * pressing "否", leaves both the scene and the adapter as they were.
     */
    private void showDeleteIconGroupsDialog(final ASRChildScene childScene, final List<IconGroup> iconGroups) {
        new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT).setMessage("是否要删除选中项？")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The group list is logged before and after the deletion, so that whatever
                        // the scene manager actually removed can be compared with the request.
                        LogUtils.logObjects("删除分组 - 原数据", childScene.getIconGroups());
                        LogUtils.logObjects("删除分组", iconGroups);
                        // Groups are removed one at a time in the order of the list. If the list
                        // is empty, the state is still saved and the adapter is still refreshed.
                        for (IconGroup iconGroup : iconGroups) {
                            AppContext.getInstance().getSceneManager().deleteIconGroup(childScene, iconGroup);
                        }
                        LogUtils.logObjects("删除结果", childScene.getIconGroups());

                        // The state is saved before the adapter is refreshed, so the saved copy
                        // already reflects the deletions. The selection is cleared because the
                        // selected positions no longer match the shortened list.
                        saveState();
                        groupAdapter.setData(childScene.getIconGroups());
                        groupAdapter.clearSelection();
                        // A full notifyDataSetChanged is used because several groups may have been
                        // removed from arbitrary positions.
                        groupAdapter.notifyDataSetChanged();
                    }
                })
                .setNegativeButton("否", null)
                .setCancelable(true)
                .create().show();
    }
}
