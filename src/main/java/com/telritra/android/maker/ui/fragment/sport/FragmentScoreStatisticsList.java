/*
 * Shows a paged, single-column list of game statistics for one date and one user. The date and
 * user travel in the fragment arguments and are copied into fields in initFooter. Each page
 * request hands them to the presenter, together with the signed-in user's id and the page
 * position. setTime and setUser can replace the fields afterwards, but any later initFooter run
 * reads the arguments again and overwrites them.
 */
package com.telritra.android.maker.ui.fragment.sport;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telritra.android.adapter.BaseAdapter;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.adpater.sport.SportStaticsAdapter;
import com.telritra.android.maker.contract.game.GameStatisticsPresenter;
import com.telritra.android.maker.contract.game.GameStatisticsView;
import com.telritra.android.maker.data.bean.network.GameStatistcs;
import com.telritra.android.maker.data.bean.network.User;
import com.telritra.android.maker.ui.fragment.base.BasePresenterListFragment;

import java.util.Date;

public class FragmentScoreStatisticsList extends BasePresenterListFragment<GameStatistcs, GameStatisticsPresenter> implements GameStatisticsView {

    /**
     * Date the statistics are queried for; null until initFooter reads it from the arguments or
     * setTime sets it.
     */
    private Date time;
    private User user;

    /**
     * Stores user under KEY_OBJECT and time under KEY_TIME; a null value reads back as null in
     * initFooter.
     */
    public static FragmentScoreStatisticsList newInstance(Date time, User user) {
        Bundle args = new Bundle();
        FragmentScoreStatisticsList fragment = new FragmentScoreStatisticsList();
        args.putSerializable("KEY_OBJECT", user);
        args.putSerializable("KEY_TIME", time);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseAdapter createAdapter() {
        // The adapter starts with no data and is given no item click listener.
        return new SportStaticsAdapter(getActivity(), null, null);
    }

    @Override
    protected void loadPage(int position) {
        // Each page sends the signed-in user's id first, then the chosen date and user, then the
        // page position supplied by the base list fragment.
        presenter.showStatistics(AppContext.getInstance().getUserManager().getCurrentUser().id, time, user, position);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    protected void initHeader() {

    }

    @Override
    protected void initFooter(View fragment) {
        // Reading the arguments here also overwrites any value given earlier through setTime or
        // setUser.
        time = (Date) getArguments().getSerializable("KEY_TIME");
        user = (User) getArguments().getSerializable("KEY_OBJECT");
        mRecycleView.setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    @Override
    protected void initContent() {

    }

    @Override
    protected void onRootClick() {

    }

    public void onRefreshDone() {

    }

    /**
     * 设置时间
     * @param time
     */
    public void setTime(Date time) {
        this.time = time;
    }

    /**
     * 设置用户
     * @param user
     */
    public void setUser(User user) {
        this.user = user;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
