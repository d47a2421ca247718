/*
 * Shared RxJava error consumer that logs the throwable at debug level under a restore label and
 * otherwise ignores it.
 */
package com.sollano.main

import com.sollano.common.tools.LogCat
import io.reactivex.functions.Consumer

object Fetch4TvRestoreErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        LogCat.d("fetchVimeoDetailData4TvRestore error= " + t)
    }
}
