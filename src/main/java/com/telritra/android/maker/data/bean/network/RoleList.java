package com.telritra.android.maker.data.bean.network;

import java.io.Serializable;

/**
 * One entry of role_list in the permission response; nothing reads its fields.
 */
public class RoleList implements Serializable {
}
