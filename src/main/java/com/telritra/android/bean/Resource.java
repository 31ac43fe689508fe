/*
 * Stores a resource's file name, id, display name and EnumResType, plus a local source path that
 * Gson never reads or writes. load points srcPath at the file name inside a base directory. save
 * copies the current source file into a target directory when it lives elsewhere, then points
 * srcPath there. resetId sets a new 32-character hex id.
 */
package com.telritra.android.bean;

import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.telritra.android.enums.EnumResType;
import com.telritra.android.util.FileUtils;

import java.io.File;
import java.util.UUID;

public class Resource implements IResource, Cloneable {
    @Expose
    private String fileName;
    /**
     * Because it is excluded both ways, srcPath is null after deserialization until load or save
     * sets it.
     */
    @Expose(deserialize = false, serialize = false)
    private String srcPath;
    @Expose
    private EnumResType resType;
    @Expose
    private String id;
    @Expose
    private String name;


    public String generateSrcPath(String baseDir) {
        // Only a forward slash is checked before File.separator is appended; "/data/res" and
        // "a.png" give "/data/res/a.png". A null baseDir throws NullPointerException.
        if (!baseDir.endsWith("/"))
            baseDir += File.separator;
        return baseDir + fileName;
    }

    public String getFileName() {
        return fileName;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public EnumResType getResType() {
        return resType;
    }

    public String getSrcPath() {
        return srcPath;
    }

    @Override
    public void load(String baseDir) {
        srcPath = generateSrcPath(baseDir);
    }

    public void resetId() {
        // UUID text has 36 characters with four hyphens, which leaves 32 hex digits.
        this.id = UUID.randomUUID().toString().replace("-", "");
    }

    @Override
    public void save(String baseDir) {
        // 拷贝素材资源到目标文件下
        String fullPath;
        if (!baseDir.endsWith("/"))
            baseDir += File.separator;
        fullPath = baseDir + getFileName();
        String localFullPath = getSrcPath();
        // Skips the copy when there is no source yet or it already is the target, so saving twice
        // into one directory copies once; srcPath moves to the target either way.
        if (!TextUtils.isEmpty(localFullPath) && !localFullPath.equals(fullPath)) {
            FileUtils.copyFile(localFullPath, fullPath);
        }
        setSrcPath(fullPath);

    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }


    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setResType(EnumResType resType) {
        this.resType = resType;
    }

    public void setSrcPath(String srcPath) {
        this.srcPath = srcPath;
    }
}
