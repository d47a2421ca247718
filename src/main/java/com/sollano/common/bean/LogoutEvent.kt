package com.sollano.common.bean

/**
 * 退出登录
 */
class LogoutEvent
