/*
 * Displays the in-app user agreement page in a WebView with a transparent background, a loading
 * indicator and a back button that closes the screen. The URL comes from the localized
 * url_user_agreement string, used as a format pattern and filled with the channel value. The
 * indicator is shown at the end of onCreate and hidden whenever a page finishes loading, and the
 * WebView is destroyed with the activity.
 */
package com.sollano.me.settings

import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

import com.alibaba.android.arouter.facade.annotation.Route
import com.sollano.common.base.BaseActivity
import com.sollano.common.tools.AppUtils
import com.sollano.common.tools.LogCat
import com.sollano.me.R
import kotlinx.android.synthetic.main.activity_common_web_view.*

/**
 * 应用内-用户协议
 */
@Route(path = "/me_activity/user_agreement")
class CommonWebViewActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_common_web_view)

        val resources = resources

        // The transparent colour is applied twice, once as a plain background colour and once
        // through a GradientDrawable background.
        if (resources != null) {
            web_content.setBackgroundColor(resources.getColor(android.R.color.transparent))
            val background = GradientDrawable()
            background.setColor(resources.getColor(android.R.color.transparent))
            web_content.background = background
        }

        web_content.loadUrl(String.format(AppUtils.getLocalString(R.string.url_user_agreement), AppUtils.getChannelValue()))
            web_content.setWebViewClient(object : WebViewClient() {
                override fun onPageFinished(view: WebView?, url: String?) {
                    super.onPageFinished(view, url)
                    loadingView.hideLoading()
                    LogCat.d("loadingView.hideLoading")
                }
                // The url is loaded in this same view, and returning true marks the navigation as
                // handled, so followed links stay inside this WebView instead of going to another
                // app.
                override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                    view.loadUrl(url)
                    return true
                }

            })

        path_back_iv.setOnClickListener(object : View.OnClickListener{
            override fun onClick(v: View?) {
                finish()
            }
        })
        loadingView.showLoading()
        LogCat.d("loadingView.showLoading")
    }

    override fun onDestroy() {
        super.onDestroy()
        if (web_content != null)
            web_content.destroy()
    }
}
