package com.telritra.android.maker.ui.activity.language;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;
import com.telritra.android.bean.BaseEvent;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.R;
import com.telritra.android.maker.data.bean.network.SchoolPavilionBean;
import com.telritra.android.maker.data.bean.network.User;
import com.telritra.android.maker.data.bean.network.Week;
import com.telritra.android.maker.learn.contract.WeekBaseView;
import com.telritra.android.maker.learn.contract.WeekView;
import com.telritra.android.maker.presenter.classroom.StudentClassPresenter;
import com.telritra.android.maker.presenter.classroom.WeekPresenter;
import com.telritra.android.maker.ui.fragment.language.FragmentDialogChangeStudent;
import com.telritra.android.maker.ui.fragment.language.FragmentThemePavilionListForAll;
import com.telritra.android.maker.ui.fragment.sport.FragmentSport;
import com.telritra.android.maker.ui.fragment.sport.FragmentSportStatistics;
import com.telritra.android.maker.ui.fragment.sport.FragmentSportTeacher;
import com.telritra.android.maker.utils.ActivityFragmentManagerHolder;
import com.telritra.android.maker.widget.LoadingDialogs;
import com.telritra.android.maker.widget.indicator.TypeIndicator;
import com.telritra.android.maker.widget.indicator.WeekIndicator;
import com.telritra.android.ui.activity.BasePresenterActivity;
import com.telritra.android.util.AudioPlayer;
import com.telritra.android.util.AudioPlayer2;
import com.telritra.android.util.EventCodes;
import com.telritra.android.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.List;

/**
 * One pavilion (theme hall): a tab per topic type, each showing its themes for the week chosen in
 * the week strip. Week, type, student and lock changes reach the theme lists as EventBus events
 * that carry the topic type they are meant for. The pavilion's background picture and music come
 * from its file list; the games open over the hall (student or teacher games, and the teacher's
 * game statistics for the selected student).
 */
public class ThemePavilionActivity extends BasePresenterActivity<WeekBaseView> implements WeekView {

    private ImageView backgroundImage;
    private TextView tvTitle;
    private TypeIndicator typeIndicator;
    private WeekIndicator weekIndicator;
    private View btnLocker;
    private TextView btnChangeStudent;
    private View btnGame;
    private View btnStatistics;

    private SchoolPavilionBean pavilion;
    private List<SchoolPavilionBean.TopicTypeBean> topicTypes;
    private User user;
    private List<Week> weeks;
    private Week currentWeek;
    private int typeIndex = 0;
    /**
     * One theme list per topic type, created once the weeks are known and kept while the hall is
     * open; only the selected one is shown.
     */
    private FragmentThemePavilionListForAll[] typeFragments;
    private AudioPlayer musicPlayer;
    private String musicPath;

    public static void start(Context context, int pavilionId) {
        Intent intent = new Intent(context, ThemePavilionActivity.class);
        intent.putExtra("KEY_INT", pavilionId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_language_home;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        backgroundImage = findViewById(R.id.iv_background);
        tvTitle = findViewById(R.id.tv_title);
        typeIndicator = findViewById(R.id.type_indicator);
        weekIndicator = findViewById(R.id.week_indicator);
        btnLocker = findViewById(R.id.btn_locker);
        btnChangeStudent = findViewById(R.id.btn_change_student);
        btnGame = findViewById(R.id.btn_game);
        btnStatistics = findViewById(R.id.btn_statistics);
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Dialogs of the game pages are shown on the fragment manager of the screen they are on.
        ActivityFragmentManagerHolder.attach(this);
        new WeekPresenter(this, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        pavilion = AppContext.getInstance().getUserManager().getPavilion(getIntent().getIntExtra("KEY_INT", 0));
        user = AppContext.getInstance().getUserManager().getCurrentUser();
        topicTypes = pavilion.getTopicTypeBeanList();
        tvTitle.setText(TextUtils.isEmpty(pavilion.getPavilionName()) ? "" : pavilion.getPavilionName());
        typeIndicator.setTopicTypes(topicTypes, typeIndex);

        String background = AppContext.getInstance().getUserManager().getFilePath(
                SchoolPavilionBean.FILE_TYPE_THEME_BACKGROUND_PICTURE, pavilion);
        Glide.with(this).load(background).error(R.mipmap.icon_item_story_bg_language).into(backgroundImage);
        musicPath = AppContext.getInstance().getUserManager().getFilePath(
                SchoolPavilionBean.FILE_TYPE_THEME_BACKGROUND_MUSIC, pavilion);
        if (!TextUtils.isEmpty(musicPath)) {
            // The hall's own music replaces the home music while the hall is in front.
            AudioPlayer2.getInstance(this).pause();
            musicPlayer = new AudioPlayer(this);
        }

        // Teachers and parents pick the student whose themes are shown; a student sees his own.
        btnChangeStudent.setVisibility(user.type == 1 ? View.GONE : View.VISIBLE);
        showStudentName();
        btnLocker.setVisibility(View.GONE);
        btnGame.setVisibility(user.type == 1 || user.type == 2 ? View.VISIBLE : View.GONE);
        btnStatistics.setVisibility(user.type == 2 ? View.VISIBLE : View.GONE);

        ((WeekPresenter) presenter).loadWeeks(user.id, null);
    }

    @Override
    protected void initListeners() {
        findViewById(R.id.btn_back).setOnClickListener(v -> finish());
        typeIndicator.setOnTabReselectedListener(index -> {
            if (index != typeIndex) {
                showType(index);
            }
        });
        weekIndicator.setOnTabReselectedListener(index -> {
            currentWeek = weeks.get(index);
            EventBus.getDefault().post(new BaseEvent(EventCodes.CHANGE_WEEK_THEME_PAVILION, topicTypes.get(typeIndex), currentWeek));
        });
        // Shown while a teacher selects themes in the list: opens the unlock dialog for them.
        btnLocker.setOnClickListener(v ->
                EventBus.getDefault().post(new BaseEvent(EventCodes.CLICK_LOCKER_THEME_PAVILION, topicTypes.get(typeIndex))));
        btnChangeStudent.setOnClickListener(v -> {
            if (AppContext.getInstance().getUserManager().getCurrentStudent() == null) {
                ToastUtils.showShortToast(this, "请先添加学生！");
                return;
            }
            FragmentDialogChangeStudent dialog = FragmentDialogChangeStudent.newInstance();
            new StudentClassPresenter(this, dialog);
            dialog.show(getSupportFragmentManager(), FragmentDialogChangeStudent.class.getCanonicalName());
        });
        btnGame.setOnClickListener(v -> showOverHall(user.type == 1 ? new FragmentSport() : new FragmentSportTeacher()));
        btnStatistics.setOnClickListener(v -> {
            Fragment statistics = new FragmentSportStatistics();
            Bundle args = new Bundle();
            args.putSerializable("KEY_OBJECT", AppContext.getInstance().getUserManager().getCurrentStudent());
            statistics.setArguments(args);
            showOverHall(statistics);
        });
    }

    /**
     * Index 0 is selected when no week contains today.
     */
    @Override
    public void showWeekList(List<Week> weekList, int index) {
        if (weekList == null || weekList.isEmpty()) {
            return;
        }
        weeks = weekList;
        currentWeek = weeks.get(index);
        weekIndicator.setWeeks(weeks, index);
        if (typeFragments == null) {
            typeFragments = new FragmentThemePavilionListForAll[topicTypes.size()];
            if (!topicTypes.isEmpty()) {
                showType(typeIndex);
            }
        }
    }

    /**
     * A type's list is added the first time it is chosen and loads its first page itself; a list
     * shown again reloads for the week chosen meanwhile.
     */
    private void showType(int index) {
        typeIndex = index;
        typeIndicator.setCurrentItem(index);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (FragmentThemePavilionListForAll fragment : typeFragments) {
            if (fragment != null) {
                transaction.hide(fragment);
            }
        }
        boolean created = typeFragments[index] == null;
        if (created) {
            typeFragments[index] = FragmentThemePavilionListForAll.newInstance(topicTypes.get(index).getId(), currentWeek, index);
            transaction.add(R.id.content_container, typeFragments[index]);
        } else {
            transaction.show(typeFragments[index]);
        }
        transaction.commitNow();
        if (!created) {
            EventBus.getDefault().post(new BaseEvent(EventCodes.CHANGE_TOPIC_TYPE_THEME_PAVILION, topicTypes.get(index), index));
        }
    }

    /**
     * The game pages cover the hall; their back button (and the back key) goes back to it.
     */
    private void showOverHall(Fragment fragment) {
        getSupportFragmentManager().beginTransaction()
                .add(R.id.sport_container, fragment)
                .addToBackStack(null)
                .commit();
    }

    private void showStudentName() {
        User student = AppContext.getInstance().getUserManager().getCurrentStudent();
        btnChangeStudent.setText(student == null || TextUtils.isEmpty(student.name) ? "" : student.name);
    }

    private void playMusic() {
        musicPlayer.playAsync(musicPath, new AudioPlayer.PlayCompleteListener() {
            @Override
            public void onComplete(long duration) {
                // Played again while the hall is in front; a file that cannot be played is not
                // retried.
                if (duration > 0 && !isFinishing()) {
                    playMusic();
                }
            }
        }, true);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEvent event) {
        if (EventCodes.THEME_SELECT_MODE_CHANGED == event.eId) {
            btnLocker.setVisibility(Boolean.TRUE.equals(event.data) ? View.VISIBLE : View.GONE);
        } else if (EventCodes.CHANGE_STUDENT == event.eId) {
            showStudentName();
            if (typeFragments != null) {
                EventBus.getDefault().post(new BaseEvent(EventCodes.CHANGE_STUDENT_THEME_PAVILION, topicTypes.get(typeIndex), currentWeek));
            }
        }
    }

    @Override
    public void showLoading(String message, DialogInterface.OnCancelListener cancelListener) {
        LoadingDialogs.showLoadingDialogForContext(this, false, null);
    }

    @Override
    public void hideLoading() {
        LoadingDialogs.dismissDialogs();
    }

    @Override
    public void onPause() {
        if (musicPlayer != null) {
            musicPlayer.stop();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (musicPlayer != null) {
            playMusic();
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
