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
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;
import app.json.adapter.GsonProvider;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.signature.ObjectKey;
import com.google.gson.Gson;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.telritra.android.bean.ASRChildScene;
import com.telritra.android.bean.Background;
import com.telritra.android.bean.ClickTips;
import com.telritra.android.bean.CornerRadius;
import com.telritra.android.bean.IconType;
import com.telritra.android.bean.ReplacementImage;
import com.telritra.android.bean.Resource;
import com.telritra.android.bean.Voice;
import com.telritra.android.enums.ClickCheckTimes;
import com.telritra.android.enums.ClickViewTipType;
import com.telritra.android.enums.ClickViewType;
import com.telritra.android.enums.CurtainType;
import com.telritra.android.enums.ElementType;
import com.telritra.android.enums.FourCornersType;
import com.telritra.android.enums.FrameType;
import com.telritra.android.enums.IconTipsTimes;
import com.telritra.android.enums.ItemType;
import com.telritra.android.enums.PlayVideoType;
import com.telritra.android.enums.SceneClickType;
import com.telritra.android.enums.TimeInterValEnum;
import com.telritra.android.info.VersionInfo;
import com.telritra.android.maker.R2;
import com.telritra.android.maker.adpater.make.ChildStoryIconItemTouchCallback;
import com.telritra.android.maker.data.bean.Image;
import com.telritra.android.maker.data.bean.Point;
import com.telritra.android.maker.learn.LearnFragmentFactory;
import com.telritra.android.maker.theme.IconScenePresenter;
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
import com.telritra.android.maker.widget.LoadingDialogs;
import com.telritra.android.maker.widget.make.DialogInlayStyleColorPicker;
import com.telritra.android.maker.widget.make.DialogSceneClickType;
import com.telritra.android.maker.widget.make.DialogSelectGridNum;
import com.telritra.android.maker.widget.make.TextInputDialog;
import com.telritra.android.util.FileUtils;
import com.telritra.android.util.ImageUtils;
import com.telritra.android.util.PermissionUtils;
import com.telritra.android.util.ToastUtils;
import com.telritra.android.util.UuidUtils;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bigkoo.pickerview.view.BasePickerView;

/**
 * Editor screen for one uploaded child scene: a horizontal strip of icon groups, plus per-type
 * function panels that are shown or hidden for the selected group. Scene and story state live in
 * fields here, and presenter callbacks replace them wholesale.
 *
 * Editor screen for one child scene: lists the scene's icon groups through ChildStoryGroupAdapter
 * and hands edits to the presenter, which reports back through the UploadSceneView callbacks
 * below. Position 0 of the adapter is treated as the background, so icon groups start at position
 * 1.
 *
 * Screen for editing an upload-type child scene: a group list whose index 0 means the scene itself
 * and whose other indices are icon groups, plus toolbars that open pickers, editors and recorders
 * for the current selection. Presenter callbacks replace the held scene and push it back into the
 * adapter.
 */
public class UploadChildActivity extends BasePresenterActivity<SceneElementView> implements ChildStoryGroupAdapter.OnIconGroupClickListener
        , UploadSceneView, FragmentDialogSelectIcon.IconSelectListener, ChildStoryGroupAdapter.OnEditModeListener, View.OnClickListener,
        View.OnLongClickListener {

    /**
     * Declares no methods. showIconGroup passes an empty anonymous instance of it to loadGifIcon,
     * and showIcons passes null in the same slot.
     */
    private interface EmptyCallback {
    }

    private View currentView;
    /**
     * Display scale from the last computeFitSize call: the fitted width or height divided by the
     * bitmap's. addRectIcon, refreshCheckRects, refreshGridRects and downloadImage multiply stored
     * icon coordinates by it, so they match the preview only after a bitmap has been fitted for
     * the current image.
     */
    private float scale;
    private int currentIndex;
    /**
     * Written by updateCanUseInPalace, from the story editor's leading-curtain check on the scene,
     * and by onPalaceUsableChanged. The back button calls updateCanUseInPalace again instead of
     * trusting an older value here.
     */
    private boolean canUseInPalace;
    /**
     * Package-private so the static SceneClickTypeListener can create it and ClickTipsListener can
     * dismiss it after a tip is chosen.
     */
    DialogSceneClickTips sceneClickTipsDialog;
    /**
     * Tips voice dialog created by setTipsVoice. It is kept in a field so that a SHOW_RECORDING
     * event can switch it into its recording display.
     */
    private CreateElementVoiceDialogWithImport importVoiceDialog;
    DialogSelectTimeOut timeoutDialog;
    private CreateElementVoiceDialogWithImport iconVoiceDialog;
    /**
     * Parsed once from the raw click_tips JSON by loadClickTips; every later call reuses the same
     * object.
     */
    private SceneClickTips sceneClickTips;
    @BindView(4868)
    RelativeLayout addAbstractIconForBackground;
    @BindView(4874)
    RelativeLayout addInlayIconForBackground;
    @BindView(4878)
    RelativeLayout addShotIconForBackground;
    @BindView(4883)
    RelativeLayout addTipsIconForBackground;
    /**
     * Mosaic canvas. showBlurImage loads a copy scaled to the fitted size into it and turns blur
     * mode on; confirmSaveBlur reads its stroke state and blurred bitmap to decide whether there
     * is anything to save.
     */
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
    /**
     * Crop overlay used by showCropImage and startCrop. The grid-count dialog and the grid toggle
     * also set its grid lines so they match the separate GridView.
     */
    @BindView(5587)
    CropImageView cropImageView;
    @BindView(5733)
    DragView dragView;
    /**
     * Drawing surface. It is sized to the shadow frame in showBitmap so strokes line up with the
     * image, and loadFilteredBitmap merges its strokes into a decoded bitmap when a drawing is
     * committed.
     */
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
    /**
     * Its measured height, once above zero, is cached by waitForFunctionLayout and divided among
     * the background panel rows.
     */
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
    //网格线
    @BindView(5935)
    GridView gridView;
    @BindView(5936)
    RelativeLayout gridViewForBackground;
    @BindView(5944)
    GuideBar guideBar;
    /**
     * Story that owns the scene. It comes from the loaded event and is passed unchanged to nearly
     * every presenter call and to the save path in clearMosaicState.
     */
    Story story;
    @BindView(5984)
    View iconGroupFunContainer;
    @BindView(5990)
    LinearLayout iconsShower;
    @BindView(6088)
    ImageView imageView;
    /**
     * The scene being edited. Presenter callbacks assign a new instance here, and every helper
     * that maps a position to a group reads whatever instance is current at call time.
     */
    UploadChildScene scene;
    // 播放控件
    @BindView(6191)
    JzvdStd jzPlayer;
    AudioPlayer audioPlayer;//声音播放器
    /**
     * Created in initDefaultState over ChildStoryIconItemTouchCallback; the adapter's edit
     * listener asks it to start a drag on the pressed row.
     */
    ItemTouchHelper itemTouchHelper;
    @BindView(6378)
    RecyclerView mRecycleView;
    /**
     * Frame around the preview image. Its layout size is always the fitted image size plus the
     * shadow limit on each side, and it is hidden whenever the video player takes the preview
     * area.
     */
    @BindView(6643)
    ShadowLayout mShadowLayout;
    private int lastPosition;
    /**
     * Built once in initDefaultState. Its current position, selection set, edit mode, selectable
     * mode and view mode all drive which panels and pickers the handlers below show.
     */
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
    /**
     * Target for image picks, set before the picker opens and read in onActivityResult to decide
     * what the returned image is for. Values 1, 2, 3, 4, 5 and 7 are set by the handlers and each
     * takes its own branch there.
     */
    private int pickMode;
    @BindView(6623)
    SelectRectangleImg selectRectangleImage;
    @BindView(6629)
    RelativeLayout setInputTimeoutForBackground;
    @BindView(6632)
    RelativeLayout setOutputTimeoutForBackground;
    @BindView(6680)
    View staticModeSelector;
    /**
     * Target for video picks, set by pickVideoSource and compared in onActivityResult and
     * onClickVideoSelector. Value 1 is sent at once, 2 goes through removeIconElement, and 6, 8
     * and 9 wait for the video mode selector.
     */
    private int cropTarget;
    @BindView(6721)
    RelativeLayout takePhotoForBackground;
    @BindView(6983)
    TextView text;
    @BindView(6737)
    View textContainer;
    /**
     * Set from the topic type when the scene is loaded and returned by isUploadPending. When true,
     * the per-icon "can be used" checkboxes are shown and their changes are written straight onto
     * the icon.
     */
    private boolean inPalaceTopic;
    @BindView(7100)
    View videoModeSelector;
    private String videoPath;
    // 选择图片
    private PicturePickUtils picturePicker;//图片选择工具
    /**
     * Starts at 0, so the first item is treated as selected before any click.
     *
     * Adapter position of the selected icon group. It is passed to the adapter at construction and
     * used to look up the tips voice, so it must track the adapter after drags and additions.
     */
    private int selectedIndex = 0; // 当前被选中的Icon组位置
    /**
     * Video chosen for targets 6, 8 or 9 and waiting for the video mode selector. Image picks for
     * targets 1 and 7 set it back to null so a stale video is not applied.
     */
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
    /**
     * Check-icon rectangles in display coordinates. refreshCheckRects rebuilds it from scratch and
     * hands it to the rectangle view, and addRectIcon appends to it and to the view's own list.
     */
    private List<RectIcon> rectIcons = new ArrayList<>();
    private List<RectIcon> selectedRectIcons = new ArrayList<>();
    private boolean isModified = false;
    private File cropFile = null;
    private int editType = 0;
    /**
     * iconLabels, indexes and tipsBeanLists are parallel lists filled by loadClickTips: entry i of
     * each belongs to the same tip category, and SceneClickTypeListener passes all three together
     * to DialogSceneClickTips.
     */
    List<String> iconLabels = new ArrayList<>();
    List<Integer> indexes = new ArrayList<>();

    List<List<SceneClickTips.TipsBean>> tipsBeanLists = new ArrayList<>();

    /**
     * Shows the background-mask state of a shot icon on its mask button. A true flag selects the
     * drawable named without_background and false the one named with_background; showIconFunctions
     * and onBackgroundMaskChanged call it.
     */
    private void setBackgroundMaskVisible(boolean visible) {
        if (visible) {
            btnIconMaskForShotImage.setBackgroundResource(R.drawable.btn_shot_icon_without_background);
        } else {
            btnIconMaskForShotImage.setBackgroundResource(R.drawable.btn_shot_icon_with_background);
        }
    }

    /**
     * Posts a REFRESH event with no payload on the default bus. Package-private and final so the
     * static delete-confirmation listeners can call it after a voice is removed.
     */
    final void postRefreshEvent() {
        EventBus.getDefault().post(new BaseEvent(EventCodes.REFRESH, null));
    }

    /**
     * Only InlayStyleEnum.NO shows the no-style drawable; every other style, including FRAME,
     * shows the frame drawable.
     */
    private void setInlayStyleBackground(View view, InlayStyleEnum style) {
        if (style == InlayStyleEnum.NO) {
            view.setBackgroundResource(R.drawable.btn_inlay_style_no);
        } else {
            view.setBackgroundResource(R.drawable.btn_inlay_style_frame);
        }
    }

    /**
     * Full rebind of the strip, used after presenter callbacks or events that may change any row.
     */
    private void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Chooses the panels for a position. Edit mode wins over the position; position 0 gets the
     * background panel; any other position goes to showIconGroupFunctions, which acts only for
     * groups with more than one icon. It also re-enables the matching dim checkbox, which
     * onDimButtonStatusChanged disables while mosaic editing is open.
     */
    private void updateDimState(int position) {
        if (adapter.isEditMode()) {
            showEditModeLayout();
        } else if (isBackgroundIndex(position)) {
            showBackgroundLayout(scene.getBackground());
            setDimEnabled(R.id.btn_dim_image_for_background_upload, true);
        } else {
            showIconGroupFunctions(getIconGroup(position));
            setDimEnabled(R.id.btn_dim_image_for_shot_image_upload, true);
        }
    }

    /**
     * Rebinds only the two rows whose selected state changed instead of the whole list. An old
     * value of -1 means nothing was selected before, so only the new row is redrawn.
     */
    private void notifyItemsChanged(int oldSelection, int currentSelection) {
        if (-1 != oldSelection) adapter.notifyItemChanged(oldSelection);
        adapter.notifyItemChanged(currentSelection);
    }

    /**
     * Order matters: every Jzvd player is released first so a video from the previous selection
     * stops, then the title, the preview content and finally the panels are refreshed for the new
     * position.
     */
    private void refreshForPosition(int position) {
        Jzvd.releaseAllVideos();
        updateTitleText(position);
        refreshContentForPosition(position);
        updateDimState(position);
    }


    /**
     * Starts the editor and puts the key in the KEY_INT extra of the intent.
     */
    public static void launch(Context context, int key) {
        Intent intent = new Intent(context, UploadChildActivity.class);
        intent.putExtra("KEY_INT", key);
        context.startActivity(intent);
    }

    /**
     * Position 0 draws the background bitmap. A group with two or more icons is shown as a row of
     * thumbnails in iconsShower; any other group goes through showIconGroup, which only draws when
     * the group holds exactly one icon.
     */
    private void refreshContentForPosition(int position) {
        if (isBackgroundIndex(position)) {
            applyBackgroundImage(scene.getBackground());
        } else {
            IconGroup group = getIconGroup(position);
            if (hasMultipleIcons(group)) {
                showIcons(group);
            } else {
                showIconGroup(group);
            }
        }
    }

    /**
     * Stores the target in pickMode before the dialog appears, because onActivityResult reads it
     * later to route the returned image. In the gallery route, target 5 crops to 2080x1000, target
     * 4 crops to 350x350 and every other target picks an uncropped image; the other choice opens a
     * file picker. PicturePickUtils is created lazily on first use from the app's picker config.
     */
    private void pickMediaSource(int target) {
        pickMode = target;
        final DialogSelectPictureType selectPictureTypeDlg = new DialogSelectPictureType(this);
        selectPictureTypeDlg.showWithListener(new DialogSelectPictureType.PictureTypeListener() {
            @Override
            public void onSelected(PictureSelectType pictureSelectType) {
                if (picturePicker == null) {
                    picturePicker = new PicturePickUtils(AppContext.getInstance().getPickerConfig());
                }
                // Example: changBackground passes 5, so a gallery pick returns a 2080x1000 crop
                // handled by the 103 or 111 branch of onActivityResult.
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

    /**
     * Title text comes from getGroupName: the scene sentence text at position 0, otherwise the
     * single icon's name or the group's name.
     */
    private void updateTitleText(int position) {
        String title = getGroupName(position);
        text.setText(title);
    }

    /**
     * Stores the target in cropTarget before the dialog appears. The gallery route opens a video
     * picker and the other route a video file picker; onActivityResult routes both by cropTarget.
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
     * Sets the click-limit drawable of a button. -1, which the pickers produce for the ∞ option,
     * shows backgroundIds[0]; a value n below the array length shows backgroundIds[n]; larger
     * values leave the button as it was. Example: a limit of 3 selects backgroundIds[3].
     */
    private void setBackgroundByIndex(View targetView, int selectedIndex) {
        if (selectedIndex == -1) {
            targetView.setBackgroundResource(MakerResources.backgroundIds[0]);
        } else if (selectedIndex < MakerResources.backgroundIds.length) {
            targetView.setBackgroundResource(MakerResources.backgroundIds[selectedIndex]);
        }
    }

    /**
     * Plays the audio source of the scene sentence through the audio player. A scene without a
     * sentence plays nothing.
     */
    private void loadSentenceImage(UploadChildScene currentChildScene) {
        if (currentChildScene.getSentence() != null) {
            fetchResource(currentChildScene.getSentence().getSrcPath(), null);
        }
    }

    /**
     * After confirmation the scene manager merges the selected groups inside the scene, the scene
     * is saved, and the adapter's selection is cleared before it receives the new group list and
     * redraws. The prompt warns that merging deletes tips data; the negative button only closes
     * the dialog.
     */
    private void showMergeConfirmDialog(ChildScene scene, List<IconGroup> selectedGroups) {
        new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT)
                .setMessage("合并操作会导致提示灯泡数据被删除，是否要合并为一组？")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LogUtils.logObjects("合并分组 - 原数据", scene.getIconGroups());
                        LogUtils.logObjects("合并分组", selectedGroups);
                        AppContext.getInstance().getSceneManager().mergeSceneGroups(scene, selectedGroups);
                        LogUtils.logObjects("合并结果", scene.getIconGroups());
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
     * Plays the voice for a newly selected position: the scene sentence at position 0, otherwise
     * the single icon's or the group's voice file.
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
     * Abstract icons load from the theme image URL built from element type and key; all other
     * icons load from their own source path.
     */
    private void loadGifIcon(final GifImageView gifImageView, final Icon icon, final EmptyCallback emptyCallback) {
        String imageUrl = icon.isAbsIcon() ?
                ThemeDataAdapter.getImageUrl(icon.getElementType(), icon.getIconKey())
                : icon.getSrcPath();
        RequestBuilder<GifDrawable> gifRequestBuilder = Glide.with(this).asGif();
        gifRequestBuilder.listener(new RequestListener<GifDrawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target,
                                        boolean isFirstResource) {
                return false;
            }

            @Override
            public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource,
                                           boolean isFirstResource) {
                // Returning true below means Glide does not set the resource itself, so this
                // callback fills the view: only the first frame as a bitmap, or the animated
                // drawable started with the icon's loop count. Returning false on failure leaves
                // error handling to Glide.
                if (icon.isShowFirstFrameOnly()) {
                    gifImageView.setImageBitmap(resource.getFirstFrame());
                } else {
                    resource.setLoopCount(icon.getLoopCount());
                    resource.start();
                    gifImageView.setImageDrawable(resource);
                }
                return true;
            }
        });
        gifRequestBuilder.load(imageUrl);
        gifRequestBuilder.into(gifImageView);
    }

    /**
     * Checks that each entry is exactly one more than the entry before it, in list order; the list
     * is not sorted first. Example: [2, 3, 4] passes, while [2, 4] and [4, 3] fail. Empty and
     * one-element lists pass.
     */
    private boolean isConsecutive(List<Integer> currentSelection) {
        for (int i = 1; i < currentSelection.size(); i++) {
            if (currentSelection.get(i) - currentSelection.get(i - 1) != 1) {
                return false;
            }
        }
        return true;
    }
    /**
     * Signature for Glide thumbnail loads in loadIconImage. onMosaicComplete replaces it with a
     * new random UUID so an image rewritten at the same path is loaded again instead of served
     * from cache.
     */
    private String currentKey;
    // 临时选中的图片
    private File tempFile = null;
    private int editLayoutWidth;
    /**
     * Filled by initData with "∞" and then "1" to "5". showClickTimesPicker turns option 0 into -1
     * and parses every other entry as an integer.
     */
    private ArrayList<String> backgroundLimitOptions = new ArrayList<>();
    /**
     * Filled by initData with "∞" and then "1" to "9": the loop skips i = 10 for this list, so it
     * ends with 10 entries and option i above 0 parses to i.
     */
    private ArrayList<String> clickCountValues = new ArrayList<>();
    /**
     * Two play-type names taken from PlayVideoType for values 1 and 2; setVideoPlayType maps the
     * chosen name back with PlayVideoType.getType.
     */
    private ArrayList<String> playVideoTypeNames = new ArrayList<>();
    private int currentPosition;
    /**
     * The tips button pressed last in addTips. addTextTip and updateVoiceTip repaint it afterwards
     * so it shows whether the position still has a tip.
     */
    private View clickedView;
    /**
     * Dialog opened by showTimeOutDialog. onTimeOutChanged and onTimeoutUpdated dismiss it, so
     * those callbacks expect it to have been shown first.
     */
    DialogSelectTimeOut timeOutDialog;

    /**
     * Only draws when the group holds exactly one icon; other groups just have their preview views
     * hidden by resetIconsShower. GIF icons animate in gifImageView, all others are decoded and
     * passed to showBitmap.
     */
    private void showIconGroup(IconGroup iconGroup) {
        resetIconsShower();
        if (isSingleIcon(iconGroup)) {
            iconsShower.setVisibility(View.GONE);
            Icon icon = getFirstIcon(iconGroup);
            if (icon.isGif()) {
                if (imageView != null) imageView.setVisibility(View.GONE);
                gifImageView.setVisibility(View.VISIBLE);
                loadGifIcon(gifImageView, icon, new EmptyCallback() {
                });
            } else {
                gifImageView.setVisibility(View.GONE);
                // Image-response and inlay icons whose replacement is a video return here, leaving
                // the preview to the Jzvd player that showIconFunctions prepares.
                if (icon.getIconType().equals(IconType.ImageResponseIcon) || icon.getIconType().equals(IconType.InlayImageIcon)) {
                    ReplacementImage replacementImage = icon.getReplacementImage();
                    if (replacementImage != null && replacementImage.getElementType().equals(ElementType.VIDEO)) {
                        return;
                    }
                }
                // Path choice in order: the theme URL for abstract icons, the scene background for
                // check icons so their rectangles sit on the full picture, and otherwise the
                // icon's own file. Check icons then use showBitmap flag 1 (rectangle view) and all
                // others flag 0 (plain image).
                String imageUrl = icon.isAbsIcon() ? ThemeDataAdapter.getImageUrl(icon.getElementType(), icon.getIconKey()) : icon.getIconType().equals(IconType.CheckIcon) ? scene.getBackground().getSrcPath() : icon.getSrcPath();
                Bitmap bitmap = BitmapFactory.decodeFile(imageUrl);
                if (icon.getIconType().equals(IconType.CheckIcon)) {
                    showBitmap(bitmap, 1);
                } else {
                    showBitmap(bitmap, 0);
                }
            }
        }
    }

    /**
     * Prepares the Jzvd player with the path and an empty title; callers make the player visible
     * themselves.
     */
    private void playVideo(String path) {
        jzPlayer.setUp(path, "");
    }

    /**
     * The ObjectKey built from currentKey becomes part of Glide's cache key, so after currentKey
     * changes the same URL is fetched again. Disk caching keeps both the source and the
     * transformed result.
     */
    private void loadIconImage(ImageView image, Icon icon) {
        String imageUrl = icon.isAbsIcon() ?
                ThemeDataAdapter.getImageUrl(icon.getElementType(), icon.getIconKey()) : icon.getSrcPath();
        Glide.with(this)
                .load(imageUrl)
                .signature(new ObjectKey(currentKey))
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(image);
    }

    /**
     * All audio previews on this screen go through here; the listener and the true flag are passed
     * to AudioPlayer.playFile unchanged.
     */
    private void fetchResource(String srcPath, AudioPlayer.PlayCompleteListener listener) {
        audioPlayer.playFile(srcPath, listener, true);
    }

    /**
     * Uses the play type's value minus one as the index, so value 1 selects the first entry of
     * playTypeBackgrounds.
     */
    private void showPlayType(PlayVideoType playType) {
        btnSetPlayTypeForVideo.setBackgroundResource(MakerResources.playTypeBackgrounds[playType.getValue() - 1]);
    }

    /**
     * Scales the icon's stored corners by the current display scale, keeping answer type and order
     * from the icon's own RectIcon. Example: X 400 and X1 800 at scale 0.5 give 200 and 400. The
     * rectangle goes into both rectIcons and the rectangle view's own list.
     */
    private void addRectIcon(Icon icon) {
        if (rectIcons == null) {
            rectIcons = new ArrayList<>();
        }
        RectIcon rectIcon = icon.getRectIcon();
        int x = (int) (icon.getX() * scale);
        int y = (int) (icon.getY() * scale);
        int x1 = (int) (icon.getX1() * scale);
        int y1 = (int) (icon.getY1() * scale);
        RectIcon rect = new RectIcon(x, y, x1, y1, rectIcon.getAnswerType(), rectIcon.getOrder());
        rectIcons.add(rect);
        selectRectangleImage.getRectList().add(rect);
    }

    /**
     * Removes a tips voice from the scene at position 0 or from the group at that position through
     * the scene manager, then saves the scene. The last pressed tips button is repainted from
     * getTipsVoice so it shows whether any tip remains.
     */
    final void updateVoiceTip(int position, Voice recordingsData) {
        if (isBackgroundIndex(position)) {
            LogUtils.logObjects("开始删除图景提示", recordingsData);
            AppContext.getInstance().getSceneManager().removeSceneTips(scene, recordingsData);
            clearMosaicState();
        } else {
            LogUtils.logObjects("开始添加Icon组提示", recordingsData);
            IconGroup iconGroup = getIconGroup(position);
            AppContext.getInstance().getSceneManager().removeGroupTips(iconGroup, recordingsData);
            clearMosaicState();
        }
        if (clickedView != null) {
            updateTipBackground(clickedView, getTipsVoice(position));
        }
    }

    /**
     * Flag 1 sends the picked maximum and minimum to presenter.showChildSceneSize and any other
     * flag to showChildSceneRange; setTimeOutForBackground passes 1 for the input button and 2 for
     * the output one. setState runs after the dialog is shown and receives the scene's time type,
     * the label and the scene's time value.
     */
    private void showTimeOutDialog(String key, int minPlaySize, int maxPlaySize, int flag) {
        timeOutDialog = new DialogSelectTimeOut(this);
        timeOutDialog.showWithListener(new DialogSelectTimeOut.TimeOutListener() {
            @Override
            public void onTimeOutSelected(int maxTimeOut, int minTimeOut) {
                if (flag == 1) {
                    presenter.showChildSceneSize(story, scene, maxTimeOut, minTimeOut);
                } else {
                    presenter.showChildSceneRange(story, scene, maxTimeOut, minTimeOut);
                }
            }
        });
        timeOutDialog.setState(minPlaySize, key, maxPlaySize);
    }

    /**
     * Stores text as a tip on the scene for position 0 or on the group otherwise, saves the scene
     * and repaints the last pressed tips button.
     */
    final void addTextTip(int position, String text) {
        if (isBackgroundIndex(position)) {
            LogUtils.logObjects("开始添加图景提示", text);
            AppContext.getInstance().getSceneManager().addSceneTips(scene, text);
            clearMosaicState();
        } else {
            LogUtils.logObjects("开始添加Icon组提示", text);
            IconGroup iconGroup = getIconGroup(position);
            AppContext.getInstance().getSceneManager().addTipsVoice(iconGroup, text);
            clearMosaicState();
        }
        if (clickedView != null) {
            updateTipBackground(clickedView, getTipsVoice(position));
        }
    }

    /**
     * Deletes the sentence voice file from disk first when it has a path, then clears the matching
     * reference: the scene sentence at position 0, the icon's voice for a single-icon group, or
     * the group's voice. Only that row is rebound; the scene is saved when the VOICE_DELETED event
     * from DeleteRecordConfirmListener reaches onEventMainThread.
     */
    final void deleteVoice(int position) {
        LogUtils.log("开始删除语音");
        Resource resource = getSentenceVoice(position);
        if (resource != null && !TextUtils.isEmpty(resource.getSrcPath())) {
            LogUtils.log("开始删除语音文件：" + resource.getSrcPath());
            FileUtils.deleteFile(resource.getSrcPath());
        }
        if (isBackgroundIndex(position)) {
            LogUtils.logObjects("删除图景语音引用", scene);
            scene.setSentence(null);
        } else {
            IconGroup iconGroup = getIconGroup(position);
            if (isSingleIcon(iconGroup)) {
                Icon icon = getFirstIcon(iconGroup);
                LogUtils.logObjects("删除Icon语音引用", icon);
                icon.setVoice(null);
            } else {
                LogUtils.logObjects("删除IconGroup语音引用", iconGroup);
                iconGroup.setVoice(null);
            }
        }
        adapter.notifyItemChanged(position);
    }

    /**
     * Saves the chosen count to preferences. A count of 1 turns lines off on both the grid and the
     * crop view; any other count turns the grid button on and sets line counts. Example: 4 stays
     * 4, becomes 3 vertical lines and 1 horizontal; 3 is doubled to 6, giving 5 and 2. The dialog
     * is preset with the saved count after it is shown.
     */
    private void showGridNumDialog() {
        DialogSelectGridNum orientationDialog = new DialogSelectGridNum(this);
        orientationDialog.showWithListener(new DialogSelectGridNum.OnGridNumListener() {
            @Override
            public void onGridNumSelected(int num) {
                AppPrefs.getInstance().saveGridNum(num);
                if (num == 1) {
                    gridView.setShowLine(false);
                    cropImageView.setShowLine(false);
                } else {
                    btnGridViewForBackground.setSelected(true);
                    gridView.setShowLine(true);
                    // odd grid counts are doubled before taking the line count
                    int signalWidth = num % 2 == 0 ? num : num * 2;
                    signalWidth--;
                    int signalHeight = signalWidth / 2;
                    gridView.setLinesX(signalWidth);
                    gridView.setLinesY(signalHeight);

                    cropImageView.setShowLine(true);
                    cropImageView.setSignalWidth(signalWidth);
                    cropImageView.setSignalHeight(signalHeight);
                }
                if (gridView.getVisibility() == View.VISIBLE) {
                    gridView.invalidate();
                }
            }
        });
        orientationDialog.setGridNum(AppPrefs.getInstance().getGridNum());
    }

    /**
     * Sends a media change for the group's first icon to presenter.showIconElementState. Used for
     * pick targets 1 and 7 and when a drawing on an inlay icon is committed.
     */
    private void updateIconElement(IconGroup iconGroup, String tag, ElementType type, int parameter) {
        Icon icon = getFirstIcon(iconGroup);
        presenter.showIconElementState(story, scene, iconGroup, icon, tag, type, parameter);
    }

    /**
     * Unchecking a checked dim box fires its bound onDimButtonStatusChanged handler, which
     * disables that box and calls onMosaicEditToggled(false), clearing strokes and redrawing the
     * position, unless a brush is active.
     */
    private void uncheckDimButtons() {
        btnDimImageForShotImage.setChecked(false);
        btnDimImgForBackground.setChecked(false);
    }

    /**
     * After confirmation the scene manager splits the group inside the scene, the scene is saved,
     * and the adapter receives the new group list before its selection is cleared and the list
     * redrawn. The prompt warns that splitting deletes tips data.
     */
    private void showSplitGroupDialog(final UploadChildScene scene, final IconGroup iconGroup) {
        new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT)
                .setMessage("拆分操作会导致提示灯泡数据被删除，是否要拆分该组？")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LogUtils.logObjects("拆分分组 - 原数据", scene.getIconGroups());
                        LogUtils.logObjects("拆分分组", iconGroup);
                        AppContext.getInstance().getSceneManager().splitUploadGroup(scene, iconGroup);
                        LogUtils.logObjects("拆分结果", scene.getIconGroups());
                        clearMosaicState();
                        adapter.setData(scene.getIconGroups());
                        adapter.clearSelection();
                        adapter.notifyDataSetChanged();
                    }
                })
                .setNegativeButton("否", null)
                .setCancelable(true)
                .create().show();
    }

    /**
     * Sends a media change for the group's first icon to presenter.showIconElementAt. Used for
     * pick targets 2 and 3.
     */
    private void changeIconElement(IconGroup iconGroup, String tag, ElementType type, int parameter) {
        Icon icon = getFirstIcon(iconGroup);
        presenter.showIconElementAt(story, scene, iconGroup, icon, tag, type, parameter);
    }

    /**
     * Saves the whole scene through the scene manager under the story's subject id, scene group id
     * and UUID. Many edit paths call it right after changing the scene, and onBackPressed and
     * onDestroy call it before leaving.
     */
    private void clearMosaicState() {
        AppContext.getInstance().getSceneManager().saveUploadChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), scene);
    }

    /**
     * Star multiples from the 1 to 5 picker select starsMultipleBackgrounds[0] to [4].
     */
    private void showStarsMultiple(int starsMultiple) {
        btnSetStarsMultipleForBackground.setBackgroundResource(MakerResources.starsMultipleBackgrounds[starsMultiple - 1]);
    }

    /**
     * Sends a media type change for the group's first icon to presenter.showIconElementType; the
     * 109 video branch uses it for video target 2.
     */
    private void removeIconElement(IconGroup iconGroup, String tag, ElementType type) {
        Icon icon = getFirstIcon(iconGroup);
        presenter.showIconElementType(story, scene, iconGroup, icon, tag, type);
    }

    /**
     * Option 0 always becomes -1. For other options the tips icon click button parses
     * clickCountValues and every other button parses backgroundLimitOptions; example: option 3 in
     * backgroundLimitOptions parses "3". The background upload limit button sends the value for
     * the scene, any other button for the selected group, and the button's drawable follows
     * through setBackgroundByIndex. The back key cannot cancel the picker.
     */
    private void showClickTimesPicker(View view) {
        OptionsPickerBuilder optionsPickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {
                int limit;
                if (option1 == 0) {
                    limit = -1;
                } else if (view.getId() == R.id.btn_set_click_times_limit_for_tips_icon_click) {
                    limit = Integer.parseInt(clickCountValues.get(option1));
                } else {
                    limit = Integer.parseInt(backgroundLimitOptions.get(option1));
                }
                if (view.getId() == R.id.btn_set_click_times_limit_for_background_upload) {
                    presenter.showChildSceneIndex(story, scene, limit);
                } else {
                    presenter.showIconGroupIndex(story, scene, getIconGroup(selectedIndex), limit);
                }
                setBackgroundByIndex(view, limit);
            }
        });
        optionsPickerView.setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content));
        OptionsPickerView timePicker = optionsPickerView.build();
        timePicker.setKeyBackCancelable(false);
        if (view.getId() == R.id.btn_set_click_times_limit_for_tips_icon_upload) {
            timePicker.setPicker(clickCountValues, null, null);
        } else {
            timePicker.setPicker(backgroundLimitOptions, null, null);
        }
        timePicker.show();
    }

    /**
     * Shows only the plain image view. Crop, blur and grid views become INVISIBLE, so they keep
     * their layout space for the next switch.
     */
    private void showImageOnly() {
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
     * Sends a media change for the group's first icon to presenter.showIconElement;
     * onClickVideoSelector uses it for a video waiting from targets 6, 8 or 9.
     */
    private void setIconElement(IconGroup iconGroup, String tag, ElementType type, int parameter) {
        Icon icon = getFirstIcon(iconGroup);
        presenter.showIconElement(story, scene, iconGroup, icon, tag, type, parameter);
    }

    /**
     * The bitmap must not be null. The shadow frame becomes the fitted size plus the shadow limit
     * on each side; example: fitted 800x450 with a limit of 10 gives 820x470.
     */
    private void showBitmap(Bitmap bitmap, int flag) {
        showImageOnly();
        int[] arr = computeFitSize(bitmap.getWidth(), bitmap.getHeight());
        int finalW = arr[0];
        int finalH = arr[1];
        int padding = arr[2];
        int srcW = bitmap.getWidth();
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mShadowLayout.getLayoutParams();
        params.width = finalW + padding * 2;
        params.height = finalH + padding * 2;

        // Flag 0 shows the bitmap in the plain image view. Flag 1 rebuilds the check-icon
        // rectangles first, which reads the scale computeFitSize has just stored, then shows the
        // bitmap in the rectangle view.
        switch (flag) {
            case 0:
                selectRectangleImage.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                imageView.setImageBitmap(bitmap);
                break;
            case 1:
                refreshCheckRects();
                selectRectangleImage.setVisibility(View.VISIBLE);
                imageView.setVisibility(View.GONE);
                selectRectangleImage.setImageBitmap(bitmap);
                break;
        }
        // The drawing page gets the same centred size as the frame so strokes line up with the
        // image; the video player is hidden because the preview is now a still image.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(params.width, params.height);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        drawViewPage.setLayoutParams(layoutParams);
        jzPlayer.setVisibility(View.INVISIBLE);
        mShadowLayout.setVisibility(View.VISIBLE);
        mShadowLayout.setLayoutParams(params);
    }

    /**
     * Mirrors the selected group's timer flag on the box. A group whose timer is on also gets a
     * disabled box.
     */
    private void updateTimerCheck(CompoundButton view) {
        IconGroup iconGroup = getIconGroup(selectedIndex);
        view.setChecked(iconGroup.getTimer());
        if (iconGroup.getTimer()) {
            view.setEnabled(false);
        } else {
            view.setEnabled(true);
        }
    }

    /**
     * Clears selection on every given view and selects the first one; the drawing tools use it so
     * exactly one tool button stays highlighted.
     */
    private void selectExclusive(View view, View... others) {
        for (View exView : others) {
            if (exView.isSelected()) {
                exView.setSelected(false);
            }
        }
        view.setSelected(true);
    }

    /**
     * A null voice shows the empty-tips drawable; any non-null voice shows the has-tips drawable.
     */
    private void updateTipBackground(View view, Voice voice) {
        if (voice == null) {
            view.setBackgroundResource(R.drawable.btn_make_scene_tips);
        } else {
            view.setBackgroundResource(R.drawable.btn_has_tips_for_make_scene);
        }
    }

    /**
     * Counts groups whose first icon is a check icon and returns true only for exactly one.
     * Example: first icons [check, inlay, check] count 2 and return false.
     */
    private boolean hasSingleCheckIcon(List<IconGroup> exitsIconGroupes) {
        int singleCount = 0;
        for (IconGroup iconGroup : exitsIconGroupes) {
            if (iconGroup.getIcons().get(0).getIconType().equals(IconType.CheckIcon)) {
                singleCount++;
            }
        }

        return singleCount == 1;
    }

    /**
     * Crop over the scene background. Example: a 2080-wide bitmap fitted to 1040 gives a ratio of
     * 0.5, which the crop view keeps so the confirm step can map the rectangle back to the
     * original size. Cancel redraws the background and hides the crop and grid views.
     */
    private void showCropImage(Bitmap bitmap, final int flag) {
        showCropView();

        int[] arr = computeFitSize(bitmap.getWidth(), bitmap.getHeight());
        int finalW = arr[0];
        int finalH = arr[1];
        int padding = arr[2];
        float ratio = (float) finalW / bitmap.getWidth();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mShadowLayout.getLayoutParams();
        layoutParams.width = finalW + padding * 2;
        layoutParams.height = finalH + padding * 2;

        int diam = Math.min(finalH, finalW) / 4;
        cropImageView.setBitmap(bitmap, ratio, finalW, finalH);
        cropImageView.setSquareMode(false);
        mShadowLayout.setLayoutParams(layoutParams);

        cropImageView.setOnCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyBackgroundImage(scene.getBackground());
                hideMedia();
            }
        });
        // The id of the button that started the crop travels to CropSaveClickListener;
        // CropSaveTask later compares it with the shot-icon and check-icon button ids to choose
        // the presenter call.
        cropImageView.setConfirmListener(new CropSaveClickListener(UploadChildActivity.this, flag));
    }
    /**
     * "1" to "5", filled in initData and used as the wheel for setStarsMultiple.
     */
    private ArrayList<String> starMultipleOptions = new ArrayList<>();

    private int editLayoutHeight;
    /**
     * Height of functionContainer after layout; 0 until waitForFunctionLayout sees a positive
     * height.
     */
    private int functionContainerHeight = 0;

    /**
     * Holds the view id of the last toggled dim checkbox, not a list position. confirmSaveBlur
     * passes it to setDimEnabled, which compares it with the two dim checkbox ids.
     */
    private int currentGroupIndex;

    /**
     * Heights read 0 before the first layout pass, so this waits until functionContainer reports a
     * positive height, caches it and sizes the background panel rows.
     */
    private void waitForFunctionLayout() {
        functionContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (functionContainer.getHeight() > 0) {
                    functionContainerHeight = functionContainer.getHeight();
                    functionContainerForBackground.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    setupBackgroundButtons();
                }
            }
        });
    }

    private void setViewEnabled(View btn, boolean enable) {
        btn.setEnabled(enable);
    }

    /**
     * Takes a view id rather than a position; any id other than the two dim checkboxes changes
     * nothing.
     */
    private void setDimEnabled(int viewId, boolean isDimMode) {
        if (viewId == R.id.btn_dim_image_for_shot_image_upload) {
            this.btnDimImageForShotImage.setEnabled(isDimMode);
        } else if (viewId == R.id.btn_dim_image_for_background_upload) {
            this.btnDimImgForBackground.setEnabled(isDimMode);
        }
    }

    /**
     * Prepares the preview for mosaic editing or a dialog: plain image, crop and grid views become
     * invisible and the blur view visible.
     */
    private void hideEditViews() {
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
     * Hides the thumbnail row and the GIF view, decodes the background file and shows it with flag
     * 0. The first layout pass calls it too, because showBitmap needs the measured edit area.
     */
    private void applyBackgroundImage(Background background) {
        iconsShower.setVisibility(View.GONE);
        gifImageView.setVisibility(View.GONE);
        String bgImgPath = background.getSrcPath();
        Bitmap bgImg = BitmapFactory.decodeFile(bgImgPath);
        showBitmap(bgImg, 0);
    }

    /**
     * For a single-icon group the icon's own name is the title; any other group, including an
     * empty one, uses the group's name.
     */
    private String getGroupName(int groupIndex) {
        if (isBackgroundIndex(groupIndex)) {
            return scene.getSentenceText();
        } else {
            IconGroup iconGroup = getIconGroup(groupIndex);
            if (isSingleIcon(iconGroup)) {
                Icon icon = getFirstIcon(iconGroup);
                return icon.getName();
            } else {
                return iconGroup.getName();
            }
        }
    }

    /**
     * Same split as getGroupName: a single icon carries its own voice, a larger group keeps the
     * voice on the group.
     */
    private Voice getGroupVoice(IconGroup iconGroup) {
        if (isSingleIcon(iconGroup)) {
            Icon icon = getFirstIcon(iconGroup);
            return icon.getVoice();
        } else {
            return iconGroup.getVoice();
        }
    }

    /**
     * Together with isSingleIcon this splits groups by size; a group with no icons satisfies
     * neither, so callers that branch on both do nothing for it.
     */
    private boolean hasMultipleIcons(IconGroup iconGroup) {
        return 1 < iconGroup.getIcons().size();
    }

    private boolean isSingleIcon(IconGroup iconGroup) {
        int size = iconGroup.getIcons().size();
        return 1 == size;
    }


    /**
     * List.get(0) throws IndexOutOfBoundsException when the group has no icons.
     */
    private Icon getFirstIcon(IconGroup iconGroup) {
        return iconGroup.getIcons().get(0);
    }

    /**
     * 索引 0 为背景图，图标组从索引 1 开始
     */
    final IconGroup getIconGroup(int index) {
        // Example: adapter position 3 reads list element 2. Position 0 would ask for element -1
        // and throw, so callers test isBackgroundIndex or selectedIndex > 0 first.
        return scene.getIconGroups().get(index - 1);
    }

    /**
     * Returns inPalaceTopic; true makes the "can be used" checkboxes visible in the icon panels
     * and lets their changes reach the icon.
     */
    private boolean isUploadPending() {
        return inPalaceTopic;
    }

    /**
     * Only single-icon groups with one of five icon types qualify: inlay, image response, replaced
     * shot, check and tips icons. The static, GIF and video selectors refuse any other selection
     * with a toast.
     */
    private boolean isMediaIconGroup(IconGroup iconGroup) {
        boolean isMedia = false;
        if (isSingleIcon(iconGroup)) {
            Icon icon = getFirstIcon(iconGroup);
            if (icon.getIconType().equals(IconType.InlayImageIcon)
                    || icon.getIconType().equals(IconType.ImageResponseIcon)
                    || icon.getIconType().equals(IconType.ReplacedShotIcon)
                    || icon.getIconType().equals(IconType.CheckIcon)
                    || icon.getIconType().equals(IconType.TipsIcon)) {
                isMedia = true;
            }
        }
        return isMedia;
    }

    /**
     * Asks the element manager for the icon's voice path for a single-icon group, and for the
     * group's voice path otherwise.
     */
    private String getGroupRecordPath(IconGroup iconGroup) {
        if (isSingleIcon(iconGroup)) {
            Icon icon = getFirstIcon(iconGroup);
            return AppContext.getInstance().getElementManager()
                    .iconVoiceSrc(icon);
        }

        return AppContext.getInstance().getElementManager()
                .groupVoiceSrc(iconGroup);
    }

    /**
     * ACTION：开始判断上传目标的类型
     */
    private void addOrEditText(int groupIndex, String content) {
        // Position 0 renames the scene, a single-icon group labels its icon, a larger group
        // renames the group; the presenter reports the result through its scene callbacks.
        if (isBackgroundIndex(groupIndex)) {
            LogUtils.logObjects("开始添加或修改Background文字，内容为", content);
            presenter.showChildSceneName(story, scene, content);



        } else {
            IconGroup iconGroup = getIconGroup(groupIndex);
            if (isSingleIcon(iconGroup)) {
                LogUtils.logObjects("开始添加或修改Icon文字，内容为", content);
                Icon icon = getFirstIcon(iconGroup);
                presenter.showIconLabel(story, scene, icon, content);



            } else {
                LogUtils.logObjects("开始添加或修改IconGroup文字，内容为", content);
                presenter.showIconGroupName(story, scene, iconGroup, content);
            }
        }
    }

    /**
     * Called by VoiceRecordListener when a recording is created, with the position captured when
     * the dialog opened; the same three-way split as addOrEditText picks scene, icon or group.
     */
    final void addVoice(int groupIndex, String voicePath) {
        if (isBackgroundIndex(groupIndex)) {
            LogUtils.logObjects("开始添加图景语音", voicePath);
            presenter.showChildSceneDesc(story, scene, voicePath);
        } else {
            IconGroup iconGroup = getIconGroup(groupIndex);
            if (isSingleIcon(iconGroup)) {
                LogUtils.logObjects("开始添加Icon语音", voicePath);
                Icon icon = getFirstIcon(iconGroup);
                presenter.showIconHint(story, scene, icon, voicePath);



            } else {
                LogUtils.logObjects("开始添加IconGroup语音", voicePath);
                presenter.showIconGroupText(story, scene, iconGroup, voicePath);
            }
        }
    }

    /**
     * Handles short clicks, where dataUnChanged is false, and long clicks, where it is true. The
     * six pen and eraser buttons set draw types 0 to 5 in button order; only a long click opens
     * the colour picker dialog, with the insert flag true for the four pens and false for the two
     * erasers.
     */
    private void selectDrawTool(View btnTool, boolean dataUnChanged) {
        if (btnTool == btnToolPen) {
            drawViewPage.setDrawType(0);
            selectExclusive(btnToolPen,
                    btnToolPencil,
                    btnToolCrayon,
                    btnToolFluorescentPen,
                    btnToolSquaredEraser,
                    btnToolRoundEraser,
                    btnToolClean);

            if (dataUnChanged) {
                showDrawPage(drawViewPage, true);
            }

        } else if (btnTool == btnToolPencil) {
            drawViewPage.setDrawType(1);
            selectExclusive(btnToolPencil,
                    btnToolPen,
                    btnToolCrayon,
                    btnToolFluorescentPen,
                    btnToolSquaredEraser,
                    btnToolRoundEraser,
                    btnToolClean);


            if (dataUnChanged) {
                showDrawPage(drawViewPage, true);
            }

        } else if (btnTool == btnToolCrayon) {
            drawViewPage.setDrawType(2);
            selectExclusive(btnToolCrayon,
                    btnToolPen,
                    btnToolPencil,
                    btnToolFluorescentPen,
                    btnToolSquaredEraser,
                    btnToolRoundEraser,
                    btnToolClean);

            if (dataUnChanged) {
                showDrawPage(drawViewPage, true);
            }

        } else if (btnTool == btnToolFluorescentPen) {
            drawViewPage.setDrawType(3);
            selectExclusive(btnToolFluorescentPen,
                    btnToolPen,
                    btnToolPencil,
                    btnToolCrayon,
                    btnToolSquaredEraser,
                    btnToolRoundEraser,
                    btnToolClean);

            if (dataUnChanged) {
                showDrawPage(drawViewPage, true);
            }

        } else if (btnTool == btnToolSquaredEraser) {
            drawViewPage.setDrawType(4);
            selectExclusive(btnToolSquaredEraser,
                    btnToolPen,
                    btnToolPencil,
                    btnToolCrayon,
                    btnToolFluorescentPen,
                    btnToolRoundEraser,
                    btnToolClean);

            if (dataUnChanged) {
                showDrawPage(drawViewPage, false);
            }

        } else if (btnTool == btnToolRoundEraser) {
            drawViewPage.setDrawType(5);
            selectExclusive(btnToolRoundEraser,
                    btnToolPen,
                    btnToolPencil,
                    btnToolCrayon,
                    btnToolFluorescentPen,
                    btnToolSquaredEraser,
                    btnToolClean);

            if (dataUnChanged) {
                showDrawPage(drawViewPage, false);
            }

        } else if (btnTool == btnToolClean) {
            // With saved strokes the user is asked before the drawing is wiped; with none it is
            // cleared at once.
            if (drawViewPage.getSavePath()
                    .size() > 0) {
                showDrawTipDialog(getString(R.string.draw_redo_tips), btnToolClean);
            } else {
                drawViewPage.clearDrawing();
            }

        } else if (btnTool == btnToolExitDraw) {
            // With saved strokes the exit needs confirmation. Without strokes a group's first-icon
            // image is redrawn, since drawing may have shown a replacement image; the background
            // needs no redraw.
            if (drawViewPage.getSavePath()
                    .size() > 0) {
                showDrawTipDialog(getString(R.string.exit_draw_tips), btnToolExitDraw);
            } else {
                if (!isBackgroundIndex(selectedIndex)) {
                    IconGroup iconGroup = getIconGroup(selectedIndex);
                    Bitmap bitmap = BitmapFactory.decodeFile(getFirstIcon(iconGroup).getSrcPath());
                    showBitmap(bitmap, 0);
                }
                hideDrawTools(clDrawTools);
            }

        } else if (btnTool == btnToolCommitDraw) {
            // File name joins the scene type name, the selected position and a timestamp, and the
            // file goes into the draw directory.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA);
            String time = simpleDateFormat.format(new Date(System.currentTimeMillis()));
            String name = String.format("%s_%s_%s.png", ASRChildScene.name, String.valueOf(selectedIndex), time);
            final String savePath = AppContext.getInstance()
                    .getDrawDir() + name;
            // The drawing is merged onto the decoded background, scaled to 2080x1000 and passed to
            // presenter.showStoryChild with true, the call the target-5 picks use; the saved file
            // is deleted 300 ms later and the tools slide away.
            if (isBackgroundIndex(selectedIndex)) {
                FileUtils.saveBitmap(Bitmap.createScaledBitmap(loadFilteredBitmap(scene.getBackground()
                        .getSrcPath()), 2080, 1000, true), savePath);
                presenter.showStoryChild(VersionInfo.getVersion(), story, scene, savePath, true);
                postDelayedTask(new Runnable() {
                    @Override
                    public void run() {
                        FileUtils.deleteFile(savePath);
                        hideDrawTools(clDrawTools);
                    }
                }, 300);
            } else {
                // For a group the drawing is merged onto the replacement image when there is one,
                // otherwise onto the icon source. Only inlay icons are sent to the presenter; 300
                // ms later the first icon is redrawn from its source path and the tools close.
                IconGroup iconGroup = getIconGroup(selectedIndex);
                Icon icon = getFirstIcon(iconGroup);
                FileUtils.saveBitmap(loadFilteredBitmap(icon.getReplacementImage() != null ? icon.getReplacementImage()
                        .getSrcPath() : icon.getSrcPath()), savePath);
                if (icon.getIconType()
                        .equals(IconType.InlayImageIcon)) {
                    updateIconElement(iconGroup, savePath, ElementType.STATIC, -1);
                }
                postDelayedTask(new Runnable() {
                    @Override
                    public void run() {
                        IconGroup iconGroup = getIconGroup(selectedIndex);
                        Bitmap newBitmap = BitmapFactory.decodeFile(getFirstIcon(iconGroup).getSrcPath());
                        showBitmap(newBitmap, 0);
                        hideDrawTools(clDrawTools);
                    }
                }, 300);
            }
        }
    }

    /**
     * Same layout steps as showCropImage, but the confirm listener is inline and the result goes
     * to the given callback instead of a fixed presenter call.
     */
    private void startCrop(Bitmap bitmap, CropCallback callback) {
        showCropView();
        int[] sizePair = computeFitSize(bitmap.getWidth(), bitmap.getHeight());
        int width = sizePair[0];
        int height = sizePair[1];
        int padding = sizePair[2];
        // This local scale shadows the field; computeFitSize has already updated the field for the
        // same bitmap.
        float scale = (float) width / bitmap.getWidth();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mShadowLayout.getLayoutParams();
        layoutParams.width = width + padding * 2;
        layoutParams.height = height + padding * 2;
        cropImageView.setBitmap(bitmap, scale, width, height);
        cropImageView.setSquareMode(false);
        mShadowLayout.setLayoutParams(layoutParams);
        cropImageView.setOnCancelListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                applyBackgroundImage(scene.getBackground());
                hideMedia();
            }
        });
        cropImageView.setConfirmListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A missing crop or crop bitmap ends the confirm with nothing saved. Otherwise the
                // crop is saved as a PNG in image storage and, 100 ms later, the corners are
                // mapped back; example: left 150 at crop scale 0.5 becomes 300.
                CropImageView.CropResult cropImage = cropImageView.getCropImage();
                if (cropImage == null || cropImage.bitmap == null) {
                    return;
                }
                final String name = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + "_" + "crop.png";
                final String path = AppContext.getInstance()
                        .getImageStorage()
                        .getDirPath() + File.separator + name;
                FileUtils.saveBitmap(cropImage.bitmap, path);
                postDelayedTask(new Runnable() {
                    @Override
                    public void run() {
                        // Map the crop rectangle back to the original bitmap's scale
                        int leftX = NumberUtil.roundToInt(cropImage.left / cropImage.scale);
                        int leftY = NumberUtil.roundToInt(cropImage.top / cropImage.scale);
                        int rightX = NumberUtil.roundToInt(cropImage.right / cropImage.scale);
                        int rightY = NumberUtil.roundToInt(cropImage.bottom / cropImage.scale);

                        Point startPoint = new Point(leftX, leftY);
                        Point endPoint = new Point(rightX, rightY);
                        hideMedia();

                        if (callback != null) {
                            callback.onCropped(startPoint, endPoint, path);
                        }
                    }
                }, 100);
            }
        });
    }

    /**
     * Continuation that confirmSaveBlur runs once the mosaic question is settled, on every path.
     */
    public interface CompleteCallback {
        void onComplete();
    }

    /**
     * Receives the top-left and bottom-right corners in original-image pixels and the saved crop
     * file path.
     */
    private interface CropCallback {
        void onCropped(Point leftUpperPoint, Point rightBottomPoint, final String cropImagePath);
    }

    /**
     * Gate for actions that leave the current preview. It re-enables the dim checkbox whose id is
     * in currentGroupIndex. The question is asked only when the blur view has strokes and a
     * blurred bitmap; otherwise the dim boxes are unchecked, the position is redrawn when isUpload
     * is true, and the callback runs at once.
     */
    private void confirmSaveBlur(final boolean isUpload, final CompleteCallback callback) {
        setDimEnabled(currentGroupIndex, true);
        // Yes saves the blurred bitmap as a PNG in image storage, applies it 100 ms later through
        // onMosaicComplete and then, 200 ms after that, leaves blur mode and runs the callback. No
        // leaves blur mode right away and runs the callback.
        if (blurImageView != null && blurImageView.isStroking() && blurImageView.getBlurBitmap() != null) {
            new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT).setMessage("是否要保存模糊操作？")
                    .setPositiveButton("是", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            Bitmap finalBmpOfBlur = blurImageView.getBlurBitmap();
                            final String name = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + "_" + "dim.png";
                            final String path = AppContext.getInstance()
                                    .getImageStorage()
                                    .getDirPath() + File.separator + name;
                            FileUtils.saveBitmap(finalBmpOfBlur, path);
                            LogUtils.logObjects("保存了模糊图片", "保存的对象为---" + blurImageView.isStroking() + "你好--" + blurImageView.getBlurBitmap());
                            postDelayedTask(new Runnable() {
                                @Override
                                public void run() {
                                    // On the "yes" path the position is not refreshed, unlike the
                                    // "no" path and the no-change path; the completion callback
                                    // runs once blur mode has been closed.
                                    UploadChildActivity.this.onMosaicComplete(path);
                                    postDelayedTask(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (blurImageView != null) {
                                                blurImageView.setBlurMode(false);
                                                blurImageView.setVisibility(View.GONE);
                                                uncheckDimButtons();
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
                            uncheckDimButtons();
                            blurImageView.setVisibility(View.GONE);
                            blurImageView.setBlurMode(false);
                            // isUpload true means the caller is a tool button that keeps the
                            // current selection, so the preview is rebuilt for it; a group click
                            // passes false and redraws the new position itself.
                            if (isUpload) {
                                refreshForPosition(selectedIndex);
                            }
                            callback.onComplete();
                        }
                    })
                    .setCancelable(true)
                    .create()
                    .show();
        } else {
            uncheckDimButtons();
            if (isUpload) {
                refreshForPosition(selectedIndex);
            }
            callback.onComplete();
        }
    }

    /**
     * The bitmap must not be null. The mosaic view shows a copy scaled to the fitted size, so
     * strokes are drawn in display pixels, and the shadow frame is resized to match.
     */
    private void showBlurImage(Bitmap bitmap) {
        hideEditViews();
        int[] sizePair = computeFitSize(bitmap.getWidth(), bitmap.getHeight());
        int width = sizePair[0];
        int height = sizePair[1];
        int padding = sizePair[2];
        float scale = (float) width / bitmap.getWidth();
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mShadowLayout.getLayoutParams();
        layoutParams.width = width + padding * 2;
        layoutParams.height = height + padding * 2;
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // Example: a 2080x1000 bitmap at scale 0.5 gives a 1040x500 copy; the true flag asks for
        // filtered scaling.
        Bitmap b = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        blurImageView.setImageBitmap(b);
        blurImageView.setBlurMode(true);
        mShadowLayout.setLayoutParams(layoutParams);
    }

    /**
     * Time types 2 and 3 show the pressed drawable; every other value shows the normal one.
     */
    private void refreshInputTimeoutButton() {
        if (scene.getInputTimeType() == 2 || scene.getInputTimeType() == 3) {
            btnSetInputTimeoutForBackground.setBackgroundResource(R.drawable.btn_set_input_timeout_pressed);
        } else {
            btnSetInputTimeoutForBackground.setBackgroundResource(R.drawable.btn_set_input_timeout_normal);
        }
    }

    /**
     * Same rule as the input button: output time types 2 and 3 show the pressed drawable.
     */
    private void refreshBackground() {
        if (scene.getOutputTimeType() == 2 || scene.getOutputTimeType() == 3) {
            btnSetOutputTimeoutForBackground.setBackgroundResource(R.drawable.btn_set_output_timeout_pressed);
        } else {
            btnSetOutputTimeoutForBackground.setBackgroundResource(R.drawable.btn_set_output_timeout_normal);
        }
    }

    /**
     * Decodes at ARGB_8888 and lets the drawing page compose its strokes onto that bitmap through
     * captureBitmap.
     */
    private Bitmap loadFilteredBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        bitmap = drawViewPage.captureBitmap(bitmap);
        return bitmap;
    }

    /**
     * The anchor decides the confirm action: the clean button wipes strokes; the exit button or
     * the background brush row redraws a group's first-icon image when a group is selected and
     * closes the tools. Cancel only dismisses. The popup is not focusable and ignores touches
     * outside it.
     */
    private void showDrawTipDialog(String tips, View anchorButton) {
        AlertPopup popup = new AlertPopup(this);
        popup.setContent(tips);
        popup.showCancelButton();
        popup.setFocusable(false);
        popup.setOutsideTouchable(false);
        popup.setListener(new AlertPopup.AlertActionListener() {
            @Override
            public void onCancel() {
                popup.dismiss();
            }

            @Override
            public void onConfirm() {
                if (anchorButton == btnToolClean) {
                    drawViewPage.clearDrawing();
                } else if (anchorButton == btnToolExitDraw || anchorButton == rlBrushToolForBackground) {
                    if (!isBackgroundIndex(selectedIndex)) {
                        IconGroup iconGroup = getIconGroup(selectedIndex);
                        Bitmap bitmap = BitmapFactory.decodeFile(getFirstIcon(iconGroup).getSrcPath());
                        showBitmap(bitmap, 0);
                    }
                    hideDrawTools(clDrawTools);
                }
                popup.dismiss();
            }
        });
        popup.show();
    }

    /**
     * Index into a tips list used by getTipsVoice. It starts at 0 and this class never assigns it,
     * so the first tip is used.
     */
    int sentenceIndex = 0;

    /**
     * Returns the tip at sentenceIndex from the scene's tips for position 0 or from the group's
     * tips otherwise, or null when the list is shorter. Example: with two tips and index 0 the
     * first tip is returned; with no tips the result is null.
     */
    private Voice getTipsVoice(int iconIndex){
        // 判断是否为背景组
        boolean isBackground = isBackgroundIndex(iconIndex);
        if (isBackground) {
            // 背景组：从场景级别获取 tips
            if (scene.getTips().size() != 0 && scene.getTips().size() > sentenceIndex) {
                return scene.getTips().get(sentenceIndex);
            }
        } else {
            // 非背景组：从对应的 IconGroup 获取 tips
            IconGroup currentIconGroup = getIconGroup(iconIndex);
            if (currentIconGroup.getTips().size() != 0 && currentIconGroup.getTips().size() > sentenceIndex) {
                return currentIconGroup.getTips().get(sentenceIndex);
            }
        }
        return null;
    }

    private void showSentenceText(ChildScene scene) {
        text.setText(scene.getSentenceText());
    }

    /**
     * deleteVoice uses it to find the file to remove before clearing the reference.
     */
    private Voice getSentenceVoice(int groupIndex) {
        // 判断是否为背景组
        boolean isBackground = isBackgroundIndex(groupIndex);
        if (isBackground) {
            // 背景组：从场景级别获取 sentence
            return scene.getSentence();
        } else {
            // 非背景组：从对应的 IconGroup 获取 sentence
            IconGroup iconGroup = getIconGroup(groupIndex);
            return getGroupVoice(iconGroup);
        }
    }

    /**
     * 根据圆角值设置填充样式图标
     */
    private void setCornerRadiusLabel(View button, int radius) {
        // Only radius_0 counts as right-angled; any other radius, such as the radius_20 that
        // setCornerRadiusForInlay switches to, shows the fillet icon.
        if (radius == CornerRadius.radius_0) {
            // 直角：显示直角图标
            button.setBackgroundResource(R.drawable.btn_inlay_style_right_angle);
        } else {
            // 圆角：显示圆角图标
            button.setBackgroundResource(R.drawable.btn_inlay_style_fillet);
        }
    }

    /**
     * Gives the record dialog the stored recording path for the position so an existing voice can
     * be played or replaced.
     */
    private String getRecordPath(int groupIndex) {
        // 判断是否为背景组
        boolean isBackground = isBackgroundIndex(groupIndex);
        if (isBackground) {
            // 背景组：从场景级别获取录音
            return AppContext.getInstance().getStoryEditor().sceneSentenceSrc(scene);
        } else {
            // 非背景组：从对应的 IconGroup 获取录音
            IconGroup iconGroup = getIconGroup(groupIndex);
            return getGroupRecordPath(iconGroup);
        }
    }

    /**
     * Saves the scene before the crop overlay appears. The grid view is made visible above the
     * crop so the grid lines can guide it.
     */
    private void showCropView() {
        if (imageView != null) {
            imageView.setVisibility(View.INVISIBLE);
        }
        if (cropImageView != null) {
            clearMosaicState();
            cropImageView.setVisibility(View.VISIBLE);
        }
        if (blurImageView != null){
            blurImageView.setVisibility(View.INVISIBLE);
        }
        if (gridView != null){
            gridView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 切换画图工具
     */
    private void toggleDrawTool(View drawToolView) {
        // Closing with saved strokes shows the exit confirmation anchored on the background brush
        // row and stops here; that popup closes the tools if confirmed. Otherwise the tools close,
        // inlay and check brushes redraw the first icon, and the button is deselected.
        if (drawToolView.isSelected()) {
            // 工具已选中，关闭工具
            if (drawViewPage.getSavePath().size() > 0){
                showDrawTipDialog(getString(R.string.exit_draw_tips), rlBrushToolForBackground);
                return;
            }
            hideDrawTools(clDrawTools);

            // 如果是内置图标的涂鸦工具，关闭时恢复图标显示
            if (drawToolView == btnBrushToolForInlayImage || drawToolView == btnBrushToolForCheckIcon) {
                // 恢复为第一个图标显示
                Bitmap bitmap = BitmapFactory.decodeFile(getFirstIcon(getIconGroup(selectedIndex)).getSrcPath());
                showBitmap(bitmap, 0);
            }

            drawToolView.setSelected(false);
        } else {
            // 工具未选中，打开工具
            // 判断是否为内置图标涂鸦工具
            if (drawToolView == btnBrushToolForInlayImage || drawToolView == btnBrushToolForCheckIcon) {
                // Inlay and check brushes without a replacement draw over whatever the preview
                // already shows. A replacement that is not static is refused with a toast; a
                // static one is decoded and shown first so drawing happens on it.
                Icon icon = getFirstIcon(getIconGroup(selectedIndex));
                if (icon.getReplacementImage() == null) {
                    // 没有替换图标，显示原图标进行涂鸦
                    showDrawTools(clDrawTools);
                    drawToolView.setSelected(true);
                    return;
                } else {
                    // 替换图标非静图不让使用涂鸦
                    if (!icon.getReplacementImage().getElementType().equals(ElementType.STATIC)){
                        ToastUtils.showShortToast(this, "只能对静图使用画笔工具！");
                        return;
                    }
                    // 有替换图标，在替换图标上进行涂鸦
                    Bitmap bitmap = BitmapFactory.decodeFile(icon.getReplacementImage().getSrcPath());
                    showBitmap(bitmap, 0);
                    showDrawTools(clDrawTools);
                    drawToolView.setSelected(true);
                    return;
                }
            } else {
                // 在背景图上涂鸦
                Bitmap bitmap = BitmapFactory.decodeFile(scene.getBackground().getSrcPath());
                // Any other brush button draws on the decoded scene background.
                showBitmap(bitmap, 0);
                showDrawTools(clDrawTools);
                drawToolView.setSelected(true);
            }
        }
    }


    /**
     * Removes each chosen group from the scene through the story editor, leaves edit mode, then
     * gives the adapter the new list and clears its selection before redrawing.
     */
    private void confirmDeleteIconGroups(UploadChildScene scene, List<IconGroup> iconGroups) {
        AlertDialog alertDialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT)
                .setMessage("是否要删除选中项？")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LogUtils.logObjects("删除分组 - 原数据", scene.getIconGroups());
                        LogUtils.logObjects("删除分组", iconGroups);

                        // 遍历删除所有选中的分组
                        for (IconGroup iconGroup : iconGroups) {
                            AppContext.getInstance().getStoryEditor().removeGroupFromScene(scene, iconGroup);
                        }

                        LogUtils.logObjects("删除结果", scene.getIconGroups());

                        adapter.setEditMode(false);

                        // 通知适配器数据已更新
                        adapter.setData(scene.getIconGroups());
                        // 清空选中状态
                        adapter.clearSelection();
                        adapter.notifyDataSetChanged();
                    }
                })
                .setNegativeButton("否", null)
                .setCancelable(true)
                .create();
        alertDialog.show();
    }

    /**
     * 重置所有功能容器的可见性
     */
    private void resetFunctionContainers() {
        // Shows only the background panel among the right-hand containers and hides the others;
        // the tips icon panel and the left containers are left as they are.
        functionContainerForBackground.setVisibility(View.VISIBLE);
        functionContainerForShotImage.setVisibility(View.GONE);
        functionContainerForAbstractIcon.setVisibility(View.GONE);
        functionContainerForInlayImage.setVisibility(View.GONE);
        functionContainerForVideo.setVisibility(View.GONE);
        functionContainerForIconGroup.setVisibility(View.GONE);
        iconGroupFunContainer.setVisibility(View.GONE);
        functionContainerForCheckIcon.setVisibility(View.GONE);
    }

    // 显示画图工具
    private void showDrawTools(View drawTools){
        if (drawTools.getVisibility() == View.VISIBLE) {
            return;
        }
        int animationRes = R.anim.slide_in_bottom;
        btnToolCommitDraw.setVisibility(View.VISIBLE);

        // 使用系统 Animation 直接控制
        Animation animation = AnimationUtils.loadAnimation(this, animationRes);
        animation.setDuration(300);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                drawViewPage.clearDrawing();
                drawTools.setVisibility(View.VISIBLE);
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

        drawTools.startAnimation(animation);
    }

    // 隐藏画图工具
    private void hideDrawTools(View drawTools){
        if (drawTools.getVisibility() != View.VISIBLE) {
            return;
        }
        int animationRes = R.anim.slide_out_bottom;

        // 使用系统 Animation 直接控制
        Animation animation = AnimationUtils.loadAnimation(this, animationRes);
        animation.setDuration(300);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                drawViewPage.clearDrawing();
                drawTools.setVisibility(View.INVISIBLE);
                mRecycleView.setVisibility(View.VISIBLE);
                drawViewPage.setVisibility(View.INVISIBLE);

                // 重置所有涂鸦工具按钮的选中状态
                btnBrushToolForBackground.setSelected(false);
                btnBrushToolForInlayImage.setSelected(false);
                btnBrushToolForCheckIcon.setSelected(false);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        drawTools.startAnimation(animation);
    }

    /**
     * Hides plain image, crop, blur and grid views before a group preview is drawn; unlike
     * hideEditViews it leaves the blur view invisible too.
     */
    private void resetIconsShower() {
        if (imageView != null) {
            imageView.setVisibility(View.INVISIBLE);
        }
        if (cropImageView != null) {
            cropImageView.setVisibility(View.INVISIBLE);
        }
        if (blurImageView != null){
            blurImageView.setVisibility(View.INVISIBLE);
        }
        if (gridView != null){
            gridView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Returns {width, height, margin} for the fitted image and, as a side effect, stores the
     * chosen scale in the scale field.
     */
    private int[] computeFitSize(int imgW, int imgH) {
        float padding =mShadowLayout.getmShadowLimit();  // 动态读取阴影边距
        // The available width comes from editLayoutWidth and the height from editLayoutHeight, each
        // minus the shadow limit on both sides, so both fields must hold the view size before this
        // runs.
        int viewW = editLayoutWidth - (int) padding * 2;
        int viewH = editLayoutHeight - (int) padding * 2;

        float viewRatio = viewW / (float) viewH;
        float imageRatio = imgW / (float) imgH;

        int targetW, targetH;
        // If the view is relatively wider than or as wide as the image, width is the limit.
        // Example: with an 800x600 view and a 1600x900 image, viewRatio is about 1.33 and imageRatio
        // about 1.78, so s = 0.5 and the result is 800x450.
        if (viewRatio <= imageRatio) {
            float s = viewW / (float) imgW;
            targetW = viewW;
            targetH = (int) (imgH * s);
            scale = s;
        } else {
            // Example for this branch: an 800x600 view and a 600x900 image give viewRatio about
            // 1.33 and imageRatio about 0.67, so s is about 0.667 and the result is about 400x600.
            float s = viewH / (float) imgH;
            targetW = (int) (imgW * s);
            targetH = viewH;
            scale = s;
        }
        return new int[]{targetW, targetH, (int) padding};
    }

    private void updateVideoCurtainChecked() {
        btnSetAllMaskBeforeForVideo.setChecked(getIconGroup(selectedIndex).getCurtain());
    }

    // 拍摄图标是否已有名称和语音
    private boolean isCompleteShotIcon(Icon icon) {
        // Null, non-shot icons and shot icons without a name or without a voice all return false;
        // mergeIconGroup refuses such shot icons.
        return icon != null && icon.getIconType().equals(IconType.ShotIcon) && !TextUtils.isEmpty(icon.getName())
                && icon.getVoice() != null;
    }

    private void updateInlayCurtainChecked() {
        btnSetAllMaskBeforeForInlayImage.setChecked(getIconGroup(selectedIndex).getCurtain());
    }

    /**
     * Hides every type panel and every left container except the group-editing panel, and sets the
     * right bar text to the exit-edit label.
     */
    private void showEditModeLayout() {
        guideBar.setOnRightText("退出编辑");

        functionContainerForBackground.setVisibility(View.GONE);
        functionContainerForShotImage.setVisibility(View.GONE);
        functionContainerForAbstractIcon.setVisibility(View.GONE);
        functionContainerForInlayImage.setVisibility(View.GONE);
        functionContainerForVideo.setVisibility(View.GONE);
        functionContainerForIconGroup.setVisibility(View.GONE);
        iconGroupFunContainer.setVisibility(View.VISIBLE);
        functionContainerForCheckIcon.setVisibility(View.GONE);
        functionContainForTipsIcon.setVisibility(View.GONE);

        functionLeftContainerForBackground.setVisibility(View.GONE);
        functionLeftContainerForAbstractIconImage.setVisibility(View.GONE);
        functionLeftContainerForShotImage.setVisibility(View.GONE);
        functionLeftContainerForVideo.setVisibility(View.GONE);
        functionLeftContainerForInlayImage.setVisibility(View.GONE);
        functionLeftContainerForIconGroup.setVisibility(View.GONE);
        functionLeftContainerForTipsIcon.setVisibility(View.GONE);
    }

    /**
     * The dialog is prefilled with the current title from getGroupName; the confirmed text goes to
     * addOrEditText for the same position.
     */
    private void showTextDialog(int iconIndex) {
        CreateTextDialog createTextDialog = new CreateTextDialog(this);
        createTextDialog.setDefaultText(getGroupName(iconIndex));

        createTextDialog.showWithCallback(new CreateTextDialog.OnTextConfirmListener() {
            @Override
            public void onConfirm(String content) {
                addOrEditText(iconIndex, content);
            }
        }, false);
    }

    /**
     * 设置背景区域的按钮参数
     */
    private void setupBackgroundButtons() {
        // Each of the thirteen background rows gets a sixth of the cached container height.
        // Example: a 600 px container gives 100 px rows.
        applyItemLayoutParams(editVoiceForBackground);
        applyItemLayoutParams(addAbstractIconForBackground);
        applyItemLayoutParams(addShotIconForBackground);
        applyItemLayoutParams(addInlayIconForBackground);
        applyItemLayoutParams(setInputTimeoutForBackground);
        applyItemLayoutParams(changeClickViewTipTypeForBackground);
        applyItemLayoutParams(setOutputTimeoutForBackground);
        applyItemLayoutParams(gridViewForBackground);
        applyItemLayoutParams(changeClickTimesTypeForBackground);
        applyItemLayoutParams(editTexForBackground);
        applyItemLayoutParams(takePhotoForBackground);
        applyItemLayoutParams(addTipsIconForBackground);
        applyItemLayoutParams(rlBrushToolForBackground);
    }

    /**
     * Opens the record/import dialog prefilled with the tip's file path, or with null when there
     * is no tip. VoiceItemListener receives the position and the voice so a later delete can find
     * them.
     */
    private void setTipsVoice(int iconIndex, Voice voice) {
        importVoiceDialog = new CreateElementVoiceDialogWithImport(this, false, null);
        String path = null;
        if (voice != null) {
            path = voice.getSrcPath();
        }
        importVoiceDialog.setVoicePath(path);

        importVoiceDialog.show(getSupportFragmentManager(), new VoiceItemListener(this, iconIndex, voice), false);
    }

    /**
     * 应用统一的布局参数设置按钮高度
     */
    private void applyItemLayoutParams(View view) {
        // Skips while the height is still 0, so rows are never given a zero height.
        if (functionContainerHeight > 0) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    functionContainerHeight / 6
            );
            view.setLayoutParams(layoutParams);
        }
    }

    /**
     * 加载点击提示数据
     * @param sceneClickType 场景类型
     */
    final void loadClickTips(SceneClickType sceneClickType) {
        // 本地读取
        String jsonData = ResourceUtil.readRawResource(this, R.raw.click_tips);
        Gson gson = GsonProvider.getGson();
        // Parses the raw JSON only on the first call and keeps the result in sceneClickTips.
        if (sceneClickTips == null) {
            sceneClickTips = gson.fromJson(jsonData, SceneClickTips.class);
        }
        // The three lists are cleared together so index i refers to the same category in each.
        // CLICK fills six categories; any other type fills seven categories from the "must"
        // getters.
        iconLabels.clear();
        indexes.clear();
        tipsBeanLists.clear();
        if (sceneClickType == SceneClickType.CLICK) {
            iconLabels.add(sceneClickTips.getColor().getName());
            iconLabels.add(sceneClickTips.getNumber().getName());
            iconLabels.add(sceneClickTips.getLetter().getName());
            iconLabels.add(sceneClickTips.getBasics().getName());
            iconLabels.add(sceneClickTips.getIcon().getName());
            iconLabels.add(sceneClickTips.getFlickerColor().getName());
            indexes.add(sceneClickTips.getColor().getRow());
            indexes.add(sceneClickTips.getNumber().getRow());
            indexes.add(sceneClickTips.getLetter().getRow());
            indexes.add(sceneClickTips.getBasics().getRow());
            indexes.add(sceneClickTips.getIcon().getRow());
            indexes.add(sceneClickTips.getFlickerColor().getRow());
            tipsBeanLists.add(sceneClickTips.getColor().getTips());
            tipsBeanLists.add(sceneClickTips.getNumber().getTips());
            tipsBeanLists.add(sceneClickTips.getLetter().getTips());
            tipsBeanLists.add(sceneClickTips.getBasics().getTips());
            tipsBeanLists.add(sceneClickTips.getIcon().getTips());
            tipsBeanLists.add(sceneClickTips.getFlickerColor().getTips());
        } else {
            // For the non-CLICK type the tips lists are added before the names and rows, but all
            // three follow the same category order, so entries still line up.
            tipsBeanLists.add(sceneClickTips.getMustColor().getTips());
            tipsBeanLists.add(sceneClickTips.getMustNumber().getTips());
            tipsBeanLists.add(sceneClickTips.getMustLetter().getTips());
            tipsBeanLists.add(sceneClickTips.getMustBasics().getTips());
            tipsBeanLists.add(sceneClickTips.getMustIcon().getTips());
            tipsBeanLists.add(sceneClickTips.getMustDialogue().getTips());
            tipsBeanLists.add(sceneClickTips.getMustOrder().getTips());

            iconLabels.add(sceneClickTips.getMustColor().getName());
            iconLabels.add(sceneClickTips.getMustNumber().getName());
            iconLabels.add(sceneClickTips.getMustLetter().getName());
            iconLabels.add(sceneClickTips.getMustBasics().getName());
            iconLabels.add(sceneClickTips.getMustIcon().getName());
            iconLabels.add(sceneClickTips.getMustDialogue().getName());
            iconLabels.add(sceneClickTips.getMustOrder().getName());

            indexes.add(sceneClickTips.getMustColor().getRow());
            indexes.add(sceneClickTips.getMustNumber().getRow());
            indexes.add(sceneClickTips.getMustLetter().getRow());
            indexes.add(sceneClickTips.getMustBasics().getRow());
            indexes.add(sceneClickTips.getMustIcon().getRow());
            indexes.add(sceneClickTips.getMustDialogue().getRow());
            indexes.add(sceneClickTips.getMustOrder().getRow());
        }
    }

    /**
     * Uses the frame type's value minus one as the index into frameTypeDrawables.
     */
    private void updateFrameTypeBackground(FrameType frameType) {
        btnSetFrameTypeForVideo.setBackgroundResource(MakerResources.frameTypeDrawables[frameType.getValue() - 1]);
    }

    /**
     * Besides the panel visibility, syncs every background control from the scene: the abandon
     * box, the tips button, the click limit, both timeout buttons, the star multiple and the
     * must-click order. The rectangle view and the video player are hidden because position 0
     * shows a still background.
     */
    private void showBackgroundLayout(Background background) {
        // 重置所有功能容器的可见性
        functionContainerForBackground.setVisibility(View.VISIBLE);
        functionContainerForShotImage.setVisibility(View.GONE);
        functionContainerForAbstractIcon.setVisibility(View.GONE);
        functionContainerForInlayImage.setVisibility(View.GONE);
        functionContainerForVideo.setVisibility(View.GONE);
        functionContainerForIconGroup.setVisibility(View.GONE);
        iconGroupFunContainer.setVisibility(View.GONE);
        functionContainerForCheckIcon.setVisibility(View.GONE);
        functionContainForTipsIcon.setVisibility(View.GONE);

        functionLeftContainerForBackground.setVisibility(View.VISIBLE);
        functionLeftContainerForAbstractIconImage.setVisibility(View.GONE);
        functionLeftContainerForShotImage.setVisibility(View.GONE);
        functionLeftContainerForVideo.setVisibility(View.GONE);
        functionLeftContainerForInlayImage.setVisibility(View.GONE);

        btnAbandonQuestionForBackground.setChecked(scene.isAbandon());

        functionLeftContainerForIconGroup.setVisibility(View.GONE);
        functionLeftContainerForTipsIcon.setVisibility(View.GONE);

        // getTipsVoice reads selectedIndex here, so the tips state shown is for the current
        // selection, which is position 0 when this panel is shown by updateDimState.
        updateTipBackground(btnAddTipsForBackground, getTipsVoice(selectedIndex));
        setBackgroundByIndex(btnSetClickTimeLimitForBackground, scene.getMaxIconClickTimes());
        refreshInputTimeoutButton();
        refreshBackground();
        showStarsMultiple(scene.getStarMultiple());
        refreshMustClickOrder();

        selectRectangleImage.setVisibility(View.GONE);
        jzPlayer.setVisibility(View.GONE);
    }

    private int mode;

    private ArrayList<String> pathList = new ArrayList<>();
    private ArrayList<String> extraPathList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_upload_child;
    }

    /**
     * Builds the strip only once. A long-press edit action shows the edit layout, stops videos and
     * starts a drag through itemTouchHelper.
     */
    private void initDefaultState() {
        if (adapter == null) {

            mRecycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            adapter = new ChildStoryGroupAdapter(this, scene, scene.getIconGroups(),selectedIndex, this,this);
            adapter.setEditListener(new ChildStoryGroupAdapter.OnIconGroupEditListener() {
                @Override
                public void onGroupEditAction(int position, IconGroup group, RecyclerView.ViewHolder viewHolder) {
                    if (adapter != null && adapter.isEditMode()){
                        showEditModeLayout();
                        guideBar.setOnRightText("退出编辑");
                        Jzvd.releaseAllVideos();
                    }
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
                    // Reading the adapter position keeps selectedIndex on the group that was
                    // selected before it moved; the new order is then sent to the presenter and
                    // reloaded into the adapter.
                    selectedIndex = adapter.getCurrentPosition();
                    presenter.showIconGroups(story, scene, scene.getIconGroups());
                    adapter.setData(scene.getIconGroups());
                }
            });
            itemTouchHelper = new ItemTouchHelper(callback);
            itemTouchHelper.attachToRecyclerView(mRecycleView);
        }
    }
    /**
     * Chooses and fills the right and left panels for a single-icon group by icon type. Groups
     * that are empty or hold more than one icon fall through unchanged.
     */
    private void showIconFunctions(IconGroup group) {


        if (isSingleIcon(group)) {
            Icon icon = getFirstIcon(group);
            // Abstract and external abstract icons share one panel; it syncs the tips button,
            // timer box, read limit and curtain box of the selected group.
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

                updateTipBackground(btnAddTipsForAbstractIcon, getTipsVoice(selectedIndex));
                updateTimerCheck(btnSetTimerForAbstractIcon);
                setBackgroundByIndex(btnSetClickTimesLimitForAbstractIcon, group.getMaxReadTimes());

                updateInlayCurtainChecked();

                // The "can be used" checkbox stays INVISIBLE rather than GONE when the scene is
                // not in that topic, so the panel layout keeps its space.
                if (isUploadPending()) {
                    btnSetCanBeUsedInT1ToT3ForAbstractIcon.setVisibility(View.VISIBLE);
                    btnSetCanBeUsedInT1ToT3ForAbstractIcon.setChecked(icon.isUseInPalace());
                } else {
                    btnSetCanBeUsedInT1ToT3ForAbstractIcon.setVisibility(View.INVISIBLE);
                }
            } else {
                // Inlay and replaced shot icons share the inlay panel. A video replacement is
                // loaded into the player and the frame hidden; a non-video replacement keeps the
                // frame visible; no replacement leaves both as they were.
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

                    updateTipBackground(btnAddTipsForInlayImage, getTipsVoice(selectedIndex));
                    updateTimerCheck(btnSetTimerForInlayImage);
                    setBackgroundByIndex(btnSetClickTimesLimitForInlayImage, group.getMaxReadTimes());

                    updateInlayCurtainChecked();

                    setCornerRadiusLabel(btnSetCornerRadiusForInlayImage, icon.getCornerRadius());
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

                    updateTipBackground(btnAddTipsForShotImage, getTipsVoice(selectedIndex));
                    updateTimerCheck(btnSetTimerForShotImage);
                    setBackgroundByIndex(btnSetClickTimesLimitForShotImage, group.getMaxReadTimes());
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

                    // Icons without video data skip this and keep the button drawables from
                    // before.
                    if (icon.getVideoIcon() != null) {
                        showPlayType(icon.getVideoIcon().getPlayVideoType());
                        updateFrameTypeBackground(icon.getVideoIcon().getFrameType());
                    }
                    updateTipBackground(btnAddTipsForVideo, getTipsVoice(selectedIndex));
                    updateTimerCheck(btnSetTimerForVideo);
                    setBackgroundByIndex(btnSetClickTimesLimitForVideo, group.getMaxReadTimes());

                    updateVideoCurtainChecked();
                    playVideo(icon.getSrcPath());
                    if (isUploadPending()) {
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
     * Routes single-icon groups to showIconFunctions and larger groups to showIconGroupFunctions;
     * empty groups change nothing.
     */
    private void showGroupFunctions(IconGroup group) {

        if (isSingleIcon(group)) {
            showIconFunctions(group);
        } else if (hasMultipleIcons(group)) {
            showIconGroupFunctions(group);
        }

    }

    /**
     * Stores and returns the story editor's check for leading curtains in the scene; the back
     * button closes the screen without asking only when this is true.
     */
    private boolean updateCanUseInPalace() {
        canUseInPalace = AppContext.getInstance().getStoryEditor().sceneHasLeadingCurtains(scene);
        return canUseInPalace;
    }

    /**
     * The group panel offers only tips and timer. Tips state is written to the group tips
     * button. functionContainerForCheckIcon is not touched here, so it keeps its earlier
     * visibility.
     */
    private void showIconGroupFunctions(IconGroup group) {
        // Single-icon and empty groups return with no change.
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
            updateTipBackground(btnAddTipsForIconGroup, getTipsVoice(selectedIndex));
            updateTimerCheck(btnSetTimerForIconGroup);
        }
    }

    /**
     * True while any of the three brush buttons is selected. Most tool handlers return early in
     * that state, so the drawing must be committed or exited first; hideDrawTools clears all
     * three.
     */
    private boolean isBrushToolSelected() {
        return btnBrushToolForBackground.isSelected()
                || btnBrushToolForInlayImage.isSelected()
                || btnBrushToolForCheckIcon.isSelected();
    }

    /**
     * After the new background is shown and loaded into the adapter, a BACKGROUND_CHANGED event
     * carries it on the EventBus.
     */
    @Override
    public void onBackgroundChanged(UploadChildScene scene) {
        this.scene = scene;
        applyBackgroundImage(scene.getBackground());
        adapter.setScene(this.scene);
        adapter.setData(this.scene.getIconGroups());
        EventBus.getDefault().post(new BaseEvent(EventCodes.BACKGROUND_CHANGED, this.scene.getBackground()));
    }


    /**
     * Only the star multiple button is refreshed; the rest of the panel keeps its state.
     */
    @Override
    public void onStarMultipleChanged(UploadChildScene scene) {
        this.scene = scene;
        showStarsMultiple(scene.getStarMultiple());
    }


    /**
     * The new group is last, so its adapter position equals the group count. Example: with 4
     * groups the position is 4 and list index 3. The normal click path then selects it.
     */
    @Override
    public void onIconGroupAdded(UploadChildScene scene, IconGroup iconGroup) {
        this.scene = scene;
        selectedIndex = scene.getIconGroups().size();
        adapter.setScene(this.scene);
        adapter.setCurrentPosition(selectedIndex);
        adapter.setData(this.scene.getIconGroups());
        onIconGroupClick(iconGroup,selectedIndex);
    }


    /**
     * Reloads the group list and rebinds the whole strip.
     */
    @Override
    public void onIconGroupsChanged(UploadChildScene scene) {
        this.scene = scene;
        adapter.setData(scene.getIconGroups());
        refreshAdapter();
    }
    /**
     * Record dialog opened by showImportVoiceDialog; kept so a SHOW_RECORDING event can switch it
     * to recording display.
     */
    private CreateElementVoiceDialogWithImport voiceDialog;

    private int targetPosition;
    private ArrayList<String> curtainTypeNames = new ArrayList<>();
    private ArrayList<String> frameTypeNames = new ArrayList<>();
    private ArrayList<String> clickViewTypeNames = new ArrayList<>();
    private ArrayList<String> clickViewTipTypeNames = new ArrayList<>();
    /**
     * clickCheckTimesOptions gets "点击查看∞" then 1 to 9 (10 entries). backgroundTipLabels gets
     * "图景提示∞" then 0 to 9 (11 entries); both are the two wheels of setClickTimesForBackground.
     */
    private ArrayList<String> clickCheckTimesOptions = new ArrayList<>();
    private ArrayList<String> backgroundTipLabels = new ArrayList<>();

    /**
     * Selection from the icon dialog: stops audio and asks the presenter to create the abstract
     * element, GIF or PNG, at the given position.
     */
    @Override
    public void onGifImageChosen(final Image inlayImage, boolean isGif, final int position) {
        audioPlayer.stop();
        LogUtils.logObjects("开始创建抽象元素" + (isGif ? "gif" : "png"), inlayImage);
        presenter.showImageAt(story, scene, inlayImage, isGif, position);
    }

    /**
     * Plays the voice of a single icon or of a multi-icon group; both routes resolve the path
     * through getGroupRecordPath and skip empty paths.
     */
    public void dispatchIconGroup(IconGroup iconGroup) {
        if (isSingleIcon(iconGroup)) {
            playGifIconGroup(iconGroup);
        } else if (hasMultipleIcons(iconGroup)) {
            playIconGroup(iconGroup);
        }
    }

    /**
     * Thumbnails are square, sized by the M200 dimension, with 20 px margins. Any exception is
     * printed and the remaining thumbnails stay as they were.
     */
    public void showIcons(IconGroup iconGroup) {
        try {
            resetIconsShower();
            gifImageView.setVisibility(View.GONE);
            iconsShower.setVisibility(View.VISIBLE);
            final int count = iconGroup.getIcons().size();
            // add the missing child views so that every icon of the group has one
            for (int i = iconsShower.getChildCount(); i < count; i++) {
                ImageView imageView = new GifImageView(this);
                imageView.setVisibility(View.GONE);
                iconsShower.addView(imageView);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams.height = layoutParams.width = getResources().getDimensionPixelSize(R.dimen.M200);
                layoutParams.setMargins(20, 20, 20, 20);
                imageView.setLayoutParams(layoutParams);
            }
            // Child views are reused across calls. Example: with 5 children and 3 icons, children
            // 0 to 2 are filled and children 3 and 4 hidden by the loop below.
            for (int i = 0; i < count; i++) {
                final Icon icon = iconGroup.getIcons().get(i);
                GifImageView gifImageView = ((GifImageView) iconsShower.getChildAt(i));
                gifImageView.setVisibility(View.VISIBLE);
                if (icon.isGif()) {
                    loadGifIcon(gifImageView, icon, null);
                } else {
                    loadIconImage(gifImageView, icon);
                }
            }
            for (int i = count; i < iconsShower.getChildCount(); i++) {
                iconsShower.getChildAt(i).setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty path plays nothing.
     */
    public void playIconGroup(IconGroup iconGroup) {
        String resourcePath = getGroupRecordPath(iconGroup);
        if (!TextUtils.isEmpty(resourcePath)) {
            fetchResource(resourcePath, null);
        }
    }

    /**
     * Acts only for a single-icon group; an empty path plays nothing.
     */
    public void playGifIconGroup(IconGroup iconGroup) {
        if (isSingleIcon(iconGroup)) {
            String resourcePath = getGroupRecordPath(iconGroup);
            if (!TextUtils.isEmpty(resourcePath)) {
                fetchResource(resourcePath, null);
            }
        }
    }

    /**
     * When the icon dialog is cancelled the picture source dialog opens with target 4, which in
     * the gallery route crops to 350x350 and is then applied to the selected icon or the scene.
     */
    @Override
    public void onCancelled() {
        pickMediaSource(4);
    }

    /**
     * The new group is last, so it is selected by position and clicked like onIconGroupAdded.
     */
    @Override
    public void onIconAdded(UploadChildScene scene, Icon icon) {
        this.scene = scene;
        selectedIndex = scene.getIconGroups().size();
        adapter.setScene(scene);
        adapter.setCurrentPosition(selectedIndex);
        adapter.setData(scene.getIconGroups());
        onIconGroupClick(getIconGroup(selectedIndex), selectedIndex);
        // The new icon's rectangle is scaled with the current display scale and added to the
        // overlay lists.
        addRectIcon(icon);
    }

    /**
     * Only stores the prepared scene; nothing is redrawn.
     */
    @Override
    public void onChildScenePrepared(UploadChildScene s) {
        this.scene = s;
    }

    /**
     * Output timeout result: refreshes the output button and dismisses the dialog from
     * showTimeOutDialog.
     */
    @Override
    public void onTimeOutChanged(UploadChildScene scene) {
        this.scene = scene;
        refreshBackground();
        timeOutDialog.dismiss();
    }

    /**
     * Returns until a scene is present; it starts on position 0 and builds the picker label lists
     * before the first refresh.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        if (scene == null) {
            return;
        }
        selectedIndex = 0;
        initDefaultState();
        for (int i = 1; i <= 5; i++) {
            starMultipleOptions.add(i + "");
        }
        // Example: i = 0 adds the three ∞ labels; i = 3 adds "点击查看3", "图景提示2" and "3"; i = 10 adds
        // only "图景提示9".
        for (int i = 0; i <= 10; i++) {
            if (i == 0) {
                clickCheckTimesOptions.add("点击查看∞");
                backgroundTipLabels.add("图景提示∞");
                clickCountValues.add("∞");
            } else if (i == 10) {
                backgroundTipLabels.add("图景提示" + (i - 1));
            } else {
                clickCheckTimesOptions.add("点击查看" + i);
                backgroundTipLabels.add("图景提示" + (i - 1));
                clickCountValues.add(i + "");
            }
        }

        // backgroundLimitOptions gets 6 entries (∞, 1..5) but clickViewTipTypeNames only 5, since
        // the ∞ slot adds no tip type; tip type names come from ids 0..4.
        for (int i = 0; i <= 5; i++) {
            if (i == 0) {
                backgroundLimitOptions.add("∞");
            } else {
                backgroundLimitOptions.add(i + "");
                clickViewTipTypeNames.add(ClickViewTipType.getClickViewTypeName(i - 1));
            }
        }
        // Curtain names use types 1 to 3, while click view type names use ids 0 to 2 from the same
        // loop.
        for (int i = 1; i <= 3; i++) {
            curtainTypeNames.add(CurtainType.getCurtainTypeName(i));
            clickViewTypeNames.add(ClickViewType.getClickViewTypeName(i - 1));
        }

        // Two names each for play types and frame types, from values 1 and 2.
        for (int i = 1; i <= 2; i++) {
            playVideoTypeNames.add(PlayVideoType.getPlayVideoTypeName(i));
            frameTypeNames.add(FrameType.getFrameTypeName(i));
        }
        // The first refresh runs after the lists exist, then the adapter marks position 0 as
        // current.
        refreshForPosition(selectedIndex);
        adapter.setCurrentPosition(selectedIndex);
    }

    /**
     * The presenter has applied the type, so selection mode ends, the selection is cleared and the
     * toggle button is released.
     */
    @Override
    public void onClickViewTypeChanged(UploadChildScene scene) {
        this.scene = scene;
        adapter.setSelectableMode(false);
        adapter.clearSelection();
        btnChangeClickViewTypeForBackground.setSelected(false);
        adapter.setData(scene.getIconGroups());
    }

    /**
     * The title bar shows the scene type name, a colon and the new scene name.
     */
    @Override
    public void onSceneNameChanged(UploadChildScene scene) {
        this.scene = scene;
        guideBar.setOnCenterTitle(UploadChildScene.name + ": " + this.scene.getChildSceneName());
    }

    /**
     * Selects the last group of the passed scene's list by position; getIconGroup then reads the
     * group from this.scene.
     */
    @Override
    public void onIconInserted(UploadChildScene scene, Icon icon) {
        selectedIndex = scene.getIconGroups().size();
        adapter.setScene(scene);
        adapter.setCurrentPosition(selectedIndex);
        adapter.setData(scene.getIconGroups());
        onIconGroupClick(getIconGroup(selectedIndex), selectedIndex);
    }

    /**
     * Opens the colour picker bound to the drawing page with the insert flag; closing it does
     * nothing more here.
     */
    public void showDrawPage(DrawViewPage drawview, boolean insertImg) {
        new ColorPickerDialog(this, drawview, insertImg) {
            @Override
            public void onPickerClosed(boolean back) {

            }
        }.show();
    }

    /**
     * Stores the scene and reloads the adapter without a full rebind call.
     */
    @Override
    public void onIconGroupsUpdated(UploadChildScene scene) {
        this.scene = scene;
        adapter.setScene(scene);
        adapter.setData(this.scene.getIconGroups());
    }

    /**
     * Runs the click path again at the current selection so the new GIF shows, then rebinds the
     * strip.
     */
    @Override
    public void onGifIconGroupAdded(UploadChildScene scene, IconGroup iconGroup) {
        ToastUtils.showShortToast(this, "添加动图成功");
        onIconGroupClick(iconGroup, selectedIndex);
        refreshAdapter();
    }

    /**
     * GONE, unlike the INVISIBLE used elsewhere, removes the crop and grid views from layout.
     */
    public void hideMedia() {
        cropImageView.setVisibility(View.GONE);
        gridView.setVisibility(View.GONE);
    }

    /**
     * Same follow-up as onGifIconGroupAdded for a GIF that came from an external file.
     */
    @Override
    public void onExternalGifIconGroupAdded(UploadChildScene scene, IconGroup iconGroup) {
        ToastUtils.showShortToast(this, "添加动图成功");
        onIconGroupClick(iconGroup, selectedIndex);
        refreshAdapter();
    }

    /**
     * Points the background or the selected group's first icon at the blurred file. A new adapter
     * UUID and a new currentKey make cached thumbnails and previews load again, then the preview
     * is redrawn and the scene saved.
     */
    public void onMosaicComplete(String toFile) {
        if (isBackgroundIndex(selectedIndex)) {
            LogUtils.log("模糊完毕，开始保存背景模糊图");
            scene.getBackground().setSrcPath(toFile);
            adapter.setScene(scene);
            adapter.regenerateUuid();
            adapter.notifyDataSetChanged();
            currentKey = UuidUtils.randomUuid();
            applyBackgroundImage(scene.getBackground());
            clearMosaicState();
        } else {
            LogUtils.log("模糊完毕，开始保存元素" + (selectedIndex - 1) + "模糊图");
            final IconGroup iconGroup = getIconGroup(selectedIndex);
            Icon icon = getFirstIcon((iconGroup));
            icon.setSrcPath(toFile);
            adapter.setScene(scene);
            adapter.regenerateUuid();
            adapter.setData(scene.getIconGroups());
            currentKey = UuidUtils.randomUuid();
            applyIconGroupImage(iconGroup);
            clearMosaicState();
        }
        // Both dim boxes are re-enabled here, whichever one started the mosaic.
        setDimEnabled(btnDimImageForShotImage.getId(), true);
        setDimEnabled(btnDimImgForBackground.getId(), true);
    }

    /**
     * File selected in the icon dialog: stops audio and passes the path, GIF flag and position to
     * the presenter.
     */
    @Override
    public void onFileChosen(File file, boolean isGif, int position) {
        audioPlayer.stop();
        LogUtils.logObjects("开始创建外部抽象元素" + (isGif ? "gif" : "png"), file.getPath());
        presenter.showChildSceneText(story, scene, file.getPath(), isGif, position);
    }

    /**
     * Stops audio in both directions. false clears the strokes and rebuilds the preview and panels
     * for the current position.
     */
    public void onMosaicEditToggled(boolean isMosaicing) {
        audioPlayer.stop();
        if (isMosaicing) {
            LogUtils.log("点击编辑模糊");
            hideMedia();
            // Mosaic editing starts from the image of the selected position: the background or the
            // first icon of the selected group. decodeFile gives null if the path cannot be decoded.
            final Bitmap bitmap = BitmapFactory.decodeFile(isBackgroundIndex(selectedIndex)
                    ? scene.getBackground().getSrcPath()
                    : getFirstIcon(getIconGroup(selectedIndex)).getSrcPath());
            showBlurImage(bitmap);
        } else {
            if (blurImageView != null) {
                blurImageView.clearStrokes();
            }
            refreshForPosition(selectedIndex);
        }
    }

    /**
     * Clears any earlier temporary file and opens the picture source dialog with target 3; a
     * static image then waits for the stay/dismiss choice and a GIF for the GIF mode choice.
     */
    @OnClick(R.id.btn_click_response_photos_for_tips_icon_upload)
    public void addClickResponseImage() {
        if (isBrushToolSelected()) {
            return;
        }
        tempFile = null;
        pickMediaSource(3);
    }

    /**
     * Returns while a brush is active and clears any earlier temporary file before choosing the
     * video target.
     */
    @OnClick({R.id.btnChooseMediaForInlayImageUpload, R.id.btnChooseMediaForCheckIconUpload})
    public void addInlayVideo(View view) {
        if (isBrushToolSelected()) {
            return;
        }
        tempFile = null;
        // The view binding attaches this handler to the two replaced-video buttons; the id of the
        // clicked one decides which video target is passed to pickVideoSource.
        if (view.getId() == R.id.btn_edit_replaced_video_for_inlay_image_upload) {
            pickVideoSource(6);
        } else if (view.getId() == R.id.btn_edit_replaced_video_for_check_icon) {
            pickVideoSource(9);
        }
    }

    /**
     * Target 7: a static image is applied at once through updateIconElement with state -1, while a
     * GIF waits for the GIF mode choice.
     */
    @OnClick(R.id.btn_add_picture_to_tips_icon_upload)
    public void addPictureToTipsIcon() {
        if (isBrushToolSelected()) {
            return;
        }
        tempFile = null;
        pickMediaSource(7);
    }

    /**
     * Target 1: a static image waits for the stay/dismiss selector and a GIF for the GIF mode
     * selector; any pending video is dropped.
     */
    @OnClick(5179)
    public void addReplaceImage() {
        if (isBrushToolSelected()) {
            return;
        }
        tempFile = null;
        pickMediaSource(1);
    }

    /**
     * Remembers the pressed tips button so it can be repainted later, then opens the tips voice
     * dialog with the current tip for the selected position.
     */
    @OnClick({5015, 5043, 5010, 5034, 5029, 5048, 5024})
    public void addTips(View v) {
        if (isBrushToolSelected()) {
            return;
        }
        clickedView = v;
        setTipsVoice(selectedIndex, getTipsVoice(selectedIndex));
    }

    /**
     * Video target 1: the chosen video goes straight to presenter.showChildSceneTitle in
     * onActivityResult.
     */
    @OnClick({R.id.btn_play_video})
    public void addVideo() {
        if (isBrushToolSelected()) {
            return;
        }
        pickVideoSource(1);
    }

    /**
     * Target 8: the chosen video is held in cameraFile until the video mode selector is pressed.
     */
    @OnClick(R.id.btn_add_video_to_tips_icon_upload)
    public void addVideoToTipsIcon() {
        if (isBrushToolSelected()) {
            return;
        }
        tempFile = null;
        pickVideoSource(8);
    }

    /**
     * Only inlay and tips icons have a style button; other icon types leave both buttons
     * unchanged.
     */
    @Override
    public void onInlayStyleChanged(Icon icon) {
        switch (icon.getIconType()) {
            case InlayImageIcon:
                setInlayStyleBackground(btnFrameOrNoForInlayImage, icon.getIconStyle().getInlayStyleEnum());
                break;
            case TipsIcon:
                setInlayStyleBackground(btnFrameOrNoForTipsIcon, icon.getIconStyle().getInlayStyleEnum());
                break;
        }
    }

    /**
     * Stores the scene and syncs the must-click-order button.
     */
    @Override
    public void onMustClickOrderChanged(UploadChildScene scene) {
        this.scene = scene;
        refreshMustClickOrder();
    }

    /**
     * Syncs the shot-image mask button from the icon's flag.
     */
    @Override
    public void onBackgroundMaskChanged(Icon icon) {
        setBackgroundMaskVisible(icon.isBackgroundMask());
    }

    /**
     * Stores the scene and the curtain check result reported by the presenter.
     */
    @Override
    public void onPalaceUsableChanged(UploadChildScene scene, boolean canUseInPalace) {
        this.scene = scene;
        this.canUseInPalace = canUseInPalace;
    }

    /**
     * Target 5: gallery images are cropped to 2080x1000; file picks go straight to
     * presenter.showStoryChild, and GIFs are refused there.
     */
    @OnClick(R.id.btn_change_clickviewtype)
    public void changBackground() {
        if (isBrushToolSelected()) {
            return;
        }
        pickMediaSource(5);
    }

    /**
     * Sends the inverse of the current flag; the button itself is updated in
     * onMustClickOrderChanged.
     */
    @OnClick(R.id.btn_must_click_order)
    public void changMustClickOrderStatus() {
        LogUtils.log("修改必点顺序状态-----" + scene.isMustClickOrder());
        presenter.showChildSceneFlag(story, scene, !scene.isMustClickOrder());
    }

    /**
     * Two-step toggle: the first press enters selection mode; the second press needs at least one
     * selected group and opens the click type dialog, whose listener keeps the selected positions.
     */
    @OnClick(R.id.btn_change_click_view_tip_type_for_background_upload)
    public void changeClickViewTipType() {
        if (isBrushToolSelected()) {
            return;
        }
        // The selected state of the button marks the second step; SceneClickTypeListener and
        // ClickTipsListener release it when they finish.
        if (btnChangeClickViewTipTypeForBackgroundUpload.isSelected()) {
            if (adapter.getSelectedPositions().size() <= 0) {
                ToastUtils.showShortToast(this, "至少选择一个Icon");
                return;
            }
            List<Integer> selectedPositions = adapter.getSelectedPositions();
            // right or error icons among the selection limit the offered click types
            boolean isRightOrError = false;
            for (int i = 0; i < selectedPositions.size(); i++) {
                IconGroup iconGroup = getIconGroup(selectedPositions.get(i));
                for (int j = 0; j < iconGroup.getIcons().size(); j++) {
                    if (iconGroup.getIcons().get(j).getIconType().equals(IconType.ErrorIcon) ||
                            iconGroup.getIcons().get(j).getIconType().equals(IconType.RightIcon)) {
                        isRightOrError = true;
                        break;
                    }
                }
            }
            // isRightOrError tells the dialog whether any selected group contains a right or error
            // icon.
            DialogSceneClickType dialogSceneClickType = new DialogSceneClickType(this, isRightOrError);
            dialogSceneClickType.showWithListener(new SceneClickTypeListener(this, dialogSceneClickType, selectedPositions));
        } else {
            if (adapter != null) {
                // Jzvd.releaseAllVideos() runs before the list enters selection mode and redraws, presumably to
                // halt a video playing in a list item.
                Jzvd.releaseAllVideos();
                adapter.setSelectableMode(true);
                adapter.clearSelection();
                adapter.notifyDataSetChanged();
                btnChangeClickViewTipTypeForBackgroundUpload.setSelected(true);
            }
        }
    }

    /**
     * Same two-step toggle; on the second press an empty selection also leaves selection mode and
     * releases the button.
     */
    @OnClick(R.id.btn_change_click_view_type_for_background_upload)
    public void changeClickViewType() {
        if (isBrushToolSelected()) {
            return;
        }
        if (btnChangeClickViewTypeForBackground.isSelected()) {
            if (adapter.getSelectedPositions().size() <= 0) {
                ToastUtils.showShortToast(this, "至少选择一个Icon");
                adapter.setSelectableMode(false);
                adapter.clearSelection();
                adapter.notifyDataSetChanged();
                btnChangeClickViewTypeForBackground.setSelected(false);
                return;
            }
            // convert to view type options
            OptionsPickerBuilder pvOptions = new OptionsPickerBuilder
                    (this, new OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3, View v) {
                            // Choosing FRAME asks for a colour and later applies it to the first
                            // icon of every group selected at that moment.
                            if (ClickViewType.getType(clickViewTypeNames.get(options1))
                                    == ClickViewType.FRAME) {
                                final List<IconGroup> selectedGroups = adapter.getSelectedGroups();

                                new DialogInlayStyleColorPicker(UploadChildActivity.this)
                                        .showWithListener(new DialogInlayStyleColorPicker.OnColorSelectedListener() {
                                            @Override
                                            public void onColorSelected(int color, int alpha) {
                                                for (IconGroup iconGroup : selectedGroups) {
                                                    Icon icon = getFirstIcon(iconGroup);
                                                    presenter.showInlayStyle(icon, InlayStyleEnum.FRAME, color, alpha);
                                                }
                                            }
                                        });
                            }
                            // The click view type is sent right away, before any colour choice
                            // from the dialog above arrives.
                            presenter.showClickViewType(story, scene, adapter.getSelectedGroups(),
                                    ClickViewType.getType(clickViewTypeNames.get(options1)));
                        }
                    });
            pvOptions.setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content));
            final OptionsPickerView clickViewTypePicker = pvOptions.build();
            clickViewTypePicker.setKeyBackCancelable(false);
            clickViewTypePicker.setPicker(clickViewTypeNames, null, null);
            clickViewTypePicker.show();
        } else {
            if (adapter != null) {
                Jzvd.releaseAllVideos();
                adapter.setSelectableMode(true);
                adapter.clearSelection();
                adapter.notifyDataSetChanged();
                btnChangeClickViewTypeForBackground.setSelected(true);
            }
        }
    }

    /**
     * Only inlay and tips icons have a corner button; other icon types change nothing.
     */
    @Override
    public void onCornerRadiusChanged(Icon icon) {
        switch (icon.getIconType()) {
            case InlayImageIcon:
                setCornerRadiusLabel(btnSetCornerRadiusForInlayImage, icon.getCornerRadius());
                break;
            case TipsIcon:
                setCornerRadiusLabel(btnSetCornerRadiusForTipsIcon, icon.getCornerRadius());
                break;
        }
    }

    /**
     * Needs at least one selected group; the confirmation dialog performs the removal.
     */
    @OnClick(R.id.btn_delete_icon_group)
    public void deleteIconGroup() {
        if (isBrushToolSelected()) {
            return;
        }
        List<IconGroup> iconGroups = adapter.getSelectedGroups();
        if (iconGroups.size() == 0) {
            ToastUtils.showShortToast(this, "请选择要删除的项");
            return;
        }
        confirmDeleteIconGroups(scene, iconGroups);
    }

    /**
     * Saves a PNG named from the scene type name and the group id in the storage root, then asks
     * the media scanner to index it. Any exception shows the failure toast.
     */
    @OnClick({5152, 5141, 5158})
    public void downloadImage(View view) {
        if (isBrushToolSelected()) {
            return;
        }
        String id = getIconGroup(selectedIndex).getId();
        String name = String.format("%s_%s.png", UploadChildScene.name, id);
        String path = AppContext.getInstance().getStorage().getRootPath() + "/" + name;
        try {
            Icon first = getFirstIcon(getIconGroup(selectedIndex));
            Bitmap b;
            // The inlay and tips download buttons take the drawable currently in the image view;
            // the other button decodes the icon's source file.
            if (view.getId() == R.id.btn_download_image_for_inlay_image_upload ||
                    view.getId() == R.id.btn_download_image_for_tips_icon_upload) {
                b = BitmapUtils.fromDrawable(imageView.getDrawable());
            } else {
                b = ImageUtils.decodeBitmap(first.getSrcPath());
            }
            // Scaled to the icon's rectangle in display pixels. Example: a 400x200 rectangle at
            // scale 0.5 gives a 200x100 image.
            b = Bitmap.createScaledBitmap(b,
                    Math.round((first.getX1() - first.getX()) * scale),
                    Math.round((first.getY1() - first.getY()) * scale),
                    true);
            FileUtils.saveBitmap(b, path);
            ImageUtils.scanMediaFile(this, path);
            ToastUtils.showShortToast(this, "图片已保存到手机相册!");
        } catch (Exception e) {
            ToastUtils.showShortToast(this, "图片保存失败!");
            e.printStackTrace();
        }
    }

    /**
     * Stops audio and waits for confirmSaveBlur before switching. Inside, the old position is kept
     * for rebinding, the preview and panels refresh, the new position's voice plays and both rows
     * are rebound.
     */
    @Override
    public void onIconGroupClick(IconGroup iconGroup, final int position) {
        audioPlayer.stop();
        confirmSaveBlur(false, new CompleteCallback() {
            @Override
            public void onComplete() {
                hideMedia();
                int old = selectedIndex;
                selectedIndex = position;
                refreshForPosition(selectedIndex);
                handleIconClick(selectedIndex);
                adapter.setCurrentPosition(position);
                notifyItemsChanged(old, selectedIndex);
            }
        });
    }

    /**
     * Wires the guide bar, the first layout pass of the edit area and the drawing tool buttons.
     */
    @Override
    protected void initListeners() {
        // Right button: in edit mode, leaves it, returns to position 0, clears the label and
        // refreshes; outside edit mode it does nothing.
        guideBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //判断如果当前为编辑状态
                if (adapter != null && adapter.isEditMode()) {
                    selectedIndex = 0;
                    adapter.setCurrentPosition(selectedIndex);
                    adapter.setEditMode(false);
                    guideBar.setOnRightText("");
                    refreshAdapter();
                    refreshForPosition(selectedIndex);
                }
            }
        });
        // Left button: edit mode is left as on the right button. Otherwise a failed curtain check
        // asks whether to leave anyway; at position 0 videos stop and the screen closes; at any
        // other position the screen returns to position 0.
        guideBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 如果当前是编辑状态，则退出编辑状态并刷新列表
                if (adapter != null && adapter.isEditMode()) {
                    selectedIndex = 0;
                    adapter.setCurrentPosition(selectedIndex);
                    adapter.setEditMode(false);
                    guideBar.setOnRightText("");
                    refreshAdapter();
                    refreshForPosition(selectedIndex);
                } else {
                    //判断组的设置是否合理
                    if (!updateCanUseInPalace()) {
                        // The question text says the curtain order is not reasonable and asks
                        // whether to leave; yes finishes, no only dismisses.
                        new AlertDialog.Builder(UploadChildActivity.this, AlertDialog.THEME_HOLO_LIGHT)
                                .setMessage("幕布排序不合理,是否退出制题页面？")
                                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        finish();
                                    }
                                })
                                .setNegativeButton("否", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        dialogInterface.dismiss();
                                    }
                                })
                                .setCancelable(true)
                                .create().show();
                        return;
                    }

                    // 选中第0项时直接退出
                    if (selectedIndex == 0) {
                        // Stops videos and hides the crop and grid views before finishing.
                        Jzvd.releaseAllVideos();
                        hideMedia();
                        finish();
                    } else {
                        selectedIndex = 0;
                        adapter.setCurrentPosition(selectedIndex);
                        adapter.setEditMode(false);
                        guideBar.setOnRightText("");
                        refreshAdapter();
                        refreshForPosition(selectedIndex);
                        updateDimState(selectedIndex);
                    }
                }
            }
        });

        // Center title: a text input dialog sends the new scene caption to the presenter.
        guideBar.setOnCenterClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TextInputDialog inputDialog = new TextInputDialog(UploadChildActivity.this);
                inputDialog.showInput(new TextInputDialog.InputCallback() {
                    @Override
                    public void onInput(String title) {
                        presenter.showChildSceneCaption(story, scene, title);
                    }
                });
            }
        });

        // Runs once: it removes itself, using the older method name below Jelly Bean, then draws
        // the background now that the edit area has a size.
        editLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    editLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    editLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                // These fields cache the measured width and height of the edit area. They stay 0
                // until the first layout pass has run.
                editLayoutWidth = editLayout.getWidth();
                editLayoutHeight = editLayout.getHeight();

                applyBackgroundImage(scene.getBackground());
            }
        });

        // Short clicks on tool buttons route to selectDrawTool without the colour dialog; the six
        // pen and eraser buttons also get long-click handling, which opens it.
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
     * Shows the new label as title and reloads the adapter from the returned scene.
     */
    @Override
    public void onIconTextUpdated(UploadChildScene uploadChildScene, Icon icon, String newValue) {
        text.setText(newValue);
        this.scene = uploadChildScene;
        adapter.setScene(scene);
        adapter.setData(scene.getIconGroups());
    }

    /**
     * Only the play type button is refreshed; the icon must carry video data.
     */
    @Override
    public void onVideoIconUpdated(UploadChildScene uploadChildScene, Icon icon) {
        this.scene = uploadChildScene;
        showPlayType(icon.getVideoIcon().getPlayVideoType());
    }

    /**
     * Reloads the adapter from the returned scene so the row shows the new voice.
     */
    @Override
    public void onVoiceUpdated(UploadChildScene uploadChildScene, Voice voice) {
        this.scene = uploadChildScene;
        adapter.setScene(scene);
        adapter.setData(scene.getIconGroups());
    }

    /**
     * Shows the new group name as title and reloads the adapter.
     */
    @Override
    public void onIconGroupTextUpdated(UploadChildScene scene, IconGroup iconGroup, String newText) {
        text.setText(newText);
        this.scene = scene;
        adapter.setScene(scene);
        adapter.setData(scene.getIconGroups());
    }

    /**
     * Shows the new scene text as title and reloads the adapter.
     */
    @Override
    public void onChildSceneTextUpdated(UploadChildScene uploadScene, String newText) {
        text.setText(newText);
        this.scene = uploadScene;
        adapter.setScene(scene);
        adapter.setData(scene.getIconGroups());
    }

    /**
     * Stops audio. A selection above position 0 applies the image to the selected group's first
     * icon; position 0 applies it to the scene.
     */
    @Override
    public void onImageChosen(Image image) {
        audioPlayer.stop();
        if (this.selectedIndex > 0) {
            IconGroup iconGroup = getIconGroup(selectedIndex);
            Icon iconDes = getFirstIcon(iconGroup);
            presenter.showIconImage(story, scene, iconDes, image);
        } else {
            presenter.showChildSceneImage(story, scene, image);
        }
    }

    /**
     * Same split as onImageChosen: above 0 the presenter gets the selected group and its first
     * icon, at 0 the scene.
     */
    @Override
    public void onClosed() {
        if (this.selectedIndex > 0) {
            IconGroup iconGroup = getIconGroup(selectedIndex);
            Icon iconDes = getFirstIcon(iconGroup);
            presenter.showIconInGroup(story, scene, iconGroup, iconDes);
        } else {
            presenter.showChildScene(story, scene);
        }
    }

    /**
     * 点击 编辑抽象元素按钮
     */
    @OnClick(R2.id.btnToolEditAbstractIcon)
    public void editAbstractIcon() {
        // confirmSaveBlur with true redraws the position when the blur is dropped; the abstract
        // element picker then opens with this activity as its listener.
        if (isBrushToolSelected()) return;
        audioPlayer.stop();
        LogUtils.log("点击编辑抽象元素");
        confirmSaveBlur(true, new CompleteCallback() {
            @Override
            public void onComplete() {
                hideEditViews();
                FragmentDialogSelectIcon f = FragmentDialogSelectIcon.newInstance();
                f.setData("抽象元素", ThemeDataAdapter.buildIconTags(), UploadChildActivity.this);
                f.show(getSupportFragmentManager(), FragmentDialogSelectIcon.class.getCanonicalName());
            }
        });
    }

    /**
     * 点击 编辑辅助元素按钮
     */
    @OnClick({R2.id.btnToolEditPositionIcon, R2.id.imgToolEditPositionIcon, R2.id.btnToolEditPositionIcon1, R2.id.imgToolEditPositionIcon1, R2.id.imgToolEditPosition1Icon1})
    public void editAuxIcon() {
        // Same gate as editAbstractIcon, then the auxiliary icon picker opens with the auxiliary
        // tag list.
        if (isBrushToolSelected()) return;
        audioPlayer.stop();
        LogUtils.log("点击编辑辅助元素");
        confirmSaveBlur(true, new CompleteCallback() {
            @Override
            public void onComplete() {
                hideEditViews();
                FragmentDialogSelectAssistantIcon f = FragmentDialogSelectAssistantIcon.newInstance();
                f.setup(ThemeDataAdapter.createAuxiliaryTag(), UploadChildActivity.this);
                f.show(getSupportFragmentManager(), FragmentDialogSelectAssistantIcon.class.getCanonicalName());
            }
        });
    }

    /**
     * 点击 编辑裁剪按钮
     */
    @OnClick({R2.id.btnToolEditCutIcon, R2.id.imgToolEditCutIcon})
    public void editCut(final View view) {
        // The clicked view travels into showCropImage; its id later decides whether CropSaveTask
        // creates a shot icon, a check icon or nothing.
        if (isBrushToolSelected()) return;
        audioPlayer.stop();
        LogUtils.log("点击编辑裁剪");
        confirmSaveBlur(true, new CompleteCallback() {
            @Override
            public void onComplete() {
                Bitmap bitmap = BitmapFactory.decodeFile(scene.getBackground().getSrcPath());
                showCropImage(bitmap, view.getId());
            }
        });
    }

    /**
     * 点击 编辑文字按钮
     */
    @OnClick({R2.id.btnToolEditSubtitle, R2.id.lineToolEditSubtitle, R2.id.imgToolEditSubtitle1, R2.id.lineToolEditSubtitle1, R2.id.imgToolEditSubtitle2, R2.id.imgToolEditSubtitle3, R2.id.lineToolEditSubtitle3, R2.id.lineToolEditSubtitle2})
    public void editText() {
        // Settles the mosaic question, hides the edit views and opens the text dialog for the
        // selected position.
        if (isBrushToolSelected()) return;
        audioPlayer.stop();
        confirmSaveBlur(true, new CompleteCallback() {
            @Override
            public void onComplete() {
                hideEditViews();
                Icon currentSelectedIcon = null;
                if (!isBackgroundIndex(selectedIndex)) {
                    IconGroup currentSelectedGroup = getIconGroup(selectedIndex);
                    if (1 == currentSelectedGroup.getIcons().size()) {
                        currentSelectedIcon = getFirstIcon(currentSelectedGroup);
                        if (currentSelectedIcon.getIconType().equals(IconType.InlayImageIcon) || currentSelectedIcon.getIconType().equals(IconType.ImageResponseIcon)) {

                        } else if (currentSelectedIcon.getIconType().equals(IconType.ReplacedShotIcon)) {

                        }
                    }
                }
                showTextDialog(selectedIndex);
            }
        });
    }

    /**
     * 点击 编辑录音按钮
     */
    @OnClick({R2.id.btnToolEditRecord, R2.id.lineToolEditRecord, R2.id.imgToolEditRecord1, R2.id.lineToolEditRecord1, R2.id.imgToolEditRecord2, R2.id.imgToolEditRecord3, R2.id.lineToolEditRecord3, R2.id.lineToolEditRecord2})
    public void editVoice() {
        // Inlay, image-response and replaced-shot icons need a replacement with a path before a
        // voice can be recorded.
        if (isBrushToolSelected()) return;
        audioPlayer.stop();
        confirmSaveBlur(true, new CompleteCallback() {
            @Override
            public void onComplete() {
                hideEditViews();
                Icon currentSelectedIcon = null;
                if (!isBackgroundIndex(selectedIndex)) {
                    IconGroup currentSelectedGroup = getIconGroup(selectedIndex);
                    if (1 == currentSelectedGroup.getIcons().size()) {
                        currentSelectedIcon = getFirstIcon(currentSelectedGroup);
                        if (currentSelectedIcon.getIconType().equals(IconType.InlayImageIcon) || currentSelectedIcon.getIconType().equals(IconType.ImageResponseIcon) || currentSelectedIcon.getIconType().equals(IconType.ReplacedShotIcon)) {
                            if (currentSelectedIcon.getReplacementImage() == null || TextUtils.isEmpty(currentSelectedIcon.getReplacementImage().getSrcPath())) {
                                ToastUtils.showShortToast(UploadChildActivity.this, "尚未完成替换");
                                return;
                            }
                        }
                    }
                }
                // Without record permission, currentPosition becomes 1 and permission is
                // requested; the dialog is not opened on that path.
                if (PermissionUtils.hasRecordPermission(UploadChildActivity.this)) {
                    showImportVoiceDialog(selectedIndex);
                } else {
                    currentPosition = 1;
                    PermissionUtils.requestRecordPermission(UploadChildActivity.this);
                }
            }
        });
    }

    /**
     * Sends the checked state as the scene's abandon flag; ignored while a brush is active.
     */
    @OnCheckedChanged(R2.id.btnToolEditAbandon)
    public void onAbandonButtonStatusChanged(CompoundButton buttonView, boolean isChecked) {
        if (isBrushToolSelected()) return;
        presenter.setChildSceneEnabled(story, scene, isChecked);
    }

    /**
     * Shows the background and the sentence text under the edit-mode panel whatever group started
     * edit mode.
     */
    @Override
    public void onEnterEditMode(IconGroup group, int position) {
        applyBackgroundImage(scene.getBackground());
        showSentenceText(scene);
        showEditModeLayout();
    }

    /**
     *  点击 合并按钮
     */
    @OnClick(R2.id.btnMerge)
    public void mergeIconGroup(){
        if (isBrushToolSelected()) return;
        // Checks run in order: count, consecutive positions, then types; each failure shows a
        // toast and returns.
        List<Integer> selectedPositions = adapter.getSelectedPositions();
        // Merging needs at least 2 and at most 8 selected groups.
        if (selectedPositions.size() == 0) {
            ToastUtils.showShortToast(this, "请选择需要合并的项");
            return;
        }
        if (selectedPositions.size() == 1) {
            ToastUtils.showShortToast(this, "合并的项数必须大于1");
            return;
        }else if (selectedPositions.size() > 8) {
            ToastUtils.showShortToast(this, "合并的项数最多为8");
            return;
        }
        // Example: positions [2, 3, 4] pass, positions [2, 4] are refused.
        if (!isConsecutive(selectedPositions)) {
            ToastUtils.showShortToast(this, "请选择连续的Icon进行合并");
            return;   // 检测是否为连续选中的Icon
        }
        List<IconGroup> mGroups = adapter.getSelectedGroups();
        // With exactly one check icon among the first icons, the first selected group must be it.
        // Later groups may not be child scenes, image responses, videos or tips icons; an inlay
        // icon after any other type is refused, and every inlay must have a replacement path.
        if (hasSingleCheckIcon(mGroups)) {
            // 检测首项是否为查看型
            if (!mGroups.get(0).getIcons().get(0).getIconType().equals(IconType.CheckIcon)) {
                ToastUtils.showShortToast(this, "合并点嵌时，需选中项中第一个为查看型Icon");
                return;
            }
            boolean allInlayAndSetup = true;
            for (int i = 1; i < mGroups.size(); i++) {
                IconGroup group = mGroups.get(i);
                if (group.getItemType().equals(ItemType.ClickChildScene) || group.getItemType().equals(ItemType.ASRChildScene)) {
                    ToastUtils.showShortToast(this, "合并的项中，不能包含子题");
                    return;
                } else {
                    Icon icon = group.getIcons().get(0);
                    if (icon.getIconType().equals(IconType.ImageResponseIcon)) {
                        ToastUtils.showShortToast(this, "合并的项中，不能包含图馈");
                        return;
                    } else if (icon.getIconType().equals(IconType.VideoIcon)) {
                        ToastUtils.showShortToast(this, "合并的项中，不能包含视频");
                        return;
                    } else if (icon.getIconType().equals(IconType.TipsIcon)) {
                        ToastUtils.showShortToast(this, "合并的项中，不能包含提示语句");
                        return;
                    } else if (icon.getIconType().equals(IconType.InlayImageIcon)) {
                        if (!allInlayAndSetup) {
                            ToastUtils.showShortToast(this, "合并的项中，必须所有都是嵌入式元素");
                            return;
                        } else if (icon.getReplacementImage() == null || TextUtils.isEmpty(icon.getReplacementImage().getSrcPath())) {
                            ToastUtils.showShortToast(this, "合并的项中，嵌入式元素尚未完成替换");
                            return;
                        }
                    } else {
                        allInlayAndSetup = false;
                    }
                }
            }
        } else {
            // Otherwise no group may be one of four child scene types, and no icon may be an image
            // response, video or check icon. Shot icons need a name and a voice and forbid any
            // later inlay or replaced-shot icon; inlay and replaced-shot icons need a replacement
            // path.
            boolean allInlayAndSetup = true;
            for (IconGroup group : mGroups) {
                if (group.getItemType().equals(ItemType.ClickChildScene) || group.getItemType().equals(ItemType.ASRChildScene) || group.getItemType().equals(ItemType.UploadChildScene) || group.getItemType().equals(ItemType.DrawChildScene)) {
                    ToastUtils.showShortToast(this, "合并的项中，不能包含子题");
                    return;
                } else {
                    List<Icon> icons = group.getIcons();
                    for (Icon icon : icons) {
                        if (icon.getIconType().equals(IconType.ImageResponseIcon)) {
                            ToastUtils.showShortToast(this, "合并的项中，不能包含图馈");
                            return;
                        } else if (icon.getIconType().equals(IconType.VideoIcon)) {
                            ToastUtils.showShortToast(this, "合并的项中，不能包含视频");
                            return;
                        } else if (icon.getIconType().equals(IconType.CheckIcon)) {
                            ToastUtils.showShortToast(this, "合并的项中，不能查看型Icon");
                            return;
                        } else if (icon.getIconType().equals(IconType.ShotIcon) || icon.getIconType().equals(IconType.InlayImageIcon) || icon.getIconType().equals(IconType.ReplacedShotIcon)) {
                            if (icon.getIconType().equals(IconType.ShotIcon)) {
                                if (!isCompleteShotIcon(icon)) {
                                    ToastUtils.showShortToast(this, "合并的项中，截图元素必须设置录音和文字");
                                    return;
                                }
                                allInlayAndSetup = false;
                            }
                            if (icon.getIconType().equals(IconType.InlayImageIcon) || icon.getIconType().equals(IconType.ReplacedShotIcon)) {
                                if (!allInlayAndSetup) {
                                    ToastUtils.showShortToast(this, "合并的项中，必须所有都是嵌入式元素");
                                    return;
                                } else {
                                    if (icon.getReplacementImage() == null || TextUtils.isEmpty(icon.getReplacementImage().getSrcPath())) {
                                        ToastUtils.showShortToast(this, "合并的项中，嵌入式元素尚未完成替换");
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        showMergeConfirmDialog(scene, mGroups);
    }

    private int step;

    private int pageIndex;

    // 已选中待添加的视频
    private boolean isDrawing = false;

    /**
     * Sticky subscription, so a CHILD_SCENE_LOADED event posted before registration is delivered
     * when initViews registers.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEvent event) {
        // A voice was deleted: rebind the strip and save the scene.
        if (EventCodes.VOICE_DELETED == event.eId) {
            refreshAdapter();
            clearMosaicState();
            LogUtils.logObjects("收到消息", "删除录音");
        } else if (EventCodes.CHILD_SCENE_LOADED == event.eId) {
            story = (Story) event.data;
            scene = (UploadChildScene) event.data2;
            inPalaceTopic = LearnFragmentFactory.getInstance().isGlobalIcons(Integer.parseInt(scene.getTopicType()));
            guideBar.setOnCenterTitle(UploadChildScene.name + ": " + scene.getChildSceneName());
        }else if (EventCodes.SHOW_RECORDING == event.eId){
            if (importVoiceDialog != null){
                importVoiceDialog.showRecording();
            }
            if (voiceDialog != null) {
                voiceDialog.showRecording();
            }
        }
    }

    /**
     * Registers on the bus only once, creates a fresh currentKey and the audio player, waits for
     * the panel height and creates the presenter. Change animations are off so rebinding a row
     * does not flash.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        currentKey = UuidUtils.randomUuid();
        audioPlayer = new AudioPlayer(this);
        waitForFunctionLayout();
        presenter = new IconScenePresenter(this, this);
        ((SimpleItemAnimator) mRecycleView.getItemAnimator()).setSupportsChangeAnimations(false);
    }


    /**
     * Input timeout result: refreshes the input button and dismisses the dialog from
     * showTimeOutDialog.
     */
    @Override
    public void onTimeoutUpdated(UploadChildScene scene) {
        this.scene = scene;
        refreshInputTimeoutButton();
        timeOutDialog.dismiss();
    }

    /**
     * Reloads the adapter so the icon row shows its new voice.
     */
    @Override
    public void onIconVoiceUpdated(UploadChildScene scene, Icon icon, Voice track) {
        this.scene = scene;
        adapter.setScene(this.scene);
        adapter.setData(this.scene.getIconGroups());
    }

    /**
     * Routes picker results by request code and then by pickMode or cropTarget. Only the first
     * returned item is used in every branch.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // -1 is Activity.RESULT_OK; other results only reach super.
        if (resultCode == -1) {
            // PictureSelector image result: videos are refused, then the mime type decides.
            // Unknown types and missing files show a toast.
            if (requestCode == 102) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                String path = selectList.get(0).getRealPath();
                File file = new File(path);
                if (file.exists()) {
                    if(FileTypeChecker.isVideo(file.getAbsolutePath())){
                        ToastUtils.showShortToast(this,"替换失败，不能选择视频");
                        return;
                    }
                    String type = picturePicker.getImageMimeType(file.getPath());
                    if (type != null) {
                        // Targets 1 and 7 drop any pending video (selector hidden, cameraFile
                        // null, isDrawing false) before keeping the image; a static image waits
                        // for the selector at target 1 and is applied at once at target 7.
                        if (1 == pickMode || 7 == pickMode) {
                            videoModeSelector.setVisibility(View.GONE);
                            isDrawing = false;
                            cameraFile = null;
                            tempFile = file;
                            // 是否是GIF，分别执行添加GIF逻辑或添加图片
                            if (type.equals("image/gif")) {
                                gifModeSelector.setVisibility(View.VISIBLE);
                            } else if (type.equals("image/jpg") || type.equals("image/jpeg") || type.equals("image/png")) {
                                if (1 == pickMode){
                                    staticModeSelector.setVisibility(View.VISIBLE);
                                }else {
                                    IconGroup iconGroup = getIconGroup(selectedIndex);
                                    updateIconElement(iconGroup, tempFile.getAbsolutePath(),
                                            ElementType.STATIC,-1);
                                }
                            } else {
                                ToastUtils.showShortToast(this, "不支持该图片格式");
                            }
                        } else if (2 == pickMode || 3 == pickMode){
                            // 临时保留选中的图片
                            tempFile = file;
                            // 是否是GIF，分别执行添加GIF逻辑或添加图片
                            if (type.equals("image/gif")) {
                                gifModeSelector.setVisibility(View.VISIBLE);
                            } else if (type.equals("image/jpg") || type.equals("image/jpeg") || type.equals("image/png")) {
                                if (3 == pickMode){
                                    staticModeSelector.setVisibility(View.VISIBLE);
                                }else {
                                    IconGroup iconGroup = getIconGroup(selectedIndex);
                                    changeIconElement(iconGroup, tempFile.getAbsolutePath(),
                                            ElementType.STATIC,-1);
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
                File file = picturePicker.handleCropResult(this, null, requestCode, data);
                if (file != null && file.exists()) {
                    String path = file.getPath();
                    showLoading("请稍等", null);
                    // Example: target 4 with selectedIndex 2 sends the crop to the first icon of
                    // list element 1.
                    if (4 == pickMode) {
                        if (0 >= selectedIndex) {
                            presenter.showChildSceneLabel(story, scene, path);
                        } else {
                            IconGroup iconGroup = getIconGroup(selectedIndex);
                            presenter.showIconText(story, scene, getFirstIcon(iconGroup), path);
                        }
                    } else if (5 == pickMode) {
                        presenter.showStoryChild(VersionInfo.getVersion(), story, scene, path, false);
                    }
                } else {
                    ToastUtils.showShortToast(this, "裁剪图片失败");
                }
            } else if (requestCode == 104) {
                List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
                LocalMedia localMedia = selectList.get(0);
                File videoFile = new File(localMedia.getRealPath());

                if (!FileTypeChecker.isVideo(videoFile.getAbsolutePath())) {
                    ToastUtils.showShortToast(this, "添加失败，请选择视频文件~");
                    return;
                } else {

                    // Target 1 is sent at once; targets 6, 8 and 9 show the video mode selector
                    // and wait with the file in cameraFile and isDrawing true.
                    if (1 == cropTarget) {
                        presenter.showChildSceneTitle(story, scene, videoFile.getPath());
                    } else if (6 == cropTarget ||
                            8 == cropTarget ||
                            9 == cropTarget) {
                        videoModeSelector.setVisibility(View.VISIBLE);
                        cameraFile = videoFile;
                        isDrawing = true;
                    }
                }
            } else if (requestCode == 108) {
                ArrayList<String> list = data.getStringArrayListExtra(com.leon.lfilepickerlibrary.utils.Constant.RESULT_INFO);
                File file = new File(list.get(0));
                if (file.exists()) {
                    if(FileTypeChecker.isVideo(file.getAbsolutePath())){
                        ToastUtils.showShortToast(this,"替换失败，不能选择视频");
                        return;
                    }
                    String type = picturePicker.getImageMimeType(file.getPath());
                    if (type != null) {
                        if (1 == pickMode || 7 == pickMode) {
                            videoModeSelector.setVisibility(View.GONE);
                            isDrawing = false;
                            cameraFile = null;
                            tempFile = file;
                            // 是否是GIF，分别执行添加GIF逻辑或添加图片
                            if (type.equals("image/gif")) {
                                gifModeSelector.setVisibility(View.VISIBLE);
                            } else if (type.equals("image/jpg") || type.equals("image/jpeg") || type.equals("image/png")) {
                                if (1 == pickMode){
                                    staticModeSelector.setVisibility(View.VISIBLE);
                                }else {
                                    IconGroup iconGroup = getIconGroup(selectedIndex);
                                    updateIconElement(iconGroup, tempFile.getAbsolutePath(),
                                            ElementType.STATIC,-1);
                                }

                            } else {
                                ToastUtils.showShortToast(this, "不支持该图片格式");
                            }
                        } else if (4 == pickMode) {
                            // Target 4 from the file picker applies only to a group; at position 0
                            // nothing happens.
                            if (0 < selectedIndex) {
                                IconGroup iconGroup = getIconGroup(selectedIndex);
                                presenter.showIconText(story, scene, getFirstIcon(iconGroup),
                                        file.getAbsolutePath());
                            }
                        } else if (2 == pickMode || 3 == pickMode){
                            // 临时保留选中的图片
                            tempFile = file;
                            // 是否是GIF，分别执行添加GIF逻辑或添加图片
                            if (type.equals("image/gif")) {
                                gifModeSelector.setVisibility(View.VISIBLE);
                            } else if (type.equals("image/jpg") || type.equals("image/jpeg") || type.equals("image/png")) {
                                if (3 == pickMode){
                                    staticModeSelector.setVisibility(View.VISIBLE);
                                }else {
                                    IconGroup iconGroup = getIconGroup(selectedIndex);
                                    changeIconElement(iconGroup, tempFile.getAbsolutePath(),
                                            ElementType.STATIC,-1);
                                }
                            } else {
                                ToastUtils.showShortToast(this, "不支持该图片格式");
                            }
                        } else if(5 == pickMode){
                            // Target 5 refuses GIFs and sends jpg, jpeg or png files to
                            // presenter.showStoryChild with false; other types do nothing.
                            if (type.equals("image/gif")) {
                                ToastUtils.showShortToast(this, "底图不能选择动图");
                            } else if (type.equals("image/jpg") || type.equals("image/jpeg") || type.equals("image/png")) {
                                presenter.showStoryChild(VersionInfo.getVersion(), story, scene, file.getAbsolutePath(), false);
                            }
                        }
                    } else {
                        ToastUtils.showShortToast(this, "获取相册图片失败");
                    }
                } else {
                    ToastUtils.showShortToast(this, "获取相册图片失败");
                }
            } else if (requestCode == 109) {
                ArrayList<String> list = data.getStringArrayListExtra(com.leon.lfilepickerlibrary.utils.Constant.RESULT_INFO);
                File file = new File(list.get(0));
                if (!FileTypeChecker.isVideo(file.getAbsolutePath())) {
                    ToastUtils.showShortToast(this, "添加失败，请选择视频文件~");
                    return;
                } else {
                    if (1 == cropTarget) {
                        presenter.showChildSceneTitle(story, scene, file.getPath());
                    } else if (2 == cropTarget) {
                        // Target 2 shows a toast and sends the video for the selected group's
                        // first icon.
                        ToastUtils.showShortToast(this, "添加图馈视频");
                        IconGroup iconGroup = getIconGroup(selectedIndex);
                        removeIconElement(iconGroup, file.getPath(), ElementType.VIDEO);
                    } else if (6 == cropTarget ||
                            8 == cropTarget ||
                            9 == cropTarget) {
                        videoModeSelector.setVisibility(View.VISIBLE);
                        cameraFile = file;
                        isDrawing = true;
                    }
                }
            } else if (requestCode == 111) {
                List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
                LocalMedia localMedia = mediaList.get(0);
                if (5 == pickMode) {
                    presenter.showStoryChild(VersionInfo.getVersion(), story, scene, localMedia.getCutPath(), true);
                }
                if (4 == pickMode) {
                    if (0 < selectedIndex) {
                        IconGroup iconGroup = getIconGroup(selectedIndex);
                        presenter.showIconText(story, scene, getFirstIcon(iconGroup), localMedia.getCutPath());
                    }
                }
            } else if (requestCode == 112) {
                List<LocalMedia> mediaList = PictureSelector.obtainMultipleResult(data);
                LocalMedia localMedia = mediaList.get(0);
                if (5 == pickMode) {
                    presenter.showStoryChild(VersionInfo.getVersion(), story, scene, localMedia.getCutPath(), true);
                }
            }
        }
        // Every result, handled or not, is passed on to the superclass as well.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Crops a region of the background after the mosaic question; the two corners and the crop
     * file go to presenter.showPointList.
     */
    @OnClick(4996)
    public void onAddInlayImageIcon(View view) {
        if(isBrushToolSelected()){
            return;
        }
        audioPlayer.stop();
        LogUtils.log("点击编辑裁剪");
        confirmSaveBlur(true, new CompleteCallback() {
            @Override
            public void onComplete() {
                Bitmap bitmap = BitmapFactory.decodeFile(scene.getBackground().getSrcPath());
                startCrop(bitmap, new CropCallback() {
                    @Override
                    public void onCropped(Point start, Point end, String path) {
                        ArrayList<Point> points = new ArrayList<>();
                        points.add(start);
                        points.add(end);
                        LogUtils.logObjects("开始保存裁剪图准备创建元素" + path, scene);
                        presenter.showPointList(story, scene, path, points);
                    }
                });
            }
        });
    }

    /**
     * Same crop flow as onAddInlayImageIcon, but the result goes to presenter.showPointPath.
     */
    @OnClick(5050)
    public void onAddTipsIcon(View view) {
        if(isBrushToolSelected()){
            return;
        }
        audioPlayer.stop();
        confirmSaveBlur(true, new CompleteCallback() {
            @Override
            public void onComplete() {
                Bitmap bitmap = BitmapFactory.decodeFile(scene.getBackground().getSrcPath());
                startCrop(bitmap, new CropCallback() {
                    @Override
                    public void onCropped(Point start, Point end, String path) {
                        ArrayList<Point> points = new ArrayList<>();
                        points.add(start);
                        points.add(end);
                        LogUtils.logObjects("开始保存裁剪图准备创建提示语句Icon" + path, scene);
                        presenter.showPointPath(story, scene, path, points);
                    }
                });
            }
        });
    }

    /**
     * Saves the scene before leaving.
     */
    @Override
    public void onBackPressed() {
        clearMosaicState();
        finish();
        super.onBackPressed();
    }

    /**
     * Short click on a drawing tool: selects it without opening the colour dialog.
     */
    @Override
    public void onClick(View v) {
        selectDrawTool(v, false);
    }

    /**
     * While a brush is on, only that same selected button gets through, which closes the tools;
     * other brush buttons are ignored.
     */
    @OnClick({6508, 5081, 5070})
    public void onClickBrush(View view) {
        if(isBrushToolSelected() && !view.isSelected()){
            return;
        }
        toggleDrawTool(view);
    }

    /**
     * Needs a temporary image and a media-type single-icon group, or a toast explains the refusal.
     */
    @OnClick({R.id.tv_static_stay, R.id.tv_static_dismiss})
    public void onClickStaticSelector(View view) {
        if(isBrushToolSelected()){
            return;
        }
        // 无效点击，直接退出
        if (tempFile == null) {
            ToastUtils.showShortToast(this, "错误：读取选中图片失败");
            return;
        }
        // 只有独立的Icon元素才允许添加图片
        IconGroup iconGroup = getIconGroup(selectedIndex);
        if(!isMediaIconGroup(iconGroup)){
            ToastUtils.showShortToast(this,"错误：当前选中元素并非独立的icon元素");
            return;
        }
        // The stay button maps to -1 and the dismiss button to 1. Target 1 sends through
        // updateIconElement, every other target through changeIconElement.
        int state = -1;
        if (view.getId() == R.id.tv_static_stay) {
            state = -1;
        } else if (view.getId() == R.id.tv_static_dismiss) {
            state = 1;
        }
        if (1 == pickMode) {
            updateIconElement(iconGroup, tempFile.getAbsolutePath(), ElementType.STATIC,
                    state);
        } else {
            changeIconElement(iconGroup, tempFile.getAbsolutePath(), ElementType.STATIC,
                    state);
        }
        staticModeSelector.setVisibility(View.GONE);
    }

    /**
     * Needs a temporary GIF and a media-type single-icon group.
     */
    @OnClick({6864, 6862, 6863, 6865, 6861})
    public void onClickGifSelector(View view) {
        if(isBrushToolSelected()){
            return;
        }
        // 无效点击，直接退出
        if (tempFile == null) {
            ToastUtils.showShortToast(this, "错误：读取选中的GIF图片失败");
            return;
        }
        // 只有独立的Icon元素才允许添加图片
        IconGroup iconGroup = getIconGroup(selectedIndex);
        if(!isMediaIconGroup(iconGroup)){
            ToastUtils.showShortToast(this,"错误：当前选中元素并非独立的icon元素");
            return;
        }
        // Infinite maps to 0, finite to 3, first frame to 1 and dismiss to 2; any other bound id
        // keeps the default 1.
        int state = 1;
        if (view.getId() == R.id.tv_gif_infinite) {
            state = 0;
        } else if (view.getId() == R.id.tv_gif_finite) {
            state = 3;
        } else if (view.getId() == R.id.tv_gif_first_frame) {
            state = 1;
        } else if (view.getId() == R.id.tv_gif_dismiss) {
            state = 2;
        }

        // Targets 1 and 7 use updateIconElement, targets 2 and 3 changeIconElement; other targets
        // only hide the selector.
        if (1 == pickMode || 7 == pickMode) {
            updateIconElement(iconGroup, tempFile.getAbsolutePath(), ElementType.DYNAMIC,
                    state);
        } else if (2 == pickMode || 3 == pickMode) {
            changeIconElement(iconGroup, tempFile.getAbsolutePath(), ElementType.DYNAMIC, state);
        }
        gifModeSelector.setVisibility(View.GONE);
    }

    /**
     * Needs a video waiting from a 6, 8 or 9 pick; otherwise the failure toast is shown.
     */
    @OnClick({7009, 7010, 6785})
    public void onClickVideoSelector(View view) {
        if(isBrushToolSelected()){
            return;
        }
        if (isDrawing && cameraFile != null) {
            IconGroup iconGroup = getIconGroup(selectedIndex);
            if(!isMediaIconGroup(iconGroup)){
                ToastUtils.showShortToast(this,"错误：当前选中元素并非独立的icon元素");
                return;
            }
            // First frame maps to 1, tail frame to 2 and dismiss-after-playing to 3; any other
            // bound id keeps 1.
            int state = 1;
            if (view.getId() != R.id.tv_video_first_frame) {
                if (view.getId() == R.id.tv_video_tail_frame) {
                    state = 2;
                } else if (view.getId() == R.id.tv_after_playing_dismiss) {
                    state = 3;
                }
            }
            if (6 == cropTarget || 8 == cropTarget || 9 == cropTarget) {
                setIconElement(iconGroup, cameraFile.getAbsolutePath(), ElementType.VIDEO, state);
            }
            videoModeSelector.setVisibility(View.GONE);
            return;
        }
        ToastUtils.showShortToast(this, "错误：读取选中的视频失败");
    }

    /**
     * Ignored at position 0 and outside the topic. The flag is written directly onto the selected
     * group's first icon and the scene saved, without the presenter.
     */
    @OnCheckedChanged({R.id.cb_title_star, R.id.cb_voice_star, R.id.cb_high_light_star})
    public void onUseInPalaceStatusChanged(CompoundButton buttonView, boolean isChecked) {
        if(isBrushToolSelected()){
            return;
        }
        if(isBackgroundIndex(selectedIndex)){
            return;
        }
        if(isUploadPending()){
            getFirstIcon(getIconGroup(selectedIndex)).setUseInPalace(isChecked);
            clearMosaicState();
        }
    }

    /**
     * Records the checkbox id and disables it until confirmSaveBlur, onMosaicComplete or
     * updateDimState re-enables it, then enters or leaves mosaic editing.
     */
    @OnCheckedChanged({R.id.cb_inner_dim, R.id.cb_outside_dim})
    public void onDimButtonStatusChanged(CompoundButton buttonView, boolean isChecked) {
        if(isBrushToolSelected()){
            return;
        }
        currentGroupIndex = buttonView.getId();
        setDimEnabled(buttonView.getId(), false);
        onMosaicEditToggled(isChecked);
    }

    /**
     * Returning false leaves the long press unconsumed, so the click listener may also run on
     * release and reselect the same tool without a dialog.
     */
    @Override
    public boolean onLongClick(View v) {
        selectDrawTool(v, true);
        return false;
    }

    /**
     * Releases audio, adapter, videos and the drawing cache, saves the scene, posts
     * CHILD_SCENE_SAVED with it and only then unregisters from the bus.
     */
    @Override
    protected void onDestroy() {

        audioPlayer.stop();
        adapter.release();
        Jzvd.releaseAllVideos();
        drawViewPage.destroyDrawingCache();
        LogUtils.logObjects("退出编辑界面自动保存状态", scene);
        clearMosaicState();
        EventBus.getDefault().post(new BaseEvent(EventCodes.CHILD_SCENE_SAVED, scene));
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
    /**
     * Grid overlay rectangles, rebuilt from scratch by refreshGridRects.
     */
    private List<RectIcon> gridRectIcons = new ArrayList<>();

    /**
     * Builds display-scale rectangles from the first icon of every group that is not a child scene
     * and hands them to the grid view.
     */
    public void refreshGridRects() {
        gridRectIcons.clear();
        for (IconGroup group : scene.getIconGroups()) {
            if (!group.isChildScene()){
                Icon icon = getFirstIcon(group);
                int x = (int) (icon.getX() * scale);
                int y = (int) (icon.getY() * scale);
                int y1 = (int) (icon.getY1() * scale);
                int x1 = (int) (icon.getX1() * scale);
                RectIcon rect = new RectIcon(x, y, x1, y1);
                gridRectIcons.add(rect);
            }
        }
        gridView.setRectList(gridRectIcons);
    }

    /**
     * Stores the scene and syncs the frame type button; the icon must carry video data.
     */
    @Override
    public void onVideoIconChanged(UploadChildScene scene, Icon icon) {
        this.scene = scene;
        FrameType frameType = icon.getVideoIcon().getFrameType();
        updateFrameTypeBackground(frameType);
    }

    /**
     * Plays the new replacement video of the first icon, which must exist, and hides the image
     * frame.
     */
    @Override
    public void onVideoAdded(UploadChildScene scene, IconGroup iconGroup) {
        ToastUtils.showShortToast(this, "添加视频成功");
        playVideo(getFirstIcon(iconGroup).getReplacementImage().getSrcPath());
        mShadowLayout.setVisibility(View.INVISIBLE);
        jzPlayer.setVisibility(View.VISIBLE);
        refreshAdapter();
    }

    /**
     * Same follow-up as onVideoAdded: the replacement file is loaded into the video player.
     */
    @Override
    public void onInlayGifAdded(UploadChildScene scene, IconGroup iconGroup) {
        ToastUtils.showShortToast(this, "添加嵌入式动图成功");
        playVideo(getFirstIcon(iconGroup).getReplacementImage().getSrcPath());
        mShadowLayout.setVisibility(View.INVISIBLE);
        jzPlayer.setVisibility(View.VISIBLE);
        refreshAdapter();
    }

    /**
     * Returns while a brush is active, otherwise opens the click limit picker for the pressed
     * button.
     */
    @OnClick({R.id.btnSetInputTimesForBackgroundMake, R.id.btnSetOutputTimesForBackgroundMake, R.id.btn_set_input_timeout_for_background, R.id.btn_set_output_timeout_for_background,
            R.id.btnSetClickTimesForBackgroundMake, R.id.btnSetClickTimesForRightAnswerBackgroundMake})
    public void setButtonClickLimitTimes(View v) {
        if(isBrushToolSelected()){
            return;
        }
        showClickTimesPicker(v);
    }

    /**
     * Two-step toggle using the adapter's view mode instead of selectable mode.
     */
    @OnClick(R.id.btnChangeClickTimesForBackground)
    public void setClickTimesForBackground(View v) {
        if(isBrushToolSelected()){
            return;
        }

        // Second press: needs a selection, then offers two wheels, click-view times and tip count.
        if (btnChangeClickTimesForBackground.isSelected()) {
            if (adapter.getSelectedPositions().size() <= 0) {
                ToastUtils.showShortToast(this, "至少选择一个Icon");
                return;
            }
            // Every check icon in every selected group gets both chosen values; view mode then
            // ends and the button is released.
            OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int option1, int option2, int option3, View v) {
                    LogUtils.log("选中了----------" + new Gson().toJson(ClickCheckTimes.getType(clickCheckTimesOptions.get(option1))) + "  -------  " + new Gson().toJson(IconTipsTimes.getType(backgroundTipLabels.get(option2))));
                    List<Integer> selectedPositions = adapter.getSelectedPositions();
                    for (int i = 0; i < selectedPositions.size(); i++) {
                        IconGroup iconGroup = getIconGroup(selectedPositions.get(i));
                        for (int j = 0; j < iconGroup.getIcons().size(); j++) {
                            if (iconGroup.getIcons().get(j).getIconType().equals(IconType.CheckIcon)) {
                                presenter.showClickTimes(story, scene, iconGroup, iconGroup.getIcons().get(j),
                                        ClickCheckTimes.getType(clickCheckTimesOptions.get(option1)), IconTipsTimes.getType(backgroundTipLabels.get(option2)), true);
                            }
                        }
                    }
                    adapter.setViewMode(false);
                    adapter.notifyDataSetChanged();
                    btnChangeClickTimesForBackground.setSelected(false);
                }
            });
            builder.setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content));
            OptionsPickerView pvOptions = builder.build();
            // Dismissing the picker without a choice also ends view mode and releases the button.
            pvOptions.setOnDismissListener(new BasePickerView.OnDismissListener() {
                @Override
                public void onDismiss() {
                    adapter.setViewMode(false);
                    adapter.notifyDataSetChanged();
                    btnChangeClickTimesForBackground.setSelected(false);
                }
            });
            pvOptions.setKeyBackCancelable(false);
            pvOptions.setNPicker(clickCheckTimesOptions, backgroundTipLabels, null);
            pvOptions.show();
        } else {
            if (adapter != null) {
                Jzvd.releaseAllVideos();
                adapter.setViewMode(true);
                adapter.clearSelection();
                adapter.notifyDataSetChanged();
                btnChangeClickTimesForBackground.setSelected(true);
            }
        }
    }

    /**
     * Toggles the first icon's corner between radius_0 and radius_20; the button updates in
     * onCornerRadiusChanged.
     */
    @OnClick({R.id.btn_inlay_top_cornerRadius, R.id.btn_inlay_bottom_cornerRadius})
    public void setCornerRadiusForInlay() {
        Icon iconA = getFirstIcon(getIconGroup(selectedIndex));
        if (iconA.getCornerRadius() == CornerRadius.radius_0) {
            presenter.showIconLevel(iconA, CornerRadius.radius_20);
        } else {
            presenter.showIconLevel(iconA, CornerRadius.radius_0);
        }
    }

    /**
     * Sends the checked state as the selected group's curtain flag.
     */
    @OnCheckedChanged({R.id.check_box_curtain_show})
    public void setCurtainForInlayImage(CompoundButton button, boolean checked) {
        if(isBrushToolSelected()){
            return;
        }

        presenter.showIconGroupFlag(story, scene, getIconGroup(selectedIndex), checked);
    }

    /**
     * Same presenter call as setCurtainForInlayImage for the video panel's box.
     */
    @OnCheckedChanged({R.id.showRightAnswerForCloze})
    public void setCurtainForVideo(CompoundButton button, boolean checked) {
        if(isBrushToolSelected()){
            return;
        }

        presenter.showIconGroupFlag(story, scene, getIconGroup(selectedIndex), checked);
    }

    /**
     * The chosen frame type name is mapped back with FrameType.getType and applied to the selected
     * group's first icon.
     */
    @OnClick(R.id.btnChoseFrameType)
    public void setFrameTypeForVideo() {
        if(isBrushToolSelected()){
            return;
        }

        OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {
                IconGroup iconGroup = getIconGroup(selectedIndex);
                Icon icon = getFirstIcon(iconGroup);
                presenter.showFrameType(story, scene, icon, FrameType.getType(frameTypeNames.get(option1)));
            }
        });
        builder.setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content));
        OptionsPickerView pvOptions = builder.build();
        pvOptions.setKeyBackCancelable(false);
        pvOptions.setPicker(frameTypeNames, null, null);
        pvOptions.show();
    }

    /**
     * When on, turns lines off on both grid and crop views; when off, opens the count dialog,
     * which turns them on for any count above 1.
     */
    @OnClick(R.id.btnGridViewForBackground)
    public void setGridViewForBackground() {
        if(isBrushToolSelected()){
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
            showGridNumDialog();
        }
    }

    /**
     * Toggles the background-mask flag of the selected group's first icon through the presenter.
     */
    @OnClick(R.id.btn_set_mask_for_inlay)
    public void setIconMaskForShowImage() {
        Icon iconA = getFirstIcon(getIconGroup(selectedIndex));
        presenter.setIconEnabled(iconA, !iconA.isBackgroundMask());
    }

    /**
     * The style dialog is preset with the icon's current style. FRAME then asks for a colour
     * preset with the icon's colour and alpha; NO is sent with colour and alpha 0.
     */
    @OnClick({R.id.btnSetInlayStyle, R.id.btnSetInlayStyleForInit})
    public void setInlayStyle() {
        Icon iconA = getFirstIcon(getIconGroup(selectedIndex));
        DialogInlayStyle dialogInlayStyle = new DialogInlayStyle(this);
        dialogInlayStyle.showWithListener(new DialogInlayStyle.OnStyleSelectedListener() {
            @Override
            public void onStyleSelected(InlayStyleEnum style) {
                if (style == InlayStyleEnum.FRAME) {
                    DialogInlayStyleColorPicker colorPicker = new DialogInlayStyleColorPicker(UploadChildActivity.this);
                    colorPicker.showWithListener(new DialogInlayStyleColorPicker.OnColorSelectedListener() {
                        @Override
                        public void onColorSelected(int color, int alpha) {
                            presenter.showInlayStyle(iconA, InlayStyleEnum.FRAME, color, alpha);
                        }
                    });
                    colorPicker.setPickerColor(iconA.getIconStyle().getColor());
                    colorPicker.setAlpha(iconA.getIconStyle().getAlpha());
                } else {
                    presenter.showInlayStyle(iconA, InlayStyleEnum.NO, 0, 0);
                }
            }
        });
        dialogInlayStyle.selectStyle(iconA.getIconStyle().getInlayStyleEnum());
    }

    /**
     * The chosen option is parsed back to 1 to 5 and sent as the scene's star multiple.
     */
    @OnClick(R.id.btnSetStarsMultiple)
    public void setStarsMultiple() {
        if(isBrushToolSelected()){
            return;
        }

        OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {
                // Entries of starMultipleOptions are parsed as integers here, so each entry must be
                // a decimal number string or parseInt throws.
                int times = Integer.parseInt(starMultipleOptions.get(option1));
                presenter.showChildSceneOrder(story, scene, times);
            }
        });
        builder.setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content));
        OptionsPickerView pvOptions = builder.build();
        pvOptions.setKeyBackCancelable(false);
        pvOptions.setPicker(starMultipleOptions, null, null);
        pvOptions.show();
    }

    /**
     * The input button opens the dialog with flag 1 and the scene's input values, every other
     * bound button with flag 2 and the output values.
     */
    @OnClick({R.id.btn_set_output_timeout_for_background_upload, R.id.btn_set_input_timeout_for_background_upload})
    public void setTimeOutForBackground(View v) {
        if(isBrushToolSelected()){
            return;
        }

        if (v.getId() == R.id.btn_set_input_timeout_for_background_upload) {
            showTimeOutDialog("信息输入时间", scene.getInputTimeType(), scene.getInputTime(), 1);
        } else {
            showTimeOutDialog("信息输出时间", scene.getOutputTimeType(), scene.getOutputTime(), 2);
        }
    }

    /**
     * Turns the selected group's timer on or off through the presenter; turning it on also
     * disables the pressed button.
     */
    @OnClick({R.id.btnSetShowTimerForIcon, R.id.btnSetClickShowInterceptForIcon, R.id.btnSetShowIntervalForIcon, R.id.btnSetClickShowIntervalTimesForIcon,
            R.id.btnSetFrameMultipleShowForIcon, R.id.btnSetTimesForHalfMaskForIcon})
    public void setTimerForIconGroup(View v) {
        if(isBrushToolSelected()){
            return;
        }

        if (getIconGroup(selectedIndex).getTimer()) {
            presenter.showIconGroupVisible(story, scene, getIconGroup(selectedIndex), Boolean.FALSE);
        } else {
            setViewEnabled(v, false);
            presenter.showIconGroupVisible(story, scene, getIconGroup(selectedIndex), Boolean.TRUE);
        }
    }

    /**
     * The chosen play type name is mapped back with PlayVideoType.getType and applied to the
     * selected group's first icon.
     */
    @OnClick(R.id.btnChoseVideoType)
    public void setVideoPlayType() {
        if(isBrushToolSelected()){
            return;
        }

        OptionsPickerBuilder builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {
                IconGroup iconGroup = getIconGroup(selectedIndex);
                Icon iconA = getFirstIcon(iconGroup);
                presenter.showVideoType(story, scene, iconA, PlayVideoType.getType(playVideoTypeNames.get(option1)));
            }
        });
        builder.setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content));
        OptionsPickerView pvOptions = builder.build();
        pvOptions.setKeyBackCancelable(false);
        pvOptions.setPicker(playVideoTypeNames, null, null);
        pvOptions.show();
    }

    /**
     * Needs exactly one selected group with two or more icons before the confirmation dialog
     * opens.
     */
    @OnClick(R.id.btnSplitIconGroup)
    public void splitIconGroup() {
        if(isBrushToolSelected()){
            return;
        }

        List<IconGroup> selectedList = adapter.getSelectedGroups();
        int size = selectedList.size();
        if (size == 0) {
            ToastUtils.showShortToast(this, "请选择需要拆分的项");
        } else if (size > 1) {
            ToastUtils.showShortToast(this, "只能选择一个项进行拆分");
        } else {
            IconGroup iconGroup = selectedList.get(0);
            if (iconGroup.getIcons().size() == 1) {
                ToastUtils.showShortToast(this, "该项已经不能再拆分了");
            } else {
                showSplitGroupDialog(scene, iconGroup);
            }
        }
    }


    /**
     * Only stores the scene; nothing is redrawn.
     */
    @Override
    public void onChildSceneUpdated(UploadChildScene uploadChildScene) {
        this.scene = uploadChildScene;
    }


    /**
     * The parameter is a position; the dialog gets that position's recording path and
     * VoiceRecordListener keeps the position for saving or deleting.
     */
    public void showImportVoiceDialog(int letter) {
        voiceDialog = new CreateElementVoiceDialogWithImport(this, false, null);
        voiceDialog.setVoicePath(getRecordPath(letter));
        voiceDialog.show(getSupportFragmentManager(), new VoiceRecordListener(this, letter), false);
    }

    /**
     * Opens the camera with a 2080x1000 crop and sets target 5 so the result reaches
     * showStoryChild.
     */
    @OnClick(R.id.btnChangeBackgroundTakePhotoForBackground)
    public void takePhotoForChangBackground() {
        if(isBrushToolSelected()){
            return;
        }

        pickMode = 5;
        PicturePickUtils.openCameraForCrop(this, 2080,1000);
    }

    /**
     * Only stores the scene; nothing is redrawn.
     */
    @Override
    public void onChildSceneChanged(UploadChildScene uploadChildScene) {
        this.scene = uploadChildScene;
    }


    /**
     * Rebuilds the check-icon rectangles from the first icon of every group with the current scale
     * and replaces the rectangle view's list.
     */
    public void refreshCheckRects() {
        rectIcons.clear();
        for (IconGroup group : scene.getIconGroups()) {
            Icon icon = getFirstIcon(group);
            if (icon.getIconType().equals(IconType.CheckIcon)){
                RectIcon rectIcon = icon.getRectIcon();
                int x = (int) (icon.getX() * scale);
                int y = (int) (icon.getY() * scale);
                int y1 = (int) (icon.getY1() * scale);
                int x1 = (int) (icon.getX1() * scale);
                RectIcon rect = new RectIcon(x, y, x1, y1,rectIcon.getAnswerType(),rectIcon.getOrder());
                rectIcons.add(rect);
            }
        }
        selectRectangleImage.setRectList(rectIcons);
    }

    /**
     * Reloads the adapter so the group row shows its new voice.
     */
    @Override
    public void onIconGroupVoiceChanged(UploadChildScene uploadChildScene, IconGroup iconGroup, Voice voice) {
        this.scene = uploadChildScene;
        adapter.setScene(scene);
        adapter.setData(scene.getIconGroups());
    }

    /**
     * Stores the scene and rebinds the strip with its current data.
     */
    @Override
    public void onIconGroupsChanged(List<IconGroup> iconGroups, UploadChildScene uploadChildScene) {
        this.scene = uploadChildScene;
        refreshAdapter();
    }

    /**
     * Hides the preview views, then draws a single icon through showIconGroup or a larger group as
     * thumbnails.
     */
    public void applyIconGroupImage(IconGroup iconGroup) {
        resetIconsShower();
        if (isSingleIcon(iconGroup)) {
            showIconGroup(iconGroup);
        } else if (hasMultipleIcons(iconGroup)) {
            showIcons(iconGroup);
        }
    }


    /**
     * Only 0 counts as the scene position; any other value, including a negative one, is treated
     * as a group.
     */
    private boolean isBackgroundIndex(int index) {
        return index == 0;
    }

    /**
     * Shows nothing.
     */
    @Override
    public void showLoading(String msg, DialogInterface.OnCancelListener listener) {

    }

    /**
     * Dismisses any shared loading dialogs.
     */
    @Override
    public void hideLoading() {
        LoadingDialogs.dismissDialogs();
    }

    /**
     * Static listener for showCropImage that keeps the activity and the id of the button that
     * started the crop.
     */
    static class CropSaveClickListener implements View.OnClickListener {
      final UploadChildActivity activity;
      final int buttonId;

      CropSaveClickListener(UploadChildActivity activity, int buttonId) {
        this.activity = activity;
        this.buttonId = buttonId;
      }

      /**
       * A missing crop or crop bitmap ends the click with nothing saved.
       */
      @Override
      public void onClick(View view) {
        CropImageView.CropResult cropResult = activity.cropImageView.getCropImage();
        if (cropResult == null || cropResult.bitmap == null) {
          return;
        }
        String timeStamp = (new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault())).format(new Date());
        String imageFileName = "JPEG_" + timeStamp + "_" + "crop" + ".png";
        // Saved under the app's images path, while startCrop saves into image storage.
        String filePath = AppContext.getInstance().getPaths().getImagesPath() + File.separator + imageFileName;
        FileUtils.saveBitmap(cropResult.bitmap, filePath);
        activity.postDelayedTask(new CropSaveTask(this, cropResult, filePath), 100);
      }
    }

    /**
     * Runs 100 ms after the crop file is saved and turns the crop into presenter calls.
     */
    static class CropSaveTask implements Runnable {
      final CropSaveClickListener listener;
      final CropImageView.CropResult cropResult;
      final String filePath;

      CropSaveTask(CropSaveClickListener listener, CropImageView.CropResult cropResult,
                   String filePath) {
        this.listener = listener;
        this.cropResult = cropResult;
        this.filePath = filePath;
      }

      /**
       * Corners are mapped to original pixels; example: right 600 at crop scale 0.5 becomes 1200.
       */
      @Override
      public void run() {
        ArrayList<Point> list = new ArrayList<Point>();
        // crop bounds divided by the scale factor
        int left = NumberUtil.roundToInt(cropResult.left / cropResult.scale);
        int top = NumberUtil.roundToInt(cropResult.top / cropResult.scale);
        int right = NumberUtil.roundToInt(cropResult.right / cropResult.scale);
        int bottom = NumberUtil.roundToInt(cropResult.bottom / cropResult.scale);
        list.add(new Point(left, top));
        list.add(new Point(right, bottom));
        // The crop overlay is hidden first. The shot-icon button sends to showPointGroup, the
        // check-icon button to showPointSet, and any other id creates nothing.
        listener.activity.hideMedia();
        LogUtils.logObjects("开始保存裁剪图准备创建元素" + filePath, listener.activity.scene);
        if (listener.buttonId == R.id.btn_add_shot_icon_for_background_upload) {
          listener.activity.presenter.showPointGroup(listener.activity.story, listener.activity.scene, filePath, list);
        } else if (listener.buttonId == R.id.btn_add_check_icon_for_background_upload) {
          listener.activity.presenter.showPointSet(listener.activity.story, listener.activity.scene, filePath, list);
        }
      }
    }

    /**
     * Keeps the activity, the dialog and the raw list of selected adapter positions for the click
     * tips flow.
     */
    static class SceneClickTypeListener implements DialogSceneClickType.OnSceneClickTypeListener {
      final UploadChildActivity activity;
      final DialogSceneClickType dialog;
      final List selectedIndexes;

      SceneClickTypeListener(UploadChildActivity activity, DialogSceneClickType dialog, List indexes) {
        this.activity = activity;
        this.dialog = dialog;
        this.selectedIndexes = indexes;
      }

      /**
       * Loads the category lists for the chosen type into the activity, closes this dialog and
       * opens the tips dialog with ClickTipsListener.
       */
      @Override
      public void onTypeSelected(SceneClickType type, TimeInterValEnum timeInterVal) {
        LogUtils.log("点击确定-------" + type + "---" + timeInterVal);
        activity.loadClickTips(type);
        dialog.dismiss();
        activity.sceneClickTipsDialog = new DialogSceneClickTips(activity, type, timeInterVal);
        activity.sceneClickTipsDialog.showWithData(activity.iconLabels, activity.indexes,
                activity.tipsBeanLists, new ClickTipsListener(this));
      }

      /**
       * Cancel releases the button, leaves click select mode and clears every selection.
       */
      @Override
      public void onCancel() {
        activity.btnChangeClickViewTipTypeForBackgroundUpload.setSelected(false);
        activity.adapter.setClickSelectMode(false);
        activity.adapter.notifyDataSetChanged();
        activity.adapter.clearSelection();
        activity.adapter.getSelectedPositions().clear();
      }

      /**
       * Clears click tips from every check, right or error icon in the selected groups, then
       * releases the button, closes the dialog and clears the selection.
       */
      @Override
      public void onDelete() {
        List<Integer> displayList = activity.adapter.getSelectedPositions();
        for (int i = 0; i < displayList.size(); i++) {
          IconGroup groupIcon = activity.getIconGroup(displayList.get(i));
          for (int j = 0; j < groupIcon.getIcons().size(); j++) {
            if (groupIcon.getIcons().get(j).getIconType().equals(IconType.CheckIcon) || groupIcon.getIcons().get(j).getIconType().equals(IconType.ErrorIcon) || groupIcon.getIcons().get(j).getIconType().equals(IconType.RightIcon)) {
              activity.presenter.showIconPosition(activity.story, activity.scene, groupIcon, groupIcon.getIcons().get(j));
            }
          }
        }
        activity.btnChangeClickViewTipTypeForBackgroundUpload.setSelected(false);
        activity.adapter.setClickSelectMode(false);
        activity.adapter.notifyDataSetChanged();
        dialog.dismiss();
        activity.adapter.clearSelection();
        activity.adapter.getSelectedPositions().clear();
        ToastUtils.showShortToast(activity, "清除成功");
      }
    }

    /**
     * Applies a chosen tip to the groups captured by its owner listener.
     */
    static class ClickTipsListener implements DialogSceneClickTips.OnTipClickListener {
      final SceneClickTypeListener owner;

      ClickTipsListener(SceneClickTypeListener owner) {
        this.owner = owner;
      }

      /**
       * Every check, right or error icon in each selected group gets the tip; afterwards the
       * button, select mode, dialog and selection are reset as in onDelete.
       */
      @Override
      public void onTipClicked(ClickTips tips) {
        for (int i = 0; i < owner.selectedIndexes.size(); i++) {
          IconGroup groupIcon = owner.activity.getIconGroup((Integer) owner.selectedIndexes.get(i));
          for (int j = 0; j < groupIcon.getIcons().size(); j++) {
            if (groupIcon.getIcons().get(j).getIconType().equals(IconType.CheckIcon) || groupIcon.getIcons().get(j).getIconType().equals(IconType.ErrorIcon) || groupIcon.getIcons().get(j).getIconType().equals(IconType.RightIcon)) {
              owner.activity.presenter.showClickTips(owner.activity.story, owner.activity.scene, groupIcon, groupIcon.getIcons().get(j), tips);
            }
          }
        }
        owner.activity.btnChangeClickViewTipTypeForBackgroundUpload.setSelected(false);
        owner.activity.adapter.setClickSelectMode(false);
        owner.activity.adapter.notifyDataSetChanged();
        owner.activity.sceneClickTipsDialog.dismiss();
        owner.activity.adapter.clearSelection();
        owner.activity.adapter.getSelectedPositions().clear();
      }
    }

    /**
     * Record dialog listener for scene, icon or group voices at a fixed position.
     */
    static class VoiceRecordListener implements CreateElementVoiceDialogWithImport.VoiceSelectListener {
      final UploadChildActivity activity;
      final int position;

      VoiceRecordListener(UploadChildActivity activity, int position) {
        this.activity = activity;
        this.position = position;
      }

      @Override
      public void onRecordingCreated(FourCornersType type) {}

      /**
       * A finished recording becomes the voice of the stored position through addVoice.
       */
      @Override
      public void onVoiceCreated(final String filePath, FourCornersType type) {
        activity.addVoice(position, filePath);
      }

      /**
       * Selecting an existing recording asks whether to delete it; no closes the question only.
       */
      @Override
      public void onVoiceSelected(final String filePath) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, AlertDialog.THEME_HOLO_LIGHT);
        builder.setMessage("是否要删除录音？")
                .setPositiveButton("是", new DeleteRecordConfirmListener(this, filePath))
                .setNegativeButton("否", null);

        builder.setCancelable(true)
                .create().show();
      }
    }

    /**
     * Confirm action for deleting a scene, icon or group voice.
     */
    static class DeleteRecordConfirmListener implements DialogInterface.OnClickListener {
      final VoiceRecordListener owner;
      final String path;

      DeleteRecordConfirmListener(VoiceRecordListener owner, String filePath) {
        this.owner = owner;
        this.path = filePath;
      }

      /**
       * Order: clear the reference and delete the stored file, post REFRESH, delete the selected
       * file, then post VOICE_DELETED so onEventMainThread saves the scene.
       */
      @Override
      public void onClick(DialogInterface dialogInterface, int i) {
        owner.activity.deleteVoice(owner.position);
        owner.activity.postRefreshEvent();
        FileUtils.deleteFile(path);
        EventBus.getDefault().post(new BaseEvent(EventCodes.VOICE_DELETED, null));
      }
    }

    /**
     * Confirm action for deleting a tips voice.
     */
    static class DeleteVoiceConfirmListener implements DialogInterface.OnClickListener {
      final VoiceItemListener owner;
      final String path;

      DeleteVoiceConfirmListener(VoiceItemListener owner, String filePath) {
        this.owner = owner;
        this.path = filePath;
      }

      /**
       * Removes the tip from scene or group, posts REFRESH, deletes the contents at the path with
       * deleteContents, then posts VOICE_DELETED.
       */
      @Override
      public void onClick(DialogInterface dialogInterface, int i) {
        owner.activity.updateVoiceTip(owner.position, owner.voice);
        owner.activity.postRefreshEvent();
        FileUtils.deleteContents(path);
        EventBus.getDefault().post(new BaseEvent(EventCodes.VOICE_DELETED, null));
      }
    }
}
