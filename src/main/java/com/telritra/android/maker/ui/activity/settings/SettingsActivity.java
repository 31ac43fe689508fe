/*
 * Settings screen with three entries: a per-use time limit chosen from a list, an eye-care switch,
 * and a link to ForbiddenTimeActivity. initData shows the stored eye-care state and time limit.
 * Choosing a limit saves an EveryUseTime and posts two events. Toggling eye care saves the flag,
 * calls showMask or hideMask, and posts EYE_CARE_CHANGED. Any choice other than the first row
 * requests the SYSTEM_ALERT_WINDOW permission before the text is updated.
 */
package com.telritra.android.maker.ui.activity.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.hjq.permissions.XXPermissions;
import com.hjq.permissions.OnPermissionCallback;
import com.telritra.android.bean.BaseEvent;
import com.telritra.android.maker.R;
import com.telritra.android.maker.R2;
import com.telritra.android.maker.data.bean.local.EveryUseTime;
import com.telritra.android.maker.utils.AppPrefs;
import com.telritra.android.maker.widget.GuideBar;
import com.telritra.android.ui.activity.BaseActivity;
import com.telritra.android.util.EventCodes;
import com.telritra.android.util.LogUtils;
import com.telritra.android.util.ToastUtils;

import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Title:设置页面
 *
 */
public class SettingsActivity extends BaseActivity {
    @BindView(R2.id.tv_every_time_detail)
    TextView tvEveryTimeDetail;
    @BindView(R2.id.tv_eye_care)
    TextView tvEyeCare;
    @BindView(R2.id.guideBar)
    GuideBar guideBar;
    @BindView(R2.id.iv_eye_care)
    ImageView ivEyeCare;
    @BindView(R2.id.tv_forbidden_time)
    TextView tvForbiddenTime;

    /**
     * Mirrors the stored flag; each toggle flips it and saves it together, so memory and storage
     * stay equal.
     */
    private boolean eyeCareEnabled;
    /**
     * Row 0 means no limit. The other rows are minute counts that are parsed as numbers when
     * picked.
     */
    private List<String> timeOptions = Arrays.asList(
            "不限制",
            "10",
            "20",
            "30",
            "40",
            "50",
            "60");
    /**
     * Milliseconds for the last choice for which the permission callback's b override ran.
     */
    private long everyUseTimeMillis;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_settings;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        guideBar.setOnCenterTitle("设置");
        eyeCareEnabled = AppPrefs.getInstance().isEyeCareOn();
        updateEyeCareIcon();

        // 获取单次用眼时间信息
        String json = AppPrefs.getInstance().getStringValue("every_time");
        // The stored time is in milliseconds, so 1,800,000 divided by 60 and then by 1000 shows
        // "30分钟". With nothing stored, the layout's default text stays.
        EveryUseTime everyUseTime = new Gson().fromJson(json, EveryUseTime.class);
        if (everyUseTime != null) {
            if (everyUseTime.isLimit()) {
                tvEveryTimeDetail.setText(everyUseTime.getTime() / 60 / 1000 + "分钟");
            } else {
                tvEveryTimeDetail.setText("无限制");
            }
        }
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
    }

    @Override
    protected void initListeners() {
        guideBar.setOnLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick({R2.id.tv_every_time, R2.id.tv_every_time_detail})
    public void onClickEveryTime() {
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                EveryUseTime everyUseTime;
                // Row 0 stores an EveryUseTime with the limit off and both numbers zero.
                if (options1 == 0) {
                    tvEveryTimeDetail.setText(timeOptions.get(options1));

                    everyUseTime = new EveryUseTime(false, 0, 0);
                } else {

                    // Other rows request the overlay permission. The b override writes the minutes
                    // text and the millisecond value, and the a override only shows a toast.
                    XXPermissions.with(SettingsActivity.this)
                            .permission("android.permission.SYSTEM_ALERT_WINDOW")
                            .request(new OnPermissionCallback() {
                                @Override
                                public void onDenied(List<String> permissions, boolean never) {
                                    ToastUtils.showShortToast(SettingsActivity.this, "请允许悬浮窗权限");
                                }

                                @Override
                                public void onGranted(List<String> permissions, boolean all) {
                                    tvEveryTimeDetail.setText(timeOptions.get(options1) + "分钟");
                                    // Row 3 is "30", which gives 30 * 60 * 1000 = 1,800,000 ms.
                                    everyUseTimeMillis = Long.valueOf(timeOptions.get(options1)) * 60 * 1000;
                                    LogUtils.log("选择的时间为----" + everyUseTimeMillis);
                                    applyEveryUseTime(new EveryUseTime(true, everyUseTimeMillis, 0));
                                }
                            });
                    // The limit is saved only once the grant arrives, which may be after this.
                    return;
                }
                applyEveryUseTime(everyUseTime);
            }
        }).setDecorView((ViewGroup) getWindow().getDecorView().findViewById(android.R.id.content))
                .build();

        pickerView.setKeyBackCancelable(false);
        pickerView.setPicker(timeOptions, null, null);
        pickerView.show();
    }

    @OnClick({R2.id.iv_eye_care, R2.id.tv_eye_care})
    public void onClickEyeCare() {
        // In order, the handler flips the flag, redraws the icon, saves it, shows or hides the
        // mask, and then posts the event.
        eyeCareEnabled = !eyeCareEnabled;
        updateEyeCareIcon();
        AppPrefs.getInstance().saveEyeCare(eyeCareEnabled);

        if (eyeCareEnabled) {
            showMask();
        } else {
            hideMask();
        }

        EventBus.getDefault().postSticky(new BaseEvent(EventCodes.EYE_CARE_CHANGED, eyeCareEnabled));
    }


    @OnClick({R2.id.tv_forbidden_time, 6070})
    public void onClickForbiddenTime() {
        // Opens the restriction-window editor, which saves its own settings when it pauses.
        startActivity(new Intent(this, ForbiddenTimeActivity.class));
    }

    private void applyEveryUseTime(EveryUseTime everyUseTime) {
        // Saved before either event is posted. The log line then reads the value back from
        // AppPrefs rather than from the local object.
        AppPrefs.getInstance().saveEveryUseTime(everyUseTime);
        EventBus.getDefault().post(new BaseEvent(EventCodes.EVERY_USE_TIME_CHANGED, everyUseTime));
        EventBus.getDefault().post(new BaseEvent(EventCodes.EVERY_USE_TIME_APPLIED, everyUseTime));
        LogUtils.log("设置成功---" + new Gson().toJson(AppPrefs.getInstance().getEveryUseTime()));
    }

    private void updateEyeCareIcon() {
        // Uses the same open and close icons as the switches in ForbiddenTimeActivity.
        ivEyeCare.setBackgroundResource(eyeCareEnabled ? R.drawable.ic_eye_care_open : R.drawable.ic_eye_care_close);
    }
}
