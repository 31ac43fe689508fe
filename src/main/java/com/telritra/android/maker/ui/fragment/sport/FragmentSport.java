/*
 * Builds the sport home screen: a header showing the current student, with a game list below it.
 * initData fills the student widget from the current student and the signed-in user's VIP state.
 * It wires the report button to open StudentReportActivity and places a FragmentSportList with its
 * presenter into the content container. The guide bar's left button pops the back stack, and
 * initViews sets the bar's title.
 */
package com.telritra.android.maker.ui.fragment.sport;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.telritra.android.lifecycle.LifecycleListener;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.R;
import com.telritra.android.maker.data.bean.network.User;
import com.telritra.android.maker.theme.GameListPresenterImpl;
import com.telritra.android.maker.ui.activity.StudentReportActivity;
import com.telritra.android.maker.widget.GuideBar;
import com.telritra.android.maker.widget.StudentInfoWidget;
import com.telritra.android.ui.fragment.BaseFragment;

/**
 * home
 */
public class FragmentSport extends BaseFragment<LifecycleListener> {

    @BindView(R.id.guide_bar)
    GuideBar guideBar;
    @BindView(R.id.student_info_widget)
    StudentInfoWidget studentInfoWidget;

    FragmentManager childFragmentManager;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_sport_student;
    }

    @Override
    protected void initData(Bundle bundle) {
        // The widget reads name and sex from this student and VIP state from the signed-in user,
        // so both must exist when initData runs.
        final User user = AppContext.getInstance().getUserManager().getCurrentStudent();

        // The change-student, info text and exit controls are hidden; only the report entry is
        // wired.
        studentInfoWidget.setBtnChangeStudentVisible(false);
        studentInfoWidget.setInfoTextVisible(false);
        studentInfoWidget.setBtnExitVisible(false);

        studentInfoWidget.updateStudentView(true, AppContext.getInstance().getUserManager().getCurrentUser().isVipUser());
        studentInfoWidget.setStudentName(user.name);
        // The avatar is chosen from the student's sex field.
        studentInfoWidget.setStudentAvatar(user.sex);

        studentInfoWidget.setOnClickStudentReportListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), StudentReportActivity.class));
            }
        });

        childFragmentManager = getChildFragmentManager();
        FragmentSportList fragmentSportList = new FragmentSportList();
        // The presenter is constructed with the list as its view and is not kept here.
        new GameListPresenterImpl(getActivity(), fragmentSportList);
        childFragmentManager.beginTransaction().replace(R.id.content_container, fragmentSportList).commit();
    }

    @Override
    protected void initListeners() {
        guideBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops this fragment's own manager, not the child manager that holds the list.
                getFragmentManager().popBackStack(); // 导航
            }
        });
    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        guideBar.setOnCenterTitle("互动游戏");
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
