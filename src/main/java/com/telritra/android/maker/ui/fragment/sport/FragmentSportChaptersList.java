/*
 * Paged five-column grid of one game's chapters, loaded through GameChapterPresenter with the
 * current user id, the selected student id and the page offset. When the account is not a teacher,
 * tapping a chapter adds a score-entry screen over sport_container. The QR callback from the
 * adapter opens a dialog for the game and chapter. teacherMode is set in createAdapter and later
 * read by onItemClick, so the adapter must be created before clicks arrive.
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
import com.telritra.android.maker.adpater.sport.SportsChapterAdapter;
import com.telritra.android.maker.data.bean.network.Game;
import com.telritra.android.maker.data.bean.network.GameChapter;
import com.telritra.android.maker.contract.game.GameChapterPresenter;
import com.telritra.android.maker.contract.game.GameView;
import com.telritra.android.maker.presenter.game.GameDetailPresenter;
import com.telritra.android.maker.ui.fragment.base.BasePresenterListFragment;
import com.telritra.android.maker.widget.GameChapterQrCodeDialog;

@Deprecated
public class FragmentSportChaptersList extends BasePresenterListFragment<GameChapter, GameChapterPresenter>
        implements GameView, ItemClickListener<GameChapter>, SportsChapterAdapter.RcodeClickListener {

    /**
     * Read from arguments in initFooter and used by loadPage, onItemClick and onRcodeClick.
     */
    private Game game;
    private boolean teacherMode;

    public static FragmentSportChaptersList newInstance(Game game) {
        Bundle args = new Bundle();
        FragmentSportChaptersList fragmentSoportSubjects = new FragmentSportChaptersList();
        args.putSerializable("KEY_OBJECT", game);
        fragmentSoportSubjects.setArguments(args);
        return fragmentSoportSubjects;
    }

    @Override
    protected BaseAdapter createAdapter() {

        // Computed only when the adapter is created, so a later change of the account's type does
        // not reach this list or its adapter.
        teacherMode = 1 == AppContext.getInstance().getAccountManager().getUser().type;// 教师模式,屏蔽提交分数点击事件
        return new SportsChapterAdapter(getActivity(), teacherMode, null, this, this);
    }

    @Override
    protected void loadPage(int offset){
        // User and student ids are read on every call, so after the selected student changes the
        // next page or refresh loads that student's progress.
        presenter.showGame(game, AppContext.getInstance().getAccountManager().getUser().id, AppContext.getInstance().getAccountManager().getStudent().id, offset);

    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Five chapters per row.
        int spanCount = 5;
        return new GridLayoutManager(getActivity(), spanCount, RecyclerView.VERTICAL, false);
    }

    @Override
    protected void initFooter(View view) {
        // game is set here, not in a constructor, so the first loadPage depends on initFooter
        // having run; otherwise loadPage passes a null game.
        game = (Game) getArguments().getSerializable("KEY_OBJECT");
        setListBackgroundColor(getResources().getColor(R.color.white));
        // Pull-to-refresh is turned off; reloading happens only through the base class's paging or
        // refresh calls.
        setRefreshEnabled(false);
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
    public void onItemClick(ViewGroup parent, View itemView, int pos, GameChapter chapter) {
        // In teacher mode taps do nothing. The adapter also receives teacherMode, so it can treat
        // items differently.
        if (!teacherMode) {
            FragmentSaveSportScore fragmentSaveSportScore = FragmentSaveSportScore.newInstance(game.id, chapter);
            new GameDetailPresenter(getActivity(), fragmentSaveSportScore);
            // The score screen is added on top, not replaced, and put on the back stack, so back
            // returns to this list unchanged.
            getActivity().getSupportFragmentManager().beginTransaction().add(R.id.sport_container, fragmentSaveSportScore).addToBackStack(null).commit();
        }
    }

    public void onDataRefreshed() {

    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View itemView, int pos, GameChapter gameChapter) {
        return false;
    }


    /**
     * Kept in a field only so onDestroy can dismiss a dialog still on screen.
     */
    GameChapterQrCodeDialog chapterDialog;

    @Override
    public void onRcodeClick(GameChapter chapter) {
        // A new dialog is built for each tap, and the field keeps only the latest one.
        chapterDialog = new GameChapterQrCodeDialog(getActivity());
        chapterDialog.setGameAndChapter(game, chapter);
        chapterDialog.showCancelable(true);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // Dismissed only while showing; a dialog that was already closed keeps its reference until
        // the fragment is gone.
        if (chapterDialog != null && chapterDialog.isShowing()) {
            chapterDialog.dismiss();
            chapterDialog = null;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
