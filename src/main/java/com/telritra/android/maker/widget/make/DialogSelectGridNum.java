/*
 * Shows a modal dialog where the user types a grid count and confirms it through
 * OnGridNumListener. onCreate inflates and binds the layout, then setupListeners attaches the save
 * and cancel handlers and a touch handler on the input. setGridNum can prefill the input once the
 * dialog is created. showWithListener sets the listener before showing the dialog aligned right at
 * full width.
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
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telritra.android.maker.R;
import com.telritra.android.maker.R2;
import com.telritra.android.util.ToastUtils;

public class DialogSelectGridNum extends Dialog {
    @BindView(R2.id.et_dialog_grid_num)
    EditText etDialogGridNum;
    @BindView(R2.id.tv_dialog_save)
    TextView tvDialogSave;
    @BindView(R2.id.tv_dialog_time_cancel)
    TextView tvDialogTimeCancel;
    private OnGridNumListener listener;

    public DialogSelectGridNum(@NonNull Context context) {
        super(context, R.style.MyDialogStyle);
    }

    private void setupListeners() {
        tvDialogSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty input stops the save with a toast, and zero is refused next; for input 12
                // the listener gets 12 and the dialog closes.
                if (etDialogGridNum.getText().toString().isEmpty()) {
                    ToastUtils.showShortToast(getContext(), "请输入格子数量");
                    return;
                }
                int gridNum = Integer.parseInt(etDialogGridNum.getText().toString());
                if (Integer.parseInt(etDialogGridNum.getText().toString()) == 0) {
                    ToastUtils.showShortToast(getContext(), "格子数量不能为0");
                    return;
                }
                // dismiss only runs when a listener is set, so otherwise save leaves the dialog
                // open.
                if (listener != null) {
                    listener.onGridNumSelected(gridNum);
                    dismiss();
                }
            }
        });

        tvDialogTimeCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        etDialogGridNum.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Shows the cursor on touch down; returning false lets the EditText still handle
                // the touch for focus and the keyboard.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    etDialogGridNum.setCursorVisible(true);
                }
                return false;
            }
        });

    }

    /**
     * Zero counts as no value and leaves the field as it is. etDialogGridNum is bound in onCreate,
     * so call this after the dialog is created.
     */
    public void setGridNum(int gridNum) {
        if(gridNum != 0){
            etDialogGridNum.setText(gridNum + "");
        }
    }

    public interface OnGridNumListener {
        void onGridNumSelected(int num);
    }

    public void showWithListener(OnGridNumListener listener) {
        this.listener = listener;
        // 设置 Dialog 大小和位置
        Window window = getWindow();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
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
        View dialogView = View.inflate(getContext(), R.layout.dialog_set_grid_num, null);
        setContentView(dialogView);
        ButterKnife.bind(this, dialogView);

        setupListeners();
    }
}
