/*
 * Wraps a single mutable connected flag that any holder can change.
 */
package com.sollano.common

class NetConnectEvent(var isConnected: Boolean)
