/*
 * Lists the chapters of one game in a five-column grid and reports the tapped chapter to a
 * listener. The game id comes from the arguments and is read in initFooter. Every page load sends
 * it with the signed-in user's id and the page position. A tap builds a Game carrying only that id
 * and forwards it with the chapter; without a registered listener, taps do nothing.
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
import com.telritra.android.maker.adpater.sport.SportsChapterSelectAdapter;
import com.telritra.android.maker.contract.game.GameChapterPresenter;
import com.telritra.android.maker.contract.game.GameView;
import com.telritra.android.maker.data.bean.network.Game;
import com.telritra.android.maker.data.bean.network.GameChapter;
import com.telritra.android.maker.ui.fragment.base.BasePresenterListFragment;
import com.telritra.android.maker.ui.fragment.sport.FragmentSelectHome.SelectionListener;

/**
 * 关卡选择列表
 */
public class FragmentSelectChaptersList extends BasePresenterListFragment<GameChapter, GameChapterPresenter> implements GameView, ItemClickListener<GameChapter> {

    /**
     * Read from KEY_GAME_ID in initFooter; it is 0 when the argument is absent.
     */
    private int gameId;
    /**
     * Set by the hosting dialog through setSelectionListener; null otherwise.
     */
    private SelectionListener selectionListener;

    /**
     * new init
     * @param gameKey
     * @return fragment
     */
    public static FragmentSelectChaptersList newInstance(int gameKey) {
        Bundle args = new Bundle();
        FragmentSelectChaptersList fragment = new FragmentSelectChaptersList();
        args.putInt("KEY_GAME_ID", gameKey);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseAdapter createAdapter() {
        // Passes this fragment as the adapter's click listener, so onItemClick receives the taps.
        return new SportsChapterSelectAdapter(getActivity(), null, this);
    }

    @Override
    protected void loadPage(int position) {
        // The third argument is always null here; position is the page index from the base list
        // fragment.
        presenter.showGameItem(gameId, AppContext.getInstance().getUserManager().getCurrentUser().id, null,position);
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
        // getInt falls back to 0 when the argument was not set through newInstance.
        gameId = bundle.getInt("KEY_GAME_ID", 0);
        setListBackgroundColor(getResources().getColor(R.color.white));
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position, GameChapter item) {
        if (selectionListener != null) {
            // Only id is filled in on this Game, so a listener must not expect other fields to be
            // set.
            Game game = new Game();
            game.id = gameId;
            selectionListener.onChapterSelected(game, item);
        }
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, int position, GameChapter item) {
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
}
