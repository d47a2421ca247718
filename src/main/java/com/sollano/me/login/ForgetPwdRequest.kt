/*
 * Request body for a password reset, holding only the email, initially null.
 */
package com.sollano.me.login

import com.sollano.me.net.BaseBean

class ForgetPwdRequest : BaseBean() {
    var email: String? = null
}
