package cn.miveto.android.miveto.utils.netutils;

import cn.miveto.android.miveto.utils.LogUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Logs each request and its response. The body is read through peekBody, so the caller still
 * gets it whole.
 */
public class LogInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        LogUtil.d("请求 --> " + request.method() + " " + request.url());
        Response response = chain.proceed(request);
        LogUtil.d("响应 <-- " + response.code() + " " + request.url() + " " + response.peekBody(1024 * 1024).string());
        return response;
    }
}
