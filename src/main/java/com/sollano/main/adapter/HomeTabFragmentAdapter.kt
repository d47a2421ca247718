/*
 * Pages through a list of fragments whose off-screen pages may be destroyed along with their saved
 * state, resuming only the visible one.
 */
package com.sollano.main.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter

import com.sollano.common.base.BaseFragment

import java.util.ArrayList

class HomeTabFragmentAdapter(fm : FragmentManager,private var fragmentList: ArrayList<BaseFragment>) : FragmentStatePagerAdapter(fm,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {


    override fun getCount(): Int {
        return fragmentList.size
    }

    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    /**
     * Tab titles come from each fragment's getTitle, read by position.
     */
    override fun getPageTitle(position: Int): CharSequence? {
        return fragmentList[position].getTitle()
    }
}
