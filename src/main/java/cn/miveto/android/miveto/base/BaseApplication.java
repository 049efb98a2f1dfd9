package cn.miveto.android.miveto.base;

import android.app.Application;
import android.provider.Settings;

import cn.miveto.android.miveto.utils.SharedPreferencesUtils;

/**
 * Keeps the application instance for the utilities and stores the device's ANDROID_ID, which
 * the ad reward callback sends.
 */
public class BaseApplication extends Application {
    private static BaseApplication instance;

    public static BaseApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        SharedPreferencesUtils.putString(SharedPreferencesUtils.ANDROID_ID,
                Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
    }
}
