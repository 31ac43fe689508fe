/*
 * Loads one user's game statistics for a given day, page by page, and hands them to the view. The
 * constructor attaches the presenter to the view, and each callback returns early once the view is
 * inactive. onDestroy cancels requests still pending.
 */
package com.telritra.android.maker.presenter.game;

import android.content.Context;

import com.telritra.android.callback.LoadCallback;
import com.telritra.android.maker.adpater.ThemeDataAdapter;
import com.telritra.android.maker.data.remote.game.GameReportApi;
import com.telritra.android.maker.data.bean.network.GameStatistcs;
import com.telritra.android.maker.data.bean.network.User;
import com.telritra.android.maker.data.remote2.GameRemoteDataSource;
import com.telritra.android.maker.contract.game.GameStatisticsPresenter;
import com.telritra.android.maker.contract.game.GameStatisticsView;
import com.telritra.android.maker.utils.ErrorHandler;
import com.telritra.android.util.ToastUtils;

import java.util.Date;
import java.util.List;

public class StatisticsPresenter
  implements GameStatisticsPresenter
{
  private final GameStatisticsView view;
  private Context context;
  private final GameReportApi model;
  
  public StatisticsPresenter(Context context, GameStatisticsView view)
  {
    this.view = view;
    this.context = context;
    this.view.setPresenter(this);
    model = new GameRemoteDataSource();
  }
  
  @Override
  public void onDestroy()
  {
    model.cancelRequests();
  }
  
  @Override
  public void showStatistics(String identity, Date day, final User user, final int offset)
  {
    // The user's id selects whose statistics are fetched, the same user object is kept for filling
    // the results, and offset is echoed back to the view.
    model.listStatistics(identity, day, user.id, offset, new LoadCallback<List<GameStatistcs>>()
    {
      @Override
      public void onSuccess(List<GameStatistcs> data)
      {
        if (!view.isActive()) {
          return;
        }
        view.hideLoading();
        // User details from the user given to showStatistics are filled into the statistics before
        // the view receives them.
        ThemeDataAdapter.fillUserInfo(data, user);
        view.onDataLoaded(offset, data);
      }
      
      @Override
      public void onError(int errorCode, String msg)
      {
        if (!view.isActive()) {
          return;
        }
        view.hideLoading();
        if (ErrorHandler.handleTokenExpired(context, errorCode)) {
          return;
        }
        // -100 shows the no-more-data state; any other code shows a toast with the message and the
        // load-error state.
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
