/*
 * Shows a time-limited recording progress bar with a mask marker that slides along it, driven by a
 * java.util.Timer that fires every 100 ms after a one-second delay. Each timer tick posts a
 * message whose what is the current runState to a Handler, which advances tick only when that
 * value is STATE_RUNNING, so pausing just makes ticks be dropped. Only status 3 has a limit: begin
 * sets totalUnits from the seconds given, and each tick moves the bar and marker until tick
 * reaches totalUnits, when the timer stops and the listener gets the status and elapsed seconds.
 * Callers run begin before startTimer, and stopTimer, reset or resetOutput to end a run.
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
import com.telritra.android.maker.R2;

import java.lang.ref.WeakReference;
import java.util.Timer;
import java.util.TimerTask;

public class OutTimeProgressBarView extends RelativeLayout {
    @BindView(R2.id.progress_output)
    ProgressBar progressBar;
    @BindView(R2.id.mask_view)
    View mask;
    @BindView(R2.id.tv_un_limited)
    TextView mTvUnlimited;

    private View rootView;
    private Timer timer;
    private TimerTask timerTask;
    private ProgressHandler handler;
    /**
     * 1 lets ticks through and 2 makes the handler drop them; volatile because the Timer thread
     * reads it when posting each message.
     */
    private volatile int runState = 1;
    private int totalUnits;
    /**
     * Matches the 100 ms timer period: ten ticks make one second.
     */
    private int unitsPerSecond = 10; //每秒十个单元

    /**
     * Static and holding the view weakly so queued messages do not keep a detached view alive;
     * created in init without a Looper argument, it handles messages on the thread that built the
     * view.
     */
    private static class ProgressHandler extends Handler {

        private WeakReference<OutTimeProgressBarView> viewRef;

        public ProgressHandler(OutTimeProgressBarView view) {
            viewRef = new WeakReference<OutTimeProgressBarView>(view);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (viewRef.get() == null)
                return;

            OutTimeProgressBarView progressView = viewRef.get();
            if (msg.what == STATE_RUNNING) {
                progressView.tickProgress();
            }
        }
    }

    private static final int STATE_RUNNING = 1;
    private static final int STATE_STOP = 2;

    /**
     * Track length, marker width and marker offset in pixels, read once from dimension resources
     * in init.
     */
    private float totalWidth;
    private float maskWidth;
    private float maskOffset;

    /**
     * Pixels the marker moves per tick, set by configureProgress.
     */
    private float unitWidth;
    /**
     * Only stored and returned through setShow and isShowOn; reset and resetOutput clear it.
     */
    private boolean shown = false;
    private int status = 1;

    private OnRecordFinishedListener listener;

    public OutTimeProgressBarView(Context context) {
        super(context);
        init(context);
    }

    public OutTimeProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    /**
     * runState is held at STATE_STOP while status and tick are reset, so a tick the Timer thread
     * posts meanwhile carries STATE_STOP and is dropped. Only status 3 sets a time limit, and this
     * method does not start the timer.
     */
    public void begin(int status, int recordTime) {
        runState = STATE_STOP;
        setStatus(status);
        tick = 1;
        if (status == 3) {
            setTime(recordTime);
        }
        runState = STATE_RUNNING;
    }

    private void tickProgress() {
        // tick counts in every status, but only status 3 moves the bar, so getRecordTime also
        // grows in the other statuses.
        tick++;
        if (status == 3) {
            updateProgress();
        }
    }

    /**
     * Ticks elapsed, starting at 1 after begin; the first handled tick makes it 2.
     */
    int tick = 1;

    private void updateProgress() {
        progressBar.setProgress(tick);

        // The marker's right margin follows the filled length minus half its width and the offset,
        // capped at totalWidth - maskWidth. For example with totalWidth 650, maskWidth 24 and
        // maskOffset 5 over 30 s, unitWidth is 662 / 300 ≈ 2.207, so tick 150 gives
        // roundPixels(331.0) = 331, minus 12 and 5, a margin of 314.
        int rightMargin = (int) (roundPixels(unitWidth * tick) - maskWidth / 2 - maskOffset);
        if (rightMargin > totalWidth - maskWidth) {
            rightMargin = (int) (totalWidth - maskWidth);
        }

        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)
                mask.getLayoutParams();
        lp.rightMargin = rightMargin;
        lp.width = (int) maskWidth;
        mask.setLayoutParams(lp);

        // Equality works because tick grows by exactly one per handled tick; at the limit the
        // timer stops and, e.g., 300 units report 30 seconds.
        if (tick == totalUnits) {
            stopTimer();
            if (listener != null) {
                listener.onRecordFinished(status, toSeconds(tick));
            }
        }
    }

    private void configureProgress(int seconds) {
        if (status == 3) {
            // e.g. 30 seconds give 300 units.
            totalUnits = unitsPerSecond * seconds;
            // At the final unit unitWidth * totalUnits equals totalWidth + maskWidth / 2, so the
            // raw margin is totalWidth - maskOffset, which the cap in updateProgress reduces
            // whenever maskOffset is smaller than maskWidth.
            unitWidth = (totalWidth + maskWidth / 2) / totalUnits;

            progressBar.setMax(totalUnits);
            progressBar.setProgress(0);
        }
    }

    /**
     * Rounds half away from zero to a whole pixel: 2.46 gives (int) 29.6 / 10 = 2, 2.5 gives 30 /
     * 10 = 3, and -2.5 gives -30 / 10 = -3.
     */
    private int roundPixels(float value) {
        if (value > 0) {
            return ((int) (value * 10 + 5)) / 10;
        } else if (value < 0) {
            return ((int) (value * 10 - 5)) / 10;
        } else {
            return 0;
        }
    }

    /**
     * Integer division drops partial seconds, e.g. 155 units give 15.
     */
    private int toSeconds(int units) {
        return units / unitsPerSecond;
    }

    private void init(Context context) {
        rootView = LayoutInflater.from(context).inflate(R.layout.progress_output_time_limit, this);
        // Binding must happen before the lines below, which use progressBar, mask and
        // mTvUnlimited.
        ButterKnife.bind(this, rootView);
        handler = new ProgressHandler(this);
        totalWidth = getResources().getDimension(R.dimen.M650);
        maskWidth = getResources().getDimension(R.dimen.M24);
        maskOffset = getResources().getDimension(R.dimen.M5);
        progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.icon_progress_normal));
        mask.setVisibility(GONE);
        mTvUnlimited.setVisibility(GONE);
    }

    /**
     * Status 3 is the timed mode that shows the marker; 1 and 2 use the normal bar without the
     * marker, -1 switches to another drawable, and any other value only stores the status.
     */
    private void setStatus(int status) {
        this.status = status;
        switch (status) {
            case 1:
                progressBar.setProgress(0);
                mTvUnlimited.setVisibility(GONE);
                mask.setVisibility(GONE);
                progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.icon_progress_normal));
                break;
            case 3:
                progressBar.setProgress(0);
                mTvUnlimited.setVisibility(GONE);

                mask.setVisibility(VISIBLE);
                progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.icon_progress_output));
                break;
            case 2:
                progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.icon_progress_normal));
                mTvUnlimited.setVisibility(GONE);
                mask.setVisibility(GONE);
                break;
            case -1:
                progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.icon_progress_asr));
                mTvUnlimited.setVisibility(GONE);
                mask.setVisibility(GONE);
                break;
        }
    }

    /**
     * Puts the marker back at its starting margin of -maskOffset and stops the timer, but unlike
     * reset keeps the current progress value and uses the output drawable.
     */
    public void resetOutput() {
        shown = false;
        progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.icon_progress_output));
        mask.setVisibility(GONE);
        mTvUnlimited.setVisibility(GONE);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)
                mask.getLayoutParams();
        lp.rightMargin = (int) (-maskOffset);
        lp.width = (int) maskWidth;
        mask.setLayoutParams(lp);
        stopTimer();
    }

    public void reset() {
        shown = false;
        progressBar.setProgressDrawable(getResources().getDrawable(R.drawable.icon_progress_normal));
        progressBar.setProgress(0);
        mask.setVisibility(GONE);
        mTvUnlimited.setVisibility(GONE);
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)
                mask.getLayoutParams();
        lp.rightMargin = (int) (-maskOffset);
        lp.width = (int) maskWidth;
        mask.setLayoutParams(lp);
        stopTimer();
    }

    /**
     * Setting STATE_STOP first makes any tick already posted to the handler be ignored; both
     * references are cleared so startTimer builds a fresh Timer, since a cancelled Timer cannot be
     * scheduled again.
     */
    public void stopTimer() {
        runState = STATE_STOP;
        if (null != timer) {
            timer.cancel();
            timerTask.cancel();
            timer = null;
            timerTask = null;
        }
    }

    /**
     * Does nothing while a timer exists, so repeated calls do not stack timers. It does not set
     * runState, so after stopTimer a caller needs begin or setPause(false) before ticks are
     * handled again.
     */
    public void startTimer() {
        if (timer == null || (timerTask == null && status != 1)) {
            timer = new Timer();
            timerTask = newTickTask(timer, this);
            //一秒十个单元，每次单元长度为0.1s
            timer.schedule(timerTask, 1000, 100);
        }
    }

    private static TimerTask newTickTask(final Timer owner, OutTimeProgressBarView view) {
        final WeakReference<OutTimeProgressBarView> ref = new WeakReference<>(view);
        return new TimerTask() {
            @Override
            public void run() {
                // Runs on the Timer thread. Sending the message moves the UI update to the
                // handler's thread. The view is held weakly; once it is gone the timer ends.
                OutTimeProgressBarView target = ref.get();
                if (target == null) {
                    owner.cancel();
                    return;
                }
                target.handler.sendEmptyMessage(target.runState);
            }
        };
    }

    public void setTime(int recordTime) {
        this.configureProgress(recordTime);
    }

    public void setPause(boolean isPause) {
        // 2 equals STATE_STOP and 1 equals STATE_RUNNING; the timer keeps firing while paused and
        // its ticks are dropped.
        runState = isPause ? 2 : 1;
    }

    public void setListener(OnRecordFinishedListener listener) {
        this.listener = listener;
    }

    public int getRecordTime() {
        return toSeconds(tick);
    }

    public int getRemainingTme() {
        // Also whole seconds, e.g. 300 - 155 = 145 units give 14.
        return toSeconds(totalUnits - tick);
    }

    public boolean isShowOn() {
        return this.shown;
    }

    public void setShow(boolean shown) {
        this.shown = shown;
    }

    public interface OnRecordFinishedListener {
        void onRecordFinished(int state, int seconds);
    }

}
