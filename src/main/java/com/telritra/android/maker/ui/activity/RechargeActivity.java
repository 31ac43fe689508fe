/*
 * Shows the current user's coin and ticket balances above three tabs, and each tab swaps its own
 * fragment into the recharge frame. Balances arrive as AccountsEvent posts on the EventBus, which
 * the activity joins in initViews and leaves in onDestroy. Each update is kept in accounts so that
 * onSaveInstanceState can write it, together with selectedTab, into the bundle, and initData can
 * restore both. A user whose type is not 3 sees a toast and the activity finishes.
 */
package com.telritra.android.maker.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.R;
import com.telritra.android.maker.data.bean.recharge.Account;
import com.telritra.android.maker.event.AccountsEvent;
import com.telritra.android.maker.ui.fragment.FragmentRechargeList;
import com.telritra.android.maker.ui.fragment.member.FragmentMemberRecharge;
import com.telritra.android.maker.utils.GsonUtil;
import com.telritra.android.util.DateUtils;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.ToastUtils;

import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargeActivity extends BaseLoginedActivity {

    /**
     * Tab shown last: 1 is gold, 2 is sliver and 3 is member. It is written to the bundle under
     * "type" and read back in initData.
     */
    private int selectedTab;

    /**
     * Latest balance list, from an event or a restored bundle; it stays null until updateBalances
     * first runs.
     */
    private List<Account> accounts;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recharge;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // The permission check runs before any tab is built, so a rejected user finishes without a
        // fragment transaction. The early return keeps the rest from running after finish().
        if (3 != AppContext.getInstance().getAccount().getUser().type) {
            ToastUtils.showShortToast(this, "没有操作权限");
            finish();
            return;
        }
        if (null == savedInstanceState) {
            gotoGoldRecharge();
        } else {
            // The tab number defaults to 1 when the bundle lacks it. Any value other than 1 or 2,
            // including 0, falls through to the member tab below.
            int type = savedInstanceState.getInt("type", 1);
            accounts = GsonUtil.fromJsonList(savedInstanceState.getString("account"), Account.class);
            // Balances are refilled from the saved JSON before the tab is reselected, so the
            // labels show values without waiting for a new event.
            if (null != accounts) {
                updateBalances(accounts);
            }
            if (1 == type) {
                gotoGoldRecharge();
            } else if (2 == type) {
                gotoSliverRecharge();
            } else {
                gotoMemberRecharge();
            }
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // The guard avoids a second registration, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Delivered on the main thread because updateBalances writes straight into TextViews.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(AccountsEvent event) {
        updateBalances(event.accounts);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initListeners() {

    }

    @OnClick(R.id.recharge_option_gold_txt)
    public void gotoGoldRecharge() {
        mGoldRechargeTxt.setBackgroundResource(R.color.color_recharge_background);
        mGoldRechargeTxt.setTextColor(getResources().getColor(R.color.color_recharge_title_selected_background));
        mSliverRechargeTxt.setBackgroundResource(R.color.white);
        mSliverRechargeTxt.setTextColor(getResources().getColor(R.color.color_recharge_title_normal_background));
        mRechargeMemberText.setBackgroundResource(R.color.white);
        mRechargeMemberText.setTextColor(getResources().getColor(R.color.color_recharge_title_normal_background));
        selectedTab = 1;
        getSupportFragmentManager().beginTransaction().replace(R.id.recharge_frame_layout, FragmentRechargeList.newInstance(1)).commit();
    }

    @OnClick(R.id.recharge_member_text)
    public void gotoMemberRecharge() {
        mGoldRechargeTxt.setBackgroundResource(R.color.white);
        mGoldRechargeTxt.setTextColor(getResources().getColor(R.color.color_recharge_title_normal_background));
        mSliverRechargeTxt.setBackgroundResource(R.color.white);
        mSliverRechargeTxt.setTextColor(getResources().getColor(R.color.color_recharge_title_normal_background));
        mRechargeMemberText.setTextColor(getResources().getColor(R.color.color_recharge_title_selected_background));
        mRechargeMemberText.setBackgroundResource(R.color.color_recharge_background);
        selectedTab = 3;
        getSupportFragmentManager().beginTransaction().replace(R.id.recharge_frame_layout, FragmentMemberRecharge.newInstance()).commit();
    }

    /**
     * Stores the list and routes each entry by coin_type. Types 1 and 3 set plain balances, types
     * 2 and 4 set ticket balances plus their remaining days, and other types are skipped. For
     * example, an entry with coin_type 4 and coin_amount 30 writes "30" into the sliver ticket
     * value and fills the sliver ticket day label.
     */
    private void updateBalances(List<Account> list) {
        LogUtils.log("账户余额-------" + new Gson().toJson(list));
        this.accounts = list;
        for (Account account : list) {
            switch (account.coin_type) {
                case 1:
                    mGoldValueTxt.setText(String.valueOf(account.coin_amount));
                    break;
                case 2:
                    showValidDays(mGoldTicketDayTxt, account);
                    mGoldTicketValueTxt.setText(String.valueOf(account.coin_amount));
                    break;
                case 3:
                    mSliverValueTxt.setText(String.valueOf(account.coin_amount));
                    break;
                case 4:
                    showValidDays(mSliverTicketDayTxt, account);
                    mSliverTicketValueTxt.setText(String.valueOf(account.coin_amount));
                    break;
            }
        }
    }

    /**
     * Leaves the label empty when the amount is zero. For time-limited tickets it shows the whole
     * days between valid_start and valid_end; otherwise it shows the unlimited label. The
     * millisecond difference is divided by 86,400,000 with integer division, so 129,600,000 ms (a
     * day and a half) shows as 1 day.
     */
    private void showValidDays(TextView textView, Account account) {
        if (0 == account.coin_amount) {
            textView.setText("");
            return;
        }
        if (1 == account.is_time_limit) {
            Date to = DateUtils.parseDate(account.valid_end, DateUtils.DATE_FORMAT);
            Date from = DateUtils.parseDate(account.valid_start, DateUtils.DATE_FORMAT);
            long value = (to.getTime() - from.getTime()) / (24 * 60 * 60 * 1000);
            textView.setText(String.format(Locale.getDefault(), "%s天", value));
        } else {
            textView.setText("无限期");
        }
    }

    @OnClick(R.id.recharge_option_sliver_txt)
    public void gotoSliverRecharge() {
        mGoldRechargeTxt.setBackgroundResource(R.color.white);
        mGoldRechargeTxt.setTextColor(getResources().getColor(R.color.color_recharge_title_normal_background));
        mSliverRechargeTxt.setBackgroundResource(R.color.color_recharge_background);
        mSliverRechargeTxt.setTextColor(getResources().getColor(R.color.color_recharge_title_selected_background));
        mRechargeMemberText.setBackgroundResource(R.color.white);
        mRechargeMemberText.setTextColor(getResources().getColor(R.color.color_recharge_title_normal_background));
        selectedTab = 2;
        getSupportFragmentManager().beginTransaction().replace(R.id.recharge_frame_layout, FragmentRechargeList.newInstance(2)).commit();
    }

    @OnClick(R.id.recharge_toolbar_back_img)
    public void gotoFinish() {
        onBackPressed();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Gson serialises the list as JSON, a null list included. On restore, initData refreshes
        // the labels only if parsing gives a non-null list.
        outState.putString("account", new Gson().toJson(accounts));
        outState.putInt("type", selectedTab);
    }

    /**
     * Bound by RechargeActivity_ViewBinding; the three tab labels also carry the click handlers.
     */
    @BindView(R.id.recharge_option_gold_txt)
    TextView mGoldRechargeTxt;
    @BindView(R.id.recharge_option_sliver_txt)
    TextView mSliverRechargeTxt;
    @BindView(R.id.recharge_member_text)
    TextView mRechargeMemberText;

    /**
     * Balance and remaining-day labels that updateBalances fills per coin type.
     */
    @BindView(R.id.recharge_bean_gold_ticket_value_txt)
    TextView mGoldTicketValueTxt;
    @BindView(R.id.recharge_bean_sliver_ticket_value_txt)
    TextView mSliverTicketValueTxt;
    @BindView(R.id.recharge_bean_gold_value_txt)
    TextView mGoldValueTxt;
    @BindView(R.id.recharge_bean_sliver_value_txt)
    TextView mSliverValueTxt;
    @BindView(R.id.recharge_bean_gold_ticket_day_txt)
    TextView mGoldTicketDayTxt;
    @BindView(R.id.recharge_bean_sliver_ticket_day_txt)
    TextView mSliverTicketDayTxt;

    @Override
    public void onBackPressed() {
        finish();
    }
}
