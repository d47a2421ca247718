/*
 * Pairs an optional login response with an integer error code that defaults to zero.
 */
package com.sollano.me.login

class LoginResponseWrap (
     var response: LoginResponse? = null,
     var error:Int = 0
)
