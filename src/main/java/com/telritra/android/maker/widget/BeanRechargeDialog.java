/*
 * Confirms one payment for either a bean recharge or a membership rule. The caller fills the
 * payment methods with showPayments and opens the dialog with showRecharge or showMemberRule,
 * which set the title, amount and price texts and then call show(). The content view is inflated
 * once and cached in rootView, so views can be filled before onCreate runs, and onCreate installs
 * that same view. The confirm button hands the first selected Payment to PaymentListener, through
 * onRechargePay when a Recharge is set and through onMemberPay otherwise.
 */
package com.telritra.android.maker.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telritra.android.util.ToastUtils;
import com.telritra.android.maker.R;
import com.telritra.android.maker.adpater.recharge.PaymentAdapter;
import com.telritra.android.maker.data.bean.recharge.MemberRechargeRule;
import com.telritra.android.maker.data.bean.recharge.Payment;
import com.telritra.android.maker.data.bean.recharge.Recharge;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class BeanRechargeDialog extends Dialog implements PaymentAdapter.OnPaymentSelectListener {
    private List<Payment> payments;
    private PaymentAdapter paymentAdapter;
    private Context context;
    private TextView valueText, moneyText, titleText;
    private PaymentListener listener;
    private View rootView;
    /**
     * The confirm button checks this field first, so a non-null recharge takes precedence over
     * memberRule.
     */
    private Recharge recharge;
    private MemberRechargeRule.MemberRechargeRuleListDTO memberRule;

    public BeanRechargeDialog(@NonNull Context context) {
        super(context, R.style.MyDialogStyle);
        this.context = context;
    }

    private void initWindowBehavior() {
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    private View createContentView() {
        // Inflates and wires the views only once; later calls return the cached root, so the click
        // handlers are attached a single time.
        if (rootView == null) {
            rootView = getLayoutInflater().inflate(R.layout.dialog_bean_recharge, null);
            valueText = rootView.findViewById(R.id.dialog_bean_value_txt);
            moneyText = rootView.findViewById(R.id.dialog_bean_money_txt);
            titleText = rootView.findViewById(R.id.dialog_bean_recharge_title_txt);
            rootView.findViewById(R.id.dialog_bean_recharge_close_img).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismiss();
                }

            });
            rootView.findViewById(R.id.dialog_bean_confirm_pay_txt).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Looks for the first payment marked isSelect; with a listener set it routes
                    // that payment and returns. If no payment is selected, or no listener is set,
                    // the loop runs to its end and the toast asking for a payment type is shown.
                    for (int i = 0; i < payments.size(); i++) {
                        if (payments.get(i).isSelect) {
                            if (listener != null) {
                                if (recharge != null) {
                                    listener.onRechargePay(recharge, payments.get(i));
                                } else {
                                    listener.onMemberPay(memberRule, payments.get(i));
                                }
                                return;
                            }
                        }
                    }
                    ToastUtils.showShortToast(context, "请选择支付类型");
                }
            });
        }
        return rootView;
    }

    private void applyWindowLayout() {
        Window window = getWindow();
        WindowManager.LayoutParams attrs = window.getAttributes();
        attrs.gravity = Gravity.CENTER;
        attrs.width = (int) ((float) getContext().getResources().getDisplayMetrics().widthPixels / 3);
        window.setAttributes(attrs);
    }

    @Override
    public void onPaymentSelected(Payment payment) {
        // Clears isSelect on every payment, marks the tapped one and redraws the list, so only the
        // tapped payment stays selected.
        for (int i = 0; i < payments.size(); i++) {
            if (i == 0) payments.get(i).isSelect = true;
            payments.get(i).isSelect = false;
        }
        payment.isSelect = true;
        paymentAdapter.notifyDataSetChanged();
    }

    public void setPaymentListener(PaymentListener listener) {
        this.listener = listener;
    }

    public void showPayments(List<Payment> paymentList) {
        // Replaces the list contents and preselects the first entry, so confirm has a choice even
        // if the user taps none; an empty list makes get(0) throw. A new adapter and layout
        // manager are attached on every call.
        if (payments == null)
            payments = new ArrayList<>();
        // Builds the cached root early so the RecyclerView can be filled before the dialog is
        // created.
        if (rootView == null) rootView = createContentView();
        payments.clear();
        paymentList.get(0).isSelect = true;
        payments.addAll(paymentList);
        paymentAdapter = new PaymentAdapter(payments);
        paymentAdapter.setListener(this);
        RecyclerView recyclerView = rootView.findViewById(R.id.dialog_payment_radio_group);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(paymentAdapter);
        rootView.postInvalidate();
    }

    public void showMemberRule(MemberRechargeRule.MemberRechargeRuleListDTO ruleListDTO) {
        if (rootView == null) rootView = createContentView();
        memberRule = ruleListDTO;
        titleText.setText("开通会员");
        String value = String.format(Locale.CHINESE, "%s", ruleListDTO.getName());
        valueText.setText(value);
        String money = String.format(Locale.CHINESE, "￥%s", ruleListDTO.getRealPrice());
        moneyText.setText(money);
        // On first use show() runs onCreate, which installs the cached root; the layout is applied
        // again afterwards so the width holds on every showing.
        show();
        applyWindowLayout();
    }

    public void showRecharge(Recharge recharge) {
        if (rootView == null) rootView = createContentView();
        this.recharge = recharge;
        titleText.setText("购买豆子");
        // e.g. coin_amount 100 with coin_type 3 gives "100 " followed by the name coinTypeName
        // returns for 3.
        String value = String.format(Locale.CHINESE, "%s %s", recharge.coin_amount, coinTypeName(recharge.coin_type));
        valueText.setText(value);
        String money = String.format(Locale.CHINESE, "￥%s", recharge.price);
        moneyText.setText(money);
        show();
        applyWindowLayout();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindowBehavior();
        setContentView(createContentView());
        // After setContentView: installing the content resets a floating window to wrap content.
        applyWindowLayout();
    }

    /**
     * Maps coin types 2, 3 and 4 to their own names; type 1 and any unknown value share the name
     * used for 1.
     */
    private String coinTypeName(int coinType) {
        String result;
        switch (coinType) {
            case 2:
                result = "金券";
                break;
            case 3:
                result = "银豆";
                break;
            case 4:
                result = "银券";
                break;
            case 1:
            default:
                result = "金豆";
                break;
        }
        return result;
    }

    public interface PaymentListener {
        void onRechargePay(Recharge recharge, Payment payment);

        void onMemberPay(MemberRechargeRule.MemberRechargeRuleListDTO member, Payment payment);
    }
}
