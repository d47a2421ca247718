/*
 * Serves a fixed, prebuilt list of fragments to a ViewPager and takes page titles from the
 * fragments themselves.
 */
package com.sollano.main.live

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.sollano.common.base.BaseFragment

/**
 * With this behavior only the current page is resumed, and the other pages stop at started.
 * LiveFragment reads fragments to tell whether pages already exist.
 */
class LivePagerAdapter(fm: FragmentManager, var fragments: ArrayList<BaseFragment>) :
    FragmentStatePagerAdapter(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    /**
     * getItem returns the stored instance instead of creating a new one.
     */
    override fun getItem(position: Int): BaseFragment {
        return fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return fragments[position].getTitle()
    }

    override fun getCount(): Int {
        return fragments.size
    }
}
