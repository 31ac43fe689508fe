/*
 * Runs a story-editing screen built around a horizontal list of icon groups. Position 0 stands for
 * the story background and position n for the group at index n - 1. Selecting a position goes
 * through refreshPositionUi, which fills the caption text, the central preview (a bitmap, GIF,
 * group thumbnails or video) and the left and right button panels chosen by the type of the
 * group's first icon. Edits go to the presenter, the app-wide story editor or the story manager,
 * and the view callbacks overridden here usually replace the local story reference and reload the
 * adapter. Picker, camera and file-chooser results return through onActivityResult, routed by
 * request code and by the mode code stored in drawLineWidth or elementIndex beforehand, while a
 * sticky EventBus event supplies the scene group, story and title. Blur, crop, grid and brush
 * modes share the preview area, so most actions first leave blur mode through exitBlurMode, and
 * nearly all of them are refused while a brush tool is selected.
 */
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
import com.telritra.android.executor.StoryEditor;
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
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.CompoundButton;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;
import app.json.adapter.GsonProvider;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import cn.jzvd.Jzvd;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.telritra.android.bean.ASRChildScene;
import com.telritra.android.bean.Background;
import com.telritra.android.bean.BaseEvent;
import com.telritra.android.bean.ClickChildScene;
import com.telritra.android.bean.ClickTips;
import com.telritra.android.bean.DrawChildScene;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.IconType;
import com.telritra.android.bean.ReplacementImage;
import com.telritra.android.bean.Resource;
import com.telritra.android.bean.UploadChildScene;
import com.telritra.android.bean.Voice;
import com.telritra.android.callback.ChildSceneCallbacks;
import com.telritra.android.callback.LoadCallback;
import com.telritra.android.enums.ClickCheckTimes;
import com.telritra.android.enums.ClickViewTipType;
import com.telritra.android.enums.ClickViewType;
import com.telritra.android.enums.ElementType;
import com.telritra.android.enums.FrameType;
import com.telritra.android.enums.IconTipsTimes;
import com.telritra.android.enums.InlayStyleEnum;
import com.telritra.android.enums.ItemType;
import com.telritra.android.enums.NextQuestionType;
import com.telritra.android.enums.PageType;
import com.telritra.android.enums.PictureSelectType;
import com.telritra.android.enums.PlayVideoType;
import com.telritra.android.enums.SceneClickType;
import com.telritra.android.enums.ScoreType;
import com.telritra.android.enums.TimeInterValEnum;
import com.telritra.android.info.VersionInfo;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.adpater.ThemeDataAdapter;
import com.telritra.android.maker.adpater.make.IconItemTouchCallback;
import com.telritra.android.maker.data.bean.Image;
import com.telritra.android.maker.data.bean.Point;
import com.telritra.android.maker.data.bean.local.CopyChildScene;
import com.telritra.android.maker.learn.LearnFragmentFactory;
import com.telritra.android.maker.presenter.StoryElementPresenter;
import com.telritra.android.maker.ui.fragment.FragmentDialogSelectAssistantIcon;
import com.telritra.android.maker.utils.AppPrefs;
import com.telritra.android.maker.utils.BitmapUtils;
import com.telritra.android.maker.utils.FileTypeChecker;
import com.telritra.android.maker.utils.NumberUtil;
import com.telritra.android.maker.utils.ResourceUtil;
import com.telritra.android.maker.widget.AlertPopup;
import com.telritra.android.maker.widget.ColorPickerDialog;
import com.telritra.android.maker.widget.CreateTextDialog;
import cn.jzvd.JZMediaSystem;
import com.telritra.android.maker.widget.make.DialogInlayStyle;
import com.telritra.android.maker.widget.make.DialogInlayStyleColorPicker;
import com.telritra.android.maker.widget.make.DialogSceneClickType;
import com.telritra.android.maker.widget.make.DialogScoreType;
import com.telritra.android.maker.widget.make.DialogSelectGridNum;
import com.telritra.android.maker.widget.make.DialogSelectPictureType;
import com.telritra.android.maker.widget.make.TextInputDialog;
import com.telritra.android.maker.widget.LoadingDialogs;
import com.telritra.android.util.AudioPlayer;
import com.telritra.android.util.EventCodes;
import com.telritra.android.util.FileUtils;
import com.telritra.android.util.ImageUtils;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.PermissionUtils;
import com.telritra.android.util.ToastUtils;
import com.telritra.android.util.UuidUtils;
import com.tencent.bugly.crashreport.CrashReport;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bigkoo.pickerview.view.BasePickerView;

/**
 * Story editing screen. It shows a left and a right function panel for the selected icon group and
 * a video or image preview, and it receives icon, group and dialog callbacks through the listeners
 * it implements.
 *
 * Story editing screen. It keeps the current story and its icon groups in an adapter, routes
 * picker results by request code and mode, and checks icon-group merges before handing them to the
 * presenter.
 */
public class EditStoryActivity extends BasePresenterActivity<StoryIconView> implements ElementsGroupAdapter.OnIconClickListener, ChildSceneView,
        FragmentDialogSelectIcon.IconSelectListener, ElementsGroupAdapter.OnIconGroupSelectListener, ElementsGroupAdapter.OnIconGroupLongClickListener,
        View.OnClickListener, View.OnLongClickListener {

    private int currentPosition;
    /**
     * Video mode code set by selectReplacementPicture (1, 2, 6, 8, 9 or 1002). onActivityResult
     * reads it for the two video request codes, and onClickVideoSelector reads it again once a
     * video mode is chosen, so it has to survive the trip through the picker.
     */
    private int elementIndex;
    /**
     * Title taken from the EDIT_STORY_LOADED event. It prefixes the guide bar title and is part of
     * the file names of committed drawings and of images saved to the gallery.
     */
    private String guideTitle;
    /**
     * Created in initElementsList with an IconItemTouchCallback; a long press on any list row
     * starts a drag through it.
     */
    ItemTouchHelper itemTouchHelper;
    StoryEditor storyHelper;
    /**
     * Created lazily by the picker helpers the first time one opens. onActivityResult calls
     * getImageMimeType on it, so a picker must have been opened through those helpers before an
     * image result is processed.
     */
    private PicturePickUtils picturePickUtils;
    /**
     * Picker mode code, not a width: 1, 2, 3, 4, 5, 7 or 1001, stored before a gallery, camera or
     * crop picker opens. onActivityResult, onClickGifSelector and onClickStaticSelector compare
     * against it to decide whether the picked file replaces media, is added as an attribute,
     * becomes the background or becomes a static replacement.
     */
    private int drawLineWidth;
    /**
     * Width of editLayout measured on the first global layout after the story loads.
     * computeImageSize subtracts the shadow on both sides from it, so it must be set before any
     * preview is sized; while it is 0 the fitted size comes out zero or negative.
     */
    private int editLayoutWidth;
    private String copyImagePath;
    /**
     * Tips button that opened the voice dialog. addTips and removeTips repaint this view
     * afterwards, so it must be set before showVoiceDialog is shown from a tips button.
     */
    private View currentView;
    /**
     * Factor from original image pixels to displayed pixels. Each computeImageSize call overwrites
     * it, and addRectIcon, updateGridRects, updateSelectRects and downloadImage multiply icon
     * coordinates by it, so those must run after the matching image has been sized.
     */
    private float displayScale;
    private int currentType;
    /**
     * Tip-voice dialog opened by showVoiceDialog; a VOICE_DIALOG_REFRESH event asks it to show its
     * recording state.
     */
    private CreateElementVoiceDialogWithImport voiceDialog;
    /**
     * Sentence-voice dialog opened by showElementVoiceDialog; the same VOICE_DIALOG_REFRESH event
     * refreshes it as well.
     */
    private CreateElementVoiceDialogWithImport importVoiceDialog;
    //弹窗下一题类型方式
    DialogNextQuestionType nextQuestionTypeDialog;
    /**
     * Created by showTimeOutDialog; showStoryPreview and retryStory dismiss it after the input or
     * output timing has been applied to the story.
     */
    DialogSelectTimeOut timeOutDialog;
    /**
     * Created in SceneClickTypeListener.onTypeSelected and dismissed by SceneClickTipsListener
     * once the chosen tip has been applied to the selected groups.
     */
    DialogSceneClickTips sceneClickTipsDialog;

    /**
     * The view fields below are bound by ButterKnife from raw integer view ids. The RelativeLayout
     * rows ending in ForBackground, plus the rl rows, are resized by
     * applyLayoutWidthToBackgroundViews once the function container height is known.
     */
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
    /**
     * Mosaic surface shown by showBlurBitmap. exitBlurMode checks isStroking and getBlurBitmap on
     * it to decide whether there is blur work to offer for saving.
     */
    @BindView(4924)
    MosaicView blurImageView;
    /**
     * Its checked state mirrors story.isAbandon(). showBackgroundPanel sets it, and a change of
     * state fires onAbandonButtonStatusChanged, which sends the value to the presenter.
     */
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
    /**
     * The five brush buttons keep their on or off state as View selection. isBrushToolSelected
     * treats any selected one as an active drawing session, and most click handlers return early
     * while that is true; hideDrawViewWithAnimation clears all five.
     */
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
    /**
     * GIF mode labels in gifModeSelector. onActivityResult hides the dismiss option and relabels
     * the infinite and finite options for mode 1001, and restores them for the other replace
     * modes.
     */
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
    /**
     * Curtain checkboxes refreshed from the selected group's getCurtain(); a change of state fires
     * setCurtainForInlayImage or setCurtainForVideo, which sends it to the presenter.
     */
    @BindView(5373)
    CheckBox btnSetAllMaskBeforeForInlayImage;
    @BindView(5378)
    CheckBox btnSetAllMaskBeforeForVideo;
    @BindView(5383)
    View btnSetAsrTimesForBackground;
    /**
     * Shown only when isPreviewMode() is true, and then checked from the first icon's
     * isUseInPalace flag. A change of state reaches onUseInPalaceStatusChanged, which writes the
     * flag straight onto the icon.
     */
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
    /**
     * Timer checkboxes; updateTimerCheckbox checks them and disables them while the selected
     * group's timer is on, and a tap reaches setTimerForIconGroup.
     */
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
    /**
     * Drawing tool buttons. initListeners makes this activity their click and long-click listener,
     * and onDrawToolSelected maps each button to a DrawViewPage draw type or to clean, exit and
     * commit actions.
     */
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
    // 各个颜色的笔刷工具
    @BindView(5529)
    ImageView btnToolPen;
    @BindView(5530)
    ImageView btnToolPencil;
    @BindView(5531)
    ImageView btnToolRoundEraser;
    @BindView(5532)
    ImageView btnToolSquaredEraser;
    /**
     * Parsed once from the raw click_tips JSON in loadClickTips and reused on later calls, so the
     * resource is parsed only the first time.
     */
    private SceneClickTips clickTips;
    @BindView(5565)
    RelativeLayout changeClickTimesForBackground;
    @BindView(5567)
    RelativeLayout changeClickViewTipTypeForBackground;
    /**
     * Tool panel slid in by showDrawPanel and out by hideDrawViewWithAnimation; both only act when
     * its visibility differs from the target.
     */
    @BindView(5603)
    ConstraintLayout clDrawTools;
    /**
     * Crop surface configured by showCropper or showCropWithCallback; its confirm listener saves
     * the cropped bitmap and its cancel listener returns to the background preview.
     */
    @BindView(5583)
    CropImageView cropImageView;
    @BindView(5733)
    DragView dragView;
    /**
     * Drawing canvas laid over the preview. getSavePath().size() > 0 is treated as having unsaved
     * strokes, which makes clean and exit ask for confirmation first.
     */
    @BindView(5734)
    DrawViewPage drawViewPage;
    @BindView(5751)
    RelativeLayout editImageResponseForBackground;
    /**
     * Preview area whose measured width and height bound every displayed image through
     * computeImageSize.
     */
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
    /**
     * Its height, captured in measureFunctionContainer, sets the height of each background-panel
     * row to one sixth of it.
     */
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
    /**
     * Single-icon GIF preview, loaded by loadGifIcon; showIconPreview hides it for non-GIF icons
     * and showBackground hides it for the background.
     */
    @BindView(5916)
    GifImageView gifImageView;
    /**
     * gifModeSelector, staticModeSelector and videoModeSelector are overlays shown after a GIF, a
     * static image or a video is picked; tapping an option reaches onClickGifSelector,
     * onClickStaticSelector or onClickVideoSelector, which hide the overlay again.
     */
    @BindView(5924)
    View gifModeSelector;
    /**
     * Overlay drawing icon rectangles and optional grid lines during cropping; showCropView
     * rebuilds its rectangles before showing it.
     */
    @BindView(5935)
    GridView gridView;
    @BindView(5936)
    RelativeLayout gridViewForBackground;
    /**
     * Top bar; its left, centre and right clicks are wired in initListeners, and the right text
     * reads as exit edit while edit mode is on.
     */
    @BindView(5943)
    GuideBar guideBar;
    /**
     * Story being edited. Almost every presenter callback replaces this reference with the story
     * it passes back, so code should read the field again after a presenter call instead of
     * keeping the old object.
     */
    Story story;
    @BindView(5980)
    View iconGroupFunContainer;
    /**
     * Row of GifImageViews for multi-icon groups. showGroupIcons grows it to the group size and
     * reuses the extra views by hiding them.
     */
    @BindView(5986)
    LinearLayout iconsShower;
    @BindView(6083)
    ImageView imageView;
    /**
     * Set from EDIT_STORY_LOADED. It supplies the resource format version, subject id and topic
     * type that most presenter and editor calls need, so most actions assume the event has
     * arrived.
     */
    SceneGroup sceneGroup;
    /**
     * Video preview. playVideo sets it up, and Jzvd.releaseAllVideos() stops playback whenever the
     * selection or mode changes.
     */
    @BindView(6187)
    CusVideoPlayer jzPlayer;
    /**
     * Set from LearnFragmentFactory.isGlobalIcons for the scene group's topic type; isPreviewMode
     * returns it to decide whether the T1-to-T3 checkboxes are shown and honoured.
     */
    private boolean isEditing;
    /**
     * List adapter for the icon groups. The positions it reports are passed to
     * getIconGroupByIndex, which treats 0 as the background and n as group index n - 1.
     */
    ElementsGroupAdapter elementsAdapter;
    @BindView(6274)
    LinearLayout llLeftLayout;
    /**
     * Hidden at the end of the draw panel's slide-in and shown again when the panel slides out.
     */
    @BindView(6373)
    RecyclerView mRecycleView;
    /**
     * Frame around the preview. Its layout size is recomputed for every shown image as the fitted
     * size plus the shadow limit on each side.
     */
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
    /**
     * Shows the background with the check-icon rectangles; it is display mode 1 of showBitmap,
     * used for check icons.
     */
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
    /**
     * Selected list position: 0 for the background, n for story.getIconGroups().get(n - 1). Most
     * handlers read it, and the presenter callbacks that add a group set it to the group count to
     * select the new last group.
     */
    private int selectedIndex;
    /**
     * Labels "∞" and "1" to "5" filled in initData; showClickLimitPicker parses the chosen label
     * back to an int, or uses -1 for "∞", for all limit buttons except the tips icon.
     */
    private ArrayList<String> backgroundLimitOptions;
    /**
     * Labels "∞" and "1" to "9"; used instead of backgroundLimitOptions only for the tips-icon
     * click limit button.
     */
    private ArrayList<String> clickCountValues;
    /**
     * clickTimesNames and backgroundTipTexts feed the two columns of the picker in
     * setClickTimesForBackground and are mapped back through ClickCheckTimes.getType and
     * IconTipsTimes.getType.
     */
    private ArrayList<String> clickTimesNames;
    private ArrayList<String> backgroundTipTexts;
    /**
     * Labels "1" to "20" shared by the ASR try picker and the star multiple picker; the chosen
     * label is parsed back to an int.
     */
    private ArrayList<String> numberOptions;
    /**
     * Three curtain names for values 1 to 3, mapped back through CurtainType.getType when picked.
     */
    private ArrayList<String> curtainTypeNames;
    /**
     * Two names each for play type and frame type, values 1 and 2, mapped back through their
     * getType methods.
     */
    private ArrayList<String> playVideoTypeNames;
    private ArrayList<String> frameTypeNames;
    /**
     * Three click-view type names for indexes 0 to 2, mapped back through ClickViewType.getType.
     */
    private ArrayList<String> clickViewTypeNames;
    private ArrayList<String> checkIconNames;
    /**
     * Check-icon rectangles in displayed coordinates. updateSelectRects rebuilds it and hands it
     * to selectRectangleImage, and addRectIcon appends a new icon's rectangle.
     */
    private List<RectIcon> rectIcons;
    /**
     * Displayed rectangles of every non-child-scene group's first icon, rebuilt by updateGridRects
     * for the crop grid overlay.
     */
    private List<RectIcon> elementIcons;
    /**
     * Read from the KEY_INT intent extra in initViews with default 1; it appears in the file name
     * of committed drawings.
     */
    private int entryMode;
    /**
     * Index into the story or group tips list read by getTipVoice; it starts at 0, and the
     * permission result compares it with -1.
     */
    int pageIndex;
    /**
     * Image picked in onActivityResult and held until a GIF or static mode is chosen. Picker
     * buttons reset it to null first, so the mode handlers refuse to act on a file from an earlier
     * pick.
     */
    private File cameraFile;
    /**
     * Set true together with selectedVideoFile when a video awaits a mode choice;
     * onClickVideoSelector requires both, and an image pick in replace mode clears both.
     */
    private boolean hasCurtain;
    private File selectedVideoFile;
    /**
     * 0 until measureFunctionContainer reads a positive height; applyLayoutWidth leaves rows
     * untouched while it is 0.
     */
    private int functionContainerHeight;
    /**
     * Filled by loadClickTips in the same category order as tipIndexList and tipContents, and
     * passed with them to DialogSceneClickTips.
     */
    List<String> iconNames;
    List<Integer> tipsValues;
    List<List<SceneClickTips.TipsBean>> tipsBeanLists;

    /**
     * Sets starting values; entryMode starts at 1 and initViews overwrites it from the intent, and
     * the picker label lists stay empty until initData fills them.
     */
    public EditStoryActivity() {
        getClass().getSimpleName();
        selectedIndex = 0;
        backgroundLimitOptions = new ArrayList<>();
        clickCountValues = new ArrayList<>();
        clickTimesNames = new ArrayList<>();
        backgroundTipTexts = new ArrayList<>();
        numberOptions = new ArrayList<>();
        curtainTypeNames = new ArrayList<>();
        playVideoTypeNames = new ArrayList<>();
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
        // Only a visible panel is animated out. All cleanup waits for onAnimationEnd, so the
        // strokes stay visible during the 300 ms slide and are cleared only after it.
        if (drawView.getVisibility() == View.VISIBLE) {
            // Create exit animation
            Animation slideOutAnimation = AnimationUtils.loadAnimation(this, R.anim.slide_out_bottom);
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
                    mRecycleView.setVisibility(View.VISIBLE);
                    drawViewPage.setVisibility(View.INVISIBLE);
                    drawViewPage.destroyDrawingCache();

                    // Deselecting all five brush buttons ends the drawing session that
                    // isBrushToolSelected reports, which re-enables the handlers it blocks.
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
        // Leaves the mosaic view as the only visible preview among the plain, crop, mosaic and
        // grid views; each is null-checked before use.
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
        // Shows only the background's right-hand panel. Unlike showBackgroundPanel it leaves the
        // left panels alone and does not refresh any button state, so callers follow it with
        // showFunctionForPosition.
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

    /**
     * Corner radius button state: the right-angle drawable for CornerRadius.radius_0 and the
     * rounded drawable for any other radius.
     */
    private void setInlayBackgroundStyle(View inputView, int currentStyle) {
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
            // Hides all four preview views; each caller then shows the one view it needs.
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
        // Switches the preview into crop mode: crop image and grid visible, plain and mosaic views
        // hidden. updateGridRects runs before the grid appears so that existing icons are drawn at
        // the current displayScale.
        if (imageView != null) {
            imageView.setVisibility(View.INVISIBLE);
        }
//        裁切图标显示
        if (cropImageView != null) {
            cropImageView.setVisibility(View.VISIBLE);
        }
//        裁切框显示
        if (gridView != null) {
            updateGridRects();
            gridView.setVisibility(View.VISIBLE);
        }
        //隐藏模糊图标
        if (blurImageView != null) {
            blurImageView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Curtain values start at 1, so value 1 uses curtainBackgrounds[0] and value 3 uses index 2.
     */
    private void setMaskBackground(CurtainType type) {
        btnEditMaskForBackground.setBackgroundResource(MakerResources.curtainBackgrounds[type.getValue() - 1]);
    }

    /**
     * 确保 各个界面和Layout 中一样的高度
     */
    private void applyLayoutWidthToBackgroundViews() {
        // Gives every background-panel row the same height, one sixth of the measured function
        // container, through applyLayoutWidth.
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
        // Reads the selected group's curtain flag; it needs a valid group position. Changing the
        // checkbox fires setCurtainForVideo, which sends the same value back to the presenter.
        boolean curtain = getIconGroupByIndex(selectedIndex).getCurtain();
        btnSetAllMaskBeforeForVideo.setChecked(curtain);

    }

    /**
     * Replaces the row's layout params with full width and a height of functionContainerHeight /
     * 6; a 600 px container gives 100 px rows. Integer division drops remainders, so 605 px also
     * gives 100.
     */
    private void applyLayoutWidth(View view) {
        int width = functionContainerHeight;
        if (width > 0) {
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, width / 6));
        }
    }

    /**
     * Same as refreshVideoCurtainCheck but for the inlay checkbox; a state change fires
     * setCurtainForInlayImage.
     */
    private void refreshInlayCurtainCheck() {
        boolean curtain = getIconGroupByIndex(selectedIndex).getCurtain();
        btnSetAllMaskBeforeForInlayImage.setChecked(curtain);
    }

    /**
     * Action pending on a record-permission request: 1 reopens the sentence voice dialog, 2 the
     * tip-voice dialog. onRequestPermissionsResult reads it after the user answers.
     */
    private int index;

    /**
     * tipIndexList holds each category's row value and tipContents its tip list; entry i in both,
     * and in iconNames, describes the same category.
     */
    List<Integer> tipIndexList = new ArrayList<>();
    List<List<SceneClickTips.TipsBean>> tipContents = new ArrayList<>();

    /**
     * Reads the raw click_tips resource on every call but parses it only the first time. All three
     * lists are cleared, then refilled for the given type: six categories for SceneClickType.CLICK
     * and seven must categories for any other type, so index i means the same category in each
     * list.
     */
    final void loadClickTips(SceneClickType type) {
        String json = ResourceUtil.readRawResource(this, R.raw.click_tips);
        Gson gson = GsonProvider.getGson();
        if (clickTips == null) {
            clickTips = gson.fromJson(json, SceneClickTips.class);
        }
        iconNames.clear();
        tipIndexList.clear();
        tipContents.clear();

        if (type == SceneClickType.CLICK) {
            iconNames.add(clickTips.getColor().getName());
            iconNames.add(clickTips.getNumber().getName());
            iconNames.add(clickTips.getLetter().getName());
            iconNames.add(clickTips.getBasics().getName());
            iconNames.add(clickTips.getIcon().getName());
            iconNames.add(clickTips.getFlickerColor().getName());

            tipIndexList.add(clickTips.getColor().getRow());
            tipIndexList.add(clickTips.getNumber().getRow());
            tipIndexList.add(clickTips.getLetter().getRow());
            tipIndexList.add(clickTips.getBasics().getRow());
            tipIndexList.add(clickTips.getIcon().getRow());
            tipIndexList.add(clickTips.getFlickerColor().getRow());

            tipContents.add(clickTips.getColor().getTips());
            tipContents.add(clickTips.getNumber().getTips());
            tipContents.add(clickTips.getLetter().getTips());
            tipContents.add(clickTips.getBasics().getTips());
            tipContents.add(clickTips.getIcon().getTips());
            tipContents.add(clickTips.getFlickerColor().getTips());
        } else {
            // This branch fills tips first, then names, then rows, but each list follows the same
            // category order, which keeps the three lists parallel.
            tipContents.add(clickTips.getMustColor().getTips());
            tipContents.add(clickTips.getMustNumber().getTips());
            tipContents.add(clickTips.getMustLetter().getTips());
            tipContents.add(clickTips.getMustBasics().getTips());
            tipContents.add(clickTips.getMustIcon().getTips());
            tipContents.add(clickTips.getMustDialogue().getTips());
            tipContents.add(clickTips.getMustOrder().getTips());

            iconNames.add(clickTips.getMustColor().getName());
            iconNames.add(clickTips.getMustNumber().getName());
            iconNames.add(clickTips.getMustLetter().getName());
            iconNames.add(clickTips.getMustBasics().getName());
            iconNames.add(clickTips.getMustIcon().getName());
            iconNames.add(clickTips.getMustDialogue().getName());
            iconNames.add(clickTips.getMustOrder().getName());

            tipIndexList.add(clickTips.getMustColor().getRow());
            tipIndexList.add(clickTips.getMustNumber().getRow());
            tipIndexList.add(clickTips.getMustLetter().getRow());
            tipIndexList.add(clickTips.getMustBasics().getRow());
            tipIndexList.add(clickTips.getMustIcon().getRow());
            tipIndexList.add(clickTips.getMustDialogue().getRow());
            tipIndexList.add(clickTips.getMustOrder().getRow());
        }
    }

    /**
     * The subject id is copied onto the story before the dialog opens, so it is set even when the
     * user cancels. On confirmation each selected group is removed through the story manager, the
     * story is saved and the adapter reloads this.story with its selection cleared.
     */
    private void deleteIconGroups(Story story, List<IconGroup> iconGroups) {
        story.setSubjectId(sceneGroup.getSubjectId());
        new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT).setMessage("是否要删除选中项？")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        LogUtils.logObjects("删除分组 - 原数据", story.getIconGroups());
                        LogUtils.logObjects("删除分组", iconGroups);
                        for (IconGroup iconGroup : iconGroups) {
                            AppContext.getInstance().getStoryManager().removeStoryGroup(story, iconGroup);
                        }
                        LogUtils.logObjects("删除结果", story.getIconGroups());
                        saveStory();
                        elementsAdapter.setData(EditStoryActivity.this.story.getIconGroups());
                        elementsAdapter.clearSelection();
                        elementsAdapter.notifyDataSetChanged();
                    }
                }).setNegativeButton("否", null).setCancelable(true)
                .create().show();
    }

    /**
     * Slides the tool panel in only if it is not already visible. At animation start the canvas is
     * cleared, draw type 0 is set and the pen becomes the only selected tool, so every session
     * starts blank with the pen; the group list is hidden once the slide ends.
     */
    private void showDrawPanel(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            int inAnimation = R.anim.slide_in_bottom;
            btnToolCommitDraw.setVisibility(View.VISIBLE);
            Animation controllerAnimation = AnimationUtils.loadAnimation(this,
                    inAnimation);
            controllerAnimation.setDuration(300);
            controllerAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    drawViewPage.clearDrawing();
                    view.setVisibility(View.VISIBLE);
                    drawViewPage.setDrawType(0);
                    drawViewPage.setVisibility(View.VISIBLE);
                    selectExclusive(btnToolPen, btnToolPencil, btnToolCrayon, btnToolFluorescentPen,
                            btnToolSquaredEraser, btnToolRoundEraser, btnToolClean);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mRecycleView.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            view.startAnimation(controllerAnimation);
        }
    }


    /**
     * 初始化元素分组列表
     */
    private void initElementsList() {
        // Builds the list once; later calls do nothing because elementsAdapter is already set. The
        // adapter starts with the story's groups and selectedIndex, and this activity is its
        // click, group-select and long-click listener.
        if (elementsAdapter == null) {
            mRecycleView.setLayoutManager(new LinearLayoutManager(this,
                    LinearLayoutManager.HORIZONTAL, false));
            elementsAdapter = new ElementsGroupAdapter(this,
                    story, story.getIconGroups(), selectedIndex,
                    this, this, this);
            // In edit mode a long press also switches to the group panel and stops video; in every
            // mode it starts dragging the pressed row.
            elementsAdapter.setItemLongClickListener(new ElementsGroupAdapter.OnItemLongClickListener() {
                @Override
                public void onItemLongClick(int position, IconGroup iconGroup, RecyclerView.ViewHolder holder) {
                    if (elementsAdapter != null && elementsAdapter.isEditMode()) {
                        showIconGroupPanel();
                        guideBar.setOnRightText("退出编辑");
                        Jzvd.releaseAllVideos();
                    }
                    itemTouchHelper.startDrag(holder);
                }
            });
            mRecycleView.setItemAnimator(new DefaultItemAnimator());
            mRecycleView.setAdapter(elementsAdapter);
            // When a drag ends, the adapter's selected position becomes selectedIndex, which
            // follows the moved row, and the new group order is sent to the presenter.
            IconItemTouchCallback callback = new IconItemTouchCallback(elementsAdapter, new IconItemTouchCallback.DragFinishListener() {
                @Override
                public void onDragFinished() {
                    LogUtils.log("开始修改元素顺序");
                    selectedIndex = elementsAdapter.getSelectedPosition();
                    presenter.setGroupList(sceneGroup.getResourceFormatVersion(), story, story.getIconGroups());
                }
            });
            itemTouchHelper = new ItemTouchHelper(callback);
            itemTouchHelper.attachToRecyclerView(mRecycleView);
        }
    }

    /**
     * Edit-mode panel: among the function panels only iconGroupFunContainer stays visible, and the
     * right guide-bar text switches to exit edit.
     */
    private void showIconGroupPanel() {
        guideBar.setOnRightText("退出编辑");
        functionContainerForBackgroundScroll.setVisibility(View.GONE);
        functionContainerForBackground.setVisibility(View.GONE);
        functionContainerForShotImage.setVisibility(View.GONE);
        functionContainerForAbstractIcon.setVisibility(View.GONE);
        functionContainerForInlayImage.setVisibility(View.GONE);
        functionContainerForAsrContent.setVisibility(View.GONE);
        functionContainerForVideo.setVisibility(View.GONE);
        functionContainerForImageResponse.setVisibility(View.GONE);
        functionContainerForIconGroup.setVisibility(View.GONE);
        functionLeftContainerForTipsIcon.setVisibility(View.GONE);
        iconGroupFunContainer.setVisibility(View.VISIBLE);
        functionLeftContainerForAbstractIcon.setVisibility(View.GONE);
        functionLeftContainerForBackground.setVisibility(View.GONE);
        functionLeftContainerForImageResponse.setVisibility(View.GONE);
        functionLeftContainerForInlayImage.setVisibility(View.GONE);
        functionLeftContainerForShotImage.setVisibility(View.GONE);
        functionLeftContainerForVideo.setVisibility(View.GONE);
        functionContainerForCheckIcon.setVisibility(View.GONE);
        functionContainForTipsIcon.setVisibility(View.GONE);
        functionContainerForImageResponseError.setVisibility(View.GONE);
    }

    /**
     * Returns true only when every group is a child scene; an empty list also yields true, which
     * is why copyIconGroup checks the selection size first.
     */
    private boolean allChildScenes(List<IconGroup> groups) {
        for (IconGroup group : groups) {
            if (!group.isChildScene()) {
                return false;
            }
        }
        return true;
    }

    /**
     * Opens the text dialog prefilled with getDisplayText(position) and saves the confirmed text
     * through saveEditedText for the same position.
     */
    private void showTextEditDialog(final int position) {
        LogUtils.log("编辑文字弹窗");
        LogUtils.logObjects("编辑文字框", "编辑内容---pistion" + position);
        CreateTextDialog textDialog = new CreateTextDialog(EditStoryActivity.this);
        textDialog.setDefaultText(getDisplayText(position));
        textDialog.showWithCallback(new CreateTextDialog.OnTextConfirmListener() {
            @Override
            public void onConfirm(String text) {
                saveEditedText(position, text);
            }
        }, false);
    }

    /**
     * Opens the tip-voice dialog with the existing tip's source path, or null when there is no
     * tip; the listener receives the result together with this position and the existing voice.
     */
    private void showVoiceDialog(final int position, final Voice voice) {
        voiceDialog = new CreateElementVoiceDialogWithImport(this, false, null);
        String voicePath = voice != null ? voice.getSrcPath() : null;
        voiceDialog.setVoicePath(voicePath);
        voiceDialog.show(getSupportFragmentManager(), new VoiceChangeListener(this, position, voice), false);
    }

    /**
     * Delegates to the story manager's isStoryComplete; the left guide-bar button asks for
     * confirmation before leaving when it returns false.
     */
    private boolean isStoryValid() {
        boolean valid = AppContext.getInstance().getStoryManager().isStoryComplete(story);
        return valid;
    }

    /**
     * True when the brush of any of the five panels is selected.
     */
    private boolean isBrushToolSelected() {
        // Checked first by nearly every click handler, so that a drawing session blocks other
        // editing actions.
        return btnBrushToolForBackground.isSelected() || btnBrushToolForInlayImage.isSelected() || btnBrushToolForImageResponse.isSelected() || btnBrushToolForCheckIcon.isSelected() || btnBrushToolForImageResponseError.isSelected();
    }

    /**
     * Frame type values start at 1: value 1 uses frameTypeIcons[0], value 2 uses index 1.
     */
    private void setFrameTypeBackground(FrameType frameType) {
        btnSetFrameTypeForVideo.setBackgroundResource(MakerResources.frameTypeIcons[frameType.getValue() - 1]);
    }

    // Positions must follow each other without gaps
    private boolean isConsecutive(List<Integer> positions) {
        // Compares neighbours in list order, so [2, 3, 4] passes while [2, 4] or a descending [4,
        // 3] fails. An empty or single-element list passes.
        for (int i = 1; i < positions.size(); i++) {
            if ((positions.get(i) - positions.get(i - 1)) != 1) {
                return false;
            }
        }
        return true;
    }

    /**
     * Shows the background's left and right panels, hides every icon panel, then syncs each
     * background button from the story: tips, click limit, both timeouts, star multiple, abandon
     * flag, ASR tries, curtain, score type, page type, next-question type and click order.
     */
    private void showBackgroundPanel(Background background) {
        functionContainerForBackgroundScroll.setVisibility(View.VISIBLE);
        functionContainerForBackground.setVisibility(View.VISIBLE);
        functionContainerForShotImage.setVisibility(View.GONE);
        functionContainerForAbstractIcon.setVisibility(View.GONE);
        functionContainerForInlayImage.setVisibility(View.GONE);
        functionContainerForAsrContent.setVisibility(View.GONE);
        functionContainerForVideo.setVisibility(View.GONE);
        functionContainerForImageResponse.setVisibility(View.GONE);
        functionContainerForIconGroup.setVisibility(View.GONE);
        functionContainerForCheckIcon.setVisibility(View.GONE);
        functionContainForTipsIcon.setVisibility(View.GONE);
        iconGroupFunContainer.setVisibility(View.GONE);
        functionContainerForImageResponseError.setVisibility(View.GONE);

        functionLeftContainerForBackground.setVisibility(View.VISIBLE);
        functionLeftContainerForAbstractIcon.setVisibility(View.GONE);
        functionLeftContainerForIconGroup.setVisibility(View.GONE);
        functionLeftContainerForImageResponse.setVisibility(View.GONE);
        functionLeftContainerForShotImage.setVisibility(View.GONE);
        functionLeftContainerForVideo.setVisibility(View.GONE);
        functionLeftContainerForInlayImage.setVisibility(View.GONE);
        functionLeftContainerForTipsIcon.setVisibility(View.GONE);

        // getTipVoice(selectedIndex) reads the story tips here because this panel is reached with
        // position 0 selected.
        updateTipsBackground(btnAddTipsForBackground, getTipVoice(selectedIndex));
        setMatchTimesBackground(btnSetClickTimesLimitForBackground, story.getMaxIconClickTimes());
        updateInputTimeoutButton();
        updateOutputTimeoutButton();
        setStarsMultipleBackground(story.getStarMultiple());
        btnAbandonQuestionForBackground.setChecked(story.isAbandon());
        setAsrTimesBackground(story.getMaxTryTimes());
        setMaskBackground(story.getCurtainType());
        setScoreTypeBackground(story.getScoreType().getValue());
        setPageTypeBackground(story.getPageType());
        setNextQuestionBackground(story.getNextQuestionType());
        updateMustClickOrder();
    }



    /**
     * Sends the type picked in the next-question dialog to the presenter; showStoryEmpty then
     * repaints the button from the story and dismisses that dialog.
     */
    private void updateNextQuestionType(NextQuestionType nextQuestionType) {
        presenter.setNextQuestionType(sceneGroup.getResourceFormatVersion(), story, nextQuestionType);
    }

    // Shows only the function panels that match the type of the group's icon.
    private void showIconFunctions(IconGroup iconGroup) {
        // Only single-icon groups are handled. Abstract and external abstract icons are tested
        // first; otherwise the first icon's type picks one right and one left panel, and each
        // branch refreshes that panel's tips, timer, limit and curtain controls. Types with no
        // branch leave the panels as they were.
        if (isSingleIcon(iconGroup)) {
            Icon firstIcon = getFirstIcon(iconGroup);
            if (firstIcon.isAbsIcon() || firstIcon.isExAbsIcon()) {
                functionContainerForBackgroundScroll.setVisibility(View.GONE);
                functionContainerForBackground.setVisibility(View.GONE);
                functionContainerForShotImage.setVisibility(View.GONE);
                functionContainerForAbstractIcon.setVisibility(View.VISIBLE);
                functionContainerForInlayImage.setVisibility(View.GONE);
                functionContainerForVideo.setVisibility(View.GONE);
                functionContainerForImageResponse.setVisibility(View.GONE);
                functionContainerForIconGroup.setVisibility(View.GONE);
                functionContainForTipsIcon.setVisibility(View.GONE);
                iconGroupFunContainer.setVisibility(View.GONE);
                functionContainerForAsrContent.setVisibility(View.GONE);
                functionContainerForImageResponseError.setVisibility(View.GONE);

                functionLeftContainerForBackground.setVisibility(View.GONE);
                functionLeftContainerForAbstractIcon.setVisibility(View.VISIBLE);
                functionLeftContainerForIconGroup.setVisibility(View.GONE);
                functionLeftContainerForImageResponse.setVisibility(View.GONE);
                functionLeftContainerForShotImage.setVisibility(View.GONE);
                functionLeftContainerForVideo.setVisibility(View.GONE);
                functionLeftContainerForInlayImage.setVisibility(View.GONE);
                functionContainerForCheckIcon.setVisibility(View.GONE);
                functionLeftContainerForTipsIcon.setVisibility(View.GONE);
                jzPlayer.setVisibility(View.GONE);

                updateTipsBackground(btnAddTipsForAbstractIcon, getTipVoice(selectedIndex));
                updateTimerCheckbox(btnSetTimerForAbstractIcon);

                setMatchTimesBackground(btnSetClickTimesLimitForAbstractIcon, iconGroup.getMaxReadTimes());
                refreshInlayCurtainCheck();
                // The T1-to-T3 checkbox appears only in preview mode and then mirrors the icon's
                // flag; INVISIBLE rather than GONE keeps its place in the layout.
                if (isPreviewMode()) {
                    btnSetCanBeUsedInT1ToT3ForAbstractIcon.setVisibility(View.VISIBLE);
                    btnSetCanBeUsedInT1ToT3ForAbstractIcon.setChecked(firstIcon.isUseInPalace());
                } else {
                    btnSetCanBeUsedInT1ToT3ForAbstractIcon.setVisibility(View.INVISIBLE);
                }
            } else {
                // Replaced-shot and inlay icons share the inlay panel. A video replacement plays
                // in jzPlayer with the image frame hidden, an image replacement shows the frame
                // instead, and with no replacement the visibility of both stays as it was.
                if (firstIcon.getIconType().equals(IconType.ReplacedShotIcon) || firstIcon.getIconType().equals(IconType.InlayImageIcon)) {//局部截图或嵌入图片
                    ReplacementImage replacedImg = firstIcon.getReplacementImage();
                    if (replacedImg != null) {
                        if (replacedImg.getElementType().equals(ElementType.VIDEO)) {
                            playVideo(replacedImg.getSrcPath());
                            mShadowLayout.setVisibility(View.INVISIBLE);
                            jzPlayer.setVisibility(View.VISIBLE);
                        } else {
                            mShadowLayout.setVisibility(View.VISIBLE);
                            jzPlayer.setVisibility(View.INVISIBLE);
                        }
                    }
                    functionContainerForBackgroundScroll.setVisibility(View.GONE);
                    functionContainerForBackground.setVisibility(View.GONE);
                    functionContainerForShotImage.setVisibility(View.GONE);
                    functionContainerForAbstractIcon.setVisibility(View.GONE);
                    functionContainerForInlayImage.setVisibility(View.VISIBLE);
                    functionContainerForVideo.setVisibility(View.GONE);
                    functionContainerForImageResponse.setVisibility(View.GONE);
                    functionContainerForIconGroup.setVisibility(View.GONE);
                    functionContainForTipsIcon.setVisibility(View.GONE);
                    iconGroupFunContainer.setVisibility(View.GONE);
                    functionContainerForAsrContent.setVisibility(View.GONE);
                    functionContainerForImageResponseError.setVisibility(View.GONE);

                    functionLeftContainerForBackground.setVisibility(View.GONE);
                    functionLeftContainerForAbstractIcon.setVisibility(View.GONE);
                    functionLeftContainerForIconGroup.setVisibility(View.GONE);
                    functionLeftContainerForImageResponse.setVisibility(View.GONE);
                    functionLeftContainerForShotImage.setVisibility(View.GONE);
                    functionLeftContainerForVideo.setVisibility(View.GONE);
                    functionLeftContainerForInlayImage.setVisibility(View.VISIBLE);
                    functionContainerForCheckIcon.setVisibility(View.GONE);
                    functionLeftContainerForTipsIcon.setVisibility(View.GONE);

                    updateTipsBackground(btnAddTipsForInlayImage, getTipVoice(selectedIndex));
                    updateTimerCheckbox(btnSetTimerForInlayImage);

                    setMatchTimesBackground(btnSetClickTimesLimitForInlayImage, iconGroup.getMaxReadTimes());
                    refreshInlayCurtainCheck();
                    setInlayBackgroundStyle(btnSetCornerRadiusForInlayImage, firstIcon.getCornerRadius());
                    setInlayStyleBackground(btnFrameOrNoForInlayImage, firstIcon.getIconStyle().getInlayStyleEnum());
                    if (isPreviewMode()) {
                        btnSetCanBeUsedInT1ToT3ForInlayImage.setVisibility(View.VISIBLE);
                        btnSetCanBeUsedInT1ToT3ForInlayImage.setChecked(firstIcon.isUseInPalace());
                    } else {
                        btnSetCanBeUsedInT1ToT3ForInlayImage.setVisibility(View.INVISIBLE);
                    }

                } else if (firstIcon.getIconType().equals(IconType.ShotIcon)) {//截图
                    // Shot icons carry no replacement media, so the player is hidden; the mask
                    // button reflects isBackgroundMask and the T1-to-T3 checkbox the use-in-palace
                    // flag.
                    functionContainerForBackgroundScroll.setVisibility(View.GONE);
                    functionContainerForBackground.setVisibility(View.GONE);
                    functionContainerForShotImage.setVisibility(View.VISIBLE);
                    functionContainerForAbstractIcon.setVisibility(View.GONE);
                    functionContainerForInlayImage.setVisibility(View.GONE);
                    functionContainerForVideo.setVisibility(View.GONE);
                    functionContainerForImageResponse.setVisibility(View.GONE);
                    functionContainerForIconGroup.setVisibility(View.GONE);
                    functionContainForTipsIcon.setVisibility(View.GONE);
                    iconGroupFunContainer.setVisibility(View.GONE);
                    functionContainerForAsrContent.setVisibility(View.GONE);
                    functionContainerForImageResponseError.setVisibility(View.GONE);

                    functionLeftContainerForBackground.setVisibility(View.GONE);
                    functionLeftContainerForAbstractIcon.setVisibility(View.GONE);
                    functionLeftContainerForIconGroup.setVisibility(View.GONE);
                    functionLeftContainerForImageResponse.setVisibility(View.GONE);
                    functionLeftContainerForShotImage.setVisibility(View.VISIBLE);
                    functionLeftContainerForVideo.setVisibility(View.GONE);
                    functionContainerForCheckIcon.setVisibility(View.GONE);
                    functionLeftContainerForTipsIcon.setVisibility(View.GONE);
                    jzPlayer.setVisibility(View.GONE);

                    updateTipsBackground(btnAddTipsForShotImage, getTipVoice(selectedIndex));
                    updateTimerCheckbox(btnSetTimerForShotImage);

                    setMatchTimesBackground(btnSetClickTimesLimitForShotImage, iconGroup.getMaxReadTimes());
                    setShotIconMaskBackground(firstIcon.isBackgroundMask());
                    if (isPreviewMode()) {
                        btnSetCanBeUsedInT1ToT3ForShotImage.setVisibility(View.VISIBLE);
                        btnSetCanBeUsedInT1ToT3ForShotImage.setChecked(firstIcon.isUseInPalace());
                    } else {
                        btnSetCanBeUsedInT1ToT3ForShotImage.setVisibility(View.INVISIBLE);
                    }
                } else if (firstIcon.getIconType().equals(IconType.VideoIcon)) {//视频
                    // Video icons play their own source file with the image frame hidden and the
                    // player shown.
                    functionContainerForBackgroundScroll.setVisibility(View.GONE);
                    functionContainerForBackground.setVisibility(View.GONE);
                    functionContainerForShotImage.setVisibility(View.GONE);
                    functionContainerForAbstractIcon.setVisibility(View.GONE);
                    functionContainerForInlayImage.setVisibility(View.GONE);
                    functionContainerForVideo.setVisibility(View.VISIBLE);
                    functionContainerForImageResponse.setVisibility(View.GONE);
                    functionContainerForIconGroup.setVisibility(View.GONE);
                    functionContainForTipsIcon.setVisibility(View.GONE);
                    functionContainerForAsrContent.setVisibility(View.GONE);
                    functionContainerForImageResponseError.setVisibility(View.GONE);
                    iconGroupFunContainer.setVisibility(View.GONE);
                    mShadowLayout.setVisibility(View.GONE);
                    jzPlayer.setVisibility(View.VISIBLE);

                    functionLeftContainerForBackground.setVisibility(View.GONE);
                    functionLeftContainerForAbstractIcon.setVisibility(View.GONE);
                    functionLeftContainerForIconGroup.setVisibility(View.GONE);
                    functionLeftContainerForImageResponse.setVisibility(View.GONE);
                    functionLeftContainerForShotImage.setVisibility(View.GONE);
                    functionLeftContainerForVideo.setVisibility(View.VISIBLE);
                    functionLeftContainerForInlayImage.setVisibility(View.GONE);
                    functionContainerForCheckIcon.setVisibility(View.GONE);
                    functionLeftContainerForTipsIcon.setVisibility(View.GONE);

                    updateTipsBackground(btnAddTipsForVideo, getTipVoice(selectedIndex));
                    updateTimerCheckbox(btnSetTimerForVideo);


                    // Play and frame type buttons are updated only when the icon carries a
                    // VideoIcon object; without one they keep their previous look.
                    if (firstIcon.getVideoIcon() != null) {
                        setPlayTypeBackground(firstIcon.getVideoIcon().getPlayVideoType());
                        setFrameTypeBackground(firstIcon.getVideoIcon().getFrameType());
                    }
                    setMatchTimesBackground(btnSetClickTimesLimitForVideo, iconGroup.getMaxReadTimes());
                    refreshVideoCurtainCheck();

                    playVideo(firstIcon.getSrcPath());
                    if (isPreviewMode()) {
                        btnSetCanBeUsedInT1ToT3ForShotImage.setVisibility(View.VISIBLE);
                        btnSetCanBeUsedInT1ToT3ForShotImage.setChecked(firstIcon.isUseInPalace());
                    } else {
                        btnSetCanBeUsedInT1ToT3ForShotImage.setVisibility(View.INVISIBLE);
                    }
                } else if (firstIcon.getIconType().equals(IconType.ImageResponseIcon)) {//截图反馈
                    // Image-response icons follow the same replacement rule as inlay icons: a
                    // video replacement plays, an image replacement shows the frame.
                    ReplacementImage replacedImg = firstIcon.getReplacementImage();
                    if (replacedImg != null) {
                        if (replacedImg.getElementType().equals(ElementType.VIDEO)) {
                            playVideo(replacedImg.getSrcPath());
                            mShadowLayout.setVisibility(View.INVISIBLE);
                            jzPlayer.setVisibility(View.VISIBLE);
                        } else {
                            mShadowLayout.setVisibility(View.VISIBLE);
                            jzPlayer.setVisibility(View.INVISIBLE);
                        }
                    }
                    functionContainerForBackgroundScroll.setVisibility(View.GONE);
                    functionContainerForBackground.setVisibility(View.GONE);
                    functionContainerForShotImage.setVisibility(View.GONE);
                    functionContainerForAbstractIcon.setVisibility(View.GONE);
                    functionContainerForInlayImage.setVisibility(View.GONE);
                    functionContainerForVideo.setVisibility(View.GONE);
                    functionContainerForImageResponse.setVisibility(View.VISIBLE);
                    functionContainerForIconGroup.setVisibility(View.GONE);
                    functionContainForTipsIcon.setVisibility(View.GONE);
                    iconGroupFunContainer.setVisibility(View.GONE);
                    functionContainerForAsrContent.setVisibility(View.GONE);
                    functionContainerForImageResponseError.setVisibility(View.GONE);

                    functionLeftContainerForBackground.setVisibility(View.GONE);
                    functionLeftContainerForAbstractIcon.setVisibility(View.GONE);
                    functionLeftContainerForIconGroup.setVisibility(View.GONE);
                    functionLeftContainerForImageResponse.setVisibility(View.VISIBLE);
                    functionLeftContainerForShotImage.setVisibility(View.GONE);
                    functionLeftContainerForVideo.setVisibility(View.GONE);
                    functionContainerForCheckIcon.setVisibility(View.GONE);
                    functionLeftContainerForTipsIcon.setVisibility(View.GONE);
                    updateTipsBackground(btnAddTipsForImageRespond, getTipVoice(selectedIndex));
                    updateTimerCheckbox(btnSetTimerForImageRespond);
                } else if (firstIcon.getIconType().equals(IconType.CheckIcon)) {//对错反馈
                    // Check icons keep the image frame visible and hide the player; this branch
                    // refreshes none of the tips, timer or limit buttons.
                    functionContainerForBackgroundScroll.setVisibility(View.GONE);
                    functionContainerForBackground.setVisibility(View.GONE);
                    functionContainerForShotImage.setVisibility(View.GONE);
                    functionContainerForAbstractIcon.setVisibility(View.GONE);
                    functionContainerForInlayImage.setVisibility(View.GONE);
                    functionContainerForVideo.setVisibility(View.GONE);
                    functionContainerForImageResponse.setVisibility(View.GONE);
                    functionContainerForIconGroup.setVisibility(View.GONE);
                    functionContainerForCheckIcon.setVisibility(View.VISIBLE);
                    functionContainForTipsIcon.setVisibility(View.GONE);
                    functionContainerForAsrContent.setVisibility(View.GONE);
                    functionContainerForImageResponseError.setVisibility(View.GONE);
                    iconGroupFunContainer.setVisibility(View.GONE);
                    mShadowLayout.setVisibility(View.VISIBLE);
                    jzPlayer.setVisibility(View.GONE);

                    functionLeftContainerForBackground.setVisibility(View.GONE);
                    functionLeftContainerForAbstractIcon.setVisibility(View.GONE);
                    functionLeftContainerForIconGroup.setVisibility(View.GONE);
                    functionLeftContainerForImageResponse.setVisibility(View.GONE);
                    functionLeftContainerForShotImage.setVisibility(View.GONE);
                    functionLeftContainerForVideo.setVisibility(View.GONE);
                    functionLeftContainerForInlayImage.setVisibility(View.GONE);
                    functionLeftContainerForTipsIcon.setVisibility(View.GONE);
                    jzPlayer.setVisibility(View.GONE);
                } else if (firstIcon.getIconType().equals(IconType.TipsIcon)) {//提示图片
                    // Tips icons use their own corner and frame buttons, and only their
                    // click-limit button is refreshed from the group's max read times.
                    ReplacementImage replacedImg = firstIcon.getReplacementImage();
                    if (replacedImg != null) {
                        if (replacedImg.getElementType().equals(ElementType.VIDEO)) {
                            playVideo(replacedImg.getSrcPath());
                            mShadowLayout.setVisibility(View.INVISIBLE);
                            jzPlayer.setVisibility(View.VISIBLE);
                        } else {
                            mShadowLayout.setVisibility(View.VISIBLE);
                            jzPlayer.setVisibility(View.INVISIBLE);
                        }
                    }
                    setInlayBackgroundStyle(btnSetCornerRadiusForTipsIcon, firstIcon.getCornerRadius());
                    setInlayStyleBackground(btnFrameOrNoForTipsIcon, firstIcon.getIconStyle().getInlayStyleEnum());
                    functionContainerForBackgroundScroll.setVisibility(View.GONE);
                    functionContainerForBackground.setVisibility(View.GONE);
                    functionContainerForShotImage.setVisibility(View.GONE);
                    functionContainerForAbstractIcon.setVisibility(View.GONE);
                    functionContainerForInlayImage.setVisibility(View.GONE);
                    functionContainerForVideo.setVisibility(View.GONE);
                    functionContainerForImageResponse.setVisibility(View.GONE);
                    functionContainerForIconGroup.setVisibility(View.GONE);
                    functionContainerForCheckIcon.setVisibility(View.GONE);
                    functionContainForTipsIcon.setVisibility(View.VISIBLE);
                    functionContainerForAsrContent.setVisibility(View.GONE);
                    functionContainerForImageResponseError.setVisibility(View.GONE);
                    iconGroupFunContainer.setVisibility(View.GONE);

                    functionLeftContainerForBackground.setVisibility(View.GONE);
                    functionLeftContainerForAbstractIcon.setVisibility(View.GONE);
                    functionLeftContainerForIconGroup.setVisibility(View.GONE);
                    functionLeftContainerForImageResponse.setVisibility(View.GONE);
                    functionLeftContainerForShotImage.setVisibility(View.GONE);
                    functionLeftContainerForVideo.setVisibility(View.GONE);
                    functionLeftContainerForInlayImage.setVisibility(View.GONE);
                    functionLeftContainerForTipsIcon.setVisibility(View.VISIBLE);

                    setMatchTimesBackground(btnSetClickTimesLimitForTipsIcon, iconGroup.getMaxReadTimes());
                } else if (firstIcon.getIconType().equals(IconType.AsrContentIcon)) {//asr语音
                    // ASR content icons show the ASR panel but refresh the inlay panel's tips,
                    // timer, limit, curtain and T1-to-T3 controls.
                    ReplacementImage replacedImg = firstIcon.getReplacementImage();
                    if (replacedImg != null) {
                        if (replacedImg.getElementType().equals(ElementType.VIDEO)) {
                            playVideo(replacedImg.getSrcPath());
                            mShadowLayout.setVisibility(View.INVISIBLE);
                            jzPlayer.setVisibility(View.VISIBLE);
                        } else {
                            mShadowLayout.setVisibility(View.VISIBLE);
                            jzPlayer.setVisibility(View.INVISIBLE);
                        }
                    }
                    functionContainerForBackgroundScroll.setVisibility(View.GONE);
                    functionContainerForBackground.setVisibility(View.GONE);
                    functionContainerForShotImage.setVisibility(View.GONE);
                    functionContainerForAbstractIcon.setVisibility(View.GONE);
                    functionContainerForInlayImage.setVisibility(View.GONE);
                    functionContainerForVideo.setVisibility(View.GONE);
                    functionContainerForImageResponse.setVisibility(View.GONE);
                    functionContainerForIconGroup.setVisibility(View.GONE);
                    functionContainForTipsIcon.setVisibility(View.GONE);
                    iconGroupFunContainer.setVisibility(View.GONE);
                    functionContainerForAsrContent.setVisibility(View.VISIBLE);
                    functionContainerForImageResponseError.setVisibility(View.GONE);

                    functionLeftContainerForBackground.setVisibility(View.GONE);
                    functionLeftContainerForAbstractIcon.setVisibility(View.GONE);
                    functionLeftContainerForIconGroup.setVisibility(View.GONE);
                    functionLeftContainerForImageResponse.setVisibility(View.GONE);
                    functionLeftContainerForShotImage.setVisibility(View.GONE);
                    functionLeftContainerForVideo.setVisibility(View.GONE);
                    functionLeftContainerForInlayImage.setVisibility(View.GONE);
                    functionContainerForCheckIcon.setVisibility(View.GONE);
                    functionLeftContainerForTipsIcon.setVisibility(View.GONE);

                    updateTipsBackground(btnAddTipsForInlayImage, getTipVoice(selectedIndex));
                    updateTimerCheckbox(btnSetTimerForInlayImage);

                    setMatchTimesBackground(btnSetClickTimesLimitForInlayImage, iconGroup.getMaxReadTimes());
                    refreshInlayCurtainCheck();
                    if (isPreviewMode()) {
                        btnSetCanBeUsedInT1ToT3ForInlayImage.setVisibility(View.VISIBLE);
                        btnSetCanBeUsedInT1ToT3ForInlayImage.setChecked(firstIcon.isUseInPalace());
                    } else {
                        btnSetCanBeUsedInT1ToT3ForInlayImage.setVisibility(View.INVISIBLE);
                    }

                } else if (firstIcon.getIconType().equals(IconType.ErrorImageResponseIcon)) {//异常图片反馈
                    // Error image responses refresh the tips-icon limit button from the group's
                    // max read times.
                    ReplacementImage replacedImg = firstIcon.getReplacementImage();
                    if (replacedImg != null) {
                        if (replacedImg.getElementType().equals(ElementType.VIDEO)) {
                            playVideo(replacedImg.getSrcPath());
                            mShadowLayout.setVisibility(View.INVISIBLE);
                            jzPlayer.setVisibility(View.VISIBLE);
                        } else {
                            mShadowLayout.setVisibility(View.VISIBLE);
                            jzPlayer.setVisibility(View.INVISIBLE);
                        }
                    }
                    functionContainerForBackgroundScroll.setVisibility(View.GONE);
                    functionContainerForBackground.setVisibility(View.GONE);
                    functionContainerForShotImage.setVisibility(View.GONE);
                    functionContainerForAbstractIcon.setVisibility(View.GONE);
                    functionContainerForInlayImage.setVisibility(View.GONE);
                    functionContainerForVideo.setVisibility(View.GONE);
                    functionContainerForImageResponse.setVisibility(View.GONE);
                    functionContainerForIconGroup.setVisibility(View.GONE);
                    functionContainerForCheckIcon.setVisibility(View.GONE);
                    functionContainForTipsIcon.setVisibility(View.GONE);
                    functionContainerForAsrContent.setVisibility(View.GONE);
                    functionContainerForImageResponseError.setVisibility(View.VISIBLE);
                    iconGroupFunContainer.setVisibility(View.GONE);

                    functionLeftContainerForBackground.setVisibility(View.GONE);
                    functionLeftContainerForAbstractIcon.setVisibility(View.GONE);
                    functionLeftContainerForIconGroup.setVisibility(View.GONE);
                    functionLeftContainerForImageResponse.setVisibility(View.GONE);
                    functionLeftContainerForShotImage.setVisibility(View.GONE);
                    functionLeftContainerForVideo.setVisibility(View.GONE);
                    functionLeftContainerForInlayImage.setVisibility(View.GONE);
                    functionLeftContainerForTipsIcon.setVisibility(View.GONE);

                    setMatchTimesBackground(btnSetClickTimesLimitForTipsIcon, iconGroup.getMaxReadTimes());
                }
            }

        }

    }

    /**
     * Created in initViews; loadSrcImage plays sentence and voice files through it. initViews
     * assigns the same instance to loadingDialog, so stopping either stops this player.
     */
    AudioPlayer audioPlayer;
    private int storyIndex;

    private interface EditStoryMarker {
    }

    // Continuation run once confirmBlurSave has finished
    public interface DoneCallback {
        /**
         * Callers put the rest of their action here so it runs only after any pending blur has
         * been saved or discarded.
         */
        void onComplete();
    }

    /**
     * The after-playing label is set before the panel shows: '循环' (loop) for ASR content icons and
     * '播放后消失' (dismiss after playing) otherwise. onClickVideoSelector reads this label to choose
     * video type 4 or 3. A group with no icons matches neither branch.
     */
    private void showIconGroupFunctions(IconGroup iconGroup) {
        if (isSingleIcon(iconGroup)) {
            tvAfterPlayingDismiss.setText("播放后消失");
            // Icon模式
            if (getFirstIcon(iconGroup).getIconType().equals(IconType.AsrContentIcon)) {
                tvAfterPlayingDismiss.setText("循环");
            }
            // 显示Icon模式功能栏
            showIconFunctions(iconGroup);
        } else if (hasMultipleIcons(iconGroup)) {
            // Icon 组模式
            showIconGroupContainer(iconGroup);
        }
    }

    /**
     * Posts a non-sticky REFRESH event with no data to every EventBus subscriber.
     */
    final void postRefreshEvent() {
        EventBus.getDefault().post(new BaseEvent(EventCodes.REFRESH, null));
    }

    /**
     * 显示多个icon的情况图标
     */
    private void showIconGroupContainer(IconGroup iconGroup) {
        // Multi-icon groups get the icon-group panels on both sides; only the tips and timer
        // buttons are refreshed.
        if (hasMultipleIcons(iconGroup)) {
            functionContainerForBackgroundScroll.setVisibility(View.GONE);
            functionContainerForBackground.setVisibility(View.GONE);
            functionContainerForShotImage.setVisibility(View.GONE);
            functionContainerForAbstractIcon.setVisibility(View.GONE);
            functionContainerForInlayImage.setVisibility(View.GONE);
            functionContainerForAsrContent.setVisibility(View.GONE);
            functionContainerForVideo.setVisibility(View.GONE);
            functionContainerForImageResponse.setVisibility(View.GONE);
            functionContainerForImageResponseError.setVisibility(View.GONE);
            functionContainerForIconGroup.setVisibility(View.VISIBLE);
            iconGroupFunContainer.setVisibility(View.GONE);
            functionLeftContainerForBackground.setVisibility(View.GONE);
            functionLeftContainerForAbstractIcon.setVisibility(View.GONE);
            functionLeftContainerForIconGroup.setVisibility(View.GONE);
            functionLeftContainerForImageResponse.setVisibility(View.GONE);
            functionLeftContainerForShotImage.setVisibility(View.GONE);
            functionLeftContainerForVideo.setVisibility(View.GONE);
            functionLeftContainerForInlayImage.setVisibility(View.GONE);
            functionLeftContainerForIconGroup.setVisibility(View.VISIBLE);
            updateTipsBackground(btnAddTipsForIconGroup, getTipVoice(selectedIndex));
            updateTimerCheckbox(btnSetTimerForIconGroup);
        }
    }

    private void refreshElements() {
        elementsAdapter.notifyDataSetChanged();
    }

    /**
     * Redraws both the previously selected and the newly selected row; -1 as the previous position
     * means there is no earlier row to redraw.
     */
    private void refreshItems(int previousPosition, int position) {
        if (-1 != previousPosition) {
            elementsAdapter.notifyItemChanged(previousPosition);
        }
        elementsAdapter.notifyItemChanged(position);
    }

    /**
     * true shows the without-background drawable and false the with-background drawable.
     */
    private void setShotIconMaskBackground(boolean hideBackground) {
        if (hideBackground) {
            btnIconMaskForShotImage.setBackgroundResource(R.drawable.btn_shot_icon_without_background);
        } else {
            btnIconMaskForShotImage.setBackgroundResource(R.drawable.btn_shot_icon_with_background);
        }
    }

    /**
     * Passes the story position as the KEY_INT extra, which initViews reads into entryMode with
     * default 1.
     */
    public static void launch(Context context, int storyPosition) {
        Intent intent = new Intent(context, EditStoryActivity.class);
        intent.putExtra("KEY_INT", storyPosition);
        context.startActivity(intent);
    }

    private void setInlayStyleBackground(View btn, InlayStyleEnum inlayStyle) {
        if (inlayStyle == InlayStyleEnum.NO) {
            btn.setBackgroundResource(R.drawable.btn_inlay_style_no);
        } else {
            btn.setBackgroundResource(R.drawable.btn_inlay_style_frame);
        }
    }

    /**
     * Stores type in drawLineWidth so onActivityResult knows how to use the crop, then opens a
     * gallery crop of the given size; onCancelled uses it with type 4 and 350x350.
     */
    private void pickPictureWithSize(int type, int width, int height) {
        drawLineWidth = type;
        if (picturePickUtils == null) {
            picturePickUtils = new PicturePickUtils(AppContext.getInstance().getPaths());
        }
        PicturePickUtils.openGalleryForCrop(this, width, height);
    }

    /**
     * Edit mode takes priority over the selection. Otherwise position 0 shows the background panel
     * and any other position the panel for that group's icons.
     */
    private void showFunctionForPosition(int position) {
        if (elementsAdapter.isEditMode()) {
            showIconGroupPanel();
        } else if (isIndexZero(position)) {
            // 背景面板
            showBackgroundPanel(story.getBackground());
        } else {
            // Icon 面板
            showIconGroupFunctions(getIconGroupByIndex(position));
        }
    }

    /**
     * Records the mode in drawLineWidth, then lets the user choose gallery or camera. The gallery
     * crops to 2080x1000 for mode 3 and 350x350 for mode 4 and opens a plain image picker for
     * every other mode; the camera is used the same way for all modes.
     */
    private void selectPictureForPosition(int position) {
        drawLineWidth = position;
        new DialogSelectPictureType(this).showWithListener(new DialogSelectPictureType.PictureTypeListener() {
            @Override
            public void onSelected(PictureSelectType type) {
                if (EditStoryActivity.this.picturePickUtils == null) {
                    EditStoryActivity.this.picturePickUtils = new PicturePickUtils(AppContext.getInstance().getPaths());
                }
                if (type == PictureSelectType.GALLERY) {
                    if (EditStoryActivity.this.drawLineWidth == 3) {
                        PicturePickUtils.openGalleryForCrop(EditStoryActivity.this, 2080, 1000);
                    } else if (EditStoryActivity.this.drawLineWidth == 4) {
                        PicturePickUtils.openGalleryForCrop(EditStoryActivity.this, 350, 350);
                    } else {
                        PicturePickUtils.openGalleryForImage(EditStoryActivity.this);
                    }
                } else {
                    PicturePickUtils.takePhoto(EditStoryActivity.this);
                }
            }
        });
    }

    /**
     * Central refresh for a selection: stops video, then updates the caption, the preview and the
     * panels for the position in that order. Most selection changes end here.
     */
    private void refreshPositionUi(int position) {
        Jzvd.releaseAllVideos();
        showTextForPosition(position);
        updateFunctionContainer(position);
        showFunctionForPosition(position);
    }

    /**
     * Scales the icon's stored corners by displayScale, so x = 400 at scale 0.5 gives left = 200,
     * and keeps its answer type and order. The rectangle goes into rectIcons and into the selector
     * view's list.
     */
    private void addRectIcon(Icon icon) {
        if (rectIcons == null) {
            rectIcons = new ArrayList<>();
        }
        RectIcon rect = icon.getRectIcon();
        int left = (int) (icon.getX() * displayScale);
        int top = (int) (icon.getY() * displayScale);
        int right = (int) (icon.getX1() * displayScale);
        int bottom = (int) (icon.getY1() * displayScale);
        RectIcon rectIcon = new RectIcon(left, top, right, bottom, rect.getAnswerType(), rect.getOrder());
        rectIcons.add(rectIcon);
        selectRectangleImage.getRectList().add(rectIcon);
    }

    /**
     * Stores the mode in elementIndex and lets the user choose gallery or camera; the gallery
     * opens a video picker and the camera captures media, and results return to onActivityResult.
     */
    private void selectReplacementPicture(int index) {
        elementIndex = index;
        new DialogSelectPictureType(this).showWithListener(new DialogSelectPictureType.PictureTypeListener() {
            @Override
            public void onSelected(PictureSelectType type) {
                if (EditStoryActivity.this.picturePickUtils == null) {
                    EditStoryActivity.this.picturePickUtils = new PicturePickUtils(AppContext.getInstance().getPaths());
                }
                if (type == PictureSelectType.GALLERY) {
                    PicturePickUtils.openGalleryForVideo(EditStoryActivity.this);
                } else {
                    PicturePickUtils.captureMedia(EditStoryActivity.this);
                }
            }
        });
    }

    /**
     * Preview only, no panels: the background bitmap for position 0, a single-icon preview for
     * one-icon groups, and thumbnails for any other group.
     */
    private void updateFunctionContainer(int position) {
        if (isIndexZero(position)) {
            showBackground(story.getBackground());
        } else {
            IconGroup group = getIconGroupByIndex(position);
            if (isSingleIcon(group)) {
                showIconPreview(group);
            } else {
                showGroupIcons(group);
            }
        }
    }

    /**
     * Adds a tip through the story editor, to the story for position 0 or to the group otherwise,
     * saves, then repaints the button that opened the dialog using getTipVoice at pageIndex.
     */
    final void addTips(int position, String tips) {
        if (isIndexZero(position)) {
            LogUtils.logObjects("开始添加图景提示", tips);
            AppContext.getInstance().getStoryEditor().addStoryTips(story, tips);
            saveStory();
        } else {
            LogUtils.logObjects("开始添加Icon组提示", tips);
            IconGroup group = getIconGroupByIndex(position);
            AppContext.getInstance().getStoryEditor().addTipsVoice(group, tips);
            saveStory();
        }
        View view = currentView;
        if (view != null) {
            updateTipsBackground(view, getTipVoice(position));
        }
    }

    /**
     * Plays the story's sentence audio through loadSrcImage with no completion listener; nothing
     * plays when the story has no sentence.
     */
    private void playStorySentence(Story story) {
        if (story.getSentence() != null) {
            loadSrcImage(story.getSentence().getSrcPath(), null);
        }
    }

    /**
     * Any exception while reading the text, such as a null group from getIconGroupByIndex, is
     * ignored and the caption keeps its previous text.
     */
    private void showTextForPosition(int position) {
        try {
            text.setText(getDisplayText(position));
        } catch (Exception ignore) {
        }
    }

    /**
     * Sends the first icon with the media path, element type and mode index to updateIconElement;
     * used for videos whose mode was just chosen.
     */
    private void updateGroupResource(IconGroup iconGroup, String path, ElementType elementType, int index) {
        Icon firstIcon = getFirstIcon(iconGroup);
        presenter.updateIconElement(sceneGroup.getResourceFormatVersion(), story, iconGroup, firstIcon, path, elementType, index);
    }

    /**
     * ASR try counts start at 1: one try uses ASR_TIMES_ICONS[0].
     */
    private void setAsrTimesBackground(int times) {
        btnSetAsrTimesForBackground.setBackgroundResource(MakerResources.ASR_TIMES_ICONS[times - 1]);
    }

    /**
     * Sends media for image-response, check and error image icons through updateIconAttribute; the
     * index is the GIF mode, or -1 for static images.
     */
    private void addIconGroupResource(IconGroup group, String iconPath, ElementType elementType, int index) {
        Icon firstIcon = getFirstIcon(group);
        presenter.updateIconAttribute(sceneGroup.getResourceFormatVersion(), story, group, firstIcon, iconPath, elementType, index);
    }

    /**
     * Position 0 plays the story sentence; for a group, editIconGroup plays the voice content of
     * the single icon or of the whole group.
     */
    private void playSentenceForPosition(int position) {
        if (isIndexZero(position)) {
            playStorySentence(story);
        } else {
            editIconGroup(getIconGroupByIndex(position));
        }
    }

    // -1 falls back to the first icon
    private void setMatchTimesBackground(View view, int times) {
        // -1 means no limit. Other values index TIMES_ICONS directly, so times 3 uses icons[3]; a
        // value at or past the array length shows a toast and leaves the background unchanged.
        if (times == -1) {
            view.setBackgroundResource(MakerResources.TIMES_ICONS[0]);
        } else {
            int[] icons = MakerResources.TIMES_ICONS;
            if (times < icons.length) {
                view.setBackgroundResource(icons[times]);
            } else {
                ToastUtils.showShortToast(this, "选取的次数匹配图片识别");
            }
        }
    }

    /**
     * Sends the path and element type through updateIconElementType with no mode index; used for
     * image-response videos picked with elementIndex 2.
     */
    private void setIconGroupResource(IconGroup iconGroup, String path, ElementType elementType) {
        Icon firstIcon = getFirstIcon(iconGroup);
        presenter.updateIconElementType(sceneGroup.getResourceFormatVersion(), story, iconGroup, firstIcon, path, elementType);
    }

    /**
     * The dialog warns that merging deletes tip data. On confirmation the story editor merges the
     * groups, the story is saved and the adapter reloads with its selection cleared.
     */
    private void showMergeDialog(Story story, List<IconGroup> iconGroups) {
        new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT)
                .setMessage("合并操作会导致提示灯泡数据被删除，是否要合并为一组？")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                LogUtils.logObjects("合并分组 - 原数据", story.getIconGroups());
                LogUtils.logObjects("合并分组", iconGroups);
                AppContext.getInstance().getStoryEditor().mergeStoryGroups(story, iconGroups);
                LogUtils.logObjects("合并结果", story.getIconGroups());
                EditStoryActivity.this.saveStory();
                EditStoryActivity.this.elementsAdapter.clearSelection();
                EditStoryActivity.this.elementsAdapter.setData(story.getIconGroups());
                EditStoryActivity.this.elementsAdapter.notifyDataSetChanged();
            }
        }).setNegativeButton("否", null).setCancelable(true).create().show();
    }

    /**
     * Sets the first icon's replacement media with a loop or mode index through
     * setReplacementImageWithLoop; plain static images pass -1.
     */
    private void replaceIconGroupResource(IconGroup iconGroup, String iconPath, ElementType elementType, int index) {
        Icon firstIcon = getFirstIcon(iconGroup);
        presenter.setReplacementImageWithLoop(sceneGroup.getResourceFormatVersion(), story, iconGroup, firstIcon, iconPath, elementType, index);
    }

    /**
     * A missing file only shows a toast; the player is still set up with the same path.
     */
    private void playVideo(String filePath) {
        // 判断文件是否存在
        if (!FileUtils.fileExists(filePath)) {
            ToastUtils.showShortToast(this, "视频文件丢失，请重新添加");
        }
        Jzvd.setVideoImageDisplayType(0);
        jzPlayer.setUp(filePath, "", 0, JZMediaSystem.class);
    }

    /**
     * The selected state of the button shows the story's must-click-order flag.
     */
    private void updateMustClickOrder() {
        btnMustClickOrderForBackground.setSelected(story.isMustClickOrder());
    }

    // True when exactly one non-child-scene group starts with a check icon
    private boolean hasSingleCheckGroup(List<IconGroup> iconGroups) {
        // Only the first icon of each group is checked, so a check icon later in a group is not
        // counted. Two or more qualifying groups return false, as does none.
        int count = 0;
        for (IconGroup group : iconGroups) {
            if (!group.isChildScene() && group.getIcons().get(0).getIconType().equals(IconType.CheckIcon)) {
                count++;
            }
        }
        return count == 1;
    }

    /**
     * Plays the path as audio through audioPlayer; callers in this class pass a null listener.
     */
    private void loadSrcImage(String path, AudioPlayer.PlayCompleteListener listener) {
        audioPlayer.playFile(path, listener, true);
    }

    /**
     * Next-question values index NEXT_QUESTION_TYPE_ICONS directly, without the - 1 used by the
     * curtain and frame buttons.
     */
    private void setNextQuestionBackground(NextQuestionType type) {
        btnChangeNextQuestionTypeForBackground.setBackgroundResource(MakerResources.NEXT_QUESTION_TYPE_ICONS[type.getValue()]);
    }

    /**
     * Mirror of addTips: removes the voice from the story tips for position 0 or from the group's
     * tips otherwise, saves, then repaints the tips button that opened the dialog.
     */
    final void removeTips(int position, Voice voice) {
        if (isIndexZero(position)) {
            LogUtils.logObjects("开始删除图景提示", voice);
            AppContext.getInstance().getStoryEditor().removeStoryTips(story, voice);
            saveStory();
        } else {
            LogUtils.logObjects("开始添加Icon组提示", voice);
            IconGroup group = getIconGroupByIndex(position);
            AppContext.getInstance().getStoryEditor().removeGroupTips(group, voice);
            saveStory();
        }
        View view = currentView;
        if (view != null) {
            updateTipsBackground(view, getTipVoice(position));
        }
    }

    /**
     * Abstract icons load from the theme path for their element type and key, other icons from
     * their own file. The listener shows only the first frame, or starts the GIF with the icon's
     * loop count; returning true stops Glide from setting the resource itself, and returning false
     * on failure leaves error handling to Glide.
     */
    private void loadGifIcon(GifImageView gifImageView, Icon icon, EditStoryMarker marker) {
        String url = icon.isAbsIcon() ? ThemeDataAdapter.getAbstractIconPath(icon.getElementType(), icon.getIconKey())
                : icon.getSrcPath();
        RequestBuilder<GifDrawable> requestBuilder = Glide.with(this).asGif();
        requestBuilder.listener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource,
                                           boolean isFirstResource) {
                if (icon.isShowFirstFrameOnly()) {
                    gifImageView.setImageBitmap(resource.getFirstFrame());
                } else {
                    resource.setLoopCount(icon.getLoopCount());
                    resource.start();
                    gifImageView.setImageDrawable(resource);
                }
                return true;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                return false;
            }
        });
        requestBuilder.load(url);
        requestBuilder.into(gifImageView);
    }

    /**
     * Must run before another action uses the preview. If the mosaic has strokes and a blur
     * bitmap, a dialog offers to keep them: yes writes a timestamped PNG, saveBlurredImage points
     * the story or icon at it 100 ms later, and the mosaic hides 200 ms after that. No discards
     * the strokes. refresh redraws the selection only on the discard and no-stroke paths.
     */
    private void exitBlurMode(boolean refresh, DoneCallback callback) {
        // Dimming is re-enabled for the last toggled dim button before the save-or-discard
        // decision is made.
        setDimEnabled(dimButtonId, true);
        MosaicView blurImageView = this.blurImageView;
        if (blurImageView != null && blurImageView.isStroking() && this.blurImageView.getBlurBitmap() != null) {
            new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT).setMessage("是否要保存模糊操作？")
                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    LogUtils.log("点击保存编辑模糊");
                    Bitmap blurBitmap = EditStoryActivity.this.blurImageView.getBlurBitmap();
                    String fileName = "JPEG_"
                            + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date())
                            + "_dim.png";
                    String filePath = AppContext.getInstance().getPaths().getImagesPath() + File.separator + fileName;
                    FileUtils.saveBitmap(blurBitmap, filePath);
                    EditStoryActivity.this.postDelayedTask(new Runnable() {
                        @Override
                        public void run() {
                            EditStoryActivity.this.saveBlurredImage(filePath);
                            EditStoryActivity.this.postDelayedTask(new Runnable() {
                                @Override
                                public void run() {
                                    ImageView blurImageView = EditStoryActivity.this.blurImageView;
                                    if (blurImageView != null) {
                                        blurImageView.setVisibility(View.GONE);
                                        EditStoryActivity.this.resetDimChecks();
                                    }
                                    callback.onComplete();
                                }
                            }, 200);
                        }
                    }, 100);
                }
            }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    LogUtils.log("点击退出模糊");
                    EditStoryActivity.this.resetDimChecks();
                    // Discard turns blur mode off and hides the mosaic without writing any file.
                    EditStoryActivity.this.blurImageView.setBlurMode(false);
                    EditStoryActivity.this.blurImageView.setVisibility(View.GONE);
                    if (refresh) {
                        EditStoryActivity activity = EditStoryActivity.this;
                        activity.refreshPositionUi(activity.selectedIndex);
                    }
                    // The callback runs on discard, on the no-blur path and after choosing save.
                    callback.onComplete();
                }
            }).setCancelable(true).create().show();
        } else {
            resetDimChecks();
            if (refresh) {
                refreshPositionUi(selectedIndex);
            }
            callback.onComplete();
        }
    }

    /**
     * Deletes the voice file from disk when it has a path, then clears the reference on the story,
     * the single icon or the group, and redraws that row. The story itself is not saved here.
     */
    final void deleteVoice(int position) {
        LogUtils.log("开始删除语音");
        Resource resource = getSentenceVoice(position);
        if (resource != null && !TextUtils.isEmpty(resource.getSrcPath())) {
            LogUtils.log("开始删除语音文件：" + resource.getSrcPath());
            FileUtils.deleteFile(resource.getSrcPath());
        }
        if (isIndexZero(position)) {
            LogUtils.logObjects("删除图景语音引用", story);
            story.setSentence(null);
        } else {
            IconGroup group = getIconGroupByIndex(position);
            if (isSingleIcon(group)) {
                Icon icon = getFirstIcon(group);
                LogUtils.logObjects("删除Icon语音引用", icon);
                icon.setVoice(null);
            } else {
                LogUtils.logObjects("删除IconGroup语音引用", group);
                group.setVoice(null);
            }
        }
        elementsAdapter.notifyItemChanged(position);
    }

    /**
     * Single-icon preview. GIFs go to gifImageView; replacement videos and video icons show
     * nothing here because the panel code plays them; other icons are decoded from file and shown
     * as a bitmap.
     */
    private void showIconPreview(IconGroup group) {
        hideAllImages();
        if (isSingleIcon(group)) {
            // 只有单个icon时显示预览图
            iconsShower.setVisibility(View.GONE);
            Icon icon = getFirstIcon(group);
            if (icon.isGif()) {
                if (imageView != null) {
                    imageView.setVisibility(View.GONE);
                }
                gifImageView.setVisibility(View.VISIBLE);
                loadGifIcon(gifImageView, icon, new EditStoryMarker() {
                });
            } else {
                gifImageView.setVisibility(View.GONE);
                if (icon.getIconType().equals(IconType.ImageResponseIcon) ||
                        icon.getIconType().equals(IconType.InlayImageIcon) ||
                        icon.getIconType().equals(IconType.TipsIcon) ||
                        icon.getIconType().equals(IconType.AsrContentIcon) ||
                        icon.getIconType().equals(IconType.ErrorImageResponseIcon)) {
                    if (icon.getReplacementImage() != null && icon.getReplacementImage().getElementType()
                            .equals(ElementType.VIDEO)) {
                        // 视频替换图，什么都不显示
                        return;
                    }
                }
                if (icon.getIconType().equals(IconType.VideoIcon)) {
                    // Icon为视频，什么都不显示
                    return;
                } else {
                    // 非GIF，非视频，直接在下方显示
                    String srcPath;
                    // Abstract icons read from the theme path and check icons show the story
                    // background with rectangles (mode 1), because a check icon is a region of
                    // that background; other icons show their own file (mode 0).
                    if (icon.isAbsIcon()) {
                        srcPath = ThemeDataAdapter.getAbstractIconPath(icon.getElementType(), icon.getIconKey());
                    } else if (icon.getIconType().equals(IconType.CheckIcon)) {
                        srcPath = story.getBackground().getSrcPath();
                    } else {
                        srcPath = icon.getSrcPath();
                    }
                    Bitmap bitmap = BitmapFactory.decodeFile(srcPath);
                    if (icon.getIconType().equals(IconType.CheckIcon)) {
                        showBitmap(bitmap, 1);
                    } else {
                        showBitmap(bitmap, 0);
                    }
                }
            }
        }
    }
    /**
     * Random id set after each blur save and used as the Glide signature in loadIconImage, so
     * thumbnails load fresh instead of from cache after their files change. Before the first save
     * the signature is the text "null".
     */
    private String pendingImagePath;

    /**
     * Unchecking a checked dim checkbox fires onDimButtonStatusChanged, which disables it and
     * calls setBlurEditing(false) to clear strokes and redraw; a box that is already unchecked
     * fires nothing.
     */
    private void resetDimChecks() {
        btnDimImageForShotImage.setChecked(false);
        btnDimImgForBackground.setChecked(false);
    }

    /**
     * Abstract icons use the theme image URL, others their file path. The disk cache keeps
     * everything, and the signature from pendingImagePath separates cached versions of the same
     * path.
     */
    private void loadIconImage(ImageView target, Icon icon) {
        String url = icon.isAbsIcon() ? ThemeDataAdapter.getImageUrl(icon.getElementType(),icon.getIconKey()) : icon.getSrcPath();
        Glide.with(this)
                .load(url)
                .signature(new ObjectKey(String.valueOf(pendingImagePath)))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(target);
    }

    /**
     * Copies the scene group's subject id onto the story first, then persists it with the scene
     * group's resource format version.
     */
    private void saveStory() {
        syncSubjectId();
        AppContext.getInstance().getStoryManager().saveStory(sceneGroup.getResourceFormatVersion(), story);
    }

    /**
     * Lists numberOptions "1" to "20"; the chosen label is parsed back, so position 2 gives 3
     * tries, and sent as the story's max try times. The back key does not close the picker.
     */
    private void showIntervalPicker() {
        OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {
                presenter.setStoryMaxTryTimes(sceneGroup.getResourceFormatVersion(), story, Integer.parseInt(numberOptions.get(option1)));
            }
        });
        ViewGroup group = getWindow().getDecorView().findViewById(android.R.id.content);
        builder.setDecorView(group);
        OptionsPickerView pvOptions = builder.build();
        pvOptions.setKeyBackCancelable(false);
        pvOptions.setPicker(numberOptions,null,null);
        pvOptions.show();
    }

    /**
     * Page type values index pageTypeIcons directly, with no offset.
     */
    private void setPageTypeBackground(PageType type) {
        btnChangePageTypeForBackground.setBackgroundResource(MakerResources.pageTypeIcons[type.getValue()]);
    }

    /**
     * The tips-icon button lists clickCountValues ("∞", 1 to 9), every other button
     * backgroundLimitOptions ("∞", 1 to 5). Position 0 maps to -1. The background button sets the
     * story-wide icon click limit, the others the selected group's max read times, and the button
     * icon is updated from the same value.
     */
    private void showClickLimitPicker(final View anchor) {
        OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {
                // the first option means no limit
                int limit = option1==0 ? -1 : anchor.getId() == R.id.btn_set_click_times_limit_for_tips_icon ? Integer.parseInt(clickCountValues.get(option1)) : Integer.parseInt(backgroundLimitOptions.get(option1));
                if (anchor.getId() == R.id.btn_set_click_times_limit_for_background) {
                    presenter.setStoryMaxIconClickTimes(sceneGroup.getResourceFormatVersion(), story, limit);
                } else {
                    presenter.setIconGroupMaxReadTimes(sceneGroup.getResourceFormatVersion(), story,getIconGroupByIndex(selectedIndex),limit);
                }
                setMatchTimesBackground(anchor,limit);
            }
        });
        ViewGroup group = getWindow().getDecorView().findViewById(android.R.id.content);
        builder.setDecorView(group);
        OptionsPickerView pvOptions = builder.build();
        pvOptions.setKeyBackCancelable(false);
        if (anchor.getId() == R.id.btn_set_click_times_limit_for_tips_icon) {
            pvOptions.setPicker(clickCountValues,null,null);
        } else {
            pvOptions.setPicker(backgroundLimitOptions,null,null);
        }
        pvOptions.show();
    }

    /**
     * Play type values start at 1: value 1 uses playTypeIcons[0].
     */
    private void setPlayTypeBackground(PlayVideoType type) {
        btnSetPlayTypeForVideo.setBackgroundResource(MakerResources.playTypeIcons[type.getValue()-1]);
    }

    /**
     * Only the two dim checkbox ids do anything; any other id is ignored, including the 0 that
     * dimButtonId holds before a dim box is first toggled.
     */
    private void setDimEnabled(int mode,boolean isEnable) {
        if(mode==R.id.btn_dim_image_for_shot_image){
            btnDimImageForShotImage.setEnabled(isEnable);
        }else if(mode==R.id.btn_dim_image_for_background){
            btnDimImgForBackground.setEnabled(isEnable);
        }
    }

    /**
     * Uses the same "1" to "20" list as the try picker; the chosen number becomes the story's star
     * multiple.
     */
    private void showDelayPicker() {
        OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {
                int starMultiple = Integer.parseInt(numberOptions.get(option1));
                presenter.setStoryStarMultiple(sceneGroup.getResourceFormatVersion(), story, starMultiple);
            }
        });
        ViewGroup group = getWindow().getDecorView().findViewById(android.R.id.content);
        builder.setDecorView(group);
        OptionsPickerView pvOptions = builder.build();
        pvOptions.setKeyBackCancelable(false);
        pvOptions.setPicker(numberOptions,null,null);
        pvOptions.show();
    }

    /**
     * Score type values start at 1: value 1 uses scoreTypeIcons[0].
     */
    private void setScoreTypeBackground(int scoreValue) {
        btnSetScoreTypeForBackground.setBackgroundResource(MakerResources.scoreTypeIcons[scoreValue-1]);
    }

    private void setViewEnabled(View view,boolean isEnable) {
        view.setEnabled(isEnable);
    }

    /**
     * Sizes the frame to the fitted image plus roomance on each side, e.g. 1020x490 with roomance
     * 10 gives 1040x510, and shows the bitmap plainly (mode 0) or in the rectangle selector (mode
     * 1). The drawing canvas gets the same size, centred. Window-token and illegal-state errors
     * are reported to the crash reporter and otherwise ignored.
     */
    private void showBitmap(Bitmap bitmap, int displayMode) {
        try {
            // Makes the plain image view visible and hides the crop, mosaic and grid views before
            // a display mode is chosen.
            hideImageViews();
            int[] dimensions = computeImageSize(bitmap.getWidth(), bitmap.getHeight());
            int toShowWidth = dimensions[0];
            int toShowHeight = dimensions[1];
            int roomance = dimensions[2];
            float scalePercent = toShowWidth * 1.0f / bitmap.getWidth();
            RelativeLayout.LayoutParams imgLp = (RelativeLayout.LayoutParams) mShadowLayout.getLayoutParams();
            imgLp.width = toShowWidth + roomance * 2;
            imgLp.height = toShowHeight + roomance * 2;
            switch (displayMode) {
                case 0:
                    selectRectangleImage.setVisibility(View.GONE);
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageBitmap(bitmap);
                    break;
                case 1:
                    // Rectangles are rebuilt here, after computeImageSize has set displayScale, so
                    // they match the size now shown.
                    updateSelectRects();
                    selectRectangleImage.setVisibility(View.VISIBLE);
                    imageView.setVisibility(View.GONE);
                    selectRectangleImage.setImageBitmap(bitmap);
                    break;
            }
            jzPlayer.setVisibility(View.INVISIBLE);
            mShadowLayout.setLayoutParams(imgLp);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(imgLp.width, imgLp.height);
            lp.addRule(RelativeLayout.CENTER_IN_PARENT);
            drawViewPage.setLayoutParams(lp);
            mShadowLayout.setVisibility(View.VISIBLE);
        } catch (WindowManager.BadTokenException | IllegalStateException e) {
            e.printStackTrace();
            CrashReport.postCatchedException(e);
        }
    }

    /**
     * target 1 sends the chosen pair to setStoryInputTiming and any other target to
     * setStoryOutputTiming. The dialog's state is set after the listener, from the story's current
     * type and seconds.
     */
    private void showTimeOutDialog(String targetTip, int textType, int secondTime, final int target) {

        timeOutDialog=new DialogSelectTimeOut(this);
        timeOutDialog.showWithListener(new DialogSelectTimeOut.TimeOutListener(){

            @Override
            public void onTimeOutSelected(int first, int second) {
                if(target==1){
                    presenter.setStoryInputTiming(sceneGroup.getResourceFormatVersion(), story,first, second);
                }else {
                    presenter.setStoryOutputTiming(sceneGroup.getResourceFormatVersion(), story,first, second);
                }

            }
        });
        timeOutDialog.setState(textType,targetTip,secondTime);

    }

    /**
     * Decodes the source in ARGB_8888 and returns what the canvas's captureBitmap makes of it; the
     * result is what commit saves.
     */
    private Bitmap decodeBrushBitmap(String path) {
        BitmapFactory.Options opts = new BitmapFactory.Options();
        opts.inPreferredConfig = Bitmap.Config.ARGB_8888;
        return drawViewPage.captureBitmap(BitmapFactory.decodeFile(path, opts));
    }

    /**
     * Deselects the listed views, then selects the first argument, so exactly one of the group
     * ends up selected.
     */
    private void selectExclusive(View selectView, View... views) {
        for (View view : views) {
            if (view.isSelected()) {
                view.setSelected(false);
            }
        }
        selectView.setSelected(true);
    }

    /**
     * Saves the chosen count, then sets lines on both the grid overlay and the crop view. A count
     * of 1 turns lines off. Odd counts are doubled before subtracting 1, so 3 gives 5 vertical and
     * 2 horizontal lines while 4 gives 3 and 1.
     */
    private void showGridDialog() {
        DialogSelectGridNum dialog = new DialogSelectGridNum(this);
        dialog.showWithListener(new DialogSelectGridNum.OnGridNumListener() {
            @Override
            public void onGridNumSelected(int gridNum) {
                AppPrefs.getInstance().saveGridNum(gridNum);

                if (gridNum == 1) {
                    gridView.setShowLine(false);
                    cropImageView.setShowLine(false);
                } else {
                    btnGridViewForBackground.setSelected(true);
                    gridView.setShowLine(true);
                    cropImageView.setShowLine(true);

                    // odd grid numbers use twice as many columns
                    int linesX = (gridNum % 2 != 0 ? gridNum * 2 : gridNum) - 1;
                    // Horizontal lines are half the vertical ones, rounded down by integer
                    // division.
                    int linesY = linesX / 2;

                    gridView.setLinesX(linesX);
                    gridView.setLinesY(linesY);

                    cropImageView.setSignalWidth(linesX);
                    cropImageView.setSignalHeight(linesY);

                }
                if (gridView.getVisibility() == View.VISIBLE) {
                    gridView.invalidate();
                }

            }
        });
        dialog.setGridNum(AppPrefs.getInstance().getGridNum());
    }



    /**
     * A selected brush with strokes asks for confirmation first; without strokes it closes the
     * panel and, for the inlay brush, reshows the icon. An unselected background brush shows the
     * background and opens the panel. The four icon brushes open directly when the icon has no
     * replacement, or reshow a static replacement first; other replacement types are refused.
     */
    private void toggleBrushTool(View target) {

        if (target.isSelected()) {

            if (drawViewPage.getSavePath().size() > 0) {
                // rlBrushToolForBackground is passed as the key so showConfirmDialog takes its
                // exit path on confirmation.
                showConfirmDialog(getString(R.string.exit_draw_tips), rlBrushToolForBackground);
                return;
            }
            hideDrawViewWithAnimation(clDrawTools);
            if (target == btnBrushToolForInlayImage) {
                IconGroup iconGroup = getIconGroupByIndex(selectedIndex);
                Icon icon = getFirstIcon(iconGroup);
                showBitmap(BitmapFactory.decodeFile(icon.getSrcPath()), 0);
            }
            target.setSelected(false);

        } else if (target != btnBrushToolForInlayImage && target != btnBrushToolForImageResponse
                && target != btnBrushToolForCheckIcon && target != btnBrushToolForImageResponseError) {

            //打开背景画布的工具
            Bitmap baseBitmap = BitmapFactory.decodeFile(story.getBackground().getSrcPath());
            showBitmap(baseBitmap, 0);
            showDrawPanel(clDrawTools);
            target.setSelected(true);

        } else {

            // Only the icon brushes reach here, so a group must be selected.
            IconGroup iconGroup = getIconGroupByIndex(selectedIndex);
            Icon icon = getFirstIcon(iconGroup);

            //判断是否给组件设置了替换图片，没有的话直接进入画笔工具
            if(icon.getReplacementImage()==null){

                showDrawPanel(clDrawTools);
                target.setSelected(true);
            }else {

                // Only STATIC replacements can be drawn on; GIF and video replacements show a
                // toast and the brush stays off.
                if(!icon.getReplacementImage().getElementType().equals(ElementType.STATIC)){
                    ToastUtils.showShortToast(this, "只能对静图使用画笔工具！");
                    return;
                }
                showBitmap(BitmapFactory.decodeFile(icon.getReplacementImage().getSrcPath()), 0);
                showDrawPanel(clDrawTools);
                target.setSelected(true);
            }

        }
    }

    /**
     * Throws IndexOutOfBoundsException for a group with no icons and NullPointerException for a
     * null group, so callers pass a valid, non-empty group.
     */
    private Icon getFirstIcon(IconGroup iconGroup) {
        return iconGroup.getIcons().get(0);
    }

    /**
     * Crop setup for the shot and check buttons. mode is the clicked view id, which
     * CropSaveClickListener uses to choose the presenter call after saving; cancel returns to the
     * background preview.
     */
    private void showCropper(Bitmap bitmap, int mode) {
        showCropView();

        int[] dimensions = computeImageSize(bitmap.getWidth(), bitmap.getHeight());

        int toShowWidth = dimensions[0];
        int toShowHeight = dimensions[1];
        int roomance = dimensions[2];
        float scalePercent = toShowWidth * 1.0f / bitmap.getWidth();
        RelativeLayout.LayoutParams imgLp = (RelativeLayout.LayoutParams) mShadowLayout.getLayoutParams();
        imgLp.width = toShowWidth + roomance * 2;
        imgLp.height = toShowHeight + roomance * 2;
        cropImageView.setBitmap(bitmap, scalePercent, toShowWidth, toShowHeight);
        cropImageView.setSquareMode(false);
        mShadowLayout.setLayoutParams(imgLp);
        cropImageView.setOnCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBackground(story.getBackground());
                hideEditViews();
            }
        });
        // Confirm saves the crop and creates the icon through CropSaveTask.
        cropImageView.setConfirmListener(new CropSaveClickListener(this, mode));
    }

    /**
     * The dialog warns that splitting deletes tip data. On confirmation the story manager splits
     * the group, the story is saved and the adapter reloads with its selection cleared.
     */
    private void confirmSplitGroup(final Story story, final IconGroup iconGroup) {

        AlertDialog.Builder builder = new AlertDialog.Builder(this,3).setMessage("拆分操作会导致提示灯泡数据被删除，是否要拆分该组？");
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                LogUtils.logObjects("拆分分组 - 原数据", story.getIconGroups());
                LogUtils.logObjects("拆分分组", iconGroup);
                AppContext.getInstance().getStoryManager().splitStoryGroup(story, iconGroup);
                LogUtils.logObjects("拆分结果", story.getIconGroups());
                saveStory();
                elementsAdapter.setData(story.getIconGroups());
                elementsAdapter.clearSelection();
                elementsAdapter.notifyDataSetChanged();
            }
        });
        builder.setNegativeButton("否", null);
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Waits for the first layout pass with a positive container height, stores it and resizes the
     * background rows; exceptions in the listener are ignored.
     */
    private void measureFunctionContainer() {
        functionContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {

            @Override
            public void onGlobalLayout() {
                try {
                    if (functionContainer.getHeight() > 0) {
                        functionContainerHeight = functionContainer.getHeight();
                        functionContainerForBackground.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        applyLayoutWidthToBackgroundViews();
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    /**
     * A null bitmap shows a toast and closes the screen. Otherwise the crop view shows the fitted
     * image; confirm saves the crop as a timestamped PNG and, 100 ms later, maps the crop
     * rectangle to source pixels and hands both corners and the path to the callback. Cancel
     * returns to the background.
     */
    private void showCropWithCallback(Bitmap bitmap, final CropCallback callback) {
        if (bitmap == null) {
            ToastUtils.showShortToast(this, "获取图片资源异常");
            finish();
        } else {
            showCropView();

            int[] dimensions = computeImageSize(bitmap.getWidth(), bitmap.getHeight());

            int toShowWidth = dimensions[0];
            int toShowHeight = dimensions[1];
            int roomance = dimensions[2];

            float scalePercent = toShowWidth * 1.0f / bitmap.getWidth();

            RelativeLayout.LayoutParams imgLp = (RelativeLayout.LayoutParams) mShadowLayout.getLayoutParams();
            imgLp.width = toShowWidth + roomance * 2;
            imgLp.height = toShowHeight + roomance * 2;
            cropImageView.setBitmap(bitmap, scalePercent, toShowWidth, toShowHeight);
            cropImageView.setSquareMode(false);
            mShadowLayout.setLayoutParams(imgLp);

            cropImageView.setOnCancelListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showBackground(story.getBackground());
                    hideEditViews();
                }
            });
            cropImageView.setConfirmListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    final CropImageView.CropResult cropImage = cropImageView.getCropImage();
                    // A confirm without a cropped bitmap does nothing, leaving the crop view open.
                    if (cropImage == null || cropImage.bitmap == null) return;

                    String imageName = "JPEG_" +
                            new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) +
                            "_crop" +
                            ".png";
                    final String path = AppContext.getInstance().getFileManager().getImagesPath() + File.separator + imageName;
                    FileUtils.saveBitmap(cropImage.bitmap, path);
                    postDelayedTask(new Runnable() {
                                        @Override
                                        public void run() {
                                            // map the crop rectangle back to original image coordinates
                                            int left = NumberUtil.roundToInt(cropImage.left / cropImage.scale);
                                            // Each edge is divided by the crop's scale, e.g. top
                                            // 75 at scale 0.5 gives 150 before rounding, so the
                                            // callback receives source-image pixels.
                                            int top = NumberUtil.roundToInt(cropImage.top / cropImage.scale);
                                            int right = NumberUtil.roundToInt(cropImage.right / cropImage.scale);
                                            int bottom = NumberUtil.roundToInt(cropImage.bottom / cropImage.scale);

                                            Point topLeft = new Point(left, top);
                                            Point bottomRight = new Point(right, bottom);
                                            hideEditViews();
                                            if (callback != null) {
                                                callback.onCropped(topLeft, bottomRight, path);
                                            }
                                        }
                                    },
                            100);
                }
            });
        }
    }

    /**
     * Receives the crop's top-left and bottom-right corners in source-image pixels and the path of
     * the saved crop file.
     */
    private interface CropCallback {
        void onCropped(Point topLeft, Point bottomRight, String path);
    }

    /**
     * Star multiples start at 1: multiple 1 uses starsMultipleIcons[0].
     */
    private void setStarsMultipleBackground(int starMultiple){
        btnSetStarsMultipleForBackground.setBackgroundResource(MakerResources.starsMultipleIcons[starMultiple-1]);
    }

    // the index is 1-based
    final IconGroup getIconGroupByIndex(int position) {
        // Position 3 reads group index 2. A position past the end shows a toast and returns null;
        // position 0 would read index -1, so callers handle the background before calling this.
        position--;
        if (position < story.getIconGroups().size()) {
            return story.getIconGroups().get(position);
        }else{
            ToastUtils.showShortToast(this, "数据有误,请重新选择Icon");
            return null;
        }


    }

    /**
     * A null bitmap shows a toast and closes the screen. Otherwise the mosaic view receives the
     * bitmap pre-scaled to the displayed size, so a 2080 px wide image at scale 0.49 becomes about
     * 1020 px, and blur mode is switched on.
     */
    private void showBlurBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            ToastUtils.showShortToast(this, "获取图片资源异常");
            finish();
        } else {

            showBlurImage();
            int[] dimensions = computeImageSize(bitmap.getWidth(), bitmap.getHeight());
            int toShowWidth = dimensions[0];
            int toShowHeight = dimensions[1];
            int roomance = dimensions[2];

            float scalePercent = toShowWidth * 1.0f / bitmap.getWidth();

            RelativeLayout.LayoutParams imgLp = (RelativeLayout.LayoutParams) mShadowLayout.getLayoutParams();
            imgLp.width = toShowWidth + roomance * 2;
            imgLp.height = toShowHeight + roomance * 2;
            Matrix mx = new Matrix();
            mx.postScale(scalePercent,scalePercent);
            Bitmap bm = Bitmap.createBitmap(bitmap,0,0,bitmap.getWidth(),bitmap.getHeight(),mx,true);
            blurImageView.setImageBitmap(bm);
            blurImageView.setBlurMode(true);
            mShadowLayout.setLayoutParams(imgLp);
        }
    }


    /**
     * Shows the plain image view and hides the crop, mosaic and grid views.
     */
    private void hideImageViews() {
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
     * Single-icon groups keep their voice on the icon, larger groups on the group itself.
     */
    private Voice getGroupVoice(IconGroup iconGroup) {
        return isSingleIcon(iconGroup) ? getFirstIcon(iconGroup).getVoice() : iconGroup.getVoice();
    }
    /**
     * Measured together with editLayoutWidth in the same layout pass; 0 before that.
     */
    private int editLayoutHeight;

    /**
     * Input time types 2 and 3 show the pressed drawable; any other value shows the normal one.
     */
    private void updateInputTimeoutButton() {
        if (story.getInputTimeType() == 2 || story.getInputTimeType() == 3) {
            btnSetInputTimeoutForBackground.setBackgroundResource(R.drawable.btn_set_input_timeout_pressed);
        } else {
            btnSetInputTimeoutForBackground.setBackgroundResource(R.drawable.btn_set_input_timeout_normal);
        }
    }

    /**
     * Same rule for output time types: 2 and 3 pressed, anything else normal.
     */
    private void updateOutputTimeoutButton() {
        if (story.getOutputTimeType() == 2 || story.getOutputTimeType() == 3) {
            btnSetOutputTimeoutForBackground.setBackgroundResource(R.drawable.btn_set_output_timeout_pressed);
        } else {
            btnSetOutputTimeoutForBackground.setBackgroundResource(R.drawable.btn_set_output_timeout_normal);
        }
    }

    private void showSentenceText(Story story) {
        text.setText(story.getSentenceText());
    }

    /**
     * Same effect as updateTimerCheckbox: checked and disabled while the selected group's timer is
     * on.
     */
    private void updateTimerSwitch(CompoundButton button) {
        button.setChecked(getIconGroupByIndex(selectedIndex).getTimer());
        if (getIconGroupByIndex(selectedIndex).getTimer()) {
            button.setEnabled(false);
        } else {
            button.setEnabled(true);
        }
    }

    /**
     * Background gives the story's sentence text, a single icon its name and a larger group the
     * group name.
     */
    private String getDisplayText(int position) {
        String displayText;
        if (isIndexZero(position)) {
            displayText = story.getSentenceText();
        } else {
            IconGroup iconGroup = getIconGroupByIndex(position);
            if (isSingleIcon(iconGroup)) {
                Icon icon = getFirstIcon(iconGroup);

                displayText = icon.getName();
            } else {
                displayText = iconGroup.getName();
            }
        }
        return displayText;
    }

    /**
     * Returns the tip at pageIndex from the story or the group, or null when that list is empty.
     */
    private Voice getTipVoice(int position) {
        Voice tipVoice;
        if (isIndexZero(position)) {
            tipVoice = (story.getTips().size() == 0) ? null : story.getTips().get(pageIndex);

        } else {
            IconGroup iconGroup = getIconGroupByIndex(position);
            tipVoice = (iconGroup.getTips().size() == 0) ? null : iconGroup.getTips().get(pageIndex);
        }
        return tipVoice;
    }

    // 音频
    private void updateTipsBackground(View tipsButton, Voice tipVoice) {
        // No tip shows the add-tips drawable; any tip shows the has-tips drawable.
        if (tipVoice == null) {
            tipsButton.setBackgroundResource(R.drawable.btn_make_scene_tips);
        } else {
            tipsButton.setBackgroundResource(R.drawable.btn_has_tips_for_make_scene);
        }
    }

    /**
     * Asks the story editor for the voice source of the single icon or of the group.
     */
    private String getGroupContent(IconGroup group) {
        String content;
        if (isSingleIcon(group)) {
            Icon firstIcon = getFirstIcon(group);
            content = AppContext.getInstance().getStoryEditor().iconVoiceSrc(firstIcon);
        } else {
            content = AppContext.getInstance().getStoryEditor().groupVoiceSrc(group);
        }
        return content;
    }

    /**
     * Position 0 uses the story sentence source; group positions go through getGroupContent.
     */
    private String getElementContent(int currentElement) {
        String content;
        if (isIndexZero(currentElement)) {
            content = AppContext.getInstance().getStoryEditor().storySentenceSrc(story);
        } else {
            IconGroup iconGroup = getIconGroupByIndex(currentElement);
            content = getGroupContent(iconGroup);
        }
        return content;
    }

    /**
     * Fits width x height inside editLayout minus the shadow on both sides, keeping the aspect
     * ratio, stores the factor in displayScale and returns shown width, shown height and shadow.
     * Example: a 1040x600 layout with shadow 10 leaves 1020x580 (ratio 1.76); a 2080x1000 image
     * (ratio 2.08) is wider, so scale = 1020 / 2080 ≈ 0.49 and height ≈ 490.
     */
    private int[] computeImageSize(int width, int height) {

        int shadowLimit = 0;
        if (mShadowLayout != null) {
            shadowLimit = (int) mShadowLayout.getmShadowLimit();
        }

        int displayWidth = editLayoutWidth - 2 * shadowLimit;
        int displayHeight = editLayoutHeight - 2 * shadowLimit;

        final float containerRatio = displayWidth / (float) displayHeight;
        final float imageRatio = width / (float) height;
        // Equal ratios take the width branch, where both branches would give the same scale.
        if (containerRatio <= imageRatio) {
            //以width为主
            displayScale = displayWidth / (float) width;
            displayHeight = (int) (height * displayScale);
        } else {
            //以height为主
            displayScale = displayHeight / (float) height;
            displayWidth = (int) (width * displayScale);
        }
        return new int[]{displayWidth, displayHeight, shadowLimit};

    }

    /**
     * Text for position 0 becomes the story's sentence text; a single icon is renamed through
     * updateIconName and a larger group through renameIconGroup.
     */
    private void saveEditedText(int validIndex, String text) {
        if (isIndexZero(validIndex)) {
            LogUtils.logObjects("开始添加或修改Background文字，内容为", text);
            presenter.setStorySentenceText(sceneGroup.getResourceFormatVersion(), story, text);
        } else {
            int newGroupIndex = validIndex;
            IconGroup group = getIconGroupByIndex(newGroupIndex);
            if (isSingleIcon(group)) {
                LogUtils.logObjects("开始添加或修改Icon文字，内容为", text);
                Icon icon = getFirstIcon(group);
                presenter.updateIconName(sceneGroup.getResourceFormatVersion(), story, icon, text);
            } else {
                LogUtils.logObjects("开始添加或修改IconGroup文字，内容为", text);
                presenter.renameIconGroup(sceneGroup.getResourceFormatVersion(), story, group, text);
            }
        }
    }

    /**
     * Reads the voice from the same place startAddVoice writes it: the story sentence, the single
     * icon or the group.
     */
    private Voice getSentenceVoice(int position) {
        Voice voice;
        if (isIndexZero(position)) {
            voice = story.getSentence();
        } else {
            IconGroup iconGroup = getIconGroupByIndex(position);
            voice = getGroupVoice(iconGroup);
        }
        return voice;
    }

    /**
     * Routes a recording to the story sentence, the single icon or the group through the matching
     * presenter call.
     */
    final void startAddVoice(int validPosition, String text) {
        if (isIndexZero(validPosition)) {
            LogUtils.logObjects("开始添加图景语音", text);
            presenter.setStorySentenceVoice(sceneGroup.getResourceFormatVersion(), story, text);
        } else {
            IconGroup iconGroup = getIconGroupByIndex(validPosition);
            if (isSingleIcon(iconGroup)) {
                LogUtils.logObjects("开始添加Icon语音", text);
                Icon icon = getFirstIcon(iconGroup);
                presenter.setIconVoice(sceneGroup.getResourceFormatVersion(), story, icon, text);
            } else {
                LogUtils.logObjects("开始添加IconGroup语音", text);
                presenter.setIconGroupVoice(sceneGroup.getResourceFormatVersion(), story, iconGroup, text);
            }
        }
    }

    /**
     * Nothing is copied while sceneGroup or its subject id is null.
     */
    private void syncSubjectId() {
        if (sceneGroup != null && sceneGroup.getSubjectId() != null) {
            story.setSubjectId(sceneGroup.getSubjectId());
        }
    }

    /**
     * Fetches the ASR child scene, stamps the scene group's topic type on it, posts it with the
     * story as a sticky EDIT_ASR_CHILD_SCENE event so a subscriber registering afterwards still
     * receives it, and opens AsrChildSceneActivity. The background is then selected again; a
     * failure only shows a toast.
     */
    private void createAsrChildScene(String resourceFormatVersion, String subjectId, String sceneGroupId, String storyId, String childSceneId) {
        AppContext.getInstance().getStoryEditor().fetchAsrChildScene(resourceFormatVersion, subjectId, sceneGroupId, storyId, childSceneId, new ChildSceneCallbacks.ASRCallback() {
            @Override
            public void onSuccess(ASRChildScene asrChildScene) {
                asrChildScene.setTopicType(sceneGroup.getTopicType());
                EventBus.getDefault().postSticky(new BaseEvent(EventCodes.EDIT_ASR_CHILD_SCENE, story, asrChildScene));
                AsrChildSceneActivity.launch(EditStoryActivity.this);
                selectedIndex = 0;
                elementsAdapter.setSelectedPosition(selectedIndex);
                elementsAdapter.notifyItemChanged(selectedIndex);
                refreshPositionUi(selectedIndex);
            }

            @Override
            public void onFailure() {
                ToastUtils.showShortToast(EditStoryActivity.this, "获取子题数据失败");
            }
        });
    }

    /**
     * Same flow for click child scenes, opening ClickChildSceneActivity after the sticky event is
     * posted.
     */
    private void createClickChildScene(String resourceFormatVersion, String subjectId, String sceneGroupId, String storyId, String childSceneId) {
        AppContext.getInstance().getStoryEditor().fetchClickChildScene(resourceFormatVersion, subjectId, sceneGroupId, storyId, childSceneId, new ChildSceneCallbacks.ClickCallback() {
            @Override
            public void onSuccess(ClickChildScene clickChildScene) {
                clickChildScene.setTopicType(sceneGroup.getTopicType());
                EventBus.getDefault().postSticky(new BaseEvent(EventCodes.EDIT_CLICK_CHILD_SCENE, story, clickChildScene));

                ClickChildSceneActivity.start(EditStoryActivity.this);
                selectedIndex = 0;
                elementsAdapter.setSelectedPosition(selectedIndex);
                elementsAdapter.notifyItemChanged(selectedIndex);
                refreshPositionUi(selectedIndex);
            }

            @Override
            public void onFailure() {
                ToastUtils.showShortToast(EditStoryActivity.this, "获取子题数据失败");
            }
        });
    }

    /**
     * Same flow for upload child scenes.
     */
    private void createUploadChildScene(String resourceFormatVersion, String subjectId, String sceneGroupId, String storyId, String childSceneId) {
        AppContext.getInstance().getStoryEditor().fetchUploadChildScene(resourceFormatVersion, subjectId, sceneGroupId, storyId, childSceneId, new ChildSceneCallbacks.UploadCallback() {
            @Override
            public void onSuccess(UploadChildScene uploadChildScene) {
                uploadChildScene.setTopicType(sceneGroup.getTopicType());
                // Here the screen is launched before the sticky event is posted, with the current
                // selectedIndex, which is reset to 0 only afterwards.
                UploadChildActivity.launch(EditStoryActivity.this, selectedIndex);
                EventBus.getDefault().postSticky(new BaseEvent(EventCodes.EDIT_UPLOAD_CHILD_SCENE, story, uploadChildScene));

                selectedIndex = 0;
                elementsAdapter.setSelectedPosition(selectedIndex);
                elementsAdapter.notifyItemChanged(selectedIndex);

                refreshPositionUi(selectedIndex);
            }

            @Override
            public void onFailure() {
                ToastUtils.showShortToast(EditStoryActivity.this, "获取子题数据失败");
            }
        });
    }

    /**
     * Same flow for draw child scenes, opening DrawChildActivity after the sticky event is posted.
     */
    private void createDrawChildScene(String resourceFormatVersion, String subjectId, String sceneGroupId, String storyId, String childSceneId) {
        AppContext.getInstance().getStoryEditor().fetchDrawChildScene(resourceFormatVersion, subjectId, sceneGroupId, storyId, childSceneId, new ChildSceneCallbacks.DrawCallback() {
            @Override
            public void onSuccess(DrawChildScene drawChildScene) {
                drawChildScene.setTopicType(sceneGroup.getTopicType());

                EventBus.getDefault().postSticky(new BaseEvent(EventCodes.EDIT_DRAW_CHILD_SCENE, story, drawChildScene));
                DrawChildActivity.launch(EditStoryActivity.this);
                selectedIndex = 0;
                elementsAdapter.setSelectedPosition(selectedIndex);
                elementsAdapter.notifyItemChanged(selectedIndex);
                refreshPositionUi(selectedIndex);
            }

            @Override
            public void onFailure() {
                ToastUtils.showShortToast(EditStoryActivity.this, "获取子题数据失败");
            }
        });
    }

    /**
     * An empty group counts as neither single nor multiple, so callers that branch on both skip
     * it.
     */
    private boolean hasMultipleIcons(IconGroup iconGroup) {
        return 1 < iconGroup.getIcons().size();
    }

    private void updateTimerCheckbox(CompoundButton checkBox) {
        // A running timer can't be switched off from the checkbox, so it is disabled while on.
        checkBox.setChecked(getIconGroupByIndex(selectedIndex).getTimer());
        checkBox.setEnabled(!getIconGroupByIndex(selectedIndex).getTimer());
    }

    /**
     * Pushes the current story and its group list to the adapter; called after the story reference
     * has changed.
     */
    private void refreshElementsList() {
        elementsAdapter.setStory(story);
        elementsAdapter.setData(story.getIconGroups());
    }

    @Override
    public void showLoading(String message, DialogInterface.OnCancelListener listener) {
        LoadingDialogs.showLoadingDialogForContext(this, false, listener);
    }

    @Override
    public void hideLoading() {
        LoadingDialogs.dismissDialogs();
    }

    /**
     * Returns false for a null group instead of throwing.
     */
    private boolean isSingleIcon(IconGroup group) {
        return group != null && 1 == group.getIcons().size();
    }

    private boolean isMultiIcon(IconGroup group) {
        return 1 < group.getIcons().size();
    }

    /**
     * Scans every icon in every group; addAsrShowContent uses it to allow only one ASR content
     * icon per story.
     */
    private boolean hasAsrContentIcon() {
        for (IconGroup iconGroup : story.getIconGroups()) {
            List<Icon> icons = iconGroup.getIcons();
            for (Icon icon : icons) {
                if (icon.getIconType().equals(IconType.AsrContentIcon)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same scan for the correct image response, limited to one per story by
     * onEditImageResponseIcon.
     */
    private boolean hasImageResponseIcon() {
        for (IconGroup iconGroup : story.getIconGroups()) {
            List<Icon> icons = iconGroup.getIcons();
            for (Icon icon : icons) {
                if (icon.getIconType().equals(IconType.ImageResponseIcon)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Same scan for the error image response, also limited to one per story.
     */
    private boolean hasErrorImageIcon() {
        for (IconGroup iconGroup : story.getIconGroups()) {
            List<Icon> icons = iconGroup.getIcons();
            for (Icon icon : icons) {
                if (icon.getIconType().equals(IconType.ErrorImageResponseIcon)) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Returns isEditing, which was set from the scene group's topic type.
     */
    private boolean isPreviewMode() {
        return isEditing;
    }

    /**
     * Hides the player, the group thumbnails and the GIF view, then shows the background source as
     * a plain bitmap.
     */
    private void showBackground(Background background) {
        jzPlayer.setVisibility(View.GONE);
        iconsShower.setVisibility(View.GONE);
        gifImageView.setVisibility(View.GONE);
        showBitmap(BitmapFactory.decodeFile(background.getSrcPath()), 0);

    }

    /**
     * True only for single-icon groups whose icon has one of the seven media-bearing types; the
     * GIF, static and video mode handlers refuse any other selection.
     */
    private boolean isMediaIconGroup(IconGroup iconGroup) {
        boolean isMedia = false;
        if (isSingleIcon(iconGroup)) {
            Icon firstIcon = getFirstIcon(iconGroup);
            if (firstIcon.getIconType().equals(IconType.InlayImageIcon) || firstIcon.getIconType().equals(IconType.ImageResponseIcon) || firstIcon.getIconType().equals(IconType.ErrorImageResponseIcon) || firstIcon.getIconType().equals(IconType.ReplacedShotIcon) || firstIcon.getIconType().equals(IconType.CheckIcon) || firstIcon.getIconType().equals(IconType.TipsIcon) || firstIcon.getIconType().equals(IconType.AsrContentIcon)) {
                isMedia = true;
            }
        }
        return isMedia;
    }

    /**
     * Pen, pencil, crayon, fluorescent pen, square and round eraser set draw types 0 to 5 and
     * become the only selected tool. A long press also opens the colour dialog, in edit mode for
     * the four pens and not for the erasers.
     */
    private void onDrawToolSelected(View view, boolean isSelected) {
        if (view == btnToolPen) {
            drawViewPage.setDrawType(0);
            selectExclusive(btnToolPen, btnToolPencil, btnToolCrayon, btnToolFluorescentPen, btnToolSquaredEraser, btnToolRoundEraser, btnToolClean);
            if (isSelected) showDrawPageDialog(drawViewPage, true);
        } else if (view == btnToolPencil) {
            drawViewPage.setDrawType(1);
            selectExclusive(btnToolPencil, btnToolPen, btnToolCrayon, btnToolFluorescentPen, btnToolSquaredEraser, btnToolRoundEraser, btnToolClean);
            if (isSelected) showDrawPageDialog(drawViewPage, true);
        } else if (view == btnToolCrayon) {
            drawViewPage.setDrawType(2);
            selectExclusive(btnToolCrayon, btnToolPen, btnToolPencil, btnToolFluorescentPen, btnToolSquaredEraser, btnToolRoundEraser, btnToolClean);
            if (isSelected) showDrawPageDialog(drawViewPage, true);
        } else if (view == btnToolFluorescentPen) {
            drawViewPage.setDrawType(3);
            selectExclusive(btnToolFluorescentPen, btnToolPen, btnToolPencil, btnToolCrayon, btnToolSquaredEraser, btnToolRoundEraser, btnToolClean);
            if (isSelected) showDrawPageDialog(drawViewPage, true);
        } else if (view == btnToolSquaredEraser) {
            drawViewPage.setDrawType(4);
            selectExclusive(btnToolSquaredEraser, btnToolPen, btnToolPencil, btnToolCrayon, btnToolFluorescentPen, btnToolRoundEraser, btnToolClean);
            if (isSelected) showDrawPageDialog(drawViewPage, false);
        } else if (view == btnToolRoundEraser) {
            drawViewPage.setDrawType(5);
            selectExclusive(btnToolRoundEraser, btnToolPen, btnToolPencil, btnToolCrayon, btnToolFluorescentPen, btnToolSquaredEraser, btnToolClean);
            if (isSelected) showDrawPageDialog(drawViewPage, false);
        } else if (view == btnToolClean) {
            // Clean asks for confirmation only when strokes exist; otherwise it clears the canvas
            // at once.
            if (drawViewPage.getSavePath().size() > 0) {
                showConfirmDialog(getString(R.string.draw_redo_tips), btnToolClean);
            } else {
                drawViewPage.clearDrawing();
            }
        } else if (view == btnToolExitDraw) {
            // Exit asks for confirmation when strokes exist; otherwise it reshows the selected
            // icon, if any, and closes the panel.
            if (drawViewPage.getSavePath().size() > 0) {
                showConfirmDialog(getString(R.string.exit_draw_tips), btnToolExitDraw);
            } else {
                if (!isIndexZero(selectedIndex)) {
                    IconGroup iconGroup = getIconGroupByIndex(selectedIndex);
                    Bitmap bitmap = BitmapFactory.decodeFile(getFirstIcon(iconGroup).getSrcPath());
                    showBitmap(bitmap, 0);
                }
                hideDrawViewWithAnimation(clDrawTools);
            }
        } else if (view == btnToolCommitDraw) {
            // Commit writes the merged image into the image cache dir as
            // title_entryMode_timestamp.png, hands it to the presenter, and deletes the temporary
            // file after a delay.
            SimpleDateFormat simpleDate = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
            String fileBaseName = String.format("%s_%s_%s.png", guideTitle, String.valueOf(entryMode), simpleDate.format(new Date(System.currentTimeMillis())));
            String outFile = AppContext.getInstance().getImageCacheDir() + fileBaseName;

            // The background image is scaled to 2080x1000 before it is set as the new background,
            // and the panel closes 300 ms later.
            if (isIndexZero(selectedIndex)) {
                Bitmap brushBitmap = decodeBrushBitmap(story.getBackground().getSrcPath());
                brushBitmap = Bitmap.createScaledBitmap(brushBitmap, 2080, 1000, true);
                FileUtils.saveBitmap(brushBitmap, outFile);
                presenter.setStoryBackground(VersionInfo.getVersion(), story, outFile);
                postDelayedTask(new Runnable() {
                    @Override
                    public void run() {
                        FileUtils.deleteFile(outFile);
                        hideDrawViewWithAnimation(clDrawTools);
                    }
                }, 300);
            } else {
                IconGroup iconGroup = getIconGroupByIndex(selectedIndex);
                Icon firstIcon = getFirstIcon(iconGroup);
                String inputFile;
                // Drawing goes onto the replacement image when there is one, otherwise onto the
                // icon's source file.
                if (firstIcon.getReplacementImage() != null) {
                    inputFile = firstIcon.getReplacementImage().getSrcPath();
                } else {
                    inputFile = firstIcon.getSrcPath();
                }
                Bitmap brushBitmap = decodeBrushBitmap(inputFile);
                FileUtils.saveBitmap(brushBitmap, outFile);
                // Inlay icons receive the drawing as replacement media, image-response, check and
                // error icons as an attribute; other icon types save the file but call the
                // presenter for neither.
                if (firstIcon.getIconType().equals(IconType.InlayImageIcon)) {
                    replaceIconGroupResource(iconGroup, outFile, ElementType.STATIC, -1);
                } else if (firstIcon.getIconType().equals(IconType.ImageResponseIcon) || firstIcon.getIconType().equals(IconType.CheckIcon) || firstIcon.getIconType().equals(IconType.ErrorImageResponseIcon)) {
                    addIconGroupResource(iconGroup, outFile, ElementType.STATIC, -1);
                }
                postDelayedTask(new Runnable() {
                    @Override
                    public void run() {
                        // The group is looked up again after the 300 ms delay, so the group
                        // selected at that moment is shown.
                        IconGroup iconGroup = getIconGroupByIndex(selectedIndex);
                        Bitmap bitmap = BitmapFactory.decodeFile(getFirstIcon(iconGroup).getSrcPath());
                        showBitmap(bitmap, 0);
                        hideDrawViewWithAnimation(clDrawTools);
                    }
                }, 300);
            }
            postDelayedTask(new Runnable() {
                @Override
                public void run() {
                    // This deletes outFile, the temporary image in the cache directory.
                    FileUtils.deleteFile(outFile);
                }
            }, 500);
        }
    }

    /**
     * A shot icon may be merged only when it has a non-empty name and a voice.
     */
    private boolean isShotIconWithVoice(Icon firstIcon) {
        return firstIcon != null && firstIcon.getIconType().equals(IconType.ShotIcon) && !TextUtils.isEmpty(firstIcon.getName()) && firstIcon.getVoice() != null;
    }

    /**
     * Popup without focus and without outside-touch dismissal. Confirm clears the strokes for the
     * clean button; for the exit and background-brush keys it reshows the selected icon, if any,
     * and closes the panel. Either button dismisses the popup.
     */
    private void showConfirmDialog(String content, View view) {
        AlertPopup popup = new AlertPopup(this);
        popup.setContent(content);
        popup.showCancelButton();
        popup.setFocusable(false);//将focusable设置成false这样，不获取焦点
        popup.setOutsideTouchable(false);
        popup.setListener(new AlertPopup.AlertActionListener() {
            @Override
            public void onCancel() {
                popup.dismiss();
            }

            @Override
            public void onConfirm() {
                if (view == btnToolClean) {
                    drawViewPage.clearDrawing();
                } else if (view == btnToolExitDraw || view == rlBrushToolForBackground) {
                    if (!isIndexZero(selectedIndex)) {
                        IconGroup iconGroup = getIconGroupByIndex(selectedIndex);
                        Bitmap bitmap = BitmapFactory.decodeFile(getFirstIcon(iconGroup).getSrcPath());
                        showBitmap(bitmap, 0);
                    }
                    hideDrawViewWithAnimation(clDrawTools);
                }
                popup.dismiss();
            }
        });
        popup.show();
    }

    /**
     * After the presenter adds an upload child scene, the adapter is refreshed, the new scene is
     * opened for editing and the story is saved.
     */
    @Override
    public void showUploadScene(UploadChildScene uploadChildScene, Story story) {
        this.story = story;
        LogUtils.log("添加上传型子题成功-----" + new Gson().toJson(story));
        syncSubjectId();
        elementsAdapter.setStory(this.story);
        elementsAdapter.setData(story.getIconGroups());
        createUploadChildScene(sceneGroup.getResourceFormatVersion(), sceneGroup.getSubjectId(), this.story.getSceneGroupId(), this.story.getUUID(), uploadChildScene.getUUID());
        saveStory();
    }

    /**
     * The new group is last, so its position equals the group count. It is opened as if clicked
     * and its rectangle is recorded for the selector.
     */
    @Override
    public void showIconDetail(Story story, Icon icon) {
        this.story = story;
        selectedIndex = story.getIconGroups().size();
        elementsAdapter.setStory(this.story);
        elementsAdapter.setSelectedPosition(selectedIndex);
        elementsAdapter.setData(this.story.getIconGroups());
        onIconClick(getIconGroupByIndex(selectedIndex), selectedIndex);
        addRectIcon(icon);
    }
    private String newImagePath;
    AudioPlayer loadingDialog;
    private ArrayList<String> pathList;

    /**
     * Dismisses nextQuestionTypeDialog, so it expects setNextQuestionType to have created that
     * dialog.
     */
    @Override
    public void showStoryEmpty(Story story) {
        this.story = story;
        setNextQuestionBackground(story.getNextQuestionType());
        nextQuestionTypeDialog.dismiss();
    }

    /**
     * Rebuilds the grid overlay's rectangles from the first icon of each non-child-scene group,
     * scaled by displayScale.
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
        gridView.setRectList(elementIcons);
    }

    /**
     * Reloads the adapter from the story passed back after a reorder.
     */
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

    /**
     * Offers the three curtain names; the chosen name is mapped back to a CurtainType and sent to
     * the presenter.
     */
    @OnClick(5165)
    public void EditMaskForBackground() {  //设置窗帘类型
        if (isBrushToolSelected()) {
            return;
        }
        OptionsPickerBuilder pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {  //返回的分别是三个级别的选中位置
                presenter.setCurtainType(sceneGroup.getResourceFormatVersion(), story, CurtainType.getType(curtainTypeNames.get(options1)));
            }
        });
        pvOptions.setDecorView(getWindow().getDecorView().findViewById(android.R.id.content));
        OptionsPickerView pickerView = pvOptions.build();
        pickerView.setKeyBackCancelable(false);
        pickerView.setPicker(curtainTypeNames, null, null);
        pickerView.show();
    }

    /**
     * Replaces the story and repaints the star multiple button after that setting changes.
     */
    @Override
    public void showStoryLoading(Story story) {
        this.story = story;
        setStarsMultipleBackground(story.getStarMultiple());
    }

    /**
     * Stops audio, then asks the presenter to add an abstract icon as GIF or PNG; the index
     * argument, not the field of the same name, is passed on.
     */
    @Override
    public void onGifImageChosen(Image src, boolean gif, int selectedIndex) {
        loadingDialog.stop();
        LogUtils.logObjects("开始创建抽象元素" + (gif ? "gif" : "png"), src);
        presenter.addAbstractIcon(sceneGroup.getResourceFormatVersion(), story, src, gif, selectedIndex);
    }

    @Override
    public void hideStory(Story story) {
        this.story = story;
    }

    /**
     * Expects the first icon to carry a replacement; its video plays with the image frame hidden
     * and the list reloads.
     */
    @Override
    public void showGroupDetail(Story story, IconGroup iconGroup) {
        ToastUtils.showShortToast(this, "添加视频成功");
        String videoPath = getFirstIcon(iconGroup).getReplacementImage().getSrcPath();
        playVideo(videoPath);
        mShadowLayout.setVisibility(View.INVISIBLE);
        jzPlayer.setVisibility(View.VISIBLE);
        refreshElementsList();
    }

    /**
     * Replaces the story and repaints the curtain button after the curtain type changes.
     */
    @Override
    public void showStoryError(Story story) {
        this.story = story;
        setMaskBackground(story.getCurtainType());
    }

    /**
     * Rebuilds only the check-icon rectangles, keeping each icon's answer type and order, for the
     * rectangle selector.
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

    /**
     * Replaces the story and reloads the adapter after the presenter clears data.
     */
    @Override
    public void clearStory(Story story) {
        this.story = story;
        syncSubjectId();
        elementsAdapter.setStory(this.story);
        elementsAdapter.setData(story.getIconGroups());
    }

    /**
     * Replaces the story, reloads the list and pops the framework fragment back stack.
     */
    @Override
    public void finishStory(Story story) {
        this.story = story;
        syncSubjectId();
        refreshElementsList();
        getFragmentManager().popBackStack();
    }

    /**
     * Replaces the story and reloads the adapter after an icon voice is set.
     */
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

    /**
     * Replaces the story and reloads the adapter after tips change.
     */
    @Override
    public void showStoryTips(Story story) {
        ToastUtils.showShortToast(this, "添加视频成功!");
        this.story = story;
        syncSubjectId();
        elementsAdapter.setStory(this.story);
        elementsAdapter.setData(story.getIconGroups());
        refreshElementsList();
    }

    /**
     * Prefills the sentence-voice dialog with the element's current voice source; the listener
     * receives the result for this position.
     */
    public void showElementVoiceDialog(int position) {
        importVoiceDialog = new CreateElementVoiceDialogWithImport(this, false, null);
        String content = getElementContent(position);
        importVoiceDialog.setVoicePath(content);
        importVoiceDialog.show(getSupportFragmentManager(), new VoiceRecordListener(this, position), false);
    }

    /**
     * Closing that dialog opens a 350x350 gallery crop in mode 4, which onActivityResult turns
     * into a static replacement.
     */
    @Override
    public void onCancelled() {
        pickPictureWithSize(4, 350, 350);
    }

    /**
     * Selects the newly added group at the end of the list and opens it as if clicked.
     */
    @Override
    public void showGroupTips(Story story, IconGroup group) {
        this.story = story;
        syncSubjectId();
        selectedIndex = this.story.getIconGroups().size();
        elementsAdapter.setStory(this.story);
        elementsAdapter.setSelectedPosition(selectedIndex);
        elementsAdapter.setData(this.story.getIconGroups());
        onIconClick(group, selectedIndex);
    }

    /**
     * Runs only when the story is already set. Fills the picker label lists, builds the group list
     * and shows the background with position 0 selected.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        if (story != null) {
            selectedIndex = 0;
            // Runs for i = 0..5. backgroundLimitOptions gets "∞" then "1".."5", six entries. checkIconNames
            // gets only the five names for indexes 0..4, so its positions sit one behind
            // backgroundLimitOptions.
            for (int i = 0; i <= 5; i++) {
                if (i == 0) {
                    backgroundLimitOptions.add("∞");
                } else {
                    checkIconNames.add(ClickViewTipType.getClickViewTypeName(i - 1));
                    backgroundLimitOptions.add("" + i);
                }
            }
            // Runs for i = 0..10, and the three lists end at different sizes. clickTimesNames and
            // clickCountValues get "∞" plus 1..9, ten entries each. backgroundTipTexts gets eleven: "∞"
            // then labels 0..9, because i == 10 feeds only that list.
            for (int i = 0; i <= 10; i++) {
                if (i == 0) {
                    clickTimesNames.add("点击查看∞");
                    backgroundTipTexts.add("图景提示∞");
                    clickCountValues.add("∞");
                } else if (i == 10) {
                    backgroundTipTexts.add("图景提示" + (i - 1));
                } else {
                    clickTimesNames.add("点击查看" + i);
                    backgroundTipTexts.add("图景提示" + (i - 1));
                    clickCountValues.add("" + i);
                }
            }
            // Three curtain names for values 1 to 3 and three click-view names for indexes 0 to 2.
            for (int i = 1; i <= 3; i++) {
                curtainTypeNames.add(CurtainType.getCurtainTypeName(i));
                clickViewTypeNames.add(ClickViewType.getClickViewTypeName(i - 1));
            }
            // Two play type names and two frame type names, for values 1 and 2.
            for (int i = 1; i <= 2; i++) {
                playVideoTypeNames.add(PlayVideoType.getPlayVideoTypeName(i));
                frameTypeNames.add(FrameType.getFrameTypeName(i));

            }
            // Labels "1" to "20" for the star multiple and try count pickers.
            for (int i = 1; i <= 20; i++) {
                numberOptions.add("" + i);
            }

            // The list is built before refreshPositionUi because the preview and panels read the
            // adapter's state.
            initElementsList();
            refreshPositionUi(selectedIndex);
            elementsAdapter.setSelectedPosition(selectedIndex);
        }
    }

    /**
     * Hides all preview views, then shows the single-icon preview or the group thumbnails; an
     * empty group shows nothing.
     */
    public void showIconGroupEditor(IconGroup group) {
        hideAllImages();
        if (isSingleIcon(group)) {
            showIconPreview(group);
        } else if (hasMultipleIcons(group)) {
            showGroupIcons(group);
        }
    }

    /**
     * Shows the new icon name in the caption, replaces the story and reloads the adapter.
     */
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
     * Replaces the story, repaints the input timeout button and dismisses timeOutDialog.
     */
    @Override
    public void showStoryPreview(Story story) {
        this.story = story;
        updateInputTimeoutButton();
        timeOutDialog.dismiss();
    }

    /**
     * After a background change the preview is redrawn and only row 0, the background row, is
     * redrawn in the list.
     */
    @Override
    public void showStorySaved(Story story) {
        this.story = story;
        showBackground(this.story.getBackground());
        elementsAdapter.setData(this.story.getIconGroups());
        elementsAdapter.notifyItemChanged(0);
    }

    /**
     * Both branches play the voice content found by getGroupContent; an empty group does nothing.
     */
    public void editIconGroup(IconGroup group) {
        if (isSingleIcon(group)) {
            editGroupText(group);
        } else if (hasMultipleIcons(group)) {
            showTextEditor(group);
        }
    }

    /**
     * Stops audio, then adds an external abstract icon from the chosen file, GIF or PNG as
     * flagged.
     */
    @Override
    public void onFileChosen(File file, boolean gif, int selectedIndex) {
        loadingDialog.stop();
        LogUtils.logObjects("开始创建外部抽象元素" + (gif ? "gif" : "png"), file.getPath());
        presenter.addExAbstractIcon(sceneGroup.getResourceFormatVersion(), story, file.getPath(), gif, selectedIndex);
    }

    @Override
    public void showStoryShare(Story story) {
        this.story = story;
    }

    /**
     * Plays the group's voice content when there is one.
     */
    public void showTextEditor(IconGroup group) {
        String path = getGroupContent(group);
        if (!TextUtils.isEmpty(path)) loadSrcImage(path, null);
    }

    /**
     * Creates an ASR child scene over the current background; showAsrScene then opens it for
     * editing.
     */
    @OnClick(4958)
    public void addASRChildScene(View v) {
        if (isBrushToolSelected()) return;
        String srcPath = story.getBackground().getSrcPath();
        syncSubjectId();
        presenter.addAsrChildScene(sceneGroup.getResourceFormatVersion(), story, srcPath);
    }

    /**
     * Mode 1001 picks an image replacement for an ASR content icon; onActivityResult relabels the
     * GIF options to loop and tail frame for it.
     */
    @OnClick(5167)
    public void addAsrContentReplaceImage() {
        if (isBrushToolSelected()) {
            return;
        }
        cameraFile = null;
        selectPictureForPosition(1001);
    }

    /**
     * Mode 1002 picks a video replacement for an ASR content icon; the video waits for a mode
     * choice.
     */
    @OnClick(5186)
    public void addAsrContentReplaceVideo() {
        if (isBrushToolSelected()) {
            return;
        }
        cameraFile = null;
        selectReplacementPicture(1002);
    }

    /**
     * Only one ASR content icon per story. After blur mode is left, the background opens in the
     * crop view, and the crop's two corners and saved file create the icon.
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
        exitBlurMode(true, new DoneCallback() {
            @Override
            public void onComplete() {
                Bitmap bitmap = BitmapFactory.decodeFile(story.getBackground().getSrcPath());
                showCropWithCallback(bitmap, new CropCallback() {
                    @Override
                    public void onCropped(Point p1, Point p2, String file) {  //选择截图范围
                        ArrayList<Point> points = new ArrayList<>();
                        points.add(p1);
                        points.add(p2);
                        LogUtils.logObjects("开始保存裁剪图准备创建元素" + file, story);
                        presenter.addAsrContentIcon(sceneGroup.getResourceFormatVersion(), story, file, points);
                    }
                });
            }
        });
    }

    /**
     * Creates a click child scene over the current background; showClickScene then opens it.
     */
    @OnClick(5000)
    public void addChildScene(View v) {
        if (isBrushToolSelected()) {
            return;
        }
        String srcPath = story.getBackground().getSrcPath();  //得到scene的图片路径
        syncSubjectId();
        presenter.addClickChildScene(sceneGroup.getResourceFormatVersion(), story, srcPath);
    }

    /**
     * Mode 5 picks image media that is added as an attribute; static images then wait for a static
     * mode choice.
     */
    @OnClick(5168)
    public void addClickResponse() {  //添加响应图像
        if (isBrushToolSelected()) {
            return;
        }
        cameraFile = null;
        selectPictureForPosition(5);
    }


    /**
     * Creates a draw child scene over the current background; showDrawScene then opens it.
     */
    @OnClick(4990)
    public void addDrawChildScene(View v) {     //画图
        if (isBrushToolSelected()) {
            return;
        }
        String srcPath = story.getBackground().getSrcPath();
        syncSubjectId();
        presenter.addDrawChildScene(sceneGroup.getResourceFormatVersion(), story, srcPath);
    }

    /**
     * Mode 2 picks image-response media, applied as an attribute; static images are applied at
     * once.
     */
    @OnClick({5170, 5174})
    public void addImageResponseImage() {
        if (isBrushToolSelected()) {
            return;
        }
        cameraFile = null;
        selectPictureForPosition(2);
    }

    /**
     * elementIndex 2 picks an image-response video, applied at once through setIconGroupResource.
     */
    @OnClick({5189, 5193})
    public void addImageResponseVideo() {
        if (isBrushToolSelected()) {
            return;
        }
        cameraFile = null;
        selectReplacementPicture(2);
    }

    /**
     * Mode 7 picks a replacement image for a tips icon; static images are applied at once.
     */
    @OnClick(5181)
    public void addPictureToTipsIcon() {
        if (isBrushToolSelected()) {
            return;
        }
        cameraFile = null;
        selectPictureForPosition(7);
    }

    /**
     * Mode 1 picks a replacement image for an inlay icon; static images wait for a static mode
     * choice.
     */
    @OnClick(5175)
    public void addReplaceImage() {
        if (isBrushToolSelected()) {
            return;
        }
        cameraFile = null;
        selectPictureForPosition(1);
    }

    /**
     * The inlay video button uses mode 6 and the check-icon video button mode 9; both wait for a
     * video mode choice.
     */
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

    /**
     * Remembers the pressed button so addTips and removeTips can repaint it after the dialog.
     */
    @OnClick({5011, 5039, 5006, 5030, 5025, 5044, 5020})
    public void addTips(View v) {
        currentView = v;
        showVoiceDialog(selectedIndex, getTipVoice(selectedIndex));
    }

    /**
     * Creates an upload child scene over the current background; showUploadScene then opens it.
     */
    @OnClick(5054)
    public void addUploadChildScene(View v) {
        if (isBrushToolSelected()) {
            return;
        }
        String srcPath = story.getBackground().getSrcPath();
        syncSubjectId();
        presenter.addUploadChildScene(sceneGroup.getResourceFormatVersion(), story, srcPath);
    }

    /**
     * Mode 1 adds a new video icon; cameraFile is not reset here because no image follows.
     */
    @OnClick(5055)
    public void addVideo() {
        if (isBrushToolSelected()) {
            return;
        }
        selectReplacementPicture(1);
    }

    /**
     * Mode 8 applies the video at once with mode 1 and then also shows the video mode chooser.
     */
    @OnClick(5200)
    public void addVideoToTipsIcon() {
        if (isBrushToolSelected()) {
            return;
        }
        cameraFile = null;
        selectReplacementPicture(8);
    }

    /**
     * Repaints the frame button for tips and inlay icons after a style change; other icon types
     * change nothing.
     */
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

    /**
     * Plays the single icon's voice content when there is one; multi-icon groups do nothing.
     */
    public void editGroupText(IconGroup group) {
        if (isSingleIcon(group)) {
            String path = getGroupContent(group);
            if (!TextUtils.isEmpty(path)) loadSrcImage(path, null);
        }
    }

    /**
     * Adds GifImageViews until there is one per icon (M200 square, 20 px margins), shows and loads
     * the first size views, and hides the remainder so the row can be reused for smaller groups.
     * Exceptions are printed and swallowed.
     */
    public void showGroupIcons(IconGroup group) {  //显示组元素
        try {
            hideAllImages();
            gifImageView.setVisibility(View.GONE);
            iconsShower.setVisibility(View.VISIBLE);  //显示组元素图片
            int size = group.getIcons().size();
            int count = iconsShower.getChildCount();
            // New views start GONE and are shown by the next loop only if needed.
            for (int i = count; i < size; i++) {  //添加空imageview
                ImageView imageView = new GifImageView(this);
                imageView.setVisibility(View.GONE); //先隐藏
                iconsShower.addView(imageView);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                int iconSize = getResources().getDimensionPixelSize(R.dimen.M200);
                params.height = params.width = iconSize;
                params.setMargins(20, 20, 20, 20);
                imageView.setLayoutParams(params);
            }
            for (int i = 0; i < size; i++) { //按需显示imageview
                Icon icon = group.getIcons().get(i);
                GifImageView imageView = (GifImageView) iconsShower.getChildAt(i);
                imageView.setVisibility(View.VISIBLE);
                if (icon.isGif()) {
                    loadGifIcon(imageView, icon, null);
                } else {
                    loadIconImage(imageView, icon);
                }
            }
            // Views left over from a larger group are hidden, not removed.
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

    /**
     * Opens the colour picker for the canvas; edit is true for pens and false for erasers, and
     * closing it needs no action here.
     */
    public void showDrawPageDialog(DrawViewPage dv, boolean edit) {
        final ColorPickerDialog colorPickerDialog = new ColorPickerDialog(EditStoryActivity.this, dv, edit) {
            @Override
            public void onPickerClosed(boolean choosed) {

            }
        };

        colorPickerDialog.show();
    }

    /**
     * Mode 3 replaces the background with a 2080x1000 gallery crop.
     */
    @OnClick(5086)
    public void changBackground() {
        if (isBrushToolSelected()) {
            return;
        }
        selectPictureForPosition(3);
    }

    /**
     * Sends the inverse of the current flag; playStory repaints the button once the story comes
     * back.
     */
    @OnClick(6536)
    public void changMustClickOrderStatus() {
        LogUtils.log("修改必点顺序状态-----" + story.isMustClickOrder());
        presenter.setStoryMustClickOrder(VersionInfo.getVersion(), story, !story.isMustClickOrder());
    }

    /**
     * Two-step button. The first tap enters click-only selection with a cleared selection; the
     * second, with at least one group selected, opens the click-type dialog. hasError, true when
     * any selected group holds a right or error icon, is passed to that dialog.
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
                // The break leaves only the inner loop, so the scan moves on to the next group;
                // the flag stays true once set.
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
            // Entering selection stops video and clears the previous selection before the button
            // turns selected.
            if (elementsAdapter != null) {
                Jzvd.releaseAllVideos();
                elementsAdapter.setClickOnlyMode(true);
                elementsAdapter.clearSelection();
                elementsAdapter.notifyDataSetChanged();
                btnChangeClickViewTipTypeForBackground.setSelected(true);
            }
        }
    }
    private int clickedViewId;

    /**
     * Two-step button like changeClickViewTipType. On the second tap an empty selection leaves
     * selection mode, and a non-empty one shows the click-view type picker.
     */
    @OnClick(R.id.btn_change_click_view_type_for_background)
    public void changeClickViewType() {
        if (isBrushToolSelected()) return;
        if (btnChangeClickViewTypeForBackground.isSelected()) {
            if (elementsAdapter.getSelectedPositions().size() <= 0) {
                ToastUtils.showShortToast(this, "至少选择一个Icon");
                elementsAdapter.setClickOnlyMode(false);
                elementsAdapter.clearSelection();
                elementsAdapter.notifyDataSetChanged();
                btnChangeClickViewTypeForBackground.setSelected(false);
            } else {
                // The chosen name is mapped back through ClickViewType.getType for both the FRAME
                // check and the presenter call.
                OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // FRAME also opens a colour picker for the selected groups, but the click
                        // type is applied just below straight away, without waiting for a colour
                        // to be picked.
                        if (ClickViewType.getType(clickViewTypeNames.get(options1)) == ClickViewType.FRAME) {
                            List<IconGroup> selectedGroups = elementsAdapter.getSelectedIconGroups();
                            new DialogInlayStyleColorPicker(EditStoryActivity.this).showWithListener(new DialogInlayStyleColorPicker.OnColorSelectedListener() {
                                @Override
                                public void onColorSelected(int color, int alpha) {
                                    for (IconGroup group : selectedGroups) {
                                        Icon icon = getFirstIcon(group);
                                        presenter.setInlayStyle(icon, InlayStyleEnum.FRAME, color, alpha);
                                    }
                                }
                            });
                        }
                        // showStoryView then leaves click-only mode and clears the selection.
                        presenter.setClickViewType(sceneGroup.getResourceFormatVersion(),
                                story, elementsAdapter.getSelectedIconGroups(), ClickViewType.getType(clickViewTypeNames.get(options1)));
                    }
                });
                ViewGroup viewGroup = getWindow().getDecorView().findViewById(android.R.id.content);
                builder.setDecorView(viewGroup);
                OptionsPickerView picker = builder.build();
                picker.setKeyBackCancelable(false);
                picker.setPicker(clickViewTypeNames, null, null);
                picker.show();
            }
        } else {
            if (elementsAdapter != null) {
                Jzvd.releaseAllVideos();
                elementsAdapter.setClickOnlyMode(true);
                elementsAdapter.clearSelection();
                elementsAdapter.notifyDataSetChanged();
                btnChangeClickViewTypeForBackground.setSelected(true);
            }
        }
    }

    /**
     * Only child scenes can be copied. The selection is stored in AppPrefs with the subject, scene
     * group and story ids for pasteChildSceneForBackground, and edit mode is then left the same
     * way the right guide-bar button leaves it.
     */
    @OnClick(R.id.btn_copy_icon_group)
    public void copyIconGroup() {
        if (isBrushToolSelected()) return;
        if (elementsAdapter.getSelectedPositions().size() == 0) {
            ToastUtils.showShortToast(this, "请选择需要复制的子题");
        } else {
            List<IconGroup> list = elementsAdapter.getSelectedIconGroups();
            if (allChildScenes(list)) {
                CopyChildScene scene = new CopyChildScene(sceneGroup.getSubjectId(), sceneGroup.getId(), story.getUUID(), list);
                LogUtils.log("复制的子题数据-----" + new Gson().toJson(scene));
                AppPrefs.getInstance().saveCopyChildScene(scene);
                ToastUtils.showShortToast(this, "子题已克隆完成，请前往粘贴题目");
                //复制完成--取消编辑模式
                if (elementsAdapter != null && elementsAdapter.isEditMode()) {
                    // The selection lists are cleared directly on the adapter's returned lists
                    // before edit mode is turned off.
                    elementsAdapter.getSelectedIconGroups().clear();
                    elementsAdapter.getSelectedPositions().clear();
                    selectedIndex = 0;
                    elementsAdapter.setSelectedPosition(selectedIndex);
                    elementsAdapter.setEditMode(false);
                    guideBar.setOnRightText("");
                    showBackgroundFunctions();
                    showFunctionForPosition(selectedIndex);
                }
            } else {
                ToastUtils.showShortToast(this, "请检查选中项是否全部为子题");
            }
        }
    }

    /**
     * Repaints the corner radius button for tips and inlay icons after a change; other icon types
     * change nothing.
     */
    @Override
    public void selectIcon(Icon icon) {
        LogUtils.log("设置圆角-----" + icon.getCornerRadius());
        switch (icon.getIconType()) {
            case TipsIcon:
                setInlayBackgroundStyle(btnSetCornerRadiusForTipsIcon, icon.getCornerRadius());
                break;
            case InlayImageIcon:
                setInlayBackgroundStyle(btnSetCornerRadiusForInlayImage, icon.getCornerRadius());
                break;
        }
    }

    /**
     * Expects the icon to carry a VideoIcon; repaints the play type button.
     */
    @Override
    public void showIconOf(Story story, Icon icon) {
        this.story = story;
        setPlayTypeBackground(icon.getVideoIcon().getPlayVideoType());

    }

    /**
     * Replaces the story and repaints the click order button.
     */
    @Override
    public void playStory(Story story) {
        this.story = story;
        updateMustClickOrder();
    }

    /**
     * An empty selection shows a toast; otherwise deleteIconGroups asks for confirmation.
     */
    @OnClick(R.id.btn_delete_icon_group)
    public void deleteIconGroup() {
        if (isBrushToolSelected()) return;
        List<IconGroup> list = elementsAdapter.getSelectedIconGroups();
        if (list.size() == 0) {
            ToastUtils.showShortToast(this, "请选择要删除的项");
            return;
        } else {
            deleteIconGroups(story, list);
        }
    }

    /**
     * Saves a picture named title_groupId.png into the image save dir and registers it with the
     * media scanner. The inlay, image-response, tips and error buttons save the drawable currently
     * shown; the others decode the icon's source.
     */
    @OnClick({R.id.btn_download_image_for_background, R.id.btn_download_image_for_shot_image, R.id.btn_download_image_for_inlay_image,
            R.id.btn_download_image_for_image_response, R.id.btn_download_image_for_tips_icon, R.id.btn_download_image_for_image_response_error})
    public void downloadImage(View view) {
        if (isBrushToolSelected()) return;
        IconGroup iconGroup = getIconGroupByIndex(selectedIndex);
        String groupId = iconGroup.getId();
        String fileName = String.format("%s_%s.png", guideTitle, groupId);
        String filePath = AppContext.getInstance().getImageSaveDir() + "/" + fileName;
        try {
            Icon icon = getFirstIcon(getIconGroupByIndex(selectedIndex));
            Bitmap srcImage;
            if (view.getId() == R.id.btn_download_image_for_inlay_image
                    || view.getId() == R.id.btn_download_image_for_image_response
                    || view.getId() == R.id.btn_download_image_for_tips_icon
                    || view.getId() == R.id.btn_download_image_for_image_response_error) {
                srcImage = BitmapUtils.drawableToBitmap(imageView.getDrawable());
            } else {
                srcImage = ImageUtils.decodeBitmap(icon.getSrcPath());
            }
            // The bitmap is scaled to the icon's on-screen size, e.g. a 400 px wide icon at scale
            // 0.5 saves 200 px wide; any exception shows the save-failed toast.
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(srcImage,
                    Math.round((icon.getX1() - icon.getX()) * displayScale),
                    Math.round((icon.getY1() - icon.getY()) * displayScale), true);
            FileUtils.saveBitmap(scaledBitmap, filePath);
            ImageUtils.scanMediaFile(this, filePath);
            ToastUtils.showShortToast(this, "图片已保存到手机相册!");
        } catch (Exception e) {
            ToastUtils.showShortToast(this, "图片保存失败!");
            e.printStackTrace();
        }
    }

    /**
     * Stops audio and leaves blur mode without a refresh, then stops video, hides crop views,
     * moves the selection, refreshes panels and preview, plays the new position's voice and
     * redraws both rows.
     */
    @Override
    public void onIconClick(IconGroup iconGroup, int position) {
        loadingDialog.stop();
        exitBlurMode(false, new DoneCallback() {
            @Override
            public void onComplete() {
                Jzvd.releaseAllVideos();
                hideEditViews();
                int lastIndex = selectedIndex;
                selectedIndex = position;
                refreshPositionUi(selectedIndex);
                playSentenceForPosition(selectedIndex);
                elementsAdapter.setSelectedPosition(position);
                refreshItems(lastIndex, selectedIndex);
            }
        });
    }

    /**
     * Hides the crop view and the grid overlay; the plain preview stays as it is.
     */
    public void hideEditViews() {
        cropImageView.setVisibility(View.GONE);
        gridView.setVisibility(View.GONE);
    }

    /**
     * Stops audio and leaves blur mode, then opens the abstract icon picker, which reports back
     * through onGifImageChosen, onFileChosen or onCancelled.
     */
    @OnClick(R.id.btn_edit_abstract_icon)
    public void editAbstractIcon() {
        if (isBrushToolSelected()) return;
        loadingDialog.stop();
        LogUtils.log("点击编辑抽象元素");
        exitBlurMode(true, new DoneCallback() {
            @Override
            public void onComplete() {
                hideEditViews();
                FragmentDialogSelectIcon dialog = FragmentDialogSelectIcon.newInstance();
                dialog.setData("抽象元素", ThemeDataAdapter.buildIconTags(), EditStoryActivity.this);
                dialog.show(getSupportFragmentManager(), FragmentDialogSelectIcon.class.getCanonicalName());
            }
        });
    }

    /**
     * Stops audio and leaves blur mode, then opens the assistant icon picker, which reports back
     * through onImageChosen or onClosed.
     */
    @OnClick({R.id.btn_edit_aux_icon, R.id.btn_edit_voice_btn, R.id.btn_edit_aux_voice_btn,
            R.id.btn_edit_aux_key_words})
    public void editAuxIcon() {
        if (isBrushToolSelected()) return;
        loadingDialog.stop();
        LogUtils.log("点击编辑辅助元素");
        exitBlurMode(true, new DoneCallback() {
            @Override
            public void onComplete() {
                hideEditViews();
                FragmentDialogSelectAssistantIcon dialog = FragmentDialogSelectAssistantIcon.newInstance();
                dialog.setup(ThemeDataAdapter.createAuxiliaryTag(), EditStoryActivity.this);
                dialog.show(getSupportFragmentManager(), FragmentDialogSelectAssistantIcon.class.getCanonicalName());
            }
        });
    }

    /**
     * Stores the clicked id and opens the background in crop mode with that id as the mode for
     * CropSaveClickListener.
     */
    @OnClick({R.id.btn_edit_shot_image, R.id.btn_edit_answer_image})
    public void editCut(final View view) {
        if (isBrushToolSelected()) return;
        loadingDialog.stop();
        LogUtils.log("点击编辑裁剪");
        exitBlurMode(true, new DoneCallback() {
            @Override
            public void onComplete() {
                Bitmap bitmap = BitmapFactory.decodeFile(story.getBackground().getSrcPath());
                clickedViewId = view.getId();
                if (bitmap != null) {
                    showCropper(bitmap, view.getId());
                } else {
                    ToastUtils.showShortToast(EditStoryActivity.this, "获取图片资源异常");
                }

            }
        });

    }

    /**
     * Inlay, image-response, replaced-shot and ASR icons must have replacement media with a path
     * before their text can be edited; otherwise a toast says the replacement is not finished.
     */
    @OnClick({R.id.btn_edit_tips, R.id.btn_edit_welcome, R.id.btn_edit_video_icon_text,
            R.id.btn_edit_aux_text, R.id.btn_edit_hint, R.id.btn_edit_show_text,
            R.id.btn_edit_close, R.id.btn_edit_error_tips, R.id.btn_edit_key_words, R.id.btn_edit_tips_name})
    public void editText(View view) {
        if (isBrushToolSelected()) return;
        loadingDialog.stop();
        exitBlurMode(true, new DoneCallback() {
            @Override
            public void onComplete() {
                hideEditViews();
                if (!isIndexZero(selectedIndex)) {
                    IconGroup iconGroup = getIconGroupByIndex(selectedIndex);
                    if (1 == iconGroup.getIcons().size()) {
                        Icon icon = getFirstIcon(iconGroup);
                        if ((icon.getIconType().equals(IconType.InlayImageIcon) || icon.getIconType().equals(IconType.ImageResponseIcon)
                                || icon.getIconType().equals(IconType.ReplacedShotIcon) || icon.getIconType().equals(IconType.AsrContentIcon)) && (null == icon.getReplacementImage() || TextUtils.isEmpty(icon.getReplacementImage().getSrcPath()))) {
                            ToastUtils.showShortToast(EditStoryActivity.this, "尚未完成替换");
                            return;
                        }
                    }
                }
                EditStoryActivity.this.showTextEditDialog(selectedIndex);
            }
        });
    }

    /**
     * Same replacement check as editText. Without record permission it stores index 1 and requests
     * permission, and onRequestPermissionsResult reopens the dialog when it is granted.
     */
    @OnClick({R.id.btn_edit_hint_voice, R.id.btn_edit_aux_text_voice, R.id.btn_edit_error_tips_voice,
            R.id.btn_edit_closing_voice, R.id.btn_edit_welcome_voice, R.id.btn_edit_video_voice,
            R.id.btn_edit_tips_voice, R.id.btn_edit_show_voice, R.id.btn_edit_key_words_voice,
            R.id.btn_edit_tips_name_voice})
    public void editVoice() {
        if (isBrushToolSelected()) return;
        loadingDialog.stop();
        exitBlurMode(true, new DoneCallback() {
            @Override
            public void onComplete() {
                hideEditViews();
                if (!isIndexZero(selectedIndex)) {
                    IconGroup iconGroup = getIconGroupByIndex(selectedIndex);
                    if (1 == iconGroup.getIcons().size()) {
                        Icon icon = getFirstIcon(iconGroup);
                        if ((icon.getIconType().equals(IconType.InlayImageIcon) || icon.getIconType().equals(IconType.ImageResponseIcon)
                                || icon.getIconType().equals(IconType.ReplacedShotIcon) || icon.getIconType().equals(IconType.AsrContentIcon)) && (null == icon.getReplacementImage() || TextUtils.isEmpty(icon.getReplacementImage().getSrcPath()))) {
                            ToastUtils.showShortToast(EditStoryActivity.this, "尚未完成替换");
                            return;
                        }
                    }
                }
                // With permission the sentence-voice dialog opens at once for the selected
                // position.
                if (PermissionUtils.hasRecordPermission(EditStoryActivity.this)) {
                    showElementVoiceDialog(selectedIndex);
                } else {
                    index = 1;
                    PermissionUtils.requestRecordPermission(EditStoryActivity.this);
                }
            }
        });
    }

    /**
     * A long press on a group shows the background, its caption and the edit-mode panel.
     */
    @Override
    public void onIconGroupLongClick(IconGroup iconGroup, int position) {
        showBackground(story.getBackground());
        showSentenceText(story);
        showIconGroupPanel();
    }

    /**
     * Points the background or the selected icon at the blurred file, refreshes the adapter's
     * request signature so thumbnails reload, takes a new pendingImagePath, redraws the preview
     * and saves. Strokes are then cleared, blur mode is turned off and both dim boxes are enabled
     * again.
     */
    public void saveBlurredImage(String filePath) {
        if (isIndexZero(selectedIndex)) {
            LogUtils.log("模糊完毕，开始保存背景模糊图");
            story.getBackground().setSrcPath(filePath);
            elementsAdapter.setStory(story);
            elementsAdapter.refreshRequestSignature();
            elementsAdapter.notifyDataSetChanged();
            pendingImagePath = UuidUtils.randomUuid();
            showBackground(story.getBackground());
            saveStory();
        } else {
            LogUtils.log("模糊完毕，开始保存元素" + (selectedIndex - 1) + "模糊图");
            IconGroup iconGroup = getIconGroupByIndex(selectedIndex);
            Icon icon = getFirstIcon(iconGroup);
            icon.setSrcPath(filePath);
            elementsAdapter.setStory(story);
            elementsAdapter.refreshRequestSignature();
            elementsAdapter.setData(story.getIconGroups());
            pendingImagePath = UuidUtils.randomUuid();
            showIconGroupEditor(iconGroup);
            saveStory();
        }
        blurImageView.clearStrokes();
        blurImageView.setBlurMode(false);
        setDimEnabled(btnDimImageForShotImage.getId(), true);
        setDimEnabled(btnDimImgForBackground.getId(), true);
    }

    @Override
    protected void initListeners() {
        // The right button only acts in edit mode: it leaves edit mode and returns to the
        // background panel without saving.
        guideBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (elementsAdapter != null && elementsAdapter.isEditMode()) {
                    selectedIndex = 0;
                    elementsAdapter.setSelectedPosition(selectedIndex);
                    elementsAdapter.setEditMode(false);
                    guideBar.setOnRightText("");
                    showBackgroundFunctions();
                    showFunctionForPosition(selectedIndex);
                }
            }
        });
        // In edit mode the left button does the same as the right one and also saves. Otherwise it
        // stops video, saves and closes the screen, or asks first when the story is incomplete.
        guideBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (elementsAdapter != null && elementsAdapter.isEditMode()) {
                    selectedIndex = 0;
                    elementsAdapter.setSelectedPosition(selectedIndex);
                    elementsAdapter.setEditMode(false);
                    guideBar.setOnRightText("");
                    showBackgroundFunctions();
                    showFunctionForPosition(selectedIndex);
                    saveStory();
                } else {
                    // An invalid story asks before leaving. "Yes" closes the screen; "No" just
                    // dismisses the dialog.
                    if (!isStoryValid()) {
                        new AlertDialog.Builder(EditStoryActivity.this, AlertDialog.THEME_HOLO_LIGHT)
                                .setMessage("幕布排序不合理," + "是否退出制题页面？")
                                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                })
                                .setNegativeButton("否", new DialogInterface.OnClickListener() {

                                    @Override
                                    public void onClick(DialogInterface dialog, int i) {
                                        dialog.dismiss();
                                    }
                                })
                                .setCancelable(true)
                                .create().show();
                        return;
                    }
                    Jzvd.releaseAllVideos();
                    saveStory();
                    finish();
                }
            }
        });
        // The centre title opens a text input whose result becomes the story's name; hideStoryView
        // then repaints the title.
        guideBar.setOnCenterClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TextInputDialog(EditStoryActivity.this).showInput(new TextInputDialog.InputCallback() {
                    @Override
                    public void onInput(String link) {
                        presenter.setStoryName(VersionInfo.getVersion(), story, link);
                    }
                });
            }
        });
        // Plain clicks change the tool without the colour dialog; long clicks also open it.
        btnToolPen.setOnClickListener(this);
        btnToolPencil.setOnClickListener(this);
        btnToolCrayon.setOnClickListener(this);
        btnToolFluorescentPen.setOnClickListener(this);
        btnToolSquaredEraser.setOnClickListener(this);
        btnToolRoundEraser.setOnClickListener(this);
        btnToolClean.setOnClickListener(this);
        btnToolExitDraw.setOnClickListener(this);
        btnToolCommitDraw.setOnClickListener(this);
        btnToolPen.setOnLongClickListener(this);
        btnToolPencil.setOnLongClickListener(this);
        btnToolCrayon.setOnLongClickListener(this);
        btnToolFluorescentPen.setOnLongClickListener(this);
        btnToolSquaredEraser.setOnLongClickListener(this);
        btnToolRoundEraser.setOnLongClickListener(this);
    }

    /**
     * Selects the newly added group at the end of the list and opens it as if clicked.
     */
    @Override
    public void playIcon(Story story, Icon icon) {
        this.story = story;
        syncSubjectId();
        selectedIndex = this.story.getIconGroups().size();
        elementsAdapter.setStory(story);
        elementsAdapter.setSelectedPosition(selectedIndex);
        elementsAdapter.setData(story.getIconGroups());
        onIconClick(getIconGroupByIndex(selectedIndex), selectedIndex);
    }

    /**
     * Entering blur hides the crop views and shows the background or the first icon's source in
     * the mosaic view. Leaving clears strokes and redraws the selection. Both return early while a
     * brush is selected.
     */
    public void setBlurEditing(boolean isEditing) {
        if (isBrushToolSelected()) return;
        loadingDialog.stop();
        if (isEditing) {
            LogUtils.log("点击编辑模糊");
            hideEditViews();
            // Blurring works on the background source image, or on the first icon's source image
            // when a group is selected. A decode failure passes null to showBlurBitmap.
            Bitmap bitmap = BitmapFactory.decodeFile(isIndexZero(selectedIndex) ? story.getBackground().getSrcPath()
                    : getFirstIcon(getIconGroupByIndex(selectedIndex)).getSrcPath());
            showBlurBitmap(bitmap);
        } else {
            if (blurImageView != null) blurImageView.clearStrokes();
            refreshPositionUi(selectedIndex);
        }
    }


    /**
     * Selects the newly added group at the end of the list and opens the given group as if
     * clicked.
     */
    @Override
    public void playGroup(Story story, IconGroup iconGroup) {
        this.story = story;
        syncSubjectId();
        selectedIndex = this.story.getIconGroups().size();
        elementsAdapter.setStory(story);
        elementsAdapter.setSelectedPosition(selectedIndex);
        elementsAdapter.setData(this.story.getIconGroups());
        onIconClick(iconGroup, selectedIndex);
    }

    /**
     * Replaces the story, confirms with a toast and repaints the score type button.
     */
    @Override
    public void pauseStory(Story story) {
        this.story = story;
        ToastUtils.showShortToast(this, "修改成功");
        setScoreTypeBackground(this.story.getScoreType().getValue());
    }

    /**
     * Expects the icon to carry a VideoIcon; repaints the frame type button.
     */
    @Override
    public void removeIconView(Story story, Icon icon) {
        this.story = story;
        setFrameTypeBackground(icon.getVideoIcon().getFrameType());
    }

    /**
     * After the presenter adds a click child scene, the adapter is refreshed, the new scene is
     * opened for editing and the story is saved.
     */
    @Override
    public void showClickScene(ClickChildScene childScene, Story story) {
        this.story = story;
        syncSubjectId();
        elementsAdapter.setStory(this.story);
        elementsAdapter.setData(story.getIconGroups());
        createClickChildScene(sceneGroup.getResourceFormatVersion(), sceneGroup.getSubjectId(),
                this.story.getSceneGroupId(), this.story.getUUID(), childScene.getUUID());
        saveStory();
    }

    /**
     * Replaces the story and reloads the adapter after a sentence voice is set.
     */
    @Override
    public void showVoice(Story story, Voice voice) {
        this.story = story;
        syncSubjectId();

        elementsAdapter.setStory(this.story);
        elementsAdapter.setData(story.getIconGroups());

    }

    /**
     * Stops audio; only with a group selected is the picked image set as the first icon's
     * assistant icon.
     */
    @Override
    public void onImageChosen(Image image) {
        loadingDialog.stop();
        if (selectedIndex > 0){
            IconGroup iconGroup = getIconGroupByIndex(selectedIndex);
            presenter.setIconAssistIcon(sceneGroup.getResourceFormatVersion(),story,getFirstIcon(iconGroup),image);
        }
    }

    @Override
    public void resetStory(Story story) {
        this.story = story;
    }

    /**
     * Validates the selection before asking to merge: 2 to 8 positions, consecutive in list order.
     * The rules then depend on whether exactly one selected group starts with a check icon.
     */
    @OnClick(5313)
    public void mergeIconGroup() {
        if (isBrushToolSelected()) {
            return;
        }
        List<Integer> positions = elementsAdapter.getSelectedPositions();
        // At least two groups must be selected, and a selection of more than eight is refused.
        if (positions.size() == 0) {
            ToastUtils.showShortToast(this, "请选择需要合并的项");
            return;
        } else if (positions.size() == 1) {
            ToastUtils.showShortToast(this, "合并的项数必须大于1");
            return;
        } else if (positions.size() > 8) {
            ToastUtils.showShortToast(this, "合并的项数最多为8");
            return;
        }
        if (isConsecutive(positions)) {
            List<IconGroup> mergingGroups = elementsAdapter.getSelectedIconGroups();
            // With one check-icon group, that group must be first; the others may not be child
            // scenes, image responses, videos, tips or ASR icons, and only their first icon is
            // inspected.
            if (hasSingleCheckGroup(mergingGroups)) {
                IconType iconType = mergingGroups.get(0).getIcons().get(0).getIconType();
                if (!iconType.equals(IconType.CheckIcon)) {
                    ToastUtils.showShortToast(this, "合并点嵌时，需选中项中第一个为查看型Icon");
                    return;
                }
                // validate stays true while every inspected icon so far is an inlay icon; an inlay
                // after a non-inlay fails. [check, shot, inlay] is refused at the inlay, while
                // [check, inlay, shot] passes.
                Boolean validate = true;

                for (int i = 1; i < mergingGroups.size(); i++) {
                    IconGroup mergingGroup = mergingGroups.get(i);
                    if (mergingGroup.getItemType().equals(ItemType.ClickChildScene)
                            || mergingGroup.getItemType().equals(ItemType.ASRChildScene)
                            || mergingGroup.getItemType().equals(ItemType.UploadChildScene)
                            || mergingGroup.getItemType().equals(ItemType.DrawChildScene)) {
                        ToastUtils.showShortToast(this, "合并的项中，不能包含子题");
                        return;
                    }

                    Icon icon = mergingGroup.getIcons().get(0);
                    if (icon.getIconType().equals(IconType.ImageResponseIcon)) {
                        ToastUtils.showShortToast(this, "合并的项中，不能包含图馈");
                        return;
                    }

                    if (icon.getIconType().equals(IconType.VideoIcon)) {
                        ToastUtils.showShortToast(this, "合并的项中，不能包含视频");
                        return;
                    }

                    if (icon.getIconType().equals(IconType.TipsIcon)) {
                        ToastUtils.showShortToast(this, "合并的项中，不能包含提示语句");
                        return;
                    }

                    if (icon.getIconType().equals(IconType.AsrContentIcon)) {
                        ToastUtils.showShortToast(this, "合并的项中，不能包含Asr截图");
                        return;
                    }

                    if (icon.getIconType().equals(IconType.InlayImageIcon)) {
                        if (!validate) {
                            ToastUtils.showShortToast(this, "合并的项中，必须所有都是嵌入式元素");
                            return;
                        }

                        if (icon.getReplacementImage() == null || TextUtils.isEmpty(icon.getReplacementImage().getSrcPath())) {
                            ToastUtils.showShortToast(this, "合并的项中，嵌入式元素尚未完成替换");
                            return;
                        }
                        validate = true;
                    } else {
                        validate = false;
                    }
                }
            } else {
                // Without a single check group, no group may be a child scene, and no icon in any
                // group may be an image response, video, check or ASR icon. validate tracks inlay
                // and replaced-shot icons across all icons; plain shot icons set it false and
                // other types leave it unchanged.
                Boolean validate = true;
                for (IconGroup mergingGroup : mergingGroups) {
                    if (mergingGroup.getItemType().equals(ItemType.ClickChildScene)
                            || mergingGroup.getItemType().equals(ItemType.ASRChildScene)
                            || mergingGroup.getItemType().equals(ItemType.DrawChildScene)
                            || mergingGroup.getItemType().equals(ItemType.UploadChildScene)) {
                        ToastUtils.showShortToast(this, "合并的项中，不能包含子题");
                        return;
                    }

                    for (Icon icon : mergingGroup.getIcons()) {
                        if (icon.getIconType().equals(IconType.ImageResponseIcon)) {
                            ToastUtils.showShortToast(this, "合并的项中，不能包含图馈");
                            return;
                        }

                        if (icon.getIconType().equals(IconType.VideoIcon)) {
                            ToastUtils.showShortToast(this, "合并的项中，不能包含视频");
                            return;
                        }

                        if (icon.getIconType().equals(IconType.CheckIcon)) {
                            ToastUtils.showShortToast(this, "合并的项中，不能查看型Icon");
                            return;
                        }

                        if (icon.getIconType().equals(IconType.AsrContentIcon)) {
                            ToastUtils.showShortToast(this, "合并的项中，不能包含Asr截图");
                            return;
                        }

                        // Shot icons also need a name and a voice, checked through
                        // isShotIconWithVoice.
                        if (icon.getIconType().equals(IconType.ShotIcon)
                                || icon.getIconType().equals(IconType.InlayImageIcon)
                                || icon.getIconType().equals(IconType.ReplacedShotIcon)) {
                            if (icon.getIconType().equals(IconType.ShotIcon) && !isShotIconWithVoice(icon)) {
                                ToastUtils.showShortToast(this, "合并的项中，截图元素必须设置录音和文字");
                                return;
                            }

                            if (icon.getIconType().equals(IconType.InlayImageIcon)
                                    || icon.getIconType().equals(IconType.ReplacedShotIcon)) {
                                if (!validate) {
                                    ToastUtils.showShortToast(this, "合并的项中，必须所有都是嵌入式元素");
                                    return;
                                }

                                if (icon.getReplacementImage() == null || TextUtils.isEmpty(icon.getReplacementImage().getSrcPath())) {
                                    ToastUtils.showShortToast(this, "合并的项中，嵌入式元素尚未完成替换");
                                    return;
                                }
                                validate = true;
                            } else {
                                validate = false;
                            }
                        }
                    }
                }

            }

            // Reached only when every check passed; the dialog still asks before merging.
            showMergeDialog(story, mergingGroups);
        } else {
            ToastUtils.showShortToast(this, "合并项必须是连续的Icon");
        }
    }

    /**
     * After the presenter adds a draw child scene, the adapter is refreshed, the new scene is
     * opened for editing and the story is saved.
     */
    @Override
    public void showDrawScene(DrawChildScene scene, Story story) {
        this.story = story;
        LogUtils.log("添加写画型子题成功-----" + new Gson().toJson(story));
        syncSubjectId();

        elementsAdapter.setStory(this.story);
        elementsAdapter.setData(story.getIconGroups());

        createDrawChildScene(sceneGroup.getResourceFormatVersion(),sceneGroup.getSubjectId(),this.story.getSceneGroupId(),this.story.getUUID(),scene.getUUID());
        saveStory();
    }

    /**
     * With a group selected, closing the assistant picker clears the first icon's assistant icon.
     */
    @Override
    public void onClosed() {
        if (selectedIndex > 0) {
            IconGroup iconGroup = getIconGroupByIndex(selectedIndex);
            Icon icon = getFirstIcon(iconGroup);
            presenter.clearIconAssist(sceneGroup.getResourceFormatVersion(), story, iconGroup, icon);
        }
    }

    /**
     * Sends the checkbox state as the story's abandon flag.
     */
    @OnCheckedChanged(4947)
    public void onAbandonButtonStatusChanged(CompoundButton compoundButton, boolean isChecked) {
        presenter.setStoryAbandon(sceneGroup.getResourceFormatVersion(), story, isChecked);
    }

    /**
     * Cancelled results are ignored. The request code names the picker: 102 gallery image, 104
     * gallery video, 108 file-picker image, 109 file-picker video, 111 and 112 cropped images.
     * drawLineWidth or elementIndex then decides what the file is for.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK)
            return;
        if(requestCode == 102) {//相册选择图片
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            LocalMedia localMedia = selectList.get(0);
            String filePath;
            // Compressed non-GIF images use the compressed path; GIFs and uncompressed images use
            // the real path.
            if (localMedia.isCompressed()){
                if (localMedia.getMimeType().equals("image/gif"))
                    filePath=localMedia.getRealPath();
                else
                    filePath=localMedia.getCompressPath();
            }else
                filePath=localMedia.getRealPath();
            File file = new File(filePath);
            if (!file.exists()) {
                ToastUtils.showShortToast(this,"获取相册图片失败");
                return;
            }
            if (!FileTypeChecker.isImageFile(file.getAbsolutePath())){
                ToastUtils.showShortToast(this, "添加失败，请选择图片文件~");
                return;
            }

            // A null MIME type shows a toast and stops.
            String mimeType = picturePickUtils.getImageMimeType(file.getPath());
            if (mimeType != null){
                // Modes 1, 7 and 1001 replace media, so any pending video choice is dropped. GIFs
                // wait for a GIF mode; static images wait for a static mode in mode 1 and are
                // applied at once in modes 7 and 1001. Other image types show a toast.
                if ((1 == drawLineWidth) || (7 == drawLineWidth) || (1001 == drawLineWidth)) {
                    videoModeSelector.setVisibility(View.GONE);
                    if (1001 == drawLineWidth) {
                        btnImageDismiss.setVisibility(View.GONE);
                        btnImageStopFirstFrame.setVisibility(View.VISIBLE);

                        btnImageInfinite.setText("循环");
                        btnImageFinite.setText("尾帧");
                    } else {
                        btnImageDismiss.setVisibility(View.VISIBLE);
                        btnImageStopFirstFrame.setVisibility(View.GONE);

                        btnImageInfinite.setText("连续播放");
                        btnImageFinite.setText("不连续");
                    }
                    hasCurtain = false;
                    selectedVideoFile = null;
                    cameraFile = file;
                    if (mimeType.equals("image/gif")) {
                        gifModeSelector.setVisibility(View.VISIBLE);
                    } else if (mimeType.equals("image/jpg") || mimeType.equals("image/jpeg") || mimeType.equals("image/png")) {
                        if (1 == drawLineWidth) {
                            staticModeSelector.setVisibility(View.VISIBLE);
                        } else {
                            replaceIconGroupResource(getIconGroupByIndex(selectedIndex), cameraFile.getAbsolutePath(), ElementType.STATIC, -1);
                        }
                    } else {
                        ToastUtils.showShortToast(this,"不支持该图片格式");
                    }
                } else if ((2 == drawLineWidth) || (5 == drawLineWidth)) {
                    // Modes 2 and 5 add media as an attribute; static images wait for a static
                    // mode in mode 5 and are applied at once in mode 2. Modes outside both sets
                    // are ignored for this request code.
                    cameraFile = file;
                    if (mimeType.equals("image/gif")) {
                        if (1001 == drawLineWidth) {
                            btnImageDismiss.setVisibility(View.GONE);
                            btnImageStopFirstFrame.setVisibility(View.VISIBLE);

                            btnImageInfinite.setText("循环");
                            btnImageFinite.setText("尾帧");
                        } else {
                            btnImageDismiss.setVisibility(View.VISIBLE);
                            btnImageStopFirstFrame.setVisibility(View.GONE);

                            btnImageInfinite.setText("连续播放");
                            btnImageFinite.setText("不连续");
                        }
                        gifModeSelector.setVisibility(View.VISIBLE);
                    } else if (mimeType.equals("image/jpg") || mimeType.equals("image/jpeg") || mimeType.equals("image/png")) {
                        if (5 == drawLineWidth) {
                            staticModeSelector.setVisibility(View.VISIBLE);
                        } else {
                            addIconGroupResource(getIconGroupByIndex(selectedIndex), cameraFile.getAbsolutePath(), ElementType.STATIC, -1);
                        }
                    } else {
                        ToastUtils.showShortToast(this,"不支持该图片格式");
                    }
                }
            }else {
                ToastUtils.showShortToast(this,"获取相册图片失败");
                return;
            }
        }else if(requestCode == 104){
            // elementIndex 1 adds a video icon, 2 sets an image-response video at once, 6, 9 and
            // 1002 wait for a video mode, and 8 applies the video with mode 1 and then also shows
            // the mode chooser.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            LocalMedia media = selectList.get(0);
            File file = new File(media.getRealPath());

            if (!FileTypeChecker.isVideoFile(file.getAbsolutePath())){
                ToastUtils.showShortToast(this,"添加失败，请选择视频文件~");
                return;
            }

            syncSubjectId();
            if (elementIndex == 1) {
                presenter.addVideoIcon(sceneGroup.getResourceFormatVersion(),story,file.getPath());
            } else if (elementIndex == 2) {
                ToastUtils.showShortToast(this,"添加图馈视频");
                setIconGroupResource(getIconGroupByIndex(selectedIndex), file.getPath(), ElementType.VIDEO);
            } else if (elementIndex == 6 || elementIndex == 1002 || elementIndex == 9) {
                videoModeSelector.setVisibility(View.VISIBLE);
                selectedVideoFile = file;
                hasCurtain = true;
            } else if (elementIndex == 8) {
                updateGroupResource(getIconGroupByIndex(selectedIndex), file.getPath(), ElementType.VIDEO, 1);
                videoModeSelector.setVisibility(View.VISIBLE);
                selectedVideoFile = file;
                hasCurtain = true;
            }

        }else if(requestCode == 108) {
            // Same routing as the gallery image result for modes 1, 7, 1001, 2 and 5, except that
            // mode 5 static images are applied at once; it also handles mode 4 and mode 3.
            List<String> selectList=data.getStringArrayListExtra(com.leon.lfilepickerlibrary.utils.Constant.RESULT_INFO);
            File file = new File(selectList.get(0));
            String mimeType = picturePickUtils.getImageMimeType(file.getPath());
            if (mimeType != null) {
                if ((1 == drawLineWidth) || (7 == drawLineWidth) || (1001 == drawLineWidth)) {
                    videoModeSelector.setVisibility(View.GONE);
                    hasCurtain = false;
                    selectedVideoFile = null;
                    cameraFile = file;
                    if (1001 == drawLineWidth) {
                        btnImageDismiss.setVisibility(View.GONE);
                        btnImageStopFirstFrame.setVisibility(View.INVISIBLE);

                        btnImageInfinite.setText("循环");
                        btnImageFinite.setText("尾帧");
                    } else {
                        btnImageDismiss.setVisibility(View.VISIBLE);
                        btnImageStopFirstFrame.setVisibility(View.INVISIBLE);

                        btnImageInfinite.setText("连续播放");
                        btnImageFinite.setText("不连续");
                    }
                    if (mimeType.equals("image/gif")) {
                        gifModeSelector.setVisibility(View.VISIBLE);
                    } else if (mimeType.equals("image/jpg") || mimeType.equals("image/jpeg") || mimeType.equals("image/png")) {
                        if (this.drawLineWidth == 1) {
                            staticModeSelector.setVisibility(View.VISIBLE);
                        } else {
                            replaceIconGroupResource(getIconGroupByIndex(selectedIndex), cameraFile.getAbsolutePath(), ElementType.STATIC, -1);
                        }
                    } else {
                        ToastUtils.showShortToast(this,"不支持该图片格式");
                    }
                } else if ((2 == drawLineWidth) || (5 == drawLineWidth)) {
                    cameraFile = file;
                    if (mimeType.equals("image/gif")) {
                        btnImageStopFirstFrame.setVisibility(View.INVISIBLE);
                        gifModeSelector.setVisibility(View.VISIBLE);
                    } else if (mimeType.equals("image/jpg") || mimeType.equals("image/jpeg") || mimeType.equals("image/png")) {
                        addIconGroupResource(getIconGroupByIndex(selectedIndex), cameraFile.getAbsolutePath(), ElementType.STATIC, -1);
                    } else {
                        ToastUtils.showShortToast(this,"不支持该图片格式");
                    }
                } else if (4 == drawLineWidth) {//添加图馈
                    // Mode 4 sets the file as the selected icon's static replacement; nothing
                    // happens with the background selected.
                    if (selectedIndex > 0) {
                        IconGroup iconGroup = getIconGroupByIndex(selectedIndex);
                        presenter.setIconStaticReplacementImage(sceneGroup.getResourceFormatVersion(), story, getFirstIcon(iconGroup), file.getAbsolutePath());
                    }
                } else if (3 == drawLineWidth) {//更换底图
                    // Mode 3 replaces the background; GIFs are refused and other non-static types
                    // do nothing.
                    if (mimeType.equals("image/gif")) {
                        ToastUtils.showShortToast(this,"底图不能选择动图");
                    } else if (mimeType.equals("image/jpg") || mimeType.equals("image/jpeg") || mimeType.equals("image/png")) {
                        presenter.setStoryBackground(VersionInfo.getVersion(), story, file.getAbsolutePath());
                    }
                }
            }
        }else if(requestCode == 109) {
            // Same video routing as the gallery video result.
            List<String> selectList=data.getStringArrayListExtra(com.leon.lfilepickerlibrary.utils.Constant.RESULT_INFO);
            File file = new File(selectList.get(0));
            if (!FileTypeChecker.isVideoFile(file.getAbsolutePath())){
                ToastUtils.showShortToast(this,"添加失败，请选择视频文件~");
                return;
            }

            syncSubjectId();
            if (elementIndex == 1) {
                presenter.addVideoIcon(sceneGroup.getResourceFormatVersion(),story,file.getPath());
            } else if (elementIndex == 2) {
                ToastUtils.showShortToast(this,"添加图馈视频");
                setIconGroupResource(getIconGroupByIndex(selectedIndex), file.getPath(), ElementType.VIDEO);
            } else if (elementIndex == 6 || elementIndex == 1002 || elementIndex == 9) {
                videoModeSelector.setVisibility(View.VISIBLE);
                selectedVideoFile = file;
                hasCurtain = true;
            } else if (elementIndex == 8) {
                updateGroupResource(getIconGroupByIndex(selectedIndex), file.getPath(), ElementType.VIDEO, 1);
                videoModeSelector.setVisibility(View.VISIBLE);
                selectedVideoFile = file;
                hasCurtain = true;
            }
        }else if(requestCode == 111){
            // Cropped result: mode 3 replaces the background with the crop, mode 4 sets it as the
            // selected icon's static replacement.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            LocalMedia media = selectList.get(0);
            if (3 == drawLineWidth) {//更换底图
                    presenter.setStoryBackground(VersionInfo.getVersion(), story, media.getCutPath());
            }
            if (4 == drawLineWidth) {//添加图馈
                if (selectedIndex > 0) {
                    IconGroup iconGroup = getIconGroupByIndex(selectedIndex);
                    presenter.setIconStaticReplacementImage(sceneGroup.getResourceFormatVersion(), story, getFirstIcon(iconGroup), media.getCutPath());
                }
            }
        }else if(requestCode == 112){
            // Camera crop result: only mode 3, the background, is handled.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            LocalMedia media = selectList.get(0);
            if (3 == drawLineWidth) {//更换底图
                presenter.setStoryBackground(VersionInfo.getVersion(), story, media.getCutPath());
            }
        }

    }


    /**
     * 添加插图
     */
    @OnClick(R.id.btn_add_inlay_image_icon)
    public void onAddInlayImageIcon(View view) {
        // Stops audio and leaves blur mode, then crops the background; the two corners and the
        // cropped file create an inlay icon.
        if (isBrushToolSelected()) return;
        loadingDialog.stop();
        LogUtils.log("点击编辑裁剪");
        exitBlurMode(true, new DoneCallback() {
            @Override
            public void onComplete() {
                Bitmap bitmap = BitmapFactory.decodeFile(story.getBackground().getSrcPath());
                showCropWithCallback(bitmap, new CropCallback() {
                    @Override
                    public void onCropped(Point point1, Point point2, String srcPath) {
                        ArrayList<Point> points = new ArrayList<>();
                        points.add(point1);
                        points.add(point2);
                        LogUtils.logObjects("开始保存裁剪图准备创建元素" + srcPath, story);
                        presenter.addInlayImageIcon(sceneGroup.getResourceFormatVersion(), story, srcPath, points);
                    }
                });
            }
        });

    }

    @OnClick(R.id.btn_add_tips_icon)
    public void onAddTipsIcon(View view) {
        // Same crop flow, creating a tips icon from the corners and file.
        if (isBrushToolSelected()) return;
        loadingDialog.stop();
        exitBlurMode(true, new DoneCallback() {
            @Override
            public void onComplete() {
                Bitmap bitmap = BitmapFactory.decodeFile(story.getBackground().getSrcPath());
                showCropWithCallback(bitmap, new CropCallback() {
                    @Override
                    public void onCropped(Point point1, Point point2, String srcPath) {
                        ArrayList<Point> points = new ArrayList<>();
                        points.add(point1);
                        points.add(point2);
                        LogUtils.logObjects("开始保存裁剪图准备创建提示语句Icon" + srcPath, story);
                        presenter.addTipsIcon(sceneGroup.getResourceFormatVersion(), story, srcPath, points);
                    }
                });
            }
        });

    }

    /**
     * All five brush buttons, including the background row, go to toggleBrushTool with the tapped
     * view.
     */
    @OnClick({6504, 5077, 5073, 5076, 5070})
    public void onClickBrush(View view) {
        toggleBrushTool(view);
    }
    private String uuid;
    /**
     * Id of the last toggled dim checkbox; exitBlurMode re-enables it before asking about saving.
     */
    private int dimButtonId;
    private ArrayList<String> cropIds;
    private int selectedType;

    /**
     * The only request code onRequestPermissionsResult handles itself; others go to the
     * superclass.
     */
    private static final int CAMERA = 135;

    /**
     * A granted result resumes the action stored in index: 1 reopens the sentence-voice dialog, 2
     * the tip dialog only when pageIndex is -1. A denial shows a toast.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case CAMERA:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    switch (index) {
                        case 1:
                            showElementVoiceDialog(selectedIndex);
                            break;
                        case 2:
                            if (pageIndex == -1) showVoiceDialog(selectedIndex, null);
                            break;
                    }
                } else {
                    ToastUtils.showShortToast(this, "请允许该权限");
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    /**
     * Maps the tapped option to a GIF mode: infinite 0, first frame 1, dismiss 2, finite 3; the
     * fade option and other ids keep the default 1. A picked file and a media group are required.
     */
    @OnClick({R.id.tv_gif_infinite, R.id.tv_gif_first_frame, R.id.tv_gif_finite, R.id.tv_gif_dismiss, R.id.tv_gif_fade})
    public void onClickGifSelector(View view) {
        if (isBrushToolSelected()) return;
        if (cameraFile == null) {
            ToastUtils.showShortToast(this, "错误：读取选中的GIF图片失败");
            return;
        }
        IconGroup group = getIconGroupByIndex(selectedIndex);
        if (!isMediaIconGroup(group)) {
            ToastUtils.showShortToast(this, "错误：当前选中元素并非独立的icon元素");
            return;
        }
        int gifType = 1;
        if (view.getId() == R.id.tv_gif_infinite) {
            gifType = 0;
        } else if (view.getId() == R.id.tv_gif_finite) {
            gifType = 3;
        } else if (view.getId() == R.id.tv_gif_first_frame) {
            gifType = 1;
        } else if (view.getId() == R.id.tv_gif_dismiss) {
            gifType = 2;
        }

        // Modes 1, 7 and 1001 set the GIF as replacement media, modes 2 and 5 as an attribute; the
        // overlay hides afterwards in every case.
        if (1 == drawLineWidth ||
                7 == drawLineWidth ||
                1001 == drawLineWidth) {
            replaceIconGroupResource(group, cameraFile.getAbsolutePath(), ElementType.DYNAMIC, gifType);
        } else if (2 == drawLineWidth || 5 == drawLineWidth) {
            addIconGroupResource(group, cameraFile.getAbsolutePath(), ElementType.DYNAMIC, gifType);
        }

        gifModeSelector.setVisibility(View.GONE);
    }

    @OnClick({R.id.tv_static_stay, R.id.tv_static_dismiss})
    public void onClickStaticSelector(View view) {
        if (isBrushToolSelected()) return;
        if (cameraFile == null) {
            ToastUtils.showShortToast(this, "错误：读取选中图片失败");
            return;
        }
        IconGroup group = getIconGroupByIndex(selectedIndex);
        if (!isMediaIconGroup(group)) {
            ToastUtils.showShortToast(this, "错误：当前选中元素并非独立的icon元素");
            return;
        }
        // Stay maps to -1 and dismiss to 1; the choice always goes through
        // replaceIconGroupResource, whatever the mode.
        int staticType;
        if (view.getId() == R.id.tv_static_stay) {
            staticType = -1;
        } else if (view.getId() == R.id.tv_static_dismiss) {
            staticType = 1;
        } else {
            staticType = -1;
        }

        replaceIconGroupResource(group, cameraFile.getAbsolutePath(), ElementType.STATIC, staticType);

        staticModeSelector.setVisibility(View.GONE);
    }

    /**
     * Needs a pending video and a media group. First frame maps to 1, tail frame to 2, and
     * after-playing to 4 when labelled '循环' (loop) and 3 otherwise.
     */
    @OnClick({R.id.tv_video_first_frame, R.id.tv_video_tail_frame, R.id.tv_after_playing_dismiss})
    public void onClickVideoSelector(View view) {
        if (isBrushToolSelected()) return;
        if (!hasCurtain || selectedVideoFile == null) {
            ToastUtils.showShortToast(this, "错误：读取选中的视频失败");
            return;
        }
        IconGroup group = getIconGroupByIndex(selectedIndex);
        if (!isMediaIconGroup(group)) {
            ToastUtils.showShortToast(this, "错误：当前选中元素并非独立的icon元素");
            return;
        }
        int videoType = 1;
        if (view.getId() == R.id.tv_video_first_frame) {
            videoType = 1;
        } else if (view.getId() == R.id.tv_video_tail_frame) {
            videoType = 2;
        } else if (view.getId() == R.id.tv_after_playing_dismiss) {
            videoType = tvAfterPlayingDismiss.getText().toString().equals("循环") ? 4 : 3;
        }
        // Applied only for elementIndex 6, 8, 9 and 1002; the overlay hides in every case.
        if (6 == elementIndex ||
                8 == elementIndex ||
                1002 == elementIndex ||
                9 == elementIndex) {
            updateGroupResource(group, selectedVideoFile.getAbsolutePath(), ElementType.VIDEO, videoType);
        }
        videoModeSelector.setVisibility(View.GONE);
    }

    /**
     * Reads the copied child scenes from AppPrefs and clones them into this story. Success posts
     * STORY_UPDATED with the clone, which onEventMainThread puts into the adapter; errors are only
     * logged.
     */
    @OnClick(6413)
    public void pasteChildSceneForBackground() {
        if (isBrushToolSelected()) return;
        CopyChildScene copyChildScene = AppPrefs.getInstance().getCopyChildScene();
        if (copyChildScene == null) {
            ToastUtils.showShortToast(this, "请先复制子题");
            return;
        }
        String groupId = copyChildScene.getSubjectId();
        String sceneGroupId = copyChildScene.getSceneGroupId();
        String storyId = copyChildScene.getStoryId();
        List<IconGroup> iconGroups = copyChildScene.getIconGroups();
        AppContext.getInstance().getSubjectRepository().copyChildScenes(groupId, sceneGroupId, storyId, iconGroups, sceneGroup, story, new LoadCallback<Story>() {
            @Override
            public void onError(int errorId, String msg) {
                LogUtils.log("克隆失败-----" + errorId + "--message--" + msg);
            }

            @Override
            public void onSuccess(Story clonedStory) {
                LogUtils.log("克隆成功-----" + clonedStory.getIconGroups().size());
                EventBus.getDefault().post(new BaseEvent(EventCodes.STORY_UPDATED, clonedStory));
            }
        });
    }

    /**
     * Closes the screen on back; onDestroy then saves and notifies listeners.
     */
    @Override
    public void onBackPressed() {
        finish();
        super.onBackPressed();
    }

    /**
     * Plain click on a tool button: changes tool without the colour dialog.
     */
    @Override
    public void onClick(View v) {
        onDrawToolSelected(v, false);
    }

    /**
     * Long click on a tool button: changes tool, opens the colour dialog and consumes the event.
     */
    @Override
    public boolean onLongClick(View v) {
        onDrawToolSelected(v, true);
        return true;
    }

    /**
     * Stops media, releases the adapter, saves, posts STORY_EDIT_FINISHED with the story,
     * unregisters from EventBus and empties the pick directory.
     */
    @Override
    public void onDestroy() {
        Jzvd.releaseAllVideos();
        loadingDialog.stop();
        elementsAdapter.release();
        saveStory();
        EventBus.getDefault().post(new BaseEvent(EventCodes.STORY_EDIT_FINISHED, story));
        EventBus.getDefault().unregister(this);
        FileUtils.deleteContents(AppContext.getInstance().getFileManager().getPickPath());
        super.onDestroy();
    }

    /**
     * Records the checkbox id and disables it while blur is active; checking enters blur,
     * unchecking leaves it.
     */
    @OnCheckedChanged({5135, 5130})
    public void onDimButtonStatusChanged(CompoundButton buttonView, boolean isChecked) {
        setDimEnabled(dimButtonId = buttonView.getId(), false);
        setBlurEditing(isChecked);
    }

    /**
     * Sticky subscription, so an event posted before this activity registered is still delivered.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEvent event) {
        // STORY_CHANGED is tested in its own if, so it is handled in addition to whatever the
        // chain below matches.
        if (EventCodes.STORY_CHANGED == event.eId) {
            refreshElementsList();
            saveStory();
        }
        if (EventCodes.ELEMENTS_CHANGED == event.eId || EventCodes.ELEMENTS_REFRESHED == event.eId) {
            refreshElementsList();
            saveStory();

        } else if (EventCodes.ASR_CHILD_SCENE_UPDATED == event.eId) {
            ASRChildScene childScene = (ASRChildScene) event.data;
            LogUtils.logObjects("截图Icon", "ASR型子题更新-----" + childScene.getCompleteStatus());
            // Child-scene updates find the group whose id equals the scene's UUID and attach the
            // scene; an unmatched scene is ignored but the list still refreshes and the story is
            // saved. This local index shadows the field of the same name.
            int index = -1;
            for (int i = 0; i < story.getIconGroups().size(); i++) {
                IconGroup group = story.getIconGroups().get(i);
                if (group.getId().equals(childScene.getUUID())) {
                    index = i;
                    break;
                }
            }
            if (index > -1) {
                story.getIconGroups().get(index).setAsrChildScene(childScene);
            }
            refreshElementsList();
            saveStory();
        } else if (EventCodes.CLICK_CHILD_SCENE_UPDATED == event.eId) {
            ClickChildScene childScene = (ClickChildScene) event.data;
            int index = -1;
            for (int i = 0; i < story.getIconGroups().size(); i++) {
                IconGroup group = story.getIconGroups().get(i);
                if (group.getId().equals(childScene.getUUID())) {
                    index = i;
                    break;
                }
            }
            if (index > -1) {
                story.getIconGroups().get(index).setClickChildScene(childScene);
            }
            refreshElementsList();
            saveStory();
        } else if (EventCodes.UPLOAD_CHILD_SCENE_UPDATED == event.eId) {
            UploadChildScene uploadChildScene = (UploadChildScene) event.data;
            LogUtils.log("更新上传型子题----------" + uploadChildScene.getCompleteStatus());
            int index = -1;
            for (int i = 0; i < story.getIconGroups().size(); i++) {
                IconGroup group = story.getIconGroups().get(i);
                if (group.getId().equals(uploadChildScene.getUUID())) {
                    index = i;
                    break;
                }
            }
            if (index > -1) {
                story.getIconGroups().get(index).setUploadChildScene(uploadChildScene);
            }
            refreshElementsList();
            saveStory();
        } else if (EventCodes.DRAW_CHILD_SCENE_UPDATED == event.eId) {
            DrawChildScene drawChildScene = (DrawChildScene) event.data;
            LogUtils.log("更新写画型子题----------" + drawChildScene.getCompleteStatus());
            int index = -1;
            for (int i = 0; i < story.getIconGroups().size(); i++) {
                IconGroup group = story.getIconGroups().get(i);
                if (group.getId().equals(drawChildScene.getUUID())) {
                    index = i;
                    break;
                }
            }
            if (index > -1) {
                story.getIconGroups().get(index).setDrawChildScene(drawChildScene);
            }
            refreshElementsList();
            saveStory();
        } else if (EventCodes.EDIT_STORY_LOADED == event.eId) {
            // Loads the scene group, story and title, sets preview mode from the topic type and
            // waits for the first layout to measure editLayout before drawing the background.
            sceneGroup = (SceneGroup) event.data;
            story = (Story) event.data2;
            guideTitle = (String) event.data3;
            syncSubjectId();
            isEditing = LearnFragmentFactory.getInstance().isGlobalIcons(Integer.parseInt(sceneGroup.getTopicType()));
            // The listener removes itself at once, so the size is measured from the first layout
            // pass only.
            editLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                        editLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                    } else {
                        if (editLayout.getViewTreeObserver() != null)
                            editLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    }
                    editLayoutWidth = editLayout.getWidth();
                    // Width and height come from the same layout pass.
                    editLayoutHeight = editLayout.getHeight();
                    showBackground(story.getBackground());
                }
            });
            guideBar.setOnCenterTitle(guideTitle + ": " + story.getName());
        } else if (event.eId == EventCodes.STORY_UPDATED) {
            // Takes the cloned story from pasteChildSceneForBackground and reloads the list if it
            // exists.
            this.story = (Story) event.data;
            if (elementsAdapter != null)
                elementsAdapter.setData(story.getIconGroups());
        } else if (event.eId == EventCodes.VOICE_DIALOG_REFRESH) {
            // Asks whichever voice dialogs exist to show their recording state.
            if (voiceDialog != null) voiceDialog.showRecording();
            if (importVoiceDialog != null) importVoiceDialog.showRecording();
        }
    }

    @Override
    public void onIconGroupSelected(IconGroup iconGroup, int position) {
        // The previous index is kept so both the old and the new row are redrawn.
        int lastIndex = this.selectedIndex;
        this.selectedIndex = position;
        elementsAdapter.setSelectedPosition(position);
        refreshItems(lastIndex, selectedIndex);
        // Each child-scene type opens its own editor through the matching create method; any other
        // item type shows a jump-error toast.
        if (iconGroup.getItemType().equals(ItemType.ASRChildScene)) {
            createAsrChildScene(sceneGroup.getResourceFormatVersion(), sceneGroup.getSubjectId(), story.getSceneGroupId(), story.getUUID(), iconGroup.getId());
        } else if (iconGroup.getItemType().equals(ItemType.ClickChildScene)) {
            createClickChildScene(sceneGroup.getResourceFormatVersion(), sceneGroup.getSubjectId(), story.getSceneGroupId(), story.getUUID(), iconGroup.getId());
        } else if (iconGroup.getItemType().equals(ItemType.UploadChildScene)) {
            createUploadChildScene(sceneGroup.getResourceFormatVersion(), sceneGroup.getSubjectId(), story.getSceneGroupId(), story.getUUID(), iconGroup.getId());
        } else if (iconGroup.getItemType().equals(ItemType.DrawChildScene)) {
            createDrawChildScene(sceneGroup.getResourceFormatVersion(), sceneGroup.getSubjectId(), story.getSceneGroupId(), story.getUUID(), iconGroup.getId());
        } else {
            ToastUtils.showShortToast(this, "跳转异常");
        }
    }

    /**
     * Ignored while a brush is active, with the background selected or outside preview mode.
     * Otherwise the flag is written straight onto the first icon and the story is saved, without
     * the presenter.
     */
    @OnCheckedChanged({5394, 5384, 5389})
    public void onUseInPalaceStatusChanged(CompoundButton buttonView, boolean isChecked) {
        if (isBrushToolSelected()) return;
        if (isIndexZero(selectedIndex)) return;
        if (!isPreviewMode()) return;
        getFirstIcon(getIconGroupByIndex(selectedIndex)).setUseInPalace(isChecked);
        saveStory();
    }

    /**
     * Creates the presenter, registers for EventBus only if not already registered, creates the
     * audio player, reads entryMode from the intent and prepares resource directories.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        presenter = new StoryElementPresenter(this, this);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The same player is stored in both fields, so loadingDialog.stop() stops audio playback.
        loadingDialog = audioPlayer = new AudioPlayer(this);
        uuid = UuidUtils.randomUuid();
        entryMode = getIntent().getIntExtra(KEY_INT, 1);
        AppContext.getInstance().getResourceManager().initDirs();
        ((SimpleItemAnimator) mRecycleView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    @Override
    public void showStoryHint(Story story) {
        this.story = story;
    }

    private static final String KEY_INT = "KEY_INT";

    /**
     * Refused when the story has no question respond and only one try; otherwise the try picker
     * opens.
     */
    @OnClick(5383)
    public void setAsrTime() {
        if (isBrushToolSelected()) return;
        if (!story.isQuestionRespond() && story.getMaxTryTimes() == 1) {
            ToastUtils.showShortToast(this, "请先修改题馈状态！");
            return;
        }
        showIntervalPicker();
    }

    @Override
    public void showStoryCount(Story story) {
        this.story = story;
        setAsrTimesBackground(story.getMaxTryTimes());
    }

    /**
     * After the presenter adds an ASR child scene, the adapter is refreshed, the new scene is
     * opened for editing and the story is saved.
     */
    @Override
    public void showAsrScene(ASRChildScene childScene, Story story) {
        this.story = story;
        syncSubjectId();
        elementsAdapter.setStory(this.story);
        elementsAdapter.setData(story.getIconGroups());

        createAsrChildScene(sceneGroup.getResourceFormatVersion(), sceneGroup.getSubjectId(), this.story.getSceneGroupId(), this.story.getUUID(), childScene.getUUID());
        saveStory();
    }

    /**
     * Reopens the current selection as if clicked, then reloads the adapter from the new story.
     */
    @Override
    public void showGroupOf(Story story, IconGroup iconGroup) {
        this.story = story;
        onIconClick(iconGroup, selectedIndex);
        elementsAdapter.setStory(this.story);
        elementsAdapter.setData(story.getIconGroups());
    }

    /**
     * Repaints both the page type and the next-question buttons, since changing page type affects
     * which next-question choices are allowed.
     */
    @Override
    public void showStoryStatus(Story story) {
        this.story = story;
        setPageTypeBackground(story.getPageType());
        setNextQuestionBackground(story.getNextQuestionType());
    }

    /**
     * Only one correct and one error image response per story. After blur mode is left the
     * background is cropped, and the button id decides whether the crop becomes a correct or an
     * error response.
     */
    @OnClick({R.id.btn_image_response_error, R.id.btn_edit_image_response_for_background})
    public void onEditImageResponseIcon(View view) {
        if (isBrushToolSelected()) {
            ToastUtils.showShortToast(this, "处于画笔状态，不可添加");
            return;
        }
        if (view.getId() == R.id.btn_edit_image_response_for_background) {
            if (hasImageResponseIcon()) {
                ToastUtils.showShortToast(this, "已经存在正确图馈，请先删除旧的图馈在操作");
                return;
            }
        } else if (view.getId() == R.id.btn_image_response_error) {
            if (hasErrorImageIcon()) {
                ToastUtils.showShortToast(this, "已经存在错误图馈，请先删除旧的图馈在操作");
                return;
            }
        }

        loadingDialog.stop();
        LogUtils.log("点击编辑裁剪");

        exitBlurMode(true, new DoneCallback() {
            @Override
            public void onComplete() {
                Bitmap bitmap = ImageUtils.decodeBitmap(story.getBackground().getSrcPath());
                try {
                    showCropWithCallback(bitmap, new CropCallback() {
                        @Override
                        public void onCropped(Point point1, Point point2, String srcPath) {
                            ArrayList<Point> points = new ArrayList<>();
                            points.add(point1);
                            points.add(point2);
                            LogUtils.logObjects("开始保存裁剪图准备创建元素" + srcPath, story);
                            if (view.getId() == R.id.btn_edit_image_response_for_background) {
                                presenter.addImageResponseIcon(sceneGroup.getResourceFormatVersion(), story, srcPath, points);
                            } else {
                                presenter.addErrorImageResponseIcon(sceneGroup.getResourceFormatVersion(), story, srcPath, points);
                            }
                        }
                    });
                } catch (Exception e) {
                    LogUtils.logObjects("图馈异常---" + e.toString());
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * All six limit buttons share showClickLimitPicker, which decides from the button id which
     * list and target to use.
     */
    @OnClick({5405, 5415, 5400, 5410, 5425, 5420})
    public void setButtonClickLimitTimes(View view) {
        if (isBrushToolSelected()) {
            return;
        }
        showClickLimitPicker(view);
    }

    /**
     * Sends the inlay curtain checkbox state to the selected group.
     */
    @OnCheckedChanged(5373)
    public void setCurtainForInlayImage(CompoundButton btn, boolean isOpen) {
        this.presenter.setIconGroupCurtain(sceneGroup.getResourceFormatVersion(), story, getIconGroupByIndex(selectedIndex), isOpen);
    }

    /**
     * Sends the video curtain checkbox state to the selected group.
     */
    @OnCheckedChanged(5378)
    public void setCurtainForVideo(CompoundButton btn, boolean isOpen) {
        this.presenter.setIconGroupCurtain(sceneGroup.getResourceFormatVersion(), story, getIconGroupByIndex(selectedIndex), isOpen);
    }

    /**
     * FRAME opens a colour picker preset with the icon's colour and alpha; NO clears the style
     * with colour and alpha 0. The icon's current style is preselected.
     */
    @OnClick({5289, 5294})
    public void setInlayStyle() {
        final Icon icon = getFirstIcon(getIconGroupByIndex(selectedIndex));
        DialogInlayStyle selectStyleDrawer = new DialogInlayStyle(this);
        selectStyleDrawer.showWithListener(style -> {
            if (style == InlayStyleEnum.FRAME) {
                DialogInlayStyleColorPicker colorPicker = new DialogInlayStyleColorPicker(this);
                colorPicker.showWithListener((color, alpha) -> this.presenter.setInlayStyle(icon, InlayStyleEnum.FRAME, color, alpha));
                colorPicker.setPickerColor(icon.getIconStyle().getColor());
                colorPicker.setAlpha(icon.getIconStyle().getAlpha());
            } else {
                this.presenter.setInlayStyle(icon, InlayStyleEnum.NO, 0, 0);
            }
        });
        selectStyleDrawer.selectStyle(icon.getIconStyle().getInlayStyleEnum());
    }

    /**
     * Toggles between radius_0 and radius_20; any non-zero radius becomes 0.
     */
    @OnClick({5430, 5435})
    public void setCornerRadiusForInlay() {
        final Icon icon = getFirstIcon(getIconGroupByIndex(selectedIndex));
        final int cornerRadius = icon.getCornerRadius() == CornerRadius.radius_0 ? CornerRadius.radius_20 : CornerRadius.radius_0;
        this.presenter.setIconCornerRadius(icon, cornerRadius);
    }

    /**
     * Flips the first icon's background mask; hideIcon repaints the button afterwards.
     */
    @OnClick(5302)
    public void setIconMaskForShowImage() {
        final Icon icon = getFirstIcon(getIconGroupByIndex(selectedIndex));
        this.presenter.setIconBackgroundMask(icon, !icon.isBackgroundMask());
    }

    /**
     * Toggles between PAGE_NO and PAGE_DOWN; any other type becomes PAGE_NO.
     */
    @OnClick(5108)
    public void setPageTypeForBackground() {
        if (isBrushToolSelected()) {
            return;
        }
        if (story.getPageType() == PageType.PAGE_NO) {
            this.presenter.setPageType(sceneGroup.getResourceFormatVersion(), story, PageType.PAGE_DOWN);
        } else {
            this.presenter.setPageType(sceneGroup.getResourceFormatVersion(), story, PageType.PAGE_NO);
        }
    }

    /**
     * Manual page turning (PAGE_DOWN) blocks the transition choice. The dialog opens with the
     * current type selected, and updateNextQuestionType receives the pick.
     */
    @OnClick(5570)
    public void setNextQuestionType() {
        if (isBrushToolSelected()) {
            return;
        }
        if (story.getPageType() == PageType.PAGE_DOWN) {
            ToastUtils.showShortToast(this, "手动翻页不可选择过场方式！");
            return;
        }
        nextQuestionTypeDialog = new DialogNextQuestionType(this);
        nextQuestionTypeDialog.showWithListener(type -> updateNextQuestionType(type));
        nextQuestionTypeDialog.selectType(story.getNextQuestionType().getText());
    }

    /**
     * Two-step button like the other selection buttons. On the second tap both picked options are
     * applied to every check icon in each selected group, and confirming or dismissing leaves
     * look-only mode.
     */
    @OnClick(5093)
    public void setClickTimesForBackground(View view) {
        if (isBrushToolSelected()) {
            return;
        }
        // An empty selection keeps selection mode on and only shows a toast.
        if (btnChangeClickTimesForBackground.isSelected()) {

            if (elementsAdapter.getSelectedPositions().size() <= 0) {
                ToastUtils.showShortToast(this, "至少选择一个Icon");
                return;
            }

            // Picker index options1 selects from clickTimesNames and option2 from backgroundTipTexts,
            // so the confirm callback assumes both lists are the ones passed to setNPicker() below, in that
            // order.
            OptionsPickerBuilder pickerBuilder
                    = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    LogUtils.log("选中了----------" + new Gson().toJson(ClickCheckTimes.getType(clickTimesNames.get(options1)))
                            + "  -------  " + new Gson().toJson(IconTipsTimes.getType(backgroundTipTexts.get(option2))));

                    List<Integer> selectedIcons = elementsAdapter.getSelectedPositions();
                    for (int i = 0; i < selectedIcons.size(); i++) {
                        IconGroup iconGroup = getIconGroupByIndex(selectedIcons.get(i));
                        for (int k = 0; k < iconGroup.getIcons().size(); k++) {
                            if (iconGroup.getIcons().get(k).getIconType().equals(IconType.CheckIcon)) {
                                EditStoryActivity.this.presenter.setClickCheckSettings(sceneGroup.getResourceFormatVersion(),
                                        story, iconGroup, iconGroup.getIcons().get(k), ClickCheckTimes.getType(clickTimesNames.get(options1)),
                                        IconTipsTimes.getType(backgroundTipTexts.get(option2)), true);
                            }
                        }
                    }
                    elementsAdapter.setLookOnlyMode(false);
                    elementsAdapter.notifyDataSetChanged();
                    btnChangeClickTimesForBackground.setSelected(false);
                }
            });
            pickerBuilder.setDecorView(getWindow().getDecorView().findViewById(android.R.id.content));
            OptionsPickerView pickerView = pickerBuilder.build();
            // Dismissing the picker without choosing also leaves look-only mode.
            pickerView.setOnDismissListener(new BasePickerView.OnDismissListener() {
                @Override
                public void onDismiss() {
                    elementsAdapter.setLookOnlyMode(false);
                    elementsAdapter.notifyDataSetChanged();
                    btnChangeClickTimesForBackground.setSelected(false);
                }
            });
            pickerView.setKeyBackCancelable(false);
            pickerView.setNPicker(clickTimesNames, backgroundTipTexts, null);
            pickerView.show();

        } else {
            // Entering selection mode calls Jzvd.releaseAllVideos() first and clears any previous selection, so
            // the chosen positions start empty.
            if (elementsAdapter != null) {
                Jzvd.releaseAllVideos();
                elementsAdapter.setLookOnlyMode(true);
                elementsAdapter.clearSelection();
                elementsAdapter.notifyDataSetChanged();
                btnChangeClickTimesForBackground.setSelected(true);
            }
        }
    }

    /**
     * The input button passes target 1 with the story's input type and seconds; the output button
     * passes target 2 with the output values.
     */
    @OnClick({5451, 5445})
    public void setTimeOutForBackground(View view) {
        if (isBrushToolSelected()) {
            return;
        }
        String title;
        if (view.getId() == R.id.btn_set_input_timeout_for_background) {
            title = "信息输入时间";
            showTimeOutDialog(title, story.getInputTimeType(), story.getInputTime(), 1);
        } else {
            title = "信息输出时间";
            showTimeOutDialog(title, story.getOutputTimeType(), story.getOutputTime(), 2);
        }
    }

    /**
     * Turning the timer on disables the tapped checkbox until the panel refreshes; turning it off
     * leaves it enabled.
     */
    @OnClick({5494, 5466, 5485, 5480, 5499, 5475})
    public void setTimerForIconGroup(View view) {
        if (isBrushToolSelected()) {
            return;
        }
        if (this.getIconGroupByIndex(selectedIndex).getTimer()) {
            this.presenter.setIconGroupTimer(sceneGroup.getResourceFormatVersion(), story, getIconGroupByIndex(selectedIndex), false);
        } else {
            setViewEnabled(view, false);
            this.presenter.setIconGroupTimer(sceneGroup.getResourceFormatVersion(), story, getIconGroupByIndex(selectedIndex), true);
        }
    }

    /**
     * Opens the 1-to-20 star multiple picker.
     */
    @OnClick(5461)
    public void setStarsMultiple() {
        if (isBrushToolSelected()) {
            return;
        }
        showDelayPicker();
    }

    /**
     * The dialog opens with the current score type and language selected; the choice goes to the
     * presenter with its language code.
     */
    @OnClick(5536)
    public void setScoreType() {
        if (isBrushToolSelected()) {
            return;
        }
        final DialogScoreType scoreDrawer = new DialogScoreType(this);
        scoreDrawer.showWithListener(new DialogScoreType.OnScoreTypeListener() {
            @Override
            public void onScoreTypeSelected(ScoreType type, String languageCode) {
                EditStoryActivity.this.presenter.setScoreType(sceneGroup.getResourceFormatVersion(), story, type, languageCode);
            }
        });
        scoreDrawer.selectCurrent(story.getScoreType().getText(), story.getLanguage());
    }

    /**
     * Exactly one selected group with more than one icon can be split; other cases only show a
     * toast.
     */
    @OnClick(5504)
    public void splitIconGroup() {
        if (isBrushToolSelected()) {
            return;
        }
        List<IconGroup> iconGroups = elementsAdapter.getSelectedIconGroups();
        int size = iconGroups.size();
        if (size == 0) {
            ToastUtils.showShortToast(this, "请选择需要拆分的项");
        } else if (size > 1) {
            ToastUtils.showShortToast(this, "只能选择一个项进行拆分");
        } else {
            IconGroup iconGroup = iconGroups.get(0);
            if (iconGroup.getIcons().size() == 1) {
                ToastUtils.showShortToast(this, "该项已经不能再拆分了");
            } else {
                confirmSplitGroup(story, iconGroup);
            }
        }
    }

    /**
     * Mode 3 replaces the background with a 2080x1000 camera crop.
     */
    @OnClick(5516)
    public void takePhotoForChangBackground() {
        if (isBrushToolSelected()) {
            return;
        }
        drawLineWidth = 3;
        PicturePickUtils.openCameraForCrop(this, 2080, 1000);
    }

    /**
     * When selected, lines are turned off on both views; otherwise the grid dialog picks a count.
     */
    @OnClick(5300)
    public void setGridViewForBackground() {
        if (isBrushToolSelected()) {
            return;
        }
        if (btnGridViewForBackground.isSelected()) {
            btnGridViewForBackground.setSelected(false);
            this.gridView.setShowLine(false);
            this.cropImageView.setShowLine(false);
            if (gridView.getVisibility() == View.VISIBLE) {
                this.gridView.invalidate();
            }
        } else {
            showGridDialog();
        }
    }

    /**
     * Opens the play type picker for the selected video icon; removeIconView or showIconOf repaint
     * the buttons afterwards.
     */
    @OnClick(5456)
    public void setVideoPlayType() {
        if (isBrushToolSelected()) {
            return;
        }


        OptionsPickerBuilder pickerBuilder
                = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                IconGroup iconGroup = getIconGroupByIndex(selectedIndex);
                Icon icon = getFirstIcon(iconGroup);
                // options1 indexes playVideoTypeNames, the list handed to setPicker() below, and the name is mapped
                // back to a PlayVideoType.
                EditStoryActivity.this.presenter.setVideoPlayType(sceneGroup.getResourceFormatVersion(), story, icon, PlayVideoType.getType(playVideoTypeNames.get(options1)));
            }
        });
        pickerBuilder.setDecorView(getWindow().getDecorView().findViewById(android.R.id.content));
        OptionsPickerView pickerView = pickerBuilder.build();
        pickerView.setKeyBackCancelable(false);
        pickerView.setPicker(playVideoTypeNames, null, null);
        pickerView.show();

    }

    /**
     * Opens the frame type picker for the selected video icon.
     */
    @OnClick(5440)
    public void setFrameTypeForVideo() {
        if (isBrushToolSelected()) {
            return;
        }
        OptionsPickerBuilder pickerBuilder
                = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                IconGroup iconGroup = getIconGroupByIndex(selectedIndex);
                Icon icon = getFirstIcon(iconGroup);
                // options1 indexes frameTypeNames, the list handed to setPicker() below, and the name is
                // mapped back to a FrameType.
                EditStoryActivity.this.presenter.setIconFrameType(sceneGroup.getResourceFormatVersion(), story, icon, FrameType.getType(frameTypeNames.get(options1)));
            }
        });
        pickerBuilder.setDecorView(getWindow().getDecorView().findViewById(android.R.id.content));
        OptionsPickerView pickerView = pickerBuilder.build();
        pickerView.setKeyBackCancelable(false);
        pickerView.setPicker(frameTypeNames, null, null);
        pickerView.show();
    }

    /**
     * Position 0 is the background row.
     */
    private boolean isIndexZero(int selectedIndex) {
        return selectedIndex == 0;
    }

    /**
     * Shows the new title in the caption, replaces the story and reloads the adapter.
     */
    @Override
    public void updateStoryTitleView(Story story, String title) {
        this.text.setText(title);
        this.story = story;
        syncSubjectId();
        elementsAdapter.setStory(this.story);
        elementsAdapter.setData(story.getIconGroups());
    }

    /**
     * Replaces the story and repaints the guide bar title with the new story name.
     */
    @Override
    public void hideStoryView(Story story) {
        this.story = story;
        guideBar.setOnCenterTitle(guideTitle + ": " + this.story.getName());
    }

    /**
     * Leaves click-only selection mode after the click view type has been applied.
     */
    @Override
    public void showStoryView(Story story) {
        this.story = story;
        elementsAdapter.setClickOnlyMode(false);
        elementsAdapter.clearSelection();
        btnChangeClickViewTypeForBackground.setSelected(false);
        elementsAdapter.setData(story.getIconGroups());
    }

    /**
     * Expects the first icon to carry a replacement; its video plays with the image frame hidden
     * and the list reloads.
     */
    @Override
    public void updateGroup(Story story, IconGroup iconGroup) {
        ToastUtils.showShortToast(this, "添加嵌入视频");
        final Icon icon = getFirstIcon(iconGroup);
        playVideo(icon.getReplacementImage().getSrcPath());
        mShadowLayout.setVisibility(View.INVISIBLE);
        jzPlayer.setVisibility(View.VISIBLE);
        refreshElementsList();
    }

    /**
     * Reopens the current selection as if clicked, then reloads the list.
     */
    @Override
    public void hideGroup(Story story, IconGroup iconGroup) {
        onIconClick(iconGroup, selectedIndex);
        refreshElementsList();
    }

    /**
     * Replaces the story, repaints the output timeout button and dismisses timeOutDialog.
     */
    @Override
    public void retryStory(Story story) {
        this.story = story;
        updateOutputTimeoutButton();
        timeOutDialog.dismiss();
    }


    /**
     * Confirm handler for showCropper. It saves the crop like showCropWithCallback, then defers to
     * CropSaveTask, which picks the presenter call from buttonId.
     */
    static class CropSaveClickListener implements View.OnClickListener {
        final EditStoryActivity editActivity;
        final int buttonId;


        CropSaveClickListener(EditStoryActivity editActivity, int buttonId) {
            this.editActivity = editActivity;
            this.buttonId = buttonId;
        }

        @Override
        public void onClick(View v) {
            // A confirm without a cropped bitmap does nothing.
            CropImageView.CropResult croppedImage = editActivity.cropImageView.getCropImage();
            if (croppedImage != null && croppedImage.bitmap != null) {
                String fileName = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + "_crop.png";
                String filePath = AppContext.getInstance().getPaths().getImagesPath() + File.separator + fileName;
                FileUtils.saveBitmap(croppedImage.bitmap, filePath);
                editActivity.postDelayedTask(new CropSaveTask(this, croppedImage, filePath), 100);
            }
        }
    }

    /**
     * Runs 100 ms after the crop file is written; holds the listener to reach the activity and its
     * button id.
     */
    static class CropSaveTask implements Runnable {
        final CropSaveClickListener clickListener;
        final CropImageView.CropResult cropResult;
        final String filePath;

        CropSaveTask(CropSaveClickListener cropSaveClickListener, CropImageView.CropResult cropResult, String filePath) {
            this.clickListener = cropSaveClickListener;
            this.cropResult = cropResult;
            this.filePath = filePath;
        }

        /**
         * Maps both corners to source pixels, hides the crop views and creates a shot or check
         * icon from the corners and file.
         */
        @Override
        public void run() {
            ArrayList<Point> corners = new ArrayList<>();
            // Map the crop rectangle back to the unscaled image
            int left = NumberUtil.roundToInt(this.cropResult.left / this.cropResult.scale);
            int top = NumberUtil.roundToInt(this.cropResult.top / this.cropResult.scale);
            int right = NumberUtil.roundToInt(this.cropResult.right / this.cropResult.scale);
            int bottom = NumberUtil.roundToInt(this.cropResult.bottom / this.cropResult.scale);
            corners.add(new Point(left, top));
            corners.add(new Point(right, bottom));
            this.clickListener.editActivity.hideEditViews();
            LogUtils.logObjects("开始保存裁剪图准备创建元素" + this.filePath, this.clickListener.editActivity.story);
            // Only the shot-icon and check-icon add ids lead to a presenter call; any other id
            // just hides the crop views.
            int buttonId = this.clickListener.buttonId;
            if (buttonId == R.id.btn_add_shot_icon_for_background) {
                StoryIconView storyIconView = this.clickListener.editActivity.presenter;
                String resourceFormatVersion = this.clickListener.editActivity.sceneGroup.getResourceFormatVersion();
                storyIconView.addShotIcon(resourceFormatVersion, this.clickListener.editActivity.story, this.filePath, corners);
            } else if (buttonId == R.id.btn_add_check_icon_for_background) {
                StoryIconView storyIconView = this.clickListener.editActivity.presenter;
                String resourceFormatVersion = this.clickListener.editActivity.sceneGroup.getResourceFormatVersion();
                storyIconView.addCheckIcon(resourceFormatVersion, this.clickListener.editActivity.story, this.filePath, corners);
            }
        }
    }

    /**
     * Holds the positions selected in changeClickViewTipType. Cancel leaves click-only mode,
     * delete clears click tips on the selected groups, and choosing a type loads the tip lists and
     * opens the tips dialog.
     */
    static class SceneClickTypeListener implements DialogSceneClickType.OnSceneClickTypeListener {
        final EditStoryActivity editActivity;
        final DialogSceneClickType dialog;
        final List indexes;


        SceneClickTypeListener(EditStoryActivity editActivity, DialogSceneClickType dialog, List indexes) {
            this.editActivity = editActivity;
            this.dialog = dialog;
            this.indexes = indexes;
        }

        /**
         * Leaves click-only selection mode and clears the selection without changing any icon.
         */
        @Override
        public void onCancel() {
            editActivity.btnChangeClickViewTipTypeForBackground.setSelected(false);
            editActivity.elementsAdapter.setClickOnlyMode(false);
            editActivity.elementsAdapter.notifyDataSetChanged();
            editActivity.elementsAdapter.clearSelection();
            editActivity.elementsAdapter.getSelectedPositions().clear();
        }

        /**
         * Clears click tips on every check, right and error icon in the selected groups, then
         * leaves selection mode, closes the dialog and confirms with a toast.
         */
        @Override
        public void onDelete() {
            List<Integer> list = editActivity.elementsAdapter.getSelectedPositions();
            for (int i = 0; i < list.size(); i++) {
                IconGroup iconGroup = editActivity.getIconGroupByIndex(list.get(i));
                for (int j = 0; j < iconGroup.getIcons().size(); j++) {
                    if (iconGroup.getIcons().get(j).getIconType().equals(IconType.CheckIcon) || iconGroup.getIcons().get(j).getIconType().equals(IconType.ErrorIcon) || iconGroup.getIcons().get(j).getIconType().equals(IconType.RightIcon)) {
                        StoryIconView storyIconView = editActivity.presenter;
                        String resourceFormatVersion = editActivity.sceneGroup.getResourceFormatVersion();
                        Icon icon = iconGroup.getIcons().get(j);
                        // Each tip-bearing icon has its click tips cleared through
                        // clearIconClickTips; other icons stay.
                        storyIconView.clearIconClickTips(resourceFormatVersion, editActivity.story, iconGroup, icon);
                    }
                }
            }
            editActivity.elementsAdapter.setClickOnlyMode(false);
            editActivity.btnChangeClickViewTipTypeForBackground.setSelected(false);
            editActivity.elementsAdapter.notifyDataSetChanged();
            dialog.dismiss();
            editActivity.elementsAdapter.getSelectedPositions().clear();
            editActivity.elementsAdapter.getSelectedPositions().clear();
            ToastUtils.showShortToast(editActivity, "清除成功");
        }

        /**
         * Refills the three tip lists for the chosen type before the tips dialog reads them, then
         * replaces the type dialog with the tips dialog.
         */
        @Override
        public void onTypeSelected(SceneClickType clickType, TimeInterValEnum timeInterValEnum) {
            editActivity.loadClickTips(clickType);
            dialog.dismiss();
            editActivity.sceneClickTipsDialog = new DialogSceneClickTips(editActivity, clickType, timeInterValEnum);
            editActivity.sceneClickTipsDialog.showWithData(editActivity.iconNames, editActivity.tipIndexList, editActivity.tipContents, new SceneClickTipsListener(this));
        }
    }

    /**
     * Applies the chosen tip to every check, right and error icon in the selected groups, then
     * leaves selection mode and closes the tips dialog.
     */
    static class SceneClickTipsListener implements DialogSceneClickTips.OnTipClickListener {
        final SceneClickTypeListener typeListener;
    

        SceneClickTipsListener(SceneClickTypeListener typeListener) {
            this.typeListener = typeListener;
        }

        @Override
        public void onTipClicked(ClickTips clickTips) {
            for (int i = 0; i < typeListener.indexes.size(); i++) {
                IconGroup iconGroup = typeListener.editActivity.getIconGroupByIndex((Integer) typeListener.indexes.get(i));
                for (int j = 0; j < iconGroup.getIcons().size(); j++) {
                    if (iconGroup.getIcons().get(j).getIconType().equals(IconType.CheckIcon) || iconGroup.getIcons().get(j).getIconType().equals(IconType.ErrorIcon) || iconGroup.getIcons().get(j).getIconType().equals(IconType.RightIcon)) {
                        StoryIconView storyIconView = typeListener.editActivity.presenter;
                        String resourceFormatVersion = typeListener.editActivity.sceneGroup.getResourceFormatVersion();
                        Icon icon = iconGroup.getIcons().get(j);
                        storyIconView.setClickTips(resourceFormatVersion, typeListener.editActivity.story, iconGroup, icon, clickTips);
                    }
                }
            }

            typeListener.editActivity.elementsAdapter.setClickOnlyMode(false);
            typeListener.editActivity.btnChangeClickViewTipTypeForBackground.setSelected(false);
            typeListener.editActivity.elementsAdapter.notifyDataSetChanged();
            typeListener.editActivity.sceneClickTipsDialog.dismiss();
            typeListener.editActivity.elementsAdapter.getSelectedPositions().clear();
            typeListener.editActivity.elementsAdapter.getSelectedPositions().clear();
        }
    }
}
