/*
 * Groups a module's display fields with its movie version entries and movie detail rows.
 */
package com.obleza.db.bean

class MovieDataBean {
    var movieTempId = 0  //对应的模块id
    var name: String? = null
    var sub_name: String? = null
    var more: String? = null
    var refresh: String? = null
    var template: Int = 0

    // 版本
    var movieContentList: ArrayList<MovieContent>? = null

    /**
     * Starts empty rather than null, so rows can be appended without a null check.
     */
    var movieDetailList: ArrayList<MovieIdBean> =java.util.ArrayList()


}
