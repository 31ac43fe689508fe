package com.telritra.android.maker.ui.activity.make;

import alx.cropimageview.CropImageView;
import alx.cropimageview.MosaicView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import com.lihang.ShadowLayout;
import com.telritra.android.bean.CornerRadius;
import com.telritra.android.bean.RectIcon;
import com.telritra.android.bean.SceneClickTips;
import com.telritra.android.bean.SceneGroup;
import com.telritra.android.bean.Story;
import com.telritra.android.enums.CurtainType;
import com.telritra.android.helper.StoryHelper;
import com.telritra.android.maker.R;
import com.telritra.android.maker.adpater.ElementsGroupAdapter;
import com.telritra.android.maker.data.MakerResources;
import com.telritra.android.maker.presenter2.ChildSceneView;
import com.telritra.android.maker.presenter2.StoryIconView;
import com.telritra.android.maker.ui.fragment.FragmentDialogSelectIcon;
import com.telritra.android.maker.utils.PicturePickUtils;
import com.telritra.android.maker.widget.CreateElementVoiceDialogWithImport;
import com.telritra.android.maker.widget.CusVideoPlayer;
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

public class EditStoryActivity extends BasePresenterActivity<StoryIconView> implements ElementsGroupAdapter.OnIconClickListener, ChildSceneView,
        FragmentDialogSelectIcon.IconSelectListener, ElementsGroupAdapter.OnIconGroupSelectListener, ElementsGroupAdapter.OnIconGroupLongClickListener,
        View.OnClickListener, View.OnLongClickListener {

    private int currentPosition;
    private int elementIndex;
    private String guideTitle;
    ItemTouchHelper itemTouchHelper;
    StoryHelper storyHelper;
    private PicturePickUtils picturePickUtils;
    private int drawLineWidth;
    private int editLayoutWidth;
    private String copyImagePath;
    private View currentView;
    private int drawingToolMode;
    private float displayScale;
    private int currentType;
    private CreateElementVoiceDialogWithImport voiceDialog;
    private CreateElementVoiceDialogWithImport importVoiceDialog;
    //弹窗下一题类型方式
    DialogNextQuestionType nextQuestionTypeDialog;
    DialogSelectTimeOut timeOutDialog;
    DialogSceneClickTips sceneClickTipsDialog;

    @BindView(4866)
    RelativeLayout addAbstractIconForBackground;
    @BindView(4869)
    RelativeLayout addAsrChildSceneForBackground;
    @BindView(4870)
    RelativeLayout addAsrShowContent;
    @BindView(4871)
    RelativeLayout addDrawChildSceneForBackground;
    @BindView(4872)
    RelativeLayout addInlayIconForBackground;
    @BindView(4875)
    RelativeLayout addSelectionChildSceneForBackground;
    @BindView(4876)
    RelativeLayout addShotIconForBackground;
    @BindView(4879)
    RelativeLayout addTipsIconForBackground;
    @BindView(4924)
    MosaicView blurImageView;
    @BindView(4947)
    CheckBox btnAbandonQuestionForBackground;
    @BindView(4953)
    View btnAddAbstractForBackground;
    @BindView(4958)
    View btnAddAsrChildSceneForBackground;
    @BindView(4959)
    View btnAddAsrShowContent;
    @BindView(4960)
    View btnAddAssistantForAbstractIcon;
    @BindView(4969)
    View btnAddAssistantForInlayImage;
    @BindView(4974)
    View btnAddAssistantForShotImage;
    @BindView(4979)
    View btnAddAssistantForVideo;
    @BindView(4990)
    View btnAddDrawChildSceneForBackground;
    @BindView(4992)
    View btnAddInlayIconForBackground;
    @BindView(5000)
    View btnAddSelectionChildSceneForBackground;
    @BindView(5001)
    View btnAddShotIconForBackground;
    @BindView(5006)
    View btnAddTipsForAbstractIcon;
    @BindView(5011)
    View btnAddTipsForBackground;
    @BindView(5020)
    View btnAddTipsForIconGroup;
    @BindView(5025)
    View btnAddTipsForImageRespond;
    @BindView(5030)
    View btnAddTipsForInlayImage;
    @BindView(5039)
    View btnAddTipsForShotImage;
    @BindView(5044)
    View btnAddTipsForVideo;
    @BindView(5054)
    View btnAddUplaodChildSceneForBackground;
    @BindView(5055)
    View btnAddVideoForBackground;
    @BindView(5065)
    View btnBrushToolForBackground;
    @BindView(5070)
    View btnBrushToolForCheckIcon;
    @BindView(5073)
    View btnBrushToolForImageResponse;
    @BindView(5076)
    View btnBrushToolForImageResponseError;
    @BindView(5077)
    View btnBrushToolForInlayImage;
    @BindView(5093)
    View btnChangeClickTimesForBackground;
    @BindView(5094)
    View btnChangeClickViewTipTypeForBackground;
    @BindView(5099)
    View btnChangeClickViewTypeForBackground;
    @BindView(5104)
    View btnChangeNextQuestionTypeForBackground;
    @BindView(5108)
    View btnChangePageTypeForBackground;
    @BindView(5135)
    CheckBox btnDimImageForShotImage;
    @BindView(5130)
    CheckBox btnDimImgForBackground;
    @BindView(5140)
    View btnDownloadImageForArsContent;
    @BindView(5143)
    View btnDownloadImageForImageResponse;
    @BindView(5147)
    View btnDownloadImageForImageResponseError;
    @BindView(5148)
    View btnDownloadImageForInlayImage;
    @BindView(5154)
    View btnDownloadImageForTipsIcon;
    @BindView(5161)
    View btnEditImageResponseForBackground;
    @BindView(5165)
    View btnEditMaskForBackground;
    @BindView(5167)
    View btnEditReplacedImageForAsrContent;
    @BindView(5170)
    View btnEditReplacedImageForImageResponse;
    @BindView(5174)
    View btnEditReplacedImageForImageResponseError;
    @BindView(5175)
    View btnEditReplacedImageForInlayImage;
    @BindView(5181)
    View btnEditReplacedImageForTipsIcon;
    @BindView(5186)
    View btnEditReplacedVideoForAsrContent;
    @BindView(5194)
    View btnEditReplacedVideoForInlayImage;
    @BindView(5200)
    View btnEditReplacedVideoForTipsIcon;
    @BindView(5205)
    View btnEditTextForAbstractIcon;
    @BindView(5210)
    View btnEditTextForBackground;
    @BindView(5216)
    View btnEditTextForIconGroup;
    @BindView(5221)
    View btnEditTextForImageResponse;
    @BindView(5225)
    View btnEditTextForImageResponseError;
    @BindView(5226)
    View btnEditTextForInlayImage;
    @BindView(5232)
    View btnEditTextForShotImage;
    @BindView(5237)
    View btnEditTextForTipsIcon;
    @BindView(5242)
    View btnEditVoiceForAbstractIcon;
    @BindView(5247)
    View btnEditVoiceForBackground;
    @BindView(5254)
    View btnEditVoiceForIconGroup;
    @BindView(5259)
    View btnEditVoiceForImageResponse;
    @BindView(5263)
    View btnEditVoiceForImageResponseError;
    @BindView(5264)
    View btnEditVoiceForInlayImage;
    @BindView(5270)
    View btnEditVoiceForShotImage;
    @BindView(5275)
    View btnEditVoiceForTipsIcon;
    @BindView(5289)
    View btnFrameOrNoForInlayImage;
    @BindView(5294)
    View btnFrameOrNoForTipsIcon;
    @BindView(5300)
    View btnGridViewForBackground;
    @BindView(5302)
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
    @BindView(5320)
    View btnMustClickOrderForBackground;
    @BindView(5345)
    ImageView btnRight;
    @BindView(5373)
    CheckBox btnSetAllMaskBeforeForInlayImage;
    @BindView(5378)
    CheckBox btnSetAllMaskBeforeForVideo;
    @BindView(5383)
    View btnSetAsrTimesForBackground;
    @BindView(5384)
    CheckBox btnSetCanBeUsedInT1ToT3ForAbstractIcon;
    @BindView(5389)
    CheckBox btnSetCanBeUsedInT1ToT3ForInlayImage;
    @BindView(5394)
    CheckBox btnSetCanBeUsedInT1ToT3ForShotImage;
    @BindView(5400)
    View btnSetClickTimesLimitForAbstractIcon;
    @BindView(5405)
    View btnSetClickTimesLimitForBackground;
    @BindView(5410)
    View btnSetClickTimesLimitForInlayImage;
    @BindView(5415)
    View btnSetClickTimesLimitForShotImage;
    @BindView(5420)
    View btnSetClickTimesLimitForTipsIcon;
    @BindView(5425)
    View btnSetClickTimesLimitForVideo;
    @BindView(5430)
    View btnSetCornerRadiusForInlayImage;
    @BindView(5435)
    View btnSetCornerRadiusForTipsIcon;
    @BindView(5440)
    View btnSetFrameTypeForVideo;
    @BindView(5445)
    View btnSetInputTimeoutForBackground;
    @BindView(5451)
    View btnSetOutputTimeoutForBackground;
    @BindView(5456)
    View btnSetPlayTypeForVideo;
    @BindView(5536)
    View btnSetScoreTypeForBackground;
    @BindView(5461)
    View btnSetStarsMultipleForBackground;
    @BindView(5466)
    CheckBox btnSetTimerForAbstractIcon;
    @BindView(5475)
    CheckBox btnSetTimerForIconGroup;
    @BindView(5480)
    CheckBox btnSetTimerForImageRespond;
    @BindView(5485)
    CheckBox btnSetTimerForInlayImage;
    @BindView(5494)
    CheckBox btnSetTimerForShotImage;
    @BindView(5499)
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
    private SceneClickTips clickTips;
    @BindView(5565)
    RelativeLayout changeClickTimesForBackground;
    @BindView(5567)
    RelativeLayout changeClickViewTipTypeForBackground;
    @BindView(5603)
    ConstraintLayout clDrawTools;
    @BindView(5583)
    CropImageView cropImageView;
    @BindView(5733)
    DragView dragView;
    @BindView(5734)
    DrawViewPage drawViewPage;
    @BindView(5751)
    RelativeLayout editImageResponseForBackground;
    @BindView(5746)
    RelativeLayout editLayout;
    @BindView(5753)
    RelativeLayout editMaskForBackground;
    @BindView(5755)
    RelativeLayout editTextForBackground;
    @BindView(5758)
    RelativeLayout editVoiceForBackground;
    @BindView(5902)
    View functionContainForTipsIcon;
    @BindView(5864)
    RelativeLayout functionContainer;
    @BindView(5867)
    View functionContainerForAbstractIcon;
    @BindView(5872)
    View functionContainerForAsrContent;
    @BindView(5873)
    View functionContainerForBackground;
    @BindView(5877)
    ScrollView functionContainerForBackgroundScroll;
    @BindView(5879)
    View functionContainerForCheckIcon;
    @BindView(5881)
    View functionContainerForIconGroup;
    @BindView(5886)
    View functionContainerForImageResponse;
    @BindView(5890)
    View functionContainerForImageResponseError;
    @BindView(5891)
    View functionContainerForInlayImage;
    @BindView(5897)
    View functionContainerForShotImage;
    @BindView(5907)
    View functionContainerForVideo;
    @BindView(6226)
    View functionLeftContainerForAbstractIcon;
    @BindView(6231)
    View functionLeftContainerForBackground;
    @BindView(6240)
    View functionLeftContainerForIconGroup;
    @BindView(6245)
    View functionLeftContainerForImageResponse;
    @BindView(6250)
    View functionLeftContainerForInlayImage;
    @BindView(6259)
    View functionLeftContainerForShotImage;
    @BindView(6264)
    View functionLeftContainerForTipsIcon;
    @BindView(6269)
    View functionLeftContainerForVideo;
    @BindView(5916)
    GifImageView gifImageView;
    @BindView(5924)
    View gifModeSelector;
    @BindView(5935)
    GridView gridView;
    @BindView(5936)
    RelativeLayout gridViewForBackground;
    @BindView(5943)
    GuideBar guideBar;
    Story story;
    @BindView(5980)
    View iconGroupFunContainer;
    @BindView(5986)
    LinearLayout iconsShower;
    @BindView(6083)
    ImageView imageView;
    SceneGroup sceneGroup;
    @BindView(6187)
    CusVideoPlayer jzPlayer;
    private boolean isEditing;
    ElementsGroupAdapter elementsAdapter;
    @BindView(6274)
    LinearLayout llLeftLayout;
    @BindView(6373)
    RecyclerView mRecycleView;
    @BindView(6639)
    ShadowLayout mShadowLayout;
    private int currentIndex;
    @BindView(6504)
    RelativeLayout rlBrushToolForBackground;
    @BindView(5573)
    RelativeLayout rlChangPageTypeForBackground;
    @BindView(5564)
    RelativeLayout rlChangeBackground;
    @BindView(5570)
    RelativeLayout rlChangeNextQuestionTypeForBackground;
    @BindView(6000)
    RelativeLayout rlImageResponseError;
    @BindView(6536)
    RelativeLayout rlMustClickOrderForBackground;
    @BindView(6413)
    RelativeLayout rlPasteChildSceneForBackground;
    @BindView(6717)
    RelativeLayout rlTakePhotoForChangeBackground;
    @BindView(6619)
    SelectRectangleImg selectRectangleImage;
    @BindView(6626)
    RelativeLayout setAsrTimesForBackground;
    @BindView(6627)
    RelativeLayout setInputTimeoutForBackground;
    @BindView(6630)
    RelativeLayout setOutputTimeoutForBackground;
    @BindView(6680)
    View staticModeSelector;
    @BindView(6979)
    TextView text;
    @BindView(6733)
    View textContainer;
    @BindView(6785)
    TextView tvAfterPlayingDismiss;
    @BindView(7100)
    View videoModeSelector;
    private int selectedIndex;
    private ArrayList<String> imagePaths;
    private ArrayList<String> audioPaths;
    private ArrayList<String> videoPaths;
    private ArrayList<String> backgroundTipTexts;
    private ArrayList<String> abstractNames;
    private ArrayList<String> curtainTypeNames;
    private ArrayList<String> asrNames;
    private ArrayList<String> frameTypeNames;
    private ArrayList<String> clickViewTypeNames;
    private ArrayList<String> checkIconNames;
    private List<RectIcon> rectIcons;
    private List<RectIcon> elementIcons;
    private int entryMode;
    int pageIndex;
    private File cameraFile;
    private boolean hasCurtain;
    private File selectedVideoFile;
    private int functionContainerHeight;
    List<String> iconNames;
    List<Integer> tipsValues;
    List<List<SceneClickTips.TipsBean>> tipsBeanLists;

    /**
     * Fixes the start state: selection at index 0, entryMode 1, page 0 and no camera or video
     * file. The lists start empty rather than null, so they can be appended to without a null
     * check.
     */
    public EditStoryActivity() {
        // The result of this call is not used.
        getClass().getSimpleName();
        selectedIndex = 0;
        imagePaths = new ArrayList<>();
        audioPaths = new ArrayList<>();
        videoPaths = new ArrayList<>();
        backgroundTipTexts = new ArrayList<>();
        abstractNames = new ArrayList<>();
        curtainTypeNames = new ArrayList<>();
        asrNames = new ArrayList<>();
        frameTypeNames = new ArrayList<>();
        clickViewTypeNames = new ArrayList<>();
        checkIconNames = new ArrayList<>();
        rectIcons = new ArrayList<>();
        elementIcons = new ArrayList<>();
        entryMode = 1;
        pageIndex = 0;
        cameraFile = null;
        hasCurtain = false;
        selectedVideoFile = null;
        functionContainerHeight = 0;
        iconNames = new ArrayList<>();
        tipsValues = new ArrayList<>();
        tipsBeanLists = new ArrayList<>();
    }

    /**
     * 隐藏画布工具
     */
    private void hideDrawViewWithAnimation(View drawView) {
        // Only a visible tool bar is animated out; if it is already hidden, nothing runs, so
        // strokes are not cleared and brush buttons keep their selected state.
        if (drawView.getVisibility() == View.VISIBLE) {
            // Create exit animation
            Animation slideOutAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_bottom);
            // The fixed 300 ms overrides whatever duration the animation resource declares.
            slideOutAnimation.setDuration(300L);
            slideOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // Clear all strokes after animation completes
                    drawViewPage.clearDrawing();

                    drawView.setVisibility(View.INVISIBLE);
                    // The element list comes back in place of the drawing surface once the tools
                    // are gone.
                    mRecycleView.setVisibility(View.VISIBLE);
                    drawViewPage.setVisibility(View.INVISIBLE);
                    // Drops the cached bitmap of the drawing page so the cleared strokes do not
                    // reappear from the cache.
                    drawViewPage.destroyDrawingCache();

                    // Deselects the brush button of every panel, since drawing can be opened from
                    // the background, inlay, image response, check icon or error-response panel.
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
            drawView.startAnimation(slideOutAnimation);
        }
    }

    // 处理blurImageView 显示 , 保证其他的View 空间不显示
    private void showBlurImage() {
        // The null checks allow this to run before the views are bound.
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

    // 显示背景编辑区域，隐藏其他功能区域
    private void showBackgroundFunctions() {
        // The scroll wrapper and the inner background container must both be visible, otherwise
        // the panel stays hidden. Every other element panel is set to GONE so only one panel takes
        // up space.
        functionContainerForBackgroundScroll.setVisibility(View.VISIBLE);
        functionContainerForBackground.setVisibility(View.VISIBLE);
        functionContainerForShotImage.setVisibility(View.GONE);
        functionContainerForAbstractIcon.setVisibility(View.GONE);
        functionContainerForInlayImage.setVisibility(View.GONE);
        functionContainerForAsrContent.setVisibility(View.GONE);
        functionContainerForVideo.setVisibility(View.GONE);
        functionContainerForImageResponse.setVisibility(View.GONE);
        functionContainerForIconGroup.setVisibility(View.GONE);
        functionContainerForImageResponseError.setVisibility(View.GONE);
        iconGroupFunContainer.setVisibility(View.GONE);
    }

    private void setInlayBackgroundStyle(View inputView, int currentStyle) {
        // Only radius_0 shows the right-angle style; every other radius value shows the rounded
        // style.
        if (currentStyle == CornerRadius.radius_0) {
            inputView.setBackgroundResource(R.drawable.btn_inlay_style_right_angle);
        } else {
            inputView.setBackgroundResource(R.drawable.btn_inlay_style_fillet);
        }
    }

    // 处理隐藏  抽问图/推入图 图像裁切等View
    private void hideAllImages() {
        //隐藏显示图标
        if (imageView != null) {
            imageView.setVisibility(View.INVISIBLE);
        }
//        隐藏裁切图标
        if (cropImageView != null) {
            cropImageView.setVisibility(View.INVISIBLE);
        }
//        隐藏模糊图标
        if (blurImageView != null) {
            blurImageView.setVisibility(View.INVISIBLE);
        }
//        隐藏裁切框
        if (gridView != null) {
            gridView.setVisibility(View.INVISIBLE);
        }
    }

    // 处理图像裁切逻辑
    private void showCropView() {
        if (imageView != null) {
            imageView.setVisibility(View.INVISIBLE);
        }
//        裁切图标显示
        if (cropImageView != null) {
            cropImageView.setVisibility(View.VISIBLE);
        }
//        裁切框显示
        if (gridView != null) {
            // The grid rects are updated before the grid is made visible so it never shows stale
            // crop bounds.
            updateGridRects();
            gridView.setVisibility(View.VISIBLE);
        }
        //隐藏模糊图标
        if (blurImageView != null) {
            blurImageView.setVisibility(View.INVISIBLE);
        }
    }

    private void setMaskBackground(CurtainType type) {
        // Maps a curtain type to its button background; curtainBackgrounds is indexed by
        // getValue() - 1, so values are expected to start at 1 (value 1 uses entry 0). A value of
        // 0 or one past the array length throws ArrayIndexOutOfBoundsException.
        btnEditMaskForBackground.setBackgroundResource(MakerResources.curtainBackgrounds[type.getValue() - 1]);
    }

    /**
     * 确保 各个界面和Layout 中一样的高度
     */
    private void applyLayoutWidthToBackgroundViews() {
        applyLayoutWidth(editVoiceForBackground);
        applyLayoutWidth(addAbstractIconForBackground);
        applyLayoutWidth(addShotIconForBackground);
        applyLayoutWidth(addInlayIconForBackground);
        applyLayoutWidth(setAsrTimesForBackground);
        applyLayoutWidth(setInputTimeoutForBackground);
        applyLayoutWidth(changeClickViewTipTypeForBackground);
        applyLayoutWidth(editTextForBackground);
        applyLayoutWidth(editImageResponseForBackground);
        applyLayoutWidth(addAsrChildSceneForBackground);
        applyLayoutWidth(addSelectionChildSceneForBackground);
        applyLayoutWidth(editMaskForBackground);
        applyLayoutWidth(setOutputTimeoutForBackground);
        applyLayoutWidth(gridViewForBackground);
        applyLayoutWidth(changeClickTimesForBackground);
        applyLayoutWidth(addTipsIconForBackground);
        applyLayoutWidth(addDrawChildSceneForBackground);
        applyLayoutWidth(rlTakePhotoForChangeBackground);
        applyLayoutWidth(rlChangeBackground);
        applyLayoutWidth(rlPasteChildSceneForBackground);
        applyLayoutWidth(addAsrShowContent);
        applyLayoutWidth(rlBrushToolForBackground);
        applyLayoutWidth(rlChangeNextQuestionTypeForBackground);
        applyLayoutWidth(rlChangPageTypeForBackground);
        applyLayoutWidth(rlImageResponseError);
        applyLayoutWidth(rlMustClickOrderForBackground);
    }

    private void refreshVideoCurtainCheck() {
        // Reads the curtain flag of the icon group at selectedIndex; selectedIndex must point at
        // an existing group when this is called.
        boolean curtain = getIconGroupByIndex(selectedIndex).getCurtain();
        // Only syncs the check box to the stored value; it does not write anything back to the
        // group.
        btnSetAllMaskBeforeForVideo.setChecked(curtain);

    }

    /**
     * Replaces the view's layout params with new LinearLayout params, so any margins or weights
     * set earlier are lost; the view must sit in a LinearLayout for these params to apply.
     */
    private void applyLayoutWidth(View view) {
        int width = functionContainerHeight;
        // Until functionContainerHeight has been measured it stays 0, and the rows keep their XML
        // layout params instead of getting a height of 0.
        if (width > 0) {
            // Each background row gets one sixth of functionContainerHeight, e.g. 600 px gives
            // rows of 100 px, so about six rows show at once. Integer division drops the
            // remainder, so 605 px still gives 100 px rows.
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width / 6));
        }
    }

    private void refreshInlayCurtainCheck() {
        // Same sync as for the video panel, but for the inlay image's curtain check box.
        boolean curtain = getIconGroupByIndex(selectedIndex).getCurtain();
        btnSetAllMaskBeforeForInlayImage.setChecked(curtain);
    }

}
