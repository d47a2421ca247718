/*
 * Wraps an input connection and refuses committed text that is a single character outside ASCII
 * letters, digits and the 4E00–9FA5 range.
 */
package com.sollano.me.widget

import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper

/**
 * @description : 过滤表情输入了连接
 */
class FilterInputConnection(target: InputConnection?, mutable: Boolean) :
    InputConnectionWrapper(target, mutable) {

    override fun commitText(text: CharSequence?, newCursorPosition: Int): Boolean {
        // The whole string must match, so "a!" passes and only a lone rejected character is
        // refused.
        val matches = text.toString().matches(Regex("[^a-zA-Z0-9\u4E00-\u9FA5]"))
        if (!matches) {
            return super.commitText(text, newCursorPosition)
        }
        return false
    }

}
