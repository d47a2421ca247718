/*
 * Receives ad results and events; each hook is an empty default, so subclasses override only those
 * they need.
 */
package com.sollano.common.ad.listener

abstract class OnLoadAdCallback {

    open fun onAdLoaded(ad: Any?, vararg tag: Int) {}

    open fun onAdOpened() {}

    open fun onAdClicked() {}

    open fun onAdComplete() {}

    open fun onUserEarnedReward(amount: Int?) {}

    open fun onAdLoadFailed(errorCode: Int) {}

}
