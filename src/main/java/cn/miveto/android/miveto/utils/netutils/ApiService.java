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

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * The app's server calls (relative to Constant.BASE_URL) and the two poem calls (relative to
 * Constant.POETRY_URL). Paged lists take page (from 1) and pageSize. Calls marked "user" answer
 * code 401 without a valid Authorization token.
 */
public interface ApiService {

    // ---- account ----

    /** Sends an SMS code to the phone. */
    @POST("api/auth/send-code")
    Observable<BaseBean<Object>> sendCode(@Body SendCodeParams params);

    /** Logs in (a new phone gets a new user) with the last code sent to it. */
    @POST("api/auth/login")
    Observable<BaseBean<UserModel>> login(@Body LoginParams params);

    /** user: a new token in place of the one sent. */
    @POST("api/auth/refresh")
    Observable<BaseBean<UserModel>> refreshToken();

    /** user: forgets the token sent. */
    @POST("api/auth/logout")
    Observable<BaseBean<Object>> loginOut();

    /** user */
    @GET("api/users/profile")
    Observable<BaseBean<UserChildModel>> usersProfile();

    /** user: sets the nickname and/or avatar URL given (nulls are left as they are). */
    @POST("api/users/profile/update")
    Observable<BaseBean<Object>> profileUpdate(@Body ProfileUpdateParams params);

    /** user: stores the image in form field "file" and answers the URL it is served at. */
    @Multipart
    @POST("api/upload/image")
    Observable<BaseBean<UploadImageModel>> uploadImage(@Part MultipartBody.Part file);

    /** user: marks the account for deletion (status 3, deletedAt) with the phone's last code. */
    @POST("api/account/delete")
    Observable<BaseBean<Object>> accountDelete(@Body AccountDeleteParams params);

    /** user: withdraws the deletion. */
    @POST("api/account/cancel-delete")
    Observable<BaseBean<Object>> cancelAccountDelete();

    // ---- persons ----

    /** One page of a category (type 1 legend, 2 ancient, 3 modern), order "asc" or "desc". */
    @GET("api/persons")
    Observable<BaseBean<List<HomePersonsModel>>> getPersonsList(@Query("page") String page, @Query("type") String type,
                                                                @Query("pageSize") String pageSize, @Query("order") String order);

    /** Persons whose name, real name or an alias contains the keyword. */
    @GET("api/persons/search")
    Observable<BaseBean<List<HomePersonsModel>>> getSearchPerson(@Query("keyword") String keyword);

    /** One person; with a user it is recorded in the browsing history. */
    @POST("api/persons/detail")
    Observable<BaseBean<HomePersonsModel>> getDetailById(@Body HomeSearchParams params);

    /** The person's biography timeline, works, evaluation and family. */
    @POST("api/persons/biography")
    Observable<BaseBean<HomeSearchDetailModel>> getHomeSearch(@Body HomeSearchParams params);

    /** The person (by personId, else by personName or alias) and everyone related to them. */
    @POST("api/relations")
    Observable<BaseBean<RelationsModel>> getRelations(@Body GetRelationsParams params);

    /** user */
    @POST("api/favorites/add")
    Observable<BaseBean<Object>> favoritesAdd(@Body HomeSearchParams params);

    /** user */
    @POST("api/favorites/remove")
    Observable<BaseBean<Object>> favoritesRemove(@Body HomeSearchParams params);

    /** user: favourites, newest first. */
    @GET("api/users/favorites")
    Observable<BaseBean<List<MyCollectionModel>>> usersFavorites(@Query("page") String page, @Query("pageSize") String pageSize);

    /** user: persons opened, latest first. */
    @GET("api/users/history")
    Observable<BaseBean<List<MyCollectionModel>>> viewHistory(@Query("page") String page, @Query("pageSize") String pageSize);

    /** user */
    @POST("api/users/history/clear")
    Observable<BaseBean<Object>> historyClear();

    /** user: an error report about a person (type 0-3). */
    @POST("api/feedbacks/add")
    Observable<BaseBean<Object>> feedbackAdd(@Body FeedBackParams params);

    /** user: my reports with status (0 pending) and reply. */
    @GET("api/feedbacks")
    Observable<BaseBean<List<MyFeedbackModel>>> feedbacksList(@Query("page") String page, @Query("pageSize") String pageSize);

    // ---- points and wallet ----

    /** user */
    @GET("api/points/info")
    Observable<BaseBean<PointsInfoModel>> pointsInfo();

    /** user: ads watched and points earned today. */
    @GET("api/points/today")
    Observable<BaseBean<GetTodayPointModel>> getTodayPointInfo();

    /** user: whether another ad may be watched today. */
    @GET("api/ads/check-limit")
    Observable<BaseBean<CheckLimitModel>> checkLimit();

    /** user: the reward callback of a watched ad (transId = the ad's showId). */
    @POST("api/ads/callback")
    Observable<BaseBean<Object>> saveClientCallback(@Body SaveClientParams params);

    /** user: whether the ad with that transId was rewarded, and with how many points. */
    @POST("api/ads/preview")
    Observable<BaseBean<GetPointModel>> pointsPreview(@Body PointPreviewParams params);

    /** user: my points history. */
    @GET("api/points/history")
    Observable<BaseBean<List<PointRecordModel>>> pointsHistory(@Query("page") String page);

    /** user: points from my fans. */
    @GET("api/points/team")
    Observable<BaseBean<List<PointRecordModel>>> pointsTeam(@Query("page") String page);

    /** user: exchanges redeemable points to balance, 1000 points to 1 yuan. */
    @POST("api/points/redeem")
    Observable<BaseBean<Object>> pointsRedeem(@Body PointExchangeParams params);

    /** user */
    @GET("api/points/redeem-history")
    Observable<BaseBean<List<PointExchangeRecordModel>>> redeemHistory(@Query("page") String page, @Query("pageSize") String pageSize);

    /** user: moves the amount from balance into a withdrawal in state 0. */
    @POST("api/withdrawals")
    Observable<BaseBean<Object>> withdrawal(@Body WithdrawParams params);

    /** user: withdrawals with state 0 pending, 1 done, 2 rejected (with rejectReason). */
    @GET("api/withdrawals/history")
    Observable<BaseBean<List<WithdrawRecordModel>>> withdrawalHistory(@Query("page") String page, @Query("pageSize") String pageSize);

    /** user: the account of my last withdrawal (empty before the first). */
    @GET("api/withdrawals/default-account")
    Observable<BaseBean<AliInfoModel>> defaultAccount();

    // ---- invitations ----

    /** user: binds my referrer; the invitation code is their userId. */
    @POST("api/invite/bind")
    Observable<BaseBean<Object>> inviteBind(@Body InviteCodeParams params);

    /** user: my referrer, data null if none. */
    @GET("api/users/referrer")
    Observable<BaseBean<ReferrerModel>> referrer();

    /** user: my referrer's nickname and the users who bound my code. */
    @GET("api/users/fans")
    Observable<BaseBean<MyFansModel>> usersFans(@Query("page") String page, @Query("pageSize") String pageSize);

    // ---- app ----

    @GET("api/app/check-update")
    Observable<BaseBean<CheckUpdateModel>> checkUpdate();

    @GET("api/app/announcement")
    Observable<BaseBean<AnnouncementModel>> announcement();

    // ---- poem service (Constant.POETRY_URL) ----

    @GET("token")
    Observable<PoetryTokenModel> getPoetryToken();

    /** Needs header X-User-Token (PoetryInterceptor) holding a token from getPoetryToken. */
    @GET("sentence")
    Observable<PoetryListModel> getPoetryData();
}
