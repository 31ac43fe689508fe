/*
 * Shows a row of count stars, drawing the first filledCount as a blue animated star and the rest
 * as gray stars. The blue GIF is used only after setAnimated(true); until then every star stays
 * gray. Neither setter notifies the adapter, so the caller must trigger a rebind for a change to
 * show.
 */
package com.telritra.android.maker.adpater.language;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telritra.android.maker.R;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

public class StarsAdapter extends RecyclerView.Adapter<StarsAdapter.ViewHolder> {

    private int count;
    private int filledCount;

    private boolean animated = false;

    /*
     * 一个灰色空星一个蓝色星
     * */
    private final int[] iconRes = new int[]{R.drawable.icon_star_gray_for_do_exercise,
            R.drawable.icon_star_blue_new_star_anim};


    public StarsAdapter(int count, int filledCount) {
        this.count = count;
        this.filledCount = filledCount;
    }

    /**
     * Picks the drawable for position i. It is blue only when filledCount is not -1, i is below
     * filledCount and animation is on. Example: count 3, filledCount 2 and animated true give
     * blue, blue, gray; with filledCount -1 all three are gray.
     */
    private int iconAt(int i) {
        if (-1 != filledCount) {
            if (i < filledCount && animated) {
                return iconRes[1];
            } else {
                return iconRes[0];
            }
        } else {
            return iconRes[0];
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        int res = iconAt(position);
        if (res == R.drawable.icon_star_blue_new_star_anim) {
            if (animated) {
                // A new GifDrawable is created for each bind and set to play once, so every bind
                // plays the star animation a single time.
                GifDrawable drawable = GifDrawable.createFromResource(viewHolder.star.getResources(), res);
                drawable.setLoopCount(1);
                viewHolder.star.setImageDrawable(drawable);
            } else {
                viewHolder.star.setImageResource(R.drawable.icon_star_gray_for_do_exercise);
            }
        } else {
            viewHolder.star.setImageResource(res);
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View root = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_star_for_doing_exercises_result, null);
        return new ViewHolder(root);
    }

    public void setAnimated(boolean animated) {
        this.animated = animated;
    }

    public void setFilledCount(int filledCount) {
        this.filledCount = filledCount;
    }

    @Override
    public int getItemCount() {
        // The number of stars is fixed at construction and does not depend on filledCount.
        return count;
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        private GifImageView star;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            star = itemView.findViewById(R.id.giv_star);
        }
    }

}
