/*
 * Holds a nullable url string and quality string, both null until set.
 */
package com.sollano.common

class VideoUrlInfoThrow {
    var url: String? = null
    var quality: String? = null
}
