/*
 * Update response bean with an error code defaulting to -1 and an untyped message.
 */
package com.sollano.me.update

import com.sollano.me.net.BaseBean

/**
 * @Description: 更新包信息
 */
class UpdateAppResponse : BaseBean() {
    var errorcode = -1

    var errormsg : Any? = null
}
