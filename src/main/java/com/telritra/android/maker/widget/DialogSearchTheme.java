/*
 * Shows a full-screen theme search form with name, maker and code fields and a collapsible list of
 * topic types, and hands the entered values to a callback. onCreate binds the views and installs
 * the toggle and button handlers. setTopicTypes then builds the list and preselects its first
 * entry; it needs the views to exist, for example after showWithListener. Picking an entry caches
 * it and collapses the list, and confirming passes the text, the type and its position to the
 * listener.
 */
package com.telritra.android.maker.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telritra.android.adapter.listener.ItemClickListener;
import com.telritra.android.util.ToastUtils;
import com.telritra.android.maker.R;
import com.telritra.android.maker.R2;
import com.telritra.android.maker.adpater.make.CreateSelectThemesTypeAdapter;
import com.telritra.android.maker.data.bean.network.SchoolPavilionBean;

import java.util.List;

public class DialogSearchTheme extends Dialog {
    @BindView(R2.id.et_theme_name)
    EditText etThemeName;
    @BindView(R2.id.et_theme_maker)
    EditText etThemeMaker;
    @BindView(R2.id.rl_theme_type)
    RelativeLayout rlThemeType;
    @BindView(R2.id.iv_select_status)
    ImageView ivSelectStatus;
    @BindView(R2.id.tv_type_value)
    TextView tvTypeValue;
    @BindView(R2.id.rv_list)
    RecyclerView rvListType;
    @BindView(R2.id.btn_cancel)
    TextView btnCancel;
    @BindView(R2.id.btn_sure)
    TextView btnSure;
    @BindView(R2.id.et_theme_code)
    EditText etThemeCode;

    private CreateSelectThemesTypeAdapter typeAdapter;
    /**
     * True while the type list is shown; the header toggle and item clicks keep it matched to the
     * list's visibility.
     */
    private boolean expanded = false;
    /**
     * Position of selectedType in the adapter data, filled in on confirm. It keeps its old value
     * when no identical entry is found.
     */
    int selectedIndex = 0;  // 默认课型索引


    public DialogSearchTheme(@NonNull Context context) {
        super(context, R.style.MyDialogStyle);
    }

    public interface OnSearchConfirmListener {
        void onConfirm(String themeName, String themeMaker, String themeCode, SchoolPavilionBean.TopicTypeBean selectedType, int type);
    }

    private OnSearchConfirmListener listener;
    /**
     * Set to the first entry by setTopicTypes and replaced on each item click. Null means no type
     * is available, which confirm rejects.
     */
    private SchoolPavilionBean.TopicTypeBean selectedType;

    private void bindListeners() {
        // 点击展开或收起类型列表
        rlThemeType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // ic_dropup marks the collapsed list and ic_dropdown the expanded one.
                if(expanded){
                    expanded =false;
                    ivSelectStatus.setBackgroundResource(R.mipmap.ic_dropup);
                    rvListType.setVisibility(View.GONE);
                }else{
                    expanded = true;
                    ivSelectStatus.setBackgroundResource(R.mipmap.ic_dropdown);
                    rvListType.setVisibility(View.VISIBLE);
                }
            }
        });
        // 取消按钮
        btnCancel.setOnClickListener(v -> dismiss());
        btnSure.setOnClickListener(v -> {
            // Shows a toast saying no type is selected. This check also keeps confirm from
            // reaching typeAdapter before setTopicTypes, since only that method and its item
            // clicks set selectedType.
            if (selectedType == null) {
                ToastUtils.showShortToast(getContext(), "题型未选则");
                return;
            }
            // Matches by identity, not equals, so the entry must be the same object the adapter
            // holds. For a list A, B, C with C picked, selectedIndex becomes 2.
            for (int i = 0; i < typeAdapter.getData().size(); i++) {
                if (selectedType == typeAdapter.getData().get(i)) {
                    selectedIndex = i;
                    break;
                }
            }
            // listener is set only by showWithListener, and the dialog stays open after the
            // callback.
            listener.onConfirm(
                    etThemeName.getText().toString(),
                    etThemeMaker.getText().toString(),
                    etThemeCode.getText().toString(),
                    selectedType, selectedIndex
            );
        });
    }

    public void setTopicTypes(List<SchoolPavilionBean.TopicTypeBean> topicTypeBeans) {
        // Each call builds a new adapter over the given list. An item click shows the name,
        // collapses the list and caches the model.
        typeAdapter = new CreateSelectThemesTypeAdapter(getContext(), topicTypeBeans, 0, new ItemClickListener<SchoolPavilionBean.TopicTypeBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View v, int position, SchoolPavilionBean.TopicTypeBean model) {
                // 设置选中的课型名称
                tvTypeValue.setText(model.getName());
                expanded =false;
                ivSelectStatus.setBackgroundResource(R.mipmap.ic_dropup);
                rvListType.setVisibility(View.GONE);
                selectedType = model; // 缓存当前选中课型
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View v, int position, SchoolPavilionBean.TopicTypeBean model) {
                return false;
            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,false);
        rvListType.setLayoutManager(linearLayoutManager);
        rvListType.setAdapter(typeAdapter);

        // 默认选中第一项
        if (topicTypeBeans != null && topicTypeBeans.size() > 0) {
            tvTypeValue.setText(topicTypeBeans.get(0).getName());
            selectedType = topicTypeBeans.get(0);
        }

        // The list starts collapsed with the up arrow.
        rvListType.setVisibility(View.GONE);
        ivSelectStatus.setBackgroundResource(R.mipmap.ic_dropup);
    }

    /**
     * Stores the callback before showing, so it is in place before the first confirm click.
     */
    public void showWithListener(OnSearchConfirmListener listener) {
        this.listener = listener;
        Window window = this.getWindow();
        WindowManager.LayoutParams wl = new WindowManager.LayoutParams();
        wl.gravity = Gravity.CENTER;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;
        window.setAttributes(wl);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        this.show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The views are bound and the listeners attached here, before the first show() returns.
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.dialog_search_theme, null);
        setContentView(view);
        ButterKnife.bind(this,view);
        bindListeners();
    }

}
