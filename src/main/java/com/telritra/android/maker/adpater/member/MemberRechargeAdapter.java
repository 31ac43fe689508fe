/*
 * Binds member recharge rules into rows that show a name, a price and, when enabled, a
 * first-recharge offer. onBindViewHolder combines the adapter-wide firstRecharge flag with each
 * rule's own first-recharge field to decide which price to show and whether the struck-through
 * offer label appears. A row tap writes the shown price back into the rule as its real price and
 * passes the rule to the listener.
 */
package com.telritra.android.maker.adpater.member;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telritra.android.maker.R;
import com.telritra.android.maker.data.bean.recharge.MemberRechargeRule;

import java.math.BigDecimal;
import java.util.List;

public class MemberRechargeAdapter extends RecyclerView.Adapter<MemberRechargeAdapter.MemberRechargeHolder> {

    private List<MemberRechargeRule.MemberRechargeRuleListDTO> rules;
    /**
     * Shared by every row; a rule gets the discounted price only when this is true and its own
     * first-recharge field equals 1.
     */
    private boolean firstRecharge = false;
    private OnRuleSelectListener listener;

    public MemberRechargeAdapter(List<MemberRechargeRule.MemberRechargeRuleListDTO> rules) {
        this.rules = rules;
    }


    @NonNull
    @Override
    public MemberRechargeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_member_recharge, parent, false);
        return new MemberRechargeHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MemberRechargeHolder holder, int position) {
        MemberRechargeRule.MemberRechargeRuleListDTO rule = rules.get(position);
        holder.titleText.setText(rule.getName());

        // INVISIBLE rather than GONE keeps the label's space, so rows with and without the offer
        // keep the same layout.
        holder.firstBuyText.setVisibility(firstRecharge && rule.getFirstRechargeDiscount() == 1
                ? View.VISIBLE : View.INVISIBLE);

        if (firstRecharge && rule.getFirstRechargeDiscount() == 1) {
            String buyStr = String.format("首冲优惠¥%s", rule.getPrice());
            holder.firstBuyText.setText(buyStr);
            Spannable spannable = new SpannableString(holder.firstBuyText.getText().toString());
            // The strike starts at index 4, just past the four-character prefix, so only the
            // currency sign and the price are crossed out; for price 30 the text has length 7 and
            // indices 4 to 7 cover the sign and 30.
            spannable.setSpan(new StrikethroughSpan(), 4, buyStr.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            holder.firstBuyText.setText(spannable);
        }


        holder.autoBuyText.setVisibility(rule.getAutomaticRenewal() == 1 ? View.VISIBLE : View.INVISIBLE);

        holder.priceText.setText(String.valueOf(firstRecharge && rule.getFirstRechargeDiscount() == 1
                ? rule.getFirstRechargePrice()
                : rule.getPrice()));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The real price is parsed from the text shown in the row, so it matches
                    // whichever of the two prices was chosen at bind time.
                    rule.setRealPrice(new BigDecimal(holder.priceText.getText().toString()));
                    listener.onRuleSelected(rule);
                }
            }
        });
    }

    /**
     * Takes effect only on rows bound afterwards; this method does not ask the list to rebind.
     */
    public void setFirstRecharge(boolean firstRecharge) {
        this.firstRecharge = firstRecharge;
    }

    public void setListener(OnRuleSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return rules == null ? 0 : rules.size();
    }

    public class MemberRechargeHolder extends RecyclerView.ViewHolder {

        public TextView titleText;
        public TextView priceText;
        public TextView autoBuyText;
        public TextView firstBuyText;

        public MemberRechargeHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.tv_member_recharge_title);
            priceText = itemView.findViewById(R.id.tv_member_price);
            autoBuyText = itemView.findViewById(R.id.tv_auto_buy);
            firstBuyText = itemView.findViewById(R.id.tv_first_buy);
        }
    }

    public interface OnRuleSelectListener {
        void onRuleSelected(MemberRechargeRule.MemberRechargeRuleListDTO rule);
    }
}
