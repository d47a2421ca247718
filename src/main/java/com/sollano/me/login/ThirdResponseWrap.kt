/*
 * Pairs an optional RegisterResponse with an integer error, both mutable, defaulting to null and
 * 0.
 */
package com.sollano.me.login

class ThirdResponseWrap(var response: RegisterResponse? = null, var error: Int = 0)
