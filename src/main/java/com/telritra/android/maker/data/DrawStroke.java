package com.telritra.android.maker.data;

import android.graphics.Paint;
import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

/**
 * One finished stroke of the drawing page, kept so the page can be redrawn after erasing: the
 * brush type, the paint it was drawn with, its path, the two edge paths of a pen stroke (type 0)
 * and the growing copies of a fluorescent stroke (type 2).
 */
public class DrawStroke {

    public int type;
    public Paint paint;
    public Path path;
    public Path leftPath;
    public Path rightPath;
    public List<Path> segmentPaths = new ArrayList<>();
}
