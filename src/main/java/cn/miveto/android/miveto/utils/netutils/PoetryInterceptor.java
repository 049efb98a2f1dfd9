/*
 * Adds an X-User-Token header to each outgoing OkHttp request, taking the value from the stored
 * poetry token in shared preferences, or an empty string when none is stored, then sends the
 * rebuilt request on down the chain.
 */
package cn.miveto.android.miveto.utils.netutils;

import android.text.TextUtils;

import cn.miveto.android.miveto.utils.LogUtil;
import cn.miveto.android.miveto.utils.SharedPreferencesUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class PoetryInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String token;
        // An empty or null stored value still sends the header, with an empty value, rather than
        // leaving it out.
        if (!TextUtils.isEmpty(SharedPreferencesUtils.getString(SharedPreferencesUtils.POETRY_TOKEN))) {

            token = SharedPreferencesUtils.getString(SharedPreferencesUtils.POETRY_TOKEN);
        } else {
            token = "";
        }
        Request.Builder builder = request.newBuilder();
        // addHeader appends, so a header of the same name already on the request is kept, not
        // replaced.
        builder.addHeader("X-User-Token", token);

        // 不在日志中输出token内容
        LogUtil.e("X-User-Token-----" + (token.isEmpty() ? "" : "***"));
        return chain.proceed(builder.build());
    }
}
