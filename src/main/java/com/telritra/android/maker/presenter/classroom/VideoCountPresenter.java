/*
 * Presenter that fetches the video count for one video type through a VideoRemoteDataSource and
 * shows it on a VideoCountView. The callbacks skip all view work once the view is inactive. Errors
 * go first to the token-expiry handler and otherwise to a toast. onDestroy cancels outstanding
 * requests.
 */
package com.telritra.android.maker.presenter.classroom;

import android.content.Context;

import com.telritra.android.callback.LoadCallback;
import com.telritra.android.maker.data.bean.network.VideoCountBean;
import com.telritra.android.maker.data.network.VideoRemoteDataSource;
import com.telritra.android.maker.data.remote.topic.VideoApi;
import com.telritra.android.maker.learn.contract.VideoCountBaseView;
import com.telritra.android.maker.learn.contract.VideoCountView;
import com.telritra.android.maker.utils.ErrorHandler;
import com.telritra.android.util.ToastUtils;

public class VideoCountPresenter implements VideoCountBaseView {

	private final VideoCountView view;
	private final VideoApi repository;
	private Context context;

	public VideoCountPresenter(Context context, VideoCountView view) {
		this.view = view;
		this.context = context;
		// The presenter is attached before the repository is created, so setPresenter must not
		// start a load.
		this.view.setPresenter(this);
		repository = new VideoRemoteDataSource();
	}

	@Override
	public void onDestroy() {
		repository.cancelRequests();;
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

	public void loadVideoCount(int videoType) {
		// No loading indicator is shown here, yet both outcomes hide one, so the indicator must be
		// shown by the caller.
		repository.getVideoCount(videoType, new LoadCallback<VideoCountBean>() {
			@Override
			public void onError(int code, String message) {
				if (view.isActive()) {
					view.hideLoading();
					// A toast appears only when handleTokenExpired returns false.
					boolean tokenExpired = ErrorHandler.handleTokenExpired(context, code);
					if (!tokenExpired) {
						ToastUtils.showMessage(context, code, message);
					}
				}
			}

			@Override
			public void onSuccess(VideoCountBean countBean) {
				if (view.isActive()) {
					view.hideLoading();
					view.showVideoCount(countBean);
				}
			}
		});
	}

}
