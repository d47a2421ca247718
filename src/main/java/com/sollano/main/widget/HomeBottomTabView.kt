/*
 * Builds the bottom tab bar. The standard TabLayout to ViewPager binding first creates one tab per
 * page. Each tab then gets a custom view with a fixed title and the icon supplied by the fragment
 * at the same position. The third tab also shows or hides a marker view from a stored boolean
 * flag, and that flag is read only once, at setup.
 */
package com.sollano.main.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.sollano.common.base.BaseFragment
import com.sollano.common.tools.SPUtils
import com.sollano.main.R

class HomeBottomTabView(context: Context, attrs: AttributeSet) : TabLayout(context, attrs) {

    @SuppressLint("InflateParams")
    fun setupWithViewPager(viewPager: ViewPager, fragments: ArrayList<BaseFragment>) {
        // The parent call creates the tabs from the pager's adapter, so tabCount is only
        // meaningful after it.
        super.setupWithViewPager(viewPager)

        val count = tabCount
        if (count <= 0) return

        // Titles and fragments are matched to tabs by index, so every tab index must fit both this
        // four-entry array and the fragments list.
        val titles = arrayOf(context.getString(R.string.tab_home), context.getString(R.string.tv), context.getString(R.string.find), context.getString(R.string.me))

        for (i in 0 until count) {
            val fragment = fragments[i]
            val tabName = titles[i]
            //获取TabLayout每个Tab个体对象
            val tab = getTabAt(i)
            if (tab != null) {
                //为了改变每个tab的样式，我们这里给每个Tab设置一个自定义View
                val view = LayoutInflater.from(context).inflate(R.layout.item_bottom_tab, null)
                view.findViewById<TextView>(R.id.tab_content_text).text = tabName
                // A null tab resource id becomes 0, which sets no background.
                view.findViewById<ImageView>(R.id.tab_content_image).setBackgroundResource(fragment.getTabResId() ?: 0)
                tab.customView = view
                if (i == 2) {
                    val viewNew = view.findViewById<View>(R.id.viewNewMsg)
                    if (SPUtils.instance.getBooleanValue("first_clip_video")) {
                        viewNew?.visibility = View.GONE
                    } else {
                        viewNew?.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
