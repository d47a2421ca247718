/*
 * A server reply for play history: BaseResponse fields plus a nullable historyList.
 */
package com.sollano.me.history

import com.sollano.retrofit.BaseResponse

class PlayHistoryResponse : BaseResponse() {

    var historyList: List<HistoryResponseBean>? = null

}
