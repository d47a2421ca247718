/*
 * Wraps one AdMob native ad view, inflated from view_admob_native_ad and added as this frame's
 * only child at construction. setNativeAd can then be called again and again to rebind that same
 * view through AdmobViewTools.bind, with the media view shown.
 */
package com.sollano.common.ad.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.sollano.common.R
import com.sollano.common.ad.adTools.AdmobViewTools

/**
 * A list-item template for an AdMob native ad.
 */
class TemplateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    /**
     * The view is inflated with this as parent only to get layout params; the init block adds it.
     */
    private val adView = LayoutInflater.from(context).inflate(R.layout.view_admob_native_ad, this, false) as UnifiedNativeAdView

    init {
        addView(adView)
    }

    fun setNativeAd(ad: UnifiedNativeAd?) {
        AdmobViewTools.bind(adView, ad)
    }
}
