// Stand-in for LFilePicker (com.leon.lfilepickerlibrary), written from this app's calls; not the library itself.
package com.leon.lfilepickerlibrary;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.leon.lfilepickerlibrary.ui.LFilePickerActivity;

/** Opens the file browser for a result; the chosen paths come back in Constant.RESULT_INFO. */
public class LFilePicker {
    private Activity mActivity;
    private Fragment mSupportFragment;
    private int mRequestCode;
    private String mTitle;
    private String[] mFileTypes;
    private boolean mMutilyMode = true;
    private boolean mChooseMode = true;

    public LFilePicker withActivity(Activity activity) {
        mActivity = activity;
        return this;
    }

    public LFilePicker withSupportFragment(Fragment fragment) {
        mSupportFragment = fragment;
        return this;
    }

    public LFilePicker withRequestCode(int requestCode) {
        mRequestCode = requestCode;
        return this;
    }

    public LFilePicker withTitle(String title) {
        mTitle = title;
        return this;
    }

    /** Only files whose names end with one of these are listed. */
    public LFilePicker withFileFilter(String[] fileTypes) {
        mFileTypes = fileTypes;
        return this;
    }

    /** true: several files can be ticked; false: one tap picks one file. */
    public LFilePicker withMutilyMode(boolean mutilyMode) {
        mMutilyMode = mutilyMode;
        return this;
    }

    /** true: files are picked; false: the folder being shown is picked. */
    public LFilePicker withChooseMode(boolean chooseMode) {
        mChooseMode = chooseMode;
        return this;
    }

    public void start() {
        Context context = mSupportFragment != null ? mSupportFragment.requireContext() : mActivity;
        Intent intent = new Intent(context, LFilePickerActivity.class)
                .putExtra(LFilePickerActivity.EXTRA_TITLE, mTitle)
                .putExtra(LFilePickerActivity.EXTRA_FILE_TYPES, mFileTypes)
                .putExtra(LFilePickerActivity.EXTRA_MUTILY_MODE, mMutilyMode)
                .putExtra(LFilePickerActivity.EXTRA_CHOOSE_MODE, mChooseMode);
        if (mSupportFragment != null) {
            mSupportFragment.startActivityForResult(intent, mRequestCode);
        } else {
            mActivity.startActivityForResult(intent, mRequestCode);
        }
    }
}
