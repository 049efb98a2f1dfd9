package com.garvaza.biography.utils;

import android.text.TextUtils;
import android.widget.Toast;

import cn.miveto.android.miveto.base.BaseApplication;

/**
 * Short toasts on the application context. An empty or null message shows nothing.
 */
public class ToastUtil {
    public static void show(String msg) {
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        Toast.makeText(BaseApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
