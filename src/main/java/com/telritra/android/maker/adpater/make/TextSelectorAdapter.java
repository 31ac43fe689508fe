/*
 * Lists text options, each with a selector mark, in one of two modes. In multi-select mode a tap
 * toggles that option. In single-select mode a tap on an unselected option clears the previously
 * selected one and selects the tapped one. Selection is held as position flags in a
 * SparseBooleanArray seeded from the initial positions list, and getSelectedItems reads those
 * flags back into option items. Taps on the mark and on the text run the same handler.
 */
package com.telritra.android.maker.adpater.make;

import android.content.Context;
import android.util.SparseBooleanArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telritra.android.adapter.BaseAdapter;
import com.telritra.android.adapter.listener.ItemClickListener;
import com.telritra.android.maker.R;
import com.telritra.android.maker.utils.OptionFactory;

import java.util.ArrayList;
import java.util.List;

public class TextSelectorAdapter extends BaseAdapter<OptionFactory.OptionItem, TextSelectorAdapter.ViewHolder> {

    private List<OptionFactory.OptionItem> items;
    private boolean multiSelect;
    /**
     * Keys are positions. An absent key reads as false, and entries set to false stay in the array
     * as false.
     */
    private SparseBooleanArray selectedStates;
    
    public TextSelectorAdapter(Context context, List<OptionFactory.OptionItem> items, List<Integer> positions, 
    		boolean multiSelect,ItemClickListener<OptionFactory.OptionItem> listener) {
        this.items = items;
        this.multiSelect = multiSelect;
        selectedStates = new SparseBooleanArray();
        // The positions list must be non-null. Each entry is marked selected, and duplicates just
        // set the same flag again.
        for (Integer i : positions) {
        	selectedStates.put(i, true);
		}
    }
    
    @Override
	public void addData(List<OptionFactory.OptionItem> items) {
		if (items != null && items.size() > 0) {
			if (this.items == null) {
				this.items = new ArrayList<>();
			}
			this.items.addAll(items);
			notifyDataSetChanged();
		}
	}

	@Override
	public void setData(List<OptionFactory.OptionItem> items) {
		this.items = items;
		notifyDataSetChanged();
	}
	
	public boolean isItemSelected(int position) {
		// Positions never set, including ones outside the list, read as false.
		return selectedStates.get(position);
	}
	
	public List<OptionFactory.OptionItem> getSelectedItems() {
		List<OptionFactory.OptionItem> selectedItems = new ArrayList<>();
		// Only positions inside the current list are checked, so flags beyond it are skipped.
		int count = getItemCount();
		for (int i = 0; i < count; i++) {
			if (selectedStates.get(i)) {
				selectedItems.add(items.get(i));
			}
		}
		return selectedItems;
	}

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        OptionFactory.OptionItem opt = items.get(position);
        boolean optSelected = isItemSelected(position);
        holder.textView.setText(opt.getText());
        holder.selectorView.setSelected(optSelected);
        View.OnClickListener clickListener = new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Multi-select flips only this option and updates its mark directly, without a
				// rebind.
				if (multiSelect) {
					boolean selected = isItemSelected(position);
					selectedStates.put(position, !selected);
					holder.selectorView.setSelected(!selected);
				} else {
					// 单选：取消之前选中的一项，再选中当前项
					if (!isItemSelected(position)) {
						// Scans the stored keys in ascending order and clears the first one that
						// is still true. Entries already false are skipped, because unselecting
						// leaves them in the array. Example: flags {0:false, 3:true} and a tap on
						// 5 clear 3, set 5, and redraw rows 3 and 5.
						int count = selectedStates.size();
						if (count > 0) {
							int cursor = 0;
							while (cursor < count) {
								int index = selectedStates.keyAt(cursor);
								if (selectedStates.get(index)) {
									selectedStates.put(index, false);
									notifyItemChanged(index);
									break;
								}
								cursor++;
							}
						}
						// Only this row and the cleared one are redrawn. A tap on an option that
						// is already selected changes nothing, so single-select mode never ends
						// with nothing selected.
						selectedStates.put(position, true);
						notifyItemChanged(position);
					}
				}
			}
		};
        holder.selectorView.setOnClickListener(clickListener);
		holder.textView.setOnClickListener(clickListener);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_text, null);
        return new ViewHolder(view);
    }
    
    @Override
    public long getItemId(int position) {
    	// The id is the position, so it changes whenever items shift.
    	return position;
    }
    
    /**
     * Sets one flag without touching the others, even in single-select mode, and rebinds every
     * row.
     */
    public void setItemSelected(int pos, boolean selected) {
    	selectedStates.put(pos, selected);
    	notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        View rootView;
        View selectorView;
        TextView textView;

        public ViewHolder(View itemView){
            super(itemView);
            rootView = itemView;
            selectorView = itemView.findViewById(R.id.v_selector);
            textView = (TextView) itemView.findViewById(R.id.tv_text);
        }
    }
}
