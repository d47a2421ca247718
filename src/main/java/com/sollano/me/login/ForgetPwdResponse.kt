/*
 * Reset reply; 0 is read as failure, 2 as unknown email.
 */
package com.sollano.me.login

import com.sollano.me.net.BaseBean

class ForgetPwdResponse : BaseBean() {
    var status = 0
}
