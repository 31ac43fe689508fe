/*
 * Holds a tag's id, its name and its list of images.
 */
package com.telritra.android.maker.data.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 标签结果
 */
public class Tag  implements Serializable {
    public int id;
    public String name;
    public ArrayList<Image> images;
}
