// Stand-in for XXPermissions (com.hjq.permissions), written from this app's calls; not the library itself.
package com.hjq.permissions;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Asks the platform for permissions: runtime ones through the permission dialog, the overlay and
 * all-files ones through their settings page; then reports what was granted and denied.
 */
public final class XXPermissions {
    private final Context mContext;
    private final List<String> mPermissions = new ArrayList<>();

    private XXPermissions(Context context) {
        mContext = context;
    }

    public static XXPermissions with(Context context) {
        return new XXPermissions(context);
    }

    public static XXPermissions with(Fragment fragment) {
        return new XXPermissions(fragment.getActivity());
    }

    public XXPermissions permission(String... permissions) {
        for (String permission : permissions) {
            if (!mPermissions.contains(permission)) {
                mPermissions.add(permission);
            }
        }
        return this;
    }

    public void request(OnPermissionCallback callback) {
        Activity activity = findActivity(mContext);
        List<String> permissions = new ArrayList<>(mPermissions);
        // From an Activity that is not a FragmentActivity, this stub only reports the current
        // state and asks nothing. The library hosts its request fragment in any Activity.
        if (activity == null || isGranted(activity, permissions) || !(activity instanceof FragmentActivity)
                || activity.isFinishing()) {
            report(activity != null ? activity : mContext, permissions, callback);
            return;
        }
        PermissionFragment.launch((FragmentActivity) activity, permissions, callback);
    }

    /** Opens the settings page where the first denied permission of the list can be granted. */
    public static void startPermissionActivity(Activity activity, List<String> permissions) {
        String target = null;
        for (String permission : permissions) {
            if (!isGranted(activity, permission)) {
                target = permission;
                break;
            }
        }
        try {
            activity.startActivity(settingsIntent(activity, target));
        } catch (Exception e) {
            activity.startActivity(settingsIntent(activity, null));
        }
    }

    /**
     * Only the overlay, and all-files access from Android 11, count as special here. The library
     * also sends others, such as WRITE_SETTINGS and REQUEST_INSTALL_PACKAGES, to their settings
     * pages. This stub passes those to the runtime dialog instead.
     */
    static boolean isSpecial(String permission) {
        return Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permission)
                || (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R);
    }

    /** The runtime permissions behind one permission: all-files access is read/write storage before Android 11. */
    static List<String> runtimePermissions(String permission) {
        if (Manifest.permission.MANAGE_EXTERNAL_STORAGE.equals(permission) && Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
            List<String> storage = new ArrayList<>();
            storage.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            storage.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
            return storage;
        }
        return isSpecial(permission) ? Collections.<String>emptyList() : Collections.singletonList(permission);
    }

    static boolean isGranted(Context context, String permission) {
        if (Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permission)) {
            return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
        }
        if (isSpecial(permission)) {
            // the platform's own check of the primary shared storage, named here: the no-argument
            // form indexes the user's storage list, which is empty on a host without shared storage
            return Environment.isExternalStorageManager(Environment.getExternalStorageDirectory());
        }
        for (String runtime : runtimePermissions(permission)) {
            if (ContextCompat.checkSelfPermission(context, runtime) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    static boolean isGranted(Context context, List<String> permissions) {
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                return false;
            }
        }
        return true;
    }

    static Intent settingsIntent(Context context, String permission) {
        Uri uri = Uri.parse("package:" + context.getPackageName());
        if (Manifest.permission.SYSTEM_ALERT_WINDOW.equals(permission) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, uri);
        }
        if (isSpecial(permission)) {
            return new Intent(Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION, uri);
        }
        return new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri);
    }

    /** Reports the current state: denied ones first (with "never"), then the granted ones. */
    static void report(Context context, List<String> permissions, OnPermissionCallback callback) {
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            (isGranted(context, permission) ? granted : denied).add(permission);
        }
        if (callback == null) {
            return;
        }
        if (denied.isEmpty()) {
            callback.onGranted(granted, true);
            return;
        }
        boolean never = false;
        if (context instanceof Activity) {
            for (String permission : denied) {
                for (String runtime : runtimePermissions(permission)) {
                    if (ContextCompat.checkSelfPermission(context, runtime) != PackageManager.PERMISSION_GRANTED
                            && !ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, runtime)) {
                        never = true;
                    }
                }
            }
        }
        callback.onDenied(denied, never);
        if (!granted.isEmpty()) {
            callback.onGranted(granted, false);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
