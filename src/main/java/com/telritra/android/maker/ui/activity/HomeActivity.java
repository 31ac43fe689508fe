/*
 * Runs the home screen after login. It shows a student info bar whose buttons depend on the user
 * type, pavilions in pages of three, and background music and a sun or moon picture that follow
 * the day or night theme. It also enforces the forbidden-time and usage-limit dialogs. initViews
 * creates the API service and runs those checks, while initData builds the views and preloads
 * image lists. The page-change listener and animationHandler share the scroll fields, so dragging
 * the pager moves the sun between leftBound and rightBound. EventBus events refresh the VIP badge
 * or start the usage-limit service.
 */
package com.telritra.android.maker.ui.activity;

import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.zxing.integration.android.IntentIntegrator;
import com.google.zxing.integration.android.IntentResult;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.XXPermissions;
import com.telritra.android.bean.BaseEvent;
import com.telritra.android.enums.IndexThemeType;
import com.telritra.android.util.AudioPlayer;
import com.telritra.android.util.AudioPlayer2;
import com.telritra.android.util.EventCodes;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.NetworkUtils;
import com.telritra.android.util.PermissionUtils;
import com.telritra.android.util.ToastUtils;
import com.telritra.android.maker.AccountManager;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.MyApplication;
import com.telritra.android.maker.R;
import com.telritra.android.maker.R2;
import com.telritra.android.maker.adpater.HomeBackLevelAdapter;
import com.telritra.android.maker.adpater.HomeCloudAdapter;
import com.telritra.android.maker.adpater.ThemePavilionPagerAdapter;
import com.telritra.android.maker.data.bean.Image;
import com.telritra.android.maker.data.bean.local.EveryUseTime;
import com.telritra.android.maker.data.bean.local.Forbidden;
import com.telritra.android.maker.data.bean.local.PermissionCode;
import com.telritra.android.maker.data.bean.network.SchoolPavilionBean;
import com.telritra.android.maker.data.bean.network.User;
import com.telritra.android.maker.f.ShakeVibrator;
import com.telritra.android.maker.api.ApiService;
import com.telritra.android.maker.presenter.classroom.StudentClassPresenter;
import com.telritra.android.maker.reciver.DownloadCompleteReceiver;
import com.telritra.android.maker.service.ForbiddenService;
import com.telritra.android.maker.service.IndulgeService;
import com.telritra.android.maker.ui.activity.face.FaceOpenActivity;
import com.telritra.android.maker.ui.activity.language.ThemePavilionActivity;
import com.telritra.android.maker.ui.activity.make.MakeActivity;
import com.telritra.android.maker.ui.activity.student.FaceLoginActivity;
import com.telritra.android.maker.ui.fragment.language.FragmentDialogChangeStudent;
import com.telritra.android.maker.utils.AppConfig;
import com.telritra.android.maker.utils.AppPrefs;
import com.telritra.android.maker.utils.ActivityFragmentManagerHolder;
import com.telritra.android.maker.utils.ElementImageCache;
import com.telritra.android.maker.utils.NetErrorLogger;
import com.telritra.android.maker.utils.TimeUtils;
import com.telritra.android.maker.widget.BounceBackViewPager;
import com.telritra.android.maker.widget.ForbiddenDialogManager;
import com.telritra.android.maker.widget.LoadingDialogs;
import com.telritra.android.maker.widget.StudentInfoWidget;
import com.telritra.android.maker.widget.recylerview.AutoPollRecyclerView;
import com.telritra.android.maker.zxing.ScanManager;

import com.ixririo.libs.httpclient.RetrofitClient;
import com.ixririo.libs.httpclient.data.ListResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Implements AccountListener and registers itself with the selected-user cache in initViews, so
 * student changes arrive through updateStudentInfo.
 */
public class HomeActivity extends BaseLoginedActivity implements AccountManager.AccountListener {
    @BindView(R2.id.tablayout_main)
    TabLayout mTabLayout;
    @BindView(R2.id.rv_cloud)
    AutoPollRecyclerView rvCloud;
    @BindView(R2.id.rv_back_level)
    RecyclerView rvBackLevel;
    @BindView(R2.id.student_info_view)
    StudentInfoWidget studentInfoView;
    @BindView(R2.id.vp_theme_pavilion)
    BounceBackViewPager themePavilionViewPager;
    @BindView(R2.id.iv_logo)
    ImageView ivLogo;
    ThemePavilionPagerAdapter themePavilionAdapter;
    HomeBackLevelAdapter backLevelAdapter;
    @BindView(R2.id.iv_home_sun)
    ImageView ivHomeSun;

    /**
     * Registered in initData and unregistered in onDestroy; set back to null so a second onDestroy
     * pass cannot unregister it twice.
     */
    private DownloadCompleteReceiver downloadReceiver;
    private FragmentManager fragmentManager;
    private ApiService apiService;
    // 退出程序的时间
    private long lastExitClickTime = 0;
    /**
     * -1 is a sentinel for "no offset seen yet in this drag"; it is restored whenever the pager
     * goes idle.
     */
    float lastScrollOffset = -1;
    /**
     * Mirrors the ViewPager scroll state: 1 is dragging and 2 is settling after release.
     */
    int scrollState = 0;
    /**
     * currentPage and previousPage are updated together in onPageSelected; their difference sizes
     * the release animation.
     */
    int currentPage = 0;
    int previousPage = 0;
    /**
     * leftBound and rightBound are the smallest and largest left margins in pixels for the sun
     * image; the handler clamps to them.
     */
    private int leftBound;
    private int rightBound;
    /**
     * Pixels of sun travel per page, so page n sits at leftBound + n * stepWidth.
     */
    private double stepWidth;
    private int bgmResId;
    private AudioPlayer audioPlayer;
    /**
     * Set by dragging or page selection and cleared when the release animation starts, so each
     * release animates only once.
     */
    private boolean scrolling = false;
    /**
     * Set only when the overlay permission is granted in initViews; it keeps INDULGE_START events
     * from starting IndulgeService a second time.
     */
    private boolean indulgeStarted = false;
    /**
     * Direction of the current drag; movement against it is not applied and only flips this flag.
     */
    boolean scrollToRight;
    /**
     * True after the first drag callback, which has no previous offset; the next callback then
     * fixes the direction.
     */
    boolean directionPending;

    /**
     * Reads the forbidden periods stored as JSON under "forbidden_time" and shows a non-locking
     * dialog when the clock is inside an enabled period.
     */
    private void checkForbiddenTime() {
        Forbidden forbidden = new Gson().fromJson(AppPrefs.getInstance().getStringValue("forbidden_time"), Forbidden.class);
        Intent forbiddenIntent = new Intent(this, ForbiddenService.class);
        // ForbiddenService is started on every call, even when no forbidden periods are stored.
        startService(forbiddenIntent);
        if (null != forbidden) {
            if (null != forbidden.getAfternoon()) {
                Forbidden.Afternoon afternoon = forbidden.getAfternoon();
                // Only the first two characters are taken as the hour; for example "13:30" gives
                // 13, and minutes are passed as 0. A string shorter than two characters or a
                // non-numeric start would throw here.
                int startHour = Integer.parseInt(afternoon.getStartTime().substring(0, 2));
                int endHour = Integer.parseInt(afternoon.getEndTime().substring(0, 2));
                if (TimeUtils.isInTimeRange(startHour, 0, endHour, 0) && afternoon.isForbidden()) {
                    ForbiddenDialogManager.getInstance().show(this, false);
                }
            }
            // The night period is checked independently, so both periods can show the dialog in
            // the same call.
            if (null != forbidden.getNight()) {
                Forbidden.Night night = forbidden.getNight();
                int startHour = Integer.parseInt(night.getStartTime().substring(0, 2));
                int endHour = Integer.parseInt(night.getEndTime().substring(0, 2));
                if (TimeUtils.isInTimeRange(startHour, 0, endHour, 0) && night.isForbidden()) {
                    ForbiddenDialogManager.getInstance().show(this, false);
                }
            }
        }

    }

    /**
     * Initialises AppContext with the app cache directory and the main app and data directories
     * from AppConfig; onStart calls it when the context or user cache is missing.
     */
    private void initCache() {
        String dirbaseCacheDir = getCacheDir().getPath();
        LogUtils.log("缓存目录-----Home---" + dirbaseCacheDir);
        AppContext.init(getApplicationContext(), dirbaseCacheDir,
                AppConfig.getInstance().getMainAppDir(),
                AppConfig.getInstance().getMainAppDataDir());
    }

    private void registerDownloadReceiver() {
        downloadReceiver = new DownloadCompleteReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(DownloadManager.ACTION_DOWNLOAD_COMPLETE);
        this.registerReceiver(downloadReceiver, intentFilter);
    }

    /**
     * 讲课件授课分成3个课件一组
     */
    private List<List<SchoolPavilionBean>> buildPavilionPages() {
        List<SchoolPavilionBean> lectures = AppContext.getInstance().getSelectedUserCache().getPavilions();
        int itemCountOfPage = 3;
        int pageSize;
        if (lectures.size() % itemCountOfPage == 0) {
            pageSize = lectures.size() / itemCountOfPage;
        } else {
            pageSize = lectures.size() / itemCountOfPage + 1;
        }
        List<List<SchoolPavilionBean>> pages = new ArrayList<>();
        for (int i = 0; i < pageSize; i++) {
            List<SchoolPavilionBean> pageContent = new ArrayList<>();
            // Each of the three index checks stops at the end of the list, so only the last page
            // can hold fewer than three items.
            if ((i * itemCountOfPage) <= lectures.size() - 1) {
                pageContent.add(lectures.get(i * itemCountOfPage));
            }
            if ((i * itemCountOfPage + 1) <= lectures.size() - 1) {
                pageContent.add(lectures.get(i * itemCountOfPage + 1));
            }
            if ((i * itemCountOfPage + 2) <= lectures.size() - 1) {
                pageContent.add(lectures.get(i * itemCountOfPage + 2));
            }
            pages.add(pageContent);
        }
        return pages;
    }

    /**
     * Requires the CREATE_TOPIC permission code; without it the view shakes, a toast is shown and
     * nothing is opened. The loading dialog is shown before MakeActivity starts.
     */
    private void startMake(View v) {
        if (!AppContext.getInstance().getPermissionCache().getPermissionCodes().contains(PermissionCode.CREATE_TOPIC.toString())) {
            new ShakeVibrator(this).playShake(v);
            ToastUtils.showShortToast(this, getString(R.string.no_permission));
            return;
        }
        LoadingDialogs.showLoadingDialogForContext(HomeActivity.this, false, null);
        Intent makeIntent = new Intent(HomeActivity.this, MakeActivity.class);
        HomeActivity.this.startActivity(makeIntent);
    }

    /**
     * Returns true when the offset change agrees with scrollToRight. A zero change counts as
     * leftward, so it only matches while scrollToRight is false.
     */
    private boolean isSameDirection(float offset, float lastOffset) {
        return ((offset - lastOffset) > 0 && scrollToRight)
                || ((offset - lastOffset) <= 0 && !scrollToRight);
    }

    /**
     * Make-button handler for user type 2; it refuses to continue without a network connection and
     * then applies the permission check in startMake.
     */
    private void checkNetworkThenMake(View v) {
        if (!NetworkUtils.isNetworkConnected(this)) {
            ToastUtils.showShortToast(this, getString(R.string.bad_network));
            return;
        }
        startMake(v);
    }

    private void openRecharge(View v) {
        Intent toRecharge = new Intent(v.getContext(), RechargeActivity.class);
        startActivity(toRecharge);
    }

    @Override
    protected void onBackUnhandled() {
        // Fragments on the back stack are popped first; only an empty stack reaches the exit
        // logic.
        if (fragmentManager != null && fragmentManager.getBackStackEntryCount() != 0) {
            fragmentManager.popBackStack();
        } else {
            // The first press, or any press more than 1200 ms after the last, only records the
            // time and shows a toast. A second press inside the window clears the session and
            // caches and schedules the final call 200 ms later.
            if (System.currentTimeMillis() - lastExitClickTime > 1200) {
                lastExitClickTime = System.currentTimeMillis();
                ToastUtils.showShortToast(this, "再按一次退出程序!");
            } else {
                AppContext.getInstance().clearSession();
                AppContext.getInstance().resetCaches();
                postDelayedTask(new Runnable() {
                    @Override
                    public void run() {
                        com.dyhdyh.manager.ActivityManager.getInstance().finishAllActivity();
                    }
                }, 200);
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_home;
    }

    /**
     * AccountListener callback; the bound view is checked because the callback can arrive when the
     * widget is not bound.
     */
    @Override
    public void onSelectedStudentChanged(User currentUser) {
        if (null != studentInfoView) {
            studentInfoView.setStudentName(currentUser.name);
            studentInfoView.setStudentAvatar(currentUser.sex);
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        LogUtils.log("获取token-----" + AppContext.getInstance().getSelectedUserCache().getToken().accessToken);
        registerDownloadReceiver();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Image lists for types 1, 2 and 3 are requested 2000 ms after setup, and each is stored
        // in ElementImageCache when it arrives.
        postDelayedTask(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < 3; i++) {
                    loadImages(i + 1);
                }
            }
        }, 2000);

        user = AppContext.getInstance().getSelectedUserCache().getUser();

        // Without a selected student the info view is put into its empty state, with the exit
        // button shown.
        if (AppContext.getInstance().getSelectedUserCache().getSelectedStudent() == null) {
            studentInfoView.updateStudentView(false, false);
            studentInfoView.setBtnExitVisible(true);
        } else {
            studentInfoView.setStudentAvatar(AppContext.getInstance().getSelectedUserCache().getSelectedStudent().sex);
            studentInfoView.setStudentName(AppContext.getInstance().getSelectedUserCache().getSelectedStudent().name);
        }
        // User type 2 gets the make button, guarded by the network check; type 3 gets the recharge
        // button; every other type has the make button hidden. Types 2 and 3 use the student's VIP
        // flag only when a student is selected; the others use the user's own flag.
        if (user.type == 2) {
            if (null != AppContext.getInstance().getSelectedUserCache().getSelectedStudent())
                studentInfoView.updateStudentView(true, AppContext.getInstance().getSelectedUserCache().getSelectedStudent().isVipUser());//显示学生信息
            studentInfoView.setMakeViewVisible(true);
            studentInfoView.setOnClickMakeViewListener(this::checkNetworkThenMake);
        } else if (user.type == 3) {
            studentInfoView.updateStudentView(true, user.isVipUser());
            studentInfoView.setRechargeViewVisible(true);
            studentInfoView.setOnClickRechargeViewListener(this::openRecharge);
        } else {
            studentInfoView.updateStudentView(true, user.isVipUser());
            //隐藏
            studentInfoView.setMakeViewVisible(false);
        }
        audioPlayer = new AudioPlayer(this);

        // Only user types 2 and 3 can change student, matching the branches above.
        studentInfoView.setBtnChangeStudentVisible(user.type == 2 || user.type == 3);
        studentInfoView.setBtnExitVisible(true);
        studentInfoView.setInfoTextVisible(false);
        studentInfoView.setVolumeViewVisible(true);
        studentInfoView.setFaceViewVisible(true);
        studentInfoView.setOnClickStudentVolumeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ADJUST_SAME keeps the music volume unchanged and only shows the system volume
                // panel with its feedback sound.
                AudioManager mAudioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
                mAudioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_SAME, AudioManager.FLAG_SHOW_UI | AudioManager.FLAG_PLAY_SOUND);
            }
        });

        studentInfoView.setOnClickStudentReportListener(v -> startActivity(new Intent(HomeActivity.this, StudentReportActivity.class)));

        //退出应用
        studentInfoView.setOnClickExitListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same 1200 ms double-press rule as the back key. The exit button also clears the
                // school file cache and runs its final call at once, without the 200 ms delay.
                if (System.currentTimeMillis() - lastExitClickTime > 1200) {
                    // 对每次的点击时间进行记录
                    lastExitClickTime = System.currentTimeMillis();
                    ToastUtils.showShortToast(HomeActivity.this, "再按一次退出程序!");
                } else {
                    AppContext.getInstance().getSchoolFileCache().clear();//清理文件缓存
                    AppContext.getInstance().clearSession();
                    AppContext.getInstance().resetCaches();
                    com.dyhdyh.manager.ActivityManager.getInstance().finishAllActivity();
                }
            }
        });

        studentInfoView.setOnClickChangeStudentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The change-student dialog is only shown when a student is already selected; the
                // presenter is created with the dialog before it is shown.
                if (AppContext.getInstance().getSelectedUserCache().getSelectedStudent() == null) {
                    ToastUtils.showShortToast(HomeActivity.this, "请先添加学生！");
                    return;
                }
                FragmentDialogChangeStudent fragmentDialogChangeStudent = FragmentDialogChangeStudent.newInstance();
                new StudentClassPresenter(HomeActivity.this, fragmentDialogChangeStudent);
                fragmentDialogChangeStudent.show(getSupportFragmentManager(), FragmentDialogChangeStudent.class.getCanonicalName());
            }
        });

        studentInfoView.setOnClickFaceListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // User type 1 goes to face login. Every other type needs the COLLECT_FACE_INFO
                // permission code to open face collection.
                if (user.type == 1) {
                    FaceLoginActivity.Companion.launch(HomeActivity.this, FaceLoginActivity.Companion.getTypeHome());
                } else {
                    if (!AppContext.getInstance().getPermissionCache().getPermissionCodes().contains(PermissionCode.COLLECT_FACE_INFO.toString())) {
                        ToastUtils.showShortToast(HomeActivity.this, HomeActivity.this.getString(R.string.no_permission));
                        return;
                    }
                    Intent faceIntent = new Intent(HomeActivity.this, FaceOpenActivity.class);
                    startActivity(faceIntent);
                }
            }
        });

        if (null != AppContext.getInstance().getSchoolFileCache().getLogoFile()) {
            String logoImagePath = AppContext.getInstance().getSchoolFileCache().getLogoFile().getFilePath();
            // The default background is removed so the school logo loaded by Glide is not drawn
            // over it.
            ivLogo.setBackground(null);
            Glide.with(this).load(logoImagePath).into(ivLogo);
        }

        // Ten items, 0 to 9, used as the item list for both the back-level and the cloud adapters.
        final List<Integer> maxLevel = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            maxLevel.add(i);
        }

        boolean isDay;
        IndexThemeType indexThemeType = AppContext.getInstance().getSchoolFileCache().getIndexThemeType();
        // DAY_OR_NIGHT counts 07:00–19:00 as day. DAY and NIGHT force their theme, and any other
        // value falls back to day.
        if (indexThemeType == IndexThemeType.DAY_OR_NIGHT) {
            isDay = TimeUtils.isInTimeRange(7, 0, 19, 0);
        } else if (indexThemeType == IndexThemeType.DAY) {
            isDay = true;
        } else if (indexThemeType == IndexThemeType.NIGHT) {
            isDay = false;
        } else {
            isDay = true;
        }
        studentInfoView.setDark(isDay);
        if (isDay) {
            // The chosen track is passed to AudioPlayer2 with volume 1.0 and looping on; onStop
            // pauses it and onResume resumes it.
            bgmResId = R.raw.bgm_day;
            Glide.with(this).load(R.drawable.home_bg_sun).into(ivHomeSun);
            AudioPlayer2.getInstance(this).play(bgmResId, 1.0f, true);
        } else {
            bgmResId = R.raw.bgm_night;
            Glide.with(this).load(R.drawable.home_bg_moon).into(ivHomeSun);
            AudioPlayer2.getInstance(this).play(bgmResId, 1.0f, true);
        }

        backLevelAdapter = new HomeBackLevelAdapter(maxLevel, this, isDay);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false);
        rvBackLevel.setLayoutManager(mLinearLayoutManager);
        rvBackLevel.setAdapter(backLevelAdapter);

        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int width = dm.widthPixels;

        List<List<SchoolPavilionBean>> pavilionPages = buildPavilionPages();
        // Clicks are ignored while pavilion audio plays. An open pavilion plays its audio and then
        // opens ThemePavilionActivity. A closed one shows its prompt and plays its close audio
        // without navigating.
        themePavilionAdapter = new ThemePavilionPagerAdapter(pavilionPages, this, new ThemePavilionPagerAdapter.OnPavilionClickListener() {
            @Override
            public void onPavilionClick(SchoolPavilionBean pavilionBean) {
                if (audioPlaying) {
                    return;
                }
                if (pavilionBean.getIsOpen() == 1) {
                    String audioPath = themePavilionAdapter.findFilePath(SchoolPavilionBean.FILE_TYPE_AUDIO, pavilionBean);
                    playPavilionAudio(audioPath, pavilionBean.getPavilionId(), true);
                } else {
                    ToastUtils.showShortToast(HomeActivity.this, pavilionBean.getClosedPrompt());
                    String audioPath = themePavilionAdapter.findFilePath(SchoolPavilionBean.FILE_TYPE_CLOSE_AUDIO, pavilionBean);
                    playPavilionAudio(audioPath, pavilionBean.getPavilionId(), false);
                }
            }
        });
        themePavilionViewPager.setAdapter(themePavilionAdapter);
        // setupWithViewPager creates one tab per page, so the loop can replace each tab's view by
        // index.
        mTabLayout.setupWithViewPager(themePavilionViewPager);
        for (int i = 0; i < pavilionPages.size(); i++) {
            mTabLayout.getTabAt(i).setCustomView(createTabView(isDay));
        }

        int sunWidth = (int) getResources().getDimension(R.dimen.M398);

        // The sun travels between the centres at one third and two thirds of the screen width. For
        // example, width 1080 and sun width 300 give leftBound 210 and rightBound 570.
        leftBound = width / 3 - sunWidth / 2;
        RelativeLayout.LayoutParams sunLp = (RelativeLayout.LayoutParams) ivHomeSun.getLayoutParams();
        sunLp.leftMargin = leftBound;
        ivHomeSun.setLayoutParams(sunLp);
        rightBound = width * 2 / 3 - sunWidth / 2;

        // With one page the step is the full span. Otherwise the span is divided by the gaps
        // between pages; in the example above, four pages give (570 - 210) / 3 = 120 px per page.
        if (pavilionPages.size() == 1) {
            stepWidth = rightBound - leftBound;
        } else {
            stepWidth = (rightBound - leftBound) / (double) (pavilionPages.size() - 1);
        }

        themePavilionViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {
                scrollState = state;
                // Going idle resets the offset sentinel so the next drag starts by setting
                // directionPending.
                if (state == ViewPager.SCROLL_STATE_IDLE) {
                    lastScrollOffset = -1;
                }
            }

            @Override
            public void onPageScrolled(int position, float offset, int offsetPixels) {
                // While dragging, the sun follows the change in page offset times stepWidth. If
                // the change goes against the recorded direction, that callback moves nothing and
                // only flips the direction.
                if (scrollState == 1) {//拖动
                    scrolling = true;
                    if (lastScrollOffset != -1) {
                        if (directionPending) {
                            directionPending = false;
                            if ((offset - lastScrollOffset) > 0) {
                                scrollToRight = true;
                            } else {
                                scrollToRight = false;
                            }
                        }
                        if (isSameDirection(offset, lastScrollOffset)) {
                            int stepMargin = (int) (stepWidth * (offset - lastScrollOffset));
                            // Moves of half a step or more are dropped. When the position rolls
                            // over, the offset can go from 0.98 to 0.01; with stepWidth 120 that
                            // is about -116 px, which is beyond -60 and is ignored.
                            if (stepMargin < stepWidth / 2 && stepMargin > -stepWidth / 2) {
                                //防止跳动
                                sunLp.leftMargin += stepMargin;
                                ivHomeSun.setLayoutParams(sunLp);
                            }
                        } else {
                            if ((offset - lastScrollOffset) > 0) {
                                scrollToRight = true;
                            } else {
                                scrollToRight = false;
                            }
                        }
                    } else {
                        directionPending = true;
                    }
                    lastScrollOffset = offset;
                } else if (scrollState == 2) {//松手
                    // On release the sun is animated to the margin for currentPage. Any animation
                    // still running is cancelled first so two loops never move the same layout
                    // params.
                    if (scrolling) {
                        scrolling = false;
                        animationHandler.removeCallbacksAndMessages(null);
                        int step = 1;
                        // The step count is half the page distance, rounded up: a jump from 0 to 3
                        // gives step 2 and a jump of 2 gives step 1. With no page change, step
                        // stays 1.
                        if (currentPage > previousPage) {
                            //如果下一页==上一页+2，则移动一次
                            if ((currentPage - previousPage) % 2 == 0) {
                                step = (currentPage - previousPage) / 2;
                            } else {
                                step = (currentPage - previousPage) / 2 + 1;
                            }
                        } else if (currentPage < previousPage) {
                            if ((previousPage - currentPage) % 2 == 0) {
                                step = (previousPage - currentPage) / 2;
                            } else {
                                step = (previousPage - currentPage) / 2 + 1;
                            }
                        }
                        double targetLeft = leftBound + stepWidth * currentPage;
                        double remind = targetLeft - sunLp.leftMargin;
                        // Each step is 30 messages. The cast applies to remind before the
                        // division, so the per-message shift is an integer division: 360 px over
                        // 60 messages is 6 px, and any remainder is left over.
                        int totalStep = step * 30;
                        int preStep = (int) remind / totalStep;

                        // arg1 carries the remaining message count, arg2 the pixels per message
                        // and obj the shared sun layout params.
                        Message msg = new Message();
                        msg.what = 10001;
                        msg.arg1 = totalStep;
                        msg.arg2 = preStep;
                        msg.obj = sunLp;
                        animationHandler.sendMessage(msg);
                    }
                }
            }

            @Override
            public void onPageSelected(int position) {
                scrolling = true;
                previousPage = currentPage;
                currentPage = position;
            }
        });

        HomeCloudAdapter cloudAdapter = new HomeCloudAdapter(this, maxLevel, isDay);
        rvCloud.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvCloud.setAdapter(cloudAdapter);
        rvCloud.startPolling();
    }

    //UI逻辑
    @SuppressLint("HandlerLeak")
    Handler animationHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 10001) {
                if (msg.obj instanceof RelativeLayout.LayoutParams) {
                    RelativeLayout.LayoutParams animLP = (RelativeLayout.LayoutParams) msg.obj;
                    int preMargin = msg.arg2;
                    int step = msg.arg1;
                    if (animLP.leftMargin + preMargin > rightBound) {
                        animLP.leftMargin = rightBound;
                        step = 0;
                    } else if (animLP.leftMargin + preMargin < leftBound) {
                        animLP.leftMargin = leftBound;
                        step = 0;
                    } else {
                        animLP.leftMargin += preMargin;
                    }
                    ivHomeSun.setLayoutParams(animLP);
                    int finalStep = step;
                    Runnable nextLoop = new Runnable() {
                        @Override
                        public void run() {
                            Message nextMsg = new Message();
                            nextMsg.what = 10001;
                            nextMsg.arg1 = finalStep - 1;
                            nextMsg.arg2 = preMargin;
                            nextMsg.obj = animLP;
                            animationHandler.sendMessage(nextMsg);
                        }
                    };
                    // The next pass is posted through a Runnable with no delay, so it runs on a
                    // later loop of the main thread. The chain stops when the count would reach
                    // zero.
                    if (step - 1 > 0) {
                        animationHandler.post(nextLoop);
                    }
                }
            }
        }
    };

    /**
     * Requests the full image list of one type as a JSON body with page 1 and page size 50000. A
     * successful reply with code 0 and non-empty data replaces the cached images for that type.
     */
    public void loadImages(int type) {
        Map<String, String> rootMap = new HashMap<>();
        rootMap.put("type", type + "");
        rootMap.put("page", "1");
        rootMap.put("page_size", "50000");
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(rootMap));
        apiService.getImageList(body).enqueue(new Callback<ListResponse<Image>>() {
            @Override
            public void onResponse(Call<ListResponse<Image>> call, Response<ListResponse<Image>> response) {
                if (response.isSuccessful()) {
                    final ListResponse rep = response.body();
                    if (rep != null && rep.code == 0 && rep.data != null && rep.data.size() > 0) {
                        ArrayList<Image> images = new ArrayList<>();
                        images.addAll(rep.data);
                        ElementImageCache.getInstance().setImages(type, images);
                    } else {
                        // Replies without usable data are logged along with the request JSON so
                        // the failing type can be seen.
                        new NetErrorLogger<>().logNetError(response.toString() + " \n --> response.body().message == "
                                + (rep == null ? null : rep.message) + " \n --> response.body().code == "
                                + (rep == null ? null : rep.code), null, new Gson().toJson(rootMap));
                    }
                } else {
                    final ListResponse errRep = response.body();
                    new NetErrorLogger<>().logNetError(response.toString() + " \n --> response.body().message == "
                            + (errRep == null ? null : errRep.message) + " \n --> response.body().code == "
                            + (errRep == null ? null : errRep.code), null, new Gson().toJson(rootMap));
                }
            }

            @Override
            public void onFailure(Call<ListResponse<Image>> call, Throwable t) {
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Scan results are read with IntentIntegrator. Null contents means the scan was
            // cancelled; otherwise the text goes to ScanManager. Other request codes go to the
            // superclass.
            case 49374:
                IntentResult result = IntentIntegrator.parseActivityResult(resultCode, data);
                if (result.getContents() == null) {
                    LogUtils.logTemp("Cancelled scan");
                } else {
                    LogUtils.logTemp("scan = " + result.getContents());
                    ScanManager.getInstance().setResult(result.getContents());
                }
                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private User user;

    @Override
    protected void onDestroy() {
        if (null != downloadReceiver) {
            unregisterReceiver(downloadReceiver);
            downloadReceiver = null;
        }
        super.onDestroy();
    }

    /**
     * Sticky subscription, so an event posted before registration in initData is still delivered,
     * on the main thread.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEvent event) {
        // After a VIP recharge the user is reloaded from the cache so the VIP badge shows the new
        // state.
        if (EventCodes.VIP_RECHARGE_SUCCESS == event.eId) {//付款成功
            LogUtils.log("充值会员成功-----");
            if (null != studentInfoView) {
                user = AppContext.getInstance().getSelectedUserCache().getUser();
                studentInfoView.updateStudentView(true, user.isVipUser());
            }
        } else if (EventCodes.INDULGE_START == event.eId) {//开始计时
            // Starts IndulgeService only if initViews did not already start it after the overlay
            // permission was granted.
            if (!indulgeStarted) {
                Intent serviceIntent = new Intent(this, IndulgeService.class);
                startService(serviceIntent);
            }
        }
    }

    /**
     * Inflates a tab view and picks the day or night tab image to match the theme.
     */
    private View createTabView(boolean isDay) {
        View view = LayoutInflater.from(this).inflate(R.layout.tablayout_main, null);
        ImageView tabImg = view.findViewById(R.id.tablayout_main_img);
        if (isDay)
            tabImg.setImageResource(R.drawable.tab_day_light_rele);
        else {
            tabImg.setImageResource(R.drawable.tab_night_light_rele);
        }
        return view;
    }

    /**
     * Guards pavilion playback. It is set before playback starts and cleared only in the
     * completion callback, so a second tap cannot start overlapping audio or open a second
     * activity.
     */
    boolean audioPlaying = false;

    /**
     * The clickable flag tells the completion callback whether to open ThemePavilionActivity;
     * closed pavilions pass false.
     */
    private void playPavilionAudio(String filePath, int pavilionId, boolean clickable) {
        if (audioPlaying) return;
        audioPlaying = true;
        audioPlayer.playAsync(filePath, new AudioPlayer.PlayCompleteListener() {
            @Override
            public void onComplete(long duration) {
                if (clickable)
                    ThemePavilionActivity.start(HomeActivity.this, pavilionId);
                audioPlaying = false;
            }
        }, false);
    }

    @Override
    protected void onPause() {
        Jzvd.releaseAllVideos();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Background music is resumed only when it is not already playing, so onResume does not
        // restart a track that is still running.
        if (!AudioPlayer2.getInstance(this).isPlaying()) {
            AudioPlayer2.getInstance(this).resume();
        }
        super.onResume();
    }

    @Override
    protected void onStart() {
        // Rebuilds the app context before the base onStart runs when the singleton or its
        // selected-user cache is missing.
        if (AppContext.getInstance() == null || AppContext.getInstance().getSelectedUserCache() == null) {
            initCache();
        }
        super.onStart();
    }

    @Override
    protected void onStop() {
        AudioPlayer2.getInstance(this).pause();
        super.onStop();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    protected void initViews(final Bundle savedInstanceState) {
        // The API service must be created here before loadImages runs; initData schedules those
        // calls.
        apiService = RetrofitClient.getInstance().create(ApiService.class);
        //检查禁止使用时间
        checkForbiddenTime();
        MyApplication.getInstance().clearAccessTokenErrors();
        AppPrefs.getInstance().saveAppVersion(PermissionUtils.getVersionCode(this));
        ActivityFragmentManagerHolder.attach(this);
        AppContext.getInstance().getSelectedUserCache().addListener(this);
        //检测沉迷模式
        EveryUseTime everyUseTime = AppPrefs.getInstance().getEveryUseTime();
        if (null != everyUseTime && everyUseTime.isLimit()) {
            // A usage lock less than 900000 ms (15 minutes) old shows the locking dialog again.
            if (System.currentTimeMillis() - everyUseTime.getLockTime() < 900000L) {//锁定少于15分钟
                ForbiddenDialogManager.getInstance().show(this, true);
            }
            // IndulgeService is started only after the overlay permission is granted. The
            // permission request is made whenever the limit is on, locked or not.
            XXPermissions.with(this).permission("android.permission.SYSTEM_ALERT_WINDOW").request(new OnPermissionCallback() {
                @Override
                public void onGranted(List<String> permissions, boolean all) {
                    indulgeStarted = true;
                    Intent serviceIntent = new Intent(HomeActivity.this, IndulgeService.class);
                    startService(serviceIntent);
                }
            });
        }


    }

    @Override
    protected void initListeners() {
    }


}
