/*
 * Enforces a per-use screen time limit. A one-second tick counts seconds while the screen is on,
 * and when the count reaches the configured limit the shared dialog is shown as a lock. While
 * locked, a one-second poll measures wall-clock time since the lock, and after 15 minutes with the
 * screen on it clears the lock and starts counting again. The EveryUseTime settings come from the
 * "every_time" preference or from events. Their persisted lockTime tells onCreate whether to
 * resume counting or the lock countdown.
 */
package com.telritra.android.maker.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.telritra.android.bean.BaseEvent;
import com.telritra.android.maker.data.bean.local.EveryUseTime;
import com.telritra.android.maker.utils.AppPrefs;
import com.telritra.android.maker.utils.ScreenStateUtils;
import com.telritra.android.maker.widget.ForbiddenDialogManager;
import com.telritra.android.util.EventCodes;
import com.telritra.android.util.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class IndulgeService extends Service {
    private static int MSG_LOCK = 1;
    private static int MSG_TICK = 2;
    private static int MSG_CHECK_UNLOCK = 3;

    public IndulgeService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
    /**
     * Seconds of screen-on time counted by this instance. It is not restored, so each creation
     * counts from zero, and the first counted tick overwrites the stored current time.
     */
    private long usedTime = 0;

    EveryUseTime everyUseTime;

    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == MSG_LOCK) {
                // The lock time is taken right after showing the dialog, so the first
                // checkAutoUnlock sees about 0 ms elapsed and only queues the one-second poll.
                ForbiddenDialogManager.getInstance().show(getApplicationContext(), true);
                //记录锁屏时间
                everyUseTime.setLockTime(System.currentTimeMillis());

                //会触发检测解锁
                checkAutoUnlock();
                //每次使用时间数据持久化
                AppPrefs.getInstance().saveEveryUseTime(everyUseTime);
            } else if (msg.what == MSG_TICK) {
                countUsage();
            } else if (msg.what == MSG_CHECK_UNLOCK) {
                checkAutoUnlock();
            }
            return false;
        }
    });

    /**
     * Example: a getTime() of 1,800,000 ms locks on the 1800th counted second, when currentTime
     * becomes 1800 × 1000. With the screen on but no settings or no limit, no further tick is
     * queued, and counting stays stopped until an event restarts it. With the screen off, the tick
     * is requeued without counting.
     */
    private void countUsage() {
        if (ScreenStateUtils.isScreenOn()) {
            usedTime += 1;
            if (everyUseTime != null && everyUseTime.isLimit()) {
                everyUseTime.setCurrentTime(usedTime * 1000);
                if (everyUseTime.getTime() == everyUseTime.getCurrentTime()) {
                    handler.sendEmptyMessage(MSG_LOCK);
                } else {
                    handler.sendEmptyMessageDelayed(MSG_TICK, 1000);
                }
            }
        } else {
            handler.sendEmptyMessageDelayed(MSG_TICK, 1000);
        }
    }

    /**
     * Elapsed time is the wall clock minus lockTime, so time with the screen off counts toward the
     * 900,000 ms, but the check only runs while the screen is on. Example: locked at T with the
     * screen back on at T+16 min gives a timeCount of 960,000, so the lock clears at once and
     * counting restarts from zero.
     */
    private void checkAutoUnlock() {
        if (ScreenStateUtils.isScreenOn()) {
            if (everyUseTime != null) {
                long timeCount = System.currentTimeMillis() - everyUseTime.getLockTime();
                LogUtils.log("自动解锁-------" + (timeCount) + "--bo-" + (timeCount >= 15 * 60 * 1000));
                if (timeCount >= 15 * 60 * 1000) { //倒计时15分钟
                    everyUseTime.setLockTime(0);
                    AppPrefs.getInstance().saveEveryUseTime(everyUseTime); //重置锁屏数据
                    ForbiddenDialogManager.getInstance().dismiss();     //界面取消
                    usedTime = 0; //已使用时间归0
                    countUsage();
                } else {
                    handler.sendEmptyMessageDelayed(MSG_CHECK_UNLOCK, 1000);
                }
            }
        } else {
            handler.sendEmptyMessageDelayed(MSG_CHECK_UNLOCK, 1000);
        }
    }

    @Override
    public void onCreate() {
        String every_str = AppPrefs.getInstance().getStringValue("every_time");
        everyUseTime = new Gson().fromJson(every_str, EveryUseTime.class);
        if (everyUseTime != null) {
            // A lockTime of 0 means no lock is pending. Any other value resumes the 15-minute
            // countdown from the stored time, so a lock survives a service restart.
            if (everyUseTime.getLockTime() == 0) {
                countUsage();
            } else {
                //会触发开始倒数
                checkAutoUnlock();
            }
        }
        //注册EventBus
        EventBus.getDefault().register(this);
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        usedTime = 0;
        // Stops the tick and unlock loops. Only everyUseTime is saved next; the counted seconds
        // are lost.
        handler.removeCallbacksAndMessages(null);
        AppPrefs.getInstance().saveEveryUseTime(everyUseTime); //每次使用时间数据持久化
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEvent event) {
        if (EventCodes.EVENT_RESET_USAGE == event.eId) {
            usedTime = 0;
            // everyUseTime may be absent when nothing was stored and no use-time event has
            // arrived yet.
            if (everyUseTime != null) {
                everyUseTime.setCurrentTime(0);
            }
            // The pending tick is removed before countUsage queues a new one, so only one counting
            // loop runs. The same holds for the use-time event below.
            handler.removeMessages(MSG_TICK);
            countUsage();
        } else if (EventCodes.EVENT_EVERY_USE_TIME == event.eId) {
            everyUseTime = (EveryUseTime) event.data;
            usedTime = 0;
            handler.removeMessages(MSG_TICK);
            countUsage();
        }
    }
}
