/*
 * Puts an AdMob native ad into the view_admob_native_ad layout. show clears the given root,
 * inflates a fresh UnifiedNativeAdView without attaching it, wires its asset views through bind,
 * and then adds it, so each root holds one ad view at a time. The public show* entry points differ
 * only in two ways: the banner hides the media view, and the pause variant reveals layoutClose.
 */
package com.sollano.common.ad.adTools

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.gms.ads.formats.MediaView
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView
import com.sollano.common.R

/**
 * Puts a loaded AdMob native ad into the ad root, in the layout that carries tvTime and layoutClose.
 */
object AdmobViewTools {

    /**
     * The media, headline, body and call-to-action views are assigned to the ad view before
     * setNativeAd is called, so they are already registered when the ad is attached. TemplateView
     * reuses this method for a view it inflates itself.
     */
    fun bind(adView: UnifiedNativeAdView, ad: UnifiedNativeAd?, showMedia: Boolean = true) {
        val media = adView.findViewById<MediaView>(R.id.ad_media)
        // With showMedia false the media view is GONE and takes no space, yet it is still assigned
        // as the ad view's mediaView.
        media.visibility = if (showMedia) View.VISIBLE else View.GONE
        adView.mediaView = media
        adView.headlineView = adView.findViewById(R.id.ad_headline)
        adView.bodyView = adView.findViewById(R.id.ad_body)
        adView.callToActionView = adView.findViewById(R.id.ad_call_to_action)
        adView.setNativeAd(ad)
    }

    private fun show(adRoot: ViewGroup, ad: UnifiedNativeAd, showMedia: Boolean = true): UnifiedNativeAdView {
        // Clearing first keeps a reused root from stacking a new ad view on top of the previous
        // one on every call.
        adRoot.removeAllViews()
        val adView = LayoutInflater.from(adRoot.context)
            .inflate(R.layout.view_admob_native_ad, adRoot, false) as UnifiedNativeAdView
        bind(adView, ad, showMedia)
        adRoot.addView(adView)
        return adView
    }

    fun showBannerAd(adRoot: ViewGroup, ad: UnifiedNativeAd) {
        show(adRoot, ad, false)
    }

    fun showVideoAd(adRoot: ViewGroup, ad: UnifiedNativeAd) {
        show(adRoot, ad)
    }

    fun showVideoClipAd(adRoot: ViewGroup, ad: UnifiedNativeAd) {
        show(adRoot, ad)
    }

    fun showPauseVideoAd(adRoot: ViewGroup, ad: UnifiedNativeAd) {
        // Only the pause variant reveals layoutClose. The lookup runs on the view returned by
        // show, so it finds the close layout inside this ad's own inflated view.
        show(adRoot, ad).findViewById<View>(R.id.layoutClose).visibility = View.VISIBLE
    }

    fun showListAdH(adRoot: ViewGroup, ad: UnifiedNativeAd) {
        show(adRoot, ad)
    }

    fun showListAdGrid(adRoot: ViewGroup, ad: UnifiedNativeAd) {
        show(adRoot, ad)
    }

    fun showVideoNoTimeAd(adRoot: ViewGroup, ad: UnifiedNativeAd) {
        show(adRoot, ad)
    }
}
