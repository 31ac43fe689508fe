package alx.cropimageview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Shader;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 马赛克、擦除操作
 *
 */
public class MainActivityMosaicView extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_mosaic_view);
        MosaicView mosaicView = (MosaicView) findViewById(R.id.image);

        // Builds an 800x800 test image: a diagonal multi-color gradient repeated every 100 px, so
        // the mosaic effect shows clearly.
        Bitmap bitmap = Bitmap.createBitmap(800, 800,Bitmap.Config.ARGB_8888);
        LinearGradient mLinearGradient = new LinearGradient(
                0,0,100,100,
                new int[] {Color.RED,Color.GREEN,Color.BLACK,Color.BLUE,Color.RED,Color.GREEN,Color.BLACK,Color.BLUE},
                null,
                Shader.TileMode.REPEAT);
        Paint mPaint = new Paint();
        mPaint.setColor(Color.GREEN);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setStrokeWidth(10);
        mPaint.setShader(mLinearGradient);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawRect(new Rect(0,0,800,800),mPaint);
        mosaicView.setImageBitmap(bitmap);
        // The returned snapshot is not used. It is taken once the view is laid out: before that the
        // view has no size and so no drawing cache to copy.
        mosaicView.post(mosaicView::getBlurBitmap);
    }
}
