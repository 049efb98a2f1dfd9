package cn.miveto.android.miveto.utils.netutils;

import cn.miveto.android.miveto.base.BaseApplication;
import cn.miveto.android.miveto.model.UserModel;
import cn.miveto.android.miveto.utils.SharedPreferencesUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds the installed versionName to each request as "X-App-Version", for the update check, and
 * the logged-in user's token as "Authorization: tokenType token".
 */
public class AuthInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request().newBuilder()
                .header("X-App-Version", SysInfoUtil.getAppVersionName(BaseApplication.getInstance())).build();
        UserModel userModel = SharedPreferencesUtils.getUserInfo();
        if (userModel != null && userModel.token != null) {
            request = request.newBuilder()
                    .header("Authorization", userModel.tokenType + " " + userModel.token)
                    .build();
        }
        return chain.proceed(request);
    }
}
