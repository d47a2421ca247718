/*
 * Generic message dialog that is configured through showDialog and rendered in onCreate. The texts
 * and listeners are stored in fields first, and onCreate reads them when the dialog is first
 * shown, so showDialog must be called before show(); later calls don't change views already built.
 * A null or empty title hides the title view, a null listener hides its button, and empty button
 * texts keep the layout's default labels.
 */
package com.sollano.common.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import com.sollano.common.R
import com.sollano.common.tools.DisplayUtil

//通用弹窗

class CommonDialog : Dialog {
    private var title: String? = null
    private var msg: String? = null
    private var btnConfirmText: String? = null
    private var btnCancel // cancel文本
            : String? = null

    //确认点击事件
    var onConfirmClickListener: View.OnClickListener? = null

    //取消点击事件
    var oncCancelClickListener: View.OnClickListener? = null

    constructor(
        context: Context,
        themeResId: Int = com.sollano.common.R.style.spinKit_dialog
    ) : super(context, themeResId)


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_common)
        // For example, title "" and title null both hide the title view.
        if (TextUtils.isEmpty(title)) {
            findViewById<TextView>(R.id.tv_dialog_title).visibility = View.GONE
        } else {
            findViewById<TextView>(R.id.tv_dialog_title).text = title
        }
        findViewById<TextView>(R.id.tv_dialog_msg).text = msg

        if (!TextUtils.isEmpty(btnConfirmText)) {
            findViewById<Button>(R.id.btn_confirm).text = btnConfirmText
        }
        if (!TextUtils.isEmpty(btnCancel)) {
            findViewById<Button>(R.id.btn_cancel).text = btnCancel
        }
        // A button appears only if it has a listener, and the listener has to dismiss the dialog
        // itself, since this class never calls dismiss.
        if (onConfirmClickListener == null) {
            findViewById<Button>(R.id.btn_confirm).visibility = View.GONE
        } else {
            findViewById<Button>(R.id.btn_confirm).setOnClickListener(onConfirmClickListener)
        }
        if (oncCancelClickListener == null) {
            findViewById<Button>(R.id.btn_cancel).visibility = View.GONE
        } else {
            findViewById<Button>(R.id.btn_cancel).setOnClickListener(oncCancelClickListener)
        }
    }

    override fun onStart() {
        super.onStart()
        //设置Dialog宽度
        val dp2px = DisplayUtil.dp2px(context, 300f)
        window?.setLayout(dp2px, WindowManager.LayoutParams.WRAP_CONTENT)

        //dialog外部是否可点
        setCanceledOnTouchOutside(false)
    }

    /**
     * Only stores the arguments and neither shows the dialog nor refreshes views already created;
     * unlike the other arguments, msg may not be null.
     */
    fun showDialog(
        title: String?,
        msg: String,
        btnConfirmText: String?,
        onConfirmClickListener: View.OnClickListener?,
        btnCancel: String?,
        oncCancelClickListener: View.OnClickListener?
    ) {
        this.btnCancel = btnCancel
        this.title = title
        this.msg = msg
        this.btnConfirmText = btnConfirmText
        this.onConfirmClickListener = onConfirmClickListener
        this.oncCancelClickListener = oncCancelClickListener
    }
}
