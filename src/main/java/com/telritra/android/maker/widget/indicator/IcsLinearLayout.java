package com.telritra.android.maker.widget.indicator;

import android.content.Context;
import android.widget.LinearLayout;

/**
 * Tab container of the page indicators: a horizontal LinearLayout styled through the given theme
 * attribute (its dividers come from that style).
 */
public class IcsLinearLayout extends LinearLayout {

    public IcsLinearLayout(Context context, int themeAttr) {
        super(context, null, themeAttr);
    }
}
