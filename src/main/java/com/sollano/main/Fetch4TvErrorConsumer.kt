/*
 * Shared RxJava error consumer that logs the throwable at debug level and otherwise swallows it.
 */
package com.sollano.main

import com.sollano.common.tools.LogCat
import io.reactivex.functions.Consumer

object Fetch4TvErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable?) {
        LogCat.d("checkSource4Tv error= " + error)
    }
}
