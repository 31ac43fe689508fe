/*
 * Shows the students of one class in a nine-column grid and reports taps and touches to a
 * StudentSelectionListener. The class arrives in the arguments and is read in initFooter together
 * with the signed-in user. Every page load sends that user's id, the class and the page position.
 * setStudentClass swaps the class for later loads, and onRootClick installs a touch hook so the
 * host can react to any touch on the list.
 */
package com.telritra.android.maker.ui.fragment.sport;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telritra.android.adapter.BaseAdapter;
import com.telritra.android.adapter.listener.ItemClickListener;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.R;
import com.telritra.android.maker.adpater.ChangeStudentAdapter;
import com.telritra.android.maker.contract.game.StudentClassView;
import com.telritra.android.maker.contract.game.UserClassPresenter;
import com.telritra.android.maker.data.bean.network.StudentClass;
import com.telritra.android.maker.data.bean.network.User;
import com.telritra.android.maker.ui.fragment.base.BasePresenterListFragment;

/**
 * 列表
 */
// student fragment
public class FragmentSelectStudentList extends BasePresenterListFragment<User, UserClassPresenter> implements StudentClassView, ItemClickListener<User> {

    /**
     * Class whose students are loaded; setStudentClass replaces it, but a later initFooter run
     * resets it from the arguments.
     */
    private StudentClass studentClass;
    private StudentSelectionListener listener;

    /**
     * new initialize
     * @param studentClass
     * @return fragment
     */
    public static FragmentSelectStudentList newInstance(StudentClass studentClass) {
        Bundle args = new Bundle();
        FragmentSelectStudentList fragment = new FragmentSelectStudentList();
        args.putSerializable("KEY_OBJECT", studentClass);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseAdapter createAdapter() {
        // This fragment is passed as the click listener, so onItemClick receives the taps.
        return new ChangeStudentAdapter(false, getActivity(),null, this);
    }

    @Override
    protected void loadPage(int position) {
        // Uses currentUser and studentClass as initFooter or setStudentClass left them; the second
        // argument is always null here.
        presenter.showStudentClass(currentUser.id,null, studentClass, position);
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        // Nine columns laid out vertically, not reversed.
        return new GridLayoutManager(getActivity(), 9, RecyclerView.VERTICAL, false);
    }

    @Override
    protected void initHeader() {

    }

    @Override
    protected void onRootClick() {
        // Attached to the RecyclerView itself rather than to its items, so every touch on the list
        // reports onListTouched.
        mRecycleView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (listener != null) {
                    listener.onListTouched();
                }
                // Returning false leaves the event unconsumed, so scrolling and item taps still
                // work after the listener is told.
                return false;
            }
        });
    }

    @Override
    protected void initFooter(View fragment) {
        currentUser = AppContext.getInstance().getUserManager().getCurrentUser();
        studentClass = (StudentClass) getArguments().getSerializable("KEY_OBJECT");
        setListBackgroundColor(getResources().getColor(R.color.white));
        mRecycleView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Left and right padding come from two dimension resources; top and bottom are set to 0.
        int leftPadding = getResources().getDimensionPixelSize(R.dimen.M14);
        int rightPadding = getResources().getDimensionPixelSize(R.dimen.M16);

        mRecycleView.setPadding(leftPadding, 0, rightPadding, 0);
    }

    @Override
    protected void initContent() {

    }

    public void onRefreshDone() {

    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position, User item) {
        if (listener != null) {
            listener.onUserSelected(item);
        }
    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, int position, User item) {

        return false;
    }

    /**
     * 注册接口
     * @param listener
     */
    public void setSelectionListener(StudentSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Does not reload by itself; FragmentSelectHome calls refresh right after setting the class.
     */
    public void setStudentClass(StudentClass studentClass) {
        this.studentClass = studentClass;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }

    /**
     * 接口
     */
    public interface StudentSelectionListener {
        /**
         * onListTouched fires for every touch event on the list, including moves, not only for
         * taps.
         */
        void onUserSelected(User user);
        void onListTouched();
    }

    /**
     * Signed-in user, set in initFooter and used for each page request.
     */
    private User currentUser;
}
