/*
 * Enforces the stored forbidden time windows by checking every 10 seconds on a main-thread
 * handler, and shows or dismisses the shared forbidden dialog. onCreate loads the windows from the
 * JSON stored under "forbidden_time", and EVENT_FORBIDDEN_UPDATE events replace them. Both then
 * call checkForbiddenTime, which decides, posts MSG_FORBID or MSG_UNFORBID, and queues the next
 * MSG_CHECK. The handler is created with the service on the main thread, and the event callback
 * also runs there, so the forbidden field is shared without locking.
 */
package com.telritra.android.maker.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.telritra.android.bean.BaseEvent;
import com.telritra.android.maker.data.bean.local.Forbidden;
import com.telritra.android.maker.utils.AppPrefs;
import com.telritra.android.maker.utils.TimeUtils;
import com.telritra.android.maker.widget.ForbiddenDialogManager;
import com.telritra.android.util.EventCodes;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ForbiddenService extends Service {
    private static int MSG_FORBID = 101;
    private static int MSG_UNFORBID = 102;
    private static int MSG_CHECK = 103;

    public ForbiddenService() {
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Current window settings. While null, checkForbiddenTime neither decides nor reschedules, so
     * the polling loop stops.
     */
    Forbidden forbidden;

    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == MSG_FORBID) {
                ForbiddenDialogManager.getInstance().show(getApplicationContext(), false);
            } else if (msg.what == MSG_UNFORBID) {
                // Unforbid dismisses the dialog when it is showing, so the overlay clears once the
                // window ends, and a plain out-of-window tick does nothing.
                if (ForbiddenDialogManager.showing) {
                    ForbiddenDialogManager.getInstance().dismiss();
                }
            } else if (msg.what == MSG_CHECK) {
                checkForbiddenTime();
            }
            return false;
        }
    });

    /**
     * Hours come from the first two characters of each time string, and minutes are always passed
     * as 0. For example, "13:30" is passed to isInTimeRange as 13:00. An enabled window sets
     * either inside or outside, and a disabled window sets neither.
     */
    private void checkForbiddenTime() {
        if (forbidden != null) {
            boolean inside = false, outside = false;
            if (forbidden.getAfternoon() != null) {
                Forbidden.Afternoon afternoon = forbidden.getAfternoon();
                int startHour = Integer.parseInt(afternoon.getStartTime().substring(0, 2));
                int endHour = Integer.parseInt(afternoon.getEndTime().substring(0, 2));

                if (TimeUtils.isInTimeRange(startHour, 0, endHour, 0)  && afternoon.isForbidden()) {
                    inside = true;
                } else if (!TimeUtils.isInTimeRange(startHour, 0, endHour, 0) && afternoon.isForbidden()) {
                    outside = true;
                }
            }

            // The night window is checked after the afternoon one; together they make one decision
            // per tick: forbid when inside any enabled window, else unforbid when one is enabled.
            if (forbidden.getNight() != null) {
                Forbidden.Night night = forbidden.getNight();
                int startHour = Integer.parseInt(night.getStartTime().substring(0, 2));
                int endHour = Integer.parseInt(night.getEndTime().substring(0, 2));

                if (TimeUtils.isInTimeRange(startHour, 0, endHour, 0)  && night.isForbidden()) {
                    inside = true;
                } else if (!TimeUtils.isInTimeRange(startHour, 0, endHour, 0) && night.isForbidden()) {
                    outside = true;
                }
            }
            // Inside wins over outside. With the afternoon window enabled and current, and the
            // night window enabled but not current, the result is MSG_FORBID. When no window is
            // enabled, no message is sent and the dialog is left as it is.
            if (inside) {
                handler.sendEmptyMessage(MSG_FORBID);
            } else if (outside) {
                handler.sendEmptyMessage(MSG_UNFORBID);
            }
            // Each call queues one more delayed check. An update event removes the pending one
            // before calling this again, so only one loop runs.
            handler.sendEmptyMessageDelayed(MSG_CHECK, 10000);
        }
    }

    @Override
    public void onCreate() {
        String forbid_str = AppPrefs.getInstance().getStringValue("forbidden_time");
        // When the stored string parses to null, forbidden stays null and no check loop starts
        // until an update event supplies settings.
        forbidden = new Gson().fromJson(forbid_str, Forbidden.class);

        EventBus.getDefault().register(this);
        checkForbiddenTime();
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        // Drops every queued check, forbid or unforbid message, so nothing touches the dialog
        // after the service stops.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BaseEvent event) {
        if (EventCodes.EVENT_FORBIDDEN_UPDATE == event.eId) {
            // A null payload sets forbidden to null, which ends the loop, because the pending
            // check has just been removed.
            forbidden = (Forbidden) event.data;
            handler.removeMessages(MSG_CHECK);
            checkForbiddenTime();
        }
    }
}
