/*
 * Declares the Retrofit endpoints the app calls, each returning an RxJava Observable for its HTTP
 * request. They cover verification codes and login, the user profile, care and emergency-contact
 * lists, location upload and history, picture uploads, meal lists, payment orders, messages and
 * news sharing, plus two calls to the external showapi news service by absolute URL. Every method
 * except getCode, getLogin, getNewsList and getNewsMenu sends the session value in a "token"
 * header. Methods typed with a bean class are decoded by the Retrofit instance's converter, while
 * those typed ResponseBody give the caller the raw body to parse.
 */
package com.dortelor.weixun_android.api;

import com.dortelor.weixun_android.Entity.AccountInfo;
import com.dortelor.weixun_android.Entity.CarePersonBean;
import com.dortelor.weixun_android.Entity.CheckMobileBean;
import com.dortelor.weixun_android.Entity.ContactPersonBean;
import com.dortelor.weixun_android.Entity.GenerationOrderBean;
import com.dortelor.weixun_android.Entity.GenerationWxOrderBean;
import com.dortelor.weixun_android.Entity.GetCodeBean;
import com.dortelor.weixun_android.Entity.MealBean;
import com.dortelor.weixun_android.Entity.MessageBean;
import com.dortelor.weixun_android.Entity.MessageDetailBean;
import com.dortelor.weixun_android.Entity.PicShareListBean;
import com.dortelor.weixun_android.Entity.ShareNewsHistoryBean;
import com.dortelor.weixun_android.Entity.UploadPicBean;
import com.dortelor.weixun_android.Entity.UserInfoBean;
import com.dortelor.weixun_android.Entity.UserLocationHistoryBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * 接口集合
 */
public interface ApiService {

    /**
     * Relative paths in this interface are written without a leading slash, so when this URL is
     * the Retrofit base they resolve under its final "app/" segment: "login/" becomes
     * .../api/app/login/. The showapi URLs and the order URLs are absolute, so Retrofit ignores
     * the base for them.
     */
    String BASE_URL_XJ = "http://api.backend.example/api/app/";

    /**
     * 获取验证码
     */
    @GET("checkCode/")
    Observable<GetCodeBean> getCode(@Query("mobile") String mobile);

    /**
     * 登录
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("login/")
    Observable<ResponseBody> getLogin(@Body RequestBody body);

    /**
     * 获取用户信息
     */
    @GET("user/info")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<AccountInfo> getUserInfo(@Header("token") String token);

    /**
     * 获取新闻列表
     */
    @GET("https://route.showapi.com/109-35")
    Observable<ResponseBody> getNewsList(@Query("showapi_appid") String showapi_appid,
                                         @Query("showapi_sign") String showapi_sign,
                                         @Query("channelId") String channelId,
                                         @Query("page") int page,
                                         @Query("maxResult") int maxResult);

    /**
     * 获取新闻频道
     */
    @GET("https://route.showapi.com/109-34")
    Observable<ResponseBody> getNewsMenu(@Query("showapi_appid") String showapi_appid,
                                         @Query("showapi_sign") String showapi_sign);

    /**
     * 修改资料
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("user/update/")
    Observable<UserInfoBean> putUserInfo(@Header("token") String token, @Body RequestBody body);

    /**
     * 获取提醒选项
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("dic/list/")
    Observable<ResponseBody> getHelpWordAddress(@Header("token") String token, @Body RequestBody body);

    /**
     * 获取亲友关怀列表
     */
    @GET("seek/list/")
    Observable<CarePersonBean> getCareList(@Header("token") String token,
                                           @Query("userId") String userId);

    /**
     * 上传经纬度信息
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("seek/save/")
    Observable<ResponseBody> uploadLLInfo(@Header("token") String token, @Body RequestBody body);

    /**
     * 获取用户坐标历史
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("seek/info/")
    Observable<UserLocationHistoryBean> getUserLocationList(@Header("token") String token,
                                                            @Body RequestBody body);

    /**
     * 保存关怀
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("user/care/save/")
    Observable<BaseBean> saveCare(@Header("token") String token,
                                  @Body RequestBody body);

    /**
     * 呼救列表
     */
    @GET("user/contact/list")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<ContactPersonBean> getContactList(@Header("token") String token,
                                                 @Query("userId") String userId);

    /**
     * 删除联系人
     */
    @GET("user/contact/cancel/")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseBean> deleteContact(@Header("token") String token,
                                       @Query("id") String id);

    /**
     * 保存联系人
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("user/contact/save/")
    Observable<BaseBean> saveContact(@Header("token") String token, @Body RequestBody body);

    /**
     * Sends the user id as a query parameter on a GET, with no body. The reply is read as a raw
     * BaseBean, so only code and msg have fixed types and data is left untyped.
     */
    @GET("user/contact/callHelp/")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<BaseBean> callHelp(@Header("token") String token, @Query("userId") String userId);

    /**
     * 取消关怀
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("user/care/cancel/")
    Observable<BaseBean> deleteCare(@Header("token") String token,
                                    @Body RequestBody body);

    /**
     * 验证手机号码是否能关怀
     */
    @FormUrlEncoded
    @POST("user/care/checkMobile/")
    Observable<CheckMobileBean> checkMobile(@Header("token") String token,
                                            @Field("mobile") String phone);

    /**
     * 接受或拒绝关怀
     */
    @FormUrlEncoded
    @POST("user/care/doCare/")
    Observable<NormalResponseBean> acceptCare(@Header("token") String token,
                                              @Field("careId") String careId,
                                              @Field("status") String status);

    /**
     * Overloads the form-encoded acceptCare above on the same doCare path. Java tells the two
     * apart by their parameter lists, and this one sends a caller-built JSON body instead of the
     * careId and status fields.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("user/care/doCare/")
    Observable<NormalResponseBean> acceptCare(@Header("token") String token,
                                              @Body RequestBody body);

    @Multipart
    @POST("user/upload/")
    Observable<UploadPicBean> uploadPic(@Header("token") String token,
                                        @Part MultipartBody.Part file);

    /**
     * Each Part in the list becomes its own section of a single multipart request, so several
     * pictures can go in one upload. An empty list sends no file parts.
     */
    @Multipart
    @POST("picture/upload/")
    Observable<UploadPicBean> uploadSharePic(@Header("token") String token,
                                             @Part List<MultipartBody.Part> file);

    /**
     * Overload on the same picture/upload path. It adds a text part named "body" from the given
     * RequestBody alongside a single file part built by the caller.
     */
    @Multipart
    @POST("picture/upload/")
    Observable<UploadPicBean> uploadSharePic(@Header("token") String token,
                                             @Part("body") RequestBody descriptionString,
                                             @Part MultipartBody.Part file);


    /**
     * 获取套餐列表
     */
    @GET("meal/list/")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<MealBean> getMealList(@Header("token") String token);

    /**
     * Both order methods post to this same absolute initPay URL, outside the app/ base. They
     * differ only in the bean type the reply is decoded into, so any difference between the orders
     * on the server can come only from the body the caller builds.
     */
    @POST("http://api.backend.example/api/order/initPay/")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<GenerationOrderBean> generationZFBOrder(@Header("token") String token,
                                                       @Body RequestBody body);

    /**
     * Same request as generationZFBOrder, but the reply is decoded as GenerationWxOrderBean.
     */
    @POST("http://api.backend.example/api/order/initPay/")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<GenerationWxOrderBean> generationWXOrder(@Header("token") String token,
                                                        @Body RequestBody body);

    /**
     * 消息列表
     */
    @POST("message/list/")
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    Observable<MessageBean> getMessageList(@Header("token") String token,
                                           @Body RequestBody body);

    /**
     * 消息详情
     */
    @GET("message/info/")
    Observable<MessageDetailBean> getMessageDetail(@Header("token") String token,
                                                   @Query("msgId") int msgId);


    /**
     * 获取图片分享列表
     */
    @GET("picture/list")
    Observable<PicShareListBean> getPicShareList(@Header("token") String token,
                                                 @Query("userId") String userId);


    /**
     * 获取新闻分享列表
     */
    @GET("news/location/list")
    Observable<ShareNewsHistoryBean> getShareNewsList(@Header("token") String token,
                                                      @Query("userId") String userId);

    /**
     * Returns the raw ResponseBody, so the caller reads and parses the reply itself.
     */
    @Headers({"Content-Type: application/json", "Accept: application/json"})
    @POST("news/location/save")
    Observable<ResponseBody> createNewsShareLink(@Header("token") String token,
                                                 @Body RequestBody body);


}
