/*
 * Shows one student's score statistics for a chosen date, hosting FragmentScoreStatisticsList as a
 * child. The student comes from the arguments under "KEY_OBJECT" in initViews, and initData reads
 * it, so initViews must run first. The name button opens a selector; picking a student updates the
 * label, pushes the student into the list and refreshes it. The date button opens a picker capped
 * at the current time; the chosen date goes to the list, which then refreshes. year, month and day
 * hold the last chosen date and seed the next picker.
 */
package com.telritra.android.maker.ui.fragment.sport;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.telritra.android.lifecycle.LifecycleListener;
import com.telritra.android.maker.R;
import com.telritra.android.maker.R2;
import com.telritra.android.maker.data.bean.network.Game;
import com.telritra.android.maker.data.bean.network.GameChapter;
import com.telritra.android.maker.data.bean.network.User;
import com.telritra.android.maker.presenter.classroom.StudentClassPresenter;
import com.telritra.android.maker.presenter.game.StatisticsPresenter;
import com.telritra.android.maker.utils.ActivityFragmentManagerHolder;
import com.telritra.android.maker.widget.GuideBar;
import com.telritra.android.ui.fragment.BaseFragment;
import com.telritra.android.util.DateUtils;
import com.telritra.android.util.NetworkUtils;
import com.telritra.android.util.ToastUtils;

import java.util.Calendar;
import java.util.Date;

public class FragmentSportStatistics extends BaseFragment<LifecycleListener> {


    @BindView(R2.id.guideBar)
    GuideBar guideBar;
    FragmentManager childFragmentManager;
    @BindView(R2.id.tv_time)
    TextView tvTime;
    @BindView(R2.id.tv_name)
    TextView tvName;
    private User user;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_sport_statistics;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // TextUtils.isEmpty is true for both null and "", so a missing name shows as an empty
        // label instead of "null".
        tvName.setText(TextUtils.isEmpty(user.name) ? "" : user.name);
        // The label starts at today, matching the new Date() given to the list below.
        tvTime.setText(DateUtils.format(new Date(), "yyyy 年 MM 月 dd 日"));
        childFragmentManager = getChildFragmentManager();
        // Kept in a field so the selection callbacks can later set the user and the date on the
        // same list instance.
        fragmentScoreStatisticsList = FragmentScoreStatisticsList.newInstance(new Date(), user);
        new StatisticsPresenter(getActivity(), fragmentScoreStatisticsList);
        childFragmentManager.beginTransaction().replace(R.id.content_container, fragmentScoreStatisticsList).commit();

    }

    @Override
    protected void initListeners() {
        guideBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        });

    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Assumes the arguments hold a User under "KEY_OBJECT"; any other object would fail the
        // cast.
        user = (User) getArguments().getSerializable("KEY_OBJECT");
        guideBar.setOnCenterTitle("数据统计");

        Calendar calendar = Calendar.getInstance();
        // Calendar.MONTH is zero-based (January is 0), which is the form DatePickerDialog expects,
        // so month is stored unchanged and 1 is added only for display.
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

    }

    /**
     * Start as today from initViews, are overwritten in onDateSet, and are passed to each new
     * picker as its initial date.
     */
    int year;
    int month;
    int day;

    private FragmentScoreStatisticsList fragmentScoreStatisticsList;

    @OnClick(R2.id.btn_name)
    public void onClickSelectStudent() {
        // With no network the user gets a toast and no selector, since the selector loads students
        // through StudentClassPresenter.
        if (!NetworkUtils.isNetworkConnected(getActivity())) {
            ToastUtils.showShortToast(getActivity(), getString(R.string.bad_network));
            return;
        }
        // The selector starts from the student shown now; after a change, the next selector starts
        // from the new one.
        FragmentSelectHome fragmentSelectHome = FragmentSelectHome.newInstanceWithUser(0, user);
        new StudentClassPresenter(getActivity(), fragmentSelectHome);
        fragmentSelectHome.setSelectionListener(new FragmentSelectHome.SelectionListener() {
            // Only the student choice matters here; the game and chapter callbacks are left empty.
            @Override
            public void onGameSelected(Game game) {
            }

            @Override
            public void onChapterSelected(Game game, GameChapter chapter) {

            }

            @Override
            public void onUserSelected(User student) {
                // The field is replaced first, so the label, the list and any later selector all
                // use the new student.
                user = student;
                tvName.setText(TextUtils.isEmpty(user.name) ? "" : user.name);
                fragmentScoreStatisticsList.setUser(user);
                fragmentScoreStatisticsList.refresh(true);
            }
        });

        fragmentSelectHome.show(ActivityFragmentManagerHolder.getInstance().getFragmentManager(), FragmentSelectHome.class.getCanonicalName());
    }

    @OnClick(R2.id.btn_time)
    public void onClickSelectTime() {
        DatePickerDialog dialog = new DatePickerDialog(getActivity(), DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker datePicker, int year, int month, int day) {
                FragmentSportStatistics.this.year = year;
                FragmentSportStatistics.this.month = month;
                FragmentSportStatistics.this.day = day;
                tvTime.setText(FragmentSportStatistics.this.year + "年" + (FragmentSportStatistics.this.month + 1) + "月" + FragmentSportStatistics.this.day + "日");
                // The picker's month is zero-based, so it is incremented before parsing; picking
                // month 2, day 5 builds "…-3-5" for the "yyyy-MM-dd" pattern.
                Date time = DateUtils.parse(FragmentSportStatistics.this.year + "-" + (FragmentSportStatistics.this.month + 1) + "-" + FragmentSportStatistics.this.day, "yyyy-MM-dd");
                fragmentScoreStatisticsList.setTime(time);
                fragmentScoreStatisticsList.refresh(true);
            }
        }, year, month, day);

        // Dates after now cannot be picked.
        dialog.getDatePicker().setMaxDate(new Date().getTime());
        dialog.show();
    }


}
