// Stand-in for LFilePicker (com.leon.lfilepickerlibrary), written from this app's calls; not the library itself.
package com.leon.lfilepickerlibrary.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.leon.lfilepickerlibrary.utils.Constant;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Browses external storage: folders open on tap; files matching the filter are picked on tap
 * (one) or ticked and confirmed (several). The paths are returned in Constant.RESULT_INFO.
 */
public class LFilePickerActivity extends Activity {
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_FILE_TYPES = "fileTypes";
    public static final String EXTRA_MUTILY_MODE = "mutilyMode";
    public static final String EXTRA_CHOOSE_MODE = "chooseMode";

    private final List<File> mEntries = new ArrayList<>();
    private final ArrayList<String> mSelected = new ArrayList<>();
    private File mRoot;
    private File mCurrent;
    private String[] mFileTypes;
    private boolean mMutilyMode;
    private boolean mChooseMode;
    private TextView mPathView;
    private ListView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent.getStringExtra(EXTRA_TITLE) != null) {
            setTitle(intent.getStringExtra(EXTRA_TITLE));
        }
        mFileTypes = intent.getStringArrayExtra(EXTRA_FILE_TYPES);
        mMutilyMode = intent.getBooleanExtra(EXTRA_MUTILY_MODE, true);
        mChooseMode = intent.getBooleanExtra(EXTRA_CHOOSE_MODE, true);
        mRoot = Environment.getExternalStorageDirectory();

        // The screen is a plain list built in code, with a path line and, when needed, one OK
        // button. The library's own layout, toolbar and styling options are not reproduced.
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        mPathView = new TextView(this);
        layout.addView(mPathView);
        mListView = new ListView(this);
        layout.addView(mListView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        if (mMutilyMode || !mChooseMode) {
            Button confirm = new Button(this);
            confirm.setText(android.R.string.ok);
            confirm.setOnClickListener(v -> {
                if (mChooseMode) {
                    finishWith(mSelected);
                } else {
                    setResult(RESULT_OK, new Intent().putExtra("path", mCurrent.getAbsolutePath()));
                    finish();
                }
            });
            layout.addView(confirm);
        }
        setContentView(layout);
        mListView.setOnItemClickListener((parent, view, position, id) -> onEntryClick(mEntries.get(position)));
        open(mRoot);
    }

    private void onEntryClick(File entry) {
        if (entry.isDirectory()) {
            open(entry);
        } else if (!mMutilyMode) {
            finishWith(new ArrayList<>(Arrays.asList(entry.getAbsolutePath())));
        } else if (!mSelected.remove(entry.getAbsolutePath())) {
            mSelected.add(entry.getAbsolutePath());
        }
    }

    private boolean accepts(File file) {
        if (file.isDirectory()) {
            return !file.isHidden();
        }
        if (!mChooseMode) {
            return false;
        }
        if (mFileTypes == null || mFileTypes.length == 0) {
            return true;
        }
        String name = file.getName().toLowerCase();
        for (String type : mFileTypes) {
            if (name.endsWith(type.toLowerCase())) {
                return true;
            }
        }
        return false;
    }

    private void open(File dir) {
        mCurrent = dir;
        mPathView.setText(dir.getAbsolutePath());
        mEntries.clear();
        File[] files = dir.listFiles(this::accepts);
        if (files != null) {
            Arrays.sort(files, (a, b) -> a.isDirectory() != b.isDirectory()
                    ? (a.isDirectory() ? -1 : 1) : a.getName().compareToIgnoreCase(b.getName()));
            mEntries.addAll(Arrays.asList(files));
        }
        List<String> names = new ArrayList<>();
        for (File entry : mEntries) {
            names.add(entry.isDirectory() ? entry.getName() + "/" : entry.getName());
        }
        mListView.setChoiceMode(mMutilyMode ? ListView.CHOICE_MODE_MULTIPLE : ListView.CHOICE_MODE_NONE);
        mListView.setAdapter(new ArrayAdapter<>(this, mMutilyMode
                ? android.R.layout.simple_list_item_multiple_choice : android.R.layout.simple_list_item_1, names));
        for (int i = 0; i < mEntries.size(); i++) {
            mListView.setItemChecked(i, mSelected.contains(mEntries.get(i).getAbsolutePath()));
        }
    }

    private void finishWith(ArrayList<String> paths) {
        setResult(RESULT_OK, new Intent().putStringArrayListExtra(Constant.RESULT_INFO, paths));
        finish();
    }

    @Override
    public void onBackPressed() {
        if (mCurrent != null && !mCurrent.equals(mRoot) && mCurrent.getParentFile() != null) {
            open(mCurrent.getParentFile());
        } else {
            super.onBackPressed();
        }
    }
}
