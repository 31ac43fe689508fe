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
import cn.jzvd.v;

import com.telritra.android.enums.PlayVideoType;
import com.telritra.android.util.LogUtils;
import com.telritra.android.maker.R;
import com.telritra.android.maker.utils.ImageUtil;

/**
 * Video player on top of JzvdStd. It can hide the play controls for immediate playback and show a
 * still frame in place of the video. On completion it either runs the full finish sequence or only
 * notifies and restores the background.
 */
public class LearnStoryVideoPlayer extends JzvdStd {

    private String imageSrc = "";
    private RelativeLayout backgroundLayout;
    PlayerCompleteListener completeListener;
    private boolean  showFrameOnComplete =true;
    private VideoPlayerListener finishListener; //播放完成回调
    private PlayVideoType playType;
    private Bitmap backgroundBitmap=null; //设置底部为图片
    private int videoWidth;

    public LearnStoryVideoPlayer(Context context) {
        super(context);
        // These are static Jzvd fields. Every constructor sets them, so creating any instance
        // changes them for all players.
        Jzvd.W = 1;

        Jzvd.a0 = false;
    }

    public LearnStoryVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        Jzvd.W = 1;

        k.setImageResource(R.mipmap.btn_video_play);

        Jzvd.a0 = false;
    }


    /**
     * The empty override makes this inherited call do nothing in this player.
     */
    @Override
    public void Y(int targetDuration) {
    }

    public static int getScreenWidth(Context context) {
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);

        int widthPixels = outMetrics.widthPixels;
        return widthPixels;
    }

    /**
     * The layout work is posted so it runs after layout, when getWidth()/getHeight() return the
     * real size and not 0. completeListener fires only after the bitmap is set.
     */
    private void showFrameImage(final Bitmap bitmap) {

        Jzvd.setVideoImageDisplayType(1);

        bitmap.getWidth();
        bitmap.getHeight();
        getScreenWidth(getContext());

        this.post(new Runnable() {
            @Override
            public void run() {


                // The cast only works while j0's layout params are RelativeLayout.LayoutParams.
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) LearnStoryVideoPlayer.this.j0.getLayoutParams();
                lp.width = LearnStoryVideoPlayer.this.getWidth();
                lp.height = LearnStoryVideoPlayer.this.getHeight();
                LearnStoryVideoPlayer.this.j0.setBackgroundColor(getResources().getColor(R.color.C0));
                LearnStoryVideoPlayer.this.j0.setLayoutParams(lp);
                LearnStoryVideoPlayer.this.j0.setVisibility(View.VISIBLE);
                LearnStoryVideoPlayer.this.h0.setVisibility(View.GONE);

                LearnStoryVideoPlayer.this.j0.setImageBitmap(bitmap);

                if (completeListener!=null){
                    completeListener.onComplete();
                }
            }
        });
    }





    /**
     * imageSrc must yield a non-null frame, because showFrameImage reads the bitmap before
     * posting.
     */
    private void loadImage() {
        Bitmap bitmap = ImageUtil.getVideoFrame(this.imageSrc);
        showFrameImage(bitmap);
    }

    /**
     * Rounded rectangle the size of the view, used with clipToOutline to cut the content. Each
     * time the outline is queried it also resets the view's background colour.
     */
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
            // Outline alpha 0 means the outline casts no shadow.
            outline.setAlpha(0);
            outline.setRoundRect(selfRect, radius);
        }
    }

    /**
     * Callers must check for API 21 first. Radius 0 still clips to the square bounds.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void setRound(float radius) {

        setOutlineProvider(new RoundOutlineProvider(radius));
        //剪切为轮廓
        setClipToOutline(true);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_learn_story_video;
    }

    @Override
    public void o(Context context) {
       super.o(context);
        // backgroundLayout is only set here, so setBackGround must not be called before o() has
        // run.
        backgroundLayout = (RelativeLayout) this.findViewById(R.id.rl_video_background);
    }


    @Override
    public void z() {
        super.z();
        g0.setVisibility(View.GONE);

    }

    @Override
    public void L(cn.jzvd.t jzvdData, int screen,
                      Class mediaInterfaceClass) {
        super.L(jzvdData,screen,mediaInterfaceClass);
        r.setVisibility(VISIBLE);
        J0();
    }

    @Override
    public void y() {
        super.y();
    }

    /**
     * This replaces the inherited click handling. playType must be set before start or retry is
     * clicked, or equals() is called on null.
     */
    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.fullscreen&&b==0&&a==7){
            t_2=true;
        } else if (v.getId() == R.id.start) {
            LogUtils.log("点击了播放");
            if (playType.equals(PlayVideoType.CLICK)){
                T();
            }
        } else if (v.getId() == R.id.retry_btn) {
            LogUtils.log("点击了重试");
            if (playType.equals(PlayVideoType.RIGHT_NOW)){
                return;
            }
        }
        if (i == R.id.fullscreen&&b==1){
        }
    }

    @Override
    public void H() {

        super.H();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            setRound(0);//设置圆角
        h0.setVisibility(View.INVISIBLE);
        m_2.setImageResource(R.mipmap.video_full);
        k.setVisibility(View.VISIBLE);
        E0(View.INVISIBLE, View.VISIBLE, View.INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE,INVISIBLE);
        J0();
    }

    @Override
    public void I() {

        super.I();
        m_2.setImageResource(R.mipmap.video_full);
        k.setVisibility(View.VISIBLE);
        h0.setVisibility(View.INVISIBLE);
        E0(View.INVISIBLE, View.VISIBLE, View.INVISIBLE, INVISIBLE, INVISIBLE, INVISIBLE,INVISIBLE);
        J0();
    }

    public void setListener(PlayerCompleteListener listener){
        this.completeListener=listener;
    }

    @Override
    public void J0() {

        if (a == 5){
            k.setImageResource(R.mipmap.btn_video_play);
            o0.setVisibility(View.GONE);

        }else if (a == 8){
            k.setVisibility(View.INVISIBLE);
            o0.setVisibility(View.GONE);
        }else if (a == 7){
            k.setImageResource(R.mipmap.btn_video_play);
            o0.setVisibility(View.VISIBLE);

        }else {
            k.setImageResource(R.mipmap.btn_video_play);
            o0.setVisibility(View.GONE);

        }
        f0.setVisibility(View.GONE);
        l0.setVisibility(View.GONE);
        h0.setVisibility(View.INVISIBLE);
        l.setVisibility(View.INVISIBLE);
        n.setVisibility(View.INVISIBLE);
        o.setVisibility(View.INVISIBLE);
        k.setVisibility(PlayVideoType.RIGHT_NOW.equals(playType)?View.GONE : View.VISIBLE);
        o0.setVisibility(View.GONE);
        m_2.setVisibility(View.GONE);

    }

    /**
     * With showFrameOnComplete false, only the listener is notified and the background restored,
     * and the rest of the finish sequence is skipped. In both paths the listener runs before the
     * background is restored.
     */
    @Override
    public void p() {
        System.gc();
        c();
        i();
        j();
        k();

        if (!showFrameOnComplete){
            if (finishListener!=null){
                finishListener.onFinish();
            }
            setBackGround(backgroundBitmap);

            return;
        }

        Jzvd.E();
        g.release();
        v.j(getContext()).getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        v.i(getContext(), c.c(), 0);
        if (b == 1 && Jzvd.T.size() == 0) {
            e();
        }
        X();

        if (finishListener!=null){
            finishListener.onFinish();
        }

        setBackGround(backgroundBitmap);
    }

    /**
     * Width is ignored. If releasing the previous g fails, the error is logged and the new source
     * still loads.
     */
    public void playUrl(String dataSource, String title, int width) {

        try {
            if (g != null) {
                g.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        super.M(dataSource, title);

    }

    public void setOnCompleteFrameImage(boolean show) {
        showFrameOnComplete = show;
    }

    public void setBackGround(int color) {

        backgroundLayout.setBackgroundColor(color);
        j0.setBackgroundColor(color);

    }

    /**
     * Null keeps the current background. The stored bitmap is applied again by p() on completion.
     * Both views share one drawable.
     */
    public void setBackGround(Bitmap bitmap) {

        if (bitmap==null){
            return;
        }

        BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
        backgroundLayout.setBackground(bitmapDrawable);
        j0.setBackground(bitmapDrawable);

        backgroundBitmap=bitmap;
    }

    /**
     * The frame is loaded at once, on the calling thread.
     */
    public void setImageSrc(String imageSrc) {
        this.imageSrc = imageSrc;
        loadImage();
    }

    public interface PlayerCompleteListener{
        void onComplete();
    }

    public interface VideoPlayerListener{
        void onFinish(); //播放完成
    }

    public void setFinishListener(VideoPlayerListener listener){
        this.finishListener=listener;
    }

    /**
     * playType is read again by onClick and J0.
     */
    public void setPlayType(PlayVideoType type) {
        this.playType=type;
        //立即播放时，隐藏播放按钮
        k.setVisibility(PlayVideoType.RIGHT_NOW.equals(type)?View.GONE : View.VISIBLE);
        m_2.setVisibility(PlayVideoType.RIGHT_NOW.equals(type)?View.GONE : View.VISIBLE);


        // T() runs 300 ms later for every play type, not just RIGHT_NOW. new Handler() needs a
        // Looper on the calling thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                T();
            }
        },300);


    }

    public void setEnable(boolean b) {

        k.setEnabled(b);
    }

    public void setWidth(int cellWidth) {

        videoWidth=cellWidth;
    }
}
