package com.sollano.me.store

/**
 * 描述：下载存储路径的event
 */
class DownloadPathEvent
