/*
 * Drives the editing screen for one draw-type child scene. A horizontal list puts the scene
 * background at position 0 and its icon groups at positions 1..n, and getIconGroup reads
 * groups.get(index - 1). A preview area switches between image, GIF, video, crop, blur, rectangle
 * and drawing views, and a set of button panels changes with the selected item. The story and
 * scene arrive through the EDIT_CHILD_SCENE EventBus event. Edits go to the presenter, or for a
 * few straight to the repository or the scene object; the presenter callbacks overridden here
 * store the returned scene in drawChildScene and refresh the list and buttons. State such as
 * selectedIndex, scale, mode and sceneType is set before a dialog or picker opens and is read
 * again when its result comes back.
 */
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
import com.telritra.android.bean.DrawChildScene;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.bean.RectIcon;
import com.telritra.android.bean.SceneClickTips;
import com.telritra.android.bean.Story;
import com.telritra.android.enums.InlayStyleEnum;
import com.telritra.android.enums.PictureSelectType;
import com.telritra.android.util.AudioPlayer;
import com.telritra.android.util.EventCodes;
import com.telritra.android.util.LogUtils;
import com.telritra.android.maker.R;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.adpater.ThemeDataAdapter;
import com.telritra.android.maker.adpater.make.ChildStoryGroupAdapter;
import com.telritra.android.maker.data.MakerResources;
import com.telritra.android.maker.contract.DrawChildScenePresenter;
import com.telritra.android.maker.contract.DrawChildSceneView;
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
import android.app.Activity;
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
import butterknife.OnCheckedChanged;
import butterknife.OnClick;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.google.gson.Gson;
import com.leon.lfilepickerlibrary.utils.Constant;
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
import com.telritra.android.maker.theme.ChildScenePresenter;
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
import com.bigkoo.pickerview.view.BasePickerView;

/**
 * One instance serves as the list's click and edit-mode listener, the icon picker's listener, the
 * presenter's view callback target and the click and long-click listener of the drawing tool
 * buttons, so all of these callbacks meet on the same fields.
 */
public class DrawChildActivity extends BasePresenterActivity<DrawChildSceneView> implements ChildStoryGroupAdapter.OnIconGroupClickListener, DrawChildScenePresenter, FragmentDialogSelectIcon.IconSelectListener, ChildStoryGroupAdapter.OnEditModeListener, View.OnClickListener, View.OnLongClickListener {

    private int currentPosition2;

    /**
     * Horizontal list holding the background item plus one item per icon group; initIconGroupList
     * sets its adapter and drag support once.
     */
    @BindView(6377)
    RecyclerView mRecycleView;
    /**
     * Created in initIconGroupList; the group edit listener asks it to start dragging a holder,
     * and the drag-finished callback sends the new group order to the presenter.
     */
    ItemTouchHelper itemTouchHelper;

    /**
     * Canvas overlay for the brush tools. Its saved path list tells clean and exit whether to ask
     * first, and captureBitmap merges its strokes into a decoded image for saving.
     */
    @BindView(5737)
    DrawViewPage drawViewPage;

    /**
     * Crop overlay used by showCropImage and startCropping; its grid lines follow the same counts
     * as gridView.
     */
    @BindView(5586)
    CropImageView cropImageView;
    @BindView(5594)
    ViewGroup parenContainer;

    /**
     * Frame around the preview. computeFitSize subtracts its shadow limit on both sides, and every
     * caller then sizes this layout to the fitted image plus twice that limit.
     */
    @BindView(6642)
    ShadowLayout mShadowLayout;

    // 截图相关
    @BindView(6087)
    ImageView imageView;
    /**
     * Shows a single GIF icon; loadGifIntoView fills it through a Glide listener.
     */
    @BindView(5919)
    GifImageView gifImageView;
    /**
     * Video preview. playVideo only sets the source, and Jzvd.releaseAllVideos is called before
     * switching items or entering selection modes so no video keeps playing.
     */
    @BindView(6190)
    JzvdStd jzPlayer;

    /**
     * Shows the text of the selected item: the scene sentence text at position 0, otherwise the
     * icon or group name.
     */
    @BindView(6982)
    TextView text;


    /**
     * Its background is swapped by updateShotIconMask to show whether the shot icon has a
     * background mask.
     */
    @BindView(5305)
    View btnIconMaskForShotImage;
    /**
     * List adapter; it also holds the edit, selectable, view and click-select modes and the
     * current selection that the group actions read.
     */
    ChildStoryGroupAdapter adapter;

    /**
     * Set by the EDIT_CHILD_SCENE event; passed to the presenter calls and supplies the subject,
     * scene group and UUID keys used by autoSave.
     */
    Story story;
    /**
     * Scene being edited. Each presenter callback replaces it with the scene it hands back, so
     * code reads this field each time rather than keeping an older reference.
     */
    DrawChildScene drawChildScene;
    /**
     * Same AudioPlayer object as audio and loadingDialog (all three are assigned together in
     * initViews), so stopping any of them stops the one player.
     */
    AudioPlayer audioPlayer;

    @BindView(5942)
    GuideBar guideBar;
    /**
     * Height of editLayout, recorded once in its first global layout pass. computeFitSize divides
     * by it, so no image can be sized before that pass has run.
     */
    private int editLayoutHeight;

    private View currentView;


    // 录音控件
    private CreateElementVoiceDialogWithImport voiceDialog;
    /**
     * Kept so a VOICE_DIALOG_REFRESH event can tell an open import dialog to show its recording
     * state.
     */
    private CreateElementVoiceDialogWithImport importVoiceDialog;

    /**
     * Created by SceneClickTypeListener after a click type is chosen, and dismissed by
     * ClickTipsListener once a tip has been applied.
     */
    DialogSceneClickTips sceneClickTipsDialog;
    DialogSelectTimeOut dialogSelectTimeOut;

    @BindView(5749)
    RelativeLayout editLayout;
    @BindView(5759)
    RelativeLayout editVoiceForBackground;
    /**
     * Row that holds one GifImageView per icon of a multi-icon group; showIconsForGroup adds
     * children on demand and reuses them.
     */
    @BindView(5989)
    LinearLayout iconsShower;
    @BindView(5756)
    RelativeLayout editTexForBackground;

    @BindView(5568)
    RelativeLayout changeClickViewTipTypeForBackground;
    @BindView(5937)
    RelativeLayout changeClickTimesTypeForBackground;
    @BindView(6680)
    View staticModeSelector;
    @BindView(5924)
    View gifModeSelector;
    @BindView(7100)
    View videoModeSelector;
    /**
     * Mosaic editor shown while a dim box is checked; confirmSaveBlur reads whether it has strokes
     * and saves its blurred bitmap.
     */
    @BindView(4927)
    MosaicView blurImageView;
    /**
     * Draws grid lines and the outlines of existing icons while a crop is shown; refreshRectIcons
     * supplies the outlines.
     */
    @BindView(5935)
    GridView gridView;
    @BindView(6720)
    RelativeLayout gridViewForBackground;
    /**
     * Shows the background with the check-icon rectangles when a check icon is displayed
     * (showBitmap type 1).
     */
    @BindView(6622)
    SelectRectangleImg selectRectangleImage;
    @BindView(5733)
    DragView dragView;

    @BindView(6736)
    View textContainer;
    /**
     * 背景图片
     */
    @BindView(5089)
    View btnChangeBackground;

    @BindView(5212)
    View btnEditTextForBackground;

    /**
     * 音
     */

    @BindView(5250)
    View btnEditVoiceForBackground;

    @BindView(5300)
    View btnGridViewForBackground;

    @BindView(5102)
    View btnChangeClickViewTypeForBackground;
    @BindView(5097)
    View btnChangeClickViewTipTypeForBackgroundDraw;
    @BindView(5093)
    View btnChangeClickTimesForBackground;
    /**
     * Mirrors drawChildScene.isAbandon in showBackgroundEdit; a user change calls setSceneAbandon.
     */
    @BindView(4950)
    CheckBox btnAbandonQuestionForBackground;

    @BindView(6516)
    View rlBackground;

    @BindView(5257)
    View btnEditVoiceForIconGroup;
    @BindView(5219)
    View btnEditTextForIconGroup;
    @BindView(5235)
    View btnEditTextForShotImage;
    @BindView(5273)
    View btnEditVoiceForShotImage;
    @BindView(5497)
    CheckBox btnSetTimerForShotImage;

    @BindView(5478)
    CheckBox btnSetTimerForIconGroup;
    @BindView(5133)
    CheckBox btnDimImgForBackground;

    @BindView(5138)
    CheckBox btnDimImageForShotImage;

    @BindView(5900)
    View functionContainerForShotImage;
    /**
     * 左侧按钮容器
     */
    @BindView(6262)
    View functionLeftContainerForShotImage;

    /**
     * Bottom bar of drawing tools. showDrawTools and hideDrawTools slide it in and out and hide or
     * show the icon list the other way round.
     */
    @BindView(5606)
    ConstraintLayout clDrawTools;


    @BindView(5208)
    View btnEditTextForAbstractIcon;
    @BindView(5870)
    View functionContainerForAbstractIcon;
    @BindView(6229)
    View functionLeftContainerForAbstractIconImage;
    @BindView(5469)
    CheckBox btnSetTimerForAbstractIcon;
    @BindView(5403)
    View btnSetClickTimesLimitForAbstractIcon;

    @BindView(5376)
    CheckBox btnSetAllMaskBeforeForInlayImage;
    @BindView(5381)
    CheckBox btnSetAllMaskBeforeForVideo;
    /**
     * T1-T3可用
     */
    @BindView(5387)
    CheckBox btnSetCanBeUsedInT1ToT3ForAbstractIcon;
    @BindView(5392)
    CheckBox btnSetCanBeUsedInT1ToT3ForInlayImage;
    @BindView(5397)
    CheckBox btnSetCanBeUsedInT1ToT3ForShotImage;

    @BindView(5245)
    View btnEditVoiceForAbstractIcon;


    @BindView(5229)
    View btnEditTextForInlayImage;
    @BindView(5488)
    CheckBox btnSetTimerForInlayImage;
    @BindView(5413)
    View btnSetClickTimesLimitForInlayImage;
    @BindView(5080)
    View btnBrushToolForInlayImage;

    @BindView(5240)
    View btnEditTextForTipsIcon;

    @BindView(5267)
    View btnEditVoiceForInlayImage;
    @BindView(5278)
    View btnEditVoiceForTipsIcon;

    @BindView(5292)
    View btnFrameOrNoForInlayImage;
    @BindView(5297)
    View btnFrameOrNoForTipsIcon;

    @BindView(5418)
    View btnSetClickTimesLimitForShotImage;
    @BindView(5423)
    View btnSetClickTimesLimitForTipsIcon;

    ///////////视频功能/////////////////
    @BindView(5502)
    CheckBox btnSetTimerForVideo;
    @BindView(5459)
    View btnSetPlayTypeForVideo;
    @BindView(5428)
    View btnSetClickTimesLimitForVideo;
    @BindView(5443)
    View btnSetFrameTypeForVideo;

    @BindView(4988)
    View btnAddCheckIconForBackgroundClick;
    @BindView(5879)
    View functionContainerForCheckIcon;
    @BindView(5070)
    View btnBrushToolForCheckIcon;
    @BindView(6234)
    View functionLeftContainerForBackground;
//////////////////////////////画笔///////////////
    @BindView(6507)
    RelativeLayout rlBrushToolForBackground;

    @BindView(5408)
    View btnSetClickTimeLimitForBackground;
    /**
     * 设置输入超时
     */
    @BindView(5448)
    View btnSetInputTimeoutForBackground;
    /**
     * 设置超时输出
     */
    @BindView(5454)
    View btnSetOutputTimeoutForBackground;

    /**
     * 添加动态背景
     */
    @BindView(5058)
    View btnAddVideoForBackground;
    /**
     * 画笔工具
     */
    @BindView(5068)
    View btnBrushToolForBackground;

    ///////////////////////////画笔操作区/////////////////
    @BindView(5527)
    ImageView btnToolExitDraw;
    @BindView(5119)
    ImageView btnToolCommitDraw;
    @BindView(5525)
    ImageView btnToolClean;
    @BindView(5529)
    ImageView btnToolPen;
    @BindView(5530)
    ImageView btnToolPencil;
    @BindView(5526)
    ImageView btnToolCrayon;
    @BindView(5528)
    ImageView btnToolFluorescentPen;

    @BindView(5531)
    ImageView btnToolRoundEraser;
    @BindView(5532)
    ImageView btnToolSquaredEraser;
    ///////////////////////////画笔操作区/////////////////


    /**
     * 必须点击顺序
     */
    @BindView(6539)
    RelativeLayout rlMustClickOrderForBackground;
    @BindView(5323)
    View btnMustClickOrderForBackground;
    //////////////////画笔///////////////
    @BindView(4956)
    View btnAddAbstractForBackground;
    @BindView(5004)
    View btnAddShotIconForBackground;
    @BindView(4867)
    RelativeLayout addAbstractIconForBackground;
    @BindView(4877)
    RelativeLayout addShotIconForBackground;

    @BindView(4995)
    View btnAddInlayIconForBackground;
    @BindView(4873)
    RelativeLayout addInlayIconForBackground;

    @BindView(5566)
    RelativeLayout addTipsIconForBackground;
    @BindView(5014)
    View btnAddTipsForBackground;
    @BindView(4882)
    RelativeLayout addTipsIconForBackgroundDraw;

    @BindView(5023)
    View btnAddTipsForIconGroup;
    @BindView(5009)
    View btnAddTipsForAbstractIcon;
    @BindView(5042)
    View btnAddTipsForShotImage;
    @BindView(5033)
    View btnAddTipsForInlayImage;

    @BindView(5047)
    View btnAddTipsForVideo;

    @BindView(4963)
    View btnAddAssistantForAbstractIcon;
    @BindView(4977)
    View btnAddAssistantForShotImage;

    @BindView(4972)
    View btnAddAssistantForInlayImage;

    @BindView(4982)
    View btnAddAssistantForVideo;




    @BindView(5151)
    View btnDownloadImageForInlayImage;
    @BindView(5178)
    View btnEditReplacedImageForInlayImage;

    @BindView(5157)
    View btnDownloadImageForTipsIcon;
    @BindView(5184)
    View btnEditReplacedImageForTipsIcon;
    @BindView(5203)
    View btnEditReplacedVideoForTipsIcon;

    @BindView(5433)
    View btnSetCornerRadiusForInlayImage;
    @BindView(5438)
    View btnSetCornerRadiusForTipsIcon;
    @BindView(6628)
    RelativeLayout setInputTimeoutForBackground;
    @BindView(6631)
    RelativeLayout setOutputTimeoutForBackground;

    @BindView(5876)
    View functionContainerForBackground;
    @BindView(5983)
    View iconGroupFunContainer;

    @BindView(6243)
    View functionLeftContainerForIconGroup;


    @BindView(6253)
    View functionLeftContainerForInlayImage;


    @BindView(6267)
    View functionLeftContainerForTipsIcon;
    @BindView(5905)
    View functionContainForTipsIcon;


    @BindView(6272)
    View functionLeftContainerForVideo;
    @BindView(5910)
    View functionContainerForVideo;


    @BindView(5884)
    View functionContainerForIconGroup;
    @BindView(5894)
    View functionContainerForInlayImage;
    @BindView(5464)
    View btnSetStarsMultipleForBackground;
    @BindView(5866)
    RelativeLayout functionContainer;
    @BindView(5318)
    ImageView btnMis;
    @BindView(5345)
    ImageView btnRight;
    /**
     * Position of the item currently being edited. It is used by the brush and curtain controls to
     * find the icon group.
     *
     * 当前选中的索引位置
     */
    private int selectedIndex = 0;//当前选中的IconGroup Index
    /**
     * Set on EDIT_CHILD_SCENE from LearnFragmentFactory.isGlobalIcons. When true the T1-T3
     * checkbox is shown on icon panels and onUseInPalaceStatusChanged writes the flag.
     */
    private boolean drawEnabled;  // 页面icon是否为全局icon


    /**
     * Image chosen in the last picker result for modes 1, 2, 3 and 7. The buttons that start a
     * pick reset it to null first, so the GIF and static selectors cannot act on an older pick.
     */
    private File tempFile = null;

    int selectedCount = 0;
    private ArrayList<String> firstNames = new ArrayList<>();
    private ArrayList<String> secondNames = new ArrayList<>();
    private ArrayList<String> thirdNames = new ArrayList<>();
    /**
     * Labels for the tips-icon click limit picker, "∞" then "1" to "9", filled in initData;
     * showClickTimesPicker maps option 0 to -1 and parses the rest.
     */
    private ArrayList<String> fourthNames = new ArrayList<>();
    private ArrayList<String> cachedPaths = new ArrayList<>();
    /**
     * PlayVideoType names for values 1 and 2; setVideoPlayType maps the chosen label back with
     * PlayVideoType.getType.
     */
    private ArrayList<String> playVideoTypeLabels = new ArrayList<>();
    /**
     * FrameType names for values 1 and 2; setFrameTypeForVideo maps the chosen label back with
     * FrameType.getType.
     */
    private ArrayList<String> frameTypeLabels = new ArrayList<>();
    /**
     * ClickViewType names for 0 to 2. changeClickViewType shows them as picker entries and
     * converts the chosen label back with ClickViewType.getType.
     */
    private ArrayList<String> backupPathList=new ArrayList<>();
    private ArrayList<String> clickViewTipTypeNames = new ArrayList<>();
    /**
     * First column of the check-times picker: the infinite label, then one label for each count
     * from 1 to 9.
     */
    private ArrayList<String> clickCheckTimesLabels = new ArrayList<>();
    /**
     * Second column of that picker, 11 labels: the infinite label, then counts 0 to 9, built as
     * shown in initData.
     */
    private ArrayList<String> backgroundTipLabels = new ArrayList<>();

    /**
     * Created by the picture or video source dialogs. onActivityResult uses it to read MIME types
     * and crop results, so it only exists after one of those dialogs has been used.
     */
    private PicturePickUtils picturePickUtils;

    /**
     * Glide signature for loadIconImage. onBlurImageSaved replaces it with a new UUID so later
     * loads are fetched again instead of being served from the cache.
     */
    private String cacheKey;
    /**
     * Target chosen by selectShotPicture, onCancelled and the camera button. onActivityResult and
     * the GIF and static selectors branch on it; the gallery crop is 2080x1000 for 5 and 350x350
     * for 4.
     */
    private int mode;
    /**
     * Check-icon rectangles in display pixels, shown by selectRectangleImage;
     * updateSelectRectangles rebuilds the list and addRectIcon appends to it.
     */
    private List<RectIcon> rectIcons = new ArrayList<>();

    /**
     * Display-pixel rectangles of every group that is not a child scene; refreshRectIcons rebuilds
     * this list and hands it to gridView.
     */
    private List<RectIcon> gridRectIcons = new ArrayList<>();
    /**
     * Set together with outputFile when a video is picked for the video mode selector. It is
     * cleared when an image is picked for mode 1 or 7. onClickVideoSelector acts only when both
     * are set.
     */
    private boolean isEditing = false;
    /**
     * Video target set by selectTipsPicture. In the video branches of onActivityResult, 1 adds a
     * video icon, 2 sets a replacement video, and 6, 8 and 9 open the video mode selector.
     */
    private int sceneType;
    /**
     * Video picked for the video mode selector; onClickVideoSelector passes its path to
     * updateIconGroupLayout.
     */
    private File outputFile = null;
    private int colorIndex = 0;
    /**
     * Three parallel lists rebuilt by loadClickTips. Entry i of each list holds the title, the row
     * count and the tips of one category, and DialogSceneClickTips reads them together by index.
     */
    List<String> tipsTitles = new ArrayList<>();
    List<Integer> tipsRows = new ArrayList<>();
    List<List<SceneClickTips.TipsBean>> tipsBeanGroups = new ArrayList<>();
    /**
     * Last result of checkCanEdit; setDrawLocked also overwrites it.
     */
    private boolean canEdit;

    /**
     * Click tips parsed from the raw click_tips resource on the first loadClickTips call and
     * reused afterwards.
     */
    private SceneClickTips sceneClickTips;



    /**
     * Set to 1 in editVoice just before the record permission is requested.
     */
    private int currentPosition;

    private int lastPosition;


    /**
     * Factor from drawing pixels to display pixels, stored by the last computeFitSize call.
     * Rectangle building, addRectIcon and downloadImage multiply stored icon coordinates by it, so
     * they assume the shown image was sized by that same call.
     */
    private float scale;

    /**
     * Checks that each entry is exactly one more than the entry before it: [2, 3, 4] passes and
     * [2, 4] fails. An empty or one-element list passes. The list's own order is used, so
     * positions listed out of order fail.
     */
    private boolean isConsecutive(List<Integer> list) {
        for (int i = 1; i < list.size(); i++) {
            if (list.get(i) - list.get(i - 1) != 1) {
                return false;
            }
        }
        return true;
    }


    /**
     * A true flag shows the shot icon button drawn without a background, false shows it drawn with
     * one.
     */
    private void updateShotIconMask(boolean isTrans) {
        if (isTrans) {
            btnIconMaskForShotImage.setBackgroundResource(R.drawable.btn_shot_icon_without_background);
        } else {
            btnIconMaskForShotImage.setBackgroundResource(R.drawable.btn_shot_icon_with_background);
        }
    }


    /**
     * Posts SCENE_CHANGED with no payload on the default EventBus.
     */
    final void postBaseEvent() {
        EventBus.getDefault().post(new BaseEvent(EventCodes.SCENE_CHANGED, null));
    }

    /**
     * NO shows the frameless style drawable; any other style value shows the frame drawable.
     */
    private void setInlayStyleBackground(View view, InlayStyleEnum inlayStyle) {
        if (inlayStyle == InlayStyleEnum.NO) {
            view.setBackgroundResource(R.drawable.btn_inlay_style_no);
        } else {
            view.setBackgroundResource(R.drawable.btn_inlay_style_frame);
        }
    }

    /**
     * Only redraws every list item. Presenter callbacks call it after the scene changes so that
     * thumbnails and badges follow the new data.
     */
    private void deleteVoice() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Picks the right-hand panel: edit mode wins; otherwise position 0 gets the background panel
     * and any other position gets the panel of its group. The matching dim box is enabled again.
     */
    private void refreshFunctionForIcon(int position) {
        if (adapter.isEditMode()) {
            showGroupEditFunctions();
        } else {
            if (isBackgroundIndex(position)) {
                showBackgroundEdit(drawChildScene.getBackground());
                setDimButtonEnabled(R.id.btn_dim_image_for_background_draw, true);
            } else {
                showGroupFunctions(getIconGroup(position));
                setDimButtonEnabled(R.id.btn_dim_image_for_shot_image_draw, true);
            }
        }
    }

    /**
     * Redraws the previously highlighted item and the new one; a previous position of -1 means
     * there was none to redraw.
     */
    private void notifyItemsChanged(int previousPosition, int currentPosition) {
        if (-1 != previousPosition) {
            adapter.notifyItemChanged(previousPosition);
        }
        adapter.notifyItemChanged(currentPosition);
    }

    /**
     * Stops any playing video first so it does not keep running behind the new item, then updates
     * the text, the preview and the button panel in that order.
     */
    private void refreshIconViews(int position) {
        Jzvd.releaseAllVideos();
        setTextForIcon(position);
        updateIconGroupView(position);
        refreshFunctionForIcon(position);
    }


    /**
     * Starts the screen with an intent that has no extras; the story and scene it edits come from
     * the EDIT_CHILD_SCENE event handled in onEventMainThread.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, DrawChildActivity.class);
        context.startActivity(intent);
    }

    /**
     * Position 0 shows the background. A one-icon group goes to showIconGroup; any other group,
     * including one with no icons, goes to showIconsForGroup.
     */
    private void updateIconGroupView(int index) {
        if (isBackgroundIndex(index)) {
            showBackground(drawChildScene.getBackground());
        } else {
            IconGroup group = getIconGroup(index);
            if (hasSingleIcon(group)) {
                showIconGroup(group);
            } else {
                showIconsForGroup(group);
            }
        }
    }


    /**
     * Stores the target in mode, then asks for a source. From the gallery, mode 5 opens a crop at
     * 2080x1000, mode 4 a crop at 350x350 and other modes a plain image pick; the file option
     * always uses pickImageFiles. The result arrives in onActivityResult, which reads mode again.
     */
    private void selectShotPicture(int  index) {

        mode = index;
        DialogSelectPictureType dialog = new DialogSelectPictureType(DrawChildActivity.this);
        dialog.showWithListener(new DialogSelectPictureType.PictureTypeListener() {
            @Override
            public void onSelected(PictureSelectType type) {
                // Created on first use with the activity that AppContext reports as current.
                if (picturePickUtils == null) {
                    picturePickUtils = new PicturePickUtils(AppContext.getInstance().getActivity());
                }

                if (type == PictureSelectType.GALLERY) {
                    if (mode == 5) {
                        picturePickUtils.openGalleryForCrop(DrawChildActivity.this, 2080, 1000);
                    } else if (mode == 4) {
                        picturePickUtils.openGalleryForCrop(DrawChildActivity.this, 350, 350);
                    } else {
                        picturePickUtils.openGalleryForImage(DrawChildActivity.this);
                    }
                } else {
                    picturePickUtils.pickImageFiles(DrawChildActivity.this);
                }
            }
        });
    }



    /**
     * Shows the text of the item at index: the scene sentence text, the icon name or the group
     * name.
     */
    private void setTextForIcon(int index) {
        text.setText(getItemText(index));
    }

    /**
     * Stores the video target in sceneType, then offers a gallery video pick or a file pick;
     * onActivityResult reads sceneType to decide what the video becomes.
     */
    private void selectTipsPicture( int type) {
        sceneType = type;
        DialogSelectPictureType dialog = new DialogSelectPictureType(DrawChildActivity.this);
        dialog.showWithListener(new DialogSelectPictureType.PictureTypeListener() {
            @Override
            public void onSelected(PictureSelectType type) {
                if (picturePickUtils == null) {
                    picturePickUtils = new PicturePickUtils(AppContext.getInstance().getActivity());
                }

                if (type == PictureSelectType.GALLERY) {

                    picturePickUtils.openGalleryForVideo(DrawChildActivity.this);
                } else {

                    picturePickUtils.pickVideoFiles(DrawChildActivity.this);

                }
            }


        });


    }

    /**
     * -1, the no-limit value, uses the first drawable. Values from 0 up to length - 1 index
     * colorBackgrounds directly, so a limit of 3 picks colorBackgrounds[3]. Larger values leave
     * the background unchanged.
     */
    private void setColorBackground(View view, int position) {

        if (position == -1) {
            view.setBackgroundResource(MakerResources.colorBackgrounds[0]);

        } else {

            if (position < MakerResources.colorBackgrounds.length) {
                view.setBackgroundResource(MakerResources.colorBackgrounds[position]);

            }
        }
    }

    /**
     * Plays the scene's sentence voice through loadAudio when one is set; otherwise does nothing.
     */
    private void playSceneSentence(DrawChildScene drawChildScene) {
        if (drawChildScene.getSentence() != null) {
            loadAudio(drawChildScene.getSentence().getSrcPath(), null);
        }
    }

    /**
     * Asks before merging; the message warns that merging drops the tips data. On yes the data
     * service merges the groups inside childScene, the scene is saved, and the list reloads with
     * no selection.
     */
    private void showMergeGroupsDialog(final ChildScene childScene, final List<IconGroup> groupsToMerge) {
        new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT)
                .setMessage("合并操作会导致提示灯泡数据被删除，是否要合并为一组？")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LogUtils.logObjects("合并分组 - 原数据", childScene.getIconGroups());
                        LogUtils.logObjects("合并分组", groupsToMerge);
                        AppContext.getInstance().getDataService().mergeSceneGroups(childScene, groupsToMerge);
                        LogUtils.logObjects("合并结果", childScene.getIconGroups());
                        autoSave();
                        adapter.clearSelection();
                        adapter.setData(childScene.getIconGroups());
                        adapter.notifyDataSetChanged();
                    }
                })
                .setNegativeButton("否", null)
                .setCancelable(true)
                .create()
                .show();

    }

    /**
     * Position 0 plays the scene sentence; any other position plays the voice of its group through
     * dispatchGroupClick.
     */
    private void handleIconClick(int position) {
        if (isBackgroundIndex(position)) {
            playSceneSentence(drawChildScene);
        } else {
            dispatchGroupClick(getIconGroup(position));
        }
    }

    /**
     * Marks the must-click-order button selected when the scene requires a click order.
     */
    private void updateMustClickOrder() {
        btnMustClickOrderForBackground.setSelected(drawChildScene.isMustClickOrder());
    }

    /**
     * Marker type for loadGifIntoView's third parameter; it declares no methods.
     */
    private interface GifLoadCallback {
    }

    /**
     * 加载GIF图片并显示在指定的GifImageView中
     *
     * @param gifImageView 用于显示GIF的视图
     * @param icon         包含GIF图片信息的图标对象
     * @param callback     未使用
     */
    private void loadGifIntoView(GifImageView gifImageView, Icon icon, GifLoadCallback callback) {
        // isAbsIcon 时按元素类型和 iconKey 取地址，否则使用 srcPath
        String url = icon.isAbsIcon()
                ? ThemeDataAdapter.getImageUrl(icon.getElementType(), icon.getIconKey())
                : icon.getSrcPath();
        // 使用Glide加载GIF图片
        RequestBuilder<GifDrawable> requestBuilder = Glide.with(this).asGif();
        // The listener, not Glide, puts the result into the view: returning true from
        // onResourceReady tells Glide the resource was handled. A first-frame-only icon gets a
        // still bitmap; any other icon gets its loop count and is started before being set.
        requestBuilder.listener(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        // 根据图标属性决定是显示第一帧还是循环播放整个GIF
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
                        // Returning false leaves the failure to Glide's own handling for the
                        // target.
                        return false;
                    }
                });
        // The listener is attached before load and into, so it covers this request.
        requestBuilder.load(url);
        requestBuilder.into(gifImageView);
    }
	/**
	 * Despite its type name this is the shared AudioPlayer; loadAudio plays through it and the
	 * picker buttons stop it.
	 */
	AudioPlayer loadingDialog;
	/**
	 * Created by showTimeOutDialog. lockDrawScene and previewDrawScene dismiss it, so those
	 * callbacks rely on the dialog having been opened first.
	 */
	DialogSelectTimeOut timeOutDialog;
	/**
	 * "∞" then "1" to "5", filled in initData; showClickTimesPicker uses it for every button
	 * except the tips-icon one.
	 */
	private ArrayList<String> backgroundTimesOptions = new ArrayList<>();

	/**
	 * Tips button pressed last; addTips and saveVoice repaint it to show whether a tips voice now
	 * exists.
	 */
	private View clickedTipsView;



	/**
	 * Acts only for a one-icon group. A GIF goes through Glide into gifImageView. For an
	 * image-response or inlay icon whose replacement is a video, it returns without drawing,
	 * because showIconFunctionPanel shows that video in jzPlayer. A check icon shows the
	 * background with its rectangles; any other icon shows its own image.
	 */
	private void showIconGroup(IconGroup iconGroup) {
		hideCropViews();
		if (hasSingleIcon(iconGroup)) {
			iconsShower.setVisibility(View.GONE);

			Icon icon = getFirstIcon(iconGroup);

			if (icon.isGif()) {
				if (imageView != null) {
					imageView.setVisibility(View.GONE);
				}
				gifImageView.setVisibility(View.VISIBLE);

				loadGifIntoView(gifImageView, icon, new GifLoadCallback() {

				});

			} else {
				gifImageView.setVisibility(View.GONE);

				if (icon.getIconType().equals(IconType.ImageResponseIcon) || icon.getIconType().equals(IconType.InlayImageIcon)) {
					if (icon.getReplacementImage() != null && icon.getReplacementImage().getElementType().equals(ElementType.VIDEO)) {
						return;
					}
				}

				// Abstract icons resolve through ThemeDataAdapter by element type and key. A check
				// icon is drawn over the background, so it uses the background's path.
				String srcPath = icon.isAbsIcon() ? ThemeDataAdapter.getImageUrl(icon.getElementType(), icon.getIconKey()) : icon.getIconType().equals(IconType.CheckIcon) ?
						drawChildScene.getBackground().getSrcPath() : icon.getSrcPath();
				Bitmap bitmap = BitmapFactory.decodeFile(srcPath);

				if (icon.getIconType().equals(IconType.CheckIcon)) {
					// Type 1 asks showBitmap to draw the check-icon rectangles over the image;
					// type 0 shows the image alone.
					showBitmap(bitmap,1);
				}else {
					showBitmap(bitmap,0);
				}

			}
		}
	}


	/**
	 * Only loads the path into the player with an empty title; playback is not started here.
	 */
	private void playVideo(String path) {
		jzPlayer.setUp(path, "");

	}

	/**
	 * Uses cacheKey as the Glide signature and caches all variants on disk, so changing cacheKey
	 * makes later loads miss the older cache entries.
	 */
	private void loadIconImage(ImageView imageView, Icon icon) {
		String srcPath = icon.isAbsIcon() ? ThemeDataAdapter.getImageUrl(icon.getElementType(), icon.getIconKey()) : icon.getSrcPath();
		Glide.with(this).load(srcPath).
				signature(new ObjectKey(cacheKey)).
				diskCacheStrategy(DiskCacheStrategy.ALL).
				into(imageView);
	}

	/**
	 * Plays the file through the shared AudioPlayer; listener may be null when no completion
	 * callback is needed.
	 */
	private void loadAudio(String voiceSrc, AudioPlayer.PlayCompleteListener listener) {
		loadingDialog.playFile(voiceSrc, listener, true);
	}

	/**
	 * Icons are ordered by value, so value 1 uses PLAY_VIDEO_TYPE_ICONS[0] and value 2 uses the
	 * next entry.
	 */
	private void setPlayVideoType(PlayVideoType playVideoType) {
		btnSetPlayTypeForVideo.setBackgroundResource(MakerResources.PLAY_VIDEO_TYPE_ICONS[playVideoType.getValue() - 1]);
	}

	/**
	 * Scales the icon's stored corners by the current fit scale and keeps its answer type and
	 * order. For example, x = 400 at scale 0.4615 gives (int) 184.6 = 184. The same rectangle
	 * object goes into rectIcons and into selectRectangleImage's list.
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
		RectIcon scaledRect = new RectIcon(x,y ,x1 ,y1, rectIcon.getAnswerType(), rectIcon.getOrder());
		rectIcons.add(scaledRect);
		selectRectangleImage.getRectList().add(scaledRect);
	}

	/**
	 * Removes the given voice from the scene tips (position 0) or from the group's tips through
	 * the repository and saves. It then repaints the tips button pressed last, using the tips
	 * entry now at tipsIndex.
	 */
	final void saveVoice(int position, Voice voice) {
		if (isBackgroundIndex(position)) {
			LogUtils.logData("开始删除图景提示", voice);
			AppContext.getInstance().getSceneRepository().removeSceneTips(drawChildScene, voice);
			autoSave();
		} else {
			LogUtils.logData("开始添加Icon组提示", voice);
			IconGroup iconGroup = getIconGroup(position);
			AppContext.getInstance().getSceneRepository().removeGroupTips(iconGroup, voice);
			autoSave();
		}

		if (clickedTipsView != null) {
			Voice focusVoice = getTipsVoice(position);
			updateTipsBackground(clickedTipsView, focusVoice);
		}
	}

	/**
	 * flag 1 sends the picked start and end to setSceneInputTiming and any other flag sends them
	 * to setSceneOutputTiming. The dialog is shown first, then given the current type, title and
	 * time.
	 */
	private void showTimeOutDialog(String name, int type, int point, int flag) {
		timeOutDialog = new DialogSelectTimeOut(this);
		timeOutDialog.showWithListener(new DialogSelectTimeOut.TimeOutListener() {
			@Override
			public void onTimeOutSelected(int start, int end) {
				if (flag == 1) {
					presenter.setSceneInputTiming(story, drawChildScene, start, end);
				} else {
					presenter.setSceneOutputTiming(story, drawChildScene, start, end);
				}
			}
		});
		timeOutDialog.setState(type, name, point);
	}

	/**
	 * Adds a tips entry built from content to the scene (position 0) or to the group through the
	 * repository and saves. The tips button pressed last is then repainted from the entry at
	 * tipsIndex.
	 */
	final void addTips(int position, String content) {

		if (isBackgroundIndex(position)) {
			LogUtils.logData("开始添加图景提示", content);
			AppContext.getInstance().getSceneRepository().addSceneTips(drawChildScene, content);
			autoSave();
		} else {
			LogUtils.logData("开始添加Icon组提示", content);
			IconGroup iconGroup = getIconGroup(position);
			AppContext.getInstance().getSceneRepository().addTipsVoice(iconGroup, content);
			autoSave();
		}

		if (clickedTipsView != null) {
			Voice focusVoice = getTipsVoice(position);
			updateTipsBackground(clickedTipsView, focusVoice);
		}
	}


	/**
	 * Deletes the sentence voice file when its path is non-empty, then clears the reference: the
	 * scene sentence at position 0, the icon voice for a one-icon group, otherwise the group
	 * voice. Only that list item is redrawn; the scene is not saved here.
	 */
	final void deleteVoice(int position) {
		LogUtils.log("开始删除语音");
		Resource resource = getSentenceVoice(position);
		if (resource != null) {
			if (!TextUtils.isEmpty(resource.getSrcPath())) {
				LogUtils.log("开始删除语音文件："+resource.getSrcPath());
				FileUtils.deleteFile(resource.getSrcPath());
			}
		}

		if (isBackgroundIndex(position)) {
			LogUtils.logData("删除图景语音引用", drawChildScene);
			drawChildScene.setSentence(null);
		} else {
			IconGroup iconGroup = getIconGroup(position);
			if (hasSingleIcon(iconGroup)) {
				Icon icon = getFirstIcon(iconGroup);
				LogUtils.logData("删除Icon语音引用", icon);
				icon.setVoice(null);
			} else {
				LogUtils.logData("删除IconGroup语音引用", iconGroup);
				iconGroup.setVoice(null);
			}
		}
		adapter.notifyItemChanged(position);

	}

	/**
	 * Saves the chosen count. A count of 1 hides the lines. For other counts the x-line count is
	 * the count, doubled when odd, minus one, and the y-line count is half of that: 3 gives 5 and
	 * 2, 4 gives 3 and 1. gridView and cropImageView get the same counts.
	 */
	private void showGridNumDialog() {
		DialogSelectGridNum gridNum = new DialogSelectGridNum(this);
		gridNum.showWithListener(new DialogSelectGridNum.OnGridNumListener() {
			@Override
			public void onGridNumSelected(int num) {
				AppPrefs.getInstance().saveGridNum(num);
				if (num == 1) {
					gridView.setShowLine(false);
					cropImageView.setShowLine(false);//隐藏网格线
				} else {
					btnGridViewForBackground.setSelected(true);
					gridView.setShowLine(true);
					int linesX = num;
					if (linesX % 2 != 0) {
						linesX = linesX * 2;
					}
					linesX -= 1;
					int linesY = linesX / 2;

					gridView.setLinesX(linesX);//x 轴的线条的数目
					gridView.setLinesY(linesY);//y轴的线条的数目

					cropImageView.setShowLine(true);//显示网格线
					cropImageView.setSignalWidth(linesX);//x轴线条的数目
					cropImageView.setSignalHeight(linesY);//y轴线条的数目
				}

				// A hidden grid is not redrawn here; it draws with the new counts when shown.
				if (gridView.getVisibility() == View.VISIBLE) {
					gridView.invalidate();
				}

			}
		});
		// Marks the saved count as the current choice in the dialog.
		gridNum.setGridNum(AppPrefs.getInstance().getGridNum());
	}

	/**
	 * Unchecking a box that was checked also fires onDimButtonStatusChanged through its
	 * checked-change binding, which then runs onDimChanged(false) unless a brush tool is selected.
	 */
	private void resetDimChecks() {
		btnDimImageForShotImage.setChecked(false);
		btnDimImgForBackground.setChecked(false);
	}


	/**
	 * Asks before splitting; the message warns that tips data is dropped. On yes the repository
	 * splits the group inside the scene, the scene is saved and the list reloads with no
	 * selection.
	 */
	private void showSplitGroupDialog(DrawChildScene scene, IconGroup iconGroup) {
		AlertDialog alertDialog = new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT).setMessage("拆分操作会导致提示灯泡数据被删除，是否要拆分该组？").setPositiveButton("是", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				LogUtils.logData("拆分分组 - 原数据", scene.getIconGroups());
				LogUtils.logData("拆分分组", iconGroup);
				AppContext.getInstance().getSceneRepository().splitDrawGroup(scene, iconGroup);
				LogUtils.logData("拆分结果", scene.getIconGroups());
				autoSave();
				adapter.setData(scene.getIconGroups());
				adapter.clearSelection();
				adapter.notifyDataSetChanged();
			}
		}).setNegativeButton("否", null).setCancelable(true).create();
		alertDialog.show();
	}

	/**
	 * Passes the group's first icon, the new file, its element type and an option in the absId
	 * slot to updateDrawElementLayout; onClickVideoSelector uses it for video choices.
	 */
	private void updateIconGroupLayout(IconGroup iconGroup, String currentSrcPath, ElementType elementType, int absId) {
		Icon icon = getFirstIcon(iconGroup);
		presenter.updateDrawElementLayout(story, drawChildScene, iconGroup, icon, currentSrcPath, elementType, absId);
	}

	/**
	 * Writes the whole scene through the scene repository, keyed by the story's subject id, scene
	 * group id and UUID.
	 */
	private void autoSave() {
		AppContext.getInstance().getSceneRepository().saveDrawChildScene(story.getSubjectId(), story.getSceneGroupId(), story.getUUID(), drawChildScene);
	}

	/**
	 * multiple must be 1 or more; 1 uses STARS_MULTIPLE_ICONS[0].
	 */
	private void setStarsMultipleBackground(int multiple) {
		btnSetStarsMultipleForBackground.setBackgroundResource(MakerResources.STARS_MULTIPLE_ICONS[multiple - 1]);
	}


	/**
	 * Also used with ElementType.DYNAMIC for GIFs; forwards the group's first icon, the file and
	 * the option in the absId slot to updateDrawElement.
	 */
	private void addStaticIcon(IconGroup iconGroup, String srcPath, ElementType elementType, int absId) {
		Icon icon = getFirstIcon(iconGroup);
		presenter.updateDrawElement(story, drawChildScene, iconGroup, icon, srcPath, elementType, absId);
	}


	/**
	 * Sets a replacement of the given element type on the group's first icon through
	 * setIconReplacementImage.
	 */
	private void addVideoIcon(IconGroup iconGroup, String srcPath, ElementType elementType) {
		Icon icon = getFirstIcon(iconGroup);
		presenter.setIconReplacementImage(story, drawChildScene, iconGroup, icon, srcPath, elementType);
	}

	/**
	 * Option 0 ("∞") becomes -1; any other option is parsed from its label, so option 3 of
	 * backgroundTimesOptions is "3". The background button sets the scene's max click times; every
	 * other button sets the selected group's max read times. The pressed button is then recoloured
	 * from the value.
	 */
	private void showClickTimesPicker(View clickedView) {
		com.bigkoo.pickerview.builder.OptionsPickerBuilder pickerOptionsBuilder = new com.bigkoo.pickerview.builder.OptionsPickerBuilder(this, new com.bigkoo.pickerview.listener.OnOptionsSelectListener() {
			@Override
			public void onOptionsSelect(int option1, int option2, int option3, View v) {
				int opt = -1;
				if (option1 == 0) {
					opt = -1;
				} else if (clickedView.getId() == R.id.btn_set_click_times_limit_for_tips_icon_draw) {
					opt = Integer.parseInt(fourthNames.get(option1));
				} else {
					opt = Integer.parseInt(backgroundTimesOptions.get(option1));
				}
				if (clickedView.getId() == R.id.btn_set_click_times_limit_for_background_draw) {
					presenter.setDrawMaxIconClickTimes(story, drawChildScene, opt);
				} else {
					presenter.setGroupMaxReadTimes(story, drawChildScene, getIconGroup(selectedIndex), opt);
				}
				setColorBackground(clickedView, opt);
			}
		});
		// The picker is attached to the activity's content view and cannot be closed with the back
		// key.
		com.bigkoo.pickerview.view.OptionsPickerView pvOptions = pickerOptionsBuilder.setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content)).build();
		pvOptions.setKeyBackCancelable(false);
		// The list shown here is chosen by the draw button's id, and the parse step checks the
		// same id, so an index is always read from the list that was shown.
		if (clickedView.getId() == R.id.btn_set_click_times_limit_for_tips_icon_draw) {
			pvOptions.setPicker(fourthNames, null, null);
		} else {
			pvOptions.setPicker(backgroundTimesOptions, null, null);
		}
		pvOptions.show();
	}

	/**
	 * Shows the plain image view and hides the crop, blur and grid views.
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
	 * Forwards the group's first icon and the new file to updateDrawElementPosition. Modes 1 and 7
	 * use it for picked images, and handleElementClick uses it for drawn inlay icons.
	 */
	private void updateIconGroupPosition(IconGroup iconGroup, String currentSrcPath, ElementType elementType, int absId) {
		Icon icon = getFirstIcon(iconGroup);
		presenter.updateDrawElementPosition(story, drawChildScene, iconGroup, icon, currentSrcPath, elementType, absId);
	}

	/**
	 * computeFitSize runs first and also stores scale; updateSelectRectangles must come after it
	 * because it reads that scale. With a 1000x600 edit area and a shadow limit of 20, a 2080x1000
	 * image fits as 960x461, so the frame becomes 1000x501. Type 0 shows a plain image, type 1 the
	 * rectangle view.
	 */
	private void showBitmap(Bitmap bitmap,int type) {
		showImageOnly();
		int[] imageWidthHeight = computeFitSize(bitmap.getWidth(), bitmap.getHeight());
		int displayWidth = imageWidthHeight[0];
		int displayHeight = imageWidthHeight[1];
		int paddingSize = imageWidthHeight[2];

		int originWidth = bitmap.getWidth();
		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mShadowLayout.getLayoutParams();
		params.width = displayWidth + paddingSize * 2;
		params.height = displayHeight + paddingSize * 2;

		if(type == 0){
			selectRectangleImage.setVisibility(View.GONE);
			imageView.setVisibility(View.VISIBLE);
			imageView.setImageBitmap(bitmap);
		}else if(type == 1){
			updateSelectRectangles();
			selectRectangleImage.setVisibility(View.VISIBLE);
			imageView.setVisibility(View.GONE);
			selectRectangleImage.setImageBitmap(bitmap);
		}


		// The video player is hidden whenever a bitmap is shown, and the frame is made visible.
		jzPlayer.setVisibility(View.INVISIBLE);
		mShadowLayout.setVisibility(View.VISIBLE);
		mShadowLayout.setLayoutParams(params);
	}



	/**
	 * Checks and disables the box while the selected group's timer is on; unchecks and enables it
	 * when the timer is off.
	 */
	private void updateTimerButton(CompoundButton compoundButton) {
		compoundButton.setChecked(getIconGroup(selectedIndex).getTimer());
		if (getIconGroup(selectedIndex).getTimer()) {
			compoundButton.setEnabled(false);
		} else {
			compoundButton.setEnabled(true);
		}
	}

	/**
	 * Deselects every listed view, then selects currentSelected, so exactly one tool shows as
	 * active.
	 */
	private void selectExclusive(View currentSelected, View... views) {
		for (View view : views) {
			if (view.isSelected()) {
				view.setSelected(false);
			}
		}
		currentSelected.setSelected(true);
	}

	/**
	 * A null voice shows the empty tips drawable; any voice shows the has-tips drawable.
	 */
	private void updateTipsBackground(View view, Voice voice) {
		if (voice == null) {
			view.setBackgroundResource(R.drawable.btn_make_scene_tips);
		} else {
			view.setBackgroundResource(R.drawable.btn_has_tips_for_make_scene);
		}
	}

	/**
	 * Counts groups whose first icon is a check icon and returns true only for exactly one. Each
	 * group must hold at least one icon, since get(0) is read.
	 */
	private boolean hasSingleCheckIcon(List<IconGroup> iconGroups) {
		int count = 0;
		for (IconGroup iconGroup : iconGroups) {
			Icon icon = iconGroup.getIcons().get(0);
			if (icon.getIconType().equals(IconType.CheckIcon)) {
				count++;
			}
		}
		return count == 1;
	}

	/**
	 * mode is the id of the button that started the crop, and CropSaveClickListener uses it to
	 * decide which icon kind to create. Cancel goes back to the background and hides the crop and
	 * grid views.
	 */
	private void showCropImage(Bitmap bitmap, int mode) {
		showCropViews();
		int[] imageWidthHeight = computeFitSize(bitmap.getWidth(), bitmap.getHeight());
		int displayWidth = imageWidthHeight[0];
		int displayHeight = imageWidthHeight[1];
		int paddingSize = imageWidthHeight[2];
		// Equals the value computeFitSize has just stored in the scale field.
		float scale = (float) displayWidth / bitmap.getWidth();

		RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mShadowLayout.getLayoutParams();
		params.width = displayWidth + paddingSize * 2;
		params.height = displayHeight + paddingSize * 2;

		int square = Math.min(displayHeight, displayWidth) / 4;
		cropImageView.setBitmap(
				bitmap,
				scale,
				displayWidth, displayHeight
		);
		cropImageView.setSquareMode(false);

		mShadowLayout.setLayoutParams(params);

		cropImageView.setOnCancelListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showBackground(drawChildScene.getBackground());
				hideIconViews();
			}
		});

		cropImageView.setConfirmListener(new CropSaveClickListener(this,mode));
	}
  /**
   * Id of the dim box toggled last; confirmSaveBlur enables it again. It starts at 0, which
   * setDimButtonEnabled ignores.
   */
  private int activeDimId;

  /**
   * Shared by onClick (notlongclick false) and onLongClick (true). Pen through round eraser set
   * draw types 0 to 5 and select only that button. The colour picker opens only when notlongclick
   * is true, that is on a long press, and is active for pens but not for erasers. Clean and exit
   * ask first when strokes exist; commit merges the strokes into the image and hands it on.
   */
  private void handleElementClick(View anchor, boolean notlongclick) {
    if (anchor == btnToolPen) {
      // Selected Pen
      drawViewPage.setDrawType(0);
      selectExclusive(btnToolPen, btnToolPencil, btnToolCrayon, btnToolFluorescentPen, btnToolSquaredEraser, btnToolRoundEraser, btnToolClean);
      if (notlongclick) { showDrawPage(drawViewPage, true); }
    } else if (anchor == btnToolPencil) {
      // Selected Pencil
      drawViewPage.setDrawType(1);
      selectExclusive(btnToolPencil, btnToolPen, btnToolCrayon, btnToolFluorescentPen, btnToolSquaredEraser, btnToolRoundEraser, btnToolClean);
      if (notlongclick) { showDrawPage(drawViewPage, true); }
    } else if (anchor == btnToolCrayon) {
      // Selected Crayon
      drawViewPage.setDrawType(2);
      selectExclusive(btnToolCrayon, btnToolPen, btnToolPencil, btnToolFluorescentPen, btnToolSquaredEraser, btnToolRoundEraser, btnToolClean);
      if (notlongclick) { showDrawPage(drawViewPage, true); }
    } else if (anchor == btnToolFluorescentPen) {
      // Selected FluorescentPen
      drawViewPage.setDrawType(3);
      selectExclusive(btnToolFluorescentPen, btnToolPen, btnToolPencil, btnToolCrayon, btnToolSquaredEraser, btnToolRoundEraser, btnToolClean);
      if (notlongclick) { showDrawPage(drawViewPage, true); }
    } else if (anchor == btnToolSquaredEraser) {
      // Selected SquaredEraser
      drawViewPage.setDrawType(4);
      selectExclusive(btnToolSquaredEraser, btnToolPen, btnToolPencil, btnToolCrayon, btnToolFluorescentPen, btnToolRoundEraser, btnToolClean);
      if (notlongclick) { showDrawPage(drawViewPage, false); }
    } else if (anchor == btnToolRoundEraser) {
      // Selected RoundEraser
      drawViewPage.setDrawType(5);
      selectExclusive(btnToolRoundEraser, btnToolPen, btnToolPencil, btnToolCrayon, btnToolFluorescentPen, btnToolSquaredEraser, btnToolClean);
      if (notlongclick) { showDrawPage(drawViewPage, false); }
    } else if (anchor == btnToolClean) {
      // Selected Clear
      if (drawViewPage.getSavePath().size() > 0) { // 画布内有有效操作才弹提示
        // Strokes exist, so clearing asks first; an empty canvas is cleared at once in the else
        // branch.
        showExitTip(getString(R.string.draw_redo_tips), btnToolClean);
      } else {// 清空画布
        drawViewPage.clearDrawing();
      }
    } else if (anchor == btnToolExitDraw) {
      // Selected ExitDraw
      if (drawViewPage.getSavePath().size() > 0) { // 画布内有有效操作才弹提示
        showExitTip(getString(R.string.exit_draw_tips), btnToolExitDraw);
      } else {// 退出绘制
        // Drawing on an icon replaced its preview, so the icon's own image is shown again before
        // the tools close.
        if (!isBackgroundIndex(this.selectedIndex)) {// 当前绘制的是Icon，恢复显示原图
          IconGroup iconGroup = getIconGroup(this.selectedIndex);
          Icon icon = getFirstIcon(iconGroup);
          Bitmap bitmap = BitmapFactory.decodeFile(icon.getSrcPath());
          showBitmap(bitmap, 0);
        }
        hideDrawTools(clDrawTools);
      }
    } else if (anchor == btnToolCommitDraw) {
      // Selected CommitDraw
      String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.CHINA).format(new Date(System.currentTimeMillis()));
      // The temp name is built from ASRChildScene.name, the selected index and a timestamp, e.g.
      // <name>_2_<timestamp>.png, under the app temp folder.
      String tempName = String.format("%s_%s_%s.png", ASRChildScene.name, String.valueOf(this.selectedIndex), timeStamp);
      final String tempPath = AppContext.getInstance().getTempDir() + tempName;
      if (isBackgroundIndex(this.selectedIndex)) {// 当前正在绘制Background
        Bitmap bitmap = loadDrawBitmap(drawChildScene.getBackground().getSrcPath());
        // The background is stored at 2080x1000, the same size the gallery crop for a new
        // background (mode 5) produces.
        Bitmap result = Bitmap.createScaledBitmap(bitmap, 2080, 1000, true);
        FileUtils.saveBitmap(result, tempPath);
        // 更新Background绘制图片
        presenter.setDrawBackground(VersionInfo.getVersion(), story, drawChildScene, tempPath);
        // The temporary file is deleted 300 ms after setDrawBackground is called. The presenter must
        // have finished reading tempPath by then.
        postDelayedTask(new Runnable() {
          @Override
          public void run() {
            FileUtils.deleteFile(tempPath);
            hideDrawTools(clDrawTools);
          }
        }, 300);
      } else {// 当前绘制Icon的逻辑
        IconGroup iconGroup = getIconGroup(this.selectedIndex);
        Icon icon = getFirstIcon(iconGroup);
        // 1,因为在进入绘制模式之前，可能对该图片已有替换操作，所以先判断有没有替换的图片，有的话用替换的图片去显示。 2,绘制操作只考虑图片Icon
        Bitmap bitmap = loadDrawBitmap(icon.getReplacementImage() != null ? icon.getReplacementImage().getSrcPath() : icon.getSrcPath());
        // The merged image is written to the temp path. Inlay icons update through
        // updateIconGroupPosition; image-response and check icons update through addStaticIcon;
        // other types are not saved.
        FileUtils.saveBitmap(bitmap, tempPath);
        if (icon.getIconType().equals(IconType.InlayImageIcon)) {
          this.updateIconGroupPosition(iconGroup, tempPath, ElementType.STATIC, -1);
        } else if (icon.getIconType().equals(IconType.ImageResponseIcon) || icon.getIconType().equals(IconType.CheckIcon)) {
          this.addStaticIcon(iconGroup, tempPath, ElementType.STATIC, -1);
        }
        // After 300 ms the group is looked up again from selectedIndex, and the file at its
        // current source path is shown before the tools close.
        postDelayedTask(new Runnable() {
          @Override
          public void run() {
            IconGroup iconGroup = getIconGroup(selectedIndex);
            Icon icon = getFirstIcon(iconGroup);
            Bitmap iconBitmap = BitmapFactory.decodeFile(icon.getSrcPath());
            showBitmap(iconBitmap, 0);
            hideDrawTools(clDrawTools);
          }
        }, 300);
      }
    }
  }

    /**
     * Receives the crop corners in image coordinates and the path of the saved crop file.
     */
    private interface CropCallback {
        void onCropped(Point start, Point end, String path);
    }


  /**
   * Same layout steps as showCropImage, but the confirm handler is inline. It saves the crop under
   * the images path and, 100 ms later, converts the corners back to image coordinates, hides the
   * crop views and passes the result to callback. Nothing happens if the crop yields no bitmap.
   */
  private void startCropping(Bitmap bitmap, final CropCallback callback) {
    showCropViews();

    final int[] layout = computeFitSize(bitmap.getWidth(), bitmap.getHeight());
    int width = layout[0];
    int height = layout[1];
    int marginSize = layout[2];
    final float scale = (float) width / bitmap.getWidth();
    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mShadowLayout.getLayoutParams();
    params.width = width + 2 * marginSize;
    params.height = height + 2 * marginSize;

    cropImageView.setBitmap(bitmap, scale, width, height);
    cropImageView.setSquareMode(false);
    mShadowLayout.setLayoutParams(params);
    cropImageView.setOnCancelListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        showBackground(drawChildScene.getBackground());
        hideIconViews();
      }
    });

    cropImageView.setConfirmListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {

        final CropImageView.CropResult cropResult = cropImageView.getCropImage();

        if (cropResult != null && cropResult.bitmap != null) {
          String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
          String imageFileName = "JPEG_" + timeStamp + "_crop.png";
          final String tempPath = AppContext.getInstance().getStorage().getImagesPath() + File.separator + imageFileName;
          FileUtils.saveBitmap(cropResult.bitmap, tempPath);
          postDelayedTask(new Runnable() {
            @Override
            public void run() {
              // 按缩放比例把裁剪区域换算回原图坐标
              Point p1 = new Point(NumberUtil.roundToInt(cropResult.left / cropResult.scale),
                  NumberUtil.roundToInt(cropResult.top / cropResult.scale));
              Point p2 = new Point(NumberUtil.roundToInt(cropResult.right / cropResult.scale), NumberUtil.roundToInt(cropResult.bottom / cropResult.scale));
              hideIconViews();
              if (callback != null) {
                callback.onCropped(p1, p2, tempPath);
              }
            }
          }, 100);

        }
      }
    });
  }

  /**
   * Runs before actions that leave the blur editor, and first enables the dim box that started it.
   * With strokes and a blurred bitmap it asks whether to keep them: yes saves a PNG, applies it
   * after 100 ms and, 200 ms later, closes the blur view and calls callback; no discards and calls
   * callback at once. Without strokes it resets and calls callback directly.
   */
  private void confirmSaveBlur(final boolean postUseIcons, final ActionCallback callback) {
    setDimButtonEnabled(activeDimId, true);
    if (blurImageView != null && blurImageView.isStroking() && blurImageView.getBlurBitmap() != null) {
      new AlertDialog.Builder(this, AlertDialog.THEME_HOLO_LIGHT).setMessage("是否要保存模糊操作？").setPositiveButton("是", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          Bitmap bitmap = blurImageView.getBlurBitmap();
          String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
          String imageFileName = "JPEG_" + timeStamp + "_dim.png";
          final String tempPath = AppContext.getInstance().getStorage().getImagesPath() + File.separator + imageFileName;
          FileUtils.saveBitmap(bitmap, tempPath);
          LogUtils.logObjects("保存了模糊图片", "保存的对象为---" + blurImageView.isStroking() + "你好--" + blurImageView.getBlurBitmap());

          postDelayedTask(new Runnable() {
            @Override
            public void run() {
              onBlurImageSaved(tempPath);

              postDelayedTask(new Runnable() {
                @Override
                public void run() {
                  if (blurImageView != null) {
                    blurImageView.setBlurMode(false);
                    blurImageView.setVisibility(View.GONE);
                    resetDimChecks();
                  }
                  callback.onFinished();
                }
              }, 200);
            }
          }, 100);
        }
      }).setNegativeButton("否", new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
          LogUtils.log("点击退出模糊");
          resetDimChecks();
          blurImageView.setVisibility(View.GONE);
          blurImageView.setBlurMode(false);
          // postUseIcons asks for the current item's views to be rebuilt on the paths that do not
          // save a blur.
          if (postUseIcons) {
            refreshIconViews(selectedIndex);
          }
          callback.onFinished();
        }
      }).setCancelable(true).create().show();
    } else {
      resetDimChecks();
      if (postUseIcons) {
        refreshIconViews(selectedIndex);
      }
      callback.onFinished();
    }
  }

  /**
   * Hides the other preview views, scales the bitmap to the fitted size with a matrix (scale 0.5
   * turns 2080x1000 into 1040x500), then switches blur mode on and sizes the frame.
   */
  private void showBlurPreview(Bitmap blurBitmap) {
    hideEditViews();
    // 按比例在合理范围内显示 blurImageView
    final int[] layout = computeFitSize(blurBitmap.getWidth(), blurBitmap.getHeight());
    final int width = layout[0];
    final int height = layout[1];
    final int marginSize = layout[2];
    final float scale = (float) width / blurBitmap.getWidth();
    RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mShadowLayout.getLayoutParams();
    params.width = width + 2 * marginSize;
    params.height = height + 2 * marginSize;

    Matrix mtx = new Matrix();
    mtx.postScale(scale, scale);
    Bitmap scaleBlurBitmap = Bitmap.createBitmap(blurBitmap, 0, 0, blurBitmap.getWidth(), blurBitmap.getHeight(), mtx, true);

    blurImageView.setImageBitmap(scaleBlurBitmap);
    blurImageView.setBlurMode(true);
    mShadowLayout.setLayoutParams(params);
  }

  /**
   * Input time types 2 and 3 show the pressed drawable; any other type shows the normal one.
   */
  private void updateInputTimeoutButton() {
    if (drawChildScene.getInputTimeType() == 2 || drawChildScene.getInputTimeType() == 3) {
      btnSetInputTimeoutForBackground.setBackgroundResource(R.drawable.btn_set_input_timeout_pressed);
    } else {
      btnSetInputTimeoutForBackground.setBackgroundResource(R.drawable.btn_set_input_timeout_normal);
    }
  }

  /**
   * Output time types 2 and 3 show the pressed drawable; any other type shows the normal one.
   */
  private void updateOutputTimeoutButton() {
    if (drawChildScene.getOutputTimeType() == 2 || drawChildScene.getOutputTimeType() == 3) {
      btnSetOutputTimeoutForBackground.setBackgroundResource(R.drawable.btn_set_output_timeout_pressed);
    } else {
      btnSetOutputTimeoutForBackground.setBackgroundResource(R.drawable.btn_set_output_timeout_normal);
    }
  }


  /**
   * 添加或修改文字，提取来做一个公用方法
   */
  private void addTextToItem(final int item, final String text) {
    // Routes the text: position 0 to the scene sentence text, a one-icon group to that icon's
    // name, a larger group to the group name. The presenter callbacks then update the text view.
    if (isBackgroundIndex(item)) {// 添加Background文字
      LogUtils.logObjects("开始添加或修改Background文字，内容为", text);
      presenter.setSceneSentenceText(story, drawChildScene, text);
    } else {
      IconGroup iconGroup = getIconGroup(item);
      if (hasSingleIcon(iconGroup)) {// 添加Icon文字
        LogUtils.logObjects("开始添加或修改Icon文字，内容为", text);
        Icon icon = getFirstIcon(iconGroup);
        presenter.setDrawIconName(story, drawChildScene, icon, text);
      } else {// 添加IconGroup文字
        LogUtils.logObjects("开始添加或修改IconGroup文字，内容为", text);
        presenter.setDrawGroupName(story, drawChildScene, iconGroup, text);
      }
    }
  }

  /**
   * Same routing as addTextToItem for a recorded audio path: scene sentence, icon voice or group
   * voice.
   */
  final void addVoiceToItem(final int item, final String audioPath) {
    if (isBackgroundIndex(item)) {// 添加Background语音
      LogUtils.logObjects("开始添加图景语音", audioPath);
      presenter.setSceneSentence(story, drawChildScene, audioPath);
    } else {
      IconGroup iconGroup = getIconGroup(item);
      if (hasSingleIcon(iconGroup)) {// 添加Icon语音
        LogUtils.logObjects("开始添加Icon语音", audioPath);
        Icon icon = getFirstIcon(iconGroup);
        presenter.setIconVoice(story, drawChildScene, icon, audioPath);
      } else {// 添加IconGroup语音
        LogUtils.logObjects("开始添加IconGroup语音", audioPath);
        presenter.setGroupVoice(story, drawChildScene, iconGroup, audioPath);
      }
    }
  }

  /**
   * Decodes in ARGB_8888 so the result keeps an alpha channel, then lets
   * drawViewPage.captureBitmap combine it with the strokes; the returned bitmap is what gets
   * saved.
   */
  private Bitmap loadDrawBitmap(final String fileName) {
    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inPreferredConfig = Bitmap.Config.ARGB_8888;
    Bitmap bitmap = BitmapFactory.decodeFile(fileName, options);
    Bitmap saveBitmap = drawViewPage.captureBitmap(bitmap);
    return saveBitmap;
  }

  /**
   * True only for exactly one icon; an empty group counts as not single.
   */
  private boolean hasSingleIcon(IconGroup iconGroup) {
    return 1 == iconGroup.getIcons().size();
  }

  /**
   * Throws for a group with no icons; the callers expect every group to hold at least one.
   */
  private Icon getFirstIcon(IconGroup iconGroup) {
    return iconGroup.getIcons().get(0);
  }

  /**
   * Leaves only the blur view visible in the preview area.
   */
  private void hideEditViews() {
    if (imageView != null) imageView.setVisibility(View.INVISIBLE);
    if (cropImageView != null) cropImageView.setVisibility(View.INVISIBLE);
    if (blurImageView != null) blurImageView.setVisibility(View.VISIBLE);
    if (gridView != null) gridView.setVisibility(View.INVISIBLE);
  }

  private boolean hasMultipleIcons(IconGroup iconGroup) {
    return 1 < iconGroup.getIcons().size();
  }

  /**
   * Waits for functionContainer to get a non-zero height, stores it and then sizes the background
   * rows from it.
   */
  private void initData() {
    functionContainer.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
      @Override
      public void onGlobalLayout() {
        if (functionContainer.getHeight() > 0) {
          functionPanelHeight = functionContainer.getHeight();
          functionContainerForBackground.getViewTreeObserver().removeOnGlobalLayoutListener(this);
          applyEditLayoutHeights();
        }
      }
    });
  }

  /**
   * True only for a one-icon group whose icon is an inlay, image-response, replaced-shot, check or
   * tips icon; the selectors refuse other groups.
   */
  private boolean isImageIconGroup(IconGroup iconGroup) {
    boolean result = false;
    if (hasSingleIcon(iconGroup)) {
      Icon icon = getFirstIcon(iconGroup);
      result = icon.getIconType().equals(IconType.InlayImageIcon) || icon.getIconType().equals(IconType.ImageResponseIcon) ||
          icon.getIconType().equals(IconType.ReplacedShotIcon) || icon.getIconType().equals(IconType.CheckIcon) || icon.getIconType().equals(IconType.TipsIcon);
    }
    return result;
  }

  /**
   * Maps a list position to a group: the background takes position 0, so position 1 is
   * groups.get(0). index must be 1 or more.
   */
  final IconGroup getIconGroup(int index) {
    return drawChildScene.getIconGroups().get(index - 1);
  }

  private void setViewEnabled(View view, boolean enabled) {
    view.setEnabled(enabled);
  }

  /**
   * Returns the flag set from the topic type on EDIT_CHILD_SCENE.
   */
  private boolean isDrawEnabled() {
    return drawEnabled;
  }

  /**
   * Only the two dim box ids have an effect; any other id, including 0, is ignored.
   */
  private void setDimButtonEnabled(int sourceId, boolean enabled) {
    if (sourceId == R.id.btn_dim_image_for_shot_image_draw) {
      btnDimImageForShotImage.setEnabled(enabled);
    } else if (sourceId == R.id.btn_dim_image_for_background_draw) {
      btnDimImgForBackground.setEnabled(enabled);
    }
  }

  /**
   * A one-icon group keeps its voice on the icon; a larger group keeps it on the group.
   */
  private Voice getGroupVoice(IconGroup iconGroup) {
    if (hasSingleIcon(iconGroup)) {
      return getFirstIcon(iconGroup).getVoice();
    }
    return iconGroup.getVoice();
  }

  /**
   * Non-focusable popup with a cancel button. Confirm clears the canvas for the clean button; for
   * the exit button or the background brush row it leaves drawing, first showing an icon's own
   * image again when an icon is selected.
   */
  private void showExitTip(String content, final View anchor) {
    final AlertPopup popup = new AlertPopup(this);
    popup.setContent(content);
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
        if (anchor == btnToolClean) {// 清空画布
          drawViewPage.clearDrawing();
        } else if (anchor == btnToolExitDraw || anchor == rlBrushToolForBackground) {// 退出绘制
          if (!isBackgroundIndex(selectedIndex)) {// 当前绘制的是Icon，恢复显示原图
            IconGroup iconGroup = getIconGroup(selectedIndex);
            Icon icon = getFirstIcon(iconGroup);
            Bitmap bitmap = BitmapFactory.decodeFile(icon.getSrcPath());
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
   * Voice file path from AppContext's file names: one per icon for a one-icon group, one per group
   * otherwise.
   */
  private String getGroupFileName(IconGroup iconGroup) {
    if (hasSingleIcon(iconGroup)) {
      Icon icon = getFirstIcon(iconGroup);
      return AppContext.getInstance().getFileNames().iconVoiceSrc(icon);
    } else {
      return AppContext.getInstance().getFileNames().groupVoiceSrc(iconGroup);
    }
  }

  /**
   * Decodes the background file and shows it through showBitmap type 0, hiding the multi-icon row
   * and the GIF view.
   */
  private void showBackground(Background background) {
    iconsShower.setVisibility(View.GONE);
    gifImageView.setVisibility(View.GONE);
    final Bitmap bitmap = BitmapFactory.decodeFile(background.getSrcPath());
    showBitmap(bitmap, 0);
  }

  /**
   * Position 0 gives the scene sentence text; a one-icon group gives the icon name; a larger group
   * gives its own name.
   */
  private String getItemText(int index) {
    if (isBackgroundIndex(index)) {
      return drawChildScene.getSentenceText();
    } else {
      IconGroup iconGroup = getIconGroup(index);
      if (hasSingleIcon(iconGroup)) {
        Icon icon = getFirstIcon(iconGroup);
        return icon.getName();
      } else {
        return iconGroup.getName();
      }
    }
  }

    /**
     * Called by confirmSaveBlur once the blur question is settled, so the action that asked can
     * continue.
     */
    public interface ActionCallback {
        void onFinished();
    }

    // index into the tips list of the scene or icon group
    int tipsIndex = 0;

    /**
     * Returns the tips entry at tipsIndex for the scene (position 0) or for the group, and null
     * when that tips list is empty.
     */
    private Voice getTipsVoice(int position) {
        boolean isBackground = isBackgroundIndex(position);
        Voice voice = null;
        if (isBackground) {
            if (drawChildScene.getTips().size() != 0 && drawChildScene.getTips().size() >= tipsIndex) {
                voice = (Voice) drawChildScene.getTips().get(tipsIndex);
            }
        } else {
            IconGroup iconGroup = getIconGroup(position);
            if (iconGroup.getTips().size() != 0 && drawChildScene.getTips().size() >= tipsIndex) {
                voice = (Voice) iconGroup.getTips().get(tipsIndex);
            }
        }
        return voice;
    }

    /**
     * Shows the scene's sentence text in the text view.
     */
    private void showSentenceText(ChildScene childScene) {
        text.setText(childScene.getSentenceText());
    }

    /**
     * Position 0 gives the scene sentence; any other position gives the voice of its group through
     * getGroupVoice.
     */
    private Voice getSentenceVoice(int currentPosition) {
        if (isBackgroundIndex(currentPosition)) {
            return drawChildScene.getSentence();
        } else {
            IconGroup iconGroup = getIconGroup(currentPosition);
            return getGroupVoice(iconGroup);
        }
    }

    /**
     * radius_0 shows the right-angle drawable; any other radius shows the rounded one.
     */
    private void setInlayStyleBackground(View button, int radius) {
        if (radius == CornerRadius.radius_0) {
            button.setBackgroundResource(R.drawable.btn_inlay_style_right_angle);
        } else {
            button.setBackgroundResource(R.drawable.btn_inlay_style_fillet);
        }
    }

    /**
     * File path for a recorded voice: the scene sentence path from the scene manager at position
     * 0, otherwise getGroupFileName.
     */
    private String getItemFileName(int position){
        if(isBackgroundIndex(position)) {
            return AppContext.getInstance().getSceneManager().sceneSentenceSrc(drawChildScene);
        }else{
            return getGroupFileName(getIconGroup(position));
        }
    }

    /**
     * Rebuilds gridView's rectangles before showing the crop view, so existing icons are outlined
     * during the crop.
     */
    private void showCropViews() {
        if(imageView!=null) {
            imageView.setVisibility(View.INVISIBLE);
        }
        if(cropImageView!=null) {
            refreshRectIcons();
            cropImageView.setVisibility(View.VISIBLE);
        }
        if(blurImageView!=null) {
            blurImageView.setVisibility(View.INVISIBLE);
        }
        if(gridView!=null) {
            gridView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Toggles drawing for the pressed brush. Turning off with strokes asks through showExitTip;
     * otherwise it hides the tools and, for the inlay or check-icon brush, shows the icon's own
     * image again. Turning on, the background brush shows the background image, and an icon brush
     * works on the icon image or a static replacement; a non-static replacement stops with a
     * toast.
     */
    private void startBrush(View btnBrushTool) {
        if (btnBrushTool.isSelected()) {
            if (drawViewPage.getSavePath().size() > 0) {
                showExitTip(getString(R.string.exit_draw_tips), rlBrushToolForBackground);
            } else {
                hideDrawTools(clDrawTools);
                if(btnBrushTool==btnBrushToolForInlayImage||btnBrushTool==btnBrushToolForCheckIcon){
                    IconGroup iconGroup = getIconGroup(selectedIndex);
                    Icon firstIcon = getFirstIcon(iconGroup);
                    Bitmap tempIcon = BitmapFactory.decodeFile(firstIcon.getSrcPath());
                    showBitmap(tempIcon, 0);
                }
                btnBrushTool.setSelected(false);
            }
        } else {
            if (btnBrushTool != btnBrushToolForInlayImage && btnBrushTool != btnBrushToolForCheckIcon) {
                Bitmap tempBitmap = BitmapFactory.decodeFile(drawChildScene.getBackground().getSrcPath());
                showBitmap(tempBitmap, 0);
                showDrawTools(clDrawTools);
                btnBrushTool.setSelected(true);
            } else {
                IconGroup iconGroup = getIconGroup(selectedIndex);
                Icon firstIcon = getFirstIcon(iconGroup);
                if(firstIcon.getReplacementImage()==null){
                    showDrawTools(clDrawTools);
                    btnBrushTool.setSelected(true);
                }else{
                    boolean equals = firstIcon.getReplacementImage().getElementType().equals(ElementType.STATIC);
                    if (!equals) {
                        ToastUtils.showShortToast(this, "只能对静图使用画笔工具！");
                        return;
                    }else{
                        Bitmap tempIcon = BitmapFactory.decodeFile(firstIcon.getReplacementImage().getSrcPath());
                        showBitmap(tempIcon, 0);
                        showDrawTools(clDrawTools);
                        btnBrushTool.setSelected(true);
                    }
                }
            }

        }


    }

    /**
     * Syncs the video curtain box with the selected group's curtain flag.
     */
    private void refreshCurtainVideo() {
        btnSetAllMaskBeforeForVideo.setChecked(getIconGroup(selectedIndex).getCurtain());
    }

    /**
     * Syncs the inlay curtain box with the selected group's curtain flag.
     */
    private void refreshCurtainInlay() {
        btnSetAllMaskBeforeForInlayImage.setChecked(getIconGroup(selectedIndex).getCurtain());
    }

    /**
     * A shot icon counts as ready for merging only when it has a non-empty name and a voice; null
     * and other icon types fail.
     */
    private boolean isShotIconReady(Icon icon) {

        return (icon != null
                && icon.getIconType().equals(IconType.ShotIcon)
                && !TextUtils.isEmpty(icon.getName())
                && icon.getVoice() != null);
    }


    /**
     * Does nothing if the bar is already hidden. All cleanup runs at the end of the 300 ms slide,
     * so during that time the brush buttons still read as selected and isBrushToolSelected still
     * blocks the other buttons.
     */
    private void hideDrawTools(View clDrawTools) {
        if (clDrawTools.getVisibility() == View.VISIBLE) {
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.slide_out_bottom);
            animation.setDuration(300);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    //清空画布
                    drawViewPage.clearDrawing();
                    clDrawTools.setVisibility(View.INVISIBLE);
                    mRecycleView.setVisibility(View.VISIBLE);
                    drawViewPage.setVisibility(View.INVISIBLE);
                    btnBrushToolForBackground.setSelected(false);
                    btnBrushToolForInlayImage.setSelected(false);
                    btnBrushToolForCheckIcon.setSelected(false);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            clDrawTools.startAnimation(animation);
        }
    }

    /**
     * On confirmation removes each selected group through the scene manager, saves, and reloads
     * the list with no selection.
     */
    private void confirmDeleteGroups(DrawChildScene drawChildScene, List<IconGroup> iconGroups) {
        new AlertDialog.Builder(this,3)
                .setMessage("是否要删除选中项？")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LogUtils.logObjects("删除分组 - 原数据", drawChildScene.getIconGroups());
                        LogUtils.logObjects("删除分组", iconGroups);
                        for (IconGroup iconGroup : iconGroups) {
                            AppContext.getInstance().getSceneManager().removeGroupFromScene(drawChildScene, iconGroup);
                        }
                        LogUtils.logObjects("删除结果", drawChildScene.getIconGroups());
                        autoSave();

                        adapter.setData(drawChildScene.getIconGroups());
                        adapter.clearSelection();
                        adapter.notifyDataSetChanged();
                    }
                })
                .setNegativeButton("否", null)
                .setCancelable(true)
                .create()
                .show();
    }

    /**
     * Shows only the background panel among the right-hand panels.
     */
    private void resetFunctionContainers() {
        functionContainerForBackground.setVisibility(View.VISIBLE);
        functionContainerForShotImage.setVisibility(View.GONE);
        functionContainerForAbstractIcon.setVisibility(View.GONE);
        functionContainerForInlayImage.setVisibility(View.GONE);
        functionContainerForVideo.setVisibility(View.GONE);
        functionContainerForIconGroup.setVisibility(View.GONE);
        iconGroupFunContainer.setVisibility(View.GONE);
        functionContainerForCheckIcon.setVisibility(View.GONE);
    }

    /**
     * Does nothing if the bar is already visible. Clearing the canvas, choosing the pen and
     * showing the canvas happen when the slide starts; the list is hidden when it ends.
     */
    private void showDrawTools(View clDrawTools) {
        if (clDrawTools.getVisibility() != View.VISIBLE) {
            int slide_in_bottom = R.anim.slide_in_bottom;
            btnToolCommitDraw.setVisibility(View.VISIBLE);
            Animation animation = AnimationUtils.loadAnimation(this, slide_in_bottom);
            animation.setDuration(300);
            animation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    drawViewPage.clearDrawing();
                    clDrawTools.setVisibility(View.VISIBLE);
                    drawViewPage.setDrawType(0);
                    drawViewPage.setVisibility(View.VISIBLE);
                    selectExclusive(btnToolPen, btnToolPencil, btnToolCrayon, btnToolFluorescentPen, btnToolSquaredEraser, btnToolRoundEraser, btnToolClean);
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    mRecycleView.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            clDrawTools.startAnimation(animation);
        }
    }

    /**
     * Hides the image, crop, blur and grid views so another view can take over the preview.
     */
    private void hideCropViews() {
        if(imageView!=null) {
            imageView.setVisibility(View.INVISIBLE);
        }
        if(cropImageView!=null) {
            cropImageView.setVisibility(View.INVISIBLE);
        }
        if(blurImageView!=null) {
            blurImageView.setVisibility(View.INVISIBLE);
        }
        if(gridView!=null) {
            gridView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Edit mode shows only the group-edit panel, hides every left panel and labels the right title
     * button for leaving edit mode.
     */
    private void showGroupEditFunctions() {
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
     * Pre-fills the dialog with the item's current text; confirming routes the new text through
     * addTextToItem.
     */
    private void showTipsEditDialog(int position) {
        CreateTextDialog elementNameDialog = new CreateTextDialog(this);
        String itemText = getItemText(position);
        elementNameDialog.setDefaultText(itemText);
        elementNameDialog.showWithCallback(new CreateTextDialog.OnTextConfirmListener() {
            @Override
            public void onConfirm(String tips) {
                addTextToItem(position, tips);
            }
        },false);
    }

    /**
     * Gives each background row a sixth of the measured panel height through
     * applyEditLayoutHeight.
     */
    private void applyEditLayoutHeights() {
        applyEditLayoutHeight(editVoiceForBackground);
        applyEditLayoutHeight(addAbstractIconForBackground);
        applyEditLayoutHeight(addShotIconForBackground);
        applyEditLayoutHeight(addInlayIconForBackground);
        applyEditLayoutHeight(addTipsIconForBackground);
        applyEditLayoutHeight(setInputTimeoutForBackground);
        applyEditLayoutHeight(editTexForBackground);
        applyEditLayoutHeight(changeClickViewTipTypeForBackground);
        applyEditLayoutHeight(changeClickTimesTypeForBackground);
        applyEditLayoutHeight(gridViewForBackground);
        applyEditLayoutHeight(setOutputTimeoutForBackground);
        applyEditLayoutHeight(addTipsIconForBackgroundDraw);
        applyEditLayoutHeight(rlBrushToolForBackground);
    }

    /**
     * Opens the import voice dialog on the existing tips voice path, or none;
     * ImportedVoiceListener receives the result together with the position and the voice.
     */
    private void showImportVoiceDialog(int iconIndex, Voice voice) {

        importVoiceDialog = new CreateElementVoiceDialogWithImport(this, false, null);
        String srcPath = voice != null ? voice.getSrcPath() : null;
        importVoiceDialog.setVoicePath(srcPath);
        importVoiceDialog.show(getSupportFragmentManager(), new ImportedVoiceListener(this,iconIndex,voice),false);
    }


    /**
     * Gives the row full width and a sixth of the panel height, so 600 px gives 100 px. It is
     * skipped while the height is still 0. The row must sit in a LinearLayout for these params.
     */
    private void applyEditLayoutHeight(View layout) {
        if(functionPanelHeight>0) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, functionPanelHeight / 6);
            layout.setLayoutParams(layoutParams);
        }
    }

    /**
     * Fits a drawing of drawWidth x drawHeight inside the edit panel, keeping its aspect ratio.
     * The panel is editLayoutWidth wide and editLayoutHeight high, less the shadow margin on both
     * sides. It also stores the factor in the scale field as a side effect. The result is {fitted
     * width, fitted height, shadow limit}.
     */
    private int[] computeFitSize(int drawWidth, int drawHeight) {
        // With a 1000x600 edit area and a shadow limit of 20, 960x560 remains (ratio 1.71). A
        // 2080x1000 drawing (ratio 2.08) is wider, so scale = 960 / 2080 = 0.4615 and height =
        // (int) 461.5 = 461, giving {960, 461, 20}. A 500x500 drawing is narrower, so scale = 560
        // / 500 = 1.12 and width = 560.
        int shadowLimit = (int) mShadowLayout.getmShadowLimit();
        int layoutWidth = editLayoutWidth-2* shadowLimit;
        int layoutHeight = editLayoutHeight-2* shadowLimit;
        float panelRatio = layoutWidth / (float) layoutHeight;
        float drawRatio = drawWidth / (float) drawHeight;
        if (panelRatio <= drawRatio) {
            scale = layoutWidth / (float) drawWidth;
            layoutHeight = (int) (drawHeight * scale);
        } else {
            scale = layoutHeight / (float) drawHeight;
            layoutWidth = (int) (drawWidth * scale);
        }
        int[] sizes = new int[3];
        sizes[0] = layoutWidth;
        sizes[1] = layoutHeight;
        sizes[2] = shadowLimit;
        return sizes;
    }
    /**
     * Height of functionContainer, stored by initData() once it is known; 0 until then, which
     * makes applyEditLayoutHeight skip.
     */
    private int functionPanelHeight=0;

    /**
     * 加载提示组
     */

    final void loadClickTips(SceneClickType sceneClickType){
        // The raw JSON is read on every call but parsed only once into sceneClickTips. CLICK fills
        // the three parallel lists with 6 categories; any other type fills 7 "must" categories.
        // Each list must be filled in the same category order, because the dialog reads them by
        // index.
        String click_tips = ResourceUtil.readRawResource(this, R.raw.click_tips);
        Gson gson= app.json.adapter.GsonProvider.getGson();
        if(sceneClickTips==null){
            sceneClickTips= gson.fromJson(click_tips,SceneClickTips.class);
        }
        tipsTitles.clear();
        tipsRows.clear();
        tipsBeanGroups.clear();
        if(sceneClickType==SceneClickType.CLICK){
            tipsTitles.add(sceneClickTips.getColor().getName());
            tipsTitles.add(sceneClickTips.getNumber().getName());
            tipsTitles.add(sceneClickTips.getLetter().getName());
            tipsTitles.add(sceneClickTips.getBasics().getName());
            tipsTitles.add(sceneClickTips.getIcon().getName());
            tipsTitles.add(sceneClickTips.getFlickerColor().getName());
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
        }else{
            tipsBeanGroups.add(sceneClickTips.getMustColor().getTips());
            tipsBeanGroups.add(sceneClickTips.getMustNumber().getTips());
            tipsBeanGroups.add(sceneClickTips.getMustLetter().getTips());
            tipsBeanGroups.add(sceneClickTips.getMustBasics().getTips());
            tipsBeanGroups.add(sceneClickTips.getMustIcon().getTips());
            tipsBeanGroups.add(sceneClickTips.getMustDialogue().getTips());
            tipsBeanGroups.add(sceneClickTips.getMustOrder().getTips());
            tipsTitles.add(sceneClickTips.getMustColor().getName());
            tipsTitles.add(sceneClickTips.getMustNumber().getName());
            tipsTitles.add(sceneClickTips.getMustLetter().getName());
            tipsTitles.add(sceneClickTips.getMustBasics().getName());
            tipsTitles.add(sceneClickTips.getMustIcon().getName());
            tipsTitles.add(sceneClickTips.getMustDialogue().getName());
            tipsTitles.add(sceneClickTips.getMustOrder().getName());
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
     * Frame type values start at 1, so value 1 uses frameTypeBackgrounds[0].
     */
    private void updateFrameTypeBackground(FrameType frameType) {
        int type = MakerResources.frameTypeBackgrounds[frameType.getValue() - 1];
        btnSetFrameTypeForVideo.setBackgroundResource(type);
    }
    /**
     * Shows only the background panels, syncs every background button from drawChildScene, and
     * hides the rectangle view and the video player.
     */
    private void showBackgroundEdit(Background bg) {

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
        btnAbandonQuestionForBackground.setChecked(drawChildScene.isAbandon());
        functionLeftContainerForIconGroup.setVisibility(View.GONE);
        functionLeftContainerForTipsIcon.setVisibility(View.GONE);


        updateTipsBackground(btnAddTipsForBackground, getTipsVoice(selectedIndex));
        setColorBackground(btnSetClickTimeLimitForBackground, drawChildScene.getMaxIconClickTimes());
        updateInputTimeoutButton();
        updateOutputTimeoutButton();
        setStarsMultipleBackground(drawChildScene.getStarMultiple());
        selectRectangleImage.setVisibility(View.GONE);
        jzPlayer.setVisibility(View.GONE);
        updateMustClickOrder();
    }
    private ArrayList<String> pathList = new ArrayList<>();

    private String currentPath;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_draw_child;
    }

    /**
     * Asks the maker data whether the scene's curtains are in order and keeps the answer in
     * canEdit; the title back button leaves directly only when it is true.
     */
    private boolean checkCanEdit() {
        canEdit = AppContext.getInstance().getMakerData().sceneHasLeadingCurtains(drawChildScene);
        return canEdit;
    }

    /**
     * Builds the list only once. A group edit action starts a drag; when the drag ends,
     * selectedIndex follows the adapter's current position and the new order goes to
     * updateDrawGroups before the list reloads.
     */
    private void initIconGroupList() {
        if (adapter == null) {
            mRecycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            adapter = new ChildStoryGroupAdapter(this, drawChildScene, drawChildScene.getIconGroups(), selectedIndex, this, this);
            adapter.setEditListener(new ChildStoryGroupAdapter.OnIconGroupEditListener() {
                @Override
                public void onGroupEditAction(int position, IconGroup iconGroup, RecyclerView.ViewHolder holder) {
                    if (adapter != null && adapter.isEditMode()) {
                        showGroupEditFunctions();
                        guideBar.setOnRightText("退出编辑");
                        Jzvd.releaseAllVideos();
                    }
                    itemTouchHelper.startDrag(holder);
                }
            });

            mRecycleView.setItemAnimator(new DefaultItemAnimator());
            mRecycleView.setAdapter(adapter);
            ChildStoryIconItemTouchCallback callback = new ChildStoryIconItemTouchCallback(adapter, new ChildStoryIconItemTouchCallback.OnDragFinishedListener() {
                @Override
                public void onDragFinished() {
                    LogUtils.log("开始修改元素顺序");
                    selectedIndex = adapter.getCurrentPosition();
                    presenter.updateDrawGroups(story, drawChildScene, drawChildScene.getIconGroups());
                    adapter.setData(drawChildScene.getIconGroups());
                }
            });
            itemTouchHelper = new ItemTouchHelper(callback);
            itemTouchHelper.attachToRecyclerView(mRecycleView);
        }
    }

    /**
     * 显示元素（icon）功能菜单
     */
    private void showIconFunctionPanel(IconGroup iconGroup) {


        // Only one-icon groups get a panel here. Abstract, inlay or replaced-shot, image-response,
        // shot, video, check and tips icons each show their own panel pair, and each branch hides
        // the others before syncing that panel's buttons.
        if (hasSingleIcon(iconGroup)) {
            Icon currentIcon = getFirstIcon(iconGroup);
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
                refreshCurtainInlay();

                if (isDrawEnabled()) {
                    btnSetCanBeUsedInT1ToT3ForAbstractIcon.setVisibility(View.VISIBLE);
                    btnSetCanBeUsedInT1ToT3ForAbstractIcon.setChecked(currentIcon.isUseInPalace());
                } else {
                    btnSetCanBeUsedInT1ToT3ForAbstractIcon.setVisibility(View.INVISIBLE);
                }

            } else if (currentIcon.getIconType().equals(IconType.InlayImageIcon) || currentIcon.getIconType().equals(IconType.ReplacedShotIcon)) {
                // A video replacement plays in jzPlayer in place of the image frame; a still
                // replacement keeps the frame visible and the player hidden.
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
                setInlayStyleBackground(btnSetCornerRadiusForInlayImage, currentIcon.getCornerRadius());
                setInlayStyleBackground(btnFrameOrNoForInlayImage, currentIcon.getIconStyle().getInlayStyleEnum());
                refreshCurtainInlay();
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

                mShadowLayout.setVisibility(View.GONE);
                jzPlayer.setVisibility(View.VISIBLE);

                functionLeftContainerForBackground.setVisibility(View.GONE);
                functionLeftContainerForAbstractIconImage.setVisibility(View.GONE);
                functionLeftContainerForShotImage.setVisibility(View.GONE);
                functionLeftContainerForVideo.setVisibility(View.VISIBLE);
                functionLeftContainerForInlayImage.setVisibility(View.GONE);
                functionLeftContainerForIconGroup.setVisibility(View.GONE);
                functionLeftContainerForTipsIcon.setVisibility(View.GONE);

                // The play type and frame type buttons are synced only when the icon has video
                // settings.
                if (currentIcon.getVideoIcon() != null) {
                    setPlayVideoType(currentIcon.getVideoIcon().getPlayVideoType());
                    updateFrameTypeBackground(currentIcon.getVideoIcon().getFrameType());
                }
                updateTipsBackground(btnAddTipsForVideo, getTipsVoice(selectedIndex));
                updateTimerButton(btnSetTimerForVideo);
                setColorBackground(btnSetClickTimesLimitForVideo, iconGroup.getMaxReadTimes());

                refreshCurtainVideo();
                playVideo(currentIcon.getSrcPath());
                if (isDrawEnabled()) {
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
                setInlayStyleBackground(btnSetCornerRadiusForTipsIcon, currentIcon.getCornerRadius());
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
     * One icon gets the icon panel, several icons get the group panel, and an empty group changes
     * nothing.
     */
    private void showGroupFunctions(IconGroup iconGroup) {
        if (hasSingleIcon(iconGroup)) {
            showIconFunctionPanel(iconGroup);
        } else if (hasMultipleIcons(iconGroup)) {
            showIconGroupFunction(iconGroup);
        }
    }

    /**
     * Shows the group panel pair for a multi-icon group and syncs its tips and timer buttons.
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

            // The group panel shows the tips voice state on its own tips button.
            updateTipsBackground(btnAddTipsForIconGroup, getTipsVoice(selectedIndex));
            updateTimerButton(btnSetTimerForIconGroup);

        }
    }

    /**
     * Stores the scene the presenter returns and redraws the list.
     */
    @Override
    public void saveDrawScene(DrawChildScene drawChildScene) {
        this.drawChildScene = drawChildScene;
        adapter.setData(this.drawChildScene.getIconGroups());
        deleteVoice();
    }

    /**
     * Shows the new name and reloads the adapter with the returned scene.
     */
    @Override
    public void renameDrawGroup(DrawChildScene drawChildScene, IconGroup iconGroup, String pageName) {
        text.setText(pageName);
        this.drawChildScene = drawChildScene;
        adapter.setScene(this.drawChildScene);
        adapter.setData(this.drawChildScene.getIconGroups());
    }

    /**
     * Called by the abstract icon picker: stops audio and asks the presenter to add the chosen
     * image as a new abstract icon, GIF or still, at imageIndex.
     */
    @Override
    public void onGifImageChosen(Image image, boolean isGif, int imageIndex) {
        loadingDialog.stop();
        LogUtils.logObjects("开始创建抽象元素" + (isGif ? "gif" : "png"), image);
        presenter.addSceneAbstractIcon(story, drawChildScene, image, isGif, imageIndex);
    }

    /**
     * True while any of the three brush buttons is selected; the edit buttons that call it return
     * at once in that state, so nothing else runs during drawing.
     */
    private boolean isBrushToolSelected() {
        return btnBrushToolForBackground.isSelected() || btnBrushToolForInlayImage.isSelected() || btnBrushToolForCheckIcon.isSelected();
    }

    /**
     * Output timing result: stores the scene, repaints the output button and closes timeOutDialog.
     */
    @Override
    public void previewDrawScene(DrawChildScene drawChildScene) {
        this.drawChildScene = drawChildScene;
        updateOutputTimeoutButton();
        timeOutDialog.dismiss();
    }

    /**
     * Frame type result: stores the scene and repaints the frame type button from the icon's video
     * settings.
     */
    @Override
    public void selectDrawIcon(DrawChildScene drawChildScene, Icon icon) {
        this.drawChildScene = drawChildScene;
        updateFrameTypeBackground(icon.getVideoIcon().getFrameType());
    }
    /**
     * Same shared AudioPlayer as audioPlayer; stopped when a group is clicked, a file is chosen or
     * a dim box changes.
     */
    AudioPlayer audio;

    /**
     * Stores the scene and reloads the list after a scene voice was set.
     */
    @Override
    public void setDrawSceneVoice(DrawChildScene drawChildScene, Voice voice) {
        this.drawChildScene = drawChildScene;
        adapter.setScene(drawChildScene);
        adapter.setData(drawChildScene.getIconGroups());
    }

    /**
     * Stores the scene and reloads the list after a group voice was set.
     */
    @Override
    public void setDrawGroupVoice(DrawChildScene drawChildScene, IconGroup iconGroup, Voice voice) {
        this.drawChildScene = drawChildScene;
        adapter.setScene(drawChildScene);
        adapter.setData(drawChildScene.getIconGroups());
    }

    /**
     * Switching items first settles any blur in progress. Then the crop views close, selectedIndex
     * moves, the preview and panel are rebuilt, the item's voice plays, and the old and new list
     * items are redrawn.
     */
    @Override
    public void onIconGroupClick(final IconGroup iconGroup, final int groupIndex) {
        audio.stop();
        confirmSaveBlur(false, new ActionCallback() {
            @Override
            public void onFinished() {
                hideIconViews();
                int oldIndex = selectedIndex;
                selectedIndex = groupIndex;
                refreshIconViews(selectedIndex);
                handleIconClick(selectedIndex);
                adapter.setCurrentPosition(groupIndex);
                notifyItemsChanged(oldIndex, selectedIndex);
            }
        });
    }

    /**
     * Adds GifImageViews until there is one per icon (none are ever removed), loads each icon as a
     * GIF or a still image, and hides the rest: with 5 children and 3 icons, children 0-2 show and
     * 3-4 are gone. Each new view is an M200 square with 20 px margins. Errors are printed and
     * swallowed.
     */
    public void showIconsForGroup(IconGroup clickGroup) {
        try {
            hideCropViews();
            gifImageView.setVisibility(View.GONE);
            iconsShower.setVisibility(View.VISIBLE);
            final int iconCount = clickGroup.getIcons().size();
            //创建缺少的IconElement
            int childCount = iconsShower.getChildCount();
            for (int i = childCount; i < iconCount; ++i) {
                ImageView iconElementView = new GifImageView(DrawChildActivity.this);
                iconElementView.setVisibility(View.GONE);

                iconsShower.addView(iconElementView);

                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                int w = getResources().getDimensionPixelSize(R.dimen.M200);
                layoutParams.height = layoutParams.width = w;
                layoutParams.setMargins(20, 20, 20, 20);
                iconElementView.setLayoutParams(layoutParams);
            }

            //显示当前icon,并为icon加载图片
            for (int i = 0; i < iconCount; i++) {
                final Icon clickIcon = clickGroup.getIcons().get(i);

                // The cast holds because only this method adds children to iconsShower, and it
                // always adds GifImageViews.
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

    /**
     * Stores the scene and reloads the list after an icon voice was set.
     */
    @Override
    public void setDrawIconVoice(DrawChildScene drawChildScene, Icon icon, Voice voice) {
        this.drawChildScene = drawChildScene;
        adapter.setScene(drawChildScene);
        adapter.setData(drawChildScene.getIconGroups());
    }



    /**
     * Both branches play the voice file named for the group; a group with no icons plays nothing.
     */
    public void dispatchGroupClick(IconGroup clickGroup) {
        if (hasSingleIcon(clickGroup)) {
            showGroupTextIfSelected(clickGroup);
        } else if (hasMultipleIcons(clickGroup)) {
            showGroupText(clickGroup);
        }

    }

    /**
     * Plays the voice file named for the group whenever a path comes back; whether the file exists
     * is not checked here.
     */
    public void showGroupText(IconGroup clickGroup) {
        String voicePath = getGroupFileName(clickGroup);
        if (!TextUtils.isEmpty(voicePath)) {
            loadAudio(voicePath, null);
        }
    }

    /**
     * Plays the voice file named for a one-icon group.
     */
    public void showGroupTextIfSelected(IconGroup clickGroup) {
        if (hasSingleIcon(clickGroup)) {
            String voicePath = getGroupFileName(clickGroup);
            if (!TextUtils.isEmpty(voicePath)) {
                loadAudio(voicePath, null);
            }
        }
    }

    /**
     * Opens the picture source dialog with mode 4, which sets an assist image from a local file.
     */
    @Override
    public void onCancelled() {
        //显示背景
        selectShotPicture(4);
    }


    /**
     * Selects the last group: with n groups the last one sits at list position n, which
     * getIconGroup maps to groups.get(n - 1).
     */
    @Override
    public void expandDrawGroup(DrawChildScene drawChildScene, IconGroup iconGroup) {
        this.drawChildScene = drawChildScene;
        //选中新添加的组
        selectedIndex = drawChildScene.getIconGroups().size();
        adapter.setScene(drawChildScene);
        adapter.setCurrentPosition(selectedIndex);
        adapter.setData(drawChildScene.getIconGroups());
        onIconGroupClick(iconGroup,selectedIndex);
    }

    /**
     * Plays the first icon's new replacement video in place of the image frame; the icon must have
     * a replacement.
     */
    @Override
    public void collapseDrawGroup(DrawChildScene scene, IconGroup iconGroup) {
        ToastUtils.showShortToast(DrawChildActivity.this,"添加视频成功");
        //播放视频
        Icon icon = getFirstIcon(iconGroup);
        playVideo(icon.getReplacementImage().getSrcPath());
        mShadowLayout.setVisibility(View.INVISIBLE);
        jzPlayer.setVisibility(View.VISIBLE);
        deleteVoice();

    }

    /**
     * Shows the current item again with the updated group, then redraws the list.
     */
    @Override
    public void addDrawGroup(DrawChildScene drawChildScene, IconGroup iconGroup) {
        onIconGroupClick(iconGroup,selectedIndex);
        deleteVoice();
    }

    /**
     * Plays the first icon's replacement after it was set; the icon must have a replacement.
     */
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

    /**
     * Opens the colour picker for the canvas; activating is true for pens and false for erasers.
     */
    public void showDrawPage(DrawViewPage page, boolean activating) {
        ColorPickerDialog colorPickerDialog = new ColorPickerDialog(this, page, activating) {
            @Override
            public void onPickerClosed(boolean click) {

            }
        };
        colorPickerDialog.show();
    }

    /**
     * Only stores the scene the presenter returns.
     */
    @Override
    public void closeDrawScene(DrawChildScene drawChildScene) {
        this.drawChildScene = drawChildScene;
    }

    /**
     * Stores the scene and repaints the must-click-order button.
     */
    @Override
    public void finishDrawScene(DrawChildScene drawChildScene) {
        this.drawChildScene = drawChildScene;
        updateMustClickOrder();
    }

    /**
     * Stores the scene and repaints the stars multiple button.
     */
    @Override
    public void startDrawScene(DrawChildScene drawScene) {
        this.drawChildScene = drawScene;
        setStarsMultipleBackground(drawScene.getStarMultiple());
    }

    /**
     * Stores the scene and reloads the list.
     */
    @Override
    public void loadDrawScene(DrawChildScene drawChildScene) {
        this.drawChildScene = drawChildScene;
        adapter.setScene(drawChildScene);
        adapter.setData(drawChildScene.getIconGroups());
    }

    /**
     * Selects the new last group and shows it, then adds the icon's scaled rectangle; addRectIcon
     * reads whatever scale the last computeFitSize call stored.
     */
    @Override
    public void addDrawIconToScene(DrawChildScene drawChildScene, final Icon icon) {
        this.drawChildScene = drawChildScene;
        selectedIndex = drawChildScene.getIconGroups().size();
        adapter.setScene(drawChildScene);
        adapter.setCurrentPosition(selectedIndex);
        adapter.setData(drawChildScene.getIconGroups());
        //切换到对应的icon组
        onIconGroupClick(getIconGroup(selectedIndex),selectedIndex);
        addRectIcon(icon);
    }

    /**
     * Syncs the play type button from the icon; the icon must have video settings.
     */
    @Override
    public void deleteDrawIcon(DrawChildScene drawChildScene, Icon icon) {
        this.drawChildScene = drawChildScene;
        //同步播放类型
        setPlayVideoType(icon.getVideoIcon().getPlayVideoType());
    }

    /**
     * Syncs the shot icon mask button with the icon's background mask flag.
     */
    @Override
    public void highlightDrawIcon(Icon icon) {
        //同步蒙版显示状态
        updateShotIconMask(icon.isBackgroundMask());
    }

    /**
     * Syncs the frame-style button of the inlay or tips panel after a style change; other icon
     * types change nothing.
     */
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

    /**
     * Syncs the corner button of the inlay or tips panel after a corner radius change; other icon
     * types change nothing.
     */
    @Override
    public void removeDrawIconFromScene(Icon icon) {
        switch (icon.getIconType()) {
            case InlayImageIcon:
                setInlayStyleBackground(btnSetCornerRadiusForInlayImage, icon.getCornerRadius());
                break;
            case TipsIcon:
                setInlayStyleBackground(btnSetCornerRadiusForTipsIcon, icon.getCornerRadius());
                break;
            default:
                break;
        }
    }




    /**
     * Stores the scene and the lock flag in canEdit.
     */
    @Override
    public void setDrawLocked(DrawChildScene drawChildScene, boolean locked) {
        this.drawChildScene = drawChildScene;
        canEdit = locked;
    }

    /**
     * After a background change: shows the new background, reloads the list and posts
     * BACKGROUND_CHANGED with the background.
     */
    @Override
    public void clearDrawScene(DrawChildScene drawChildScene) {
        this.drawChildScene = drawChildScene;
        showBackground(drawChildScene.getBackground());
        adapter.setScene(drawChildScene);
        adapter.setData(drawChildScene.getIconGroups());
        EventBus.getDefault().post(new BaseEvent(EventCodes.BACKGROUND_CHANGED, drawChildScene.getBackground()));
    }

    /**
     * Runs only when the EDIT_CHILD_SCENE event has already set drawChildScene. It builds the
     * list, fills the picker label lists, then shows the background item.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        if (drawChildScene != null) {
            selectedIndex = 0;
            initIconGroupList();
            // firstNames gets "1" to "5".
            for (int i = 1; i <=5; i++) {
                firstNames.add(""+i);
            }

            // One pass fills three lists. i = 0 adds the infinite labels; i = 1 to 9 add
            // check-times label i, tips label i - 1 and "i" to fourthNames; i = 10 adds only tips
            // label 9. Check-times ends with 10 entries, tips with 11 (∞, 0-9) and fourthNames
            // with 10.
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
            // backgroundTimesOptions gets "∞" then "1" to "5"; clickViewTipTypeNames gets the
            // names for 0 to 4.
            for (int i = 0; i <= 5; i++) {
                if(i == 0){
                    backgroundTimesOptions.add("∞");
                }else {
                    backgroundTimesOptions.add(i+"");
                    clickViewTipTypeNames.add(ClickViewTipType.getClickViewTypeName(i-1));
                }

            }
            // Curtain type names for 1 to 3, and click view type names for 0 to 2 in
            // backupPathList.
            for (int i = 1; i<=3; i++) {
                cachedPaths.add(CurtainType.getCurtainTypeName(i));
                backupPathList.add(ClickViewType.getClickViewTypeName(i-1));
            }

            // Play video type and frame type names for values 1 and 2.
            for (int i = 1; i <= 2; i++) {
                playVideoTypeLabels.add(PlayVideoType.getPlayVideoTypeName(i));
                frameTypeLabels.add(FrameType.getFrameTypeName(i));
            }

            // secondNames gets "1" to "20".
            for (int i = 1; i<=20; i++) {
                secondNames.add(""+i);
            }
            // starsMultipleLabels holds one entry per stars multiple icon, "1" upwards.
            for (int i = 1; i <= MakerResources.STARS_MULTIPLE_ICONS.length; i++) {
                starsMultipleLabels.add(""+i);
            }
            refreshIconViews(selectedIndex);
            adapter.setCurrentPosition(selectedIndex);
        }
    }

    /**
     * Hides only the crop and grid views; the image views keep their state.
     */
    public void hideIconViews() {
        cropImageView.setVisibility(View.GONE);
        gridView.setVisibility(View.GONE);
    }


    /**
     * Mode 1: a still image opens the static selector and a GIF the GIF selector; both then update
     * the element through updateIconGroupPosition.
     */
    @OnClick(5178)
    public void addReplaceImage() {
        if(isBrushToolSelected()){
            return;
        }
        tempFile = null;
        selectShotPicture(1);
    }

    /**
     * Mode 5 opens the gallery crop at 2080x1000 or the file picker; onActivityResult makes the
     * result the new background.
     */
    @OnClick(5089)
    public void changBackground(){
        if(isBrushToolSelected()){
            return;
        }
        selectShotPicture(5);
    }

    /**
     * Mode 3: a still image opens the static selector and a GIF the GIF selector; both end in
     * addStaticIcon.
     */
    @OnClick(5168)
    public void addClickResponseImage() {
        if(isBrushToolSelected()){
            return;
        }
        tempFile = null;
        selectShotPicture(3);
    }

    /**
     * Mode 7: still images are applied at once through updateIconGroupPosition, GIFs go through
     * the GIF selector.
     */
    @OnClick(5184)
    public void addPictureToTipsIcon() {
        if(isBrushToolSelected()){
            return;
        }
        tempFile = null;
        selectShotPicture(7);
    }

    /**
     * sceneType 8: the picked video opens the video mode selector.
     */
    @OnClick(5203)
    public void addVideoToTipsIcon(){
        if(isBrushToolSelected()){
            return;
        }
        tempFile = null;
        selectTipsPicture(8);
    }

    /**
     * The two buttons set sceneType 6 or 9; both lead to the video mode selector.
     */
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

    /**
     * Remembers which tips button was pressed so addTips and saveVoice can repaint it, then opens
     * the import dialog on the item's current tips voice.
     */
    @OnClick({5014, 5042, 5009, 5033, 5047, 5023})
    public void addTips(View view){
        if(isBrushToolSelected()){
            return;
        }
        clickedTipsView = view;
        showImportVoiceDialog(selectedIndex, getTipsVoice(selectedIndex));
    }


    /**
     * sceneType 1: the picked video becomes a new video icon through addSceneVideoIcon.
     */
    @OnClick(5058)
    public void addVideo() {
        if (isBrushToolSelected()) {
            return;
        }
        selectTipsPicture(1);
    }

    /**
     * Sends the inverse of the current flag; finishDrawScene then repaints the button from the
     * returned scene.
     */
    @OnClick(6539)
    public void changMustClickOrderStatus() {
        LogUtils.log("修改必点顺序状态-----" + drawChildScene.isMustClickOrder());
        presenter.setSceneMustClickOrder(story, drawChildScene, !drawChildScene.isMustClickOrder());
    }

    /**
     * The first press turns on selectable mode and marks the button. The second press needs at
     * least one selected item; it checks whether any selected group holds a right or error icon,
     * passes that to the type dialog and opens it.
     */
    @OnClick(5097)
    public void changeClickViewTipType() {
        if(isBrushToolSelected()){
            return;
        }

        if (btnChangeClickViewTipTypeForBackgroundDraw.isSelected()) {
            if(adapter.getSelectedPositions().size() <= 0){
                ToastUtils.showShortToast(this,"至少选择一个Icon");
                return;
            }
            List<Integer> selectedPositions = adapter.getSelectedPositions();
            //选中的组里是否含有对错图标
            boolean hasRightOrErrorIcon = false;
            for (int i = 0; i < selectedPositions.size(); i++) {
                IconGroup iconGroup = getIconGroup(selectedPositions.get(i));
                for (int j = 0; j < iconGroup.getIcons().size(); j++) {
                    if (iconGroup.getIcons().get(j).getIconType().equals(IconType.ErrorIcon)
                            || iconGroup.getIcons().get(j).getIconType().equals(IconType.RightIcon)) {
                        hasRightOrErrorIcon = true;
                        // The break leaves only the inner loop; once set, the flag stays true for
                        // the remaining groups.
                        break;
                    }
                }
            }
            DialogSceneClickType clickTypeDialog = new DialogSceneClickType(this, hasRightOrErrorIcon);
            clickTypeDialog.showWithListener(new SceneClickTypeListener(this, clickTypeDialog, selectedPositions));
        } else {
            if (adapter != null) {
                Jzvd.releaseAllVideos();
                adapter.setSelectableMode(true);
                adapter.clearSelection();
                adapter.notifyDataSetChanged();
                btnChangeClickViewTipTypeForBackgroundDraw.setSelected(true);
            }
        }
    }

    /**
     * Needs at least one selected group; deletion happens only after the confirmation dialog.
     */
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
        confirmDeleteGroups(drawChildScene, selectedGroups);

    }


    /**
     * Two-step like changeClickViewTipType, but pressing again with nothing selected leaves
     * selectable mode. Choosing FRAME opens a colour picker that styles each selected group's
     * first icon once a colour is picked; the click view type is sent for all selected groups at
     * once, without waiting for the colour.
     */
    @OnClick(5102)
    public void changeClickViewType() {
        if(isBrushToolSelected()){
            return;
        }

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
                                    presenter.setIconStyle(icon, InlayStyleEnum.FRAME, mainColorIndex, opacityIndex);

                                }
                            }
                        });
                    }
                    presenter.setClickViewTypes(story, drawChildScene, adapter.getSelectedGroups(), ClickViewType.getType(backupPathList.get(options1)));
                }
            });
            pickerBuilder.setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content));
            OptionsPickerView optionsPickerView = pickerBuilder.build();
            optionsPickerView.setKeyBackCancelable(false);
            optionsPickerView.setPicker(backupPathList,null,null);
            optionsPickerView.show();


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
     * Saves the current group's image as <DrawChildScene.name>_<group id>.png in the download
     * folder. The inlay and tips buttons take what imageView shows; others decode the first icon's
     * file. The image is scaled to the icon's rectangle in display pixels, so x 100 to 500 at
     * scale 0.5 gives 200 px. Any exception, such as createScaledBitmap refusing a zero size,
     * shows the failure toast.
     */
    @OnClick({5151, 5141, 5157})
    public void downloadImage(View view) {
        if(isBrushToolSelected()){
            return;
        }

        String groupId = getIconGroup(selectedIndex).getId();
        String fileName = String.format("%s_%s.png", DrawChildScene.name, groupId);
        String fullPath = AppContext.getInstance().getDownloadDir() + "/" + fileName;

        try {
            Icon icon=getFirstIcon(getIconGroup(selectedIndex));
            Bitmap bitmap;
            if(view.getId() == R.id.btn_download_image_for_inlay_image_draw || view.getId() == R.id.btn_download_image_for_tips_icon_draw){
                bitmap = BitmapUtils.drawableToBitmap(imageView.getDrawable());
            }else {
                bitmap = ImageUtils.decodeBitmap(icon.getSrcPath());
            }
            int offsetX= Math.round((icon.getX1()-icon.getX())*scale);
            int offsetY = Math.round((icon.getY1()-icon.getY())*scale);
            bitmap = Bitmap.createScaledBitmap(bitmap, offsetX,offsetY,true);
            FileUtils.saveBitmap(bitmap, fullPath);
            // Registers the file with the media scanner so it shows up in the phone gallery.
            ImageUtils.scanMediaFile(this, fullPath);

            ToastUtils.showShortToast(DrawChildActivity.this, "图片已保存到手机相册!");
        } catch (Exception ex) {
            ToastUtils.showShortToast(DrawChildActivity.this, "图片保存失败!");
            ex.printStackTrace();
        }
    }


    /**
     * Points the background or the group's first icon at the saved blur file, regenerates the
     * adapter ids, replaces cacheKey so Glide reloads, shows the item again and saves. Both dim
     * boxes are then enabled again.
     */
    public void onBlurImageSaved(String savePath) {
        if (isBackgroundIndex(selectedIndex)) {
            LogUtils.log("模糊完毕，开始保存背景模糊图");
            drawChildScene.getBackground().setSrcPath(savePath);
            adapter.setScene(drawChildScene);
            adapter.regenerateUuid();
            adapter.notifyDataSetChanged();
            cacheKey = UuidUtils.randomUuid();
            showBackground(drawChildScene.getBackground());
            autoSave();
        } else {
            LogUtils.log("模糊完毕，开始保存元素" + (selectedIndex - 1) + "模糊图");
            IconGroup group = getIconGroup(selectedIndex);
            getFirstIcon(group).setSrcPath(savePath);
            adapter.setScene(drawChildScene);
            adapter.regenerateUuid();
            adapter.setData(drawChildScene.getIconGroups());
            cacheKey = UuidUtils.randomUuid();
            selectIconGroup(group);
            autoSave();
        }
        setDimButtonEnabled(btnDimImageForShotImage.getId(), true);
        setDimButtonEnabled(btnDimImgForBackground.getId(), true);
    }

    /**
     * Called by the icon picker with an external file: stops audio and asks the presenter to add
     * it as an external abstract icon, GIF or still, at selectedIndex.
     */
    @Override
    public void onFileChosen(File file, boolean gif, int selectedIndex) {
        audio.stop();
        LogUtils.logObjects("开始创建外部抽象元素"+(gif?"gif":"png"), file.getPath());
        presenter.addSceneExAbstractIcon(story,drawChildScene,file.getPath(),gif,selectedIndex);

    }

    public void onDimChanged(boolean checked) {
        audio.stop();
        // Checking the box hides the icon views and shows a blur preview of the background image,
        // or of the first icon's image when a group is selected.
        // Unchecking it rebuilds the icon views for the current group.
        if (checked) {
            LogUtils.log("点击编辑模糊");
            hideIconViews();
            showBlurPreview(BitmapFactory.decodeFile(isBackgroundIndex(selectedIndex) ? drawChildScene.getBackground().getSrcPath()
                    : getFirstIcon(getIconGroup(selectedIndex)).getSrcPath()));
        } else {
            if (blurImageView != null) {
                blurImageView.clearStrokes();
            }
            refreshIconViews(selectedIndex);
        }
    }
    /**
     * Width of editLayout, recorded in the same one-time layout pass as editLayoutHeight.
     */
    private int editLayoutWidth;
    private ArrayList<String> firstStringList = new ArrayList<>();
    private ArrayList<String> secondStringList = new ArrayList<>();
    private ArrayList<String> thirdStringList = new ArrayList<>();

    /**
     * Stops audio and settles any blur, then opens the abstract icon picker with this activity as
     * its listener.
     */
    @OnClick(4956)
    public void editAbstractIcon() {
        if (isBrushToolSelected()) {
            return;
        }

        loadingDialog.stop();
        LogUtils.log("点击编辑抽象元素");
        confirmSaveBlur(true, new ActionCallback() {
            @Override
            public void onFinished() {
                hideIconViews();
                FragmentDialogSelectIcon dialog = FragmentDialogSelectIcon.newInstance();
                dialog.setData("抽象元素", ThemeDataAdapter.buildIconTags(), DrawChildActivity.this);
                dialog.show(getSupportFragmentManager(), FragmentDialogSelectIcon.class.getCanonicalName());
            }
        });
    }

    /**
     * Stops audio and settles any blur, then opens the assistant icon picker with this activity as
     * its listener.
     */
    @OnClick({4977, 4963, 4972, 4982, 4967})
    public void editAuxIcon() {
        if (isBrushToolSelected()) {
            return;
        }

        loadingDialog.stop();
        LogUtils.log("点击编辑辅助元素");
        confirmSaveBlur(true, new ActionCallback() {
            @Override
            public void onFinished() {
                hideIconViews();
                FragmentDialogSelectAssistantIcon dialog = FragmentDialogSelectAssistantIcon.newInstance();
                dialog.setup(ThemeDataAdapter.createAuxiliaryTag(), DrawChildActivity.this);
                dialog.show(getSupportFragmentManager(), FragmentDialogSelectAssistantIcon.class.getCanonicalName());
            }
        });
    }

    /**
     * Settles any blur, then opens the crop view over the background. The pressed button's id
     * travels with the crop so that confirming creates a shot icon or a check icon.
     */
    @OnClick({5004, 4988})
    public void editCut(final View view) {
        if (isBrushToolSelected()) {
            return;
        }

        loadingDialog.stop();
        LogUtils.log("点击编辑裁剪");
        confirmSaveBlur(true, new ActionCallback() {
            @Override
            public void onFinished() {
                // 获取裁剪的图片
                Bitmap bitmap = BitmapFactory.decodeFile(drawChildScene.getBackground().getSrcPath());
                // 显示裁剪界面
                showCropImage(bitmap, view.getId());
            }
        });
    }

    /**
     * Stops audio, settles any blur, hides the crop views and opens the text dialog for the
     * selected item.
     */
    @OnClick({6736, 5212, 5235, 5208, 5229, 5219, 5214, 5240})
    public void editText() {
        if (isBrushToolSelected()) {
            return;
        }

        loadingDialog.stop();
        confirmSaveBlur(true, new ActionCallback() {
            @Override
            public void onFinished() {
                hideIconViews();
                if (!isBackgroundIndex(selectedIndex)) {
                    IconGroup iconGroup = getIconGroup(selectedIndex);
                    if (1 == iconGroup.getIcons().size()) {
                        Icon icon = getFirstIcon(iconGroup);
                        if (!icon.getIconType().equals(IconType.InlayImageIcon) && !icon.getIconType().equals(IconType.ImageResponseIcon)) {
                            icon.getIconType().equals(IconType.ReplacedShotIcon);
                        }
                    }
                }
                showTipsEditDialog(selectedIndex);
            }
        });
    }

    /**
     * For inlay, image-response and replaced-shot icons the voice can only be set once the
     * replacement image exists. With record permission the voice dialog opens; otherwise 1 is
     * stored in currentPosition and permission is requested.
     */
    @OnClick({5250, 5273, 5245, 5267, 5257, 5252, 5283, 5278})
    public void editVoice() {
        if (isBrushToolSelected()) {
            return;
        }

        loadingDialog.stop();
        confirmSaveBlur(true, new ActionCallback() {
            @Override
            public void onFinished() {
                hideIconViews();
                if (!isBackgroundIndex(selectedIndex)) {
                    IconGroup iconGroup = getIconGroup(selectedIndex);
                    if (1 == iconGroup.getIcons().size()) {
                        Icon icon = getFirstIcon(iconGroup);
                        if (icon.getIconType().equals(IconType.InlayImageIcon) || icon.getIconType().equals(IconType.ImageResponseIcon) || icon.getIconType().equals(IconType.ReplacedShotIcon)) {
                            // 内嵌型图片、图片反馈图标、替换型截图图标图片未设置时提示
                            if (icon.getReplacementImage() == null || TextUtils.isEmpty(icon.getReplacementImage().getSrcPath())) {
                                ToastUtils.showShortToast(DrawChildActivity.this, "尚未完成替换");
                                return;
                            }
                        }
                    }
                }
                if (PermissionUtils.hasRecordPermission(DrawChildActivity.this)) {
                    showCreateVoiceDialog(selectedIndex);
                } else {
                    currentPosition = 1;
                    PermissionUtils.requestRecordPermission(DrawChildActivity.this);
                }
            }
        });
    }

    /**
     * Entering edit mode shows the background and its sentence text and swaps in the group-edit
     * panel.
     */
    @Override
    public void onEnterEditMode(IconGroup iconGroup, int index) {
        showBackground(drawChildScene.getBackground());
        showSentenceText(drawChildScene);
        showGroupEditFunctions();
    }

    /**
     * Stores the scene after a reorder and redraws the list.
     */
    @Override
    public void sortDrawGroups(List<IconGroup> iconGroups, DrawChildScene drawChildScene) {
        this.drawChildScene = drawChildScene;
        deleteVoice();
    }

    /**
     * Shows the new title and reloads the adapter with the returned scene.
     */
    @Override
    public void setDrawSceneTitle(DrawChildScene drawChildScene, String title) {
        text.setText(title);
        this.drawChildScene = drawChildScene;
        adapter.setScene(drawChildScene);
        adapter.setData(this.drawChildScene.getIconGroups());
    }

    /**
     * Right title button: leaves edit mode and returns to the background. Left: outside edit mode
     * it leaves the screen from the background only when checkCanEdit passes, goes back to the
     * background from an item, or asks before leaving when the check fails; in edit mode it leaves
     * edit mode. Centre: renames the scene.
     */
    @Override
    protected void initListeners() {
        guideBar.setOnRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter == null || !adapter.isEditMode()) {
                    return;
                }
                selectedIndex = 0;
                adapter.setCurrentPosition(selectedIndex);
                adapter.setEditMode(false);
                guideBar.setOnRightText("");
                showBackground(drawChildScene.getBackground());
                refreshFunctionForIcon(selectedIndex);
            }
        });
        guideBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (adapter == null || !adapter.isEditMode()) {
                    if (checkCanEdit()) {
                        if (selectedIndex == 0) {
                            Jzvd.releaseAllVideos();
                            autoSave();
                            finish();
                        } else {
                            selectedIndex = 0;
                            adapter.setCurrentPosition(selectedIndex);
                            adapter.setEditMode(false);
                            guideBar.setOnRightText("");
                            showBackground(drawChildScene.getBackground());
                            refreshFunctionForIcon(selectedIndex);
                            refreshIconViews(selectedIndex);
                        }
                    } else {
                        // Shown when checkCanEdit fails. Choosing yes closes the screen.
                        new AlertDialog.Builder(DrawChildActivity.this, AlertDialog.THEME_HOLO_LIGHT).setMessage("幕布排序不合理,是否退出制题页面？")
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
                    }
                } else {
                    selectedIndex = 0;
                    adapter.setCurrentPosition(selectedIndex);
                    adapter.setEditMode(false);
                    guideBar.setOnRightText("");
                    showBackground(drawChildScene.getBackground());
                    refreshFunctionForIcon(selectedIndex);
                }
            }
        });
        guideBar.setOnCenterClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextInputDialog dialog = new TextInputDialog(DrawChildActivity.this);
                dialog.showInput(new TextInputDialog.InputCallback() {
                    @Override
                    public void onInput(String text) {
                        presenter.setDrawName(
                                story, drawChildScene, text);
                    }
                });
            }
        });

        // Runs once, since the listener removes itself first. It records the edit area size that
        // computeFitSize needs and then draws the background; until then both sizes are 0.
        editLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // removeGlobalOnLayoutListener is the older name of the same call, used below
                // Jelly Bean.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    editLayout.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                } else {
                    editLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
                // 获取编辑画面的高度和宽度
                editLayoutWidth = editLayout.getWidth();
                editLayoutHeight = editLayout.getHeight();
                // 初始化编辑画面
                showBackground(drawChildScene.getBackground());
            }
        });

        // Clicks and long clicks of the drawing tools go to onClick and onLongClick, which both
        // call handleElementClick.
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
     * Shows the current item again with the updated group after a GIF was added, then redraws the
     * list.
     */
    @Override
    public void updateDrawGroup(DrawChildScene drawChildScene, IconGroup iconGroup) {
        ToastUtils.showShortToast(this, "添加动图成功");
        onIconGroupClick(iconGroup, selectedIndex);
        deleteVoice();
    }

    /**
     * Stores the scene and shows its name in the title.
     */
    @Override
    public void duplicateDrawScene(DrawChildScene scene) {
        drawChildScene = scene;
        guideBar.setOnCenterTitle(DrawChildScene.name + ": " + this.drawChildScene.getChildSceneName());
    }

    /**
     * Shows the new icon name and reloads the adapter with the returned scene.
     */
    @Override
    public void renameDrawIcon(DrawChildScene scene, Icon icon, String name) {
        text.setText(name);
        this.drawChildScene = scene;

        adapter.setScene(scene);
        adapter.setData(this.drawChildScene.getIconGroups());
    }

    /**
     * A position above 0 sets the assist image on the group's first icon; position 0 sets it on
     * the scene.
     */
    @Override
    public void onImageChosen(Image image) {
        loadingDialog.stop();
        if (selectedIndex > 0) {
            IconGroup iconGroup = getIconGroup(selectedIndex);
            presenter.setIconAssistIcon(story, drawChildScene, getFirstIcon(iconGroup), image);
        } else {
            presenter.setSceneAssistIcon(story, drawChildScene, image);
        }
    }

    /**
     * Checks before asking: 2 to 8 selected, at consecutive positions. If exactly one selected
     * group starts with a check icon, that group must come first and the rest may not be child
     * scenes, image-response, video or tips icons, and inlay icons need a finished replacement.
     * Otherwise child scenes, image-response, video and check icons are refused, shot icons need a
     * name and voice, and inlay or replaced-shot icons need a replacement.
     */
    @OnClick(5316)
    public void mergeIconGroup() {
        if (isBrushToolSelected()) {
            return;
        }

        List<Integer> positionList = adapter.getSelectedPositions();
        if (positionList.size() == 0) {
            ToastUtils.showShortToast(this, "请选择需要合并的项");
            return;
        }
        if (positionList.size() == 1) {
            ToastUtils.showShortToast(this, "合并的项数必须大于1");
            return;
        }
        if (positionList.size() > 8) {
            ToastUtils.showShortToast(this, "合并的项数最多为8");
            return;
        }

        if (!isConsecutive(positionList)) {
            ToastUtils.showShortToast(this, "请选择连续的Icon进行合并");
            return;
        }

        List<IconGroup> iconGroupList = adapter.getSelectedGroups();
        if (hasSingleCheckIcon(iconGroupList)) {
            if (!iconGroupList.get(0).getIcons().get(0).getIconType().equals(IconType.CheckIcon)) {
                ToastUtils.showShortToast(this, "合并点嵌时，需选中项中第一个为查看型Icon");
                return;
            } else {
                // onlyInlayIcon turns false at the first icon of another kind; an inlay icon after
                // that point is refused, so the order of the selection matters.
                boolean onlyInlayIcon = true;
                for (int i = 1; i < iconGroupList.size(); i++) {
                    IconGroup iconGroup = iconGroupList.get(i);
                    if (iconGroup.getItemType().equals(ItemType.ClickChildScene) ||
                            iconGroup.getItemType().equals(ItemType.ASRChildScene)) {
                        ToastUtils.showShortToast(this, "合并的项中，不能包含子题");
                        return;
                    } else {
                        Icon icon = iconGroup.getIcons().get(0);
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
                            if (!onlyInlayIcon) {
                                ToastUtils.showShortToast(this, "合并的项中，必须所有都是嵌入式元素");
                                return;
                            } else {
                                if (icon.getReplacementImage() == null || TextUtils.isEmpty(icon.getReplacementImage().getSrcPath())) {
                                    ToastUtils.showShortToast(this, "合并的项中，嵌入式元素尚未完成替换");
                                    return;
                                }
                            }
                        } else {
                            onlyInlayIcon = false;
                        }
                    }
                }
            }
        } else {
            // Same rule here: a ready shot icon clears onlyInlayIcon, so an inlay or replaced-shot
            // icon after it is refused.
            boolean onlyInlayIcon = true;
            for (IconGroup iconGroup:
                    iconGroupList) {
                if (iconGroup.getItemType().equals(ItemType.ClickChildScene) ||
                        iconGroup.getItemType().equals(ItemType.ASRChildScene)||
                        iconGroup.getItemType().equals(ItemType.UploadChildScene)||
                        iconGroup.getItemType().equals(ItemType.DrawChildScene)) {
                    ToastUtils.showShortToast(this, "合并的项中，不能包含子题");
                    return;
                } else {
                    List<Icon> iconList = iconGroup.getIcons();
                    for (Icon icon:
                            iconList) {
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
                                if (!isShotIconReady(icon)) {
                                    ToastUtils.showShortToast(this, "合并的项中，截图元素必须设置录音和文字");
                                    return;
                                } else {
                                    onlyInlayIcon = false;
                                }
                            }

                            if (icon.getIconType().equals(IconType.InlayImageIcon) || icon.getIconType().equals(IconType.ReplacedShotIcon)) {
                                if (!onlyInlayIcon) {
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
        showMergeGroupsDialog(drawChildScene, iconGroupList);
    }

    /**
     * Stores the scene, leaves click-view-type selection and reloads the list.
     */
    @Override
    public void undoDrawScene(DrawChildScene scene) {
        drawChildScene = scene;
        adapter.setSelectableMode(false);
        adapter.clearSelection();
        btnChangeClickViewTypeForBackground.setSelected(false);
        adapter.setData(this.drawChildScene.getIconGroups());
    }

    @Override
    public void onClosed() {
        // Uses the same index rule: above 0 the first icon of the selected group is passed to
        // clearSceneIconAssist; at 0 clearSceneAssistIcon is called for the whole scene.
        if (selectedIndex > 0) {
            IconGroup iconGroup = getIconGroup(selectedIndex);
            Icon icon = getFirstIcon(iconGroup);
            presenter.clearSceneIconAssist(story, drawChildScene, iconGroup, icon);
        } else {
            presenter.clearSceneAssistIcon(story, drawChildScene);
        }
    }

    /**
     * Sends the new abandon state to the presenter.
     */
    @OnCheckedChanged(4950)
    public void onAbandonButtonStatusChanged(CompoundButton buttonView, boolean isChecked) {
        if (isBrushToolSelected()) {
            return;
        }

        presenter.setSceneAbandon(story, drawChildScene, isChecked);
    }

    /**
     * Handles results only for RESULT_OK. PictureSelector results come in for 102, 104, 111 and
     * 112, the crop helper handles 103, and the file picker's RESULT_INFO list comes in for 108
     * and 109. Image results branch on mode, video results on sceneType; super is always called at
     * the end.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 102) {
                // Only the first selected item is used.
                String absPath = PictureSelector.obtainMultipleResult(data)
                        .get(0).getRealPath();
                File file = new File(absPath);

                if (file.exists()) {
                    // A video picked where an image is expected is refused.
                    boolean isVideo = FileTypeChecker.isVideo(file.getAbsolutePath());
                    if (isVideo) {
                        ToastUtils.showShortToast(this, "替换失败，不能选择视频");
                        return;
                    }
                    String mimeType = picturePickUtils.getImageMimeType(file.getPath());
                    // 获取图片文件信息
                    if (mimeType != null) {
                        // Modes 1 and 7 first drop any pending video choice. A GIF opens the GIF
                        // selector; a still image opens the static selector in mode 1 but is
                        // applied at once, with option -1, in mode 7.
                        if (1 == mode || 7 == mode) {
                            videoModeSelector.setVisibility(View.GONE);
                            isEditing = false;
                            outputFile = null;

                            tempFile = file;

                            if (mimeType.equals("image/gif")) {
                                gifModeSelector.setVisibility(View.VISIBLE);
                            } else if (mimeType.equals("image/jpg") || mimeType.equals("image/jpeg") || mimeType.equals("image/png")) {

                                if (1 == mode) {
                                    staticModeSelector.setVisibility(View.VISIBLE);
                                } else {
                                    updateIconGroupPosition(getIconGroup(selectedIndex), tempFile.getAbsolutePath(), ElementType.STATIC, -1);
                                }
                            } else {
                                ToastUtils.showShortToast(this, "不支持该图片格式");
                            }
                        } else if (2 == mode || 3 == mode) {
                            // Modes 2 and 3 work the same way: a GIF opens the GIF selector; a
                            // still image opens the static selector in mode 3 and goes straight to
                            // addStaticIcon in mode 2.
                            tempFile = file;

                            if (mimeType.equals("image/gif")) {
                                gifModeSelector.setVisibility(View.VISIBLE);
                            } else if (mimeType.equals("image/jpg") || mimeType.equals("image/jpeg") || mimeType.equals("image/png")) {

                                if (3 == mode) {
                                    staticModeSelector.setVisibility(View.VISIBLE);
                                } else {
                                    addStaticIcon(getIconGroup(selectedIndex), tempFile.getAbsolutePath(), ElementType.STATIC, -1);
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
                File file = picturePickUtils.handleCropResult(this, null, requestCode, data);

                if (file != null && file.exists()) { // 裁剪图片
                    if (file != null && file.exists()) {
                        String path = file.getPath();

                        showLoading("请稍等", null);

                        // Mode 4 sets an assist image, on the group's first icon above position 0
                        // or on the scene at 0; mode 5 replaces the background.
                        if (4 == mode) {
                            if (selectedIndex > 0) {
                                IconGroup group = getIconGroup(selectedIndex);
                                presenter.setIconAssistLocal(story, drawChildScene, getFirstIcon(group), path);
                            } else {
                                presenter.setSceneAssistLocal(story, drawChildScene, path);
                            }
                        } else if (5 == mode) {
                            presenter.setDrawBackground(VersionInfo.getVersion(), story, drawChildScene, path);
                        }
                    } else {
                        ToastUtils.showShortToast(this, "裁剪图片失败");
                    }
                } else {
                    ToastUtils.showShortToast(this, "裁剪图片失败");
                }
            } else if (requestCode == 104) {

                String absPath = PictureSelector.obtainMultipleResult(data)
                        .get(0).getRealPath();
                File file = new File(absPath);

                // Only videos are accepted here.
                boolean isVideo = FileTypeChecker.isVideo(file.getAbsolutePath());
                if (!isVideo) {
                    ToastUtils.showShortToast(this, "添加失败，请选择视频文件~");
                    return;
                }
                // sceneType 1 adds a new video icon, 2 sets a replacement video on the selected
                // group, and 6, 8 and 9 open the video mode selector with the file kept in
                // outputFile.
                if (sceneType == 1) {
                    presenter.addSceneVideoIcon(story, drawChildScene, file.getPath());
                } else if (sceneType == 2) {
                    ToastUtils.showShortToast(this, "添加图馈视频");
                    addVideoIcon(getIconGroup(selectedIndex), file.getPath(), ElementType.VIDEO);
                } else if (sceneType == 6 || 8 == sceneType ||
                        9 == sceneType) {
                    videoModeSelector.setVisibility(View.VISIBLE);

                    outputFile = file;
                    isEditing = true;
                }
            } else if (requestCode == 108) {
                // The file picker returns paths in a string list; only the first is used.
                ArrayList<String> list = data.getStringArrayListExtra(Constant.RESULT_INFO);
                File file = new File(list.get(0));
                if (file.exists()) {
                    boolean isVideo = FileTypeChecker.isVideo(file.getAbsolutePath());
                    if (isVideo) {
                        ToastUtils.showShortToast(this, "替换失败，不能选择视频");
                        return;
                    }
                    String mimeType = picturePickUtils.getImageMimeType(file.getPath());
                    if (mimeType != null) {
                        if (1 == mode || 7 == mode) {
                            videoModeSelector.setVisibility(View.GONE);
                            isEditing = false;
                            outputFile = null;

                            tempFile = file;

                            if (mimeType.equals("image/gif")) {
                                gifModeSelector.setVisibility(View.VISIBLE);
                            } else if (mimeType.equals("image/jpg") || mimeType.equals("image/jpeg") || mimeType.equals("image/png")) {

                                if (1 == mode) {
                                    staticModeSelector.setVisibility(View.VISIBLE);
                                } else {

                                    updateIconGroupPosition(getIconGroup(selectedIndex), tempFile.getAbsolutePath(), ElementType.STATIC, -1);
                                }
                            } else {
                                ToastUtils.showShortToast(this, "不支持该图片格式");
                            }
                        } else if (2 == mode || 3 == mode) {
                            tempFile = file;

                            if (mimeType.equals("image/gif")) {
                                gifModeSelector.setVisibility(View.VISIBLE);
                            } else if (mimeType.equals("image/jpg") || mimeType.equals("image/jpeg") || mimeType.equals("image/png")) {

                                if (3 == mode) {
                                    staticModeSelector.setVisibility(View.VISIBLE);
                                } else {
                                    addStaticIcon(getIconGroup(selectedIndex), tempFile.getAbsolutePath(), ElementType.STATIC, -1);
                                }
                            } else {
                                ToastUtils.showShortToast(this, "不支持该图片格式");
                            }
                        } else if (4 == mode) {

                            // Mode 4 from the file picker only applies when a group is selected;
                            // at position 0 nothing happens.
                            if (selectedIndex > 0) {
                                IconGroup group = getIconGroup(selectedIndex);
                                presenter.setIconAssistLocal(story, drawChildScene, getFirstIcon(group), file.getAbsolutePath());
                            }
                        } else if (5 == mode) {
                            // A background must be a still image; GIFs are refused with a toast.
                            if (mimeType.equals("image/gif")) {
                                ToastUtils.showShortToast(this, "底图不能选择动图");
                            } else if (mimeType.equals("image/jpg") || mimeType.equals("image/jpeg") || mimeType.equals("image/png")) {
                                presenter.setDrawBackground(VersionInfo.getVersion(), story, drawChildScene, file.getAbsolutePath());
                            }
                        }
                    } else {
                        ToastUtils.showShortToast(this, "获取相册图片失败");
                    }
                } else {
                    ToastUtils.showShortToast(this, "获取相册图片失败");
                }
            } else if (requestCode == 109) {
                ArrayList<String> list = data.getStringArrayListExtra(Constant.RESULT_INFO);
                File file = new File(list.get(0));
                boolean isVideo = FileTypeChecker.isVideo(file.getAbsolutePath());
                if (!isVideo) {
                    ToastUtils.showShortToast(this, "添加失败，请选择视频文件~");
                    return;
                }
                if (sceneType == 1) {
                    presenter.addSceneVideoIcon(story, drawChildScene, file.getPath());
                } else if (sceneType == 2) {
                    ToastUtils.showShortToast(this, "添加图馈视频");
                    addVideoIcon(getIconGroup(selectedIndex), file.getPath(), ElementType.VIDEO);
                } else if (sceneType == 6 || 8 == sceneType) {

                    videoModeSelector.setVisibility(View.VISIBLE);

                    outputFile = file;
                    isEditing = true;
                } else if (9 == sceneType) {
                    videoModeSelector.setVisibility(View.VISIBLE);

                    outputFile = file;
                    isEditing = true;
                }
            } else if (requestCode == 111) {
                // Uses the cropped path from the result: mode 5 sets the background, and mode 4
                // with a group selected sets its assist image.
                LocalMedia media = PictureSelector.obtainMultipleResult(data).get(0);

                if (5 == mode) {
                    presenter.setDrawBackground(VersionInfo.getVersion(), story, drawChildScene, media.getCutPath());
                }
                if (4 == mode) {
                    if (selectedIndex > 0) {
                        IconGroup group = getIconGroup(selectedIndex);
                        presenter.setIconAssistLocal(story, drawChildScene, getFirstIcon(group), media.getCutPath());
                    }
                }
            } else if (requestCode == 112) {
                LocalMedia media = PictureSelector.obtainMultipleResult(data).get(0);

                if (5 == mode) {
                    presenter.setDrawBackground(VersionInfo.getVersion(), story, drawChildScene, media.getCutPath());
                }
            }
        }
        // Passed on for every result, including ones not handled above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Stops audio and settles any blur, then crops a region of the background; the crop file and
     * its two corners in image coordinates become a new inlay image icon.
     */
    @OnClick(R2.id.tv_add_inlay_image)
    public void onAddInlayImageIcon(final View v) { // 编辑界面添加镶嵌图
        if (isBrushToolSelected()) {
            return;
        }

        audioPlayer.stop();

        LogUtils.log("点击编辑裁剪");

        confirmSaveBlur(true, new ActionCallback() {
            @Override
            public void onFinished() {
                Bitmap bitmap = BitmapFactory.decodeFile(drawChildScene.getBackground().getSrcPath());
                startCropping(bitmap, new CropCallback() {
                    @Override
                    public void onCropped(Point start, Point end, String absolutePath) {
                        ArrayList<Point> iconPath = new ArrayList<>();
                        iconPath.add(start);
                        iconPath.add(end);

                        LogUtils.logObjects("开始保存裁剪图准备创建元素" + absolutePath, drawChildScene);

                        presenter.addSceneInlayImageIcon(story, drawChildScene, absolutePath, iconPath);
                    }
                });
            }
        });
    }

    /**
     * Same crop flow as onAddInlayImageIcon, but the crop becomes a tips icon through
     * addSceneTipsIcon.
     */
    @OnClick(R2.id.tv_add_tips)
    public void onAddTipsIcon(final View v) { // icon编辑界面添加提示语句
        audioPlayer.stop();
        confirmSaveBlur(true, new ActionCallback() {
            @Override
            public void onFinished() {
                Bitmap bitmap = BitmapFactory.decodeFile(drawChildScene.getBackground().getSrcPath());
                startCropping(bitmap, new CropCallback() {
                    @Override
                    public void onCropped(Point start, Point end, String absolutePath) {
                        ArrayList<Point> iconPath = new ArrayList<>();
                        iconPath.add(start);
                        iconPath.add(end);

                        LogUtils.logObjects("开始保存裁剪图准备创建提示语句Icon" + absolutePath, drawChildScene);

                        presenter.addSceneTipsIcon(story, drawChildScene, absolutePath, iconPath);
                    }
                });
            }
        });
    }

    /**
     * Saves and closes without the curtain check that the title back button runs.
     */
    @Override
    public void onBackPressed() {
        autoSave();
        finish();
    }

    /**
     * Tool button click: handleElementClick with notlongclick false, which changes the tool
     * without opening the colour picker.
     */
    @Override
    public void onClick(View v) {
        handleElementClick(v, false);
    }

    /**
     * Starts or stops drawing for the pressed brush row through startBrush.
     */
    @OnClick({R2.id.tv_using_brush_white, R2.id.tv_using_brush_green, R2.id.tv_using_brush_brown})
    public void onClickBrush(View v) {
        if (isBrushToolSelected()) {
            return;
        }

        startBrush(v);
    }

    /**
     * Needs a picked file and a one-icon image group. Options: infinite 0, finite 3, first frame
     * 1, dismiss 2, and any other button (the tail frame) 1. Modes 1 and 7 update through
     * updateIconGroupPosition, modes 2 and 3 through addStaticIcon, both as DYNAMIC.
     */
    @OnClick({R2.id.tv_gif_infinite, R2.id.tv_gif_finite, R2.id.tv_gif_first_frame, R2.id.tv_gif_tail_frame, R2.id.tv_gif_dismiss})
    public void onClickGifSelector(View v) {
        if (isBrushToolSelected()) {
            return;
        }

        if (tempFile == null) {
            ToastUtils.showShortToast(this, "错误：读取选中的GIF图片失败");
            return;
        }

        IconGroup currentGroup = getIconGroup(selectedIndex);
        if (!isImageIconGroup(currentGroup)) {
            ToastUtils.showShortToast(this, "错误：当前选中元素并非独立的icon元素");
            return;
        }

        int option;
        if (v.getId() == R.id.tv_gif_infinite) {
            option = 0;
        } else if (v.getId() == R.id.tv_gif_finite) {
            option = 3;
        } else if (v.getId() == R.id.tv_gif_first_frame) {
            // gif 首帧
            option = 1;
        } else if (v.getId() == R.id.tv_gif_dismiss) {
            option = 2;
        } else {
            option = 1; // 首帧
        }

        if (1 == mode || 7 == mode) {
            updateIconGroupPosition(currentGroup, tempFile.getAbsolutePath(), ElementType.DYNAMIC, option);
        } else if (2 == mode || mode == 3) {
            addStaticIcon(currentGroup, tempFile.getAbsolutePath(), ElementType.DYNAMIC, option);
        }
        gifModeSelector.setVisibility(View.GONE);
    }

    /**
     * Stay gives -1 and dismiss gives 1. Mode 1 updates through updateIconGroupPosition; every
     * other mode goes through addStaticIcon.
     */
    @OnClick({R2.id.tv_static_stay, R2.id.tv_static_dismiss})
    public void onClickStaticSelector(View v) { // 展示完图片是否消失
        if (isBrushToolSelected()) {
            return;
        }

        if (tempFile == null) {
            ToastUtils.showShortToast(this, "错误：读取选中图片失败");
            return;
        }

        IconGroup currentGroup = getIconGroup(selectedIndex);
        if (!isImageIconGroup(currentGroup)) {
            ToastUtils.showShortToast(this, "错误：当前选中元素并非独立的icon元素");
            return;
        }

        int option = -1;
        if (v.getId() == R.id.tv_static_stay) {
            option = -1;
        } else if (v.getId() == R.id.tv_static_dismiss) {
            option = 1;
        }


        if (mode == 1) {
            updateIconGroupPosition(currentGroup, tempFile.getAbsolutePath(), ElementType.STATIC, option);
        } else {
            addStaticIcon(currentGroup, tempFile.getAbsolutePath(), ElementType.STATIC, option);
        }
        staticModeSelector.setVisibility(View.GONE);
    }

    /**
     * Applies a picked video to the selected one-icon group: first frame 1, tail frame 2, dismiss
     * after playing 3, only for sceneType 6, 8 or 9. Without a pending pick (isEditing and
     * outputFile) it shows an error toast.
     */
    @OnClick({R2.id.tv_video_first_frame, R2.id.tv_video_tail_frame, R2.id.tv_after_playing_dismiss})

    public void onClickVideoSelector(View v) {
        if (isBrushToolSelected()) {
            return;
        }
        boolean hasOutput = isEditing && outputFile != null;

        if (hasOutput) {
            IconGroup icon = getIconGroup(selectedIndex);
            if (!isImageIconGroup(icon)) {
                ToastUtils.showShortToast(this, "错误：当前选中元素并非独立的icon元素");
                return;
            }

            int option = 1;
            if (v.getId() == R.id.tv_video_first_frame) {
                option = 1;
            } else if (v.getId() == R.id.tv_video_tail_frame) {
                option = 2;
            } else if (v.getId() == R.id.tv_after_playing_dismiss) {
                option = 3;
            }


            if (6 == sceneType || 8 == sceneType || 9 == sceneType) {

                updateIconGroupLayout(icon, outputFile.getAbsolutePath(), ElementType.VIDEO, option);
            }

            videoModeSelector.setVisibility(View.GONE);
        } else {
            ToastUtils.showShortToast(this, "错误：读取选中的视频失败");
        }
    }

    /**
     * Stops audio and videos, releases the adapter, saves, then posts CHILD_SCENE_EDIT_FINISHED
     * with the scene before unregistering from EventBus.
     */
    @Override
    protected void onDestroy() { //销毁页面自动保存
        audioPlayer.stop();
        adapter.release();
        Jzvd.releaseAllVideos();

        LogUtils.logObjects("退出编辑界面自动保存状态", drawChildScene);
        autoSave();

        EventBus.getDefault().post(new BaseEvent(EventCodes.CHILD_SCENE_EDIT_FINISHED, drawChildScene));
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * Records which box changed and disables it until confirmSaveBlur or onBlurImageSaved enable
     * it again, so it cannot be toggled during a blur edit.
     */
    @OnCheckedChanged({R2.id.btn_dim_selector_textcard, R2.id.btn_dim_selector_photo})
    public void onDimButtonStatusChanged(CompoundButton button, boolean isChecked) {
        if (isBrushToolSelected()) {
            return;
        }
        activeDimId = button.getId();
        setDimButtonEnabled(button.getId(), false);

        onDimChanged(isChecked);
    }

    /**
     * Sticky subscription, so an EDIT_CHILD_SCENE posted before this screen registers is still
     * delivered. VOICE_DELETED redraws and saves; EDIT_CHILD_SCENE sets story, scene, drawEnabled
     * and the title; VOICE_DIALOG_REFRESH updates any open voice dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventMainThread(final BaseEvent event) {
        int eventId = event.eId;
        if (EventCodes.VOICE_DELETED == eventId) {
            deleteVoice();
            autoSave();
            LogUtils.logObjects("收到消息", "删除录音");
        } else if (EventCodes.EDIT_CHILD_SCENE == eventId) {
            story = (Story) event.data;
            drawChildScene = (DrawChildScene) event.data2;

            // getTopicType must hold a decimal integer, since parseInt throws otherwise.
            drawEnabled = LearnFragmentFactory.getInstance().isGlobalIcons(Integer.parseInt(drawChildScene.getTopicType()));

            guideBar.setOnCenterTitle(DrawChildScene.name + ": " + drawChildScene.getChildSceneName());
        } else if (eventId == EventCodes.VOICE_DIALOG_REFRESH) {
            if (importVoiceDialog != null) {
                importVoiceDialog.showRecording();
            }
            if (voiceDialog != null) {
                voiceDialog.showRecording();
            }
        }
    }

    /**
     * Returning false leaves the long press unconsumed, so the framework still delivers onClick
     * when the finger lifts.
     */
    @Override
    public boolean onLongClick(View v) {
        handleElementClick(v, true);
        return false;
    }

    /**
     * Writes the flag straight onto the selected icon and saves, without going through the
     * presenter; ignored at position 0 or when drawEnabled is false.
     */
    @OnCheckedChanged({R2.id.checkbox_in_palace, R2.id.checkbox_full_screen, R2.id.checkbox_identify})
    public void onUseInPalaceStatusChanged(CompoundButton button, boolean isChecked) {
        if (isBrushToolSelected()) {
            return;
        }

        if (!isBackgroundIndex(selectedIndex) && isDrawEnabled()) {
            Icon icon = getFirstIcon(getIconGroup(selectedIndex));
            icon.setUseInPalace(isChecked);

            autoSave();
        }
    }

    /**
     * Registers for events only once, because EventBus throws on a second registration of the same
     * subscriber. It also creates the first cacheKey and the panel-height listener, builds one
     * AudioPlayer shared by audioPlayer, audio and loadingDialog, and turns off change animations
     * so item redraws do not crossfade.
     */
    @Override
    protected void initViews(Bundle savedInstanceState) {
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

        cacheKey = UuidUtils.randomUuid();
        initData();

        audioPlayer = audio = loadingDialog = new AudioPlayer(this);

        presenter = new ChildScenePresenter(this, this);

        ((SimpleItemAnimator) mRecycleView.getItemAnimator()).setSupportsChangeAnimations(false);
    }

    /**
     * Scales the first icon of each group that is not a child scene by the current fit scale and
     * hands the rectangles to gridView.
     */
    public void refreshRectIcons() {
        gridRectIcons.clear();

        for (IconGroup icons : drawChildScene.getIconGroups()) {
            if (!icons.isChildScene()) {
                Icon icon = getFirstIcon(icons);

                int x = (int) (icon.getX() * scale);
                int y = (int) (icon.getY() * scale);

                int x1 = (int) (icon.getX1() * scale);
                int y1 = (int) (icon.getY1() * scale);


                RectIcon rectIcon = new RectIcon(x, y, x1, y1);
                gridRectIcons.add(rectIcon);
            }
        }


        gridView.setRectList(gridRectIcons);
    }

    /**
     * Copy of scale taken by updateSelectRectangles when it rebuilds the rectangles.
     */
    private float scaleFactor;

    private ArrayList<String> optionLabels = new ArrayList<>();
    /**
     * "1" up to the number of stars multiple icons, filled in initData; setStarsMultiple parses
     * the chosen label.
     */
    private ArrayList<String> starsMultipleLabels = new ArrayList<>();
    private ArrayList<String> extraOptionLabels = new ArrayList<>();

    /**
     * Opens the click limit picker for the pressed button.
     */
    @OnClick({5408, 5418, 5403, 5413, 5428, 5423})
    public void setButtonClickLimitTimes(View view) {
        if (isBrushToolSelected()) return;
        showClickTimesPicker(view);
    }

    /**
     * type is a list position; the dialog starts on that item's voice file path, and
     * VoiceActionListener gets the same position.
     */
    public void showCreateVoiceDialog(int type) {
        voiceDialog = new CreateElementVoiceDialogWithImport(this, false, null);
        String voicePath = getItemFileName(type);
        voiceDialog.setVoicePath(voicePath);
        voiceDialog.show(getSupportFragmentManager(), new VoiceActionListener(this, type), false);
    }

    /**
     * Two-step: the first press enters view mode for selecting groups. The second opens a
     * two-column picker of check times and tip counts and applies the pair to every check icon in
     * the selected groups. Both confirm and dismiss leave view mode. Labels are turned back into
     * values with ClickCheckTimes.getType and IconTipsTimes.getType.
     */
    @OnClick(5093)
    public void setClickTimesForBackground(View view) {
        if (isBrushToolSelected()) return;

        if(btnChangeClickTimesForBackground.isSelected()){
            if(adapter.getSelectedPositions().size() <=0){
                ToastUtils.showShortToast(this,"至少选择一个Icon");
                return;
            }

            OptionsPickerBuilder builder = new OptionsPickerBuilder(this,new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int option1, int option2, int option3, View v) {
                    LogUtils.log("选中了----------"+new Gson().toJson(ClickCheckTimes.getType(clickCheckTimesLabels.get(option1)))+"  -------  "+new Gson().toJson(IconTipsTimes.getType(backgroundTipLabels.get(option2))));
                    List<Integer> selectedPositions = adapter.getSelectedPositions();
                    for (int  j = 0; j < selectedPositions.size(); j++) {
                        IconGroup iconGroup = getIconGroup(selectedPositions.get(j));
                        for (int i = 0; i <iconGroup.getIcons().size() ; i++) {
                            if (iconGroup.getIcons().get(i).getIconType().equals(IconType.CheckIcon)) {
                                presenter.setIconCheckTimes(story, drawChildScene, iconGroup, iconGroup.getIcons().get(i),ClickCheckTimes.getType(clickCheckTimesLabels.get(option1)), IconTipsTimes.getType(backgroundTipLabels.get(option2)),true);
                            }
                        }
                    }

                    adapter.setViewMode(false);
                    adapter.notifyDataSetChanged();
                    btnChangeClickTimesForBackground.setSelected(false);
                }
            });
            builder.setDecorView((ViewGroup) (getWindow().getDecorView().findViewById(android.R.id.content)));
            final OptionsPickerView checkTimesPicker = builder.build();
            checkTimesPicker.setOnDismissListener(new BasePickerView.OnDismissListener() {
                @Override
                public void onDismiss() {
                    adapter.setViewMode(false);
                    adapter.notifyDataSetChanged();
                    btnChangeClickTimesForBackground.setSelected(false);
                }
            });
            checkTimesPicker.setKeyBackCancelable(false);
            // setNPicker keeps the two columns independent, so any pair can be chosen.
            checkTimesPicker.setNPicker(clickCheckTimesLabels, backgroundTipLabels, null);
            checkTimesPicker.show();
        }else {
            if (isBrushToolSelected()) return;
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
     * Toggles between radius_0 and radius_20; removeDrawIconFromScene then repaints the corner
     * button.
     */
    @OnClick({5433, 5438})
    public void setCornerRadiusForInlay() {
        if (isBrushToolSelected()) return;
        IconGroup iconGroup = getIconGroup(selectedIndex);
        Icon icon = getFirstIcon(iconGroup);
        if (icon.getCornerRadius() == CornerRadius.radius_0) {
            presenter.setIconCornerRadius(icon, CornerRadius.radius_20);
        } else {
            presenter.setIconCornerRadius(icon, CornerRadius.radius_0);
        }
    }

    /**
     * Sends the inlay curtain box state for the selected group to setGroupCurtain.
     */
    @OnCheckedChanged(5376)
    public void setCurtainForInlayImage(CompoundButton button, boolean isChecked) {
        if (isBrushToolSelected()) return;
        IconGroup iconGroup = getIconGroup(selectedIndex);
        presenter.setGroupCurtain(story, drawChildScene, iconGroup, isChecked);

    }

    /**
     * Sends the video curtain box state for the selected group to setGroupCurtain.
     */
    @OnCheckedChanged(5381)
    public void setCurtainForVideo(CompoundButton button, boolean isChecked) {
        if (isBrushToolSelected()) return;
        IconGroup iconGroup = getIconGroup(selectedIndex);
        presenter.setGroupCurtain(story, drawChildScene, iconGroup, isChecked);

    }

    /**
     * Sets the frame type of the selected group's first icon from the chosen label; selectDrawIcon
     * repaints the button.
     */
    @OnClick(5443)
    public void setFrameTypeForVideo() {
        if (isBrushToolSelected()) return;
        OptionsPickerBuilder builder = new OptionsPickerBuilder(this,new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {
                IconGroup iconGroup = getIconGroup(selectedIndex);
                Icon icon = getFirstIcon(iconGroup);
                presenter.setVideoFrameType(story, drawChildScene, icon, FrameType.getType(frameTypeLabels.get(option1)));
            }
        });
        builder.setDecorView((ViewGroup) (getWindow().getDecorView().findViewById(android.R.id.content)));
        final OptionsPickerView pvNoLinkOptions = builder.build();
        pvNoLinkOptions.setKeyBackCancelable(false);
        pvNoLinkOptions.setPicker(frameTypeLabels, null, null);
        pvNoLinkOptions.show();
    }

    /**
     * A selected grid button turns the lines off in both views; otherwise the count dialog opens
     * and turns them on.
     */
    @OnClick(5300)
    public void setGridViewForBackground() {
        if (isBrushToolSelected()) return;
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
     * Toggles the background mask of the selected group's first icon; highlightDrawIcon repaints
     * the button.
     */
    @OnClick(5305)
    public void setIconMaskForShowImage() {
        if (isBrushToolSelected()) return;
        IconGroup iconGroup = getIconGroup(selectedIndex);
        Icon icon = getFirstIcon(iconGroup);
        presenter.setIconBackgroundMask(icon, !icon.isBackgroundMask());
    }

    /**
     * NO is sent with 0 and 0 for colour and alpha; FRAME opens a colour picker preset to the
     * icon's current colour and alpha.
     */
    @OnClick({5292, 5297})
    public void setInlayStyle() {
        if (isBrushToolSelected()) return;
        IconGroup iconGroup = getIconGroup(selectedIndex);
        Icon icon = getFirstIcon(iconGroup);
        DialogInlayStyle dialog = new DialogInlayStyle(this);
        dialog.showWithListener(new DialogInlayStyle.OnStyleSelectedListener() {

            @Override
            public void onStyleSelected(InlayStyleEnum inlayStyle) {
                if (inlayStyle == InlayStyleEnum.FRAME) {
                    DialogInlayStyleColorPicker d = new DialogInlayStyleColorPicker(DrawChildActivity.this);
                    d.showWithListener(new DialogInlayStyleColorPicker.OnColorSelectedListener() {
                        @Override
                        public void onColorSelected(int rgb, int alpha) {
                            presenter.setIconStyle(icon, InlayStyleEnum.FRAME, rgb, alpha);
                        }
                    });
                    d.setPickerColor(icon.getIconStyle().getColor());
                    d.setAlpha(icon.getIconStyle().getAlpha());
                } else {
                    presenter.setIconStyle(icon, InlayStyleEnum.NO, 0, 0);
                }
            }
        });
        dialog.selectStyle(icon.getIconStyle().getInlayStyleEnum());
    }

    /**
     * Parses the chosen label into the multiple; startDrawScene repaints the button.
     */
    @OnClick(5464)
    public void setStarsMultiple() {
        if (isBrushToolSelected()) return;
        OptionsPickerBuilder builder = new OptionsPickerBuilder(this,new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {
                int multiple = Integer.parseInt(starsMultipleLabels.get(option1));
                presenter.setSceneStarMultiple(story, drawChildScene, multiple);
            }
        });
        builder.setDecorView((ViewGroup) (getWindow().getDecorView().findViewById(android.R.id.content)));
        final OptionsPickerView pvNoLinkOptions = builder.build();
        pvNoLinkOptions.setKeyBackCancelable(false);
        pvNoLinkOptions.setPicker(starsMultipleLabels, null, null);
        pvNoLinkOptions.show();
    }

    /**
     * The input button opens the dialog with flag 1 and the input type and time; any other button
     * opens it with flag 2 and the output values.
     */
    @OnClick({5454, 5448})
    public void setTimeOutForBackground(View view) {
        if (isBrushToolSelected()) return;
        if (view.getId() == R.id.btn_set_input_timeout_for_background_draw) {
            //设置输入时间
            showTimeOutDialog("信息输入时间", drawChildScene.getInputTimeType(), drawChildScene.getInputTime(), 1);
        } else {
            //设置输出时间
            showTimeOutDialog("信息输出时间", drawChildScene.getOutputTimeType(), drawChildScene.getOutputTime(), 2);
        }
    }

    /**
     * Turns an active timer off; otherwise disables the pressed box and turns the timer on.
     */
    @OnClick({5497, 5469, 5488, 5502, 5478})
    public void setTimerForIconGroup(View view) {
        if (isBrushToolSelected()) return;
        IconGroup iconGroup = getIconGroup(selectedIndex);
        if (iconGroup.getTimer()) {
            presenter.setSceneGroupTimer(story, drawChildScene, getIconGroup(selectedIndex), false);
        } else {
            setViewEnabled(view, false);
            presenter.setSceneGroupTimer(story, drawChildScene, getIconGroup(selectedIndex), true);
        }
    }

    /**
     * Sets the play type of the selected group's first icon from the chosen label; deleteDrawIcon
     * repaints the button.
     */
    @OnClick(5459)
    public void setVideoPlayType() {
        if (isBrushToolSelected()) return;
        OptionsPickerBuilder builder = new OptionsPickerBuilder(this,new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {
                IconGroup iconGroup = getIconGroup(selectedIndex);
                Icon icon = getFirstIcon(iconGroup);
                presenter.setVideoPlayType(story, drawChildScene, icon, PlayVideoType.getType(playVideoTypeLabels.get(option1)));
            }
        });
        builder.setDecorView((ViewGroup) (getWindow().getDecorView().findViewById(android.R.id.content)));
        final OptionsPickerView pvNoLinkOptions = builder.build();
        pvNoLinkOptions.setKeyBackCancelable(false);
        pvNoLinkOptions.setPicker(playVideoTypeLabels, null, null);
        pvNoLinkOptions.show();
    }

    /**
     * Needs exactly one selected group holding more than one icon; splitting happens only after
     * the confirmation dialog.
     */
    @OnClick(5507)
    public void splitIconGroup() {
        if (isBrushToolSelected()) return;
        List<IconGroup> iconGroups = adapter.getSelectedGroups();
        int selectedCount = iconGroups.size();
        if (selectedCount == 0) {
            ToastUtils.showShortToast(this, "请选择需要拆分的项");
            return;
        } else if (selectedCount > 1) {
            ToastUtils.showShortToast(this, "只能选择一个项进行拆分");
            return;
        }
        IconGroup group = iconGroups.get(0);
        if (group.getIcons().size() == 1) {
            ToastUtils.showShortToast(this, "该项已经不能再拆分了");
            return;
        }
        showSplitGroupDialog(drawChildScene, group);
    }

    /**
     * Sets mode 5 before opening the camera crop at 2080x1000, so onActivityResult treats the
     * result as a background.
     */
    @OnClick(5519)
    public void takePhotoForChangBackground() {
        if (isBrushToolSelected()) return;
        mode = 5;
        //跳转到拍照界面
        PicturePickUtils.openCameraForCrop(this, 2080, 1000);
    }

    @Override
    public void showLoading(String message, DialogInterface.OnCancelListener cancelListener) {

    }

    /**
     * Closes all loading dialogs.
     */
    @Override
    public void hideLoading() {
        LoadingDialogs.dismissDialogs();
    }

    /**
     * Only stores the scene the presenter returns.
     */
    @Override
    public void redoDrawScene(DrawChildScene drawScene) {
        drawChildScene = drawScene;
    }

    /**
     * Only stores the scene the presenter returns.
     */
    @Override
    public void validateDrawScene(DrawChildScene drawScene) {
        drawChildScene = drawScene;
    }

    /**
     * Input timing result: stores the scene, repaints the input button and closes timeOutDialog.
     */
    @Override
    public void lockDrawScene(DrawChildScene drawScene) {
        drawChildScene = drawScene;
        updateInputTimeoutButton();
        timeOutDialog.dismiss();
    }

    /**
     * Selects the new last group and shows it; with n groups it sits at list position n.
     */
    @Override
    public void moveDrawIcon(DrawChildScene drawScene, Icon icon) {
        selectedIndex = drawScene.getIconGroups().size();
        adapter.setScene(drawScene);
        adapter.setCurrentPosition(selectedIndex);
        adapter.setData(drawScene.getIconGroups());
        onIconGroupClick(getIconGroup(selectedIndex), selectedIndex);
    }

    /**
     * Shows a one-icon group alone and a multi-icon group in the icon row; an empty group changes
     * nothing.
     */
    public void selectIconGroup(IconGroup group) {
        hideCropViews();
        if (hasSingleIcon(group)) {
            showIconGroup(group);
        } else if (hasMultipleIcons(group)) {
            showIconsForGroup(group);
        }
    }

    /**
     * Copies scale into scaleFactor and rebuilds rectIcons from check icons only, keeping each
     * one's answer type and order.
     */
    public void updateSelectRectangles() {
        rectIcons.clear();
        scaleFactor = scale;

        // 遍历并按缩放比例换算所有坐标至当前图片适配大小
        for (IconGroup iconGroup : drawChildScene.getIconGroups()) {
            Icon icon = getFirstIcon(iconGroup);
            if (icon.getIconType().equals(IconType.CheckIcon)) {
                RectIcon rectIcon = icon.getRectIcon();
                int x = (int) (icon.getX() * scaleFactor);
                int y = (int) (icon.getY() * scaleFactor);
                int x1 = (int) (icon.getX1() * scaleFactor);
                int y1 = (int) (icon.getY1() * scaleFactor);
                rectIcon = new RectIcon(x, y, x1, y1, rectIcon.getAnswerType(), rectIcon.getOrder());
                rectIcons.add(rectIcon);
            }
        }

        // 绑定至自定义控件，进行绘制
        selectRectangleImage.setRectList(rectIcons);
    }

    /**
     * Position 0 of the list is the scene background; every other position is an icon group.
     */
    private boolean isBackgroundIndex(int index) {
        return index == 0;
    }

    /**
     * Saves the current crop to a file and schedules the element to be created from it; buttonId
     * holds the id of the button that started the crop.
     */
    static class CropSaveClickListener implements View.OnClickListener {
        final DrawChildActivity activity;
        final int buttonId;

        CropSaveClickListener(DrawChildActivity activity, int buttonId) {
            this.activity = activity;
            this.buttonId = buttonId;
        }

        @Override
        public void onClick(View view) {
            // Does nothing if the crop yields no bitmap; otherwise writes it under the images path
            // and runs CropSaveTask 100 ms later.
            CropImageView.CropResult cropImage = activity.cropImageView.getCropImage();
            if (cropImage != null && cropImage.bitmap != null) {
                String fileName = "JPEG_" + new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()) + "_crop.png";
                String imagePath = AppContext.getInstance().getPaths().getImagesPath() + File.separator + fileName;
                FileUtils.saveBitmap(cropImage.bitmap, imagePath);
                activity.postDelayedTask(new CropSaveTask(this, cropImage, imagePath), 100);
            }
        }
    }

    /**
     * Converts the crop to image coordinates, closes the crop views and creates a shot icon or a
     * check icon depending on the button that started the crop; any other id creates nothing.
     */
    static class CropSaveTask implements Runnable {
        final CropImageView.CropResult cropResult;
        final CropSaveClickListener outer;
        final String path;

        CropSaveTask(CropSaveClickListener saveClickListener, CropImageView.CropResult cropResult, String path) {
            this.outer = saveClickListener;
            this.cropResult = cropResult;
            this.path = path;
        }

        @Override
        public void run() {
            ArrayList<Point> points = new ArrayList<>();
            // Scale the crop rectangle's corners back to image coordinates
            // Each coordinate is divided by the scale and rounded, e.g. 300 / 1.5 = 200.
            int left = NumberUtil.roundToInt(cropResult.left / cropResult.scale);
            int top = NumberUtil.roundToInt(cropResult.top / cropResult.scale);
            int right = NumberUtil.roundToInt(cropResult.right / cropResult.scale);
            points.add(new Point(left, top));
            // The list always holds two points, (left, top) then (right, bottom).
            points.add(new Point(right, NumberUtil.roundToInt(cropResult.bottom / cropResult.scale)));
            outer.activity.hideIconViews();
            LogUtils.logObjects("开始保存裁剪图准备创建元素" + this.path, outer.activity.drawChildScene);
            if (this.outer.buttonId == R.id.btn_add_shot_icon_for_background_draw) {
                this.outer.activity.presenter.addSceneShotIcon(this.outer.activity.story, this.outer.activity.drawChildScene, this.path, points);
            } else if (this.outer.buttonId == R.id.btn_add_check_icon_for_background_draw) {
                this.outer.activity.presenter.addSceneCheckIcon(this.outer.activity.story, this.outer.activity.drawChildScene, this.path, points);
            }
        }
    }

    /**
     * Listener for the click type dialog; positions is the selected positions list taken when the
     * dialog was opened.
     */
    static class SceneClickTypeListener implements DialogSceneClickType.OnSceneClickTypeListener {
        final DrawChildActivity activity;
        final DialogSceneClickType dialog;
        final List positions;

        SceneClickTypeListener(DrawChildActivity activity, DialogSceneClickType dialog, List positions) {
            this.activity = activity;
            this.dialog = dialog;
            this.positions = positions;
        }

        @Override
        public void onTypeSelected(SceneClickType sceneClickType, TimeInterValEnum timeInterValEnum) {
            // Rebuilds the tips lists for the chosen type, then replaces the type dialog with the
            // tips dialog; timeInterValEnum is passed through unchanged.
            LogUtils.log("点击确定-------" + sceneClickType + "---" + timeInterValEnum);
            activity.loadClickTips(sceneClickType);
            this.dialog.dismiss();
            activity.sceneClickTipsDialog = new DialogSceneClickTips(activity, sceneClickType, timeInterValEnum);
            activity.sceneClickTipsDialog.showWithData(activity.tipsTitles, activity.tipsRows, activity.tipsBeanGroups, new ClickTipsListener(this));
        }

        @Override
        public void onCancel() {
            // Leaves click-select mode and clears the selection without changing any icon.
            activity.btnChangeClickViewTipTypeForBackgroundDraw.setSelected(false);
            activity.adapter.setClickSelectMode(false);
            activity.adapter.notifyDataSetChanged();
            activity.adapter.clearSelection();
            activity.adapter.getSelectedPositions().clear();
        }

        @Override
        public void onDelete() {
            // Removes click tips from every check, error and right icon in the selected groups,
            // then leaves click-select mode and closes the dialog.
            List<Integer> selectedPositions = activity.adapter.getSelectedPositions();
            for (int i = 0; i < selectedPositions.size(); i++) {
                IconGroup iconGroup = activity.getIconGroup(selectedPositions.get(i));
                // Only check, error and right icons carry click tips
                for (int j = 0; j < iconGroup.getIcons().size(); j++) {
                    if (iconGroup.getIcons().get(j).getIconType().equals(IconType.CheckIcon) || iconGroup.getIcons().get(j).getIconType().equals(IconType.ErrorIcon) || iconGroup.getIcons().get(j).getIconType().equals(IconType.RightIcon))
                        activity.presenter.removeIconClickTips(activity.story, activity.drawChildScene, iconGroup, iconGroup.getIcons().get(j));
                }
            }
            activity.btnChangeClickViewTipTypeForBackgroundDraw.setSelected(false);
            activity.adapter.setClickSelectMode(false);
            activity.adapter.notifyDataSetChanged();
            this.dialog.dismiss();
            activity.adapter.clearSelection();
            activity.adapter.getSelectedPositions().clear();
            ToastUtils.showShortToast(activity, "清除成功");
        }
    }

    /**
     * Applies the chosen tip to the check, error and right icons at the stored positions, then
     * leaves click-select mode, closes the tips dialog and clears the selection.
     */
    static class ClickTipsListener implements DialogSceneClickTips.OnTipClickListener {
        final SceneClickTypeListener outer;

        ClickTipsListener(SceneClickTypeListener dialogClickListener) {
            this.outer = dialogClickListener;
        }

        @Override
        public void onTipClicked(ClickTips clickTips) {
            for (int i = 0; i < outer.positions.size(); i++) {
                final IconGroup iconGroup = outer.activity.getIconGroup((Integer) outer.positions.get(i));
                // Only check, error and right icons carry click tips
                for (int j = 0; j < iconGroup.getIcons().size(); j++) {
                    if (iconGroup.getIcons().get(j).getIconType().equals(IconType.CheckIcon) || iconGroup.getIcons().get(j).getIconType().equals(IconType.ErrorIcon) || iconGroup.getIcons().get(j).getIconType().equals(IconType.RightIcon))
                        outer.activity.presenter.setIconClickTips(outer.activity.story, outer.activity.drawChildScene, iconGroup, iconGroup.getIcons().get(j), clickTips);
                }
            }
            outer.activity.btnChangeClickViewTipTypeForBackgroundDraw.setSelected(false);
            outer.activity.adapter.setClickSelectMode(false);
            outer.activity.adapter.notifyDataSetChanged();
            outer.activity.sceneClickTipsDialog.dismiss();
            outer.activity.adapter.clearSelection();
            outer.activity.adapter.getSelectedPositions().clear();
        }
    }
}
