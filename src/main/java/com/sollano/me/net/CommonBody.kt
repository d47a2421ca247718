/*
 * Payload that the v2 member POST calls send whole, holding a body and a sign.
 */
package com.sollano.me.net

class CommonBody(var body: String? = null, var sign: String? = null)
