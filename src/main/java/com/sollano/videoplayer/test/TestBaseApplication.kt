/*
 * Application class that stores itself in a static field and starts ARouter and LogCat when the
 * process starts.
 */
package com.sollano.videoplayer.test

import android.app.Application
import android.content.Context

import androidx.multidex.MultiDex

import com.alibaba.android.arouter.launcher.ARouter
import com.sollano.common.tools.LogCat

class TestBaseApplication : Application() {

    companion object{
        /**
         * Assigned in onCreate, so reading it any earlier throws
         * UninitializedPropertyAccessException.
         */
        lateinit var application: TestBaseApplication
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        // This runs before onCreate, so classes in secondary dex files can load when onCreate
        // needs them.
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        application = this
        ARouter.init(this)
        LogCat.init()
    }
}
