/*
 * Binds a list of Theme records to item_make_theme cards. Each card shows a thumbnail, title,
 * author, code, image count, star prices for the financial pavilion type, and a status and size
 * area chosen by the theme's status. The list is held by reference. addData, clearData and
 * removeItem change it in place, and each change is followed by a full notifyDataSetChanged. Taps
 * and long presses on a card go to an ItemClickListener, and the more button goes to
 * OnThemeMoreClickListener; when either listener is null, its events are ignored. Each bind sets
 * every view it shows or hides in both directions, so a recycled holder keeps nothing from an
 * earlier theme.
 */
package com.telritra.android.maker.adpater.make;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.telritra.android.adapter.BaseAdapter;
import com.telritra.android.adapter.listener.ItemClickListener;
import com.telritra.android.enums.ThemePavilionType;
import com.telritra.android.util.LogUtils;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.R;
import com.telritra.android.maker.data.bean.network.Theme;
import com.telritra.android.maker.utils.FileSizeUtils;

import java.util.ArrayList;
import java.util.List;

public class ThemesAdapter extends BaseAdapter<Theme, ThemesAdapter.ViewHolder> {

    private Context context;
    /**
     * This is the caller's own list, not a copy, so the in-place changes below also change the
     * caller's list. Null is allowed and counts as zero rows.
     */
    private List<Theme> themes;
    private ItemClickListener<Theme> itemListener;
    private OnThemeMoreClickListener moreClickListener;

    /**
     * Either listener may be null. A null listener disables the matching clicks rather than
     * failing.
     */
    public ThemesAdapter(Context context, List<Theme> themes, ItemClickListener itemListener, OnThemeMoreClickListener moreClickListener) {
        this.context = context;
        this.themes = themes;
        this.itemListener = itemListener;
        this.moreClickListener = moreClickListener;
    }

    @Override
    public void addData(List<Theme> data) {//添加 themes
        // Null or empty input is ignored and sends no refresh. A null list is replaced by a new
        // one first, so appending still works after setData(null).
        if (data != null && data.size() > 0) {
            if (this.themes == null) {
                this.themes = new ArrayList<>();
            }
            this.themes.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public void setData(List<Theme> themes) {//重新赋值data
        // Swaps the reference without copying. Null is accepted and shows an empty list.
        this.themes = themes;
        notifyDataSetChanged();
    }

    public void clearData() {//清空列表
        // With a null list nothing is cleared and no refresh is sent.
        if (this.themes != null) {
            this.themes.clear();
            notifyDataSetChanged();
        }
    }

    public void removeItem(int position) {
        if (this.themes != null) {
            // The position must be in range, or List.remove throws. The whole list is redrawn
            // rather than just the removed row.
            this.themes.remove(position);
            notifyDataSetChanged();
        }
    }

    public List<Theme> getData() {
        return themes;
    }

    @Override
    public int getItemCount() {
        return themes == null ? 0 : themes.size();
    }

    @Override
    public ThemesAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_make_theme, null);
        return new ThemesAdapter.ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ThemesAdapter.ViewHolder holder, final int position) {
        // The bound theme is captured here and reused by the click handlers below.
        final Theme domain = themes.get(position);

        // Only themes whose pavilion type maps to FINANCIAL show the four star prices. The GONE
        // branch stops a recycled row from showing an earlier theme's prices.
        if (ThemePavilionType.getThemePavilionTypeById(themes.get(position).pavilionType).equals(ThemePavilionType.FINANCIAL)) {
            holder.starPriceLayout.setVisibility(View.VISIBLE);
            holder.starPriceBlueText.setText(String.valueOf(themes.get(position).starPriceBlue));
            holder.starPriceYellowText.setText(String.valueOf(themes.get(position).starPriceYellow));
            holder.starPriceRedText.setText(String.valueOf(themes.get(position).starPriceRed));
            holder.starPriceVioletText.setText(String.valueOf(themes.get(position).starPriceViolet));
        } else {
            holder.starPriceLayout.setVisibility(View.GONE);
        }

        // 图片
        holder.thumbImage.setBackgroundResource(R.color.transparent);
        // The thumbnail is loaded from thumb, falling back to cover when thumb is null or empty.
        Glide.with(context).load(TextUtils.isEmpty(domain.thumb) ? domain.cover : domain.thumb).into(holder.thumbImage);
        // 名称
        holder.nameText.setText(TextUtils.isEmpty(domain.title) ? "" : domain.title);
        // 作者
        holder.typeText.setText(TextUtils.isEmpty(domain.author) ? "" : domain.author);
        // 课文朗读
        holder.narrateText.setText(domain.hasNarrate() ? "讲" : "");
        // 编码
        holder.codeText.setText(TextUtils.isEmpty(domain.topicCode) ? "" : domain.topicCode);

        // 本地资源
        String resPath = AppContext.getInstance().getResourceManager().getThemeDirPath(domain.id);
        // Reset to visible on every bind because the local branch below may hide it. Without this
        // reset, a recycled holder could stay hidden for a theme that has a size.
        holder.sizeText.setVisibility(View.VISIBLE);
        // Status 1, 2 and 3 take their size from the server's resFileSize. Any other status value
        // is treated as a local resource and measured on disk.
        if (1 == domain.status) {
            holder.statusPassedView.setVisibility(View.VISIBLE);
            holder.statusText.setVisibility(View.GONE);
            holder.draftLayout.setVisibility(View.GONE);
            // The formatted size is rounded to a whole number and suffixed with M; for example, a
            // value of 2.6 displays as 3M.
            holder.sizeText.setText(Math.round(FileSizeUtils.formatSize(domain.resFileSize, 3)) + "M");//服务器获取M
        } else if (3 == domain.status || 2 == domain.status) {
            // 状态
            holder.statusPassedView.setVisibility(View.GONE);
            holder.draftLayout.setVisibility(View.GONE);
            holder.statusText.setVisibility(View.VISIBLE);
            // Status 3 and status 2 each set a different label on the same text view.
            holder.statusText.setText((3 == domain.status) ? "审核未通过" : "审核通过");
            holder.sizeText.setText(Math.round(FileSizeUtils.formatSize(domain.resFileSize, 3)) + "M");//服务器获取M
        } else { //本地
            LogUtils.log("本地资源---------" + domain.isDraft + domain.getResFileId());
            holder.statusPassedView.setVisibility(View.GONE);
            holder.statusText.setVisibility(View.GONE);
            // Draft details need both isDraft == 1 and a non-empty resource file id; in every
            // other case the draft layout is hidden.
            if (domain.isDraft == 1 && !TextUtils.isEmpty(domain.getResFileId())) {
                holder.draftLayout.setVisibility(View.VISIBLE);
                holder.draftPeopleText.setText(domain.modifierName);
                holder.draftTimesText.setText("草稿" + domain.resVersion);//服务器获取
            } else {
                holder.draftLayout.setVisibility(View.GONE);
            }

            // Measures the theme's local directory. When the resource manager gives no path, the
            // size text is hidden instead.
            if (!TextUtils.isEmpty(resPath)) {
                holder.sizeText.setText(Math.round(FileSizeUtils.getFileSize(resPath, 3)) + "M");//本地获取M
            } else {
                holder.sizeText.setVisibility(View.GONE);
            }
        }

        holder.countText.setText(domain.count + " 图");
        // 最后一行
        if (getItemCount() <= 4) {
            holder.bottomView.setVisibility(View.GONE);
        } else {
            int remainCount = getItemCount() % 4;
            if (position >= getItemCount() - remainCount) {
                // Other rows reset it to GONE, so a recycled holder does not keep a value from an
                // earlier bind.
                holder.bottomView.setVisibility(View.VISIBLE);
            } else {
                holder.bottomView.setVisibility(View.GONE);
            }
        }
        //更多
        holder.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (moreClickListener != null) {
                    // domain is captured at bind time; the position is read at click time, since
                    // rows inserted or removed above move this one without a new bind.
                    moreClickListener.onMoreClick(holder.getAdapterPosition(), domain, holder.moreImage);
                }
            }
        });
        //点击
        holder.itemContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemListener != null) {
                    itemListener.onItemClick((ViewGroup) holder.itemContainer.getParent(), holder.itemContainer, holder.getAdapterPosition(), domain);
                }
            }
        });
        //长摁
        holder.itemContainer.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (itemListener != null) {
                    // The listener's return value decides whether the long press is consumed, and
                    // false is returned when there is no listener. The position passed here is the
                    // one from this bind.
                    return itemListener.onItemLongClick((ViewGroup) holder.itemContainer.getParent(), holder.itemContainer, position, domain);
                }
                return false;
            }
        });
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes when rows before it are added or removed.
        return position;
    }

    /**
     * Looks up every child view once per inflated row so that binds reuse the fields. An id
     * missing from the layout leaves its field null.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView typeText;   //作者
        public TextView countText;
        public TextView narrateText;
        public TextView nameText;
        public TextView codeText;
        public View itemContainer;
        public View moreButton;
        public ImageView thumbImage;
        public ImageView moreImage;
        public View bottomView;
        public TextView statusText;//云端状态 审核通过 审核未通过，否则本地资源
        public View statusPassedView;
        public TextView sizeText;
        //星光群价钱
        public LinearLayout starPriceLayout;
        public TextView starPriceBlueText;
        public TextView starPriceYellowText;
        public TextView starPriceRedText;
        public TextView starPriceVioletText;
        //草稿状态，本地资源存在
        public RelativeLayout draftLayout;
        public TextView draftTimesText;
        public TextView draftPeopleText;

        public ViewHolder(View itemView) {
            super(itemView);

            itemContainer = itemView.findViewById(R.id.itemView);
            typeText = (TextView) itemView.findViewById(R.id.tv_type);
            countText = (TextView) itemView.findViewById(R.id.tv_count);
            narrateText = (TextView) itemView.findViewById(R.id.tv_has_narrate);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            codeText = (TextView) itemView.findViewById(R.id.tv_code);
            moreButton = itemView.findViewById(R.id.btn_more);
            thumbImage = (ImageView) itemView.findViewById(R.id.iv_thumb);
            moreImage = (ImageView) itemView.findViewById(R.id.iv_more);
            bottomView = itemView.findViewById(R.id.bottomView);
            statusText = (TextView) itemView.findViewById(R.id.tv_status);
            statusPassedView = itemView.findViewById(R.id.status_passed);

            starPriceLayout = (LinearLayout) itemView.findViewById(R.id.ll_star_price);
            starPriceBlueText = (TextView) itemView.findViewById(R.id.tv_star_price_blue);
            starPriceYellowText = (TextView) itemView.findViewById(R.id.tv_star_price_yellow);
            starPriceRedText = (TextView) itemView.findViewById(R.id.tv_star_price_red);
            starPriceVioletText = (TextView) itemView.findViewById(R.id.tv_star_price_violet);
            sizeText = (TextView) itemView.findViewById(R.id.tv_subject_size);

            draftLayout = (RelativeLayout) itemView.findViewById(R.id.status_draft);
            draftTimesText = (TextView) itemView.findViewById(R.id.tv_draft_times);
            draftPeopleText = (TextView) itemView.findViewById(R.id.tv_draft_people);
        }
    }

    /**
     * Called with the adapter position read at click time, the theme bound to that row, and the
     * row's more icon view.
     */
    public interface OnThemeMoreClickListener {
        void onMoreClick(int position, Theme theme, View moreView);
    }
}
