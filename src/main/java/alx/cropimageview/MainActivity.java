/*
 * Loads the main layout and gives its BoxImageView one CropRegion, with start point 100,100, end
 * point 200,200 and a last argument of 0.8.
 */
package alx.cropimageview;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

/**
 * 通过坐标切割图片
 *
 *
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        BoxImageView imageView = (BoxImageView) findViewById(R.id.image);
        float starX = 100;
        float starY = 100;
        float endX = 200;
        float endY = 200;
        BoxImageView.CropRegion cropRegion = new BoxImageView.CropRegion(starX, starY, endX, endY, 0.8f);
        imageView.addBox(cropRegion);
    }
}
