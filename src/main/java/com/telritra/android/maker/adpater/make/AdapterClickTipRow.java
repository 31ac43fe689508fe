/*
 * Shows tip strings in a RecyclerView, one per row, each in a single TextView.
 */
package com.telritra.android.maker.adpater.make;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telritra.android.adapter.BaseAdapter;
import com.telritra.android.maker.R;

import java.util.List;

public class AdapterClickTipRow extends BaseAdapter<String, AdapterClickTipRow.ViewHolder> {

    private List<String> tips;

    /**
     * The given list is stored by reference, and the context is not kept.
     */
    public AdapterClickTipRow(List<String> tips, Context context) {
        this.tips = tips;
    }

    @Override
    public void addData(List<String> tips) {
        // Appends directly to the stored list, so the list the caller passed in earlier grows too.
        // The stored list must be non-null at this point.
        this.tips.addAll(tips);
        notifyDataSetChanged();
    }

    @Override
    public void setData(List<String> tips) {
        this.tips = tips;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.text.setText(tips.get(position));
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Inflated against the parent with attachToRoot false, so the row's root layout parameters
        // apply and RecyclerView attaches the view itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_click_tips_row, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return tips == null ? 0 : tips.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView text;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.tv_row);
        }
    }
}
