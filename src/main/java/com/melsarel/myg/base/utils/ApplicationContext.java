/*
 * Application subclass that stores itself and its application context in static fields during
 * onCreate, so other classes can reach them without a Context argument. Both getters return null
 * until onCreate has run. The base context is passed through LocaleHelper with "en" before it is
 * attached.
 */
package com.melsarel.myg.base.utils;

import android.app.Application;
import android.content.Context;
import android.support.v7.app.AppCompatDelegate;

public class ApplicationContext extends Application {

    public static final String TAG = "ApplicationContext";
    static Context context;
    private static ApplicationContext mInstance;

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public static Context getAppContext() {
        return ApplicationContext.context;
    }

    public static synchronized ApplicationContext getInstance() {
        return mInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        mInstance = this;
        context = getApplicationContext();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base, "en"));
    }
}
