/*
 * Empty marker posted on EventBus after SPUtils session or coin values change.
 */
package com.sollano.me.login

class SubInfoEvent
