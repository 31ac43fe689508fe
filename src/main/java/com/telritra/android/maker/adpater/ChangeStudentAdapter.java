/*
 * Shows a list of students as RecyclerView rows, each with a name, a round avatar whose ring color
 * follows the sex field, a member badge, and optionally locked or finished markers. The rows come
 * from a list held by reference that setData replaces and addData extends, each followed by a full
 * refresh. The markers depend on the showPointStatus flag and on the role of the signed-in user
 * read when the adapter is built. Taps on the avatar or the whole row go to the same
 * ItemClickListener with the bound position and user.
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

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.telritra.android.adapter.BaseAdapter;
import com.telritra.android.adapter.listener.ItemClickListener;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.R;
import com.telritra.android.maker.data.bean.network.User;
import com.telritra.android.maker.utils.CircleCrop;
import com.telritra.android.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 切换学生适配器
 */
public class ChangeStudentAdapter extends BaseAdapter<User, ChangeStudentAdapter.ViewHolder> {

    private Context context;
    private List<User> users;
    private ItemClickListener<User> clickListener;
    /**
     * Signed-in user taken from AppContext once in the constructor; later session changes do not
     * reach this adapter, and its type decides whether teachers' markers are drawn.
     */
    User currentUser;
    //是否显示完成和锁定状态
    private boolean showPointStatus;

    public ChangeStudentAdapter(boolean showPointStatus, Context context, List<User> users, ItemClickListener<User> clickListener) {
        this.context = context;
        this.showPointStatus = showPointStatus;
        this.users = users;
        this.clickListener = clickListener;
        currentUser = AppContext.getInstance().getUserInfo().getUser();
    }

    @Override
    public void addData(List<User> data) {
        // Null or empty input is ignored without a refresh; otherwise the rows are appended to the
        // held list itself, creating it first if setData left it null.
        if (data != null && data.size() > 0) {
            if (users == null) {
                users = new ArrayList<>();
            }

            users.addAll(data);
            notifyDataSetChanged();
        }
    }

    @Override
    public void setData(List<User> data) {
        // Keeps the given list by reference, so changes the caller makes to it show at the next
        // refresh; null gives zero rows through getItemCount.
        users = data;
        notifyDataSetChanged();
    }

    @Override
    public ChangeStudentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_change_student, null);
        ViewHolder viewholder = new ViewHolder(view);
        return viewholder;
    }

    @Override
    public void onBindViewHolder(ChangeStudentAdapter.ViewHolder holder, final int position) {
        final User user = users.get(position);

        holder.nameText.setText(TextUtils.isEmpty(user.name) ? "" : user.name);

        // Every branch sets both markers because holders are reused, and a marker left visible
        // from an earlier row would otherwise show on this one.
        if (showPointStatus) {
            if (User.ROLE_TEACHER == currentUser.type) {
                if (User.LOCKED == user.locked) {
                    holder.lockedPoint.setVisibility(View.VISIBLE);
                    holder.finishedPoint.setVisibility(View.GONE);
                } else {
                    holder.lockedPoint.setVisibility(View.GONE);
                }
                // The finished check runs after the locked check and hides lockedPoint, so
                // finished wins: a user with locked equal to User.LOCKED and is_finished 1 ends
                // with only finishedPoint visible.
                if (1 == user.is_finished) {
                    holder.finishedPoint.setVisibility(View.VISIBLE);
                    holder.lockedPoint.setVisibility(View.GONE);
                } else {
                    holder.finishedPoint.setVisibility(View.GONE);
                }
            } else {
                holder.finishedPoint.setVisibility(View.GONE);
                holder.lockedPoint.setVisibility(View.GONE);
            }
        } else {
            holder.finishedPoint.setVisibility(View.GONE);
            holder.lockedPoint.setVisibility(View.GONE);
        }

        //判断是否为会员
        LogUtils.log("会员------" + new Gson().toJson(user));
        holder.vipBadge.setVisibility(user.isVipUser() ? View.VISIBLE : View.GONE);

        // An empty sex, "男" or "1" selects the circle_avatar_man ring color and any other value
        // circle_avatar_woman; both loads show the same placeholder while loading and on failure.
        if (TextUtils.isEmpty(user.sex) || "男".equals(user.sex) || "1".equals(user.sex)) {
            Glide.with(context).load(user.avatar)
                    .transform(new CircleCrop(context, context.getResources().getColor(R.color.circle_avatar_man), context.getResources().getDimensionPixelSize(R.dimen.M10)))
                    .placeholder(R.mipmap.sport_pic_head_bg)
                    .error(R.mipmap.sport_pic_head_bg)
                    .into(holder.avatar);
        } else {
            Glide.with(context).load(user.avatar)
                    .transform(new CircleCrop(context, context.getResources().getColor(R.color.circle_avatar_woman), context.getResources().getDimensionPixelSize(R.dimen.M10)))
                    .placeholder(R.mipmap.sport_pic_head_bg)
                    .error(R.mipmap.sport_pic_head_bg)
                    .into(holder.avatar);
        }

        holder.avatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onItemClick((ViewGroup) holder.rootView.getParent(), holder.rootView, position, user);
                }
            }
        });

        // The callback gets the row's parent as the ViewGroup, the row view, the position captured
        // at bind time and the bound user; nothing is sent when no listener was given.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (clickListener != null) {
                    clickListener.onItemClick((ViewGroup) holder.rootView.getParent(), holder.rootView, position, user);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return users == null ? 0 : users.size();
    }

    /**
     * Caches the row's views found by id in item_change_student so binding does not look them up
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public ImageView avatar;
        public ImageView vipBadge;
        public View rootView;
        public View lockedPoint;
        public View finishedPoint;//已完成

        public ViewHolder(View view) {
            super(view);
            nameText = (TextView) view.findViewById(R.id.tv_name);
            avatar = (ImageView) view.findViewById(R.id.iv_thumb);
            rootView = view.findViewById(R.id.itemView);
            finishedPoint = view.findViewById(R.id.iv_point_finished);
            lockedPoint = view.findViewById(R.id.iv_point_locked);
            vipBadge = (ImageView) view.findViewById(R.id.iv_member_user);
        }
    }
}
