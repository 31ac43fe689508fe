/*
 * Resolves the app's subfolders under a root path given at construction and creates each one on
 * demand. Each path getter builds a File for rootDir plus a folder name from DirNames, creates the
 * folder if it is missing, and returns the path as a string joined by hand. The disk cache is
 * created lazily on the first request and kept. Folder names are read from DirNames on every call,
 * so they decide the paths returned at that moment.
 */
package com.telritra.android.maker;

import android.content.Context;
import android.text.TextUtils;

import com.telritra.android.util.FileCache;
import com.telritra.android.util.LogUtils;

import java.io.File;

public class AppDirectories {
    /**
     * These fields are static and not final, so changing one alters the path every later getter
     * call returns.
     */
    public static class DirNames {
        public static String appFolder = "telritra";
        public static String imagesFolder = "images";
        public static String pickFolder = "pick";
        public static String cacheFolder = "cache";
        public static String voiceFolder = "voice";
        public static String videoFolder = "video";
        public static String reportFolder = "report";
        public static String copyThemeFolder = "copyTheme";
    }

    private FileCache diskCache;
    private File imagesDir;
    private File pickDir;
    private File cacheDir;
    private File voiceDir;
    private File videoDir;
    private File reportDir;
    private File copyThemeDir;
    private String rootDir;

    /**
     * The root folder is created at once when the path is non-empty; subfolders wait for their
     * getters.
     */
    public AppDirectories(Context context, String rootDir) {
        this.rootDir = rootDir;
        this.imagesDir = null;
        this.pickDir = null;
        this.cacheDir = null;
        this.diskCache = null;
        this.copyThemeDir = null;
        ensureRootDir();
    }

    private String ensureRootDir(){
        if(!TextUtils.isEmpty(this.rootDir)){
            LogUtils.log("cache dir: " + this.rootDir);
            File dir = new File(this.rootDir);
            if(!dir.exists()) {
                dir.mkdirs();
            }
        }
        return this.rootDir;
    }

    /**
     * Created once: the first call creates the cache folder and the FileCache, and later calls
     * return the same object.
     */
    public FileCache getDiskCache(){
        if(this.diskCache == null){
            this.cacheDir = new File(this.rootDir, DirNames.cacheFolder);
            if(!this.cacheDir.exists()){
                this.cacheDir.mkdirs();
            }
            this.diskCache = FileCache.get(this.cacheDir);
        }
        return this.diskCache;
    }
    /** The folder of the disk cache. */
    public String getCacheDir() {
        // cacheDir is set only inside getDiskCache, so without this call getPath would throw a
        // NullPointerException on a fresh instance.
        getDiskCache();
        return this.cacheDir.getPath();
    }

/**
 * 获取copyTheme的路径
 */
    public String getCopyThemePath(){
        // The folder is rebuilt and created if missing on every call; mkdirs failures are not
        // reported, so the returned path may not exist.
        this.copyThemeDir = new File(this.rootDir, DirNames.copyThemeFolder);
        if(!this.copyThemeDir.getParentFile().exists()){
            this.copyThemeDir.getParentFile().mkdirs();
        }
        if(!this.copyThemeDir.exists()){
            this.copyThemeDir.mkdirs();
        }
        // The string is joined by hand with File.separator, so a root of "/data/x" gives
        // "/data/x/copyTheme".
        return this.rootDir + File.separator + DirNames.copyThemeFolder;
    }
    public String getImagesPath(){
        this.imagesDir = new File(this.rootDir, DirNames.imagesFolder);
        if(!this.imagesDir.getParentFile().exists()){
            this.imagesDir.getParentFile().mkdirs();
        }
        if(!this.imagesDir.exists()){
            this.imagesDir.mkdirs();
        }
        return this.rootDir + File.separator + DirNames.imagesFolder;
    }

    public String getPickPath(){
        this.pickDir = new File(this.rootDir, DirNames.pickFolder);
        if(!this.pickDir.getParentFile().exists()){
            this.pickDir.getParentFile().mkdirs();
        }
        if(!this.pickDir.exists()){
            this.pickDir.mkdirs();
        }
        return this.rootDir + File.separator + DirNames.pickFolder;
    }

    public String getReportPath(){
        this.reportDir = new File(this.rootDir, DirNames.reportFolder);
        if(!this.reportDir.getParentFile().exists()){
            this.reportDir.getParentFile().mkdirs();
        }
        if(!this.reportDir.exists()){
            this.reportDir.mkdirs();
        }
        return this.rootDir + File.separator + DirNames.reportFolder;
    }

    public String getVideoPath(){
        this.videoDir = new File(this.rootDir, DirNames.videoFolder);
        if(!this.videoDir.getParentFile().exists()){
            this.videoDir.getParentFile().mkdirs();
        }
        if(!this.videoDir.exists()){
            this.videoDir.mkdirs();
        }
        return this.rootDir + File.separator + DirNames.videoFolder;
    }

    // The video folder under the names the login screens use for the downloaded opening video.
    public String getVideoDir() { return getVideoPath(); }
    public String getDirPath() { return getVideoPath(); }
    /**
     * Despite the name, it returns the video folder, not rootDir, and creates it just as
     * getVideoPath does.
     */
    public String getRootPath() { return getVideoPath(); }

    public String getVoicePath(){
        this.voiceDir = new File(this.rootDir, DirNames.voiceFolder);
        if(!this.voiceDir.getParentFile().exists()){
            this.voiceDir.getParentFile().mkdirs();
        }
        if(!this.voiceDir.exists()){
            this.voiceDir.mkdirs();
        }
        return this.rootDir + File.separator + DirNames.voiceFolder;
    }
}
