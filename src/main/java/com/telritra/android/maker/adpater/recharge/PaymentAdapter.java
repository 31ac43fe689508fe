/*
 * Lists payment methods, each with an icon, a name and a selected or normal check mark, and
 * forwards taps to a listener. The adapter never changes a Payment's isSelect itself, so the
 * listener has to update those flags and refresh the list for the mark to move. Icons are chosen
 * by matching substrings of the method name.
 */
package com.telritra.android.maker.adpater.recharge;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telritra.android.maker.R;
import com.telritra.android.maker.data.bean.recharge.Payment;

import java.util.List;

public class PaymentAdapter extends RecyclerView.Adapter<PaymentAdapter.PaymentHolder> {

    /**
     * Read by position on every bind; getItemCount reads its size directly, so it must not be
     * null.
     */
    private List<Payment> payments;
    private OnPaymentSelectListener listener;

    public PaymentAdapter(List<Payment> payments) {
        this.payments = payments;
    }

    @NonNull
    @Override
    public PaymentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_recharge_payment_item, parent, false);
        return new PaymentHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull PaymentAdapter.PaymentHolder holder, int position) {
        holder.bind(payments.get(position));
    }

    @Override
    public int getItemCount() {
        return payments.size();
    }

    public void setListener(OnPaymentSelectListener listener) {
        this.listener = listener;
    }

    public interface OnPaymentSelectListener {
        void onPaymentSelected(Payment payment);
    }

    class PaymentHolder extends RecyclerView.ViewHolder {

        private ImageView iconImage;
        private TextView titleText;
        private ImageView checkImage;

        public PaymentHolder(@NonNull View itemView) {
            super(itemView);
            iconImage = itemView.findViewById(R.id.holder_recharge_payment_icon_img);
            titleText = itemView.findViewById(R.id.holder_recharge_payment_title_txt);
            checkImage = itemView.findViewById(R.id.holder_recharge_payment_check_img);

        }

        /**
         * Returns one of two icon drawables when the name contains one of the two matched
         * substrings, checked in that order, and null otherwise, which leaves the icon view empty.
         * A fresh drawable is loaded from resources on every bind.
         */
        private Drawable loadPayIcon(String payName) {
            if (payName.contains("微信")) {
                Drawable wechatPay = itemView.getContext().getResources().getDrawable(R.mipmap.icon_wepay);
                wechatPay.setBounds(wechatPay.getMinimumWidth(), wechatPay.getMinimumHeight(), 0, 0);
                return wechatPay;
            }
            if (payName.contains("支付宝")) {
                Drawable aliPay = itemView.getContext().getResources().getDrawable(R.mipmap.icon_alipay);
                aliPay.setBounds(aliPay.getMinimumWidth(), aliPay.getMinimumHeight(), 0, 0);
                return aliPay;
            }
            return null;
        }

        public void bind(Payment payment) {
            iconImage.setImageDrawable(loadPayIcon(payment.name));
            titleText.setText(payment.name);
            // The mark shows isSelect as it was at bind time; it only changes on the next bind.
            checkImage.setImageResource(payment.isSelect ? R.mipmap.icon_pay_selected : R.mipmap.icon_pay_normal);
            itemView.setOnClickListener(view -> onItemClick(payment, view));
        }

        private void onItemClick(Payment payment, View view) {
            // Taps made before a listener is set do nothing.
            if (listener != null) {
                listener.onPaymentSelected(payment);
            }
        }
    }
}
