/*
 * Shows a row of up to six dot images that mark which page of a pager is current. Each constructor
 * inflates and binds the layout, gathers the six dots into a list in index order, and then lets
 * setMax hide the dots beyond the page count. Once the view is attached through setViewPager, each
 * page selection redraws the dots so that only the one at the selected index uses the highlighted
 * drawable.
 */
package com.telritra.android.maker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telritra.android.maker.R;

import java.util.ArrayList;

public class IndicationPointView extends RelativeLayout implements ViewPager.OnPageChangeListener {
    public IndicationPointView(Context context) {
        super(context);
        // Order matters here: the bind call fills the dot fields, the list is built from those
        // fields, and setMax walks that list, so running any step earlier would meet null entries
        // or an empty list.
        rootView = LayoutInflater.from(context).inflate(R.layout.point_indication, this);
        ButterKnife.bind(this, rootView);
        pointViews = new ArrayList<>();
        initPointViews();
        initAttributes(context, null);
        setMax(maxCount);
    }

    public IndicationPointView(Context context, AttributeSet attrs) {
        super(context, attrs);
        rootView = LayoutInflater.from(context).inflate(R.layout.point_indication, this);
        ButterKnife.bind(this, rootView);
        pointViews = new ArrayList<>();
        initPointViews();
        initAttributes(context, attrs);
        setMax(maxCount);
    }

    /**
     * A dot's position in the list equals its index, point0 first, which setMax relies on when it
     * keeps the first max dots visible.
     */
    private void initPointViews() {
        pointViews.add(iv_point0);
        pointViews.add(iv_point1);
        pointViews.add(iv_point2);
        pointViews.add(iv_point3);
        pointViews.add(iv_point4);
        pointViews.add(iv_point5);
    }

    private void initAttributes(Context context, AttributeSet attrs) {

    }

    private View rootView;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        setPosition(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @BindView(R.id.iv_point1)
    ImageView iv_point1;
    @BindView(R.id.iv_point2)
    ImageView iv_point2;
    @BindView(R.id.iv_point3)
    ImageView iv_point3;
    @BindView(R.id.iv_point0)
    ImageView iv_point0;
    @BindView(R.id.iv_point4)
    ImageView iv_point4;
    @BindView(R.id.iv_point5)
    ImageView iv_point5;

    ArrayList<ImageView> pointViews;

    private int maxCount = 6;

    /**
     * Shows dots 0 to max-1 and hides the rest with GONE so they take no space; for example, max 4
     * shows point0 to point3 and hides point4 and point5. A max of zero or less hides every dot,
     * and a max above six shows all six.
     */
    public void setMax(int max) {
        maxCount = max;
        for (int i = 0; i < pointViews.size(); i++) {
            if (i < max) {
                pointViews.get(i).setVisibility(VISIBLE);
            } else {
                pointViews.get(i).setVisibility(GONE);
            }
        }
    }

    /**
     * Resets all six dots to the plain drawable and then highlights the one that matches position;
     * a position outside 0 to 5 leaves every dot plain.
     */
    public void setPosition(int position) {
        iv_point0.setBackgroundResource(R.drawable.indication_point_n);
        iv_point1.setBackgroundResource(R.drawable.indication_point_n);
        iv_point2.setBackgroundResource(R.drawable.indication_point_n);
        iv_point3.setBackgroundResource(R.drawable.indication_point_n);
        iv_point4.setBackgroundResource(R.drawable.indication_point_n);
        iv_point5.setBackgroundResource(R.drawable.indication_point_n);

        if (position == 0) {
            iv_point0.setBackgroundResource(R.drawable.indication_point);
        } else if (position == 1) {
            iv_point1.setBackgroundResource(R.drawable.indication_point);
        } else if (position == 2) {
            iv_point2.setBackgroundResource(R.drawable.indication_point);
        } else if (position == 3) {
            iv_point3.setBackgroundResource(R.drawable.indication_point);
        } else if (position == 4) {
            iv_point4.setBackgroundResource(R.drawable.indication_point);
        } else if (position == 5) {
            iv_point5.setBackgroundResource(R.drawable.indication_point);
        }
    }

    private ViewPager viewPager;


    /**
     * The pager must already have an adapter, because its page count sets how many dots show.
     * Registering this view as a listener makes each later page selection call setPosition.
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        setMax(viewPager.getAdapter().getCount());
        this.viewPager.addOnPageChangeListener(this);
    }
}
