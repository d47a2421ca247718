/*
 * EventBus payload carrying a connection event type, device info and two SDK codes.
 */
package com.sollano.common.share

import com.hpplay.sdk.source.browse.api.LelinkServiceInfo

class ThrowConncetEvent(var type: Int, var serviceInfo: LelinkServiceInfo, var what: Int, var extra: Int)
