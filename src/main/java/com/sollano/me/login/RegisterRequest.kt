/*
 * Mutable registration request values, each starting as null until it is assigned.
 */
package com.sollano.me.login

import com.sollano.me.net.BaseBean

class RegisterRequest : BaseBean(){
    var platform: String? = null
    var userName: String? = null
    var password: String? = null
    var sign: String? = null
}
