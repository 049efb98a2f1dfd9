/*
 * Stores app settings and the logged-in user in one private SharedPreferences file, opened once
 * when the class loads. String and int accessors read and write by key. The user profile is kept
 * as a JSON string under USERMODEL and parsed with Gson on read, and login state is just whether
 * that string is non-empty.
 */
package cn.miveto.android.miveto.utils;

import android.content.Context;
import android.content.SharedPreferences;

import cn.miveto.android.miveto.base.BaseApplication;
import cn.miveto.android.miveto.model.UserModel;

import com.google.gson.Gson;

public class SharedPreferencesUtils {

    private static final String MIVETO_SHARE = "miveto_share";

    public static final String NOTICE_ID = "notice_id";
    public static final String TOKEN = "token";              //TOKEN
    public static final String DEVICE_ID = "deviceId";        //用户的设备ID
    public static final String ANDROID_ID = "android_id";        //用户的设备ID
    public static final String USERMODEL = "usermodel";          //用户模型
    public static final String POETRY_TOKEN = "PoetryToken";
    public static final String USER_PRIVACY = "user_privacy";    //用户隐私策略
    public static final String UPDATE_MODEL = "UpdateModel";     //更新信息模型

    /**
     * Opened during class initialization, so BaseApplication.getInstance() must already return the
     * application before any method here is first used.
     */
    private static SharedPreferences mPreferences = BaseApplication.getInstance().getSharedPreferences(MIVETO_SHARE, Context.MODE_PRIVATE);

    public synchronized static String getString(String key) {
        // A missing key reads as an empty string; getInt likewise returns 0 for a missing key.
        return mPreferences.getString(key, "");
    }

    public synchronized static void putString(String key, String value) {
        // commit writes synchronously and returns only after the disk write, unlike the apply used
        // by clear.
        mPreferences.edit().putString(key, value).commit();
    }

    public synchronized static int getInt(String key) {
        return mPreferences.getInt(key, 0);
    }

    public synchronized static void putInt(String key, int value) {
        mPreferences.edit().putInt(key, value).commit();
    }

    public synchronized static UserModel getUserInfo() {
        // An absent or empty profile returns null; otherwise the stored JSON is parsed into a new
        // UserModel on every call.
        if (getString(USERMODEL).isEmpty()) {
            return null;
        } else {
            return new Gson().fromJson(getString(USERMODEL), UserModel.class);
        }
    }

    public synchronized static boolean isLogin() {
        // Login is judged only by a non-empty stored profile, not by the token.
        return !mPreferences.getString(USERMODEL, "").isEmpty();
    }

    public static void clear() {
        // Removes every key, including the token and user profile, so isLogin becomes false. apply
        // updates memory at once and writes to disk in the background.
        mPreferences.edit().clear().apply();
    }
}
