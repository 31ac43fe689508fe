/*
 * Shows users in a RecyclerView, each row with a name, a circular avatar and a status icon, and
 * lets a tap flip that user's locked flag. Binding, counting, addData, setData, clearLocks and
 * getUnlockedUsers all share the single users list. Selection state is kept on the User objects
 * themselves, so getUnlockedUsers reads back whatever the taps and clearLocks have set. setData
 * swaps in a new list reference, while addData appends into the current one and creates it first
 * if it is null.
 */
package com.telritra.android.maker.adpater;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.telritra.android.adapter.BaseAdapter;
import com.telritra.android.adapter.listener.ItemClickListener;
import com.telritra.android.maker.R;
import com.telritra.android.maker.data.bean.network.User;
import com.telritra.android.maker.utils.CircleCrop;

import java.util.ArrayList;
import java.util.List;

public class UnlockStudentAdapter extends BaseAdapter<User,UnlockStudentAdapter.ViewHolder> {

    /**
     * Held by reference, so addAll and the locked toggles write into the caller's list and its
     * User objects.
     */
    private List<User> users;
    private Context context;


    public UnlockStudentAdapter(Context context, List<User> users, ItemClickListener<User> onItemClickListener) {
        this.context = context;
        this.users = users;
    }

    @Override
    public void addData(List<User> dataList) {
        // Null or empty input is ignored with no redraw; a null list is created first so the first
        // batch can be appended.
        if(dataList!=null&&dataList.size()>0){
            if(users==null)
                users = new ArrayList<>();
            users.addAll(dataList);
            notifyDataSetChanged();
        }
    }

    @Override
    public void setData(List<User> dataList) {
        // Null is accepted here; getItemCount then reports zero rows.
        users = dataList;
        notifyDataSetChanged();
    }

    public List<User> getUnlockedUsers(){
        List<User> unlockedUsers = new ArrayList<>();
        // Returns an empty list if setData was given null, with the same null check
        // that getItemCount and addData use.
        if(users==null)
            return unlockedUsers;
        for (User user : users) {
            // Any value other than UNLOCKED counts as locked. For example, with three unlocked
            // users of which one is then tapped, this returns two.
            if(user.locked==User.UNLOCKED)
                unlockedUsers.add(user);
        }
        return unlockedUsers;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final User item = users.get(position);
        // A null or empty name is shown as blank text.
        holder.nameView.setText(TextUtils.isEmpty(item.name)?"":item.name);
        // After notifyItemChanged rebinds the row, the blue or gray icon follows the flag's
        // current value.
        if(item.locked==User.UNLOCKED){
            holder.selectStatusView.setBackgroundResource(R.mipmap.icon_choose_blue);
        }else{
            holder.selectStatusView.setBackgroundResource(R.mipmap.icon_choose_gray);
        }

        // Male or unspecified sex gets the man's avatar border color
        if (TextUtils.isEmpty(item.sex) || "男".equals(item.sex) || "1".equals(item.sex)) {
            // The same placeholder image shows while loading and on failure, and RESOURCE caches
            // the cropped result rather than the source.
            com.bumptech.glide.Glide.with(context).load(item.avatar)
                    .transform(new CircleCrop(context, context.getResources().getColor(R.color.circle_avatar_man), context.getResources().getDimensionPixelSize(R.dimen.M6)))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.mipmap.sport_pic_head_bg).error(R.mipmap.sport_pic_head_bg)
                    .into(holder.thumbView);
        } else {
            com.bumptech.glide.Glide.with(context).load(item.avatar)
                    .transform(new CircleCrop(context, context.getResources().getColor(R.color.circle_avatar_woman), context.getResources().getDimensionPixelSize(R.dimen.M6)))
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE).placeholder(R.mipmap.sport_pic_head_bg).error(R.mipmap.sport_pic_head_bg)
                    .into(holder.thumbView);
        }

        holder.thumbView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the flag: UNLOCKED becomes LOCKED and any other value becomes UNLOCKED.
                // Rebinding the row then refreshes its icon.
                item.locked = item.locked==User.UNLOCKED?User.LOCKED:User.UNLOCKED;
                notifyItemChanged(position);
            }
        });

        holder.itemRootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does the same toggle as the avatar, so a tap anywhere on the row has the same
                // effect.
                item.locked = item.locked==User.UNLOCKED?User.LOCKED:User.UNLOCKED;
                notifyItemChanged(position);
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_unlock_student, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    /**
     * Marks every user UNLOCKED, so getUnlockedUsers then returns the whole list; a null or empty
     * list is left alone with no redraw.
     */
    public void clearLocks() {
        if(users!=null&&users.size()>0){
            for (User user : users)
                user.locked = User.UNLOCKED;
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return users==null?0:users.size();
    }

    /**
     * Looks up the four row views once per inflated item, so binding does not search the layout
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public ImageView selectStatusView;
        public ImageView thumbView;
        public View itemRootView;
        public ViewHolder(View itemView) {
            super(itemView);
            nameView = (TextView) itemView.findViewById(R.id.tv_name);
            thumbView = (ImageView) itemView.findViewById(R.id.iv_thumb);
            selectStatusView = (ImageView) itemView.findViewById(R.id.iv_select_status);
            itemRootView = itemView.findViewById(R.id.itemView);
        }
    }
}
