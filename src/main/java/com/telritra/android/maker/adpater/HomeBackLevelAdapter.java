/*
 * Fills a RecyclerView with background tiles that alternate between two drawables, from a day or
 * night pair chosen when the adapter is built. Only the size of items matters, since binding looks
 * at the position alone.
 */
package com.telritra.android.maker.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telritra.android.adapter.BaseAdapter;
import com.telritra.android.maker.R;
import com.telritra.android.util.LogUtils;

import java.util.List;

/**
 * 首页背景适配器
 */
public class HomeBackLevelAdapter extends BaseAdapter<Integer, HomeBackLevelAdapter.ViewHolder> {
    private List<Integer> items;
    private boolean isDay;//是否为白天
    /**
     * Both arrays are indexed by position parity, so each needs at least two entries.
     */
    private int[] dayBackgrounds = {R.drawable.home_back_level_1, R.drawable.home_back_level_2};
    private int[] nightBackgrounds = {R.drawable.home_back_level_night_1, R.drawable.home_back_level_night_2};

    public HomeBackLevelAdapter(List<Integer> items, Context context, boolean isDay) {
        this.items = items;
        this.isDay = isDay;
    }

    @Override
    public void addData(List<Integer> list) {
        // Appends straight into the held list, so items must not be null here, unlike getItemCount
        // which treats null as empty.
        items.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void setData(List<Integer> list) {
        items = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public HomeBackLevelAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_back_level, null);
        ViewHolder viewholder = new ViewHolder(view);
        return viewholder;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Even positions take the first drawable and odd ones the second: position 3 gives 3 % 2 =
        // 1, so home_back_level_2 by day or home_back_level_night_2 by night.
        int count = position % 2;
        LogUtils.log("图片资源-------" + count);
        if (isDay) {
            holder.backgroundView.setBackgroundResource(dayBackgrounds[count]);
        } else {
            holder.backgroundView.setBackgroundResource(nightBackgrounds[count]);
        }
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView backgroundView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            backgroundView = itemView.findViewById(R.id.iv_home_back_level);
        }
    }
}
