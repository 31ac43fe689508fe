/*
 * Shows one page's scene click tips as icons. Each tip's big-icon name is resolved to a drawable
 * resource by looking up the static field of that name on R.drawable through reflection. A name
 * with no matching field, or a null name, falls back to one fixed icon. Taps go to the shared
 * listener with the position and tip, except for tips whose type is 0, which ignore taps.
 */
package com.telritra.android.maker.adpater.make;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telritra.android.adapter.BaseAdapter;
import com.telritra.android.adapter.listener.ItemClickListener;
import com.telritra.android.bean.SceneClickTips;
import com.telritra.android.maker.R;

import java.lang.reflect.Field;
import java.util.List;

public class SceneClickTipsDetailsAdapter extends BaseAdapter<SceneClickTips.TipsBean, SceneClickTipsDetailsAdapter.ViewHolder> {

    private List<SceneClickTips.TipsBean> tips;
    private ItemClickListener<SceneClickTips.TipsBean> listener;

    public SceneClickTipsDetailsAdapter(Context context, List<SceneClickTips.TipsBean> tips, ItemClickListener<SceneClickTips.TipsBean> listener) {
        this.tips = tips;
        this.listener = listener;

    }

    @Override
    public void addData(List<SceneClickTips.TipsBean> tips) {
        // Appends to the list the adapter already holds, so that list must be non-null and must
        // support addAll.
        this.tips.addAll(tips);
        this.notifyDataSetChanged();

    }

    @Override
    public void setData(List<SceneClickTips.TipsBean> tips) {
        // Only swaps the reference; the new list is read at the next count or bind.
        this.tips = tips;

    }

    @Override
    public void onBindViewHolder( @NonNull ViewHolder holder,  int position) {
        SceneClickTips.TipsBean sceneClickTipsBean = tips.get(position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tips of type 0 stay inert: the tap is dropped before the listener is reached.
                if (sceneClickTipsBean.getType()==0)
                    return;
                if (listener != null) {
                    listener.onItemClick((ViewGroup) holder.itemView, holder.itemView, position, sceneClickTipsBean);
                }
            }
        });

        try {
            // R drawable 中不包含指定图片名称字段时，报错处理
            Field field = R.drawable.class.getField(sceneClickTipsBean.getResBigIcon());
            // The field is static, so getInt ignores its object argument and reads the resource id
            // directly.
            int drawId = field.getInt(field.getName());
            holder.iconView.setImageResource(drawId);
        } catch (Exception e) {
            // This also catches the NullPointerException from a null icon name and any access
            // failure, so every lookup error ends with this icon.
            holder.iconView.setImageResource(R.drawable.must_icon_dialogue_red_d);
        }


    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_scene_click_tips_details, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return tips == null ? 0 : tips.size();
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView iconView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_detail);

        }
    }
}
