/*
 * A dialog that creates a game chapter or edits an existing one, using a name and a cover image.
 * The caller sets chapter before the views are built: null means create, non-null means edit with
 * the fields prefilled. The cover comes from the gallery through PicturePickUtils. The result
 * returns in onActivityResult, which sets coverPath and the thumbnail. The create/update button
 * checks cover, name and network in that order, then hands the values to the
 * ChapterSubmitListener.
 */
package com.telritra.android.maker.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.R;
import com.telritra.android.maker.data.bean.network.GameChapter;
import com.telritra.android.maker.utils.PicturePickUtils;
import com.telritra.android.ui.fragment.BaseFragmentDialog;
import com.telritra.android.util.NetworkUtils;
import com.telritra.android.util.PermissionUtils;
import com.telritra.android.util.ToastUtils;

import java.io.File;

public class FragmentDialogCreateGameChapter extends BaseFragmentDialog {

    @BindView(R.id.iv_thumb)
    ImageView ivThumb;

    @BindView(R.id.btn_add_photo)
    View btnSelectPhoto;

    @BindView(R.id.btn_cancel)
    View btncancel;

    @BindView(R.id.btn_create)
    TextView btnCreate;

    @BindView(R.id.et_name)
    EditText etName;

    /**
     * Read once in initViews to choose the mode and button label, so it must be assigned before
     * the dialog's views are created.
     */
    GameChapter chapter;

    private ChapterSubmitListener listener;
    private PicturePickUtils picturePicker;

    /**
     * Holds either a newly picked local file path or, in edit mode, the chapter's stored cover
     * value. Empty means no cover yet.
     */
    String coverPath;

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_create_game_chapter_n;
    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        picturePicker = new PicturePickUtils(AppContext.getInstance().getUserCacheStorage());
        btnCreate.setText(chapter == null ? "新建" : "修改");
        if (chapter != null) {
            coverPath = chapter.cover;
            etName.setText(TextUtils.isEmpty(chapter.name) ? "" : chapter.name);
            Glide.with(getContext())
                    .load(chapter.cover)
                    .into(ivThumb);
        }
        btnCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in the order cover, name, network. The first one that fails shows a
                // toast and returns, leaving the dialog open.
                if(TextUtils.isEmpty(coverPath)){
                    ToastUtils.showShortToast(getContext(), "请上传图片");
                    return;
                }
                if(TextUtils.isEmpty(etName.getText())){
                    ToastUtils.showShortToast(getContext(), "请输入关卡名");
                    return;
                }
                if(!NetworkUtils.isNetworkAvailable(getContext())){
                    ToastUtils.showShortToast(getContext(), getContext().getString(R.string.bad_network));
                    return;
                }
                if (listener != null) {
                    // In create mode the dialog is not dismissed here. If listener is null,
                    // nothing happens at all.
                    if (chapter == null) {
                        listener.createChapter(etName.getText().toString(), coverPath);
                    } else {
                        // If both name and cover match the original, the click does nothing and
                        // the dialog stays open. TextUtils.equals treats two nulls as equal.
                        if (TextUtils.equals(chapter.name, etName.getText().toString()) && TextUtils.equals(chapter.cover, coverPath)) {
                            return;
                        }
                        // The dialog is dismissed before updateChapter runs, so the listener sees
                        // it already closing.
                        FragmentDialogCreateGameChapter.this.dismiss();
                        listener.updateChapter(chapter, etName.getText().toString(), coverPath);
                    }
                }
            }
        });
        btnSelectPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickPhoto();
            }
        });
        ivThumb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickPhoto();
            }
        });
        btncancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setChapterSubmitListener(ChapterSubmitListener listener) {
        this.listener = listener;
    }

    /**
     * Needs the fragment to be attached, because Glide is given getContext().
     */
    public void setCoverPath(String absPath) {
        coverPath = absPath;
        Glide.with(getContext())
                .load(absPath)
                .into(ivThumb);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // requestFeature throws once the dialog's content is set, which happens when the view is
        // created, before this call; BaseFragmentDialog.onCreateView has asked for no title then.
        if (!getDialog().getWindow().hasFeature(Window.FEATURE_NO_TITLE))
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        super.onActivityCreated(savedInstanceState);
        // The transparent background lets the layout draw its own shape, and the next line
        // stretches the window to fill the screen.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    /**
     * Without storage permission, a tap only requests it; the user must tap again to open the
     * gallery.
     */
    private void pickPhoto() {
        if (PermissionUtils.hasStoragePermission(getActivity())) {
            if (picturePicker == null)
                picturePicker = new PicturePickUtils(AppContext.getInstance().getUserCacheStorage());
            // The gallery is opened for this fragment, so the chosen image comes back to
            // onActivityResult below.
            PicturePickUtils.openFragmentGalleryForImage(this);
        } else {
            PermissionUtils.requestStoragePermission(this);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled or failed picks are ignored, and any earlier cover stays.
        if (resultCode == Activity.RESULT_OK) {
            // Codes 102 and 103 are handled the same way apart from the failure toast. The first
            // selected item is used, with its compressed path when compressed and its real path
            // otherwise. An empty result list would throw on get(0).
            if (requestCode == 102) {
                LocalMedia localMedia = PictureSelector.obtainMultipleResult(data).get(0);
                String path;
                if (localMedia.isCompressed()) {
                    path = localMedia.getCompressPath();
                } else {
                    path = localMedia.getRealPath();
                }
                File file = new File(path);
                // The cover is only replaced if the file actually exists on disk.
                if (file.exists()) {
                    setCoverPath(file.getPath());
                } else {
                    ToastUtils.showShortToast(getActivity(), "获取相册图片失败");
                }
            } else if (requestCode == 103) {
                LocalMedia localMedia = PictureSelector.obtainMultipleResult(data).get(0);
                String path;
                if (localMedia.isCompressed()) {
                    path = localMedia.getCompressPath();
                } else {
                    path = localMedia.getRealPath();
                }
                File file = new File(path);
                if (file.exists()) {
                    setCoverPath(file.getPath());
                } else {
                    ToastUtils.showShortToast(getActivity(), "裁剪图片失败");
                }
            }
        }
    }

    /**
     * createChapter receives the entered name and cover path. updateChapter also receives the
     * original chapter, so the listener can compare it with the new values.
     */
    public interface ChapterSubmitListener {

        void createChapter(String name, String coverUrl);

        void updateChapter(GameChapter chapter, String newName, String newCover);
    }
}
