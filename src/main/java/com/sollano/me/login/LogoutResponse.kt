/*
 * Logout reply holding one integer status, which stays zero unless it is set.
 */
package com.sollano.me.login

class LogoutResponse {
    var status = 0
}
