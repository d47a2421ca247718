/*
 * Response shape for hot searches: a success string, a message and a list of id and name entries.
 */
package com.sollano.me.category

class HotSearchModel {
    var success: String? = null

    //提示文字
    var msg: String? = null
    var data //热门搜索数据
            : ArrayList<DataResponse>? = null


    class DataResponse {
        var id //	ID
                : Long = 0
        var name //名称
                : String? = null

    }
}
