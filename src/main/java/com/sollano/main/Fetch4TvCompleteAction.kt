/*
 * Shared RxJava completion action whose empty run ignores stream completion.
 */
package com.sollano.main

import io.reactivex.functions.Action

object Fetch4TvCompleteAction : Action {
    override fun run() {
    }
}
