/*
 * Shows StudentClass names as a list of rows, each with one text view. Tapping a row sends its
 * position and class to the listener. An optional dimension resource sets the text size, applied
 * in pixels. setData replaces the list and addData appends to it.
 */
package com.telritra.android.maker.adpater;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telritra.android.adapter.BaseAdapter;
import com.telritra.android.adapter.listener.ItemClickListener;
import com.telritra.android.maker.R;
import com.telritra.android.maker.data.bean.network.StudentClass;

import java.util.ArrayList;
import java.util.List;

public class StudentClassAdapter extends BaseAdapter<StudentClass, StudentClassAdapter.ViewHolder> {

    private Context context;
    private List<StudentClass> classes;
    private ItemClickListener<StudentClass> listener;
    /**
     * A value of 0 keeps the layout's text size; any positive value is read as a dimension
     * resource id.
     */
    int textSizeRes = 0;

    /**
     * Leaves textSizeRes at 0, so rows keep the text size from their layout.
     */
    public StudentClassAdapter(Context context, List<StudentClass> classes,
                               ItemClickListener<StudentClass> listener) {
        this.context = context;
        // Keeps the caller's list reference rather than a copy.
        this.classes = classes;
        this.listener = listener;
    }

    public StudentClassAdapter(Context context, List<StudentClass> classes, int textSizeRes,
                               ItemClickListener<StudentClass> listener) {
        this.context = context;
        this.classes = classes;
        this.listener = listener;
        this.textSizeRes = textSizeRes;
    }

    @Override
    public void addData(List<StudentClass> classes) {
        // Null or empty input is ignored; a null list is created on first append.
        if (classes != null && classes.size() > 0) {
            if (this.classes == null) {
                this.classes = new ArrayList<>();
            }
            this.classes.addAll(classes);
            notifyDataSetChanged();
        }
    }

    @Override
    public void setData(List<StudentClass> classes) {
        // Null is allowed; getItemCount then reports zero.
        this.classes = classes;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(final StudentClassAdapter.ViewHolder holder, final int position) {
        final StudentClass studentClass = classes.get(position);
        // A null or empty name is shown as an empty string, so a recycled row never keeps an old
        // name.
        holder.nameText.setText(TextUtils.isEmpty(studentClass.name) ? "" : studentClass.name);

        // Every holder in one adapter gets the same setting, so a holder never needs the size
        // reset back.
        if (textSizeRes > 0) {
            // getDimensionPixelSize already returns scaled pixels, and COMPLEX_UNIT_PX uses them
            // unchanged, so density scaling is applied only once.
            holder.nameText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimensionPixelSize(textSizeRes));
        }

        // The listener captures the position from bind time, not the holder's later adapter
        // position.
        holder.itemRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onItemClick((ViewGroup) holder.itemRoot.getParent(), holder.itemRoot, position, studentClass);
                }
            }
        });
    }

    @Override
    public StudentClassAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A null parent means the item root's layout parameters are not resolved against the
        // RecyclerView.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_student_class, null);
        StudentClassAdapter.ViewHolder viewHolder = new StudentClassAdapter.ViewHolder(view);
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return classes == null ? 0 : classes.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView nameText;
        public View itemRoot;

        public ViewHolder(View itemView) {
            super(itemView);
            nameText = (TextView) itemView.findViewById(R.id.tv_name);
            itemRoot = itemView.findViewById(R.id.itemView);
        }
    }
}
