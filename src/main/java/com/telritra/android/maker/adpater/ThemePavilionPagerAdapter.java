/*
 * Pages through groups of pavilions in a ViewPager; each page shows one inner list in up to three
 * image slots. Each filled slot loads an open or closed image, picked by matching a file type in
 * the pavilion's file list. Each filled slot also gets an endless up-and-down animation. A tap
 * passes the pavilion to the listener only when a current student exists. instantiateItem builds
 * each page fresh and uses the page view as its key object, and destroyItem removes it.
 */
package com.telritra.android.maker.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.telritra.android.maker.AppContext;
import com.telritra.android.util.ToastUtils;
import com.telritra.android.maker.R;
import com.telritra.android.maker.data.bean.network.SchoolPavilionBean;

import java.util.List;

public class ThemePavilionPagerAdapter extends PagerAdapter {

    private Context context;
    private List<List<SchoolPavilionBean>> pavilions;
    private OnPavilionClickListener listener;

    public ThemePavilionPagerAdapter(List<List<SchoolPavilionBean>> pavilions, Context context,
                                     OnPavilionClickListener listener) {
        this.pavilions = pavilions;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the page view itself as the key, so an identity check is enough.
        return view == object;
    }

    @Override
    public int getCount() {
        return pavilions == null ? 0 : pavilions.size();
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        // No pages are cached, so every page returned to view is inflated and loaded again.
        View pageView = createPageView(position);
        container.addView(pageView);
        return pageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    private View createPageView(int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_adapter_theme_pavilion, null);
        final ImageView pavilion1 = (ImageView) view.findViewById(R.id.iv_home_item1);
        final ImageView pavilion2 = (ImageView) view.findViewById(R.id.iv_home_item2);
        final ImageView pavilion3 = (ImageView) view.findViewById(R.id.iv_home_item3);

        // Only the first three items are shown. An inner list of 2 fills slots 1 and 2 and leaves
        // slot 3 with the layout's default visibility.
        if (pavilions.get(position).size() >= 1) {
            bindPavilionItem(pavilion1, pavilions.get(position).get(0));
            pavilion1.setVisibility(View.VISIBLE);
        }
        if (pavilions.get(position).size() >= 2) {
            bindPavilionItem(pavilion2, pavilions.get(position).get(1));
            pavilion2.setVisibility(View.VISIBLE);
        }
        if (pavilions.get(position).size() >= 3) {
            bindPavilionItem(pavilion3, pavilions.get(position).get(2));
            pavilion3.setVisibility(View.VISIBLE);
        }
        return view;
    }

    private void bindPavilionItem(ImageView imageView, final SchoolPavilionBean pavilion) {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // With no current student, a toast is shown and the listener is not called.
                if (AppContext.getInstance().getStudentManager().getCurrentStudent() == null) {
                    //未选择学生，需要先添加学生
                    ToastUtils.showShortToast(context, "请先添加学生！");
                    return;
                }
                // The listener is called without a null check, so the constructor needs a non-null
                // one for taps to work.
                listener.onPavilionClick(pavilion);
            }
        });

        // An isOpen value of 1 loads the MATERIAL file; any other value loads the CLOSE_MATERIAL
        // file. A missing path falls back to the error drawable.
        if (pavilion.getIsOpen() == 1) {
            com.bumptech.glide.Glide.with(context)
                    .load(findFilePath(SchoolPavilionBean.FILE_TYPE_MATERIAL, pavilion))
                    .error(R.drawable.icon_theme_arts)
                    .into(imageView);
        } else {
            com.bumptech.glide.Glide.with(context)
                    .load(findFilePath(SchoolPavilionBean.FILE_TYPE_CLOSE_MATERIAL, pavilion))
                    .error(R.drawable.icon_theme_arts)
                    .into(imageView);
        }

        // The screen location is read while the page is still being built, before it is added to
        // the container, and is then used as the animation's start offset.
        int[] location = new int[2];
        imageView.getLocationOnScreen(location);
        // setAnimation does not start the animation right away; it begins once the view is next
        // drawn.
        imageView.setAnimation(createShakeAnimation(location[0], location[1]));
    }

    private TranslateAnimation createShakeAnimation(float x, float y) {
        //无限往复的上下浮动动画
        TranslateAnimation left = new TranslateAnimation(x, x, y, y + 15);
        // The offsets are deltas from the view's laid-out position. The view moves 15 pixels down
        // over 1300 ms, then back, with REVERSE mode and INFINITE repeats making the float
        // endless.
        left.setDuration(1300);
        left.setRepeatCount(Animation.INFINITE);
        left.setRepeatMode(Animation.REVERSE);
        return left;
    }

    public interface OnPavilionClickListener {
        void onPavilionClick(SchoolPavilionBean pavilion);
    }

    /**
     * Returns the path of the first file whose type matches, or null when none matches; the
     * pavilion's file list must not be null.
     */
    public String findFilePath(int fileType, SchoolPavilionBean pavilion) {
        for (SchoolPavilionBean.TopicPavilionFileBean fileBean : pavilion.getTopicPavilionFileBeanList()) {
            if (fileType == fileBean.getType()) {
                return fileBean.getFilePath();
            }
        }
        return null;
    }
}
