/*
 * Shows a chapter's cover, its game and chapter names, and a QR code that encodes a deep link
 * built from the chapter, and lets the user save that panel as a PNG. setGameAndChapter must run
 * before the first show, because onCreate reads both objects to fill the views. showCancelable
 * sets the window layout and cancel behaviour and then shows the dialog. The save handler
 * snapshots infoContent, writes it under the app's save folder, passes the same file to
 * ImageSaver.saveImageToGallery, and reports the outcome in a toast.
 */
package com.telritra.android.maker.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;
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
import com.telritra.android.maker.data.bean.network.Game;
import com.telritra.android.maker.data.bean.network.GameChapter;
import com.telritra.android.maker.utils.DeepLinkUtil;

import java.io.IOException;
import java.util.Hashtable;

public class GameChapterQrCodeDialog extends Dialog {
    ImageView thumbImage;
    TextView  contentText;
    ImageView qrcodeImage;
    View      cancelButton;
    View      saveButton;
    private GameChapter chapter;
    private Game        game;
    RelativeLayout infoContent;

    public GameChapterQrCodeDialog(Context context) {
        super(context, R.style.MyDialogStyle);
    }

    public void setGameAndChapter(Game game, GameChapter chapter) {
        this.game = game;
        this.chapter = chapter;
    }

    public void showCancelable(boolean cancelable) {
        Window dialogWindow = getWindow();
        // A fresh LayoutParams replaces the window's attributes as a whole; MATCH_PARENT width
        // plus CENTER gravity makes the dialog span the screen width, centred vertically.
        WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        dialogWindow.setAttributes(lp);
        // Both calls follow the same flag, so false blocks the back key as well as outside taps.
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
        show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_game_chapter_qrcode);
        infoContent = findViewById(R.id.infoContent);
        thumbImage = findViewById(R.id.iv_thumb);
        contentText = findViewById(R.id.tv_content);
        qrcodeImage = findViewById(R.id.iv_qrcode);
        cancelButton = findViewById(R.id.btn_cancel);
        saveButton = findViewById(R.id.btn_save);
        // The two names are joined with no separator, so game "A" and chapter "B" show as "AB".
        contentText.setText(game.name + chapter.name);

        Glide.with(getContext()).load(chapter.cover).into(thumbImage);

        try {
            BarcodeEncoder barcodeEncoder = new BarcodeEncoder();
            // The UTF-8 hint lets non-ASCII characters in the link encode correctly, and a margin
            // of "0" removes ZXing's default quiet-zone border around the 800x800 pixel code.
            Hashtable<EncodeHintType, String> hint = new Hashtable<>();
            hint.put(EncodeHintType.CHARACTER_SET, "utf-8");//设置字符集
            hint.put(EncodeHintType.MARGIN,"0");
            Bitmap bitmap = barcodeEncoder.encodeBitmap(
                    DeepLinkUtil.buildGameLink(chapter), BarcodeFormat.QR_CODE,
                    800, 800, hint
            );
            // If encoding throws, this line is skipped, so the QR view gets no bitmap and the rest
            // of the dialog still shows.
            qrcodeImage.setImageBitmap(bitmap);
        } catch (Exception e) {

        }

        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawing cache renders infoContent as it is currently laid out, so the saved
                // image holds exactly what the user sees: the cover, the names and the QR code.
                // getDrawingCache can return null, which is handled below.
                infoContent.setDrawingCacheEnabled(true);
                Bitmap cacheBitmap = infoContent.getDrawingCache();
                if (cacheBitmap != null) {
                    try {
                        // The file name joins the names with an underscore, so "A" and "B" give
                        // "A_B.png". Both ImageSaver calls receive the same name and folder. The
                        // dialog closes only on success, so after a failed save the user can tap
                        // again.
                        String name = game.name + "_" + chapter.name;
                        if (ImageSaver.saveBitmap(cacheBitmap, name + ".png", AppDirectories.DirNames.appFolder + "/save")) {
                            ImageSaver.saveImageToGallery(getContext(), name + ".png", AppDirectories.DirNames.appFolder + "/save");
                            ToastUtils.showShortToast(getContext(), "图片保存成功");
                            dismiss();
                        } else {
                            ToastUtils.showShortToast(getContext(), "保存失败，请重试");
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
