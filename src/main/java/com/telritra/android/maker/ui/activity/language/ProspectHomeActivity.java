/*
 * Shows the scene list for one theme: a student list when the signed-in user's type is 1, and a
 * teacher list otherwise. The list is not built in initData. It is built when the sticky
 * TO_PROSPECT_HOME event arrives, which supplies the theme and stories, while the launch extras
 * supply the user type, topic type, year and week. Each list fragment gets a ScorePresenter. The
 * refresh button and the REFRESH_SCENE_LIST event both call refresh(true) on whichever list
 * exists.
 */
package com.telritra.android.maker.ui.activity.language;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.telritra.android.bean.BaseEvent;
import com.telritra.android.bean.Story;
import com.telritra.android.lifecycle.LifecycleListener;
import com.telritra.android.util.AudioPlayer2;
import com.telritra.android.util.EventCodes;
import com.telritra.android.maker.R;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.data.bean.network.SchoolPavilionBean;
import com.telritra.android.maker.data.bean.network.Theme;
import com.telritra.android.maker.data.bean.network.User;
import com.telritra.android.maker.presenter.classroom.LifecyclePresenter;
import com.telritra.android.maker.presenter.classroom.ScorePresenter;
import com.telritra.android.maker.learn.contract.GenericView;
import com.telritra.android.maker.ui.activity.settings.SettingsActivity;
import com.telritra.android.maker.ui.activity.student.FaceLoginActivity;
import com.telritra.android.maker.ui.fragment.language.FragmentSceneList;
import com.telritra.android.maker.ui.fragment.language.FragmentSceneListForTeacher;
import com.telritra.android.maker.widget.DialogService;
import com.telritra.android.maker.widget.BaseDialog;
import com.telritra.android.maker.widget.LoadingDialogs;
import com.telritra.android.ui.activity.BasePresenterActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ProspectHomeActivity extends BasePresenterActivity<LifecycleListener> implements GenericView {

    @BindView(R.id.left_layout_back)
    View vBack;

    @BindView(R.id.iv_right)
    ImageView ivRight;

    @BindView(R.id.tv_right)
    TextView tvRight;

    @BindView(R.id.tv_center)
    TextView tvCenter;

    @BindView(R.id.btn_right)
    ViewGroup btnRight;

    @BindView(R.id.faceLogin)
    LinearLayout faceLogin;

    FragmentManager fragmentManager;
    private int userType;
    private SchoolPavilionBean.TopicTypeBean topicType;
    private ArrayList<Story> stories;
    int year;
    int week;
    private Theme theme;
    /**
     * user, both list fragments and fragmentManager are assigned only in the TO_PROSPECT_HOME
     * handler. The refresh click therefore depends on that event having arrived.
     */
    private User user;
    private FragmentSceneList sceneListFragment;
    private FragmentSceneListForTeacher teacherSceneListFragment;

    /**
     * These extra keys must match the ones read in the TO_PROSPECT_HOME handler, and topicType
     * travels as a Serializable extra. The theme and stories are not passed here and must come
     * from a sticky event.
     */
    public static void start(Context context, int userType, SchoolPavilionBean.TopicTypeBean topicType, int year, int week) {
        Intent intent = new Intent(context, ProspectHomeActivity.class);
        intent.putExtra("KEY_USER_TYPE", userType);
        intent.putExtra("KEY_TOPIC_TYPE", topicType);
        intent.putExtra("KEY_YEAR", year);
        intent.putExtra("KEY_WEEK", week);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_prospect_home;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The sticky subscription lets registration deliver a TO_PROSPECT_HOME event posted before
        // launch. The guard avoids the EventBus exception for a second registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        presenter = new LifecyclePresenter(this, this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        vBack.setEnabled(true);

        // theme is set only by the sticky TO_PROSPECT_HOME event. If that event has not been
        // delivered by this point, the title stays empty.
        String title = theme == null ? null : theme.title;

        tvCenter.setText(TextUtils.isEmpty(title) ? "" : title);

        ivRight.setVisibility(View.VISIBLE);
        ivRight.setBackgroundResource(R.mipmap.icon_shuaxin);

        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("刷新");
        tvRight.setTextColor(Color.rgb(0x2b, 0x8f, 0xff));

        AppContext.getInstance().getUserManager().prepare();

    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void showLoading(String message, DialogInterface.OnCancelListener cancelListener) {
        // The message and cancelListener arguments are not passed on to the dialog.
        LoadingDialogs.showLoadingDialogForContext(this, false, null);
    }

    @Override
    public void hideLoading() {
        LoadingDialogs.dismissDialogs();
    }

    @OnClick(R.id.settingsView)
    public void clickSettings() {
        Intent intent = new Intent(this, SettingsActivity.class);
        startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @OnClick(R.id.faceLogin)
    public void onClickFaceLogin() {
        FaceLoginActivity.Companion.launch(ProspectHomeActivity.this, FaceLoginActivity.Companion.getTypeHome());
    }


    //退出并销毁页面
    @OnClick(R.id.left_layout_back)
    public void onClickLeftListener() {
        // Disabled before finish so that a second tap cannot act again while the activity closes.
        vBack.setEnabled(false);
        finish();
    }

    //刷新
    @OnClick(R.id.btn_right)
    public void onClickRightListener() {
        // The button stays disabled until the delayed task below re-enables it 1500 ms later, so
        // taps during the spin are ignored.
        btnRight.setEnabled(false);
        final Animation animation = AnimationUtils.loadAnimation(this, R.anim.rotate_anim);
        animation.setInterpolator(new LinearInterpolator());
        // A click handler already runs on the UI thread, so runOnUiThread starts the animation
        // immediately.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ivRight.startAnimation(animation);
            }
        });
        postDelayedTask(new Runnable() {
            @Override
            public void run() {
                ivRight.clearAnimation();
                btnRight.setEnabled(true);
            }
        }, 1500);


        // Uses the same test that chose the fragment in the TO_PROSPECT_HOME handler, so the list
        // that was actually created is the one refreshed.
        if (1 == user.type) {
            sceneListFragment.refresh(true);
        } else {
            teacherSceneListFragment.refresh(true);
        }
    }

    @OnClick(R.id.serviceView)
    public void showService() {
        new DialogService(ProspectHomeActivity.this).showCentered();
    }

    BaseDialog dialog;

    @Override
    protected void onDestroy() {
        // 注销
        EventBus.getDefault().unregister(this);
        // Dismissed before super.onDestroy so that the dialog's window is not left attached to the
        // destroyed activity.
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEvent event) {
        // The null checks let this run before any list exists, or when only one of the two lists
        // was built.
        if (EventCodes.REFRESH_SCENE_LIST == event.eId) {
            if (sceneListFragment != null)
                sceneListFragment.refresh(true);
            if (teacherSceneListFragment != null)
                teacherSceneListFragment.refresh(true);
        } else if (EventCodes.TO_PROSPECT_HOME == event.eId) {
            theme = (Theme) event.data;
            stories = (ArrayList<Story>) event.data2;
            // Everything the list needs is gathered here, so the fragment is created only once the
            // event's theme and stories are available.
            fragmentManager = getSupportFragmentManager();

            userType = getIntent().getIntExtra("KEY_USER_TYPE", 0);
            topicType = (SchoolPavilionBean.TopicTypeBean) getIntent().getSerializableExtra("KEY_TOPIC_TYPE");
            year = getIntent().getIntExtra("KEY_YEAR", 0);
            week = getIntent().getIntExtra("KEY_WEEK", 0);
            user = AppContext.getInstance().getUserManager().getUser();
            // A user type of 1 gets the student list and the face-login entry. Every other type
            // gets the teacher list, with face login hidden.
            if (1 == user.type) {
                faceLogin.setVisibility(View.VISIBLE);
                sceneListFragment = FragmentSceneList.newInstance(userType, topicType, theme, year, week, stories);
                new ScorePresenter(this, sceneListFragment);
                // Because this is a replace, a second delivery of this event swaps in a new list
                // fragment instead of stacking another one.
                fragmentManager.beginTransaction().replace(R.id.content_container, sceneListFragment).commit();
            } else {
                faceLogin.setVisibility(View.GONE);
                teacherSceneListFragment = FragmentSceneListForTeacher.newInstance(userType, topicType, theme, year, week, stories);
                new ScorePresenter(this, teacherSceneListFragment);
                fragmentManager.beginTransaction().replace(R.id.content_container, teacherSceneListFragment).commit();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    protected void onStop() {
        // Pauses the shared AudioPlayer2 so that audio does not keep playing after the activity
        // leaves the screen.
        AudioPlayer2.getInstance(this).pause();
        super.onStop();
    }
}
