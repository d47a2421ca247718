/*
 * Full-screen dialog offering extra downloads in exchange for watching a rewarded ad. On creation
 * it takes the ad content held in AdUtils.rewardedAd and fills in the user count and the
 * add-button label from it. The dialog listens to its own two buttons through the no-double-click
 * listener: the add button forwards the click to onShowAdListener, and cancel dismisses the
 * dialog. Each show() rewrites the user count, so changes to that content's userNum appear the
 * next time the dialog is shown.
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
import com.sollano.common.ad.AdUtils
import com.obleza.db.bean.AdContentEntity

class RewardedAdDialog : Dialog,com.sollano.common.base.OnClickListener{
    var onShowAdListener: com.sollano.common.base.OnClickListener? = null
    private var rewardedAdContent: AdContentEntity? = null

    constructor(
        context: Context,
        themeResId: Int = R.style.spinKit_dialog,
    ) : super(context, themeResId)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_rewardad_dialog)
        setCanceledOnTouchOutside(false)

        // Read once per dialog instance, so replacing AdUtils.rewardedAd afterwards is not seen
        // here, though changes made inside the same object are.
        rewardedAdContent = AdUtils.rewardedAd

        findViewById<TextView>(R.id.tvRewardAdDialogTitle).text = context.getString(R.string.tv_dialog_dl_num)
        findViewById<TextView>(R.id.tvRewardAdDialogTitleNum).text = rewardedAdContent?.userNum?.toString()
        findViewById<TextView>(R.id.btnAdd).text = String.format(context.getString(R.string.tv_dialog_dl_add1), rewardedAdContent?.onceNum)
        findViewById<Button>(R.id.btnCancel).setOnClickListener(this)
        findViewById<TextView>(R.id.btnAdd).setOnClickListener(this)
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

    /**
     * Clicks are told apart by comparing the clicked view with the looked-up buttons, and the add
     * button does not dismiss the dialog on its own.
     */
    override fun onNoDoubleClick(v: View?) {
        super.onNoDoubleClick(v)
        if (v == findViewById<TextView>(R.id.btnAdd)){
            onShowAdListener?.onNoDoubleClick(v)
        } else if (v == findViewById<Button>(R.id.btnCancel)) {
            dismiss()
        }
    }

    override fun show() {
        super.show()
        // On the first show, onCreate runs inside super.show(), so rewardedAdContent is already
        // set when this line runs.
        findViewById<TextView>(R.id.tvRewardAdDialogTitleNum).text = rewardedAdContent?.userNum?.toString()
    }

}
