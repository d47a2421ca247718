/*
 * Holds one focus block: its id, a MovieIdBean list that starts empty, and an optional
 * MovieContent list.
 */
package com.sollano.main.bean

import com.obleza.db.bean.MovieContent
import com.obleza.db.bean.MovieIdBean

import java.util.ArrayList

/**
 * 功能描述 : 焦点实体类
 */
class FocusDataBean {
    var movieDetailList: ArrayList<MovieIdBean> = ArrayList()
    var focusId: Int = 0
    var movieContentList: ArrayList<MovieContent>? = null
}
