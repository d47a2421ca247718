/*
 * Pages through a fixed list of fragments, keeping each created fragment in the FragmentManager;
 * only the visible page is resumed.
 */
package com.sollano.main.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import com.sollano.common.base.BaseFragment

import java.util.ArrayList

class HomeFragmentAdapter(fm : FragmentManager,private var fragmentList: ArrayList<BaseFragment>) : FragmentPagerAdapter(fm,BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {


    override fun getCount(): Int {
        return fragmentList.size
    }

    override fun getItem(position: Int): Fragment {
        return fragmentList[position]
    }

    /**
     * Item IDs equal positions, so fragments are found again by index.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
