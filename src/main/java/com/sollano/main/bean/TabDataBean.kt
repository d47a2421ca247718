/*
 * Pairs a tab's optional focus block with its optional HomeTemp list.
 */
package com.sollano.main.bean

import com.obleza.db.bean.HomeTemp

import java.util.ArrayList

class TabDataBean {
    var focusDataBean: FocusDataBean? = null
    var tempDataList: ArrayList<HomeTemp>? = null
}
