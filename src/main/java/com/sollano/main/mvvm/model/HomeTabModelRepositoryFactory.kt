/*
 * Singleton factory that returns the shared HomeRepository.instance on each invoke.
 */
package com.sollano.main.mvvm.model

import com.sollano.main.repository.HomeRepository

object HomeTabModelRepositoryFactory :
    () -> HomeRepository {

    override fun invoke(): HomeRepository {
        return HomeRepository.instance
    }
}
