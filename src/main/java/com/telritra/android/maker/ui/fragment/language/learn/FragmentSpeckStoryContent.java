/*
 * Shows a story scene's background and a sand-clock countdown for a speaking exercise. The
 * arguments supply the prospect, whose story gives the background file, and the wall-clock time in
 * milliseconds at which the clock ends. initData registers a one-shot layout listener that loads
 * the background once editLayout has a size. It also starts updateCountdown, which reschedules
 * itself each second until the end time. Each tick and the finish are reported to an optional
 * SandyClockListener, and the clock is hidden when time runs out.
 */
package com.telritra.android.maker.ui.fragment.language.learn;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Build;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.telritra.android.maker.R;
import com.telritra.android.maker.widget.LoadingDialogs;
import com.telritra.android.maker.data.bean.SpeckProspect;
import com.telritra.android.maker.learn.contract.SpeckView;
import com.telritra.android.maker.learn.contract.SpeckListView;
import com.telritra.android.ui.fragment.BasePresenterFragment;
import com.telritra.android.util.AudioPlayer;
import com.telritra.android.util.AudioRecorder;

import pl.droidsonroids.gif.GifImageView;

public class FragmentSpeckStoryContent extends BasePresenterFragment<SpeckView>
                                                implements SpeckListView {

    @BindView(R.id.editLayout)
    RelativeLayout editLayout;
    @BindView(R.id.giv_sandy_clock)
    GifImageView givSandyClock;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.sandyClockContainer)
    RelativeLayout sandyClockContainer;
    private SpeckProspect prospect;
    private int containerHeight;
    private int containerWidth;
    private ImageView backgroundView;
    /**
     * Compared with System.currentTimeMillis. It is 0 when the argument is absent, which makes the
     * first update take the finished branch.
     */
    private long clockEndTime;//时钟终止时间
    private SandyClockListener clockListener;
    private AudioPlayer audioPlayer;
    /**
     * Kept so onDestroyView can remove it if layout never happened; it is set to null once it has
     * run.
     */
    ViewTreeObserver.OnGlobalLayoutListener layoutListener;
    /**
     * Last background scale, reset in setBackgroundBitmap.
     */
    float scale = 0;

    public static FragmentSpeckStoryContent newInstance(int type, SpeckProspect prospect, long sandyClockTime,
                                                        boolean isLearnMode) {
        Bundle args = new Bundle();
        FragmentSpeckStoryContent fragment = new FragmentSpeckStoryContent();
        args.putInt("KEY_USER_TYPE", type);
        args.putSerializable("KEY_OBJECT", prospect);
        args.putLong("SPECK_STORY_SANDY_CLOCK_TIME", sandyClockTime);
        args.putBoolean("KEY_BOOLEAN", isLearnMode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // editLayout must already be bound here, because the listener is registered on it and
        // updateCountdown touches the clock views.
        layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // Guards against the callback arriving after the views have been cleared.
                if (editLayout == null) {
                    return;
                }
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                    editLayout.getViewTreeObserver().
                            removeGlobalOnLayoutListener(this);
                } else {
                    editLayout.getViewTreeObserver().
                            removeOnGlobalLayoutListener(this);
                }
                // Setting the field to null tells onDestroyView that the listener is already gone.
                layoutListener = null;
                containerWidth = editLayout.getWidth();
                containerHeight = editLayout.getHeight();
                loadBackground();
            }
        };
        editLayout.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        updateCountdown();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_speck_story_content;
    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        audioPlayer = new AudioPlayer(getActivity());
        AudioRecorder audioRecorder = new AudioRecorder(getActivity());
        int type = getArguments().getInt("KEY_USER_TYPE");
        prospect = (SpeckProspect) getArguments().getSerializable("KEY_OBJECT");
        clockEndTime = getArguments().getLong("SPECK_STORY_SANDY_CLOCK_TIME", 0);
        boolean isLearnMode = getArguments().getBoolean("KEY_BOOLEAN", true);
    }


    /**
     * True only while more than one second remains, which matches updateCountdown's condition for
     * ticking. With 1000 ms left it already returns false.
     */
    public boolean isClockRunning() {
        return clockEndTime > 0 && (System.currentTimeMillis() + 1000L < clockEndTime);
    }

    /**
     * The listener hears only the ticks and finish that come after it is set. A null listener is
     * allowed and is skipped.
     */
    public void setClockListener(SandyClockListener clockListener) {
        this.clockListener = clockListener;
    }

    @Override
    public void onDestroyView() {
        // The layout listener is removed only if it never fired, so the background is not loaded
        // into a destroyed view.
        if (layoutListener != null) {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN) {
                editLayout.getViewTreeObserver().
                        removeGlobalOnLayoutListener(layoutListener);
            } else {
                editLayout.getViewTreeObserver().
                        removeOnGlobalLayoutListener(layoutListener);
            }
        }
        audioPlayer.stop();
        super.onDestroyView();
    }

    @Override
    protected void initListeners() {
    }

    @Override
    public void showLoading(String message, DialogInterface.OnCancelListener cancelListener) {
        LoadingDialogs.showLoadingDialogForContext(getActivity(), false, null);
    }

    @Override
    public void hideLoading() {
        LoadingDialogs.setLoading(false);
    }

    /**
     * Returns without drawing once the fragment is detached. Otherwise it fits the bitmap inside
     * the container, keeping its aspect ratio, and centers it. For a 720x1280 container and a
     * 1000x500 bitmap, 0.5625 <= 2, giving scale 0.72, size 720x360 and a top margin of 460.
     */
    private void setBackgroundBitmap(Bitmap bitmap) {
        if (isDetached()) {
            return;
        }

        if (backgroundView != null) {
            editLayout.removeView(backgroundView);
            backgroundView = null;
        }
        int bmWidth = bitmap.getWidth();
        int bmHeight = bitmap.getHeight();
        int width;
        int height;
        scale = 0;
        //若容器比背景图更窄长，则以容器宽度为基准缩放背景图
        //否则以容器高度为基准缩放背景图
        if ((float) containerWidth / containerHeight <= (float) bmWidth / bmHeight) {
            scale = (float) containerWidth / (float) bmWidth;
            width = containerWidth;
            height = (int) (bmHeight * scale);
        } else {
            scale = (float) containerHeight / (float) bmHeight;
            height = containerHeight;
            width = (int) (bmWidth * scale);
        }
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                width,
                height);
        backgroundView = new ImageView(getActivity());
        backgroundView.setScaleType(ImageView.ScaleType.MATRIX);
        Matrix matrix = new Matrix();
        matrix.postScale(scale, scale);
        // A pre-scaled, filtered bitmap, which the MATRIX scale type draws at that size.
        Bitmap bmp = Bitmap.createBitmap(bitmap, 0, 0, bmWidth, bmHeight, matrix, true);
        backgroundView.setImageBitmap(bmp);
        // One margin is always 0, because the fitted side equals the container's side.
        int paddingLeft = (containerWidth - width) / 2;
        int paddingRight = 0;
        int paddingTop = (containerHeight - height) / 2;
        int paddingBottom = 0;
        layoutParams.setMargins(paddingLeft, paddingTop, paddingRight, paddingBottom);
        editLayout.addView(backgroundView, layoutParams);
    }

    private void loadBackground() {
        // A null result from decodeFile leaves the background unset.
        Bitmap bitmap = BitmapFactory.decodeFile(prospect.story.getBackground().getSrcPath());
        if (bitmap != null) {
            setBackgroundBitmap(bitmap);
        }
    }

    /**
     * 每秒更新倒计时
     */
    private void updateCountdown() {
        // Ends the self-rescheduling chain once the view is gone, so later ticks never reach the
        // cleared views.
        if (isViewDestroyed()) {
            return;
        }
        final long currentTime = System.currentTimeMillis();
        // Keeps ticking only while more than one second remains. At 1000 ms or less it takes the
        // finished branch, so the label never shows 0.
        if (currentTime + 1000L < clockEndTime) {
            if (clockListener != null) {
                clockListener.onClockTick();
            }
            // The difference is cast to int and then divided, which truncates: 5900 ms left shows
            // 5.
            int timeLeft = (int) (clockEndTime - currentTime) / 1000;
            sandyClockContainer.setVisibility(View.VISIBLE);
            tvTime.setText(String.valueOf(timeLeft));
            // The animated drawable is set only when the view is empty, so later ticks do not
            // replace it.
            if (givSandyClock.getDrawable() == null) {
                givSandyClock.setImageResource(R.drawable.icon_sandy_clock_big_anim);
            }
            // Each tick schedules the next one 1000 ms later and recomputes the time left from the
            // clock, so the label follows wall-clock time rather than a tick count.
            postDelayedTask(new Runnable() {
                @Override
                public void run() {
                    updateCountdown();
                }
            }, 1000);
        } else {// 时间到
            // Runs once per chain, because nothing is scheduled after it. This includes the very
            // first call when clockEndTime is 0. It clears the GIF drawable and hides the clock.
            if (clockListener != null) {
                clockListener.onClockFinished();
            }
            givSandyClock.setImageDrawable(null);
            sandyClockContainer.setVisibility(View.GONE);
        }
    }

    /**
     * onClockTick fires on each update while time remains, and onClockFinished fires once time is
     * up.
     */
    public interface SandyClockListener {
        void onClockFinished();

        void onClockTick();
    }
}
