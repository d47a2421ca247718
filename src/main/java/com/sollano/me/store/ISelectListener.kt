/*
 * Declares a single-method callback that hands implementers one Int number through selectNum.
 */
package com.sollano.me.store

interface  ISelectListener{
    fun selectNum(num:Int)
}
