/*
 * Retrofit declaration of the app's member, category, search, feedback, history, favorite and
 * update HTTP calls, each returning an RxJava Observable of a typed response that performs the
 * request only when subscribed. Calls with a fixed path are resolved against the Retrofit base
 * URL. Calls marked with @Url take their address from the caller on every call. Login, register,
 * third-party login and password recovery exist twice: once as form-encoded field maps, and once
 * as v2 variants that post a CommonBody through the configured converter. Hot words, search
 * results and fuzzy search carry a Cache-Control max-age of 7200 seconds, so an HTTP cache on the
 * client may serve them for up to two hours.
 */
package com.sollano.me.net

import com.sollano.me.category.CategoryListResponse
import com.sollano.me.category.CategoryResponse
import com.sollano.me.category.HotSearchModel
import com.sollano.me.feedback.FeedbackInfoResponse
import com.sollano.me.feedback.PostFeedbackResponse
import com.sollano.me.history.AddHistoryRequest
import com.sollano.me.history.AddHistoryResponse
import com.sollano.me.history.PlayHistoryResponse
import com.sollano.me.login.ForgetPwdResponse
import com.sollano.me.login.LoginResponse
import com.sollano.me.login.LogoutResponse
import com.sollano.me.login.RegisterResponse
import com.sollano.me.search.SearchResultResponse
import com.sollano.me.search.VagueSearchResponse
import com.sollano.me.store.FavoriteModel
import com.sollano.me.store.RestoreResponse
import com.sollano.me.update.UpdateAppResponse
import com.sollano.retrofit.BaseResponse
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap
import retrofit2.http.Url

interface MeApiService {

    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("app/member/doUserLogin.do")
    fun login(@FieldMap params: Map<String, String>): Observable<LoginResponse>

    /**
     * 第三方登录
     */
    @FormUrlEncoded
    @POST("app/member/doThirdLogin.do")
    fun doThirdLogin(@FieldMap params: Map<String, String>): Observable<RegisterResponse>

    /**
     * 注册
     */
    @FormUrlEncoded
    @POST("app/member/doRegister.do")
    fun register(@FieldMap params: Map<String, String>): Observable<RegisterResponse>

    /**
     *在线升级
     */
    @GET
    fun doLogin(@Url url: String,
                @Query("version") version: String, @Query("sign") sign: String,
                @Query("channel") channel: String): Observable<UpdateAppResponse>
    /**
     *获取分类
     */
    @GET
    fun getCategory(@Url url: String, @Query("feature") feature: Int, @Query("year") year:
        Int,
                    @Query("platform") platform: String, @Query("page") page: Int, @Query("page_size")
                    page_size: Int,
                    @Query("format") format: String, @Query("channel") channel: String):
            Observable<CategoryResponse>

    /**
     *获取二级分类详情
     */
    @GET
    fun getCategoryList(@Url url: String, @Query("feature") feature: Int, @Query("year") year:
        Int, @Query("page") page: Int, @Query
    ("page_size") page_size: Int,
                        @Query("platform") platform: String, @Query("format") format: String,
                        @Query("channel") channel: String): Observable<CategoryListResponse>

    /**
     *获取二级分类详情
     */
    @GET
    fun getCategoryList1(@Url url: String?): Observable<CategoryListResponse>

    /**
     *获取提交反馈数据
     */
    @GET
    fun postFeedback(@Url url: String, @QueryMap
    params: Map<String, String>): Observable<PostFeedbackResponse>

    /**
     *获取反馈信息数据
     */
    @GET
    fun fetchFeedbackInfo(@Url url: String, @Query("device_id") device_id: String,
                          @Query("platform") platform: String, @Query("random") random: Long, @Query
                          ("channel") channel: String): Observable<FeedbackInfoResponse>

    /**
     * forget password
     */
    @FormUrlEncoded
    @POST("app/member/doRetrievePasswordOne.do")
    fun forgetPwd(@FieldMap params: Map<String, String>): Observable<ForgetPwdResponse>

    /**
     * v2 forget password
     */
    @POST("app/member/v2/doRetrievePasswordOne.do")
    fun forgetPwd2(@Body request: CommonBody): Observable<ForgetPwdResponse>

    /**
     * logout
     */
    @GET("app/member/doLoginOut.do")
    fun loginOut(@Query("token") token: String, @Query("channel") channel: String):
            Observable<LogoutResponse>

    /**
     * v2 login
     */
    @POST("app/member/v2/doUserLogin.do")
    fun login2(@Body request: CommonBody): Observable<LoginResponse>

    /**
     * v2 doRegister
     */
    @POST("app/member/v2/doRegister.do")
    fun register2(@Body request: CommonBody): Observable<RegisterResponse>

    /**
     * v2 doThirdLogin
     */
    @POST("app/member/v2/doThirdLogin.do")
    fun doThirdLogin2(@Body request: CommonBody): Observable<RegisterResponse>

    /**
     * 搜索界面 获取热词
     */
    @GET
    @Headers("Cache-Control:max-age=7200")
    fun getHotSearch(@Url url: String, @Query("platform") platform: String, @Query("channel") channel: String): Observable<HotSearchModel>

    /**
     * 获取搜索结果
     */
    @GET
    @Headers("Cache-Control:max-age=7200")
    fun getSearchResult(@Url url: String, @Query("keyword") keyword: String, @Query("genre_id") genre_id: Int,
                        @Query("format") format: String, @Query("platform") platform: String, @Query("page") page: Int,
                        @Query("page_size") page_size: Int, @Query("channel") channel: String): Observable<SearchResultResponse>

    /**
     * 获取搜索结果
     */
    @GET
    @Headers("Cache-Control:max-age=7200")
    fun getSearchResult1(@Url url: String?): Observable<SearchResultResponse>

    /**
     * 获取模糊搜索内容
     */
    @GET
    @Headers("Cache-Control:max-age=7200")
    fun getVagueContent(@Url url: String, @Query("format") format: String, @Query("platform") platform: String,
                        @Query("keyword") keyword: String, @Query("genre_id") genre_id: Int, @Query("channel") channel: String): Observable<VagueSearchResponse>

    /**
     * 添加历史记录
     */
    @POST("app/member/doAddHistory.do")
    fun addHistory(@Body request: AddHistoryRequest): Observable<AddHistoryResponse>

    /**
     * 获取播放历史记录
     */
    @GET("app/member/doPlayHistory.do")
    fun getPlayHistory(@Query("token") token: String, @Query("page") page: Int,
                       @Query("platform") platform: String, @Query("sign") sign: String,
                       @Query("channel") channel: String, @Query("timestamp") timestamp: Long):
            Observable<PlayHistoryResponse>

    /**
     * 删除历史记录
     */
    @GET("app/member/doDeleteHistory.do")
    fun deleteHistory(@Query("token") token: String,
                      @Query("platform") platform: String, @Query("sign") sign: String,
                      @Query("historyIds") historyIds: String, @Query("channel") channel: String):
            Observable<BaseResponse>

    /**
     * 获取视频是否被收藏
     */
    @GET("app/member/doObtainCollect.do")
    fun getVideoFavoriteModel(@QueryMap params: Map<String, String>): Observable<FavoriteModel>

    /**
     * 添加收藏
     */
    @GET("app/member/doSaveCollection.do")
    fun addFavoriteModel(@QueryMap params: Map<String, String>): Observable<FavoriteModel>

    /**
     * 取消收藏
     */
    @GET("app/member/doCancelCollection.do")
    fun cancelFavoriteModel(@QueryMap params: Map<String, String>): Observable<FavoriteModel>

    /**
     * 获取收藏列表
     */
    @GET("app/member/doMyCollection.do")
    fun getMyStore(@Query("token") token: String, @Query("page") page: Int,
                   @Query("platform") platform: String, @Query("sign") sign: String,
                   @Query("channel") channel: String, @Query("timestamp") timestamp: Long):
            Observable<RestoreResponse>

    /**
     * 删除收藏列表
     */
    @GET("app/member/doDeleteCollection.do")
    fun deleteStore(@Query("token") token: String,
                    @Query("platform") platform: String, @Query("sign") sign: String,
                    @Query("collectionIds") collectionIds: String, @Query("channel") channel: String):
            Observable<BaseResponse>


}
