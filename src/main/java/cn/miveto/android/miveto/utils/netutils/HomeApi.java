/*
 * Wraps the app's backend endpoints in static methods that each turn one call on the shared
 * Retrofit service from RetrofitUtil.getService() into an RxJava 2 Observable. Every BaseBean
 * wrapper builds the same pipeline: the request runs on the io scheduler, results are delivered on
 * the Android main thread, and a flatMap passes each response body to flatResponseForNullResult,
 * whose returned source is what subscribers receive. The two poetry methods differ: each builds
 * its own OkHttpClient and Retrofit against Constant.POETRY_URL, returns a raw model instead of a
 * BaseBean, and re-emits that model unchanged. Nothing is sent until a caller subscribes, and each
 * subscription sends a new request.
 */
package cn.miveto.android.miveto.utils.netutils;

import cn.miveto.android.miveto.adapter.MyCollectionModel;
import cn.miveto.android.miveto.base.BaseBean;
import cn.miveto.android.miveto.model.AliInfoModel;
import cn.miveto.android.miveto.model.AnnouncementModel;
import cn.miveto.android.miveto.model.CheckLimitModel;
import cn.miveto.android.miveto.model.CheckUpdateModel;
import cn.miveto.android.miveto.model.GetPointModel;
import cn.miveto.android.miveto.model.GetTodayPointModel;
import cn.miveto.android.miveto.model.HomePersonsModel;
import cn.miveto.android.miveto.model.HomeSearchDetailModel;
import cn.miveto.android.miveto.model.MyFansModel;
import cn.miveto.android.miveto.model.MyFeedbackModel;
import cn.miveto.android.miveto.model.PoetryListModel;
import cn.miveto.android.miveto.model.PoetryTokenModel;
import cn.miveto.android.miveto.model.PointExchangeRecordModel;
import cn.miveto.android.miveto.model.PointRecordModel;
import cn.miveto.android.miveto.model.PointsInfoModel;
import cn.miveto.android.miveto.model.ReferrerModel;
import cn.miveto.android.miveto.model.UploadImageModel;
import cn.miveto.android.miveto.model.UserChildModel;
import cn.miveto.android.miveto.model.UserModel;
import cn.miveto.android.miveto.model.WithdrawRecordModel;
import cn.miveto.android.miveto.relationships.RelationsModel;
import cn.miveto.android.miveto.requestparams.AccountDeleteParams;
import cn.miveto.android.miveto.requestparams.FeedBackParams;
import cn.miveto.android.miveto.requestparams.GetRelationsParams;
import cn.miveto.android.miveto.requestparams.HomeSearchParams;
import cn.miveto.android.miveto.requestparams.InviteCodeParams;
import cn.miveto.android.miveto.requestparams.LoginParams;
import cn.miveto.android.miveto.requestparams.PointExchangeParams;
import cn.miveto.android.miveto.requestparams.PointPreviewParams;
import cn.miveto.android.miveto.requestparams.ProfileUpdateParams;
import cn.miveto.android.miveto.requestparams.SaveClientParams;
import cn.miveto.android.miveto.requestparams.SendCodeParams;
import cn.miveto.android.miveto.requestparams.WithdrawParams;
import cn.miveto.android.miveto.utils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * APP首页相关接口
 */

public class HomeApi extends RetrofitUtil {

    /**
     * 验证码
     */
    public static Observable<BaseBean<Object>> sendCode(SendCodeParams params) {
        // The order of the chain matters: subscribeOn moves the HTTP call onto an io thread, and
        // because flatMap comes after observeOn, the function below runs on the main thread, so
        // work added inside apply must stay light. The params object is forwarded as is, and its
        // encoding is set by the ApiService declaration.
        return getService()
                .sendCode(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<BaseBean<Object>, ObservableSource<BaseBean<Object>>>() {
                    // An anonymous Function is used here instead of a lambda, and each wrapper
                    // repeats it with its own BaseBean type argument so the returned Observable
                    // keeps the exact payload type.
                    @Override
                    public ObservableSource<BaseBean<Object>> apply(BaseBean<Object> bean) throws Exception {
                        // Whatever flatResponseForNullResult returns replaces the response. If it
                        // emits an error, that error reaches the subscriber's onError. If it
                        // completes without an item, the subscriber gets no onNext.
                        return flatResponseForNullResult(bean);
                    }
                });
    }

    /**
     * 登录
     */
    public static Observable<BaseBean<UserModel>> login(LoginParams params) {
        // The returned Observable has not started yet: the login request goes out only on
        // subscribe, and subscribing twice, for example through a retry operator, sends two login
        // requests.
        return getService()
                .login(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<BaseBean<UserModel>, ObservableSource<BaseBean<UserModel>>>() {
                    @Override
                    public ObservableSource<BaseBean<UserModel>> apply(BaseBean<UserModel> bean) throws Exception {
                        // The UserModel arrives inside the BaseBean and is not stored anywhere
                        // here, so keeping the logged-in user is left to the subscriber.
                        return flatResponseForNullResult(bean);
                    }
                });
    }

    /**
     * 获取用户的积分信息
     */
    public static Observable<BaseBean<PointsInfoModel>> getPointsInfo() {
        // No arguments are passed, so the request carries only what the ApiService method and the
        // client returned by getService() put into it.
        return getService()
                .pointsInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<BaseBean<PointsInfoModel>, ObservableSource<BaseBean<PointsInfoModel>>>() {
                    @Override
                    public ObservableSource<BaseBean<PointsInfoModel>> apply(BaseBean<PointsInfoModel> bean) throws Exception {
                        return flatResponseForNullResult(bean);
                    }
                });
    }

    /**
     * 查看邀请, 推荐人
     */
    public static Observable<BaseBean<ReferrerModel>> getReferrer() {
        // The result is a single ReferrerModel in the envelope rather than a list, and the call
        // sends no parameters of its own.
        return getService()
                .referrer()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<BaseBean<ReferrerModel>, ObservableSource<BaseBean<ReferrerModel>>>() {
                    @Override
                    public ObservableSource<BaseBean<ReferrerModel>> apply(BaseBean<ReferrerModel> bean) throws Exception {
                        return flatResponseForNullResult(bean);
                    }
                });
    }

    /**
     * 根据类型获取历史人物的列表
     */
    public static Observable<BaseBean<List<HomePersonsModel>>> getPersonsList(String page, String type, String order) {
        // page, type and order are passed through as strings without checks. The third argument
        // is fixed at "20", so every page is requested with the same value and callers cannot
        // change it.
        return getService()
                .getPersonsList(page, type, "20", order)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<BaseBean<List<HomePersonsModel>>, ObservableSource<BaseBean<List<HomePersonsModel>>>>() {
                    @Override
                    public ObservableSource<BaseBean<List<HomePersonsModel>>> apply(BaseBean<List<HomePersonsModel>> listBaseBean) throws Exception {
                        // The envelope holds the list for the requested page, and an empty list
                        // goes through flatResponseForNullResult like any other body.
                        return flatResponseForNullResult(listBaseBean);
                    }
                });
    }

    /**
     * 搜索模糊查询
     */
    public static Observable<BaseBean<List<HomePersonsModel>>> getSearchPersons(String keyword) {
        // The keyword is forwarded to getSearchPerson (singular) without trimming or an empty
        // check, so an empty string is sent as is and the server decides the result. Unlike
        // getPersonsList, no page or constant argument is passed.
        return getService()
                .getSearchPerson(keyword)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<BaseBean<List<HomePersonsModel>>, ObservableSource<BaseBean<List<HomePersonsModel>>>>() {
                    @Override
                    public ObservableSource<BaseBean<List<HomePersonsModel>>> apply(BaseBean<List<HomePersonsModel>> listBaseBean) throws Exception {
                        return flatResponseForNullResult(listBaseBean);
                    }
                });
    }

    /**
     * 人物时间线详情数据
     */
    public static Observable<BaseBean<HomeSearchDetailModel>> getHomeSearch(HomeSearchParams params) {
        // This call takes the same HomeSearchParams type as getDetailById, favoritesAdd and
        // favoritesRemove, so one params object built for a person can feed all four. Here it goes
        // to getHomeSearch and yields a HomeSearchDetailModel.
        return getService()
                .getHomeSearch(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<BaseBean<HomeSearchDetailModel>, ObservableSource<BaseBean<HomeSearchDetailModel>>>() {
                    @Override
                    public ObservableSource<BaseBean<HomeSearchDetailModel>> apply(BaseBean<HomeSearchDetailModel> bean) throws Exception {
                        return flatResponseForNullResult(bean);
                    }
                });
    }

    /**
     * 刷新Token
     */
    public static Observable<BaseBean<UserModel>> refreshToken() {
        // Like login, this yields a UserModel, so both results can be handled by the same
        // subscriber code. No parameters are sent, so whatever identifies the current session
        // comes from outside this method.
        return getService()
                .refreshToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<BaseBean<UserModel>, ObservableSource<BaseBean<UserModel>>>() {
                    @Override
                    public ObservableSource<BaseBean<UserModel>> apply(BaseBean<UserModel> bean) throws Exception {
                        return flatResponseForNullResult(bean);
                    }
                });
    }

    /**
     * 关系详情数据
     */
    public static Observable<BaseBean<RelationsModel>> getRelations(GetRelationsParams params) {
        // GetRelationsParams is forwarded unchanged, and the body comes back as one
        // RelationsModel, not a list.
        return getService()
                .getRelations(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<BaseBean<RelationsModel>, ObservableSource<BaseBean<RelationsModel>>>() {
                    @Override
                    public ObservableSource<BaseBean<RelationsModel>> apply(BaseBean<RelationsModel> bean) throws Exception {
                        return flatResponseForNullResult(bean);
                    }
                });
    }

    /**
     * 获取人物详情
     */
    public static Observable<BaseBean<HomePersonsModel>> getDetailById(HomeSearchParams params) {
        // This shares HomeSearchParams with getHomeSearch but calls getDetailById and yields a
        // single HomePersonsModel, the same item type that getPersonsList and getSearchPersons
        // return in lists.
        return getService()
                .getDetailById(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<BaseBean<HomePersonsModel>, ObservableSource<BaseBean<HomePersonsModel>>>() {
                    @Override
                    public ObservableSource<BaseBean<HomePersonsModel>> apply(BaseBean<HomePersonsModel> bean) throws Exception {
                        return flatResponseForNullResult(bean);
                    }
                });
    }

    /**
     * 添加收藏
     */
    public static Observable<BaseBean<Object>> favoritesAdd(HomeSearchParams params) {
        // The result is typed as BaseBean<Object>, so no payload model is bound and callers get no
        // typed data back, only the envelope.
        return getService()
                .favoritesAdd(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<BaseBean<Object>, ObservableSource<BaseBean<Object>>>() {
                    @Override
                    public ObservableSource<BaseBean<Object>> apply(BaseBean<Object> bean) throws Exception {
                        return flatResponseForNullResult(bean);
                    }
                });
    }

    /**
     * 取消收藏
     */
    public static Observable<BaseBean<Object>> favoritesRemove(HomeSearchParams params) {
        // This mirrors favoritesAdd with the same params and result types and only a different
        // service method, so a favourite toggle can switch between the two without changing
        // subscriber code.
        return getService()
                .favoritesRemove(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<BaseBean<Object>, ObservableSource<BaseBean<Object>>>() {
                    @Override
                    public ObservableSource<BaseBean<Object>> apply(BaseBean<Object> bean) throws Exception {
                        return flatResponseForNullResult(bean);
                    }
                });
    }

    /**
     * 添加反馈
     */
    public static Observable<BaseBean<Object>> commit(FeedBackParams params) {
        // The public name commit maps to the service method feedbackAdd. Trace the endpoint
        // through feedbackAdd in ApiService, not through commit.
        return getService()
                .feedbackAdd(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<BaseBean<Object>, ObservableSource<BaseBean<Object>>>() {
                    @Override
                    public ObservableSource<BaseBean<Object>> apply(BaseBean<Object> bean) throws Exception {
                        return flatResponseForNullResult(bean);
                    }
                });
    }

    /**
     * 提现
     */
    public static Observable<BaseBean<Object>> withdrawal(WithdrawParams params) {
        // Each subscription issues a new request, so a caller that resubscribes after an error,
        // for example with retry, submits the same WithdrawParams again.
        return getService()
                .withdrawal(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<BaseBean<Object>, ObservableSource<BaseBean<Object>>>() {
                    @Override
                    public ObservableSource<BaseBean<Object>> apply(BaseBean<Object> bean) throws Exception {
                        return flatResponseForNullResult(bean);
                    }
                });
    }

    /**
     * 默认支付宝账户, 获取默认支付宝的信息
     */
    public static Observable<BaseBean<AliInfoModel>> defaultAccount() {
        // No parameters are sent, and the default account details come back as one AliInfoModel
        // inside the envelope.
        return getService()
                .defaultAccount()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<BaseBean<AliInfoModel>, ObservableSource<BaseBean<AliInfoModel>>>() {
                    @Override
                    public ObservableSource<BaseBean<AliInfoModel>> apply(BaseBean<AliInfoModel> bean) throws Exception {
                        return flatResponseForNullResult(bean);
                    }
                });
    }

    /**
     * 兑换积分
     */
    public static Observable<BaseBean<Object>> pointsRedeem(PointExchangeParams params) {
        // PointExchangeParams is forwarded unchanged and the result is untyped. As with
        // withdrawal, resubscribing repeats the request.
        return getService()
                .pointsRedeem(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<BaseBean<Object>, ObservableSource<BaseBean<Object>>>() {
                    @Override
                    public ObservableSource<BaseBean<Object>> apply(BaseBean<Object> bean) throws Exception {
                        return flatResponseForNullResult(bean);
                    }
                });
    }

    /**
     * 积分记录,积分历史记录
     */
    public static Observable<BaseBean<List<PointRecordModel>>> pointsHistory(String page) {
        // Only the page string is forwarded, with no parsing, so "1" goes out as the text "1" and
        // a non-numeric value reaches the server unchecked.
        return getService()
                .pointsHistory(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<BaseBean<List<PointRecordModel>>, ObservableSource<BaseBean<List<PointRecordModel>>>>() {
                    @Override
                    public ObservableSource<BaseBean<List<PointRecordModel>>> apply(BaseBean<List<PointRecordModel>> bean) throws Exception {
                        return flatResponseForNullResult(bean);
                    }
                });
    }

    /**
     * Like pointsHistory and unlike the other paged lists, this call passes only the page. No
     * fixed "20" is added here, so the service method receives a single argument.
     */
    public static Observable<BaseBean<List<PointRecordModel>>> pointsTeam(String page) {
        return getService()
                .pointsTeam(page)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<BaseBean<List<PointRecordModel>>, ObservableSource<BaseBean<List<PointRecordModel>>>>() {
                    @Override
                    public ObservableSource<BaseBean<List<PointRecordModel>>> apply(BaseBean<List<PointRecordModel>> bean) throws Exception {
                        // This yields the same List<PointRecordModel> type as pointsHistory, so
                        // one subscriber type can handle both lists.
                        return flatResponseForNullResult(bean);
                    }
                });
    }

    /**
     * 审核,提现历史记录
     */
    public static Observable<BaseBean<List<WithdrawRecordModel>>> withdrawalHistory(String page) {
        // The constant "20" goes in as the second argument here, as it does in fansList,
        // usersFavorites, viewHistory, feedbacksList and redeemHistory. Changing that value means
        // editing each of these call sites and the third argument of getPersonsList.
        return getService()
                .withdrawalHistory(page, "20")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<BaseBean<List<WithdrawRecordModel>>, ObservableSource<BaseBean<List<WithdrawRecordModel>>>>() {
                    @Override
                    public ObservableSource<BaseBean<List<WithdrawRecordModel>>> apply(BaseBean<List<WithdrawRecordModel>> bean) throws Exception {
                        return flatResponseForNullResult(bean);
                    }
                });
    }

    /**
     * 邀请码绑定
     */
    public static Observable<BaseBean<Object>> inviteBind(InviteCodeParams params) {
        // InviteCodeParams is forwarded unchanged. The result is BaseBean<Object>, so the caller
        // learns the outcome only from the envelope.
        return getService()
                .inviteBind(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<BaseBean<Object>, ObservableSource<BaseBean<Object>>>() {
                    @Override
                    public ObservableSource<BaseBean<Object>> apply(BaseBean<Object> bean) throws Exception {
                        return flatResponseForNullResult(bean);
                    }
                });
    }

    /**
     * 用户的粉丝列表-分页
     */
    public static Observable<BaseBean<MyFansModel>> fansList(String page) {
        // Unlike the other paged wrappers, the body is a single MyFansModel rather than a List, so
        // the fans entries sit inside that model rather than being the payload itself.
        return getService()
                .usersFans(page, "20")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<BaseBean<MyFansModel>, ObservableSource<BaseBean<MyFansModel>>>() {
                    @Override
                    public ObservableSource<BaseBean<MyFansModel>> apply(BaseBean<MyFansModel> bean) throws Exception {
                        return flatResponseForNullResult(bean);
                    }
                });
    }

    /**
     * 查看用户的收藏列表-分页
     */
    public static Observable<BaseBean<List<MyCollectionModel>>> usersFavorites(String page) {
        // This sends the same page and "20" pair to usersFavorites. viewHistory returns the same
        // List<MyCollectionModel> type, so one list display can serve both.
        return getService()
                .usersFavorites(page, "20")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<BaseBean<List<MyCollectionModel>>, ObservableSource<BaseBean<List<MyCollectionModel>>>>() {
                    @Override
                    public ObservableSource<BaseBean<List<MyCollectionModel>>> apply(BaseBean<List<MyCollectionModel>> bean) throws Exception {
                        return flatResponseForNullResult(bean);
                    }
                });
    }

    /**
     * 查看用户的浏览列表--分页
     */
    public static Observable<BaseBean<List<MyCollectionModel>>> viewHistory(String page) {
        // This has the same shape as usersFavorites, and only the service method differs, so the
        // two must be kept in step if either result type changes.
        return getService()
                .viewHistory(page, "20")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<BaseBean<List<MyCollectionModel>>, ObservableSource<BaseBean<List<MyCollectionModel>>>>() {
                    @Override
                    public ObservableSource<BaseBean<List<MyCollectionModel>>> apply(BaseBean<List<MyCollectionModel>> bean) throws Exception {
                        return flatResponseForNullResult(bean);
                    }
                });
    }

    /**
     * 清空用户浏览历史
     */
    public static Observable<BaseBean<Object>> historyClear() {
        // This takes no arguments and does not touch any List<MyCollectionModel> already loaded
        // through viewHistory, so callers must refresh or empty that list themselves after
        // success.
        return getService()
                .historyClear()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<BaseBean<Object>, ObservableSource<BaseBean<Object>>>() {
                    @Override
                    public ObservableSource<BaseBean<Object>> apply(BaseBean<Object> bean) throws Exception {
                        return flatResponseForNullResult(bean);
                    }
                });
    }

    /**
     * 查看反馈列表
     */
    public static Observable<BaseBean<List<MyFeedbackModel>>> feedbacksList(String page) {
        // This reads back, one page per call, the feedback that commit submits through
        // feedbackAdd, using the shared constant second argument.
        return getService()
                .feedbacksList(page, "20")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<BaseBean<List<MyFeedbackModel>>, ObservableSource<BaseBean<List<MyFeedbackModel>>>>() {
                    @Override
                    public ObservableSource<BaseBean<List<MyFeedbackModel>>> apply(BaseBean<List<MyFeedbackModel>> bean) throws Exception {
                        return flatResponseForNullResult(bean);
                    }
                });
    }

    /**
     * 查看个人信息
     */
    public static Observable<BaseBean<UserChildModel>> usersProfile() {
        // This yields UserChildModel, not the UserModel returned by login and refreshToken, so
        // profile data and session data come back as different types.
        return getService()
                .usersProfile()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<BaseBean<UserChildModel>, ObservableSource<BaseBean<UserChildModel>>>() {
                    @Override
                    public ObservableSource<BaseBean<UserChildModel>> apply(BaseBean<UserChildModel> bean) throws Exception {
                        return flatResponseForNullResult(bean);
                    }
                });
    }

    /**
     * 账号注销
     */
    public static Observable<BaseBean<Object>> accountDelete(AccountDeleteParams params) {
        // AccountDeleteParams is forwarded unchanged. A second subscription would send the
        // deletion request again.
        return getService()
                .accountDelete(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<BaseBean<Object>, ObservableSource<BaseBean<Object>>>() {
                    @Override
                    public ObservableSource<BaseBean<Object>> apply(BaseBean<Object> bean) throws Exception {
                        return flatResponseForNullResult(bean);
                    }
                });
    }

    /**
     * 取消注销
     */
    public static Observable<BaseBean<Object>> cancelAccountDelete() {
        // Unlike accountDelete, this sends no params object, so nothing from the deletion request
        // is needed to undo it.
        return getService()
                .cancelAccountDelete()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<BaseBean<Object>, ObservableSource<BaseBean<Object>>>() {
                    @Override
                    public ObservableSource<BaseBean<Object>> apply(BaseBean<Object> bean) throws Exception {
                        return flatResponseForNullResult(bean);
                    }
                });
    }

    /**
     * 上传头像
     */
    public static Observable<BaseBean<UploadImageModel>> uploadImage(File file) {
        // RequestBody.create(MediaType, File) does not read the file yet. OkHttp streams its bytes
        // when the request is written, on the io thread after subscription, so a missing or
        // unreadable file arrives as onError rather than as an exception from this method. The
        // content type is the fixed multipart/form-data, not derived from the file.
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The part is named "file" and carries only file.getName() as its filename, so
        // dir/avatar.jpg goes out as avatar.jpg. getName() runs here before any Observable exists,
        // so a null file throws at once.
        MultipartBody.Part part = MultipartBody.Part.createFormData("file", file.getName(), body);
        // Unlike the other wrappers, the request body is assembled in this method rather than
        // passed in as a params object. Only the single part goes to uploadImage.
        return getService()
                .uploadImage(part)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<BaseBean<UploadImageModel>, ObservableSource<BaseBean<UploadImageModel>>>() {
                    @Override
                    public ObservableSource<BaseBean<UploadImageModel>> apply(BaseBean<UploadImageModel> bean) throws Exception {
                        // The whole bean is logged through toString() on the main thread before
                        // the null-result handling, so a response that flatResponseForNullResult
                        // turns into an error is still logged.
                        LogUtil.e("上传头像 -->" + bean.toString());
                        return flatResponseForNullResult(bean);
                    }
                });
    }

    /**
     * 检查更新
     */
    public static Observable<BaseBean<CheckUpdateModel>> checkUpdate() {
        // No parameters are sent. The CheckUpdateModel in the envelope is all that reaches the
        // subscriber, and any decision about updating is made by the caller.
        return getService()
                .checkUpdate()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<BaseBean<CheckUpdateModel>, ObservableSource<BaseBean<CheckUpdateModel>>>() {
                    @Override
                    public ObservableSource<BaseBean<CheckUpdateModel>> apply(BaseBean<CheckUpdateModel> bean) throws Exception {
                        return flatResponseForNullResult(bean);
                    }
                });
    }

    /**
     * 获取今日诗词 token
     */
    public static Observable<PoetryTokenModel> getPoetryToken() {
        // A new OkHttpClient is built on every call instead of using the client behind
        // getService(). This request gets only LogInterceptor and none of that client's other
        // setup, and all three timeouts are 60 seconds.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new LogInterceptor())
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();

        // The Retrofit instance targets Constant.POETRY_URL instead of the app's base URL but
        // still creates ApiService, so getPoetryToken must be declared there with a path relative
        // to that base. Converter factories are consulted in the order they are added, Gson first.
        ApiService service = new Retrofit.Builder()
                .client(client)
                .baseUrl(Constant.POETRY_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);

        // There is no flatResponseForNullResult here, because PoetryTokenModel is the raw response
        // rather than a BaseBean, so the app's envelope handling does not apply to it.
        return service
                .getPoetryToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<PoetryTokenModel, ObservableSource<PoetryTokenModel>>() {
                    @Override
                    public ObservableSource<PoetryTokenModel> apply(PoetryTokenModel bean) throws Exception {
                        // Observable.create emits the already received bean once and completes,
                        // which is equivalent to Observable.just(bean). It keeps the flatMap shape
                        // of the other wrappers without changing the value.
                        return Observable.create(new ObservableOnSubscribe<PoetryTokenModel>() {
                            @Override
                            public void subscribe(ObservableEmitter<PoetryTokenModel> emitter) throws Exception {
                                // In RxJava 2 a null passed to onNext becomes a
                                // NullPointerException error, so a null bean would end the stream
                                // with onError.
                                emitter.onNext(bean);
                                // Completing right after the single item lets flatMap finish as
                                // soon as the upstream call completes.
                                emitter.onComplete();
                            }
                        });
                    }
                });
    }

    /**
     * 获取今日诗词数据
     */
    public static Observable<PoetryListModel> getPoetryInfo() {
        // This is the same setup as getPoetryToken plus PoetryInterceptor, added after
        // LogInterceptor. OkHttp runs application interceptors in the order they were added, so
        // LogInterceptor sees the request before PoetryInterceptor handles it.
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new LogInterceptor())
                .addInterceptor(new PoetryInterceptor())
                .connectTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
        // A separate Retrofit instance is built for this client too. Nothing is cached between
        // getPoetryToken and getPoetryInfo or between calls, so each call pays the full setup
        // cost.
        ApiService service = new Retrofit.Builder()
                .client(client)
                .baseUrl(Constant.POETRY_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);

        // getPoetryData yields PoetryListModel directly, outside the BaseBean envelope, so errors
        // reach the subscriber only through the HTTP layer.
        return service
                .getPoetryData()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<PoetryListModel, ObservableSource<PoetryListModel>>() {
                    @Override
                    public ObservableSource<PoetryListModel> apply(PoetryListModel bean) throws Exception {
                        // This re-emits the received model unchanged, one item followed by
                        // completion, as getPoetryToken does.
                        return Observable.create(new ObservableOnSubscribe<PoetryListModel>() {
                            @Override
                            public void subscribe(ObservableEmitter<PoetryListModel> emitter) throws Exception {
                                emitter.onNext(bean);
                                emitter.onComplete();
                            }
                        });
                    }
                });

    }

    /**
     * 获取首页公告
     */
    public static Observable<BaseBean<AnnouncementModel>> announcement() {
        // No parameters are sent. The announcement comes back as one AnnouncementModel inside the
        // envelope.
        return getService()
                .announcement()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<BaseBean<AnnouncementModel>, ObservableSource<BaseBean<AnnouncementModel>>>() {
                    @Override
                    public ObservableSource<BaseBean<AnnouncementModel>> apply(BaseBean<AnnouncementModel> bean) throws Exception {
                        return flatResponseForNullResult(bean);
                    }
                });
    }

    /**
     * 退出登录
     */
    public static Observable<BaseBean<Object>> loginOut() {
        // Only the server call happens here. Clearing any locally kept user data after logout is
        // up to the subscriber.
        return getService()
                .loginOut()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<BaseBean<Object>, ObservableSource<BaseBean<Object>>>() {
                    @Override
                    public ObservableSource<BaseBean<Object>> apply(BaseBean<Object> bean) throws Exception {
                        return flatResponseForNullResult(bean);
                    }
                });
    }

    /**
     * 兑换记录--分页
     */
    public static Observable<BaseBean<List<PointExchangeRecordModel>>> redeemHistory(String page) {
        // This is the record list for pointsRedeem: one page of PointExchangeRecordModel entries
        // per call, with the shared constant second argument.
        return getService()
                .redeemHistory(page, "20")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<BaseBean<List<PointExchangeRecordModel>>, ObservableSource<BaseBean<List<PointExchangeRecordModel>>>>() {
                    @Override
                    public ObservableSource<BaseBean<List<PointExchangeRecordModel>>> apply(BaseBean<List<PointExchangeRecordModel>> bean) throws Exception {
                        return flatResponseForNullResult(bean);
                    }
                });
    }

    /**
     * 用户信息更新
     */
    public static Observable<BaseBean<Object>> profileUpdate(ProfileUpdateParams params) {
        // No typed payload is returned, so a screen that shows usersProfile data must fetch it
        // again or update it itself after success.
        return getService()
                .profileUpdate(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<BaseBean<Object>, ObservableSource<BaseBean<Object>>>() {
                    @Override
                    public ObservableSource<BaseBean<Object>> apply(BaseBean<Object> bean) throws Exception {
                        return flatResponseForNullResult(bean);
                    }
                });
    }

    /**
     * 今日积分详情
     */
    public static Observable<BaseBean<GetTodayPointModel>> getTodayPointInfo() {
        // No parameters are sent. Today's figures arrive as one GetTodayPointModel, separate from
        // the totals in getPointsInfo.
        return getService()
                .getTodayPointInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<BaseBean<GetTodayPointModel>, ObservableSource<BaseBean<GetTodayPointModel>>>() {
                    @Override
                    public ObservableSource<BaseBean<GetTodayPointModel>> apply(BaseBean<GetTodayPointModel> bean) throws Exception {
                        return flatResponseForNullResult(bean);
                    }
                });
    }

    /**
     * 限制查询
     */
    public static Observable<BaseBean<CheckLimitModel>> checkLimit() {
        // No parameters are sent. The CheckLimitModel result is passed on unchanged apart from
        // flatResponseForNullResult.
        return getService()
                .checkLimit()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<BaseBean<CheckLimitModel>, ObservableSource<BaseBean<CheckLimitModel>>>() {
                    @Override
                    public ObservableSource<BaseBean<CheckLimitModel>> apply(BaseBean<CheckLimitModel> bean) throws Exception {
                        return flatResponseForNullResult(bean);
                    }
                });
    }

    /**
     * 保存客户端回调信息
     */
    public static Observable<BaseBean<Object>> saveClientCallback(SaveClientParams params) {
        // SaveClientParams is forwarded unchanged and the result is untyped, so subscribers can
        // only tell success from failure.
        return getService()
                .saveClientCallback(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<BaseBean<Object>, ObservableSource<BaseBean<Object>>>() {
                    @Override
                    public ObservableSource<BaseBean<Object>> apply(BaseBean<Object> bean) throws Exception {
                        return flatResponseForNullResult(bean);
                    }
                });
    }

    /**
     * 积分预览
     */
    public static Observable<BaseBean<GetPointModel>> pointsPreview(PointPreviewParams params) {
        // PointPreviewParams goes in and a GetPointModel comes out. Unlike pointsRedeem, this call
        // returns a typed payload.
        return getService()
                .pointsPreview(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(new Function<BaseBean<GetPointModel>, ObservableSource<BaseBean<GetPointModel>>>() {
                    @Override
                    public ObservableSource<BaseBean<GetPointModel>> apply(BaseBean<GetPointModel> bean) throws Exception {
                        return flatResponseForNullResult(bean);
                    }
                });
    }

}
