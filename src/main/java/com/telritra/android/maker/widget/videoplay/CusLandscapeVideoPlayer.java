/*
 * Wraps the JzvdStd video player with a close button, a start hook and a one-shot completion
 * callback, and takes over the fullscreen switch. init(Context) looks up the close view and
 * replaces the start button's click handler, so a tap only calls the OnVideoStartListener instead
 * of the library's own start handling. onProgress fires the OnVideoCompleteListener once per
 * playing state when progress reaches 90%. gotoFullscreen() saves the player's slot and old parent
 * and moves the player into the window's decor view. gotoNormalScreen() or gotoNormalCompletion()
 * later moves it back using that slot and Jzvd.CONTAINER_LIST.
 */
package com.telritra.android.maker.widget.videoplay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;
import cn.jzvd.JZUtils;

import com.telritra.android.maker.R;

/**
 * 类描述：自定义JzvdStd
 */
public class CusLandscapeVideoPlayer extends JzvdStd {

    /**
     * Both listeners may be null, and each call site checks before calling.
     */
    private OnVideoCompleteListener videoCompleteListener;
    private OnVideoStartListener videoStartListener;

    /**
     * Set once the 90% completion callback has fired and cleared on each new playing state, which
     * keeps the callback to one call per playback run.
     */
    private boolean isFinish = false;

    private ImageView closeView;

    /**
     * The close view's own click handler, set in init(), forwards to this field, so the listener
     * can be replaced at any time without touching the view.
     */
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
     * Must be called only after init(Context) has run, because closeView is null until that lookup.
     */
    public void setCloseVisibility(boolean visibility) {
        if (visibility) {
            closeView.setVisibility(VISIBLE);
        } else {
            closeView.setVisibility(GONE);
        }
    }

    @Override
    public void onStatePlaying() {
        // Cleared before the superclass handles the state, so each entry into the playing state
        // allows one more completion callback.
        isFinish = false;
        super.onStatePlaying();
    }

    @Override
    public void onProgress(int percent, long duration, long position) {
        super.onProgress(percent, duration, position);

        // 播放进度达到90%时只回调一次完成
        if (percent >= 90) {
            if (videoCompleteListener != null && !isFinish) {
                videoCompleteListener.onComplete();
                isFinish = true;
            }
        }
    }

    @Override
    public void init(Context context) {
        super.init(context);

        // The layout from getLayoutId() must contain iv_close; setCloseVisibility depends on this
        // lookup having run.
        closeView = findViewById(R.id.iv_close);
        closeView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (closeClickListener != null) {
                    closeClickListener.onClick(v);
                }
            }
        });

        // This replaces the start button's listener set by super.init, so the library's start
        // handling no longer runs on a tap. With no OnVideoStartListener the tap does nothing, and
        // the listener must call startVideo() itself.
        startButton.setOnClickListener(new OnClickListener() {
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
    public void setScreenFullscreen() {
        // After the superclass switch, re-applies the fullscreen look: shrink icon, back button,
        // battery/time row and the larger start button.
        super.setScreenFullscreen();

        fullscreenButton.setImageResource(R.drawable.jz_shrink);
        backButton.setVisibility(View.VISIBLE);
        tinyBackImageView.setVisibility(View.INVISIBLE);
        batteryTimeLayout.setVisibility(View.VISIBLE);
        // The clarity label is only shown when there are several sources. With one URL it is
        // hidden; otherwise it shows the current key.
        if (jzDataSource.urlsMap.size() == 1) {
            clarity.setVisibility(GONE);
        } else {
            clarity.setText(jzDataSource.getCurrentKey().toString());
            clarity.setVisibility(View.VISIBLE);
        }
        changeStartButtonSize((int) getResources().getDimension(R.dimen.jz_start_button_w_h_fullscreen));

        setSystemTimeAndBattery();
    }

    @Override
    public void setScreenNormal() {
        // Undoes the fullscreen look: enlarge icon, and no back button, battery/time row or
        // clarity label, with the normal start button size.
        super.setScreenNormal();

        fullscreenButton.setImageResource(R.drawable.jz_enlarge);
        backButton.setVisibility(View.GONE);
        tinyBackImageView.setVisibility(View.INVISIBLE);
        changeStartButtonSize((int) getResources().getDimension(R.dimen.jz_start_button_w_h_normal));
        batteryTimeLayout.setVisibility(View.GONE);
        clarity.setVisibility(View.GONE);
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_landscape_video_play;
    }

    @Override
    public void gotoFullscreen() {
        // Saves the parent, layout params, child index and size before detaching, so
        // gotoNormalScreen() and gotoNormalCompletion() can put the view back in the same slot.
        gotoFullscreenTime = System.currentTimeMillis();
        // The player must be attached to a ViewGroup parent here; otherwise vp is null and the
        // next line fails.
        ViewGroup vp = (ViewGroup) (getParent());
        jzvdContext = vp.getContext();
        blockLayoutParams = getLayoutParams();
        blockIndex = vp.indexOfChild(this);
        blockWidth = getWidth();
        blockHeight = getHeight();


        // Detached before cloning. On the way back, the child at blockIndex in this same parent is
        // removed before the player is re-inserted there.
        vp.removeView(this);

        cloneAJzvd(vp);
        // Pushes the old parent onto a stack; gotoNormalScreen() and gotoNormalCompletion() pop it
        // when restoring, so each enter needs exactly one matching exit.
        Jzvd.CONTAINER_LIST.add(vp);
        // The hosting activity's decor view becomes the new parent, with MATCH_PARENT both ways so
        // the player covers the window.
        final ViewGroup decorView = (ViewGroup) JZUtils.scanForActivity(jzvdContext).getWindow().getDecorView();
        decorView.addView(this, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT));

        setScreenFullscreen();

        JZUtils.hideStatusBar(jzvdContext);
        // The same orientation value, 0, is passed again when leaving fullscreen in both exit
        // methods.
        JZUtils.setRequestedOrientation(jzvdContext, 0);
        JZUtils.hideSystemUI(jzvdContext);
    }

    @Override
    public void gotoNormalScreen() {
        gobakFullscreenTime = System.currentTimeMillis();
        final ViewGroup decorView = (ViewGroup) JZUtils.scanForActivity(jzvdContext).getWindow().getDecorView();
        decorView.removeView(this);

        // Removes whatever cloneAJzvd(vp) left at the saved index before the player is re-inserted
        // there, so sibling order is kept.
        Jzvd.CONTAINER_LIST.getLast().removeViewAt(blockIndex);
        Jzvd.CONTAINER_LIST.getLast().addView(this, blockIndex, blockLayoutParams);
        // Popped only after re-adding, because both getLast() calls above must still return the
        // saved parent.
        Jzvd.CONTAINER_LIST.pop();

        setScreenNormal();

        // The status bar and system UI are hidden again on the way out, not restored.
        JZUtils.hideStatusBar(jzvdContext);
        JZUtils.setRequestedOrientation(jzvdContext, 0);
        JZUtils.hideSystemUI(jzvdContext);
    }

    @Override
    public void gotoNormalCompletion() {
        gobakFullscreenTime = System.currentTimeMillis();
        final ViewGroup decorView = (ViewGroup) JZUtils.scanForActivity(jzvdContext).getWindow().getDecorView();
        decorView.removeView(this);
        // Differs from gotoNormalScreen() only in also removing textureView from
        // textureViewContainer before returning the player to its old parent.
        textureViewContainer.removeView(textureView);
        Jzvd.CONTAINER_LIST.getLast().removeViewAt(blockIndex);
        Jzvd.CONTAINER_LIST.getLast().addView(this, blockIndex, blockLayoutParams);
        Jzvd.CONTAINER_LIST.pop();

        setScreenNormal();

        JZUtils.hideStatusBar(jzvdContext);
        JZUtils.setRequestedOrientation(jzvdContext, 0);
        JZUtils.hideSystemUI(jzvdContext);
    }

    /**
     * Fired at most once per playing state, when progress first reaches 90%.
     */
    public interface OnVideoCompleteListener {
        void onComplete();
    }

    /**
     * Fired on a start button tap, in place of the library's own start handling.
     */
    public interface OnVideoStartListener {
        void onPlay();
    }
}
