/*
 * Shows a modal dialog where the user picks a scene click type from one list and a time interval
 * from a collapsible second list, then reports the choice through OnSceneClickTypeListener.
 * onCreate inflates the layout, binds the views and calls setupRecyclerViews, which fills both
 * adapters, preselects the first type and shows the default interval. Interval picks are stored in
 * selectedInterval. The confirm, cancel, delete and interval-row views all go to onClickButton,
 * which reads the type adapter's selection only when confirm is pressed.
 */
package com.telritra.android.maker.widget.make;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.telritra.android.adapter.listener.ItemClickListener;
import com.telritra.android.enums.SceneClickType;
import com.telritra.android.enums.TimeInterValEnum;
import com.telritra.android.maker.R;
import com.telritra.android.maker.R2;
import com.telritra.android.maker.adpater.make.TextSelectorAdapter;
import com.telritra.android.maker.adpater.make.TimeIntervalAdapter;
import com.telritra.android.maker.utils.OptionFactory;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class DialogSceneClickType extends Dialog {

    @BindView(R2.id.rv_scene_click_type)
    RecyclerView rvSceneClickType;
    private TextSelectorAdapter typeAdapter;
    private List<OptionFactory.OptionItem> selectorItems;
    private OnSceneClickTypeListener listener;
    @BindView(R2.id.tv_sure)
    View btnSure;
    @BindView(R2.id.tv_cancel)
    View btnCancel;
    @BindView(R2.id.rv_time)
    RecyclerView rv_time;
    @BindView(R2.id.cl_time_value)
    ConstraintLayout clTimeValue;
    @BindView(R2.id.tv_time_value)
    TextView tvTimeValue;
    @BindView(R2.id.iv_time_status)
    ImageView ivTimeStatus;
    @BindView(R2.id.tv_delete)
    View btnDelete;
    private TimeIntervalAdapter timeAdapter;
    /**
     * Passed to OptionFactory.getSceneClickOptions, so it decides which click types are offered.
     */
    private boolean isEditMode;

    public DialogSceneClickType(@NonNull Context context, boolean isEditMode) {
        super(context);
        this.isEditMode = isEditMode;
    }

    /**
     * Defaults to SECOND_0, so confirming without opening the interval list still sends a value;
     * the item click handler replaces it.
     */
    private TimeInterValEnum selectedInterval = TimeInterValEnum.SECOND_0;

    private void setupRecyclerViews() {
        // 1. 点击方式列表
        selectorItems = OptionFactory.getSceneClickOptions(isEditMode);
        typeAdapter = new TextSelectorAdapter(
                getContext(),
                selectorItems,
                new ArrayList<>(),  // 初始无选中
                false,              // 不允许多选
                null
        );
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                RecyclerView.VERTICAL, false);
        rvSceneClickType.setLayoutManager(layoutManager);
        rvSceneClickType.setAdapter(typeAdapter);

        //2. 时间间隔列表
        timeAdapter = new TimeIntervalAdapter(getContext(), TimeInterValEnum.getList(), new ItemClickListener<TimeInterValEnum>() {
            @Override
            public void onItemClick(ViewGroup parent, View convertView, int position, TimeInterValEnum data) {
                // Picking an interval also collapses the list and resets the arrow, the same
                // closed state the cl_time_value toggle produces.
                tvTimeValue.setText(data.getName());
                rv_time.setVisibility(View.GONE);
                ivTimeStatus.setSelected(false);
                ivTimeStatus.setBackgroundResource(R.mipmap.ic_dropup);
                selectedInterval = data;
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View convertView, int position, TimeInterValEnum data) {
                return false;
            }
        });
        LinearLayoutManager timeLayoutManager = new LinearLayoutManager(getContext(),
                RecyclerView.VERTICAL, false);
        rv_time.setLayoutManager(timeLayoutManager);
        rv_time.setAdapter(timeAdapter);

        // Preselecting index 0 makes the first click type the default choice.
        typeAdapter.setItemSelected(0, true);
        tvTimeValue.setText(selectedInterval.getName());
    }

    /**
     * Sets the listener before show so it is in place for the first click. The window gets a fresh
     * centred, full-width set of attributes, and with cancel disabled the back key and outside
     * taps do not close the dialog.
     */
    public void showWithListener(OnSceneClickTypeListener listener) {
        this.listener = listener;
        // 设置 Dialog 大小和位置
        Window window = getWindow();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        show();
    }

    public interface OnSceneClickTypeListener {
        /**
         * @param type     选中的点击方式
         * @param interval 选中的时间间隔
         */
        void onTypeSelected(SceneClickType type, TimeInterValEnum interval);

        void onCancel();

        void onDelete();
    }

    @OnClick({R2.id.tv_sure, R2.id.tv_cancel, R2.id.cl_time_value,R2.id.tv_delete})
    public void onClickButton(View view) {
        if (view.getId() == R.id.tv_sure) {
            // Confirm checks the type first, then the interval, and stops at the first missing one
            // with a toast.
            if (typeAdapter.getSelectedItems().size() == 0) {
                ToastUtils.showShortToast(getContext(), "请选择提示方式！");
                return;
            } else if (selectedInterval == null) {
                ToastUtils.showShortToast(getContext(), "请选择时间间隔！");
                return;
            }

            // Only the first selected item is used, since the adapter was built single-select; its
            // display text is mapped back to a SceneClickType.
            SceneClickType selectedType = SceneClickType.getType(typeAdapter.getSelectedItems().get(0).getText());
            LogUtils.log("selectSSceneClickType-------" + selectedType);

            // The dialog is not dismissed on confirm; it stays open after the listener is told.
            if (listener != null) {
                listener.onTypeSelected(selectedType, selectedInterval);
            }
        } else if (view.getId() == R.id.tv_cancel) {
            if (listener != null) {
                listener.onCancel();
            }
            // Cancel notifies first and then dismisses, whether or not a listener is set.
            dismiss();
        } else if (view.getId() == R.id.cl_time_value) {
            // ivTimeStatus's selected flag records whether the interval list is open: selected
            // means shown with the dropdown icon, unselected means hidden with the dropup icon.
            if (ivTimeStatus.isSelected()) {
                rv_time.setVisibility(View.GONE);
                ivTimeStatus.setSelected(false);
                ivTimeStatus.setBackgroundResource(R.mipmap.ic_dropup);
            } else {
                rv_time.setVisibility(View.VISIBLE);
                ivTimeStatus.setSelected(true);
                ivTimeStatus.setBackgroundResource(R.mipmap.ic_dropdown);
            }
        } else if (view.getId() == R.id.tv_delete) {
            // Delete only notifies the listener and leaves the dialog open.
            if (listener != null) {
                listener.onDelete();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View dialogView = View.inflate(getContext(), R.layout.dialog_scene_click_type, null);
        setContentView(dialogView);
        // Binding must come before setupRecyclerViews, which uses the bound fields.
        ButterKnife.bind(this, dialogView);

        setupRecyclerViews();
    }
}
