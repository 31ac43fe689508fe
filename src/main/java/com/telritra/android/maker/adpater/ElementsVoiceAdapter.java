/*
 * Lists a story's elements as thumbnails: position 0 always stands for the story background and
 * each later position p shows icons[p - 1]. Three view types pick a background, GIF icon or still
 * icon layout, and binding loads the image with Glide, adds an assistant icon and voice marker
 * where present, and draws a select box on the selected position. A tap moves the selection,
 * rebinds every row and reports the new item; a long press goes to LongClickListener for icons and
 * otherwise to the click listener.
 */
package com.telritra.android.maker.adpater;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.signature.ObjectKey;
import com.telritra.android.adapter.BaseAdapter;
import com.telritra.android.adapter.listener.ItemClickListener;
import com.telritra.android.bean.Icon;
import com.telritra.android.bean.Story;
import com.telritra.android.maker.R;

import java.util.ArrayList;
import java.util.List;

public class ElementsVoiceAdapter extends BaseAdapter<Icon, ElementsVoiceAdapter.ViewHolder> {
    private Context context;
    private List<Icon> icons;
    private Story story;
    /**
     * Starts at 0 as an int field default, so the background row is selected until a tap moves it.
     */
    private int selectedPosition; //记录选中位置，用来显示对号
    /**
     * Passed as the Glide signature for the background and for personalized icons, so it is part
     * of the cache key of those loads; preset thumbnails are loaded without it.
     */
    private String signatureKey = "";//图片缓存签名
    private ItemClickListener<Icon> clickListener;
    private LongClickListener longClickListener;//如果不为空，则点击长按使用它处理，而不是clickListener

    @Override
    public void addData(List<Icon> data) {
        if (data != null && data.size() > 0) {
            if (icons == null) {
                icons = new ArrayList<>();
            }

            icons.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public void setData(List<Icon> data) {
        icons = data;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The extra 1 is the background row: three icons give four rows, and a null list gives
        // one.
        int count = 1;//first背景
        if (icons != null) {
            count += icons.size();//绝对素材iconkey,个性化的url都一个数
        }

        return count;
    }

    @Override
    public int getItemViewType(int position) {
        // 0 is the background layout, 1 a GIF icon and 2 a still icon; positions above 0 read
        // icons[position - 1], which only exist when icons is set, as getItemCount counts them
        // only then.
        if (position == 0) {
            return 0;
        } else {
            if (icons.get(position - 1).isGif()) {
                return 1;
            } else {
                return 2;
            }
        }
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        // Taken from the parent here for the Glide calls in onBindViewHolder, which therefore rely
        // on a holder having been created first.
        context = parent.getContext();
        if (viewType == 0) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_background, null);
        } else if (1 == viewType) {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_icon_gif, null);
        } else {
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_icon, null);
        }
        ViewHolder viewholder = new ViewHolder(view);

        return viewholder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        String path;
        if (position == 0) { //首个items为背景
            // A missing story, background or source path falls back to an empty path passed to
            // Glide.
            if (null != story && null != story.getBackground() && !TextUtils.isEmpty(story.getBackground().getSrcPath())) {
                path = story.getBackground().getSrcPath();
            } else {
                path = "";
            }

            Glide.with(context).load(path).signature(new ObjectKey(signatureKey)).into(holder.thumbView);

            //语音
            holder.voiceView.setVisibility(story == null || story.getSentence() == null ? View.GONE : View.VISIBLE);
        } else {
            Icon icon = icons.get(position - 1);
            //图片
            if (icon.isAbsIcon()) {//预设素材
                if (icon.isGif()) {
                    // Preset GIFs first ask Glide to cache the decoded resource; if building that
                    // request throws, the same thumbnail URL is loaded again with default caching.
                    try {
                        Glide.with(context).load(ThemeDataAdapter.getImageThumbUrl(icon.getElementType(), icon.getIconKey())).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                                .into(holder.thumbView);
                    } catch (Exception e) {
                        Glide.with(context).load(ThemeDataAdapter.getImageThumbUrl(icon.getElementType(), icon.getIconKey())).into(holder.thumbView);
                    }
                } else {
                    Glide.with(context).load(ThemeDataAdapter.getImageThumbUrl(icon.getElementType(), icon.getIconKey())).into(holder.thumbView);
                }
            } else {
                if (!TextUtils.isEmpty(icon.getSrcPath())) {//个性化
                    path = icon.getSrcPath();
                } else {
                    path = "";
                }
                Glide.with(context).load(path).signature(new ObjectKey(signatureKey)).into(holder.thumbView);
            }

            //助手图标
            if (null != icon.getAssistIcon()) {
                holder.auxView.setVisibility(View.VISIBLE);
                Glide.with(context).load(ThemeDataAdapter.getImageThumbUrl(icon.getAssistIcon().getElementType(), icon.getAssistIcon().getIconKey())).
                        into(holder.auxView);
            } else {
                holder.auxView.setVisibility(View.GONE);
            }

            //语音
            holder.voiceView.setVisibility(icon.getVoice() == null ? View.GONE : View.VISIBLE);
        }
        //选中框
        holder.selectBox.setVisibility(selectedPosition == position ? View.VISIBLE : View.GONE);

        final ViewHolder finalHolder = holder;
        holder.itemRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the row already selected sends no callback; otherwise the selection
                // moves and all rows rebind so the old box hides. With position 0 selected,
                // tapping position 2 sets selectedPosition to 2 and passes icons[1]; tapping back
                // on position 0 passes null.
                if (selectedPosition != position) {
                    selectedPosition = position;
                    notifyDataSetChanged();

                    if (clickListener != null) {
                        clickListener.onItemClick((ViewGroup) finalHolder.itemRoot.getParent(), finalHolder.itemRoot, position, position == 0 ? null : icons.get(position - 1));
                    }
                }
            }
        });

        holder.itemRoot.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                //先判断使用longlistener
                if (longClickListener != null && position > 0) {
                    longClickListener.onItemLongClick(position, position == 0 ? null : icons.get(position - 1), finalHolder);
                    return true;
                }

                if (clickListener != null) {
                    return clickListener.onItemLongClick((ViewGroup) finalHolder.itemRoot.getParent(), finalHolder.itemRoot, position, position == 0 ? null : icons.get(position - 1));
                }

                return false;
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they follow a row's place rather than the icon it shows.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public View itemRoot;
        public View selectBox;
        public ImageView thumbView;
        public View voiceView;
        public ImageView auxView;

        public ViewHolder(View view) {
            super(view);
            itemRoot = view.findViewById(R.id.itemView);
            selectBox = view.findViewById(R.id.selectBox);
            thumbView = view.findViewById(R.id.iv_thumb);
            voiceView = view.findViewById(R.id.voiceView);
            auxView = view.findViewById(R.id.iv_aux);
        }
    }

    /**
     * Gets the holder as well as the position and icon, for callers that need the pressed row's
     * views.
     */
    public interface LongClickListener {
        void onItemLongClick(int position, Icon icon, ViewHolder viewHolder);
    }
}
