// Stand-in for PickerView 4.x (com.bigkoo.pickerview), written from this app's calls; not the library itself.
package com.bigkoo.pickerview.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.view.WheelView;

import java.util.Calendar;

/**
 * Wheels for year, month, day, hour, minute and second (the builder's type says which show),
 * inside the custom layout's "timepicker" LinearLayout or under a cancel/confirm bar.
 */
public class TimePickerView extends BasePickerView {
    private static final String[] LABELS = {"年", "月", "日", "时", "分", "秒"};
    private final WheelView[] mWheels = new WheelView[6];
    private final int mStartYear;

    public TimePickerView(PickerOptions options) {
        super(options);
        Context context = options.context;
        LinearLayout timeLayout = null;
        if (options.layoutRes != 0) {
            View custom = LayoutInflater.from(context).inflate(options.layoutRes, contentContainer, false);
            contentContainer.addView(custom);
            if (options.customListener != null) {
                options.customListener.customLayout(custom);
            }
            int id = context.getResources().getIdentifier("timepicker", "id", context.getPackageName());
            View found = id == 0 ? null : custom.findViewById(id);
            if (found instanceof LinearLayout) {
                timeLayout = (LinearLayout) found;
            }
        } else {
            contentContainer.addView(createButtonBar(v -> {
                returnData();
                dismiss();
            }));
        }
        if (timeLayout == null) {
            timeLayout = new LinearLayout(context);
            contentContainer.addView(timeLayout);
        }
        timeLayout.removeAllViews();
        mStartYear = options.startDate != null ? options.startDate.get(Calendar.YEAR) : 1900;
        int endYear = options.endDate != null ? options.endDate.get(Calendar.YEAR) : 2100;
        int[][] ranges = {{mStartYear, endYear}, {1, 12}, {1, 31}, {0, 23}, {0, 59}, {0, 59}};
        for (int i = 0; i < mWheels.length; i++) {
            WheelView wheel = new WheelView(context);
            wheel.setCyclic(options.cyclic);
            wheel.setTextSize(options.textSizeContent);
            wheel.setLabel(LABELS[i]);
            wheel.isCenterLabel(options.isCenterLabel);
            wheel.setAdapter(range(ranges[i][0], ranges[i][1]));
            wheel.setVisibility(options.type.length > i && options.type[i] ? View.VISIBLE : View.GONE);
            timeLayout.addView(wheel, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            mWheels[i] = wheel;
        }
        mWheels[0].setOnItemSelectedListener(index -> updateDays());
        mWheels[1].setOnItemSelectedListener(index -> updateDays());
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        mWheels[0].setCurrentItem(date.get(Calendar.YEAR) - mStartYear);
        mWheels[1].setCurrentItem(date.get(Calendar.MONTH));
        mWheels[2].setCurrentItem(date.get(Calendar.DAY_OF_MONTH) - 1);
        updateDays();
        mWheels[3].setCurrentItem(date.get(Calendar.HOUR_OF_DAY));
        mWheels[4].setCurrentItem(date.get(Calendar.MINUTE));
        mWheels[5].setCurrentItem(date.get(Calendar.SECOND));
    }

    private static WheelAdapter<Integer> range(final int from, final int to) {
        return new WheelAdapter<Integer>() {
            @Override
            public int getItemsCount() {
                return to - from + 1;
            }

            @Override
            public Integer getItem(int index) {
                return from + index;
            }
        };
    }

    /** The day wheel gets as many days as the chosen month has. */
    private void updateDays() {
        Calendar month = Calendar.getInstance();
        month.clear();
        month.set(mStartYear + mWheels[0].getCurrentItem(), mWheels[1].getCurrentItem(), 1);
        int days = month.getActualMaximum(Calendar.DAY_OF_MONTH);
        int day = mWheels[2].getCurrentItem();
        mWheels[2].setAdapter(range(1, days));
        mWheels[2].setCurrentItem(Math.min(day, days - 1));
    }

    /** Reports the chosen time, kept within the range, to the listener. */
    public void returnData() {
        if (mPickerOptions.timeSelectListener == null) {
            return;
        }
        Calendar chosen = Calendar.getInstance();
        chosen.clear();
        chosen.set(mStartYear + mWheels[0].getCurrentItem(), mWheels[1].getCurrentItem(), 1,
                mWheels[3].getCurrentItem(), mWheels[4].getCurrentItem(), mWheels[5].getCurrentItem());
        chosen.set(Calendar.DAY_OF_MONTH, Math.min(mWheels[2].getCurrentItem() + 1, chosen.getActualMaximum(Calendar.DAY_OF_MONTH)));
        if (mPickerOptions.startDate != null && chosen.before(mPickerOptions.startDate)) {
            chosen = (Calendar) mPickerOptions.startDate.clone();
        } else if (mPickerOptions.endDate != null && chosen.after(mPickerOptions.endDate)) {
            chosen = (Calendar) mPickerOptions.endDate.clone();
        }
        // This stub passes null as the view. PickerView passes the view that was clicked to
        // confirm.
        mPickerOptions.timeSelectListener.onTimeSelect(chosen.getTime(), null);
    }
}
