/*
 * Gives static access to the application, its context and one greenDAO DaoSession, for code that
 * has no context of its own. onCreate must keep its order. MMKV is initialised before the Koin
 * modules, and Koin is set up before Setting.App.getEnv is read to pick the service domain.
 */
package io.daltador;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.idlefish.flutterboost.FlutterBoost;
import com.tencent.mmkv.MMKV;

import io.daltador.app.ad.AppActivityManager;
import io.daltador.develop.crash.HistoricalCrashHandler;
import io.daltador.env.ENV;
import io.daltador.greendao.DaoMaster;
import io.daltador.greendao.DaoSession;
import io.daltador.module.AppModuleKt;
import io.daltador.setting.Setting;
import io.daltador.util.ActivityManager;

import org.koin.java.KoinJavaComponent;

import java.util.Collections;

/**
 * The Application: starts the key-value store, Koin, the service domain, the crash log, the
 * watch-time database and the splash ad fetch, and holds the process-wide flags below.
 */
public class DaltaDorApp extends Application {
    /** Set before an activity or another app is opened from a screen, cleared where it is read. */
    public static boolean startNew;
    /** GraphQL through the backup server; read once, when Koin first builds the server URL. */
    public static boolean useBackup;
    /** Streamer name from the install referrer, opened once by MainActivity. */
    public static String install_referrer;
    /**
     * Null until onCreate runs; it holds the application context, never an activity.
     */
    public static Context context;
    private static DaltaDorApp instance;

    private DaoSession daoSession;

    public static Context getContext() {
        return context;
    }

    public static DaltaDorApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first in onCreate, so getInstance and getContext already work for everything started
        // below.
        instance = this;
        context = getApplicationContext();
        // The preference repositories open MMKV instances, and Setting reads them through Koin.
        MMKV.initialize(this);
        AppModuleKt.AppModule(this);
        ENV.INSTANCE.updateServiceDomain(Setting.App.getEnv());
        // HistoricalCrashHandler receives the handler that was set before this line. It is
        // installed before the database opens, so a failure there already reaches it.
        Thread.setDefaultUncaughtExceptionHandler(
                new HistoricalCrashHandler(this, Thread.getDefaultUncaughtExceptionHandler()));
        // Opens or creates daltador.db synchronously on the main thread. getDaoSession returns
        // this one session, which is null before onCreate.
        daoSession = new DaoMaster(new DaoMaster.DevOpenHelper(this, "daltador.db").getWritableDb()).newSession();
        registerActivityLifecycleCallbacks(ActivityManager.getInstance());
        // The splash ad MainActivity shows (checkSplashAd) is fetched once the start-up above has run.
        new Handler(Looper.getMainLooper()).post(() -> KoinJavaComponent.<AppActivityManager>get(AppActivityManager.class).fetchAdvertisesInfo());
    }

    public DaoSession getDaoSession() {
        return daoSession;
    }

    /**
     * Tells the Flutter pages about a native change, e.g. ("onLoginStateChanged", true).
     */
    public static void invokeFlutterMethod(String method, Object argument) {
        // The argument goes into a one-entry map under the key value, so ("x", true) sends
        // {value=true}; singletonMap accepts a null value.
        FlutterBoost.instance().sendEventToFlutter(method, Collections.singletonMap("value", argument));
    }
}
