/*
 * Extends TabLayout so that tabs linked to a ViewPager show a custom view carrying each fragment's
 * title. The superclass call creates the tabs first; each tab at index i then gets an inflated
 * item_top_tab view whose text is fragments[i].getTitle().
 */
package com.sollano.main.live

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.sollano.common.base.BaseFragment
import com.sollano.main.R

class TvTabView(context: Context, attrs: AttributeSet) : TabLayout(context, attrs) {

    /**
     * 与 ViewPager 关联，并用 fragments 的标题设置自定义 tab
     */
    fun setupWithViewPager(viewPager: ViewPager, fragments: ArrayList<BaseFragment>) {
        super.setupWithViewPager(viewPager)
        val tabCount = tabCount
        if (tabCount <= 0) {
            return
        }
        for (i in 0 until tabCount) {
            // Fragments are matched to tabs by index, so the list must follow the pager adapter's
            // order and hold at least tabCount entries.
            val baseFragment = fragments.get(i)
            val title = baseFragment.getTitle()
            val tab = getTabAt(i)
            if (tab != null) {
                // The tab view is inflated with no parent; the tab attaches it when customView is
                // set.
                val tabItem = LayoutInflater.from(context).inflate(R.layout.item_top_tab, null)
                val tvTitle = tabItem.findViewById<TextView>(R.id.tab_content_text)
                tvTitle.text = title
                tab.customView = tabItem
            }
        }
    }
}
