package com.telritra.android.maker.data.bean.network;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One entry of permission_list; the code is what the permission checks compare.
 */
public class Permission implements Serializable {

    @SerializedName("code")
    private String code;

    public String getCode() {
        return code;
    }
}
