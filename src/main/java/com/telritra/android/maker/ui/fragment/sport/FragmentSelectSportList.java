/*
 * Shows a paged five-column grid of games and forwards the tapped game to a SelectionListener. A
 * key string from the arguments is read in initFooter. Every page request sends that key with the
 * signed-in user's id, as text, and the page position. Taps are ignored when no listener is set.
 */
package com.telritra.android.maker.ui.fragment.sport;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telritra.android.adapter.BaseAdapter;
import com.telritra.android.adapter.listener.ItemClickListener;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.R;
import com.telritra.android.maker.adpater.sport.SportsSelectAdapter;
import com.telritra.android.maker.contract.GameListPresenter;
import com.telritra.android.maker.contract.GameListView;
import com.telritra.android.maker.data.bean.network.Game;
import com.telritra.android.maker.ui.fragment.base.BasePresenterListFragment;
import com.telritra.android.maker.ui.fragment.sport.FragmentSelectHome.SelectionListener;

public class FragmentSelectSportList extends BasePresenterListFragment<Game, GameListPresenter> implements GameListView, ItemClickListener<Game> {

    /**
     * Read from KEY_STRING in initFooter; null if the argument is absent.
     */
    private String gameKey;
    private SelectionListener selectionListener;

    /**
     * new init
     * @param gameKey
     * @return fragment
     */
    public static FragmentSelectSportList newInstance(String gameKey) {
        Bundle args = new Bundle();
        FragmentSelectSportList fragment = new FragmentSelectSportList();
        args.putString("KEY_STRING", gameKey);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseAdapter createAdapter() {
        // This fragment is the adapter's click listener, so taps reach onItemClick.
        return new SportsSelectAdapter(getActivity(), null, this);
    }

    @Override
    protected void loadPage(int position) {
        // Concatenating with an empty string passes the user id to the presenter as text.
        presenter.showGameList(AppContext.getInstance().getUserManager().getCurrentUser().id + "", gameKey, position);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Five columns laid out vertically, not reversed.
        return new GridLayoutManager(getActivity(), 5, RecyclerView.VERTICAL, false);
    }

    @Override
    protected void initHeader() {

    }

    @Override
    protected void initFooter(View fragment) {
        Bundle bundle = getArguments();
        gameKey = bundle.getString("KEY_STRING");
        setListBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position, Game item) {
        if (selectionListener != null) {
            // Only the Game is forwarded; the hosting dialog decides when to close.
            selectionListener.onGameSelected(item);
        }
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, int position, Game item) {
        // Returning false leaves long presses unhandled.
        return false;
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
     * 注册 接口
     * @param listener
     */
    public void setSelectionListener(SelectionListener listener) {
        this.selectionListener = listener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
