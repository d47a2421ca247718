/*
 * Builds the top tab bar. The standard TabLayout to ViewPager binding first creates the tabs, then
 * each tab's default view is replaced by a custom text view titled by the fragment at the same
 * index.
 */
package com.sollano.main.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.sollano.common.base.BaseFragment
import com.sollano.main.R

class HomeTopTabView(context: Context, attrs: AttributeSet) : TabLayout(context, attrs) {

    @SuppressLint("InflateParams")
    fun setupWithViewPager(
        viewPager: ViewPager,
        fragments: ArrayList<BaseFragment>
    ) {
        super.setupWithViewPager(viewPager)

        val count = tabCount
        if (count <= 0) return

        for (i in 0 until count) {
            // Fragments are indexed by tab position, so the list needs at least tabCount entries.
            val fragment = fragments[i]
            val tabName = fragment.getTitle()

            //获取TabLayout每个Tab个体对象
            val tab = getTabAt(i)
            if (tab != null) {
                //为了改变每个tab的样式，我们这里给每个Tab设置一个自定义View
                val view = LayoutInflater.from(context).inflate(R.layout.item_top_tab, null)
                view.findViewById<TextView>(R.id.tab_content_text).text = tabName
                tab.customView = view
            }
        }
    }
}
