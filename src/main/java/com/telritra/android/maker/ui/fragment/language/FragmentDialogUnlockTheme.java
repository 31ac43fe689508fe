/*
 * Full-screen dialog for showing or unlocking topics for chosen students of one class. initViews
 * reads the selected student from the cache, and initData builds the student grid and a class
 * dropdown holding only that student's class, which is then passed to presenter.showClassInfo.
 * Results come back through showClassUsers, which fills the grid, and showClassEmpty, which
 * reports success. Each of the three action buttons takes the students chosen in the grid and
 * opens a date picker. A pick then sends the class id, topic statuses, users, action type and
 * start and end times to presenter.showClassMembers.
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
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.telritra.android.adapter.listener.ItemClickListener;
import com.telritra.android.util.ToastUtils;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.R;
import com.telritra.android.maker.R2;
import com.telritra.android.maker.adpater.StudentClassAdapter;
import com.telritra.android.maker.adpater.UnlockStudentAdapter;
import com.telritra.android.maker.data.bean.network.StudentClass;
import com.telritra.android.maker.data.bean.network.TopicSelectedStatus;
import com.telritra.android.maker.data.bean.network.User;
import com.telritra.android.maker.learn.contract.ClassInfoView;
import com.telritra.android.maker.learn.contract.ClassInfoListView;
import com.telritra.android.maker.widget.TimePickerHelper;
import com.telritra.android.ui.fragment.BasePresenterFragmentDialog;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class FragmentDialogUnlockTheme extends BasePresenterFragmentDialog<ClassInfoView> implements ClassInfoListView {

    @BindView(R2.id.my_recycler_view)
    RecyclerView mRecycleView;
    @BindView(R2.id.my_recycler_view_class)
    RecyclerView mRecyclerViewClass;
    @BindView(R2.id.tv_title)
    TextView tvTitle;
    @BindView(R2.id.tv_class_name)
    TextView tvClassName;

    /**
     * Set in initViews; its classId and className seed the class list in initData.
     */
    public User selectedStudent;
    /**
     * Class whose id is sent with every action. It is set when the loaded list matches the
     * student's class or when a class is tapped, and it must be non-null before a time is picked.
     */
    public StudentClass selectedClass;
    /**
     * Created on the first showDatePicker call and reused afterwards. Its listener reads
     * pendingUsers and pendingType instead of captured values, so each reuse acts on the newest
     * request.
     */
    private TimePickerHelper datePicker;

    // users and type of the latest request, read by the date picker listener
    private List<User> pendingUsers;
    private String pendingType;

    /**
     * Optional listener told about topicStatuses in showClassEmpty, just before the dialog closes.
     */
    private UnlockCallback callback;

    public static FragmentDialogUnlockTheme newInstance() {
        Bundle args = new Bundle();
        FragmentDialogUnlockTheme fragment = new FragmentDialogUnlockTheme();
        fragment.setArguments(args);
        return fragment;
    }

    private UnlockStudentAdapter studentAdapter;
    private StudentClassAdapter classAdapter;

    private List<StudentClass> classList;
    /**
     * Set by the opener through setTopicStatuses. It is passed unchanged to the presenter with
     * each action and then to the callback.
     */
    private List<TopicSelectedStatus> topicStatuses;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_unlock_theme;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvTitle.setText("主题显示/解锁");
        mRecycleView.setLayoutManager(new GridLayoutManager(getActivity(), 9, RecyclerView.VERTICAL, false));
        studentAdapter = new UnlockStudentAdapter(getActivity(), null, null);
        mRecycleView.setAdapter(studentAdapter);

        int paddingLeft = getResources().getDimensionPixelSize(R.dimen.M10);
        int paddingRight = getResources().getDimensionPixelSize(R.dimen.M20);
        mRecycleView.setPadding(paddingLeft, 0, paddingRight, 0);
        mRecycleView.setOverScrollMode(View.OVER_SCROLL_NEVER);

        mRecyclerViewClass.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerViewClass.setOverScrollMode(View.OVER_SCROLL_NEVER);
        ((SimpleItemAnimator) mRecyclerViewClass.getItemAnimator()).setSupportsChangeAnimations(false); // 处理更新条目时闪烁问题

        ((SimpleItemAnimator) mRecycleView.getItemAnimator()).setSupportsChangeAnimations(false); // 处理更新条目时闪烁问题

        classAdapter = new StudentClassAdapter(getActivity(), classList, R.dimen.F28,
                new ItemClickListener<StudentClass>() {
                    @Override
                    public void onItemClick(ViewGroup parent, View view, int position, StudentClass item) {
                        // A tapped class becomes the target of later actions and is passed to
                        // presenter.showClassInfo.
                        selectedClass = item;
                        mRecyclerViewClass.setVisibility(View.GONE);
                        tvClassName.setText(TextUtils.isEmpty(item.name) ? "" : item.name);
                        presenter.showClassInfo(item);

                    }

                    @Override
                    public boolean onItemLongClick(ViewGroup parent, View view, int position, StudentClass item) {
                        return false;
                    }
                });
        mRecyclerViewClass.setAdapter(classAdapter);


        // This local list shadows the field and holds only the student's own class, built from its
        // cached id and name. Because the ids are the same, onClassesLoaded matches it and sets
        // selectedClass.
        List<StudentClass> classList = new ArrayList<>();
        classList.add(new StudentClass(selectedStudent.classId, selectedStudent.className));
        onClassesLoaded(classList);
    }

    @Override
    protected void initListeners() {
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
        AppContext.getInstance().getSelectedUserCache().getCurrentUser();
        selectedStudent = AppContext.getInstance().getSelectedUserCache().getSelectedStudent();
        // initData reads the selectedStudent set here, and the label starts with the cached class
        // name.
        tvClassName.setText(TextUtils.isEmpty(selectedStudent.className) ? "" : selectedStudent.className);
    }

    public void setCallback(UnlockCallback callback) {
        this.callback = callback;
    }

    public void setTopicStatuses(List<TopicSelectedStatus> topicStatuses) {
        this.topicStatuses = topicStatuses;
    }

    public void onClassesLoaded(List<StudentClass> classes) {
        // Null or empty input changes nothing. Otherwise the first class whose id equals the
        // student's classId becomes selectedClass and goes to the presenter.
        if (classes != null && classes.size() > 0) {
            classList = classes;
            classAdapter.setData(classes);
            for (StudentClass studentClass : classes) {
                if (selectedStudent.classId.equals(studentClass.id)) {
                    selectedClass = studentClass;

                    presenter.showClassInfo(studentClass);

                    tvClassName.setText(TextUtils.isEmpty(studentClass.name) ? "" : studentClass.name);
                    break;
                }
            }
        }
    }

    @Override
    public void showClassEmpty() {
        // Closes out an action: a toast, then the callback receives the same topicStatuses list,
        // then the dialog dismisses itself.
        ToastUtils.showShortToast(getActivity(), "操作成功");

        if (callback != null) {
            callback.onTopicsUpdated(topicStatuses);
        }
        dismiss();
    }

    @Override
    public void showClassUsers(List<User> userList) {
        // Each incoming user is given locked = 1 before the adapter receives the list; userList
        // must be non-null.
        for (User user : userList) {
            user.locked = 1;
        }
        studentAdapter.setData(userList);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @OnClick(R2.id.btn_select_all)
    public void onClickSelectAll() {
        studentAdapter.clearLocks();
    }

    @OnClick(R2.id.btn_select_class)
    public void onClickSelectClass() {
    }

    @OnClick(R2.id.btn_unlock)
    public void onClickUnLock() {
        // The adapter's getUnlockedUsers supplies the students to act on. With none selected, a
        // toast is shown instead of the picker.
        List<User> selectedUsers = studentAdapter.getUnlockedUsers();
        if (selectedUsers != null && selectedUsers.size() > 0) {
            // The three action buttons pass type "2", "1" and "3" respectively, and showDatePicker
            // turns each type into a different pair of start and end times.
            showDatePicker(selectedUsers, "2");
        } else {
            ToastUtils.showShortToast(getContext(), "请选择学生");
        }
    }

    @OnClick(R2.id.btn_visible)
    public void onClickVisible() {
        List<User> selectedUsers = studentAdapter.getUnlockedUsers();
        if (selectedUsers != null && selectedUsers.size() > 0) {
            showDatePicker(selectedUsers, "1");
        } else {
            ToastUtils.showShortToast(getContext(), "请选择学生");
        }
    }

    @OnClick(R2.id.btn_unlock_visible)
    public void onClickVisibleAndUnLock() {
        List<User> selectedUsers = studentAdapter.getUnlockedUsers();
        if (selectedUsers != null && selectedUsers.size() > 0) {
            showDatePicker(selectedUsers, "3");
        } else {
            ToastUtils.showShortToast(getContext(), "请选择学生");
        }
    }

    /**
     * Builds a new formatter on each call, using the default locale and time zone, so a time of
     * five past nine in the morning ends in 09:05:00.
     */
    private String formatDate(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        return format.format(date);
    }

    /**
     * Stores the request before showing, because the listener is created only once and must see
     * the latest users and type.
     */
    private void showDatePicker(List<User> selectedUsers, final String type) {
        pendingUsers = selectedUsers;
        pendingType = type;
        if (datePicker == null) {
            datePicker = new TimePickerHelper(getContext());
            datePicker.setListener(new TimePickerHelper.TimeSelectListener() {
                @Override
                public void onTimeSelected(Date date) {
                    // Type "2" sends an empty startTime and type "1" an empty endTime, while "3"
                    // sends the formatted pick for both. For example, type "1" gives startTime set
                    // to the pick and endTime empty.
                    String startTime = pendingType.equals("2") ? "" : formatDate(date);
                    String endTime = pendingType.equals("1") ? "" : formatDate(date);

                    presenter.showClassMembers(selectedClass.id, topicStatuses, pendingUsers, pendingType,
                            startTime, endTime);
                }

                @Override
                public void onRightNow() {
                    // The right-now choice sends "0" in place of a formatted time, with the same
                    // blanking by type. For example, type "2" gives startTime empty and endTime
                    // "0".
                    String startTime = pendingType.equals("2") ? "" : "0";
                    String endTime = pendingType.equals("1") ? "" : "0";

                    presenter.showClassMembers(selectedClass.id, topicStatuses, pendingUsers, pendingType,
                            startTime, endTime);
                }
            });
        }

        datePicker.show();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void showLoading(String message, DialogInterface.OnCancelListener cancelListener) {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * Implemented by the opener to receive the topic statuses when showClassEmpty runs.
     */
    public interface UnlockCallback {
        void onTopicsUpdated(List<TopicSelectedStatus> topics);
    }
}
