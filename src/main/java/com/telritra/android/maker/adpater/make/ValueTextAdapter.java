/*
 * Shows OptionFactory.OptionItem texts as rows, coloring the row at selectedPosition with C2 and
 * every other row with C1. selectedPosition is the only selection state. It comes from the
 * constructor and changes on a tap or through setSelectedPosition, and each change redraws the
 * whole list so the old highlight is cleared. Taps and long presses reach the listener with the
 * adapter position read at event time.
 */
package com.telritra.android.maker.adpater.make;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telritra.android.adapter.BaseAdapter;
import com.telritra.android.adapter.listener.ItemClickListener;
import com.telritra.android.maker.R;
import com.telritra.android.maker.utils.OptionFactory;

import java.util.ArrayList;
import java.util.List;

public class ValueTextAdapter extends BaseAdapter<OptionFactory.OptionItem, ValueTextAdapter.ViewHolder> {

    private Context context;
    private List<OptionFactory.OptionItem> values;
    private ItemClickListener<OptionFactory.OptionItem> listener;
    /**
     * An index, not an item reference, so addData and setData leave it unchanged and the same
     * index stays highlighted in new data. A value outside the list's range highlights no row.
     */
    private int selectedPosition;

    public ValueTextAdapter(Context context, List<OptionFactory.OptionItem> values, int selectedPosition, ItemClickListener<OptionFactory.OptionItem> listener) {
        this.context = context;
        this.values = values;
        this.listener = listener;
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void addData(List<OptionFactory.OptionItem> domains) {
        // Null or empty input is ignored and sends no refresh, and a null list is created before
        // appending.
        if (domains != null && domains.size() > 0) {
            if (this.values == null) {
                this.values = new ArrayList<>();
            }
            this.values.addAll(domains);
            notifyDataSetChanged();
        }
    }

    @Override
    public void setData(List<OptionFactory.OptionItem> values) {
        this.values = values;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.dropdown_item_text, null);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final OptionFactory.OptionItem domain = values.get(position);
        holder.textView.setText(domain.getText());
        // The color is set on every bind, so a recycled row drops an earlier highlight.
        holder.textView.setBackgroundColor(selectedPosition == position ? context.getResources().getColor(R.color.C2) : context.getResources().getColor(R.color.C1));
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The selection moves only when a listener is set. The listener runs before
                // selectedPosition changes, so during the callback the field still holds the
                // previous selection.
                if (listener != null) {
                    listener.onItemClick((ViewGroup) (holder.itemView.getParent()), holder.itemView, holder.getAdapterPosition(), domain);
                    selectedPosition = holder.getAdapterPosition();
                    // A full refresh is used because both the previously highlighted row and the
                    // new one must be redrawn.
                    notifyDataSetChanged();
                }
            }
        });

        holder.textView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (listener != null) {
                    // A long press does not move the selection. The listener's result decides
                    // whether the press is consumed, and false is returned when there is no
                    // listener.
                    return listener.onItemLongClick((ViewGroup) (holder.itemView.getParent()), holder.itemView, holder.getAdapterPosition(), domain);
                }
                return false;
            }
        });
    }

    @Override
    public int getItemCount() {
        return values == null ? 0 : values.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public ViewHolder(View itemView) {
            super(itemView);
            this.textView = (TextView) itemView.findViewById(R.id.tv_text);

        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when rows before it move.
        return position;
    }

    public void setSelectedPosition(int selectedPosition) {
        // No range check is made here; an index outside the list leaves every row unhighlighted
        // after the redraw.
        this.selectedPosition = selectedPosition;
        notifyDataSetChanged();
    }
}
