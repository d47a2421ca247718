/*
 * Pages a fixed list of already-built fragments. The count and items come straight from the list,
 * so position n returns the nth fragment. BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the
 * visible page reach resumed.
 */
package com.sollano.main.clip

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.sollano.common.base.BaseFragment

/**
 * 短视频tab的fragment adapter
 */
class ClipFragmentAdapter(
        var context: Context,
        var fragments: List<BaseFragment>,
        fm: FragmentManager
) :
        FragmentStatePagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {


    override fun getCount(): Int = fragments.size

    override fun getItem(position: Int): Fragment =
            fragments[position]

    /**
     * Delegates to the base implementation, which returns null.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return super.getPageTitle(position)
    }
}
