/*
 * Shows a two-choice dialog styled with MyDialogStyle; its views are inflated and wired in
 * onCreate on the first show. Tapping the abandon row disables its icon, notifies the registered
 * listener and closes the dialog. Tapping the continue row only swaps the icon states and closes
 * it. resetAndShow re-enables both icons before reopening, so a reused instance does not keep the
 * previous choice marked.
 */
package com.telritra.android.maker.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.telritra.android.maker.R;

public class AbandonStoryDialog extends Dialog implements View.OnClickListener {

    private ImageView abandonIcon;
    private ImageView continueIcon;
    private RelativeLayout abandonLayout;
    private RelativeLayout continueLayout;
    private OnAbandonListener abandonListener;

    public AbandonStoryDialog(Context context) {
        super(context, R.style.MyDialogStyle);
    }

    public void setAbandonListener(OnAbandonListener listener) {
        this.abandonListener = listener;
    }

    public void resetAndShow() {
        // The icons are null until onCreate has run on the first show, so on that first call the
        // reset is skipped and the newly inflated icons keep their layout defaults.
        if (abandonIcon != null) {
            abandonIcon.setEnabled(true);
            continueIcon.setEnabled(true);
        }
        this.show();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rl_abandon) {
            abandonIcon.setEnabled(false);
            continueIcon.setEnabled(true);
            if (abandonListener != null) {
                abandonListener.onAbandon();
            }
        } else if (view.getId() == R.id.rl_continue) {
            continueIcon.setEnabled(false);
            abandonIcon.setEnabled(true);
        }
        // A click on either row closes the dialog, after the listener, if one is set, has run.
        dismiss();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(createContentView());
    }

    private View createContentView() {
        View view = getLayoutInflater().inflate(R.layout.dialog_learn_story_abandon, null);
        abandonLayout = view.findViewById(R.id.rl_abandon);
        continueLayout = view.findViewById(R.id.rl_continue);
        abandonIcon = view.findViewById(R.id.v1);
        continueIcon = view.findViewById(R.id.v2);
        abandonLayout.setOnClickListener(this);
        continueLayout.setOnClickListener(this);
        return view;
    }

    public interface OnAbandonListener {
        void onAbandon();
    }
}
