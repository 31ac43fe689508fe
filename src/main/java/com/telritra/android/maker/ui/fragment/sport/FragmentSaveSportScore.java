/*
 * A form for recording one sport score: the user picks a student, then a game and chapter, adjusts
 * four counters and a pass or not-passed choice, and saves it through the presenter. Choices come
 * either from FragmentSelectHome dialogs, via the SelectionListener callbacks, or from EventBus
 * events, via the GamePresenter callbacks. The fields student, gameId, selectedChapter and
 * passState hold the form's state, and initData redraws every view from them. A new student clears
 * game, chapter and pass choice; a new chapter clears only the pass choice. The counters keep
 * their values through both.
 */
package com.telritra.android.maker.ui.fragment.sport;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.zxing.integration.android.IntentIntegrator;
import com.telritra.android.bean.BaseEvent;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.R;
import com.telritra.android.maker.contract.game.GamePresenter;
import com.telritra.android.maker.contract.game.GameStatView;
import com.telritra.android.maker.data.bean.network.Game;
import com.telritra.android.maker.data.bean.network.GameChapter;
import com.telritra.android.maker.data.bean.network.User;
import com.telritra.android.maker.presenter.classroom.StudentClassPresenter;
import com.telritra.android.maker.utils.ActivityFragmentManagerHolder;
import com.telritra.android.maker.utils.CircleCrop;
import com.telritra.android.maker.utils.RoundedCornersTransform;
import com.telritra.android.maker.widget.GuideBar;
import com.telritra.android.maker.zxing.ScanManager;
import com.telritra.android.maker.zxing.ScanOtherActivity;
import com.telritra.android.maker.zxing.callback.ValueCallback;
import com.telritra.android.ui.fragment.BasePresenterFragment;
import com.telritra.android.util.EventCodes;
import com.telritra.android.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Answers three sources of callbacks: GamePresenter (loadGameUser, loadGameChapter, refreshGame),
 * the picker dialogs (onGameSelected, onChapterSelected, onUserSelected) and ScanManager (accept).
 */
@Deprecated
public class FragmentSaveSportScore extends BasePresenterFragment<GameStatView> implements GamePresenter, FragmentSelectHome.SelectionListener, ValueCallback<String> {

    @BindView(R.id.guideBar)
    GuideBar guideBar;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.iv_thumb)
    ImageView ivThumb;
    @BindView(R.id.btn_select_game)
    RelativeLayout btnSelectGame;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_right_value)
    TextView tvRight;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_error)
    TextView tvError;
    @BindView(R.id.iv_pass)
    ImageView ivPassed;
    @BindView(R.id.iv_unpass)
    ImageView ivUnPassed;

    /**
     * Null until a chapter is chosen; set together with gameId by loadGameChapter and
     * onChapterSelected, and cleared whenever the student changes.
     */
    GameChapter selectedChapter;
    User student;
    /**
     * Each counter starts at 0 and its plus and minus buttons keep it within 0..100; right and
     * error increments are further capped so that right plus error never passes the total.
     */
    int totalCount = 0;
    int rightCount = 0;
    int usedTime = 0;
    int errorCount = 0;
    // -1: not chosen, 1: passed, 0: not passed
    int passState = -1;
    /**
     * A value of -1 means no game is chosen; onClickGameChapter and onClickSaveScore refuse to go
     * on while it is -1.
     */
    int gameId = -1;
    /**
     * Entries 0 and 1 are the two looks of the pass image, and entries 2 and 3 those of the
     * not-passed image; updatePassIcons uses the second of a pair only for the chosen state.
     */
    int[] passIcons = {R.mipmap.icon_right_nor
            , R.mipmap.icon_right_pre
            , R.mipmap.icon_mis_nor
            , R.mipmap.icon_mis_pre};

    /**
     * Maps passState to the two images. For example, passState 0 falls to the last branch, so
     * ivPassed gets entry 0 and ivUnPassed gets entry 3; -1 gives both their first look.
     */
    private void updatePassIcons() {
        if (-1 == passState) {
            ivPassed.setBackgroundResource(passIcons[0]);
            ivUnPassed.setBackgroundResource(passIcons[2]);
        } else if (1 == passState) {
            ivPassed.setBackgroundResource(passIcons[1]);
            ivUnPassed.setBackgroundResource(passIcons[2]);
        } else {
            ivPassed.setBackgroundResource(passIcons[0]);
            ivUnPassed.setBackgroundResource(passIcons[3]);
        }
    }

    /**
     * Stores the game id under KEY_INT and the chapter under KEY_OBJECT; initViews reads both back
     * under the same keys. A null chapter leaves the form showing the select-game button.
     */
    public static FragmentSaveSportScore newInstance(int gameId, GameChapter gameChapter) {
        Bundle args = new Bundle();
        FragmentSaveSportScore fragment = new FragmentSaveSportScore();
        args.putInt("KEY_INT", gameId);
        args.putSerializable("KEY_OBJECT", gameChapter);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_save_sport_score;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The bound views are null before binding and after unbinding, so a callback or event
        // arriving in that window returns here instead of touching views.
        if (null == ivAvatar || isDetached()) {
            return;
        }
        // An empty string is passed when there is no student or no avatar. Placeholder and error
        // both use the default head image, so that image covers loading and failure alike.
        Glide.with(getActivity()).load((student == null || TextUtils.isEmpty(student.avatar)) ? "" : student.avatar).transform(new CircleCrop(getContext())).placeholder(R.mipmap.sport_pic_head_bg).error(R.mipmap.sport_pic_head_bg).into(ivAvatar);
        if (null != student) {
            tvName.setText((student == null || TextUtils.isEmpty(student.name)) ? "" : student.name);
        } else {
            tvName.setText("未选择");
        }
        // The thumbnail replaces the select button only when both a game id and a chapter are
        // present. A game id with a null chapter still shows the button.
        if (-1 != gameId && null != selectedChapter) {
            ivThumb.setVisibility(View.VISIBLE);
            btnSelectGame.setVisibility(View.GONE);
            Glide.with(getActivity()).load(selectedChapter.cover).transform(new RoundedCornersTransform(getContext(), getResources().getDimensionPixelSize(R.dimen.M16))).into(ivThumb);
        } else {
            ivThumb.setVisibility(View.GONE);
            btnSelectGame.setVisibility(View.VISIBLE);
        }
        // The counters are redrawn from the fields as they are; none of the selection callbacks
        // resets them.
        tvTotal.setText(String.valueOf(totalCount));
        tvRight.setText(String.valueOf(rightCount));
        tvTime.setText(String.valueOf(usedTime));
        tvError.setText(String.valueOf(errorCount));
        updatePassIcons();
    }

    @Override
    protected void initListeners() {
        // The back arrow pops the fragment back stack.
        guideBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        });
        guideBar.setOnRightImageClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    protected void initViews(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // Registering twice makes EventBus throw, so the check guards a repeated initViews;
        // onDestroyView undoes this.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Adds this fragment as a ScanManager listener for accept callbacks; onDestroyView removes
        // it.
        ScanManager.getInstance().addListener(this);
        // Arguments are only set by newInstance, so this fragment must be created through it.
        selectedChapter = (GameChapter) getArguments().getSerializable("KEY_OBJECT");
        gameId = getArguments().getInt("KEY_INT", -1);
        guideBar.setOnCenterTitle("数据录入");
        guideBar.setOnRightImageView(R.mipmap.icon_shujutongji);
        // The starting student is the account's current student; if none is set, the name shows
        // the not-chosen text and game selection is blocked.
        student = AppContext.getInstance().getAccountManager().getCurrentStudent();
    }

    @Override
    public void onGameSelected(Game game) {
        // Opens the picker in mode 2 for the given game, as onClickGameChapter does; the chosen
        // chapter comes back through onChapterSelected.
        FragmentSelectHome selectHomeFragment = FragmentSelectHome.newInstanceWithGame(2, game.id);
        selectHomeFragment.setSelectionListener(this);
        selectHomeFragment.show(ActivityFragmentManagerHolder.getInstance().getFragmentManager(), "FragmentSelectHomeChapter");
    }

    @Override
    public void loadGameUser(User student) {
        if (null != student) {
            this.student = student;
            // The chapter and game were chosen for the previous student, so they are dropped too.
            selectedChapter = null;
            gameId = -1;
            passState = -1;
            initData(null);
        } else {
            ToastUtils.showShortToast(getActivity(), getString(R.string.toast_get_student_failure));
        }
    }

    @Override
    public void loadGameChapter(GameChapter data) {
        if (null != data) {
            this.selectedChapter = data;
            gameId = data.gamId;
            passState = -1;
            initData(null);
        } else {
            ToastUtils.showShortToast(getActivity(), "获取关卡信息失败");
        }
    }

    @Override
    public void refreshGame() {
        // Only shows a toast; the form keeps all its values.
        ToastUtils.showShortToast(getActivity(), "存入成功");
    }

    @Override
    public void clearGame() {

    }

    @Override
    public void showLoading(String msg, DialogInterface.OnCancelListener editTimerUnitCancelListener) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onChapterSelected(Game game, GameChapter chapter) {
        this.selectedChapter = chapter;
        gameId = game.id;
        passState = -1;
        initData(null);
    }

    @Override
    public void onUserSelected(User user) {
        this.student = user;
        selectedChapter = null;//user改变后,关卡只能重选
        gameId = -1;
        passState = -1;
        initData(null);
    }

    @OnClick({R.id.iv_avatar, R.id.tv_name, R.id.btn_select_student_iv})
    public void onClickSelectStudent() {
        // Opens the picker in mode 0 with the current student. A StudentClassPresenter is built
        // with the dialog and is not kept by this fragment.
        FragmentSelectHome selectHomeFragment = FragmentSelectHome.newInstanceWithUser(0, student);
        new StudentClassPresenter(getActivity(), selectHomeFragment);
        selectHomeFragment.setSelectionListener(this);
        selectHomeFragment.show(ActivityFragmentManagerHolder.getInstance().getFragmentManager(), FragmentSelectHome.class.getCanonicalName());
    }

    @OnClick({R.id.btn_select_theme, R.id.btn_select_game, R.id.iv_thumb})
    public void onClickSelectGame() {
        // A game can only be picked once a student is chosen; the picker is opened in mode 1 for
        // that student.
        if (null == student) {
            ToastUtils.showShortToast(getActivity(), "请选择学生");
            return;
        }
        FragmentSelectHome selectHomeFragment = FragmentSelectHome.newInstanceWithUser(1, student);
        selectHomeFragment.setSelectionListener(this);
        selectHomeFragment.show(ActivityFragmentManagerHolder.getInstance().getFragmentManager(), FragmentSelectHome.class.getCanonicalName());
    }

    @OnClick(R.id.btn_select_game_chapter)
    public void onClickGameChapter() {
        // The chapter picker needs a game id, so it is refused while gameId is -1.
        if (-1 == gameId) {
            ToastUtils.showShortToast(getActivity(), "请选择游戏");
            return;
        }
        FragmentSelectHome selectHomeFragment = FragmentSelectHome.newInstanceWithGame(2, gameId);
        selectHomeFragment.setSelectionListener(this);
        selectHomeFragment.show(ActivityFragmentManagerHolder.getInstance().getFragmentManager(), FragmentSelectHome.class.getCanonicalName());
    }

    @OnClick(R.id.btn_select_scan)
    public void onClickScan() {
        // The status texts are set statically on ScanOtherActivity, so they must be set before
        // initiateScan starts that activity.
        ScanOtherActivity.setStatusTexts("请将二维码对准扫描框，即可自动识别", "有相关权限准许进入");
        IntentIntegrator integrator = new IntentIntegrator(getActivity());
        integrator.setOrientationLocked(false);
        integrator.setBeepEnabled(false);
        integrator.setCaptureActivity(ScanOtherActivity.class);
        integrator.initiateScan();

    }

    @OnClick(R.id.btn_total_dec)
    public void onClickTotalDec() {
        // Lowering the total does not touch the right or error counts.
        if (totalCount <= 0) return;
        totalCount--;
        tvTotal.setText(String.valueOf(totalCount));
    }

    @OnClick(R.id.btn_total_add)
    public void onClickTotalAdd() {
        if (100 <= totalCount) return;
        totalCount++;
        tvTotal.setText(String.valueOf(totalCount));
    }

    @OnClick(R.id.btn_right_dec)
    public void onClickRightDec() {
        if (rightCount <= 0) return;
        rightCount--;
        tvRight.setText(String.valueOf(rightCount));
    }

    @OnClick(R.id.btn_right_add)
    public void onClickRightAdd() {
        if (100 <= rightCount) return;
        // For example, with total 5, right 3 and error 2, 3 + 2 + 1 = 6 > 5, so a toast is shown
        // and the count stays at 3.
        if ((rightCount + errorCount + 1) > totalCount) {
            ToastUtils.showShortToast(getActivity(), getString(R.string.toast_out_total_count));
            return;
        }
        rightCount++;
        tvRight.setText(String.valueOf(rightCount));
    }

    @OnClick(R.id.btn_time_dec)
    public void onClickTimeDec() {
        if (usedTime <= 0) return;
        usedTime--;
        tvTime.setText(String.valueOf(usedTime));
    }

    @OnClick(R.id.btn_time_add)
    public void onClickTimeAdd() {
        // Time follows the same 0..100 bounds as the other counters, with no link to total.
        if (100 <= usedTime) return;
        usedTime++;
        tvTime.setText(String.valueOf(usedTime));
    }

    @OnClick(R.id.btn_error_dec)
    public void onClickErrorDec() {
        if (errorCount <= 0) return;
        errorCount--;
        tvError.setText(String.valueOf(errorCount));
    }

    @OnClick(R.id.btn_error_add)
    public void onClickErrorAdd() {
        if (100 <= errorCount) return;
        // The same bound as onClickRightAdd, so right and error share the total between them.
        if ((rightCount + errorCount + 1) > totalCount) {
            ToastUtils.showShortToast(getActivity(), getString(R.string.toast_out_total_count));
            return;
        }
        errorCount++;
        tvError.setText(String.valueOf(errorCount));
    }

    @OnClick(R.id.btn_pass)
    public void onClickPassed() {
        // Sets the pass choice to passed and redraws both images; onClickUnPassed does the same
        // with 0.
        passState = 1;
        updatePassIcons();
    }

    @OnClick(R.id.btn_unpass)
    public void onClickUnPassed() {
        passState = 0;
        updatePassIcons();
    }

    @OnClick(R.id.btn_save)
    public void onClickSaveScore() {
        // Checks run in order: student, game, chapter, pass choice. The first one missing shows
        // its toast and stops the save.
        if (null == student) {
            ToastUtils.showShortToast(getActivity(), "请选择学生");
            return;
        }
        if (-1 == gameId) {
            ToastUtils.showShortToast(getActivity(), "请选择游戏");
            return;
        }
        if (null == selectedChapter) {
            ToastUtils.showShortToast(getActivity(), "请选择关卡");
            return;
        }
        if (-1 == passState) {
            ToastUtils.showShortToast(getActivity(), "请选择是否通过");
            return;
        }
        // Only passState 1 counts as passed; the checks above have already ruled out -1, leaving 0
        // or 1.
        boolean isPassed = (1 == passState);
        // The first id is the logged-in account user, separate from the chosen student. Counters
        // are sent as shown, for example total 10, right 7, time 30, error 3.
        presenter.showGameStat(AppContext.getInstance().getAccountManager().getCurrentUser().id,
                student.id,
                gameId,
                selectedChapter.id,
                totalCount,
                rightCount,
                usedTime,
                errorCount,
                isPassed);
    }

    @Override
    public void onDestroyView() {
        // Undoes the registrations made in initViews before the superclass tears the view down.
        EventBus.getDefault().unregister(this);
        ScanManager.getInstance().removeListener(this);
        super.onDestroyView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEvent event) {
        // Each event code carries a different payload, so the cast follows eId. Events that arrive
        // while detached are dropped.
        if (EventCodes.EVENT_GET_STUDENT == event.eId) {
            if (isDetached()) return;
            loadGameUser((User) event.data);
        } else if (EventCodes.EVENT_GET_CHAPTER == event.eId) {
            if (isDetached()) return;
            loadGameChapter((GameChapter) event.data);
        }
    }

    @Override
    public void accept(String result) {

    }
}
