/*
 * Shows recharge packages as rows with a coin amount, a price, a bonus text and styling chosen per
 * package. bind fills the plain text fields, then three helpers map the numeric coin, logo and
 * bonus-coin kinds through ResourceUtil to icons, backgrounds and colours, and last sets a click
 * handler that passes the package to the listener. Every field is set on each bind, so a recycled
 * row carries nothing over from its previous package.
 */
package com.telritra.android.maker.adpater.recharge;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telritra.android.maker.R;
import com.telritra.android.maker.data.bean.recharge.Recharge;
import com.telritra.android.maker.utils.ResourceUtil;

import java.util.List;

public class RechargeAdapter extends RecyclerView.Adapter<RechargeAdapter.RechargeHolder> {

    /**
     * Must be non-null, since getItemCount and onBindViewHolder index it directly.
     */
    private List<Recharge> recharges;
    private OnRechargeSelectListener listener;

    public RechargeAdapter(List<Recharge> recharges) {
        this.recharges = recharges;
    }

    @NonNull
    @Override
    public RechargeHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_recharge, parent, false);
        return new RechargeHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull RechargeAdapter.RechargeHolder holder, int position) {
        holder.bind(recharges.get(position));
    }

    @Override
    public int getItemCount() {
        return recharges.size();
    }

    public void setListener(OnRechargeSelectListener listener) {
        this.listener = listener;
    }

    class RechargeHolder extends RecyclerView.ViewHolder {

        private TextView titleText;
        private ImageView titleIcon;
        private View centerLayout;
        private ImageView centerIcon;
        private TextView describeText;
        private ImageView describeIcon;
        private TextView bottomText;

        public RechargeHolder(@NonNull View itemView) {
            super(itemView);
            centerLayout = itemView.findViewById(R.id.holder_recharge_center_layout);
            titleText = itemView.findViewById(R.id.holder_recharge_title_txt);
            titleIcon = itemView.findViewById(R.id.holder_recharge_title_img);
            centerIcon = itemView.findViewById(R.id.holder_recharge_center_img);

            describeText = itemView.findViewById(R.id.holder_recharge_describe_txt);
            describeIcon = itemView.findViewById(R.id.holder_recharge_describe_img);

            bottomText = itemView.findViewById(R.id.holder_recharge_bottom_txt);
        }

        /**
         * One coin_type value drives three visuals, the title icon, the whole row background and
         * the center block background, so they always change together.
         */
        private void bindCoin(Recharge recharge) {
            int coinType = recharge.coin_type;
            titleIcon.setImageResource(ResourceUtil.getRechargeTicketIcon(coinType));
            itemView.setBackgroundResource(ResourceUtil.getRechargeBackground(coinType));
            centerLayout.setBackgroundResource(ResourceUtil.getRechargeCenterColor(coinType));
        }

        /**
         * logo_type picks only the center icon; the rest of the row is styled by coin_type.
         */
        private void bindLogo(Recharge recharge) {
            int logoType = recharge.logo_type;
            centerIcon.setImageResource(ResourceUtil.getGoldBeanIcon(logoType));
        }

        private void bindGiveCoin(Recharge recharge) {
            int giver = recharge.show_give_coin_type;
            describeIcon.setImageResource(ResourceUtil.getRechargeBeanIcon(giver));
            // Only the value 1 counts as a first recharge; any other value gets the plain bonus
            // prefix. For a bonus amount of 100 the text is 首充赠送100 on a first recharge and 赠送100
            // otherwise.
            boolean firstRecharge = recharge.is_first == 1;
            String coinAmount = String.valueOf(recharge.show_give_coin_amount);
            if (firstRecharge)
                describeText.setText(String.format("首充赠送%s", coinAmount));
            else
                describeText.setText(String.format("赠送%s", coinAmount));
        }

        public void bind(Recharge recharge) {
            // The price follows the full-width currency sign and a space, e.g. ￥ 30 for a price of
            // 30.
            bottomText.setText(String.format("￥ %s", recharge.price));
            titleText.setText(String.valueOf(recharge.coin_amount));
            bindCoin(recharge);
            bindGiveCoin(recharge);
            bindLogo(recharge);
            itemView.setOnClickListener(view -> onItemClick(recharge, view));
        }

        /**
         * Without a listener, taps are ignored.
         */
        private void onItemClick(Recharge recharge, View view) {
            if (listener != null) {
                listener.onRechargeSelected(recharge);
            }
        }
    }

    public interface OnRechargeSelectListener {
        void onRechargeSelected(Recharge recharge);
    }
}
