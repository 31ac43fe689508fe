/*
 * Shows the possible next-question types as a list and reports the chosen one as a
 * NextQuestionType. onCreate inflates and binds the views, then setupViews builds the list from
 * OptionFactory and attaches plain click listeners to the cancel and save buttons, because the
 * bindings only fill fields. Once the list exists, selectType can mark the current type. Save
 * converts the text of the first selected option back with NextQuestionType.textOf.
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

import com.telritra.android.enums.NextQuestionType;
import com.telritra.android.maker.R;
import com.telritra.android.maker.R2;
import com.telritra.android.maker.adpater.make.TextSelectorAdapter;
import com.telritra.android.maker.utils.OptionFactory;

import java.util.ArrayList;
import java.util.List;

public class DialogNextQuestionType extends Dialog {

    @BindView(R2.id.tv_question_type_cancel)
    View btnCancel;
    @BindView(R2.id.tv_question_type_save)
    View btnSave;
    @BindView(R2.id.rv_next_question_type)
    RecyclerView rvNextQuestionType;

    private TextSelectorAdapter adapter;
    private List<OptionFactory.OptionItem> options;
    private OnQuestionTypeSelectedListener listener;
    /**
     * Passed to the adapter when it is created; nothing here changes it, so it is always false.
     */
    private boolean multiSelect = false;

    public DialogNextQuestionType(@NonNull Context context) {
        // Uses the MyDialogStyle theme instead of the default dialog theme.
        super(context, R.style.MyDialogStyle);

    }

    private void setupViews() {
        options = OptionFactory.getNextQuestionOptions();

        adapter = new TextSelectorAdapter(getContext(), options, new ArrayList<Integer>(), multiSelect, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        rvNextQuestionType.setLayoutManager(layoutManager);
        rvNextQuestionType.setAdapter(adapter);

        // The listeners are set by hand here because the view bindings for this dialog wire no
        // clicks.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the first selected option and does nothing while none is selected; the
                // listener must already have been set via showWithListener. The dialog is not
                // dismissed here.
                if (adapter.getSelectedItems().size() == 0) {
                    return;
                }
                listener.onQuestionTypeSelected(NextQuestionType.textOf(adapter.getSelectedItems().get(0).getText()));

            }
        });

    }

    /**
     * Compares the raw string with each option's text and marks every match. options is still null
     * until onCreate has run, so call this after show.
     */
    public void selectType(String type) {
        int index = 0;
        for (OptionFactory.OptionItem item : options) {
            if (item.getText().equals(type)) {
                if (adapter != null) {
                    adapter.setItemSelected(index, true);
                }
            }
            index++;
        }
    }


    /**
     * Centres the window at full width and blocks both back presses and outside taps, leaving
     * cancel and save as the only ways to act.
     */
    public void showWithListener(OnQuestionTypeSelectedListener listener) {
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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View contentView = View.inflate(getContext(), R.layout.dialog_next_question_type, null);
        setContentView(contentView);
        ButterKnife.bind(this, contentView);
        setupViews();
    }

    public interface OnQuestionTypeSelectedListener {
        void onQuestionTypeSelected(NextQuestionType type);
    }

}
