/*
 * Collects a cover photo, a sentence type and a language choice, then hands them to an
 * OnSceneCreateListener. showDialog stores the listener and the clone flag, and the first show()
 * makes the Dialog run onCreate, which inflates the layout, binds the views and wires every
 * handler in setupListeners. Choosing a photo is passed outward through onSelectPhoto, and the
 * caller returns the chosen path through setPhoto. Create needs a photo (except in clone mode) and
 * at least one selected language. The sentence type is read back from the label shown in
 * tvTypeValue.
 */
package com.telritra.android.maker.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.telritra.android.enums.SentenceEnum;
import com.telritra.android.maker.R;
import com.telritra.android.maker.R2;
import com.telritra.android.maker.adpater.make.TextSelectorAdapter;
import com.telritra.android.maker.utils.OptionFactory;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class DialogCreateScene extends Dialog {

    @BindView(R2.id.btn_create)
    View btnCreate;

    @BindView(R2.id.btn_select_photo)
    View btnSelectPhoto;

    @BindView(R2.id.iv_thumb)
    ImageView ivThumb;

    @BindView(R2.id.btn_select_type)
    View btnSelectType;

    @BindView(R2.id.iv_select_status)
    ImageView ivSelectStatus;

    @BindView(R2.id.value_layout)
    View valueLayout;

    @BindView(R2.id.btn_cancel)
    View btncancel;

    @BindView(R2.id.btn_value_story)
    TextView btnValueStory;

    @BindView(R2.id.btn_value_voice)
    TextView btnValueVoice;

    @BindView(R2.id.tv_type_value)
    TextView tvTypeValue;

    @BindView(R2.id.parent_view)
    View parentView;

    @BindView(R2.id.iv_select_dependence_status)
    ImageView ivSelectDependenceStatus;

    @BindView(R2.id.btn_select_dependence)
    RelativeLayout btnSelectDependence;

    @BindView(R2.id.rv_list_languages)
    RecyclerView rvListLanguages;

    @BindView(R2.id.dependence_layout)
    LinearLayout dependenceLayout;

    @BindView(R2.id.dependence_value_layout)
    LinearLayout dependenceValueLayout;

    @BindView(R2.id.tv_dependence_value_true)
    TextView tvDependenceValueTrue;

    @BindView(R2.id.tv_dependence_value_false)
    TextView tvDependenceValueFalse;

    @BindView(R2.id.tv_dependence_value)
    TextView tvDependenceValue;
    
    /**
     * Whether the value list is open; a touch on parentView or picking either value clears it,
     * hides valueLayout and restores the up arrow.
     */
    private boolean dropdownOpen = false;

    private OnSceneCreateListener listener;

    /**
     * May be set through setPhoto before the views exist; setupListeners then loads it into
     * ivThumb once onCreate runs.
     */
    String photoUrl;  // 图片路径

    /**
     * Implemented by the caller: onSelectPhoto asks it to pick an image, and onCreateScene
     * receives the result only after validation passes.
     */
    public interface OnSceneCreateListener {
        void onCreateScene(int type, String imgUrl, List<OptionFactory.OptionItem> languages);

        void onSelectPhoto();
    }

    private TextSelectorAdapter languageAdapter;
    private List<OptionFactory.OptionItem> languages;
    private boolean multiSelect = false;
    /**
     * Set on every showDialog call and read at click time, so it drops the photo requirement on
     * create and blocks btnSelectPhoto.
     */
    private boolean cloneMode = false; // 克隆模式标志

    /**
     * Views are not bound here; the Dialog binds them in onCreate on the first show(), so any view
     * access before that finds null fields.
     */
    public DialogCreateScene(@NonNull Context context) {
        super(context, R.style.MyDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.dialog_create_story_n, null);
        setContentView(view);
        // Binding must come before setupListeners, which dereferences every bound field.
        ButterKnife.bind(this, view);
        //设置弹框监听
        setupListeners();
    }

    private void setupListeners() {
        btnCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 克隆模式下允许在没有图片的情况下创建
                if (TextUtils.isEmpty(photoUrl) && !cloneMode) {
                    ToastUtils.showShortToast(getContext(), "请上传图片");
                    return;
                }
                // languageAdapter is created at the end of setupListeners, so it exists whenever
                // this click can fire.
                List<OptionFactory.OptionItem> selectedItems = languageAdapter.getSelectedItems();
                if (selectedItems == null || selectedItems.size() == 0) {
                    ToastUtils.showShortToast(getContext(), "请选择语言");
                    return;
                }
                // The dialog closes before the listener is called, and it closes even when no
                // listener is set.
                dismiss();
                if (listener != null) {
                    // The type defaults to WORDS and becomes VOICE only when the shown label
                    // equals SentenceEnum.VOICE.getText(); for example, after tapping
                    // btnValueVoice the label holds that text and VOICE.value() is sent.
                    int type = SentenceEnum.WORDS.value();
                    String typeValue = tvTypeValue.getText().toString();
                    String voiceValue = SentenceEnum.VOICE.getText();
                    if(typeValue.equals(voiceValue)){
                        type = SentenceEnum.VOICE.value();
                    }else {
                        type = SentenceEnum.WORDS.value();
                    }
                    listener.onCreateScene(type, photoUrl, selectedItems);
                }
            }
        });
        btnSelectPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 克隆模式下不允许选择图片
                if (cloneMode) {
                    ToastUtils.showShortToast(getContext(), "克隆模式不需要选择图片");
                    return;
                }
                if (listener != null) {
                    listener.onSelectPhoto();
                }
            }
        });

        ivThumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onSelectPhoto();
                }
            }
        });

        // Handles a path given to setPhoto before the first show, when ivThumb was still null and
        // could not be loaded.
        if (!TextUtils.isEmpty(photoUrl)) {
            Glide.with(getContext()).load(photoUrl).into(ivThumb);
        }

        btncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        btnValueStory.setText(SentenceEnum.WORDS.getText());
        btnValueVoice.setText(SentenceEnum.VOICE.getText());
        // The label starts as the WORDS text, so create reports WORDS unless btnValueVoice is
        // tapped.
        tvTypeValue.setText(SentenceEnum.WORDS.getText());
        ivSelectStatus.setBackgroundResource(R.mipmap.ic_dropup);
        ivSelectDependenceStatus.setBackgroundResource(R.mipmap.ic_dropup);
        // 类型选择点击不做处理
        btnSelectType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });


        // Returns false so the touch is not consumed and child views still receive it.
        parentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (dropdownOpen) {
                    dropdownOpen = false;
                    ivSelectStatus.setBackgroundResource(R.mipmap.ic_dropup);
                    valueLayout.setVisibility(View.GONE);
                }
                return false;
            }
        });

        btnValueStory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvTypeValue.setText(btnValueStory.getText().toString());
                dropdownOpen = false;
                ivSelectStatus.setBackgroundResource(R.mipmap.ic_dropup);
                valueLayout.setVisibility(View.GONE);
            }
        });
        btnValueVoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tvTypeValue.setText(btnValueVoice.getText().toString());
                dropdownOpen = false;
                ivSelectStatus.setBackgroundResource(R.mipmap.ic_dropup);
                valueLayout.setVisibility(View.GONE);
            }
        });
        // The adapter starts with an empty selection list and no item listener, so the create
        // handler reads the choice from getSelectedItems.
        languages = OptionFactory.getLanguageOptions();
        // 创建适配器，非多选模式
        languageAdapter = new TextSelectorAdapter(getContext(), languages,
                new ArrayList<>(), multiSelect, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvListLanguages.setLayoutManager(linearLayoutManager);
        rvListLanguages.setAdapter(languageAdapter);
    }

    /**
     * 设置选中文件
     */
    public void setPhoto(String filePath){
        // The path is stored first, so the create check sees it even if the view cannot be updated
        // yet.
        this.photoUrl = filePath;
        LogUtils.logObjects("创建图景","图景封面----setPhoto---"+filePath);
        // ivThumb is null before onCreate; setupListeners then loads the stored path.
        if(ivThumb!=null){
            Glide.with(getContext()).load(filePath).into(ivThumb);
        }
    }

    /**
     * isLocked becomes cloneMode. Back presses and outside touches are disabled, so Cancel or a
     * successful create are the only ways this class closes the dialog.
     */
    public void showDialog(boolean isLocked, DialogCreateScene.OnSceneCreateListener l) {
        this.listener = l;
        this.cloneMode = isLocked; // 设置克隆模式标志
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.gravity = Gravity.CENTER;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // The window is centred and spans the full screen width.
        dialogWindow.setAttributes(lp);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        show();
    }
}
