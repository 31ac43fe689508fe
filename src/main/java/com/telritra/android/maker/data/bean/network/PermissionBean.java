/*
 * Gson mapping of a user's access data: the permission_list and role_list arrays become two
 * ArrayLists. The getters and setters pass these lists by reference.
 */
package com.telritra.android.maker.data.bean.network;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class PermissionBean implements Serializable {
    /**
     * Gson leaves this null when the key is absent, so check for null before iterating.
     */
    @SerializedName("permission_list")
    ArrayList<Permission> permissions;
    @SerializedName("role_list")
    ArrayList<RoleList> roleLists;

    public ArrayList<Permission> getPermissions() {
        return permissions;
    }

    public ArrayList<RoleList> getRoleLists() {
        return roleLists;
    }

    public void setPermissions(ArrayList<Permission> permissions) {
        this.permissions = permissions;
    }

    public void setRoleLists(ArrayList<RoleList> roleLists) {
        this.roleLists = roleLists;
    }
}
