/*
 * Shows one tag's images in a ViewPager, in pages of up to 20, with an IndicationPointView that
 * follows the current page. A click on an image is forwarded to OnImageSelectListener along with
 * the static-mode flag. newInstance stores the tag and flag in the arguments, and initViews reads
 * them back before initData builds the pages from them.
 */
package com.telritra.android.maker.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.telritra.android.adapter.listener.ItemClickListener;
import com.telritra.android.lifecycle.LifecycleListener;
import com.telritra.android.maker.R;
import com.telritra.android.maker.adpater.IconPagerAdapter;
import com.telritra.android.maker.data.bean.Image;
import com.telritra.android.maker.data.bean.Tag;
import com.telritra.android.maker.widget.IndicationPointView;
import com.telritra.android.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class FragmentIcon extends BaseFragment<LifecycleListener> implements ItemClickListener<Image> {

    /**
     * Read from the arguments in initViews; null when newInstance was given no tag.
     */
    private Tag tag;
    @BindView(R.id.mViewPager)
    ViewPager mViewPager;
    @BindView(R.id.mIndicationPoint)
    IndicationPointView mIndicationPoint;
    /**
     * Comes from the KEY_BOOLEAN argument, default false, and is passed to both the pager adapter
     * and the listener.
     */
    private Boolean isStaticMode = false;

    private OnImageSelectListener listener;

    /**
     * Returns a copy of the images for one page, which starts at pageIndex*20 and ends 20 items
     * later or at the list end, whichever comes first. With 45 images, page 2 starts at 40, its
     * end of 60 is clamped to 45, and it holds 5 items. A page that starts past the end gives
     * null.
     */
    private List<Image> getImagesOfPage(int currentPageIndex) {
        int startIndex = currentPageIndex * 20;
        if (startIndex > tag.images.size() - 1) {
            return null;
        }
        int size = startIndex + 20;
        if (size >= tag.images.size()) {
            size = tag.images.size();
        }
        return new ArrayList<>(tag.images.subList(startIndex, size));
    }

    public static FragmentIcon newInstance(Tag tag, Boolean isStaticMode) {
        Bundle args = new Bundle();
        FragmentIcon fragment = new FragmentIcon();
        // With a null tag the key is left out, so initViews reads null and initData hides the
        // indicator.
        if (tag != null) {
            args.putSerializable("KEY_OBJECT", tag);
        }
        args.putBoolean("KEY_BOOLEAN", isStaticMode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_icons;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (tag != null && tag.images != null && tag.images.size() > 0) {
            // The page count rounds up: 45 images give 2.25, so 3 pages; 40 images give exactly 2.
            int pageCount = (int) Math.ceil(tag.images.size() / 20f);

            mIndicationPoint.setMax(pageCount);

            List<List<Image>> pages = new ArrayList<>();
            for (int i = 0; i < pageCount; i++) {
                List<Image> images = getImagesOfPage(i);
                pages.add(images);
            }

            mViewPager.setOffscreenPageLimit(0);
            // This fragment is passed both as the pager's host and as the item click listener,
            // which makes image clicks arrive at onItemClick.
            mViewPager.setAdapter(new IconPagerAdapter(this, getContext(), pages, 5, isStaticMode, this));
        } else {
            // With no tag or no images, no adapter is set and the indicator is hidden.
            mIndicationPoint.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initListeners() {
        // Moves the indicator to each newly selected page.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                mIndicationPoint.setPosition(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // getArguments is assumed non-null; newInstance always sets it.
        tag = (Tag) getArguments().getSerializable("KEY_OBJECT");
        isStaticMode = getArguments().getBoolean("KEY_BOOLEAN", false);
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position, Image data) {
        // Clicks are dropped until a listener is set; the position is not used.
        if (listener != null) {
            listener.onImageSelected(isStaticMode, data);
        }
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, int position, Image data) {
        return false;
    }

    public interface OnImageSelectListener {
        void onImageSelected(boolean isStaticMode, Image item);
    }

    /**
     * The listener is held only in memory and not in the arguments, so a recreated fragment has
     * none until this is called again.
     */
    public void setOnImageSelectListener(OnImageSelectListener listener) {
        this.listener = listener;
    }

}
