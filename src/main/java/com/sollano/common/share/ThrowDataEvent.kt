/*
 * EventBus payload carrying a Lelink playback state code and its accompanying info.
 */
package com.sollano.common.share

class ThrowDataEvent(var state: Int, var info: Any)
