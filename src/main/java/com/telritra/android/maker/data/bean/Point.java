package com.telritra.android.maker.data.bean;

import java.io.Serializable;

/**
 * A corner of a rectangle drawn or cropped on a scene, in the scene image's own pixels.
 */
public class Point implements Serializable {

    public int x;
    public int y;

    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
