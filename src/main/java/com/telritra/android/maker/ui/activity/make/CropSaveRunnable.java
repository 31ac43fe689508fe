package com.telritra.android.maker.ui.activity.make;

import alx.cropimageview.CropImageView;

import com.telritra.android.maker.R;
import com.telritra.android.maker.contract.AsrChildSceneView;
import com.telritra.android.maker.data.bean.Point;
import com.telritra.android.maker.utils.NumberUtil;
import com.telritra.android.util.LogUtils;

import java.util.ArrayList;

/**
 * Converts the crop rectangle from view coordinates back to image coordinates and hands it, with
 * the saved file path, to the presenter.
 */
class CropSaveRunnable implements Runnable {
    final AsrChildSceneActivity.CropSaveClickListener listener;
    final CropImageView.CropResult cropImage;
    final String filePath;
    CropSaveRunnable(AsrChildSceneActivity.CropSaveClickListener listener,CropImageView.CropResult cropImage, String filePath) {
        this.listener = listener;
        this.cropImage = cropImage;
        this.filePath = filePath;
    }

    @Override
    public void run() {
        ArrayList<Point> rectangleCorner = new ArrayList<>();
        // Dividing by scale undoes the on-screen zoom, e.g. left 300 at scale 1.5 becomes 200 in
        // the image.
        int left = NumberUtil.roundToInt(cropImage.left / cropImage.scale);
        int top = NumberUtil.roundToInt(cropImage.top / cropImage.scale);
        int right = NumberUtil.roundToInt(cropImage.right / cropImage.scale);
        int bottom = NumberUtil.roundToInt(cropImage.bottom / cropImage.scale);
        // Only two corners are stored: top-left first, then bottom-right; consumers rely on this
        // order.
        rectangleCorner.add(new Point(left, top));
        rectangleCorner.add(new Point(right, bottom));

        listener.activity.hideEditTools();

        LogUtils.logObjects("开始保存裁剪图准备创建元素" + filePath, listener.activity.childScene);
        // 添加
        if (listener.viewId == R.id.btn_add_shot_icon_for_background_asr) {
            ((AsrChildSceneView) listener.activity.presenter).updateAnswers(listener.activity.story, listener.activity.childScene, filePath, rectangleCorner);

        } else if (listener.viewId == R.id.btn_add_check_icon_for_background_asr) {
            ((AsrChildSceneView) listener.activity.presenter).updateTextPoints(listener.activity.story, listener.activity.childScene, filePath, rectangleCorner);
        }
    }
}
