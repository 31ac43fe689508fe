package com.telritra.android.maker.ui.activity.make;

import alx.cropimageview.CropImageView;

import com.telritra.android.maker.R;
import com.telritra.android.maker.data.bean.Point;
import com.telritra.android.maker.contract.DrawChildSceneView;
import com.telritra.android.maker.utils.NumberUtil;
import com.telritra.android.util.LogUtils;

import java.util.ArrayList;

/**
 * Turns the crop rectangle into two corner points and updates either the answers or the points,
 * depending on which button started the crop.
 */
class CropSaveTask implements Runnable {
    final CropImageView.a_2 cropResult;
    final CropSaveClickListener outer;
    final String path;

    CropSaveTask(CropSaveClickListener saveClickListener, CropImageView.a_2 cropResult2, String str) {
        this.outer = saveClickListener;
        this.cropResult = cropResult2;
        this.path = str;
    }

    @Override
    public void run() {
        ArrayList<Point> arrayList = new ArrayList<>();
        // Scale the crop rectangle's corners back to image coordinates
        CropImageView.a_2 cropResult2 = this.cropResult;
        // Each coordinate is divided by e and rounded, e.g. 300 / 1.5 = 200.
        int roundToInt = NumberUtil.roundToInt(cropResult2.a / cropResult2.e);
        CropImageView.a_2 cropResult3 = this.cropResult;
        int roundToInt2 = NumberUtil.roundToInt(cropResult3.b / cropResult3.e);
        CropImageView.a_2 cropResult4 = this.cropResult;
        int roundToInt3 = NumberUtil.roundToInt(cropResult4.c / cropResult4.e);
        CropImageView.a_2 cropResult5 = this.cropResult;
        arrayList.add(new Point(roundToInt, roundToInt2));
        // The list always holds two points, (a,b) then (c,d).
        arrayList.add(new Point(roundToInt3, NumberUtil.roundToInt(cropResult5.d / cropResult5.e)));
        outer.activity.hideIconViews();
        LogUtils.logObjects("开始保存裁剪图准备创建元素" + this.path, outer.activity.drawChildScene);
        // Any other button id saves only the file and creates no element.
        if (this.outer.position == R.id.btn_add_shot_icon_for_background_draw) {
            ((DrawChildSceneView) this.outer.activity.presenter).updateDrawAnswers(this.outer.activity.story, this.outer.activity.drawChildScene, this.path, arrayList);
        } else if (this.outer.position == R.id.btn_add_check_icon_for_background_draw) {
            ((DrawChildSceneView) this.outer.activity.presenter).updateDrawPoints(this.outer.activity.story, this.outer.activity.drawChildScene, this.path, arrayList);
        }
    }
}
