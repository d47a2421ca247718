/*
 * Registration reply fields. RegisterActivity reads only status, where 1 means the account exists
 * and 0 is the default.
 */
package com.sollano.me.login

import com.sollano.me.net.BaseBean

class RegisterResponse : BaseBean() {
    var token: String? = null
    var contentToken: String? = null
    var userName: String? = null
    var dueTime: String? = null
    var isVip: Int = 0
    var photo: String? = null
    var coins: Int = 0
    var status: Int = 0
}
