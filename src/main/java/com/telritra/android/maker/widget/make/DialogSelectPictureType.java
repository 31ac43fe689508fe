/*
 * Shows a centred dialog that cannot be cancelled and lists picture-selection options vertically,
 * then reports the chosen option as a PictureSelectType. showWithListener stores the callback and
 * shows the window. The first show runs onCreate, which inflates the layout, binds the views and
 * wires the list and buttons in initViews. The confirm button takes the adapter's first selected
 * item and converts its text with PictureSelectType.textOf. Only when that conversion succeeds
 * does it call the listener and dismiss the dialog.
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

import com.telritra.android.enums.PictureSelectType;
import com.telritra.android.util.ToastUtils;
import com.telritra.android.maker.R;
import com.telritra.android.maker.adpater.make.TextSelectorAdapter;
import com.telritra.android.maker.utils.OptionFactory;

import java.util.ArrayList;
import java.util.List;

public class DialogSelectPictureType extends Dialog {

    @BindView(R.id.rv_select_picture_type)
    RecyclerView rvSelectType;

    @BindView(R.id.tv_select_picture_cancel)
    View btnCancel;

    @BindView(R.id.tv_select_picture_sure)
    View btnSure;

    /**
     * Set by showWithListener; while it is null, the confirm button returns at once and the dialog
     * stays open.
     */
    private PictureTypeListener listener;
    private TextSelectorAdapter adapter;

    private List<OptionFactory.OptionItem> types;

    public interface PictureTypeListener{
        void onSelected(PictureSelectType selectType);
    }

    public DialogSelectPictureType(@NonNull Context context) {
        super(context, R.style.MyDialogStyle);
    }

    private void initViews(){
        // The options come from OptionFactory, and confirm maps a chosen item back to the enum by
        // its display text. If textOf finds no match for that text, confirm shows an error toast
        // instead of reporting.
        types = OptionFactory.getPictureSelectOptions();
        adapter = new TextSelectorAdapter(getContext(), types, new ArrayList<>(), false, null);
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rvSelectType.setLayoutManager(manager);
        rvSelectType.setAdapter(adapter);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        btnSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener == null) return;
                List<OptionFactory.OptionItem> selectedItems = adapter.getSelectedItems();
                // With nothing selected, an error toast is shown, the listener is not called and
                // the dialog stays open.
                if (selectedItems == null || selectedItems.size() == 0){
                    ToastUtils.showShortToast(getContext(), "数据有误");
                    return;
                }
                // Only the first selected item is used, even if the adapter returns several.
                PictureSelectType selectType = PictureSelectType.textOf(selectedItems.get(0).getText());
                if (selectType == null){
                    ToastUtils.showShortToast(getContext(), "选取的类型有误！");
                    return;
                }
                listener.onSelected(selectType);
                dismiss();
            }
        });
    }

    /**
     * The listener must be set before the user can confirm. Because the dialog is not cancelable
     * and ignores outside touches, only the cancel or confirm buttons close it.
     */
    public void showWithListener(PictureTypeListener listener){
        this.listener = listener;
        Window window = getWindow();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View selectTimeView = View.inflate(getContext(), R.layout.dialog_select_picture_type, null);
        setContentView(selectTimeView);
        // Binding must run before initViews, which uses the bound RecyclerView and buttons.
        ButterKnife.bind(this, selectTimeView);
        initViews();
    }
}
