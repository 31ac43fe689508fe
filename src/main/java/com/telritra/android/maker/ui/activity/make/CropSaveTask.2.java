package com.telritra.android.maker.ui.activity.make;

import alx.cropimageview.CropImageView;

import com.telritra.android.maker.data.bean.Point;
import com.telritra.android.maker.presenter2.StoryIconView;
import com.telritra.android.maker.R;
import com.telritra.android.maker.utils.NumberUtil;
import com.telritra.android.util.LogUtils;

import java.util.ArrayList;

/**
 * Runs after the cropped bitmap is saved and turns the crop rectangle into two points for a new
 * element.
 */
class CropSaveTask implements Runnable {
    final CropSaveClickListener clickListener;
    final CropImageView.a_2 cropResult;
    final String filePath;

    CropSaveTask(CropSaveClickListener cropSaveClickListener, CropImageView.a_2 cropResult, String str) {
        this.clickListener = cropSaveClickListener;
        this.cropResult = cropResult;
        this.filePath = str;
    }

    @Override
    public void run() {
        // Two corner points: top-left then bottom-right in image pixels.
        ArrayList<Point> arrayList = new ArrayList<>();
        // Map the crop rectangle back to the unscaled image
        int roundToInt = NumberUtil.roundToInt(this.cropResult.a / this.cropResult.e);
        int roundToInt2 = NumberUtil.roundToInt(this.cropResult.b / this.cropResult.e);
        int roundToInt3 = NumberUtil.roundToInt(this.cropResult.c / this.cropResult.e);
        int roundToInt4 = NumberUtil.roundToInt(this.cropResult.d / this.cropResult.e);
        arrayList.add(new Point(roundToInt, roundToInt2));
        arrayList.add(new Point(roundToInt3, roundToInt4));
        this.clickListener.editActivity.hideEditViews();
        LogUtils.logObjects("开始保存裁剪图准备创建元素" + this.filePath, this.clickListener.editActivity.story);
        // The button that opened the crop decides the element kind; any other id saves the points
        // but creates nothing.
        int i = this.clickListener.buttonId;
        if (i == R.id.btn_add_shot_icon_for_background) {
            StoryIconView storyIconView = (StoryIconView) this.clickListener.editActivity.presenter;
            int resourceFormatVersion = this.clickListener.editActivity.sceneGroup.getResourceFormatVersion();
            storyIconView.setDropPoints(resourceFormatVersion, this.clickListener.editActivity.story, this.filePath, arrayList);
        } else if (i == R.id.btn_add_check_icon_for_background) {
            StoryIconView storyIconView2 = (StoryIconView) this.clickListener.editActivity.presenter;
            int resourceFormatVersion2 = this.clickListener.editActivity.sceneGroup.getResourceFormatVersion();
            storyIconView2.setTextPoints(resourceFormatVersion2, this.clickListener.editActivity.story, this.filePath, arrayList);
        }
    }
}
