/*
 * Presenter that reports one event, made of a type code and a file name, through a
 * FaceRemoteDataSource and shows the outcome on a SchoolActionView. uploadFile shows a loading
 * indicator first. It then calls showActionMessage with the error message, or showActionEmpty on
 * success, and skips both once the view is inactive. The lifecycle hooks do nothing.
 */
package com.telritra.android.maker.presenter.login;

import android.content.Context;

import com.telritra.android.callback.LoadCallback;
import com.telritra.android.lifecycle.LifecycleListener;
import com.telritra.android.maker.data.network.school.FaceRemoteDataSource;
import com.telritra.android.maker.data.remote.account.MiscApi;
import com.telritra.android.maker.view.school.SchoolActionView;
import com.ixririo.libs.httpclient.data.BaseResponse;

public class UploadPresenter implements LifecycleListener {

    private final SchoolActionView view;
	private final MiscApi repository;

	public UploadPresenter(Context context, SchoolActionView fileView) {
        this.view = fileView;
		// Only the view and this repository are kept; the Context argument is not stored.
		repository =new FaceRemoteDataSource();
	}

	/**
	 * 上传文件
	 * @param type
	 * @param fileName
	 */
	public void uploadFile(final int type, final String fileName)
	{
		view.showLoading("上传中...", null);
		// type and fileName are sent unchanged through reportEvent.
		repository.reportEvent(type, fileName, new LoadCallback<BaseResponse>() {
			@Override
			public void onError(int code, String message) {
				if (view.isActive()) {
					view.showActionMessage(message);
				}
			}

			@Override
			public void onSuccess(BaseResponse baseResponse) {
				if (view.isActive()) {
					view.showActionEmpty();
				}
			}
		});
	}

    @Override
    public void onCreate() {

    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onResume() {

    }

    @Override
    public void onPause() {

    }
}
