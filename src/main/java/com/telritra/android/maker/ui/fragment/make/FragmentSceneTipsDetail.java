/*
 * A fragment built on LazyFragment that only names its layout resource for the base class and sets
 * up no views.
 */
package com.telritra.android.maker.ui.fragment.make;

import com.telritra.android.maker.R;
import com.telritra.android.maker.ui.fragment.base.LazyFragment;

public class FragmentSceneTipsDetail extends LazyFragment {
    @Override
    protected int getLayoutId() {
        return R.layout.layout_scene_click_tips_recycle;
    }

    @Override
    protected void initViews() {

    }
}
