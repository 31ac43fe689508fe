package com.telritra.android.maker.widget.indicator;

import androidx.viewpager.widget.ViewPager;

/** A PageIndicator is responsible to show a visual indicator reflecting the current page shown.
 * 
 * */
public interface PageIndicator extends ViewPager.OnPageChangeListener {
}
