/*
 * Mutable holder for nullable email, platform and channel strings, all null by default.
 */
package com.sollano.me.net

class ForgetPwdBody(var email: String? = null, var platform: String? = null,
                    var channel: String? = null)
