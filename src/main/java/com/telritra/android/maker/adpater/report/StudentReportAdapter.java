/*
 * Binds student report beans into rows that show the id, name, remark, creation time and a
 * download-state label, and forwards row taps to an ItemClickListener. onCreateViewHolder inflates
 * each row, and onBindViewHolder fills it from the item at the same index in the items list.
 * addData and setData change that list and then redraw everything with notifyDataSetChanged. The
 * label comes from the bean's download flag first. When that flag is off, it depends on whether a
 * file already exists at a local path built from the report storage directory, the report name and
 * the source file's extension.
 */
package com.telritra.android.maker.adpater.report;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.telritra.android.adapter.BaseAdapter;
import com.telritra.android.adapter.listener.ItemClickListener;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.R;
import com.telritra.android.maker.data.bean.network.StudentBulletinBean;
import com.telritra.android.util.FileUtils;
import com.telritra.android.util.ToastUtils;

import java.util.List;

public class StudentReportAdapter extends BaseAdapter<StudentBulletinBean,
        StudentReportAdapter.ViewHolder> {

    /**
     * Backing list. addData appends into this same instance, so the list handed in must support
     * addAll, while setData replaces the reference.
     */
    private List<StudentBulletinBean> items;
    private ItemClickListener<StudentBulletinBean> listener;
    private Context context;

    public StudentReportAdapter(Context context, List<StudentBulletinBean> items,
                                ItemClickListener<StudentBulletinBean> listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public void addData(List<StudentBulletinBean> data) {
        // Appends in place to the list currently held, which may be the caller's own list
        // instance.
        items.addAll(data);
        notifyDataSetChanged();
    }

    @Override
    public void setData(List<StudentBulletinBean> data) {
        this.items = data;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        final StudentBulletinBean bulletinBean = items.get(position);
        holder.idView.setText(bulletinBean.getId() + "");
        holder.nameView.setText(bulletinBean.getName());
        holder.descView.setText(bulletinBean.getRemark());
        holder.uploadTimeView.setText(bulletinBean.getCreated());
        String filePath = bulletinBean.getFile_path();
        // The extension keeps its leading dot: for "reports/a.pdf" the result is ".pdf", so the
        // local file becomes "<reportPath>/<name>.pdf".
        String fileExs = filePath.substring(filePath.lastIndexOf("."));
        String downloadPath = AppContext.getInstance().getStorage().getReportPath() + "/" +
                bulletinBean.getName() + fileExs;
        // The download flag is checked before the file, so a row whose flag is set shows the
        // in-progress label even if a file already sits at downloadPath.
        if (bulletinBean.isDownload()) {
            holder.downloadView.setText("下载中");

        } else {
            if (FileUtils.fileExists(downloadPath)) {
                holder.downloadView.setText("打开");
            } else {
                holder.downloadView.setText("下载");
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The busy toast is shown only when a listener is set. With no listener, a tap on
                // any row does nothing.
                if (listener != null && bulletinBean.isDownload()) {
                    ToastUtils.showShortToast(context, "报告正在下载，请稍后");
                    return;
                }
                // Forwarded only when a listener is set; position is the one captured at bind time.
                if (listener != null) {
                    listener.onItemClick((ViewGroup) holder.itemView.getParent(), holder.itemView,
                            position, bulletinBean);
                }
            }
        });
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate
                (R.layout.item_student_report, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        // A null list, for example after setData(null), counts as empty.
        return items == null ? 0 : items.size();
    }

    /**
     * Caches the five TextViews once per inflated row so that binding does not repeat
     * findViewById.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        public TextView idView;
        public TextView nameView;
        public TextView descView;
        public TextView uploadTimeView;
        public TextView downloadView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            idView = itemView.findViewById(R.id.tv_report_id);
            nameView = itemView.findViewById(R.id.tv_report_name);
            descView = itemView.findViewById(R.id.tv_report_des);
            uploadTimeView = itemView.findViewById(R.id.tv_report_upload_time);
            downloadView = itemView.findViewById(R.id.tv_download);

        }
    }
}
