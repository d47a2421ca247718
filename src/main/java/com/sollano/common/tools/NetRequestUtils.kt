/*
 * Builds the version string used as the key for the stored login record, forwards request signing,
 * and decides whether an id-limited configuration applies to the current user's ipid.
 * fetchAppNetVersion joins a fixed major part, a per-channel code and the app version code;
 * checkLimitRule reads the login record by that string and matches its ipid against the given
 * list.
 */
package com.sollano.common.tools

import com.sollano.common.base.BaseApplication
import com.obleza.db.RoomDatabaseUtils

object NetRequestUtils {


    fun fetchAppNetVersion(): String {
        val builder = StringBuilder()
        // 2.1.版本号
        builder.append("2.")
        // Example: channel "hydq" with version code 57 gives "2.3.57"; an unlisted channel with
        // the same code gives "2.2.57".
        val channel = AppUtils.getChannelValue()
        when (channel) {
            "ysdq" -> builder.append("1")
            "hydq" -> builder.append("3")
            "ysjc" -> builder.append("4")
            "dyys" -> builder.append("5")
            "jhk" -> builder.append("6")
            "yszj" -> builder.append("7")
            "qnys" -> builder.append("8")
            "gqzjs" -> builder.append("9")
            "mmys" -> builder.append("10")
            "jhys" -> builder.append("11")
            "skys" -> builder.append("12")
            "lxys" -> builder.append("13")
            "kdys" -> builder.append("14")
            "qnvideo" -> builder.append("15")
            else -> builder.append("2")
        }
        // 版本
        builder.append(".")

        val appVersion = AppUtils.getVersionCode(BaseApplication.application)
        builder.append(appVersion)
        return builder.toString()
    }

    /**
     * Passes every argument, in order, to MD5Utils.contentSign.
     */
    fun fetchNewSign(vararg agr: String) = MD5Utils.contentSign(*agr)


    /**
     * 审核逻辑
     * @param limit_type 1:白名单  2: 黑名单  3:全发
     * @param limitIds 生效的release中的id
     *
     * limit_type = 1  limitIds.contains(id) = 将生效的配置展示出来
     * limit_type = 2  limitIds.contains(id) = true 当前id在不生效的配置中并且不展示
     */
    fun checkLimitRule(limit_type: Int, limitIds: ArrayList<Long>?): Boolean {
        // Type 3 returns false before any database read.
        if (limit_type == 3) {
            return false
        }

        val loginEntity = RoomDatabaseUtils.getInstance().loginDao().queryByAppVersion(fetchAppNetVersion())
        // A missing record or a null ipid skips this block and ends at false; a non-positive ipid
        // also returns false.
        loginEntity?.ipid?.let { ipId ->
            if (ipId <= 0) {
                return false
            }
            if (limit_type == 1) {
                if (limitIds.isNullOrEmpty()) {
                    return false
                }
                // Replaces 888888888 in place with three ids. This changes the caller's list, so
                // later calls see the three ids and no marker.
                limitIds.also {
                    if (it.contains(888888888)) {
                        it.remove(888888888)

                        it.add(110133000)
                        it.add(110134000)
                        it.add(110110000)
                    }
                }
                // Whitelist: true only when ipid is listed; for example, ipid 110110000 with the
                // list [888888888] matches after the expansion above.
                return limitIds.contains(ipId)

            } else if (limit_type == 2) {
                if (limitIds.isNullOrEmpty()) {
                    return false
                }
                limitIds.also {
                    if (it.contains(888888888)) {
                        it.remove(888888888)

                        it.add(110133000)
                        it.add(110134000)
                        it.add(110110000)
                    }
                }
                // Blacklist: true unless ipid is listed, yet an empty or null list still gives
                // false.
                return !limitIds.contains(ipId)
            }
        }
        // Reached for types other than 1, 2 and 3, or when the record or its ipid is missing.
        return false
    }


}
