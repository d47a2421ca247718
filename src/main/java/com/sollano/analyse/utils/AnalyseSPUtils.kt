/*
 * Holds a lazily created single instance over a private SharedPreferences file that stores the
 * upload sequence and string values by key. getInstance returns null while AnalyseApp.app is null.
 * Each read or write goes through a null-safe call, so it does nothing or returns null if the
 * preferences could not be opened.
 */
package com.sollano.analyse.utils

import android.content.Context
import android.content.SharedPreferences
import com.sollano.analyse.AnalyseApp

class AnalyseSPUtils private constructor() {

    companion object {

        private const val PREFERENCE_NAME = "mobile_tv_analyse"

        private var instance: AnalyseSPUtils? = null

        fun getInstance(): AnalyseSPUtils? {
            return instance ?: if (AnalyseApp.app != null) {
                AnalyseSPUtils().also {
                    instance = it
                }
            } else null
        }
    }

    private var mSharedPreferences =
            AnalyseApp.app?.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)

    fun setValue(key: String, value: String?) {
        mSharedPreferences?.edit()?.putString(key, value)?.apply()//异步提交
    }

    fun setSequence(value: Long) {
        mSharedPreferences?.edit()?.putLong("sequence", value)?.apply()//异步提交
    }

    /**
     * Property form of getSequence and setSequence; assigning null stores 0, which doHttp treats
     * as no sequence.
     */
    var sequence: Long?
        @JvmName("sequence") get() = getSequence()
        set(value) = setSequence(value ?: 0)

    fun getValue(key: String): String? {
        return mSharedPreferences?.getString(key, null)
    }

    fun getSequence(): Long? {
        // Returns 0 when nothing has been stored, which callers read as a sequence not yet
        // assigned.
        return mSharedPreferences?.getLong("sequence", 0)
    }

    fun clear(key: String) {
        mSharedPreferences?.edit()?.remove(key)?.apply()
    }

    fun clearAll() {
        mSharedPreferences?.edit()?.clear()?.apply()
    }
}
