/*
 * Edits two daily restriction windows, night and afternoon, each with an on/off switch and start
 * and end times picked from fixed hourly lists. initData loads the record stored under
 * "forbidden_time" into the views and fields, and the click handlers change them. onPause builds a
 * Forbidden object from the current view text and fields, saves it under the same key and posts a
 * FORBIDDEN_TIME_CHANGED event. Only the afternoon window tracks list indices, which keep its end
 * from being earlier than its start.
 */
package com.telritra.android.maker.ui.activity.settings;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.telritra.android.bean.BaseEvent;
import com.telritra.android.maker.R;
import com.telritra.android.maker.R2;
import com.telritra.android.maker.data.bean.local.Forbidden;
import com.telritra.android.maker.utils.AppPrefs;
import com.telritra.android.maker.widget.GuideBar;
import com.telritra.android.ui.activity.BaseActivity;
import com.telritra.android.util.EventCodes;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.ToastUtils;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Title: 禁用时间页面
 * Description: 读取本地的值
 *
 */
public class ForbiddenTimeActivity extends BaseActivity {

    @BindView(R2.id.iv_night_rest)
    ImageView ivNightRest;
    @BindView(R2.id.tv_night_sleep_time_value)
    TextView tvNightSleepTimeValue;
    @BindView(R2.id.tv_night_wake_time_value)
    TextView tvNightWakeTimeValue;
    @BindView(R2.id.tv_afternoon_sleep_time_value)
    TextView tvAfternoonSleepTimeValue;
    @BindView(R2.id.tv_afternoon_wake_time_value)
    TextView tvAfternoonWakeTimeValue;
    @BindView(R2.id.iv_afternoon_rest)
    ImageView ivAfternoonRest;
    @BindView(R2.id.guideBar)
    GuideBar guideBar;

    /**
     * Flipped by the switch handlers and written into the saved record. Both stay false when
     * nothing is stored.
     */
    private boolean afternoonForbidden, nightForbidden;

    /**
     * Positions in afternoonSleepTimes and afternoonWakeTimes, restored from storage and updated
     * by the pickers. afternoonStartIndex also sets the lower bound for the end picker.
     */
    private int afternoonStartIndex = 0, afternoonEndIndex = 0;

    private List<String> nightSleepTimes = Arrays.asList(
            "20:00",
            "21:00",
            "22:00",
            "23:00",
            "00:00");

    private List<String> nightWakeTimes = Arrays.asList(
            "05:00",
            "06:00",
            "07:00",
            "08:00",
            "09:00");

    private List<String> afternoonSleepTimes = Arrays.asList(
            "11:00",
            "12:00",
            "13:00",
            "14:00",
            "15:00");

    /**
     * Each wake entry is one hour after the sleep entry at the same index, so equal indices give a
     * one-hour window. For example, start index 2 is 13:00 and end index 2 is 14:00.
     */
    private List<String> afternoonWakeTimes = Arrays.asList(
            "12:00",
            "13:00",
            "14:00",
            "15:00",
            "16:00");

    @Override
    protected int getLayoutId() {
        return R.layout.activity_forbidden_time;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        String json = AppPrefs.getInstance().getStringValue("forbidden_time");
        Forbidden forbidden = new Gson().fromJson(json, Forbidden.class);
        Forbidden.Afternoon afternoon = null;
        Forbidden.Night night = null;

        // Each level is checked for null, so a missing or partial record leaves the defaults and
        // the layout's initial text in place.
        if (forbidden != null) {
            afternoon = forbidden.getAfternoon();
            night = forbidden.getNight();
        }

        if (afternoon != null) {
            // The indices and the displayed text are restored separately, so they only agree if
            // the stored record had them in step.
            afternoonStartIndex = afternoon.getStartIndex();
            afternoonEndIndex = afternoon.getEndIndex();
            tvAfternoonSleepTimeValue.setText(afternoon.getStartTime());
            tvAfternoonWakeTimeValue.setText(afternoon.getEndTime());
            afternoonForbidden = afternoon.isForbidden();
            updateAfternoonRestIcon();
        }

        // The night record carries no indices, so only its text and switch state come back.
        if (night != null) {
            tvNightSleepTimeValue.setText(night.getStartTime());
            tvNightWakeTimeValue.setText(night.getEndTime());
            nightForbidden = night.isForbidden();
            updateNightRestIcon();
        }
    }

    @Override
    protected void initListeners() {
        guideBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R2.id.iv_night_rest, R2.id.tv_night_rest})
    public void onClickNight() {
        // Only the field and icon change here; the new state reaches storage on the next onPause.
        nightForbidden = !nightForbidden;
        updateNightRestIcon();
    }


    @OnClick({R2.id.tv_night_sleep_time, R2.id.tv_night_sleep_time_value})
    public void onClickNightSleep() {
        // A new picker is built on every tap and attached to the activity's content view. The
        // chosen text goes straight into the value view, and onPause later saves it from there.
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Only options1, the picked row in nightSleepTimes, is read.
                tvNightSleepTimeValue.setText(nightSleepTimes.get(options1));
            }
        }).setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();

        pickerView.setKeyBackCancelable(false);
        pickerView.setPicker(nightSleepTimes, null, null);
        pickerView.show();
    }

    @OnClick({R2.id.tv_night_wake_time, R2.id.tv_night_wake_time_value})
    public void onClickNightWake() {
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tvNightWakeTimeValue.setText(nightWakeTimes.get(options1));
            }
        }).setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();

        pickerView.setKeyBackCancelable(false);
        pickerView.setPicker(nightWakeTimes, null, null);
        pickerView.show();
    }

    @OnClick({R2.id.tv_afternoon_sleep_time, R2.id.tv_afternoon_sleep_time_value})
    public void onClickAfternoonSleep() {
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // Keeps the index as well as the text, because the wake picker compares against
                // it.
                afternoonStartIndex = options1;
                tvAfternoonSleepTimeValue.setText(afternoonSleepTimes.get(options1));
                // A start later than the current end moves the end up to match it.
                if (afternoonEndIndex < options1) {
                    afternoonEndIndex = options1;
                    tvAfternoonWakeTimeValue.setText(afternoonWakeTimes.get(options1));
                }
            }
        }).setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();

        pickerView.setKeyBackCancelable(false);
        pickerView.setPicker(afternoonSleepTimes, null, null);
        pickerView.show();
    }


    @OnClick({R2.id.tv_afternoon_wake_time, R2.id.tv_afternoon_wake_time_value})
    public void onClickAfternoonWake() {
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // An end index below the start index is rejected with a toast, and the previous
                // end is kept. With start 13:00 (index 2), picking 13:00 as the end is index 1 and
                // is refused, while 14:00 is index 2 and is accepted.
                if (options1 < afternoonStartIndex) {
                    ToastUtils.showShortToast(ForbiddenTimeActivity.this, "时间区间异常，请重新选择");
                } else {
                    afternoonEndIndex = options1;
                    tvAfternoonWakeTimeValue.setText(afternoonWakeTimes.get(options1));
                }
            }
        }).setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();

        pickerView.setKeyBackCancelable(false);
        pickerView.setPicker(afternoonWakeTimes, null, null);
        pickerView.show();
    }

    @OnClick({R2.id.iv_afternoon_rest, R2.id.tv_afternoon_rest})
    public void onClickAfternoon() {
        afternoonForbidden = !afternoonForbidden;
        updateAfternoonRestIcon();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        // Saving before super.onPause writes the state and posts the event every time the screen
        // leaves the foreground, including after Back, even when nothing changed.
        saveForbiddenTime();
        super.onPause();
    }

    private void saveForbiddenTime() {
        // The time strings come from the views, not the lists. Whatever text initData or a picker
        // last set is what gets stored.
        Forbidden.Afternoon afternoon = new Forbidden.Afternoon(afternoonForbidden,
                tvAfternoonSleepTimeValue.getText().toString(),
                tvAfternoonWakeTimeValue.getText().toString(),
                afternoonStartIndex,
                afternoonEndIndex);

        Forbidden.Night night = new Forbidden.Night(nightForbidden,
                tvNightSleepTimeValue.getText().toString(), tvNightWakeTimeValue.getText().toString());

        Forbidden forbidden = new Forbidden(night, afternoon);
        // Replaces the whole record under the key that initData reads.
        AppPrefs.getInstance().saveObject("forbidden_time", forbidden);

        //发送事件信号
        EventBus.getDefault().post(new BaseEvent(EventCodes.FORBIDDEN_TIME_CHANGED, forbidden));

        LogUtils.log("保存的数据-----" + new Gson().toJson(forbidden));
    }

    private void updateAfternoonRestIcon() {
        // The same icon pair serves both switches, and the open icon means the restriction is on.
        ivAfternoonRest.setBackgroundResource(afternoonForbidden ? R.drawable.ic_eye_care_open : R.drawable.ic_eye_care_close);
    }

    private void updateNightRestIcon() {
        ivNightRest.setBackgroundResource(nightForbidden ? R.drawable.ic_eye_care_open : R.drawable.ic_eye_care_close);
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The title is set here, and the back action on the same bar is set in initListeners.
        guideBar.setOnCenterTitle("设置");
    }
}
