/*
 * Shows a user's info card with avatar, name, a sex icon and a QR code that encodes a deep link to
 * that user, and can save the card as a PNG to app storage and the gallery. setUser must be called
 * before the dialog is first shown, because onCreate, which runs on that first show, reads the
 * user's fields and would fail on null. showCentered positions the window and sets whether an
 * outside touch cancels the dialog, then shows it.
 */
package com.telritra.android.maker.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.journeyapps.barcodescanner.BarcodeEncoder;
import com.telritra.android.util.ImageSaver;
import com.telritra.android.util.ToastUtils;
import com.telritra.android.maker.AppDirectories;
import com.telritra.android.maker.R;
import com.telritra.android.maker.data.bean.network.User;
import com.telritra.android.maker.utils.CircleCrop;
import com.telritra.android.maker.utils.DeepLinkUtil;

import java.io.IOException;
import java.util.Hashtable;

public class StudentQrDialog extends Dialog {
    RelativeLayout infoLayout;
    ImageView avatarView;
    ImageView sexView;
    TextView nameView;
    ImageView qrCodeView;
    View cancelButton;
    View saveButton;
    private User user;

    public StudentQrDialog(Context context) {
        super(context, R.style.MyDialogStyle);
    }

    public void setUser(User user) {
        this.user = user;

    }

    public void showCentered(boolean cancel) {
        Window window = getWindow();
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.gravity = Gravity.CENTER;
        // A fresh LayoutParams replaces the window's attributes, with only the gravity set to
        // center.
        window.setAttributes(lp);
        setCanceledOnTouchOutside(cancel);
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_student_info_qrcode);
        infoLayout = (RelativeLayout) findViewById(R.id.infoContent);
        avatarView = (ImageView) findViewById(R.id.iv_thumb);
        sexView = (ImageView) findViewById(R.id.iv_sex);
        nameView = (TextView) findViewById(R.id.tv_content);
        qrCodeView = (ImageView) findViewById(R.id.iv_qrcode);
        cancelButton = findViewById(R.id.btn_cancel);
        saveButton = findViewById(R.id.btn_save);
        nameView.setText(user.name);
        Glide.with(getContext()).load(user.avatar).transform(new CircleCrop(getContext(), getContext().getResources().getColor(R.color.C3), getContext().getResources().getDimensionPixelSize(R.dimen.M2))).placeholder(R.mipmap.sport_pic_head_bg).error(R.mipmap.sport_pic_head_bg).into(avatarView);
        // An empty sex, "男" or "1" shows the boy icon; any other value, such as "2", shows the
        // girl icon.
        if (TextUtils.isEmpty(user.sex) || "男".equals(user.sex) || "1".equals(user.sex)) {
            sexView.setBackgroundResource(R.mipmap.icon_boy_pre);
        } else {
            sexView.setBackgroundResource(R.mipmap.icon_girl_pre);
        }
        try {
            BarcodeEncoder writer = new BarcodeEncoder();
            
            // The hints ask for UTF-8 text and a margin of zero, so no blank border is added
            // around the symbol in the 800×800 bitmap.
            Hashtable hints = new Hashtable();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");

            hints.put(EncodeHintType.MARGIN, "0");
            // The user id is turned into a string and passed with 1 to DeepLinkUtil.buildUserLink;
            // any failure while building or encoding is swallowed and the QR view stays empty.
            String content =  DeepLinkUtil.buildUserLink(user.id + "", 1);
            Bitmap bm = writer.encodeBitmap(content, BarcodeFormat.QR_CODE, 800, 800, hints);
            qrCodeView.setImageBitmap(bm);
        } catch (Exception e) {
            //ignore
        }
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawing cache snapshots the infoLayout subtree as currently drawn; a null
                // cache takes the failure branch.
                infoLayout.setDrawingCacheEnabled(true);
                Bitmap bitmap = infoLayout.getDrawingCache();
                if (bitmap != null) {
                    try {
                        // The file is named after the user, so a name of "abc" gives abc.png in
                        // the appFolder/save directory; only after saveBitmap reports success is
                        // the image added to the gallery and the dialog dismissed, while a false
                        // result or an IOException shows the retry toast and keeps the dialog
                        // open.
                        String title = user.name + ".png";
                        boolean result = ImageSaver.saveBitmap(bitmap, title, AppDirectories.DirNames.appFolder + "/save");
                        if (!result) {
                            ToastUtils.showShortToast(getContext(), "保存失败，请重试");
                        } else {
                            ImageSaver.saveImageToGallery(getContext(), title, AppDirectories.DirNames.appFolder + "/save");
                            ToastUtils.showShortToast(getContext(), "图片保存成功");
                            dismiss();
                        }
                    } catch (IOException e) {
                        ToastUtils.showShortToast(getContext(), "保存失败，请重试");
                    }
                } else {
                    ToastUtils.showShortToast(getContext(), "保存失败，请重试");
                }

            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

    }
}
