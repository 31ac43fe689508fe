/*
 * A dialog that hosts a FragmentIcon child for choosing an image for a Tag, and reports the
 * outcome to a FragmentDialogSelectIcon.IconSelectListener. setup must be called before the views
 * are built, because initViews passes the tag to the child at that point. A chosen image is
 * forwarded and the dialog closes. The delete tile reports onClosed, the photo tile shows a toast
 * and reports onCancelled, and the exit button only dismisses.
 */
package com.telritra.android.maker.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.telritra.android.maker.R;
import com.telritra.android.maker.data.bean.Image;
import com.telritra.android.maker.data.bean.Tag;
import com.telritra.android.ui.fragment.BaseFragmentDialog;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.ToastUtils;

public class FragmentDialogSelectAssistantIcon extends BaseFragmentDialog implements FragmentIcon.OnImageSelectListener {

    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.rl_assistant_delete) RelativeLayout rlDelete;
    @BindView(R.id.iv_assistant_select_photo) ImageView ivPhoto;

    /**
     * Both listener and tag come only from setup; newInstance puts nothing into the arguments.
     */
    private FragmentDialogSelectIcon.IconSelectListener listener;
    private Tag tag;

    private FragmentManager fragmentManager;

    public static FragmentDialogSelectAssistantIcon newInstance() {
        Bundle args = new Bundle();
        FragmentDialogSelectAssistantIcon fragment = new FragmentDialogSelectAssistantIcon();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_select_assistant_icon;
    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The child manager keeps the icon grid inside this dialog's content container, so it
        // lives and goes away with the dialog.
        fragmentManager = getChildFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        FragmentIcon fragment = FragmentIcon.newInstance(tag, true);
        fragment.setOnImageSelectListener(this);
        transaction.add(R.id.content_container, fragment);
        transaction.show(fragment);
        transaction.commit();
    }

    @Override
    protected void initListeners() {
        //删除
        rlDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Delete notifies onClosed, when a listener is set, and always dismisses.
                if (listener != null) {
                    listener.onClosed();
                }
                dismiss();
            }
        });

        //选取图片
        ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShortToast(getContext(),"选取图片");
                if (listener != null) {
                    // The photo tile reports onCancelled rather than a selection, after showing a
                    // toast.
                    listener.onCancelled();
                }
                dismiss();
            }
        });
    }

    @Override
    protected void initData(Bundle savedInstanceState) {


    }

    public void setup(Tag tag, FragmentDialogSelectIcon.IconSelectListener iconSelectListener) {
        this.tag = tag;
        this.listener = iconSelectListener;
    }

    @Override
    public void onImageSelected(boolean isElement, Image image) {
        if (listener != null) {
            // Glide's memory cache is cleared before the listener is told of the new image.
            Glide.get(getActivity()).clearMemory();
            if (isElement) {
                LogUtils.logObjects("抽象元素","元素图片---" + new Gson().toJson(image));
                listener.onImageChosen(image);
            } else {
                // Non-element images go to onGifImageChosen, with the flag true only when
                // image.type is 2, plus the fixed value -1.
                listener.onGifImageChosen(image, 2 == image.type, -1);
            }
        }
        // Dismisses even when no listener is set, so a selection always closes the dialog.
        dismiss();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @OnClick(R.id.btn_exit)
    public void onClickExit() {
        dismiss();
    }
}
