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

public class DrawChildActivity extends BasePresenterActivity<DrawChildScenePresenter> implements
        ChildStoryGroupAdapter.OnIconGroupClickListener,
        DrawChildSceneView,
        FragmentDialogSelectIcon.IconSelectListener,
        ChildStoryGroupAdapter.OnEditModeListener, View.OnClickListener, View.OnLongClickListener {

    private int currentPosition2;

    @BindView(6377)
    RecyclerView mRecycleView;
    ItemTouchHelper itemTouchHelper;

    @BindView(5737)
    DrawViewPage drawViewPage;

    @BindView(5586)
    CropImageView cropImageView;
    @BindView(5594)
    ViewGroup parenContainer;

    @BindView(6642)
    ShadowLayout mShadowLayout;

    @BindView(6087)
    ImageView imageView;
    @BindView(5919)
    GifImageView gifImageView;
    @BindView(6190)
    JzvdStd jzPlayer;

    @BindView(6982)
    TextView text;


    @BindView(5305)
    View btnIconMaskForShotImage;
    ChildStoryGroupAdapter adapter;

    Story story;
    DrawChildScene drawChildScene;
    AudioPlayer audioPlayer;

    @BindView(5942)
    GuideBar guideBar;
    private int editLayoutHeight;

    private View currentView;


    // 录音控件
    private CreateElementVoiceDialogWithImport voiceDialog;
    private CreateElementVoiceDialogWithImport importVoiceDialog;

    DialogSceneClickTips dialogSceneClickTips;
    DialogSelectTimeOut dialogSelectTimeOut;

    @BindView(5749)
    RelativeLayout editLayout;
    @BindView(5759)
    RelativeLayout editVoiceForBackground;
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
    @BindView(4927)
    MosaicView blurImageView;
    @BindView(5935)
    GridView gridView;
    @BindView(6720)
    RelativeLayout gridViewForBackground;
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
    private int selectedIndex = 0;
    private boolean drawEnabled;


    private File tempFile = null;

    int selectedCount = 0;
    private ArrayList<String> firstNames = new ArrayList<>();
    private ArrayList<String> secondNames = new ArrayList<>();
    private ArrayList<String> thirdNames = new ArrayList<>();
    private ArrayList<String> fourthNames = new ArrayList<>();
    private ArrayList<String> cachedPaths = new ArrayList<>();
    private ArrayList<String> playVideoTypeLabels = new ArrayList<>();
    private ArrayList<String> frameTypeLabels = new ArrayList<>();
    private ArrayList<String> backupPathList=new ArrayList<>();
    private ArrayList<String> clickViewTipTypeNames = new ArrayList<>();
    private ArrayList<String> clickCheckTimesLabels = new ArrayList<>();
    private ArrayList<String> backgroundTipLabels = new ArrayList<>();

    private PicturePickUtils picturePickUtils;

    private String cacheKey;
    private int mode;
    private List<RectIcon> rectIcons = new ArrayList<>();

    private List<RectIcon> rectIcons2 = new ArrayList<>();
    private boolean isEditing = false;
    private int sceneType;
    private File outputFile = null;
    private int colorIndex = 0;
    List<String> stringList = new ArrayList<>();
    List<Integer> integerList = new ArrayList<>();
    List<List<SceneClickTips.TipsBean>> tipsBeanGroups = new ArrayList<>();
    private boolean canEdit;

    private SceneClickTips sceneClickTips;



    private int currentPosition;

    private int lastPosition;


    private float scale;

    /**
     * Returns true when each element is exactly one more than the one before it, for example [3,
     * 4, 5]; [3, 5] or [4, 3] give false. An empty or one-element list has no pairs to compare and
     * counts as consecutive. Duplicates such as [2, 2] give false.
     */
    private boolean isConsecutive(List<Integer> list) {
        for (int i = 1; i < list.size(); i++) {
            if (list.get(i) - list.get(i - 1) != 1) {
                return false;
            }
        }
        return true;
    }


    private void updateShotIconMask(boolean isTrans) {
        // The transparent state uses the image without a background; any other state uses the one
        // with a background.
        if (isTrans) {
            btnIconMaskForShotImage.setBackgroundResource(R.drawable.btn_shot_icon_without_background);
        } else {
            btnIconMaskForShotImage.setBackgroundResource(R.drawable.btn_shot_icon_with_background);
        }
    }


    /**
     * Sends a SCENE_CHANGED event with no payload through the default EventBus, so any listener
     * must not rely on event data.
     */
    final void postBaseEvent() {
        EventBus.getDefault().j(new BaseEvent(EventCodes.SCENE_CHANGED, null));
    }

    private void setInlayStyleBackground(View view, InlayStyleEnum inlayStyle) {
        // Only InlayStyleEnum.NO gets the plain image; every other style shows the frame image.
        if (inlayStyle == InlayStyleEnum.NO) {
            view.setBackgroundResource(R.drawable.btn_inlay_style_no);
        } else {
            view.setBackgroundResource(R.drawable.btn_inlay_style_frame);
        }
    }

    /**
     * Only redraws the list. The adapter data itself is not changed here.
     */
    private void deleteVoice() {
        adapter.notifyDataSetChanged();
    }

    private void refreshFunctionForIcon(int position) {
        // In edit mode the multi-select buttons replace the per-item buttons, whatever the
        // position. Otherwise the background and icon groups each get their own button set, and
        // the matching dim button is enabled.
        if (adapter.isEditMode()) {
            showMultiSelectFunctions();
        } else {
            if (isBackgroundIndex(position)) {
                showBackgroundFunctions(drawChildScene.getBackground());
                setDimButtonEnabled(R.id.btn_dim_image_for_background_draw, true);
            } else {
                showGroupFunctions(getIconGroup(position));
                setDimButtonEnabled(R.id.btn_dim_image_for_shot_image_draw, true);
            }
        }
    }

    private void notifyItemsChanged(int previousPosition, int currentPosition) {
        // -1 marks that there was no previous selection, so only the current item is redrawn.
        if (-1 != previousPosition) {
            adapter.notifyItemChanged(previousPosition);
        }
        adapter.notifyItemChanged(currentPosition);
    }

    private void refreshIconViews(int position) {
        // Runs before the new item's text, view and buttons are set up, in that order, so the
        // function bar is built for the item now shown.
        Jzvd.E();
        setTextForIcon(position);
        updateIconGroupView(position);
        refreshFunctionForIcon(position);
    }


    /**
     * Starts the screen with no extras, so any needed state must come from elsewhere.
     */
    public static void launch(Context context) {
        Intent intent = new Intent(context, DrawChildActivity.class);
        context.startActivity(intent);
    }

    private void updateIconGroupView(int index) {
        // A group with a single icon is shown on its own, and a group with more icons is shown as
        // a set of icons.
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


    private void selectShotPicture(int  index) {

        // Stored in a field rather than read only inside the listener, so the chosen mode stays
        // available after the dialog closes.
        mode = index;
        DialogSelectPictureType dialog = new DialogSelectPictureType(DrawChildActivity.this);
        dialog.showWithListener(new DialogSelectPictureType.PictureTypeListener() {
            @Override
            public void onPictureTypeSelected(PictureSelectType type) {
                // Created once on first use and then reused by both picture dialogs, so later
                // picks go through the same helper.
                if (picturePickUtils == null) {
                    picturePickUtils = new PicturePickUtils(AppContext.getInstance().getActivity());
                }

                if (type == PictureSelectType.GALLERY) {
                    // The mode stored above decides the crop: mode 5 opens the gallery with a 2080
                    // by 1000 crop, mode 4 with a 350 by 350 square crop, and any other mode picks
                    // an image with no crop. The file-picker branch ignores the mode.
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



    private void setTextForIcon(int index) {
        text.setText(getItemText(index));
    }

    private void selectTipsPicture( int type) {
        // Stored before the dialog opens, so the value is already set whichever picker the user
        // chooses.
        sceneType = type;
        DialogSelectPictureType dialog = new DialogSelectPictureType(DrawChildActivity.this);
        dialog.showWithListener(new DialogSelectPictureType.PictureTypeListener() {
            @Override
            public void onPictureTypeSelected(PictureSelectType type) {
                if (picturePickUtils == null) {
                    picturePickUtils = new PicturePickUtils(AppContext.getInstance().getActivity());
                }

                // Both choices here lead to a video picker: the gallery choice opens the video
                // gallery and the other choice picks video files.
                if (type == PictureSelectType.GALLERY) {

                    picturePickUtils.openGalleryForVideo(DrawChildActivity.this);
                } else {

                    picturePickUtils.pickVideoFiles(DrawChildActivity.this);

                }
            }


        });


    }

    private void setColorBackground(View view, int position) {

        // -1 means no position and falls back to the first color. A position at or beyond the end
        // of colorBackgrounds leaves the view's background unchanged, so no index error is thrown.
        if (position == -1) {
            view.setBackgroundResource(MakerResources.colorBackgrounds[0]);

        } else {

            if (position < MakerResources.colorBackgrounds.length) {
                view.setBackgroundResource(MakerResources.colorBackgrounds[position]);

            }
        }
    }

    private void playSceneSentence(DrawChildScene drawChildScene) {
        // A scene without a sentence plays nothing, so getSrcPath() is never called on null.
        if (drawChildScene.getSentence() != null) {
            loadAudio(drawChildScene.getSentence().getSrcPath(), null);
        }
    }

    private void showMergeGroupsDialog(final ChildScene childScene, final List<IconGroup> totalGroup3) {
        // The confirm text warns that merging deletes the hint-bulb data. Only the positive button
        // merges; cancelling or tapping outside changes nothing.
        new AlertDialog.Builder(this, 3)
                .setMessage("合并操作会导致提示灯泡数据被删除，是否要合并为一组？")
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The data before and after the merge are logged around mergeGroups so the
                        // two can be compared.
                        LogUtils.logObjects("合并分组 - 原数据", childScene.getIconGroups());
                        LogUtils.logObjects("合并分组", totalGroup3);
                        AppContext.getInstance().getDataService().mergeGroups(childScene, totalGroup3);
                        LogUtils.logObjects("合并结果", childScene.getIconGroups());
                        // Saved right after the merge, before the list is rebuilt, so the stored
                        // scene matches what the list is about to show.
                        autoSave();
                        // The selection is cleared before the new group list is set, so selected
                        // positions from the old, longer list do not carry over to the merged
                        // groups.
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

    private void handleIconClick(int position) {
        // Clicking the background plays the scene sentence. Any other position is handed to its
        // icon group.
        if (isBackgroundIndex(position)) {
            playSceneSentence(drawChildScene);
        } else {
            dispatchGroupClick(getIconGroup(position));
        }
    }

    private void updateMustClickOrder() {
        btnMustClickOrderForBackground.setSelected(drawChildScene.isMustClickOrder());
    }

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
        requestBuilder.u0(new RequestListener<GifDrawable>() {
                    @Override
                    public boolean onResourceReady(GifDrawable resource, Object model, Target<GifDrawable> target, DataSource dataSource, boolean isFirstResource) {
                        // 根据图标属性决定是显示第一帧还是循环播放整个GIF
                        if (icon.isShowFirstFrameOnly()) {
                            // Only a still bitmap is shown here, so the drawable is never started
                            // and no frames are scheduled.
                            gifImageView.setImageBitmap(resource.getFirstFrame());
                        } else {
                            // The loop count comes from the icon, so each GIF keeps its own repeat
                            // setting. It must be set before start() so the first run already uses
                            // it.
                            resource.setLoopCount(icon.getLoopCount());
                            resource.start();
                            gifImageView.setImageDrawable(resource);
                        }
                        // Returning true tells Glide the resource has been handled here, so Glide
                        // does not set it on the target itself. The first-frame or looping choice
                        // above is therefore the only image the view gets.
                        return true;
                    }

                    @Override
                    public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<GifDrawable> target, boolean isFirstResource) {
                        // Returning false leaves failure handling to Glide, so any error drawable
                        // set on the request still reaches the target.
                        return false;
                    }
                });
        requestBuilder.load(url);
        requestBuilder.into(gifImageView);
    }
}
