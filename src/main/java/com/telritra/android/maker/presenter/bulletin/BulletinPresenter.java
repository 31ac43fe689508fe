/*
 * Loads pages of student bulletins through a remote source and hands each page to the view. The
 * presenter registers itself with the view on construction, and onDestroy cancels outstanding
 * requests.
 */
package com.telritra.android.maker.presenter.bulletin;

import android.content.Context;

import com.telritra.android.callback.LoadCallback;
import com.telritra.android.maker.data.bean.network.StudentBulletinBean;
import com.telritra.android.maker.data.remote.bulletin.BulletinRemoteSource;
import com.telritra.android.maker.contract.bulletin.BulletinView;
import com.telritra.android.maker.utils.ErrorHandler;
import com.telritra.android.util.ToastUtils;

import java.util.List;

public class BulletinPresenter
  implements com.telritra.android.maker.contract.bulletin.BulletinPresenter
{
  private final BulletinView view;
  private Context context;
  private final BulletinRemoteSource model;
  
  public BulletinPresenter(Context context, BulletinView view)
  {
    this.view = view;
    this.context = context;
    this.view.setPresenter(this);
    model = new BulletinRemoteSource();
  }
  
  @Override
  public void showBulletin(String token, String pageToken, final int direction)
  {
    // direction is captured as final so the callback can pass it back unchanged with the page.
    model.getStudentBulletins(token, pageToken, direction, new LoadCallback<List<StudentBulletinBean>>()
    {
      @Override
      public void onSuccess(List<StudentBulletinBean> data)
      {
        // Like the error path, success is guarded by isActive, so data never reaches a view that
        // is already gone.
        if (!view.isActive()) {
          return;
        }
        view.onDataLoaded(direction, data);
      }
      
      @Override
      public void onError(int errorCode, String msg)
      {
        if (!view.isActive()) {
          return;
        }
        // An expired token is left entirely to ErrorHandler, and the view shows nothing further.
        if (ErrorHandler.handleTokenExpired(context, errorCode)) {
          return;
        }
        // -100 is shown as no more data; any other code shows a toast and the load-error state.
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
  
  @Override
  public void onDestroy()
  {
    model.cancelRequests();
  }
}
