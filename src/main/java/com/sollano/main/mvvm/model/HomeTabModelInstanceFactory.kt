/*
 * Singleton factory that builds a new HomeTabModel on each invoke.
 */
package com.sollano.main.mvvm.model

object HomeTabModelInstanceFactory :
    () -> HomeTabModel {

    override fun invoke(): HomeTabModel {

        return HomeTabModel()
    }
}
