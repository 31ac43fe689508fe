/*
 * Draws a recording progress bar that, in time-limited mode, also slides a mask marker along the
 * track as time passes. A Timer fires every 100 ms after a one-second delay and sends the current
 * state as a message to a Handler. The handler runs onTick only when that message is 1, so pausing
 * makes ticks be ignored without stopping the timer. Callers set the mode and limit with start,
 * begin ticking with startTimer, and end with stopTimer, reset or showOutput. When the tick count
 * reaches the limit, the timer stops and the listener receives the mode and the elapsed whole
 * seconds.
 */
package com.telritra.android.maker.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telritra.android.maker.R;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public class InputTimeProgressBarView extends RelativeLayout {

    public InputTimeProgressBarView(Context context) {
        super(context);
        init(context);
    }

    public InputTimeProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private View rootView;

    private TimerTask timerTask;
    private Timer timer;

    private ProgressHandler handler;
    @BindView(R.id.progress_input)
    ProgressBar progressBar;
    @BindView(R.id.mask_view)
    View mask;
    @BindView(R.id.tv_un_limited)
    TextView mTvUnlimited;
    /**
     * Pixels the mask moves per tick, set by applyTimeLimit.
     */
    private float tickWidth;
    private float maskWidth;

    @BindView(R.id.container)
    RelativeLayout containerProgress;

    private int totalTicks;

    private float trackWidth;

    private float offset;

    // message sent on each timer tick: 1 = running, 2 = paused
    private volatile int state = 1;

    private boolean shown = false;

    /**
     * Mode set through start; only mode 3 moves the mask and checks for the end of the limit.
     */
    private int status = -1;

    /**
     * Must match the 100 ms timer period so that ten ticks make one second.
     */
    private int ticksPerSecond = 10;

    private void updateMask() {
        // The margin is tick times tickWidth, shifted left by offset and clamped between -offset
        // and trackWidth - maskWidth + offset. For example, tickWidth 2 and offset 13 at tick 10
        // give a margin of 7.
        int leftMargin = (int) (tickWidth * tick - offset);
        if (leftMargin < -offset) {
            leftMargin = (int) (-offset);
        } else if (leftMargin > trackWidth - maskWidth + offset) {
            leftMargin = (int) (trackWidth - maskWidth + offset);
        }
        RelativeLayout.LayoutParams maskParams = (RelativeLayout.LayoutParams) (mask.getLayoutParams());
        maskParams.leftMargin = leftMargin;
        maskParams.width = (int) (maskWidth);
        mask.setLayoutParams(maskParams);
        progressBar.setProgress(tick);
        // Reaching totalTicks ends the recording: the timer is cancelled before the listener runs,
        // and the reported time is tick / 10, so 300 ticks report 30 seconds.
        if (tick == totalTicks) {
            stopTimer();

            if (this.listener != null) {
                listener.onRecordFinished(status, ticksToSeconds(tick));
            }
        }
    }

    /**
     * Acts only in mode 3. The limit in seconds becomes ticks at ten per second, and tickWidth
     * spreads the mask's travel over them; for example, a 30-second limit gives 300 ticks, each
     * moving the mask (trackWidth + offset - maskWidth) / 300 pixels.
     */
    private void applyTimeLimit(int time) {
        if (status == 3) {
            totalTicks = time * ticksPerSecond;
            tickWidth = (trackWidth + offset - maskWidth) / totalTicks;
            progressBar.setMax(totalTicks);
            progressBar.setProgress(0);
        }
    }

    /**
     * Integer division drops partial seconds, so 25 ticks count as 2 seconds.
     */
    private int ticksToSeconds(int ticks) {
        return ticks / ticksPerSecond;
    }

    private void init(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.progress_input_time_limit, this);
        ButterKnife.bind(this, rootView);
        // The handler is created on the thread that builds the view, so tick messages sent from
        // the Timer thread are handled there.
        handler = new ProgressHandler(this);
        trackWidth = getResources().getDimension(R.dimen.M650);
        maskWidth = getResources().getDimension(R.dimen.M24);
        offset = getResources().getDimension(R.dimen.M13);

        progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.icon_progress_normal));
        mask.setVisibility(View.GONE);
        mTvUnlimited.setVisibility(View.GONE);
    }

    /**
     * Starts at 1 and grows after each handled tick, so the first mask update uses 1; start sets
     * it back to 1.
     */
    int tick = 1;

    /**
     * The counter advances in every mode, so getRecordTime keeps counting even when the mask is
     * hidden.
     */
    private void onTick() {
        if (status == 3) {
            updateMask();
        }

        tick++;
    }

    private static class ProgressHandler extends Handler {
        private WeakReference<InputTimeProgressBarView> viewRef;

        public ProgressHandler(InputTimeProgressBarView view) {
            this.viewRef = new WeakReference<>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // The view is held weakly so queued messages don't keep a discarded view alive;
            // messages other than 1, such as the paused value 2, are dropped.
            if (viewRef.get() == null) return;
            InputTimeProgressBarView view = viewRef.get();
            if (msg.what == 1) {
                view.onTick();
            }
        }
    }

    /**
     * A value other than -1, 1, 2 or 3 is only stored and leaves the widgets untouched. Modes 1
     * and 3 zero the progress, mode 2 keeps it, and only mode 3 shows the mask.
     */
    private void setStatus(int status) {
        this.status = status;
        switch (status) {
            case -1:
                mTvUnlimited.setVisibility(GONE);
                mask.setVisibility(GONE);
                progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.icon_progress_asr));
                break;
            case 1:
                progressBar.setProgress(0);
                mTvUnlimited.setVisibility(GONE);
                mask.setVisibility(GONE);
                progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.icon_progress_normal));
                break;
            case 2:
                mTvUnlimited.setVisibility(GONE);
                mask.setVisibility(GONE);
                progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.icon_progress_normal));
                break;
            case 3:
                progressBar.setProgress(0);
                mTvUnlimited.setVisibility(GONE);
                progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.icon_progress_normal));
                mask.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * Setting state to 2 first means a task that runs before the cancel takes effect sends a
     * message the handler ignores. The timer and task are cleared together, so startTimer can
     * build a fresh pair afterwards.
     */
    public void stopTimer() {
        state = 2;
        if (timer != null) {
            timer.cancel();
            timerTask.cancel();
            timer = null;
            timerTask = null;
        }
    }

    public int getRecordTime() {
        return ticksToSeconds(tick);
    }

    public boolean isShow() {
        return shown;
    }

    /**
     * Works like reset but switches to the output drawable and leaves the progress value where it
     * is.
     */
    public void showOutput() {
        shown = false;
        progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.icon_progress_output));
        RelativeLayout.LayoutParams maskParams = (RelativeLayout.LayoutParams) (mask.getLayoutParams());
        maskParams.leftMargin = 0;
        maskParams.width = (int) (maskWidth);
        mask.setLayoutParams(maskParams);
        mask.setVisibility(GONE);
        mTvUnlimited.setVisibility(GONE);
        stopTimer();
    }

    public void reset() {
        shown = false;
        progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.icon_progress_normal));
        progressBar.setProgress(0);
        RelativeLayout.LayoutParams maskParams = (RelativeLayout.LayoutParams) (mask.getLayoutParams());
        maskParams.leftMargin = 0;
        maskParams.width = (int) (maskWidth);
        mask.setLayoutParams(maskParams);
        mask.setVisibility(GONE);
        mTvUnlimited.setVisibility(GONE);
        stopTimer();
    }

    public void start(int status, int inputTime) {
        // State stays 2 during setup so ticks that arrive meanwhile are ignored; this sets the
        // mode, tick and limit but does not start the timer.
        state = 2;
        setStatus(status);
        tick = 1;
        if (status == 3) {
            setTime(inputTime);
        }
        state = 1;
    }

    public void startTimer() {
        // The timer and task are set and cleared together, so this returns whenever a timer
        // already exists, keeping only one schedule running.
        if (timer != null && (timerTask != null || status == 1)) {
            return;
        }

        timer = new Timer();
        timerTask = newTickTask(timer, this);
        // The first tick comes after one second, then one every 100 ms.
        timer.schedule(timerTask, 1000L, 100L);

    }

    private static TimerTask newTickTask(final Timer owner, InputTimeProgressBarView view) {
        final WeakReference<InputTimeProgressBarView> ref = new WeakReference<>(view);
        return new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer thread; state is read there and acted on only through the
                // main-thread handler. The view is held weakly; once it is gone the timer ends.
                InputTimeProgressBarView target = ref.get();
                if (target == null) {
                    owner.cancel();
                    return;
                }
                target.handler.sendEmptyMessage(target.state);
            }
        };
    }

    private ProgressListener listener;

    public void setListener(ProgressListener progressListener) {
        this.listener = progressListener;
    }

    public void setPause(boolean isPause) {
        // This only changes which message the timer sends; ticks keep arriving but are ignored
        // while paused, so tick stops advancing.
        state = isPause ? 2 : 1;
    }

    public void setShow(boolean isShow) {
        shown = isShow;
    }

    public void setTime(int time) {
        applyTimeLimit(time);
    }

    public interface ProgressListener {
        void onRecordFinished(int status, final int recordTime);
    }
}
