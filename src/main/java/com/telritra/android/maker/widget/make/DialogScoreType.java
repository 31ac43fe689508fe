/*
 * Shows a modal dialog for choosing one language and one scoring type from two single-select
 * lists, then reports the pair through OnScoreTypeListener. onCreate inflates and binds the layout
 * and calls setupLists, which fills both adapters and attaches the cancel and save handlers. Save
 * reads both adapters' selections, converts them to a Language and a ScoreType, rejects a
 * combination it does not allow, and passes the score type plus the language code to the listener.
 * selectCurrent can preselect saved values, but only once onCreate has filled the item lists.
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

import com.telritra.android.bean.Language;
import com.telritra.android.enums.ScoreType;
import com.telritra.android.maker.R;
import com.telritra.android.maker.R2;
import com.telritra.android.maker.adpater.make.TextSelectorAdapter;
import com.telritra.android.maker.utils.OptionFactory;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class DialogScoreType extends Dialog {

    @BindView(R2.id.tv_score_type_cancel)
    View btnCancel;
    @BindView(R2.id.tv_score_type_save)
    View btnSave;
    @BindView(R2.id.rv_language_type)
    RecyclerView rvLanguageType;
    private TextSelectorAdapter languageAdapter;
    @BindView(R2.id.rv_score_type)
    RecyclerView rvScoreType;
    private TextSelectorAdapter scoreAdapter;
    private OnScoreTypeListener listener;
    /**
     * Shared by both adapters and never changed here, so each list allows one choice.
     */
    private boolean isMultiSelect = false;
    private List<OptionFactory.OptionItem> languageItems;
    private List<OptionFactory.OptionItem> scoreItems;

    public DialogScoreType(@NonNull Context context) {
        super(context, R.style.MyDialogStyle);
    }

    /**
     * Needs the bound views, and fills languageItems and scoreItems, which selectCurrent later
     * reads.
     */
    private void setupLists() {
        languageItems = OptionFactory.getLanguageOptions();
        languageAdapter = new TextSelectorAdapter(
                getContext(),
                languageItems,
                new ArrayList<>(),  // 初始无选中
                isMultiSelect,
                null
        );
        LinearLayoutManager languageLayoutManager = new LinearLayoutManager(getContext(),
                RecyclerView.VERTICAL, false);
        rvLanguageType.setLayoutManager(languageLayoutManager);
        rvLanguageType.setAdapter(languageAdapter);

        scoreItems = OptionFactory.getScoreOptions();
        scoreAdapter = new TextSelectorAdapter(
                getContext(),
                scoreItems,
                new ArrayList<>(),  // 初始无选中
                isMultiSelect,
                null
        );
        LinearLayoutManager scoreLayoutManager = new LinearLayoutManager(getContext(),
                RecyclerView.VERTICAL, false);
        rvScoreType.setLayoutManager(scoreLayoutManager);
        rvScoreType.setAdapter(scoreAdapter);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                List<OptionFactory.OptionItem> languageSelectedItems = languageAdapter.getSelectedItems();
                List<OptionFactory.OptionItem> scoreSelectedItems = scoreAdapter.getSelectedItems();

                // A null or empty selection on either list stops the save with a toast, and the
                // language is checked first.
                if (languageSelectedItems == null || languageSelectedItems.size() == 0) {
                    ToastUtils.showShortToast(getContext(), "请选择语言");
                    return;
                }else if (scoreSelectedItems == null || scoreSelectedItems.size() == 0) {
                    ToastUtils.showShortToast(getContext(), "请选择评分方式");
                    return;
                }

                // The language is parsed from the item's value, but the score type from its
                // display text; selectCurrent matches on the same fields.
                Language language = Language.parse(languageSelectedItems.get(0).getValue());

                ScoreType scoreType = ScoreType.textOf(scoreSelectedItems.get(0).getText());

                // Evaluation scoring is refused for Cantonese, and the dialog stays open so the
                // user can change either choice.
                if (scoreType.equals(ScoreType.EVALUATION) && language.equals(Language.CANTONESE)) {
                    ToastUtils.showShortToast(getContext(), "ASR评测暂不支持粤语！");
                    return;
                }

                // dismiss sits inside this check, so without a listener the save button leaves the
                // dialog open.
                if (listener != null) {
                    LogUtils.log("选择的评分类型--" + scoreType.getText());
                    LogUtils.log("选择的评分类型--" + language.getText());
                    // The listener receives the language code, not the Language object.
                    listener.onScoreTypeSelected(scoreType, language.getCode());
                    dismiss();
                }
            }
        });
    }

    /**
     * Expects scoreModel as an option's text and language as an option's value. languageItems and
     * scoreItems are only set in setupLists, so this needs onCreate to have run, for example after
     * show. Each matching index is selected: if language equals the value at index 2,
     * setItemSelected(2, true) is called, and a value with no match selects nothing.
     */
    public void selectCurrent(String scoreModel, String language) {
        int index = 0;
        for (OptionFactory.OptionItem languageItem : languageItems) {
            if (languageItem.getValue().equals(language)) {
                if (languageAdapter != null) {
                    languageAdapter.setItemSelected(index, true);
                }
            }
            index++;
        }

        index = 0;
        for (OptionFactory.OptionItem scoreItem : scoreItems) {
            if (scoreItem.getText().equals(scoreModel)) {
                if (scoreAdapter != null) {
                    scoreAdapter.setItemSelected(index, true);
                }
            }
            index++;
        }
    }

    public interface OnScoreTypeListener {
        /**
         * @param type     选中的评分类型
         * @param language 选中的语言
         */
        void onScoreTypeSelected(ScoreType type, String language);
    }

    /**
     * Sets the listener, then gives the window a fresh centred, full-width layout; the back key
     * and outside taps do not close the dialog.
     */
    public void showWithListener(OnScoreTypeListener listener) {
        this.listener = listener;
        // 设置 Dialog 大小和位置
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
        View dialogView = View.inflate(getContext(), R.layout.dialog_score_type, null);
        setContentView(dialogView);
        ButterKnife.bind(this, dialogView);

        setupLists();
    }
}
