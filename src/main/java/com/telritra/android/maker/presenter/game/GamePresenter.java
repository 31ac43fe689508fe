/*
 * Loads pages of game chapters, either from a game id or from a Game object, and hands each page
 * to the view. Both load methods share the same callback handling. The callback stops if the view
 * is inactive and otherwise hides loading. On error it leaves expired tokens to ErrorHandler,
 * turns -100 into no more data and shows a toast for anything else. The constructor attaches the
 * presenter to the view, and onDestroy cancels pending requests.
 */
package com.telritra.android.maker.presenter.game;

import android.content.Context;

import com.telritra.android.callback.LoadCallback;
import com.telritra.android.maker.data.remote.scene.GameListApi;
import com.telritra.android.maker.data.bean.network.Game;
import com.telritra.android.maker.data.bean.network.GameChapter;
import com.telritra.android.maker.data.drawscene.edit.GameRemoteRepository;
import com.telritra.android.maker.contract.game.GameChapterPresenter;
import com.telritra.android.maker.contract.game.GameView;
import com.telritra.android.maker.utils.ErrorHandler;
import com.telritra.android.util.ToastUtils;

import java.util.List;

/**
 * Presenter for game chapter lists, paged by page; the same page is passed back to the view with
 * the result.
 */
public class GamePresenter
  implements GameChapterPresenter
{
  private final GameView view;
  private Context context;
  private final GameListApi model;
  
  public GamePresenter(Context context, GameView view)
  {
    this.view = view;
    this.context = context;
    this.view.setPresenter(this);
    // Each presenter creates its own repository, and onDestroy cancels that repository's requests.
    model = new GameRemoteRepository();
  }
  
  @Override
  public void onDestroy()
  {
    model.cancelRequests();
  }
  
  @Override
  public void showGameItem(int gameId, String userId, String studentId, final int page)
  {
    // The game id is sent as a string, so 42 goes out as "42".
    model.loadChapters(String.valueOf(gameId), userId, studentId, page, new LoadCallback<List<GameChapter>>()
    {
      @Override
      public void onSuccess(List<GameChapter> data)
      {
        if (!view.isActive()) {
          return;
        }
        view.hideLoading();
        view.onDataLoaded(page, data);
      }
      
      @Override
      public void onError(int errorCode, String msg)
      {
        if (!view.isActive()) {
          return;
        }
        view.hideLoading();
        // With an expired token ErrorHandler takes over, and neither the no-more-data state nor
        // the error state is shown.
        if (ErrorHandler.handleTokenExpired(context, errorCode)) {
          return;
        }
        // -100 is shown as no more data, with no toast.
        if (errorCode == -100)
        {
          view.showNoMoreData();
        }
        else
        {
          ToastUtils.showMessage(context, errorCode, msg);
          view.showLoadError();
        }
      }
    });
  }
  
  @Override
  public void showGame(Game game, String userId, String studentId, final int page)
  {
    // Same handling as showGameItem, but chapters are looked up from a Game object instead of a
    // game id.
    model.loadChaptersForGame(game, userId, studentId, page, new LoadCallback<List<GameChapter>>()
    {
      @Override
      public void onSuccess(List<GameChapter> data)
      {
        if (!view.isActive()) {
          return;
        }
        view.hideLoading();
        view.onDataLoaded(page, data);
      }
      
      @Override
      public void onError(int errorCode, String msg)
      {
        if (!view.isActive()) {
          return;
        }
        // hideLoading runs before the token check, so the indicator clears on every error.
        view.hideLoading();
        if (ErrorHandler.handleTokenExpired(context, errorCode)) {
          return;
        }
        if (errorCode == -100)
        {
          view.showNoMoreData();
        }
        else
        {
          ToastUtils.showMessage(context, errorCode, msg);
          view.showLoadError();
        }
      }
    });
  }
  
  @Override
  public void onCreate() {}
  
  @Override
  public void onPause() {}
  
  @Override
  public void onResume() {}
}
