/*
 * Gives a ViewPager2 its pages by taking fragments by position from a list supplied at
 * construction. The page count is the list size, and the list is held by reference in a public
 * field.
 */
package com.telritra.android.maker.adpater.language;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import java.util.List;

public class ThemePavilionFragmentAdapter extends FragmentStateAdapter {

    public List<Fragment> fragments;
    public ThemePavilionFragmentAdapter(@NonNull FragmentActivity fragmentActivity,List<Fragment> fragments) {
        super(fragmentActivity);
        this.fragments = fragments;
    }


    @NonNull
    @Override
    public Fragment createFragment(int position) {
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
