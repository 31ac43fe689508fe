/*
 * Builds a compound panel that shows a student's name, avatar and member badge next to an info
 * text and a row of action entries such as make, recharge, volume, face, service and settings. The
 * constructor inflates the layout into the widget itself, binds the child views through
 * ButterKnife, then applies the XML attributes and wires the service and settings taps. Callers
 * then show or hide sections with the visibility setters, attach their own click listeners, and
 * restyle the widget with setDark and updateStudentView. Those two methods share the dark flag, so
 * the student chip's styling follows the last setDark call.
 */
package com.telritra.android.maker.widget;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telritra.android.maker.AppContext;
import com.telritra.android.maker.R;
import com.telritra.android.maker.R2;
import com.telritra.android.maker.data.bean.network.User;
import com.telritra.android.maker.ui.activity.settings.SettingsActivity;

public class StudentInfoWidget extends RelativeLayout {
    @BindView(R2.id.infoContent)
    RelativeLayout infoContent;
    @BindView(R2.id.contentView)
    RelativeLayout contentView;
    @BindView(R2.id.rechargeView)
    LinearLayout mRechargeView;
    @BindView(R2.id.tv_content)
    TextView tvContent;
    @BindView(R2.id.info_layout)
    LinearLayout infoLayout;
    @BindView(R2.id.btn_change_student)
    TextView btnChangeStudent;
    @BindView(R2.id.btn_exit)
    TextView btnExit;
    @BindView(R2.id.studentView)
    View studentView;
    @BindView(R2.id.tv_name)
    TextView tvName;
    @BindView(R2.id.iv_thumb)
    ImageView ivThumb;
    @BindView(R2.id.makeView)
    LinearLayout mMakeView;
    @BindView(R2.id.tv_make)
    TextView tvMake;
    @BindView(R2.id.tv_recharge)
    TextView tvRecharge;
    @BindView(R2.id.volumeView)
    LinearLayout mVolumeView;
    @BindView(R2.id.iv_volume)
    ImageView ivVolume;
    @BindView(R2.id.faceView)
    LinearLayout mFaceView;
    @BindView(R2.id.iv_face)
    ImageView ivFace;
    @BindView(R2.id.serviceView)
    LinearLayout mServiceView;
    @BindView(R2.id.iv_service)
    ImageView ivService;
    @BindView(R2.id.settingsView)
    LinearLayout mSettingsView;
    @BindView(R2.id.iv_settings)
    ImageView ivSettings;
    @BindView(R2.id.iv_member_user)
    ImageView ivMember;
    /**
     * Holds what inflate returns when given this as parent, which is the widget itself, so binding
     * searches the children just added to it.
     */
    private View rootView;
    /**
     * The -1 start never survives construction, because readAttributes always replaces it with the
     * attribute value or the transparent default.
     */
    private int backgroundColorRes = -1;
    /**
     * Read by updateStudentView to choose between dark and white chip styling; it starts true and
     * changes only through setDark.
     */
    private boolean dark = true;


    public StudentInfoWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflate and bind must come before readAttributes: without binding, the null guards would
        // silently skip every styling call and the unguarded listener setup on mServiceView would
        // throw.
        rootView = LayoutInflater.from(context).inflate(R.layout.student_info_widget, this);
        ButterKnife.bind(this, rootView);
        readAttributes(context, attrs);
    }

    /**
     * This constructor delegates to the attribute constructor, so the layout is inflated and bound.
     */
    public StudentInfoWidget(Context context) {
        this(context, null);
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        // The one-argument constructor passes null attrs, in which case every lookup below falls
        // back to its default value.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.StudentInfoWidget);
        //背景色
        backgroundColorRes = typedArray.getResourceId(R.styleable.StudentInfoWidget_info_background, R.color.transparent);
        // The resource id is resolved to a color int here, so setOnBackGround receives a color
        // value despite its parameter name.
        setOnBackGround(getResources().getColor(backgroundColorRes));

        //提示文字
        String infoText = typedArray.getString(R.styleable.StudentInfoWidget_infoText);
        //提示文字res id
        int infoTextRes = typedArray.getResourceId(R.styleable.StudentInfoWidget_infoText, -1);
        //提示文字颜色
        int infoTextColorRes = typedArray.getResourceId(R.styleable.StudentInfoWidget_infoTextColor, R.color.C5);
        applyInfoText(infoText, infoTextRes);
        setInfoTextColor(infoTextColorRes);
        //学生名字颜色
        setStudentNameColor(typedArray.getResourceId(R.styleable.StudentInfoWidget_studentNameColor, R.color.C8));
        boolean isShowChange = typedArray.getBoolean(R.styleable.StudentInfoWidget_isShowChange, false);
        boolean isShowInfoText = typedArray.getBoolean(R.styleable.StudentInfoWidget_isShowInfoText, false);
        // Both flags default to false, so the change button and the info text stay hidden unless
        // the XML turns them on.
        setBtnChangeStudentVisible(isShowChange);
        setInfoTextVisible(isShowInfoText);
        // Recycling happens after the last read; the listener setup below does not touch the
        // array.
        typedArray.recycle();

        mServiceView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new DialogService rather than reusing one, then calls
                // showCentered on it.
                DialogService dialogService = new DialogService(getContext());
                dialogService.showCentered();
            }
        });
        mSettingsView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the activity from the context the widget was constructed with, captured
                // from the parameter.
                Intent intent = new Intent(context, SettingsActivity.class);
                context.startActivity(intent);
            }
        });
    }

    private void applyInfoText(String text, int textRes) {
        if (tvContent == null) return;

        // A resource id wins over text: with id 0x7f0f0001 that string resource is shown, while
        // with -1 the literal text or "" is shown.
        if (textRes > 0) {
            tvContent.setText(textRes);
        } else {
            tvContent.setText(TextUtils.isEmpty(text) ? "" : text);
        }
    }

    private void setInfoTextColor(int textColorRes) {
        // Non-positive ids are skipped, so the text keeps its layout color when no valid resource
        // is given.
        if (tvContent != null && textColorRes > 0)
            tvContent.setTextColor(getResources().getColor(textColorRes));
    }

    /**
     * 最外层容器背景色
     */
    private void setOnBackGround(int colorResId) {
        if (infoContent != null)
            infoContent.setBackgroundColor(colorResId);
    }

    /**
     * 整个提示信息那块布局显不显示
     */
    public void setInfoLayoutVisible(boolean visible) {
        if (infoLayout != null)
            infoLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * 切换学生按钮显不显示
     */
    public void setBtnChangeStudentVisible(boolean visible) {
        if (btnChangeStudent != null) {
            btnChangeStudent.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    /**
     * 退出按钮显不显示
     */
    public void setBtnExitVisible(boolean visible) {
        if (btnExit != null)
            btnExit.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * 脸部布局显不显示
     */
    public void setFaceViewVisible(boolean visible) {
        if (mFaceView != null)
            mFaceView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * 提示文字显不显示
     */
    public void setInfoTextVisible(boolean visible) {
        if (tvContent != null)
            tvContent.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * 创作布局显不显示
     */
    public void setMakeViewVisible(boolean visible) {
        if (mMakeView != null)
            mMakeView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Exposes the inner container so callers can add to or adjust its content directly.
     */
    public RelativeLayout getContentView() {
        return contentView;
    }

    /**
     * 充值布局显不显示
     */
    public void setRechargeViewVisible(boolean visible) {
        if (mRechargeView != null)
            mRechargeView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * 客服布局显不显示
     */
    public void setServiceViewVisible(boolean visible) {
        if (mServiceView != null)
            mServiceView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * 设置布局显不显示
     */
    public void setSettingsViewVisible(boolean visible) {
        if (mSettingsView != null)
            mSettingsView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Combines membership with the dark flag: for example, dark false and isMember false gives the
     * white box and white name with the badge hidden, while isMember true always gives the member
     * drawable, member color and a visible badge.
     */
    public void updateStudentView(boolean visible, boolean isMember) {
        if (studentView != null)
            studentView.setVisibility(visible ? VISIBLE : GONE);

        int backGroundRes = dark ? R.drawable.circular_box_trans_c8_8 : R.drawable.circular_box_trans_white_8;
        int textColorRes = dark ? getResources().getColor(R.color.C8) : getResources().getColor(R.color.white);
        int nameColor = isMember ? getResources().getColor(R.color.color_member_user) : textColorRes;

        tvName.setTextColor(nameColor);
        studentView.setBackgroundResource(isMember ? R.drawable.shape_member : backGroundRes);
        ivMember.setVisibility(isMember ? VISIBLE : GONE);
    }

    /**
     * 音量布局显不显示
     */
    public void setVolumeViewVisible(boolean visible) {
        if (mVolumeView != null)
            mVolumeView.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * 设置深色样式，非深色时各控件切换为白色样式
     */
    public void setDark(boolean dark) {
        // The flag is stored before any restyling, so later updateStudentView calls follow it.
        this.dark = dark;
        // When dark is true nothing is restyled here, and the views keep whatever styling they
        // already have.
        if (!dark) {
            mMakeView.setBackgroundResource(R.drawable.circular_box_trans_white_8);
            tvMake.setTextColor(getResources().getColor(R.color.white));
            mRechargeView.setBackgroundResource(R.drawable.circular_box_trans_white_8);
            tvRecharge.setTextColor(getResources().getColor(R.color.white));

            // Expects the account manager to hold a current user, because user is dereferenced
            // right away.
            User user = AppContext.getInstance().getAccountManager().getCurrentUser();
            boolean isMember = false;
            // For user types 1 and 3 the user's own VIP flag decides; for any other type the
            // current student's flag decides, and membership stays false when there is no current
            // student.
            if (user.type == 1 || user.type == 3) {
                isMember = user.isVipUser();

            } else {
                if (AppContext.getInstance().getAccountManager().getCurrentStudent() != null) {
                    isMember = AppContext.getInstance().getAccountManager().getCurrentStudent().isVipUser();
                }
            }

            // This repeats the non-dark branch of updateStudentView, except that membership comes
            // from the account manager instead of a parameter.
            studentView.setBackgroundResource(isMember ? R.drawable.shape_member : R.drawable.circular_box_trans_white_8);

            tvName.setTextColor(isMember ? getResources().getColor(R.color.color_member_user) : getResources()
                    .getColor(R.color.white));
            btnChangeStudent.setTextColor(getResources().getColor(R.color.white));
            btnChangeStudent.setBackgroundResource(R.drawable.circular_box_trans_white_8);
            btnExit.setTextColor(getResources().getColor(R.color.white));
            btnExit.setBackgroundResource(R.drawable.circular_box_trans_white_8);

            // The four action icons switch to their night drawables to match the white styling.
            ivVolume.setBackgroundResource(R.drawable.home_volume_night);
            ivFace.setBackgroundResource(R.drawable.home_face_night);
            ivService.setBackgroundResource(R.drawable.home_service_night);
            ivSettings.setBackgroundResource(R.drawable.home_settings_night);
        }
    }


    public void setInfoText(String infoText) {
        if (tvContent != null)
            tvContent.setText(TextUtils.isEmpty(infoText) ? "" : infoText);
    }

    public void setOnClickChangeStudentListener(OnClickListener onClickListener) {
        // A null listener is ignored, so any listener already attached stays in effect; the other
        // listener setters follow the same rule.
        if (btnChangeStudent != null && onClickListener != null)
            btnChangeStudent.setOnClickListener(onClickListener);
    }

    public void setOnClickExitListener(OnClickListener onClickListener) {
        if (btnExit != null && onClickListener != null)
            btnExit.setOnClickListener(onClickListener);
    }

    public void setOnClickFaceListener(OnClickListener onClickListener) {
        if (mFaceView != null && onClickListener != null)
            mFaceView.setOnClickListener(onClickListener);
    }

    public void setOnClickMakeViewListener(OnClickListener onClickListener) {
        if (mMakeView != null & onClickListener != null)
            mMakeView.setOnClickListener(onClickListener);
    }

    public void setOnClickRechargeViewListener(OnClickListener onClickListener) {
        if (mRechargeView != null & onClickListener != null)
            mRechargeView.setOnClickListener(onClickListener);
    }

    public void setOnClickStudentReportListener(OnClickListener onClickListener) {
        if (studentView != null && onClickListener != null)
            studentView.setOnClickListener(onClickListener);
    }

    public void setOnClickStudentVolumeListener(OnClickListener onClickListener) {
        if (studentView != null && onClickListener != null)
            mVolumeView.setOnClickListener(onClickListener);
    }

    public void setStudentAvatar(String avatar) {
        if (ivThumb != null) {
            // Only the literal "男" or "1" selects the man icon; any other value, including null or
            // empty, falls through to the women icon.
            if (!TextUtils.isEmpty(avatar) && (avatar.equals("男") || avatar.equals("1"))) {
                ivThumb.setBackgroundResource(R.mipmap.man_icon);
            } else {
                ivThumb.setBackgroundResource(R.mipmap.women_icon);
            }
        }
    }

    public void setStudentName(String studentName) {
        if (tvName != null)
            tvName.setText(TextUtils.isEmpty(studentName) ? "" : studentName);
    }

    public void setStudentNameColor(int resourceId) {
        // The argument is a color resource id, resolved here, and non-positive ids are ignored.
        if (tvName != null && resourceId > 0)
            tvName.setTextColor(getResources().getColor(resourceId));
    }
}
