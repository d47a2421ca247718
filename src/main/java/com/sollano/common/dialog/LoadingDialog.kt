/*
 * Loading indicator dialog that uses the spinKit_dialog theme by default and ignores touches
 * outside it, leaving show and dismiss to the caller.
 */
package com.sollano.common.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import com.sollano.common.R

class LoadingDialog : Dialog {
    constructor(context: Context, themeResId: Int = R.style.spinKit_dialog):super(context,themeResId){

    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_loading)
        setCanceledOnTouchOutside(false)
    }
}
