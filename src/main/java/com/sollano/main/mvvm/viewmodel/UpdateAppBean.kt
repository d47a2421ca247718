/*
 * Update data holder; only isForce can be set outside the class.
 */
package com.sollano.main.mvvm.viewmodel

class UpdateAppBean {
    var file: String? = null
        private set
    var log: String? = null
        private set
    var log_shot: String? = null
        private set
    var isForce = false
}
