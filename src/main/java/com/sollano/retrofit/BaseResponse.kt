/*
 * Open base class for parsed responses; subclasses inherit an integer status that starts at zero.
 */
package com.sollano.retrofit

open class BaseResponse  {
    var status: Int = 0
}
