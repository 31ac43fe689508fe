/*
 * Shows a full-screen dialog where the user picks an icon, either from built-in images grouped by
 * tag or from the device gallery, and reports the pick to an IconSelectListener. setData supplies
 * the title, tags and listener before the views are built. initViews then wires a tag list whose
 * click index selects the matching child FragmentIcon. initData creates one child per tag and
 * attaches them all through showFragment, which uses the child manager that initViews assigns, so
 * initViews must run first. A built-in image of type 2, or a gallery file with MIME type
 * image/gif, is held and the play-mode overlay is shown; onClickGifSelector later reports it with
 * a play mode and dismisses, while other picks are reported at once.
 */
package com.telritra.android.maker.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.telritra.android.adapter.listener.ItemClickListener;
import com.telritra.android.lifecycle.LifecycleListener;
import com.telritra.android.util.ToastUtils;
import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.R;
import com.telritra.android.maker.adpater.TagsAdapter;
import com.telritra.android.maker.data.bean.Image;
import com.telritra.android.maker.data.bean.Tag;
import com.telritra.android.maker.utils.PicturePickUtils;
import com.telritra.android.ui.fragment.BaseFragment;
import com.telritra.android.ui.fragment.BaseFragmentDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FragmentDialogSelectIcon extends BaseFragmentDialog implements FragmentIcon.OnImageSelectListener {

    @BindView(R.id.my_recycler_view)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.gif_play_mode_selector)
    View gifModeSelector;

    /**
     * When null, no pick is reported: onImageSelected and onActivityResult do nothing, and the
     * play-mode buttons only clear state and dismiss.
     */
    private IconSelectListener listener;
    /**
     * Set only through setData and not saved in the arguments; null or empty leaves fragments with
     * no children.
     */
    private List<Tag> tags;
    private FragmentManager childFragmentManager;
    private String title;
    /**
     * Created lazily in onClickAddExIcon; onActivityResult reads the picked file's MIME type
     * through it, so a gallery result depends on that button having opened the picker in this
     * instance.
     */
    private PicturePickUtils pickUtils;
    private TagsAdapter adapter;

    /**
     * Stays empty when there are no tags, as after the dialog is recreated, so showFragment adds
     * and shows nothing.
     */
    private ArrayList<BaseFragment<LifecycleListener>> fragments = new ArrayList<>();

    /**
     * Pending GIF waiting for a play mode: selectedGif holds a built-in image of type 2, and
     * selectedGifFile holds a gallery file, which takes priority in onClickGifSelector when both
     * are set; both are cleared when a mode is chosen or the overlay is tapped.
     */
    private Image selectedGif;
    private File selectedGifFile = null;

    private boolean isFirstTab;

    /**
     * The arguments bundle stays empty; all data arrives through setData instead.
     */
    public static FragmentDialogSelectIcon newInstance() {

        Bundle args = new Bundle();

        FragmentDialogSelectIcon fragment = new FragmentDialogSelectIcon();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds a single transaction that shows the child at position and hides every other child.
     * With three tags and position 1: hide 0, show 1, hide 2. A position outside the list hides
     * all of them.
     */
    private void showFragment(boolean isInit, int position) {
        FragmentTransaction beginTransaction = childFragmentManager.beginTransaction();
        // Children are added only on the first call, because a later call would try to add
        // fragments that are already attached.
        if (isInit) {
            for (int i = 0; i < fragments.size(); i++) {
                beginTransaction.add(R.id.content_container, fragments.get(i));
            }
        }
        for (int i = 0; i < fragments.size(); i++) {
            if (i == position) {
                beginTransaction.show(fragments.get(i));
            } else {
                beginTransaction.hide(fragments.get(i));
            }
        }
        beginTransaction.commit();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_add_icon;
    }


    @Override
    protected void initData(Bundle savedInstanceState) {
        // Children are created in tag order, with static mode off and this dialog as their
        // listener, so a tag's adapter position is also its index in fragments.
        if (tags != null && tags.size() > 0) {
            fragments = new ArrayList<>();
            for (Tag tag : tags) {
                FragmentIcon fragmentIcon = FragmentIcon.newInstance(tag, false);
                fragmentIcon.setOnImageSelectListener(this);
                fragments.add(fragmentIcon);
            }
        }

        // Attaches every child and opens on the first tag.
        showFragment(true, 0);
    }

    @Override
    protected void initListeners() {

    }

    @Override
    protected void initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // An empty or null title keeps the text set in the layout.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        // showFragment depends on this field, including the call in initData.
        childFragmentManager = getChildFragmentManager();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TagsAdapter(getContext(), tags, 0, new ItemClickListener() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position, Object data) {
                // The clicked position doubles as the index of the child fragment to show.
                isFirstTab = position == 0;
                showFragment(false, position);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, int position, Object data) {
                return false;
            }
        });

        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Must be called before the dialog's views are created, since initViews and initData read
     * these fields.
     */
    public void setData(String title, List<Tag> tags, IconSelectListener listener) {
        this.title = title;
        this.tags = tags;
        this.listener = listener;
    }

    @Override
    public void onImageSelected(boolean isStaticMode, Image item) {
        if (listener != null) {
            // Drops Glide's in-memory cache before the pick is reported; Glide requires this call
            // on the main thread.
            com.bumptech.glide.Glide.get(getActivity()).clearMemory();
            // Static mode reports the image and leaves the dialog open. Otherwise a type other
            // than 2 is reported with isGif false and play mode -1, and the dialog closes. Type 2
            // is kept and the play-mode overlay is shown, and onClickGifSelector reports it later.
            if (isStaticMode) {
                listener.onImageChosen(item);
            } else {
                if (2 != item.type) {
                    listener.onGifImageChosen(item, false, -1);
                    this.dismiss();
                } else {
                    this.selectedGif = item;
                    gifModeSelector.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    public interface IconSelectListener {
        void onClosed();

        void onImageChosen(Image image);

        void onGifImageChosen(Image image, boolean isGif, int playMode);

        void onFileChosen(File file, boolean isGif, int playMode);

        void onCancelled();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The window is changed here, after the dialog exists: the background becomes transparent
        // and the layout fills the screen.
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed pick changes nothing.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // image picked from the gallery
                case 102: {
                    List<LocalMedia> selectedImages = PictureSelector.obtainMultipleResult(data);

                    // The picker result's first entry is taken; its compressed copy is used when
                    // the library made one, otherwise the original path.
                    LocalMedia image = selectedImages.get(0);
                    String picCompress = image.isCompressed() ? image.getCompressPath() : image.getRealPath();
                    File file = new File(picCompress);
                    if (file.exists()) {
                        if (listener != null) {
                            String imageMimeType = pickUtils.getImageMimeType(file.getPath());
                            // A GIF file is held and waits for a play mode; any other existing
                            // file is reported at once as non-GIF with mode -1, and the dialog
                            // closes.
                            if (imageMimeType != null && imageMimeType.equals("image/gif")) {
                                this.selectedGifFile = file;
                                gifModeSelector.setVisibility(View.VISIBLE);
                            } else {
                                listener.onFileChosen(file, false, -1);
                                this.dismiss();
                            }

                        }
                    } else {
                        // Shows a short toast when the picked path no longer exists.
                        ToastUtils.showShortToast(this.getActivity(), "获取相册图片失败");
                    }
                    break;
                }
            }
        }
    }

    @OnClick(R.id.btn_add)
    public void onClickAddExIcon() {

        if (pickUtils == null) {
            pickUtils = new PicturePickUtils(AppContext.getInstance().getUserCacheStorage());
        }
        // Clears any earlier gallery GIF so that a leftover file is not reported after this pick;
        // selectedGif is not cleared here.
        selectedGifFile = null;
        PicturePickUtils.openFragmentGalleryForImage(this);
    }

    @OnClick(R.id.btn_exit)
    public void onClickExit() {
        this.dismiss();
    }

    @OnClick({R.id.tv_infinite, R.id.tv_finite, R.id.tv_first_frame})
    public void onClickGifSelector(View view) {
        // Each button maps to a play mode: tv_infinite to 0, tv_finite to 1, and tv_first_frame to
        // -1. A held gallery file is reported through onFileChosen; otherwise the held built-in
        // image goes through onGifImageChosen.
        if (view.getId() == R.id.tv_infinite) {
            if (listener != null) {
                if (selectedGifFile != null) {
                    listener.onFileChosen(selectedGifFile, true, 0);
                } else {
                    listener.onGifImageChosen(selectedGif, true, 0);
                }
            }
        } else if (view.getId() == R.id.tv_finite) {
            if (listener != null) {
                if (selectedGifFile != null) {
                    listener.onFileChosen(selectedGifFile, true, 1);
                } else {
                    listener.onGifImageChosen(selectedGif, true, 1);
                }
            }
        } else if (view.getId() == R.id.tv_first_frame) {
            if (listener != null) {
                if (selectedGifFile != null) {
                    listener.onFileChosen(selectedGifFile, true, -1);
                } else {
                    listener.onGifImageChosen(selectedGif, true, -1);
                }
            }
        }
        // Pending state is cleared and the dialog closes even when no listener is set.
        selectedGifFile = null;
        selectedGif = null;
        this.dismiss();
    }

    @OnClick(R.id.gif_play_mode_selector)
    public void onClickGifSelectorMask() {
        // Tapping the overlay backdrop drops the pending GIF and hides the overlay, but the dialog
        // stays open so the user can pick again.
        selectedGifFile = null;
        selectedGif = null;
        gifModeSelector.setVisibility(View.GONE);
    }

}
