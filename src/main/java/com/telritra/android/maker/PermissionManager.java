/*
 * Keeps the permission list in memory and mirrors each change to the disk cache as JSON, removing
 * the key when the list is null. Codes come only from the in-memory list, which is never read back
 * from disk here, so they stay empty until setPermissions runs.
 */
package com.telritra.android.maker;

import com.google.gson.Gson;
import com.telritra.android.maker.data.bean.network.Permission;

import java.util.ArrayList;
import java.util.List;

public class PermissionManager {

    private AppDirectories storage;

    private List<Permission> permissions;

    public PermissionManager(AppDirectories storage) {
        this.storage = storage;
        this.permissions = null;
    }

    /**
     * 根据权限列表获取权限CODE数组
     */
    public List<String> getPermissionCodes() {
        List<String> codes = new ArrayList<>();
        if (permissions!=null) {
            for (Permission p : permissions) {
                // One code per permission, in list order, with duplicates kept.
                codes.add(p.getCode());
            }
        }
        return codes;
    }

    public void setPermissions(List<Permission> permissions) {
        this.permissions = permissions;
        if (permissions == null){
            storage.getDiskCache().remove("vgo_user_permission");
        }else {
            storage.getDiskCache().putString("vgo_user_permission", new Gson().toJson(this.permissions));
        }
    }
}
