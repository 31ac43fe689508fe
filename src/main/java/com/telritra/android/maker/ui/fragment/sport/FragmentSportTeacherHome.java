/*
 * Game home for the selected student. A header widget shows the student, and a FragmentSportList
 * child is driven by GameListPresenterImpl. The fragment registers as an account listener in
 * initListeners and unregisters in onDestroyView. Between those calls, a student change updates
 * the header and refreshes the game list. The report button opens a web view for the current
 * student; the change-student button opens a selection dialog.
 */
package com.telritra.android.maker.ui.fragment.sport;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.telritra.android.lifecycle.LifecycleListener;
import com.telritra.android.maker.AccountManager;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.R;
import com.telritra.android.maker.R2;
import com.telritra.android.maker.data.bean.network.User;
import com.telritra.android.maker.presenter.classroom.StudentClassPresenter;
import com.telritra.android.maker.theme.GameListPresenterImpl;
import com.telritra.android.maker.ui.activity.WebViewActivity;
import com.telritra.android.maker.ui.fragment.language.FragmentDialogChangeStudent;
import com.telritra.android.maker.utils.ActivityFragmentManagerHolder;
import com.telritra.android.maker.utils.AppConfig;
import com.telritra.android.maker.widget.StudentInfoWidget;
import com.telritra.android.ui.fragment.BaseFragment;

public class FragmentSportTeacherHome extends BaseFragment<LifecycleListener> implements AccountManager.AccountListener {


    @BindView(R2.id.studentInfoView)
    StudentInfoWidget studentInfoWidget;
    FragmentManager childFragmentManager;
    FragmentSportList sportList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_sport_teacher;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Only the initial header comes from this read; later changes arrive through
        // onSelectedStudentChanged.
        User student = AppContext.getInstance().getAccountManager().getStudent();

        studentInfoWidget.setBtnChangeStudentVisible(true);
        studentInfoWidget.setInfoTextVisible(false);
        studentInfoWidget.setBtnExitVisible(false);
        studentInfoWidget.updateStudentView(true,AppContext.getInstance().getAccountManager().getUser().isVipUser());
        studentInfoWidget.setStudentName(student.name);
        studentInfoWidget.setStudentAvatar(student.sex);
        studentInfoWidget.setOnClickStudentReportListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The student is read again at click time rather than captured in initData, so the
                // report follows the latest selection.
                User u = AppContext.getInstance().getAccountManager().getStudent();
                // The title is a fixed prefix plus the student's name; the URL carries the access
                // token and student id from AppConfig.
                WebViewActivity.start(getActivity(), "报告-"+ u.name, AppConfig.getInstance().getBulletinUrlWithToken(AppContext.getInstance().getAccountManager().getToken().accessToken, u.id));

            }
        });
        childFragmentManager = getChildFragmentManager();
        // Kept in a field so onSelectedStudentChanged can refresh this same list.
        sportList = new FragmentSportList();
         new GameListPresenterImpl(getActivity(), sportList);
        childFragmentManager.beginTransaction().replace(R.id.content_container, sportList).commit();

    }

    @Override
    protected void initListeners() {
        // Paired with removeListener in onDestroyView; without that removal the manager would keep
        // calling this fragment after its view is gone.
        AppContext.getInstance().getAccountManager().addListener(this);
        studentInfoWidget.setOnClickChangeStudentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChangeStudentDialog();
            }
        });

    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {

    }

    private void showChangeStudentDialog() {
            FragmentDialogChangeStudent dialog = FragmentDialogChangeStudent.newInstance();
            new StudentClassPresenter(getActivity(),dialog);
            dialog.show(ActivityFragmentManagerHolder.getInstance().getFragmentManager(), FragmentDialogChangeStudent.class.getCanonicalName());

    }
    @Override
    public void onSelectedStudentChanged(User user) {
        // Skips the header when the bound view is already cleared or no student is given.
        if (studentInfoWidget!=null&&user!=null){
            studentInfoWidget.setStudentAvatar(user.sex);
            studentInfoWidget.setStudentName(user.name);
        }

        // The list is still refreshed when user is null; it reads the student from the account
        // manager itself.
        if (sportList != null) {
            sportList.refresh(true);
        }

    }

    @Override
    public void onDestroyView() {
        // The manager is null-checked before removal, so teardown does not throw when no account
        // manager is available.
        if (AppContext.getInstance().getAccountManager() != null) {
            AppContext.getInstance().getAccountManager().removeListener(this);
        }
        super.onDestroyView();

    }
}
