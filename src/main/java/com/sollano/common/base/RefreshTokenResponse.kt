/*
 * Holds refresh fields; ContentTokenHandler reads dueTime, token, isVip and contentToken.
 */
package com.sollano.common.base

/**
 * 模块 token检测
 */
class RefreshTokenResponse {
    var dueTime: String? = null
    var token: String? = null
    var isVip: Int = 0
    var status = -1
    var coins: Int = 0
    var contentToken: String? = null
}
