/*
 * Describes an attached file: its id, a type string, a sort order, a local path and an audience
 * code from the TARGET_ constants. It can travel as a Parcelable or as Serializable. The audience
 * is stored twice, in target and in the one-element targets array, and getTarget reads targets[0].
 * writeToParcel and the Parcel constructor handle the fields in the same order, and the two must
 * stay matched.
 */
package com.telritra.android.maker.data.bean.network;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

public class AttachFiles implements Parcelable, Serializable {

    /**
     * 目标用户，全部（教师，家长，学生）
     */
    public final static int TARGET_ALL = 1;

    /**
     * 目标用户，学生
     */
    public final static int TARGET_STUDENT = 2;

    /**
     * 目标用户，家长
     */
    public final static int TARGET_PARENT = 3;

    /**
     * 目标用户，教师
     */
    public final static int TARGET_TEACHER = 4;

    /**
     * Only index 0 is ever read. The public constructor builds a one-element array, while the
     * Parcel constructor takes whatever array was written, which may be null.
     */
    int[] targets;

    /**
     * 文件类型，文件Id, 目标，排序号
     */
    String file_id, type;
    int sort, target;

    /**
     * 文件真实路径
     */
    String file_path;

    public AttachFiles(String file_id, String type, int target, int sort) {
        targets = new int[1];
        this.file_id = file_id;
        this.type = type;
        this.target = target;
        targets[0] = target;

        this.sort = sort;
    }

    public String getFile_id() {
        return file_id;
    }

    public String getFile_path() {
        return file_path;
    }

    public int getSort() {
        return sort;
    }

    public int getTarget() {

        // A null targets array, for example one restored from a parcel written with null, is
        // rebuilt from the target field.
        if (targets == null) {
            targets = new int[]{target};
        }
        return targets[0];
    }

    public String getType() {
        return type;
    }

    public void setFile_id(String file_id) {
        this.file_id = file_id;
    }

    public void setFile_path(String file_path) {
        this.file_path = file_path;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    /**
     * Needs a non-null targets array. It updates only targets[0], so getTarget sees the new value
     * while the target field keeps the old one.
     */
    public void setTargets(int target) {
        this.targets[0] = target;
    }

    public void setType(String type) {
        this.type = type;
    }

    public static final Creator<AttachFiles> CREATOR = new Creator<AttachFiles>() {
        @Override
        public AttachFiles createFromParcel(Parcel source) {
            return new AttachFiles(source);
        }

        @Override
        public AttachFiles[] newArray(int size) {
            return new AttachFiles[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Writes file_id, type, targets, sort, file_path, then target. AttachFiles(Parcel) reads them
     * back in exactly this order, so reordering either side shifts every later field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(file_id);
        dest.writeString(type);
        dest.writeIntArray(targets);
        dest.writeInt(sort);
        dest.writeString(file_path);
        dest.writeInt(target);
    }

    protected AttachFiles(Parcel in) {
        targets = new int[1];
        this.file_id = in.readString();
        this.type = in.readString();
        this.targets = in.createIntArray();
        this.sort = in.readInt();
        this.file_path = in.readString();
        this.target = in.readInt();

    }
}
