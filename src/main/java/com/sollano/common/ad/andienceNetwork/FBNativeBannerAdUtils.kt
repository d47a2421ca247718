/*
 * Loads a Facebook Audience Network native banner ad and hands it to FBViewTools to fill a
 * container. loadAd creates the NativeBannerAd and forwards load, click, impression and error
 * events to the callback, dropping results that arrive after the inherited timeout flag is set.
 * showAd must follow a successful load.
 */
package com.sollano.common.ad.andienceNetwork

import android.app.Activity
import android.view.ViewGroup

import com.facebook.ads.Ad
import com.facebook.ads.AdError
import com.facebook.ads.NativeAdListener
import com.facebook.ads.NativeBannerAd
import com.sollano.common.ad.AdUtils
import com.sollano.common.ad.adTools.FBViewTools
import com.sollano.common.ad.listener.BaseAdLoader
import com.sollano.common.ad.listener.OnLoadAdCallback
import com.sollano.common.base.BaseApplication
import com.obleza.db.bean.AdInfoEntity

/*FB封装过的 只有图片没有视频native广告*/
class FBNativeBannerAdUtils : BaseAdLoader() {
    /**
     * Replaced on each loadAd call and released by destroy, which leaves the reference in place.
     */
    var nativeAd: NativeBannerAd? = null


    override fun destroy() {
        super.destroy()
        nativeAd?.destroy()
    }

    override fun loadAd(adInfo: AdInfoEntity, adCallback: OnLoadAdCallback?) {
        super.loadAd(adInfo, adCallback)
        this.nativeAd = NativeBannerAd(
            BaseApplication.application,
            getAdvertisingId(adInfo)
        )
        this.nativeAd?.buildLoadAdConfig()
            ?.withAdListener(object : NativeAdListener {
                override fun onAdClicked(p0: Ad?) {
                    adCallback?.onAdClicked()
                }

                override fun onMediaDownloaded(p0: Ad?) {
                }

                // A late result after a timeout only resets the flag and destroys the ad; a timely
                // one is passed on without any auto_close value.
                override fun onAdLoaded(p0: Ad?) {
                    if (isTimeout) {
                        isTimeout = false
                        destroy()
                        return
                    }
                    onSdkLoadFinished()
                    adCallback?.onAdLoaded(p0)
                }

                override fun onLoggingImpression(p0: Ad?) {
                    adCallback?.onAdOpened()
                }

                // Failed loads map the SDK code through AdUtils.getFbErrorCode, using 1 when the
                // error is null.
                override fun onError(p0: Ad?, error: AdError?) {
                    if (isTimeout) {
                        isTimeout = false
                        destroy()
                        return
                    }
                    onSdkLoadFinished()
                    adCallback?.onAdLoadFailed(
                        AdUtils.getFbErrorCode(
                            error?.errorCode ?: 1
                        )
                    )
                    //如果加载失败了，需要把对象给回收了。
                    p0?.destroy()
                    destroy()
                }

            })
            ?.build().let {
                nativeAd?.loadAd(it)
            }
    }


    override fun loadAd(activity: Activity, adInfo: AdInfoEntity, callback: OnLoadAdCallback?) {
        super.loadAd(activity, adInfo, callback)
        loadAd(adInfo, callback)
    }

    override fun showAd(adRoot: ViewGroup?, vararg type: Int) {
        super.showAd(adRoot, *type)
        // Each failed check destroys the loader and returns without notifying the listener, so the
        // caller gets no completion event; the show is reported only after the view is filled.
        if (nativeAd == null || adRoot == null) {
            destroy()
            return
        }

        if (nativeAd?.isAdLoaded == false) {
            destroy()
            return
        } else if (nativeAd?.isAdInvalidated == true) {
            destroy()
            return
        }
        FBViewTools.setBannerAdView(adRoot, nativeAd)
        reportAdShow()
    }
}
