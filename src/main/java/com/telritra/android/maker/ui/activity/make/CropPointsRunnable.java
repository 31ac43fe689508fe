package com.telritra.android.maker.ui.activity.make;

import alx.cropimageview.CropImageView;

import com.telritra.android.maker.R;
import com.telritra.android.maker.data.bean.Point;
import com.telritra.android.maker.contract.ClickChildSceneView;
import com.telritra.android.maker.utils.NumberUtil;

import java.util.ArrayList;

/**
 * Turns a crop result into a two-point zone (top-left, bottom-right) and passes it to the
 * presenter for the button that opened the crop.
 */
class CropPointsRunnable implements Runnable {
    final CropSaveClickListener owner;
    final CropImageView.CropResult cropResult;
    final String path;

    CropPointsRunnable(CropSaveClickListener listener, CropImageView.CropResult cr, String p) {
        this.owner = listener;
        this.cropResult = cr;
        this.path = p;
    }

    @Override
    public void run() {
        ArrayList<Point> arrayList = new ArrayList<>();
        // Crop rectangle scaled back to the image's own coordinates
        int left = NumberUtil.roundToInt(cropResult.left / cropResult.scale);
        int top = NumberUtil.roundToInt(cropResult.top / cropResult.scale);
        int right = NumberUtil.roundToInt(cropResult.right / cropResult.scale);
        int bottom = NumberUtil.roundToInt(cropResult.bottom / cropResult.scale);
        arrayList.add(new Point(left, top));
        arrayList.add(new Point(right, bottom));
        // Edit views are hidden before either update, even when buttonId matches neither branch
        // and no update is made.
        this.owner.activity.hideEditViews();
        if (this.owner.buttonId == R.id.btn_add_shot_icon_for_background_click) {
            ((ClickChildSceneView) this.owner.activity.presenter).updateClickZones(this.owner.activity.story, this.owner.activity.clickChildScene, this.path, arrayList);
        } else if (this.owner.buttonId == R.id.btn_add_check_icon_for_background_click) {
            ((ClickChildSceneView) this.owner.activity.presenter).updateClickRegions(this.owner.activity.story, this.owner.activity.clickChildScene, this.path, arrayList);
        }
    }
}
