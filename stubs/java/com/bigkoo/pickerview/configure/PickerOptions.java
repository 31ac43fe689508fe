// Stand-in for PickerView 4.x (com.bigkoo.pickerview), written from this app's calls; not the library itself.
package com.bigkoo.pickerview.configure;

import android.content.Context;
import android.view.ViewGroup;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/** What a builder collected for its picker. */
public class PickerOptions {
    public final Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnTimeSelectListener timeSelectListener;
    public CustomListener customListener;
    public int layoutRes;
    public ViewGroup decorView;
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    /** Which of year, month, day, hour, minute, second the time picker shows. */
    public boolean[] type = {true, true, true, false, false, false};
    public boolean cyclic;
    public boolean isCenterLabel = true;
    public int textSizeContent = 18;
    /** Whether a touch outside the picker closes it. */
    public boolean cancelable = true;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
