/*
 * Wraps the remote calls of the home and clip screens as suspend methods that each return a
 * Result. Every method runs its request inside safeApiCall from BaseRepository and wraps the API's
 * reply in Result.Success. Methods get their service interfaces from RetrofitUtils. They take
 * extra inputs from SPUtils (the stored token and page counters), from AppUtils (the device id and
 * channel) and from HttpUrl (request URLs). Several methods compute a request signature before
 * sending, either through NetRequestUtils or through MD5Utils with CLIP_TOKEN.
 */
package com.sollano.main.repository

import com.sollano.common.base.RefreshTokenResponse
import com.sollano.common.pay.CheckInResponse
import com.sollano.common.pay.PayApi
import com.sollano.common.pay.RemainParams
import com.sollano.common.repository.BaseRepository
import com.sollano.common.repository.Result
import com.sollano.common.tools.AppUtils
import com.sollano.common.tools.MD5Utils
import com.sollano.common.tools.NetRequestUtils
import com.sollano.common.tools.SPUtils
import com.sollano.common.video.UpdateAllMoviesRequest
import com.sollano.common.video.UpdateAllMoviesResponse
import com.sollano.common.video.VideoDetailApi
import com.sollano.main.api.HomeApi
import com.sollano.main.api.UpdateContentResponse
import com.sollano.main.api.UpdateFocusResponse
import com.sollano.main.api.UpdateTempResponse
import com.sollano.main.clip.CateShortVideoResponse
import com.sollano.main.clip.CateVideoPageResponse
import com.sollano.main.clip.ClipApi
import com.sollano.main.clip.LongVideoParams
import com.sollano.main.clip.LongVideoRequest
import com.sollano.main.clip.VideoCatesResponse
import com.sollano.main.clip.bean.ClipPageResponse
import com.sollano.main.clip.bean.ShortVideoResponse
import com.sollano.retrofit.HttpUrl
import com.sollano.retrofit.RetrofitUtils

class HomeRepository : BaseRepository() {

    companion object {

        // Secret appended when signing clip page requests
        const val CLIP_TOKEN = "YOUR_CLIP_TOKEN"

        /**
         * The synchronized lazy builds one shared HomeRepository on first access, and other
         * threads wait until it is built. The public constructor still allows further instances.
         */
        val instance: HomeRepository by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            HomeRepository()
        }
    }

    /**
     * The token is read from SPUtils inside the block, so each call uses whatever token is stored
     * at that moment. The !! throws if the API returns null.
     */
    suspend fun doCheckIn(request: RemainParams): Result<CheckInResponse> {

        return safeApiCall {

            val api =
                RetrofitUtils.instance.getUserApi(PayApi::class.java)
            val token = SPUtils.instance.token
            Result.Success(api.doCheckIn(token, request)!!)
        }
    }

    /**
     * The channel value from AppUtils is sent along with the given token and platform.
     */
    suspend fun doIsLogin(token: String, platform: String): Result<RefreshTokenResponse> {

        return safeApiCall {

            val api =
                RetrofitUtils.instance.getUserApi(VideoDetailApi::class.java)

            Result.Success(
                api.doIsLogin1(
                    token, platform, AppUtils.getChannelValue()
                )
            )
        }
    }

    /**
     * The request goes to the URL that HttpUrl supplies at call time rather than to a fixed
     * endpoint path.
     */
    suspend fun doUpdateAllMovies(request: UpdateAllMoviesRequest): Result<UpdateAllMoviesResponse> {

        return safeApiCall {

            val api =
                RetrofitUtils.instance.getApi(VideoDetailApi::class.java)
            val url = HttpUrl.fetchUpdateAllMovieUrl()

            Result.Success(api.doUpdateAllMovies1(url, request))
        }
    }

    suspend fun doUpdateContent(
        to: String,
        contentId: String,
        version: String
    ): Result<UpdateContentResponse> {
        return safeApiCall {
            val api = RetrofitUtils.instance.getApi(HomeApi::class.java)
            // The signature covers only contentId and version. The to value is sent unsigned.
            val sign = NetRequestUtils.fetchNewSign(contentId, version)
            Result.Success(api.doUpdateContent1(to, contentId, version, sign)!!)
        }
    }

    suspend fun getClipTitle(): Result<VideoCatesResponse> {

        return safeApiCall {
            val api =
                RetrofitUtils.instance.getApi(ClipApi::class.java)
            Result.Success(api.getVideoCates())
        }
    }

    suspend fun getLongVideo(request: LongVideoParams): Result<LongVideoRequest> {

        return safeApiCall {
            val api =
                RetrofitUtils.instance.getApi(ClipApi::class.java)
            Result.Success(api.getLongVideo(request))
        }
    }

    suspend fun getOtherVideoList(type: Int): Result<CateShortVideoResponse> {
        // The page is looked up per type before safeApiCall runs. For example, a stored page of 3
        // for type 2 sends type 2 with "3".
        val currentPage = SPUtils.instance.getOtherCurrentPage(type)
        return safeApiCall {
            val api =
                RetrofitUtils.instance.getApi(ClipApi::class.java)
            Result.Success(api.getOtherShortVideo(type, currentPage.toString()))
        }
    }

    suspend fun getVideoList(): Result<ShortVideoResponse> {
        // Reads the single stored page counter, which is separate from the per-type counters used
        // by getOtherVideoList.
        val currentPage = SPUtils.instance.getCurrentPage()
        return safeApiCall {
            val api =
                RetrofitUtils.instance.getApi(ClipApi::class.java)
            Result.Success(api.getShortVideo(currentPage.toString()))
        }
    }

    suspend fun getVideoOtherPage(currentPage: Int, type: Int): Result<CateVideoPageResponse> {
        val page = currentPage.toString()
        val typeStr = type.toString()
        // The signature is built from the device id, the page and type as strings, and CLIP_TOKEN,
        // in that order. For example, currentPage 2 and type 5 sign (deviceId, "2", "5", token),
        // while the request itself passes the Int values. AppUtils.getDeviceId() is called again
        // for the request, so both calls must return the same id for the signature to match.
        val sign = MD5Utils.sign(
            AppUtils.getDeviceId(),
            page, typeStr, CLIP_TOKEN
        )
        return safeApiCall {
            val api =
                RetrofitUtils.instance.getApi(ClipApi::class.java)
            val url = HttpUrl.fetchClipOtherPageUrl()
            Result.Success(
                api.getCateVideoPage(
                    url,
                    AppUtils.getDeviceId(),
                    currentPage,
                    type,
                    sign
                )
            )
        }
    }

    suspend fun getVideoPage(currentPage: Int): Result<ClipPageResponse> {
        val page = currentPage.toString()
        // Signs the device id, the page string and CLIP_TOKEN, with no type. Unlike
        // getVideoOtherPage, the page is sent to the API as the same string.
        val sign = MD5Utils.sign(
            AppUtils.getDeviceId(),
            page, CLIP_TOKEN
        )
        return safeApiCall {
            val api =
                RetrofitUtils.instance.getApi(ClipApi::class.java)
            val url = HttpUrl.fetchClipPageUrl()
            Result.Success(
                api.getVideoPage(
                    url,
                    AppUtils.getDeviceId(),
                    page,
                    sign
                )
            )
        }
    }

    suspend fun updateFocus(to: String, focus_id: String, version: String): Result<UpdateFocusResponse> {
        return safeApiCall {
            val api = RetrofitUtils.instance.getApi(HomeApi::class.java)
            // Signs focus_id and version in the same way doUpdateContent signs contentId and
            // version.
            val sign = NetRequestUtils.fetchNewSign(focus_id, version)
            Result.Success(api.doUpdateFocus1(to, focus_id, version, sign)!!)
        }
    }

    /**
     * Unlike doUpdateContent and updateFocus, this method takes the signature from the caller and
     * does not compute it.
     */
    suspend fun updateTemp(
        to: String,
        tempId: String,
        version: String,
        sign: String
    ): Result<UpdateTempResponse> {
        return safeApiCall {
            val api = RetrofitUtils.instance.getApi(HomeApi::class.java)
            Result.Success(api.doUpdateTemp1(to, tempId, version, sign)!!)
        }
    }
}
