/*
 * Two-page teacher screen: page 0 is FragmentSportTeacherHome, and page 1 is FragmentStudentHome
 * paired with a StudentClassPresenter. The GuideBar tabs and the ViewPager are kept in step: a tab
 * tap moves the pager, a swipe selects the tab, and both record currentPosition. The adapter
 * caches fragments by position so each page is created once per adapter. instantiateItem also
 * attaches a presenter to a student page that the fragment manager restored without calling
 * getItem.
 */
package com.telritra.android.maker.ui.fragment.sport;

import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.telritra.android.lifecycle.LifecycleListener;
import com.telritra.android.maker.R;
import com.telritra.android.maker.R2;
import com.telritra.android.maker.presenter.classroom.StudentClassPresenter;
import com.telritra.android.maker.widget.GuideBar;
import com.telritra.android.ui.fragment.BaseFragment;

public class FragmentSportTeacher extends BaseFragment<LifecycleListener> {

    @BindView(R2.id.guideBar)
    GuideBar guideBar;
    @BindView(R2.id.viewPager)
    ViewPager mViewPager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_sport;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initListeners() {
        guideBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        });
        guideBar.setOnClickTabListener(new GuideBar.OnTabClickListener() {
            @Override
            public void onTabSelected(int pos) {
                // A tap animates to the page; onPageSelected then also runs and selects the same
                // tab.
                currentPosition = pos;
                mViewPager.setCurrentItem(pos, true);

            }
        });

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the tab highlight matching swipes, which do not pass through the tab
                // listener.
                guideBar.selectTab(position);
                currentPosition = position;
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Pages are children of this fragment, so they are saved and restored with it.
        mViewPager.setAdapter(new SportPagerAdapter(getChildFragmentManager()));
        // Two titles match getCount's 2: tab 0 is games, tab 1 is student info.
        guideBar.setTabTitles("互动游戏", "学生信息");
        guideBar.setOnRightVisiable(View.INVISIBLE);
    }

    private int currentPosition;

    class SportPagerAdapter extends FragmentPagerAdapter {
        /**
         * Maps each position to the fragment this adapter handed out for it.
         */
        private SparseArray<BaseFragment<LifecycleListener>> fragmentCache = new SparseArray<>();

        public SportPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Returns null for a position not created yet.
            BaseFragment fragment = fragmentCache.get(position, null);

            if (fragment == null) {
                // Position 0 is the game page; every other position, in practice only 1, is the
                // student page.
                if (position == 0) {
                    fragment = new FragmentSportTeacherHome();
                } else {
                    FragmentStudentHome studentHome = new FragmentStudentHome();
                    fragment = studentHome;
                    // The presenter is attached at creation and not stored; the fragment is its
                    // only holder here.
                    new StudentClassPresenter(getActivity(), studentHome);

                }

                fragmentCache.put(position, fragment);
            }
            return fragment;

        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // FragmentPagerAdapter first looks for a fragment already in the manager, under a tag
            // built from the container id and getItemId, and calls getItem only when none is
            // found.
            Object item = super.instantiateItem(container, position);
            // A page restored by the fragment manager skips getItem, so it gets its presenter here.
            if (fragmentCache.get(position) == null && item instanceof FragmentStudentHome) {
                new StudentClassPresenter(getActivity(), (FragmentStudentHome) item);
                // Caching the restored page means a later call for this position skips this branch
                // and does not attach a second presenter.
                fragmentCache.put(position, (BaseFragment) item);
            }
            return item;
        }

        @Override
        public int getCount() {
            // Fixed at two pages.
            return 2;
        }

        @Override
        public long getItemId(int position) {
            // The item id equals the position, and it forms part of the fragment tag, so each page
            // is found again under the same tag after recreation.
            return position;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
