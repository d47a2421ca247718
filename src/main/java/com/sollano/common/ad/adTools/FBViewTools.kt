/*
 * Puts an Audience Network native ad into the view_fb_native_ad layout. show clears the root and
 * inflates the layout detached. It copies the headline, body, sponsored label and call-to-action
 * text from the ad, registers the view for interaction according to the ad's concrete type, then
 * adds the view to the root and returns it. The video variants go through showVideo, which also
 * attaches the caller's OnLoadAdCallback to the media view. The pause variant reveals layoutClose
 * afterwards. A null ad still yields an inflated view, with null texts and an invisible button.
 */
package com.sollano.common.ad.adTools

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.facebook.ads.MediaView
import com.facebook.ads.NativeAd
import com.facebook.ads.NativeAdBase
import com.facebook.ads.NativeBannerAd
import com.sollano.common.R
import com.sollano.common.ad.listener.OnLoadAdCallback
import com.sollano.common.ad.listener.OnMediaAdCompleteListener

/**
 * Puts a loaded Audience Network native ad into the ad root, in the layout that carries tvTime, tvTimeM,
 * adLinearTime and layoutClose.
 */
object FBViewTools {

    private fun show(adRoot: ViewGroup, ad: NativeAdBase?, showMedia: Boolean = true): View {
        adRoot.removeAllViews()
        val view = LayoutInflater.from(adRoot.context).inflate(R.layout.view_fb_native_ad, adRoot, false)
        // Both lookups are of MediaView type: ad_media carries the main creative and ad_icon the
        // icon, and both are handed to registerViewForInteraction below.
        val media = view.findViewById<MediaView>(R.id.ad_media)
        val icon = view.findViewById<MediaView>(R.id.ad_icon)
        // Banners pass showMedia false, which collapses the media view; a NativeBannerAd never
        // registers it anyway.
        media.visibility = if (showMedia) View.VISIBLE else View.GONE
        view.findViewById<TextView>(R.id.ad_headline).text = ad?.adHeadline
        view.findViewById<TextView>(R.id.ad_body).text = ad?.adBodyText
        view.findViewById<TextView>(R.id.ad_sponsored).text = ad?.sponsoredTranslation
        val action = view.findViewById<TextView>(R.id.ad_call_to_action)
        action.text = ad?.adCallToAction
        // A null ad makes the comparison null == true, which is false, so the button is hidden.
        // INVISIBLE rather than GONE keeps its space, so the layout does not shift.
        action.visibility = if (ad?.hasCallToAction() == true) View.VISIBLE else View.INVISIBLE
        // A NativeAd registers both the media view and the icon, and a NativeBannerAd registers
        // only the icon. A null ad, or any other NativeAdBase subtype, matches neither branch and
        // registers nothing.
        when (ad) {
            is NativeAd -> ad.registerViewForInteraction(view, media, icon)
            is NativeBannerAd -> ad.registerViewForInteraction(view, icon)
        }
        adRoot.addView(view)
        return view
    }

    /**
     * The callback hears onAdComplete when the ad's video ends.
     */
    private fun showVideo(adRoot: ViewGroup, ad: NativeAd?, callback: OnLoadAdCallback): View {
        // show has already cleared adRoot, so the listener goes onto the media view of the newly
        // added view and not onto a stale one.
        val view = show(adRoot, ad)
        view.findViewById<MediaView>(R.id.ad_media).setListener(OnMediaAdCompleteListener(callback))
        return view
    }

    fun setBannerAdView(adRoot: ViewGroup, ad: NativeBannerAd?) {
        show(adRoot, ad, false)
    }

    /**
     * The video and instream getters take the same path and both return the view after the
     * completion listener is set.
     */
    fun getVideoAdView(adRoot: ViewGroup, ad: NativeAd?, callback: OnLoadAdCallback) = showVideo(adRoot, ad, callback)

    fun getInstreamAdView(adRoot: ViewGroup, ad: NativeAd?, callback: OnLoadAdCallback) = showVideo(adRoot, ad, callback)

    fun getVideoNoTimeAdView(adRoot: ViewGroup, ad: NativeAd?) = show(adRoot, ad)

    fun getOpenAdView(adRoot: ViewGroup, ad: NativeAd?) = show(adRoot, ad)

    fun getVideoClipAdView(adRoot: ViewGroup, ad: NativeAd?) = show(adRoot, ad)

    fun getImageGridAdView(adRoot: ViewGroup, ad: NativeAd?) = show(adRoot, ad)

    fun getImageHAdView(adRoot: ViewGroup, ad: NativeAd?) = show(adRoot, ad)

    /**
     * The media view stays visible here, and layoutClose is switched on only after show has added
     * the view to the root.
     */
    fun getPauseVideoAdView(adRoot: ViewGroup, ad: NativeAd?): View {
        val view = show(adRoot, ad)
        view.findViewById<View>(R.id.layoutClose).visibility = View.VISIBLE
        return view
    }
}
