package com.telritra.android.bean;

import java.io.Serializable;

/**
 * A resource that can be written to and read back from a data-package directory.
 */
public interface IResource extends Serializable
{
    /**
     * 加载
     * @param dataPath 数据包的路径
     */
    void load(String dataPath);

    /**
     * 保存
     * @param dataPath 数据包的路径
     */
    void save(String dataPath);

}
