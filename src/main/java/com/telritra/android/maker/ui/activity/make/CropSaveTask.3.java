package com.telritra.android.maker.ui.activity.make;

import alx.cropimageview.CropImageView;

import com.telritra.android.maker.R;
import com.telritra.android.maker.contract.SceneElementView;
import com.telritra.android.maker.data.bean.Point;
import com.telritra.android.maker.utils.NumberUtil;
import com.telritra.android.util.LogUtils;

import java.util.ArrayList;

/**
 * Turns the crop bounds into two corner points and asks the presenter for a point group or point
 * set depending on the button.
 */
class CropSaveTask implements Runnable {
  final CropSaveClickListener listener;
  final CropImageView.a_2 cropResult;
  final String filePath;

  CropSaveTask(CropSaveClickListener listener, CropImageView.a_2 cropResult,
               String filePath) {
    this.listener = listener;
    this.cropResult = cropResult;
    this.filePath = filePath;
  }

  @Override
  public void run() {
    ArrayList<Point> list = new ArrayList<Point>();
    // crop bounds divided by the scale factor
    int left = NumberUtil.roundToInt(cropResult.a / cropResult.e);
    // Example: with top 300 and scale 1.5, the stored top is 200.
    int top = NumberUtil.roundToInt(cropResult.b / cropResult.e);
    int right = NumberUtil.roundToInt(cropResult.c / cropResult.e);
    int bottom = NumberUtil.roundToInt(cropResult.d / cropResult.e);
    // The order matters: the first point is top-left, the second bottom-right.
    list.add(new Point(left, top));
    list.add(new Point(right, bottom));
    listener.activity.hideMedia();
    LogUtils.logObjects("开始保存裁剪图准备创建元素" + filePath, listener.activity.scene);
    // Any other button id creates nothing, though the media is already hidden above.
    if (listener.buttonId == R.id.btn_add_shot_icon_for_background_upload) {
      ((SceneElementView) listener.activity.presenter).showPointGroup(listener.activity.story, listener.activity.scene, filePath, list);
    } else if (listener.buttonId == R.id.btn_add_check_icon_for_background_upload) {
      ((SceneElementView) listener.activity.presenter).showPointSet(listener.activity.story, listener.activity.scene, filePath, list);
    }
  }
}
