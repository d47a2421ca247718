package com.sollano.common.bean

/**
 * Describe(描述)：登录成功
 */
class LoginFinishEvent
