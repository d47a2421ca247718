/*
 * Shows a web page in a WebView: onCreate inflates the data-bound layout, reads the "webUrl"
 * intent extra and, only when it is non-empty, hands it to initWebView. initWebView configures the
 * settings and clients before loading the URL. Links followed inside the page keep loading in the
 * same view.
 */
package com.sollano.main

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.annotation.RequiresApi
import androidx.databinding.DataBindingUtil

import com.alibaba.android.arouter.facade.annotation.Route
import com.sollano.common.base.BaseActivity
import com.sollano.common.tools.AppUtils
import com.sollano.main.databinding.ActivityWebPlayBinding

@Route(path = "/activity/webPlay")
class WebPlayActivity : BaseActivity(){

    lateinit var binding: ActivityWebPlayBinding


    /**
     * 初始化WebView
     */
    fun initWebView(webUrl : String){
        // Remote inspection of WebView contents is switched on only for debuggable builds on
        // KitKat and later, where this static call exists.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && AppUtils.isDebuggable()) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
        var web = findViewById<WebView>(R.id.webView)
        var webSettings = web.settings
        if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.O) {
            webSettings.setSafeBrowsingEnabled(true)
        }
        webSettings.loadWithOverviewMode = true
        webSettings.builtInZoomControls = true
        webSettings.useWideViewPort = true
        webSettings.setSupportZoom(true)
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        webSettings.setGeolocationEnabled(true)
        webSettings.domStorageEnabled = true
        webSettings.databaseEnabled = true
        webSettings.useWideViewPort = true
        webSettings.allowFileAccess = false
        webSettings.setSupportZoom(true)
        webSettings.loadWithOverviewMode = true
        webSettings.pluginState = WebSettings.PluginState.ON
        // This assignment comes after the earlier LOAD_DEFAULT, so it is the cache mode in effect
        // and pages load without using the cache.
        webSettings.cacheMode = WebSettings.LOAD_NO_CACHE
        webSettings.javaScriptEnabled = true
        webSettings.javaScriptCanOpenWindowsAutomatically = true
        binding.webView.webViewClient = object : WebViewClient(){
            override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
                // Returning true after loading the URL keeps every navigation inside this WebView
                // instead of passing it to another app. Both overloads do the same, so the
                // behavior does not depend on which one the platform calls.
                view.loadUrl(url)
                return true
            }
            @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                view.loadUrl(request.url.toString())
                return true
            }
        }
        binding.webView.webChromeClient = WebChromeClient()
        binding.webView.loadUrl(webUrl)
    }
    

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this,R.layout.activity_web_play)
        val webUrl = intent.getStringExtra("webUrl")
        // With a missing or empty extra the method returns before initWebView, so the layout stays
        // shown with nothing loaded.
        if (TextUtils.isEmpty(webUrl)){
            return
        }
        initWebView(webUrl!!)
    }
}
