/*
 * Groups Int codes: four TV_ states valued 1 to 4, three EVENT_ codes from 100 to 300, and NOTHING
 * at -10, which falls outside both ranges.
 */
package com.sollano.common

class ThrowTvC {
    companion object {
        const val NOTHING = -10

        const val TV_CONNECT_FAILED = 0x2
        const val TV_CONNECT_SUCCESS = 0x1
        const val TV_DISCONNECTED = 0x3
        const val TV_CONNECTING = 0x4

        const val EVENT_CONNECT_SUCCESS = 100
        const val EVENT_DISCONNECTED = 200
        const val EVENT_CONNECTING = 300
    }
}
