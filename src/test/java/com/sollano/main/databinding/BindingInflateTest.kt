/*
 * Checks the data binding classes of four layout shapes: a plain layout with ids, one with a bound
 * variable, one with an include, and a merge layout inflated into a parent. Each test inflates
 * through the inflate helper and compares binding fields with findViewById results by identity. It
 * also checks that DataBindingUtil.getBinding maps views back to the binding that owns them.
 */
package com.sollano.main.databinding

import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.sollano.main.mvvm.model.HomeAdapterItem
import com.sollano.me.databinding.ActivityUserAgreementBinding
import com.sollano.me.databinding.FragmentLoginBinding
import com.sollano.me.databinding.LayoutLoginTitleBinding
import com.sollano.videoplayer.databinding.ViewVideoPlayerBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** Inflates one layout of each kind through DataBindingUtil, as the app's screens do. */
@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {

    /**
     * A getter, so every call builds an inflater from the current test's application.
     */
    private val inflater get() = LayoutInflater.from(RuntimeEnvironment.getApplication())

    /**
     * Attaches to parent only when one is given. The merge layout test passes a parent, while the
     * others inflate detached and use the binding's root.
     */
    private fun <T : ViewDataBinding> inflate(layout: Int, parent: FrameLayout? = null): T =
        DataBindingUtil.inflate(inflater, layout, parent, parent != null)

    @Test
    fun plainIdBasedLayoutBindsItsViews() {
        val b: ActivityUserAgreementBinding = inflate(com.sollano.me.R.layout.activity_user_agreement)
        assertSame(b.root.findViewById(com.sollano.me.R.id.path_back_iv), b.pathBackIv)
        // The root view maps back to the very same binding object.
        assertSame(b, DataBindingUtil.getBinding(b.root))
    }

    @Test
    fun taggedLayoutShowsTheVariableSet() {
        val b: ItemHomeTabTitleBinding = inflate(com.sollano.main.R.layout.item_home_tab_title)
        // The root itself is the bound layoutTitle view.
        assertSame(b.root, b.layoutTitle)
        assertSame(b.root.findViewById(com.sollano.main.R.id.tv_home_title), b.tvHomeTitle)
        // Setting the variable only schedules the update. executePendingBindings applies it at
        // once so the two texts can be read.
        b.response = HomeAdapterItem().apply { title = "Hot now"; sub_name = "This week" }
        b.executePendingBindings()
        assertEquals("Hot now", b.tvHomeTitle.text.toString())
        assertEquals("This week", b.tvHomeTitleSub.text.toString())
    }

    @Test
    fun includeGetsItsOwnBinding() {
        val b: FragmentLoginBinding = inflate(com.sollano.me.R.layout.fragment_login)
        assertSame(b.root.findViewById(com.sollano.me.R.id.email_et), b.emailEt)
        assertSame(b.root.findViewById(com.sollano.me.R.id.login_forget_tv), b.loginForgetTv)
        // The included layout is the root's first child and carries its own binding, typed as the
        // included layout's binding.
        val title = b.root.let { it as android.view.ViewGroup }.getChildAt(0)
        assertTrue(DataBindingUtil.getBinding<ViewDataBinding>(title) is LayoutLoginTitleBinding)
    }

    @Test
    fun mergeLayoutBindsEveryRoot() {
        val parent = FrameLayout(RuntimeEnvironment.getApplication())
        val b: ViewVideoPlayerBinding = inflate(com.sollano.videoplayer.R.layout.view_video_player, parent)
        // A merge has no root of its own, so its five top views become children of parent in
        // layout order.
        assertEquals(5, parent.childCount)
        assertSame(parent.getChildAt(0), b.videoPlayerContainer)
        assertSame(parent.getChildAt(4), b.adLoading)
        assertSame(parent.findViewById<TextView>(com.sollano.videoplayer.R.id.tvGold), b.tvGold)
        assertSame(parent.findViewById(com.sollano.videoplayer.R.id.tvLock3), b.tvLock3)
        // Every top view of the merge maps back to the one binding.
        for (i in 0 until 5) assertSame(b, DataBindingUtil.getBinding(parent.getChildAt(i)))
    }
}
