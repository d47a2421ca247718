/*
 * Turns an encrypted payload into a ListDataBean or LiveDataBean by decrypting it with
 * EncryptionUtils under a fixed key and IV, then parsing the resulting JSON with Gson.
 */
package com.sollano.main.utils

import android.text.TextUtils

import com.google.gson.Gson
import com.sollano.main.live.ListDataBean
import com.sollano.main.live.LiveDataBean
import com.sollano.vimeo.EncryptionUtils

class KeyUtils {

    companion object {
        const val LIVE_SECRET = "YOUR_LIVE_SECRET"

        @Throws(Exception::class)
        fun fetchListDataBean(data: String): ListDataBean? {
            // Empty input or an empty decryption result gives null. Exceptions from decryption or
            // JSON parsing are not caught and reach the caller.
            if (TextUtils.isEmpty(data)) {
                return null
            }
            val decrypted = EncryptionUtils.decrypt(data,
                "YOUR_LIVE_KEY",
                "YOUR_LIVE_IV")
            if (TextUtils.isEmpty(decrypted)) {
                return null
            }
            return Gson().fromJson(decrypted, ListDataBean::class.java)
        }

        @Throws(Exception::class)
        fun fetchLiveDataBean(data: String): LiveDataBean? {
            if (TextUtils.isEmpty(data)) {
                return null
            }
            // Uses the same key and IV as fetchListDataBean.
            val decrypted = EncryptionUtils.decrypt(data,
                "YOUR_LIVE_KEY",
                "YOUR_LIVE_IV")

            if (TextUtils.isEmpty(decrypted)) {
                return null
            }
            return Gson().fromJson(decrypted, LiveDataBean::class.java)
        }

    }
}
