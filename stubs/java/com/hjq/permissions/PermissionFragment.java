// Stand-in for XXPermissions (com.hjq.permissions), written from this app's calls; not the library itself.
package com.hjq.permissions;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

/** Invisible fragment that receives the platform's answers for one request, then removes itself. */
public final class PermissionFragment extends Fragment {
    private static final int REQUEST_RUNTIME = 1024;
    private static final int REQUEST_SPECIAL = 1025;

    private List<String> mPermissions;
    private OnPermissionCallback mCallback;

    static void launch(FragmentActivity activity, List<String> permissions, OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.mPermissions = permissions;
        fragment.mCallback = callback;
        activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (mCallback == null) {
            // recreated after a process restart: the request is gone
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            return;
        }
        List<String> runtime = new ArrayList<>();
        for (String permission : mPermissions) {
            for (String one : XXPermissions.runtimePermissions(permission)) {
                if (!XXPermissions.isGranted(requireContext(), one) && !runtime.contains(one)) {
                    runtime.add(one);
                }
            }
        }
        if (runtime.isEmpty()) {
            requestSpecial();
        } else {
            requestPermissions(runtime.toArray(new String[0]), REQUEST_RUNTIME);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == REQUEST_RUNTIME) {
            requestSpecial();
        }
    }

    private void requestSpecial() {
        for (String permission : mPermissions) {
            if (XXPermissions.isSpecial(permission) && !XXPermissions.isGranted(requireContext(), permission)) {
                try {
                    startActivityForResult(XXPermissions.settingsIntent(requireContext(), permission), REQUEST_SPECIAL);
                    return;
                } catch (Exception e) {
                    break;
                }
            }
        }
        finishRequest();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_SPECIAL) {
            finishRequest();
        }
    }

    private void finishRequest() {
        OnPermissionCallback callback = mCallback;
        mCallback = null;
        FragmentActivity activity = requireActivity();
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        XXPermissions.report(activity, mPermissions, callback);
    }
}
