/*
 * Fetches video info for an id, URL-decodes the body and cuts out the JSON that follows
 * player_response=. It then parses that JSON into a SimpleYoutubeResponse and reports success or
 * failure through the callback. The request runs on the io scheduler, and the callback is called
 * on the Android main thread. Success needs an "ok" status and at least one mp4 format, with the
 * formats ordered by height from highest to lowest.
 */
package com.sollano.main.down.tube

import android.text.TextUtils
import com.sollano.common.tools.LogCat
import com.sollano.retrofit.RetrofitCallback
import com.sollano.retrofit.RetrofitUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.net.URLDecoder
import java.util.Locale

object YoutubeParseUtils {

    fun parseTubeVideo(videoId: String, callback: RetrofitCallback<SimpleYoutubeResponse>): Disposable? {
        // The lambda given for onSubscribe stores the Disposable in this one-slot array, and the
        // caller can dispose it to cancel the request.
        val disposables = arrayOfNulls<Disposable>(1)
        disposables[0] = RetrofitUtils.getInstance().getStringApi(YoutubeParseApi::class.java)
            .getParse(videoId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer { response: String ->
                val decodeRes = URLDecoder.decode(response, "utf-8")

                val playerResponseSign = "player_response="
                val playResSignIndex = decodeRes?.indexOf("$playerResponseSign{") ?: 0
                val resFooter = "}}&"
                // The JSON ends just before "}}&". With that footer at index 500, the end index is
                // 500 - 1 + 3 = 502, which keeps both closing braces. With no footer, the fallback
                // makes the end index equal to decodeRes.length.
                val playerResponseFooter = decodeRes.indexOf(resFooter, playResSignIndex)
                    .let { if (it < 0) decodeRes.length + 1 - resFooter.length else it }
                val playerResponse = decodeRes.subSequence(
                    playResSignIndex + playerResponseSign.length,
                    playerResponseFooter - 1 + resFooter.length
                ).toString()
                if (TextUtils.isEmpty(playerResponse)) {
                    callback.onFailed(NullPointerException("response is null"))
                    return@Consumer
                }

                val realResponse = SimpleYoutubeResponse.parseResponse(playerResponse)
                if (realResponse.playabilityStatus?.status == null) {
                    callback.onFailed(NullPointerException("playabilityStatus or playabilityStatus.status is null"))
                    return@Consumer
                }
                LogCat.e("youtube -> " + "tube can play = ${realResponse.playabilityStatus?.status}")
                // The comparison ignores case, so "OK" passes; any other status is reported with
                // the reason text from the response.
                if (realResponse.playabilityStatus!!.status!!.lowercase(Locale.getDefault()) != "ok") {
                    callback.onFailed(NullPointerException(realResponse.playabilityStatus?.reason))
                    return@Consumer
                }

                if (realResponse.streamingData == null
                    || realResponse.streamingData?.formats == null
                ) {
                    callback.onFailed(NullPointerException("streamingData or streamingData.formats is null"))
                    return@Consumer
                }

                // Removing through the iterator edits the list in place, so the sort and the
                // callback see only formats whose mimeType contains "video/mp4".
                val formatsIterator = realResponse.streamingData!!.formats.iterator()
                while (formatsIterator.hasNext()) {
                    val format = formatsIterator.next()
                    val mime = format.mimeType
                    if (!mime.contains("video/mp4")) {
                        formatsIterator.remove()
                    }
                }

                // 从大到小排序
                val videoList = realResponse.streamingData!!.formats
                if (videoList.size > 1) {
                    // Sorts by height from highest to lowest, so heights 360, 720, 144 become 720,
                    // 360, 144.
                    videoList.sortWith { o1, o2 -> o2.height.compareTo(o1.height) }
                }

                // Checked after filtering, since every format may have been removed.
                if (realResponse.streamingData?.formats == null
                    || realResponse.streamingData?.formats?.isEmpty() == true
                ) {
                    callback.onFailed(NullPointerException("video list is null"))
                    return@Consumer
                }

                callback.onSuccess(realResponse)
            }, Consumer { throwable ->
                throwable.printStackTrace()
                // Network and decoding errors arrive here; problems found in the body are all
                // reported as NullPointerException.
                callback.onFailed(throwable)
            }, Action {
            }, Consumer { disposable ->
                disposables[0] = disposable
            })
        return disposables[0]
    }

}
