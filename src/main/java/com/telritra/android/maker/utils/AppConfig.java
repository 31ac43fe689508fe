/*
 * Reads the app's manifest meta-data into a process-wide singleton and hands out the API base
 * address, page addresses built from it, the signing salt, SDK app IDs and data directory paths.
 * init must run before getInstance, which returns null until then. Only the first init call builds
 * the instance, and its Context is the one read. Every getter returns the value fixed at
 * construction, so a string key missing from the meta-data stays null for the life of the process.
 */
package com.telritra.android.maker.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

import java.io.File;

public class AppConfig {
    private static AppConfig instance;
    private String apiBaseUrl;
    private String bulletinUrl;
    private String signSalt;
    private String buglyAppId;
    private String xfyunAppId;
    private String mainAppDir;
    private String mainAppDataDir;

    private AppConfig(Context context) {
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA);
            // The base address is the server string, a colon, the integer port and a trailing
            // slash, so server S with port 8080 gives "S:8080/". Every other address in this class
            // is a relative path appended to it.
            apiBaseUrl = applicationInfo.metaData.getString("com.telritra.android.api.server") + ':' + applicationInfo.metaData.getInt("com.telritra.android.api.port") + "/";
            bulletinUrl = apiBaseUrl + "student/bulletin/info";
            signSalt = applicationInfo.metaData.getString("com.telritra.android.api.signSalt");
            buglyAppId = applicationInfo.metaData.getString("com.telritra.android.sdk.bugly.appId");
            xfyunAppId = applicationInfo.metaData.getString("com.telritra.android.sdk.xfyun.appId");
            mainAppDir = applicationInfo.metaData.getString("com.telritra.android.data.mainAppDir");
            mainAppDataDir = applicationInfo.metaData.getString("com.telritra.android.data.mainAppDataDir");

            // Replaces the relative data directory with a path under the main directory: main "a"
            // and data "b" give "a/b" with Android's separator.
            mainAppDataDir = mainAppDir + File.separator + mainAppDataDir;

        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
    }

    public static AppConfig getInstance() {
        return instance;
    }

    public static void init(Context context) {
        // The outer check skips the lock once the instance exists. The inner check, under the
        // class lock, stops two threads that both saw null from building two instances.
        if (null == instance) {
            synchronized (AppConfig.class) {
                if (null == instance) instance = new AppConfig(context);
            }
        }
    }

    public String getPrivacyAgreementUrl() {
        return apiBaseUrl + "app/agreement/privacy-agreement";
    }

    /**
     * Token and user id are appended as given, without encoding, as the query of the bulletin path
     * under the base address.
     */
    public String getBulletinUrlWithToken(String token, String userId) {
        return bulletinUrl + "?token=" + token + "&user_id=" + userId;
    }

    public String getApiBaseUrl() {
        return apiBaseUrl;
    }

    public String getBuglyAppId() {
        return buglyAppId;
    }

    public String getMainAppDataDir() {
        return mainAppDataDir;
    }

    public String getMainAppDir() {
        return mainAppDir;
    }

    public String getSignSalt() {
        return signSalt;
    }

    public String getXfyunAppId() {
        return xfyunAppId;
    }

    public boolean isEnabled() {
        return true;
    }
}
