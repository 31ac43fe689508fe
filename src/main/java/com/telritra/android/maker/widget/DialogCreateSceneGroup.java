/*
 * Gathers a story group's cover, optional video, languages, training types, age range and reset
 * count, and reports them through OnGroupCreateListener. onCreate builds two pickers. Each pairs a
 * vertical multi-select list, shown as a dropdown, with a horizontal display strip that is
 * refilled from the selector on every item click. At most one dropdown is open after any tap on
 * the two headers, and a touch on parentView closes both. Picking a cover or video is passed to
 * the listener, which returns paths through setCover and setVideo. The create button validates in
 * a fixed order, showing one toast for the first failure, and only then passes the values on.
 */
package com.telritra.android.maker.widget;

import app.json.adapter.GsonProvider;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.telritra.android.adapter.listener.ItemClickListener;
import com.telritra.android.maker.R;
import com.telritra.android.maker.R2;
import com.telritra.android.maker.adpater.make.LanguageDisplayAdapter;
import com.telritra.android.maker.adpater.make.LanguageMultipleSelectAdapter;
import com.telritra.android.maker.adpater.make.TrainTypeAdapter;
import com.telritra.android.maker.adpater.make.TrainTypeMultipleSelectAdapter;
import com.telritra.android.maker.data.MakerResources;
import com.telritra.android.maker.data.bean.local.LanguageType;
import com.telritra.android.maker.data.bean.local.TrainType;
import com.telritra.android.maker.data.bean.local.TrainTypeLocal;
import com.telritra.android.maker.utils.OptionFactory;
import com.telritra.android.maker.utils.ResourceUtil;
import com.telritra.android.util.FileUtils;
import com.telritra.android.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class DialogCreateSceneGroup extends Dialog {

    @BindView(R2.id.parent_view)
    ConstraintLayout parentView;

    @BindView(R2.id.tv_dialog_cancel)
    TextView tvDialogCancel;

    @BindView(R2.id.tv_dialog_create)
    TextView tvDialogCreate;

    @BindView(R2.id.cl_train)
    ConstraintLayout clTrain;

    @BindView(R2.id.rv_dialog_train_display)
    RecyclerView rvDialogTrainDisplay;

    @BindView(R2.id.rv_dialog_train_type)
    RecyclerView rvDialogTrainType;

    @BindView(R2.id.iv_dialog_train_status)
    ImageView ivDialogTrainStatus;

    @BindView(R2.id.rv_dialog_languages)
    RecyclerView rvDialogLanguages;

    @BindView(R2.id.rv_dialog_languages_display)
    RecyclerView rvDialogLanguagesDisplay;

    @BindView(R2.id.cl_languages)
    ConstraintLayout clLanguages;

    @BindView(R2.id.iv_language_status)
    ImageView ivLanguageStatus;

    @BindView(R2.id.et_age_min)
    EditText etAgeMin;

    @BindView(R2.id.et_age_max)
    EditText etAgeMax;

    @BindView(R2.id.et_reset_times)
    EditText etResetTimes;

    @BindView(R2.id.iv_cover)
    ImageView ivCover;

    @BindView(R2.id.iv_video)
    ImageView ivVideo;

    @BindView(R2.id.tv_cover)
    TextView tvCover;

    @BindView(R2.id.tv_video)
    TextView tvVideo;

    private TrainTypeAdapter trainTypeAdapter;  // 用于显示选中结果的适配器
    private TrainTypeMultipleSelectAdapter trainTypeSelectAdapter;  // 用于选择的适配器
    /**
     * Horizontal strip of chosen languages; its data is what create checks and whose codes it
     * sends, so it must stay in step with languageSelectAdapter.
     */
    private LanguageDisplayAdapter languageDisplayAdapter;
    private LanguageMultipleSelectAdapter languageSelectAdapter;

    private OnGroupCreateListener callback;
    /**
     * Both flags drive the arrow icon and list visibility; the header handlers close the other
     * dropdown before toggling their own.
     */
    private boolean trainDropdownOpen = false;
    private boolean languageDropdownOpen = false;
    private String coverUrl; // 封面
    private String videoUrl; // 视频
    /**
     * ageMin, ageMax and resetTimes are written only by the create handler after parsing, and are
     * then passed straight to onCreateGroup.
     */
    private int ageMin;
    private int ageMax;
    private int resetTimes;
    /**
     * Set by showDialog; lets create proceed without a cover.
     */
    private boolean cloneMode = false; // 克隆模式标志

    public interface OnGroupCreateListener {
        void onCreateGroup(String cover, String video, List<String> languages, List<String> trainTypes, int ageMin, int ageMax, int resetTime);

        void onSelectCover();

        void onSelectVideo();
    }

    /**
     * Views are bound only when the Dialog runs onCreate on the first show().
     */
    public DialogCreateSceneGroup(@NonNull Context context) {
        super(context, R.style.MyDialogStyle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = View.inflate(getContext(), R.layout.dialog_create_story_group, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        // 清除输入框焦点
        etAgeMax.clearFocus();
        etAgeMin.clearFocus();
        etResetTimes.clearFocus();

        // The raw train_type JSON is parsed into TrainTypeLocal. Each entry's resourceId plus
        // ".png" names an asset bitmap, so an entry with resourceId "x" loads asset "x.png".
        String trainJsonStr = ResourceUtil.readRawResource(getContext(), R.raw.train_type);
        TrainTypeLocal trainLocal = GsonProvider.getGson().fromJson(trainJsonStr, TrainTypeLocal.class);
        List<TrainType> trainList = new ArrayList<>();
        // Builds the selectable training types in JSON order, each with its icon bitmap, code and
        // name.
        for (int i = 0; i < trainLocal.getTrainType().size(); i++) {
            String resourceId = trainLocal.getTrainType().get(i).getResourceId();
            String fileName = resourceId + ".png";
            Bitmap iconBitmap = FileUtils.loadAssetBitmap(getContext(), fileName);
            String code = trainLocal.getTrainType().get(i).getCode();
            String name = trainLocal.getTrainType().get(i).getName();
            // 将数据加入训练类型列表
            trainList.add(new TrainType(iconBitmap, code, name));
        }
        // 初始化用于显示结果的适配器
        trainTypeAdapter = new TrainTypeAdapter(getContext(), null);
        LinearLayoutManager horizontalLayoutManager = new LinearLayoutManager(getContext());
        horizontalLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvDialogTrainDisplay.setLayoutManager(horizontalLayoutManager);
        rvDialogTrainDisplay.setAdapter(trainTypeAdapter);

        // 初始化用于选择的适配器
        trainTypeSelectAdapter = new TrainTypeMultipleSelectAdapter(getContext(), trainList, 3, new ItemClickListener<TrainType>() {

            // Copies the selector's current choices into the display strip and re-attaches the
            // adapter, so the strip and the create check see the same list.
            @Override
            public void onItemClick(ViewGroup parent, View view, int position, TrainType item) {
                // 同步显示选中的训练类型
                trainTypeAdapter.setData(trainTypeSelectAdapter.getSelectedTypes());
                rvDialogTrainDisplay.setAdapter(trainTypeAdapter);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, int position, TrainType item) {
                return false;
            }
        });

        // Clears the root's background so only the dialog window's own background shows behind the
        // content.
        parentView.setBackgroundColor(getContext().getResources().getColor(R.color.transparent));

        rvDialogTrainType.setLayoutManager(new LinearLayoutManager(getContext()));
        // The selector list is vertical and stays hidden until clTrain opens it.
        rvDialogTrainType.setAdapter(trainTypeSelectAdapter);
        ((SimpleItemAnimator) rvDialogTrainType.getItemAnimator()).setSupportsChangeAnimations(false);

        // 初始化语言选择器
        List<LanguageType> languageList = new ArrayList<>();
        // Each language option gets the icon at its own index; options past the end of
        // languageIcons get icon 0. With 3 icons and 5 options, for example, options 3 and 4 both
        // use languageIcons[0].
        List<OptionFactory.OptionItem> languageOptions = OptionFactory.getLanguageOptions();
        for (int i = 0; i < languageOptions.size(); i++) {
            if (i < MakerResources.languageIcons.length) {
                languageList.add(new LanguageType(MakerResources.languageIcons[i], languageOptions.get(i).getText(), languageOptions.get(i).getValue()));
            } else {
                languageList.add(new LanguageType(MakerResources.languageIcons[0], languageOptions.get(i).getText(), languageOptions.get(i).getValue()));
            }
        }
        // 初始化语言显示适配器
        languageDisplayAdapter = new LanguageDisplayAdapter(getContext(), null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvDialogLanguagesDisplay.setLayoutManager(linearLayoutManager);
        rvDialogLanguagesDisplay.setAdapter(languageDisplayAdapter);

        // 初始化语言选择器适配器
        languageSelectAdapter = new LanguageMultipleSelectAdapter(getContext(), languageList, new ItemClickListener<LanguageType>() {
            // Same sync as the training picker: the display adapter's data is what create
            // validates and submits.
            @Override
            public void onItemClick(ViewGroup parent, View view, int position, LanguageType item) {
                // 同步显示选中的语言
                languageDisplayAdapter.setData(languageSelectAdapter.getSelectedLanguages());
                rvDialogLanguagesDisplay.setAdapter(languageDisplayAdapter);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, int position, LanguageType item) {
                return false;
            }
        });
        ((SimpleItemAnimator) rvDialogLanguages.getItemAnimator()).setSupportsChangeAnimations(false);
        rvDialogLanguages.setLayoutManager(new LinearLayoutManager(getContext()));
        rvDialogLanguages.setAdapter(languageSelectAdapter);

        // Cancel always closes, even when showDialog disabled back presses and outside touches.
        tvDialogCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // 为父视图添加触摸监听器，点击空白区域关闭下拉列表
        parentView.setOnTouchListener(new View.OnTouchListener() {
            // Returns false so the touch is not consumed and taps still reach the views beneath.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // 当下拉列表打开时，点击空白区域关闭下拉列表
                if (languageDropdownOpen) {
                    languageDropdownOpen = false;
                    ivLanguageStatus.setBackgroundResource(R.mipmap.ic_dropup);
                    rvDialogLanguages.setVisibility(View.GONE);
                }
                if (trainDropdownOpen) {
                    trainDropdownOpen = false;
                    ivDialogTrainStatus.setBackgroundResource(R.mipmap.ic_dropup);
                    rvDialogTrainType.setVisibility(View.GONE);
                }
                return false;
            }
        });

        // 为rvDialogTrainDisplay添加触摸监听器，抬起时转为点击训练类型区域
        rvDialogTrainDisplay.setOnTouchListener(new View.OnTouchListener() {
            // On ACTION_UP the strip forwards a click to clTrain, so tapping the chosen icons
            // toggles the training dropdown. A drag ends with ACTION_UP too, and it toggles as
            // well. Returning false leaves scrolling to the RecyclerView.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == android.view.MotionEvent.ACTION_UP) {
                    clTrain.performClick();
                }
                return false;
            }
        });

        // Closing the language list first keeps at most one dropdown open.
        clTrain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关闭语言下拉列表
                if (languageDropdownOpen) {
                    languageDropdownOpen = false;
                    ivLanguageStatus.setBackgroundResource(R.mipmap.ic_dropup);
                    rvDialogLanguages.setVisibility(View.GONE);
                }
                // 切换训练类型下拉列表
                if (trainDropdownOpen) {
                    trainDropdownOpen = false;
                    ivDialogTrainStatus.setBackgroundResource(R.mipmap.ic_dropup);
                    rvDialogTrainType.setVisibility(View.GONE);
                } else {
                    trainDropdownOpen = true;
                    ivDialogTrainStatus.setBackgroundResource(R.mipmap.ic_dropdown);
                    rvDialogTrainType.setVisibility(View.VISIBLE);
                }
            }
        });

        // Mirrors clTrain: the training list closes first, then the language list toggles.
        clLanguages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 关闭训练类型下拉列表
                if (trainDropdownOpen) {
                    trainDropdownOpen = false;
                    ivDialogTrainStatus.setBackgroundResource(R.mipmap.ic_dropup);
                    rvDialogTrainType.setVisibility(View.GONE);
                }
                // 切换语言下拉列表
                if (languageDropdownOpen) {
                    languageDropdownOpen = false;
                    ivLanguageStatus.setBackgroundResource(R.mipmap.ic_dropup);
                    rvDialogLanguages.setVisibility(View.GONE);
                } else {
                    languageDropdownOpen = true;
                    ivLanguageStatus.setBackgroundResource(R.mipmap.ic_dropdown);
                    rvDialogLanguages.setVisibility(View.VISIBLE);
                }
            }
        });

        // Only asks the listener to pick a cover; the result arrives later through setCover.
        ivCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onSelectCover();
                }
            }
        });

        // Only asks the listener to pick a video; the result arrives later through setVideo.
        ivVideo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null) {
                    callback.onSelectVideo();
                }
            }
        });

        tvDialogCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 克隆模式下允许在没有封面的情况下创建
                if (!cloneMode && TextUtils.isEmpty(coverUrl)) {
                    ToastUtils.showShortToast(getContext(), "请上传故事封面");
                    return;
                }
                // Languages are read from the display strip and training types from the selector;
                // the onItemClick sync keeps the two views of each selection equal.
                if (languageDisplayAdapter.getData() == null || languageDisplayAdapter.getData().size() == 0) {
                    ToastUtils.showShortToast(getContext(), "请选择语言类型");
                    return;
                }
                if (trainTypeSelectAdapter.getSelectedTypes() == null || trainTypeSelectAdapter.getSelectedTypes().size() == 0) {
                    ToastUtils.showShortToast(getContext(), "请选择训练类型");
                    return;
                }
                if (TextUtils.isEmpty(etAgeMin.getText()) || TextUtils.isEmpty(etAgeMax.getText())) {
                    ToastUtils.showShortToast(getContext(), "请输入等值年龄");
                    return;
                }
                if (TextUtils.isEmpty(etResetTimes.getText())) {
                    ToastUtils.showShortToast(getContext(), "请输入重置次数");
                    return;
                }
                // Input that is not an integer or is out of int range, such as "99999999999", is
                // refused with a toast, as blank fields are above.
                try {
                    ageMin = Integer.parseInt(etAgeMin.getText().toString());
                    ageMax = Integer.parseInt(etAgeMax.getText().toString());
                } catch (NumberFormatException e) {
                    ToastUtils.showShortToast(getContext(), "年龄范围不合法");
                    return;
                }
                try {
                    resetTimes = Integer.parseInt(etResetTimes.getText().toString());
                } catch (NumberFormatException e) {
                    ToastUtils.showShortToast(getContext(), "请输入重置次数");
                    return;
                }
                // Ages of 3 and 12 pass. A 0 in either field stops here, and 12 and 3 fail the
                // next check.
                if (ageMin == 0 || ageMax == 0) {
                    ToastUtils.showShortToast(getContext(), "年龄不能为0");
                    return;
                }
                if (ageMin > ageMax) {
                    ToastUtils.showShortToast(getContext(), "年龄范围不合法");
                    return;
                }
                // The dialog does not dismiss itself after a valid create. Training codes come
                // from the display strip trainTypeAdapter, not the selector.
                if (callback != null) {
                    callback.onCreateGroup(
                            coverUrl,
                            videoUrl,
                            languageDisplayAdapter.getSelectedLanguageCodes(),
                            trainTypeAdapter.getSelectedIconCodes(),
                            ageMin,
                            ageMax,
                            resetTimes
                    );
                }
            }
        });
    }

    /**
     * 设置封面图
     */
    public void setCover(String filePath) {
        // The path is stored even when null or empty, so a later create sends exactly this value.
        // The image and hidden placeholder change only when ivCover is bound and the path is
        // non-empty.
        this.coverUrl = filePath;
        if (ivCover != null && !TextUtils.isEmpty(filePath)) {
            Glide.with(getContext()).load(filePath).into(ivCover);
            tvCover.setVisibility(View.GONE);
        }
    }

    /**
     * 设置视频
     */
    public void setVideo(String filePath) {
        // A null or empty path leaves tvVideo visible and ivVideo unchanged, but videoUrl still
        // takes the value.
        this.videoUrl = filePath;
        if (filePath != null && !TextUtils.isEmpty(filePath)) {
            Glide.with(getContext()).load(filePath).into(ivVideo);
            tvVideo.setVisibility(View.GONE);
        }
    }


    /**
     * isLocked becomes cloneMode, and canClose controls both back-press cancelling and
     * outside-touch cancelling. The window is centred at full screen width.
     */
    public void showDialog(boolean isLocked, boolean canClose, DialogCreateSceneGroup.OnGroupCreateListener l) {
        this.callback = l;
        this.cloneMode = isLocked; // 设置克隆模式标志
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.gravity = Gravity.CENTER;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        setCancelable(canClose);
        setCanceledOnTouchOutside(canClose);
        show();
    }
}
