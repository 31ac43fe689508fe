/*
 * Runs paged game searches by system and name. Each result goes to the view as a page of data, an
 * end-of-data signal or a load failure. Callbacks act only while the view is active, and onDestroy
 * cancels the repository's pending searches.
 */
package com.telritra.android.maker.theme;

import android.content.Context;

import com.telritra.android.callback.LoadCallback;
import com.telritra.android.maker.data.bean.network.Game;
import com.telritra.android.maker.data.remote.scene.GameListApi;
import com.telritra.android.maker.data.drawscene.edit.GameRemoteRepository;
import com.telritra.android.maker.contract.GameListPresenter;
import com.telritra.android.maker.contract.GameListView;
import com.telritra.android.maker.utils.ErrorHandler;
import com.telritra.android.util.ToastUtils;

import java.util.List;

/**
 * 游戏列表
 */

public class GameListPresenterImpl implements GameListPresenter {
    private final GameListView view;
    private Context context;
    private final GameListApi repository;

    public GameListPresenterImpl(Context context, GameListView view) {
        this.view = view;
        this.context = context;
        view.setPresenter(this);
        // The repository is created per presenter, so onDestroy cancels only the searches started
        // here.
        repository = new GameRemoteRepository();
    }

    /**
     * 分页查询游戏列表
     * @param page 分页页数
     */
    @Override
    public void showGameList(String system, String name, final int page) {
        // page is final so the callback can tell the view which page the result belongs to, even
        // when several searches overlap.
        repository.searchGames(system, name, page, new LoadCallback<List<Game>>() {
            @Override
            public void onError(int errorNo, String strMsg) {
                if (view.isActive()) {
                    // If the token handler takes the code, nothing else happens: no toast, no
                    // showNoMoreData and no showLoadError.
                    if (!ErrorHandler.handleTokenExpired(context, errorNo)) {
                        // -100 时显示空结果，其余错误提示后标记加载失败
                        if (errorNo == -100) {
                            view.showNoMoreData();
                        } else {
                            ToastUtils.showMessage(context, errorNo, strMsg);
                            view.showLoadError();
                        }
                    }
                }
            }

            @Override
            public void onSuccess(List<Game> data) {
                if (view.isActive()) {
                    // The list is passed on unchanged, including null or empty, together with the
                    // requested page number. The view decides how to merge it.
                    view.onDataLoaded(page, data);
                }
            }
        });
    }

    @Override
    public void onCreate() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }

    @Override
    public void onDestroy() {
        // Cancels only searches from the repository created in the constructor.
        repository.cancelRequests();
    }
}
