/*
 * Collects the settings for a new or edited theme in a dialog and hands them to a
 * CreateThemeListener. The settings are name, maker, number, cover and two thumbnails, topic type,
 * difficulty, narrate option, caring type, two advert-or-content type ids, train types, and either
 * reset count and difficulty range or pay type and four star prices. State is set in a fixed
 * order: bindTheme or the field defaults fill plain fields, then showCreateDialog stores the
 * pavilion and listener and calls show(). The first show() runs onCreate, which reads those fields
 * while it finds the views, builds the dropdown lists and restores attached files. Image picking
 * goes out through onCoverClick and onThumbClick, and the chosen path comes back through
 * loadThumb; the create button validates by pavilionMode and then calls one of the two submit
 * callbacks.
 */
package com.telritra.android.maker.widget;

import app.json.adapter.GsonProvider;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.telritra.android.adapter.listener.ItemClickListener;
import com.telritra.android.enums.CaringType;
import com.telritra.android.enums.ThemePavilionType;
import com.telritra.android.util.AudioRecorder;
import com.telritra.android.util.FileUtils;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.ToastUtils;
import com.telritra.android.maker.R;
import com.telritra.android.maker.adpater.make.AdvertOrContentSelectAdapter;
import com.telritra.android.maker.adpater.make.CaringTypeMultipleSelectAdapter;
import com.telritra.android.maker.adpater.make.CreateSelectThemesTypeAdapter;
import com.telritra.android.maker.adpater.make.PayTypeMultipleSelectAdapter;
import com.telritra.android.maker.adpater.make.TrainTypeAdapter;
import com.telritra.android.maker.adpater.make.TrainTypeMultipleSelectAdapter;
import com.telritra.android.maker.adpater.make.ValueTextAdapter;
import com.telritra.android.maker.data.bean.local.AdvertOrContent;
import com.telritra.android.maker.data.bean.local.PayType;
import com.telritra.android.maker.data.bean.local.PayTypeLocal;
import com.telritra.android.maker.data.bean.local.TrainType;
import com.telritra.android.maker.data.bean.local.TrainTypeLocal;
import com.telritra.android.maker.data.bean.network.AttachFiles;
import com.telritra.android.maker.data.bean.network.SchoolPavilionBean;
import com.telritra.android.maker.data.bean.network.Theme;
import com.telritra.android.maker.utils.OptionFactory;
import com.telritra.android.maker.utils.ResourceUtil;
import com.telritra.android.maker.utils.VideoFrameUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The dialog uses the MyDialogStyle theme. Every view field stays null until onCreate has run.
 * setDifficulty and loadThumb check for that, but setAdvertSType, setAdvertTpType, setCaringText,
 * setPayValue and setTrainTypes use the views or lists built there, so they belong after show().
 */
public class CreateThemeDialog extends Dialog {
    TextView sPhotoTips;
    TextView tpPhotoTips;
    ImageView coverImage,tpThumbImage,sThumbImage;
    EditText nameEdit,creatorEdit,resetTimesEdit,difficultyMinEdit,difficultyMaxEdit;
    View selectPhotoButton,cancelButton,createButton;
    /**
     * coverUrl, tpThumbUrl and sThumbUrl hold the last path given to loadThumb for each image.
     * coverUrl must be non-empty to submit, while the two thumbnail paths are passed to the
     * listener as they are, which may be null.
     */
    String coverUrl,tpThumbUrl,sThumbUrl,teacherAnimUrl,studentAnimUrl;


    private RecyclerView typeValueList;
    private RecyclerView trainTypeDisplayList;
    private RecyclerView caringValueList;
    private TextView typeValueText;
    /**
     * difficultyId and narrateId hold the value of the chosen option row. onCreate seeds them with
     * difficulty row 0 and narrate row 1, and each list click replaces them.
     */
    private String difficultyId;
    private String narrateId;
    /**
     * The chosen topic type is sent with both submit callbacks. If it is still null when onCreate
     * runs, it is filled from the pavilion's first topic type.
     */
    private SchoolPavilionBean.TopicTypeBean topicType;
    private TextView trainTypeText;
    private View trainTypeLayout;
    private ValueTextAdapter difficultyAdapter;
    private TextView difficultyText;
    private TextView difficultyValueText;
    private ImageView typeStatusIcon;
    private ImageView difficultyStatusIcon;
    private ValueTextAdapter narrateAdapter;
    /**
     * Each *Expanded flag mirrors whether its dropdown panel is visible. Every handler that opens
     * or closes a panel sets the flag, the status icon and the visibility together; changing one
     * without the others makes the next toggle act the wrong way round.
     */
    private boolean caringExpanded = false;
    private boolean typeExpanded = false;
    /**
     * caringSelectedIndex is the row in CaringType.getList() whose value equals caringTypeId.
     * onCreate computes it and the caring adapter opens on it.
     */
    private int caringSelectedIndex = 0;
    private boolean difficultyExpanded = false;
    private ImageView narrateStatusIcon;
    private boolean narrateExpanded = false;
    private ImageView trainStatusIcon;
    private boolean trainExpanded = false;
    private TextView narrateValueText;
    private Context context;
    /**
     * bindTheme sets this flag. When it is false, onCreate greys out and disables the topic type
     * button, so topicType keeps whatever it held when the dialog was built.
     */
    private boolean typeSelectable = true;
    private RelativeLayout caringSelectButton;
    private TextView caringValueText;
    private ImageView caringStatusIcon;
    private LinearLayout caringValueLayout;
    private CaringTypeMultipleSelectAdapter caringAdapter;
    /**
     * Starts as the value of CaringType.ALL. bindTheme overwrites it with the theme's id, and
     * picking a caring row overwrites it again; the result is sent as caringTypeId in both
     * submits.
     */
    private int caringTypeId = CaringType.ALL.getValue();
    private View difficultyValueLayout;
    private View trainValueLayout;
    private CreateThemeListener listener;
    private LinearLayout caringTypeLayout;
    private String themeTitle;
    private String themeAuthor;
    private View difficultView;
    private View typeLayout,typeDivider;
    private View narrateValueLayout;
    private LinearLayout payTypeLayout;
    private LinearLayout tpAdvertTypeLayout;
    /**
     * This type id is passed to onThumbClick for the tp thumbnail. setAdvertTpType labels any
     * value other than 4 as 内容, so the default 5 shows 内容 until a row is picked or an attached
     * file sets it.
     */
    private  int advertTpType = 5;
    private LinearLayout tpAdvertValueLayout;
    private RelativeLayout tpAdvertSelectButton;
    private TextView tpAdvertValueText;
    private AdvertOrContentSelectAdapter tpAdvertSelectAdapter;
    private RecyclerView tpAdvertValueList;
    private TextView payTypeText;
    private RecyclerView payValueList;
    /**
     * Starts at 1, which setPayValue maps to its default label. bindTheme or a pay row click
     * replaces it, and only the financial submit sends it.
     */
    private int payTypeId = 1;
    private RelativeLayout paySelectButton;
    private TextView payValueText;
    private PayTypeMultipleSelectAdapter payAdapter;
    private ImageView payStatusIcon;
    private LinearLayout payValueLayout;
    private ImageView starBlueIcon;
    private ImageView starYellowIcon;
    private ImageView starRedIcon;
    private ImageView starVioletIcon;
    private EditText starBlueEdit;
    private EditText starYellowEdit;
    private EditText starRedEdit;
    private EditText starVioletEdit;
    private TextView starPriceText;
    private int starBluePrice = 0;//星星价格-蓝色星星---单价
    private int starYellowPrice = 0;//星星价格-黄色星星---单价
    private int starRedPrice = 0;//星星价格-红色星星---单价
    private int starVioletPrice = 0;//星星价格-紫色星星---单价
    private EditText numberEdit;
    /**
     * The default of 3 is written into resetTimesEdit by onCreate. Mode 0 always replaces it with
     * the parsed field, and mode 2 replaces it only when the field has text.
     */
    private int resetTimes = 3;
    /**
     * Must be non-null before show(). onCreate reads its topic type list for the type dropdown and
     * its pavilion type to pick pavilionMode.
     */
    private SchoolPavilionBean pavilion;
    private ImageView tpAdvertSelectStatusIcon;
    private boolean tpAdvertExpanded = false;
    private int tpAdvertSelectedIndex = 0;
    private boolean payExpanded = false;
    private int paySelectedIndex = 0;
    /**
     * 1 means a financial pavilion, 2 a task pavilion, and 0 any other type. It is set near the
     * end of onCreate and chooses the validation branch of the create button.
     */
    private int pavilionMode = 0;
    /**
     * The defaults 1 and 3 are shown in the difficulty edits by onCreate. Mode 0 overwrites them
     * from the edits on submit; mode 2 sends them as stored.
     */
    int difficultyMin = 1;
    int difficultyMax = 3;
    private TrainTypeAdapter trainTypeAdapter;
    private LinearLayout studentAdvertTypeLayout;
    private LinearLayout studentAdvertValueLayout;
    private RelativeLayout studentAdvertSelectButton;
    private TextView studentAdvertValueText;
    private AdvertOrContentSelectAdapter studentAdvertSelectAdapter;
    private ImageView studentAdvertSelectStatusIcon;
    private RecyclerView studentAdvertValueList;
    private int advertSType = 5;
    private boolean studentAdvertExpanded = false;
    private int studentAdvertSelectedIndex = 0;
    private TrainTypeMultipleSelectAdapter trainTypeSelectAdapter;
    /**
     * The full train type catalogue, filled by onCreate from the raw train_type JSON.
     * setTrainTypes looks codes up here, so before onCreate it finds nothing.
     */
    List<TrainType> trainTypes = new ArrayList<>();
    /**
     * Returns the icon codes of the types currently in the display strip, in strip order. For
     * example, if the strip shows types with codes a then b, the result is [a, b]. A missing
     * adapter or null data gives an empty list, so the submit callbacks never receive null.
     */
    private List<String> collectTrainIconCodes() {
        List<String> type = new ArrayList<>();
        if (trainTypeAdapter != null && trainTypeAdapter.getData() != null){
            for (int i=0;i<trainTypeAdapter.getData().size();i++){
                type.add(trainTypeAdapter.getData().get(i).getIconCode());
            }
        }
        return type;
    }

    /**
     * bindTheme replaces this with the theme's attach file list. onCreate calls size() on it, so a
     * bound theme must supply a non-null list.
     */
    private List<AttachFiles> attachFiles = new ArrayList<>();
    /**
     * The Activity is kept as context because loadThumb casts it back to Activity to post bitmaps
     * with runOnUiThread.
     */
    public CreateThemeDialog(Activity context) {
        super(context, R.style.MyDialogStyle);
        Handler handler = new Handler(Looper.getMainLooper());
        this.context = context;
    }

    /**
     * 财商星球：显示支付类型与星星价格，隐藏训练类型与难度
     */
    private void showFinancialFields() {
        payTypeText.setVisibility(View.VISIBLE);
        payTypeLayout.setVisibility(View.VISIBLE);
        starPriceText.setVisibility(View.VISIBLE);
        starBlueIcon.setVisibility(View.VISIBLE);
        starYellowIcon.setVisibility(View.VISIBLE);
        starRedIcon.setVisibility(View.VISIBLE);
        starVioletIcon.setVisibility(View.VISIBLE);
        starBlueEdit.setVisibility(View.VISIBLE);
        starYellowEdit.setVisibility(View.VISIBLE);
        starRedEdit.setVisibility(View.VISIBLE);
        starVioletEdit.setVisibility(View.VISIBLE);
        // Writes the stored unit prices as text, which is 0 unless bindTheme supplied them. The
        // financial submit branch parses these edits back with Integer.parseInt.
        starBlueEdit.setText(starBluePrice + "");
        starYellowEdit.setText(starYellowPrice + "");
        starRedEdit.setText(starRedPrice + "");
        starVioletEdit.setText(starVioletPrice + "");
        trainTypeText.setVisibility(View.GONE);
        trainTypeLayout.setVisibility(View.GONE);
        difficultyMinEdit.setVisibility(View.GONE);
        difficultyMaxEdit.setVisibility(View.GONE);
        difficultView.setVisibility(View.GONE);
        difficultyText.setVisibility(View.GONE);
    }

    /**
     * 角色星球：隐藏难度相关控件
     */
    private void hideTaskFields() {
        // Only the difficulty range inputs are hidden. The range still lives in difficultyMin and
        // difficultyMax, which are 1 and 3 unless setDifficulty changed them, and mode 2 submits
        // those stored values.
        difficultyMinEdit.setVisibility(View.GONE);
        difficultyMaxEdit.setVisibility(View.GONE);
        difficultView.setVisibility(View.GONE);
        difficultyText.setVisibility(View.GONE);
    }

    /**
     * 类型为 4 时显示“广告”，否则显示“内容”
     */
    public void setAdvertSType(int advertSType) {
        // Stores the id that sThumbImage passes to onThumbClick and relabels
        // studentAdvertValueText. For example, 4 shows 广告 and 5 shows 内容. The text view exists
        // only after onCreate.
        this.advertSType = advertSType;
        if (advertSType != 4) {
            studentAdvertValueText.setText("内容");
        }else {
            studentAdvertValueText.setText("广告");
        }
    }
    /**
     * Works the same way as setAdvertSType for the tp thumbnail: it stores the id that
     * tpThumbImage sends to onThumbClick and relabels tpAdvertValueText, with 4 giving 广告 and any
     * other id giving 内容.
     */
    public void setAdvertTpType(int advertTpType) {
        this.advertTpType = advertTpType;
        if (advertTpType != 4) {
            tpAdvertValueText.setText("内容");
        }else {
            tpAdvertValueText.setText("广告");
        }
    }

    /**
     * Changes the visible label only. caringTypeId and the adapter's highlighted row stay as they
     * were, so the submitted id comes from the last row picked, not from this text.
     */
    public void setCaringText(String caringText) {
        caringValueText.setText(caringText);
    }
    /**
     * The range is stored first and then shown if the edits already exist. Before onCreate the
     * edits are null, so nothing is written, but onCreate later puts the stored values into them.
     * For example, setDifficulty(2, 5) called before show() makes the dialog open with 2 and 5.
     */
    public void setDifficulty( int difficultyMin,int difficultyMax) {
        this.difficultyMax = difficultyMax;
        this.difficultyMin = difficultyMin;
        if (difficultyMaxEdit != null && difficultyMinEdit!=null){
            difficultyMinEdit.setText( difficultyMin+"");
            difficultyMaxEdit.setText( difficultyMax+"");
        }
    }
    /**
     * Maps pay type ids 2 to 7 to fixed labels, and every other id, including the default 1, to
     * the default branch. Only payValueText changes; payTypeId and paySelectedIndex are untouched.
     */
    public void setPayValue(int trainPayValue) {
        switch (trainPayValue) {
            case 2:
                payValueText.setText("有用余");
                break;
            case 3:
                payValueText.setText("有一一");
                break;
            case 4:
                payValueText.setText("一一余");
                break;
            case 5:
                payValueText.setText("一用余");
                break;
            case 6:
                payValueText.setText("有一余");
                break;
            case 7:
                payValueText.setText("有用一");
                break;
            default:
                payValueText.setText("一一一");
                break;
        }
    }

    /**
     * Shows a picked file in one of three image views, chosen by view id, and records its path for
     * submission. The method does nothing until onCreate has found the views. An id that matches
     * none of the three views is ignored.
     */
    public void loadThumb(String path,int viewId){
        if (tpThumbImage == null || sThumbImage == null ||  coverImage == null){
            return;
        }
        if(viewId == R.id.iv_tp_thumb){
            try {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // The bitmap is produced on a new background thread and then handed back
                        // with runOnUiThread, because Android views may only be changed on the UI
                        // thread.
                        final Bitmap bitmap = VideoFrameUtils.getFirstFrame(path);
                        ((Activity)context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                tpThumbImage.setImageBitmap(bitmap);
                            }
                        });
                    }
                }).start();
            }catch (IllegalArgumentException e){

            }

            // A non-empty path hides the prompt text over the thumbnail, and an empty or null path
            // shows it again.
            if (!TextUtils.isEmpty(path)){
                tpPhotoTips.setVisibility(View.INVISIBLE);
            }else {
                tpPhotoTips.setVisibility(View.VISIBLE);
            }
            // The path is recorded as soon as the thread is started, without waiting for the
            // bitmap. The tp video sent on submit is this value.
            tpThumbUrl = path;
        }else if(viewId == R.id.iv_s_thumb){
            try {
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        final Bitmap bitmap = VideoFrameUtils.getFirstFrame(path);
                        ((Activity)context).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                sThumbImage.setImageBitmap(bitmap);
                            }
                        });
                    }
                }).start();
            }catch (IllegalArgumentException e){

            }

            if (!TextUtils.isEmpty(path)){
                sPhotoTips.setVisibility(View.INVISIBLE);
            }else {
                sPhotoTips.setVisibility(View.VISIBLE);
            }
            sThumbUrl = path;
        }else if(viewId == R.id.iv_thumb){
            // Glide loads the image asynchronously into coverImage. The select-photo button is
            // hidden once a path is present, and coverUrl is the value the create button requires.
            Glide.with(getContext()).load(path).into(coverImage);
            if (!TextUtils.isEmpty(path)){
                selectPhotoButton.setVisibility(View.INVISIBLE);
            }else {
                selectPhotoButton.setVisibility(View.VISIBLE);
            }
            coverUrl = path;
        }
    }

    /**
     * Rebuilds the display strip from a list of icon codes. For each incoming code, the catalogue
     * is scanned, and every matching TrainType is marked selected and appended. Order follows the
     * input: codes [b, a] against a catalogue [a, b, c] give [b, a]. Unknown codes are skipped,
     * and a repeated code adds the same entry twice. The marked objects are the ones onCreate gave
     * to trainTypeSelectAdapter.
     */
    public void setTrainTypes(List<String> trainType) {
        LogUtils.log("克隆训练类型---" + new Gson().toJson(trainType));
        List<TrainType> data = new ArrayList<>();
        for (String iconCde:trainType){
            for (int i = 0; i< trainTypes.size(); i++){
                TrainType bean = trainTypes.get(i);
                if (bean.getIconCode().equals(iconCde)){
                    bean.setTrainSelect(true);
                    data.add(bean);
                }
            }
        }
        if (trainTypeAdapter != null){
            trainTypeAdapter.setData(data);
        }
    }



    /**
     * Replaces the window attributes with a fresh LayoutParams that is centered and full width,
     * applies the cancel settings and shows the dialog. The first show() runs onCreate, which
     * needs pavilion and listener, so both are assigned before it.
     */
    public void showCreateDialog(SchoolPavilionBean pavilions,CreateThemeListener listener, boolean canceledOnTouchOutside) {
        this.listener = listener;
        this.pavilion = pavilions;
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        // One flag controls both the back button and touches outside the window; false blocks
        // both, and true allows both.
        setCancelable(canceledOnTouchOutside);
        setCanceledOnTouchOutside(canceledOnTouchOutside);
        show();
    }
    /**
     * Prepares the dialog from an existing Theme. It copies the title, author, caring and pay type
     * ids, the four star unit prices and the attach file list, and then shows it. The cover,
     * difficulty range and train types are not read from the bean here; loadThumb, setDifficulty
     * and setTrainTypes set those.
     */
    public void bindTheme(Theme bean, SchoolPavilionBean pavilions, boolean typeEnable, CreateThemeListener listener, boolean canceledOnTouchOutside){
        this.themeTitle = bean.title;
        this.themeAuthor = bean.author;

        this.caringTypeId = bean.caringTypeId;
        this.payTypeId = bean.payTypeId;
        this.starBluePrice = bean.starPriceBlue;
        this.starYellowPrice = bean.starPriceYellow;
        this.starRedPrice = bean.starPriceRed;
        this.starVioletPrice = bean.starPriceViolet;

        this.pavilion = pavilions;
        this.typeSelectable = typeEnable;
        this.attachFiles = bean.attachFilesList;

        showCreateDialog(pavilions,listener,canceledOnTouchOutside);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_create_subject_more);
        View mRootLayout = findViewById(R.id.parentView);
        coverImage = findViewById(R.id.iv_thumb);
        tpThumbImage= findViewById(R.id.iv_tp_thumb);
        sThumbImage= findViewById(R.id.iv_s_thumb);
        tpPhotoTips= findViewById(R.id.tv_tp_photo_tips);
        sPhotoTips= findViewById(R.id.tv_s_photo_tips);
        nameEdit= findViewById(R.id.et_name);
        creatorEdit= findViewById(R.id.et_creater);
        selectPhotoButton= findViewById(R.id.btn_select_photo);

        cancelButton= findViewById(R.id.btn_cancel);
        createButton= findViewById(R.id.btn_create);
        numberEdit= findViewById(R.id.et_number);
        resetTimesEdit= findViewById(R.id.et_reset_times);
        difficultView= findViewById(R.id.v_difficult);
        difficultyMinEdit= findViewById(R.id.et_difficulty_min);
        difficultyMaxEdit= findViewById(R.id.et_difficulty_max);

        AudioRecorder audioRecorder = new AudioRecorder(getContext());
        trainStatusIcon = findViewById(R.id.iv_select_status_train);
        trainValueLayout = findViewById(R.id.train_value_layout);
        caringValueList = findViewById(R.id.list_caring_values);
        caringSelectButton = findViewById(R.id.btn_select_caring);
        caringValueText = findViewById(R.id.tv_has_caring_value);
        caringStatusIcon = findViewById(R.id.iv_select_status_caring);
        caringValueLayout = findViewById(R.id.caring_value_layout);
        // ic_dropup marks a collapsed panel and ic_dropdown an open one. Every dropdown starts
        // collapsed.
        caringStatusIcon.setBackgroundResource(R.mipmap.ic_dropup);
        caringTypeLayout = findViewById(R.id.caring_type_layout);
        caringTypeLayout.setBackgroundResource(R.drawable.circular_box_line_5);

        tpAdvertTypeLayout = findViewById(R.id.advert_type_layout_tp);
        tpAdvertTypeLayout.setBackgroundResource(R.drawable.circular_box_line_5);

        tpAdvertValueLayout = findViewById(R.id.advert_value_layout_tp);
        tpAdvertSelectButton = findViewById(R.id.btn_select_advert_tp);
        tpAdvertValueText = findViewById(R.id.tv_has_advert_value_tp);
        tpAdvertSelectStatusIcon = findViewById(R.id.iv_select_status_advert_tp);
        tpAdvertSelectStatusIcon.setBackgroundResource(R.mipmap.ic_dropup);
        tpAdvertValueList = findViewById(R.id.list_advert_values_tp);

        studentAdvertTypeLayout = findViewById(R.id.advert_type_layout_s);
        studentAdvertTypeLayout.setBackgroundResource(R.drawable.circular_box_line_5);

        studentAdvertValueLayout = findViewById(R.id.advert_value_layout_s);
        studentAdvertSelectButton = findViewById(R.id.btn_select_advert_s);
        studentAdvertValueText = findViewById(R.id.tv_has_advert_value_s);
        studentAdvertSelectStatusIcon = findViewById(R.id.iv_select_status_advert_s);
        studentAdvertSelectStatusIcon.setBackgroundResource(R.mipmap.ic_dropup);
        studentAdvertValueList = findViewById(R.id.list_advert_values_s);

        payTypeText = findViewById(R.id.tv_pay_type);
        payValueList = findViewById(R.id.list_pay_values);
        paySelectButton = findViewById(R.id.btn_select_pay);
        payValueText = findViewById(R.id.tv_has_pay_value);
        payStatusIcon = findViewById(R.id.iv_select_status_pay);
        payValueLayout = findViewById(R.id.pay_value_layout);
        payStatusIcon.setBackgroundResource(R.mipmap.ic_dropup);
        payTypeLayout = findViewById(R.id.pay_type_layout);
        payTypeLayout.setBackgroundResource(R.drawable.circular_box_line_5);

        starPriceText = findViewById(R.id.tv_star_price);
        starBlueIcon = findViewById(R.id.iv_star_price_blue);
        starYellowIcon = findViewById(R.id.iv_star_price_yellow);
        starRedIcon = findViewById(R.id.iv_star_price_red);
        starVioletIcon = findViewById(R.id.iv_star_price_violet);
        starBlueEdit = findViewById(R.id.et_star_price_blue);
        starYellowEdit = findViewById(R.id.et_star_price_yellow);
        starRedEdit = findViewById(R.id.et_star_price_red);
        starVioletEdit = findViewById(R.id.et_star_price_violet);
        // Checks run in order, and the first failure shows a toast and stops. The shared checks
        // are name, maker and cover; the branch for pavilionMode adds its own checks and picks the
        // callback. A failed check changes no stored values.
        createButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(nameEdit.getText())) {
                    ToastUtils.showShortToast(getContext(), "请输入主题名称");
                    return;
                }
                if (TextUtils.isEmpty(creatorEdit.getText())) {
                    ToastUtils.showShortToast(getContext(), "请输入制作人");
                    return;
                }
                if (TextUtils.isEmpty(coverUrl)) {
                    ToastUtils.showShortToast(getContext(), "请上传封面");
                    return;
                }
                // A thumbnail is demanded only when the matching anim URL is non-empty; with both
                // anim URLs empty, neither thumbnail is required.
                if (!TextUtils.isEmpty(studentAnimUrl)) {
                    if (TextUtils.isEmpty(sThumbUrl)) {
                        ToastUtils.showShortToast(getContext(), "请上传学生动图");
                        return;
                    }
                }
                if (!TextUtils.isEmpty(teacherAnimUrl)) {
                    if (TextUtils.isEmpty(tpThumbUrl)) {
                        ToastUtils.showShortToast(getContext(), "请上传老师或家长动图");
                        return;
                    }
                }
                switch (pavilionMode){
                    case 0:

                        // Requires at least one train type in the display strip, since its codes
                        // are what collectTrainIconCodes sends.
                        if (trainTypeAdapter != null && trainTypeAdapter.getData() == null || trainTypeAdapter.getData().size() == 0){
                            ToastUtils.showShortToast(getContext(), "请选择训练类型");
                            return;
                        }
                        // Mode 0 requires a reset count, unlike mode 2, which falls back to the
                        // stored value.
                        if (TextUtils.isEmpty(resetTimesEdit.getText())) {
                            ToastUtils.showShortToast(getContext(), "请输入重置次数");
                            return;
                        }


                        if (TextUtils.isEmpty(difficultyMinEdit.getText())||TextUtils.isEmpty(difficultyMaxEdit.getText())){
                            ToastUtils.showShortToast(getContext(), "请输入难度");
                            return;
                        }
                        // The start of the range may not be the text "0". The next check compares
                        // the two numbers: 4 and 2 is refused, while 2 and 2 passes.
                        if (difficultyMinEdit.getText().toString().equals("0")){
                            ToastUtils.showShortToast(getContext(), "起始难度不能为0");
                            return;
                        }
                        if (Integer.parseInt(difficultyMinEdit.getText().toString()) > Integer.parseInt(difficultyMaxEdit.getText().toString())){
                            ToastUtils.showShortToast(getContext(), "难度最大值不能小于最小值");
                            return;
                        }
                        // The stored range and reset count are overwritten only here, right before
                        // the callback, so a refused submit leaves them as they were.
                        if (listener != null) {
                            difficultyMin = Integer.valueOf(difficultyMinEdit.getText().toString());
                            difficultyMax = Integer.valueOf(difficultyMaxEdit.getText().toString());
                            resetTimes = Integer.valueOf(resetTimesEdit.getText().toString());
                            // The interface names the two range arguments startTime and endTime;
                            // they receive difficultyMin and difficultyMax.
                            CreateThemeDialog.this.listener.onSubmitTheme(nameEdit.getText().toString(),
                                    creatorEdit.getText().toString()
                                    ,numberEdit.getText().toString()
                                    , topicType
                                    , difficultyId
                                    , narrateId
                                    , coverUrl
                                    , caringTypeId
                                    , resetTimes //重置次数
                                    , tpThumbUrl //老师视频
                                    , sThumbUrl  //学生视频
                                    , difficultyMin
                                    , difficultyMax
                                    , collectTrainIconCodes()
                            );
                        }
                        break;
                    case 1:
                        // In financial mode all four prices need text, none may be negative, and
                        // at least one must be above zero. For example, 0, 0, 5, 0 passes while 0,
                        // 0, 0, 0 is refused.
                        if (  starBlueEdit.getText().toString().isEmpty()
                                || starRedEdit.getText().toString().isEmpty()
                                || starYellowEdit.getText().toString().isEmpty()
                                || starVioletEdit.getText().toString().isEmpty()

                        ) {
                            ToastUtils.showShortToast(getContext(), "星星价格不能为空");
                            return;
                        }


                        if(Integer.parseInt(starBlueEdit.getText().toString()) < 0
                                || Integer.parseInt(starRedEdit.getText().toString()) < 0
                                || Integer.parseInt(starYellowEdit.getText().toString()) < 0
                                || Integer.parseInt(starVioletEdit.getText().toString()) < 0
                        ) {
                            ToastUtils.showShortToast(getContext(), "星星价格不能小于0");
                            return;
                        }
                        if( Integer.parseInt(starBlueEdit.getText().toString()) == 0
                                &&  Integer.parseInt(starRedEdit.getText().toString()) == 0
                                &&  Integer.parseInt(starYellowEdit.getText().toString()) == 0
                                &&  Integer.parseInt(starVioletEdit.getText().toString()) == 0
                        ) {
                            ToastUtils.showShortToast(getContext(), "至少有一种星星价格不为0");
                            return;
                        }
                        if (listener != null) {
                            // The list is built in the order blue, yellow, red, violet, which is
                            // the order the listener must read. The starBluePrice-style fields are
                            // not updated by a submit.
                            List<Integer> starPrice = new ArrayList<>();
                            starPrice.clear();
                            starPrice.add(Integer.parseInt(starBlueEdit.getText().toString()));
                            starPrice.add(Integer.parseInt(starYellowEdit.getText().toString()));
                            starPrice.add(Integer.parseInt(starRedEdit.getText().toString()));
                            starPrice.add(Integer.parseInt(starVioletEdit.getText().toString()));

                            // The financial callback carries no difficulty, reset count or train
                            // types, but it does carry payTypeId and the price list.
                            CreateThemeDialog.this.listener.onSubmitStarTheme(nameEdit.getText().toString(),
                                    creatorEdit.getText().toString()
                                    ,numberEdit.getText().toString()
                                    , topicType
                                    , narrateId
                                    , coverUrl
                                    , caringTypeId
                                    , tpThumbUrl
                                    , sThumbUrl
                                    , payTypeId
                                    , starPrice
                            );
                        }
                        break;
                    case 2:
                        // Task themes only need at least one train type. They read the reset-count
                        // field, which stays visible, and submit the stored difficultyMin and
                        // difficultyMax, because hideTaskFields hides the difficulty inputs.
                        if (trainTypeAdapter != null && trainTypeAdapter.getData() == null || trainTypeAdapter.getData().size() == 0){
                            ToastUtils.showShortToast(getContext(), "请选择训练类型");
                            return;
                        }
                        if (listener != null) {
                            // If the field is empty, the stored resetTimes is sent instead, which
                            // is 3 unless an earlier mode 0 submit changed it.
                            if (!TextUtils.isEmpty(resetTimesEdit.getText())) {
                                resetTimes = Integer.valueOf(resetTimesEdit.getText().toString());
                            }
                            CreateThemeDialog.this.listener.onSubmitTheme(nameEdit.getText().toString(),
                                    creatorEdit.getText().toString()
                                    ,numberEdit.getText().toString()
                                    , topicType
                                    , difficultyId
                                    , narrateId
                                    , coverUrl
                                    , caringTypeId
                                    , resetTimes //重置次数
                                    , tpThumbUrl //老师视频
                                    , sThumbUrl  //学生视频
                                    , difficultyMin
                                    , difficultyMax
                                    , collectTrainIconCodes()
                            );
                        }
                        break;
                }

            }
        });
        // The caring, two advert and pay panels toggle on their own. No other button closes them,
        // and neither does the root touch listener.
        caringSelectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The expanded flag is read before it is flipped. It starts false, so the first
                // tap shows the layout and the second tap hides it. The two advert and the pay
                // toggles below follow the same pattern.
                if (!caringExpanded) {
                    caringValueLayout.setVisibility(View.VISIBLE);
                    // The stored index is re-applied each time the panel opens, so the highlighted
                    // row matches the last choice.
                    caringAdapter.setSelected(caringSelectedIndex);
                    caringStatusIcon.setBackgroundResource(R.mipmap.ic_dropdown);
                } else {
                    caringValueLayout.setVisibility(View.GONE);
                    caringStatusIcon.setBackgroundResource(R.mipmap.ic_dropup);
                }
                caringExpanded = !caringExpanded;
            }
        });
        tpAdvertSelectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!tpAdvertExpanded) {
                    tpAdvertValueLayout.setVisibility(View.VISIBLE);
                    tpAdvertSelectAdapter.setSelected(tpAdvertSelectedIndex);
                    tpAdvertSelectStatusIcon.setBackgroundResource(R.mipmap.ic_dropdown);
                } else {
                    tpAdvertValueLayout.setVisibility(View.GONE);
                    tpAdvertSelectStatusIcon.setBackgroundResource(R.mipmap.ic_dropup);
                }
                tpAdvertExpanded = !tpAdvertExpanded;
            }
        });

        studentAdvertSelectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!studentAdvertExpanded) {
                    studentAdvertValueLayout.setVisibility(View.VISIBLE);
                    studentAdvertSelectAdapter.setSelected(studentAdvertSelectedIndex);
                    studentAdvertSelectStatusIcon.setBackgroundResource(R.mipmap.ic_dropdown);
                } else {
                    studentAdvertValueLayout.setVisibility(View.GONE);
                    studentAdvertSelectStatusIcon.setBackgroundResource(R.mipmap.ic_dropup);
                }
                studentAdvertExpanded = !studentAdvertExpanded;
            }
        });
        paySelectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!payExpanded) {
                    payValueLayout.setVisibility(View.VISIBLE);
                    // The pay adapter restores its highlight through setSelectedPosition, using
                    // the row index saved by onPayTypeSelected.
                    payAdapter.setSelectedPosition(paySelectedIndex);
                    payStatusIcon.setBackgroundResource(R.mipmap.ic_dropdown);
                } else {
                    payValueLayout.setVisibility(View.GONE);
                    payStatusIcon.setBackgroundResource(R.mipmap.ic_dropup);
                }
                payExpanded = !payExpanded;
            }
        });
        // Only the view id is reported. loadThumb accepts that same id, which is how a picked
        // cover gets back into coverImage.
        coverImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CreateThemeDialog.this.listener != null) {

                    CreateThemeDialog.this.listener.onCoverClick(v.getId());

                }
            }
        });
        // Sends the view id together with the current advertTpType, which is 5 unless changed.
        tpThumbImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CreateThemeDialog.this.listener != null) {

                    CreateThemeDialog.this.listener.onThumbClick(v.getId(),advertTpType);

                }
            }
        });
        // Sends the view id together with the current advertSType, so the listener can tell the
        // two thumbnails and their types apart.
        sThumbImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CreateThemeDialog.this.listener != null) {
                    CreateThemeDialog.this.listener.onThumbClick(v.getId(),advertSType);
                }
            }
        });
        // Closes the dialog without calling the listener, so nothing is submitted.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Any touch on the root layout collapses the difficulty, type, narrate and train panels if
        // they are open. Returning false lets the touch carry on to other handlers.
        mRootLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(difficultyExpanded){
                    difficultyExpanded = false;
                    difficultyStatusIcon.setBackgroundResource(R.mipmap.ic_dropup);
                    difficultyValueLayout.setVisibility(View.GONE);
                }

                if(typeExpanded){
                    typeExpanded = false;
                    typeStatusIcon.setBackgroundResource(R.mipmap.ic_dropup);
                    typeValueList.setVisibility(View.GONE);
                    typeDivider.setVisibility(View.GONE);
                }
                if(narrateExpanded){
                    narrateExpanded = false;
                    narrateStatusIcon.setBackgroundResource(R.mipmap.ic_dropup);
                    narrateValueLayout.setVisibility(View.GONE);
                }

                if(trainExpanded){
                    trainExpanded = false;
                    trainStatusIcon.setBackgroundResource(R.mipmap.ic_dropup);
                    trainValueLayout.setVisibility(View.GONE);
                }
                return false;//不会拦截触摸屏幕等事件
            }
        });
        // The topic type dropdown: a button, a value label, a status icon, and the list of the
        // pavilion's topic types with a divider line shown while it is open.
        typeLayout = findViewById(R.id.typeLayout);
        typeDivider = findViewById(R.id.line);
        typeLayout.setBackgroundResource(R.drawable.circular_box_line_5);
        View selectTypeButton = findViewById(R.id.btn_select_type);
        typeValueText = findViewById(R.id.tv_type_value);
        typeStatusIcon = findViewById(R.id.iv_select_status);
        typeValueList = findViewById(R.id.value_layout);

        typeValueList.setLayoutManager(new LinearLayoutManager(getContext()));

        // Falls back to the first topic type when none was chosen. An empty list is caught here,
        // and topicType then stays null, so the label below is left unset.
        if(CreateThemeDialog.this.topicType == null){
            try {
                CreateThemeDialog.this.topicType = pavilion.getTopicTypeBeanList().get(0);
            }catch (IndexOutOfBoundsException e){

            }
        }
        // The label is set only when a topic type is available.
        if (topicType != null) {
            typeValueText.setText(topicType.getName());
        }

        // These values come from bindTheme. For a fresh dialog they are null, which leaves the
        // edits empty.
        nameEdit.setText(themeTitle);
        creatorEdit.setText(themeAuthor);

        if (!TextUtils.isEmpty(coverUrl)){
            loadThumb(coverUrl,coverImage.getId());
        }
        if (!TextUtils.isEmpty(tpThumbUrl)){
            loadThumb(tpThumbUrl,tpThumbImage.getId());
        }
        if (!TextUtils.isEmpty(sThumbUrl)){
            loadThumb(sThumbUrl,sThumbImage.getId());
        }

        // The list starts with row 0 highlighted, which matches the default topicType. Picking a
        // row stores it, updates the label and closes the panel. A null item shows an error toast
        // and leaves the panel open.
        CreateSelectThemesTypeAdapter adapter = new CreateSelectThemesTypeAdapter(getContext(), pavilion.getTopicTypeBeanList(), 0, new ItemClickListener<SchoolPavilionBean.TopicTypeBean>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position, SchoolPavilionBean.TopicTypeBean item) {
                CreateThemeDialog.this.topicType = item;
                if(CreateThemeDialog.this.topicType==null){
                    ToastUtils.showShortToast(getContext(),"主题信息异常");
                    return;
                }
                typeValueText.setText(item.getName());
                typeExpanded = false;
                typeStatusIcon.setBackgroundResource(R.mipmap.ic_dropup);
                typeValueList.setVisibility(View.GONE);
                typeDivider.setVisibility(View.GONE);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, int position, SchoolPavilionBean.TopicTypeBean item) {
                return false;
            }
        });
        typeValueList.setAdapter(adapter);
        typeStatusIcon.setBackgroundResource(R.mipmap.ic_dropup);

        // When enabled, opening the type panel first closes the difficulty, narrate and train
        // panels. Tapping it again closes the type panel itself.
        if (typeSelectable) {
            selectTypeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(difficultyExpanded){
                        difficultyExpanded = false;
                        difficultyStatusIcon.setBackgroundResource(R.mipmap.ic_dropup);
                        difficultyValueLayout.setVisibility(View.GONE);
                    }
                    if(narrateExpanded){
                        narrateExpanded = false;
                        narrateStatusIcon.setBackgroundResource(R.mipmap.ic_dropup);
                        narrateValueLayout.setVisibility(View.GONE);
                    }
                    if(trainExpanded){
                        trainExpanded = false;
                        trainStatusIcon.setBackgroundResource(R.mipmap.ic_dropup);
                        trainValueLayout.setVisibility(View.GONE);
                    }
                    if (typeExpanded) {
                        typeExpanded = false;
                        typeStatusIcon.setBackgroundResource(R.mipmap.ic_dropup);
                        typeValueList.setVisibility(View.GONE);
                        typeDivider.setVisibility(View.GONE);
                    } else {
                        typeExpanded = true;
                        typeStatusIcon.setBackgroundResource(R.mipmap.ic_dropdown);
                        typeValueList.setVisibility(View.VISIBLE);
                        typeDivider.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            // When type changes are not allowed, the button is greyed, disabled and given no click
            // handler.
            selectTypeButton.setBackgroundColor(getContext().getResources().getColor(R.color.disabled_gray));
            selectTypeButton.setEnabled(false);
            selectTypeButton.setOnClickListener(null);
        }


        // Difficulty options come from OptionFactory, and the list must hold at least one entry.
        // Row 0 is the default choice, and its value becomes difficultyId.
        final RecyclerView difficultyValueList = findViewById(R.id.list_difficulty_values);
        List<OptionFactory.OptionItem> difficulties = OptionFactory.getDifficultyOptions(getContext());
        difficultyAdapter = new ValueTextAdapter(getContext(), difficulties, 0, new ItemClickListener<OptionFactory.OptionItem>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position, OptionFactory.OptionItem item) {
                difficultyId = item.getValue();
                difficultyValueLayout.setVisibility(View.GONE);
                difficultyExpanded = false;
                difficultyStatusIcon.setBackgroundResource(R.mipmap.ic_dropup);

                difficultyValueText.setText(item.getText());
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, int position, OptionFactory.OptionItem item) {
                return false;
            }
        });
        difficultyId = difficulties.get(0).getValue();
        difficultyAdapter.setSelectedPosition(0);
        difficultyValueList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        difficultyValueList.setAdapter(difficultyAdapter);

        View difficultyLayout = findViewById(R.id.difficulty_type_layout);
        difficultyLayout.setBackgroundResource(R.drawable.circular_box_line_5);
        View selectDifficultyButton = findViewById(R.id.btn_select_difficulty);
        difficultyValueText = findViewById(R.id.tv_difficulty_value);
        difficultyText= findViewById(R.id.tv_difficulty);
        TextView resetTextView = findViewById(R.id.tv_reset_times);
        // The label starts on the text of row 0, matching the default difficultyId.
        difficultyValueText.setText(OptionFactory.getDifficultyOptions(getContext()).get(0).getText());
        difficultyStatusIcon = findViewById(R.id.iv_select_status_difficulty);
        difficultyValueLayout = findViewById(R.id.difficulty_value_layout);
        difficultyStatusIcon.setBackgroundResource(R.mipmap.ic_dropup);
        // Closes the type, narrate and train panels, then toggles the difficulty panel. On
        // opening, the highlighted row is found from difficultyId, and a result of -1 falls back
        // to row 0. For example, if difficultyId holds the value of row 2, row 2 is highlighted.
        selectDifficultyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (typeExpanded) {
                    typeExpanded = false;
                    typeStatusIcon.setBackgroundResource(R.mipmap.ic_dropup);
                    typeValueList.setVisibility(View.GONE);
                    typeDivider.setVisibility(View.GONE);
                }
                if( narrateExpanded){
                    narrateExpanded = false;
                    narrateStatusIcon.setBackgroundResource(R.mipmap.ic_dropup);
                    narrateValueLayout.setVisibility(View.GONE);
                }
                if(trainExpanded){
                    trainExpanded = false;
                    trainStatusIcon.setBackgroundResource(R.mipmap.ic_dropup);
                    trainValueLayout.setVisibility(View.GONE);
                }
                if (difficultyExpanded) {
                    difficultyExpanded = false;
                    difficultyStatusIcon.setBackgroundResource(R.mipmap.ic_dropup);
                    difficultyValueLayout.setVisibility(View.GONE);
                } else {
                    difficultyExpanded = true;
                    difficultyStatusIcon.setBackgroundResource(R.mipmap.ic_dropdown);

                    // 计算当前选中的索引
                    int index = OptionFactory.findIndexByValue(difficulties, String.valueOf(difficultyId));
                    if(-1 == index){
                        index = 0;
                    }
                    difficultyAdapter.setSelectedPosition(index);

                    difficultyValueLayout.setVisibility(View.VISIBLE);
                }
            }
        });
        // Narrate options come from OptionFactory. A row click stores its value as narrateId,
        // updates the label and closes the panel.
        final RecyclerView narrateValueList = findViewById(R.id.list_has_narrate_values);
        List<OptionFactory.OptionItem> narrates = OptionFactory.getNarrateOptions(getContext());
        narrateAdapter = new ValueTextAdapter(getContext(), narrates, 0, new ItemClickListener<OptionFactory.OptionItem>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position, OptionFactory.OptionItem item) {
                narrateId = item.getValue();
                narrateValueLayout.setVisibility(View.GONE);
                narrateExpanded = false;
                narrateStatusIcon.setBackgroundResource(R.mipmap.ic_dropup);
                narrateValueText.setText(item.getText());
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, int position, OptionFactory.OptionItem item) {
                return false;
            }
        });
        // The default narrate value is option index 1, and the label set just below also uses
        // index 1. The adapter, however, starts with row 0 highlighted. When the list is opened,
        // the highlight is recomputed from narrateId, which corrects the mismatch. The options list
        // must hold at least 2 entries.
        narrateId = narrates.get(1).getValue();
        narrateAdapter.setSelectedPosition(0);
        narrateValueList.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        narrateValueList.setAdapter(narrateAdapter);

        View narrateLayout = findViewById(R.id.has_narrate_layout);
        narrateLayout.setBackgroundResource(R.drawable.circular_box_line_5);
        View selectNarrateButton = findViewById(R.id.btn_has_narrate);
        narrateValueText = findViewById(R.id.tv_has_narrate_value);
        narrateValueText.setText(OptionFactory.getNarrateOptions(getContext()).get(1).getText());
        narrateStatusIcon = findViewById(R.id.iv_select_status_narrate);
        narrateValueLayout = findViewById(R.id.has_narrate_value_layout);
        narrateStatusIcon.setBackgroundResource(R.mipmap.ic_dropup);
        // Works like the difficulty button: it closes the type, difficulty and train panels, then
        // toggles its own panel and restores the highlight from narrateId.
        selectNarrateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (typeExpanded) {
                    typeExpanded = false;
                    typeStatusIcon.setBackgroundResource(R.mipmap.ic_dropup);
                    typeValueList.setVisibility(View.GONE);
                    typeDivider.setVisibility(View.GONE);
                }
                if (difficultyExpanded) {
                    difficultyExpanded = false;
                    difficultyStatusIcon.setBackgroundResource(R.mipmap.ic_dropup);
                    difficultyValueLayout.setVisibility(View.GONE);
                }

                if(trainExpanded){
                    trainExpanded = false;
                    trainStatusIcon.setBackgroundResource(R.mipmap.ic_dropup);
                    trainValueLayout.setVisibility(View.GONE);
                }

                if (narrateExpanded) {
                    narrateExpanded = false;
                    narrateStatusIcon.setBackgroundResource(R.mipmap.ic_dropup);
                    narrateValueLayout.setVisibility(View.GONE);
                } else {
                    narrateExpanded = true;
                    narrateStatusIcon.setBackgroundResource(R.mipmap.ic_dropdown);
                    // 计算当前选中的索引
                    int index = OptionFactory.findIndexByValue(narrates, String.valueOf(narrateId));
                    if(-1 == index){
                        index = 0;
                    }
                    narrateAdapter.setSelectedPosition(index);

                    narrateValueLayout.setVisibility(View.VISIBLE);
                }
            }
        });

        // Puts the stored reset count and range into the edits, which are the defaults or the
        // values from setDifficulty, so the submit branches read them back.
        resetTimesEdit.setText(resetTimes+"");
        difficultyMinEdit.setText(difficultyMin+"");
        difficultyMaxEdit.setText(difficultyMax+"");
        trainTypeText = findViewById(R.id.tv_train_type);
        trainStatusIcon.setBackgroundResource(R.mipmap.ic_dropup);
        trainTypeLayout = findViewById(R.id.train_type_layout);
        trainTypeLayout.setBackgroundResource(R.drawable.circular_box_line_5);

        trainTypeDisplayList = findViewById(R.id.rv_train_type_display);//显示选中的训练类型
        View selectTrainButton = findViewById(R.id.btn_select_train);//扩展按钮

        // Builds the train type catalogue from the raw train_type JSON. For each entry, the icon
        // is loaded from the asset named after its resource id plus .png, for example resource id
        // x gives x.png. The icon, code and name are wrapped in a TrainType. The loop runs only
        // when the train type layout was found.
        String json = ResourceUtil.readRawResource(getContext(), R.raw.train_type);
        TrainTypeLocal trainTypeLocal = GsonProvider.getGson().fromJson(json, TrainTypeLocal.class);
        if(trainTypeLayout != null){
            for (int i=0;i<trainTypeLocal.getTrainType().size();i++){
                Bitmap bitmap = FileUtils.loadAssetBitmap(getContext(),trainTypeLocal.getTrainType().get(i).getResourceId()+".png");
                String code = trainTypeLocal.getTrainType().get(i).getCode();
                String name = trainTypeLocal.getTrainType().get(i).getName();
                trainTypes.add(new TrainType(
                        bitmap,code,name
                ));
            }
        }
        // The display strip starts with null data. Selection clicks or setTrainTypes fill it, and
        // collectTrainIconCodes treats null as empty.
        trainTypeAdapter = new TrainTypeAdapter(getContext(),
                null
        );
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        trainTypeDisplayList.setLayoutManager(layoutManager);
        trainTypeDisplayList.setAdapter(trainTypeAdapter);

        // Shows the whole catalogue for multiple choice. After each click, the strip's data is
        // replaced with the adapter's current selection and the adapter is attached to the strip
        // again.
        trainTypeSelectAdapter = new TrainTypeMultipleSelectAdapter(getContext(), trainTypes, 3, new ItemClickListener<TrainType>() {
            @Override
            public void onItemClick(ViewGroup parent, View view, int position, TrainType item) {
                trainTypeAdapter.setData(trainTypeSelectAdapter.getSelectedTypes());
                trainTypeDisplayList.setAdapter(trainTypeAdapter);
            }

            @Override
            public boolean onItemLongClick(ViewGroup parent, View view, int position, TrainType item) {
                return false;
            }
        });
        RecyclerView trainValueList = findViewById(R.id.list_train_values);
        trainValueList.setLayoutManager(new LinearLayoutManager(getContext()));
        trainValueList.setAdapter(trainTypeSelectAdapter);
        // The strip of selected types cannot scroll. Its touch listener, set further down, makes a
        // tap on it act like the expand button.
        trainTypeDisplayList.setLayoutFrozen(true);// 禁止显示列表滚动

        ((SimpleItemAnimator)trainValueList.getItemAnimator()).setSupportsChangeAnimations(false);
        // Unlike the other dropdowns, this button only shows or hides the train list. It leaves
        // the status icon alone and does not close the other panels.
        selectTrainButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (trainExpanded) {
                    trainExpanded = false;
                    trainValueLayout.setVisibility(View.GONE);
                } else {
                    trainExpanded = true;
                    trainValueLayout.setVisibility(View.VISIBLE);
                }
            }
        });


        // Finds the caring row whose value equals caringTypeId. For example, if the id matches the
        // third entry, caringSelectedIndex becomes 2. If no entry matches, the label falls back to
        // ALL and the index stays 0, while caringTypeId keeps the unmatched value.
        CaringType caringType = CaringType.ALL;
        List<CaringType> caringTypes = CaringType.getList();
        for (int i = 0; i < caringTypes.size(); i++) {
            if (caringTypes.get(i).getValue() == caringTypeId) {
                caringType = caringTypes.get(i);
                caringSelectedIndex = i;
                break;
            }
        }
        caringValueText.setText(caringType.getText());
        // The caring selection shows the type matching caringTypeId, and the adapter's highlight
        // comes from caringSelectedIndex, which points at that type's row.
        this.caringAdapter = new CaringTypeMultipleSelectAdapter(context, CaringType.getList(), caringSelectedIndex) {
            @Override
            public void onItemSelected(CaringType caringType, int index) {
                // A picked row sets the index, the id and the label together and closes the panel,
                // so the next opening highlights this row.
                caringSelectedIndex = index;
                caringExpanded = false;
                caringTypeId = caringType.getValue();
                caringValueText.setText(caringType.getText());
                caringValueLayout.setVisibility(View.GONE);
                caringStatusIcon.setBackgroundResource(R.mipmap.ic_dropup);
            }
        };
        LinearLayoutManager manager = new LinearLayoutManager(context);
        caringValueList.setLayoutManager(manager);
        caringValueList.setAdapter(caringAdapter);
        this.setCaringText(caringType.getText());


        // Both advert labels are first set to the name of the first type entry. The
        // setAdvertTpType and setAdvertSType calls that follow overwrite them from the stored ids;
        // for example, the default 5 shows 内容.
        AdvertOrContent advertOrContent = new AdvertOrContent();
        tpAdvertValueText.setText(advertOrContent.getTypeInfos().get(0).getTypeName());
        // The adapter opens on tpAdvertSelectedIndex, which starts at 0 whatever advertTpType
        // holds. A pick updates advertTpType and reports the new id through onAdvertTpTypeChanged.
        this.tpAdvertSelectAdapter = new AdvertOrContentSelectAdapter(context, advertOrContent.getTypeInfos(), tpAdvertSelectedIndex) {
            @Override
            public void onItemSelected(AdvertOrContent.TypeInfo typeInfo, int index) {
                tpAdvertSelectedIndex = index;
                tpAdvertExpanded = false;
                advertTpType = typeInfo.getTypeId();
                tpAdvertValueText.setText(typeInfo.getTypeName());
                tpAdvertValueLayout.setVisibility(View.GONE);
                tpAdvertSelectStatusIcon.setBackgroundResource(R.mipmap.ic_dropup);
                if (CreateThemeDialog.this.listener != null) {

                    CreateThemeDialog.this.listener.onAdvertTpTypeChanged(typeInfo.getTypeId());

                }
            }
        };
        LinearLayoutManager advertLayoutManager = new LinearLayoutManager(context);
        tpAdvertValueList.setLayoutManager(advertLayoutManager);
        tpAdvertValueList.setAdapter(tpAdvertSelectAdapter);
        this.setAdvertTpType(advertTpType);

        studentAdvertValueText.setText(advertOrContent.getTypeInfos().get(0).getTypeName());
        // Works the same way as the tp advert list, but updates advertSType and reports through
        // onAdvertSTypeChanged.
        this.studentAdvertSelectAdapter = new AdvertOrContentSelectAdapter(context, advertOrContent.getTypeInfos(), studentAdvertSelectedIndex) {
            @Override
            public void onItemSelected(AdvertOrContent.TypeInfo typeInfo, int index) {
                studentAdvertSelectedIndex = index;
                studentAdvertExpanded = false;
                advertSType = typeInfo.getTypeId();
                studentAdvertValueText.setText(typeInfo.getTypeName());
                studentAdvertValueLayout.setVisibility(View.GONE);
                studentAdvertSelectStatusIcon.setBackgroundResource(R.mipmap.ic_dropup);
                if (CreateThemeDialog.this.listener != null) {

                    CreateThemeDialog.this.listener.onAdvertSTypeChanged(typeInfo.getTypeId());

                }
            }
        };
        LinearLayoutManager advertSLayoutManager = new LinearLayoutManager(context);
        studentAdvertValueList.setLayoutManager(advertSLayoutManager);
        studentAdvertValueList.setAdapter(studentAdvertSelectAdapter);
        this.setAdvertSType(advertSType);


        // Pay types are read from the raw pay_type JSON, and the first entry's name is shown until
        // setPayValue below replaces it.
        String response = ResourceUtil.readRawResource(context, R.raw.pay_type);
        PayTypeLocal payTypeLocal = new Gson().fromJson(response, PayTypeLocal.class);
        payValueText.setText(payTypeLocal.getPayTypeList().get(0).getPayTypeName());
        // A pick takes the label from the chosen PayType's own name rather than from setPayValue,
        // and stores its id for the financial submit.
        this.payAdapter = new PayTypeMultipleSelectAdapter(context, payTypeLocal.getPayTypeList(), paySelectedIndex) {
            @Override
            public void onPayTypeSelected(PayType payType, int index) {
                paySelectedIndex = index;
                payExpanded = false;
                payTypeId = payType.getPayTypeId();
                payValueText.setText(payType.getPayTypeName());
                payValueLayout.setVisibility(View.GONE);
                payStatusIcon.setBackgroundResource(R.mipmap.ic_dropup);
            }
        };

        // Shows the label for payTypeId (1 by default, or the value from bindTheme), overwriting
        // the first-entry label set above. The pay adapter's highlight still starts at
        // paySelectedIndex.
        this.setPayValue(payTypeId);

        LinearLayoutManager payLayoutManager = new LinearLayoutManager(context);
        payValueList.setLayoutManager(payLayoutManager);
        payValueList.setAdapter(payAdapter);


        // Each finger lift on the strip clicks the train button, including the end of a drag, and
        // returning false leaves the event to other handlers.
        trainTypeDisplayList.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction()==MotionEvent.ACTION_UP){
                    selectTrainButton.performClick();
                }
                return false;
            }
        });

        // The pavilion type decides the form. Financial pavilions get mode 1, which shows pay and
        // star price fields and hides train type and difficulty. Task pavilions get mode 2, which
        // hides the difficulty range. Every other type keeps mode 0 and the full layout.
        if (ThemePavilionType.getThemePavilionTypeById(pavilion.getPavilionType()).equals(ThemePavilionType.FINANCIAL)) {
            pavilionMode = 1;
            showFinancialFields();
        } else if (ThemePavilionType.getThemePavilionTypeById(pavilion.getPavilionType()) == ThemePavilionType.TASK) {
            pavilionMode = 2;
            hideTaskFields();
        }

        // Restores attached files by target. Target 1 fills both thumbnails and both type ids,
        // target 2 only the s side, and target 4 only the tp side; other targets are ignored. A
        // later entry overwrites an earlier one for the same side. For example, target 1 then
        // target 2 leaves the s thumbnail on the second file and the tp thumbnail on the first.
        // Because loadThumb records the paths, restored files are resubmitted.
        for (int i=0;i<attachFiles.size();i++){
            switch (attachFiles.get(i).getTarget()){
                case 1:
                    loadThumb(attachFiles.get(i).getFile_path(),R.id.iv_tp_thumb);
                    loadThumb(attachFiles.get(i).getFile_path(),R.id.iv_s_thumb);
                    // getType() is passed to Integer.parseInt, so a non-numeric type throws
                    // NumberFormatException and onCreate aborts.
                    setAdvertTpType(Integer.parseInt(attachFiles.get(i).getType()));
                    setAdvertSType(Integer.parseInt(attachFiles.get(i).getType()));
                    break;
                case 2:
                    loadThumb(attachFiles.get(i).getFile_path(),R.id.iv_s_thumb);
                    setAdvertSType(Integer.parseInt(attachFiles.get(i).getType()));
                    break;
                case 4:
                    loadThumb(attachFiles.get(i).getFile_path(),R.id.iv_tp_thumb);
                    setAdvertTpType(Integer.parseInt(attachFiles.get(i).getType()));
                    break;
            }

        }

    }


    /**
     * Callbacks from the dialog to its owner: two for submission, two for picking images, and two
     * that report advert type changes.
     */
    public interface CreateThemeListener {
        /**
         * startTime and endTime receive the difficulty range, and trainType receives the icon
         * codes from the display strip in strip order.
         */
        void onSubmitTheme(String name,String creator,String number, SchoolPavilionBean.TopicTypeBean typeBean, String difficulty, String narrate, String cover, int caringTypeId, int resetTimes, String teacherVideo, String studentVideo, int startTime, int endTime, List<String> trainType);

        /**
         * id is the clicked thumbnail's view id, and type is advertTpType or advertSType for that
         * thumbnail.
         */
        void onThumbClick(int id, int type);

        void onCoverClick(int id);

        /**
         * Fired only when the user picks a row in the matching advert list. setAdvertTpType,
         * setAdvertSType and attached files do not trigger these.
         */
        void onAdvertTpTypeChanged(int typeId);

        void onAdvertSTypeChanged(int typeId);

        /**
         * starPrice holds four unit prices in the order blue, yellow, red, violet, each zero or
         * more, with at least one above zero.
         */
        void onSubmitStarTheme(String name, String creator, String number, SchoolPavilionBean.TopicTypeBean topicType, String narrateId, String coverUrl, int caringTypeId, String tpThumbUrl, String sThumbUrl, int payTypeId, List<Integer> starPrice);
    }

}
