/*
 * Wraps a list of VadAnalysis entries in a data field.
 */
package com.sollano.analyse.response

data class VadInfoModel(val data: ArrayList<VadAnalysis>)
