/*
 * A single-method callback; implementers receive an Int through selectNum.
 */
package com.sollano.me.history

interface ISelectListener {

    fun selectNum(num: Int)
}
