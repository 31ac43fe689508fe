/*
 * Shows purchase rows, each offering a bean option and a ticket option, and reports the chosen
 * payment code to a listener. Each row position stands for a topic: row 0 opens a topic, while
 * rows 1 and 2 are two kinds of tutoring fee that exclude each other. Choosing an option builds a
 * key from the topic, the coin kind (gold or silver by the gold flag, bean or ticket) and a
 * member-price suffix for VIP users, looks its code up in COIN_TYPE_CODES and calls onBuy. Tapping
 * an already chosen option clears it and resends the code last chosen on row 0, which must be
 * picked first. Selection state lives in the BuyBean fields, so a rebind redraws from them.
 */
package com.telritra.android.maker.adpater.recharge;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.R;
import com.telritra.android.maker.data.bean.local.BuyBean;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BuyTopicAdapter extends RecyclerView.Adapter<BuyTopicAdapter.BuyTopicHolder> {

    private Context context;
    private List<BuyBean> beans;
    private OnBuyListener listener;
    /**
     * Holds the last key built for row 0 only; the clearing path of both options reads it and
     * shows a toast while it is empty.
     */
    private String selectedType;
    /**
     * Chooses gold or silver icons and coin names for every row; the setter does not rebind, so
     * set it before the list is bound.
     */
    private boolean gold;

    /**
     * Static, so all adapters share one table; each constructor call puts the same keys again,
     * overwriting rather than adding entries. Keys follow topic, coin kind, then an optional
     * member-price suffix.
     */
    public static Map<String, Integer> COIN_TYPE_CODES = new HashMap<>();

    public BuyTopicAdapter(Context context, List<BuyBean> beans) {
        COIN_TYPE_CODES.put("开题-金豆", 1);
        COIN_TYPE_CODES.put("开题-金豆-会员价", 2);
        COIN_TYPE_CODES.put("开题-金券", 3);
        COIN_TYPE_CODES.put("开题-金券-会员价", 4);
        COIN_TYPE_CODES.put("开题-银豆", 5);
        COIN_TYPE_CODES.put("开题-银豆-会员价", 6);
        COIN_TYPE_CODES.put("开题-银券", 7);
        COIN_TYPE_CODES.put("开题-银券-会员价", 8);

        COIN_TYPE_CODES.put("指导-知识型辅导费-金豆", 9);
        COIN_TYPE_CODES.put("指导-知识型辅导费-金豆-会员价", 10);
        COIN_TYPE_CODES.put("指导-知识型辅导费-金券", 11);
        COIN_TYPE_CODES.put("指导-知识型辅导费-金券-会员价", 12);
        COIN_TYPE_CODES.put("指导-知识型辅导费-银豆", 13);
        COIN_TYPE_CODES.put("指导-知识型辅导费-银豆-会员价", 14);
        COIN_TYPE_CODES.put("指导-知识型辅导费-银券", 15);
        COIN_TYPE_CODES.put("指导-知识型辅导费-银券-会员价", 16);

        COIN_TYPE_CODES.put("指导-启智型辅导费-金豆", 17);
        COIN_TYPE_CODES.put("指导-启智型辅导费-金豆-会员价", 19);
        COIN_TYPE_CODES.put("指导-启智型辅导费-金券", 19);
        COIN_TYPE_CODES.put("指导-启智型辅导费-金券-会员价", 20);
        COIN_TYPE_CODES.put("指导-启智型辅导费-银豆", 21);
        COIN_TYPE_CODES.put("指导-启智型辅导费-银豆-会员价", 22);
        COIN_TYPE_CODES.put("指导-启智型辅导费-银券", 23);
        COIN_TYPE_CODES.put("指导-启智型辅导费-银券-会员价", 24);


        this.beans = beans;
        this.context = context;
    }

    @NonNull
    @Override
    public BuyTopicHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.include_dialog_buy_item, parent, false);
        return new BuyTopicHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull BuyTopicHolder holder, int position) {
        holder.bind(beans.get(position));
    }

    @Override
    public int getItemCount() {
        return beans.size();
    }

    public void setListener(OnBuyListener listener) {
        this.listener = listener;
    }

    public void setGold(boolean gold) {
        this.gold = gold;
    }

    class BuyTopicHolder extends RecyclerView.ViewHolder {

        private LinearLayout beanLayout;
        private LinearLayout ticketLayout;
        private CheckBox beanCheckbox;
        private CheckBox tickerCheckbox;
        private TextView normalPriceText;
        private TextView vipPriceText;
        private BuyBean buyBean;
        public ImageView beanIcon;
        public ImageView ticketIcon;
        private View line;
        /**
         * Per holder; true after the ticket option was chosen, and updateSelection reads it to put
         * ticket or bean into the key.
         */
        private boolean tickerSelected;


        public BuyTopicHolder(@NonNull View itemView) {
            super(itemView);
            beanLayout = itemView.findViewById(R.id.dialog_bean_layout);
            ticketLayout = itemView.findViewById(R.id.dialog_ticket_layout);

            beanCheckbox = itemView.findViewById(R.id.dialog_bean_bean_checkbox);
            tickerCheckbox = itemView.findViewById(R.id.dialog_bean_ticker_checkbox);
            normalPriceText = itemView.findViewById(R.id.dialog_buy_item_normal_price_txt);
            vipPriceText = itemView.findViewById(R.id.dialog_buy_item_vip_price_txt);

            beanIcon = itemView.findViewById(R.id.dialog_bean_gold_checkbox_img);
            ticketIcon = itemView.findViewById(R.id.dialog_bean_ticker_checkbox_img);
            line = itemView.findViewById(R.id.line);
        }

        public void bind(BuyBean bean) {
            this.buyBean = bean;
            this.beanIcon.setImageResource(gold ? R.mipmap.icon_recharge_gold_bean_small : R.mipmap.icon_recharge_sliver_bean_small);
            this.ticketIcon.setImageResource(gold ? R.mipmap.icon_recharge_gold_ticket_small : R.mipmap.icon_recharge_sliver_bean_ticket_small);

            // Only the first row shows the divider.
            this.line.setVisibility(getAdapterPosition() == 0 ? View.VISIBLE : View.INVISIBLE);

            // Rows whose selection was cleared by another row get both boxes unchecked here when
            // the whole list is rebound.
            if (!bean.hasSel) {
                beanCheckbox.setChecked(false);
                tickerCheckbox.setChecked(false);
            }
            beanLayout.setOnClickListener(view -> onBeanClick(bean, view));
            ticketLayout.setOnClickListener(view -> onTickerClick(bean, view));

            // Prices follow the chosen option: ticket prices when the ticket is checked, otherwise
            // bean prices.
            if (bean.tickerCheck) {
                normalPriceText.setText(String.format("%s:%s", bean.title, bean.tickerPrice));
                vipPriceText.setText(String.format("会员价:%s", bean.tickerVipPrice));
            } else {
                normalPriceText.setText(String.format("%s:%s", bean.title, bean.beanPrice));
                vipPriceText.setText(String.format("会员价:%s", bean.beanVipPrice));
            }
        }

        private void onBeanClick(BuyBean bean, View view) {
            // A first tap on the bean option selects it and drops the ticket; a tap on the already
            // selected option clears both and sends the row 0 choice.
            if (!bean.beanCheck) {
                this.tickerSelected = false;
                bean.beanCheck = true;
                bean.tickerCheck = false;
                tickerCheckbox.setChecked(false);
                updateSelection();
            } else {
                bean.beanCheck = false;
                bean.tickerCheck = false;
                bean.orderType = 1;
                if (listener != null) {
                    // Returning here leaves the checkbox as it was; only the bean fields above
                    // have been changed.
                    if (TextUtils.isEmpty(selectedType)){
                        ToastUtils.showShortToast(context,"请先选择开题支付方式!");
                        return;
                    }

                    bean.coinType = COIN_TYPE_CODES.get(selectedType);
                    // The Integer from the table is unboxed to int for onBuy, so selectedType has
                    // to be one of its keys.
                    listener.onBuy(getAdapterPosition(), COIN_TYPE_CODES.get(selectedType), bean);
                }
            }
            beanCheckbox.setChecked(bean.beanCheck);
        }

        private void onTickerClick(BuyBean bean, View view) {
            // Mirrors onBeanClick for the ticket option, and also sets tickerSelected so the built
            // key names a ticket.
            if (!bean.tickerCheck) {
                this.tickerSelected = true;
                bean.beanCheck = false;
                bean.tickerCheck = true;
                beanCheckbox.setChecked(false);
                updateSelection();
            } else {
                this.tickerSelected = false;
                bean.beanCheck = false;
                bean.tickerCheck = false;
                bean.orderType = 1;
                if (listener != null) {
                    if (TextUtils.isEmpty(selectedType)){
                        ToastUtils.showShortToast(context,"请先选择开题支付方式!");
                        return;
                    }

                    bean.coinType = COIN_TYPE_CODES.get(selectedType);
                    listener.onBuy(getAdapterPosition(), COIN_TYPE_CODES.get(selectedType), bean);
                }
            }
            tickerCheckbox.setChecked(bean.tickerCheck);
        }

        private void updateSelection() {
            // Rows 1 and 2 clear each other's hasSel so only one tutoring fee stays selected,
            // which needs at least three beans; positions past 2 keep the open-topic prefix and
            // leave orderType as it was.
            int adapterPosition = getAdapterPosition();
            String startTopic = "开题";
            buyBean.hasSel = true;
            if (adapterPosition == 0) {
                buyBean.orderType = 1;
                startTopic = "开题";
            } else if (adapterPosition == 1) {
                beans.get(2).hasSel = false;
                buyBean.orderType = 2;
                startTopic = "指导-知识型辅导费";
            } else if (adapterPosition == 2) {
                beans.get(1).hasSel = false;
                buyBean.orderType = 3;
                startTopic = "指导-启智型辅导费";
            }

            // Example: with gold true, a VIP user choosing the ticket on row 1 gets
            // 指导-知识型辅导费-金券-会员价, code 12; a non-VIP choosing the silver bean on row 0 gets 开题-银豆,
            // code 5.
            String coinSource = tickerSelected ? (!gold ? "银券" : "金券") : (!gold ? "银豆" : "金豆");

            String select = startTopic + "-" + coinSource;

            if (AppContext.getInstance().getAccountManager().getCurrentUser().isVipUser()) {
                select += "-会员价";
            }

            // Only keys for the open-topic row are remembered; the clearing path in the click
            // handlers reuses them.
            if (select.contains("开题"))
                selectedType = select;
            if (listener != null) {
                buyBean.coinType = COIN_TYPE_CODES.get(select);
                listener.onBuy(adapterPosition,COIN_TYPE_CODES.get(select),buyBean);
            }

            LogUtils.log("选择结果-----"+new Gson().toJson(select));

            // Rebinds every row so rows whose hasSel was cleared above drop their checkmarks.
            notifyDataSetChanged();
        }
    }

    public interface OnBuyListener {
        /**
         * position is the tapped row and type the code from COIN_TYPE_CODES; bean carries the same
         * code in coinType plus the orderType set just before.
         */
        void onBuy(int position, int type, BuyBean bean);
    }


}
