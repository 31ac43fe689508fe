package com.telritra.android.maker.reciver;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.telritra.android.util.LogUtils;

/**
 * Registered by HomeActivity for the system download manager's completion broadcast; it records
 * which download finished.
 */
public class DownloadCompleteReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        long id = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
        LogUtils.log("下载完成-----" + id);
    }
}
