/*
 * Lets the user pick one of three timeout modes, plus a non-zero number for the limited mode, and
 * reports mode and limit through TimeOutListener. The three checkboxes act as one single-choice
 * group. Clicks reach changeStatus through the binding, touching the number field selects the
 * limited mode, and updateSelection stores the mode and checks exactly one box. setState prefills
 * mode, title and limit and writes to bound views, so it must run after onCreate, which the first
 * show triggers. Save validates the input and calls the listener but does not dismiss the dialog.
 */
package com.telritra.android.maker.widget.make;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telritra.android.util.ToastUtils;
import com.telritra.android.maker.R;

public class DialogSelectTimeOut extends Dialog {

    @BindView(R.id.tv_dialog_time_title)
    TextView tvDialogTimeTitle;

    @BindView(R.id.cb_selector_invisible)
    CheckBox cbSelectorInvisible;

    @BindView(R.id.v_dialog_time_invisible)
    View vDialogTimeInvisible;

    @BindView(R.id.cb_selector_infinite)
    CheckBox cbSelectorInfinite;

    @BindView(R.id.tv_dialog_time_infinite)
    View tvDialogTimeInfinite;

    @BindView(R.id.cb_selector_limit)
    CheckBox cbSelectorLimit;

    @BindView(R.id.et_dialog_time_limit)
    EditText etDialogTimeLimit;

    @BindView(R.id.tv_dialog_save)
    TextView tvDialogSave;

    @BindView(R.id.tv_dialog_time_cancel)
    TextView tvDialogTimeCancel;

    /**
     * Set by showWithListener; Save skips the callback while it is null.
     */
    private TimeOutListener listener;
    // 1: invisible, 2: infinite, 3: limited time
    private int mode;
    /**
     * Written only by Save in mode 3, yet passed to the listener for every mode.
     */
    private int timeLimit;

    public interface TimeOutListener{
        void onTimeOutSelected(int mode, int limit);
    }

    public DialogSelectTimeOut(@NonNull Context context) {
        super(context, R.style.MyDialogStyle);
    }

    private void initListeners(){
        tvDialogSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode 3 needs a non-empty, non-zero entry. For example, "0" stores 0 in
                // timeLimit, shows a toast and returns without calling the listener.
                if (mode == 3){
                    if (etDialogTimeLimit.getText().toString().isEmpty()){
                        ToastUtils.showShortToast(getContext(), "请输入限制时间");
                        return;
                    }
                    timeLimit = Integer.parseInt(etDialogTimeLimit.getText().toString());
                    if (Integer.parseInt(etDialogTimeLimit.getText().toString()) == 0){
                        ToastUtils.showShortToast(getContext(), "时间不能为0");
                        return;
                    }
                }
                if (listener != null){
                    listener.onTimeOutSelected(mode, timeLimit);
                }
            }
        });

        tvDialogTimeCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        etDialogTimeLimit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // On ACTION_DOWN the cursor is shown and the mode switches to 3. Returning false
                // lets the EditText still handle the touch, so it can take focus.
                if (event.getAction() == MotionEvent.ACTION_DOWN){
                    etDialogTimeLimit.setCursorVisible(true);
                    updateSelection(cbSelectorLimit);
                }
                return false;
            }
        });
    }

    private void updateSelection(View view){
        // A CheckBox toggles itself before its click is delivered, so clicking a box that is
        // already checked unchecks it. Setting all three boxes explicitly rechecks it and keeps
        // one choice. Ids other than these three leave mode unchanged.
        if (view.getId() == R.id.cb_selector_invisible){
            mode = 1;
            cbSelectorInvisible.setChecked(true);
            cbSelectorInfinite.setChecked(false);
            cbSelectorLimit.setChecked(false);
        } else if (view.getId() == R.id.cb_selector_infinite) {
            mode = 2;
            cbSelectorInvisible.setChecked(false);
            cbSelectorInfinite.setChecked(true);
            cbSelectorLimit.setChecked(false);
        } else if (view.getId() == R.id.cb_selector_limit){
            mode = 3;
            cbSelectorInvisible.setChecked(false);
            cbSelectorInfinite.setChecked(false);
            cbSelectorLimit.setChecked(true);
        }
    }

    @OnClick({R.id.cb_selector_invisible, R.id.cb_selector_infinite, R.id.cb_selector_limit})
    public void changeStatus(View view){
        updateSelection(view);
    }

    /**
     * Mode values outside 1 to 3 are stored but check no box.
     */
    public void setState(int mode, String title, int timeLimit){
        this.mode = mode;
        switch (mode){
            case 1:
                cbSelectorInvisible.setChecked(true);
                etDialogTimeLimit.setCursorVisible(false);
                // This zeroes the parameter, not the field, so the only effect is that the number
                // text below is not filled for modes 1 and 2.
                timeLimit = 0;
                break;
            case 2:
                cbSelectorInfinite.setChecked(true);
                etDialogTimeLimit.setCursorVisible(false);
                timeLimit = 0;
                break;
            case 3:
                cbSelectorLimit.setChecked(true);
                break;
        }

        tvDialogTimeTitle.setText(title);
        // A zero limit leaves the field's current text as it is. For example, setState(3, title,
        // 0) checks the limited box without writing a number.
        if (timeLimit != 0){
            etDialogTimeLimit.setText(timeLimit + "");
        }
    }

    public void showWithListener(TimeOutListener listener){
        this.listener = listener;
        Window window = getWindow();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        // Full width and right-aligned. The back key and outside touches do not dismiss it, so
        // only the cancel button closes it.
        lp.gravity = Gravity.RIGHT;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View selectTimeView = View.inflate(getContext(), R.layout.dialog_select_time_out, null);
        setContentView(selectTimeView);
        // Binding must come before initListeners, which attaches handlers to the bound views.
        ButterKnife.bind(this, selectTimeView);
        initListeners();
    }
}
