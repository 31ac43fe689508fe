/*
 * Paged four-column grid of games for the current user and selected student, loaded through
 * GameListPresenter. Tapping a game adds FragmentSportChapters for it over the activity's
 * sport_container on the back stack. isActive reports false as soon as the view is torn down,
 * because onDestroyView nulls mRecycleView first.
 */
package com.telritra.android.maker.ui.fragment.sport;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telritra.android.adapter.BaseAdapter;
import com.telritra.android.adapter.listener.ItemClickListener;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.R;
import com.telritra.android.maker.adpater.sport.SportsAdapter;
import com.telritra.android.maker.data.bean.network.Game;
import com.telritra.android.maker.contract.GameListPresenter;
import com.telritra.android.maker.contract.GameListView;
import com.telritra.android.maker.ui.fragment.base.BasePresenterListFragment;

@Deprecated
public class FragmentSportList extends BasePresenterListFragment<Game, GameListPresenter>
        implements GameListView, ItemClickListener<Game> {

    @Override
    protected BaseAdapter createAdapter() {
        return new SportsAdapter(getActivity(), null, this);
    }

    @Override
    protected void loadPage(int offset) {
        // Both ids are turned into strings by concatenating with "", and they are read on each
        // call, so a refresh after a student change uses the new student.
        presenter.showGameList(AppContext.getInstance().getAccountManager().getUser().id+"", AppContext.getInstance().getAccountManager().getStudent().id+"", offset);

    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Four games per row.
        int spanCount = 4;
        return new GridLayoutManager(getActivity(), spanCount, RecyclerView.VERTICAL, false);
    }

    @Override
    protected void initFooter(View view) {
        // Only sets the background; this list has no footer view.
        setListBackgroundColor(getResources().getColor(R.color.C0));
    }


    @Override
    protected void initHeader() {

    }

    @Override
    protected void initContent() {

    }

    @Override
    protected void onRootClick() {

    }


    @Override
    public void onItemClick(ViewGroup parent, View itemView, int pos, Game game) {
        FragmentSportChapters fragmentSoportSubjects= FragmentSportChapters.newInstance(game);
        // The chapters screen is added with addToBackStack, so its back arrow, which pops the
        // stack, brings the user back here.
        getActivity().getSupportFragmentManager().beginTransaction().add(R.id.sport_container, fragmentSoportSubjects).addToBackStack(null).commit();
        AppContext.getInstance().getAccountManager().getUser();
    }

    public void onDataRefreshed() {

    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View itemView, int pos, Game game) {
        return false;
    }

    @Override
    public boolean isActive() {
        // Checks both attachment and the list view, so a detached fragment, or one whose view is
        // destroyed but still attached, counts as inactive.
        return !isDetached() && mRecycleView != null;
    }
    @Override
    public void onDestroyView() {
        // Nulled before super so isActive already returns false while the base class tears the
        // view down.
        mRecycleView = null;
        super.onDestroyView();
    }

}
