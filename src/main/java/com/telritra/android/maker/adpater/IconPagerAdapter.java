/*
 * Splits icons across ViewPager pages, each page a vertical grid RecyclerView with its own
 * IconsAdapter over one inner list of pageItems. The column count, assistant flag, fragment and
 * click listener go unchanged to every page's adapter. instantiateItem returns the page view
 * itself as the key, which is why isViewFromObject compares the two by identity.
 */
package com.telritra.android.maker.adpater;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.telritra.android.adapter.listener.ItemClickListener;
import com.telritra.android.maker.R;
import com.telritra.android.maker.data.bean.Image;

import java.util.List;

public class IconPagerAdapter extends PagerAdapter {
    private Context context;
    private List<List<Image>> pageItems;
    private int columns;
    private ItemClickListener<Image> clickListener;
    private Fragment fragment;
    //助手字段
    private boolean isAssistant;

    public IconPagerAdapter(Fragment fragment, Context context, List<List<Image>> pageItems, int columns, boolean isAssistant, ItemClickListener<Image> clickListener) {
        this.fragment = fragment;
        this.context = context;
        this.pageItems = pageItems;
        this.columns = columns;
        this.clickListener = clickListener;
        this.isAssistant = isAssistant;
    }

    @Override
    public int getCount() {
        // One page per inner list, so an empty outer list shows no pages.
        return pageItems.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = createPage(pageItems.get(position));
        container.addView(view);

        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        RecyclerView recyclerView = view.findViewById(R.id.my_recycler_view);
        // Clears the grid's adapter before the page leaves the container; a page built again later
        // gets a fresh IconsAdapter from createPage.
        recyclerView.setAdapter(null);
        container.removeView(view);
    }

    private View createPage(List<Image> images) {
        View view = View.inflate(context, R.layout.gridview_icon, null);
        RecyclerView recyclerView = view.findViewById(R.id.my_recycler_view);
        // Each page gets a new layout manager and adapter, and the adapter holds the same inner
        // list object that sits in pageItems.
        recyclerView.setLayoutManager(new GridLayoutManager(context, columns, GridLayoutManager.VERTICAL, false));
        IconsAdapter iconsAdapter = new IconsAdapter(fragment, context, images, isAssistant, clickListener);
        recyclerView.setAdapter(iconsAdapter);

        return view;
    }
}
