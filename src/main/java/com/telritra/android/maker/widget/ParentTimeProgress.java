/*
 * Shows a parent time counter that ticks once per second on a java.util.Timer, posting runState to
 * a Handler that advances only when it is STATE_RUNNING. configure sets the limit, the type and
 * the status. Type 1 means input and any other type means output, which picks the background and
 * which time field is recorded. Status 3 counts down from the limit and ends the run, 2 counts up,
 * and 1 hides the number. Each tick stores the elapsed seconds for the current type, so the input
 * and output getters keep the last value of both; a listener must be set before a countdown ends.
 */
package com.telritra.android.maker.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telritra.android.maker.R;
import com.telritra.android.maker.R2;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 家长限时构件
 */

public class ParentTimeProgress extends RelativeLayout {
    @BindView(R2.id.rl_background)
    RelativeLayout rlBackground;
    @BindView(R2.id.tv_parent_num)
    TextView tvParentTime;

    private View rootView;
    private Timer timer;
    private TimerTask timerTask;
    private ParentTimeHandler handler;
    /**
     * Read on the Timer thread when posting each message, hence volatile; 2 makes ticks be
     * dropped.
     */
    private volatile int runState = 1;
    private int totalTime;

    private int type;
    private int inputTime;
    private int outputTime;

    public interface ParentTimeListener {
        void onTimeFinished(int type, int status, int totalTime);
    }

    private static class ParentTimeHandler extends Handler {

        private WeakReference<ParentTimeProgress> viewRef;

        public ParentTimeHandler(ParentTimeProgress view) {
            viewRef = new WeakReference<ParentTimeProgress>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (viewRef.get() == null)
                return;

            ParentTimeProgress progressView = viewRef.get();
            if (msg.what == STATE_RUNNING) {
                progressView.tick();
            }
        }
    }

    private static final int STATE_RUNNING = 1;
    private static final int STATE_STOP = 2;

    private int status = -1;

    private ParentTimeListener listener;

    /**
     * Seconds counted so far; after each non-final tick it is one ahead of the value just shown.
     */
    int elapsed = 1;

    public ParentTimeProgress(Context context) {
        super(context);
        init(context);
    }

    public ParentTimeProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.progress_parent_time_limit, this);
        ButterKnife.bind(this, rootView);
        handler = new ParentTimeHandler(this);
    }

    /**
     * Order matters: totalTime must be set before setStatus shows it for status 3, and type before
     * setStatus picks the unlimited background for status 1. runState is held at STATE_STOP
     * meanwhile so ticks posted during the change are dropped.
     */
    public void configure(int type, int state, int timeLimit) {
        runState = STATE_STOP;
        setTime(timeLimit);
        setType(type);
        setStatus(state);
        elapsed = 1;
        runState = STATE_RUNNING;
    }

    private void tick() {
        // For a 5-second countdown the label reads 5 after configure, then 4, 3, 2, 1 and 0 on the
        // first five ticks, and the fifth tick ends the run.
        if (status == 3) {
            tvParentTime.setText((totalTime - elapsed) + "");
        } else if (status == 2) {
            tvParentTime.setText(elapsed + "");
        }
        //按类型记录家长输入或输出已用时间
        if (type == 1) {
            this.inputTime = elapsed;
        } else {
            this.outputTime = elapsed;
        }

        // Only status 3 ends here; in statuses 1 and 2 elapsed keeps growing until stopTimer.
        // listener is called without a null check, so one must be set before a countdown finishes.
        if (elapsed >= totalTime && this.status == 3) {
            stopTimer();
            listener.onTimeFinished(type, status, totalTime);
        } else {
            elapsed++;
        }
    }

    private void setStatus(int status) {
        this.status = status;
        switch (status) {
            case 3:
                tvParentTime.setVisibility(VISIBLE);
                tvParentTime.setText(totalTime + "");
                setVisibility(View.VISIBLE);
                break;
            case 2:
                tvParentTime.setText(elapsed + "");
                tvParentTime.setVisibility(VISIBLE);
                setVisibility(View.VISIBLE);
                break;
            case 1:
                // Replaces the background set by setType, so for status 1 the type's unlimited
                // variant is shown.
                if (type == 1) {
                    rlBackground.setBackgroundResource(R.drawable.progress_parent_input_unlimit);
                } else {
                    rlBackground.setBackgroundResource(R.drawable.progress_parent_output_unlimit);
                }
                tvParentTime.setVisibility(INVISIBLE);
                setVisibility(View.VISIBLE);
                break;
        }
    }

    private void setType(int type) {
        this.type = type;
        switch (type) {
            case 1:
                rlBackground.setBackgroundResource(R.drawable.progress_parent_intput_background);
                break;
            case 2:
                rlBackground.setBackgroundResource(R.drawable.progress_parent_ouput_background);
                break;
        }
    }

    public int getType() {
        return type;
    }

    public void stopTimer() {
        runState = STATE_STOP;
        if (null != timer) {
            timer.cancel();
            timerTask.cancel();
            timer = null;
            timerTask = null;
        }
    }

    public void startTimer() {
        // A running timer blocks a new one, so repeated calls do not stack timers; runState is not
        // reset here.
        if (timer == null || (timerTask == null && status != 1)) {
            timer = new Timer();
            timerTask = newTickTask(timer, this);

            //一秒钟走一次，因为这个就只有时间点就好了。
            timer.schedule(timerTask, 1000, 1000);
        }
    }

    private static TimerTask newTickTask(final Timer owner, ParentTimeProgress view) {
        final WeakReference<ParentTimeProgress> ref = new WeakReference<>(view);
        return new TimerTask() {
            @Override
            public void run() {
                // The view is held weakly; once it is gone the timer ends.
                ParentTimeProgress target = ref.get();
                if (target == null) {
                    owner.cancel();
                    return;
                }
                target.handler.sendEmptyMessage(target.runState);
            }
        };
    }

    public void setTime(int timeSeconds) {
        this.totalTime = timeSeconds;
    }

    /**
     * The timer keeps firing while paused; ticks carrying 2 are dropped, so elapsed does not
     * change.
     */
    public void setPause(boolean isPause) {
        runState = isPause ? 2 : 1;
    }

    public void setListener(ParentTimeListener listener) {
        this.listener = listener;
    }

    public int getParentInputTime() {
        return this.inputTime;
    }

    public int getParentOutputTime() {
        return this.outputTime;
    }

    /**
     * After a non-final tick this is one more than the seconds shown in status 2.
     */
    public int getRecordTime() {
        return this.elapsed;
    }
}
