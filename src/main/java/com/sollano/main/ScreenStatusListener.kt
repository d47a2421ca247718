/*
 * Listens for screen status changes and does nothing when the status turns off. When it turns on,
 * it opens the full screen guide page if the stored guide flag is false. If the flag is true, it
 * opens the guide again only when the app version code is at most 100 and the stored full screen
 * version is -1.
 */
package com.sollano.main

import com.alibaba.android.arouter.launcher.ARouter
import com.sollano.common.base.BaseApplication
import com.sollano.common.tools.AppUtils
import com.sollano.common.tools.LogCat
import com.sollano.common.tools.SPUtils
import com.sollano.videoplayer.interfaces.OnScreenStatusChangedListener

object ScreenStatusListener : OnScreenStatusChangedListener {
    override fun onScreenStatusChanged(on: Boolean) {
        LogCat.d("setOnScreenStatusChangedListener -> $on")
        if (on) {
            if (!SPUtils.instance.isOpenFullScreenGuild()) {
                ARouter.getInstance().build("/activity/full_screen_guild_page").navigation()
            } else {
                val spVersion = SPUtils.instance.getFullScreenVersion()
                val versionCode = AppUtils.getVersionCode(BaseApplication.getApplication())
                // Example: version code 90 with a stored version of -1 opens the guide again,
                // while version code 101 never does.
                if (versionCode <= 100 && spVersion == -1) {
                    ARouter.getInstance().build("/activity/full_screen_guild_page").navigation()
                }
            }
        }
    }
}
