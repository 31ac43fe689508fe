/*
 * Holds a user profile as Gson reads it from JSON, with class, nickname, avatar, role, lock, VIP
 * and face-count fields, plus code constants for several of them. isVipUser is the only logic: it
 * combines vip_level with the vip_valid_end date, checked against the current clock.
 */
package com.telritra.android.maker.data.bean.network;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.telritra.android.util.DateUtils;
import com.telritra.android.util.LogUtils;

import java.io.Serializable;
import java.util.Date;

public class User implements Serializable {

    /**
     * The sex codes are strings, so compare them with sex through equals.
     */
    public static final String SEX_MAN = "1";
    public static final String SEX_WOMAN = "2";

    public static final int UNFINISHED = 0;
    public static final int FINISHED = 1;

    public static final int HAD_FACE = 1;


    public static final int LOCKED = 1;
    public static final int UNLOCKED = 0;

    public static final int ROLE_STUDENT = 1;
    public static final int ROLE_TEACHER = 2;
    public static final int ROLE_PARENT = 3;

    public static final int VIP_LEVEL_1 = 1;

    @SerializedName("class_id")
    public String classId;
    @SerializedName("class_name")
    public String className;
    @SerializedName("nick_name")
    public String name;
    public String phone;
    @SerializedName("portrait_file_path")
    public String avatar;
    @SerializedName("id")
    public String id;
    @SerializedName("sex")
    public String sex;
    @SerializedName("role_id")
    public int type;
    @SerializedName("is_locked")
    public int locked;

    @SerializedName("vip_level")
    public int vip_level;//vip等级
    @SerializedName("vip_valid_start")
    public String vip_valid_start;//vip开始
    @SerializedName("vip_valid_end")
    public String vip_valid_end;//vip的结束


    @SerializedName("face_count")
    public int faceCount;

    public int age;

    @SerializedName("is_finished")
    public int is_finished;

    /**
     * 是否是有效的vip用户
     *
     * @return boolean
     */
    public boolean isVipUser() {
        // An empty or null vip_valid_end counts as expired. Otherwise the end is parsed with
        // DateUtils.DATE_FORMAT and must lie strictly after now, so an end equal to the current
        // millisecond already counts as expired.
        boolean isExpired;//是否vip过期

        if (!TextUtils.isEmpty(vip_valid_end)) {
            Date vipDate = DateUtils.parseDate(vip_valid_end, DateUtils.DATE_FORMAT);
            Date currentDate = new Date(System.currentTimeMillis());
            isExpired = vipDate.getTime() > currentDate.getTime() ? false : true;
        } else {
            isExpired = true;
        }
        LogUtils.log("会员结束时间-----" + vip_valid_end + "--是否过期---" + isExpired);
        // Example: vip_level 1 with an end one day ahead gives true. vip_level 1 with a past end,
        // or vip_level 2 with any end, gives false.
        return vip_level == VIP_LEVEL_1 && !isExpired;

    }

}
