/*
 * Shows a CusLandscapeVideoPlayer in a sized window that plays one video and enforces a watch
 * allowance. One of two static starters packs the path, play mode, size resource ids and ids into
 * the Intent. initData reads them back with defaults. onCreate then sizes the player, wires the
 * close, start and completion callbacks, sets the source and, in the right-now mode, clicks start
 * at once. A start tap plays only while canWatchVideo holds. Reaching 90% with a nonzero detailId
 * asks VideoCountPresenter for a fresh count, and showVideoCount stores the result in
 * canWatchVideo for the next tap.
 */
package com.telritra.android.maker.widget.videoplay;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import butterknife.BindView;

import cn.jzvd.Jzvd;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.telritra.android.enums.PlayVideoType;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.ToastUtils;
import com.telritra.android.maker.R;
import com.telritra.android.maker.R2;
import com.telritra.android.maker.data.bean.network.VideoCountBean;
import com.telritra.android.maker.presenter.classroom.VideoCountPresenter;
import com.telritra.android.maker.learn.contract.VideoCountBaseView;
import com.telritra.android.maker.learn.contract.VideoCountView;
import com.telritra.android.ui.activity.BaseActivity;

/**
 * 类描述：横屏视频播放
 */
public class CusLandscapeVideoPlayerActivity extends BaseActivity implements VideoCountView {
    @BindView(R2.id.fl_root_view)
    FrameLayout mFlRootView;

    @BindView(R2.id.jz_video_play)
    CusLandscapeVideoPlayer mJzVideoPlayer;

    /**
     * Intent extra keys shared by the starters and initData; a key renamed in one place must be
     * renamed in the other.
     */
    private static final String VIDEO_PATH = "videoPath";
    private static final String POSTER_PATH = "posterPath";
    private static final String PLAY_VIDEO_TYPR = "playVideoType";
    private static final String PLAY_WIDTH = "playWidth";
    private static final String PLAY_HEIGHT = "playHeight";
    private static final String CLOSE_VISIBILITY = "isCloseVisibility";
    private static final String DETAIL_ID = "detailId";
    private static final String IS_PLAY_VIDEO = "isPlayVideo";
    private static final String VIDEO_ID = "VideoID";

    private String videoPath;

    private boolean closeVisible;

    private int playVideoType;
    /**
     * These hold dimension resource ids, not pixels; onCreate resolves them with getDimension.
     */
    private int playWidth;
    private int playHeight;

    //是否能看视频  false 不能
    private boolean canWatchVideo;

    /**
     * 0 turns off count tracking: onComplete then skips the presenter call.
     */
    private int detailId;
    /**
     * A nonzero videoId with an empty videoPath makes a start tap show the review toast instead of
     * playing.
     */
    private int videoId;

    private VideoCountPresenter videoCountPresenter;

    /**
     * Plays at once, because onCreate clicks the start button. No DETAIL_ID, IS_PLAY_VIDEO or
     * VIDEO_ID is passed, so initData falls back to 0, true and 0. These values skip count
     * tracking and the review check and leave playback allowed.
     */
    public static void startRightNow(Context context, String videoPath, String posterPath) {
        Intent intent = new Intent(context, CusLandscapeVideoPlayerActivity.class);
        intent.putExtra(VIDEO_PATH, videoPath);
        intent.putExtra(POSTER_PATH, posterPath);
        intent.putExtra(PLAY_VIDEO_TYPR, PlayVideoType.RIGHT_NOW.getValue());
        intent.putExtra(PLAY_WIDTH, R.dimen.M1388);
        intent.putExtra(PLAY_HEIGHT, R.dimen.M693);
        intent.putExtra(CLOSE_VISIBILITY, false);
        context.startActivity(intent);
    }

    /**
     * 打开弹窗播放
     *
     * @param context
     * @param videoPath
     * @param posterPath
     * @param isCanWatch
     */

    public static void startForClick(Context context, String videoPath, String posterPath, int questionPosition, int pos, boolean isCanWatch) {
        // questionPosition is stored as DETAIL_ID and pos as VIDEO_ID. Playback waits for a start
        // tap, and isCanWatch decides whether that tap plays.
        Intent intent = new Intent(context, CusLandscapeVideoPlayerActivity.class);
        intent.putExtra(VIDEO_PATH, videoPath);
        intent.putExtra(POSTER_PATH, posterPath);
        intent.putExtra(PLAY_VIDEO_TYPR, PlayVideoType.CLICK.getValue());
        intent.putExtra(PLAY_WIDTH, R.dimen.M1000);
        intent.putExtra(PLAY_HEIGHT, R.dimen.M500);
        intent.putExtra(CLOSE_VISIBILITY, false);
        intent.putExtra(DETAIL_ID, questionPosition);
        intent.putExtra(IS_PLAY_VIDEO, isCanWatch);
        intent.putExtra(VIDEO_ID, pos);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_cus_landscape_video_player;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        videoPath = getIntent().getStringExtra(VIDEO_PATH);
        getIntent().getStringExtra(POSTER_PATH);
        // Defaults when an extra is absent: CLICK mode and the M1000/M500 dimension ids.
        // closeVisible defaults to true, but both starters pass false.
        playVideoType = getIntent().getIntExtra(PLAY_VIDEO_TYPR, PlayVideoType.CLICK.getValue());
        playWidth = getIntent().getIntExtra(PLAY_WIDTH, R.dimen.M1000);
        playHeight = getIntent().getIntExtra(PLAY_HEIGHT, R.dimen.M500);
        closeVisible = getIntent().getBooleanExtra(CLOSE_VISIBILITY, true);

        detailId = getIntent().getIntExtra(DETAIL_ID, 0);
        canWatchVideo = getIntent().getBooleanExtra(IS_PLAY_VIDEO, true);
        videoId = getIntent().getIntExtra(VIDEO_ID, 0);

        videoCountPresenter = new VideoCountPresenter(this, this);

    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {
        // A tap on the root frame finishes the activity, the same as the close button.
        mFlRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void setPresenter(VideoCountBaseView videoList) {

    }

    @Override
    public void showLoading(String message, DialogInterface.OnCancelListener cancelListener) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public boolean isActive() {
        return true;
    }

    @Override
    public void showVideoCount(VideoCountBean videoCount) {
        LogUtils.log("更新成功-----"+new Gson().toJson(videoCount));
        // Only a value of 1 allows watching. Example: a reply of 0 after the 90% mark makes the
        // next start tap show the used-up toast instead of playing.
        canWatchVideo = videoCount.getCanWatchVideo() == 1;
    }

    @Override
    public void onBackPressed() {
        // When Jzvd.backPress() reports it handled the press, such as leaving fullscreen, the
        // activity stays open.
        if (Jzvd.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, which must already have bound mJzVideoPlayer and filled
        // playWidth/playHeight through initData. The resource ids become pixels here.
        ViewGroup.LayoutParams layoutParams = mJzVideoPlayer.getLayoutParams();
        layoutParams.width = (int) getResources().getDimension(playWidth);
        layoutParams.height = (int) getResources().getDimension(playHeight);
        mJzVideoPlayer.setLayoutParams(layoutParams);
        mJzVideoPlayer.setCloseVisibility(closeVisible);

        mJzVideoPlayer.setCloseClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mJzVideoPlayer.setOnVideoCompleteLister(new CusLandscapeVideoPlayer.OnVideoCompleteListener() {
            @Override
            public void onComplete() {
                // With detailId 0 nothing is refreshed, and canWatchVideo keeps its intent value.
                if (detailId != 0) {
                    videoCountPresenter.loadVideoCount(detailId);
                }
            }
        });

        mJzVideoPlayer.setOnVideoStartLister(new CusLandscapeVideoPlayer.OnVideoStartListener() {
            @Override
            public void onPlay() {
                // The review check comes before the allowance check: a nonzero videoId with no
                // path only shows the review toast.
                if (videoId != 0 && TextUtils.isEmpty(videoPath)) {
                    ToastUtils.showShortToast(CusLandscapeVideoPlayerActivity.this, "视频正在审核中,请稍后查看！");
                    return;
                }

                if (canWatchVideo) {
                    // startVideo() is called directly because the player's start button no longer
                    // runs the library's start handling.
                    mJzVideoPlayer.startVideo();
                } else {
                    ToastUtils.showShortToast(CusLandscapeVideoPlayerActivity.this, "观看次数已用完");
                }
            }
        });
        Glide.with(this)
                .load(videoPath)
                .into(mJzVideoPlayer.posterImageView);
        // This is set through a static call, and onPause puts it back to 0 when the activity
        // pauses.
        Jzvd.setVideoImageDisplayType(1);
        mJzVideoPlayer.setUp(videoPath, "");
        // RIGHT_NOW goes through the same start listener as a user tap, so the review and
        // allowance checks still apply.
        if (playVideoType == PlayVideoType.RIGHT_NOW.getValue()) {
            mJzVideoPlayer.startButton.performClick();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Playback is released whenever the activity pauses, and nothing in this class resumes it.
        Jzvd.releaseAllVideos();
        Jzvd.setVideoImageDisplayType(0);
    }
}
