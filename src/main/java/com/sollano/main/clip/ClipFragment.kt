/*
 * Hosts the discovery tab: a ViewPager of short-video pages with a tab strip above it. On resume,
 * until a load succeeds, it asks NewClipViewModel for the category titles and observes the title
 * LiveData. A null result shows a retry dialog. A list builds one recommend page plus one page per
 * category. Each resume also notifies onFirstViewListener while the first_clip_video preference
 * reads false.
 */
package com.sollano.main.clip

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sollano.common.base.BaseFragment
import com.sollano.common.tools.AppUtils
import com.sollano.common.tools.SPUtils
import com.sollano.main.R
import kotlinx.android.synthetic.main.fragment_clip_new.*

@Route(path = "/fragment/clips")
class ClipFragment : BaseFragment() {

    // Fired from onResume on every resume while the first_clip_video flag reads false; this
    // fragment never sets that flag itself.
    interface OnFirstViewListener {
        fun onFirstView()
    }

    var onFirstViewListener: OnFirstViewListener? = null

    override fun getTabResId(): Int? {
        return R.drawable.selector_icon_discovery
    }

    override fun getTitle(): String? {
        return AppUtils.getLocalString(R.string.find)
    }

    companion object {
        const val TAG = "NewClipFragment"
    }

    var viewModel: NewClipViewModel? = null
    // Set only once titles arrive non-null; until then every onResume runs initUI again.
    private var hasInit = false


    private fun initUI() {
        activity?.let {
            // Skips setup while the host activity is finishing or destroyed.
            if (it.isFinishing || it.isDestroyed) return
            viewModel = getViewModel(NewClipViewModel::class.java)
            viewModel?.let { vm ->
                val titleLiveData = vm.titleLiveData ?: return

                // Shown before each fetch; the observer hides it whatever the result.
                loadingView.showLoading()

                // initUI can run on several resumes before a success, so this keeps a single
                // observer attached and stops one result from building the pager twice.
                if (!titleLiveData.hasActiveObservers()) {
                    titleLiveData.observe(this, Observer { data ->
                        loadingView.hideLoading()

                        if (data == null) {
                            showErrorDialog()
                        } else {
                            hasInit = true

                            // Example: three categories give four pages, with the recommend page
                            // at position 0 and the categories at positions 1 to 3.
                            val fragmentLists = generateFragments(data)
                            // Uses childFragmentManager because the pages are nested inside this
                            // fragment.
                            clip_vp.adapter =
                                    ClipFragmentAdapter(context!!, fragmentLists, childFragmentManager)
                            live_tab.setupWithViewPager(clip_vp, fragmentLists)

                        }
                    })
                }
                // Runs on every initUI call, even when an observer is already attached, so a later
                // fetch reports to that existing observer.
                viewModel?.fetchClipTitle()
            }
        }
    }

    // Shown only while resumed; otherwise the failure stays silent until the next onResume, which
    // retries because hasInit is still false.
    private fun showErrorDialog() {
        if (!isResumed) return
        showSimpleErrorDialog(getString(R.string.dialog_title_tip),
                getString(R.string.error_net), View.OnClickListener {
            // Retry shows loading again and refetches; the attached observer handles the new
            // result.
            loadingView.showLoading()
            viewModel?.fetchClipTitle()
            errorDialog?.dismiss()
        }, View.OnClickListener {
            errorDialog?.dismiss()
        })
    }

    // Pages are created through ARouter routes; the capacity of data.size + 1 leaves room for the
    // extra recommend page.
    private fun generateFragments(data: List<Cate>): ArrayList<BaseFragment> {
        val fragments = ArrayList<BaseFragment>(data.size + 1)
        (ARouter.getInstance().build("/fragment/clips_tab_recommend").navigation()
                as BaseFragment).apply {
            setTitle(AppUtils.getLocalString(R.string.tab_recommend_name))
            fragments.add(this)
        }
        // index is the category's position in data, one less than its pager position because the
        // recommend page comes first.
        data.forEachIndexed { index, item ->
            (ARouter.getInstance().build("/fragment/clips_tab_other")
                    .withParcelable("clip_video_title", item)
                    .withInt("key_clip_page", index)
                    .navigation() as ClipTabFragment).apply {
                // A null category name gives an empty tab title.
                setTitle(item.name ?: "")
                fragments.add(this)
            }
        }
        return fragments
    }


    override fun onResume() {
        super.onResume()
        if (!hasInit) {
            initUI()
        }
        if (!SPUtils.getInstance().getBooleanValue("first_clip_video")) {
            onFirstViewListener?.onFirstView()
        }
    }


    override fun onDestroy() {
        super.onDestroy()

    }

    override fun createView(inflater: LayoutInflater?, container: ViewGroup?): View? {
        return inflater?.inflate(R.layout.fragment_clip_new, container, false)
    }

    override fun createBinding(
            inflater: LayoutInflater?,
            container: ViewGroup?
    ): ViewDataBinding? {
        // Returns null because the layout is inflated in createView without data binding.
        return null
    }
}
