/*
 * Drives a game screen through three remote calls: submitting a game result, loading a chapter
 * page and loading a user. The presenter implements GameStatView and drives a view typed
 * GamePresenter, attaching itself through setPresenter in the constructor. Chapter and user loads
 * show a wait message first, and every callback returns early once the view is inactive and
 * otherwise hides loading. A failed chapter or user load also clears the game before any message,
 * and onDestroy cancels the model's outstanding requests.
 */
package com.telritra.android.maker.presenter.game;

import android.content.Context;

import com.telritra.android.callback.LoadCallback;
import com.telritra.android.maker.R;
import com.telritra.android.maker.data.remote.game.GameReportApi;
import com.telritra.android.maker.data.bean.network.GameChapter;
import com.telritra.android.maker.data.bean.network.User;
import com.telritra.android.maker.data.remote2.GameRemoteDataSource;
import com.telritra.android.maker.contract.game.GamePresenter;
import com.telritra.android.maker.contract.game.GameStatView;
import com.telritra.android.maker.utils.ErrorHandler;
import com.telritra.android.util.ToastUtils;

public class GameDetailPresenter
  implements GameStatView
{
  private final GamePresenter view;
  private Context context;
  private final GameReportApi model;
  
  public GameDetailPresenter(Context context, GamePresenter view)
  {
    this.view = view;
    this.context = context;
    this.view.setPresenter(this);
    model = new GameRemoteDataSource();
  }
  
  @Override
  public void showGameStat(String identity, String statToken, int totalNumber, int a, int b, int c, int d, int duration, boolean success)
  {
    // The counts, duration and success flag go to the model as given. A successful submit ignores
    // the returned Boolean and asks the view to refresh the game.
    model.submitGameResult(identity, statToken, totalNumber, a, b, c, d, duration, success, new LoadCallback<Boolean>()
    {
      @Override
      public void onSuccess(Boolean data)
      {
        if (!view.isActive()) {
          return;
        }
        view.hideLoading();
        view.refreshGame();
      }
      
      @Override
      public void onError(int errorCode, String msg)
      {
        if (!view.isActive()) {
          return;
        }
        view.hideLoading();
        // An expired token is left to ErrorHandler; any other failure only shows a toast and sets
        // no further view state.
        if (ErrorHandler.handleTokenExpired(context, errorCode)) {
          return;
        }
        ToastUtils.showMessage(context, errorCode, msg);
      }
    });
  }
  
  @Override
  public void showGameCount(String id, int pageNum)
  {
    view.showLoading(context.getString(R.string.toast_wait_get), null);
    model.loadChapter(id, pageNum, new LoadCallback<GameChapter>()
    {
      @Override
      public void onSuccess(GameChapter data)
      {
        if (!view.isActive()) {
          return;
        }
        view.hideLoading();
        view.loadGameChapter(data);
      }
      
      @Override
      public void onError(int errorCode, String msg)
      {
        if (!view.isActive()) {
          return;
        }
        view.hideLoading();
        // clearGame runs before the token check, so it happens on every error, an expired token
        // included.
        view.clearGame();
        try
        {
          if (ErrorHandler.handleTokenExpired(context, errorCode)) {
            return;
          }
          ToastUtils.showMessage(context, errorCode, msg);
        }
        catch (Exception e)
        {
          ToastUtils.showMessage(context, errorCode, msg);
        }
      }
    });
  }
  
  @Override
  public void showGameName(String token, String pageToken)
  {
    view.showLoading(context.getString(R.string.toast_wait_get), null);
    model.loadUser(token, pageToken, new LoadCallback<User>()
    {
      @Override
      public void onSuccess(User data)
      {
        if (!view.isActive()) {
          return;
        }
        view.hideLoading();
        view.loadGameUser(data);
      }
      
      @Override
      public void onError(int errorCode, String msg)
      {
        if (!view.isActive()) {
          return;
        }
        view.hideLoading();
        // Same error sequence as the chapter load: hide loading, clear the game, then the token
        // check or a toast.
        view.clearGame();
        try
        {
          if (ErrorHandler.handleTokenExpired(context, errorCode)) {
            return;
          }
          ToastUtils.showMessage(context, errorCode, msg);
        }
        catch (Exception e)
        {
          ToastUtils.showMessage(context, errorCode, msg);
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
  
  @Override
  public void onDestroy()
  {
    model.cancelRequests();
  }
}
