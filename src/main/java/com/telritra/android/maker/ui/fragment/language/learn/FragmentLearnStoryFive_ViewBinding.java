/*
 * Binds the views of one fragment layout to fields of a FragmentLearnStoryFive and routes their
 * click, long-click and touch events to that fragment's methods. The constructor looks up each
 * view by resource id in the given source view, casts it where the target field has a narrower
 * type, and stores it on the target. For interactive views it also installs listeners that call
 * back into the target. Those views are kept in this object's own fields so that unbind can later
 * null the target's fields and detach the listeners. The constructor has to run before the target
 * uses any bound field, and unbind may run only once.
 */
package com.telritra.android.maker.ui.fragment.language.learn;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.makeramen.roundedimageview.RoundedImageView;
import com.telritra.android.maker.R;
import com.telritra.android.maker.widget.ClickSceneView;
import com.telritra.android.maker.widget.DrawViewPage;
import com.telritra.android.maker.widget.GuideBar;
import com.telritra.android.maker.widget.InputTimeProgressBarView;
import com.telritra.android.maker.widget.OutTimeProgressBarView;
import com.telritra.android.maker.widget.ParentTimeProgress;

import pl.droidsonroids.gif.GifImageView;

public class FragmentLearnStoryFive_ViewBinding implements Unbinder {
  /**
   * Fragment that receives the bound views. The constructor sets it and unbind clears it, and
   * unbind's null check on it is how a repeated call is detected.
   */
  private FragmentLearnStoryFive target;

  /**
   * Each View field from here down holds one view that got a listener, kept only so unbind can
   * remove that listener again. Views bound without listeners are held only by the target.
   */
  private View recordButtonView;

  private View commitButtonView;

  private View jumpTipsView;

  private View itemTipsButtonView;

  private View sceneTipsButtonView;

  private View tryAgainButtonView;

  private View goNextButtonView;

  /**
   * The four record-position views forward touches to the same onRecordTouch handler as the record
   * button.
   */
  private View recordPositionOneView;

  private View recordPositionTwoView;

  private View recordPositionThreeView;

  private View recordPositionFourView;

  /**
   * The four click-position views share the commit button's click and long-click handlers.
   */
  private View clickPositionOneView;

  private View clickPositionTwoView;

  private View clickPositionThreeView;

  private View clickPositionFourView;

  private View tipsIconButtonView;

  /**
   * Must be called on the main thread, with the fragment's inflated root as source. The lint
   * suppression covers touch listeners installed without a matching performClick call.
   */
  @UiThread
  @SuppressLint("ClickableViewAccessibility")
  public FragmentLearnStoryFive_ViewBinding(FragmentLearnStoryFive target, View source) {
    this.target = target;

    // Reused holder for the current view while its typed field is assigned, its listener installed
    // and its reference saved for unbind.
    View view;
    // findRequiredViewAsType finds by id and casts to the given class in one step. If the id is
    // missing or the type is wrong it throws, and the quoted text names the field in that message.
    // A layout change that drops or retypes an id therefore fails here, at binding time, rather
    // than at first use.
    target.guideBar = Utils.findRequiredViewAsType(source, R.id.guideBar, "field 'guideBar'", GuideBar.class);
    target.sceneContainer = Utils.findRequiredViewAsType(source, R.id.scene_container, "field 'sceneContainer'", RelativeLayout.class);
    target.centerContainer = Utils.findRequiredViewAsType(source, R.id.center_container, "field 'centerContainer'", RelativeLayout.class);
    target.backgroundContainer = Utils.findRequiredViewAsType(source, R.id.background_container, "field 'backgroundContainer'", RelativeLayout.class);
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", RoundedImageView.class);
    // findRequiredView without a class returns a plain View, used for target fields that accept
    // any view.
    target.vMask = Utils.findRequiredView(source, R.id.v_mask, "field 'vMask'");
    target.iconCurtainMask = Utils.findRequiredViewAsType(source, R.id.icon_curtain_mask, "field 'iconCurtainMask'", ImageView.class);
    target.iconChildCurtainMask = Utils.findRequiredViewAsType(source, R.id.icon_child_curtain_mask, "field 'iconChildCurtainMask'", ImageView.class);
    target.ivChildBackground = Utils.findRequiredViewAsType(source, R.id.iv_child_background, "field 'ivChildBackground'", ImageView.class);
    target.ivChildBackground1 = Utils.findRequiredViewAsType(source, R.id.iv_child_background1, "field 'ivChildBackground1'", ImageView.class);
    target.iconShower = Utils.findRequiredViewAsType(source, R.id.icon_shower, "field 'iconShower'", FrameLayout.class);
    target.clickBoard = Utils.findRequiredViewAsType(source, R.id.click_board, "field 'clickBoard'", ClickSceneView.class);
    target.drawViewPage = Utils.findRequiredViewAsType(source, R.id.draw_view_page, "field 'drawViewPage'", DrawViewPage.class);
    target.curtainMask = Utils.findRequiredView(source, R.id.curtain_mask, "field 'curtainMask'");
    target.progressContainer = Utils.findRequiredView(source, R.id.progress_container, "field 'progressContainer'");
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.my_recycler_view, "field 'mRecycleView'", RecyclerView.class);
    // Looked up first as a plain View so the same reference can take the listener and be saved,
    // then cast separately for the typed Button field. The description string lists both the field
    // and the handler that depend on this id.
    view = Utils.findRequiredView(source, R.id.btn_record, "field 'btnRecord' and method 'onRecordTouch'");
    target.btnRecord = Utils.castView(view, R.id.btn_record, "field 'btnRecord'", Button.class);
    recordButtonView = view;
    // The handler's return value is passed straight back to Android. If it returns false for the
    // initial ACTION_DOWN, the later events of that gesture, including ACTION_UP, are not
    // delivered to this listener.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onRecordTouch(v, event);
      }
    });
    // The commit button gets both a click handler and a long-click handler.
    view = Utils.findRequiredView(source, R.id.btn_click_commit, "field 'btnClickCommit', method 'onClickViewClick', and method 'onClickViewLongClick'");
    target.btnClickCommit = Utils.castView(view, R.id.btn_click_commit, "field 'btnClickCommit'", Button.class);
    commitButtonView = view;
    // DebouncingOnClickListener drops a click that arrives before the re-enable step posted by the
    // previous debounced click has run on the main thread. A fast double tap therefore calls
    // onClickViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewClick(v);
      }
    });
    // If onClickViewLongClick returns true, the long press is consumed and Android does not also
    // perform a click on release. If it returns false, the debounced click above runs as well.
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.onClickViewLongClick(v);
      }
    });
    target.btnUpload = Utils.findRequiredViewAsType(source, R.id.btn_upload, "field 'btnUpload'", Button.class);
    target.btnUploadCommit = Utils.findRequiredViewAsType(source, R.id.btn_upload_commit, "field 'btnUploadCommit'", Button.class);
    target.lavUpload = Utils.findRequiredViewAsType(source, R.id.lav_upload, "field 'lavUpload'", LottieAnimationView.class);
    target.lavUploadB = Utils.findRequiredViewAsType(source, R.id.lav_upload_b, "field 'lavUploadB'", LottieAnimationView.class);
    target.btnPageDown = Utils.findRequiredViewAsType(source, R.id.btn_page_down, "field 'btnPageDown'", Button.class);
    target.btnDraw = Utils.findRequiredViewAsType(source, R.id.btn_draw, "field 'btnDraw'", Button.class);
    target.vResult = Utils.findRequiredView(source, R.id.v_result, "field 'vResult'");
    target.jumpTipsContainer = Utils.findRequiredView(source, R.id.rl_jump_tips_container, "field 'jumpTipsContainer'");
    // The jump-tips GIF advances via goToNext. The clicked view is not passed to it.
    view = Utils.findRequiredView(source, R.id.giv_jump_tips, "field 'givJumpTips' and method 'goToNext'");
    target.givJumpTips = Utils.castView(view, R.id.giv_jump_tips, "field 'givJumpTips'", GifImageView.class);
    jumpTipsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.goToNext();
      }
    });
    // This and the next several buttons are stored as plain Views without a cast. Their handlers
    // take no arguments, so which view was clicked is not passed on.
    view = Utils.findRequiredView(source, R.id.btn_icon_tips, "field 'btnIconTips' and method 'playItemTips'");
    target.btnIconTips = view;
    itemTipsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.playItemTips();
      }
    });
    // Scene-tips button triggers playSceneTips on the target.
    view = Utils.findRequiredView(source, R.id.btn_scene_tips, "field 'btnSceneTips' and method 'playSceneTips'");
    target.btnSceneTips = view;
    sceneTipsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.playSceneTips();
      }
    });
    // Nothing in this binding attaches listeners to btnNext, btnChildNext or the masks and
    // containers that follow.
    target.btnNext = Utils.findRequiredView(source, R.id.btn_next, "field 'btnNext'");
    target.btnChildNext = Utils.findRequiredView(source, R.id.btn_child_next, "field 'btnChildNext'");
    target.vIconGroupScrollLimitMask = Utils.findRequiredView(source, R.id.v_mask_click_limit, "field 'vIconGroupScrollLimitMask'");
    target.retryConfirmContainer = Utils.findRequiredView(source, R.id.rl_retry_confirm_container, "field 'retryConfirmContainer'");
    // The retry button calls tryAgain. It sits next to retryConfirmContainer in the layout
    // binding, but the two are bound independently.
    view = Utils.findRequiredView(source, R.id.btn_try_again, "field 'btnTryAgain' and method 'tryAgain'");
    target.btnTryAgain = view;
    tryAgainButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.tryAgain();
      }
    });
    // The go-next button calls showGoToNext, a different method from the goToNext used by the
    // jump-tips GIF.
    view = Utils.findRequiredView(source, R.id.btn_go_next, "field 'btnGoNext' and method 'showGoToNext'");
    target.btnGoNext = view;
    goNextButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.showGoToNext();
      }
    });
    // Record positions one to four share onRecordTouch with btnRecord. The touched view arrives as
    // v, which is the only thing that tells the handler which of the five views was pressed.
    view = Utils.findRequiredView(source, R.id.v_record_position_one, "field 'vRecordPositionOne' and method 'onRecordTouch'");
    target.vRecordPositionOne = view;
    recordPositionOneView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onRecordTouch(v, event);
      }
    });
    // Same touch forwarding as position one. A change to the touch handling of one position should
    // be mirrored in all of them.
    view = Utils.findRequiredView(source, R.id.v_record_position_two, "field 'vRecordPositionTwo' and method 'onRecordTouch'");
    target.vRecordPositionTwo = view;
    recordPositionTwoView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onRecordTouch(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_record_position_three, "field 'vRecordPositionThree' and method 'onRecordTouch'");
    target.vRecordPositionThree = view;
    recordPositionThreeView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onRecordTouch(v, event);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_record_position_four, "field 'vRecordPositionFour' and method 'onRecordTouch'");
    target.vRecordPositionFour = view;
    recordPositionFourView = view;
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View v, MotionEvent event) {
        return target.onRecordTouch(v, event);
      }
    });
    // Click positions one to four share onClickViewClick and onClickViewLongClick with
    // btnClickCommit and are told apart only through the view argument. All debounced listeners
    // share one enable flag, so a tap on one position also swallows a near-simultaneous tap on any
    // other debounced view.
    view = Utils.findRequiredView(source, R.id.v_click_position_one, "field 'vClickPositionOne', method 'onClickViewClick', and method 'onClickViewLongClick'");
    target.vClickPositionOne = view;
    clickPositionOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewClick(v);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.onClickViewLongClick(v);
      }
    });
    // Same click and long-click pair as position one, with the same consume-on-true rule for long
    // presses.
    view = Utils.findRequiredView(source, R.id.v_click_position_two, "field 'vClickPositionTwo', method 'onClickViewClick', and method 'onClickViewLongClick'");
    target.vClickPositionTwo = view;
    clickPositionTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewClick(v);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.onClickViewLongClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_click_position_three, "field 'vClickPositionThree', method 'onClickViewClick', and method 'onClickViewLongClick'");
    target.vClickPositionThree = view;
    clickPositionThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewClick(v);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.onClickViewLongClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.v_click_position_four, "field 'vClickPositionFour', method 'onClickViewClick', and method 'onClickViewLongClick'");
    target.vClickPositionFour = view;
    clickPositionFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickViewClick(v);
      }
    });
    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        return target.onClickViewLongClick(v);
      }
    });
    // One animation view per position, bound without listeners. Which animation goes with which
    // position is up to the target's code.
    target.lavPositionOne = Utils.findRequiredViewAsType(source, R.id.lav_position_one, "field 'lavPositionOne'", LottieAnimationView.class);
    target.lavPositionTwo = Utils.findRequiredViewAsType(source, R.id.lav_position_two, "field 'lavPositionTwo'", LottieAnimationView.class);
    target.lavPositionThree = Utils.findRequiredViewAsType(source, R.id.lav_position_three, "field 'lavPositionThree'", LottieAnimationView.class);
    target.lavPositionFour = Utils.findRequiredViewAsType(source, R.id.lav_position_four, "field 'lavPositionFour'", LottieAnimationView.class);
    // Result, score and star views follow. They are bound for display only and none of them gets a
    // listener.
    target.givGetScores = Utils.findRequiredViewAsType(source, R.id.giv_get_score, "field 'givGetScores'", GifImageView.class);
    target.vCloud = Utils.findRequiredView(source, R.id.v_cloud, "field 'vCloud'");
    target.vResultMask = Utils.findRequiredView(source, R.id.v_result_mask, "field 'vResultMask'");
    target.ivStarFlashBackground = Utils.findRequiredView(source, R.id.iv_star_flash_background, "field 'ivStarFlashBackground'");
    target.ivGainStar = Utils.findRequiredView(source, R.id.iv_gain_star, "field 'ivGainStar'");
    target.tvStarNumber = Utils.findRequiredViewAsType(source, R.id.tv_star_number, "field 'tvStarNumber'", TextView.class);
    // Each of the three progress fields has its own custom widget class. A layout that puts a
    // different widget type under one of these ids fails the cast here.
    target.inputProgress = Utils.findRequiredViewAsType(source, R.id.progress_input_time, "field 'inputProgress'", InputTimeProgressBarView.class);
    target.outputProgress = Utils.findRequiredViewAsType(source, R.id.progress_output_time, "field 'outputProgress'", OutTimeProgressBarView.class);
    target.parentTimeProgress = Utils.findRequiredViewAsType(source, R.id.progress_parent_time, "field 'parentTimeProgress'", ParentTimeProgress.class);
    target.ivNoResponse = Utils.findRequiredViewAsType(source, R.id.iv_no_response, "field 'ivNoResponse'", ImageView.class);
    target.asrExpression = Utils.findRequiredViewAsType(source, R.id.asr_expression, "field 'asrExpression'", ImageView.class);
    target.lavAsrAnimation = Utils.findRequiredViewAsType(source, R.id.asr_animation, "field 'lavAsrAnimation'", LottieAnimationView.class);
    target.lavChildNextInAnimal = Utils.findRequiredViewAsType(source, R.id.lav_child_next_in_animal, "field 'lavChildNextInAnimal'", LottieAnimationView.class);
    target.lavChildNextOutAnimal = Utils.findRequiredViewAsType(source, R.id.lav_child_next_out_animal, "field 'lavChildNextOutAnimal'", LottieAnimationView.class);
    target.btnPlayRecord = Utils.findRequiredViewAsType(source, R.id.btn_play_record, "field 'btnPlayRecord'", ImageView.class);
    target.lavNextInAnimal = Utils.findRequiredViewAsType(source, R.id.lav_next_in_animal, "field 'lavNextInAnimal'", LottieAnimationView.class);
    target.lavNextOutAnimal = Utils.findRequiredViewAsType(source, R.id.lav_next_out_animal, "field 'lavNextOutAnimal'", LottieAnimationView.class);
    target.lavSceneTips = Utils.findRequiredViewAsType(source, R.id.lav_scene_tips, "field 'lavSceneTips'", LottieAnimationView.class);
    target.lavRecord = Utils.findRequiredViewAsType(source, R.id.lav_record, "field 'lavRecord'", LottieAnimationView.class);
    target.lavIconTips = Utils.findRequiredViewAsType(source, R.id.lav_icon_tips, "field 'lavIconTips'", LottieAnimationView.class);
    target.lavCommitWithoutResponse = Utils.findRequiredViewAsType(source, R.id.lav_click_commit_without_response, "field 'lavCommitWithoutResponse'", LottieAnimationView.class);
    target.givClickCommitComplete = Utils.findRequiredViewAsType(source, R.id.giv_click_commit_complete, "field 'givClickCommitComplete'", GifImageView.class);
    target.givAsrCommitComplete = Utils.findRequiredViewAsType(source, R.id.giv_asr_commit_complete, "field 'givAsrCommitComplete'", GifImageView.class);
    target.rlStarContain = Utils.findRequiredViewAsType(source, R.id.rlStarContain, "field 'rlStarContain'", RelativeLayout.class);
    // The tips-icon button calls playTipsIcon. Its view is the last one saved for listener removal
    // in unbind.
    view = Utils.findRequiredView(source, R.id.btn_tips_icon, "field 'btnTipsIcon' and method 'playTipsIcon'");
    target.btnTipsIcon = view;
    tipsIconButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.playTipsIcon();
      }
    });
    // The drawing tool views are bound as plain ImageViews with no listeners here. Any tool
    // selection logic has to be attached by the target.
    target.lavIconProcess = Utils.findRequiredViewAsType(source, R.id.lav_icon_process, "field 'lavIconProcess'", LottieAnimationView.class);
    target.lavIconCommit = Utils.findRequiredViewAsType(source, R.id.lav_icon_commit, "field 'lavIconCommit'", LottieAnimationView.class);
    target.clDrawTools = Utils.findRequiredViewAsType(source, R.id.cl_draw_tools, "field 'clDrawTools'", ConstraintLayout.class);
    target.btnToolPen = Utils.findRequiredViewAsType(source, R.id.btn_tool_pen, "field 'btnToolPen'", ImageView.class);
    target.btnToolPencil = Utils.findRequiredViewAsType(source, R.id.btn_tool_pencil, "field 'btnToolPencil'", ImageView.class);
    target.btnToolCrayon = Utils.findRequiredViewAsType(source, R.id.btn_tool_crayon, "field 'btnToolCrayon'", ImageView.class);
    target.btnToolFluorescentPen = Utils.findRequiredViewAsType(source, R.id.btn_tool_fluorescent_pen, "field 'btnToolFluorescentPen'", ImageView.class);
    target.btnToolSquaredEraser = Utils.findRequiredViewAsType(source, R.id.btn_tool_squared_eraser, "field 'btnToolSquaredEraser'", ImageView.class);
    target.btnToolRoundEraser = Utils.findRequiredViewAsType(source, R.id.btn_tool_round_eraser, "field 'btnToolRoundEraser'", ImageView.class);
    target.btnToolClean = Utils.findRequiredViewAsType(source, R.id.btn_tool_clean, "field 'btnToolClean'", ImageView.class);
    target.btnToolExitDraw = Utils.findRequiredViewAsType(source, R.id.btn_tool_exit_draw, "field 'btnToolExitDraw'", ImageView.class);
    // arrayFilteringNull drops null entries from the array it builds. Each lookup is required and
    // throws rather than returning null, so vFlyingStars always holds three views, in the order
    // v_star1, v_star2, v_star3.
    target.vFlyingStars = Utils.arrayFilteringNull(
        Utils.findRequiredView(source, R.id.v_star1, "field 'vFlyingStars'"), 
        Utils.findRequiredView(source, R.id.v_star2, "field 'vFlyingStars'"), 
        Utils.findRequiredView(source, R.id.v_star3, "field 'vFlyingStars'"));
  }

  /**
   * Nulls every field this binding set on the target and detaches each listener it installed, so
   * the views stop holding the fragment once its view hierarchy is discarded. The CallSuper
   * annotation requires any overriding method to call this one.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The local copy lets the target's fields still be cleared after this.target is nulled.
    FragmentLearnStoryFive target = this.target;
    // A null target means unbind already ran, so a second call throws instead of repeating the
    // work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets below, so even if a later step throws, a retry still reports
    // the binding as cleared.
    this.target = null;

    // After this point the target's code must not read any of these fields, or it gets a
    // NullPointerException. The fields are cleared in the same order in which the constructor
    // bound them.
    target.guideBar = null;
    target.sceneContainer = null;
    target.centerContainer = null;
    target.backgroundContainer = null;
    target.ivBackground = null;
    target.vMask = null;
    target.iconCurtainMask = null;
    target.iconChildCurtainMask = null;
    target.ivChildBackground = null;
    target.ivChildBackground1 = null;
    target.iconShower = null;
    target.clickBoard = null;
    target.drawViewPage = null;
    target.curtainMask = null;
    target.progressContainer = null;
    target.progressBar = null;
    target.mRecycleView = null;
    target.btnRecord = null;
    target.btnClickCommit = null;
    target.btnUpload = null;
    target.btnUploadCommit = null;
    target.lavUpload = null;
    target.lavUploadB = null;
    target.btnPageDown = null;
    target.btnDraw = null;
    target.vResult = null;
    target.jumpTipsContainer = null;
    target.givJumpTips = null;
    target.btnIconTips = null;
    target.btnSceneTips = null;
    target.btnNext = null;
    target.btnChildNext = null;
    target.vIconGroupScrollLimitMask = null;
    target.retryConfirmContainer = null;
    target.btnTryAgain = null;
    target.btnGoNext = null;
    target.vRecordPositionOne = null;
    target.vRecordPositionTwo = null;
    target.vRecordPositionThree = null;
    target.vRecordPositionFour = null;
    target.vClickPositionOne = null;
    target.vClickPositionTwo = null;
    target.vClickPositionThree = null;
    target.vClickPositionFour = null;
    target.lavPositionOne = null;
    target.lavPositionTwo = null;
    target.lavPositionThree = null;
    target.lavPositionFour = null;
    target.givGetScores = null;
    target.vCloud = null;
    target.vResultMask = null;
    target.ivStarFlashBackground = null;
    target.ivGainStar = null;
    target.tvStarNumber = null;
    target.inputProgress = null;
    target.outputProgress = null;
    target.parentTimeProgress = null;
    target.ivNoResponse = null;
    target.asrExpression = null;
    target.lavAsrAnimation = null;
    target.lavChildNextInAnimal = null;
    target.lavChildNextOutAnimal = null;
    target.btnPlayRecord = null;
    target.lavNextInAnimal = null;
    target.lavNextOutAnimal = null;
    target.lavSceneTips = null;
    target.lavRecord = null;
    target.lavIconTips = null;
    target.lavCommitWithoutResponse = null;
    target.givClickCommitComplete = null;
    target.givAsrCommitComplete = null;
    target.rlStarContain = null;
    target.btnTipsIcon = null;
    target.lavIconProcess = null;
    target.lavIconCommit = null;
    target.clDrawTools = null;
    target.btnToolPen = null;
    target.btnToolPencil = null;
    target.btnToolCrayon = null;
    target.btnToolFluorescentPen = null;
    target.btnToolSquaredEraser = null;
    target.btnToolRoundEraser = null;
    target.btnToolClean = null;
    target.btnToolExitDraw = null;
    // The star array is dropped as a whole. Its elements are not cleared individually.
    target.vFlyingStars = null;

    // The anonymous listeners capture the constructor's target parameter, not this.target. Nulling
    // that field does not break their link to the fragment; only removing each listener from its
    // view does.
    recordButtonView.setOnTouchListener(null);
    recordButtonView = null;
    // Views that got both a click and a long-click handler need both cleared before their
    // reference is dropped.
    commitButtonView.setOnClickListener(null);
    commitButtonView.setOnLongClickListener(null);
    commitButtonView = null;
    jumpTipsView.setOnClickListener(null);
    jumpTipsView = null;
    itemTipsButtonView.setOnClickListener(null);
    itemTipsButtonView = null;
    sceneTipsButtonView.setOnClickListener(null);
    sceneTipsButtonView = null;
    tryAgainButtonView.setOnClickListener(null);
    tryAgainButtonView = null;
    goNextButtonView.setOnClickListener(null);
    goNextButtonView = null;
    // The four record positions get the same touch-listener removal as the record button.
    recordPositionOneView.setOnTouchListener(null);
    recordPositionOneView = null;
    recordPositionTwoView.setOnTouchListener(null);
    recordPositionTwoView = null;
    recordPositionThreeView.setOnTouchListener(null);
    recordPositionThreeView = null;
    recordPositionFourView.setOnTouchListener(null);
    recordPositionFourView = null;
    // Each click position clears its click and long-click listeners, matching the pair installed
    // for it in the constructor.
    clickPositionOneView.setOnClickListener(null);
    clickPositionOneView.setOnLongClickListener(null);
    clickPositionOneView = null;
    clickPositionTwoView.setOnClickListener(null);
    clickPositionTwoView.setOnLongClickListener(null);
    clickPositionTwoView = null;
    clickPositionThreeView.setOnClickListener(null);
    clickPositionThreeView.setOnLongClickListener(null);
    clickPositionThreeView = null;
    clickPositionFourView.setOnClickListener(null);
    clickPositionFourView.setOnLongClickListener(null);
    clickPositionFourView = null;
    // After the last removal, this binding holds no view references and no path to the fragment
    // remains through its listeners.
    tipsIconButtonView.setOnClickListener(null);
    tipsIconButtonView = null;
  }
}
