/*
 * Shared RxJava completion action with an empty run, so completion is ignored.
 */
package com.sollano.main

import io.reactivex.functions.Action

object Fetch4TvRestoreCompleteAction : Action {
    override fun run() {

    }
}
