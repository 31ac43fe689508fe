/*
 * Supplies an endless strip of cloud images: the item count is Integer.MAX_VALUE and each row's
 * cloud depends only on its position's parity and on the day flag set at construction.
 */
package com.telritra.android.maker.adpater;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.telritra.android.maker.R;

import java.util.List;

public class HomeCloudAdapter  extends RecyclerView.Adapter<HomeCloudAdapter.ViewHolder> {
    private final List<Integer> items;
    private final Context context;
    private boolean isDay;
    private int[] dayClouds = {R.drawable.home_bg_cloud_day_one, R.drawable.home_bg_cloud_day_two};
    private int[] nightClouds = {R.drawable.home_bg_cloud_night_one, R.drawable.home_bg_cloud_night_two};

    public HomeCloudAdapter(Context context, List<Integer> items, boolean isDay) {
        this.context = context;
        this.items = items;
        this.isDay = isDay;
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent without attaching, so the row keeps the layout parameters
        // given in item_home_cloud.
        View view = LayoutInflater.from(context).inflate(R.layout.item_home_cloud, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Even positions use the second drawable of the pair and odd ones the first: position 4
        // gives carry 0, so home_bg_cloud_day_two by day and home_bg_cloud_night_two by night.
        int carry = position % 2;
        if (carry == 0) {
            if (isDay) {
                holder.cloudView.setBackgroundResource(dayClouds[1]);
            } else {
                holder.cloudView.setBackgroundResource(nightClouds[1]);
            }
        } else {
            if (isDay) {
                holder.cloudView.setBackgroundResource(dayClouds[0]);
            } else {
                holder.cloudView.setBackgroundResource(nightClouds[0]);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Makes the list practically endless, which works because binding needs nothing but the
        // position.
        return Integer.MAX_VALUE;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView cloudView;

        public ViewHolder(View view) {
            super(view);
            cloudView = (ImageView) view.findViewById(R.id.iv_item_cloud_background);
        }
    }
}
