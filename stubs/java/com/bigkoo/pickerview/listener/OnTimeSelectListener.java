// Stand-in for PickerView 4.x (com.bigkoo.pickerview), written from this app's calls; not the library itself.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
