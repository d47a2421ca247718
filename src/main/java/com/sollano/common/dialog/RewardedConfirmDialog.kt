/*
 * Full-screen confirm dialog stating how many downloads watching an ad adds. onCreate looks up the
 * login record for the current app net version and takes once_num from it. It falls back to 2 when
 * there is no record, the value is null, or it fails to parse. The confirm button gets the
 * listener given to setOnShowAdListener, and cancel dismisses the dialog.
 */
package com.sollano.common.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.TextView
import com.sollano.common.R
import com.sollano.common.tools.NetRequestUtils
import com.obleza.db.RoomDatabaseUtils

class RewardedConfirmDialog : Dialog{

    private var onShowAdListener: com.sollano.common.base.OnClickListener? = null

    constructor(
        context: Context,
        themeResId: Int = R.style.spinKit_dialog,
    ) : super(context, themeResId)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_rewarded_confirm)
        setCanceledOnTouchOutside(false)

        // For example, once_num "5" gives 5, while "abc" throws inside the try and leaves the
        // default of 2.
        var onceNum = 2
        val loginEntity = RoomDatabaseUtils.getInstance().loginDao().queryByAppVersion(NetRequestUtils.fetchAppNetVersion())
        if(loginEntity != null){
            // 无法解析时保留默认值
            try {
                loginEntity.once_num?.let { onceNum = it.toInt() }  //值可能为空
            } catch (e:Exception) {

            }
        }

        findViewById<TextView>(R.id.tvCacheNum)
            .text = String.format(context.getString(R.string.tv_dialog_dl_add), onceNum)

        // The listener is read here at creation, so setOnShowAdListener must be called before the
        // first show(); a later call never reaches the button, and confirm does not dismiss the
        // dialog.
        findViewById<TextView>(R.id.btnConfirm).setOnClickListener(onShowAdListener)

        findViewById<Button>(R.id.btnCancel).setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                dismiss()
            }

        })
    }

    override fun onStart() {
        super.onStart()
        window?.let {
            it.decorView.setPadding(0,0,0,0)
            val wlp = it.attributes
            wlp.width = WindowManager.LayoutParams.MATCH_PARENT
            wlp.height = WindowManager.LayoutParams.MATCH_PARENT
            it.attributes = wlp
        }
    }

    fun setOnShowAdListener(onShowAdListener: com.sollano.common.base.OnClickListener?) {
        this.onShowAdListener = onShowAdListener
    }
}
