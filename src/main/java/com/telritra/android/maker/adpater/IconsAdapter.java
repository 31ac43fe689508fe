/*
 * Binds Image items into grid cells that show a name and either an animated GIF view or a still
 * thumbnail, using the assistant layout or the normal icon layout by a flag fixed at construction.
 * Images load through Glide from thumbUrl, or from url when thumbUrl is empty. Taps on the cell
 * and on its image views send the same callback with the bound position and image. The list is
 * held by reference and replaced or extended through setData and addData, each followed by a full
 * refresh.
 */
package com.telritra.android.maker.adpater;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telritra.android.adapter.BaseAdapter;
import com.telritra.android.adapter.listener.ItemClickListener;
import com.telritra.android.maker.R;
import com.telritra.android.maker.data.bean.Image;

import java.util.ArrayList;
import java.util.List;

import pl.droidsonroids.gif.GifImageView;

public class IconsAdapter extends BaseAdapter<Image, IconsAdapter.ViewHolder> {

    private Context context;
    private List<Image> images;
    private ItemClickListener<Image> clickListener;
    private Fragment fragment;
    //助手字段
    private boolean isAssistant = false;

    public IconsAdapter(Fragment fragment, Context context, List<Image> images, boolean isAssistant, ItemClickListener<Image> clickListener) {
        this.context = context;
        this.fragment = fragment;
        this.images = images;
        this.clickListener = clickListener;
        this.isAssistant = isAssistant;
    }

    @Override
    public void addData(List<Image> objects) {
        if (objects != null && objects.size() > 0) {
            if (images == null) {
                images = new ArrayList<>();
            }

            images.addAll(objects);
            notifyDataSetChanged();
        }
    }

    @Override
    public void setData(List<Image> objects) {
        images = objects;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // The flag is the same for every cell, so one layout serves the whole list and no view
        // type is needed.
        if (isAssistant) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_assistant_icon, null);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_icon, null);
        }
        ViewHolder viewholder = new ViewHolder(view);
        return viewholder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final Image image = images.get(position);

        holder.nameText.setText(TextUtils.isEmpty(image.name) ? "" : image.name);

        // A GIF cell clears and hides the still view so a reused holder shows no stale thumbnail,
        // then loads into gifView with the Context; an empty thumbUrl with url set loads url
        // instead.
        if (Image.TYPE_ABSTRACT_GIF == image.type) {//gif
            holder.thumbView.setBackground(null);
            holder.thumbView.setImageDrawable(null);
            holder.thumbView.setVisibility(View.GONE);

            holder.gifView.setVisibility(View.VISIBLE);

            Glide.with(context).load(TextUtils.isEmpty(image.thumbUrl) ? image.url : image.thumbUrl).into(holder.gifView);
        } else {//图
            //辅助图标显示
            if (!isAssistant) {
                holder.gifView.setImageDrawable(null);
                holder.gifView.setVisibility(View.GONE);
            }

            holder.thumbView.setVisibility(View.VISIBLE);

            // Still images load with Glide tied to the fragment, so those requests follow the
            // fragment's lifecycle.
            Glide.with(fragment).load(TextUtils.isEmpty(image.thumbUrl) ? image.url : image.thumbUrl).into(holder.thumbView);
        }

        if (!isAssistant) {
            holder.gifView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (clickListener != null) {
                        // Each listener reads images.get(position) at tap time, using the position
                        // captured when the cell was bound.
                        clickListener.onItemClick((ViewGroup) holder.rootView.getParent(), holder.rootView, position, images.get(position));
                    }
                }
            });
        }

        holder.thumbView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onItemClick((ViewGroup) holder.rootView.getParent(), holder.rootView, position, images.get(position));
                }
            }
        });

        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onItemClick((ViewGroup) holder.rootView.getParent(), holder.rootView, position, images.get(position));
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return images == null ? 0 : images.size();
    }

    /**
     * Both layouts are read with the same ids, so a view missing from one layout is null in
     * holders built from it.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public ImageView thumbView;
        public GifImageView gifView;
        public View rootView;

        public ViewHolder(View view) {
            super(view);
            nameText = (TextView) view.findViewById(R.id.tv_name);
            thumbView = (ImageView) view.findViewById(R.id.iv_thumb);
            gifView = (GifImageView) view.findViewById(R.id.gif_image_view);
            rootView = view.findViewById(R.id.itemView);
        }
    }
}
