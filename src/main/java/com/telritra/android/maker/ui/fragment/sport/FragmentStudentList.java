/*
 * Shows the students of one class as a six-column grid, loaded page by page through the presenter,
 * and opens a QR dialog for a tapped student. The class comes from the fragment arguments and the
 * user from the app cache. Both are read in initFooter, so loadPage needs initFooter to have run
 * first.
 */
package com.telritra.android.maker.ui.fragment.sport;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telritra.android.adapter.BaseAdapter;
import com.telritra.android.adapter.listener.ItemClickListener;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.R;
import com.telritra.android.maker.adpater.ChangeStudentAdapter;
import com.telritra.android.maker.data.bean.network.StudentClass;
import com.telritra.android.maker.data.bean.network.User;
import com.telritra.android.maker.contract.game.StudentClassView;
import com.telritra.android.maker.contract.game.UserClassPresenter;
import com.telritra.android.maker.ui.fragment.base.BasePresenterListFragment;
import com.telritra.android.maker.widget.StudentQrDialog;

public class FragmentStudentList extends BasePresenterListFragment<User, UserClassPresenter> implements StudentClassView, ItemClickListener<User> {
    private User user;
    private StudentClass studentClass;
    StudentQrDialog dialog ;

    public static FragmentStudentList newInstance(StudentClass studentClass) {
        Bundle args = new Bundle();
        FragmentStudentList fragment = new FragmentStudentList();
        // The class is stored as a Serializable under KEY_OBJECT, which initFooter reads back, so
        // it is kept with the fragment's arguments across recreation.
        args.putSerializable("KEY_OBJECT", studentClass);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseAdapter createAdapter() {
        return new ChangeStudentAdapter(false, getActivity(), null, this);
    }

    @Override
    protected void loadPage(int nextPage) {
        // user is null until initFooter runs, so a call before that throws NullPointerException.
        presenter.showStudentClass(user.id, AppContext.getInstance().getSelectedUserCache().getStudent().id, studentClass, nextPage);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Lays out six students per row, scrolling vertically, in normal order.
        return new GridLayoutManager(getActivity(), 6, GridLayoutManager.VERTICAL, false);
    }

    @Override
    protected void initHeader() {

    }

    @Override
    protected void initContent() {

    }

    @Override
    protected void initFooter(View footer) {
        user = AppContext.getInstance().getSelectedUserCache().getUser();
        studentClass = (StudentClass) getArguments().getSerializable("KEY_OBJECT");

        setListBackgroundColor(this.getResources().getColor(R.color.C0));

        mRecycleView.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
    }

    @Override
    protected void onRootClick() {
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View itemView, int position, User item) {
        return false;
    }

    @Override
    public void onItemClick(ViewGroup parent, View itemView, int position, User item) {
        // Each tap creates a new dialog; only the latest one is kept in dialog for dismissal in
        // onDestroyView.
        dialog = new StudentQrDialog(getActivity());
        dialog.setUser(item);
        dialog.showCentered(true);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Dismissing a dialog that is still showing keeps it from staying open after the list's
        // view is gone.
        if(dialog!=null && dialog.isShowing()){
            dialog.dismiss();
            dialog = null;
        }
    }
}
