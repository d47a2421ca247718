/*
 * Holds a vodId with a start and an end episode number.
 */
package com.sollano.analyse.response

data class VadAnalysis(
    val vodId:Long,
    val startEps: Int,
    val endEps: Int,
)
