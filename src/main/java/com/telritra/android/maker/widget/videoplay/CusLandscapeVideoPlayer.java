package com.telritra.android.maker.widget.videoplay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import cn.jzvd.R$dimen;
import cn.jzvd.R$drawable;
import cn.jzvd.v;

import com.telritra.android.maker.R$id;
import com.telritra.android.maker.R$layout;

/**
 * 类描述：自定义JzvdStd
 */
public class CusLandscapeVideoPlayer extends JzvdStd {

    private OnVideoCompleteListener videoCompleteListener;
    private OnVideoStartListener videoStartListener;

    /**
     * Set once the completion callback has fired for the current playback, so progress updates at
     * or above 90% report completion only once.
     */
    private boolean isFinish = false;

    private ImageView closeView;

    private View.OnClickListener closeClickListener;

    public CusLandscapeVideoPlayer(Context context) {
        super(context);
    }

    public CusLandscapeVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnVideoCompleteLister(OnVideoCompleteListener videoCompleteLister) {
        this.videoCompleteListener = videoCompleteLister;
    }

    public void setOnVideoStartLister(OnVideoStartListener videoStartListener) {
        this.videoStartListener = videoStartListener;
    }

    /**
     * Must be called only after o(Context) has run, because closeView is null until that lookup.
     */
    public void setCloseVisibility(boolean visibility) {
        if (visibility) {
            closeView.setVisibility(VISIBLE);
        } else {
            closeView.setVisibility(GONE);
        }
    }

    @Override
    public void z() {
        // Starting playback again clears the flag, so each new run of the video can report
        // completion once more.
        isFinish = false;
        super.z();
    }

    @Override
    public void t(int percent, long duration, long position) {
        super.t(percent, duration, position);

        // 播放进度达到90%时只回调一次完成
        if (percent >= 90) {
            if (videoCompleteListener != null && !isFinish) {
                videoCompleteListener.onComplete();
                isFinish = true;
            }
        }
    }

    @Override
    public void o(Context context) {
        super.o(context);

        // The layout returned by getLayoutId must contain iv_close, or closeView stays null and
        // the setOnClickListener call below throws.
        closeView = findViewById(R$id.iv_close);
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (closeClickListener != null) {
                    closeClickListener.onClick(v);
                }
            }
        });

        // Replaces the start button's click handler, so a tap only reaches the start listener;
        // playback begins only if that listener starts it.
        k.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (videoStartListener != null) {
                    videoStartListener.onPlay();
                }
            }
        });
    }

    public void setCloseClickListener(View.OnClickListener closeClickListener) {
        this.closeClickListener = closeClickListener;
    }

    @Override
    public void H() {
        super.H();

        m_2.setImageResource(R$drawable.jz_shrink);
        f0.setVisibility(View.VISIBLE);
        k0.setVisibility(View.INVISIBLE);
        l0.setVisibility(View.VISIBLE);
        // With one entry the label is hidden; otherwise it shows the current entry's text.
        if (c.b.size() == 1) {
            p0.setVisibility(GONE);
        } else {
            p0.setText(c.b().toString());
            p0.setVisibility(View.VISIBLE);
        }
        Y((int) getResources().getDimension(R$dimen.jz_start_button_w_h_fullscreen));

        G0();
    }

    @Override
    public void I() {
        super.I();

        m_2.setImageResource(R$drawable.jz_enlarge);
        f0.setVisibility(View.GONE);
        k0.setVisibility(View.INVISIBLE);
        Y((int) getResources().getDimension(R$dimen.jz_start_button_w_h_normal));
        l0.setVisibility(View.GONE);
        p0.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R$layout.layout_landscape_video_play;
    }

    @Override
    public void l() {
        // Saves the parent, layout params, child index and size before detaching, so n() and m()
        // can put the view back in the same slot.
        v_2 = System.currentTimeMillis();
        ViewGroup vp = (ViewGroup) (getParent());
        M = vp.getContext();
        O = getLayoutParams();
        P = vp.indexOfChild(this);
        Q = getWidth();
        R_2 = getHeight();


        vp.removeView(this);

        h(vp);
        // Pushes the old parent onto a stack; n() and m() pop it when restoring, so each enter
        // needs exactly one matching exit.
        Jzvd.T.add(vp);
        final ViewGroup decorView = (ViewGroup) v.j(M).getWindow().getDecorView();
        decorView.addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        H();

        v.f(M);
        v.k(M, 0);
        v.g(M);
    }

    @Override
    public void n() {
        u = System.currentTimeMillis();
        final ViewGroup decorView = (ViewGroup) v.j(M).getWindow().getDecorView();
        decorView.removeView(this);

        // Removes whatever h(vp) left at the saved index before the player is re-inserted there,
        // so sibling order is kept.
        Jzvd.T.getLast().removeViewAt(P);
        Jzvd.T.getLast().addView(this, P, O);
        Jzvd.T.pop();

        I();

        v.f(M);
        v.k(M, 0);
        v.f(M);
    }

    @Override
    public void m() {
        u = System.currentTimeMillis();
        final ViewGroup decorView = (ViewGroup) v.j(M).getWindow().getDecorView();
        decorView.removeView(this);
        // Differs from n() only in also removing s from p before returning the player to its old
        // parent.
        p.removeView(s);
        Jzvd.T.getLast().removeViewAt(P);
        Jzvd.T.getLast().addView(this, P, O);
        Jzvd.T.pop();

        I();

        v.f(M);
        v.k(M, 0);
        v.g(M);
    }

    public interface OnVideoCompleteListener {
        void onComplete();
    }

    public interface OnVideoStartListener {
        void onPlay();
    }
}
