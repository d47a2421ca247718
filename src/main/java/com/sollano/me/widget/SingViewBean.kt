package com.sollano.me.widget

/**
 * One day of the sign-in week; state is one of SignView.STATE_*.
 */
class SingViewBean(var coins: Int, var day: Int, var showDouble: Boolean, var state: Int)
