/*
 * Wraps a date-and-time wheel picker with a custom layout that offers either a timed choice or a
 * right-now choice, and reports the result to a TimeSelectListener. The picker is built once in
 * the constructor; bindButtons runs when the library inflates the custom layout and wires the two
 * mode rows and the confirm and cancel buttons. The rightNowSelected flag, set by the two mode
 * handlers, decides in the select callback whether onRightNow or onTimeSelected is called. Cancel
 * dismisses without any callback.
 */
package com.telritra.android.maker.widget;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.telritra.android.util.LogUtils;
import com.telritra.android.maker.R;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class TimePickerHelper {
    private Context context;
    private TimeSelectListener listener;
    private TimePickerView pickerView;
    private boolean rightNowSelected = false;


    public TimePickerHelper(Context context) {
        this.context = context;
        initPicker();
    }

    /**
     * Used only to log the selected date; a new formatter is made on each call.
     */
    private String formatDate(Date date) {
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        String formattedDate = dateFormat.format(date);
        return formattedDate;
    }

    private void initPicker() {
        //时间选择器
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();
        // The upper bound is a fixed calendar date; Calendar months count from zero, so the month
        // argument is one less than the calendar month.
        endDate.set(2027, 2, 28);

        TimePickerBuilder builder = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                LogUtils.log(formatDate(date));

                if (listener != null) {
                    if (rightNowSelected) {
                        listener.onRightNow();
                    } else {
                        listener.onTimeSelected(date);
                    }

                }

            }


        });
        // The wheels start at the current time, which is also the earliest moment that can be
        // selected.
        builder.setDate(startDate);
        builder.setRangDate(startDate, endDate);
        builder.setLayoutRes(R.layout.dialog_setup_time, new CustomListener() {
            @Override
            public void customLayout(View v) {
                bindButtons(v);
            }
        });
        builder.isCyclic(true);
        builder.setOutSideCancelable(false);
        builder.setContentTextSize(14);
        builder.isCenterLabel(true);
        // In the library's year, month, day, hour, minute, second order, every field except
        // seconds is shown.
        builder.setType(new boolean[]{true, true, true, true, true, false});
        pickerView = builder.build();
    }

    private void selectTimedMode(LinearLayout timepickerLayout, CheckBox timedCheckBox, CheckBox rightNowCheckBox, View v) {
        timepickerLayout.setVisibility(View.VISIBLE);
        timedCheckBox.setChecked(true);
        rightNowCheckBox.setChecked(false);
        rightNowSelected = false;
    }

    private void selectRightNowMode(LinearLayout timepickerLayout, CheckBox timedCheckBox, CheckBox rightNowCheckBox, View v) {
        // INVISIBLE rather than GONE keeps the wheels' space in the layout, so the dialog does not
        // change size between modes.
        timepickerLayout.setVisibility(View.INVISIBLE);
        timedCheckBox.setChecked(false);
        rightNowCheckBox.setChecked(true);
        rightNowSelected = true;
    }

    private void onConfirm(View v) {
        // returnData makes the library call the OnTimeSelectListener with the wheels' current
        // date, and this happens before dismiss.
        pickerView.returnData();
        pickerView.dismiss();
    }

    private void onCancel(View v) {
        pickerView.dismiss();
    }

    private void bindButtons(View v) {
        CheckBox timedCheckBox = (CheckBox) v.findViewById(R.id.dialog_setup_time_checkbox);
        // Timed mode is the default, matching rightNowSelected starting as false.
        timedCheckBox.setChecked(true);//默认显示定时
        CheckBox rightNowCheckBox = (CheckBox) v.findViewById(R.id.dialog_setup_time_right_now_checkbox);
        LinearLayout timePickerLayout = (LinearLayout) v.findViewById(R.id.timepicker);
        v.findViewById(R.id.rl_dialog_setup_time).setOnClickListener(view -> selectTimedMode(timePickerLayout, timedCheckBox, rightNowCheckBox, view));
        v.findViewById(R.id.rl_dialog_setup_time_right_now).setOnClickListener(view -> selectRightNowMode(timePickerLayout, timedCheckBox, rightNowCheckBox, view));

        v.findViewById(R.id.dialog_setup_time_confirm_txt).setOnClickListener(view -> onConfirm(view));
        v.findViewById(R.id.dialog_setup_time_cancel_txt).setOnClickListener(view -> onCancel(view));

    }

    public void setListener(TimeSelectListener listener) {
        this.listener = listener;
    }

    public void show() {
        pickerView.show();
    }

    public interface TimeSelectListener {
        void onTimeSelected(Date date);
        void onRightNow();
    }
}
