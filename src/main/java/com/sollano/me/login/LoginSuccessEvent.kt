/*
 * Login-success event carrying the single integer fromFlag given by its creator.
 */
package com.sollano.me.login

class LoginSuccessEvent(var fromFlag: Int)
