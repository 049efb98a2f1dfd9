/*
 * Builds one shared Retrofit ApiService over OkHttp and provides helpers that turn a BaseBean
 * response envelope into an RxJava Observable and map failures to user-facing messages. Callers
 * get the service from getService, pass each BaseBean to flatResponse when they need its data or
 * to flatResponseForNullResult when they need the whole envelope, and hand any error to
 * checkException, which shows a toast. A code of 401 or 1001 calls SysInfoUtil.loginOut in
 * flatResponseForNullResult and in checkException.
 */
package cn.miveto.android.miveto.utils.netutils;

import android.util.Log;

import cn.miveto.android.miveto.base.BaseBean;
import cn.miveto.android.miveto.model.ErrorModel;
import cn.miveto.android.miveto.utils.EventBusUtils;

import com.garvaza.biography.utils.ToastUtil;
import com.google.gson.Gson;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RetrofitUtil {
    /**
     * Built on the first getService call and reused by every later call, so the client and
     * timeouts are set up once.
     */
    private static ApiService apiService;

    static ApiService getService() {
        if (apiService == null) {
            // Application interceptors run in the order added, so LogInterceptor handles each
            // request before AuthInterceptor; connect, write and read each time out after 60
            // seconds.
            OkHttpClient client = new OkHttpClient.Builder()
                    .addInterceptor(new LogInterceptor())
                    .addInterceptor(new AuthInterceptor())
                    .connectTimeout(60, TimeUnit.SECONDS)
                    .writeTimeout(60, TimeUnit.SECONDS)
                    .readTimeout(60, TimeUnit.SECONDS)
                    .build();

            // Retrofit tries converter factories in the order added, so Gson is offered each body
            // type before the scalars converter; the RxJava2 adapter lets ApiService methods
            // return Observable types.
            apiService = new Retrofit.Builder()
                    .client(client)
                    .baseUrl(Constant.BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build().create(ApiService.class);
        }
        return apiService;
    }

    /**
     * 过滤请求响应 - 有返回结果
     *
     * @param response 请求响应
     * @param <T>      泛型
     */
    static <T> Observable<T> flatResponse(final BaseBean<T> response) {
        return Observable.create(new ObservableOnSubscribe<T>() {
            @Override
            public void subscribe(ObservableEmitter<T> emitter) throws Exception {
                // A null response and a 200 with null data both fail with NoDataException; any
                // other code fails with ServerException carrying the server message, and 401 or
                // 1001 get no logout here.
                if (response != null) {
                    if (response.getCode() == 200) {
                        T result = response.getData();
                        if (result != null) {
                            if (!emitter.isDisposed()) {
                                emitter.onNext(result);
                            }
                        } else {
                            emitter.onError(new NoDataException());
                        }
                    } else {
                        emitter.onError(new ServerException(response.getMsg()));
                    }
                } else {
                    emitter.onError(new NoDataException());
                }
                // After onError the emitter is already terminated and ignores this call, so
                // completion reaches subscribers only on the success path.
                emitter.onComplete();
            }
        });
    }

    /**
     * 过滤请求响应(结果body为null)
     *
     * @param response 请求响应
     * @param <T>      泛型
     */
    static <T> Observable<BaseBean<T>> flatResponseForNullResult(final BaseBean<T> response) {
        return Observable.create(new ObservableOnSubscribe<BaseBean<T>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseBean<T>> emitter) throws Exception {
                if (response != null) {
                    // Emits the whole envelope on 200, so a null data field is not treated as an
                    // error here.
                    if (response.getCode() == 200) {
                        if (!emitter.isDisposed()) {
                            emitter.onNext(response);
                        }
                    } else if (response.getCode() == 401 || response.getCode() == 1001)//后台给1001
                    {
                        // Logout runs before the error is emitted, so subscribers receive the
                        // error after the session is already cleared.
                        SysInfoUtil.loginOut();
                        emitter.onError(new ServerException(response.getMsg()));
                    } else {
                        emitter.onError(new ServerException(response.getMsg()));
                    }
                } else {
                    emitter.onError(new NoDataException());
                }
                emitter.onComplete();
            }
        });
    }

    /**
     * 检查异常类型
     * 无网络、连接失败、连接超时、暂无数据 and so on
     *
     * @param ex 异常对象
     */
    public static String checkException(Throwable ex) {
        String msg = null;

        Log.d("checkException", "checkException: " + new Gson().toJson(ex));
        // Round-trips the throwable through Gson JSON into ErrorModel to read a code field from
        // it.
        ErrorModel errorModel = new Gson().fromJson(new Gson().toJson(ex), ErrorModel.class);
        // Branches are tested in order, so the ErrorModel code test is reached only when the
        // throwable is none of the four types above; for example an UnknownHostException yields
        // 没有网络 even if its JSON carried code 401.
        if (ex instanceof UnknownHostException) {
            msg = "没有网络";
        }  else if (ex instanceof ConnectException) {
            msg = "连接失败";
        } else if (ex instanceof NoDataException) {
            msg = "暂无数据";
        } else if (ex instanceof SocketTimeoutException) {
            msg = "连接超时";
        } else if (errorModel.code == 401 || errorModel.code == 1001) {
            SysInfoUtil.loginOut();
            // Posts TYPE_LOGIN_OUT so subscribers can react to the expired session.
            EventBus.getDefault().post(new EventBusUtils(EventBusUtils.TYPE_LOGIN_OUT));
            msg = "会话已失效";
        } else if (ex instanceof ServerException) {
            msg = ex.getMessage();
        } else {
            msg = ex.getMessage();
            ex.printStackTrace();
        }
        // Each branch's message is shown as a toast here before it is returned, so callers need
        // not show it again.
        ToastUtil.show(msg);
        return msg;
    }

    /**
     * NoDataException
     */
    public static class NoDataException extends Throwable {
    }

    /**
     * ServerException
     */
    private static class ServerException extends Throwable {
        /**
         * Private, so only this class creates it; its message comes from BaseBean.getMsg and is
         * what checkException returns for it.
         */
        private ServerException(String msg) {
            super(msg);
        }
    }

}
