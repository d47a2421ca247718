/*
 * Base screen for YouTube-player activities that scales resources to a 360dp-wide design, reports
 * resume and pause to AnalyseUtils for all but three named activity classes, and overlays a
 * floating cast icon. onStart adds the icon once, hidden, to the content FrameLayout. onResume
 * then sets its visibility from LelinkHelper's videoID and throwDownloadId, compared against
 * detailVideoId, unless throwIngClickOther was set, which skips that update once. A tap on the
 * icon routes to video detail for the active cast video, or else to the download player for a cast
 * download.
 */
package com.sollano.common.base

import android.content.res.Resources
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import android.widget.ImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.youtube.player.YouTubeBaseActivity
import com.sollano.analyse.utils.AnalyseUtils
import com.sollano.analyse.utils.UmengUtils
import com.sollano.common.R
import com.sollano.common.dialog.CommonDialog
import com.sollano.common.share.LelinkHelper
import com.sollano.common.tools.AppUtils
import com.sollano.common.tools.LogCat
import com.sollano.common.tools.SPUtils
import com.sollano.common.tools.ScreenUtils
import com.sollano.common.tools.statusBar.StatusBarUtil

/**
 * 基类
 */
abstract class BaseVideoActivity : YouTubeBaseActivity() {
    /**
     * Dismissed in onDestroy so a dialog still showing is closed together with the activity.
     */
    var errorDialog: CommonDialog? = null
    var throwImageIcon: ImageView? = null
    /**
     * Only read on VideoDetailActivity, where it is compared with LelinkHelper's videoID; it stays
     * 0 unless a subclass sets it.
     */
    var detailVideoId = 0L
    /**
     * One-shot flag: when true, the next onResume clears it and leaves the icon's visibility as it
     * already was.
     */
    var throwIngClickOther = false

    /**
     * Every resource lookup, including dimension conversions, goes through adaptScreen with a base
     * width of 360.
     */
    override fun getResources(): Resources? {
        return ScreenUtils.adaptScreen(this, super.getResources(), 360)//基准宽度为 360dp
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // When ignoreHomeLauncher returns true, setup stops here and the status bar colour is not
        // applied.
        if (ScreenUtils.ignoreHomeLauncher(this)) {
            return
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarUtil.setStatusBarColor(this, Color.BLACK)
        }
    }

    override fun onDestroy() {
        errorDialog?.dismiss()
        super.onDestroy()
    }

    override fun onPause() {
        super.onPause()
        handleUmengPause()
    }

    override fun onResume() {
        super.onResume()
        handleUmengResume()
        if (throwIngClickOther) {
            throwIngClickOther = false
            return
        }
        handleShowThrowIcon()
    }

    private fun handleUmengPause() {
        // Exclusions match on simple class name, so a subclass with any other name is counted.
        if (javaClass.simpleName != "MainActivity" && javaClass.simpleName != "SplashActivity" && javaClass.simpleName != "LivePlayActivity") {
            AnalyseUtils.analyseOnPause(this)
        } else {
            LogCat.d("BaseActivity,onPause," + javaClass.simpleName + "不统计")
        }
    }

    private fun handleUmengResume() {
        if (javaClass.simpleName != "MainActivity" && javaClass.simpleName != "SplashActivity" && javaClass.simpleName != "LivePlayActivity") {
            AnalyseUtils.analyseOnResume(this)
        } else {
            LogCat.d("BaseActivity,onResume," + javaClass.simpleName + "不统计")
        }
        // Runs in both branches, so excluded screens still record their last window.
        setLastWindow()
    }

    /**
     * 友盟的name_value
     */
    private fun setLastWindow() {
        // Looks the simple class name up in the map from fetchActivityName; a class missing from
        // the map stores null.
        SPUtils.instance.lastWindow = UmengUtils.fetchActivityName()[javaClass.simpleName]
    }

    override fun onStart() {
        super.onStart()
        // onStart runs again after every stop, so this guard keeps the icon created and added only
        // once per activity instance.
        if (throwImageIcon != null) {
            return
        }
        val window = window
        val decorView = window.decorView
        val contentView = decorView.findViewById<View>(android.R.id.content) as FrameLayout
        throwImageIcon = ImageView(this)
        throwImageIcon?.setBackgroundResource(R.mipmap.throw_tv_icon)
        val layoutParams = FrameLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT)
        layoutParams.gravity = Gravity.END or Gravity.BOTTOM
        // The bottom offset scales with device width; for example, a width of 1080 gives 1080 ×
        // 0.38 = 410.4, which truncates to 410.
        layoutParams.bottomMargin = (AppUtils.deviceWidth() * 0.38f).toInt()
        layoutParams.marginEnd = AppUtils.dp2px(16f)

        contentView.addView(throwImageIcon, layoutParams)
        // Added hidden; handleShowThrowIcon in onResume decides whether it appears.
        throwImageIcon?.visibility = View.GONE

        throwImageIcon?.setOnClickListener {
            // An active cast video takes priority over a cast download; when neither is set, the
            // tap does nothing.
            if (LelinkHelper.getInstance().videoID == LelinkHelper.NONE) {
                LogCat.d("当前没有正在网络投屏的视频")
                if (LelinkHelper.getInstance().throwDownloadId != LelinkHelper.NONE) {
                    ARouter.getInstance().build("/activity/downloadPlayer")
                            .withLong("videoId", LelinkHelper.getInstance().throwDownloadId)
                            .navigation()
                }
            } else {
                val bundle = Bundle()
                bundle.putLong("videoId", LelinkHelper.getInstance().videoID)
                ARouter.getInstance().build("/activity/videoDetail")
                        .with(bundle)
                        .navigation()
            }
        }
    }

    /**
     * On other screens the icon shows when either id is set. On VideoDetailActivity with an active
     * cast video, it shows only when that video differs from the one on the page: videoID 42 with
     * detailVideoId 42 hides it, while detailVideoId 43 shows it.
     */
    private fun handleShowThrowIcon() {
        // 非视频详情页：有正在投屏的视频或下载视频时显示投屏ICON
        if (javaClass.simpleName != "VideoDetailActivity") {
            if (LelinkHelper.getInstance().videoID != LelinkHelper.NONE) {
                setThrowImageVisible(true)
            } else {
                if (LelinkHelper.getInstance().throwDownloadId != LelinkHelper.NONE) {
                    setThrowImageVisible(true)
                } else {
                    setThrowImageVisible(false)
                }
            }
        } else {
            if (LelinkHelper.getInstance().videoID == LelinkHelper.NONE) {
                if (LelinkHelper.getInstance().throwDownloadId != LelinkHelper.NONE) {
                    setThrowImageVisible(true)
                } else {
                    setThrowImageVisible(false)
                }
            } else {
                // 若正在播放的是lelink投屏的视频，不显示，否则显示
                if (LelinkHelper.getInstance().videoID == detailVideoId) {
                    setThrowImageVisible(false)
                } else {
                    setThrowImageVisible(true)
                }
            }
        }
    }

    /**
     * 设置lelink投屏icon的显示和隐藏
     */
    fun setThrowImageVisible(visible: Boolean) {
        // Before onStart has created the icon, throwImageIcon is null and this call has no effect.
        if (visible) {
            throwImageIcon?.visibility = View.VISIBLE
        } else {
            throwImageIcon?.visibility = View.GONE
        }
    }
}
