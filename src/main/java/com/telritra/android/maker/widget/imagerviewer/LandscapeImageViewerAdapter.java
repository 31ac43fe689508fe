/*
 * Pager adapter that inflates one page layout per URL and has Glide load that URL into the page's
 * ImageView, skipping Glide's memory cache. Each page view is itself the key object handed back to
 * ViewPager, so isViewFromObject compares by identity. itemViews tracks the pages currently added
 * to the container.
 */
package com.telritra.android.maker.widget.imagerviewer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.telritra.android.maker.R;

import java.util.ArrayList;
import java.util.List;

public class LandscapeImageViewerAdapter extends PagerAdapter {

    // 当前已添加到容器中的页面视图
    private final List<View> itemViews;
    private final List<String> imageUrls;

    public LandscapeImageViewerAdapter(List<String> imageUrls) {
        this.imageUrls = imageUrls;
        itemViews = new ArrayList<>();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        View itemView = (View) object;
        container.removeView(itemView);
        // Keeps itemViews limited to pages that are still attached.
        itemViews.remove(itemView);
    }

    @Override
    public int getCount() {
        // A null list gives zero pages instead of failing.
        return imageUrls != null ? imageUrls.size() : 0;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View itemView = View.inflate(container.getContext(), R.layout.layout_landscape_image_viewer, null);

        ImageView imageView = itemView.findViewById(R.id.iv_image_viewer);
        // A null entry leaves that page's image empty, but the page is still added so positions
        // stay aligned with the list.
        if (imageUrls != null && imageUrls.get(position) != null) {
            String imageUrl = imageUrls.get(position);
            Glide.with(itemView.getContext()).load(imageUrl)
                    .skipMemoryCache(true).into(imageView);
        }

        container.addView(itemView);
        itemViews.add(itemView);
        return itemView;
    }
}
