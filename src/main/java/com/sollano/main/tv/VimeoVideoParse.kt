/*
 * Downloads an HLS master playlist over the shared OkHttp client and turns its stream entries into
 * VimeoDataBean height and URL pairs. Heights come from the RESOLUTION attribute of
 * #EXT-X-STREAM-INF lines, and URLs come from absolute http or https lines. The two are matched by
 * position.
 */
package com.sollano.main.tv

import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.sollano.main.downtool.downloader.RxOkHttpHelper

import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader

import okhttp3.Request

class VimeoVideoParse {

    companion object {
        /**
         * Returns null on an unsuccessful response, a missing body or any exception. It also
         * returns null when no heights were found or when the number of heights differs from the
         * number of URLs.
         */
        @Throws(IOException::class)
        fun parseVimeoSourceData(url: String): ArrayList<VimeoDataBean>? {
            var dataBeanList: ArrayList<VimeoDataBean>? = null
            var bufferedReader: BufferedReader? = null
            try {
                val request = Request.Builder().url(url).get().build()
                val response = FirebasePerfOkHttpClient.execute(RxOkHttpHelper.getHttpClient().newCall(request))
                if (response?.isSuccessful != true) {
                    return null
                }
                val inputStream = response.body()?.byteStream() ?: return null
                val inputStreamReader = InputStreamReader(inputStream)
                bufferedReader = BufferedReader(inputStreamReader)

                // The two lists are filled independently and paired by index afterwards, so each
                // stream line is expected to be followed by exactly one URL line.
                val listHeightList = ArrayList<Int>(6)
                val listHttpList = ArrayList<String>(6)
                while (true) {
                    val line = bufferedReader.readLine() ?: break
                    if (line.startsWith("#EXT-X-STREAM-INF")) {
                        if (line.contains("RESOLUTION=")) {
                            // For example, RESOLUTION=640x360,CODECS=... is cut at the comma to
                            // 640x360, then split on x to give 360, which is stored as the height.
                            // A non-numeric height throws, and the method returns null.
                            val split = line.split("RESOLUTION=")
                            if (split.size > 1) {
                                val split2nd = split[1]
                                if (split2nd.isNotEmpty()) {
                                    val split3rd = split2nd.split(",")
                                    if (split3rd.isNotEmpty()) {
                                        val split4th = split3rd[0]
                                        if (split4th.contains("x")) {
                                            val split5th = split4th.split("x")
                                            if (split5th.size > 1) {
                                                listHeightList.add(split5th[1].toInt())
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    } else if (line.startsWith("https://") || line.startsWith("http://")) {
                        listHttpList.add(line)
                    }
                }
                // With three heights but two URLs, for instance, this check fails and dataBeanList
                // stays null.
                if (listHeightList.size > 0 && listHeightList.size == listHttpList.size) {
                    dataBeanList = ArrayList()
                    for (i in listHttpList.indices) {
                        val vimeoDataBean = VimeoDataBean()
                        vimeoDataBean.height = listHeightList[i]
                        vimeoDataBean.url = listHttpList[i]
                        dataBeanList.add(vimeoDataBean)
                    }
                }
            } catch (e: Exception) {
                // Any request or parse failure yields null
                return null
            } finally {
                // This runs on every exit path, but the reader is still null if the method
                // returned before the body was read.
                bufferedReader?.close()
            }
            return dataBeanList
        }
    }
}
