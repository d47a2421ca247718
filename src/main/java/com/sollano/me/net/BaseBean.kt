package com.sollano.me.net

import java.io.Serializable

/**
 * Base of the me beans; Serializable because bean lists are passed through Bundle.putSerializable.
 */
open class BaseBean : Serializable
