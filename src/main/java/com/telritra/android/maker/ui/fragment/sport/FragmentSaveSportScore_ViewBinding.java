/*
 * Connects FragmentSaveSportScore to its layout. The constructor looks up each view by id, fills
 * the fragment's view fields and sets click listeners that call the fragment's click methods.
 * unbind reverses all of it, nulling the fields and detaching the listeners. One instance serves
 * one binding, and a second unbind throws.
 */
package com.telritra.android.maker.ui.fragment.sport;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telritra.android.maker.R;
import com.telritra.android.maker.widget.GuideBar;

/**
 * Keeps the fragment and every clicked view so that unbind can reach them after the constructor
 * has returned.
 */
public class FragmentSaveSportScore_ViewBinding implements Unbinder {
  private FragmentSaveSportScore target;

  /**
   * Each view field below is kept only so that unbind can remove its click listener; the
   * fragment's own fields are set separately.
   */
  private View viewAvatar;

  private View viewName;

  private View viewThumb;

  private View viewSelectGame;

  private View viewSelectStudent;

  private View viewSelectTheme;

  private View viewGameChapter;

  private View viewTotalDec;

  private View viewTotalAdd;

  private View viewRightDec;

  private View viewRightAdd;

  private View viewTimeDec;

  private View viewTimeAdd;

  private View viewErrorDec;

  private View viewErrorAdd;

  private View viewPass;

  private View viewUnpass;

  private View viewScan;

  private View viewSave;

  /**
   * Each findRequiredView call throws if the id is missing from the layout; the description string
   * names the field and method for that error message.
   */
  @UiThread
  public FragmentSaveSportScore_ViewBinding(final FragmentSaveSportScore target, View source) {
    this.target = target;

    View view;
    target.guideBar = Utils.findRequiredViewAsType(source, R.id.guideBar, "field 'guideBar'", GuideBar.class);
    // A view that is both a field and a click target is looked up once, then cast for the field
    // and kept for unbinding.
    view = Utils.findRequiredView(source, R.id.iv_avatar, "field 'ivAvatar' and method 'onClickSelectStudent'");
    target.ivAvatar = Utils.castView(view, R.id.iv_avatar, "field 'ivAvatar'", ImageView.class);
    viewAvatar = view;
    // The debouncing listener ignores a click that arrives while an earlier debounced click is
    // still being handled, so a double tap does not open two pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectStudent();
      }
    });
    // The name text opens the student picker, as the avatar does.
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onClickSelectStudent'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    viewName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectStudent();
      }
    });
    // The thumbnail and the select-game button both open the game picker. initData shows only one
    // of them at a time, so one of the two is always clickable.
    view = Utils.findRequiredView(source, R.id.iv_thumb, "field 'ivThumb' and method 'onClickSelectGame'");
    target.ivThumb = Utils.castView(view, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    viewThumb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectGame();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_select_game, "field 'btnSelectGame' and method 'onClickSelectGame'");
    target.btnSelectGame = Utils.castView(view, R.id.btn_select_game, "field 'btnSelectGame'", RelativeLayout.class);
    viewSelectGame = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectGame();
      }
    });
    // These views are only displayed, so they get fields but no listeners.
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right_value, "field 'tvRight'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvError = Utils.findRequiredViewAsType(source, R.id.tv_error, "field 'tvError'", TextView.class);
    target.ivPassed = Utils.findRequiredViewAsType(source, R.id.iv_pass, "field 'ivPassed'", ImageView.class);
    target.ivUnPassed = Utils.findRequiredViewAsType(source, R.id.iv_unpass, "field 'ivUnPassed'", ImageView.class);
    // This view has a listener but no field in the fragment, so only its view is stored here.
    view = Utils.findRequiredView(source, R.id.btn_select_student_iv, "method 'onClickSelectStudent'");
    viewSelectStudent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectStudent();
      }
    });
    // This button also opens the game picker, like the thumbnail and the select-game button.
    view = Utils.findRequiredView(source, R.id.btn_select_theme, "method 'onClickSelectGame'");
    viewSelectTheme = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSelectGame();
      }
    });
    // Opens the chapter picker; the fragment refuses while no game is chosen.
    view = Utils.findRequiredView(source, R.id.btn_select_game_chapter, "method 'onClickGameChapter'");
    viewGameChapter = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickGameChapter();
      }
    });
    // Each counter button below calls a fragment method that keeps the count within 0..100.
    view = Utils.findRequiredView(source, R.id.btn_total_dec, "method 'onClickTotalDec'");
    viewTotalDec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTotalDec();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_total_add, "method 'onClickTotalAdd'");
    viewTotalAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTotalAdd();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right_dec, "method 'onClickRightDec'");
    viewRightDec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRightDec();
      }
    });
    // The right and error increments also check the total before changing the count.
    view = Utils.findRequiredView(source, R.id.btn_right_add, "method 'onClickRightAdd'");
    viewRightAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickRightAdd();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_time_dec, "method 'onClickTimeDec'");
    viewTimeDec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTimeDec();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_time_add, "method 'onClickTimeAdd'");
    viewTimeAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickTimeAdd();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_error_dec, "method 'onClickErrorDec'");
    viewErrorDec = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickErrorDec();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_error_add, "method 'onClickErrorAdd'");
    viewErrorAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickErrorAdd();
      }
    });
    // The pass and not-passed buttons set passState to 1 and 0.
    view = Utils.findRequiredView(source, R.id.btn_pass, "method 'onClickPassed'");
    viewPass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickPassed();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_unpass, "method 'onClickUnPassed'");
    viewUnpass = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickUnPassed();
      }
    });
    // Starts the QR scan through the fragment.
    view = Utils.findRequiredView(source, R.id.btn_select_scan, "method 'onClickScan'");
    viewScan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickScan();
      }
    });
    // Save runs the fragment's checks before anything is sent to the presenter.
    view = Utils.findRequiredView(source, R.id.btn_save, "method 'onClickSaveScore'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickSaveScore();
      }
    });
  }

  /**
   * target doubles as the bound flag: it is cleared first, so a second call throws.
   */
  @Override
  @CallSuper
  public void unbind() {
    FragmentSaveSportScore target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // With the view fields null, the fragment's initData guard returns early for any late callback
    // or event.
    target.guideBar = null;
    target.ivAvatar = null;
    target.tvName = null;
    target.ivThumb = null;
    target.btnSelectGame = null;
    target.tvTotal = null;
    target.tvRight = null;
    target.tvTime = null;
    target.tvError = null;
    target.ivPassed = null;
    target.ivUnPassed = null;

    // Removing each listener stops the views from calling into the fragment after unbinding; the
    // view references are then dropped.
    viewAvatar.setOnClickListener(null);
    viewAvatar = null;
    viewName.setOnClickListener(null);
    viewName = null;
    viewThumb.setOnClickListener(null);
    viewThumb = null;
    viewSelectGame.setOnClickListener(null);
    viewSelectGame = null;
    viewSelectStudent.setOnClickListener(null);
    viewSelectStudent = null;
    viewSelectTheme.setOnClickListener(null);
    viewSelectTheme = null;
    viewGameChapter.setOnClickListener(null);
    viewGameChapter = null;
    viewTotalDec.setOnClickListener(null);
    viewTotalDec = null;
    viewTotalAdd.setOnClickListener(null);
    viewTotalAdd = null;
    viewRightDec.setOnClickListener(null);
    viewRightDec = null;
    viewRightAdd.setOnClickListener(null);
    viewRightAdd = null;
    viewTimeDec.setOnClickListener(null);
    viewTimeDec = null;
    viewTimeAdd.setOnClickListener(null);
    viewTimeAdd = null;
    viewErrorDec.setOnClickListener(null);
    viewErrorDec = null;
    viewErrorAdd.setOnClickListener(null);
    viewErrorAdd = null;
    viewPass.setOnClickListener(null);
    viewPass = null;
    viewUnpass.setOnClickListener(null);
    viewUnpass = null;
    viewScan.setOnClickListener(null);
    viewScan = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
