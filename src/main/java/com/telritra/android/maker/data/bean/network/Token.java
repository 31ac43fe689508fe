/*
 * Holds a login result: the user id as text, an int identity type, and the access token string.
 */
package com.telritra.android.maker.data.bean.network;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Token implements Serializable {

    @SerializedName("user_id")
    public String id;
    @SerializedName("identity_type")
    public int type;
    @SerializedName("token")
    public String accessToken;
}
