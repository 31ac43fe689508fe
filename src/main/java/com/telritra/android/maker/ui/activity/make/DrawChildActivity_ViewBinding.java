/*
 * Finds the draw-child screen's views under a root view, stores them in the activity's fields, and
 * routes their click and checked-change events to the activity's handler methods. unbind undoes
 * all of this. The constructor does all the work in one pass. Every lookup is required, so a
 * missing id, or a view that cannot be cast to its field's type, stops binding with an exception
 * that names the field or method. Views that carry a listener are also kept in this object's own
 * fields, because unbind must still reach them after the activity's fields are cleared. The object
 * can be used once: after unbind, target is null and a second unbind fails.
 */
package com.telritra.android.maker.ui.activity.make;

import alx.cropimageview.CropImageView;
import alx.cropimageview.MosaicView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.jzvd.JzvdStd;

import com.lihang.ShadowLayout;
import com.telritra.android.maker.R;
import com.telritra.android.maker.widget.DragView;
import com.telritra.android.maker.widget.DrawViewPage;
import com.telritra.android.maker.widget.GridView;
import com.telritra.android.maker.widget.GuideBar;
import com.telritra.android.maker.widget.SelectRectangleImg;

import pl.droidsonroids.gif.GifImageView;

/**
 * Binds DrawChildActivity to activity_draw_child, as ButterKnife generates it from the activity's
 * {@code @BindView}, {@code @OnClick} and {@code @OnCheckedChanged} annotations: each field gets its
 * view cast to the field's type, and each view with a handler keeps a copy here so unbind() can
 * detach its listener. The build runs no annotation processing; ButterKnife.bind finds this class
 * by name.
 */
public class DrawChildActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled and whose methods receive the events. It is non-null from
   * construction until unbind, which uses null here as its already-unbound marker.
   */
  private DrawChildActivity target;

  /**
   * This field and each one after it keeps a view that got a listener, so unbind can remove it.
   * Views bound only to an activity field with no handler, such as rlBackground or the drawing
   * tool icons, have no copy here because nothing on them needs detaching.
   */
  private View btnIconMaskForShotImage;

  private View textContainer;

  private View btnChangeBackground;

  private View btnEditTextForBackground;

  private View btnEditVoiceForBackground;

  private View btnGridViewForBackground;

  private View btnChangeClickViewTypeForBackground;

  private View btnChangeClickViewTipTypeForBackgroundDraw;

  private View btnChangeClickTimesForBackground;

  /**
   * Holds a CheckBox whose events arrive through an OnCheckedChangeListener rather than a click
   * listener. unbind must cast it back to CompoundButton to clear that listener; clearing a click
   * listener would leave the checked-change one in place.
   */
  private View btnAbandonQuestionForBackground;

  private View btnEditVoiceForIconGroup;

  private View btnEditTextForIconGroup;

  private View btnEditTextForShotImage;

  private View btnEditVoiceForShotImage;

  /**
   * The activity sees this view as a CheckBox, but the handler attached to it is a click listener.
   * unbind therefore clears it with setOnClickListener, not with the checked-change setter. The
   * other timer fields below follow the same rule.
   */
  private View btnSetTimerForShotImage;

  private View btnSetTimerForIconGroup;

  private View btnEditTextForAbstractIcon;

  private View btnSetTimerForAbstractIcon;

  private View btnSetClickTimesLimitForAbstractIcon;

  /**
   * This field and the next are CheckBoxes wired for checked-change events. Each is tied to its
   * own handler, one for inlay image and one for video.
   */
  private View btnSetAllMaskBeforeForInlayImage;

  private View btnSetAllMaskBeforeForVideo;

  private View btnEditVoiceForAbstractIcon;

  private View btnEditTextForInlayImage;

  private View btnSetTimerForInlayImage;

  private View btnSetClickTimesLimitForInlayImage;

  private View btnEditTextForTipsIcon;

  private View btnEditVoiceForInlayImage;

  private View btnEditVoiceForTipsIcon;

  private View btnFrameOrNoForInlayImage;

  private View btnFrameOrNoForTipsIcon;

  private View btnSetClickTimesLimitForShotImage;

  private View btnSetClickTimesLimitForTipsIcon;

  private View btnSetTimerForVideo;

  private View btnSetPlayTypeForVideo;

  private View btnSetClickTimesLimitForVideo;

  private View btnSetFrameTypeForVideo;

  private View btnAddCheckIconForBackgroundClick;

  private View btnSetClickTimeLimitForBackground;

  private View btnSetInputTimeoutForBackground;

  private View btnSetOutputTimeoutForBackground;

  private View btnAddVideoForBackground;

  /**
   * A RelativeLayout rather than a button, so the whole row takes the tap that calls
   * changMustClickOrderStatus. Attaching a click listener makes a non-clickable view clickable,
   * and it stays clickable after unbind clears the listener.
   */
  private View rlMustClickOrderForBackground;

  private View btnAddAbstractForBackground;

  private View btnAddShotIconForBackground;

  private View btnAddTipsForBackground;

  private View btnAddTipsForIconGroup;

  private View btnAddTipsForAbstractIcon;

  private View btnAddTipsForShotImage;

  private View btnAddTipsForInlayImage;

  private View btnAddTipsForVideo;

  private View btnAddAssistantForAbstractIcon;

  private View btnAddAssistantForShotImage;

  private View btnAddAssistantForInlayImage;

  private View btnAddAssistantForVideo;

  private View btnDownloadImageForInlayImage;

  private View btnEditReplacedImageForInlayImage;

  private View btnDownloadImageForTipsIcon;

  private View btnEditReplacedImageForTipsIcon;

  private View btnEditReplacedVideoForTipsIcon;

  private View btnSetCornerRadiusForInlayImage;

  private View btnSetCornerRadiusForTipsIcon;

  private View btnSetStarsMultipleForBackground;

  /**
   * From here to the end of the list, each field holds a view bound only for a handler. The
   * activity has no field for these views, so this copy is the only reference through which unbind
   * can detach the listener.
   */
  private View btnEditReplacedImageForCheckIcon;

  private View btnEditReplacedVideoForInlayImage;

  private View btnEditReplacedVideoForCheckIcon;

  private View btnDelete;

  private View btnDownloadImageForCheckIcon;

  private View btnAddAssistantForBackground;

  private View btnEditTextForCheckIcon;

  private View btnEditVoiceForCheckIcon;

  private View btnEditVoiceForVideo;

  private View btnMerge;

  private View tvAddInlayImage;

  private View tvAddTips;

  private View tvUsingBrushWhite;

  private View tvUsingBrushGreen;

  private View tvUsingBrushBrown;

  private View tvGifInfinite;

  private View tvGifFinite;

  private View tvGifFirstFrame;

  private View tvGifTailFrame;

  private View tvGifDismiss;

  private View tvStaticStay;

  private View tvStaticDismiss;

  private View tvVideoFirstFrame;

  private View tvVideoTailFrame;

  private View tvAfterPlayingDismiss;

  /**
   * These two fields and the three checkbox fields after them hold CompoundButtons wired for
   * checked-change events, not clicks. The dim pair shares one handler, and the three checkboxes
   * share another.
   */
  private View btnDimSelectorTextcard;

  private View btnDimSelectorPhoto;

  private View checkboxInPalace;

  private View checkboxFullScreen;

  private View checkboxIdentify;

  private View btnSplit;

  private View btnTakePhotoForChangeBackground;

  /**
   * Must run on the main thread, because it reads the view tree and attaches listeners. source is
   * the root under which every id is searched, and each id must resolve there or binding stops
   * with an exception partway through.
   */
  @UiThread
  public DrawChildActivity_ViewBinding(DrawChildActivity target, View source) {
    // Stored before any lookup, so that unbind later sees the same activity the listeners call. If
    // a lookup below throws, the constructor never returns, no Unbinder exists, and unbind can
    // never run on a half-bound object.
    this.target = target;

    // A scratch variable reused for every handler-bearing view. Each view is fetched into it,
    // assigned to the activity field and to the local copy, and given its listener before the next
    // lookup overwrites it. The order matters: the assignments must read view before it is
    // replaced.
    View view;
    // findRequiredViewAsType both finds and casts. A missing id, or a view that is not a
    // RecyclerView, throws IllegalStateException with the quoted description in the message, so
    // these strings identify the failing field in a crash log.
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view_draw, "field 'mRecycleView'", RecyclerView.class);
    target.drawViewPage = Utils.findRequiredViewAsType(source, R.id.draw_view_page_draw, "field 'drawViewPage'", DrawViewPage.class);
    target.cropImageView = Utils.findRequiredViewAsType(source, R.id.civ_image_draw, "field 'cropImageView'", CropImageView.class);
    target.parenContainer = Utils.findRequiredViewAsType(source, R.id.cl_edit_container_draw, "field 'parenContainer'", ViewGroup.class);
    target.mShadowLayout = Utils.findRequiredViewAsType(source, R.id.sl_container_draw, "field 'mShadowLayout'", ShadowLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_image_draw, "field 'imageView'", ImageView.class);
    target.gifImageView = Utils.findRequiredViewAsType(source, R.id.gif_image_view_draw, "field 'gifImageView'", GifImageView.class);
    target.jzPlayer = Utils.findRequiredViewAsType(source, R.id.jz_player_draw, "field 'jzPlayer'", JzvdStd.class);
    target.text = Utils.findRequiredViewAsType(source, R.id.tv_text_draw, "field 'text'", TextView.class);
    // Plain findRequiredView returns a View without any type check. That is enough here because
    // both the activity field and the listener take a plain View. The description names both the
    // field and the handler, so a missing id reports both uses at once.
    view = Utils.findRequiredView(source, R.id.btn_icon_mask_for_shot_image_draw, "field 'btnIconMaskForShotImage' and method 'setIconMaskForShowImage'");
    target.btnIconMaskForShotImage = view;
    btnIconMaskForShotImage = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending.
    // It clears a flag shared by all its instances, posts a reset to the view, and only then calls
    // doClick. Two taps in the same frame, even on different buttons, therefore run only the first
    // handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // target is the constructor parameter captured by this anonymous class, not this.target.
        // The listener keeps calling the activity even after unbind nulls this.target, and only
        // removing the listener in unbind stops that.
        target.setIconMaskForShowImage();
      }
    });
    // Bound without a listener: only the activity field gets this view. unbind therefore nulls
    // that field and does nothing else for it.
    target.guideBar = Utils.findRequiredViewAsType(source, R.id.guideBar_draw, "field 'guideBar'", GuideBar.class);
    target.editLayout = Utils.findRequiredViewAsType(source, R.id.editLayout_draw, "field 'editLayout'", RelativeLayout.class);
    target.editVoiceForBackground = Utils.findRequiredViewAsType(source, R.id.edit_voice_for_background_draw, "field 'editVoiceForBackground'", RelativeLayout.class);
    target.iconsShower = Utils.findRequiredViewAsType(source, R.id.icons_container_draw, "field 'iconsShower'", LinearLayout.class);
    target.editTexForBackground = Utils.findRequiredViewAsType(source, R.id.edit_text_for_background_draw, "field 'editTexForBackground'", RelativeLayout.class);
    target.changeClickViewTipTypeForBackground = Utils.findRequiredViewAsType(source, R.id.change_click_view_tip_type_for_background_draw, "field 'changeClickViewTipTypeForBackground'", RelativeLayout.class);
    target.changeClickTimesTypeForBackground = Utils.findRequiredViewAsType(source, R.id.grid_view_for_background_draw, "field 'changeClickTimesTypeForBackground'", RelativeLayout.class);
    // These three selector containers are fetched with findRequiredView and reach the activity as
    // plain View with no type check. Only their presence under source is enforced.
    target.staticModeSelector = Utils.findRequiredView(source, R.id.static_play_mode_selector, "field 'staticModeSelector'");
    target.gifModeSelector = Utils.findRequiredView(source, R.id.gif_play_mode_selector, "field 'gifModeSelector'");
    target.videoModeSelector = Utils.findRequiredView(source, R.id.video_play_mode_selector, "field 'videoModeSelector'");
    target.blurImageView = Utils.findRequiredViewAsType(source, R.id.biv_image_draw, "field 'blurImageView'", MosaicView.class);
    target.gridView = Utils.findRequiredViewAsType(source, R.id.grid_view, "field 'gridView'", GridView.class);
    target.gridViewForBackground = Utils.findRequiredViewAsType(source, R.id.take_photo_for_change_background_draw, "field 'gridViewForBackground'", RelativeLayout.class);
    target.selectRectangleImage = Utils.findRequiredViewAsType(source, R.id.select_rectangle_image_draw, "field 'selectRectangleImage'", SelectRectangleImg.class);
    target.dragView = Utils.findRequiredViewAsType(source, R.id.drag_view, "field 'dragView'", DragView.class);
    // The text container and btnEditTextForBackground below both call editText with no argument.
    // So do six other views further down, eight in all. The handler cannot tell which view was
    // tapped and must decide what to edit from the activity's own state.
    view = Utils.findRequiredView(source, R.id.text_layout_draw, "field 'textContainer' and method 'editText'");
    target.textContainer = view;
    textContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editText();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_background_draw, "field 'btnChangeBackground' and method 'changBackground'");
    target.btnChangeBackground = view;
    btnChangeBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changBackground();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_text_for_background_draw, "field 'btnEditTextForBackground' and method 'editText'");
    target.btnEditTextForBackground = view;
    btnEditTextForBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editText();
      }
    });
    // editVoice is shared the same way: eight views (background, icon group, shot image, abstract
    // icon, inlay image, tips icon, check icon and video) call it with no argument. Changing its
    // behaviour affects every one of them.
    view = Utils.findRequiredView(source, R.id.btn_edit_voice_for_background_draw, "field 'btnEditVoiceForBackground' and method 'editVoice'");
    target.btnEditVoiceForBackground = view;
    btnEditVoiceForBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editVoice();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_grid_view_for_background, "field 'btnGridViewForBackground' and method 'setGridViewForBackground'");
    target.btnGridViewForBackground = view;
    btnGridViewForBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setGridViewForBackground();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_click_view_type_for_background_draw, "field 'btnChangeClickViewTypeForBackground' and method 'changeClickViewType'");
    target.btnChangeClickViewTypeForBackground = view;
    btnChangeClickViewTypeForBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeClickViewType();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_click_view_tip_type_for_background_draw, "field 'btnChangeClickViewTipTypeForBackgroundDraw' and method 'changeClickViewTipType'");
    target.btnChangeClickViewTipTypeForBackgroundDraw = view;
    btnChangeClickViewTipTypeForBackgroundDraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changeClickViewTipType();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_change_click_times_for_background, "field 'btnChangeClickTimesForBackground' and method 'setClickTimesForBackground'");
    target.btnChangeClickTimesForBackground = view;
    btnChangeClickTimesForBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Unlike editText, this handler gets the tapped view. v is the same object stored in
        // btnChangeClickTimesForBackground, so the handler can compare it with the activity's
        // fields or use it directly.
        target.setClickTimesForBackground(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_abandon_question_for_background_draw, "field 'btnAbandonQuestionForBackground' and method 'onAbandonButtonStatusChanged'");
    // castView checks that the found view is a CheckBox before storing it in the activity's
    // CheckBox field. The local copy keeps the uncast View, because unbind only needs the
    // CompoundButton listener setter.
    target.btnAbandonQuestionForBackground = Utils.castView(view, R.id.btn_abandon_question_for_background_draw, "field 'btnAbandonQuestionForBackground'", CheckBox.class);
    btnAbandonQuestionForBackground = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Checked-change listeners are not debounced. They fire on every state change, including a
        // setChecked call from the activity itself, so onAbandonButtonStatusChanged also receives
        // toggles made in code. A setChecked that repeats the current state fires nothing.
        target.onAbandonButtonStatusChanged(buttonView, isChecked);
      }
    });
    target.rlBackground = Utils.findRequiredView(source, R.id.rl_child_scene_edit_background, "field 'rlBackground'");
    view = Utils.findRequiredView(source, R.id.btn_edit_voice_for_icon_group_draw, "field 'btnEditVoiceForIconGroup' and method 'editVoice'");
    target.btnEditVoiceForIconGroup = view;
    btnEditVoiceForIconGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editVoice();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_text_for_icon_group_draw, "field 'btnEditTextForIconGroup' and method 'editText'");
    target.btnEditTextForIconGroup = view;
    btnEditTextForIconGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editText();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_text_for_shot_image_draw, "field 'btnEditTextForShotImage' and method 'editText'");
    target.btnEditTextForShotImage = view;
    btnEditTextForShotImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editText();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_voice_for_shot_image_draw, "field 'btnEditVoiceForShotImage' and method 'editVoice'");
    target.btnEditVoiceForShotImage = view;
    btnEditVoiceForShotImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editVoice();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_timer_for_shot_image_draw, "field 'btnSetTimerForShotImage' and method 'setTimerForIconGroup'");
    // This CheckBox gets a click listener, not a checked-change one. CompoundButton toggles its
    // state inside performClick before the click listener runs, so the handler sees the new
    // checked state. A setChecked call from code never invokes it.
    target.btnSetTimerForShotImage = Utils.castView(view, R.id.btn_set_timer_for_shot_image_draw, "field 'btnSetTimerForShotImage'", CheckBox.class);
    btnSetTimerForShotImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Five timer CheckBoxes (shot image, icon group, abstract icon, inlay image and video) all
        // call setTimerForIconGroup. Each passes itself as v, and that argument is the only thing
        // that tells them apart.
        target.setTimerForIconGroup(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_timer_for_icon_group_draw, "field 'btnSetTimerForIconGroup' and method 'setTimerForIconGroup'");
    target.btnSetTimerForIconGroup = Utils.castView(view, R.id.btn_set_timer_for_icon_group_draw, "field 'btnSetTimerForIconGroup'", CheckBox.class);
    btnSetTimerForIconGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setTimerForIconGroup(v);
      }
    });
    // These two dim CheckBoxes get only a typed field. This class attaches no listener to them, so
    // nothing here fires when they toggle. Their state is seen only by code that reads the fields.
    target.btnDimImgForBackground = Utils.findRequiredViewAsType(source, R.id.btn_dim_image_for_background_draw, "field 'btnDimImgForBackground'", CheckBox.class);
    target.btnDimImageForShotImage = Utils.findRequiredViewAsType(source, R.id.btn_dim_image_for_shot_image_draw, "field 'btnDimImageForShotImage'", CheckBox.class);
    target.functionContainerForShotImage = Utils.findRequiredView(source, R.id.function_container_for_shot_image_draw, "field 'functionContainerForShotImage'");
    target.functionLeftContainerForShotImage = Utils.findRequiredView(source, R.id.left_function_container_for_shot_image_draw, "field 'functionLeftContainerForShotImage'");
    target.clDrawTools = Utils.findRequiredViewAsType(source, R.id.cl_story_draw_tools_draw, "field 'clDrawTools'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_edit_text_for_abstract_icon_draw, "field 'btnEditTextForAbstractIcon' and method 'editText'");
    target.btnEditTextForAbstractIcon = view;
    btnEditTextForAbstractIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editText();
      }
    });
    target.functionContainerForAbstractIcon = Utils.findRequiredView(source, R.id.function_container_for_abstract_icon_draw, "field 'functionContainerForAbstractIcon'");
    target.functionLeftContainerForAbstractIconImage = Utils.findRequiredView(source, R.id.left_function_container_for_abstract_icon_draw, "field 'functionLeftContainerForAbstractIconImage'");
    view = Utils.findRequiredView(source, R.id.btn_set_timer_for_abstract_icon_draw, "field 'btnSetTimerForAbstractIcon' and method 'setTimerForIconGroup'");
    target.btnSetTimerForAbstractIcon = Utils.castView(view, R.id.btn_set_timer_for_abstract_icon_draw, "field 'btnSetTimerForAbstractIcon'", CheckBox.class);
    btnSetTimerForAbstractIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setTimerForIconGroup(v);
      }
    });
    // Six views share setButtonClickLimitTimes: abstract icon, inlay image, shot image, tips icon,
    // video and background. They are distinguished only by the v argument, so adding another
    // caller means teaching the handler to recognise that view.
    view = Utils.findRequiredView(source, R.id.btn_set_click_times_limit_for_abstract_icon_draw, "field 'btnSetClickTimesLimitForAbstractIcon' and method 'setButtonClickLimitTimes'");
    target.btnSetClickTimesLimitForAbstractIcon = view;
    btnSetClickTimesLimitForAbstractIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setButtonClickLimitTimes(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_all_mask_before_for_inlay_image_draw, "field 'btnSetAllMaskBeforeForInlayImage' and method 'setCurtainForInlayImage'");
    // Each mask CheckBox is tied to its own handler, setCurtainForInlayImage for this one and
    // setCurtainForVideo for the next. Neither handler needs buttonView to know which one was
    // toggled, although both receive it.
    target.btnSetAllMaskBeforeForInlayImage = Utils.castView(view, R.id.btn_set_all_mask_before_for_inlay_image_draw, "field 'btnSetAllMaskBeforeForInlayImage'", CheckBox.class);
    btnSetAllMaskBeforeForInlayImage = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.setCurtainForInlayImage(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_all_mask_before_for_video_draw, "field 'btnSetAllMaskBeforeForVideo' and method 'setCurtainForVideo'");
    target.btnSetAllMaskBeforeForVideo = Utils.castView(view, R.id.btn_set_all_mask_before_for_video_draw, "field 'btnSetAllMaskBeforeForVideo'", CheckBox.class);
    btnSetAllMaskBeforeForVideo = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.setCurtainForVideo(buttonView, isChecked);
      }
    });
    // The three CheckBoxes for abstract icon, inlay image and shot image are only stored, with no
    // listener from this class. Their checked state matters only where other code reads the
    // fields.
    target.btnSetCanBeUsedInT1ToT3ForAbstractIcon = Utils.findRequiredViewAsType(source, R.id.btn_set_can_be_used_in_t1_to_t3_for_abstract_icon_draw, "field 'btnSetCanBeUsedInT1ToT3ForAbstractIcon'", CheckBox.class);
    target.btnSetCanBeUsedInT1ToT3ForInlayImage = Utils.findRequiredViewAsType(source, R.id.btn_set_can_be_used_in_t1_to_t3_for_inlay_image_draw, "field 'btnSetCanBeUsedInT1ToT3ForInlayImage'", CheckBox.class);
    target.btnSetCanBeUsedInT1ToT3ForShotImage = Utils.findRequiredViewAsType(source, R.id.btn_set_can_be_used_in_t1_to_t3_for_shot_image_draw, "field 'btnSetCanBeUsedInT1ToT3ForShotImage'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.btn_edit_voice_for_abstract_icon_draw, "field 'btnEditVoiceForAbstractIcon' and method 'editVoice'");
    target.btnEditVoiceForAbstractIcon = view;
    btnEditVoiceForAbstractIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editVoice();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_text_for_inlay_image_draw, "field 'btnEditTextForInlayImage' and method 'editText'");
    target.btnEditTextForInlayImage = view;
    btnEditTextForInlayImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editText();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_timer_for_inlay_image_draw, "field 'btnSetTimerForInlayImage' and method 'setTimerForIconGroup'");
    target.btnSetTimerForInlayImage = Utils.castView(view, R.id.btn_set_timer_for_inlay_image_draw, "field 'btnSetTimerForInlayImage'", CheckBox.class);
    btnSetTimerForInlayImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setTimerForIconGroup(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_click_times_limit_for_inlay_image_draw, "field 'btnSetClickTimesLimitForInlayImage' and method 'setButtonClickLimitTimes'");
    target.btnSetClickTimesLimitForInlayImage = view;
    btnSetClickTimesLimitForInlayImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setButtonClickLimitTimes(v);
      }
    });
    // A plain View for the inlay brush tool, bound without a handler. Its type is not checked, so
    // any view class with this id satisfies the lookup.
    target.btnBrushToolForInlayImage = Utils.findRequiredView(source, R.id.btn_brush_tool_for_inlay_image_draw, "field 'btnBrushToolForInlayImage'");
    view = Utils.findRequiredView(source, R.id.btn_edit_text_for_tips_icon_draw, "field 'btnEditTextForTipsIcon' and method 'editText'");
    target.btnEditTextForTipsIcon = view;
    btnEditTextForTipsIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editText();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_voice_for_inlay_image_draw, "field 'btnEditVoiceForInlayImage' and method 'editVoice'");
    target.btnEditVoiceForInlayImage = view;
    btnEditVoiceForInlayImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editVoice();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_voice_for_tips_icon_draw, "field 'btnEditVoiceForTipsIcon' and method 'editVoice'");
    target.btnEditVoiceForTipsIcon = view;
    btnEditVoiceForTipsIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editVoice();
      }
    });
    // The inlay frame view and the tips-icon frame view below both call setInlayStyle with no
    // argument. The same code runs for both, and it must pick the element to restyle from activity
    // state.
    view = Utils.findRequiredView(source, R.id.btn_frame_or_no_for_inlay_image_draw, "field 'btnFrameOrNoForInlayImage' and method 'setInlayStyle'");
    target.btnFrameOrNoForInlayImage = view;
    btnFrameOrNoForInlayImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setInlayStyle();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_frame_or_no_for_tips_icon_draw, "field 'btnFrameOrNoForTipsIcon' and method 'setInlayStyle'");
    target.btnFrameOrNoForTipsIcon = view;
    btnFrameOrNoForTipsIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setInlayStyle();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_click_times_limit_for_shot_image_draw, "field 'btnSetClickTimesLimitForShotImage' and method 'setButtonClickLimitTimes'");
    target.btnSetClickTimesLimitForShotImage = view;
    btnSetClickTimesLimitForShotImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setButtonClickLimitTimes(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_click_times_limit_for_tips_icon_draw, "field 'btnSetClickTimesLimitForTipsIcon' and method 'setButtonClickLimitTimes'");
    target.btnSetClickTimesLimitForTipsIcon = view;
    btnSetClickTimesLimitForTipsIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setButtonClickLimitTimes(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_timer_for_video_draw, "field 'btnSetTimerForVideo' and method 'setTimerForIconGroup'");
    // The video timer is the last of the five CheckBoxes routed to setTimerForIconGroup. Passing v
    // lets the handler read this box's just-toggled checked state directly.
    target.btnSetTimerForVideo = Utils.castView(view, R.id.btn_set_timer_for_video_draw, "field 'btnSetTimerForVideo'", CheckBox.class);
    btnSetTimerForVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setTimerForIconGroup(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_play_type_for_video_draw, "field 'btnSetPlayTypeForVideo' and method 'setVideoPlayType'");
    target.btnSetPlayTypeForVideo = view;
    btnSetPlayTypeForVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setVideoPlayType();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_click_times_limit_for_video_draw, "field 'btnSetClickTimesLimitForVideo' and method 'setButtonClickLimitTimes'");
    target.btnSetClickTimesLimitForVideo = view;
    btnSetClickTimesLimitForVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setButtonClickLimitTimes(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_frame_type_for_video_draw, "field 'btnSetFrameTypeForVideo' and method 'setFrameTypeForVideo'");
    target.btnSetFrameTypeForVideo = view;
    btnSetFrameTypeForVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setFrameTypeForVideo();
      }
    });
    // editCut receives v because both btnAddCheckIconForBackgroundClick here and
    // btnAddShotIconForBackground further down call it. The argument is the only thing that
    // separates the two requests.
    view = Utils.findRequiredView(source, R.id.btn_add_check_icon_for_background_draw, "field 'btnAddCheckIconForBackgroundClick' and method 'editCut'");
    target.btnAddCheckIconForBackgroundClick = view;
    btnAddCheckIconForBackgroundClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editCut(v);
      }
    });
    target.functionContainerForCheckIcon = Utils.findRequiredView(source, R.id.function_container_for_check_icon, "field 'functionContainerForCheckIcon'");
    target.btnBrushToolForCheckIcon = Utils.findRequiredView(source, R.id.btn_brush_tool_for_check_icon, "field 'btnBrushToolForCheckIcon'");
    target.functionLeftContainerForBackground = Utils.findRequiredView(source, R.id.left_function_container_for_background_draw, "field 'functionLeftContainerForBackground'");
    target.rlBrushToolForBackground = Utils.findRequiredViewAsType(source, R.id.rl_brush_tool_for_background_draw, "field 'rlBrushToolForBackground'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_set_click_times_limit_for_background_draw, "field 'btnSetClickTimeLimitForBackground' and method 'setButtonClickLimitTimes'");
    target.btnSetClickTimeLimitForBackground = view;
    btnSetClickTimeLimitForBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setButtonClickLimitTimes(v);
      }
    });
    // The input-timeout view here and the output-timeout view below share setTimeOutForBackground.
    // Each passes itself, so the handler decides which timeout to edit by comparing v.
    view = Utils.findRequiredView(source, R.id.btn_set_input_timeout_for_background_draw, "field 'btnSetInputTimeoutForBackground' and method 'setTimeOutForBackground'");
    target.btnSetInputTimeoutForBackground = view;
    btnSetInputTimeoutForBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setTimeOutForBackground(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_output_timeout_for_background_draw, "field 'btnSetOutputTimeoutForBackground' and method 'setTimeOutForBackground'");
    target.btnSetOutputTimeoutForBackground = view;
    btnSetOutputTimeoutForBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setTimeOutForBackground(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_video_for_background_draw, "field 'btnAddVideoForBackground' and method 'addVideo'");
    target.btnAddVideoForBackground = view;
    btnAddVideoForBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addVideo();
      }
    });
    // The brush tool and the drawing tool icons that follow are bound with no handler from this
    // class. Each icon lookup requires an ImageView, so a layout that puts another view class on
    // one of these ids fails binding with IllegalStateException.
    target.btnBrushToolForBackground = Utils.findRequiredView(source, R.id.btn_brush_tool_for_background_draw, "field 'btnBrushToolForBackground'");
    target.btnToolExitDraw = Utils.findRequiredViewAsType(source, R.id.btn_tool_exit_draw, "field 'btnToolExitDraw'", ImageView.class);
    target.btnToolCommitDraw = Utils.findRequiredViewAsType(source, R.id.btn_commit_draw, "field 'btnToolCommitDraw'", ImageView.class);
    target.btnToolClean = Utils.findRequiredViewAsType(source, R.id.btn_tool_clean, "field 'btnToolClean'", ImageView.class);
    target.btnToolPen = Utils.findRequiredViewAsType(source, R.id.btn_tool_pen, "field 'btnToolPen'", ImageView.class);
    target.btnToolPencil = Utils.findRequiredViewAsType(source, R.id.btn_tool_pencil, "field 'btnToolPencil'", ImageView.class);
    target.btnToolCrayon = Utils.findRequiredViewAsType(source, R.id.btn_tool_crayon, "field 'btnToolCrayon'", ImageView.class);
    target.btnToolFluorescentPen = Utils.findRequiredViewAsType(source, R.id.btn_tool_fluorescent_pen, "field 'btnToolFluorescentPen'", ImageView.class);
    target.btnToolRoundEraser = Utils.findRequiredViewAsType(source, R.id.btn_tool_round_eraser, "field 'btnToolRoundEraser'", ImageView.class);
    target.btnToolSquaredEraser = Utils.findRequiredViewAsType(source, R.id.btn_tool_squared_eraser, "field 'btnToolSquaredEraser'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_must_click_order_for_background_draw, "field 'rlMustClickOrderForBackground' and method 'changMustClickOrderStatus'");
    // castView to RelativeLayout gives the activity a typed field. The click listener goes on the
    // same object through the plain View reference, so both references point at one view.
    target.rlMustClickOrderForBackground = Utils.castView(view, R.id.rl_must_click_order_for_background_draw, "field 'rlMustClickOrderForBackground'", RelativeLayout.class);
    rlMustClickOrderForBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.changMustClickOrderStatus();
      }
    });
    target.btnMustClickOrderForBackground = Utils.findRequiredView(source, R.id.btn_must_click_order_for_background_draw, "field 'btnMustClickOrderForBackground'");
    view = Utils.findRequiredView(source, R.id.btn_add_abstract_icon_for_background_draw, "field 'btnAddAbstractForBackground' and method 'editAbstractIcon'");
    target.btnAddAbstractForBackground = view;
    btnAddAbstractForBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editAbstractIcon();
      }
    });
    // A second caller of editCut, alongside btnAddCheckIconForBackgroundClick. Because it passes
    // v, the handler can tell a shot-icon request from a check-icon request.
    view = Utils.findRequiredView(source, R.id.btn_add_shot_icon_for_background_draw, "field 'btnAddShotIconForBackground' and method 'editCut'");
    target.btnAddShotIconForBackground = view;
    btnAddShotIconForBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editCut(v);
      }
    });
    target.addAbstractIconForBackground = Utils.findRequiredViewAsType(source, R.id.add_abstract_icon_for_background_draw, "field 'addAbstractIconForBackground'", RelativeLayout.class);
    target.addShotIconForBackground = Utils.findRequiredViewAsType(source, R.id.add_shot_icon_for_background_draw, "field 'addShotIconForBackground'", RelativeLayout.class);
    target.btnAddInlayIconForBackground = Utils.findRequiredView(source, R.id.btn_add_inlay_icon_for_background_draw, "field 'btnAddInlayIconForBackground'");
    target.addInlayIconForBackground = Utils.findRequiredViewAsType(source, R.id.add_inlay_icon_for_background_draw, "field 'addInlayIconForBackground'", RelativeLayout.class);
    target.addTipsIconForBackground = Utils.findRequiredViewAsType(source, R.id.change_click_times_for_background_draw, "field 'addTipsIconForBackground'", RelativeLayout.class);
    // Six views (background, icon group, abstract icon, shot image, inlay image and video) call
    // addTips. Each passes itself, so the handler identifies the element that is asking by
    // comparing v.
    view = Utils.findRequiredView(source, R.id.btn_add_tips_for_background_draw, "field 'btnAddTipsForBackground' and method 'addTips'");
    target.btnAddTipsForBackground = view;
    btnAddTipsForBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addTips(v);
      }
    });
    target.addTipsIconForBackgroundDraw = Utils.findRequiredViewAsType(source, R.id.add_tips_icon_for_background_draw, "field 'addTipsIconForBackgroundDraw'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_add_tips_for_icon_group_draw, "field 'btnAddTipsForIconGroup' and method 'addTips'");
    target.btnAddTipsForIconGroup = view;
    btnAddTipsForIconGroup = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addTips(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_tips_for_abstract_icon_draw, "field 'btnAddTipsForAbstractIcon' and method 'addTips'");
    target.btnAddTipsForAbstractIcon = view;
    btnAddTipsForAbstractIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addTips(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_tips_for_shot_image_draw, "field 'btnAddTipsForShotImage' and method 'addTips'");
    target.btnAddTipsForShotImage = view;
    btnAddTipsForShotImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addTips(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_tips_for_inlay_image_draw, "field 'btnAddTipsForInlayImage' and method 'addTips'");
    target.btnAddTipsForInlayImage = view;
    btnAddTipsForInlayImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addTips(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_tips_for_video_draw, "field 'btnAddTipsForVideo' and method 'addTips'");
    target.btnAddTipsForVideo = view;
    btnAddTipsForVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addTips(v);
      }
    });
    // editAuxIcon has five callers (abstract icon, shot image, inlay image, video and, further
    // down, background), and none passes a view. The handler must work out its context without
    // knowing which view was tapped.
    view = Utils.findRequiredView(source, R.id.btn_add_assistant_for_abstract_icon_draw, "field 'btnAddAssistantForAbstractIcon' and method 'editAuxIcon'");
    target.btnAddAssistantForAbstractIcon = view;
    btnAddAssistantForAbstractIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editAuxIcon();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_assistant_for_shot_image_draw, "field 'btnAddAssistantForShotImage' and method 'editAuxIcon'");
    target.btnAddAssistantForShotImage = view;
    btnAddAssistantForShotImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editAuxIcon();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_assistant_for_inlay_image_draw, "field 'btnAddAssistantForInlayImage' and method 'editAuxIcon'");
    target.btnAddAssistantForInlayImage = view;
    btnAddAssistantForInlayImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editAuxIcon();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_add_assistant_for_video_draw, "field 'btnAddAssistantForVideo' and method 'editAuxIcon'");
    target.btnAddAssistantForVideo = view;
    btnAddAssistantForVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editAuxIcon();
      }
    });
    // downloadImage is called from the inlay-image view here, the tips-icon view below and the
    // check-icon view near the end. The v argument is what separates the three.
    view = Utils.findRequiredView(source, R.id.btn_download_image_for_inlay_image_draw, "field 'btnDownloadImageForInlayImage' and method 'downloadImage'");
    target.btnDownloadImageForInlayImage = view;
    btnDownloadImageForInlayImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.downloadImage(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_replaced_image_for_inlay_image_draw, "field 'btnEditReplacedImageForInlayImage' and method 'addReplaceImage'");
    target.btnEditReplacedImageForInlayImage = view;
    btnEditReplacedImageForInlayImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addReplaceImage();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_download_image_for_tips_icon_draw, "field 'btnDownloadImageForTipsIcon' and method 'downloadImage'");
    target.btnDownloadImageForTipsIcon = view;
    btnDownloadImageForTipsIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.downloadImage(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_replaced_image_for_tips_icon_draw, "field 'btnEditReplacedImageForTipsIcon' and method 'addPictureToTipsIcon'");
    // The tips-icon image and video replacement views each get their own handler,
    // addPictureToTipsIcon and addVideoToTipsIcon. The view-to-method mapping alone decides which
    // runs.
    target.btnEditReplacedImageForTipsIcon = view;
    btnEditReplacedImageForTipsIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addPictureToTipsIcon();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_replaced_video_for_tips_icon_draw, "field 'btnEditReplacedVideoForTipsIcon' and method 'addVideoToTipsIcon'");
    target.btnEditReplacedVideoForTipsIcon = view;
    btnEditReplacedVideoForTipsIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addVideoToTipsIcon();
      }
    });
    // The inlay-image view here and the tips-icon view below both call setCornerRadiusForInlay
    // with no argument. The handler cannot tell from the call which of the two was tapped.
    view = Utils.findRequiredView(source, R.id.btn_set_corner_radius_for_inlay_image_draw, "field 'btnSetCornerRadiusForInlayImage' and method 'setCornerRadiusForInlay'");
    target.btnSetCornerRadiusForInlayImage = view;
    btnSetCornerRadiusForInlayImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setCornerRadiusForInlay();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_set_corner_radius_for_tips_icon_draw, "field 'btnSetCornerRadiusForTipsIcon' and method 'setCornerRadiusForInlay'");
    target.btnSetCornerRadiusForTipsIcon = view;
    btnSetCornerRadiusForTipsIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setCornerRadiusForInlay();
      }
    });
    target.setInputTimeoutForBackground = Utils.findRequiredViewAsType(source, R.id.set_input_timeout_for_background_draw, "field 'setInputTimeoutForBackground'", RelativeLayout.class);
    target.setOutputTimeoutForBackground = Utils.findRequiredViewAsType(source, R.id.set_output_timeout_for_background_draw, "field 'setOutputTimeoutForBackground'", RelativeLayout.class);
    target.functionContainerForBackground = Utils.findRequiredView(source, R.id.function_container_for_background_draw, "field 'functionContainerForBackground'");
    target.iconGroupFunContainer = Utils.findRequiredView(source, R.id.icon_group_function_container_draw, "field 'iconGroupFunContainer'");
    target.functionLeftContainerForIconGroup = Utils.findRequiredView(source, R.id.left_function_container_for_icon_group_draw, "field 'functionLeftContainerForIconGroup'");
    target.functionLeftContainerForInlayImage = Utils.findRequiredView(source, R.id.left_function_container_for_inlay_image_draw, "field 'functionLeftContainerForInlayImage'");
    target.functionLeftContainerForTipsIcon = Utils.findRequiredView(source, R.id.left_function_container_for_tips_icon_draw, "field 'functionLeftContainerForTipsIcon'");
    target.functionContainForTipsIcon = Utils.findRequiredView(source, R.id.function_container_for_tips_icon_draw, "field 'functionContainForTipsIcon'");
    target.functionLeftContainerForVideo = Utils.findRequiredView(source, R.id.left_function_container_for_video_draw, "field 'functionLeftContainerForVideo'");
    target.functionContainerForVideo = Utils.findRequiredView(source, R.id.function_container_for_video_draw, "field 'functionContainerForVideo'");
    target.functionContainerForIconGroup = Utils.findRequiredView(source, R.id.function_container_for_icon_group_draw, "field 'functionContainerForIconGroup'");
    target.functionContainerForInlayImage = Utils.findRequiredView(source, R.id.function_container_for_inlay_image_draw, "field 'functionContainerForInlayImage'");
    // setStarsMultiple has a single caller, so it needs no view argument to know where it came
    // from.
    view = Utils.findRequiredView(source, R.id.btn_set_stars_multiple_for_background_draw, "field 'btnSetStarsMultipleForBackground' and method 'setStarsMultiple'");
    target.btnSetStarsMultipleForBackground = view;
    btnSetStarsMultipleForBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setStarsMultiple();
      }
    });
    // functionContainer, btnMis and btnRight close the field bindings. Each binding after this
    // line ties a view only to a handler, which is why the description strings from here on name
    // just the method.
    target.functionContainer = Utils.findRequiredViewAsType(source, R.id.function_container_draw, "field 'functionContainer'", RelativeLayout.class);
    target.btnMis = Utils.findRequiredViewAsType(source, R.id.btn_mis, "field 'btnMis'", ImageView.class);
    target.btnRight = Utils.findRequiredViewAsType(source, R.id.btn_right, "field 'btnRight'", ImageView.class);
    // With no activity field, this view lives only in btnEditReplacedImageForCheckIcon. Without
    // that copy, unbind could not clear the listener, and the view would keep a reference to the
    // activity through the listener.
    view = Utils.findRequiredView(source, R.id.btn_edit_replaced_image_for_check_icon, "method 'addClickResponseImage'");
    btnEditReplacedImageForCheckIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addClickResponseImage();
      }
    });
    // addInlayVideo serves both the inlay-image video view here and the check-icon video view
    // below. It receives v so it can distinguish them.
    view = Utils.findRequiredView(source, R.id.btn_edit_replaced_video_for_inlay_image_draw, "method 'addInlayVideo'");
    btnEditReplacedVideoForInlayImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addInlayVideo(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_replaced_video_for_check_icon, "method 'addInlayVideo'");
    btnEditReplacedVideoForCheckIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.addInlayVideo(v);
      }
    });
    // deleteIconGroup, and mergeIconGroup and splitIconGroup later on, each have one caller and
    // take no argument. Each such view has exactly one action.
    view = Utils.findRequiredView(source, R.id.btn_delete_draw, "method 'deleteIconGroup'");
    btnDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.deleteIconGroup();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_download_image_for_check_icon, "method 'downloadImage'");
    btnDownloadImageForCheckIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.downloadImage(v);
      }
    });
    // The fifth editAuxIcon caller, and the only one with no activity field. Its listener can be
    // reached only through btnAddAssistantForBackground.
    view = Utils.findRequiredView(source, R.id.btn_add_assistant_for_background_draw, "method 'editAuxIcon'");
    btnAddAssistantForBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editAuxIcon();
      }
    });
    // The check-icon text view is the eighth caller of editText, reached only through
    // btnEditTextForCheckIcon.
    view = Utils.findRequiredView(source, R.id.btn_edit_text_for_check_icon, "method 'editText'");
    btnEditTextForCheckIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editText();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_voice_for_check_icon, "method 'editVoice'");
    btnEditVoiceForCheckIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editVoice();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_edit_voice_for_video_draw, "method 'editVoice'");
    btnEditVoiceForVideo = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.editVoice();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_merge_draw, "method 'mergeIconGroup'");
    btnMerge = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.mergeIconGroup();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_inlay_image, "method 'onAddInlayImageIcon'");
    tvAddInlayImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddInlayImageIcon(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_tips, "method 'onAddTipsIcon'");
    tvAddTips = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onAddTipsIcon(v);
      }
    });
    // Three brush views (white, green and brown) share onClickBrush. Each passes itself, so the
    // handler must identify the brush from v, for example by its id.
    view = Utils.findRequiredView(source, R.id.tv_using_brush_white, "method 'onClickBrush'");
    tvUsingBrushWhite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBrush(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_using_brush_green, "method 'onClickBrush'");
    tvUsingBrushGreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBrush(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_using_brush_brown, "method 'onClickBrush'");
    tvUsingBrushBrown = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickBrush(v);
      }
    });
    // Five GIF option views (infinite, finite, first frame, tail frame and dismiss) share
    // onClickGifSelector. The handler picks the option by matching v. The tap is debounced like
    // every click listener here.
    view = Utils.findRequiredView(source, R.id.tv_gif_infinite, "method 'onClickGifSelector'");
    tvGifInfinite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickGifSelector(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gif_finite, "method 'onClickGifSelector'");
    tvGifFinite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickGifSelector(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gif_first_frame, "method 'onClickGifSelector'");
    tvGifFirstFrame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickGifSelector(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gif_tail_frame, "method 'onClickGifSelector'");
    tvGifTailFrame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickGifSelector(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gif_dismiss, "method 'onClickGifSelector'");
    tvGifDismiss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickGifSelector(v);
      }
    });
    // Two static options (stay and dismiss) share onClickStaticSelector, and the three video
    // options below share onClickVideoSelector. Both handlers select by the v argument in the same
    // way.
    view = Utils.findRequiredView(source, R.id.tv_static_stay, "method 'onClickStaticSelector'");
    tvStaticStay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickStaticSelector(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_static_dismiss, "method 'onClickStaticSelector'");
    tvStaticDismiss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickStaticSelector(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video_first_frame, "method 'onClickVideoSelector'");
    tvVideoFirstFrame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickVideoSelector(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_video_tail_frame, "method 'onClickVideoSelector'");
    tvVideoTailFrame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickVideoSelector(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_after_playing_dismiss, "method 'onClickVideoSelector'");
    tvAfterPlayingDismiss = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickVideoSelector(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dim_selector_textcard, "method 'onDimButtonStatusChanged'");
    // There is no castView here: the view is cast straight to CompoundButton. A layout element of
    // another class therefore fails with ClassCastException rather than the IllegalStateException
    // that names the method.
    btnDimSelectorTextcard = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onDimButtonStatusChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dim_selector_photo, "method 'onDimButtonStatusChanged'");
    btnDimSelectorPhoto = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onDimButtonStatusChanged(buttonView, isChecked);
      }
    });
    // Three checkboxes (in_palace, full_screen and identify) share onUseInPalaceStatusChanged, and
    // buttonView tells them apart. As with any checked-change listener, the handler also fires
    // when code changes their state with setChecked.
    view = Utils.findRequiredView(source, R.id.checkbox_in_palace, "method 'onUseInPalaceStatusChanged'");
    checkboxInPalace = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onUseInPalaceStatusChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_full_screen, "method 'onUseInPalaceStatusChanged'");
    checkboxFullScreen = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onUseInPalaceStatusChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.checkbox_identify, "method 'onUseInPalaceStatusChanged'");
    checkboxIdentify = view;
    ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        target.onUseInPalaceStatusChanged(buttonView, isChecked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_split_draw, "method 'splitIconGroup'");
    btnSplit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.splitIconGroup();
      }
    });
    // The last binding, also handler-only. Once it is attached, every private field declared above
    // holds a non-null view, which is what unbind relies on.
    view = Utils.findRequiredView(source, R.id.btn_take_photo_for_change_background_draw, "method 'takePhotoForChangBackground'");
    btnTakePhotoForChangeBackground = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.takePhotoForChangBackground();
      }
    });
  }

  /**
   * Releases the activity's view references and detaches every listener this object attached.
   * Subclasses that override it must call this implementation, as CallSuper requires.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The target is copied into a local before this.target is cleared. The rest of the method can
    // still null the activity's fields, while any later call finds null and throws.
    DrawChildActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is touched, so a second unbind throws immediately instead of trying
    // to detach listeners through copies that are already null.
    this.target = null;

    // Nulls the activity's view fields in the order they were bound. The activity then holds no
    // references into the view tree, and reading a field after unbind yields null.
    target.mRecycleView = null;
    target.drawViewPage = null;
    target.cropImageView = null;
    target.parenContainer = null;
    target.mShadowLayout = null;
    target.imageView = null;
    target.gifImageView = null;
    target.jzPlayer = null;
    target.text = null;
    target.btnIconMaskForShotImage = null;
    target.guideBar = null;
    target.editLayout = null;
    target.editVoiceForBackground = null;
    target.iconsShower = null;
    target.editTexForBackground = null;
    target.changeClickViewTipTypeForBackground = null;
    target.changeClickTimesTypeForBackground = null;
    target.staticModeSelector = null;
    target.gifModeSelector = null;
    target.videoModeSelector = null;
    target.blurImageView = null;
    target.gridView = null;
    target.gridViewForBackground = null;
    target.selectRectangleImage = null;
    target.dragView = null;
    target.textContainer = null;
    target.btnChangeBackground = null;
    target.btnEditTextForBackground = null;
    target.btnEditVoiceForBackground = null;
    target.btnGridViewForBackground = null;
    target.btnChangeClickViewTypeForBackground = null;
    target.btnChangeClickViewTipTypeForBackgroundDraw = null;
    target.btnChangeClickTimesForBackground = null;
    target.btnAbandonQuestionForBackground = null;
    target.rlBackground = null;
    target.btnEditVoiceForIconGroup = null;
    target.btnEditTextForIconGroup = null;
    target.btnEditTextForShotImage = null;
    target.btnEditVoiceForShotImage = null;
    target.btnSetTimerForShotImage = null;
    target.btnSetTimerForIconGroup = null;
    target.btnDimImgForBackground = null;
    target.btnDimImageForShotImage = null;
    target.functionContainerForShotImage = null;
    target.functionLeftContainerForShotImage = null;
    target.clDrawTools = null;
    target.btnEditTextForAbstractIcon = null;
    target.functionContainerForAbstractIcon = null;
    target.functionLeftContainerForAbstractIconImage = null;
    target.btnSetTimerForAbstractIcon = null;
    target.btnSetClickTimesLimitForAbstractIcon = null;
    target.btnSetAllMaskBeforeForInlayImage = null;
    target.btnSetAllMaskBeforeForVideo = null;
    target.btnSetCanBeUsedInT1ToT3ForAbstractIcon = null;
    target.btnSetCanBeUsedInT1ToT3ForInlayImage = null;
    target.btnSetCanBeUsedInT1ToT3ForShotImage = null;
    target.btnEditVoiceForAbstractIcon = null;
    target.btnEditTextForInlayImage = null;
    target.btnSetTimerForInlayImage = null;
    target.btnSetClickTimesLimitForInlayImage = null;
    target.btnBrushToolForInlayImage = null;
    target.btnEditTextForTipsIcon = null;
    target.btnEditVoiceForInlayImage = null;
    target.btnEditVoiceForTipsIcon = null;
    target.btnFrameOrNoForInlayImage = null;
    target.btnFrameOrNoForTipsIcon = null;
    target.btnSetClickTimesLimitForShotImage = null;
    target.btnSetClickTimesLimitForTipsIcon = null;
    target.btnSetTimerForVideo = null;
    target.btnSetPlayTypeForVideo = null;
    target.btnSetClickTimesLimitForVideo = null;
    target.btnSetFrameTypeForVideo = null;
    target.btnAddCheckIconForBackgroundClick = null;
    target.functionContainerForCheckIcon = null;
    target.btnBrushToolForCheckIcon = null;
    target.functionLeftContainerForBackground = null;
    target.rlBrushToolForBackground = null;
    target.btnSetClickTimeLimitForBackground = null;
    target.btnSetInputTimeoutForBackground = null;
    target.btnSetOutputTimeoutForBackground = null;
    target.btnAddVideoForBackground = null;
    target.btnBrushToolForBackground = null;
    target.btnToolExitDraw = null;
    target.btnToolCommitDraw = null;
    target.btnToolClean = null;
    target.btnToolPen = null;
    target.btnToolPencil = null;
    target.btnToolCrayon = null;
    target.btnToolFluorescentPen = null;
    target.btnToolRoundEraser = null;
    target.btnToolSquaredEraser = null;
    target.rlMustClickOrderForBackground = null;
    target.btnMustClickOrderForBackground = null;
    target.btnAddAbstractForBackground = null;
    target.btnAddShotIconForBackground = null;
    target.addAbstractIconForBackground = null;
    target.addShotIconForBackground = null;
    target.btnAddInlayIconForBackground = null;
    target.addInlayIconForBackground = null;
    target.addTipsIconForBackground = null;
    target.btnAddTipsForBackground = null;
    target.addTipsIconForBackgroundDraw = null;
    target.btnAddTipsForIconGroup = null;
    target.btnAddTipsForAbstractIcon = null;
    target.btnAddTipsForShotImage = null;
    target.btnAddTipsForInlayImage = null;
    target.btnAddTipsForVideo = null;
    target.btnAddAssistantForAbstractIcon = null;
    target.btnAddAssistantForShotImage = null;
    target.btnAddAssistantForInlayImage = null;
    target.btnAddAssistantForVideo = null;
    target.btnDownloadImageForInlayImage = null;
    target.btnEditReplacedImageForInlayImage = null;
    target.btnDownloadImageForTipsIcon = null;
    target.btnEditReplacedImageForTipsIcon = null;
    target.btnEditReplacedVideoForTipsIcon = null;
    target.btnSetCornerRadiusForInlayImage = null;
    target.btnSetCornerRadiusForTipsIcon = null;
    target.setInputTimeoutForBackground = null;
    target.setOutputTimeoutForBackground = null;
    target.functionContainerForBackground = null;
    target.iconGroupFunContainer = null;
    target.functionLeftContainerForIconGroup = null;
    target.functionLeftContainerForInlayImage = null;
    target.functionLeftContainerForTipsIcon = null;
    target.functionContainForTipsIcon = null;
    target.functionLeftContainerForVideo = null;
    target.functionContainerForVideo = null;
    target.functionContainerForIconGroup = null;
    target.functionContainerForInlayImage = null;
    target.btnSetStarsMultipleForBackground = null;
    target.functionContainer = null;
    target.btnMis = null;
    target.btnRight = null;

    // The second phase detaches listeners through this object's own copies. The copies cannot be
    // null here: each was set in a constructor that either completed every required lookup or
    // threw, leaving no object to unbind. No null checks are needed.
    btnIconMaskForShotImage.setOnClickListener(null);
    btnIconMaskForShotImage = null;
    textContainer.setOnClickListener(null);
    textContainer = null;
    btnChangeBackground.setOnClickListener(null);
    btnChangeBackground = null;
    btnEditTextForBackground.setOnClickListener(null);
    btnEditTextForBackground = null;
    btnEditVoiceForBackground.setOnClickListener(null);
    btnEditVoiceForBackground = null;
    btnGridViewForBackground.setOnClickListener(null);
    btnGridViewForBackground = null;
    btnChangeClickViewTypeForBackground.setOnClickListener(null);
    btnChangeClickViewTypeForBackground = null;
    btnChangeClickViewTipTypeForBackgroundDraw.setOnClickListener(null);
    btnChangeClickViewTipTypeForBackgroundDraw = null;
    btnChangeClickTimesForBackground.setOnClickListener(null);
    btnChangeClickTimesForBackground = null;
    ((CompoundButton) btnAbandonQuestionForBackground).setOnCheckedChangeListener(null);
    // The cast above clears the checked-change listener this CheckBox received. Calling
    // setOnClickListener(null) instead would leave that listener, and the activity it captured,
    // attached.
    btnAbandonQuestionForBackground = null;
    btnEditVoiceForIconGroup.setOnClickListener(null);
    btnEditVoiceForIconGroup = null;
    btnEditTextForIconGroup.setOnClickListener(null);
    btnEditTextForIconGroup = null;
    btnEditTextForShotImage.setOnClickListener(null);
    btnEditTextForShotImage = null;
    btnEditVoiceForShotImage.setOnClickListener(null);
    btnEditVoiceForShotImage = null;
    // The timer CheckBoxes were given click listeners, so they are cleared with setOnClickListener
    // even though they are CompoundButtons. Their checked-change listener slot was never used by
    // this class.
    btnSetTimerForShotImage.setOnClickListener(null);
    btnSetTimerForShotImage = null;
    btnSetTimerForIconGroup.setOnClickListener(null);
    btnSetTimerForIconGroup = null;
    btnEditTextForAbstractIcon.setOnClickListener(null);
    btnEditTextForAbstractIcon = null;
    btnSetTimerForAbstractIcon.setOnClickListener(null);
    btnSetTimerForAbstractIcon = null;
    btnSetClickTimesLimitForAbstractIcon.setOnClickListener(null);
    btnSetClickTimesLimitForAbstractIcon = null;
    ((CompoundButton) btnSetAllMaskBeforeForInlayImage).setOnCheckedChangeListener(null);
    btnSetAllMaskBeforeForInlayImage = null;
    ((CompoundButton) btnSetAllMaskBeforeForVideo).setOnCheckedChangeListener(null);
    btnSetAllMaskBeforeForVideo = null;
    btnEditVoiceForAbstractIcon.setOnClickListener(null);
    btnEditVoiceForAbstractIcon = null;
    btnEditTextForInlayImage.setOnClickListener(null);
    btnEditTextForInlayImage = null;
    btnSetTimerForInlayImage.setOnClickListener(null);
    btnSetTimerForInlayImage = null;
    btnSetClickTimesLimitForInlayImage.setOnClickListener(null);
    btnSetClickTimesLimitForInlayImage = null;
    btnEditTextForTipsIcon.setOnClickListener(null);
    btnEditTextForTipsIcon = null;
    btnEditVoiceForInlayImage.setOnClickListener(null);
    btnEditVoiceForInlayImage = null;
    btnEditVoiceForTipsIcon.setOnClickListener(null);
    btnEditVoiceForTipsIcon = null;
    btnFrameOrNoForInlayImage.setOnClickListener(null);
    btnFrameOrNoForInlayImage = null;
    btnFrameOrNoForTipsIcon.setOnClickListener(null);
    btnFrameOrNoForTipsIcon = null;
    btnSetClickTimesLimitForShotImage.setOnClickListener(null);
    btnSetClickTimesLimitForShotImage = null;
    btnSetClickTimesLimitForTipsIcon.setOnClickListener(null);
    btnSetClickTimesLimitForTipsIcon = null;
    btnSetTimerForVideo.setOnClickListener(null);
    btnSetTimerForVideo = null;
    btnSetPlayTypeForVideo.setOnClickListener(null);
    btnSetPlayTypeForVideo = null;
    btnSetClickTimesLimitForVideo.setOnClickListener(null);
    btnSetClickTimesLimitForVideo = null;
    btnSetFrameTypeForVideo.setOnClickListener(null);
    btnSetFrameTypeForVideo = null;
    btnAddCheckIconForBackgroundClick.setOnClickListener(null);
    btnAddCheckIconForBackgroundClick = null;
    btnSetClickTimeLimitForBackground.setOnClickListener(null);
    btnSetClickTimeLimitForBackground = null;
    btnSetInputTimeoutForBackground.setOnClickListener(null);
    btnSetInputTimeoutForBackground = null;
    btnSetOutputTimeoutForBackground.setOnClickListener(null);
    btnSetOutputTimeoutForBackground = null;
    btnAddVideoForBackground.setOnClickListener(null);
    btnAddVideoForBackground = null;
    // The row was made clickable when its listener was set. Clearing the listener stops the
    // handler but does not reset the clickable flag.
    rlMustClickOrderForBackground.setOnClickListener(null);
    rlMustClickOrderForBackground = null;
    btnAddAbstractForBackground.setOnClickListener(null);
    btnAddAbstractForBackground = null;
    btnAddShotIconForBackground.setOnClickListener(null);
    btnAddShotIconForBackground = null;
    btnAddTipsForBackground.setOnClickListener(null);
    btnAddTipsForBackground = null;
    btnAddTipsForIconGroup.setOnClickListener(null);
    btnAddTipsForIconGroup = null;
    btnAddTipsForAbstractIcon.setOnClickListener(null);
    btnAddTipsForAbstractIcon = null;
    btnAddTipsForShotImage.setOnClickListener(null);
    btnAddTipsForShotImage = null;
    btnAddTipsForInlayImage.setOnClickListener(null);
    btnAddTipsForInlayImage = null;
    btnAddTipsForVideo.setOnClickListener(null);
    btnAddTipsForVideo = null;
    btnAddAssistantForAbstractIcon.setOnClickListener(null);
    btnAddAssistantForAbstractIcon = null;
    btnAddAssistantForShotImage.setOnClickListener(null);
    btnAddAssistantForShotImage = null;
    btnAddAssistantForInlayImage.setOnClickListener(null);
    btnAddAssistantForInlayImage = null;
    btnAddAssistantForVideo.setOnClickListener(null);
    btnAddAssistantForVideo = null;
    btnDownloadImageForInlayImage.setOnClickListener(null);
    btnDownloadImageForInlayImage = null;
    btnEditReplacedImageForInlayImage.setOnClickListener(null);
    btnEditReplacedImageForInlayImage = null;
    btnDownloadImageForTipsIcon.setOnClickListener(null);
    btnDownloadImageForTipsIcon = null;
    btnEditReplacedImageForTipsIcon.setOnClickListener(null);
    btnEditReplacedImageForTipsIcon = null;
    btnEditReplacedVideoForTipsIcon.setOnClickListener(null);
    btnEditReplacedVideoForTipsIcon = null;
    btnSetCornerRadiusForInlayImage.setOnClickListener(null);
    btnSetCornerRadiusForInlayImage = null;
    btnSetCornerRadiusForTipsIcon.setOnClickListener(null);
    btnSetCornerRadiusForTipsIcon = null;
    btnSetStarsMultipleForBackground.setOnClickListener(null);
    btnSetStarsMultipleForBackground = null;
    // The handler-only views are cleared the same way. For them, this copy was the binder's only
    // link, so nulling it releases the view from this object completely.
    btnEditReplacedImageForCheckIcon.setOnClickListener(null);
    btnEditReplacedImageForCheckIcon = null;
    btnEditReplacedVideoForInlayImage.setOnClickListener(null);
    btnEditReplacedVideoForInlayImage = null;
    btnEditReplacedVideoForCheckIcon.setOnClickListener(null);
    btnEditReplacedVideoForCheckIcon = null;
    btnDelete.setOnClickListener(null);
    btnDelete = null;
    btnDownloadImageForCheckIcon.setOnClickListener(null);
    btnDownloadImageForCheckIcon = null;
    btnAddAssistantForBackground.setOnClickListener(null);
    btnAddAssistantForBackground = null;
    btnEditTextForCheckIcon.setOnClickListener(null);
    btnEditTextForCheckIcon = null;
    btnEditVoiceForCheckIcon.setOnClickListener(null);
    btnEditVoiceForCheckIcon = null;
    btnEditVoiceForVideo.setOnClickListener(null);
    btnEditVoiceForVideo = null;
    btnMerge.setOnClickListener(null);
    btnMerge = null;
    tvAddInlayImage.setOnClickListener(null);
    tvAddInlayImage = null;
    tvAddTips.setOnClickListener(null);
    tvAddTips = null;
    tvUsingBrushWhite.setOnClickListener(null);
    tvUsingBrushWhite = null;
    tvUsingBrushGreen.setOnClickListener(null);
    tvUsingBrushGreen = null;
    tvUsingBrushBrown.setOnClickListener(null);
    tvUsingBrushBrown = null;
    tvGifInfinite.setOnClickListener(null);
    tvGifInfinite = null;
    tvGifFinite.setOnClickListener(null);
    tvGifFinite = null;
    tvGifFirstFrame.setOnClickListener(null);
    tvGifFirstFrame = null;
    tvGifTailFrame.setOnClickListener(null);
    tvGifTailFrame = null;
    tvGifDismiss.setOnClickListener(null);
    tvGifDismiss = null;
    tvStaticStay.setOnClickListener(null);
    tvStaticStay = null;
    tvStaticDismiss.setOnClickListener(null);
    tvStaticDismiss = null;
    tvVideoFirstFrame.setOnClickListener(null);
    tvVideoFirstFrame = null;
    tvVideoTailFrame.setOnClickListener(null);
    tvVideoTailFrame = null;
    tvAfterPlayingDismiss.setOnClickListener(null);
    tvAfterPlayingDismiss = null;
    ((CompoundButton) btnDimSelectorTextcard).setOnCheckedChangeListener(null);
    // The dim selectors and the three checkboxes that follow had checked-change listeners, so each
    // is cast to CompoundButton before its listener is cleared.
    btnDimSelectorTextcard = null;
    ((CompoundButton) btnDimSelectorPhoto).setOnCheckedChangeListener(null);
    btnDimSelectorPhoto = null;
    ((CompoundButton) checkboxInPalace).setOnCheckedChangeListener(null);
    checkboxInPalace = null;
    ((CompoundButton) checkboxFullScreen).setOnCheckedChangeListener(null);
    checkboxFullScreen = null;
    ((CompoundButton) checkboxIdentify).setOnCheckedChangeListener(null);
    checkboxIdentify = null;
    btnSplit.setOnClickListener(null);
    btnSplit = null;
    // The last handler-only view. After this line the object holds no reference to any view or to
    // the activity, because the target was cleared at the start.
    btnTakePhotoForChangeBackground.setOnClickListener(null);
    btnTakePhotoForChangeBackground = null;
  }
}
