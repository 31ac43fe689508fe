/*
 * Presenter that loads the week list of a semester and labels each week for display. It then hands
 * the list, together with the index of the current week, to a WeekView. Loading is shown before
 * the request and hidden in either outcome if the view is still active. Errors follow the
 * token-expiry-then-toast path. onDestroy cancels outstanding requests.
 */
package com.telritra.android.maker.presenter.classroom;

import android.content.Context;

import com.telritra.android.callback.LoadCallback;
import com.telritra.android.maker.adpater.ThemeDataAdapter;
import com.telritra.android.maker.data.bean.network.Week;
import com.telritra.android.maker.data.network.TopicRemoteRepository;
import com.telritra.android.maker.data.remote.topic.ThemeApi;
import com.telritra.android.maker.learn.contract.WeekBaseView;
import com.telritra.android.maker.learn.contract.WeekView;
import com.telritra.android.maker.utils.ErrorHandler;
import com.telritra.android.util.DateUtils;
import com.telritra.android.util.ToastUtils;

import java.util.Date;
import java.util.List;

public class WeekPresenter implements WeekBaseView {

	private final WeekView view;
	private final ThemeApi repository;
	private Context context;

	public WeekPresenter(Context context, WeekView view) {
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

	public void loadWeeks(String semesterId, String week) {
		view.showLoading("加载中...", null);
		repository.getWeeks(semesterId, week, new LoadCallback<List<Week>>() {
			@Override
			public void onError(int code, String message) {
				if (view.isActive()) {
					view.hideLoading();
					boolean tokenExpired = ErrorHandler.handleTokenExpired(context, code);
					if (!tokenExpired) {
						ToastUtils.showMessage(context, code, message);
					}
				}
			}

			@Override
			public void onSuccess(List<Week> weeks) {
				if (view.isActive()) {
					view.hideLoading();
					// Stays 0 when the list is null or no week is in range; if several weeks
					// match, the last one wins.
					int currentIndex =0;
					if (weeks!= null)
					{
						int index = 0;
						for (Week week : weeks) {
							Date startDate = DateUtils.parseDate(week.startDate, "yyyy-MM-dd");
							Date endDate = DateUtils.parseDate(week.endDate, "yyyy-MM-dd");
							week.year = DateUtils.getYear(startDate);
							int quarter = (week.week+3)/4;
							// A week whose start and end dates are accepted by isDateInRange is
							// labelled 本周 and becomes the current index. Any other week gets its
							// number plus 周; for example, week 5 becomes 5周.
							if (ThemeDataAdapter.isDateInRange(startDate, endDate)) {
								week.name = "本周";
								currentIndex = index;
							}else{
								week.name = week.week + "周";
							}
							index++;
						}
					}
					view.showWeekList(weeks, currentIndex);
				}
			}
		});
	}


}
