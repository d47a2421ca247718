/*
 * Login reply; errCode stays -10 unless the server sets another value.
 */
package com.sollano.me.login

import com.sollano.me.net.BaseBean

class LoginResponse : BaseBean(){
    var errCode=-10
    var errMassage: String? = null
    var success: String? = null
    var data: LoginData? = null
}
