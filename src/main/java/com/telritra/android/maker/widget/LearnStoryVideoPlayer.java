/*
 * Shows a story video inside a custom layout, keeps most of the stock player controls hidden, and
 * draws a poster frame or background bitmap behind the video. setPlayType decides the behaviour: a
 * CLICK type plays when the start button is tapped, and a RIGHT_NOW type starts itself 300 ms
 * later with no start or fullscreen button. setImageSrc pulls a frame from a source and shows it
 * in the poster view. onCompletion either releases the player or only notifies, depending on
 * setOnCompleteFrameImage. In both cases it calls the finish listener and then applies the stored
 * background bitmap again. Several settings are static on Jzvd, so they reach every player in the
 * process.
 */
package com.telritra.android.maker.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.annotation.RequiresApi;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import cn.jzvd.JZUtils;

import com.telritra.android.enums.PlayVideoType;
import com.telritra.android.util.LogUtils;
import com.telritra.android.maker.R;
import com.telritra.android.maker.utils.ImageUtil;

public class LearnStoryVideoPlayer extends JzvdStd {

    private String imageSrc = "";
    private RelativeLayout backgroundLayout;
    PlayerCompleteListener completeListener;
    /**
     * Defaults to true, which means full release on completion. When false, onCompletion only
     * notifies and restores the background, and it keeps the media interface, the keep-screen-on
     * flag and the saved progress.
     */
    private boolean  showFrameOnComplete =true;
    private VideoPlayerListener finishListener; //播放完成回调
    /**
     * Null until setPlayType runs, so setPlayType must be called before the start button is
     * clicked, because onClick calls equals on it.
     */
    private PlayVideoType playType;
    /**
     * Holds the last non-null bitmap given to setBackGround(Bitmap). onCompletion applies it again
     * in both of its paths.
     */
    private Bitmap backgroundBitmap=null; //设置底部为图片
    private int videoWidth;

    public LearnStoryVideoPlayer(Context context) {
        super(context);
        // Static on Jzvd, so it changes the orientation setting for every player instance, not
        // only this one.
        Jzvd.NORMAL_ORIENTATION = 1;

        Jzvd.TOOL_BAR_EXIST = false;
    }

    public LearnStoryVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        Jzvd.NORMAL_ORIENTATION = 1;

        // Only the attribute constructor swaps in this play icon. The context-only constructor
        // keeps whatever the layout's start button shows.
        startButton.setImageResource(R.mipmap.btn_video_play);

        Jzvd.TOOL_BAR_EXIST = false;
    }


    /**
     * Left empty so the start button keeps its size from the layout instead of being resized by
     * the base player.
     */
    @Override
    public void changeStartButtonSize(int size) {
    }

    /**
     * Returns the default display width in pixels, read from a fresh DisplayMetrics filled by the
     * WindowManager.
     */
    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);

        int widthPixels = outMetrics.widthPixels;
        return widthPixels;
    }

    private void showFrameImage(final Bitmap bitmap) {

        // A static Jzvd setting, so it affects how the poster image is displayed in all players.
        Jzvd.setVideoImageDisplayType(1);

        bitmap.getWidth();
        bitmap.getHeight();
        getScreenWidth(getContext());

        // Posting puts the sizing onto the view's message queue, so the player's width and height
        // are read when the runnable runs rather than during the caller's frame.
        this.post(new Runnable() {
            @Override
            public void run() {


                // The cast only works while posterImageView's layout params are
                // RelativeLayout.LayoutParams.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) LearnStoryVideoPlayer.this.posterImageView.getLayoutParams();
                lp.width = LearnStoryVideoPlayer.this.getWidth();
                lp.height = LearnStoryVideoPlayer.this.getHeight();
                LearnStoryVideoPlayer.this.posterImageView.setBackgroundColor(getResources().getColor(R.color.C0));
                LearnStoryVideoPlayer.this.posterImageView.setLayoutParams(lp);
                LearnStoryVideoPlayer.this.posterImageView.setVisibility(View.VISIBLE);
                LearnStoryVideoPlayer.this.loadingProgressBar.setVisibility(View.GONE);

                LearnStoryVideoPlayer.this.posterImageView.setImageBitmap(bitmap);

                // completeListener fires once the frame bitmap has been placed in the poster view.
                // It has nothing to do with the end of playback.
                if (completeListener!=null){
                    completeListener.onComplete();
                }
            }
        });
    }





    private void loadImage() {
        // The frame is fetched on the calling thread. Only showing it is deferred through post in
        // showFrameImage.
        Bitmap bitmap = ImageUtil.getVideoFrame(this.imageSrc);
        showFrameImage(bitmap);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public class RoundOutlineProvider extends ViewOutlineProvider{

        private float radius;

        public RoundOutlineProvider(float radius) {
            this.radius = radius;
        }

        @Override
        public void getOutline(View view, Outline outline) {
            Rect rect = new Rect();
            view.setBackgroundColor(getResources().getColor(R.color.C0));
            view.getGlobalVisibleRect(rect);

            //利用outline.setRoundRect设置圆角轮廓
            Rect selfRect = new Rect(0, 0, view.getWidth(), view.getHeight());
            // An outline alpha of 0 makes any shadow cast from this outline fully transparent.
            outline.setAlpha(0);
            outline.setRoundRect(selfRect, radius);
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void setRound(float radius) {

        // Clipping to the outline is what makes the rounded corners visible. With radius 0, as
        // fullscreen uses, the corners are square.
        setOutlineProvider(new RoundOutlineProvider(radius));
        //剪切为轮廓
        setClipToOutline(true);
    }

    @Override
    public int getLayoutId() {
        // Besides the stock Jzvd view ids, this layout must also contain rl_video_background,
        // which init looks up.
        return R.layout.layout_learn_story_video;
    }

    @Override
    public void init(Context context) {
       super.init(context);
        // backgroundLayout is only set here, so setBackGround must not be called before init() has
        // run.
        backgroundLayout = (RelativeLayout) this.findViewById(R.id.rl_video_background);
    }


    @Override
    public void onStatePlaying() {
        super.onStatePlaying();
        // The bottom progress bar is hidden again each time playback enters the playing state.
        bottomProgressBar.setVisibility(View.GONE);

    }

    @Override
    public void setUp(cn.jzvd.JZDataSource jzvdData, int screen,
                      Class mediaInterfaceClass) {
        super.setUp(jzvdData,screen,mediaInterfaceClass);
        // After setup the bottom container is forced visible. updateStartImage then hides most of
        // the controls inside it.
        bottomContainer.setVisibility(VISIBLE);
        updateStartImage();
    }

    @Override
    public void onStatePause() {
        super.onStatePause();
    }

    @Override
    public void onClick(View v) {
        // super.onClick is not called, so only these branches react to clicks. Start plays only
        // for the CLICK type, while retry always restarts, whatever the type.
        int i = v.getId();
        if (i == R.id.fullscreen&&screen==0&&state==7){
            preloading=true;
        } else if (v.getId() == R.id.start) {
            LogUtils.log("点击了播放");
            if (playType.equals(PlayVideoType.CLICK)){
                startVideo();
            }
        } else if (v.getId() == R.id.retry_btn) {
            LogUtils.log("点击了重试");
            startVideo();
            if (playType.equals(PlayVideoType.RIGHT_NOW)){
                return;
            }
        }
        if (i == R.id.fullscreen&&screen==1){
        }
    }

    @Override
    public void setScreenFullscreen() {

        super.setScreenFullscreen();
        // setRound needs API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            setRound(0);//设置圆角
        loadingProgressBar.setVisibility(View.INVISIBLE);
        fullscreenButton.setImageResource(R.mipmap.video_full);
        startButton.setVisibility(View.VISIBLE);
        setAllControlsVisiblity(View.INVISIBLE, View.VISIBLE, View.INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE,INVISIBLE);
        // updateStartImage runs last, so its visibility rules override the ones set just above.
        updateStartImage();
    }

    @Override
    public void setScreenNormal() {

        super.setScreenNormal();
        fullscreenButton.setImageResource(R.mipmap.video_full);
        startButton.setVisibility(View.VISIBLE);
        loadingProgressBar.setVisibility(View.INVISIBLE);
        setAllControlsVisiblity(View.INVISIBLE, View.VISIBLE, View.INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE,INVISIBLE);
        updateStartImage();
    }

    public void setListener(PlayerCompleteListener listener){
        this.completeListener=listener;
    }

    @Override
    public void updateStartImage() {

        if (state == 5){
            startButton.setImageResource(R.mipmap.btn_video_play);
            replayTextView.setVisibility(View.GONE);

        }else if (state == 8){
            startButton.setVisibility(View.INVISIBLE);
            replayTextView.setVisibility(View.GONE);
        }else if (state == 7){
            startButton.setImageResource(R.mipmap.btn_video_play);
            replayTextView.setVisibility(View.VISIBLE);

        }else {
            startButton.setImageResource(R.mipmap.btn_video_play);
            replayTextView.setVisibility(View.GONE);

        }
        // These stock controls are hidden whatever the state.
        backButton.setVisibility(View.GONE);
        batteryTimeLayout.setVisibility(View.GONE);
        loadingProgressBar.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
        currentTimeTextView.setVisibility(View.INVISIBLE);
        totalTimeTextView.setVisibility(View.INVISIBLE);
        startButton.setVisibility(PlayVideoType.RIGHT_NOW.equals(playType)?View.GONE : View.VISIBLE);
        replayTextView.setVisibility(View.GONE);
        fullscreenButton.setVisibility(View.GONE);

    }

    @Override
    public void onCompletion() {
        // super.onCompletion is not called, so the dialogs, timers and release steps below take
        // its place.
        System.gc();
        cancelProgressTimer();
        dismissBrightnessDialog();
        dismissProgressDialog();
        dismissVolumeDialog();

        if (!showFrameOnComplete){
            if (finishListener!=null){
                finishListener.onFinish();
            }
            setBackGround(backgroundBitmap);

            return;
        }

        // All players are released, then this one's media interface. The host activity drops
        // keep-screen-on, and the saved progress for the current URL is reset to 0 so the next
        // play starts from the beginning.
        Jzvd.releaseAllVideos();
        mediaInterface.release();
        JZUtils.scanForActivity(getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        JZUtils.saveProgress(getContext(), jzDataSource.getCurrentUrl(), 0);
        // The float screen is cleared only when screen is 1 and CONTAINER_LIST is empty.
        if (screen == 1 && Jzvd.CONTAINER_LIST.size() == 0) {
            clearFloatScreen();
        }
        cancelDismissControlViewTimer();

        if (finishListener!=null){
            finishListener.onFinish();
        }

        // The background is restored after the finish callback, so a listener cannot see it
        // cleared afterwards.
        setBackGround(backgroundBitmap);
    }

    /**
     * Width is ignored. If releasing the previous mediaInterface fails, the error is logged and the
     * new source still loads.
     */
    public void playUrl(String dataSource, String title, int width) {

        // Releasing the old media interface first frees it before the new source is set up.
        try {
            if (mediaInterface != null) {
                mediaInterface.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.setUp(dataSource, title);

    }

    public void setOnCompleteFrameImage(boolean show) {
        showFrameOnComplete = show;
    }

    public void setBackGround(int color) {

        // Both the outer layout and the poster get the same colour, so no gap of another colour
        // shows between them.
        backgroundLayout.setBackgroundColor(color);
        posterImageView.setBackgroundColor(color);

    }

    /**
     * Null keeps the current background. The stored bitmap is applied again by onCompletion().
     * Both views share one drawable.
     */
    public void setBackGround(Bitmap bitmap) {

        if (bitmap==null){
            return;
        }

        // A single drawable instance is shared by the layout and the poster view.
        BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
        backgroundLayout.setBackground(bitmapDrawable);
        posterImageView.setBackground(bitmapDrawable);

        // Stored only after it has been applied, so a null argument leaves the previous bitmap in
        // place for onCompletion.
        backgroundBitmap=bitmap;
    }

    public void setImageSrc(String imageSrc) {
        this.imageSrc = imageSrc;
        // Setting a source immediately extracts a frame and schedules its display.
        loadImage();
    }

    /**
     * Callback for when a poster frame has been shown, fired from showFrameImage.
     */
    public interface PlayerCompleteListener{
        void onComplete();
    }

    /**
     * Callback fired by onCompletion once playback finishes, in both completion paths.
     */
    public interface VideoPlayerListener{
        void onFinish(); //播放完成
    }

    public void setFinishListener(VideoPlayerListener listener){
        this.finishListener=listener;
    }

    /**
     * playType is read again by onClick and updateStartImage.
     */
    public void setPlayType(PlayVideoType type) {
        this.playType=type;
        //立即播放时，隐藏播放按钮
        startButton.setVisibility(PlayVideoType.RIGHT_NOW.equals(type)?View.GONE : View.VISIBLE);
        fullscreenButton.setVisibility(PlayVideoType.RIGHT_NOW.equals(type)?View.GONE : View.VISIBLE);


        // startVideo() runs 300 ms later, only for RIGHT_NOW. new Handler()
        // needs a Looper on the calling thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // playType is read when the runnable runs, not when it is posted. If
                // setPlayType(CLICK) follows within 300 ms, the earlier RIGHT_NOW call does not
                // start the video.
                if (PlayVideoType.RIGHT_NOW.equals(playType)){
                    startVideo();
                }
            }
        },300);


    }

    public void setEnable(boolean b) {

        // Only the start button's enabled state changes. The other controls and the auto-start are
        // unaffected.
        startButton.setEnabled(b);
    }

    public void setWidth(int cellWidth) {

        videoWidth=cellWidth;
    }
}
