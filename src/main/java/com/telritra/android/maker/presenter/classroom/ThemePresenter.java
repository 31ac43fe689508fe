/*
 * Presenter for the theme screen, backed by a TopicRemoteRepository held as a ThemeApi. loadThemes
 * fetches one page of themes for a week and pavilion type and drives the view's loading, data,
 * no-more-data and error states. downloadTheme saves a theme while a dialog shows the percentage,
 * then announces the result on the EventBus. The remaining actions each send one topic request and
 * mirror its outcome into a per-theme flag on the view, keyed by the TopicSelectedStatus id.
 * onDestroy cancels the repository's outstanding requests.
 */
package com.telritra.android.maker.presenter.classroom;

import android.content.Context;

import com.telritra.android.bean.BaseEvent;
import com.telritra.android.callback.LoadCallback;
import com.telritra.android.callback.ProgressCallback;
import com.telritra.android.maker.R;
import com.telritra.android.maker.data.bean.network.ExchangeTheme;
import com.telritra.android.maker.data.bean.network.SchoolPavilionBean;
import com.telritra.android.maker.data.bean.network.Theme;
import com.telritra.android.maker.data.bean.network.TopicSelectedStatus;
import com.telritra.android.maker.data.bean.network.Week;
import com.telritra.android.maker.data.network.TopicRemoteRepository;
import com.telritra.android.maker.data.remote.topic.ThemeApi;
import com.telritra.android.maker.learn.contract.ThemeBaseView;
import com.telritra.android.maker.learn.contract.ThemeView;
import com.telritra.android.maker.utils.ErrorHandler;
import com.telritra.android.maker.widget.DownloadDialogs;
import com.telritra.android.util.EventCodes;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.NetworkUtils;
import com.telritra.android.util.ToastUtils;
import com.ixririo.libs.httpclient.data.BaseResponse;
import io.reactivex.android.schedulers.AndroidSchedulers;
import org.greenrobot.eventbus.EventBus;

import java.util.List;

public class ThemePresenter implements ThemeBaseView {

	private final ThemeView view;
	private final ThemeApi repository;
	private Context context;

	public ThemePresenter(Context context, ThemeView view) {
		this.view = view;
		this.context = context;
		this.view.setPresenter(this);
		repository = new TopicRemoteRepository();

	}

	@Override
	public void onDestroy() {
		repository.cancelRequests();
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

	public void downloadTheme(Theme theme) {
		// Without a network the download is not attempted, and only the bad_network string is
		// toasted.
		if (NetworkUtils.isNetworkAvailable(context)) {
			DownloadDialogs.showDownloadDialog(context, "正在下载0%", false, null);
			LogUtils.logObjects("开始下载主题", theme);
			repository.saveTheme(theme, new ProgressCallback<Theme>() {
				// The download callbacks do not check view.isActive; they only touch the dialog,
				// toasts, logs and the event bus.
				@Override
				public void onError(int code, String message) {
					DownloadDialogs.dismissDownloadDialog();
					LogUtils.log("下载主题失败" + message);
					ToastUtils.showMessage(context, code, message);
				}

				@Override
				public void onSuccess(Theme obj) {
					DownloadDialogs.dismissDownloadDialog();
					// The saved theme is posted as a THEME_DOWNLOAD BaseEvent on the default
					// EventBus, so any subscriber to that code receives it before the success
					// toast appears.
					EventBus.getDefault().post(new BaseEvent(EventCodes.THEME_DOWNLOAD,obj));
					ToastUtils.showShortToast(context, "下载成功");
					LogUtils.logObjects("下载主题成功",obj);
				}

				@Override
				public void onProgress(final int progress) {
						LogUtils.logTemp("下载进度" + progress);
						// The title update is scheduled on the Android main thread, so onProgress
						// may be called from any thread; for example, progress 42 sets the title
						// to 正在下载 42%.
						AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
							@Override
							public void run() {
								DownloadDialogs.setDownloadTitle("正在下载 " + progress + "%");
							}
						});

				}
			});
		}else{
			ToastUtils.showShortToast(context, context.getString(R.string.bad_network));
		}
	}

	public void exchangeTheme(TopicSelectedStatus themeWrapper, int gradeId, int termId, int weeks,int index) {
		// All arguments go to the repository unchanged, and the result goes straight to
		// showThemeExchange with no isActive check and no loading indicator.
		repository.exchangeTheme(themeWrapper, gradeId, termId, weeks,index,new LoadCallback<ExchangeTheme>() {
			@Override
			public void onError(int code, String message) {
				ToastUtils.showMessage(context, code, message);
			}

			@Override
			public void onSuccess(ExchangeTheme exchangeTheme) {
				view.showThemeExchange(exchangeTheme);
			}
		});
	}

	public void loadThemes(String userId,String schoolId, SchoolPavilionBean.TopicTypeBean typeBean, Week week,final int page) {
		// week and typeBean are dereferenced here for logging before the request is made, so both
		// must be non-null.
		LogUtils.log("开始获取主题列表接口，"+week.name+",typeId="+typeBean.getId()+",typeName="+typeBean.getPavilionId());
		view.showLoading("正在获取",null);
		repository.getThemesByWeek(userId,schoolId, typeBean.getId(),week,page,new LoadCallback<List<Theme>>() {
			@Override
			public void onError(int code, String message) {
				LogUtils.logObjects("请求失败",code+"--------"+message);
				if (view.isActive()) {
					view.hideLoading();
					boolean tokenExpired = ErrorHandler.handleTokenExpired(context, code);
					if (!tokenExpired) {
						// Error code -100 is shown as the end of the list through showNoMoreData,
						// with no toast; any other code that is not an expired token gives a toast
						// and showLoadError.
						if (code == -100) {
							view.showNoMoreData();
						} else {
							ToastUtils.showMessage(context,code,message);
							view.showLoadError();
						}
					}
				}
			}

			@Override
			public void onSuccess(List<Theme> themes) {
				if (view.isActive()) {
					// themes.size() is called before the view is touched, so a null list would
					// throw here; page is handed back with the list, and hideLoading runs only
					// after onDataLoaded.
					LogUtils.log("获取主题列表成功，网络返回"+themes.size()+"--page--"+page+",typeName="+typeBean.getName());
					view.onDataLoaded(page,themes);
					view.hideLoading();
				}
			}
		});
	}

	public void collectTheme(final TopicSelectedStatus status, int themeId) {
		// selectTopic's outcome sets the theme's enabled flag: true on success, false with a toast
		// on failure.
		repository.selectTopic(status,themeId, new LoadCallback<BaseResponse>() {
			@Override
			public void onError(int code, String message) {
				view.setThemeEnabled(status.getId(),false);
				ToastUtils.showMessage(context, code, message);
			}

			@Override
			public void onSuccess(BaseResponse baseResponse) {
				view.setThemeEnabled(status.getId(),true);
			}
		});
	}

	public void likeTheme(final TopicSelectedStatus status, int themeId) {
		// submitTopic's outcome sets the theme's selected flag the same way: true on success,
		// false with a toast on failure.
		repository.submitTopic(status,themeId, new LoadCallback<BaseResponse>() {
			@Override
			public void onError(int code, String message) {
				view.setThemeSelected(status.getId(),false);
				ToastUtils.showMessage(context, code, message);
			}

			@Override
			public void onSuccess(BaseResponse baseResponse) {
				view.setThemeSelected(status.getId(),true);
			}
		});
	}

	public void recommendTheme(final TopicSelectedStatus status, int themeId) {
		// Success and failure touch different flags here: success locks the theme, while failure
		// clears its enabled flag.
		repository.confirmTopic(status,themeId, new LoadCallback<BaseResponse>() {
			@Override
			public void onError(int code, String message) {
				view.setThemeEnabled(status.getId(),false);
				ToastUtils.showMessage(context, code, message);
			}

			@Override
			public void onSuccess(BaseResponse baseResponse) {
				view.setThemeLocked(status.getId(),true);
			}
		});
	}

	public void hideTheme(int themeId, final TopicSelectedStatus themeWrapper) {
		// Success reports the theme visible (true) and failure reports it invisible (false), after
		// the cancelTopicSelection request returns.
		repository.cancelTopicSelection(themeId, themeWrapper, new LoadCallback<BaseResponse>() {
			@Override
			public void onError(int code, String message) {
				view.setThemeVisible(themeWrapper.getId(),false);
				ToastUtils.showMessage(context, code, message);
			}

			@Override
			public void onSuccess(BaseResponse baseResponse) {
				view.setThemeVisible(themeWrapper.getId(),true);
			}
		});
	}
}
