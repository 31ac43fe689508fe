/*
 * Lets the user pick one inlay style from a vertical list and reports it as an InlayStyleEnum.
 * onCreate inflates and binds the views, then setupList fills a TextSelectorAdapter with the
 * options from OptionFactory, after which selectStyle can mark the current style. Confirming reads
 * the first selected option and maps its text back to an enum through InlayStyleEnum.getForText,
 * while cancel only dismisses. Options and enum values are matched purely by display text.
 */
package com.telritra.android.maker.widget.make;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telritra.android.enums.InlayStyleEnum;
import com.telritra.android.maker.R;
import com.telritra.android.maker.R2;
import com.telritra.android.maker.adpater.make.TextSelectorAdapter;
import com.telritra.android.maker.utils.OptionFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * dialog for choosing the inlay style
 */
public class DialogInlayStyle extends Dialog {

    @BindView(R2.id.tv_cancel_inlay_style)
    View btnCancel;
    @BindView(R2.id.tv_sure_inlay_style)
    View btnSave;
    @BindView(R2.id.rv_inlay_style)
    RecyclerView rvInlayStyle;

    private OnStyleSelectedListener listener;
    private TextSelectorAdapter adapter;
    /**
     * Null until onCreate runs setupList; selectStyle and sure depend on it and on adapter.
     */
    private List<OptionFactory.OptionItem> styles;

    public DialogInlayStyle(@NonNull Context context) {
        super(context);
    }

    private void setupList() {
        styles = OptionFactory.getInlayStyleOptions();
        adapter = new TextSelectorAdapter(getContext(), styles, new ArrayList<Integer>(), false, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvInlayStyle.setLayoutManager(linearLayoutManager);
        rvInlayStyle.setAdapter(adapter);

    }

    /**
     * Marks every option whose text equals the style's text, so two options sharing a text would
     * both be marked. Call it after the dialog has been shown, because styles is only filled in
     * onCreate.
     */
    public void selectStyle(InlayStyleEnum style) {
        int index = 0;
        for (OptionFactory.OptionItem item : styles) {
            if (item.getText().equals(style.getText())) {
                if (adapter != null) {
                    adapter.setItemSelected(index, true);
                }
            }
            index++;
        }
    }


    /**
     * Replaces the window attributes with fresh ones so the dialog is centred and spans the full
     * width. Back presses and outside taps are both ignored, which leaves the two buttons as the
     * only way out.
     */
    public void showWithListener(OnStyleSelectedListener listener) {
        this.listener = listener;
        Window window = getWindow();
        WindowManager.LayoutParams windowParams = new WindowManager.LayoutParams();
        windowParams.gravity = Gravity.CENTER;
        windowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(windowParams);
        this.setCancelable(false);
        this.setCanceledOnTouchOutside(false);
        show();
    }

    /**
     * Because this overrides Dialog.cancel, any caller of cancel() gets a plain dismiss and no
     * OnCancelListener is notified; the cancel button is bound here as well.
     */
    @Override
    @OnClick(R2.id.tv_cancel_inlay_style)
    public void cancel() {
        dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        View view = View.inflate(getContext(), R.layout.dialog_inlay_style, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        setupList();
        super.onCreate(savedInstanceState);
    }

    @OnClick(R2.id.tv_sure_inlay_style)
    public void sure() {
        if (listener != null && !adapter.getSelectedItems().isEmpty()) {
            // Takes the first selected option, so nothing happens until the adapter holds a selection,
            // for example one set by selectStyle or by a tap; the option's text is then converted
            // back to the enum.
            InlayStyleEnum selectedStyle = InlayStyleEnum.getForText(adapter.getSelectedItems().get(0).getText());

            listener.onStyleSelected(selectedStyle);
            // The dialog closes only after a listener has received the style; without a listener
            // the button does nothing.
            this.dismiss();
        }
    }

    public interface OnStyleSelectedListener {
        void onStyleSelected(InlayStyleEnum style);
    }
}
