/*
 * Typed reply to the history upload, checked only for its status.
 */
package com.sollano.me.history

import com.sollano.retrofit.BaseResponse

class AddHistoryResponse : BaseResponse()
