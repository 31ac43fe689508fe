/*
 * Shows per-child score details in a four-column grid, or an empty layout in its place when there
 * are none, and forwards manual score entries to an OnScoreChangedListener. Tapping a child scene
 * opens a CheckAnswerDialog for that scene's background and selected ids. The details list is
 * created in the constructor and passed to the adapter before any view exists.
 */
package com.telritra.android.maker.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telritra.android.bean.ClickChildScene;
import com.telritra.android.maker.R;
import com.telritra.android.maker.adpater.child.SceneChildAdapter;
import com.telritra.android.maker.adpater.recharge.RechargeDecoration;
import com.telritra.android.maker.data.bean.Score;

import java.util.ArrayList;
import java.util.List;

public class ChildScoreDialog extends Dialog implements SceneChildAdapter.OnManualScoreListener,
        SceneChildAdapter.OnChildSceneClickListener {

    public static String defaultSelection = "-1";
    private RecyclerView recyclerView;
    private List<Score.Detail> details;
    private OnScoreChangedListener listener;
    private LinearLayout emptyLayout;

    private SceneChildAdapter adapter;

    public ChildScoreDialog(@NonNull Context context) {
        super(context, R.style.MyDialogStyle);
        details = new ArrayList<>();
        adapter = new SceneChildAdapter(context, details);
        adapter.setManualScoreListener(this);
        // show() must come before showScene, because showScene needs the views that the answer
        // dialog binds in its onCreate.
        adapter.setClickListener((clickChildScene, selectIds) -> {
            CheckAnswerDialog checkAnswerDialog = new CheckAnswerDialog(getContext());
            checkAnswerDialog.show();
            checkAnswerDialog.showScene(clickChildScene.getBackground().getSrcPath(), selectIds,
                    clickChildScene);
        });
    }

    /**
     * Confirm and cancel both only dismiss the dialog; scores are reported as they are entered,
     * through onManualScore.
     */
    private void onConfirmClicked(View v) {
        dismiss();
    }

    private void onCancelClicked(View v) {
        dismiss();
    }

    @Override
    public void onChildSceneClick(ClickChildScene clickChildScene, List<String> selectIds) {
        CheckAnswerDialog checkAnswerDialog = new CheckAnswerDialog(getContext());
        checkAnswerDialog.show();
        checkAnswerDialog.showScene(clickChildScene.getBackground().getSrcPath(), selectIds,
                clickChildScene);
    }

    /**
     * 监听子题手动输入分数回调
     *
     * @param position      当前点击的Item索引
     * @param score         当前输入的分数
     */
    @Override
    public void onManualScore(int position, String score, Score.Detail childDetail) {
        // When no listener is set, entered scores are dropped.
        if (listener != null) {
            listener.onScoreChanged(position, score, childDetail);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_scene_child_score);
        emptyLayout = findViewById(R.id.emptyLayout);
        recyclerView = findViewById(R.id.recyclerView);
        // The span count of 4 matches the 4 passed to RechargeDecoration, so the spacing lines up
        // with the columns.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));
        recyclerView.addItemDecoration(new RechargeDecoration(4,
                (int) getContext().getResources().getDimension(R.dimen.M40)));
        recyclerView.setAdapter(adapter);
        findViewById(R.id.confirm).setOnClickListener(this::onConfirmClicked);
        findViewById(R.id.cancel).setOnClickListener(this::onCancelClicked);
    }

    @Override
    public void show() {
        // super.show() must run first, because onCreate runs during the first show and
        // recyclerView and emptyLayout are null before it.
        super.show();
        if (details.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        }
    }

    public interface OnScoreChangedListener {
        /**
         * 分数发生变化回调
         *
         * @param position      当前点击的Item索引
         * @param score         当前输入的分数
         */
        void onScoreChanged(final int position, final String score, Score.Detail childDetail);
    }
}
