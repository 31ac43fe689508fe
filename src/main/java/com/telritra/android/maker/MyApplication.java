/*
 * Sets up app-wide services when the process starts. A static block installs default header and
 * footer builders for SmartRefreshLayout when the class loads, and onCreate then runs the setup
 * steps in a fixed order. AppConfig.init comes first because the logger, HTTP, speech and Bugly
 * steps all read AppConfig. instance is assigned before initHttp and initContextHelper, which use
 * it through the field or getInstance(). Static fields such as instance and versionName stay null
 * until onCreate sets them.
 */
package com.telritra.android.maker;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.os.StrictMode;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.telritra.android.maker.learn.LearnFragmentFactory;
import com.telritra.android.maker.ui.activity.HomeActivity;
import com.telritra.android.maker.utils.AppConfig;
import com.telritra.android.maker.utils.AppPrefs;
import com.telritra.android.maker.utils.SpeechManager;
import com.telritra.android.util.AppPreferences;
import com.telritra.android.util.LogUtils;
import com.telritra.android.filelog.LogFormatStrategy;
import com.ixririo.libs.httpclient.RetrofitClient;
import com.ixririo.libs.httpclient.TokenInterceptor;
import com.ixririo.libs.httpclient.exception.AccessTokenException;

import java.util.ArrayList;

import okhttp3.logging.HttpLoggingInterceptor;

public class MyApplication extends Application {
    public static MyApplication instance;

    public static boolean enabled = true;
    public static String versionName;
    /**
     * Cleared by a screen that wants its audio to keep playing through the next pause; that pause
     * sets it back.
     */
    public static boolean pauseAudioOnPause = true;

    static {
        //设置全局默认配置
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                //全局设置主题颜色
                layout.setPrimaryColorsId(R.color.white, R.color.color_font_item_theme_title);
                // The layout asking for a header gets white and the theme title colour as its
                // primary colours before the header is returned.
                return new ClassicsHeader(context);//指定为经典Header
            }
        });
        //设置全局的Footer构建器
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                //指定为经典Footer
                ClassicsFooter classicsFooter = new ClassicsFooter(context);
                classicsFooter.setTextSizeTitle(20.0f);
                return classicsFooter;
            }
        });
    }

    public static MyApplication getInstance() {
        return instance;
    }

    /**
     * Returns "" when the package is not found; a null versionName becomes the text "null" through
     * the + "" concatenation.
     */
    private String getVersionName(Context context) {
        // 获取packagemanager的实例
        String name = "";
        PackageManager packageManager = context.getPackageManager();
        try {
            PackageInfo packInfo = packageManager.getPackageInfo(context.getPackageName(),
                    0);
            name = packInfo.versionName + "";
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return name;
    }

    private void initBugly() {
        Beta.autoCheckUpgrade = true;
        Beta.canShowUpgradeActs.add(HomeActivity.class);
        // The third argument is the AppConfig enabled flag, the same flag that turns on HTTP
        // logging in initHttp.
        Bugly.init(getApplicationContext(), AppConfig.getInstance().getBuglyAppId(),
                AppConfig.getInstance().isEnabled());
    }

    private void initHttp() {
        RetrofitClient.init();
        RetrofitClient.getInstance().setBaseUrl(AppConfig.getInstance().getApiBaseUrl());

        // refreshToken returns null, and the interceptor is then switched off and given no token
        // before being installed.
        TokenInterceptor tokenInterceptor = new TokenInterceptor(instance) {
            @Override
            public String refreshToken(String oldToken) throws Exception {
                return null;
            }
        };

        tokenInterceptor.setEnabled(false);
        tokenInterceptor.setToken(null);

        boolean logEnabled = AppConfig.getInstance().isEnabled();

        RetrofitClient.getInstance().setTokenInterceptor(tokenInterceptor);

        HttpLoggingInterceptor loggingInterceptor = null;
        // HTTP logging is set up only when AppConfig is enabled; otherwise null goes to
        // initClient. BASIC logs request and response lines, not headers or bodies.
        if (logEnabled) {
            loggingInterceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {
                    LogUtils.log("【HTTP】" + message);
                }
            });
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BASIC);
        }

        RetrofitClient.getInstance().initClient(Constants.HTTP_CONNECTION_TIMEOUT, loggingInterceptor);
    }

    private void initLogger() {
        // Logs go to a logs folder under the app's data folder on external storage.
        String path = Environment.getExternalStorageDirectory().getPath() + "/" + AppConfig.getInstance().getMainAppDataDir() + "/logs";
        LogFormatStrategy.Builder builder = LogFormatStrategy.builder();
        builder.setFolderPath(path);
        builder.setFileNamePrefix("log");
        builder.setTag("vigo");
        // With these limits, files rotate at 10,485,760 bytes each, and at 20 matching files the
        // oldest are deleted before a new file starts.
        builder.setMaxFileCount(20);
        builder.setMaxFileSize(10 * 1024 * 1024);
        // build() starts the background writer thread, so disk logging runs from here on.
        LogUtils.initDiskLog(builder.build());

    }

    private void initContextHelper() {
        SpeechManager.init(MyApplication.getInstance(), AppConfig.getInstance().getXfyunAppId());
    }

    /**
     * Created in onCreate; addAccessTokenError and clearAccessTokenErrors need onCreate to have
     * run, while hasAccessTokenErrors checks for null.
     */
    private ArrayList<AccessTokenException> accessTokenErrors;

    public void addAccessTokenError(AccessTokenException ex) {
        this.accessTokenErrors.add(ex);
    }

    public void clearAccessTokenErrors() {
        this.accessTokenErrors.clear();
    }

    public boolean hasAccessTokenErrors() {
        return accessTokenErrors != null && accessTokenErrors.size() != 0;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        AppConfig.init(this);
        // Runs before instance is set; the logger needs only AppConfig.
        initLogger();

        instance = this;
        accessTokenErrors = new ArrayList<>();

        AppPrefs.init(this);
        AppPreferences.setContext(this);
        LearnFragmentFactory.init(this);
        initHttp();
        initContextHelper();
        initBugly();

        // VERSION_CODES.N is API level 24; older releases skip this block.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
            StrictMode.setVmPolicy(builder.build());

            builder.detectFileUriExposure();
        }

        // Set near the end, so anything reading versionName during the steps above sees null.
        versionName = getVersionName(this);

        com.dyhdyh.manager.ActivityManager.getInstance().register(this);
    }
}
