/*
 * Loads the members of a student class page by page and hands them to the view, tagged with that
 * class. The constructor registers the presenter with the view. Each callback first checks that
 * the view is still active and hides its loading indicator, and onDestroy cancels pending
 * requests.
 */
package com.telritra.android.maker.presenter.game;

import android.content.Context;

import com.telritra.android.callback.LoadCallback;
import com.telritra.android.maker.adpater.ThemeDataAdapter;
import com.telritra.android.maker.data.remote.topic.ClassApi;
import com.telritra.android.maker.data.bean.network.StudentClass;
import com.telritra.android.maker.data.bean.network.User;
import com.telritra.android.maker.data.network.ClassRemoteRepository;
import com.telritra.android.maker.contract.game.UserClassPresenter;
import com.telritra.android.maker.contract.game.StudentClassView;
import com.telritra.android.maker.utils.ErrorHandler;
import com.telritra.android.util.ToastUtils;

import java.util.List;

public class ClassStudentPresenter
  implements UserClassPresenter
{
  private final StudentClassView view;
  private Context context;
  private final ClassApi model;
  
  public ClassStudentPresenter(Context context, StudentClassView view)
  {
    this.view = view;
    this.context = context;
    this.view.setPresenter(this);
    model = new ClassRemoteRepository();
  }
  
  @Override
  public void onDestroy()
  {
    model.cancelRequests();
  }
  
  @Override
  public void showStudentClass(String token, String cursor, final StudentClass s, final int offset)
  {
    // Only the class id and the offset reach the request; the offset is echoed back to the view to
    // place the page.
    model.getClassMembers(s.id, offset, new LoadCallback<List<User>>()
    {
      @Override
      public void onSuccess(List<User> data)
      {
        if (!view.isActive()) {
          return;
        }
        view.hideLoading();
        if (data != null)
        {
          // Each user is stamped with the class id and name so that rows carry their class; a null
          // list skips the loop.
          for (User u : data)
          {
            u.classId = s.id;
            u.className = s.name;
          }
        }
        // User types are converted after stamping and before the view sees the list.
        ThemeDataAdapter.convertUserTypes(data);
        view.onDataLoaded(offset, data);
      }
      
      @Override
      public void onError(int errorCode, String msg)
      {
        if (!view.isActive()) {
          return;
        }
        view.hideLoading();
        // hideLoading runs before the token check, so the indicator is cleared even when an
        // expired token ends the handling.
        if (ErrorHandler.handleTokenExpired(context, errorCode)) {
          return;
        }
        // -100 becomes the no-more-data state; any other code shows a toast and the load-error
        // state.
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
