/*
 * Holds the app-wide singleton that builds the storage and data objects. At construction it sets
 * up a shared "public" folder under the cache root, with account, permission and school-file
 * managers and a default subject repository and story editor over it. initCache(userId) then maps
 * the user to a folder name kept in setting.txt, creates that folder, builds a second repository
 * and editor over it and marks the context initialized; resetCaches undoes only that per-user
 * half. Session methods write login data and permissions into the shared managers, and init must
 * run before getInstance returns anything but null.
 */
package com.telritra.android.maker;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import com.telritra.android.subject.ChildSceneService;
import com.telritra.android.subject.PathHelper;
import com.telritra.android.subject.SceneGroupService;
import com.telritra.android.data.SubjectDao;
import com.telritra.android.executor.StoryEditor;
import com.telritra.android.executor.SubjectRepository;
import com.telritra.android.executor.TaskManager;
import com.telritra.android.maker.data.bean.network.Permission;
import com.telritra.android.maker.data.bean.network.Token;
import com.telritra.android.maker.data.bean.network.User;
import com.telritra.android.storage.paths.local.resource.builder.PathBuilder;
import com.telritra.android.storage.paths.local.resource.builder.PathProvider;
import com.telritra.android.storage.paths.local.resource.builder.ResourceCodecImpl;
import com.telritra.android.storage.paths.subject.SubjectPathsImpl;
import com.telritra.android.storage.subject.ChildSceneRepository;
import com.telritra.android.storage.subject.LocalSubjectRepository;
import com.telritra.android.storage.subject.SceneGroupRepository;
import com.telritra.android.storage.subject.StoryRepository;
import com.telritra.android.util.FileUtils;
import com.telritra.android.util.LogUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;
import java.util.Properties;

public class AppContext {

    /**
     * Maker内部的数据集成
     */
    private Context context;


    /**
     * APP数据的根目录
     */
    private String userDir, cacheDir;


    /**
     * Maker的完全体数据集成
     */
    private SubjectRepository defaultDataManager;
    /**
     * Built with the same helper, store and path objects as defaultDataManager, so both work on
     * the public folder's data.
     */
    private StoryEditor defaultDataLoader;

    /**
     * 公共文件的读取
     */
    private AppDirectories cacheStorage;

    /**
     * userCache is built once over the public folder; selectedUserCache stays null until initCache
     * points it at that same object, and resetCaches sets it to null again.
     */
    private AccountManager userCache;
    private AccountManager selectedUserCache;

    /**
     * Both are built over the public folder, not the per-user one, so they survive initCache and
     * resetCaches.
     */
    private PermissionManager permissionCache;
    private SchoolFileManager schoolFileCache;

    /**
     * Maker的Cache数据集成
     */
    private SubjectRepository cacheDataManager;
    /**
     * Null until initCache; built like the default pair, but over the user's folder.
     */
    private StoryEditor cacheDataLoader;

    /**
     * 当前用户的读取
     */
    private AppDirectories userCacheStorage;

    /**
     * Null until prepareUserDir first loads setting.txt; resolveUserPath reads it and so must run
     * after that.
     */
    private Properties settings;

    /**
     * False after a failed read, which makes saveSettings skip writing, so setting.txt is not
     * overwritten with an empty map.
     */
    private boolean settingsLoaded;

    /**
     * True only between a finished initCache and the next resetCaches.
     */
    private boolean initialized;

    private AppContext(Context context, String userDir, String userDirName, String cacheDirName) {
        // Both paths end with a separator and both start from the userDir argument. For example,
        // "/sdcard" with names "u" and "c" gives "/sdcard/u/" and "/sdcard/c/".
        this.userDir = userDir + File.separator + userDirName + File.separator;
        this.cacheDir = userDir + File.separator + cacheDirName + File.separator;
        this.initialized = false;
        this.context = context;

        // Runs last because setupCaches builds the public folder path from cacheDir and uses
        // context.
        setupCaches();
    }


    /**
     * Maps a user id to a folder name kept in setting.txt under the cache root. A user without an
     * entry gets the current time in milliseconds as the name. The mapping is written back each
     * time it was read successfully, so the same user reopens the same folder later.
     */
    private void prepareUserDir(String userId) {
        loadSettings(getCacheDir());
        // An unknown id gets the current milliseconds as its name, for example "123456789", and
        // that name is stored under the id so later calls reuse it.
        String dirName = settings.getProperty(userId);
        if (TextUtils.isEmpty(dirName)){
            dirName = String.valueOf(System.currentTimeMillis());
        }
        settings.setProperty(userId, dirName);
        // When the read failed, this save is skipped, so a new name lives only in memory and a
        // later call may pick another folder.
        saveSettings();

        String fullpath = getCacheDir() + dirName;
        File file = new File(fullpath);
        // Creates the folder, with any missing parents, only when nothing exists at that path yet.
        if (!file.exists() && !file.isDirectory()){
            file.mkdirs();
        }
    }

    /**
     * Must follow prepareUserDir, which loads settings and makes sure an entry exists for userId.
     */
    private String resolveUserPath(String userId){
        String dirName = settings.getProperty(userId);
        return getCacheDir() + dirName;
    }


    /**
     * Shared folder for data not tied to a user; with cacheDir "/sdcard/c/" this gives
     * "/sdcard/c/public".
     */
    private String getPublicDir(){
        return getCacheDir() + "public";
    }


    /**
     * Set once by init; getInstance and get return null until then.
     */
    private static AppContext instance;

    public static void init(Context context, String userDir, String userDirName, String cacheDirName){
        // Double-checked locking: once an instance exists, later init calls are ignored, whatever
        // arguments they pass.
        if (instance == null){
            synchronized (AppContext.class){
                if (instance == null){
                    instance = new AppContext(context, userDir, userDirName, cacheDirName);
                }
            }
        }
    }

    public static AppContext getInstance(){
        return instance;
    }

    /**
     * 配置初始化
     */
    private void setupCaches(){
        FileUtils.createParentDirs(getAppHomeDir());
        String publicPath = getPublicDir();
        // Everything built here uses the public folder, so it works before any user is known.
        cacheStorage = new AppDirectories(context, publicPath);

        userCache = new AccountManager(cacheStorage);
        permissionCache = new PermissionManager(cacheStorage);
        schoolFileCache = new SchoolFileManager(cacheStorage);

        // The path helpers feed each other in order: paths into the builder, the builder into the
        // provider, and the provider into the codec. Every repository gets these same instances
        // and the shared TaskManager executors.
        SubjectPathsImpl paths = new SubjectPathsImpl(publicPath);
        PathBuilder pathBuilder = new PathBuilder(paths);
        PathProvider pathProvider = new PathProvider(pathBuilder);
        ResourceCodecImpl codec = new ResourceCodecImpl(pathProvider);

        SceneGroupService sceneGroupService = new SceneGroupService(new SceneGroupRepository(TaskManager.getInstance().getExecutors(),paths, pathBuilder, pathProvider, codec));

        SubjectDao subjectStore = new SubjectDao(
                new LocalSubjectRepository(TaskManager.getInstance().getExecutors(),paths, pathProvider, pathBuilder, codec));

        PathHelper helper = new PathHelper(new StoryRepository(TaskManager.getInstance().getExecutors(),paths, pathBuilder, pathProvider, codec));

        ChildSceneService childSceneService = new ChildSceneService(
                new ChildSceneRepository(TaskManager.getInstance().getExecutors(), pathBuilder, pathProvider, codec));

        // The default repository and editor share one store, helper and set of services, so they
        // see the same subjects.
        defaultDataManager = new SubjectRepository(this.context, subjectStore, helper , paths, pathProvider , pathBuilder,  sceneGroupService, codec, childSceneService);
        defaultDataLoader = new StoryEditor(helper, pathProvider, subjectStore, paths, pathBuilder,sceneGroupService, codec, childSceneService);
    }


    /**
     * A missing file is created empty. A read failure is printed, leaves settings as an empty
     * Properties and keeps saveSettings from writing it back.
     */
    private void loadSettings(String baseDir){
        // baseDir must end with a separator, as getCacheDir does, since the file name is appended
        // directly.
        File setting = new File(baseDir + "setting.txt");
        if (!setting.exists()){
            try {
                boolean res = setting.createNewFile();
                if (!res) { throw new IOException("文件创建失败"); }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        // A fresh Properties on each load, so entries from an earlier load are dropped and only
        // what the file holds remains.
        settings = new Properties();
        settingsLoaded = false;
        try (FileInputStream in = new FileInputStream(setting)) {
            settings.load(in);
            settingsLoaded = true;
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * Writes the whole settings map over setting.txt in the cache root, unless the last read failed.
     */
    private void saveSettings(){
        if (!settingsLoaded) {
            return;
        }
        // Always writes to the cache root, whatever baseDir loadSettings was given.
        File setting = new File( getCacheDir() + "setting.txt");
        if (!setting.exists()){
            try {
                boolean res = setting.createNewFile();
                if (!res) { throw new IOException("文件创建失败"); }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        try (FileOutputStream out = new FileOutputStream(setting)) {
            // store rewrites the file with the whole map, headed by the given comment line.
            settings.store(out, "配置文件");
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 设置设置全局缓存里的用户
     * @param user       用户信息
     * @param token      用户Token
     * @param selectUser 选择用户信息
     */
    public void setUserSession(User user, Token token, User selectUser) {
        // Once initCache has run, the selected-user account is the shared one, so the selected
        // student is saved with the user and token. Before initCache only user and token are set.
        if (getSelectedUserCache()!=null) {
            getSelectedUserCache().setUser(user);
            getSelectedUserCache().setToken(token);
            getSelectedUserCache().setSelectedStudent(selectUser);
        }
        // When selectedUserCache is this same object, the user and token are written a second time
        // with the same values.
        if (getUserCache()!=null) {
            getUserCache().setUser(user);
            getUserCache().setToken(token);
        }
    }


    /**
     * 设置权限列表
     * @param permissions 权限列表
     */
    public void setPermissions(List<Permission> permissions) {
        // Permissions go to the manager over the public folder, so they are not kept per user.
        if (getPermissionCache()!=null) {
            getPermissionCache().setPermissions(permissions);
        }
    }

    /**
     * 清空全面缓存
     */
    public void clearSession() {
        // Only runs when the shared account exists. The selected-user account is the same object,
        // so it loses the user and token too, along with its listeners.
        if (getUserCache()!=null) {
            getUserCache().setUser(null);
            getUserCache().setToken(null);
            // These managers are created together with userCache in setupCaches, so they are
            // non-null whenever this branch runs.
            getPermissionCache().setPermissions(null);
            // Removes the cached school files; the selected student and the pavilion list stay on
            // disk.
            getSchoolFileCache().setFiles(null);
            if (getSelectedUserCache()!=null) {
                getSelectedUserCache().clearListeners();
            }
        }
    }

    /**
     * 重置缓存
     */
    public void resetCaches() {
        // Drops only the per-user objects; the public managers, the default repository and the
        // files on disk are kept.
        userCacheStorage = null;
        cacheDataManager = null;
        cacheDataLoader = null;
        selectedUserCache = null;
        // isLoggedIn reads this flag, so it returns false until the next initCache.
        initialized = false;
    }


    /**
     * For example, "/sdcard/maker/" gives "/sdcard/maker/telritra/".
     */
    public String getAppHomeDir() {
        return userDir+"telritra"+ File.separator;
    }

    public AccountManager getSelectedUserCache() {
        return selectedUserCache;
    }

    public AccountManager getUserCache() {
        return userCache;
    }

    public String getCacheDir() {
        return cacheDir;
    }

    public PermissionManager getPermissionCache() {
        return permissionCache;
    }

    public AppDirectories getUserCacheStorage() {
        return userCacheStorage;
    }

    public StoryEditor getCacheDataLoader() {
        return cacheDataLoader;
    }

    public SubjectRepository getCacheDataManager() {
        return cacheDataManager;
    }

    public AppDirectories getCacheStorage() {
        return cacheStorage;
    }

    public StoryEditor getDefaultDataLoader() {
        return defaultDataLoader;
    }

    public SubjectRepository getDefaultDataManager() {
        return defaultDataManager;
    }


    public String getExternalStorageRoot() {
        return Environment.getExternalStorageDirectory().getPath();
    }

    public SchoolFileManager getSchoolFileCache() {
        return schoolFileCache;
    }

    /**
     * Order matters. resetCaches first drops the previous user's objects, then prepareUserDir
     * loads settings and makes sure an entry exists, and only then can resolveUserPath read that
     * entry.
     */
    public void initCache(String userId) {

        resetCaches();
        //准备用户目录
        prepareUserDir(userId);
        //解析用户主目录
        String userPath = resolveUserPath(userId);

        //创建用户主目录
        File file = new File(userPath);
        // The folder may already exist from prepareUserDir; mkdirs then leaves it as it is.
        file.mkdirs();

        LogUtils.log("缓存主目录："+userPath);

        // From here on, getStorage and getImageDir use the user's folder instead of the public
        // one.
        userCacheStorage = new AppDirectories(context, userPath);
        // One account cache: the signed-in user's account is the shared one that login saves into
        // and the login screens read back, so every screen sees the same user, token and student.
        selectedUserCache = userCache;

        // Same wiring as setupCaches, but rooted at the user's folder instead of the public one.
        SubjectPathsImpl paths = new SubjectPathsImpl(userPath);
        PathBuilder pathBuilder = new PathBuilder(paths);
        PathProvider pathProvider = new PathProvider(pathBuilder);
        ResourceCodecImpl codec = new ResourceCodecImpl(pathProvider);

        SubjectDao subjectStore = new SubjectDao(
                new LocalSubjectRepository(TaskManager.getInstance().getExecutors(),paths, pathProvider, pathBuilder, codec));

        PathHelper helper = new PathHelper(new StoryRepository(TaskManager.getInstance().getExecutors(),paths, pathBuilder, pathProvider, codec));

        SceneGroupService sceneGroupService = new SceneGroupService(new SceneGroupRepository(TaskManager.getInstance().getExecutors(),paths, pathBuilder, pathProvider, codec));

        ChildSceneService childSceneService = new ChildSceneService(
                new ChildSceneRepository(TaskManager.getInstance().getExecutors(), pathBuilder, pathProvider, codec));

        cacheDataManager = new SubjectRepository(this.context, subjectStore, helper , paths, pathProvider,pathBuilder, sceneGroupService, codec, childSceneService);
        cacheDataLoader = new StoryEditor(helper, pathProvider, subjectStore, paths, pathBuilder, sceneGroupService, codec, childSceneService);
        // Set last, so isInitialized turns true only after every per-user object is built.
        initialized = true;
    }

    public boolean isInitialized() {
        return initialized;
    }

    /**
     * The storage the screens' path and picture-picker names stand for: the signed-in user's
     * folder, or the shared one while no user is set (the login screens ask before initCache).
     */
    public AppDirectories getStorage() {
        return userCacheStorage != null ? userCacheStorage : cacheStorage;
    }

    /**
     * The folder pictures are saved to, ending with a separator so a file name can be appended.
     */
    public String getImageDir() {
        // For example, an images path of "/x/img" gives "/x/img/".
        return getStorage().getImagesPath() + File.separator;
    }

    /**
     * Same as getInstance; null before init.
     */
    public static AppContext get() { return getInstance(); }

    // Login under the names the login screens use.
    public void saveLogin(User user, Token token, User selectUser) { setUserSession(user, token, selectUser); }
    public void saveLoginInfo(User user, Token token, User selectUser) { setUserSession(user, token, selectUser); }
    public void savePermissions(List<Permission> permissions) { setPermissions(permissions); }
    /**
     * Both switch the active user folder through initCache, dropping the previous user's per-user
     * objects.
     */
    public void setActiveUserId(String userId) { initCache(userId); }
    public void setUserId(String userId) { initCache(userId); }
    /**
     * True once initCache has finished, whether or not a token is stored.
     */
    public boolean isLoggedIn() { return isInitialized(); }

    // The one account cache under the other names the screens call it by.
    public AccountManager getUserManager() { return getUserCache(); }
    /**
     * Each of these returns the one shared account manager, which exists from construction onward.
     */
    public AccountManager getAccountManager() { return getUserCache(); }
    public AccountManager getSession() { return getUserCache(); }
    public AccountManager getAccount() { return getUserCache(); }
    public AccountManager getAccountInfo() { return getUserCache(); }
    public AccountManager getAccountController() { return getUserCache(); }
    public AccountManager getUserStore() { return getUserCache(); }
    public AccountManager getUserInfo() { return getUserCache(); }
    public AccountManager getUserRepository() { return getUserCache(); }
    public AccountManager getUserPreferences() { return getUserCache(); }
    public AccountManager getStudentManager() { return getUserCache(); }
    public AccountManager getSchoolManager() { return getUserCache(); }
    public AccountManager getSchoolPavilionManager() { return getUserCache(); }
    public AccountManager getPavilionRepository() { return getUserCache(); }
    public AccountManager getPavilionStore() { return getUserCache(); }
    public AccountManager getLocalRepository() { return getUserCache(); }
    public AccountManager getDataManager() { return getUserCache(); }
    /**
     * The account manager exists once the instance does, but the user it returns may still be
     * null.
     */
    public User getLoginUser() { return getUserCache().getUser(); }

    /**
     * These return the permission manager built over the public folder in setupCaches.
     */
    public PermissionManager getPermissionManager() { return getPermissionCache(); }
    public PermissionManager getPermissionRepository() { return getPermissionCache(); }
    public PermissionManager getPermissionState() { return getPermissionCache(); }
    public SchoolFileManager getSchoolFileManager() { return getSchoolFileCache(); }

    // The signed-in user's subject repository under its other names.
    public SubjectRepository getSubjectRepository() { return getCacheDataManager(); }
    /**
     * Each of these returns null before initCache and after resetCaches, unlike
     * getDefaultDataManager.
     */
    public SubjectRepository getSubjectManager() { return getCacheDataManager(); }
    public SubjectRepository getSubjectSource() { return getCacheDataManager(); }
    public SubjectRepository getRepository() { return getCacheDataManager(); }
    public SubjectRepository getResourceManager() { return getCacheDataManager(); }
    public SubjectRepository getThemeRepository() { return getCacheDataManager(); }
    public SubjectRepository getSceneGroupManager() { return getCacheDataManager(); }
    public SubjectRepository getCounter() { return getCacheDataManager(); }
    public SubjectRepository getLocalStore() { return getCacheDataManager(); }
    public SubjectRepository getCurrentSubject() { return getCacheDataManager(); }

    // The signed-in user's story editor under its other names.
    public StoryEditor getStoryManager() { return getCacheDataLoader(); }
    /**
     * Each of these returns null before initCache and after resetCaches, unlike
     * getDefaultDataLoader.
     */
    public StoryEditor getStoryEditor() { return getCacheDataLoader(); }
    public StoryEditor getStoryRepository() { return getCacheDataLoader(); }
    public StoryEditor getSceneManager() { return getCacheDataLoader(); }
    public StoryEditor getSceneStore() { return getCacheDataLoader(); }
    public StoryEditor getSceneRepository() { return getCacheDataLoader(); }
    public StoryEditor getSceneGroupSource() { return getCacheDataLoader(); }
    public StoryEditor getDataService() { return getCacheDataLoader(); }
    public StoryEditor getMakerData() { return getCacheDataLoader(); }
    public StoryEditor getElementManager() { return getCacheDataLoader(); }
    public StoryEditor getFileNames() { return getCacheDataLoader(); }
    public StoryEditor getHelper() { return getCacheDataLoader(); }

    // The storage under its other names.
    public AppDirectories getPathManager() { return getStorage(); }
    /**
     * Each one resolves the storage at call time, so the result switches to the user's folder
     * after initCache.
     */
    public AppDirectories getPaths() { return getStorage(); }
    public AppDirectories getPathConfig() { return getStorage(); }
    public AppDirectories getFileManager() { return getStorage(); }
    public AppDirectories getDownloadStorage() { return getStorage(); }
    public AppDirectories getMediaStorage() { return getStorage(); }
    public AppDirectories getImageStorage() { return getStorage(); }
    public AppDirectories getPickerConfig() { return getStorage(); }
    public AppDirectories getPictureConfig() { return getStorage(); }
    public AppDirectories getImageEngine() { return getStorage(); }
    public AppDirectories getContext() { return getStorage(); }
    public AppDirectories getActivity() { return getStorage(); }

    // The picture folder under its other names.
    public String getPictureDir() { return getImageDir(); }
    /**
     * Each one builds the path at call time from getStorage, so it follows the current user's
     * folder.
     */
    public String getImageSaveDir() { return getImageDir(); }
    public String getImageCacheDir() { return getImageDir(); }
    public String getDrawDir() { return getImageDir(); }
    public String getTempDir() { return getImageDir(); }
    public String getDownloadDir() { return getImageDir(); }
    public String getSavePath() { return getImageDir(); }
}
