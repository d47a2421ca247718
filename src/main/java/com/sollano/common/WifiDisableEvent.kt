/*
 * Declares an empty class with no fields, so its type alone carries meaning.
 */
package com.sollano.common

class WifiDisableEvent
