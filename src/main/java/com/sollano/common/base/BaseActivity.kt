/*
 * Gives every screen shared behaviour: a single loading dialog and two replaceable error dialogs,
 * page-stay analytics calls paired across onResume and onPause, a status-bar colour, and a
 * floating cast icon. The icon is built once in onStart and added to the window's content
 * FrameLayout, hidden at first. Each onResume then decides whether to show it from the
 * LelinkHelper video ids. Until onStart has run, the icon is null, so visibility changes do
 * nothing. onDestroy dismisses whichever dialogs exist before the activity is torn down.
 */
package com.sollano.common.base

import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.sollano.analyse.utils.AnalyseUtils
import com.sollano.analyse.utils.UmengUtils
import com.sollano.common.R
import com.sollano.common.dialog.CommonDialog
import com.sollano.common.dialog.LoadingDialog
import com.sollano.common.share.LelinkHelper
import com.sollano.common.tools.AppUtils
import com.sollano.common.tools.DialogUtils
import com.sollano.common.tools.LogCat
import com.sollano.common.tools.SPUtils
import com.sollano.common.tools.ScreenUtils
import com.sollano.common.tools.statusBar.StatusBarUtil

abstract class BaseActivity : AppCompatActivity() {

    /*********************显示弹框相关*************************/
    @JvmField
    var loadingDialog: LoadingDialog? = null
    /**
     * Held so a later call can dismiss and replace it, and so onDestroy can close it.
     */
    var errorDialog: CommonDialog? = null
    var errorDialogLogin: CommonDialog? = null //登录错误弹框

    /**************投屏的控制相关******************/
    @JvmField
    var throwImageIcon: ImageView? = null
    /**
     * Public flag that other code can set. onResume reads it once and clears it, skipping exactly
     * one icon-visibility update.
     */
    @JvmField
    var throwIngClickOther = false//投屏进行过程中，点击了其他视频或内容

    /**
     * Compared with LelinkHelper's videoID in handleShowThrowIcon. Only the VideoDetailActivity
     * branch reads it.
     */
    var detailVideoId: Long = 0 //视频详情页面当前视频的videoId

    /******************友盟统计相关**********************/
    /**处理友盟页面停留信息*/
    private fun handleUmengPause() {
        // Matching is by simple class name, so any subclass with one of these three names is left
        // out. Pause and resume use the same list, which keeps the analytics calls paired.
        if ("MainActivity" != javaClass.simpleName && "SplashActivity" != javaClass.simpleName && "LivePlayActivity" != javaClass.simpleName) {
            AnalyseUtils.analyseOnPause(this)
        } else {
            LogCat.d("BaseActivity,onPause," + javaClass.simpleName + "不统计")
        }
    }

    private fun handleUmengResume() {
        if ("MainActivity" != javaClass.simpleName && "SplashActivity" != javaClass.simpleName && "LivePlayActivity" != javaClass.simpleName) {
            AnalyseUtils.analyseOnResume(this)
        } else {
            LogCat.d("BaseActivity,onResume," + javaClass.simpleName + "不统计")
        }
        setLastWindow()
    }

    private fun setLastWindow() {
        // The title comes from the map keyed by simple class name. A class missing from the map
        // yields null, and that null is still passed on.
        val title = UmengUtils.fetchActivityName()[javaClass.simpleName]
        SPUtils.instance.setLastWindow(title)
    }

    /*****************显示Loading和Error****************/
    fun showLoadingDialog() {
        // Created lazily once and then reused. It is made non-cancelable, so back or an outside
        // touch cannot dismiss it; only hideLoadingDialog or onDestroy do.
        if (null == loadingDialog) {
            loadingDialog = LoadingDialog(this)
            loadingDialog!!.setCancelable(false)
        }
        // Stops show() from being called again while the dialog is already visible.
        if (loadingDialog?.isShowing == true) {
            return
        }
        loadingDialog?.show()
    }

    /**
     * 显示登录错误弹框
     */
    open fun showLoginErrorDialog(title: String?, message: String, positiveText: String?,
                                  positiveListener: View.OnClickListener, negativeText: String?, negativeListener: View.OnClickListener?, isCanceledOnTouchOutside: Boolean) {
        // The old login dialog is dismissed and dropped first, so at most one is held at a time.
        if (null != errorDialogLogin) {
            errorDialogLogin?.dismiss()
            errorDialogLogin = null
        }
        errorDialogLogin = DialogUtils.showCommonDialog(this,
                title, message,
                positiveText, positiveListener,
                negativeText, negativeListener,
                isCanceledOnTouchOutside)
        // The helper's result is nullable, so show() runs only when a dialog was actually built.
        if (null != errorDialogLogin) {
            errorDialogLogin?.show()
        }
    }

    /**
     * 显示错误提示dialog
     */
    open fun showErrorDialog3(title: String?, message: String, positiveText: String?, positiveListener: View.OnClickListener,
                              negativeText: String?, negativeListener: View.OnClickListener?, isCanceledOnTouchOutside: Boolean) {
        // An earlier error dialog is dismissed, and a new one is built with the current title,
        // message and listeners.
        errorDialog?.dismiss()
        // The result is stored so the next call or onDestroy can dismiss it.
        errorDialog = DialogUtils.showCommonDialog(this,
                title, message,
                positiveText, positiveListener,
                negativeText, negativeListener,
                isCanceledOnTouchOutside)
    }

    /**
     * 外部调用隐藏LoadingDialog
     */
    fun hideLoadingDialog() {
        // Only dismissed, not cleared, so showLoadingDialog reuses the same instance.
        if (null != loadingDialog) {
            loadingDialog?.dismiss()
        }
    }

    override fun getResources(): Resources? {
        // Every resource lookup on this activity, including the framework's own, goes through
        // adaptScreen with the base resources and 360.
        return ScreenUtils.adaptScreen(this, super.getResources(), 360)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When this returns true, setup stops after super.onCreate and the status-bar colour is
        // not applied.
        if (ScreenUtils.ignoreHomeLauncher(this)) {
            return
        }
        // The black status bar is applied only on API 23 and above.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setStatusBarColor(this, Color.BLACK)
        }
    }

    public override fun onDestroy() {
        // Dialogs are closed before super.onDestroy so none outlives the activity's window.
        if (null != errorDialogLogin) {
            errorDialogLogin?.dismiss()
        }
        if (null != errorDialog) {
            errorDialog?.dismiss()
        }
        if (null != loadingDialog) {
            loadingDialog?.dismiss()
        }
        super.onDestroy()
    }

    /**************页面统计相关，以及投屏控制ICON的显示控制***************/

    public override fun onPause() {
        super.onPause()
        handleUmengPause()
    }

    public override fun onResume() {
        super.onResume()
        handleUmengResume()
        // With the flag set, the icon keeps whatever visibility it already had for this resume.
        if (throwIngClickOther) {
            //投屏过程中点击了其他内容或视频，重置标记并跳过投屏图标的显示处理
            throwIngClickOther = false
            return
        }
        handleShowThrowIcon()
    }

    public override fun onStart() {
        super.onStart()
        // onStart runs again after every stop, so this check keeps a second icon from being added.
        if (null != throwImageIcon) {
            return
        }
        val decorView = window.decorView
        // The content root is cast to FrameLayout, which the layout params below depend on.
        val mContentView = decorView.findViewById<View>(android.R.id.content) as FrameLayout
        throwImageIcon = ImageView(this)
        throwImageIcon?.setBackgroundResource(R.mipmap.throw_tv_icon)
        val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.BOTTOM or Gravity.END
        val screenWidth = AppUtils.deviceWidth()
        // The bottom margin scales with device width. For example, a 1080 px wide device gives
        // 1080 × 0.38 = 410.4, truncated to 410 px.
        params.bottomMargin = (screenWidth * 0.38f).toInt()
        params.marginEnd = AppUtils.dp2px(16f)
        mContentView.addView(throwImageIcon, params)
        // Starts hidden. The onResume that follows onStart sets the real visibility.
        throwImageIcon?.visibility = View.GONE
        throwImageIcon?.setOnClickListener {
            // With no network-cast video, the click falls back to the download id. If that is also
            // NONE, the click does nothing.
            if (LelinkHelper.getInstance().videoID == LelinkHelper.NONE) {
                //当前没有正在网络投屏中的视频，则检测是否有屏幕投屏正在进行
                LogCat.d("当前没有正在网络投屏的视频")
                if (LelinkHelper.getInstance().throwDownloadId != LelinkHelper.NONE) {
                    //当前屏幕投屏在进行的，跳转到视频播放界面
                    ARouter.getInstance().build("/activity/downloadPlayer")
                            .withLong("videoId", LelinkHelper.getInstance().throwDownloadId)
                            .navigation()
                }
                return@setOnClickListener
            }
            // A network-cast video is playing, so the click opens its detail page with that
            // videoID.
            val bundle = Bundle()
            bundle.putLong("videoId", LelinkHelper.getInstance().videoID)
            //跳转
            ARouter.getInstance().build("/activity/videoDetail")
                    .with(bundle)
                    .navigation()
        }
    }

    /**
     * 显示ICON的逻辑
     */
    private fun handleShowThrowIcon() {
        // On any other screen, the icon shows when either id is set. On the detail screen, a
        // network cast hides it only when it is the video being viewed. For example, videoID 42
        // with detailVideoId 42 hides it, while detailVideoId 43 shows it.
        if ("VideoDetailActivity" != javaClass.simpleName) {
            //不是视频详情界面
            if (LelinkHelper.getInstance().videoID != LelinkHelper.NONE) {
                setThrowImageVisible(true)
            } else if (LelinkHelper.getInstance().throwDownloadId != LelinkHelper.NONE) {
                setThrowImageVisible(true)
            } else {
                setThrowImageVisible(false)
            }
        } else {
            //是视频详情界面
            if (LelinkHelper.getInstance().videoID == LelinkHelper.NONE) {
                //没有网络投屏视频
                if (LelinkHelper.getInstance().throwDownloadId != LelinkHelper.NONE) {
                    setThrowImageVisible(true)
                } else {
                    setThrowImageVisible(false)
                }
            } else {
                //有网络投屏
                if (LelinkHelper.getInstance().videoID == detailVideoId) {
                    setThrowImageVisible(false)
                } else {
                    setThrowImageVisible(true)
                }
            }
        }
    }

    /**
     * 公开控制投屏按钮的显示与隐藏
     */
    fun setThrowImageVisible(isVisible: Boolean) {
        // The safe call makes this a no-op until onStart has created the icon.
        if (isVisible) {
            throwImageIcon?.visibility = View.VISIBLE
        } else {
            throwImageIcon?.visibility = View.GONE
        }
    }

    /**************ViewModel初始化***************/
    /**
     * ViewModel 初始化
     */
    open fun <T : ViewModel> getViewModel(modelClass: Class<T>): T {
        // The provider is scoped to this activity, so repeated calls with the same class return
        // the same ViewModel instance. The AndroidViewModelFactory is given the application.
        return ViewModelProvider(this, ViewModelProvider.AndroidViewModelFactory.getInstance(application)).get(modelClass)
    }
}
