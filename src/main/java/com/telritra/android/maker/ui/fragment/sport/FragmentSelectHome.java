/*
 * Dialog that lets the user pick a student, a game or a game chapter, depending on a mode value in
 * its arguments, and reports the choice through SelectionListener. initViews reads the mode, game
 * id and initial user, and shows the class picker only in mode 0. In modes 1 and 2, initData
 * embeds a game list or a chapter list as a child fragment. In mode 0, onCreateView asks the
 * presenter for classes, and showClassList then embeds a student list for the chosen class. Each
 * child's selection is forwarded to the outer listener and then closes the dialog.
 */
package com.telritra.android.maker.ui.fragment.sport;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telritra.android.adapter.listener.ItemClickListener;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.R;
import com.telritra.android.maker.adpater.StudentClassAdapter;
import com.telritra.android.maker.data.bean.network.Game;
import com.telritra.android.maker.data.bean.network.GameChapter;
import com.telritra.android.maker.data.bean.network.StudentClass;
import com.telritra.android.maker.data.bean.network.User;
import com.telritra.android.maker.learn.contract.StudentClassListView;
import com.telritra.android.maker.learn.contract.StudentClassView;
import com.telritra.android.maker.theme.GameListPresenterImpl;
import com.telritra.android.maker.presenter.game.ClassStudentPresenter;
import com.telritra.android.maker.presenter.game.GamePresenter;
import com.telritra.android.ui.fragment.BasePresenterFragmentDialog;

import java.util.List;

/**
 * Home
 */
public class FragmentSelectHome extends BasePresenterFragmentDialog<StudentClassView> implements StudentClassListView {

    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.tv_class)
    TextView tvClass;
    @BindView(R.id.btn_select_class)
    View btnSelectClass;
    @BindView(R.id.tv_class_name)
    TextView tvClassName;

    @BindView(R.id.my_recycler_view_class)
    RecyclerView mRecyclerViewClass;

    /**
     * Adapter for the drop-down class list; built with the current classes field and refilled
     * through setData whenever showClassList receives a non-empty list.
     */
    private StudentClassAdapter classAdapter;
    /**
     * Last non-empty class list received; while it is null or empty, onClickSelectClass requests
     * the list again instead of toggling the drop-down.
     */
    private List<StudentClass> classes;

    /**
     * Only used in mode 2, where it is handed to the chapter list.
     */
    private int gameId;

    /**
     * game key
     * @param mode
     * @param gameId
     * @return FragmentSelectHome
     */
    public static FragmentSelectHome newInstanceWithGame(int mode, int gameId) {

        // Sets no KEY_OBJECT, so initialUser reads back as null for dialogs built this way.
        Bundle args = new Bundle();

        FragmentSelectHome fragment = new FragmentSelectHome();
        args.putInt("KEY_INT", mode);
        args.putInt("KEY_GAME_ID", gameId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * studen user
     * @param mode
     * @param user
     * @return FragmentSelectHome
     */
    public static FragmentSelectHome newInstanceWithUser(int mode, User user) {
        Bundle args = new Bundle();

        FragmentSelectHome fragment = new FragmentSelectHome();
        args.putInt("KEY_INT", mode);
        // The user is stored only when non-null; when it is absent, initialUser reads back as
        // null.
        if (user != null) {
            args.putSerializable("KEY_OBJECT", user);
        }
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * At most one kind of child list is created, chosen by mode; the other fields stay null.
     */
    FragmentSelectSportList sportListFragment;
    FragmentSelectStudentList studentListFragment;
    FragmentSelectChaptersList chaptersListFragment;
    FragmentManager childFragmentManager;
    /**
     * Outer callback; every forwarding path checks it for null, so selections are dropped silently
     * when none is set, yet the dialog still closes.
     */
    private SelectionListener selectionListener;

    /**
     * 0 student
     * 1 game
     * 2 chapter
     */
    int mode = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_sport_select_home;
    }

    @Override
    protected void initData(Bundle bundle) {
        // Child lists are placed in R.id.content_container through this manager; showClassList
        // also relies on it in mode 0.
        childFragmentManager = getChildFragmentManager();
        if (1 == mode) {
            // Passes initialUser's id, as text, as the key string of the game list.
            sportListFragment = FragmentSelectSportList.newInstance(String.valueOf(initialUser.id));
            sportListFragment.setSelectionListener(new SelectionListener() {
                @Override
                public void onGameSelected(Game game) {
                    if (selectionListener != null) {
                        selectionListener.onGameSelected(game);
                    }
                    // Dismissal is posted to run 200 ms after the game is forwarded, whereas
                    // chapter and student picks dismiss at once.
                    postDelayedTask(new Runnable() {
                        @Override
                        public void run() {
                            dismiss();
                        }
                    }, 200);
                }

                @Override
                public void onChapterSelected(Game game, GameChapter chapter) {

                }

                @Override
                public void onUserSelected(User user) {

                }
            });
            // The presenter is only constructed with the child fragment as its view; no reference
            // is kept here.
            new GameListPresenterImpl(getActivity(), sportListFragment);
            childFragmentManager.beginTransaction().replace(R.id.content_container, sportListFragment).commit();
        }else if (2 == mode) { //game item
            // gameId is the value initViews read from KEY_GAME_ID.
            chaptersListFragment = FragmentSelectChaptersList.newInstance(gameId);
            chaptersListFragment.setSelectionListener(new SelectionListener() {
                @Override
                public void onGameSelected(Game game) {

                }

                @Override
                public void onChapterSelected(Game game, GameChapter chapter) {
                    if (selectionListener != null) {
                        selectionListener.onChapterSelected(game, chapter);
                    }
                    dismiss();
                }

                @Override
                public void onUserSelected(User user) {

                }
            });
            new GamePresenter(getActivity(), chaptersListFragment);
            childFragmentManager.beginTransaction().replace(R.id.content_container, chaptersListFragment).commit();
        }
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        // currentUser.id is later sent with each class request.
        currentUser = AppContext.getInstance().getUserManager().getCurrentUser();
        initialUser = (User) getArguments().getSerializable("KEY_OBJECT");
        // Defaults to 0, so a dialog built without KEY_INT opens in student mode.
        mode = getArguments().getInt("KEY_INT", 0);

        gameId = getArguments().getInt("KEY_GAME_ID", 0);

        // The class drop-down starts hidden in every mode; in mode 0, btnSelectClass toggles it.
        mRecyclerViewClass.setVisibility(View.GONE);
        if (mode == 0) {
            tvTip.setText("请选择学生");
            tvClass.setVisibility(View.VISIBLE);
            btnSelectClass.setVisibility(View.VISIBLE);
            tvClassName.setVisibility(View.VISIBLE);
            initClassList();
        } else if (1 == mode){
            tvTip.setText("请选择游戏");
            tvClass.setVisibility(View.GONE);
            btnSelectClass.setVisibility(View.GONE);
            tvClassName.setVisibility(View.GONE);
        } else if (2 == mode){
            tvTip.setText("请选择关卡");
            tvClass.setVisibility(View.GONE);
            btnSelectClass.setVisibility(View.GONE);
            tvClassName.setVisibility(View.GONE);
        }
    }

    /**
     * Sets up the drop-down of classes. Tapping a class hides the drop-down, shows the class name
     * and makes the existing student list reload for that class.
     */
    private void initClassList() {
        mRecyclerViewClass.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerViewClass.setOverScrollMode(View.OVER_SCROLL_NEVER);

        classAdapter = new StudentClassAdapter(getActivity(), classes, new ItemClickListener<StudentClass>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position, StudentClass item) {
                mRecyclerViewClass.setVisibility(View.GONE);

                tvClassName.setText(TextUtils.isEmpty(item.name) ? "" : item.name);
                // studentListFragment already exists here: the drop-down only opens once classes
                // is non-empty, and showClassList creates the student list whenever it stores a
                // non-empty list.
                studentListFragment.setStudentClass(item);
                studentListFragment.refresh(true);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, int position, StudentClass item) {
                return false;
            }
        });
        mRecyclerViewClass.setAdapter(classAdapter);
    }

    /**
     * 显示班级列表
     * @param classes
     */
    @Override
    public void showClassList(List<StudentClass> classes) {
        // Null or empty lists are ignored, leaving any current class and student list in place.
        if (classes != null && classes.size() > 0) {
            this.classes = classes;
            classAdapter.setData(classes);
            // Defaults to the first class. If initialUser is set, the class whose id equals
            // initialUser.classId replaces it, and with duplicate ids the last match wins. For
            // example, classes with ids 3 and 7 and an initial user in class 7 select the second
            // class; an unmatched classId keeps the first.
            StudentClass selected = classes.get(0);
            if (initialUser != null) {

                for (StudentClass item : classes) {
                    if (initialUser.classId == item.id) {
                        selected = item;
                    }
                }
            }
            tvClassName.setText(TextUtils.isEmpty(selected.name) ? "" : selected.name);

            // A new student list replaces the content on each non-empty result, so repeated calls
            // rebuild it.
            studentListFragment = FragmentSelectStudentList.newInstance(selected);
            studentListFragment.setSelectionListener(new FragmentSelectStudentList.StudentSelectionListener() {
                @Override
                public void onListTouched() {
                    // Touching the student list closes an open class drop-down.
                    if (mRecyclerViewClass.getVisibility() == View.VISIBLE) {
                        mRecyclerViewClass.setVisibility(View.GONE);
                    }
                }

                @Override
                public void onUserSelected(User user) {
                    if (selectionListener != null) {
                        selectionListener.onUserSelected(user);
                    }
                    // Closes the dialog even when no outer listener is registered.
                    dismiss();
                }
            });
            new ClassStudentPresenter(getActivity(), studentListFragment);
            childFragmentManager.beginTransaction().replace(R.id.content_container, studentListFragment).commit();
        }
    }

    @Override
    public void showUserList(List<User> users) {

    }

    @OnClick(R.id.btn_select_class)
    public void onClickSelectClass() {
        // Class selection only applies in student mode; in other modes the button does nothing.
        if (mode == 0) {

            if (classes != null && classes.size() > 0) {
                if (mRecyclerViewClass.getVisibility() == View.VISIBLE) {
                    mRecyclerViewClass.setVisibility(View.GONE);
                } else {
                    mRecyclerViewClass.setVisibility(View.VISIBLE);
                }
            } else {
                // Without a loaded class list, a tap retries the request instead of opening the
                // drop-down; initialUser's id is sent only when initialUser is present.
                presenter.showClassMessage(currentUser.id, initialUser == null ? null : initialUser.id);
            }
        }
    }

    public void setSelectionListener(SelectionListener listener) {
        this.selectionListener = listener;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {

        // The class request relies on currentUser and mode, which initViews sets; no request is
        // made in the other modes.
        View view = super.onCreateView(inflater, parent, savedInstanceState);
        if (mode == 0) {
            presenter.showClassMessage(currentUser.id, initialUser == null ? null : initialUser.id);
        }

        return view;
    }

    public void onRefreshDone() {

    }

    /**
     * Loading feedback from the presenter is ignored.
     */
    @Override
    public void showLoading(String message, DialogInterface.OnCancelListener cancelListener) {
    }

    @Override
    public void hideLoading() {
    }

    /**
     * One callback per mode; each child list fires only its own method, and the other two are left
     * empty.
     */
    public interface SelectionListener {
        void onGameSelected(Game game);
        void onChapterSelected(Game game, GameChapter chapter);
        void onUserSelected(User user);
    }

    /**
     * Signed-in user, set in initViews.
     */
    public User currentUser;
    /**
     * User passed to newInstanceWithUser, or null; it preselects a class and is sent with class
     * requests.
     */
    public User initialUser;
}
