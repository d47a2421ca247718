/*
 * Upgrade data: a file string, a force flag and two log texts.
 */
package com.sollano.me.update

class UpgradeAppBean{
    val file: String? = null
    var isForce = false
    val log: String? = null
    val log_shot: String? = null
}
