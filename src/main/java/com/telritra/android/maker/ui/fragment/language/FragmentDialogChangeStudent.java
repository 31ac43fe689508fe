/*
 * Full-screen dialog for switching the selected student and choosing that student's class.
 * initViews loads the current user and the selected student from the app's selected-user cache,
 * and onCreateView then asks the presenter for class data. The view callbacks showClassList and
 * showUserList fill the class dropdown and the nine-column student grid. Picking a class either
 * updates the class info or asks the presenter to report an error, depending on the current user's
 * type. Picking a student stores it in the cache when it differs, closes the dialog and posts a
 * CHANGE_STUDENT event.
 */
package com.telritra.android.maker.ui.fragment.language;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telritra.android.adapter.listener.ItemClickListener;
import com.telritra.android.bean.BaseEvent;
import com.telritra.android.util.EventCodes;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.R;
import com.telritra.android.maker.R2;
import com.telritra.android.maker.adpater.ChangeStudentAdapter;
import com.telritra.android.maker.adpater.StudentClassAdapter;
import com.telritra.android.maker.data.bean.network.StudentClass;
import com.telritra.android.maker.data.bean.network.User;
import com.telritra.android.maker.learn.contract.StudentClassView;
import com.telritra.android.maker.learn.contract.StudentClassListView;
import com.telritra.android.ui.fragment.BasePresenterFragmentDialog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class FragmentDialogChangeStudent extends BasePresenterFragmentDialog<StudentClassView>
        implements StudentClassListView, ItemClickListener<User> {
    @BindView(R2.id.my_recycler_view)
    RecyclerView mRecycleView;
    @BindView(R2.id.my_recycler_view_class)
    RecyclerView mRecyclerViewClass;
    @BindView(R2.id.tv_class_name)
    TextView tvClassName;

    /**
     * Both fields are filled in initViews and are read without checks by the click handlers, by
     * showClassList and by onCreateView, so they must be non-null by then.
     */
    public User currentUser;
    public User selectedStudent;
    /**
     * Arguments are an empty Bundle; the dialog takes its data from the selected-user cache
     * instead.
     */
    public static FragmentDialogChangeStudent newInstance() {
        Bundle args = new Bundle();
        FragmentDialogChangeStudent fragment = new FragmentDialogChangeStudent();
        fragment.setArguments(args);
        return fragment;
    }

    private ChangeStudentAdapter studentAdapter;
    private StudentClassAdapter classAdapter;

    /**
     * Null until showClassList receives a non-empty list. onClickSelectClass uses this to decide
     * between toggling the dropdown and requesting the classes again.
     */
    private List<StudentClass> classList;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_change_student;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        mRecycleView.setLayoutManager(new GridLayoutManager(getActivity(), 9, RecyclerView.VERTICAL, false));
        studentAdapter = new ChangeStudentAdapter(true, getActivity(), null, this);
        mRecycleView.setAdapter(studentAdapter);

        int paddingLeft = getResources().getDimensionPixelSize(R.dimen.M14);
        int paddingRight = getResources().getDimensionPixelSize(R.dimen.M16);
        mRecycleView.setPadding(paddingLeft, 0, paddingRight, 0);
        mRecycleView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        // Shows the cached student's class name, or empty text when there is no student or no
        // name, until a matching class from the list replaces it.
        tvClassName.setText(null != selectedStudent && !TextUtils.isEmpty(selectedStudent.className) ? selectedStudent.className : "");

        mRecyclerViewClass.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerViewClass.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // classList is still null here unless showClassList already ran; showClassList later fills
        // the adapter through setData.
        classAdapter = new StudentClassAdapter(getActivity(), classList, new ItemClickListener<StudentClass>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position, StudentClass item) {
                mRecyclerViewClass.setVisibility(View.GONE);
                tvClassName.setText(TextUtils.isEmpty(item.name) ? "" : item.name);

                // Only a current user of type 2 has the student's class updated. Any other type
                // has the presenter report an error for the chosen class id.
                if (2 == currentUser.type) {
                    presenter.updateClassInfo(currentUser.id, selectedStudent.id, item);
                } else {
                    presenter.showClassError(item.id);
                }
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, int position, StudentClass item) {
                return false;
            }
        });
        mRecyclerViewClass.setAdapter(classAdapter);

    }

    @Override
    protected void initListeners() {
        // Touching the student grid closes the class dropdown. Returning false lets the grid still
        // handle the touch for scrolling and item taps.
        mRecycleView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mRecyclerViewClass.getVisibility() == View.VISIBLE) {
                    mRecyclerViewClass.setVisibility(View.GONE);
                }
                return false;
            }
        });
    }

    @Override
    protected void initViews(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Sets the two fields that every handler in this dialog relies on.
        currentUser = AppContext.getInstance().getSelectedUserCache().getCurrentUser();
        selectedStudent = AppContext.getInstance().getSelectedUserCache().getSelectedStudent();
    }

    @Override
    public void onItemClick(ViewGroup parent, View view, int position, User item) {
        if (mRecyclerViewClass.getVisibility() == View.VISIBLE) {
            mRecyclerViewClass.setVisibility(View.GONE);
        }
        // The cache is written only for a different student, but the dialog closes and the event
        // is posted either way. For example, tapping the student already selected still posts
        // CHANGE_STUDENT.
        if (selectedStudent.id != item.id) {
            AppContext.getInstance().getSelectedUserCache().setSelectedStudent(item);
        }
        dismiss();
        EventBus.getDefault().post(new BaseEvent(EventCodes.CHANGE_STUDENT, null));

    }

    @Override
    public boolean onItemLongClick(ViewGroup parent, View view, int position, User item) {
        return false;
    }

    @Override
    public void showClassList(List<StudentClass> studentClasses) {
        // A null or empty list is ignored, which leaves classList and the dropdown as they were.
        if (studentClasses != null && studentClasses.size() > 0) {
            classList = studentClasses;
            classAdapter.setData(studentClasses);
            // Finds the selected student's class by id and applies the same type check as a manual
            // pick. equals is called on selectedStudent.classId, so that id must be non-null, and
            // only the first match is handled.
            for (StudentClass studentClass : studentClasses) {
                if (selectedStudent.classId.equals(studentClass.id)) {
                    if (2 == currentUser.type) {
                        presenter.updateClassInfo(currentUser.id, selectedStudent.id, studentClass);
                    } else {
                        presenter.showClassError(studentClass.id);
                    }
                    tvClassName.setText(TextUtils.isEmpty(studentClass.name) ? "" : studentClass.name);
                    break;
                }
            }
        }
    }

    @Override
    public void showLoading(String msg, DialogInterface.OnCancelListener cancelListener) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showUserList(List<User> userList) {
        studentAdapter.setData(userList);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Gives the window a transparent background and a full-screen size. The dialog's window
        // exists by this point in the lifecycle.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @OnClick(R2.id.btn_select_class)
    public void onClickSelectClass() {
        // Once classes are loaded the button toggles the dropdown; until then each tap asks the
        // presenter for class data again.
        if (classList != null && classList.size() > 0) {
            if (mRecyclerViewClass.getVisibility() == View.VISIBLE) {
                mRecyclerViewClass.setVisibility(View.GONE);
            } else {
                mRecyclerViewClass.setVisibility(View.VISIBLE);
            }
        } else {
            presenter.showClassMessage(currentUser.id, selectedStudent.id);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Requests the class data as soon as the view is built. This uses currentUser.id and
        // selectedStudent.id, which initViews must already have set.
        presenter.showClassMessage(currentUser.id, selectedStudent.id);
        return view;
    }
}
