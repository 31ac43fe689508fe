/*
 * Presenter for the class and student list screen. Each request method calls the
 * ClassRemoteRepository once and reports back through the StudentClassListView it was given. All
 * three requests use the same callback pattern. If the view is still active, the loading indicator
 * is hidden first. Errors then go to ErrorHandler for token expiry and otherwise to a toast, and
 * results go to showUserList or showClassList. None of the request methods shows a loading
 * indicator, so the one hidden on completion is the caller's. onDestroy cancels outstanding
 * repository requests; the other lifecycle hooks do nothing.
 */
package com.telritra.android.maker.presenter.classroom;

import android.content.Context;

import com.telritra.android.callback.LoadCallback;
import com.telritra.android.maker.adpater.ThemeDataAdapter;
import com.telritra.android.maker.data.bean.network.StudentClass;
import com.telritra.android.maker.data.bean.network.User;
import com.telritra.android.maker.data.network.ClassRemoteRepository;
import com.telritra.android.maker.data.remote.topic.ClassApi;
import com.telritra.android.maker.learn.contract.StudentClassListView;
import com.telritra.android.maker.learn.contract.StudentClassView;
import com.telritra.android.maker.utils.ErrorHandler;
import com.telritra.android.util.ToastUtils;

import java.util.List;

public class StudentClassPresenter implements StudentClassView {

	private final StudentClassListView view;
	private final ClassApi repository;
	/**
	 * Used by every error callback, both for the token-expiry check and for toasts.
	 */
	private Context context;

	public StudentClassPresenter(Context context, StudentClassListView view) {
		this.view = view;
		this.context = context;
		// The view gets this presenter before the repository exists, so the view must not call
		// into it from setPresenter.
		this.view.setPresenter(this);
		repository = new ClassRemoteRepository();
	}


	@Override
	public void showClassError(String role) {
		// Loads the users that have the given role, with the second argument fixed to false, and
		// shows them as a user list; this method reports no class error itself.
		repository.getUsersByRole(role,false, new LoadCallback<List<User>>() {
			@Override
			public void onError(int code, String message) {
				// Callbacks can return after the screen has gone, so all view calls are skipped
				// while isActive is false.
				if (view.isActive()) {
					view.hideLoading();
					boolean tokenExpired = ErrorHandler.handleTokenExpired(context, code);
					// A toast appears only when handleTokenExpired returns false for this code.
					if (!tokenExpired) {
						ToastUtils.showMessage(context, code, message);
					}
				}
			}

			@Override
			public void onSuccess(List<User> schoolUsers) {
				if (view.isActive()) {
					view.hideLoading();
					ThemeDataAdapter.convertUserTypes(schoolUsers);
					view.showUserList(schoolUsers);
				}
			}
		});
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

	@Override
	public void updateClassInfo(final String role, String keyword, final StudentClass studentClass) {
		// studentClass.id is read before the request is sent, so a null studentClass fails here
		// rather than in the callback.
		repository.searchUsers(role, keyword, studentClass.id, new LoadCallback<List<User>>() {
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
			public void onSuccess(List<User> schoolUsers) {
				if (view.isActive()) {
					view.hideLoading();
					// Each returned user is stamped with the id and name of the class it was
					// searched in; for example, a class with id 7 gives every user classId 7. A
					// null list skips this loop but is still passed to convertUserTypes and
					// showUserList.
					if (schoolUsers != null) {
						for (User schoolUser : schoolUsers) {
							schoolUser.classId = studentClass.id;
							schoolUser.className = studentClass.name;
						}
					}
					ThemeDataAdapter.convertUserTypes(schoolUsers);
					view.showUserList(schoolUsers);
				}
			}
		});
	}

	@Override
	public void showClassMessage(String role, String keyword) {
		// role and keyword are not used; the request fetches all student classes and the result
		// goes to showClassList.
		repository.getAllStudentClasses(new LoadCallback<List<StudentClass>>() {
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
			public void onSuccess(List<StudentClass> studentClasses) {
				if (view.isActive()) {
					view.hideLoading();
					view.showClassList(studentClasses);
				}
			}
		});
	}
}
