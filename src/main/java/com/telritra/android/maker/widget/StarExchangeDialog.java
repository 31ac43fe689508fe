/*
 * Shows a centered dialog, one third of the screen wide, with twelve number fields for four star
 * colours: the stars held, the price and the remainder. show() prefills a group of fields chosen
 * by the exchange mode and leaves the rest for the user. Pressing buy compares every field with
 * values computed from the TopicStatistics and marks each mismatch. On any mismatch it vibrates;
 * when all fields match it notifies the purchase listener, shows a toast and closes. setStatistics
 * must have supplied non-null data before show or buy, because both read it.
 */
package com.telritra.android.maker.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import com.telritra.android.util.ToastUtils;
import com.telritra.android.maker.R;
import com.telritra.android.maker.data.bean.network.TopicStatistics;

public class StarExchangeDialog extends Dialog implements View.OnClickListener {

    /**
     * Context passed to the constructor, used for the vibrator service, the drawables and the
     * toast.
     */
    private Context context;
    private OnPurchaseListener purchaseListener;
    /**
     * Source of every expected value; the held counts are read as fields and the prices through
     * getters.
     */
    private TopicStatistics statistics;
    /**
     * Chooses which fields show() prefills; the default 1, like any value outside 2 to 7, prefills
     * none.
     */
    private int exchangeMode = 1;

    /**
     * Per colour, the Has fields are compared with the held count, the PriceUse fields with the
     * price, and the Surplus fields with count minus price.
     */
    private EditText starBlueHas;
    private EditText starYellowHas;
    private EditText starRedHas;
    private EditText starPurpleHas;
    private EditText starPriceBlueUse;
    private EditText starPriceYellowUse;
    private EditText starPriceRedUse;
    private EditText starPricePurpleUse;
    private EditText blueSurplus;
    private EditText yellowSurplus;
    private EditText redSurplus;
    private EditText purpleSurplus;
    private TextView cancelButton;
    private TextView buyButton;

    public StarExchangeDialog(Context context, OnPurchaseListener listener) {
        super(context);
        this.context = context;
        this.purchaseListener = listener;
    }

    /**
     * A null argument is ignored, so any statistics set earlier stay in place.
     */
    public void setStatistics(TopicStatistics stats) {
        if (stats == null) {
            return;
        }
        this.statistics = stats;
    }

    /**
     * Takes effect on the next show() call, since show() is where the mode is read.
     */
    public void setExchangeMode(int mode) {
        this.exchangeMode = mode;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_cancel) {
            dismiss();
        } else if (view.getId() == R.id.btn_buy) {
            // A failed check vibrates the device for 1000 milliseconds and leaves the dialog open,
            // so the marked fields can be corrected.
            if (!validateInput()) {
                ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(1000L);
            } else {
                // The listener is called without a null check, so the constructor must be given a
                // non-null one.
                purchaseListener.onPurchaseSuccess();
                ToastUtils.showShortToast(context, "你已完成购买，我们会尽快送达");
                dismiss();
            }
        }
    }

    /**
     * Checks all twelve fields without stopping at the first mismatch, so every wrong field gets
     * the edit_line_2 background in one pass; matching fields are left unchanged. The comparison
     * is exact text against String.valueOf of the expected number, so spaces or leading zeros
     * count as wrong. With starBlue 10 and a blue price of 3, the blue fields must read "10", "3"
     * and "7", and "07" fails.
     */
    private boolean validateInput() {
        boolean isValid = true;

        if (!String.valueOf(statistics.starBlue).equals(starBlueHas.getText().toString())) {
            starBlueHas.setBackground(context.getResources().getDrawable(R.drawable.edit_line_2));
            isValid = false;
        }
        if (!String.valueOf(statistics.getStarPriceBlue()).equals(starPriceBlueUse.getText().toString())) {
            starPriceBlueUse.setBackground(context.getResources().getDrawable(R.drawable.edit_line_2));
            isValid = false;
        }
        // The remainder can be negative: holding 2 stars with a price of 5 expects the text "-3".
        if (!String.valueOf(statistics.starBlue - statistics.getStarPriceBlue()).equals(blueSurplus.getText().toString())) {
            blueSurplus.setBackground(context.getResources().getDrawable(R.drawable.edit_line_2));
            isValid = false;
        }

        if (!String.valueOf(statistics.starYellow).equals(starYellowHas.getText().toString())) {
            starYellowHas.setBackground(context.getResources().getDrawable(R.drawable.edit_line_2));
            isValid = false;
        }
        if (!String.valueOf(statistics.getStarPriceYellow()).equals(starPriceYellowUse.getText().toString())) {
            starPriceYellowUse.setBackground(context.getResources().getDrawable(R.drawable.edit_line_2));
            isValid = false;
        }
        if (!String.valueOf(statistics.starYellow - statistics.getStarPriceYellow()).equals(yellowSurplus.getText().toString())) {
            yellowSurplus.setBackground(context.getResources().getDrawable(R.drawable.edit_line_2));
            isValid = false;
        }

        if (!String.valueOf(statistics.starRed).equals(starRedHas.getText().toString())) {
            starRedHas.setBackground(context.getResources().getDrawable(R.drawable.edit_line_2));
            isValid = false;
        }
        if (!String.valueOf(statistics.getStarPriceRed()).equals(starPriceRedUse.getText().toString())) {
            starPriceRedUse.setBackground(context.getResources().getDrawable(R.drawable.edit_line_2));
            isValid = false;
        }
        if (!String.valueOf(statistics.starRed - statistics.getStarPriceRed()).equals(redSurplus.getText().toString())) {
            redSurplus.setBackground(context.getResources().getDrawable(R.drawable.edit_line_2));
            isValid = false;
        }

        if (!String.valueOf(statistics.starPurple).equals(starPurpleHas.getText().toString())) {
            starPurpleHas.setBackground(context.getResources().getDrawable(R.drawable.edit_line_2));
            isValid = false;
        }
        if (!String.valueOf(statistics.getStarPricePurple()).equals(starPricePurpleUse.getText().toString())) {
            starPricePurpleUse.setBackground(context.getResources().getDrawable(R.drawable.edit_line_2));
            isValid = false;
        }
        if (!String.valueOf(statistics.starPurple - statistics.getStarPricePurple()).equals(purpleSurplus.getText().toString())) {
            purpleSurplus.setBackground(context.getResources().getDrawable(R.drawable.edit_line_2));
            isValid = false;
        }

        return isValid;
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        configureDialog();
        setContentView(createContentView());
        // The window attributes are set after setContentView, because installing the content
        // resets a floating window to wrap content and would drop the one-third width.
        applyWindowLayout();
    }

    /**
     * Back and cancel close the dialog, but touches outside the window do not.
     */
    private void configureDialog() {
        setCancelable(true);
        setCanceledOnTouchOutside(false);
    }

    private View createContentView() {
        View view = getLayoutInflater().inflate(R.layout.dialog_gift_exchange, null);
        starBlueHas = view.findViewById(R.id.et_star_price_blue_has);
        starYellowHas = view.findViewById(R.id.et_star_price_yellow_has);
        starRedHas = view.findViewById(R.id.et_star_price_red_has);
        starPurpleHas = view.findViewById(R.id.et_star_price_violet_has);
        starPriceBlueUse = view.findViewById(R.id.et_star_price_blue_use);
        starPriceYellowUse = view.findViewById(R.id.et_star_price_yellow_use);
        starPriceRedUse = view.findViewById(R.id.et_star_price_red_use);
        starPricePurpleUse = view.findViewById(R.id.et_star_price_violet_use);
        blueSurplus = view.findViewById(R.id.et_star_price_blue_surplus);
        yellowSurplus = view.findViewById(R.id.et_star_price_yellow_surplus);
        redSurplus = view.findViewById(R.id.et_star_price_red_surplus);
        purpleSurplus = view.findViewById(R.id.et_star_price_violet_surplus);
        cancelButton = view.findViewById(R.id.btn_cancel);
        buyButton = view.findViewById(R.id.btn_buy);
        cancelButton.setOnClickListener(this);
        buyButton.setOnClickListener(this);
        return view;
    }

    /**
     * Centers the window and sets its width to one third of the screen width in pixels, using
     * integer division. A 1080-pixel-wide display gives 360.
     */
    private void applyWindowLayout() {
        Window window = getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = getContext().getResources().getDisplayMetrics().widthPixels / 3;
        window.setAttributes(params);
    }

    /**
     * Fields are filled only after super.show(), because the first show runs onCreate, which
     * inflates the layout and assigns the EditText fields. Filling them earlier would reach fields
     * that are still null.
     */
    @Override
    public void show() {
        super.show();
        // Each mode prefills a fixed group: 2 every field, 3 held counts, 4 remainders, 5 prices
        // and remainders, 6 held counts and remainders, 7 held counts and prices. Fields that are
        // not filled keep whatever text they already had, since nothing here clears them.
        switch (exchangeMode) {
            case 2:
                starBlueHas.setText(String.valueOf(statistics.starBlue));
                starYellowHas.setText(String.valueOf(statistics.starYellow));
                starRedHas.setText(String.valueOf(statistics.starRed));
                starPurpleHas.setText(String.valueOf(statistics.starPurple));
                starPriceBlueUse.setText(String.valueOf(statistics.getStarPriceBlue()));
                starPriceYellowUse.setText(String.valueOf(statistics.getStarPriceYellow()));
                starPriceRedUse.setText(String.valueOf(statistics.getStarPriceRed()));
                starPricePurpleUse.setText(String.valueOf(statistics.getStarPricePurple()));
                blueSurplus.setText(String.valueOf(statistics.starBlue - statistics.getStarPriceBlue()));
                yellowSurplus.setText(String.valueOf(statistics.starYellow - statistics.getStarPriceYellow()));
                redSurplus.setText(String.valueOf(statistics.starRed - statistics.getStarPriceRed()));
                purpleSurplus.setText(String.valueOf(statistics.starPurple - statistics.getStarPricePurple()));
                break;
            case 3:
                starBlueHas.setText(String.valueOf(statistics.starBlue));
                starYellowHas.setText(String.valueOf(statistics.starYellow));
                starRedHas.setText(String.valueOf(statistics.starRed));
                starPurpleHas.setText(String.valueOf(statistics.starPurple));
                break;
            case 4:
                blueSurplus.setText(String.valueOf(statistics.starBlue - statistics.getStarPriceBlue()));
                yellowSurplus.setText(String.valueOf(statistics.starYellow - statistics.getStarPriceYellow()));
                redSurplus.setText(String.valueOf(statistics.starRed - statistics.getStarPriceRed()));
                purpleSurplus.setText(String.valueOf(statistics.starPurple - statistics.getStarPricePurple()));
                break;
            case 5:
                starPriceBlueUse.setText(String.valueOf(statistics.getStarPriceBlue()));
                starPriceYellowUse.setText(String.valueOf(statistics.getStarPriceYellow()));
                starPriceRedUse.setText(String.valueOf(statistics.getStarPriceRed()));
                starPricePurpleUse.setText(String.valueOf(statistics.getStarPricePurple()));
                blueSurplus.setText(String.valueOf(statistics.starBlue - statistics.getStarPriceBlue()));
                yellowSurplus.setText(String.valueOf(statistics.starYellow - statistics.getStarPriceYellow()));
                redSurplus.setText(String.valueOf(statistics.starRed - statistics.getStarPriceRed()));
                purpleSurplus.setText(String.valueOf(statistics.starPurple - statistics.getStarPricePurple()));
                break;
            case 6:
                starBlueHas.setText(String.valueOf(statistics.starBlue));
                starYellowHas.setText(String.valueOf(statistics.starYellow));
                starRedHas.setText(String.valueOf(statistics.starRed));
                starPurpleHas.setText(String.valueOf(statistics.starPurple));
                blueSurplus.setText(String.valueOf(statistics.starBlue - statistics.getStarPriceBlue()));
                yellowSurplus.setText(String.valueOf(statistics.starYellow - statistics.getStarPriceYellow()));
                redSurplus.setText(String.valueOf(statistics.starRed - statistics.getStarPriceRed()));
                purpleSurplus.setText(String.valueOf(statistics.starPurple - statistics.getStarPricePurple()));
                break;
            case 7:
                starBlueHas.setText(String.valueOf(statistics.starBlue));
                starYellowHas.setText(String.valueOf(statistics.starYellow));
                starRedHas.setText(String.valueOf(statistics.starRed));
                starPurpleHas.setText(String.valueOf(statistics.starPurple));
                starPriceBlueUse.setText(String.valueOf(statistics.getStarPriceBlue()));
                starPriceYellowUse.setText(String.valueOf(statistics.getStarPriceYellow()));
                starPriceRedUse.setText(String.valueOf(statistics.getStarPriceRed()));
                starPricePurpleUse.setText(String.valueOf(statistics.getStarPricePurple()));
                break;
            default:
                break;
        }
    }

    /**
     * Called once the buy check passes, before the toast and the dismissal.
     */
    public interface OnPurchaseListener {
        void onPurchaseSuccess();
    }
}
