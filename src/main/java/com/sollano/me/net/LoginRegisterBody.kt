/*
 * Mutable holder for nullable user name, password, platform and channel, all null by default.
 */
package com.sollano.me.net

class LoginRegisterBody(var userName: String? = null, var password: String? = null,
                        var platform: String? = null, var channel: String? = null)
