/*
 * Runs the editor for one click-type child scene: a central preview shows the scene background
 * when iconGroupIndex is 0, or the icon group at that one-based index, a list shows the groups,
 * and function panels are swapped to match the selected icon's type. Story and scene arrive
 * through the sticky EDIT_CLICK_CHILD_SCENE event; initData then builds the list and picker
 * options, and a one-shot layout listener measures the preview before the first background is
 * drawn. Edits go through pickers and dialogs to the presenter, whose callbacks replace
 * clickChildScene and repaint controls. Crop, blur and brush modes share the preview layers and
 * the scale field, and saveState persists the scene.
 */
package com.telritra.android.maker.ui.activity.make;

import alx.cropimageview.CropImageView;
import alx.cropimageview.MosaicView;

import android.Manifest;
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

import cn.jzvd.JzvdStd;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.lihang.ShadowLayout;
import com.telritra.android.bean.ClickChildScene;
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
import com.telritra.android.maker.contract.ClickChildScenePresenter;
import com.telritra.android.maker.contract.ClickChildSceneView;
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
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.CompoundButton;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;
import app.json.adapter.GsonProvider;
import cn.jzvd.Jzvd;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.telritra.android.bean.Background;
import com.telritra.android.bean.BaseEvent;
import com.telritra.android.bean.ChildScene;
import com.telritra.android.bean.ClickTips;
import com.telritra.android.bean.CornerRadius;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconType;
import com.telritra.android.bean.ReplacementImage;
import com.telritra.android.bean.Resource;
import com.telritra.android.bean.Voice;
import com.telritra.android.enums.AnswerType;
import com.telritra.android.enums.ClickCheckTimes;
import com.telritra.android.enums.ClickViewTipType;
import com.telritra.android.enums.ClickViewType;
import com.telritra.android.enums.ElementType;
import com.telritra.android.enums.FourCornersType;
import com.telritra.android.enums.FrameType;
import com.telritra.android.enums.IconTipsTimes;
import com.telritra.android.enums.InlayStyleEnum;
import com.telritra.android.enums.ItemType;
import com.telritra.android.enums.NextQuestionType;
import com.telritra.android.enums.PageType;
import com.telritra.android.enums.PictureSelectType;
import com.telritra.android.enums.PlayVideoType;
import com.telritra.android.enums.SceneClickType;
import com.telritra.android.enums.TimeInterValEnum;
import com.telritra.android.info.VersionInfo;
import com.telritra.android.maker.MakerManager;
import com.telritra.android.maker.R2;
import com.telritra.android.maker.R;
import com.telritra.android.maker.adpater.ThemeDataAdapter;
import com.telritra.android.maker.adpater.make.ChildStoryIconItemTouchCallback;
import com.telritra.android.maker.data.DrawableArrays;
import com.telritra.android.maker.data.MakerResources;
import com.telritra.android.maker.data.bean.Image;
import com.telritra.android.maker.data.bean.Point;
import com.telritra.android.maker.learn.LearnFragmentFactory;
import com.telritra.android.maker.theme.StoryElementPresenter;
import com.telritra.android.maker.ui.fragment.FragmentDialogSelectAssistantIcon;
import com.telritra.android.maker.utils.AppPrefs;
import com.telritra.android.maker.utils.BitmapUtils;
import com.telritra.android.maker.utils.FileTypeChecker;
import com.telritra.android.maker.utils.NumberUtil;
import com.telritra.android.maker.utils.ResourceUtil;
import com.telritra.android.maker.widget.AlertPopup;
import com.telritra.android.maker.widget.ColorPickerDialog;
import com.telritra.android.maker.widget.CreateTextDialog;
import com.telritra.android.maker.widget.make.DialogInlayStyle;
import com.telritra.android.maker.widget.make.DialogInlayStyleColorPicker;
import com.telritra.android.maker.widget.LoadingDialogs;
import com.telritra.android.maker.widget.make.DialogSceneClickType;
import com.telritra.android.maker.widget.make.DialogScoreType;
import com.telritra.android.maker.widget.make.DialogSelectGridNum;
import com.telritra.android.maker.widget.make.DialogSelectPictureType;
import com.telritra.android.maker.widget.make.TextInputDialog;
import com.telritra.android.util.EventCodes;
import com.telritra.android.util.FileUtils;
import com.telritra.android.util.ImageUtils;
import com.telritra.android.util.ToastUtils;
import com.telritra.android.util.UuidUtils;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class ClickChildSceneActivity extends BasePresenterActivity<ClickChildSceneView> implements ChildStoryGroupAdapter.OnIconGroupClickListener, ClickChildScenePresenter, FragmentDialogSelectIcon.IconSelectListener, ChildStoryGroupAdapter.OnEditModeListener, View.OnClickListener, View.OnLongClickListener {
    /**
     * Panel controls follow one naming scheme: each selectable item type has a right-hand
     * functionContainerFor... panel and a left-hand functionLeftContainerFor... panel, and the
     * show and apply methods below switch whole sets of them between VISIBLE and GONE at once.
     */
    ViewGroup parenContainer;
    View functionContainerForBackground;
    View functionLeftContainerForBackground;
    View btnEditVoiceForBackground;
    View btnAddAbstractForBackground;
    View btnAddShotIconForBackground;
    View btnAddInlayIconForBackground;
    View btnSetMaxTryTimesForBackground;
    View btnSetInputTimeoutForBackground;
    View btnGridViewForBackground;
    View btnEditImageResponseForBackground;
    View btnSetOutputTimeoutForBackground;
    View btnChangeBackground;
    CheckBox btnDimImgForBackground;
    CheckBox btnAbandonQuestionForBackground;
    View btnSetClickTimesLimitForBackground;
    View btnSetStarsMultipleForBackground;
    View btnAddVideoForBackground;
    /**
     * Video player that shares the preview area with mShadowLayout; the display methods make one
     * of the two visible and hide the other, and Jzvd.releaseAllVideos is called before panels
     * change or the screen closes.
     */
    JzvdStd jzPlayer;
    View btnAddRightShotImageForBackground;
    CheckBox btnAddQuestionRespondForBackground;
    /**
     * Layer that shows the background with the check icon rectangles over it;
     * showImageInShadowLayout uses it for layout 1 and gives it the rectangles from
     * updateCheckRects.
     */
    SelectRectangleImg selectRectangleImage;
    View btnAddTipsForBackground;
    View btnChangeOrderStatusForBackground;
    View btnChangeClickViewTypeForBackground;
    View btnChangeClickViewTipTypeForBackgroundClick;
    View btnAddCheckIconForBackgroundClick;
    View btnChangeCheckIconTypeForBackground;
    View btnAddAssistantForBackgroundClick;
    RelativeLayout functionContainer;
    View btnChangeNextQuestionTypeForBackground;
    View btnPlayPianoTypeForBackgroundClick;
    View btnChangeClickTimesForBackground;
    View btnBrushToolForBackground;
    /**
     * Drawing surface for the brush tools; showImageInShadowLayout gives it the same size as the
     * shadow frame, centered, so strokes line up with the shown image, and decodeDrawnBitmap asks
     * it to capture a bitmap.
     */
    DrawViewPage drawViewPage;
    View btnMustClickOrderForBackground;
    View functionContainerForShotImage;
    View functionLeftContainerForShotImage;
    View btnEditTextForShotImage;
    View btnEditVoiceForShotImage;
    View btnAddAssistantForShotImage;
    CheckBox btnDimImageForShotImage;
    CheckBox btnSetCanBeUsedInT1ToT3ForShotImage;
    View btnSetClickTimesLimitForShotImage;
    View btnAddTipsForShotImage;
    CheckBox btnSetTimerForShotImage;
    View btnIconMaskForShotImage;
    View functionContainerForAbstractIcon;
    View functionLeftContainerForAbstractIconImage;
    View btnEditTextForAbstractIcon;
    View btnEditVoiceForAbstractIcon;
    View btnAddAssistantForAbstractIcon;
    CheckBox btnSetCanBeUsedInT1ToT3ForAbstractIcon;
    View btnSetClickTimesLimitForAbstractIcon;
    View btnAddTipsForAbstractIcon;
    CheckBox btnSetTimerForAbstractIcon;
    View functionContainerForInlayImage;
    View functionLeftContainerForInlayImage;
    View btnEditTextForInlayImage;
    View btnEditVoiceForInlayImage;
    View btnEditReplacedImageForInlayImage;
    View btnAddAssistantForInlayImage;
    View btnDownloadImageForInlayImage;
    CheckBox btnSetCanBeUsedInT1ToT3ForInlayImage;
    CheckBox btnSetAllMaskBeforeForInlayImage;
    View btnSetClickTimesLimitForInlayImage;
    View btnAddTipsForInlayImage;
    CheckBox btnSetTimerForInlayImage;
    View btnBrushToolForInlayImage;
    View btnFrameOrNoForInlayImage;
    View btnSetCornerRadiusForInlayImage;
    View functionContainerForVideo;
    View functionLeftContainerForVideo;
    View btnAddAssistantForVideo;
    CheckBox btnSetAllMaskBeforeForVideo;
    View btnSetClickTimesLimitForVideo;
    View btnSetPlayTypeForVideo;
    View btnSetFrameTypeForVideo;
    View btnAddTipsForVideo;
    CheckBox btnSetTimerForVideo;
    View functionContainerForImageResponse;
    View functionLeftContainerForImageResponse;
    View btnEditTextForImageResponse;
    View btnEditVoiceForImageResponse;
    View btnReplacedImageForImageResponse;
    View btnDownloadImageForImageResponse;
    View btnAddTipsForImageRespond;
    CheckBox btnSetTimerForImageRespond;
    View btnBrushToolForImageResponse;
    View functionContainerForImageResponseError;
    View btnEditTextForImageResponseError;
    View btnEditVoiceForImageResponseError;
    View btnEditReplacedImageForImageResponseError;
    View btnDownloadImageForImageResponseError;
    View btnBrushToolForImageResponseError;
    RelativeLayout rlImageResponseError;
    View functionContainerForRightIcon;
    View functionLeftContainerForRightIcon;
    View btnAddTipsForRightIcon;
    CheckBox btnSetTimerForRightIcon;
    View btnBrushToolForRightIcon;
    View functionContainerForErrorIcon;
    View functionLeftContainerForErrorIcon;
    View btnAddTipsForErrorIcon;
    CheckBox btnSetTimerForErrorIcon;
    View btnBrushToolForErrorIcon;
    View functionContainerForCheckIcon;
    View btnBrushToolForCheckIcon;
    View functionContainForTipsIcon;
    View functionLeftContainerForTipsIcon;
    View btnEditTextForTipsIcon;
    View btnEditVoiceForTipsIcon;
    View btnEditReplacedImageForTipsIcon;
    View btnEditReplacedVideoForTipsIcon;
    View btnDownloadImageForTipsIcon;
    View btnSetClickTimesLimitForTipsIcon;
    View btnSetCornerRadiusForTipsIcon;
    View btnFrameOrNoForTipsIcon;
    View functionContainerForIconGroup;
    View btnEditTextForIconGroup;
    View btnEditVoiceForIconGroup;
    View functionLeftContainerForIconGroup;
    CheckBox btnSetTimerForIconGroup;
    View btnAddTipsForIconGroup;
    /**
     * Title bar whose left, right and center actions are wired in initListeners; its right text is
     * set while group edit mode is on and set back to empty when that mode ends.
     */
    GuideBar guideBar;
    View textContainer;
    TextView text;
    View iconGroupFunContainer;
    LinearLayout iconsShower;
    RelativeLayout editLayout;
    /**
     * Frame around the preview image; its size becomes the drawn image plus the shadow limit on
     * each side, using the numbers from calculateDisplaySize.
     */
    ShadowLayout mShadowLayout;
    ImageView imageView;
    /**
     * The preview stacks these layers in one area: imageView for plain display, cropImageView for
     * cropping and blurImageView for blur strokes; showImageView, showCropImageView and
     * showBlurImage make one of them visible and the others invisible.
     */
    CropImageView cropImageView;
    MosaicView blurImageView;
    GifImageView gifImageView;
    /**
     * Group list; showDrawTools hides it once the toolbar has slid in and hideDrawTools shows it
     * again, so groups cannot be picked while drawing.
     */
    RecyclerView mRecycleView;
    /**
     * Mode pickers shown after a file is chosen in onActivityResult, for gif, video and still
     * images; each onClick...Selector handler hides its own picker after recording the choice.
     */
    View gifModeSelector;
    View videoModeSelector;
    View staticModeSelector;
    View rlBackground;
    /**
     * Grid overlay for cropping; updateLineRects gives it the icon rectangles and showGridDialog
     * sets its line counts.
     */
    GridView gridView;
    DragView dragView;
    ImageView btnMis;
    ImageView btnRight;
    /**
     * Row containers of the background panel; applyBackgroundItemWidths gives each one a height of
     * one sixth of containerWidth once that value is known.
     */
    RelativeLayout editVoiceForBackground;
    RelativeLayout addAbstractIconForBackground;
    RelativeLayout addShotIconForBackground;
    RelativeLayout addInlayIconForBackground;
    RelativeLayout setMaxTryTimesForBackground;
    RelativeLayout setInputTimeoutForBackground;
    RelativeLayout addQuestionRespondForBackground;
    RelativeLayout editImageResponseForBackground;
    RelativeLayout changeClickViewTipTypeForBackground;
    RelativeLayout typeForBackground;
    RelativeLayout changeOrderStatus;
    RelativeLayout setOutputTimeoutForBackground;
    RelativeLayout gridViewForBackground;
    RelativeLayout changeNextQuestionTypeForBackgroundClick;
    RelativeLayout changeClickTimesForBackground;
    RelativeLayout addTipsIconForBackground;
    RelativeLayout rlTakePhotoForChangeBackground;
    RelativeLayout rlBrushToolForBackground;
    RelativeLayout rlPlayPianoTypeForBackground;
    RelativeLayout rlMustClickOrderForBackground;
    /**
     * Toolbar of drawing tools, slid in by showDrawTools and out by hideDrawTools; its tool
     * buttons report to this activity's onClick and onLongClick.
     */
    ConstraintLayout clDrawTools;
    ImageView btnToolPen;
    ImageView btnToolPencil;
    ImageView btnToolCrayon;
    ImageView btnToolFluorescentPen;
    ImageView btnToolSquaredEraser;
    ImageView btnToolRoundEraser;
    ImageView btnToolClean;
    ImageView btnToolExitDraw;
    ImageView btnToolCommitDraw;
    /**
     * Label in the video mode picker; onClickVideoSelector compares its text to choose between
     * modes 3 and 4, and refreshGroupDisplay resets the text whenever a single-icon group is
     * shown.
     */
    TextView tvAfaterPlayDismiss;
    /**
     * The four gif mode labels are looked up by id in initViews; onActivityResult changes their
     * texts and the visibility of the first two depending on the picker purpose.
     */
    TextView btnImageDismiss;
    TextView btnImageStopFirstFrame;
    TextView btnImageInfinite;
    TextView btnImageFinite;

    /**
     * Tips button that opened the current tip voice dialog; updateVoice and deleteVoiceAt repaint
     * this view after the tips change, and it stays null until addTips has run once.
     */
    private View lastClickedView;
    /**
     * Ratio from image pixels to view pixels, written by every calculateDisplaySize call.
     * addScaledRectIcon, updateLineRects, updateCheckRects and downloadImage multiply stored icon
     * coordinates by it, so it only fits the image whose size was calculated last; an x of 400 at
     * scale 0.5 is drawn at 200.
     */
    private float scale;
    /**
     * Set from the scene's topic type when the edit event arrives; while true the
     * ...CanBeUsedInT1ToT3... checkboxes are shown and checked from each icon's isUseInPalace.
     */
    private boolean drawMode;
    /**
     * Package-private so the nested ClickTipsListener can dismiss it once a tip has been applied.
     */
    DialogSceneClickTips sceneTipsDialog;
    /**
     * Created by setNextQuestionType; loadClickScene dismisses it, so that callback expects the
     * dialog to exist.
     */
    private DialogNextQuestionType nextQuestionDialog;
    /**
     * Both voice dialogs are kept so that a REFRESH_VOICE_LIST event can call showRecording on
     * whichever of them exists.
     */
    private CreateElementVoiceDialogWithImport voiceDialog;
    private CreateElementVoiceDialogWithImport importVoiceDialog;
    /**
     * Created by showTimeOutDialog; resetClickScene and previewClickScene dismiss it when the
     * presenter reports the new timing.
     */
    private DialogSelectTimeOut timeOutDialog;
    /**
     * Click tips parsed from the raw JSON resource; loadClickTips fills it on first use and reuses
     * it afterwards.
     */
    private SceneClickTips sceneClickTips;
    /**
     * The scene being edited. Every presenter callback replaces it with the scene it receives, so
     * code must read the field again after a presenter call rather than keep an older reference.
     */
    ClickChildScene clickChildScene;
    Story story;
    /**
     * Audio player for voices; most edit actions stop it first so a playing voice does not run on
     * under a dialog or a new preview.
     */
    AudioPlayer editHelper;
    /**
     * Drag helper built in initRecycleView; edit actions on a row start a drag through it.
     */
    ItemTouchHelper itemTouchHelper;
    ChildStoryGroupAdapter groupAdapter;
    /**
     * Purpose code of the current image pick, set by showImagePicker and
     * takePhotoForChangBackground and read in onActivityResult: 1 from addReplaceImage, 2 from
     * addImageResponseImage, 3 from addClickResponseImage, 4 from onCancelled (crop 350×350), 5
     * for the background (crop 2080×1000), 7 from addPictureToTipsIcon.
     */
    private int itemCount;
    /**
     * Size of editLayout, measured by the layout listener in initListeners; calculateDisplaySize
     * fits every image inside it, so display sizes are meaningless before that listener has run.
     */
    private int editLayoutWidth;
    /**
     * Purpose code of the current video pick, set by showMediaPicker and read in onActivityResult:
     * 1 from addVideo, 2 from addImageResponseVideo, 6 and 9 from addInlayVideo, 8 from
     * addVideoToTipsIcon.
     */
    private int elementIndex;
    // id of the dim button that started the current blur editing
    private int blurTargetId;
    /**
     * Holds the last answer of checkSceneValid, or the lock state passed to setClickLocked.
     */
    private boolean isDrawing;
    /**
     * Glide signature for icon images; onBlurFinished replaces it with a new UUID so that images
     * cached under the old key are fetched again after a file has changed.
     */
    private String cacheSignature;
    /**
     * Created on first use in the picker dialogs with the application context; onActivityResult
     * reads it for MIME types and crop results, so those request codes expect a picker to have
     * been opened through it.
     */
    private PicturePickUtils picturePickUtils;
    /**
     * This index selects the group that both curtain refresh methods read through getIconGroup, so
     * it has to point at an existing group whenever either of them runs.
     *
     * Index of the selected group. Tip voice lookups in the display code read it, so it has to be
     * updated before a refresh.
     *
     * One-based position used by every helper that takes an index. It is read again when delayed
     * draw tasks run, so those tasks see its value at run time, not at scheduling time.
     *
     * Index 0 stands for the scene background. Several handlers reset it to 0 when they leave edit
     * mode or go back.
     */
    //编辑图标的组id
    int iconGroupIndex = 0;
    /**
     * Image picked in onActivityResult that still waits for a mode choice in the gif or static
     * selector; the add... handlers reset it to null before a new pick, and the selectors refuse
     * to act while it is null.
     */
    private File tempFile = null;
    //当前选中的音效选项
    int selectedTypeIndex = 0;
    /**
     * Option lists for the pickers, filled by initData; each picker returns a position and the
     * handler reads the string at that position. This one holds "1" to "5" and is parsed as max
     * try times.
     */
    private ArrayList<String> orderOptions = new ArrayList<>();
    /**
     * Holds "1" to "20", parsed as the star multiple.
     */
    private ArrayList<String> starMultipleOptions = new ArrayList<>();
    /**
     * Holds "∞" followed by "1" to "5"; position 0 means no limit and becomes -1 in
     * showClickLimitPicker.
     */
    private ArrayList<String> backgroundLimitOptions = new ArrayList<>();
    /**
     * Holds "∞" followed by "1" to "9", ten entries, used by the tips icon click limit picker.
     */
    private ArrayList<String> clickCountValues = new ArrayList<>();
    /**
     * Three curtain type names from CurtainType for values 1 to 3.
     */
    private ArrayList<String> curtainTypeNames = new ArrayList<>();
    /**
     * Two names each, for values 1 and 2; the handlers map the picked name back to the enum with
     * getType, so the names must match the enum's texts.
     */
    private ArrayList<String> playVideoTypeNames = new ArrayList<>();
    private ArrayList<String> frameTypeNames = new ArrayList<>();
    /**
     * Three names for ClickViewType values 0 to 2; changeClickViewType maps the picked name back
     * with getType.
     */
    private ArrayList<String> clickViewTypeNames = new ArrayList<>();
    /**
     * Five names for ClickViewTipType values 0 to 4.
     */
    private ArrayList<String> clickViewTipTypeNames = new ArrayList<>();
    /**
     * First column of the click times picker: the unlimited entry, then 1 to 9, ten entries in
     * all.
     */
    private ArrayList<String> clickTimesNames = new ArrayList<>();
    /**
     * Second column of the click times picker: the unlimited entry, then 0 to 9, eleven entries in
     * all.
     */
    private ArrayList<String> backgroundTipTexts = new ArrayList<>();
    /**
     * Check icon rectangles in view pixels, rebuilt by updateCheckRects and extended by
     * addScaledRectIcon; selectRectangleImage draws them.
     */
    private List<RectIcon> rectIcons = new ArrayList<>();
    /**
     * 所有的icon的界限
     */
    private List<RectIcon> iconRects = new ArrayList<>();
    /**
     * True once a video has been picked for purpose 6, 8, 9 or 1002; picking an image clears it,
     * and onClickVideoSelector acts only while it is true and selectedVideoFile is set.
     */
    private boolean hasMask = false;
    private File selectedVideoFile = null;
    /**
     * Holds functionContainer's measured height once it is positive; setItemLayoutWidth divides it
     * by six and does nothing while it is 0.
     */
    private int containerWidth = 0;

    /**
     * Shows the background panel and hides the right-hand panels of the other types, leaving the
     * left-hand containers as they are. Each caller follows it with refreshPreview(0), which
     * reaches showBackgroundContainer and sets the full panel set.
     */
    private void showBackgroundFunctions() {
        functionContainerForBackground.setVisibility(View.VISIBLE);
        functionContainerForShotImage.setVisibility(View.GONE);
        functionContainerForAbstractIcon.setVisibility(View.GONE);
        functionContainerForInlayImage.setVisibility(View.GONE);
        functionContainerForRightIcon.setVisibility(View.GONE);
        functionContainerForErrorIcon.setVisibility(View.GONE);
        functionContainerForVideo.setVisibility(View.GONE);
        functionContainerForImageResponse.setVisibility(View.GONE);
        functionContainerForIconGroup.setVisibility(View.GONE);
        iconGroupFunContainer.setVisibility(View.GONE);
        functionContainerForCheckIcon.setVisibility(View.GONE);
        functionContainForTipsIcon.setVisibility(View.GONE);
    }

    /**
     * Switches the preview to crop mode with the grid on top. updateLineRects runs before the
     * callers compute the new display size, so the grid rectangles use the scale of the image that
     * was shown before.
     */
    private void showCropImageView() {
        if (imageView != null) {
            imageView.setVisibility(View.INVISIBLE);
        }
        if (cropImageView != null) {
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
     * Hides every preview layer including selectRectangleImage; preview methods call it first and
     * then show only the layer they need.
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
     * Reads the curtain flag of the selected group, so iconGroupIndex must be 1 or more; at 0,
     * getIconGroup reads position -1 and throws.
     */
    private void refreshCurtainForVideo() {
        btnSetAllMaskBeforeForVideo.setChecked(getIconGroup(iconGroupIndex).getCurtain());
    }

    /**
     * Sets each row of the background panel to full width and one sixth of containerWidth tall; a
     * measured value of 600 gives rows 100 pixels high.
     */
    private void applyBackgroundItemWidths() {
        setItemLayoutWidth(editVoiceForBackground);
        setItemLayoutWidth(addAbstractIconForBackground);
        setItemLayoutWidth(addShotIconForBackground);
        setItemLayoutWidth(addInlayIconForBackground);
        setItemLayoutWidth(setMaxTryTimesForBackground);
        setItemLayoutWidth(setInputTimeoutForBackground);
        setItemLayoutWidth(addQuestionRespondForBackground);
        setItemLayoutWidth(changeOrderStatus);
        setItemLayoutWidth(editImageResponseForBackground);
        setItemLayoutWidth(typeForBackground);
        setItemLayoutWidth(changeClickViewTipTypeForBackground);
        setItemLayoutWidth(rlPlayPianoTypeForBackground);
        setItemLayoutWidth(setOutputTimeoutForBackground);
        setItemLayoutWidth(gridViewForBackground);
        setItemLayoutWidth(changeClickTimesForBackground);
        setItemLayoutWidth(addTipsIconForBackground);
        setItemLayoutWidth(rlBrushToolForBackground);
        setItemLayoutWidth(rlTakePhotoForChangeBackground);
        setItemLayoutWidth(changeNextQuestionTypeForBackgroundClick);
        setItemLayoutWidth(rlImageResponseError);
    }

    /**
     * Same rule as refreshCurtainForVideo for the inlay panel's checkbox; iconGroupIndex must be 1
     * or more.
     */
    private void refreshCurtainForInlayImage() {
        btnSetAllMaskBeforeForInlayImage.setChecked(getIconGroup(iconGroupIndex).getCurtain());
    }

    // Full width, height of one sixth of the container width; skipped until that width is known.
    private void setItemLayoutWidth(View view) {
        if (containerWidth > 0) {
            // New LinearLayout params replace whatever params the row had, so margins from the
            // layout file are dropped and each row is expected to sit in a LinearLayout.
            view.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, containerWidth / 6));
        }
    }

    /**
     * Asks before deleting; on yes each selected group is removed from the scene through the scene
     * manager, the scene is saved, and the list is rebound with its selection cleared.
     * iconGroupIndex is not changed here.
     */
    private void showDeleteIconGroupsDialog(final ClickChildScene clickChildScene, final List<IconGroup> iconGroups) {
        new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT).setMessage("是否要删除选中项？")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LogUtils.logObjects("删除分组 - 原数据", clickChildScene.getIconGroups());
                        LogUtils.logObjects("删除分组", iconGroups);
                        for (IconGroup iconGroup : iconGroups) {
                            AppContext.getInstance().getSceneManager().removeGroupFromScene(clickChildScene, iconGroup);
                        }
                        LogUtils.logObjects("删除结果", clickChildScene.getIconGroups());

                        saveState();
                        groupAdapter.setData(clickChildScene.getIconGroups());
                        groupAdapter.clearSelection();
                        groupAdapter.notifyDataSetChanged();
                    }
                })
                .setNegativeButton("否", null)
                .setCancelable(true)
                .create().show();
    }
    /**
     * Parallel lists built by loadClickTips and handed to DialogSceneClickTips by
     * SceneClickTypeListener: position i of each holds the name, row value and tips of one
     * category.
     */
    List<String> pendingIds = new ArrayList<>();
    List<Integer> tipsRows = new ArrayList<>();
    List<List<SceneClickTips.TipsBean>> tipsBeanGroups = new ArrayList<>();

    // Loads the click tips from the raw JSON once and fills the name, row and tips lists for the given click type
    final void loadClickTips(SceneClickType sceneClickType) {
        // The raw resource is read on every call, but it is only parsed into sceneClickTips the
        // first time; later calls reuse that object.
        String fileString=ResourceUtil.readRawResource(this,R.raw.click_tips);
        Gson gson= GsonProvider.getGson();
        if (sceneClickTips==null) {
            sceneClickTips = gson.fromJson(fileString, SceneClickTips.class);
        }
        // Clearing first keeps a switch between CLICK and the other types from mixing six entries
        // of one kind with seven of the other.
        pendingIds.clear();
        tipsRows.clear();
        tipsBeanGroups.clear();

        // pendingIds, tipsRows and tipsBeanGroups are parallel: position i in each refers to the
        // same category. CLICK fills six positions; every other type fills seven with the "must"
        // categories. Any new category has to be added to all three lists at the same position.
        if (sceneClickType==SceneClickType.CLICK) {
            pendingIds.add(sceneClickTips.getColor().getName());
            pendingIds.add(sceneClickTips.getNumber().getName());
            pendingIds.add(sceneClickTips.getLetter().getName());
            pendingIds.add(sceneClickTips.getBasics().getName());
            pendingIds.add(sceneClickTips.getIcon().getName());
            pendingIds.add(sceneClickTips.getFlickerColor().getName());

            tipsRows.add(sceneClickTips.getColor().getRow());
            tipsRows.add(sceneClickTips.getNumber().getRow());
            tipsRows.add(sceneClickTips.getLetter().getRow());
            tipsRows.add(sceneClickTips.getBasics().getRow());
            tipsRows.add(sceneClickTips.getIcon().getRow());
            tipsRows.add(sceneClickTips.getFlickerColor().getRow());

            tipsBeanGroups.add(sceneClickTips.getColor().getTips());
            tipsBeanGroups.add(sceneClickTips.getNumber().getTips());
            tipsBeanGroups.add(sceneClickTips.getLetter().getTips());
            tipsBeanGroups.add(sceneClickTips.getBasics().getTips());
            tipsBeanGroups.add(sceneClickTips.getIcon().getTips());
            tipsBeanGroups.add(sceneClickTips.getFlickerColor().getTips());
        } else {
            // In this branch the tips are added before the names and rows, but all three follow
            // the same category order, so positions still match.
            tipsBeanGroups.add(sceneClickTips.getMustColor().getTips());
            tipsBeanGroups.add(sceneClickTips.getMustNumber().getTips());
            tipsBeanGroups.add(sceneClickTips.getMustLetter().getTips());
            tipsBeanGroups.add(sceneClickTips.getMustBasics().getTips());
            tipsBeanGroups.add(sceneClickTips.getMustIcon().getTips());
            tipsBeanGroups.add(sceneClickTips.getMustDialogue().getTips());
            tipsBeanGroups.add(sceneClickTips.getMustOrder().getTips());

            pendingIds.add(sceneClickTips.getMustColor().getName());
            pendingIds.add(sceneClickTips.getMustNumber().getName());
            pendingIds.add(sceneClickTips.getMustLetter().getName());
            pendingIds.add(sceneClickTips.getMustBasics().getName());
            pendingIds.add(sceneClickTips.getMustIcon().getName());
            pendingIds.add(sceneClickTips.getMustDialogue().getName());
            pendingIds.add(sceneClickTips.getMustOrder().getName());

            tipsRows.add(sceneClickTips.getMustColor().getRow());
            tipsRows.add(sceneClickTips.getMustNumber().getRow());
            tipsRows.add(sceneClickTips.getMustLetter().getRow());
            tipsRows.add(sceneClickTips.getMustBasics().getRow());
            tipsRows.add(sceneClickTips.getMustIcon().getRow());
            tipsRows.add(sceneClickTips.getMustDialogue().getRow());
            tipsRows.add(sceneClickTips.getMustOrder().getRow());
        }
    }


    /**
     * Slides the drawing toolbar in over 300 ms, but only when it is not already visible. Stroke
     * clearing, pen selection (draw type 0) and showing the draw page happen at animation start so
     * the surface is ready as the toolbar arrives; the group list is hidden when the animation
     * ends.
     */
    private void showDrawTools(View clickView) {
        if (clickView.getVisibility() != View.VISIBLE) {
            int animationId= R.anim.slide_in_bottom;
            btnToolCommitDraw.setVisibility(View.VISIBLE);
            Animation mAnimation = AnimationUtils.loadAnimation(this, animationId);
            mAnimation.setDuration(300);
            mAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    drawViewPage.clearDrawing();
                    clickView.setVisibility(View.VISIBLE);
                    drawViewPage.setDrawType(0);
                    drawViewPage.setVisibility(View.VISIBLE);
                    setExclusiveSelected(btnToolPen,
                            btnToolPencil,
                            btnToolCrayon,
                            btnToolFluorescentPen,
                            btnToolSquaredEraser,
                            btnToolRoundEraser,
                            btnToolClean);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mRecycleView.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });
            clickView.startAnimation(mAnimation);
        }
    }


    /**
     * Shows only the group edit panel (iconGroupFunContainer) and hides every other right and left
     * panel; used whenever the adapter is in edit mode.
     */
    private void showIconGroupContainer() {
        guideBar.setOnRightText("\u9000\u51fa\u7f16\u8f91");
        functionContainerForBackground.setVisibility(View.GONE);
        functionContainerForShotImage.setVisibility(View.GONE);
        functionContainerForAbstractIcon.setVisibility(View.GONE);
        functionContainerForInlayImage.setVisibility(View.GONE);
        functionContainerForRightIcon.setVisibility(View.GONE);
        functionContainerForErrorIcon.setVisibility(View.GONE);
        functionContainerForVideo.setVisibility(View.GONE);
        functionContainerForImageResponse.setVisibility(View.GONE);
        functionContainerForIconGroup.setVisibility(View.GONE);
        iconGroupFunContainer.setVisibility(View.VISIBLE);
        functionContainerForCheckIcon.setVisibility(View.GONE);
        functionContainForTipsIcon.setVisibility(View.GONE);
        functionContainerForImageResponseError.setVisibility(View.GONE);
        functionLeftContainerForBackground.setVisibility(View.GONE);
        functionLeftContainerForAbstractIconImage.setVisibility(View.GONE);
        functionLeftContainerForImageResponse.setVisibility(View.GONE);
        functionLeftContainerForShotImage.setVisibility(View.GONE);
        functionLeftContainerForVideo.setVisibility(View.GONE);
        functionLeftContainerForInlayImage.setVisibility(View.GONE);
        functionLeftContainerForIconGroup.setVisibility(View.GONE);
        functionLeftContainerForTipsIcon.setVisibility(View.GONE);
    }

    private void initRecycleView() {
        // The adapter, drag helper and layout manager are built only once; later calls do nothing,
        // even if clickChildScene has changed.
        if (groupAdapter == null) {
            mRecycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            // The adapter starts on iconGroupIndex and receives this activity both as group click
            // listener and as edit mode listener, so onIconGroupClick and onEnterEditMode are
            // called from it.
            groupAdapter = new ChildStoryGroupAdapter(this,clickChildScene,
                    clickChildScene.getIconGroups(), iconGroupIndex, this,this);
            groupAdapter.setEditListener(new ChildStoryGroupAdapter.OnIconGroupEditListener() {

                @Override
                public void onGroupEditAction(int index, IconGroup iconGroup, RecyclerView.ViewHolder holder) {
                    // In edit mode the edit panel is shown and videos are released; the drag
                    // starts in either case. itemTouchHelper is assigned further down in this same
                    // block, before any row can report an edit action.
                    if (groupAdapter != null && groupAdapter.isEditMode()) {
                        showIconGroupContainer();
                        guideBar.setOnRightText("\u9000\u51fa\u7f16\u8f91");
                        Jzvd.releaseAllVideos();
                    }

                    itemTouchHelper.startDrag(holder);
                }
            });
            ((SimpleItemAnimator) mRecycleView.getItemAnimator()).setSupportsChangeAnimations(false);
            mRecycleView.setAdapter(groupAdapter);
            ChildStoryIconItemTouchCallback callback = new ChildStoryIconItemTouchCallback(groupAdapter, new ChildStoryIconItemTouchCallback.OnDragFinishedListener() {
                @Override
                public void onDragFinished() {
                    LogUtils.log("\u5f00\u59cb\u4fee\u6539\u5143\u7d20\u987a\u5e8f");
                    iconGroupIndex = groupAdapter.getCurrentPosition();
                    presenter.updateClickGroups(story, clickChildScene, clickChildScene.getIconGroups());
                    groupAdapter.setData(clickChildScene.getIconGroups());


                }
            });
            itemTouchHelper = new ItemTouchHelper(callback);
            itemTouchHelper.attachToRecyclerView(mRecycleView);
        }

    }

    /**
     * Opens a text dialog prefilled with the current text for position (scene sentence, single
     * icon name or group name) and sends the confirmed text to setTextContent for the same
     * position.
     */
    private void showTextInputDialog(int position) {
        CreateTextDialog textDialog = new CreateTextDialog(this);
        textDialog.setDefaultText(getTextContent(position));
        textDialog.showWithCallback(new CreateTextDialog.OnTextConfirmListener() {
            @Override
            public void onConfirm(String text) {
                setTextContent(position, text);
            }
        }, false);
    }

    /**
     * Opens the tip voice dialog with the current tip's source path, or null when the item has
     * none; keeping it in importVoiceDialog lets REFRESH_VOICE_LIST reach it.
     */
    private void showVoiceDialog(int position, Voice voice) {
        importVoiceDialog = new CreateElementVoiceDialogWithImport(this, false, null);
        String srcPath = voice != null ? voice.getSrcPath() : null;
        importVoiceDialog.setVoicePath(srcPath);
        importVoiceDialog.show(getSupportFragmentManager(), new VoiceFileListener(this, position, voice), false);
    }

    /**
     * Asks the story editor whether the scene has leading curtains, stores the answer in isDrawing
     * and returns it; the back handler treats false as an invalid curtain order.
     */
    private boolean checkSceneValid() {
        isDrawing = AppContext.getInstance().getStoryEditor().sceneHasLeadingCurtains(clickChildScene);
        return isDrawing;
    }

    /**
     * True while any of the five brush buttons is selected. Most handlers return early on it so no
     * other edit starts during drawing; hideDrawTools deselects all five at the end of its
     * animation.
     */
    private boolean isBrushToolSelected() {
        return btnBrushToolForBackground.isSelected()||
                btnBrushToolForInlayImage.isSelected() ||
                btnBrushToolForImageResponse.isSelected() ||
                btnBrushToolForCheckIcon.isSelected() ||
                btnBrushToolForImageResponseError.isSelected();
    }

    /**
     * FrameType values start at 1, so value 1 maps to the first background and value 2 to the
     * second.
     */
    private void setFrameTypeBackground(FrameType frameType) {
        btnSetFrameTypeForVideo.setBackgroundResource(MakerResources.FRAME_TYPE_BACKGROUNDS[frameType.getValue() - 1]);
    }

    // True when every value is exactly one more than the one before it
    private boolean isConsecutive(List<Integer> list) {
        // For example [2, 3, 4] passes and [2, 4] fails; an empty or one-element list returns
        // true, and a descending [3, 2] fails, so positions must arrive in ascending order.
        for (int i = 1; i < list.size(); i++) {
            if (list.get(i) - list.get(i - 1) != 1) {
                return false;
            }
        }
        return true;
    }


    private void showBackgroundContainer(Background background) {
        // The background panels are made visible, and every other panel is hidden. The controls
        // are then refreshed from clickChildScene so they show its current values.
        functionContainerForBackground.setVisibility(View.VISIBLE);
        functionContainerForShotImage.setVisibility(View.GONE);
        functionContainerForAbstractIcon.setVisibility(View.GONE);
        functionContainerForInlayImage.setVisibility(View.GONE);
        functionContainerForRightIcon.setVisibility(View.GONE);
        functionContainerForErrorIcon.setVisibility(View.GONE);
        functionContainerForVideo.setVisibility(View.GONE);
        functionContainerForImageResponse.setVisibility(View.GONE);
        functionContainerForIconGroup.setVisibility(View.GONE);
        iconGroupFunContainer.setVisibility(View.GONE);
        functionContainerForCheckIcon.setVisibility(View.GONE);
        functionContainForTipsIcon.setVisibility(View.GONE);
        functionContainerForImageResponseError.setVisibility(View.GONE);
        functionLeftContainerForBackground.setVisibility(View.VISIBLE);
        functionLeftContainerForAbstractIconImage.setVisibility(View.GONE);
        functionLeftContainerForImageResponse.setVisibility(View.GONE);
        functionLeftContainerForShotImage.setVisibility(View.GONE);
        functionLeftContainerForVideo.setVisibility(View.GONE);
        functionLeftContainerForInlayImage.setVisibility(View.GONE);
        btnAbandonQuestionForBackground.setChecked(clickChildScene.isAbandon());
        functionLeftContainerForIconGroup.setVisibility(View.GONE);
        functionLeftContainerForTipsIcon.setVisibility(View.GONE);
        // The tip is looked up by iconGroupIndex, not by the background, so the index must already
        // be 0 when the background panel is shown.
        setTipsBackground(btnAddTipsForBackground, getTipVoice(iconGroupIndex));
        refreshInputTimeoutButton();
        refreshOutputTimeoutButton();

        // setStarsMultipleBackground expects a multiple of at least 1; the star picker only offers
        // 1 to 20.
        setStarsMultipleBackground(clickChildScene.getStarMultiple());
        btnChangeOrderStatusForBackground.setSelected(clickChildScene.isOrder());
        // changeRespondImage ignores changes while its button is not pressed, so setting the box
        // from the model here sends nothing to the presenter.
        btnAddQuestionRespondForBackground.setChecked(clickChildScene.isQuestionRespond());
        btnPlayPianoTypeForBackgroundClick.setSelected(clickChildScene.isRightIconFreeComposeMode());

        selectRectangleImage.setVisibility(View.GONE);
        jzPlayer.setVisibility(View.GONE);


        updateNextQuestionType(clickChildScene.getNextQuestionType());

        updateMustClickOrder();
    }

    /**
     * Sends the chosen type to the presenter; loadClickScene then repaints the button and closes
     * the dialog.
     */
    private void saveNextQuestionType(NextQuestionType nextQuestionType) {
        presenter.updateClickNextQuestion(story,clickChildScene,nextQuestionType);
    }

    // Shows the function panels that match the type of the group's single icon
    private void applyIconGroupVisibility(IconGroup group) {
        // Groups with more than one icon are left as they are here; refreshGroupDisplay sends
        // those to showIconGroupPanel instead.
        if (hasSingleIcon(group)) {
            Icon icon = getFirstIcon(group);
            // refreshTimerCheckBox reads the selected group, so iconGroupIndex must already point
            // at this group.
            refreshTimerCheckBox();
            // Abstract and external abstract icons share one panel.
            if (icon.isAbsIcon() || icon.isExAbsIcon()) {
                functionContainerForBackground.setVisibility(View.GONE);
                functionContainerForShotImage.setVisibility(View.GONE);
                functionContainerForAbstractIcon.setVisibility(View.VISIBLE);
                functionContainerForInlayImage.setVisibility(View.GONE);
                functionContainerForRightIcon.setVisibility(View.GONE);
        functionContainerForErrorIcon.setVisibility(View.GONE);
                functionContainerForVideo.setVisibility(View.GONE);
                functionContainerForImageResponse.setVisibility(View.GONE);
                functionContainerForIconGroup.setVisibility(View.GONE);
                iconGroupFunContainer.setVisibility(View.GONE);
                functionContainerForCheckIcon.setVisibility(View.GONE);
                functionContainForTipsIcon.setVisibility(View.GONE);
                functionContainerForImageResponseError.setVisibility(View.GONE);
                functionLeftContainerForBackground.setVisibility(View.GONE);
                functionLeftContainerForAbstractIconImage.setVisibility(View.VISIBLE);
                functionLeftContainerForImageResponse.setVisibility(View.GONE);
                functionLeftContainerForShotImage.setVisibility(View.GONE);
                functionLeftContainerForVideo.setVisibility(View.GONE);
                functionLeftContainerForInlayImage.setVisibility(View.GONE);
                functionLeftContainerForIconGroup.setVisibility(View.GONE);
                functionLeftContainerForTipsIcon.setVisibility(View.GONE);
                setTipsBackground(btnAddTipsForAbstractIcon, getTipVoice(iconGroupIndex));
                updateTimerButton(btnSetTimerForAbstractIcon);
                setBackgroundColorIndex(btnSetClickTimesLimitForAbstractIcon, group.getMaxReadTimes());

                refreshCurtainForInlayImage();
                // Outside draw mode the T1ToT3 box is made INVISIBLE, so it keeps its space in the
                // row.
                if (isDrawMode()) {
                    btnSetCanBeUsedInT1ToT3ForAbstractIcon.setVisibility(View.VISIBLE);
                    btnSetCanBeUsedInT1ToT3ForAbstractIcon.setChecked(icon.isUseInPalace());

                } else {
                    btnSetCanBeUsedInT1ToT3ForAbstractIcon.setVisibility(View.INVISIBLE);
                }
            } else {
                // Inlay and replaced shot icons share the inlay panel. A video replacement is
                // loaded into the player and the shadow frame hidden; an image replacement keeps
                // the frame; no replacement leaves both as they were.
                if (icon.getIconType().equals(IconType.InlayImageIcon) || icon.getIconType().equals(IconType.ReplacedShotIcon)) {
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
                    setCornerStyle(btnSetCornerRadiusForInlayImage, icon.getCornerRadius());
                    updateInlayStyle(btnFrameOrNoForInlayImage, icon.getIconStyle().getInlayStyleEnum());
                    functionContainerForBackground.setVisibility(View.GONE);
                    functionContainerForShotImage.setVisibility(View.GONE);
                    functionContainerForAbstractIcon.setVisibility(View.GONE);
                    functionContainerForInlayImage.setVisibility(View.VISIBLE);
                    functionContainerForRightIcon.setVisibility(View.GONE);
        functionContainerForErrorIcon.setVisibility(View.GONE);
                    functionContainerForVideo.setVisibility(View.GONE);
                    functionContainerForImageResponse.setVisibility(View.GONE);
                    functionContainerForIconGroup.setVisibility(View.GONE);
                    iconGroupFunContainer.setVisibility(View.GONE);
                    functionContainerForCheckIcon.setVisibility(View.GONE);
                    functionContainForTipsIcon.setVisibility(View.GONE);
                    functionContainerForImageResponseError.setVisibility(View.GONE);
                    functionLeftContainerForBackground.setVisibility(View.GONE);
                    functionLeftContainerForAbstractIconImage.setVisibility(View.GONE);
                    functionLeftContainerForImageResponse.setVisibility(View.GONE);
                    functionLeftContainerForShotImage.setVisibility(View.GONE);
                    functionLeftContainerForVideo.setVisibility(View.GONE);
                    functionLeftContainerForInlayImage.setVisibility(View.VISIBLE);
                    functionLeftContainerForIconGroup.setVisibility(View.GONE);
                    functionLeftContainerForTipsIcon.setVisibility(View.GONE);
                    setTipsBackground(btnAddTipsForInlayImage, getTipVoice(iconGroupIndex));
                    updateTimerButton(btnSetTimerForInlayImage);
                    setBackgroundColorIndex(btnSetClickTimesLimitForInlayImage, group.getMaxReadTimes());
                    refreshCurtainForInlayImage();
                    if (isDrawMode()) {
                        btnSetCanBeUsedInT1ToT3ForInlayImage.setVisibility(View.VISIBLE);
                        btnSetCanBeUsedInT1ToT3ForInlayImage.setChecked(icon.isUseInPalace());
                    } else {
                        btnSetCanBeUsedInT1ToT3ForInlayImage.setVisibility(View.INVISIBLE);
                    }
                } else if (icon.getIconType().equals(IconType.RightIcon) || icon.getIconType().equals(IconType.ErrorIcon)) {
                    // Right and error icons share this branch; right picks which of the two panel
                    // pairs and which tip and timer buttons are used.
                    boolean right = icon.getIconType().equals(IconType.RightIcon);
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
                    functionContainerForRightIcon.setVisibility(right ? View.VISIBLE : View.GONE);
                    functionContainerForErrorIcon.setVisibility(right ? View.GONE : View.VISIBLE);
                    functionLeftContainerForRightIcon.setVisibility(right ? View.VISIBLE : View.GONE);
                    functionLeftContainerForErrorIcon.setVisibility(right ? View.GONE : View.VISIBLE);
                    functionContainerForVideo.setVisibility(View.GONE);
                    functionContainerForImageResponse.setVisibility(View.GONE);
                    functionContainerForIconGroup.setVisibility(View.GONE);
                    iconGroupFunContainer.setVisibility(View.GONE);
                    functionContainerForCheckIcon.setVisibility(View.GONE);
                    functionContainForTipsIcon.setVisibility(View.GONE);
                    functionContainerForImageResponseError.setVisibility(View.GONE);
                    functionLeftContainerForBackground.setVisibility(View.GONE);
                    functionLeftContainerForAbstractIconImage.setVisibility(View.GONE);
                    functionLeftContainerForImageResponse.setVisibility(View.GONE);
                    functionLeftContainerForShotImage.setVisibility(View.GONE);
                    functionLeftContainerForVideo.setVisibility(View.GONE);
                    functionLeftContainerForInlayImage.setVisibility(View.GONE);
                    functionLeftContainerForIconGroup.setVisibility(View.GONE);
                    functionLeftContainerForTipsIcon.setVisibility(View.GONE);
                    setTipsBackground(right ? btnAddTipsForRightIcon : btnAddTipsForErrorIcon, getTipVoice(iconGroupIndex));
                    updateTimerButton(right ? btnSetTimerForRightIcon : btnSetTimerForErrorIcon);
                } else if (icon.getIconType().equals(IconType.ImageResponseIcon)) {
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
                    functionContainerForRightIcon.setVisibility(View.GONE);
        functionContainerForErrorIcon.setVisibility(View.GONE);
                    functionContainerForVideo.setVisibility(View.GONE);
                    functionContainerForImageResponse.setVisibility(View.VISIBLE);
                    functionContainerForIconGroup.setVisibility(View.GONE);
                    iconGroupFunContainer.setVisibility(View.GONE);
                    functionContainerForCheckIcon.setVisibility(View.GONE);
                    functionContainForTipsIcon.setVisibility(View.GONE);
                    functionContainerForImageResponseError.setVisibility(View.GONE);
                    functionLeftContainerForBackground.setVisibility(View.GONE);
                    functionLeftContainerForAbstractIconImage.setVisibility(View.GONE);
                    functionLeftContainerForImageResponse.setVisibility(View.VISIBLE);
                    functionLeftContainerForShotImage.setVisibility(View.GONE);
                    functionLeftContainerForVideo.setVisibility(View.GONE);
                    functionLeftContainerForInlayImage.setVisibility(View.GONE);
                    functionLeftContainerForIconGroup.setVisibility(View.GONE);
                    functionLeftContainerForTipsIcon.setVisibility(View.GONE);
                    setTipsBackground(btnAddTipsForImageRespond, getTipVoice(iconGroupIndex));
                    updateTimerButton(btnSetTimerForImageRespond);
                } else if (icon.getIconType().equals(IconType.ShotIcon)) {
                    functionContainerForBackground.setVisibility(View.GONE);
                    functionContainerForShotImage.setVisibility(View.VISIBLE);
                    functionContainerForAbstractIcon.setVisibility(View.GONE);
                    functionContainerForInlayImage.setVisibility(View.GONE);
                    functionContainerForRightIcon.setVisibility(View.GONE);
        functionContainerForErrorIcon.setVisibility(View.GONE);
                    functionContainerForVideo.setVisibility(View.GONE);
                    functionContainerForImageResponse.setVisibility(View.GONE);
                    functionContainerForIconGroup.setVisibility(View.GONE);
                    iconGroupFunContainer.setVisibility(View.GONE);
                    functionContainerForCheckIcon.setVisibility(View.GONE);
                    functionContainForTipsIcon.setVisibility(View.GONE);
                    functionContainerForImageResponseError.setVisibility(View.GONE);
                    functionLeftContainerForBackground.setVisibility(View.GONE);
                    functionLeftContainerForAbstractIconImage.setVisibility(View.GONE);
                    functionLeftContainerForImageResponse.setVisibility(View.GONE);
                    functionLeftContainerForShotImage.setVisibility(View.VISIBLE);
                    functionLeftContainerForVideo.setVisibility(View.GONE);
                    functionLeftContainerForInlayImage.setVisibility(View.GONE);
                    functionLeftContainerForIconGroup.setVisibility(View.GONE);
                    functionLeftContainerForTipsIcon.setVisibility(View.GONE);
                    setTipsBackground(btnAddTipsForShotImage, getTipVoice(iconGroupIndex));
                    updateTimerButton(btnSetTimerForShotImage);
                    updateMaskButton(icon.isBackgroundMask());
                    setBackgroundColorIndex(btnSetClickTimesLimitForShotImage, group.getMaxReadTimes());

                    if (isDrawMode()) {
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
                    functionContainerForRightIcon.setVisibility(View.GONE);
        functionContainerForErrorIcon.setVisibility(View.GONE);
                    functionContainerForVideo.setVisibility(View.VISIBLE);
                    functionContainerForImageResponse.setVisibility(View.GONE);
                    functionContainerForIconGroup.setVisibility(View.GONE);
                    functionContainerForCheckIcon.setVisibility(View.GONE);
                    functionContainForTipsIcon.setVisibility(View.GONE);
                    iconGroupFunContainer.setVisibility(View.GONE);
                    functionContainerForImageResponseError.setVisibility(View.GONE);
                    mShadowLayout.setVisibility(View.GONE);
                    jzPlayer.setVisibility(View.VISIBLE);
                    functionLeftContainerForBackground.setVisibility(View.GONE);
                    functionLeftContainerForAbstractIconImage.setVisibility(View.GONE);
                    functionLeftContainerForImageResponse.setVisibility(View.GONE);
                    functionLeftContainerForShotImage.setVisibility(View.GONE);
                    functionLeftContainerForVideo.setVisibility(View.VISIBLE);
                    functionLeftContainerForInlayImage.setVisibility(View.GONE);
                    functionLeftContainerForIconGroup.setVisibility(View.GONE);
                    functionLeftContainerForTipsIcon.setVisibility(View.GONE);


                    if (icon.getVideoIcon() != null) {
                        setPlayTypeBackground(icon.getVideoIcon().getPlayVideoType());
                        setFrameTypeBackground(icon.getVideoIcon().getFrameType());
                    }
                    setTipsBackground(btnAddTipsForVideo, getTipVoice(iconGroupIndex));
                    updateTimerButton(btnSetTimerForVideo);
                    setBackgroundColorIndex(btnSetClickTimesLimitForVideo, group.getMaxReadTimes());

                    refreshCurtainForVideo();
                    playVideo(icon.getSrcPath());
                    if (isDrawMode()) {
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
                    functionContainerForRightIcon.setVisibility(View.GONE);
        functionContainerForErrorIcon.setVisibility(View.GONE);
                    functionContainerForVideo.setVisibility(View.GONE);
                    functionContainerForImageResponse.setVisibility(View.GONE);
                    functionContainerForIconGroup.setVisibility(View.GONE);
                    functionContainerForCheckIcon.setVisibility(View.VISIBLE);
                    functionContainForTipsIcon.setVisibility(View.GONE);
                    iconGroupFunContainer.setVisibility(View.GONE);
                    functionContainerForImageResponseError.setVisibility(View.GONE);
                    mShadowLayout.setVisibility(View.VISIBLE);
                    jzPlayer.setVisibility(View.GONE);
                    functionLeftContainerForBackground.setVisibility(View.GONE);
                    functionLeftContainerForAbstractIconImage.setVisibility(View.GONE);
                    functionLeftContainerForImageResponse.setVisibility(View.GONE);
                    functionLeftContainerForShotImage.setVisibility(View.GONE);
                    functionLeftContainerForVideo.setVisibility(View.GONE);
                    functionLeftContainerForInlayImage.setVisibility(View.GONE);
                    functionLeftContainerForTipsIcon.setVisibility(View.GONE);
                    functionLeftContainerForIconGroup.setVisibility(View.GONE);

                } else if (icon.getIconType().equals(IconType.TipsIcon)) {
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

                    setCornerStyle(btnSetCornerRadiusForTipsIcon, icon.getCornerRadius());
                    updateInlayStyle(btnFrameOrNoForTipsIcon, icon.getIconStyle().getInlayStyleEnum());
                    functionContainerForBackground.setVisibility(View.GONE);
                    functionContainerForShotImage.setVisibility(View.GONE);
                    functionContainerForAbstractIcon.setVisibility(View.GONE);
                    functionContainerForInlayImage.setVisibility(View.GONE);
                    functionContainerForRightIcon.setVisibility(View.GONE);
        functionContainerForErrorIcon.setVisibility(View.GONE);
                    functionContainerForVideo.setVisibility(View.GONE);
                    functionContainerForImageResponse.setVisibility(View.GONE);
                    functionContainerForIconGroup.setVisibility(View.GONE);
                    functionContainerForCheckIcon.setVisibility(View.GONE);
                    functionContainForTipsIcon.setVisibility(View.VISIBLE);
                    iconGroupFunContainer.setVisibility(View.GONE);
                    functionContainerForImageResponseError.setVisibility(View.GONE);
                    functionLeftContainerForBackground.setVisibility(View.GONE);
                    functionLeftContainerForAbstractIconImage.setVisibility(View.GONE);
                    functionLeftContainerForImageResponse.setVisibility(View.GONE);
                    functionLeftContainerForShotImage.setVisibility(View.GONE);
                    functionLeftContainerForVideo.setVisibility(View.GONE);
                    functionLeftContainerForInlayImage.setVisibility(View.GONE);
                    functionLeftContainerForIconGroup.setVisibility(View.GONE);
                    functionLeftContainerForTipsIcon.setVisibility(View.VISIBLE);
                    setBackgroundColorIndex(btnSetClickTimesLimitForTipsIcon, group.getMaxReadTimes());
                } else if (icon.getIconType().equals(IconType.ErrorImageResponseIcon)) {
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
                    functionContainerForImageResponse.setVisibility(View.GONE);
                    functionContainerForIconGroup.setVisibility(View.GONE);
                    functionContainerForCheckIcon.setVisibility(View.GONE);
                    functionContainForTipsIcon.setVisibility(View.GONE);
                    functionContainerForRightIcon.setVisibility(View.GONE);
        functionContainerForErrorIcon.setVisibility(View.GONE);
                    functionContainerForImageResponseError.setVisibility(View.VISIBLE);
                    iconGroupFunContainer.setVisibility(View.GONE);
                    functionLeftContainerForBackground.setVisibility(View.GONE);
                    functionLeftContainerForIconGroup.setVisibility(View.GONE);
                    functionLeftContainerForImageResponse.setVisibility(View.GONE);
                    functionLeftContainerForShotImage.setVisibility(View.GONE);
                    functionLeftContainerForVideo.setVisibility(View.GONE);
                    functionLeftContainerForInlayImage.setVisibility(View.GONE);
                    functionLeftContainerForTipsIcon.setVisibility(View.GONE);
                    setBackgroundColorIndex(btnSetClickTimesLimitForTipsIcon, group.getMaxReadTimes());

                }
            }
        }
    }

    /**
     * Single-icon groups reset the after-playing label of the video picker and get their type
     * panel; groups with more icons get the group panel; an empty group changes nothing.
     */
    private void refreshGroupDisplay(IconGroup group) {
        if (hasSingleIcon(group)) {
            tvAfaterPlayDismiss.setText("播放后消失");
            applyIconGroupVisibility(group);
        } else if (hasMultipleIcons(group)) {
            showIconGroupPanel(group);
        }
    }


    /**
     * Posts a REFRESH event with no data to every EventBus subscriber.
     */
    final void postRefreshEvent() {
        EventBus.getDefault().post(new BaseEvent(EventCodes.REFRESH, null));
    }

    /**
     * Shows the group panel for groups with more than one icon and refreshes its tip and timer
     * buttons from the selected group.
     */
    private void showIconGroupPanel(IconGroup iconGroup) {
        if (hasMultipleIcons(iconGroup)) {
            //组
            functionContainerForBackground.setVisibility(View.GONE);
            functionContainerForShotImage.setVisibility(View.GONE);
            functionContainerForAbstractIcon.setVisibility(View.GONE);
            functionContainerForInlayImage.setVisibility(View.GONE);
            functionContainerForRightIcon.setVisibility(View.GONE);
        functionContainerForErrorIcon.setVisibility(View.GONE);
            functionContainerForVideo.setVisibility(View.GONE);
            functionContainerForImageResponse.setVisibility(View.GONE);
            functionContainerForIconGroup.setVisibility(View.VISIBLE);
            functionContainForTipsIcon.setVisibility(View.GONE);
            functionContainerForCheckIcon.setVisibility(View.GONE);
            iconGroupFunContainer.setVisibility(View.GONE);
            functionContainerForImageResponseError.setVisibility(View.GONE);

            functionLeftContainerForBackground.setVisibility(View.GONE);
            functionLeftContainerForAbstractIconImage.setVisibility(View.GONE);
            functionLeftContainerForImageResponse.setVisibility(View.GONE);
            functionLeftContainerForShotImage.setVisibility(View.GONE);
            functionLeftContainerForVideo.setVisibility(View.GONE);
            functionLeftContainerForInlayImage.setVisibility(View.GONE);
            functionLeftContainerForTipsIcon.setVisibility(View.GONE);
            functionLeftContainerForIconGroup.setVisibility(View.VISIBLE);

            setTipsBackground(btnAddTipsForIconGroup, getTipVoice(iconGroupIndex));
            updateTimerButton(btnSetTimerForIconGroup);
        }
    }

    /**
     * 刷新全部列表项
     */
    private void refreshAdapter() {
        groupAdapter.notifyDataSetChanged();
    }

    /**
     * 刷新旧位置和新位置的列表项
     */
    private void refreshItems(int oldPos, int newPos) {
        // -1 stands for "no previous row", so then only the new row is redrawn.
        if (-1 != oldPos) {
            groupAdapter.notifyItemChanged(oldPos);
        }
        groupAdapter.notifyItemChanged(newPos);
    }

    /**
     * 刷新遮罩按钮
     */
    private void updateMaskButton(boolean iconWithoutBackground) {
        // The flag is the icon's isBackgroundMask value; true selects the without-background
        // drawable.
        if (iconWithoutBackground) {
            btnIconMaskForShotImage.setBackgroundResource(R.drawable.btn_shot_icon_without_background);
        } else {
            btnIconMaskForShotImage.setBackgroundResource(R.drawable.btn_shot_icon_with_background);
        }
    }

    /**
     * Starts the editor with a bare intent; the story and scene reach it only through the sticky
     * EDIT_CLICK_CHILD_SCENE event, so that event has to be posted for the screen to have a scene
     * to edit.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, ClickChildSceneActivity.class);
        context.startActivity(intent);
    }

    private void updateInlayStyle(View btnInlayStyle, InlayStyleEnum style) {
        // Only InlayStyleEnum.NO uses the plain drawable; every other style shows the frame
        // drawable.
        if (style == InlayStyleEnum.NO) {
            btnInlayStyle.setBackgroundResource(R.drawable.btn_inlay_style_no);
        } else {
            btnInlayStyle.setBackgroundResource(R.drawable.btn_inlay_style_frame);
        }
    }

    /**
     * Records the purpose in both itemCount and imageElementType, then asks for gallery or file.
     * From the gallery, purpose 5 opens a crop fixed at 2080×1000, purpose 4 one at 350×350, and
     * any other purpose a plain image pick; the file picker ignores the purpose. onActivityResult
     * reads itemCount and the mode selectors read imageElementType.
     */
    private void showImagePicker(int itemIndex) {
        this.itemCount = itemIndex;
        this.imageElementType = itemIndex;
        DialogSelectPictureType dialogSelectPictureType = new DialogSelectPictureType(this);
        dialogSelectPictureType.showWithListener(new DialogSelectPictureType.PictureTypeListener() {
            @Override
            public void onSelected(PictureSelectType type) {
                if (picturePickUtils == null) {
                    picturePickUtils = new PicturePickUtils(AppContext.getInstance().getContext());
                }
                if (type == PictureSelectType.GALLERY) {

                    // 2080×1000 is the same size a drawn background is scaled to when it is
                    // committed.
                    if (itemCount == 5) {
                        picturePickUtils.openGalleryForCrop(ClickChildSceneActivity.this,2080,1000);
                    } else if (itemCount == 4) {
                        picturePickUtils.openGalleryForCrop(ClickChildSceneActivity.this,350,350);
                    } else {
                        picturePickUtils.openGalleryForImage(ClickChildSceneActivity.this);
                    }

                } else {
                    picturePickUtils.pickImageFiles(ClickChildSceneActivity.this);
                }
            }
        });
    }

    /**
     * In edit mode only the edit panel is shown. Otherwise index 0 shows the background panel and
     * any other index the selected group's panel, and the matching dim button is enabled again in
     * case a blur left it disabled.
     */
    private void refreshPreview(int nextQuestionType) {
        if (groupAdapter.isEditMode()) {
            showIconGroupContainer();
        } else {
            if (isFirstIndex(nextQuestionType)) {
                showBackgroundContainer(clickChildScene.getBackground());
                setDimButtonEnabled(R.id.btn_dim_image_for_background_click, true);
            } else {
                IconGroup group = getIconGroup(nextQuestionType);
                refreshGroupDisplay(group);
                setDimButtonEnabled(R.id.btn_dim_image_for_shot_image_click, true);
            }
        }
    }

    /**
     * Records the purpose in elementIndex and videoElementType; neither picker uses it and
     * onActivityResult reads it when the result arrives.
     */
    private void showMediaPicker(int itemIndex) {
        this.elementIndex = itemIndex;
        this.videoElementType = itemIndex;
        DialogSelectPictureType dialogSelectPictureType = new DialogSelectPictureType(this);
        dialogSelectPictureType.showWithListener(new DialogSelectPictureType.PictureTypeListener() {
            @Override
            public void onSelected(PictureSelectType type) {
                if (picturePickUtils == null) {
                    picturePickUtils = new PicturePickUtils(AppContext.getInstance().getContext());
                }
                if (type == PictureSelectType.GALLERY) {
                    PicturePickUtils.openGalleryForVideo(ClickChildSceneActivity.this);
                } else {
                    picturePickUtils.pickVideoFiles(ClickChildSceneActivity.this);
                }
            }
        });
    }


    /**
     * Redraws everything for one index: videos are released first so an old clip stops, then the
     * text, the preview image and the panels are refreshed.
     */
    private void refreshPanel(int nextQuestionType) {
        Jzvd.releaseAllVideos();
        showText(nextQuestionType);
        refreshPreviewContent(nextQuestionType);
        refreshPreview(nextQuestionType);
    }
    /**
     * A scene without a sentence plays nothing.
     */
    private void playSceneVoice(ClickChildScene scene) {
        if (scene.getSentence()!=null){
            playVoice(scene.getSentence().getSrcPath(), null);
        }

    }

    /**
     * Index 0 draws the background, a single-icon group draws its icon, and any other group,
     * including an empty one, is laid out in iconsShower.
     */
    private void refreshPreviewContent(int nextQuestionType) {
        if (isFirstIndex(nextQuestionType)) {
            showBackground(clickChildScene.getBackground());
        } else {
            IconGroup group = getIconGroup(nextQuestionType);
            if (hasSingleIcon(group)) {
                showGroupPreview(group);
            } else {
                showIconsInShower(group);
            }
        }

    }
    private void showText(int nextQuestionType) {
        text.setText(getTextContent(nextQuestionType));
    }


    /**
     * Converts the icon's stored corners to view pixels with the current scale and adds the
     * rectangle, with its answer type and order, to rectIcons and to the list held by
     * selectRectangleImage. Corners (400, 200) and (800, 600) at scale 0.5 become (200, 100) and
     * (400, 300).
     */
    private void addScaledRectIcon(Icon icon) {
        if (rectIcons == null) {
            rectIcons = new ArrayList<>();
        }
        RectIcon rectIcon = icon.getRectIcon();
        int startX = (int) (icon.getX() * scale);
        int startY = (int) (icon.getY() * scale);
        int endX = (int) (icon.getX1() * scale);
        int endY = (int) (icon.getY1() * scale);
        RectIcon scaledRectIcon = new RectIcon(startX, startY, endX, endY, rectIcon.getAnswerType(), rectIcon.getOrder());
        rectIcons.add(scaledRectIcon);
        selectRectangleImage.getRectList().add(scaledRectIcon);
    }

    /**
     * Index 0 plays the scene sentence; any other index plays the group's voice through
     * handleGroupClick.
     */
    private void playVoiceAt(int itemIndex) {
        if (isFirstIndex(itemIndex)) {
            playSceneVoice(clickChildScene);
        } else {
            IconGroup iconGroup = getIconGroup(itemIndex);
            handleGroupClick(iconGroup);
        }
    }

    /**
     * 添加提示
     * 如果是图景，则向 scene 添加
     * 如果是组件，则向组件添加
     */
    final void updateVoice(int itemIndex, String voiceId) {
        // Index 0 adds the tip to the scene, any other index to the group, and both save at once.
        // The button that opened the dialog is then repainted from the tip at selectedTypeIndex.
        if (isFirstIndex(itemIndex)) {
            LogUtils.logObjects("开始添加图景提示", voiceId);
            AppContext.getInstance().getStoryRepository().addSceneTips(clickChildScene, voiceId);
            saveState();
        } else {
            LogUtils.logObjects("开始添加Icon组提示", voiceId);
            IconGroup iconGroup = getIconGroup(itemIndex);
            AppContext.getInstance().getStoryRepository().addTipsVoice(iconGroup, voiceId);
            saveState();
        }
        if (lastClickedView != null) {
            Voice tipVoice = getTipVoice(itemIndex);
            setTipsBackground(lastClickedView, tipVoice);
        }

    }

    /**
     * -1 (no limit) and 0 share the first color, and values past the end of colorBackgrounds leave
     * the background unchanged; a limit of 3 shows colorBackgrounds[3].
     */
    private void setBackgroundColorIndex(View view, int colorIndex) {
        if (colorIndex == -1) {
            view.setBackgroundResource(MakerResources.colorBackgrounds[0]);
        } else if (colorIndex < MakerResources.colorBackgrounds.length) {
            view.setBackgroundResource(MakerResources.colorBackgrounds[colorIndex]);
        }
    }

    /**
     * Forwards the group's first icon with the new file, element type and value to
     * updateClickElementPosition.
     */
    private void recordGroupEdit(IconGroup iconGroup, String iconKey, ElementType elementType,  int colorIndex) {
        Icon icon = getFirstIcon(iconGroup);
        presenter.updateClickElementPosition(story, clickChildScene, iconGroup, icon, iconKey, elementType,  colorIndex);
    }

    /**
     * 确认后将所选分组合并为一组
     */
    private void confirmMergeGroups(final ChildScene childScene, final List<IconGroup> groupsToMerge) {
        // On yes the repository merges the groups inside the scene, then the scene is saved and
        // the list rebound with no selection.
        new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT)
                .setMessage("合并操作会导致提示灯泡数据被删除，是否要合并为一组？")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LogUtils.logObjects("合并分组 - 原数据", childScene.getIconGroups());
                        LogUtils.logObjects("合并分组", groupsToMerge);
                        AppContext.getInstance().getStoryRepository().mergeSceneGroups(childScene, groupsToMerge);
                        LogUtils.logObjects("合并结果", childScene.getIconGroups());
                        saveState();
                        groupAdapter.clearSelection();
                        groupAdapter.setData(childScene.getIconGroups());
                        groupAdapter.notifyDataSetChanged();
                    }
                })
                .setNegativeButton("否", null)
                .setCancelable(true)
                .create()
                .show();
    }

    /**
     * Forwards the group's first icon with the new file, element type and style to
     * updateClickGroupElement.
     */
    private void recordIconEdit(IconGroup iconGroup, String iconKey, ElementType elementType,  int style) {
        Icon icon = getFirstIcon(iconGroup);
        presenter.updateClickGroupElement(story, clickChildScene, iconGroup, icon, iconKey,elementType, style);
    }

    /**
     * Loads url into the player with an empty title.
     */
    private void playVideo(String url) {
        jzPlayer.setUp(url, "");
    }

    /**
     * Forwards the group's first icon with a file path and its element type to
     * setClickIconReplacementImage.
     */
    private void recordIconRemoval(IconGroup iconGroup, String tips, ElementType elementType) {
        Icon icon = getFirstIcon(iconGroup);
        presenter.setClickIconReplacementImage(story, clickChildScene, iconGroup, icon, tips, elementType);
    }

    private void playVoice(String filePath, AudioPlayer.PlayCompleteListener listener) {

        editHelper.playFile(filePath, listener, true);

    }

    private void updateMustClickOrder() {
        btnMustClickOrderForBackground.setSelected(clickChildScene.isMustClickOrder());
    }

    /**
     * Forwards the first icon to updateClickElement; the gif and static selectors use it for
     * purposes other than 1.
     */
    private void recordIconTypeChange(IconGroup iconGroup, String iconKey, ElementType elementType,  int style) {
        Icon icon = getFirstIcon(iconGroup);
        presenter.updateClickElement(story, clickChildScene, iconGroup, icon, iconKey, elementType, style);
    }

    /**
     * 删掉指向声音的引用
     */
    final void deleteVoiceAt(String path, Voice voice) {
        // The dialog was opened for the selected group (or the scene at index 0).
        int itemIndex = iconGroupIndex;
        // Index 0 removes the tip from the scene, any other index from the selected group; the
        // scene is saved either way and the tips button repainted.
        if (isFirstIndex(itemIndex)) {
            LogUtils.logObjects("开始删除图景提示", voice);
            AppContext.getInstance().getStoryRepository().removeSceneTips(clickChildScene, voice);
            saveState();
        } else {
            LogUtils.logObjects("开始添加Icon组提示", voice);
            IconGroup iconGroup = getIconGroup(itemIndex);
            AppContext.getInstance().getStoryRepository().removeGroupTips(iconGroup, voice);
            saveState();
        }
        if (lastClickedView != null) {
            Voice tipVoice = getTipVoice(itemIndex);
            setTipsBackground(lastClickedView, tipVoice);
        }
    }

    private void updateNextQuestionType(NextQuestionType questionType) {
        // Unlike frame and play types, the question type's value is used directly as the array
        // position.
        btnChangeNextQuestionTypeForBackground.setBackgroundResource(MakerResources.nextQuestionTypeBackgrounds[questionType.getValue()]);
    }

    /**
     * 删除文件以及声音引用
     */
    final void deleteVoice(String path) {
        // Only the in-memory reference is cleared: the scene sentence for index 0, the icon voice
        // for a single-icon group, or the group voice otherwise; no saveState call follows here.
        LogUtils.log("开始删除语音文件：" + path);
        // The dialog was opened for the selected group (or the scene at index 0); the caller
        // deletes the file itself.
        int index = iconGroupIndex;

        if (isFirstIndex(index)) {
            LogUtils.logObjects("删除图景语音引用", clickChildScene);
            clickChildScene.setSentence(null);
        } else {
            IconGroup iconGroup = getIconGroup(index);
            if (hasSingleIcon(iconGroup)) {
                Icon icon = getFirstIcon(iconGroup);
                LogUtils.logObjects("删除Icon语音引用", icon);
                icon.setVoice(null);
            } else {
                LogUtils.logObjects("删除IconGroup语音引用", iconGroup);
                iconGroup.setVoice(null);
            }
        }
        // Only the affected row is redrawn. The index is also the adapter
        // position.
        groupAdapter.notifyItemChanged(index);
    }

    /**
     * 加载 Icon 的 Gif 图，只显示第一帧或按循环次数播放
     */
    private void loadGif(final GifImageView gifImage, final Icon icon, final PlaceholderCallback callback) {
        // Abstract icons load from the theme's image URL, every other icon from its own file.
        String path = icon.isAbsIcon() ? ThemeDataAdapter.getImageUrl(icon.getElementType(), icon.getIconKey()) : icon.getSrcPath();
        RequestBuilder<GifDrawable> gifThumb = Glide.with(this).asGif();
        // Returning true from onResourceReady tells Glide the listener has set the image itself,
        // either the first frame only or the drawable started with the icon's loop count;
        // returning false on failure lets Glide handle the error on the target.
        gifThumb.listener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                if (icon.isShowFirstFrameOnly()) {
                    gifImage.setImageBitmap(resource.getFirstFrame());
                } else {
                    resource.setLoopCount(icon.getLoopCount());
                    resource.start();
                    gifImage.setImageDrawable(resource);
                }
                return true;
            }

            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                return false;
            }
        });
        gifThumb.load(path);
        gifThumb.into(gifImage);
    }

    /**
     * Counts groups whose first icon is a check icon and answers true for exactly one; an empty
     * list gives false, and a group with no icons throws at get(0).
     */
    private boolean hasSingleCheckGroup(List<IconGroup> iconGroups) {
        int checkCount =0 ;
        for (IconGroup iconGroup : iconGroups) {
            Icon icon = iconGroup.getIcons().get(0);
            if (icon.getIconType().equals(IconType.CheckIcon)) {
                checkCount++;
            }
        }
        return checkCount == 1;
    }
    /**
     * Unchecks both dim boxes when a blur session ends.
     */
    private void resetDimChecks() {
        btnDimImageForShotImage.setChecked(false);
        btnDimImgForBackground.setChecked(false);
    }

    /**
     * 显示Icon 预览图
     */
    private void showGroupPreview(IconGroup group) {
        // Hides every layer first, then shows a gif through loadGif or decodes a still image.
        // Inlay, image response and tips icons with a video replacement return with the layers
        // hidden, since the player shows them. Check icons decode the scene background and use the
        // rectangle layer (layout 1) so their areas are drawn on it.
        hideAllImageViews();
        if (hasSingleIcon(group)) {
            iconsShower.setVisibility(View.GONE);
            Icon icon = getFirstIcon(group);
            if (icon.isGif()) {
                if (imageView != null) {
                    imageView.setVisibility(View.GONE);
                }
                gifImageView.setVisibility(View.VISIBLE);
                loadGif(gifImageView, icon, new PlaceholderCallback() {});

            } else {
                gifImageView.setVisibility(View.GONE);
                if ((icon.getIconType().equals(IconType.ImageResponseIcon) || icon.getIconType().equals(IconType.InlayImageIcon)
                        || icon.getIconType().equals(IconType.TipsIcon)) && icon.getReplacementImage() != null
                        && icon.getReplacementImage().getElementType().equals(ElementType.VIDEO) ){

                  return;
                } else {
                    Bitmap bitmap = BitmapFactory.decodeFile(icon.isAbsIcon() ? ThemeDataAdapter.getImageUrl(icon.getElementType(), icon.getIconKey()) :
                            icon.getIconType().equals(IconType.CheckIcon) ? clickChildScene.getBackground().getSrcPath() : icon.getSrcPath());
                    if (icon.getIconType().equals(IconType.CheckIcon)) {
                        showImageInShadowLayout(bitmap, 1);
                    } else {
                        showImageInShadowLayout(bitmap, 0);
                    }
                }
            }
        }
    }
    /**
     * Writes the whole scene through the story repository under the story's subject id, scene
     * group id and UUID.
     */
    private void saveState() {
        AppContext.getInstance().getStoryRepository().saveClickChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), clickChildScene);
        LogUtils.log("退出编辑界面自动保存状态--成功");
    }
    /**
     * 加载 Icon 图片
     */
    private void loadIconImage(ImageView imageView, final Icon icon) {
        // Glide keys the cache on both the path and cacheSignature, so a new signature after
        // onBlurFinished forces a fresh load.
        String path = icon.isAbsIcon() ? ThemeDataAdapter.getImageUrl(icon.getElementType(), icon.getIconKey()) : icon.getSrcPath();
        Glide.with(this).load(path)
                .signature(new ObjectKey(cacheSignature))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(imageView);
    }

    /**
     * Marker interface with no methods; loadGif takes an instance but calls nothing on it.
     */
    private interface PlaceholderCallback {
    }

    /**
     * Ends any blur session before another action runs, then calls callback. The dim button is
     * enabled again first. With strokes and a blurred bitmap the user chooses: yes saves it as a
     * PNG in the pick folder, applies it after 100 ms and leaves blur mode 200 ms later; no
     * discards it. Without strokes it continues at once. Cancelling the dialog runs neither
     * button, so callback does not run.
     */
    private void finishBlurEditing(boolean shouldRefreshPanel, CompleteCallback callback) {
        int target = blurTargetId;
        setDimButtonEnabled(target, true);

        if(blurImageView != null && blurImageView.isStroking()&&blurImageView.getBlurBitmap()!=null){
            new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT)
                    .setMessage("是否要保存模糊操作？")
                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                            // On "yes", refreshPanel() and callback.onComplete() run only after the
                            // blurred image has been saved and applied.
                            Bitmap blurBitmap = blurImageView.getBlurBitmap();
                            // The timestamp keeps successive blur files apart, in the form
                            // JPEG_timestamp_dim.png.
                            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
                            String imageFileName = "JPEG_" + timeStamp + "_dim" + ".png";
                            String tempCropPath = MakerManager.getInstance().getStorage().getPickPath() + File.separator + imageFileName;
                            FileUtils.saveBitmap(blurBitmap, tempCropPath);
                            LogUtils.logObjects("保存了模糊图片", "保存的对象为---" + blurImageView.isStroking() + "你好--" + blurImageView.getBlurBitmap());
                            postDelayedTask(new Runnable() {
                                @Override
                                public void run() {
                                    onBlurFinished(tempCropPath);
                                    postDelayedTask(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (blurImageView != null) {
                                                blurImageView.setBlurMode(false);
                                                blurImageView.setVisibility(View.GONE);
                                                resetDimChecks();
                                            }
                                            if (shouldRefreshPanel) {
                                                refreshPanel(iconGroupIndex);
                                            }
                                            callback.onComplete();
                                        }
                                    }, 200);
                                }
                            }, 100);
                        }
                    })
                    .setNegativeButton("否", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            LogUtils.log("点击退出模糊");
                            resetDimChecks();
                            blurImageView.setVisibility(View.GONE);
                            blurImageView.setBlurMode(false);
                            if (shouldRefreshPanel) {
                                refreshPanel(iconGroupIndex);
                            }
                            callback.onComplete();
                        }
                    })
                    .setCancelable(true)
                    .create()
                    .show();
        } else {
            resetDimChecks();
            if (shouldRefreshPanel) {
                refreshPanel(iconGroupIndex);
            }
            callback.onComplete();
        }

    }

    /**
     * Option 0 means no limit and becomes -1; any other option is parsed from the list the picker
     * showed, clickCountValues for the tips icon button and backgroundLimitOptions otherwise, so
     * option 3 of backgroundLimitOptions gives 3. The background button sets the scene's max icon
     * click times, every other button the selected group's max read times.
     */
    private void showClickLimitPicker(View sender) {
        OptionsPickerBuilder pvOption = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int option3, View v) {
                int limit = -1;
                if (options1 == 0) {
                    limit = -1;
                } else {
                    if (sender.getId() == R.id.btn_set_click_times_limit_for_tips_icon_click) {
                        limit = Integer.parseInt(clickCountValues.get(options1));
                    } else {
                        limit = Integer.parseInt(backgroundLimitOptions.get(options1));
                    }
                }
                if (sender.getId() == R.id.btn_set_click_times_limit_for_background_click) {
                    presenter.setClickMaxIconClickTimes(story, clickChildScene, limit);
                } else {
                    // The group path needs iconGroupIndex of 1 or more.
                    presenter.setClickGroupMaxReadTimes(story, clickChildScene, getIconGroup(iconGroupIndex), limit);
                }
                // The button background is refreshed with the same limit, including -1.
                setBackgroundColorIndex(sender, limit);
            }
        });
        pvOption.setDecorView(getWindow().getDecorView().findViewById(android.R.id.content));

        OptionsPickerView picker = pvOption.build();
        // Back does not cancel the picker; only its own buttons close it.
        picker.setKeyBackCancelable(false);

        if (sender.getId() == R.id.btn_set_click_times_limit_for_tips_icon_click) {
            picker.setPicker(clickCountValues, null, null);
        } else {
            picker.setPicker(backgroundLimitOptions, null, null);
        }
        picker.show();
    }
    private void setViewEnabled(View target, boolean isEnabled) {
        // 对于按钮和其他视图，直接更改其可用性
        target.setEnabled(isEnabled);
    }
    /**
     * The level is 1-based, so level 1 maps to the first drawable. A level above the array
     * length leaves the background unchanged, and a level of 0 or less indexes below zero.
     */
    private void setStarsMultipleBackground(int level) {
        final int[] drawableResources = DrawableArrays.STARS_MULTIPLE_ICONS;
        if (level <= drawableResources.length) {
            btnSetStarsMultipleForBackground.setBackgroundResource(drawableResources[level - 1]);
        }
    }

    private void showImageInShadowLayout(Bitmap bitmap, int layout) {
        // showImageView runs before the null check, so a file that cannot be decoded still resets
        // the layers but leaves the frame at its old size.
        showImageView();
        if (bitmap == null){
            return;
        }
        // 外边距
        int[] sizes = calculateDisplaySize(bitmap.getWidth(), bitmap.getHeight());
        int actualDrawWidth = sizes[0];
        int actualDrawHeight = sizes[1];
        int padding = sizes[2];
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mShadowLayout.getLayoutParams();
        layoutParams.width = actualDrawWidth + padding * 2;
        layoutParams.height = actualDrawHeight + padding * 2;
        if(layout==0){
            imageView.setVisibility(View.VISIBLE);
            selectRectangleImage.setVisibility(View.GONE);

        }else if( layout==1){
            // calculateDisplaySize has just set scale for this bitmap, so updateCheckRects maps
            // the check rectangles to match it.
            updateCheckRects();
            selectRectangleImage.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.GONE);
        }
        if (layout==0){
            imageView.setImageBitmap(bitmap);
        }else if( layout==1){
            selectRectangleImage.setImageBitmap(bitmap);
        }

        // The drawing surface gets the frame's size, centered, so strokes line up with the image.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(layoutParams.width, layoutParams.height);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        drawViewPage.setLayoutParams(params);
        jzPlayer.setVisibility(View.INVISIBLE);
        mShadowLayout.setVisibility(View.VISIBLE);
        mShadowLayout.setLayoutParams(layoutParams);
    }

    /**
     * Only the shot image and background dim buttons are known here; any other id is ignored.
     */
    private void setDimButtonEnabled(int viewId, boolean enabled) {
        if(viewId==R.id.btn_dim_image_for_shot_image_click){
            btnDimImageForShotImage.setEnabled(enabled);
        } else if (viewId==R.id.btn_dim_image_for_background_click) {
            btnDimImgForBackground.setEnabled(enabled);
        }
    }


    private void setExclusiveSelected(View view, View... others) {
        // 取消其他视图的选中状态
        for (View other : others) {
            if (other.isSelected()) {
                other.setSelected(false);
            }
        }
        // 选中当前点击的视图
        view.setSelected(true);
    }

    /**
     * The result goes to input timing when viewId is 1 and to output timing otherwise; value and
     * id carry the current type and time into setState. The presenter's resetClickScene or
     * previewClickScene later closes the dialog.
     */
    private void showTimeOutDialog(String title, final int value, int id, final int viewId) {

        timeOutDialog = new DialogSelectTimeOut(this);
        timeOutDialog.showWithListener(new DialogSelectTimeOut.TimeOutListener() {
            @Override
            public void onTimeOutSelected(int first, int second) {
                if (viewId == 1) {
                    presenter.setClickInputTiming(story, clickChildScene, first, second);
                }else {
                    presenter.setClickOutputTiming(story, clickChildScene, first, second);
                }
            }
        });
        timeOutDialog.setState(value, title, id);
    }
    /**
     * Lets the user pick max try times from 1 to 5, the values in orderOptions.
     */
    private void showTimeOutPicker() {
        OptionsPickerBuilder pvOption = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Every entry in orderOptions must parse as an int, or parseInt throws here.
                String value = orderOptions.get(options1);
                presenter.setClickMaxTryTimes(story, clickChildScene, Integer.parseInt(value));
            }
        });
        pvOption.setDecorView(getWindow().getDecorView().findViewById(android.R.id.content));

        OptionsPickerView picker = pvOption.build();
        picker.setKeyBackCancelable(false);

        picker.setPicker(orderOptions, null, null);
        picker.show();
    }

    /**
     * PlayVideoType values start at 1, so value 1 maps to the first icon.
     */
    private void setPlayTypeBackground(PlayVideoType playType) {
        btnSetPlayTypeForVideo.setBackgroundResource(DrawableArrays.PLAY_TYPE_ICONS[playType.getValue() - 1]);
    }

    /**
     * Toggles the brush for the pressed button. Closing with strokes asks first, with
     * rlBrushToolForBackground as anchor so confirming leaves drawing; without strokes the toolbar
     * closes and icon panels show the icon's own image again. Opening for an icon with a
     * replacement needs a STATIC replacement, shown under the drawing; without a replacement, or
     * for the background, the toolbar opens over the current preview.
     */
    private void onBrushToolClick(View sender) {
        if (sender.isSelected()) {
            if (drawViewPage.getSavePath().size() > 0) {
                showDrawExitConfirm(getString(R.string.exit_draw_tips), rlBrushToolForBackground);
                return;
            }

            // 隐藏画笔工具
            hideDrawTools(clDrawTools);
            // Each of the four icon buttons restores the icon's own source file here, not its
            // replacement.
            if (sender == btnBrushToolForInlayImage) {
                showImageInShadowLayout(BitmapFactory.decodeFile(getFirstIcon(getIconGroup(iconGroupIndex)).getSrcPath()), 0);
            }
            else if (sender == btnBrushToolForImageResponse) {
                showImageInShadowLayout(BitmapFactory.decodeFile(getFirstIcon(getIconGroup(iconGroupIndex)).getSrcPath()), 0);
            }
            else if (sender == btnBrushToolForCheckIcon) {
                showImageInShadowLayout(BitmapFactory.decodeFile(getFirstIcon(getIconGroup(iconGroupIndex)).getSrcPath()), 0);
            }
            else if (sender == btnBrushToolForImageResponseError) {
                showImageInShadowLayout(BitmapFactory.decodeFile(getFirstIcon(getIconGroup(iconGroupIndex)).getSrcPath()), 0);
            }
            sender.setSelected(false);
        } else {
            if (sender == btnBrushToolForInlayImage) {
                Icon icon = getFirstIcon(getIconGroup(iconGroupIndex));
                if (icon.getReplacementImage() == null) {
                    showDrawTools(clDrawTools);
                    sender.setSelected(true);
                } else {
                    if (!icon.getReplacementImage().getElementType().equals(ElementType.STATIC)) {
                        ToastUtils.showShortToast(this, "只能对静图使用画笔工具！");
                        return;
                    }
                    showImageInShadowLayout(BitmapFactory.decodeFile(icon.getReplacementImage().getSrcPath()), 0);
                    showDrawTools(clDrawTools);
                    sender.setSelected(true);
                }
            }
            else if (sender == btnBrushToolForImageResponse) {
                Icon icon = getFirstIcon(getIconGroup(iconGroupIndex));
                if (icon.getReplacementImage() == null) {
                    showDrawTools(clDrawTools);
                    sender.setSelected(true);
                } else {
                    if (!icon.getReplacementImage().getElementType().equals(ElementType.STATIC)) {
                        ToastUtils.showShortToast(this, "只能对静图使用画笔工具！");
                        return;
                    }
                    showImageInShadowLayout(BitmapFactory.decodeFile(icon.getReplacementImage().getSrcPath()), 0);
                    showDrawTools(clDrawTools);
                    sender.setSelected(true);
                }
            }
            else if (sender == btnBrushToolForCheckIcon) {
                Icon icon = getFirstIcon(getIconGroup(iconGroupIndex));
                if (icon.getReplacementImage() == null) {
                    showDrawTools(clDrawTools);
                    sender.setSelected(true);
                } else {
                    if (!icon.getReplacementImage().getElementType().equals(ElementType.STATIC)) {
                        ToastUtils.showShortToast(this, "只能对静图使用画笔工具！");
                        return;
                    }
                    showImageInShadowLayout(BitmapFactory.decodeFile(icon.getReplacementImage().getSrcPath()), 0);
                    showDrawTools(clDrawTools);
                    sender.setSelected(true);
                }
            }
            else if (sender == btnBrushToolForImageResponseError) {
                Icon icon = getFirstIcon(getIconGroup(iconGroupIndex));
                if (icon.getReplacementImage() == null) {
                    showDrawTools(clDrawTools);
                    sender.setSelected(true);
                } else {
                    if (!icon.getReplacementImage().getElementType().equals(ElementType.STATIC)) {
                        ToastUtils.showShortToast(this, "只能对静图使用画笔工具！");
                        return;
                    }
                    showImageInShadowLayout(BitmapFactory.decodeFile(icon.getReplacementImage().getSrcPath()), 0);
                    showDrawTools(clDrawTools);
                    sender.setSelected(true);
                }
            }
            else if (sender == btnBrushToolForBackground) {
                showDrawTools(clDrawTools);
                sender.setSelected(true);
            }
        }
    }

    /**
     * Opens the crop view over bitmap fitted to the preview; ratio is draw width over image width,
     * e.g. 1160 / 2080 ≈ 0.558. Cancel redraws the background and hides the editors; confirm goes
     * to CropSaveClickListener, which uses operation, the pressed view's id, to decide which icon
     * to add.
     */
    private void showCropForImage(Bitmap bitmap, int operation) {
        // 开启裁剪模式
        showCropImageView();

        int[] sizes = calculateDisplaySize(bitmap.getWidth(), bitmap.getHeight());
        int actualDrawWidth = sizes[0];
        int actualDrawHeight = sizes[1];
        int padding = sizes[2];
        float ratio = actualDrawWidth / (float) (bitmap.getWidth());
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mShadowLayout.getLayoutParams();
        layoutParams.width = actualDrawWidth + padding * 2;
        layoutParams.height = actualDrawHeight + padding * 2;

        cropImageView.setBitmap(bitmap, ratio, actualDrawWidth, actualDrawHeight);
        cropImageView.setSquareMode(false);
        mShadowLayout.setLayoutParams(layoutParams);
        cropImageView.setOnCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBackground(clickChildScene.getBackground());
                hideEditViews();
            }
        });
        cropImageView.setConfirmListener(new CropSaveClickListener(this, operation));
    }

    /**
     * Throws on a group with no icons; callers rely on groups having at least one icon or test the
     * size first.
     */
    final Icon getFirstIcon(IconGroup group) {
        return group.getIcons().get(0);
    }

    /**
     * Saves the chosen number and sets the grid: 1 turns lines off; otherwise linesX is num for
     * even num and num × 2 for odd num, minus one, and linesY is half of linesX. So 4 gives 3 and
     * 1, and 3 gives 5 and 2. The dialog opens on the saved number.
     */
    private void showGridDialog() {
        final DialogSelectGridNum gridNum = new DialogSelectGridNum(this);
        gridNum.showWithListener(new DialogSelectGridNum.OnGridNumListener() {
            @Override
            public void onGridNumSelected(final int num) {
                AppPrefs.getInstance().saveGridNum(num);
                if (num == 1) {
                    gridView.setShowLine(false);
                    cropImageView.setShowLine(false);
                } else {
                    btnGridViewForBackground.setSelected(true);
                    gridView.setShowLine(true);
                    int linesX = num % 2 == 0 ? num : num * 2;
                    linesX = linesX - 1;
                    int linesY = linesX / 2;
                    gridView.setLinesX(linesX);
                    gridView.setLinesY(linesY);
                    cropImageView.setShowLine(true);
                    cropImageView.setSignalWidth(linesX);
                    cropImageView.setSignalHeight(linesY);
                }
                // 刷新页面
                if (gridView.getVisibility() == View.VISIBLE) {
                    gridView.invalidate();
                }
            }
        });
        gridNum.setGridNum(AppPrefs.getInstance().getGridNum());
    }
    /**
     * The bitmap is scaled by the fit ratio into a new bitmap so the blur view works at display
     * size; 2080×1000 at 0.558 becomes about 1160×557.
     */
    private void showBlurImage(Bitmap bitmap) {
        showBlurImage();
        int[] sizes = calculateDisplaySize(bitmap.getWidth(), bitmap.getHeight());
        int actualDrawWidth = sizes[0];
        int actualDrawHeight = sizes[1];
        int padding = sizes[2];
        float ratio = actualDrawWidth / (float) (bitmap.getWidth());

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mShadowLayout.getLayoutParams();
        layoutParams.width = actualDrawWidth + padding * 2;
        layoutParams.height = actualDrawHeight + padding * 2;

        Matrix matrix = new Matrix();
        matrix.postScale(ratio, ratio);
        Bitmap croppedImage = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

        blurImageView.setImageBitmap(croppedImage);
        blurImageView.setBlurMode(true);
        mShadowLayout.setLayoutParams(layoutParams);
    }

    /**
     * Decodes the source in ARGB_8888 and returns what drawViewPage.captureBitmap makes of it.
     */
    private Bitmap decodeDrawnBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap b = BitmapFactory.decodeFile(path, options);
        return drawViewPage.captureBitmap(b);
    }

    /**
     * Fits the image like showCropForImage but builds its own confirm listener. A missing crop
     * does nothing. The crop is saved as a timestamped PNG in the pick folder; 100 ms later the
     * rectangle is divided by its scale back to image pixels, the editors are hidden, and callback
     * gets both corners and the file path. A left edge of 116 at scale 0.558 becomes 208.
     */
    private void showCropWithConfirm(Bitmap image, final CropResultCallback callback) {
        showCropImageView();

        int[] sizes = calculateDisplaySize(image.getWidth(), image.getHeight());
        int actualDrawWidth = sizes[0];
        int actualDrawHeight = sizes[1];
        int padding = sizes[2];
        float ratio = actualDrawWidth / (float) (image.getWidth());
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mShadowLayout.getLayoutParams();
        layoutParams.width = actualDrawWidth + padding * 2;
        layoutParams.height = actualDrawHeight + padding * 2;
        cropImageView.setBitmap(image, ratio, actualDrawWidth, actualDrawHeight);
        cropImageView.setSquareMode(false);
        mShadowLayout.setLayoutParams(layoutParams);

        cropImageView.setOnCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBackground(clickChildScene.getBackground());
                hideEditViews();
            }
        });

        cropImageView.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final CropImageView.CropResult cropImage = cropImageView.getCropImage();
                if (cropImage == null || cropImage.bitmap == null) {
                    return;
                }
                String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
                String imageFileName = "JPEG_" + timeStamp + "_crop" + ".png";
                final String tempCropPath = MakerManager.getInstance().getStorage().getPickPath() + File.separator + imageFileName;
                FileUtils.saveBitmap(cropImage.bitmap, tempCropPath);
                postDelayedTask(new Runnable() {
                    @Override
                    public void run() {
                        int left = NumberUtil.roundToInt(cropImage.left / cropImage.scale);
                        int top = NumberUtil.roundToInt(cropImage.top / cropImage.scale);
                        int right = NumberUtil.roundToInt(cropImage.right / cropImage.scale);
                        int bottom = NumberUtil.roundToInt(cropImage.bottom / cropImage.scale);
                        Point topLeft = new Point(left, top);
                        Point bottomRight = new Point(right, bottom);
                        hideEditViews();
                        if (callback != null) {
                            callback.onCropped(topLeft, bottomRight, tempCropPath);
                        }
                    }
                }, 100);
            }
        });
    }


    /**
     * On yes the story editor splits the group, the scene is saved and the list rebound with no
     * selection.
     */
    private void showSplitGroupDialog(final ClickChildScene clickChildScene, final IconGroup group) {
        new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT)
                .setMessage("拆分操作会导致提示灯泡数据被删除，是否要拆分该组？")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LogUtils.logObjects("拆分分组 - 原数据", clickChildScene.getIconGroups());
                        LogUtils.logObjects("拆分分组", group);
                        AppContext.getInstance().getStoryEditor().splitClickGroup(clickChildScene, group);
                        LogUtils.logObjects("拆分结果", clickChildScene.getIconGroups());
                        saveState();
                        groupAdapter.setData(clickChildScene.getIconGroups());
                        groupAdapter.clearSelection();
                        groupAdapter.notifyDataSetChanged();
                    }
                })
                .setNegativeButton("否", null)
                .setCancelable(true)
                .create()
                .show();
    }
    /**
     * Receives the crop corners in image pixels and the path of the saved crop file.
     */
    private interface CropResultCallback {
        void onCropped(Point topLeft, Point bottomRight, String output);
    }

    /**
     * Continuation run by finishBlurEditing once the blur session is settled.
     */
    public interface CompleteCallback {
        void onComplete();
    }
    /**
     * Height of editLayout, measured together with editLayoutWidth.
     */
    private int editLayoutHeight;


    /**
     * 等待容器布局完成后应用宽度设置
     */
    private void waitForFunctionContainerLayout() {
        // Waits for functionContainer's first positive height, stores it in containerWidth,
        // removes this listener and sizes the background rows; any exception while sizing is
        // swallowed.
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

    /**
     * 刷新输入超时按钮状态
     */
    private void refreshInputTimeoutButton() {
        // Input time types 2 and 3 show the pressed drawable; any other type shows the normal one.
        if (clickChildScene.getInputTimeType() == 2 ||
                clickChildScene.getInputTimeType() == 3) {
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
        // One-based, so index 1 reads the first group; index 0 reads position -1 and throws, so
        // callers must handle 0 as the background before calling.
        return clickChildScene.getIconGroups().get(index - 1);
    }

    /**
     * 添加图景四角控件
     */
    final void recordElementVoice(int index, FourCornersType fourCorner) {
        // Only index 0 sets four corners on the scene; any other index does nothing.
        if (isFirstIndex(index)) {
            LogUtils.logObjects("开始添加图景四角控件");
            presenter.setClickFourCorners(story, clickChildScene, fourCorner);
        }
    }

    /**
     * 刷新定时选择复选框状态
     */
    private void refreshTimerCheckBox() {
        // A set timer also disables the box, so it cannot be clicked until the flag is cleared.
        btnSetTimerForIconGroup.setChecked(getIconGroup(iconGroupIndex).getTimer());
        if (getIconGroup(iconGroupIndex).getTimer()) {
            btnSetTimerForIconGroup.setEnabled(false);
        } else {
            btnSetTimerForIconGroup.setEnabled(true);
        }
    }

    /**
     * 设置文本内容（根据类型调用相应方法）
     *
     * @param index 图标组索引
     * @param text  文本内容
     */
    private void setTextContent(int index, String text) {
        // Index 0 sets the scene sentence, a single-icon group its icon's name, and a larger group
        // its title.
        if (isFirstIndex(index)) {
            LogUtils.logObjects("开始添加或修改Background文字，内容为", text);
            presenter.setClickSentenceText(story, clickChildScene, text);
            return;
        }

        IconGroup iconGroup = getIconGroup(index);
        if (hasSingleIcon(iconGroup)) {
            LogUtils.logObjects("开始添加或修改Icon文字，内容为", text);
            Icon icon = getFirstIcon(iconGroup);
            presenter.setClickIconName(story, clickChildScene, icon, text);
        } else {
            LogUtils.logObjects("开始添加或修改IconGroup文字，内容为", text);
            presenter.updateClickGroupTitle(story, clickChildScene, iconGroup, text);
        }
    }

    /**
     * 更新定时按钮状态
     *
     * @param checkBox 定时复选框
     */
    private void updateTimerButton(CompoundButton checkBox) {
        // Same rule as refreshTimerCheckBox, for whichever panel's timer box is passed.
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
        // Returns the helper's voice source path, the icon's for a single-icon group and the
        // group's otherwise; applyGroupText plays it as a file.
        if (hasSingleIcon(iconGroup)) {
            Icon icon = getFirstIcon(iconGroup);
            return AppContext.get().getHelper().iconVoiceSrc(icon);
        }
        return AppContext.get().getHelper().groupVoiceSrc(iconGroup);
    }

    /**
     * 导入语音（根据类型调用相应方法）
     *
     * @param index      图标组索引（从1开始）
     * @param voicePath  语音文件路径
     * @param fourCorner 四角类型
     */
    final void saveElementVoice(int index, String voicePath, FourCornersType fourCorner) {
        // Index 0 sets the scene voice and four corners; a single-icon group sets them on its icon
        // and a larger group on the group itself.
        if (isFirstIndex(index)) {
            LogUtils.logObjects("开始添加图景语音", voicePath);
            presenter.updateClickTextCorners(story, clickChildScene, voicePath, fourCorner);
            return;
        }

        IconGroup iconGroup = getIconGroup(index);
        if (hasSingleIcon(iconGroup)) {
            LogUtils.logObjects("开始添加Icon语音", voicePath);
            Icon icon = getFirstIcon(iconGroup);
            presenter.updateClickIconCorners(story, clickChildScene, icon, voicePath, fourCorner);
        } else {
            LogUtils.logObjects("开始添加IconGroup语音", voicePath);
            presenter.updateClickGroupCorners(story, clickChildScene, iconGroup, voicePath, fourCorner);
        }
    }

    /**
     * 设置提示音效按钮背景
     *
     * @param v         传入的控件
     * @param tipVoice 提示音效，为空时显示默认背景
     */
    private void setTipsBackground(View v, Voice tipVoice) {
        if (tipVoice == null) {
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
        // Mirrors setTextContent: the scene sentence, a single icon's name, or the group's name.
        if (isFirstIndex(index)) {
            return clickChildScene.getSentenceText();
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
        // Output time types 2 and 3 show the pressed drawable.
        if (clickChildScene.getOutputTimeType() == 2 ||
                clickChildScene.getOutputTimeType() == 3) {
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
        // Pens use draw types 0 to 3 and erasers 4 and 5; each selects its own button and
        // deselects the rest. With isShowDialog, from a long press, a color dialog opens with the
        // background flag true for pens and false for erasers.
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
            if (isShowDialog) showDrawPageDialog(drawViewPage, false);
        } else if (view == btnToolRoundEraser) {
            drawViewPage.setDrawType(5);
            setExclusiveSelected(btnToolRoundEraser, btnToolPen, btnToolPencil, btnToolCrayon, btnToolFluorescentPen, btnToolSquaredEraser, btnToolClean);
            if (isShowDialog) showDrawPageDialog(drawViewPage, false);
        } else if (view == btnToolClean) {
            // Clean and exit ask first only when there are strokes to lose.
            if (drawViewPage.getSavePath().size() > 0) {
                showDrawExitConfirm(getString(R.string.draw_redo_tips), btnToolClean);
            } else {
                drawViewPage.clearDrawing();
            }
        } else if (view == btnToolExitDraw) {
            if (drawViewPage.getSavePath().size() > 0) {
                showDrawExitConfirm(getString(R.string.exit_draw_tips), btnToolExitDraw);
            } else {
                // Leaving drawing on a group puts the icon's own image back under the closing
                // toolbar.
                if (!isFirstIndex(iconGroupIndex)) {
                    IconGroup iconGroup = getIconGroup(iconGroupIndex);
                    Bitmap srcBitmap = BitmapFactory.decodeFile(getFirstIcon(iconGroup).getSrcPath());
                    showImageInShadowLayout(srcBitmap, 0);
                }
                hideDrawTools(clDrawTools);
            }
        } else if (view == btnToolCommitDraw) {
            // The drawing is saved in the app's save folder under a name built from the scene
            // name, the index and a timestamp, in the form name_3_timestamp.png.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
            Date curDate = new Date(System.currentTimeMillis());
            String timestamp = formatter.format(curDate);
            String fileName = String.format("%s_%s_%s.png", ClickChildScene.name, String.valueOf(iconGroupIndex), timestamp);
            String path = AppContext.get().getSavePath() + fileName;
            // For the background, the drawn bitmap is scaled to 2080×1000, saved and handed to the
            // presenter as the new background; 300 ms later the file is deleted and the toolbar
            // closed.
            if (isFirstIndex(iconGroupIndex)) {
                Bitmap scaledBitmap = Bitmap.createScaledBitmap(decodeDrawnBitmap(clickChildScene.getBackground().getSrcPath()),
                        (int) (2080 * 1), (int) (1000 * 1), true);
                FileUtils.saveBitmap(scaledBitmap, path);
                presenter.setClickBackground(VersionInfo.getVersion(), story, clickChildScene, path);
                postDelayedTask(new Runnable() {
                    public void run() {
                        FileUtils.deleteFile(path);
                        hideDrawTools(clDrawTools);
                    }
                }, 300);
            } else {
                // For a group, strokes go onto the replacement image when there is one, else the
                // icon's source. Inlay icons are recorded through recordIconEdit, image response
                // and check icons through recordGroupEdit, and other types are saved but not
                // recorded. 300 ms later the icon's source is shown again and the toolbar closes.
                IconGroup iconGroup = getIconGroup(iconGroupIndex);
                Icon icon = getFirstIcon(iconGroup);
                FileUtils.saveBitmap(
                        decodeDrawnBitmap(
                                icon.getReplacementImage() != null ?
                                        icon.getReplacementImage().getSrcPath() : icon.getSrcPath()), path);
                if (icon.getIconType().equals(IconType.InlayImageIcon))
                    recordIconEdit(iconGroup, path, ElementType.STATIC, -1);
                else if (icon.getIconType().equals(IconType.ImageResponseIcon) || icon.getIconType().equals(IconType.CheckIcon))
                    recordGroupEdit(iconGroup, path, ElementType.STATIC, -1);
                postDelayedTask(new Runnable() {
                    public void run() {
                        IconGroup iconGroup = getIconGroup(iconGroupIndex);
                        Icon icon = getFirstIcon(iconGroup);
                        Bitmap originBitmap = BitmapFactory.decodeFile(icon.getSrcPath());
                        showImageInShadowLayout(originBitmap, 0);
                        hideDrawTools(clDrawTools);
                    }
                }, 300);
            }
            // This delete runs for both branches, 500 ms after the save, so the presenter must
            // have finished reading the file by then.
            postDelayedTask(new Runnable() {
                public void run() {
                    FileUtils.deleteFile(path);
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
        // Returns the tip at selectedTypeIndex from the scene for index 0 or from the group
        // otherwise, or null when the list is shorter; with two tips and index 0 the first is
        // returned, with no tips null.
        Voice tipVoice = null;
        if (isFirstIndex(index)) {
            if (clickChildScene.getTips().size() != 0 && clickChildScene.getTips().size() > selectedTypeIndex)
                tipVoice = clickChildScene.getTips().get(selectedTypeIndex);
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
        // Both size tests answer false for an empty group, so code branching only on them does
        // nothing for it.
        return 1 == iconGroup.getIcons().size();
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
        // Returns the scene sentence's voice source path for index 0, else that of the group or
        // its single icon; showCreateVoiceDialog gives it to the dialog as the current voice path.
        if (isFirstIndex(iconGroupIndex)) {
            return AppContext.get().getHelper().sceneSentenceSrc(clickChildScene);
        }
        return getGroupDisplayName(getIconGroup(iconGroupIndex));
    }


    /**
     * 计算图片显示尺寸和缩放比例
     *
     * @param width  原始图片宽度
     * @param height 原始图片高度
     * @return 数组，包含显示宽度、显示高度和阴影厚度
     */
    private int[] calculateDisplaySize(int width, int height) {
        // Fits width × height inside editLayout minus the shadow limit on each side, keeping the
        // aspect ratio, and stores the factor in scale. With editLayout 1200×700 and limit 20 the
        // box is 1160×660; a 2080×1000 image is wider (2.08 > 1.76), so scale = 1160 / 2080 ≈
        // 0.558, size 1160×557, padding 20.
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
        // Reflects drawMode as set by the edit event.
        return drawMode;
    }

    /**
     * 弹出确认框，确认后清空涂鸦或退出涂鸦
     */
    private void showDrawExitConfirm(String content, View anchor) {
        // Shows a non-focusable popup with a cancel button. Confirm with btnToolClean clears the
        // strokes; confirm with the exit button or the background brush row restores the icon
        // image for a group and closes the toolbar; any other anchor only dismisses.
        final AlertPopup alertPopup = new AlertPopup(this);
        alertPopup.setContent(content);
        alertPopup.showCancelButton();
        alertPopup.setFocusable(false);
        alertPopup.setOutsideTouchable(false);
        alertPopup.setListener(new AlertPopup.AlertActionListener() {
            @Override
            public void onCancel() {
                alertPopup.dismiss();
            }

            @Override
            public void onConfirm() {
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
        // Lets onEditImageResponseIcon allow one error image response per scene; every icon of
        // every group is checked.
        for (IconGroup iconGroup : clickChildScene.getIconGroups()) {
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
        // Decodes the file on each call; a file that cannot be decoded leaves the layers reset and
        // no image drawn.
        iconsShower.setVisibility(View.GONE);
        gifImageView.setVisibility(View.GONE);
        Bitmap backgroundBitmap = BitmapFactory.decodeFile(background.getSrcPath());
        showImageInShadowLayout(backgroundBitmap, 0);
    }

    /**
     * 判断当前场景中是否包含 ImageResponseIcon
     */
    private boolean hasImageResponseIcon() {
        // Same search for right image response icons, also limited to one per scene.
        for (IconGroup iconGroup : clickChildScene.getIconGroups()) {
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
        // Merging requires shot icons to pass this: a name that is not empty and a voice.
        return icon != null &&
                icon.getIconType().equals(IconType.ShotIcon) &&
                !TextUtils.isEmpty(icon.getName()) &&
                icon.getVoice() != null;
    }

    /**
     * 在布局中显示句子介绍（场景描述文字）
     *
     * @param clickChildScene 子场景对象，包含句子文本
     */
    private void showSentenceText(ChildScene clickChildScene) {
        text.setText(clickChildScene.getSentenceText());
    }

    /**
     * 隐藏绘图工具栏（带动画效果）
     */
    private void hideDrawTools(View view) {
        // Slides the toolbar out over 300 ms when visible. The clean-up runs when the animation
        // ends, so isBrushToolSelected stays true and other actions stay blocked during those 300
        // ms.
        if (view.getVisibility() == View.VISIBLE) {
            Animation slideOutAnimation = AnimationUtils.loadAnimation(ClickChildSceneActivity.this, R.anim.slide_out_bottom);
            slideOutAnimation.setDuration(300);
            slideOutAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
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
        // Only radius_0 shows the right-angle drawable; any other radius shows the rounded one.
        if (drawRadius == CornerRadius.radius_0) {
            styleIv.setBackgroundResource(R.drawable.btn_inlay_style_right_angle);
        } else {
            styleIv.setBackgroundResource(R.drawable.btn_inlay_style_fillet);
        }
    }


    /**
     * Rebuilds iconRects from the first icon of every group that is not a child scene, in view
     * pixels using scale, and gives the list to gridView.
     */
    public void updateLineRects() {

        iconRects.clear();
        for (IconGroup iconGroup : clickChildScene.getIconGroups()) {
            if(!iconGroup.isChildScene()){
                Icon icon = getFirstIcon(iconGroup);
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
        return R.layout.activity_click_child_scene;
    }

    /**
     * The presenter adds the chosen image as an abstract icon of the scene.
     */
    @Override
    public void onGifImageChosen(Image image, boolean isIcon, int elementType) {
        editHelper.stop();
        LogUtils.logObjects("开始创建抽象元素" + (isIcon ? "gif" : "png"), image);
        presenter.addClickAbstractIcon(story, clickChildScene, image, isIcon, elementType);
    }

    /**
     * Rebuilds rectIcons from every group whose first icon is a check icon, keeping its answer
     * type and order, and hands the list to selectRectangleImage.
     */
    public void updateCheckRects() {

        rectIcons.clear();
        for (IconGroup iconGroup : clickChildScene.getIconGroups()) {
            Icon firstIcon = getFirstIcon(iconGroup);
            if (firstIcon.getIconType().equals(IconType.CheckIcon)) {
                RectIcon checkIcon = firstIcon.getRectIcon();
                int x = (int) (firstIcon.getX() * scale);
                int y = (int) (firstIcon.getY() * scale);
                int x1 = (int) (firstIcon.getX1() * scale);
                int y1 = (int) (firstIcon.getY1() * scale);
                RectIcon rect = new RectIcon(x, y, x1, y1, checkIcon.getAnswerType(), checkIcon.getOrder());
                rectIcons.add(rect);
            }
        }

        selectRectangleImage.setRectList(rectIcons);
    }

    public void showCreateVoiceDialog(int index, boolean flag) {
        // Opens the voice dialog for index; flag is true for the background voice button, and the
        // scene's four-corner type goes to the dialog. The current voice path comes from
        // getTextName, and the dialog is kept in voiceDialog for REFRESH_VOICE_LIST.
        voiceDialog = new CreateElementVoiceDialogWithImport(this, flag, clickChildScene.getFourCornersType());
        String voiceName = getTextName(index);
        voiceDialog.setVoicePath(voiceName);
        voiceDialog.show(getSupportFragmentManager(), new ElementFileListener(this, index, flag), false);
    }

    /**
     * This callback opens the image picker with purpose 4.
     */
    @Override
    public void onCancelled() {
        showImagePicker(4);
    }

    public void showSelectedGroup(IconGroup iconGroup) {

        // Draws the group in the preview without touching the panels.
        hideAllImageViews();
        if (hasSingleIcon(iconGroup)) {
            showGroupPreview(iconGroup);
        } else if (hasMultipleIcons(iconGroup)) {
            showIconsInShower(iconGroup);
        }
    }

    /**
     * Runs only after the edit event has set the scene: it starts on the background, builds the
     * list, fills the option lists and draws index 0.
     */
    @Override
    protected void initData(Bundle bundle) {
        if (clickChildScene != null) {
            iconGroupIndex = 0;
            initRecycleView();

            for (int i = 1; i <= 5; i++) {
                orderOptions.add(i + "");
            }
            for (int i = 0; i <= 10; i++) {
                // For i from 1 to 9, clickTimesNames and clickCountValues get i while
                // backgroundTipTexts gets i - 1; i = 10 only extends backgroundTipTexts, so that
                // list ends one entry longer.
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

            // backgroundLimitOptions gets 1 to 5 while clickViewTipTypeNames takes
            // ClickViewTipType names 0 to 4.
            for (int i = 0; i <=5; i++) {
                if (i == 0) {
                    backgroundLimitOptions.add("∞");
                } else {
                    backgroundLimitOptions.add(i + "");
                    clickViewTipTypeNames.add(ClickViewTipType.getClickViewTypeName(i - 1));

                }
            }

            for (int i = 1; i <= 3; i++) {
                curtainTypeNames.add(CurtainType.getCurtainTypeName(i));
                clickViewTypeNames.add(ClickViewType.getClickViewTypeName(i - 1));
            }
            for (int i = 1; i <= 2; i++) {
                playVideoTypeNames.add(PlayVideoType.getPlayVideoTypeName(i));
                frameTypeNames.add(FrameType.getFrameTypeName(i));
            }
            for (int i = 1; i <= 20; i++) {
                starMultipleOptions.add(i + "");
            }
            refreshPanel(iconGroupIndex);
            groupAdapter.setCurrentPosition(iconGroupIndex);
        }
    }

    public void handleGroupClick(IconGroup iconGroup) {
        // Single-icon groups play through applyGroupTextIfEnabled, larger groups through
        // applyGroupText; both play the path from getGroupDisplayName when it is not empty.
        if (hasSingleIcon(iconGroup)) {
            applyGroupTextIfEnabled(iconGroup);
        } else if (hasMultipleIcons(iconGroup)) {
            applyGroupText(iconGroup);
        }
    }

    public void applyGroupText(IconGroup iconGroup) {

        // The "text" is a voice source path, played as a file when present.
        String text = getGroupDisplayName(iconGroup);
        if (!TextUtils.isEmpty(text)){
            playVoice(text, null);
        }
    }

    public void applyGroupTextIfEnabled(IconGroup iconGroup){
        if (hasSingleIcon(iconGroup)) {
            String text = getGroupDisplayName(iconGroup);
            if (!TextUtils.isEmpty(text)){
                playVoice(text, null);
            }
        }
    }
    /**
     * The presenter adds the local file as an external abstract icon.
     */
    @Override
    public void onFileChosen(File file, boolean isIcon, int elementType) {
        editHelper.stop();
        LogUtils.logObjects("开始创建外部抽象元素" + (isIcon ? "gif" : "png"), file.getPath());
        presenter.addClickExAbstractIcon(story, clickChildScene, file.getPath(), isIcon, elementType);
    }

    public void showIconsInShower(IconGroup iconGroup) {
        // Reuses the views already in iconsShower, adds GifImageViews sized M200 with 20-pixel
        // margins when the group has more icons, fills one per icon and hides the rest. With 2
        // children and 4 icons it creates 2; a later group of 3 hides the fourth. Check icons get
        // no new image, so their view keeps what it showed before. Exceptions are printed and
        // leave the shower part-filled.
        try {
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
                imageView.setVisibility(View.VISIBLE);
                if (icon.isGif()) {
                    loadGif(imageView, icon, null);

                } else {
                    if(!icon.getIconType().equals(IconType.CheckIcon)){
                        loadIconImage(imageView, icon);
                    }
                }
            }
            for (int i = expectedCount; i < iconsShower.getChildCount(); i++) {
                View unusedImageView = iconsShower.getChildAt(i);
                unusedImageView.setVisibility(View.GONE);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }


    public void addClickResponseImage() {
        // These add... handlers return while a brush is selected, clear tempFile and open a picker
        // with their purpose code.
        if (isBrushToolSelected()) {
            return;
        }
        tempFile = null;
        showImagePicker(3);
    }


    public void addImageResponseImage() {
        if (isBrushToolSelected()) {
            return;
        }
        tempFile = null;
         showImagePicker(2);
    }

    public void addPictureToTipsIcon() {
        if (isBrushToolSelected()) {
            return;
        }
        tempFile = null;
        showImagePicker(7);
    }


    public void addReplaceImage() {
        if (isBrushToolSelected()) {
            return;
        }
        tempFile = null;
       showImagePicker(1);
    }

    public void addImageResponseVideo() {
        if (isBrushToolSelected()) {
            return;
        }
        tempFile = null;
        showMediaPicker(2);
    }

    /**
     * Only the inlay and check icon video buttons open a picker, with purposes 6 and 9; any other
     * view does nothing.
     */
    public void addInlayVideo(View v) {
        if (isBrushToolSelected()) {
            return;
        }
        tempFile = null;
        if (v.getId() == R.id.btn_edit_replaced_video_for_inlay_image_click) {
            showMediaPicker(6);
        } else if (v.getId() == R.id.btn_edit_replaced_video_for_check_icon) {
            showMediaPicker(9);
        }
    }

    /**
     * Remembers the pressed tips button for repainting after the dialog, then opens the dialog for
     * the selected item and its current tip.
     */
    public void addTips(View view) {
        if (isBrushToolSelected()) {
            return;
        }

        lastClickedView = view;
        showVoiceDialog(iconGroupIndex, getTipVoice(iconGroupIndex));
    }

    /**
     * Unlike the other add... handlers, this one leaves tempFile as it is.
     */
    public void addVideo() {
        if (isBrushToolSelected()) {
            return;
        }
        showMediaPicker(1);
    }

    public void addVideoToTipsIcon() {
        if (isBrushToolSelected()) {
            return;
        }
        tempFile = null;
        showMediaPicker(8);
    }

    public void showDrawPageDialog(DrawViewPage drawPage, boolean isBackground) {
        // The color dialog edits drawPage directly; isBackground is true for pens and false for
        // erasers, and the closing hook does nothing.
        ColorPickerDialog pickerDialog = new ColorPickerDialog(this, drawPage, isBackground) {
            @Override
            public void onPickerClosed(boolean isDismissedAfterAdded) {

            }

        };
        pickerDialog.show();
    }

    /**
     * Purpose 5, so the gallery crop is fixed at 2080×1000.
     */
    public void changBackground() {
        if (isBrushToolSelected()) {
            return;
        }

        showImagePicker(5);
    }

    /**
     * Sends the opposite of the current must-click-order flag to the presenter.
     */
    public void changMustClickOrderStatus() {
        LogUtils.log("修改必点顺序状态-----" + clickChildScene.isMustClickOrder());
        presenter.setClickMustClickOrder(story, clickChildScene, !clickChildScene.isMustClickOrder());
    }

    /**
     * Works in two presses. The first enters selection mode in the list. The second needs at least
     * one selected group, notes whether any selected group holds a right or error icon for the
     * type dialog, and hands the selected positions to SceneClickTypeListener.
     */
    public void changeClickViewTipType() {
        if (isBrushToolSelected()) {
            return;
        }
        if (btnChangeClickViewTipTypeForBackgroundClick.isSelected()) {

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
                Jzvd.releaseAllVideos();
                groupAdapter.setSelectableMode(true);
                groupAdapter.clearSelection();
                groupAdapter.notifyDataSetChanged();
                btnChangeClickViewTipTypeForBackgroundClick.setSelected(true);
            }
        }
    }

    /**
     * Runs once any blur session is settled, without a panel refresh since one follows. The
     * previous index is kept so the old and new rows are both redrawn; the same numbers are used
     * as adapter positions.
     */
    @Override
    public void onIconGroupClick(final IconGroup iconGroup, final int position) {
        editHelper.stop();

        finishBlurEditing(false, new CompleteCallback() {
            @Override
            public void onComplete() {
                hideEditViews();

                int last = iconGroupIndex;
                iconGroupIndex = position;
                refreshPanel(iconGroupIndex);
                playVoiceAt(iconGroupIndex);
                groupAdapter.setCurrentPosition(position);
                refreshItems(last, iconGroupIndex);
            }
        });
    }

    /**
     * Hides the crop and grid layers; the other layers keep their state.
     */
    public void hideEditViews() {
        cropImageView.setVisibility(View.GONE);
        gridView.setVisibility(View.GONE);
    }

    /* ------Scene Editing------- */

    public void changeClickViewType() {
        // Two presses, like changeClickViewTipType; a second press with nothing selected leaves
        // selection mode. Otherwise the picked name becomes a ClickViewType sent for all selected
        // groups; FRAME also opens a color picker that sets a frame on each group's first icon
        // when a color is chosen, after the type has been sent.
        if (isBrushToolSelected()) return;

        if (btnChangeClickViewTypeForBackground.isSelected()) {
            if (groupAdapter.getSelectedGroups().size() <= 0) {
                ToastUtils.showShortToast(this, "至少选择一个Icon");
                groupAdapter.setSelectableMode(false);
                groupAdapter.clearSelection();
                groupAdapter.notifyDataSetChanged();
                btnChangeClickViewTypeForBackground.setSelected(false);
                return;
            }
            OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    ClickViewType type = ClickViewType.getType(clickViewTypeNames.get(options1));
                    if (type == ClickViewType.FRAME) {
                        final List<IconGroup> selectedGroups = groupAdapter.getSelectedGroups();
                        new DialogInlayStyleColorPicker(ClickChildSceneActivity.this)
                                .showWithListener(new DialogInlayStyleColorPicker.OnColorSelectedListener() {
                            @Override
                            public void onColorSelected(int styleColor, int styleSize) {
                                for (IconGroup group : selectedGroups) {
                                    Icon icon = getFirstIcon(group);
                                    presenter.setClickIconInlay(icon, InlayStyleEnum.FRAME, styleColor, styleSize);
                                }
                            }
                        });
                    }
                    presenter.updateClickViewType(story, clickChildScene, groupAdapter.getSelectedGroups(), type);
                }
            });
            builder.setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content));
            OptionsPickerView<String> pickerView = builder.build();
            pickerView.setKeyBackCancelable(false);
            pickerView.setPicker(clickViewTypeNames, null, null);
            pickerView.show();
        } else if (groupAdapter != null) {
            Jzvd.releaseAllVideos();
            groupAdapter.setSelectableMode(true);
            groupAdapter.clearSelection();
            groupAdapter.notifyDataSetChanged();
            btnChangeClickViewTypeForBackground.setSelected(true);
        }
    }

    /**
     * Asks before deleting, and only when at least one group is selected.
     */
    public void deleteIconGroup() {
        if (isBrushToolSelected()) return;

        List<IconGroup> selectedGroups = groupAdapter.getSelectedGroups();
        if (selectedGroups.size() == 0) {
            ToastUtils.showShortToast(this, "请选择要删除的项");
        } else {
            showDeleteIconGroupsDialog(clickChildScene, selectedGroups);
        }
    }

    /**
     * After any blur session is settled and the panel redrawn, crops the scene background; the
     * pressed view's id is passed on and decides in CropPointsRunnable whether a shot or a check
     * icon is added.
     */
    public void editCut(final View view) {
        if (isBrushToolSelected()) return;

        editHelper.stop();
        LogUtils.log("点击编辑裁剪");
        finishBlurEditing(true, new CompleteCallback() {
            @Override
            public void onComplete() {
                Bitmap originBg = BitmapFactory.decodeFile(clickChildScene.getBackground().getSrcPath());
                showCropForImage(originBg, view.getId());
            }
        });
    }

    /**
     * After the blur session settles, opens the abstract element picker with the theme's tags;
     * onGifImageChosen and onFileChosen receive the choice.
     */
    public void editAbstractIcon() {
        if (isBrushToolSelected()) return;

        editHelper.stop();
        LogUtils.log("点击编辑抽象元素");
        finishBlurEditing(true, new CompleteCallback() {
            @Override
            public void onComplete() {
                hideEditViews();
                FragmentDialogSelectIcon dialog = FragmentDialogSelectIcon.newInstance();
                dialog.setData("抽象元素", ThemeDataAdapter.buildIconTags(), ClickChildSceneActivity.this);
                dialog.show(getSupportFragmentManager(), FragmentDialogSelectIcon.class.getCanonicalName());
            }
        });
    }

    /**
     * After the blur session settles, opens the assistant icon picker with this activity as its
     * listener.
     */
    public void editAuxIcon() {
        if (isBrushToolSelected()) return;

        editHelper.stop();
        LogUtils.log("点击编辑辅助元素");
        finishBlurEditing(true, new CompleteCallback() {
            @Override
            public void onComplete() {
                hideEditViews();
                FragmentDialogSelectAssistantIcon dialog = FragmentDialogSelectAssistantIcon.newInstance();
                dialog.setup(ThemeDataAdapter.createAuxiliaryTag(), ClickChildSceneActivity.this);
                dialog.show(getSupportFragmentManager(), FragmentDialogSelectAssistantIcon.class.getCanonicalName());
            }
        });
    }

    /**
     * After the blur session settles, refuses inlay, image response and replaced shot icons whose
     * replacement file is still missing, then asks for RECORD_AUDIO. Only a full grant opens the
     * dialog, and its flag is true only for the background voice button.
     */
    public void editVoice(View view) {
        if (isBrushToolSelected()) return;

        editHelper.stop();
        finishBlurEditing(true, new CompleteCallback() {
            @Override
            public void onComplete() {
                hideEditViews();
                if (!isFirstIndex(iconGroupIndex) && hasSingleIcon(getIconGroup(iconGroupIndex))) {
                    Icon icon = getFirstIcon(getIconGroup(iconGroupIndex));
                    boolean replaced = icon.getReplacementImage() != null && !TextUtils.isEmpty(icon.getReplacementImage().getSrcPath());
                    if ((icon.getIconType().equals(IconType.InlayImageIcon) || icon.getIconType().equals(IconType.ImageResponseIcon)
                            || icon.getIconType().equals(IconType.ReplacedShotIcon)) && !replaced) {
                        ToastUtils.showShortToast(ClickChildSceneActivity.this, "尚未完成替换");
                        return;
                    }
                }
                XXPermissions.with(ClickChildSceneActivity.this).permission(Manifest.permission.RECORD_AUDIO).request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (all) {
                            showCreateVoiceDialog(iconGroupIndex, view == btnEditVoiceForBackground);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean doNotAskAgain) {
                        ToastUtils.showShortToast(ClickChildSceneActivity.this, "请手动开启权限");
                    }
                });
            }
        });
    }

    /**
     * After the blur session settles, opens the text dialog for the selected item.
     */
    public void editText() {
        if (isBrushToolSelected()) return;

        editHelper.stop();
        finishBlurEditing(true, new CompleteCallback() {
            @Override
            public void onComplete() {
                hideEditViews();
                showTextInputDialog(iconGroupIndex);
            }
        });
    }

    /**
     * Saves the selected group's image to the download folder at its on-screen size. The
     * replacement-type buttons take the bitmap from imageView; others decode the icon file. The
     * size is the icon's stored rectangle times scale, so 400×300 at 0.5 gives 200×150.
     * iconGroupIndex must be 1 or more, as the group lookup runs before the try block.
     */
    public void downloadImage(View view) {
        if (isBrushToolSelected()) return;

        String iconTag = getIconGroup(iconGroupIndex).getId();
        String name = String.format("%s_%s.png", ClickChildScene.name, iconTag);
        String fileName = AppContext.getInstance().getDownloadDir() + "/" + name;
        try {
            Icon icon = getFirstIcon(getIconGroup(iconGroupIndex));
            Bitmap bitmap;
            if (view.getId() == R.id.btn_download_image_for_inlay_image_click
                    || view.getId() == R.id.btn_download_image_for_image_response_click
                    || view.getId() == R.id.btn_download_image_for_tips_icon_click
                    || view.getId() == R.id.btn_download_image_for_image_response_error) {
                bitmap = BitmapUtils.drawableToBitmap(imageView.getDrawable());
            } else {
                bitmap = ImageUtils.decodeBitmap(icon.getSrcPath());
            }
            float iconFragmentWidth = icon.getX1() - icon.getX();
            float iconFragmentHeight = icon.getY1() - icon.getY();
            int viewWidth = Math.round(iconFragmentWidth * scale);
            int viewHeight = Math.round(iconFragmentHeight * scale);
            bitmap = Bitmap.createScaledBitmap(bitmap, viewWidth, viewHeight, true);
            FileUtils.saveBitmap(bitmap, fileName);
            ImageUtils.scanMediaFile(this, fileName);
            ToastUtils.showShortToast(this, "图片已保存到手机相册!");
        } catch (Exception e) {
            ToastUtils.showShortToast(this, "图片保存失败!");
            e.printStackTrace();
        }
    }

    /**
     * Applies a saved blur file: index 0 replaces the background's file, any other index the first
     * icon's file. A new cacheSignature makes Glide load it fresh, the scene is saved, and both
     * dim buttons are enabled again.
     */
    public void onBlurFinished(String filePath) {
        if (isFirstIndex(iconGroupIndex)) {
            LogUtils.log("模糊完毕，开始保存背景模糊图");
            clickChildScene.getBackground().setSrcPath(filePath);
            groupAdapter.setScene(clickChildScene);
            groupAdapter.regenerateUuid();
            groupAdapter.notifyDataSetChanged();
            cacheSignature = UuidUtils.randomUuid();
            showBackground(clickChildScene.getBackground());
            saveState();
        } else {
            LogUtils.log("模糊完毕，开始保存元素" + (iconGroupIndex - 1) + "模糊图");
            IconGroup group = getIconGroup(iconGroupIndex);
            getFirstIcon(group).setSrcPath(filePath);
            groupAdapter.setScene(clickChildScene);
            groupAdapter.regenerateUuid();
            groupAdapter.setData(clickChildScene.getIconGroups());
            cacheSignature = UuidUtils.randomUuid();
            showSelectedGroup(group);
            saveState();
        }
        setDimButtonEnabled(btnDimImageForShotImage.getId(), true);
        setDimButtonEnabled(btnDimImgForBackground.getId(), true);
    }

    /**
     * True decodes the background (index 0) or the selected group's first icon file and opens the
     * blur layer on it; false clears the strokes and redraws the panel.
     */
    public void setBlurMode(boolean isBlur) {
        editHelper.stop();
        if (isBlur) {
            LogUtils.log("点击编辑模糊");
            hideEditViews();
            // Blurring starts from the background's source file, or from the first icon's
            // source file when a group is selected.
            Bitmap originBg = BitmapFactory.decodeFile(isFirstIndex(iconGroupIndex) ? clickChildScene.getBackground().getSrcPath()
                    : getFirstIcon(getIconGroup(iconGroupIndex)).getSrcPath());
            showBlurImage(originBg);
        } else {
            if (blurImageView != null) blurImageView.clearStrokes();
            refreshPanel(iconGroupIndex);
        }
    }

    /**
     * Entering edit mode shows the background and scene sentence together with the edit panel.
     */
    @Override
    public void onEnterEditMode(IconGroup iconGroup, int position) {
        showBackground(clickChildScene.getBackground());
        showSentenceText(clickChildScene);
        showIconGroupContainer();
    }

    /**
     * Right action leaves edit mode. Left action also leaves edit mode, or else checks the curtain
     * order: when invalid a dialog offers to close anyway; when valid, the background saves and
     * closes while a selected group goes back to the background first.
     */
    @Override
    protected void initListeners() {
        guideBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (groupAdapter != null && groupAdapter.isEditMode()) {
                    iconGroupIndex = 0;
                    groupAdapter.setCurrentPosition(iconGroupIndex);
                    groupAdapter.setEditMode(false);
                    guideBar.setOnRightText("");
                    showBackgroundFunctions();
                    refreshPreview(iconGroupIndex);
                }
            }
        });
        guideBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (groupAdapter != null && groupAdapter.isEditMode()) {
                    iconGroupIndex = 0;
                    groupAdapter.setCurrentPosition(iconGroupIndex);
                    groupAdapter.setEditMode(false);
                    guideBar.setOnRightText("");
                    showBackgroundFunctions();
                    refreshPreview(iconGroupIndex);
                } else {
                    // Going back leaves the screen only when the scene is valid. An invalid order
                    // asks first, and confirming closes the screen.
                    boolean validScene = checkSceneValid();
                    if (!validScene) {
                        new AlertDialog.Builder(ClickChildSceneActivity.this, AlertDialog.THEME_HOLO_LIGHT)
                                .setMessage("幕布排序不合理,是否退出制题页面？")
                                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                }).setNegativeButton("否", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).setCancelable(true).create().show();
                    } else {
                        // Only from the background does back save and close; from a group it first
                        // returns to index 0.
                        if (iconGroupIndex == 0) {
                            //退出时停止播放视频
                            Jzvd.releaseAllVideos();
                            saveState();
                            finish();
                        } else {
                            iconGroupIndex = 0;
                            groupAdapter.setCurrentPosition(iconGroupIndex);
                            groupAdapter.setEditMode(false);
                            guideBar.setOnRightText("");
                            showBackgroundFunctions();
                            refreshPreview(iconGroupIndex);
                            refreshPanel(iconGroupIndex);
                        }
                    }
                }
            }
        });
        guideBar.setOnCenterClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TextInputDialog(ClickChildSceneActivity.this).showInput(new TextInputDialog.InputCallback() {
                    @Override
                    public void onInput(String text) {
                        presenter.setClickChildSceneName(story, clickChildScene, text);
                    }
                });
            }
        });
        // Measures editLayout once and only then draws the background, since calculateDisplaySize
        // needs that size.
        editLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Removes the listener with the API that the platform version offers.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    editLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    editLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                editLayoutWidth = editLayout.getWidth();
                editLayoutHeight = editLayout.getHeight();
                showBackground(clickChildScene.getBackground());
            }
        });

        // The tool buttons share this activity's onClick and onLongClick, which both go to
        // onDrawToolSelected.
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
     * With a group selected the assistant icon goes on its first icon; at index 0 it goes on the
     * scene.
     */
    @Override
    public void onImageChosen(Image image) {
        editHelper.stop();

        if (iconGroupIndex > 0) {
            IconGroup selectGroup = getIconGroup(iconGroupIndex);
            presenter.setClickIconAssistIcon(story, clickChildScene, getFirstIcon(selectGroup), image);
        } else {
            presenter.setClickAssistIcon(story, clickChildScene, image);
        }
    }

    /**
     * Checks the selection before asking to merge: 2 to 8 groups at consecutive ascending
     * positions.
     */
    public void mergeIconGroup() {
        if (isBrushToolSelected()) return;
        List<Integer> indexes = groupAdapter.getSelectedPositions();
        if (indexes.size() == 0) {
            ToastUtils.showShortToast(this, "请选择需要合并的项");
            return;
        }
        if (indexes.size() == 1) {
            ToastUtils.showShortToast(this, "合并的项数必须大于1");
            return;
        }
        if (indexes.size() > 8) {
            ToastUtils.showShortToast(this, "合并的项数最多为8");
            return;
        }
        if (isConsecutive(indexes)) {
            List<IconGroup> groups = groupAdapter.getSelectedGroups();
            // With exactly one check group, it must come first. The others may not be
            // ClickChildScene items, image responses, videos or tips icons; an inlay icon needs a
            // replacement file and may not follow a non-inlay one, so [check, inlay, shot] passes
            // and [check, shot, inlay] fails. This branch looks only at each group's first icon.
            if (hasSingleCheckGroup(groups)) {
                if (!groups.get(0).getIcons().get(0).getIconType().equals(IconType.CheckIcon)) {
                    ToastUtils.showShortToast(this, "合并点嵌时，需选中项中第一个为查看型Icon");
                    return;
                }
                // whether every icon checked so far is an inlay element
                boolean allInlay = true;
                for (int i = 1; i < groups.size(); i++) {
                    IconGroup group = groups.get(i);
                    if (group.getItemType().equals(ItemType.ClickChildScene) || group.getItemType().equals(ItemType.ClickChildScene)) {
                        ToastUtils.showShortToast(this, "合并的项中，不能包含子题");
                        return;
                    }
                    Icon icon = group.getIcons().get(0);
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
                    if (icon.getIconType().equals(IconType.InlayImageIcon)) {
                        if (!allInlay) {
                            ToastUtils.showShortToast(this, "合并的项中，必须所有都是嵌入式元素");
                            return;
                        }
                        if (icon.getReplacementImage() == null || TextUtils.isEmpty(icon.getReplacementImage().getSrcPath())) {
                            ToastUtils.showShortToast(this, "合并的项中，嵌入式元素尚未完成替换");
                            return;
                        }
                        allInlay = true;
                    } else {
                        allInlay = false;
                    }
                }
            } else {
                // whether every icon checked so far is an inlay element
                boolean allInlay = true;
                // Without a single check group every icon is checked: no child scene items, image
                // responses, videos or check icons; shot icons need a name and a voice; inlay and
                // replaced shot icons need a replacement file and may not follow a shot icon.
                // [inlay, shot] passes and [shot, inlay] fails; other types do not affect the
                // order rule.
                for (IconGroup group : groups) {
                    if (group.getItemType().equals(ItemType.ClickChildScene) || group.getItemType().equals(ItemType.ClickChildScene) ||
                            group.getItemType().equals(ItemType.DrawChildScene) || group.getItemType().equals(ItemType.UploadChildScene)) {
                        ToastUtils.showShortToast(this, "合并的项中，不能包含子题");
                        return;
                    }
                    for (Icon icon : group.getIcons()) {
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
                        if (icon.getIconType().equals(IconType.ShotIcon) || icon.getIconType().equals(IconType.InlayImageIcon) || icon.getIconType().equals(IconType.ReplacedShotIcon)) {
                            if (icon.getIconType().equals(IconType.ShotIcon)) {
                                if (!isPlayableShotIcon(icon)) {
                                    ToastUtils.showShortToast(this, "合并的项中，截图元素必须设置录音和文字");
                                    return;
                                }
                                allInlay = false;
                            }
                            if (icon.getIconType().equals(IconType.InlayImageIcon) || icon.getIconType().equals(IconType.ReplacedShotIcon)) {
                                if (!allInlay) {
                                    ToastUtils.showShortToast(this, "合并的项中，必须所有都是嵌入式元素");
                                    return;
                                }
                                if (icon.getReplacementImage() == null || TextUtils.isEmpty(icon.getReplacementImage().getSrcPath())) {
                                    ToastUtils.showShortToast(this, "合并的项中，嵌入式元素尚未完成替换");
                                    return;
                                }
                                allInlay = true;
                            } else {
                                allInlay = false;
                            }
                        }
                    }
                }
            }
            // Reached only when every rule above has passed.
            confirmMergeGroups(clickChildScene, groups);
        } else {
            ToastUtils.showShortToast(this, "请选择连续的Icon进行合并");
        }

    }

    /**
     * Clears the assistant icon of the selected group's first icon, or of the scene at index 0.
     */
    @Override
    public void onClosed() {
        if (iconGroupIndex > 0) {
            IconGroup selectIconGroup = getIconGroup(iconGroupIndex);
            Icon selectIcon = getFirstIcon(selectIconGroup);
            presenter.clearClickIconAssist(story, clickChildScene, selectIconGroup, selectIcon);
        } else {
            presenter.clearClickAssistIcon(story, clickChildScene);
        }
    }

    /**
     * Ignored while a brush is selected; otherwise sends the checked state as the scene's abandon
     * flag.
     */
    public void onAbandonButtonStatusChanged(CompoundButton buttonView, boolean isChecked) {
        if (isBrushToolSelected()) return;
        presenter.setClickAbandon(story, clickChildScene, isChecked);
    }

    /**
     * Acts only on RESULT_OK, and super runs for every result. 102 and 108 are image picks from
     * two pickers, 103 a crop, 104 and 109 video picks, 111 and 112 cut results; each is
     * dispatched on itemCount or elementIndex.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {

        if (resultCode == RESULT_OK) {
            if (requestCode == 102) {
                // 图片选择结果回调
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                // Takes the first picked item; its real path must be an existing image file.
                String imgPath = selectList.get(0).getRealPath();
                File originImageFile = new File(imgPath);
                if (originImageFile.exists()) {
                    if (!FileTypeChecker.isImageFile(originImageFile.getAbsolutePath())) {
                        ToastUtils.showShortToast(this, "添加失败，请选择图片文件~");
                        return;
                    }
                    String type = picturePickUtils.getImageMimeType(originImageFile.getPath());
                    if (type != null) {
                        // Purposes 1, 7 and 1001 clear any pending video and keep the image as
                        // tempFile. A gif opens the gif selector; a still image opens the static
                        // selector for purpose 1 and is recorded at once for the others; other
                        // MIME types get a toast.
                        if (itemCount == 1 || itemCount == 7 || itemCount == 1001) {
                            videoModeSelector.setVisibility(View.GONE);
                            //将视频Mask设置为默认没有
                            hasMask = false;
                            selectedVideoFile = null;
                            tempFile = originImageFile;
                            if (itemCount == 1001) {
                                btnImageDismiss.setVisibility(View.INVISIBLE);
                                btnImageStopFirstFrame.setVisibility(View.VISIBLE);
                                btnImageInfinite.setText("循环");
                                btnImageFinite.setText("尾帧");
                            } else {
                                btnImageDismiss.setVisibility(View.VISIBLE);
                                btnImageStopFirstFrame.setVisibility(View.INVISIBLE);
                                btnImageInfinite.setText("连续播放");
                                btnImageFinite.setText("不连续");
                            }
                            if (type.equals("image/gif")) {
                                btnImageStopFirstFrame.setVisibility(View.INVISIBLE);
                                gifModeSelector.setVisibility(View.VISIBLE);
                            } else if (type.equals("image/jpg") || type.equals("image/jpeg") || type.equals("image/png")) {
                                if (itemCount == 1) {
                                    staticModeSelector.setVisibility(View.VISIBLE);
                                } else {
                                    recordIconEdit(getIconGroup(iconGroupIndex), tempFile.getAbsolutePath(), ElementType.STATIC, -1);
                                }
                            } else {
                                ToastUtils.showShortToast(this, "不支持该图片格式");
                            }

                        } else if (2 == itemCount || 3 == itemCount) {
                            if (itemCount == 1001) {
                                btnImageDismiss.setVisibility(View.INVISIBLE);
                                btnImageStopFirstFrame.setVisibility(View.VISIBLE);
                                btnImageInfinite.setText("循环");
                                btnImageFinite.setText("尾帧");
                            } else {
                                btnImageDismiss.setVisibility(View.VISIBLE);
                                btnImageStopFirstFrame.setVisibility(View.INVISIBLE);
                                btnImageInfinite.setText("连续播放");
                                btnImageFinite.setText("不连续");
                            }
                            tempFile = originImageFile;
                            if (type.equals("image/gif")) {
                                gifModeSelector.setVisibility(View.VISIBLE);
                            } else if (type.equals("image/jpg") || type.equals("image/jpeg") || type.equals("image/png")) {
                                if (3 == itemCount) {
                                    staticModeSelector.setVisibility(View.VISIBLE);
                                } else {
                                    recordGroupEdit(getIconGroup(iconGroupIndex), tempFile.getAbsolutePath(), ElementType.STATIC, -1);
                                }
                            } else {
                                ToastUtils.showShortToast(this, "不支持该图片格式");
                            }
                        }
                    } else {
                        ToastUtils.showShortToast(this, "获取相册图片失败");
                    }
                } else {
                    ToastUtils.showShortToast(this, "获取相册图片失败");
                }
            } else if (requestCode == 103) {
                // The crop result comes back through picturePickUtils; purpose 4 sets the
                // assistant icon of the group or the scene, purpose 5 the background.
                File imageFile = picturePickUtils.handleCropResult(this, null, requestCode, data);

                if (imageFile != null && imageFile.exists()) {
                    if (imageFile != null && imageFile.exists()) {
                        if (!FileTypeChecker.isImageFile(imageFile.getAbsolutePath())) {
                            ToastUtils.showShortToast(this, "添加失败，请选择图片文件~");
                            return;
                        }
                        String finalPath = imageFile.getPath();
                        showLoading("请稍等", null);
                        if (4 == itemCount) {
                            if (iconGroupIndex > 0) {
                                IconGroup selectIconGroup = getIconGroup(iconGroupIndex);
                                Icon selectIcon = getFirstIcon(selectIconGroup);
                                presenter.setClickIconAssistLocal(story, clickChildScene, selectIcon, finalPath);
                            } else {
                                presenter.setClickSceneAssistLocal(story, clickChildScene, finalPath);
                            }
                        } else if (5 == itemCount) {
                            presenter.setClickBackground(VersionInfo.getVersion(), story, clickChildScene, finalPath);
                        }
                    } else {
                        ToastUtils.showShortToast(this, "裁剪图片失败");
                    }

                } else {
                    ToastUtils.showShortToast(this, "裁剪图片失败");
                }
            } else if (requestCode == 104) {
                // The first picked video must pass the video file check. Purpose 1 adds a video
                // icon, 2 sets the image response's replacement video, and 6, 8, 9 and 1002 wait
                // in the video selector with hasMask set.
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                LocalMedia media = selectList.get(0);
                LogUtils.log("选择的视频-----" + new Gson().toJson(selectList) + itemCount);
                File result = new File(media.getRealPath());
                if (!FileTypeChecker.isVideoFile(result.getAbsolutePath())) {
                    ToastUtils.showShortToast(this, "添加失败，请选择视频文件~");
                    return;
                }
                if (elementIndex == 1) {
                    presenter.addClickVideoIcon(story, clickChildScene, result.getPath());
                } else if (elementIndex == 2) {
                    ToastUtils.showShortToast(this, "添加图馈视频");
                    recordIconRemoval(getIconGroup(iconGroupIndex), result.getPath(), ElementType.VIDEO);
                } else if (elementIndex == 6 || elementIndex == 8 || elementIndex == 1002 || elementIndex == 9) {
                    videoModeSelector.setVisibility(View.VISIBLE);
                    selectedVideoFile = result;
                    hasMask = true;
                }
            } else if (requestCode == 108) {

                // Same dispatch as request 102 for a file picker result, plus purpose 4 (assistant
                // icon, only with a group selected) and purpose 5 (background, gifs rejected).
                List<String> list = data.getStringArrayListExtra(com.leon.lfilepickerlibrary.utils.Constant.RESULT_INFO);
                File imageFile = new File(list.get(0));
                if (imageFile.exists()) {
                    if (!FileTypeChecker.isImageFile(imageFile.getAbsolutePath())) {
                        ToastUtils.showShortToast(this, "添加失败，请选择图片文件~");
                        return;
                    }
                    String type = picturePickUtils.getImageMimeType(imageFile.getPath());
                    if (type != null) {
                        if (itemCount == 1 || itemCount == 7 || itemCount == 1001) {
                            videoModeSelector.setVisibility(View.INVISIBLE);
                            //将视频Mask设置为默认没有
                            hasMask = false;
                            selectedVideoFile = null;
                            tempFile = imageFile;
                            if (itemCount == 1001) {
                                btnImageDismiss.setVisibility(View.INVISIBLE);
                                btnImageStopFirstFrame.setVisibility(View.VISIBLE);
                                btnImageInfinite.setText("循环");
                                btnImageFinite.setText("尾帧");
                            } else {
                                btnImageDismiss.setVisibility(View.VISIBLE);
                                btnImageStopFirstFrame.setVisibility(View.INVISIBLE);
                                btnImageInfinite.setText("连续播放");
                                btnImageFinite.setText("不连续");
                            }
                            if (type.equals("image/gif")) {
                                gifModeSelector.setVisibility(View.VISIBLE);
                            } else if (type.equals("image/jpg") || type.equals("image/jpeg") || type.equals("image/png")) {
                                if (itemCount == 1) {
                                    staticModeSelector.setVisibility(View.VISIBLE);
                                } else {
                                    recordIconEdit(getIconGroup(iconGroupIndex), tempFile.getAbsolutePath(), ElementType.STATIC, -1);
                                }
                            } else {
                                ToastUtils.showShortToast(this, "不支持该图片格式");
                            }

                        } else if (2 == itemCount || 3 == itemCount) {
                            if (itemCount == 1001) {
                                btnImageDismiss.setVisibility(View.INVISIBLE);
                                btnImageStopFirstFrame.setVisibility(View.VISIBLE);
                                btnImageInfinite.setText("循环");
                                btnImageFinite.setText("尾帧");
                            } else {
                                btnImageDismiss.setVisibility(View.VISIBLE);
                                btnImageStopFirstFrame.setVisibility(View.INVISIBLE);
                                btnImageInfinite.setText("连续播放");
                                btnImageFinite.setText("不连续");
                            }
                            tempFile = imageFile;
                            if (type.equals("image/gif")) {
                                gifModeSelector.setVisibility(View.VISIBLE);
                            } else if (type.equals("image/jpg") || type.equals("image/jpeg") || type.equals("image/png")) {
                                if (3 == itemCount) {
                                    staticModeSelector.setVisibility(View.VISIBLE);
                                } else {
                                    recordGroupEdit(getIconGroup(iconGroupIndex), tempFile.getAbsolutePath(), ElementType.STATIC, -1);
                                }
                            } else {
                                ToastUtils.showShortToast(this, "不支持该图片格式");
                            }
                        } else if (4 == itemCount) {
                            if (iconGroupIndex > 0) {
                                IconGroup selectIconGroup = getIconGroup(iconGroupIndex);
                                presenter.setClickIconAssistLocal(story, clickChildScene, getFirstIcon(selectIconGroup), imageFile.getAbsolutePath());
                            }
                        } else if (5 == itemCount) {
                            if (type.equals("image/gif")) {
                                ToastUtils.showShortToast(this, "底图不能选择动图");
                            } else if (type.equals("image/jpg") || type.equals("image/jpeg") || type.equals("image/png")) {
                                presenter.setClickBackground(VersionInfo.getVersion(), story, clickChildScene, imageFile.getAbsolutePath());
                            }
                        }
                    } else {
                        ToastUtils.showShortToast(this, "获取相册图片失败");
                    }
                } else {
                    ToastUtils.showShortToast(this, "获取相册图片失败");
                }

            } else if (requestCode == 109) {
                // Same dispatch as request 104 for a video from the file picker.
                List<String> list = data.getStringArrayListExtra(com.leon.lfilepickerlibrary.utils.Constant.RESULT_INFO);
                File videoFile = new File(list.get(0));

                if (!FileTypeChecker.isVideoFile(videoFile.getAbsolutePath())) {
                    ToastUtils.showShortToast(this, "添加失败，请选择视频文件~");
                    return;
                }
                if (elementIndex == 1) {
                    presenter.addClickVideoIcon(story, clickChildScene, videoFile.getPath());
                } else if (elementIndex == 2) {
                    ToastUtils.showShortToast(this, "添加图馈视频");
                    recordIconRemoval(getIconGroup(iconGroupIndex), videoFile.getPath(), ElementType.VIDEO);
                } else if (elementIndex == 6 || elementIndex == 8 || elementIndex == 1002 || elementIndex == 9) {
                    videoModeSelector.setVisibility(View.VISIBLE);
                    selectedVideoFile = videoFile;
                    hasMask = true;
                }
            } else if (requestCode == 111) {
                // Cut result: purpose 5 sets the background and purpose 4 the selected group's
                // assistant icon from the cut path.
                LocalMedia media = PictureSelector.obtainMultipleResult(data).get(0);
                if (5 == itemCount) {
                    presenter.setClickBackground(VersionInfo.getVersion(), story, clickChildScene, media.getCutPath());
                }
                if (4 == itemCount) {
                    if (iconGroupIndex > 0) {
                        IconGroup selectIconGroup = getIconGroup(iconGroupIndex);
                        presenter.setClickIconAssistLocal(story, clickChildScene, getFirstIcon(selectIconGroup), media.getCutPath());
                    }
                }
            } else if (requestCode == 112) {
                // This result only handles purpose 5.
                LocalMedia media = PictureSelector.obtainMultipleResult(data).get(0);
                if (5 == itemCount) {
                    presenter.setClickBackground(VersionInfo.getVersion(), story, clickChildScene, media.getCutPath());
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
    /**
     * Purpose codes copied by showImagePicker and showMediaPicker; the mode selectors read these
     * rather than itemCount or elementIndex.
     */
    private int imageElementType;
    private int videoElementType;

    /**
     * Toggles the grid: when on, the lines are turned off at once; when off, the dialog picks a
     * number and selects the button unless 1 is chosen.
     */
    public void setGridViewForBackground() {
        if (isBrushToolSelected()) {
            return;
        }
        if (btnGridViewForBackground.isSelected()) {
            btnGridViewForBackground.setSelected(false);
            gridView.setShowLine(false);
            cropImageView.setShowLine(false);
            if (gridView.getVisibility() == View.VISIBLE) {
                gridView.invalidate();
            }
        } else {
            showGridDialog();
        }
    }

    public void setButtonClickLimitTimes(View view) {
        if (isBrushToolSelected()) {
            return;
        }
        showClickLimitPicker(view);
    }

    /**
     * Max try times can only change while question respond is on or the current value is not 1.
     */
    public void setMaxTryTime() {
        if (isBrushToolSelected()) {
            return;
        }
        if (!clickChildScene.isQuestionRespond() && clickChildScene.getMaxTryTimes() == 1) {
            ToastUtils.showShortToast(ClickChildSceneActivity.this, "请先修改题馈状态");
        } else {
            showTimeOutPicker();
        }
    }

    /**
     * Two presses. The second needs a selection and opens a two-column picker, click times from
     * clickTimesNames and tip times from backgroundTipTexts, chosen independently. The result goes
     * to every check icon in the selected groups, and both choosing and dismissing leave view
     * mode.
     */
    public void setClickTimesForBackground(View view) {
        if (isBrushToolSelected()) {
            return;
        }
        if (btnChangeClickTimesForBackground.isSelected()) {
            if (groupAdapter.getSelectedPositions().size() > 0) {
                OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(ClickChildSceneActivity.this, (OnOptionsSelectListener) (options1, options2, options3, v) -> {
                    LogUtils.log("选中了----------" + new Gson().toJson(ClickCheckTimes.getType(clickTimesNames.get(options1))) + "  -------  " + new Gson().toJson(IconTipsTimes.getType(backgroundTipTexts.get(options2))));
                    List<Integer> selectedPositions = groupAdapter.getSelectedPositions();
                    for (int j = 0; j < selectedPositions.size(); j++) {
                        IconGroup iconGroup = getIconGroup(selectedPositions.get(j));
                        for (int k = 0; k < iconGroup.getIcons().size(); k++) {
                            if (iconGroup.getIcons().get(k).getIconType().equals(IconType.CheckIcon)) {
                                presenter.setClickIconCheckTimes(story, clickChildScene, iconGroup, iconGroup.getIcons().get(k), ClickCheckTimes.getType(clickTimesNames.get(options1)), IconTipsTimes.getType(backgroundTipTexts.get(options2)),true);
                            }
                        }
                    }

                    groupAdapter.setViewMode(false);
                    groupAdapter.notifyDataSetChanged();
                    btnChangeClickTimesForBackground.setSelected(false);
                });

                optionsPickerBuilder.setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content));
                OptionsPickerView pvOptions = optionsPickerBuilder.build();
                pvOptions.setOnDismissListener(() -> {
                    groupAdapter.setViewMode(false);
                    groupAdapter.notifyDataSetChanged();
                    btnChangeClickTimesForBackground.setSelected(false);
                });
                pvOptions.setKeyBackCancelable(false);
                pvOptions.setNPicker(clickTimesNames, backgroundTipTexts, null);
                pvOptions.show();
            } else {
                ToastUtils.showShortToast(this, "至少选择一个Icon");
            }
        } else {
            if (groupAdapter != null) {
                Jzvd.releaseAllVideos();
                groupAdapter.setViewMode(true);
                groupAdapter.clearSelection();
                groupAdapter.notifyDataSetChanged();
                btnChangeClickTimesForBackground.setSelected(true);
            }
        }
    }

    /**
     * Flips the selected icon's background mask; iconGroupIndex must be 1 or more.
     */
    public void setIconMaskForShowImage() {
        Icon icon = getFirstIcon(getIconGroup(iconGroupIndex));
        presenter.setClickIconBackgroundMask(icon, !icon.isBackgroundMask());
    }

    /**
     * Sends the curtain flag for the selected group; ignored while a brush is selected.
     */
    public void setCurtainForInlayImage(CompoundButton buttonView, boolean isChecked) {
        if (isBrushToolSelected()) {
            return;
        }
        presenter.setClickGroupCurtain(story, clickChildScene, getIconGroup(iconGroupIndex), isChecked);
    }

    public void setCurtainForVideo(CompoundButton buttonView, boolean isChecked) {
        if (isBrushToolSelected()) {
            return;
        }
        presenter.setClickGroupCurtain(story, clickChildScene, getIconGroup(iconGroupIndex), isChecked);
    }

    /**
     * Maps the picked name back to a FrameType and sets it on the selected group's first icon.
     */
    public void setFrameTypeForVideo() {
        if (isBrushToolSelected()) {
            return;
        }
        OptionsPickerBuilder optionsPickerBuilder = new OptionsPickerBuilder(ClickChildSceneActivity.this, (OnOptionsSelectListener) (options1, options2, options3, v) -> {
            IconGroup iconGroup = getIconGroup(iconGroupIndex);
            Icon icon = getFirstIcon(iconGroup);
            presenter.setClickVideoFrameType(story, clickChildScene, icon, FrameType.getType(frameTypeNames.get(options1)));
        });
        optionsPickerBuilder.setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content));
        OptionsPickerView pvOptions = optionsPickerBuilder.build();
        pvOptions.setKeyBackCancelable(false);
        pvOptions.setPicker(frameTypeNames, null, null);
        pvOptions.show();
    }

    /**
     * Toggles the icon between radius_0 and radius_20.
     */
    public void setCornerRadiusForInlay() {
        Icon icon = getFirstIcon(getIconGroup(iconGroupIndex));
        if (icon.getCornerRadius() == CornerRadius.radius_0) {
            presenter.setClickIconCornerRadius(icon, CornerRadius.radius_20);
        } else {
            presenter.setClickIconCornerRadius(icon, CornerRadius.radius_0);
        }
    }

    /**
     * The right and error image response buttons each allow only one icon of their kind per scene.
     * After the blur session settles, the background is cropped and the matching icon added with
     * the two corners.
     */
    public void onEditImageResponseIcon(View view){
        if (isBrushToolSelected()) {
            return;
        }
        if (view.getId() == R.id.btn_edit_image_response_for_background_click) {
            if(hasImageResponseIcon()){
                ToastUtils.showShortToast(ClickChildSceneActivity.this, "已经存在正确图馈，请先删除旧的图馈在操作");
                return;
            }
        }else if (view.getId() == R.id.btn_image_response_error) {
            if(hasErrorImageResponseIcon()){
                ToastUtils.showShortToast(ClickChildSceneActivity.this, "已经存在错误图馈，请先删除旧的图馈在操作");
                return;
            }
        }

        editHelper.stop();
        LogUtils.log("点击编辑裁剪");
        finishBlurEditing(true, new CompleteCallback() {

            @Override
            public void onComplete() {
                Bitmap bgBitmap = ImageUtils.decodeBitmap(clickChildScene.getBackground().getSrcPath());
                try {
                    showCropWithConfirm(bgBitmap, new CropResultCallback() {
                        @Override
                        public void onCropped(Point p1, Point p2, String imagePath) {
                            //开始保存裁剪图
                            ArrayList<Point> points = new ArrayList<>();
                            points.add(p1);
                            points.add(p2);
                            LogUtils.logObjects("开始保存裁剪图准备创建元素" + imagePath, clickChildScene);
                            if (view.getId() == R.id.btn_edit_image_response_for_background_click) {
                                presenter.addClickImageResponseIcon(story, clickChildScene, imagePath, points);
                            }else if (view.getId() == R.id.btn_image_response_error) {
                                presenter.addClickErrorImageResponseIcon(story, clickChildScene, imagePath, points);
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Remembers which dim button started blurring and disables it until finishBlurEditing or
     * onBlurFinished enables it again.
     */
    public void onDimButtonStatusChanged(CompoundButton buttonView, boolean isChecked) {
        if (isBrushToolSelected()) {
            return;
        }
        blurTargetId = buttonView.getId();
        setDimButtonEnabled(buttonView.getId(), false);
        setBlurMode(isChecked);
    }

    /**
     * The background brush row forwards to its button; any other view is passed as it is.
     */
    public void onClickBrush(View view) {
        onBrushToolClick(view == rlBrushToolForBackground ? btnBrushToolForBackground : view);
    }

    /**
     * Applies the chosen gif mode to tempFile: infinite 0, finite 3, dismiss 2, and 1 for the
     * first-frame labels or any other view. Purposes 1, 7 and 1001 record an icon edit, 2 and 3 a
     * type change, and the selector closes in every case.
     */
    public void onClickGifSelector(View view) {
        if (isBrushToolSelected()) {
            return;
        }
        if (tempFile == null) {
            ToastUtils.showShortToast(this, "错误：读取选中的GIF图片失败");
            return;
        }
        IconGroup iconGroup = getIconGroup(iconGroupIndex);
        if (!hasSingleIcon(iconGroup)) {
            ToastUtils.showShortToast(this, "错误：当前选中元素并非独立的icon元素");
            return;
        }
        int mode;
        if (view.getId() == R.id.tv_gif_infinite) {
            mode = 0;
        } else if (view.getId() == R.id.tv_gif_finite) {
            mode = 3;
        } else if (view.getId() == R.id.tv_gif_first_frame || view.getId() != R.id.tv_gif_dismiss) {
            mode = 1;
        } else {
            mode = 2;
        }
        int elementType = imageElementType;
        if (1 != elementType && 7 != elementType && 1001 != elementType) {
            if (2 == elementType || 3 == elementType) {
                recordIconTypeChange(iconGroup, tempFile.getAbsolutePath(), ElementType.DYNAMIC, mode);
            }
        } else {
            recordIconEdit(iconGroup, tempFile.getAbsolutePath(), ElementType.DYNAMIC, mode);
        }
        gifModeSelector.setVisibility(View.GONE);
    }

    /**
     * Stay gives -1 and dismiss 1; purpose 1 records an icon edit and every other purpose a type
     * change.
     */
    public void onClickStaticSelector(View view) {
        if (isBrushToolSelected()) {
            return;
        }
        if (tempFile == null) {
            ToastUtils.showShortToast(this, "错误：读取选中图片失败");
            return;
        }
        IconGroup iconGroup = getIconGroup(iconGroupIndex);
        if (!hasSingleIcon(iconGroup)) {
            ToastUtils.showShortToast(this, "错误：当前选中元素并非独立的icon元素");
            return;
        }
        int mode = -1;
        if (view.getId() != R.id.tv_static_stay && view.getId() == R.id.tv_static_dismiss) {
            mode = 1;
        }
        if (imageElementType == 1) {
            recordIconEdit(iconGroup, tempFile.getAbsolutePath(), ElementType.STATIC, mode);
        } else {
            recordIconTypeChange(iconGroup, tempFile.getAbsolutePath(), ElementType.STATIC, mode);
        }
        staticModeSelector.setVisibility(View.GONE);
    }

    /**
     * Needs a picked video. First frame gives 1, tail frame 2, after-playing 4 when its label
     * equals the text onActivityResult writes to btnImageInfinite for purpose 1001 and 3
     * otherwise; any other view keeps 1. Only purposes 6, 8, 9 and 1002 are recorded, as a group
     * edit.
     */
    public void onClickVideoSelector(View view) {
        if (isBrushToolSelected()) {
            return;
        }
        if (hasMask && selectedVideoFile != null) {
            IconGroup iconGroup = getIconGroup(iconGroupIndex);
            if (!hasSingleIcon(iconGroup)) {
                ToastUtils.showShortToast(this, "错误：当前选中元素并非独立的icon元素");
                return;
            }
            int mode = 1;
            if (view.getId() != R.id.tv_video_first_frame) {
                if (view.getId() == R.id.tv_video_tail_frame) {
                    mode = 2;
                } else if (view.getId() == R.id.tv_after_playing_dismiss) {
                    mode = tvAfaterPlayDismiss.getText().toString().equals("循环") ? 4 : 3;
                }
            }
            int videoType = videoElementType;
            if (6 != videoType && 8 != videoType && 1002 != videoType && 9 != videoType) {
                ToastUtils.showShortToast(this, "错误：当前选中元素并非独立的icon元素");
            } else {
                recordGroupEdit(iconGroup, selectedVideoFile.getAbsolutePath(), ElementType.VIDEO, mode);
            }
            videoModeSelector.setVisibility(View.GONE);
            return;
        }
        ToastUtils.showShortToast(this, "错误：读取选中的视频失败");
    }

    /**
     * Saves and finishes before the superclass handler runs; onDestroy saves once more.
     */
    @Override
    public void onBackPressed() {
        Jzvd.releaseAllVideos();
        saveState();
        finish();
        super.onBackPressed();
    }

    /**
     * Stops audio, releases the list and videos, saves, and posts CHILD_SCENE_CHANGED with the
     * scene for other screens before unregistering; groupAdapter must exist, which holds once
     * initRecycleView has run.
     */
    @Override
    protected void onDestroy() {
        editHelper.stop();
        groupAdapter.release();
        Jzvd.releaseAllVideos();
        LogUtils.logObjects("退出编辑界面自动保存状态", clickChildScene);
        saveState();
        EventBus.getDefault().post(new BaseEvent(EventCodes.CHILD_SCENE_CHANGED, clickChildScene));
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * This subscriber is sticky, so an EDIT_CLICK_CHILD_SCENE posted before the activity registers
     * is still delivered once it registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEvent baseEvent) {
        // RECORD_DELETED redraws the list and saves. EDIT_CLICK_CHILD_SCENE carries the story in
        // data and the scene in data2, and the scene's topic type must parse as an integer.
        // REFRESH_VOICE_LIST calls showRecording on each voice dialog that exists.
        if (EventCodes.RECORD_DELETED == baseEvent.eId) {
            refreshAdapter();
            saveState();
            LogUtils.logObjects("收到消息", "删除录音");
        } else if (EventCodes.EDIT_CLICK_CHILD_SCENE == baseEvent.eId) {
            story = (Story) baseEvent.data;
            clickChildScene = (ClickChildScene) baseEvent.data2;
            drawMode = LearnFragmentFactory.getInstance().isGlobalIcons(Integer.parseInt(clickChildScene.getTopicType()));
            guideBar.setOnCenterTitle(ClickChildScene.name +": "+clickChildScene.getChildSceneName());
        }else if(EventCodes.REFRESH_VOICE_LIST == baseEvent.eId){
            if(importVoiceDialog != null){
                importVoiceDialog.showRecording();
            }
            if(voiceDialog != null){
                voiceDialog.showRecording();
            }
        }
    }

    /**
     * After the blur session settles, crops the background and adds an inlay image icon for the
     * cropped area.
     */
    public void onAddInlayImageIcon(View view) {
        if (isBrushToolSelected()) {
            return;
        }
        editHelper.stop();
        LogUtils.log("点击编辑裁剪");
        finishBlurEditing(true, new CompleteCallback() {

            @Override
            public void onComplete() {
                Bitmap bgBitmap = BitmapFactory.decodeFile(clickChildScene.getBackground().getSrcPath());
                showCropWithConfirm(bgBitmap, new CropResultCallback() {
                    @Override
                    public void onCropped(Point p1, Point p2, String imagePath) {
                        //开始保存裁剪图
                        ArrayList<Point> points = new ArrayList<>();
                        points.add(p1);
                        points.add(p2);
                        LogUtils.logObjects("开始保存裁剪图准备创建元素" + imagePath, clickChildScene);
                        presenter.addClickInlayImageIcon(story, clickChildScene, imagePath, points);
                    }
                });
            }
        });
    }

    /**
     * Same flow as onAddInlayImageIcon, adding a tips icon instead.
     */
    public void onAddTipsIcon(View view) {
        if (isBrushToolSelected()) {
            return;
        }
        editHelper.stop();
        finishBlurEditing(true, new CompleteCallback() {

            @Override
            public void onComplete() {
                Bitmap bgBitmap = BitmapFactory.decodeFile(clickChildScene.getBackground().getSrcPath());
                showCropWithConfirm(bgBitmap, new CropResultCallback() {
                    @Override
                    public void onCropped(Point p1, Point p2, String pathName) {
                        //开始保存裁剪图
                        ArrayList<Point> points = new ArrayList<>();
                        points.add(p1);
                        points.add(p2);
                        LogUtils.logObjects("开始保存裁剪图准备创建提示语句Icon" + pathName, clickChildScene);
                        presenter.addClickTipsIcon(story, clickChildScene, pathName, points);
                    }
                });
            }
        });

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // EventBus throws when an object registers twice, so the check guards a second call; a
        // sticky edit event already posted is delivered during registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // A fresh Glide signature for each screen instance.
        cacheSignature = UuidUtils.randomUuid();

        editHelper = new AudioPlayer(this);
        btnImageDismiss = findViewById(R.id.tv_gif_dismiss);
        btnImageStopFirstFrame = findViewById(R.id.tv_gif_stop_first_frame);
        btnImageInfinite = findViewById(R.id.tv_gif_infinite);
        btnImageFinite = findViewById(R.id.tv_gif_finite);
        waitForFunctionContainerLayout();
        // The presenter is created last; handlers that call it run after initViews has finished.
        presenter = new StoryElementPresenter(this, this);
    }

    /**
     * A short press selects a tool without the color dialog.
     */
    @Override
    public void onClick(View v) {
        onDrawToolSelected(v, false);
    }

    /**
     * Returning false leaves the long press unconsumed, so Android also delivers onClick when the
     * finger lifts and the same tool is selected again without a dialog.
     */
    @Override
    public boolean onLongClick(View v) {
        onDrawToolSelected(v, true);
        return false;
    }

    /**
     * The frame style opens a color picker preset with the icon's color and alpha; no frame resets
     * the style with 0 and 0. The dialog opens on the icon's current style.
     */
    public void setInlayStyle() {
        final Icon icon = getFirstIcon(getIconGroup(iconGroupIndex));
        DialogInlayStyle dialogStyle = new DialogInlayStyle(this);
        dialogStyle.showWithListener(je -> {
            if (je == InlayStyleEnum.FRAME) {
                DialogInlayStyleColorPicker dialogColor = new DialogInlayStyleColorPicker(
                        ClickChildSceneActivity.this);
                dialogColor.showWithListener(
                        (color, alpha) -> presenter.setClickIconInlay(icon,
                                InlayStyleEnum.FRAME, color, alpha));
                dialogColor.setPickerColor(icon.getIconStyle().getColor());
                dialogColor.setAlpha(icon.getIconStyle().getAlpha());
            } else {
                presenter.setClickIconInlay(icon, InlayStyleEnum.NO, 0, 0);
            }
        });
        dialogStyle.selectStyle(icon.getIconStyle().getInlayStyleEnum());
    }

    /**
     * Opens the dialog on the current type's text; the choice is saved through the presenter.
     */
    public void setNextQuestionType() {
        if (isBrushToolSelected()) {
            return;
        }
        nextQuestionDialog = new DialogNextQuestionType(this);
        nextQuestionDialog.showWithListener(type -> {
            saveNextQuestionType(type);
        });
        nextQuestionDialog.selectType(clickChildScene.getNextQuestionType().getText());
    }

    public void setStarsMultiple() {
        // 奖励星星
        if (isBrushToolSelected()) {
            return;
        }
        OptionsPickerBuilder builder = new OptionsPickerBuilder(this,
                (options1, option2, options3, v) -> {
                    // The picker returns an index; the displayed string at that index is parsed as
                    // the star multiple, so every entry in starMultipleOptions must be an integer
                    // string or parseInt throws.
                    int multiple = Integer.parseInt(starMultipleOptions.get(options1));
                    presenter.setClickStarMultiple(story, clickChildScene, multiple);
                });
        builder.setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content));
        OptionsPickerView pvNoLinkOptions = builder.build();
        pvNoLinkOptions.setKeyBackCancelable(false);
        pvNoLinkOptions.setPicker(starMultipleOptions, null, null);
        pvNoLinkOptions.show();
    }

    /**
     * 点击设置信息输入超时或信息输出时间
     */
    public void setTimeOutForBackground(View view) {
        // The input button opens the input time dialog with code 1; any other view opens the
        // output time dialog with code 2.
        if (isBrushToolSelected()) {
            return;
        }
        if (view.getId() == R.id.btn_set_input_timeout_for_background_click) {
            showTimeOutDialog("\u4fe1\u606f\u8f93\u5165\u65f6\u95f4", clickChildScene.getInputTimeType(),
                    clickChildScene.getInputTime(), 1);
        } else {
            showTimeOutDialog("\u4fe1\u606f\u8f93\u51fa\u65f6\u95f4", clickChildScene.getOutputTimeType(),
                    clickChildScene.getOutputTime(), 2);
        }
    }

    /**
     * A set timer is cleared; an unset one disables the pressed view and sets the timer, and
     * updateTimerButton keeps the box disabled while the flag stays set.
     */
    public void setTimerForIconGroup(View view) {
        // 设置当前动图是否倒计时
        if (isBrushToolSelected()) {
            return;
        }
        if (getIconGroup(iconGroupIndex).getTimer()) {
            // 带有倒计时则取消
            presenter.setClickGroupTimer(story, clickChildScene, getIconGroup(iconGroupIndex), false);
        } else {
            setViewEnabled(view, false);
            presenter.setClickGroupTimer(story, clickChildScene, getIconGroup(iconGroupIndex), true);
        }
    }

    /**
     * Sets the play type on the selected group's first icon.
     */
    public void setVideoPlayType() {
        // 设置动图点击视频播放方式
        if (isBrushToolSelected()) {
            return;
        }
        OptionsPickerBuilder builder = new OptionsPickerBuilder(this, (options1, option2, options3, v) -> {
            IconGroup group = getIconGroup(iconGroupIndex);
            Icon icon = getFirstIcon(group);
            // The picked display string is mapped back to a PlayVideoType by its text, so
            // playVideoTypeNames entries must match the enum's texts.
            presenter.updateClickVideo(story, clickChildScene, icon, PlayVideoType.getType(playVideoTypeNames.get(options1)));
        });
        builder.setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content));
        OptionsPickerView pvNoLinkOptions = builder.build();
        pvNoLinkOptions.setKeyBackCancelable(false);
        pvNoLinkOptions.setPicker(playVideoTypeNames, null, null);
        pvNoLinkOptions.show();
    }

    public void splitIconGroup() {
        // 拆分动图
        if (isBrushToolSelected()) {
            return;
        }
        List<IconGroup> selectedGroups = groupAdapter.getSelectedGroups();
        int size = selectedGroups.size();
        if (size == 0) {
            ToastUtils.showShortToast(this, "\u8bf7\u9009\u62e9\u9700\u8981\u62c6\u5206\u7684\u9879");
        } else if (size > 1) {
            ToastUtils.showShortToast(this, "\u53ea\u80fd\u9009\u62e9\u4e00\u4e2a\u9879\u8fdb\u884c\u62c6\u5206");
        } else {
            // 获取到需要拆分的IconGroup
            final IconGroup needDeleteGroup = selectedGroups.get(0);
            if (needDeleteGroup.getIcons().size() == 1) {
                ToastUtils.showShortToast(this, "\u8be5\u9879\u5df2\u7ecf\u4e0d\u80fd\u518d\u62c6\u5206\u4e86");
            } else {
                showSplitGroupDialog(clickChildScene, needDeleteGroup);
            }
        }
    }

    /**
     * Purpose 5 from the camera, cropped to 2080×1000.
     */
    public void takePhotoForChangBackground() {
        if (isBrushToolSelected()) {
            return;
        }
        itemCount = 5;
        PicturePickUtils.openCameraForCrop(this, 2080, 1000);
    }

    /**
     * Index 0 is the background; any other value is a one-based group position.
     */
    final boolean isFirstIndex(int index) {
        return index == 0;
    }

    /**
     * Does nothing; hideLoading closes dialogs through LoadingDialogs.
     */
    @Override
    public void showLoading(String message, DialogInterface.OnCancelListener listener) {

    }

    @Override
    public void hideLoading() {
        LoadingDialogs.dismissDialogs();
    }

    // ---- ClickChildScenePresenter: the presenter's results ----
    @Override
    public void loadClickScene(ClickChildScene scene) {
        // Each callback below replaces clickChildScene with the scene the presenter returns. Here
        // nextQuestionDialog must exist, as setNextQuestionType creates it.
        this.clickChildScene = scene;
        updateNextQuestionType(clickChildScene.getNextQuestionType());
        nextQuestionDialog.dismiss();
    }

    /**
     * Repaints the star multiple button from the new scene.
     */
    @Override
    public void closeClickScene(ClickChildScene scene) {
        this.clickChildScene = scene;
        setStarsMultipleBackground(clickChildScene.getStarMultiple());
    }

    @Override
    public void validateClickScene(ClickChildScene scene) {
        this.clickChildScene = scene;
    }

    /**
     * Repaints the must-click-order button.
     */
    @Override
    public void saveClickScene(ClickChildScene scene) {
        this.clickChildScene = scene;
        updateMustClickOrder();
    }

    /**
     * Rebinds the list to the scene's groups and redraws it fully.
     */
    @Override
    public void hideClickScene(ClickChildScene scene) {
        this.clickChildScene = scene;
        groupAdapter.setData(clickChildScene.getIconGroups());
        refreshAdapter();
    }

    @Override
    public void undoClickScene(ClickChildScene scene) {
        this.clickChildScene = scene;
    }

    /**
     * Repaints the order button from the scene.
     */
    @Override
    public void redoClickScene(ClickChildScene scene) {
        this.clickChildScene = scene;
        btnChangeOrderStatusForBackground.setSelected(scene.isOrder());
    }

    /**
     * Repaints the shot icon mask button from the icon.
     */
    @Override
    public void focusClickIcon(Icon icon) {
        updateMaskButton(icon.isBackgroundMask());
    }

    /**
     * Selects the last group, whose one-based index equals the list size, and redraws through
     * onIconGroupClick, then adds the icon's rectangle to rectIcons.
     */
    @Override
    public void addClickIconToScene(ClickChildScene scene, Icon icon) {
        this.clickChildScene = scene;
        iconGroupIndex = scene.getIconGroups().size();
        groupAdapter.setScene(scene);
        groupAdapter.setCurrentPosition(iconGroupIndex);
        groupAdapter.setData(scene.getIconGroups());
        onIconGroupClick(getIconGroup(iconGroupIndex), iconGroupIndex);
        addScaledRectIcon(icon);
    }

    /**
     * Same handling as collapseClickGroup.
     */
    @Override
    public void expandClickGroup(ClickChildScene scene, IconGroup group) {
        collapseClickGroup(scene, group);
    }

    @Override
    public void selectClickIcon(Icon icon) {
    }

    /**
     * Plays the group's replacement video in the player; the group's first icon must have a
     * replacement.
     */
    @Override
    public void collapseClickGroup(ClickChildScene scene, IconGroup group) {
        ToastUtils.showShortToast(this, "添加视频成功");
        playVideo(getFirstIcon(group).getReplacementImage().getSrcPath());
        mShadowLayout.setVisibility(View.INVISIBLE);
        jzPlayer.setVisibility(View.VISIBLE);
        refreshAdapter();
    }

    /**
     * Repaints the corner button of the inlay or tips panel from the icon.
     */
    @Override
    public void removeClickIconFromScene(Icon icon) {
        if (icon.getIconType() == IconType.InlayImageIcon) {
            setCornerStyle(btnSetCornerRadiusForInlayImage, icon.getCornerRadius());
        } else if (icon.getIconType() == IconType.TipsIcon) {
            setCornerStyle(btnSetCornerRadiusForTipsIcon, icon.getCornerRadius());
        }
    }

    @Override
    public void sortClickGroups(List<IconGroup> groups, ClickChildScene scene) {
        this.clickChildScene = scene;
        refreshAdapter();
    }

    /**
     * Selects the last position, index equal to the list size, and redraws through
     * onIconGroupClick with the given group.
     */
    @Override
    public void removeClickGroup(ClickChildScene scene, IconGroup group) {
        this.clickChildScene = scene;
        iconGroupIndex = scene.getIconGroups().size();
        groupAdapter.setScene(this.clickChildScene);
        groupAdapter.setCurrentPosition(iconGroupIndex);
        groupAdapter.setData(this.clickChildScene.getIconGroups());
        onIconGroupClick(group, iconGroupIndex);
    }

    /**
     * Redraws the current index and the whole list.
     */
    @Override
    public void updateClickGroup(ClickChildScene scene, IconGroup group) {
        ToastUtils.showShortToast(this, "添加动图成功");
        onIconGroupClick(group, iconGroupIndex);
        refreshAdapter();
    }

    /**
     * The icon must carry a VideoIcon for the play type button.
     */
    @Override
    public void moveClickIcon(ClickChildScene scene, Icon icon) {
        this.clickChildScene = scene;
        setPlayTypeBackground(icon.getVideoIcon().getPlayVideoType());
    }

    /**
     * Repaints the frame style button of the inlay or tips panel.
     */
    @Override
    public void highlightClickIcon(Icon icon) {
        if (icon.getIconType() == IconType.InlayImageIcon) {
            updateInlayStyle(btnFrameOrNoForInlayImage, icon.getIconStyle().getInlayStyleEnum());
        } else if (icon.getIconType() == IconType.TipsIcon) {
            updateInlayStyle(btnFrameOrNoForTipsIcon, icon.getIconStyle().getInlayStyleEnum());
        }
    }

    /**
     * The icon must carry a VideoIcon for the frame type button.
     */
    @Override
    public void updateClickIcon(ClickChildScene scene, Icon icon) {
        this.clickChildScene = scene;
        setFrameTypeBackground(icon.getVideoIcon().getFrameType());
    }

    /**
     * The three voice callbacks only rebind the list through finishClickScene.
     */
    @Override
    public void setClickGroupVoice(ClickChildScene scene, IconGroup group, Voice voice) {
        finishClickScene(scene);
    }

    @Override
    public void setClickIconVoice(ClickChildScene scene, Icon icon, Voice voice) {
        finishClickScene(scene);
    }

    @Override
    public void setClickSceneVoice(ClickChildScene scene, Voice voice) {
        finishClickScene(scene);
    }

    @Override
    public void selectFourCorners(ClickChildScene scene, FourCornersType cornersType) {
    }

    /**
     * Redraws the current index and the whole list.
     */
    @Override
    public void addClickGroup(ClickChildScene scene, IconGroup group) {
        onIconGroupClick(group, iconGroupIndex);
        refreshAdapter();
    }

    /**
     * Leaves selection mode, turns btnChangeClickViewTypeForBackground off and rebinds the list.
     */
    @Override
    public void exportClickScene(ClickChildScene scene) {
        this.clickChildScene = scene;
        groupAdapter.setSelectableMode(false);
        groupAdapter.clearSelection();
        btnChangeClickViewTypeForBackground.setSelected(false);
        groupAdapter.setData(clickChildScene.getIconGroups());
    }

    /**
     * Selects the last group; the list must not be empty, or getIconGroup(0) throws.
     */
    @Override
    public void deleteClickIcon(ClickChildScene scene, Icon icon) {
        this.clickChildScene = scene;
        iconGroupIndex = scene.getIconGroups().size();
        groupAdapter.setData(clickChildScene.getIconGroups());
        groupAdapter.setCurrentPosition(iconGroupIndex);
        onIconGroupClick(getIconGroup(iconGroupIndex), iconGroupIndex);
    }

    @Override
    public void showClickScene(ClickChildScene scene) {
        this.clickChildScene = scene;
    }

    /**
     * Stores the lock state in isDrawing.
     */
    @Override
    public void setClickLocked(ClickChildScene scene, boolean isLocked) {
        this.clickChildScene = scene;
        isDrawing = isLocked;
    }

    @Override
    public void sceneEnter(ClickChildScene scene) {
        this.clickChildScene = scene;
    }

    /**
     * Repaints the output timeout button and closes the dialog when it is open.
     */
    @Override
    public void resetClickScene(ClickChildScene scene) {
        this.clickChildScene = scene;
        refreshOutputTimeoutButton();
        if (timeOutDialog != null) {
            timeOutDialog.dismiss();
        }
    }

    /**
     * Repaints the input timeout button; timeOutDialog must exist here.
     */
    @Override
    public void previewClickScene(ClickChildScene scene) {
        this.clickChildScene = scene;
        refreshInputTimeoutButton();
        timeOutDialog.dismiss();
    }

    /**
     * Shows the new name in the text line and rebinds the list.
     */
    @Override
    public void renameClickIcon(ClickChildScene scene, Icon icon, String name) {
        text.setText(name);
        finishClickScene(scene);
    }

    @Override
    public void renameClickGroup(ClickChildScene scene, IconGroup group, String name) {
        text.setText(name);
        finishClickScene(scene);
    }

    /**
     * Redraws the new background and posts BACKGROUND_CHANGED with it.
     */
    @Override
    public void playClickScene(ClickChildScene scene) {
        finishClickScene(scene);
        showBackground(clickChildScene.getBackground());
        EventBus.getDefault().post(new BaseEvent(EventCodes.BACKGROUND_CHANGED, clickChildScene.getBackground()));
    }

    @Override
    public void setClickSceneTitle(ClickChildScene scene, String title) {
        text.setText(title);
        finishClickScene(scene);
    }

    /**
     * The scene must hold at least one group; the last one is passed on.
     */
    @Override
    public void startClickScene(ClickChildScene scene) {
        removeClickGroup(scene, scene.getIconGroups().get(scene.getIconGroups().size() - 1));
    }

    /**
     * Hands the adapter the new scene and its group list.
     */
    @Override
    public void finishClickScene(ClickChildScene clickChildScene) {
        this.clickChildScene = clickChildScene;
        groupAdapter.setScene(clickChildScene);
        groupAdapter.setData(clickChildScene.getIconGroups());
    }

    @Override
    public void clearClickScene(ClickChildScene scene) {
        finishClickScene(scene);
    }

    /**
     * Repaints the free compose button from the scene.
     */
    @Override
    public void lockClickScene(ClickChildScene scene) {
        this.clickChildScene = scene;
        btnPlayPianoTypeForBackgroundClick.setSelected(scene.isRightIconFreeComposeMode());
    }

    /**
     * Shows the scene name in the title.
     */
    @Override
    public void duplicateClickScene(ClickChildScene scene) {
        this.clickChildScene = scene;
        guideBar.setOnCenterTitle(ClickChildScene.name + ": " + clickChildScene.getChildSceneName());
    }

    // ---- handlers only the click screen has ----
    public void changOrderStatus() {
        // Sends the opposite of the current order flag to the presenter.
        presenter.setClickOrder(story, clickChildScene, !clickChildScene.isOrder());
    }

    /**
     * Only a user press reaches the presenter, so setChecked from showBackgroundContainer saves
     * nothing.
     */
    public void changeRespondImage(CompoundButton button, boolean checked) {
        if (button.isPressed()) {
            presenter.setClickQuestionRespond(story, clickChildScene, checked);
        }
    }

    /**
     * Flips free compose mode and passes the scene's right item ids with it.
     */
    public void setClickType() {
        presenter.setClickRightIconFreeMode(story, clickChildScene, !clickChildScene.isRightIconFreeComposeMode(), clickChildScene.getRightItemIdList());
    }

    /** First press selects groups; the second sets the chosen answer type (check, right, error) on them. */
    public void changeCheckIconType(View view) {
        if (isBrushToolSelected()) return;
        if (!btnChangeCheckIconTypeForBackground.isSelected()) {
            groupAdapter.setSelectableMode(true);
            groupAdapter.clearSelection();
            groupAdapter.notifyDataSetChanged();
            btnChangeCheckIconTypeForBackground.setSelected(true);
            return;
        }
        // The selection is copied before it is cleared, because the picker answers later.
        final List<IconGroup> groups = new ArrayList<>(groupAdapter.getSelectedGroups());
        groupAdapter.setSelectableMode(false);
        groupAdapter.clearSelection();
        groupAdapter.notifyDataSetChanged();
        btnChangeCheckIconTypeForBackground.setSelected(false);
        if (groups.isEmpty()) {
            ToastUtils.showShortToast(this, "至少选择一个Icon");
            return;
        }
        // Names follow AnswerType.values() order, so the picked position maps straight back to
        // values()[o1].
        final ArrayList<String> names = new ArrayList<>();
        for (AnswerType type : AnswerType.values()) {
            names.add(AnswerType.getAnswerTypeName(type.ordinal()));
        }
        OptionsPickerView picker = new OptionsPickerBuilder(this, (o1, o2, o3, v) ->
                presenter.updateClickAnswerType(story, clickChildScene, groups, AnswerType.values()[o1])).build();
        picker.setPicker(names, null, null);
        picker.show();
    }

    /**
     * Confirm listener of showCropForImage: saves the crop to the images folder and runs
     * CropPointsRunnable 100 ms later; a missing crop does nothing.
     */
    static class CropSaveClickListener implements View.OnClickListener {
        final ClickChildSceneActivity activity;
        final int buttonId;

        CropSaveClickListener(ClickChildSceneActivity activity, int buttonId) {
            this.activity = activity;
            this.buttonId = buttonId;
        }

        @Override
        public void onClick(View view) {
            CropImageView.CropResult cropResult = this.activity.cropImageView.getCropImage();
            if (cropResult != null && cropResult.bitmap != null) {
                String imageName = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + "_crop.png";
                String imagePath = AppContext.getInstance().getPathManager().getImagesPath() + File.separator + imageName;
                FileUtils.saveBitmap(cropResult.bitmap, imagePath);
                this.activity.postDelayedTask(new CropPointsRunnable(this, cropResult, imagePath), 100);
            }
        }
    }

    /**
     * Converts the crop back to image pixels, hides the editors and adds a shot icon or a check
     * icon depending on the button id; any other id adds nothing.
     */
    static class CropPointsRunnable implements Runnable {
        final CropSaveClickListener owner;
        final CropImageView.CropResult cropResult;
        final String path;

        CropPointsRunnable(CropSaveClickListener listener, CropImageView.CropResult cropResult, String path) {
            this.owner = listener;
            this.cropResult = cropResult;
            this.path = path;
        }

        @Override
        public void run() {
            ArrayList<Point> points = new ArrayList<>();
            // Crop rectangle scaled back to the image's own coordinates
            int left = NumberUtil.roundToInt(cropResult.left / cropResult.scale);
            int top = NumberUtil.roundToInt(cropResult.top / cropResult.scale);
            int right = NumberUtil.roundToInt(cropResult.right / cropResult.scale);
            int bottom = NumberUtil.roundToInt(cropResult.bottom / cropResult.scale);
            points.add(new Point(left, top));
            points.add(new Point(right, bottom));
            this.owner.activity.hideEditViews();
            if (this.owner.buttonId == R.id.btn_add_shot_icon_for_background_click) {
                this.owner.activity.presenter.addClickShotIcon(this.owner.activity.story, this.owner.activity.clickChildScene, this.path, points);
            } else if (this.owner.buttonId == R.id.btn_add_check_icon_for_background_click) {
                this.owner.activity.presenter.addClickCheckIcon(this.owner.activity.story, this.owner.activity.clickChildScene, this.path, points);
            }
        }
    }

    /**
     * Handles the click type dialog opened by changeClickViewTipType; groupIndexes holds the
     * one-based positions that were selected then.
     */
    static class SceneClickTypeListener implements DialogSceneClickType.OnSceneClickTypeListener {
        final ClickChildSceneActivity activity;
        final DialogSceneClickType typeDialog;
        final List groupIndexes;

        SceneClickTypeListener(ClickChildSceneActivity activity, DialogSceneClickType dialog, List groupIndexes) {
            this.activity = activity;
            this.typeDialog = dialog;
            this.groupIndexes = groupIndexes;
        }

        @Override
        public void onTypeSelected(SceneClickType sceneClickType, TimeInterValEnum timeInterValEnum) {
            LogUtils.log("点击确定-------" + sceneClickType + "---" + timeInterValEnum);
            this.activity.loadClickTips(sceneClickType);
            this.typeDialog.dismiss();
            this.activity.sceneTipsDialog = new DialogSceneClickTips(this.activity, sceneClickType, timeInterValEnum);
            this.activity.sceneTipsDialog.showWithData(this.activity.pendingIds, this.activity.tipsRows, this.activity.tipsBeanGroups, new ClickTipsListener(this));
        }

        /**
         * Leaves selection mode without changing any tips.
         */
        @Override
        public void onCancel() {
            this.activity.btnChangeClickViewTipTypeForBackgroundClick.setSelected(false);
            this.activity.groupAdapter.setSelectableMode(false);
            this.activity.groupAdapter.notifyDataSetChanged();
            this.activity.groupAdapter.clearSelection();
            this.activity.groupAdapter.getSelectedPositions().clear();
        }

        /**
         * Clears tips on every check, right or error icon in the selected groups, then leaves
         * selection mode and closes the dialog.
         */
        @Override
        public void onDelete() {
            List<Integer> positions = this.activity.groupAdapter.getSelectedPositions();
            for (int i = 0; i < positions.size(); i++) {
                int index = positions.get(i).intValue();
                IconGroup iconGroup = this.activity.getIconGroup(index);
                for (int j = 0; j < iconGroup.getIcons().size(); j++) {
                    if (iconGroup.getIcons().get(j).getIconType().equals(IconType.CheckIcon)
                            || iconGroup.getIcons().get(j).getIconType().equals(IconType.ErrorIcon)
                            || iconGroup.getIcons().get(j).getIconType().equals(IconType.RightIcon)) {

                        this.activity.presenter.clearClickIconTips(this.activity.story, this.activity.clickChildScene, iconGroup, iconGroup.getIcons().get(j));
                    }
                }
            }
            this.activity.btnChangeClickViewTipTypeForBackgroundClick.setSelected(false);
            this.activity.groupAdapter.setSelectableMode(false);
            this.activity.groupAdapter.notifyDataSetChanged();
            this.typeDialog.dismiss();
            this.activity.groupAdapter.clearSelection();
            this.activity.groupAdapter.getSelectedPositions().clear();
            ToastUtils.showShortToast(activity, "清除成功");
        }
    }

    /**
     * Applies the tip picked in DialogSceneClickTips to every check, right or error icon in the
     * groups its owner remembered, then leaves selection mode and closes the tips dialog.
     */
    static class ClickTipsListener implements DialogSceneClickTips.OnTipClickListener {
        final SceneClickTypeListener owner;

        ClickTipsListener(SceneClickTypeListener listener) {
            this.owner = listener;
        }

        @Override
        public void onTipClicked(ClickTips clickTips) {
            for (int i = 0; i < this.owner.groupIndexes.size(); i++) {
                int index = ((Integer) this.owner.groupIndexes.get(i)).intValue();
                IconGroup iconGroup = this.owner.activity.getIconGroup(index);
                for (int j = 0; j < iconGroup.getIcons().size(); j++) {
                    if (iconGroup.getIcons().get(j).getIconType().equals(IconType.CheckIcon)
                            || iconGroup.getIcons().get(j).getIconType().equals(IconType.ErrorIcon)
                            || iconGroup.getIcons().get(j).getIconType().equals(IconType.RightIcon)) {

                        this.owner.activity.presenter.updateClickIconTips(this.owner.activity.story, this.owner.activity.clickChildScene, iconGroup, iconGroup.getIcons().get(j), clickTips);
                    }
                }
            }
            this.owner.activity.btnChangeClickViewTipTypeForBackgroundClick.setSelected(false);
            this.owner.activity.groupAdapter.setSelectableMode(false);
            this.owner.activity.groupAdapter.notifyDataSetChanged();
            this.owner.activity.sceneTipsDialog.dismiss();
            this.owner.activity.groupAdapter.clearSelection();
            this.owner.activity.groupAdapter.getSelectedPositions().clear();
        }
    }
}
