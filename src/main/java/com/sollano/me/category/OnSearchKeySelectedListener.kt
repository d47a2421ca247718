/*
 * Reports a chosen key's id, its category's classes value and its entry.
 */
package com.sollano.me.category

interface OnSearchKeySelectedListener {
    fun onSearchKeySelected(keyId: Int, classes: Int, keyModel: DataBean)
}
