/*
 * Lists IconGroup entries. Each row shows the first icon of its group, decoded from a file path
 * when the row is bound. The group list can be replaced, appended to, added to one group at a time
 * or emptied, and each change refreshes every row. The Context passed to the constructor is not
 * stored.
 */
package com.telritra.android.maker.adpater;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telritra.android.adapter.BaseAdapter;
import com.telritra.android.bean.IconGroup;
import com.telritra.android.maker.R;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class RightIconFreeSelectAdapter extends BaseAdapter<IconGroup, RightIconFreeSelectAdapter.ViewHolder> {

    private List<IconGroup> groups;

    public RightIconFreeSelectAdapter(Context context, List<IconGroup> groups) {
        // Keeps the caller's list reference, so addGroup and clearGroups later change that same
        // list.
        this.groups = groups;
    }


    @Override
    public void addData(List<IconGroup> list) {
        // Null or empty input is ignored; a null list is created on first append.
        if (list != null && list.size() > 0) {
            if (groups == null) {
                groups = new ArrayList<>();
            }
            for (int i = 0; i < list.size(); i++) {
                groups.add(list.get(i));
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public void setData(List<IconGroup> list) {
        // Clears the old list before swapping references, unless it is null or the list passed in, so a
        // caller still holding a different old list sees it emptied.
        if (groups != null && groups != list) {
            groups.clear();
        }
        // Null is allowed here; getItemCount then reports zero until a list is created again.
        groups = list;
        notifyDataSetChanged();
    }

    public void addGroup(IconGroup group) {
        // Null groups are ignored; a null list is created on first add.
        if (group != null ){
            if (groups == null) {
                groups = new ArrayList<>();
            }
            groups.add(group);
            notifyDataSetChanged();
        }
    }

    public void clearGroups() {
        // The list is cleared in place, so any caller holding this reference also sees it emptied.
        if (groups != null ) {
            groups.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Returns null when the file is missing or cannot be decoded. The stream is closed before returning.
     */
    public static Bitmap loadBitmap(String fileName) {
        Bitmap bitmap = null;
        try (FileInputStream fis = new FileInputStream(fileName)) {
            // The image is decoded at full size on the calling thread, with no sampling options.
            bitmap = BitmapFactory.decodeStream(fis);

        } catch (IOException e) {
            e.printStackTrace();
        }

        return bitmap;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Each bind reads and decodes the file again on the main thread and expects the group to
        // hold at least one icon; a null bitmap leaves the view empty.
        Bitmap bitmap = loadBitmap(groups.get(position).getIcons().get(0).getSrcPath());
        holder.thumbView.setImageBitmap(bitmap);
    }

    public List<IconGroup> getData(){
        return groups;
    }

    @Override
    public int getItemCount() {
        return groups == null ? 0 : groups.size();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // A null parent means the item root's layout parameters are not resolved against the
        // RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_right_icon_free_select, null);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            thumbView = (ImageView) itemView.findViewById(R.id.iv_thumb);
        }
    }
}
