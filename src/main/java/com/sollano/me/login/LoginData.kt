/*
 * User details returned on login: coins, tokens, due time, VIP flag, photo and name.
 */
package com.sollano.me.login

class LoginData {
    var coins: Int = 0
    var contentToken: String? = null
    var dueTime: String? = null
    var isVip: Int = 0
    var photo: String? = null
    var token: String? = null
    var userName: String? = null
}
