// Stand-in for XXPermissions (com.hjq.permissions), written from this app's calls; not the library itself.
package com.hjq.permissions;

import java.util.List;

public interface OnPermissionCallback {
    /** all is true when every requested permission is granted. */
    void onGranted(List<String> permissions, boolean all);

    /** never is true when a denied permission can no longer be asked for (only the settings page helps). */
    default void onDenied(List<String> permissions, boolean never) {
    }
}
