/*
 * Hosts a ClipPushFragment declared in its layout and passes it the push_id and push_type extras
 * from the launching intent. On back, it opens the /activity/main route when at most one task is
 * running.
 */
package com.sollano.main.clip

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sollano.common.base.BaseActivity
import com.sollano.common.tools.ActivityUtils
import com.sollano.main.R

@Route(path = "/activity/clip_push")
class ClipPushActivity: BaseActivity() {
    private fun isNeedToMain(): Boolean {
        return ActivityUtils.getRunningTaskCount(this) <= 1
    }

    override fun onBackPressed() {
        super.onBackPressed()
        if (isNeedToMain()) {
            ARouter.getInstance().build("/activity/main").navigation()
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_clip_push)
        // The fragment comes from the inflated layout, so this lookup must follow setContentView;
        // push_type defaults to 0 when the extra is absent.
        val fragment = supportFragmentManager.findFragmentById(R.id.push_fragment) as ClipPushFragment
        intent?:return
        fragment.delayLoadData(intent.getStringExtra("push_id"), intent.getIntExtra("push_type", 0))
    }
}
