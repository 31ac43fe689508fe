/*
 * Shows a student's classes as tabs, with one student-list child fragment per class, and switches
 * between them by hiding and showing the children. onCreateView asks the presenter for class data
 * for the selected user and student. Given a non-empty list, showClassList adds a
 * StudentClassIndicator to the info widget's content view and builds the children. After that, tab
 * changes only toggle visibility through the child fragment manager captured in initViews.
 */
package com.telritra.android.maker.ui.fragment.sport;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;

import com.telritra.android.lifecycle.LifecycleListener;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.R;
import com.telritra.android.maker.data.bean.network.StudentClass;
import com.telritra.android.maker.data.bean.network.User;
import com.telritra.android.maker.learn.contract.StudentClassListView;
import com.telritra.android.maker.learn.contract.StudentClassView;
import com.telritra.android.maker.presenter.game.ClassStudentPresenter;
import com.telritra.android.maker.widget.StudentInfoWidget;
import com.telritra.android.maker.widget.indicator.StudentClassIndicator;
import com.telritra.android.ui.fragment.BaseFragment;
import com.telritra.android.ui.fragment.BasePresenterFragment;

import java.util.ArrayList;
import java.util.List;

public class FragmentStudentHome extends BasePresenterFragment<StudentClassView> implements StudentClassListView, StudentClassIndicator.OnTabReselectedListener {

    @BindView(R.id.studentInfoView)
    StudentInfoWidget studentInfoWidget;
    FragmentManager childFragmentManager;
    /**
     * Holds one child per class in the same order as studentClasses, so a tab position indexes
     * both lists.
     */
    private ArrayList<BaseFragment<LifecycleListener>> fragments;
    /**
     * Stays -1 until a non-empty class list arrives, then holds the position of the visible child.
     */
    private int selectedIndex = -1;
    private List<StudentClass> studentClasses;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_student;
    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        childFragmentManager = getChildFragmentManager();
    }

    @Override
    protected void initData(Bundle bundle) {
        // Hides the widget's info parts and exit button; its content view later receives the class
        // tabs.
        studentInfoWidget.setInfoLayoutVisible(false);
        studentInfoWidget.setInfoTextVisible(false);
        studentInfoWidget.setBtnExitVisible(false);
        studentInfoWidget.updateStudentView(false, false);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    public void showLoading(String message, DialogInterface.OnCancelListener cancelListener) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showUserList(List<User> userList) {

    }

    @Override
    public void showClassList(List<StudentClass> classList) {
        this.studentClasses = classList;
        // A null or empty list is stored, but no tabs or children are built and selectedIndex
        // stays unchanged.
        if (classList != null && classList.size() > 0) {
            RelativeLayout contentView = studentInfoWidget.getContentView();

            StudentClassIndicator indicator = new StudentClassIndicator(getContext());
            indicator.setOnTabReselectedListener(this);

            // The first class starts selected, and both the indicator and showFragment use this
            // same index.
            selectedIndex = 0;
            indicator.setData(classList, selectedIndex);
            contentView.addView(indicator, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT));

            createStudentLists();
        }
    }

    private void createStudentLists() {

        fragments = new ArrayList<>();

        for (StudentClass sc : studentClasses) {
            FragmentStudentList fsc = FragmentStudentList.newInstance(sc);
            // The new presenter is not stored in this class; constructing it with fsc is all that
            // ties it to that child.
            new ClassStudentPresenter(getActivity(), fsc);
            fragments.add(fsc);
        }

        showFragment(true, selectedIndex);

    }

    /**
     * With isInit true, removes any children already in content_container and adds the new list;
     * in both cases only selectIndex is left visible. All changes go in one transaction, so they
     * apply together.
     */
    private void showFragment(boolean isInit, int selectIndex) {
        FragmentTransaction fragmentTransaction = childFragmentManager.beginTransaction();

        if (isInit) {
            // Children left in the container by an earlier view are removed before the new ones go in.
            for (Fragment old : childFragmentManager.getFragments()) {
                if (old != null && old.getId() == R.id.content_container) {
                    fragmentTransaction.remove(old);
                }
            }
            for (int i = 0; i < fragments.size(); i++) {
                fragmentTransaction.add(R.id.content_container, fragments.get(i));
            }
        }

        //判断哪些fragment应该显示
        for (int i = 0; i < fragments.size(); i++) {
            // With three classes and selectIndex 1, children 0 and 2 are hidden and child 1 is
            // shown.
            if (i == selectIndex) {
                fragmentTransaction.show(fragments.get(i));
            } else {
                fragmentTransaction.hide(fragments.get(i));
            }
        }
        // commit schedules the transaction; committing after the host has saved its state throws
        // IllegalStateException.
        fragmentTransaction.commit();
    }

    @Override
    public void onTabReselected(int position) {
        // Reselecting the current tab does nothing, so no transaction is built for an unchanged
        // selection.
        if (position != selectedIndex) {
            selectedIndex = position;
            showFragment(false, position);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The request reads the selected user and student from the app cache and is sent each time
        // the view is created.
        presenter.showClassMessage(AppContext.getInstance().getSelectedUserCache().getUser().id,
                AppContext.getInstance().getSelectedUserCache().getStudent().id);

        return view;
    }
}
