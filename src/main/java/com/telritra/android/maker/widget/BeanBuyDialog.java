/*
 * Shows a purchase dialog that turns a server price list into up to three rows of BuyBean price
 * cards, lets the user pick rows through BuyTopicAdapter, and hands the picks to a BuyListener.
 * setTopicPrices has to run first: it fixes priceGroupId, which updateAccounts needs to decide
 * which account coin types feed the balance fields. show() starts a new selection, reads the VIP
 * flag from the current user and copies the stored balances and validity text into the views, so
 * balances updated after show() appear only on the next show(). onBuy fills the selection as two
 * slots, and the pay button forwards it only when slot 0 holds a choice.
 */
package com.telritra.android.maker.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.telritra.android.util.DateUtils;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.ToastUtils;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.R;
import com.telritra.android.maker.adpater.recharge.BuyTopicAdapter;
import com.telritra.android.maker.data.bean.local.BuyBean;
import com.telritra.android.maker.data.bean.recharge.Account;
import com.telritra.android.maker.data.bean.recharge.TopicPrice;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class BeanBuyDialog extends Dialog implements BuyTopicAdapter.OnBuyListener {

    /**
     * Last non-empty list passed to setTopicPrices; null until that method has accepted a list.
     */
    private List<TopicPrice> topicPrices;
    private RecyclerView recyclerView;
    private ImageView vipImage, goldImage, goldTicketImage;
    private TextView goldValueText, goldTicketValueText, goldTicketDayText;
    /**
     * Rows backing the adapter. The same list instance is handed to the adapter in the
     * constructor, so setTopicPrices clears and refills it in place rather than replacing it.
     */
    private List<BuyBean> buyBeans;
    private String[] beanTitles = new String[]{"开题", "指导-知识型", "指导-启智型"};
    private BuyListener listener;
    private BuyTopicAdapter adapter;
    /**
     * Balances written into the views by show(). updateAccounts sets them from the account entries
     * that match priceGroupId, and they stay 0 when no entry matches.
     */
    private int goldAmount, goldTicketAmount;
    private String validityText;
    private boolean isVipUser, isGoldGroup;
    /**
     * coin_price_type_id ranges that sort price entries into the three rows; each row's matching
     * entries then fill its four price slots in list order.
     */
    private int[] openTopicTypeIds = {1, 2, 3, 4, 5, 6, 7, 8}, guidanceKnowledgeTypeIds = {9, 10, 11, 12, 13, 14, 15, 16}, guidanceSmartTypeIds = {17, 18, 19, 20, 21, 22, 23, 24};
    /**
     * Coin price group of the current price list, taken from its first entry. Group 1 counts as
     * the gold group; updateAccounts reads coin types 1 and 2 for group 1 and types 3 and 4 for
     * group 2. While it is 0, before setTopicPrices runs, no account entry matches.
     */
    private int priceGroupId = 0;
    /**
     * Created fresh in each show(). Index 0 holds the open-topic pick and index 1 the guidance
     * pick, with a null at index 0 when only guidance was picked.
     */
    private List<BuyBean> selectedBeans;
    public BeanBuyDialog(@NonNull Context context) {
        super(context, R.style.MyDialogStyle);
        buyBeans = new ArrayList<>();
        // The adapter is bound to buyBeans here, before any view exists, so prices can be set
        // before the dialog is first created.
        adapter = new BuyTopicAdapter(getContext(), buyBeans);
        adapter.setListener(this);
    }

    /**
     * Passes only when slot 0 holds a pick; a guidance-only selection has a null at 0 and gets the
     * toast instead. selectedBeans is created in show(), so this relies on show() having run.
     */
    private boolean hasSelection() {
        if (selectedBeans.size() > 0 && selectedBeans.get(0) != null) {
            return true;
        }
        ToastUtils.showShortToast(getContext(), "请至少选择【开题】类型");
        return false;
    }

    private boolean containsId(int id, int[] array) {
        for (int value : array) {
            if (id == value) return true;
        }
        return false;
    }

    private void onCancelClick(View view) {
        dismiss();
    }

    /**
     * Validates, then passes the VIP flag, the gold-group flag and the two-slot selection to the
     * listener and closes; with no listener set the dialog just closes.
     */
    private void onPayClick(View view) {
        if (!hasSelection()) return;
        if (listener != null) {
            listener.onBuyConfirmed(isVipUser, isGoldGroup, selectedBeans);
        }
        dismiss();
    }

    /**
     * Returns empty text for a zero balance, the whole-day count from valid_start to valid_end for
     * a time-limited account, and the unlimited label otherwise. Integer division truncates, so a
     * 36-hour span gives 1 day.
     */
    private String formatValidity(Account account) {
        if (account.coin_amount == 0) return "";
        if (account.is_time_limit == 1) {
            Date end = DateUtils.parseDate(account.valid_end, DateUtils.dateFormat);
            Date start = DateUtils.parseDate(account.valid_start, DateUtils.dateFormat);
            long days = (end.getTime() - start.getTime()) / (1000 * 60 * 60 * 24);
            return String.format(Locale.getDefault(), "%s天", days);
        }
        return "无限期";
    }

    private void initWindowBehavior() {
        // The back key closes the dialog, but a touch outside it does not.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    private View createContentView() {
        View v = getLayoutInflater().inflate(R.layout.dialog_bean_buy, null);
        goldValueText = v.findViewById(R.id.dialog_buy_gold_value_txt);
        goldTicketValueText = v.findViewById(R.id.dialog_buy_gold_ticket_value_txt);
        vipImage = v.findViewById(R.id.dialog_bean_buy_vip_img);
        goldImage = v.findViewById(R.id.dialog_bean_buy_gold_img);
        goldTicketImage = v.findViewById(R.id.dialog_bean_buy_gold_ticket_img);
        recyclerView = v.findViewById(R.id.dialog_bean_buy_recyclerView);
        goldTicketDayText = v.findViewById(R.id.dialog_bean_gold_ticket_day_txt);
        // The list never scrolls vertically, so every row has to fit in the space the layout gives
        // the RecyclerView.
        LinearLayoutManager manager = new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(adapter);
        // The VIP icon only shows a tip toast; it starts no action.
        v.findViewById(R.id.dialog_bean_buy_vip_img).setOnClickListener(view -> {
            ToastUtils.showShortToast(view.getContext(), view.getResources().getString(R.string.toast_update_vip_tip));
        });

        v.findViewById(R.id.dialog_buy_cancel_txt).setOnClickListener(this::onCancelClick);

        v.findViewById(R.id.dialog_buy_pay_txt).setOnClickListener(this::onPayClick);

        return v;
    }
    private void applyWindowLayout() {
        Window window = getWindow();
        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.gravity = Gravity.CENTER;
        // A third of the display width in pixels, e.g. 1080 px gives 360.
        attrs.width = (int) ((float) getContext().getResources().getDisplayMetrics().widthPixels / 3);
        window.setAttributes(attrs);
    }

    // Slot 0 holds the open-topic choice, slot 1 the guidance choice
    @Override
    public void onBuy(int itemType, int position, BuyBean buyBean) {
        // itemType 0 is the open-topic row. For it, a list that already holds two slots has slot 0
        // replaced, and otherwise the pick is appended. For any other row, a full list has slot 1
        // replaced, and an empty list first gets a null placeholder so the pick lands at index 1;
        // picking guidance first gives [null, pick].
        if (itemType == 0) {
            if (selectedBeans.size() > 1) {
                selectedBeans.set(0, buyBean);
            } else {
                selectedBeans.add(buyBean);
            }
        } else {
            if (selectedBeans.size() == 2) {
                selectedBeans.set(1, buyBean);
            } else {
                if (selectedBeans.size() == 0)
                    selectedBeans.add(null);
                selectedBeans.add(buyBean);
            }
        }
    }

    public List<TopicPrice> getTopicPrices() {
        return topicPrices;
    }

    /**
     * Does nothing until setTopicPrices has filled buyBeans, because the coin types read here
     * depend on priceGroupId. Only entries whose coin_type belongs to the current group are read,
     * and if several share a type the last one wins. The values are only stored; the views pick
     * them up on the next show().
     */
    public void updateAccounts(List<Account> accounts) {
        if (accounts != null && !accounts.isEmpty() && buyBeans != null && !buyBeans.isEmpty()) {
            for (int i = 0; i < accounts.size(); i++) {
                if (accounts.get(i).coin_type == 1 && priceGroupId == 1) {
                    goldAmount = accounts.get(i).coin_amount;
                } else if (accounts.get(i).coin_type == 2 && priceGroupId == 1) {
                    // The ticket entry, coin type 2 in group 1 or 4 in group 2, supplies both the
                    // ticket balance and the validity text.
                    validityText = formatValidity(accounts.get(i));
                    goldTicketAmount = accounts.get(i).coin_amount;
                } else if (accounts.get(i).coin_type == 3 && priceGroupId == 2) {
                    goldAmount = accounts.get(i).coin_amount;
                } else if (accounts.get(i).coin_type == 4 && priceGroupId == 2) {
                    validityText = formatValidity(accounts.get(i));
                    goldTicketAmount = accounts.get(i).coin_amount;
                }
            }
        }
    }

    /**
     * A null or empty list leaves the current rows unchanged. The first entry's price group
     * decides gold or silver for the whole list.
     */
    public void setTopicPrices(List<TopicPrice> topicPrices) {
        if (topicPrices == null || topicPrices.isEmpty()) return;
        this.topicPrices = topicPrices;
        buyBeans.clear();
        priceGroupId = topicPrices.get(0).coin_price_group_id;
        isGoldGroup = priceGroupId == 1;
        adapter.setGold(isGoldGroup);
        ArrayList<Integer> openTopicList = new ArrayList();
        ArrayList<Integer> beanKnowledContainer = new ArrayList();
        ArrayList<Integer> beanArrayPartContainer = new ArrayList();
        //分别获取需要展示的项目价格
        for (int i = 0; i < topicPrices.size(); i++) {
            // Indices into topicPrices are collected, not the entries themselves; a type id
            // outside all three ranges is skipped.
            if (containsId(topicPrices.get(i).coin_price_type_id, openTopicTypeIds)) {
                openTopicList.add(i);
            }
            if (containsId(topicPrices.get(i).coin_price_type_id, guidanceKnowledgeTypeIds)) {
                beanKnowledContainer.add(i);
            }
            if (containsId(topicPrices.get(i).coin_price_type_id, guidanceSmartTypeIds)) {
                beanArrayPartContainer.add(i);
            }
        }
        BuyBean openTopicBeanListContainer = new BuyBean();
        openTopicBeanListContainer.title = beanTitles[0];
        // Matching entries fill beanPrice, beanVipPrice, tickerPrice and tickerVipPrice in list
        // order. A fifth or later entry is ignored, and fewer than four leave the remaining fields
        // unset.
        for (int i = 0; i < openTopicList.size(); i++) {
            if (i == 0) {
                openTopicBeanListContainer.beanPrice = topicPrices.get(openTopicList.get(i)).coin_amount;
                openTopicBeanListContainer.beanPriceId = topicPrices.get(openTopicList.get(i)).id;
            } else if (i == 1) {
                openTopicBeanListContainer.beanVipPrice = topicPrices.get(openTopicList.get(i)).coin_amount;
                openTopicBeanListContainer.beanVipPriceId = topicPrices.get(openTopicList.get(i)).id;
            } else if (i == 2) {
                openTopicBeanListContainer.tickerPrice = topicPrices.get(openTopicList.get(i)).coin_amount;
                openTopicBeanListContainer.tickerPriceId = topicPrices.get(openTopicList.get(i)).id;
            } else if (i == 3) {
                openTopicBeanListContainer.tickerVipPrice = topicPrices.get(openTopicList.get(i)).coin_amount;
                openTopicBeanListContainer.tickerVipPriceId = topicPrices.get(openTopicList.get(i)).id;
            }
        }
        LogUtils.log("展示价格-----开题--" + new Gson().toJson(openTopicBeanListContainer) + new Gson().toJson(openTopicList));
        // The open-topic row is always added, even with no matching prices; the two guidance rows
        // are added only when their first price is non-zero.
        buyBeans.add(openTopicBeanListContainer);
        BuyBean knowledBeanListContainer = new BuyBean();
        knowledBeanListContainer.title = beanTitles[1];

        for (int i = 0; i < beanKnowledContainer.size(); i++) {
            if (i == 0) {
                knowledBeanListContainer.beanPrice = topicPrices.get(beanKnowledContainer.get(i)).coin_amount;
                knowledBeanListContainer.beanPriceId = topicPrices.get(beanKnowledContainer.get(i)).id;
            } else if (i == 1) {
                knowledBeanListContainer.beanVipPrice = topicPrices.get(beanKnowledContainer.get(i)).coin_amount;
                knowledBeanListContainer.beanVipPriceId = topicPrices.get(beanKnowledContainer.get(i)).id;
            } else if (i == 2) {
                knowledBeanListContainer.tickerPrice = topicPrices.get(beanKnowledContainer.get(i)).coin_amount;
                knowledBeanListContainer.tickerPriceId = topicPrices.get(beanKnowledContainer.get(i)).id;
            } else if (i == 3) {
                knowledBeanListContainer.tickerVipPrice = topicPrices.get(beanKnowledContainer.get(i)).coin_amount;
                knowledBeanListContainer.tickerVipPriceId = topicPrices.get(beanKnowledContainer.get(i)).id;
            }
        }
        if (knowledBeanListContainer.beanPrice != 0)
            buyBeans.add(knowledBeanListContainer);
        BuyBean beanArrayPartBeanValueListContainer = new BuyBean();
        beanArrayPartBeanValueListContainer.title = beanTitles[2];
        for (int i = 0; i < beanArrayPartContainer.size(); i++) {
            if (i == 0) {
                beanArrayPartBeanValueListContainer.beanPrice = topicPrices.get(beanArrayPartContainer.get(i)).coin_amount;
                beanArrayPartBeanValueListContainer.beanPriceId = topicPrices.get(beanArrayPartContainer.get(i)).id;
            } else if (i == 1) {
                beanArrayPartBeanValueListContainer.beanVipPrice = topicPrices.get(beanArrayPartContainer.get(i)).coin_amount;
                beanArrayPartBeanValueListContainer.beanVipPriceId = topicPrices.get(beanArrayPartContainer.get(i)).id;
            } else if (i == 2) {
                beanArrayPartBeanValueListContainer.tickerPrice = topicPrices.get(beanArrayPartContainer.get(i)).coin_amount;
                beanArrayPartBeanValueListContainer.tickerPriceId = topicPrices.get(beanArrayPartContainer.get(i)).id;
            } else if (i == 3) {
                beanArrayPartBeanValueListContainer.tickerVipPrice = topicPrices.get(beanArrayPartContainer.get(i)).coin_amount;
                beanArrayPartBeanValueListContainer.tickerVipPriceId = topicPrices.get(beanArrayPartContainer.get(i)).id;
            }
        }
        LogUtils.log("展示价格-----指导-启智型--" + new Gson().toJson(beanArrayPartBeanValueListContainer));
        if (beanArrayPartBeanValueListContainer.beanPrice != 0)
            buyBeans.add(beanArrayPartBeanValueListContainer);
        // One full refresh after all rows have been rebuilt.
        adapter.notifyDataSetChanged();
    }

    public void setListener(BuyListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindowBehavior();
        setContentView(createContentView());
        // After setContentView: installing the content resets a floating window to wrap content.
        applyWindowLayout();
    }

    @Override
    public void show() {
        super.show();
        selectedBeans = new ArrayList<>();
        // VIP status is read at every showing, so it follows the current user rather than the
        // moment prices were set.
        isVipUser = AppContext.getInstance().getDataManager().getUser().isVipUser();
        goldValueText.setText(String.valueOf(goldAmount));
        goldTicketValueText.setText(String.valueOf(goldTicketAmount));
        goldTicketDayText.setText(validityText);
        vipImage.setImageResource(isVipUser ? R.mipmap.icon_dialog_vip : R.mipmap.icon_dialog_vip_normal);
        goldImage.setImageResource(isGoldGroup ? R.mipmap.icon_recharge_gold_bean : R.mipmap.icon_recharge_sliver_bean);
        goldTicketImage.setImageResource(isGoldGroup ? R.mipmap.icon_recharge_gold_ticket : R.mipmap.icon_recharge_sliver_ticket);
    }

    /**
     * Receives the two-slot selection described in onBuy, with slot 0 always filled once the pay
     * button passes validation.
     */
    public interface BuyListener {
        void onBuyConfirmed(boolean isVipUser, boolean isGold, List<BuyBean> buyBeans);
    }
}
