/*
 * A shared no-op RxJava consumer that ignores every integer it receives.
 */
package com.sollano.videoplayer

import io.reactivex.functions.Consumer

/**
 * initVideoAd 使用的空回调
 */
object InitVideoAdConsumer : Consumer<Int> {

    override fun accept(integer: Int?) {
    }
}
