/*
 * An EditText whose keyboard input goes through FilterInputConnection, so a lone character outside
 * letters, digits and that CJK range is refused.
 */
package com.sollano.me.widget

import android.content.Context
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText

/**
 * @description : 不允许输入表情的输入框
 */
class FilterInputEditText(context: Context?, attrs: AttributeSet?) : EditText(context, attrs) {

    override fun onCreateInputConnection(outAttrs: EditorInfo?): InputConnection {
        val inputConnection = super.onCreateInputConnection(outAttrs)
        return FilterInputConnection(inputConnection, false)
    }
}
