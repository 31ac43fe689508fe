/*
 * Builds ViewPager pages of scene click tips; each page is a grid of tip icons next to a vertical
 * column of row numbers. pages and counts are parallel lists: the page at position i shows
 * pages.get(i) in a grid with counts.get(i) columns, so counts needs at least getCount() entries.
 * Each page gets its own grid adapter, and all of them share the one click listener. The row-label
 * list is sized from the tip count and column count, so one label lines up with each grid row.
 * Removing a page detaches its grid adapter before the view leaves the container.
 */
package com.telritra.android.maker.adpater.make;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.telritra.android.adapter.listener.ItemClickListener;
import com.telritra.android.bean.SceneClickTips;
import com.telritra.android.util.LogUtils;
import com.telritra.android.maker.R;

import java.util.ArrayList;
import java.util.List;

public class SceneClickTipDetailPagerAdapter extends PagerAdapter {


    private Context context;
    /**
     * One tip list per page; the size of this list is the page count.
     */
    List<List<SceneClickTips.TipsBean>> pages;
    /**
     * Column count for each page, indexed the same way as pages.
     */
    private List<Integer> counts;
    private ItemClickListener<SceneClickTips.TipsBean> listener;

    public SceneClickTipDetailPagerAdapter(Context context, List<List<SceneClickTips.TipsBean>> pages, List<Integer> count, ItemClickListener<SceneClickTips.TipsBean> listener) {
        this.context = context;
        this.pages = pages;
        this.counts = count;
        this.listener = listener;

    }

    /**
     * Inflates the page with no parent; instantiateItem adds it to the container afterwards.
     */
    @RequiresApi(api = Build.VERSION_CODES.M)
    private View createPageView(List<SceneClickTips.TipsBean> data,int column) {
        View page = View.inflate(context, R.layout.layout_scene_click_tips_recycle, null);
        RecyclerView recyclerView = page.findViewById(R.id.rv_list);
        LogUtils.log("一行显示的个数------"+column);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, column,RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(gridLayoutManager);

        SceneClickTipsDetailsAdapter adapter = new SceneClickTipsDetailsAdapter(context, data, listener);
        recyclerView.setAdapter(adapter);


        RecyclerView recyclerView_row = page.findViewById(R.id.rv_row);
        LinearLayoutManager gridLayoutManager_row = new LinearLayoutManager(context,RecyclerView.VERTICAL, false);

        List<String> dataRow = null;
        // One label per grid row, so the label column has as many rows as the grid beside it.
        dataRow = buildRowLabels(data.size(),column);


        AdapterClickTipRow adapterClickTipRow = new AdapterClickTipRow(dataRow, context);
        recyclerView_row.setLayoutManager(gridLayoutManager_row);
        recyclerView_row.setAdapter(adapterClickTipRow);
        return page;
    }

    /**
     * Counts grid rows by rounding size/column up and labels them from 1. Example: 7 tips in 3
     * columns gives 7/3 = 2 with remainder 1, so 3 rows labelled 1, 2, 3; 6 tips gives exactly 2
     * rows. A size of 0 yields no labels, and a column of 0 throws ArithmeticException.
     */
    private List<String> buildRowLabels(int size, int column) {
        int j = size % column;
        int number = size / column;
        int count = number;
        if (j != 0) {
            count = number + 1;
        }
        List<String> data = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            data.add((i + 1) + "");
        }
        return data;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

        View page = (View) object;
        RecyclerView listView = page.findViewById(R.id.rv_list);
        // Detaching the adapter makes the grid drop its item views before the page is removed from
        // the container.
        listView.setAdapter(null);
        container.removeView(page);
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = createPageView(pages.get(position), counts.get(position));
        container.addView(view);
        return view;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key, so an identity check is enough.
        return view == object;
    }


}
