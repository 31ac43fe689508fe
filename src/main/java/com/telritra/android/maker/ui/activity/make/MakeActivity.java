/*
 * Home screen for making content, with one tab and one FragmentMakeHome page per pavilion in the
 * selected user cache, kept in step by a MagicIndicator bound to a ViewPager. initData fills a
 * name list and a fragment list side by side from the pavilions, and the tab navigator and the
 * pager adapter then read them by index. currentIndex follows tab clicks and page selections, so
 * the create-theme button can ask the fragment of the visible page to show its dialog.
 */
package com.telritra.android.maker.ui.activity.make;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.R;
import com.telritra.android.maker.R2;
import com.telritra.android.maker.data.bean.network.SchoolPavilionBean;
import com.telritra.android.maker.ui.fragment.make.FragmentMakeHome;
import com.telritra.android.maker.widget.indicator.ScaleTransitionPagerTitleView;
import com.telritra.android.ui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class MakeActivity extends BaseActivity{

  @BindView(R2.id.md_home_make) MagicIndicator mdHomeMake;
  @BindView(R2.id.vp_home) ViewPager vpHome;
  @BindView(R2.id.btn_back_home) RelativeLayout btnBackHome;
  @BindView(R2.id.tv_create_theme) TextView tvCreateTheme;

  /**
   * Parallel lists: entry i of each comes from pavilion i, and the tab titles and pages depend on
   * the two having the same size.
   */
  private List<String> pavilionNames = new ArrayList<>();
  private List<Fragment> fragments = new ArrayList<>();

  private List<SchoolPavilionBean> pavilions;

  private int currentIndex = 0;

  @Override protected int getLayoutId() {
    return R.layout.activity_make;
  }

  @Override protected void initData(Bundle savedInstanceState) {
    pavilions = AppContext.getInstance().getSelectedUserCache().getPavilions();
    for(SchoolPavilionBean bean:pavilions){
      pavilionNames.add(bean.getPavilionName());
      fragments.add(FragmentMakeHome.newInstance(bean.getPavilionId()));
    }

    mdHomeMake.setBackgroundColor(Color.WHITE);
    final CommonNavigator commonNavigator = new CommonNavigator(this);
    commonNavigator.setScrollPivotX(0.8f);
    commonNavigator.setAdapter(new CommonNavigatorAdapter() {
      @Override public int getCount() {
        // Tab count comes from the same name list that gives the pager its count.
        return pavilionNames == null ? 0 : pavilionNames.size();
      }
      @Override public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // In wrap-content mode the underline is as wide as the title text.
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        indicator.setRoundRadius(getResources().getDimension(R.dimen.M4));
        indicator.setColors(getResources().getColor(R.color.color_indicator_line));
        indicator.setLineHeight(getResources().getDimension(R.dimen.M8));
        return indicator;
      }
      @Override public IPagerTitleView getTitleView(Context context, final int index) {
        ScaleTransitionPagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context);
        simplePagerTitleView.setNormalColor(getResources().getColor(R.color.color_indicator_normal));
        simplePagerTitleView.setSelectedColor(getResources().getColor(R.color.color_indicator_selected));
        simplePagerTitleView.setTextSize(getResources().getDimension(R.dimen.F17));
        simplePagerTitleView.setText(pavilionNames.get(index));
        simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
          @Override public void onClick(View v) {
            // Set before switching pages; the page-change listener sets it again to the same
            // value.
            currentIndex = index;
            vpHome.setCurrentItem(index);
          }
        });
        return simplePagerTitleView;
      }
    });
    mdHomeMake.setNavigator(commonNavigator);

    PavilionPagerAdapter adapter = new PavilionPagerAdapter(getSupportFragmentManager(),fragments);
    vpHome.setAdapter(adapter);
    // Forwards the pager's scroll and selection events to the indicator so the tab underline
    // follows swipes.
    ViewPagerHelper.bind(mdHomeMake, vpHome);
    // Keeping every page offscreen means no pavilion fragment is destroyed and rebuilt while
    // swiping.
    vpHome.setOffscreenPageLimit(fragments.size());
  }

  @Override protected void initViews(Bundle savedInstanceState) {

  }

  @Override protected void initListeners() {
    // Equals fragments.size() once initData has filled both lists, since they grow together.
    vpHome.setOffscreenPageLimit(pavilionNames.size());
    vpHome.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

      }

      // Keeps currentIndex in step with swipes as well as tab clicks.
      @Override public void onPageSelected(int position) {
        mdHomeMake.onPageSelected(position);
        currentIndex = position;
      }

      @Override public void onPageScrollStateChanged(int state) {

      }
    });
  }

  /**
   * Both bound views share one handler, which tells them apart by comparing the clicked view with
   * the fields.
   */
  @OnClick({ R2.id.btn_back_home, R2.id.tv_create_theme }) public void onClickView(View v) {
    if (v == btnBackHome) {
      finish();
    } else if (v == tvCreateTheme) {
      // The cast holds because initData adds only FragmentMakeHome instances.
      FragmentMakeHome fragmentMakeHome = (FragmentMakeHome)fragments.get(currentIndex);
      fragmentMakeHome.showCreateThemeDialog();
    }
  }

  @Override protected void onResume() {
    super.onResume();
  }

  @Override protected void onStart() {
    super.onStart();
  }

  /**
   * Non-static inner class so that getCount can read the activity's name list, while the pages
   * come from the list passed in.
   */
  class PavilionPagerAdapter extends FragmentPagerAdapter{
    private List<Fragment> fragments;
    public PavilionPagerAdapter(FragmentManager fm,List<Fragment> fragments){
      super(fm);
      this.fragments = fragments;
    }

    @Override public int getCount() {
      return pavilionNames.size();
    }

    @Override public Fragment getItem(int position) {
      return fragments.get(position);
    }

    /**
     * Using the position as the id gives each pavilion fragment a stable index-based identity in
     * the fragment manager.
     */
    @Override public long getItemId(int position) {
      return position;
    }
  }
}
