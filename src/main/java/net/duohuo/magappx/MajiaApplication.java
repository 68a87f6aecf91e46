/*
 * Sets up the application process. On each launch, onCreate readies the IoC container and
 * registers activity-lifecycle and foreground/background callbacks. It runs init only when two
 * agreement flags in shared preferences are both true. init installs a crash handler and binds
 * singletons for the dialog, cookie jar, request interceptor, OkHttpClient and the DhDB database
 * with its schema upgrades. It then configures Fresco on that same client, loads the user and app
 * preferences, and converts the configured corner radii into the static fields. A disk-backed
 * video proxy is built lazily on the first getProxy call.
 */
package net.duohuo.magappx;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Build;
import android.webkit.WebView;

import androidx.multidex.MultiDexApplication;

import com.alibaba.fastjson.parser.ParserConfig;
import com.danikula.videocache.HttpProxyCacheServer;
import com.facebook.cache.disk.DiskCacheConfig;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.backends.okhttp3.OkHttpImagePipelineConfigFactory;
import com.facebook.imagepipeline.core.ImagePipelineConfig;
import com.facebook.imagepipeline.decoder.ProgressiveJpegConfig;
import com.facebook.imagepipeline.image.ImmutableQualityInfo;
import com.facebook.imagepipeline.image.QualityInfo;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import net.duohuo.core.Const;
import net.duohuo.core.dataview.TypeBean;
import net.duohuo.core.dataview.TypeBeanDeserializer;
import net.duohuo.core.db.DbUpgradeChain;
import net.duohuo.core.db.DbUpgradeHandler;
import net.duohuo.core.db.DhDB;
import net.duohuo.core.dialog.IDialog;
import net.duohuo.core.eventbus.EventBus;
import net.duohuo.core.fresco.BitmapMemoryCacheParamsSupplier;
import net.duohuo.core.fresco.FrescoImageView;
import net.duohuo.core.ioc.ActivityManager;
import net.duohuo.core.ioc.Instance;
import net.duohuo.core.ioc.Ioc;
import net.duohuo.core.net.NetInterceptor;
import net.duohuo.core.util.IUtil;
import net.duohuo.core.util.LogUtil;
import net.duohuo.magapp.BuildConfig;
import net.duohuo.magapp.R;
import net.duohuo.magapp.chat.util.MsgLog;
import net.duohuo.magappx.common.model.TabConfig;
import net.duohuo.magappx.common.net.MagOkHttpNetworkFetcher;
import net.duohuo.magappx.common.net.RequestInterceptor;
import net.duohuo.magappx.common.util.AppPreference;
import net.duohuo.magappx.common.view.dialog.MagDialog;
import net.duohuo.magappx.common.web.MallHelper;
import net.duohuo.magappx.common.web.SimpleCookieJar;
import net.duohuo.magappx.main.IndexTabActivity;
import net.duohuo.magappx.main.login.model.UserPreference;
import net.duohuo.magappx.video.util.Utils;

import okhttp3.CookieJar;
import okhttp3.OkHttpClient;

public class MajiaApplication extends MultiDexApplication {

    /**
     * 下拉刷新时是否震动
     */
    public static final boolean refreshVibrate = false;

    /**
     * Corner radius for list images after dip2px conversion. init sets it once from getListRadius,
     * and it stays 0 if init never runs.
     */
    public static int listRadius = 0;

    /**
     * Same as listRadius, but taken from the component setting through getAssemblyRadius.
     */
    public static int assemblyRadius = 0;
    
    /**
     * 图片 磁盘 缓存路径名字
     */
    private static final String IMAGE_PIPELINE_CACHE_DIR = "image_cache";
    private static final String IMAGE_PIPELINE_SMALL_CACHE_DIR = "image_small_cache";
    /**
     * Size cap for the small-image disk cache: 200 * 1024 * 1024 = 209,715,200 bytes, well inside
     * int range. The low-disk cap below works the same way at 25 MB.
     */
    private static final int MAX_DISK_SMALL_CACHE_SIZE = 200 * 1024 * 1024;
    private static final int MAX_DISK_SMALL_ONLOWDISKSPACE_CACHE_SIZE = 25 * 1024 * 1024;
    /**
     * Built on first use by getProxy and reused after that.
     */
    private HttpProxyCacheServer proxy;

    /**
     * Returns the single proxy held by the application object and creates it on the first call.
     * The context's application must be a MajiaApplication, or the cast throws ClassCastException.
     */
    public static HttpProxyCacheServer getProxy(Context context) {
        MajiaApplication app = (MajiaApplication) context.getApplicationContext();
        return app.proxy == null ? (app.proxy = app.newProxy()) : app.proxy;
    }

    private HttpProxyCacheServer newProxy() {
        // Caches up to 512 MB in at most 30 files in the video cache directory. 512 * 1024 * 1024
        // = 536,870,912, which still fits in an int.
        return new HttpProxyCacheServer.Builder(this)
                .maxCacheSize(512 * 1024 * 1024)       // 512 MB for cache
                .cacheDirectory(Utils.getVideoCacheDir(this))
                .maxCacheFilesCount(30)
                .build();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Has to come first, because every Ioc.get below and in init relies on the container.
        Ioc.initApplication(this);


        String currentProcessName = getProcessName(this);
        // The config step runs only in the process with exactly this name. Other processes of the
        // app skip it, and so does a null result from getProcessName.
        if ("net.duohuo.magapp.lingnan19".equals(currentProcessName)) {
            AppAbilitySplit.initConfig();
        }
        
        //是否阅读同意协议
        SharedPreferences sp_protocol = getSharedPreferences("is_user_commit",0);

        // Loads the native library only in builds where the cjad flag is set.
        if (BuildConfig.cjad) {
            System.loadLibrary("msaoaidsec");
        }
        ActivityManager activityManager = Ioc.get(ActivityManager.class);
        registerActivityLifecycleCallbacks(activityManager.getActivityLifecycleCallbacks());
        registerActivityLifecycleCallbacks(MallHelper.getActivityLifecycleCallbacks());
        activityManager.setForeBackCallback(new ActivityManager.ForeBackCallback() {
            @Override
            public void changeToForeground() {
                //APP切换到前台
                Ioc.get(EventBus.class).fireEvent("refresh_msg_count");
                MsgLog.log("changeToForeground");
            }

            @Override
            public void changeToBackground() {
                //APP切换到后台
                MsgLog.log("changeToBackground");
            }
        });
        activityManager.setIndexActivity(IndexTabActivity.class);
        //读取用户是否阅读同意协议  以及114 的标识符
        if(sp_protocol.getBoolean("isOk",false)&&sp_protocol.getBoolean("114",false)) {
            // Both keys default to false, so with either flag missing init is skipped and only the
            // setup above has run.
            init();
        }
    }

    public void init(){
        // From API 28, WebView needs a separate data directory in each process that uses it. Every
        // process except the one with the main name therefore gets its own name as a suffix. The
        // getProcessName called here is the platform's no-argument Application method, not the
        // static helper below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            String processName = getProcessName();
            if(!"net.duohuo.magapp.lingnan19".equals(processName)){
                WebView.setDataDirectorySuffix(processName);
            }
        }

        //异常捕获
        Thread.UncaughtExceptionHandler handler = new CrashHandler();
        // Installed as the default handler for all threads, so it receives exceptions that no
        // thread-level handler takes.
        Thread.setDefaultUncaughtExceptionHandler(handler);

        // Registers the TypeBean deserializer on fastjson's global config, which makes every parse
        // through that config use it.
        ParserConfig.getGlobalInstance().putDeserializer(TypeBean.class, new TypeBeanDeserializer());
        DataViewType.init();
        Ioc.bind(MagDialog.class).to(IDialog.class).scope(Instance.InstanceScope.SCOPE_SINGLETON);

        // Singleton bindings: each interface resolves to one shared instance of the class bound to
        // it.
        Ioc.bind(SimpleCookieJar.class).to(CookieJar.class).scope(Instance.InstanceScope.SCOPE_SINGLETON);
        Ioc.bind(RequestInterceptor.class).to(NetInterceptor.class).scope(Instance.InstanceScope.SCOPE_SINGLETON);
        Ioc.build(new Instance.BeanBuilder() {
            @Override
            public Object builder(Context context) {
                // Resolves CookieJar through the binding above, so the client shares the singleton
                // SimpleCookieJar.
                CookieJar cookieJar = Ioc.get(CookieJar.class);
                // Uses 30-second connect, write and read timeouts. It follows both plain redirects
                // and redirects between HTTP and HTTPS.
                OkHttpClient okHttpClient = new OkHttpClient.Builder()
                        .connectTimeout(30L, TimeUnit.SECONDS)
                        .writeTimeout(30L, TimeUnit.SECONDS)
                        .readTimeout(30L, TimeUnit.SECONDS)
                        .followRedirects(true)
                        .followSslRedirects(true)
                        .cookieJar(cookieJar)
                        .build();
                return okHttpClient;
            }

        }).to(OkHttpClient.class).scope(Instance.InstanceScope.SCOPE_SINGLETON);

        Ioc.build(new Instance.BeanBuilder() {
            @Override
            public Object builder(Context context) {
                DhDB dhDB = new DhDB();
                // Opens the database named by app_code at schema version 5. The callback's
                // onUpgrade receives the stored version and the new one.
                dhDB.init(MajiaApplication.this.getResources().getString(R.string.app_code),
                        5, new DhDB.SQLiteDbUpgradeCallback() {

                            @Override
                            public void onUpgrade(SQLiteDatabase sqLiteDatabase, int oldVersion, int newVersion) {
                                // The chain starts from the stored version and runs the handlers
                                // in the order they were added. Each handler must call
                                // chain.next() for the next one to run.
                                new DbUpgradeChain(sqLiteDatabase, oldVersion)
                                        .addDbUpgradeHandler(new DbUpgradeHandler() {
                                            // Version 4 needs no schema change, so this handler
                                            // only passes control on.
                                            int version = 4;

                                            @Override
                                            public void doUpgrade(SQLiteDatabase db, int oldVersion, DbUpgradeChain chain) {
                                                chain.next();
                                            }
                                        })
                                        .addDbUpgradeHandler(new DbUpgradeHandler() {
                                            int version = 5;

                                            @Override
                                            public void doUpgrade(SQLiteDatabase db, int oldVersion, DbUpgradeChain chain) {
                                                // Only databases older than version 5 are altered.
                                                // Upgrading from 4 passes through the first handler
                                                // and adds the four columns here, while a database
                                                // already at 5 or above is left as it is.
                                                if (oldVersion < version) {
                                                    // Counts the tables named systemNotify2 in
                                                    // sqlite_master. The columns are added only when
                                                    // that count is 1, so a database without the table
                                                    // upgrades without an ALTER error.
                                                    Cursor cursor = db.rawQuery("SELECT count(*) FROM sqlite_master WHERE type='table' AND name='systemNotify2'", null);
                                                    if (cursor.moveToNext() && cursor.getInt(0)==1 ) {
                                                        db.execSQL("ALTER TABLE systemNotify2 ADD COLUMN userId INTEGER ");
                                                        db.execSQL("ALTER TABLE systemNotify2 ADD COLUMN create_time INTEGER ");
                                                        db.execSQL("ALTER TABLE systemNotify2 ADD COLUMN notifyId INTEGER ");
                                                        db.execSQL("ALTER TABLE systemNotify2 ADD COLUMN from_num_str ");
                                                    }
                                                    // Closed whether or not the table was found.
                                                    cursor.close();
                                                }
                                                chain.next();
                                            }
                                        })
                                        .upgrade();
                            }
                        });
                return dhDB;
            }
        }).to(DhDB.class).scope(Instance.InstanceScope.SCOPE_SINGLETON);


        // Fresco is set up after the OkHttpClient binding because it asks Ioc for that client.
        initFresco();
        Ioc.get(UserPreference.class).load();
        Ioc.get(AppPreference.class).load();
        Const.net_error_try = true;
        UrlScheme.initJson();
        UmengInitializer.init(this);
        // Both radii go through dip2px against the base context before they are stored.
        listRadius = IUtil.dip2px(getBaseContext(), getListRadius());
        assemblyRadius = IUtil.dip2px(getBaseContext(), getAssemblyRadius());
        LogUtil.setLog(false);
    }

    /**
     * Maps the pic_tb_round setting to a radius: "1" gives 0, "2" gives 6, "3" gives 10, and any
     * other value keeps 0. A null setting makes the String switch throw, and the empty catch turns
     * that, or any failure in TabConfig, into 0.
     */
    public int getListRadius() {
        int radius = 0;
        try {
            String pic_tb_round = TabConfig.getInstance().getPic_tb_round();
            switch (pic_tb_round) {
                case "1":
                    radius = 0;
                    break;
                case "2":
                    radius = 6;
                    break;
                case "3":
                    radius = 10;
                    break;
            }
        } catch (Exception e) {
        }
        return radius;
    }
    /**
     * Uses the same mapping as getListRadius, read from the component_round setting. For example,
     * "3" returns 10, which init then passes through dip2px.
     */
    public int getAssemblyRadius() {
        int radius = 0;
        try {
            String pic_tb_round = TabConfig.getInstance().getComponent_round();
            switch (pic_tb_round) {
                case "1":
                    radius = 0;
                    break;
                case "2":
                    radius = 6;
                    break;
                case "3":
                    radius = 10;
                    break;
            }
        } catch (Exception e) {
        }
        return radius;
    }


    private void initFresco() {
        // A single fetcher wraps the shared client and replaces the default fetcher that the
        // OkHttp factory's builder would otherwise use.
        final MagOkHttpNetworkFetcher mFetcher = new MagOkHttpNetworkFetcher(Ioc.get(OkHttpClient.class));
        File baseDir = getApplicationContext().getCacheDir();
        // The main cache lives in the image_cache folder of the app cache directory and uses
        // Fresco's default size limits.
        DiskCacheConfig diskCacheConfig =
                DiskCacheConfig.newBuilder(this)
                        .setBaseDirectoryName(IMAGE_PIPELINE_CACHE_DIR)
                        .setBaseDirectoryPath(baseDir)
                        .build();
        // Small images get their own folder in the same directory. It is capped at 200 MB, or at
        // 25 MB when the device is low on disk space.
        DiskCacheConfig diskSmallCacheConfig =
                DiskCacheConfig.newBuilder(this)
                        .setBaseDirectoryPath(baseDir)
                        .setBaseDirectoryName(IMAGE_PIPELINE_SMALL_CACHE_DIR)
                        .setMaxCacheSize(MAX_DISK_SMALL_CACHE_SIZE)
                        .setMaxCacheSizeOnLowDiskSpace(MAX_DISK_SMALL_ONLOWDISKSPACE_CACHE_SIZE)
                        .build();

        ImagePipelineConfig config = OkHttpImagePipelineConfigFactory
                .newBuilder(this, Ioc.get(OkHttpClient.class))
                .setNetworkFetcher(mFetcher)
                .setBitmapsConfig(Bitmap.Config.ARGB_8888)
                .setProgressiveJpegConfig(new ProgressiveJpegConfig() {
                    @Override
                    public QualityInfo getQualityInfo(int scanNumber) {
                        // Scans numbered 5 or higher are reported as good enough, and none is
                        // reported as full quality.
                        boolean isGoodEnough = (scanNumber >= 5);
                        return ImmutableQualityInfo.of(scanNumber, isGoodEnough, false);
                    }

                    @Override
                    public int getNextScanNumberToDecode(int scanNumber) {
                        // Each decode skips one scan. For example, after scan 3 the next scan
                        // decoded is 5, the first one marked good enough.
                        return scanNumber + 2;
                    }
                })
                .setDownsampleEnabled(true)
                .setBitmapMemoryCacheParamsSupplier(new BitmapMemoryCacheParamsSupplier())
                .setMainDiskCacheConfig(diskCacheConfig)
                .setSmallImageDiskCacheConfig(diskSmallCacheConfig)
                .build();


        // Installs the config built above for the whole process, then sets FrescoImageView's base
        // URL.
        Fresco.initialize(this, config);
        FrescoImageView.setBaseUrl("https://app.site.example/");
    }



    /**
     * Looks for the running process whose pid matches this one and returns its name. It returns
     * null when the system gives no process list or when no entry has this pid.
     */
    public static String getProcessName(Context context) {
        int pid = android.os.Process.myPid();
        android.app.ActivityManager manager = (android.app.ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<android.app.ActivityManager.RunningAppProcessInfo> runningProcesses = manager.getRunningAppProcesses();
        if (runningProcesses == null) {
            return null;
        }
        for (android.app.ActivityManager.RunningAppProcessInfo processInfo : runningProcesses) {
            if (processInfo.pid == pid) {
                return processInfo.processName;
            }
        }
        return null;
    }
}
