/*
 * Each screen is a fragment placed in the window's content area. DLDetailFragment is the starting
 * screen, and DLRunningFragment or DLFinishFragment replace it and are pushed on the back stack
 * under their tags. The activity is registered on the default EventBus from onCreate to onDestroy,
 * so album events open the finished list only while it is alive. Back presses first give
 * DLFinishFragment's edit mode a chance to react.
 */
package com.sollano.main.down

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.facade.annotation.Route
import com.sollano.common.base.BaseActivity
import com.sollano.m3u8download.db.entity.DownloadEntity
import com.sollano.main.down.fragment.DLDetailFragment
import com.sollano.main.down.fragment.DLFinishFragment
import com.sollano.main.down.fragment.DLRunningFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 离线缓存: hosts the downloads overview, the running list and the finished episodes of one video.
 */
@Route(path = "/dl_activity/download_detail")
class DownloadDetailActivity1 : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only on a fresh start, because after recreation the FragmentManager restores the earlier
        // fragments, and adding again would stack a second detail fragment.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().add(android.R.id.content, DLDetailFragment(), DLDetailFragment.TAG).commit()
        }
        EventBus.getDefault().register(this)
    }

    fun onToDlRunningEvent() {
        showFragment(DLRunningFragment(), DLRunningFragment.TAG)
    }

    /** An album tap in DlFinishAlbumAdapter posts its entity. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAlbumClick(entity: DownloadEntity) {
        val fragment = DLFinishFragment()
        // The album's videoIdNew travels in the fragment arguments under the key "videoId".
        fragment.arguments = bundleOf("videoId" to entity.videoIdNew)
        showFragment(fragment, TAG_FINISH)
    }

    private fun showFragment(fragment: Fragment, tag: String) {
        // Using replace together with addToBackStack lets Back return to the previous screen
        // instead of finishing the activity.
        supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment, tag).addToBackStack(tag).commit()
    }

    override fun onBackPressed() {
        // Found by the TAG_FINISH tag that onAlbumClick passed to showFragment; it is null when no
        // fragment with that tag exists, which goes straight to normal back handling.
        val finishFragment = supportFragmentManager.findFragmentByTag(TAG_FINISH) as DLFinishFragment?
        if (finishFragment?.isShowEditStatus() == true && !finishFragment.changeEditStatus()) {
            // The press is consumed only when the fragment is in edit mode and changeEditStatus
            // returns false; every other case falls through to super.
            return
        }
        super.onBackPressed()
    }

    override fun onDestroy() {
        // Unregistering before teardown keeps EventBus from holding on to the destroyed activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    companion object {
        const val TAG_FINISH = "DLFinishFragment"
    }
}
