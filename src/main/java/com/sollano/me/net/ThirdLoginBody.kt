/*
 * Mutable holder for third-party login details: open id, nickname, provider name, platform,
 * channel, email and mobile, all nullable.
 */
package com.sollano.me.net

class ThirdLoginBody(var openId: String? = null, var nickName: String? = null,
                     var thirdName: String? = null, var platform: String? = null,
                     var channel: String? = null, var email: String? = null,
                     var mobile: String? = null)
