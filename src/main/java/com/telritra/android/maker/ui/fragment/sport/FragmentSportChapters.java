/*
 * Shows the chapter screen for one game. A header widget is filled from the selected student and
 * the game name, and the chapter list is hosted as a child fragment in content_container. The Game
 * arrives through newInstance's arguments under "KEY_OBJECT" and is read in initViews. initData
 * then uses it, so initData relies on initViews having already set game. The back arrow pops the
 * enclosing manager's back stack, and the report link opens StudentReportActivity.
 */
package com.telritra.android.maker.ui.fragment.sport;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.telritra.android.lifecycle.LifecycleListener;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.R;
import com.telritra.android.maker.R2;
import com.telritra.android.maker.data.bean.network.Game;
import com.telritra.android.maker.data.bean.network.User;
import com.telritra.android.maker.presenter.classroom.StudentClassPresenter;
import com.telritra.android.maker.presenter.game.GamePresenter;
import com.telritra.android.maker.ui.activity.StudentReportActivity;
import com.telritra.android.maker.ui.fragment.language.FragmentDialogChangeStudent;
import com.telritra.android.maker.utils.ActivityFragmentManagerHolder;
import com.telritra.android.maker.widget.GuideBar;
import com.telritra.android.maker.widget.StudentInfoWidget;
import com.telritra.android.ui.fragment.BaseFragment;

public class FragmentSportChapters extends BaseFragment<LifecycleListener> {

    @BindView(R2.id.guideBar)
    GuideBar guideBar;
    @BindView(R2.id.studentInfoView)
    StudentInfoWidget studentInfoWidget;
    FragmentManager childFragmentManager;
    private Game game;

    /**
     * The game goes into the arguments bundle rather than a field, so Android hands it back when
     * it recreates the fragment; initViews reads it from there.
     */
    public static FragmentSportChapters newInstance(Game game){
        Bundle args=new Bundle();
        FragmentSportChapters fragmentSportChapters=new FragmentSportChapters();
        args.putSerializable("KEY_OBJECT",game);
        fragmentSportChapters.setArguments(args);
        return fragmentSportChapters;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_sport_chapters;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The student is read once here; name and sex fill the header, and nothing in this class
        // updates them later.
        User student= AppContext.getInstance().getAccountManager().getStudent();

        // On this screen the header shows the game name, and its change-student and exit buttons
        // are hidden. The change-student listener set in initListeners stays attached to the
        // hidden button.
        studentInfoWidget.setBtnChangeStudentVisible(false);
        studentInfoWidget.setInfoTextVisible(true);
        studentInfoWidget.setInfoText(game.name);
        studentInfoWidget.setBtnExitVisible(false);
        studentInfoWidget.updateStudentView(true,AppContext.getInstance().getAccountManager().getUser().isVipUser());
        studentInfoWidget.setStudentName(student.name);
        studentInfoWidget.setStudentAvatar(student.sex);
        studentInfoWidget.setOnClickStudentReportListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), StudentReportActivity.class));
            }
        });

        // A child manager is used so the list lives inside this fragment's content_container and
        // goes away with it.
        childFragmentManager =getChildFragmentManager();
        FragmentSportChaptersList soportList=FragmentSportChaptersList.newInstance(game);
        // The presenter is built with the list as its view and is not kept here. It is created
        // before the transaction commits, so the pairing exists when the list starts its
        // lifecycle.
        new GamePresenter(getActivity(),soportList);
        childFragmentManager.beginTransaction().replace(R.id.content_container,soportList).commit();
    }

    @Override
    protected void initListeners() {
        guideBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This fragment is added with addToBackStack by FragmentSportList, so popping
                // returns to the game grid.
                getFragmentManager().popBackStack();
            }
        });

        studentInfoWidget.setOnClickChangeStudentListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showChangeStudentDialog();
            }
        });
    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Assumes arguments were set by newInstance; with no arguments this throws, and initData
        // would then meet a null game.
        game= (Game) getArguments().getSerializable("KEY_OBJECT");

        guideBar.setOnCenterTitle("游戏关卡");
    }

    /**
     * The dialog is shown on the holder's fragment manager, not this fragment's, so it is not a
     * child of this screen.
     */
    private void showChangeStudentDialog() {
            FragmentDialogChangeStudent dialog = FragmentDialogChangeStudent.newInstance();
            new StudentClassPresenter(getActivity(),dialog);
            dialog.show(ActivityFragmentManagerHolder.getInstance().getFragmentManager(), FragmentDialogChangeStudent.class.getCanonicalName());

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
