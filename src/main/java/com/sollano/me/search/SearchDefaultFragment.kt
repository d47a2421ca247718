/*
 * Builds the default search page: a history tag cloud, a ranked hot-search list and a bottom ad.
 * Every keyword picked from a history tag or a hot row is posted as a `KeywordsEvent` on the
 * default EventBus, so subscribers elsewhere run the search. `onActivityCreated` must create the
 * view model before `initView` registers its LiveData observers and starts both fetches. Those
 * observers replace the adapters on each emission. The ad loads only when the local database holds
 * an ad record for the search-bottom slot with at least one advertisement.
 */
package com.sollano.me.search

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.sollano.common.ad.AdUtils
import com.sollano.common.ad.adTools.AdConstants
import com.sollano.common.ad.listener.OnLoadAdCallback
import com.sollano.common.base.BaseFragment
import com.sollano.common.tools.AppUtils
import com.sollano.me.R
import com.sollano.me.category.HotSearchModel
import com.sollano.me.databinding.FragmentSearchDefaultBinding
import com.obleza.db.RoomDatabaseUtils
import com.zhy.view.flowlayout.FlowLayout
import com.zhy.view.flowlayout.TagAdapter
import com.zhy.view.flowlayout.TagFlowLayout
import org.greenrobot.eventbus.EventBus

@Route(path = "/me_fragment/vague_result")
open class SearchDefaultFragment : BaseFragment() {
    companion object {
        const val TAG = "SearchDefaultFragment"
    }
    private lateinit var binding: FragmentSearchDefaultBinding
    private lateinit var viewModel: SearchDefaultViewModel
    private lateinit var hotSearch: HotSearchModel
    private lateinit var hotAdapter: HotSearchAdapter
    private var adUtils: AdUtils? = null
    /**
     * Both `!!` calls throw if no inflater is passed or inflation yields null.
     */
    override fun createBinding(
        inflater: LayoutInflater?,
        container: ViewGroup?,
    ): ViewDataBinding? {
        binding = DataBindingUtil.inflate(inflater!!, R.layout.fragment_search_default, container, false)!!
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must come first, because `initView` and `initClick` use the lateinit `viewModel`.
        initViwModel()
        initView()
        initClick()
        initAd()
    }

    private fun initAd() {
        // Does nothing when the query returns null or the record's advertisement list is null or
        // empty.
        RoomDatabaseUtils.getInstance().adContentDao().query(AdConstants.AD_ID_SEARCH_BOTTOM)?.let {
            if (it.advertises != null && it.advertises!!.size > 0) {
                if (adUtils == null) {
                    adUtils = AdUtils()
                }
                adUtils?.loadMultipleAd(it, object : OnLoadAdCallback() {
                    override fun onAdLoaded(ad: Any?, vararg tag: Int) {
                        // Ad callbacks can arrive after the fragment stops being active. Returning
                        // early keeps them from touching views that may be gone.
                        if (!isFragmentActive()) {
                            return
                        }
                        binding.ad1.visibility = View.VISIBLE
                        adUtils?.showAd(binding.adRoot)
                    }

                    override fun onAdLoadFailed(errorCode: Int) {
                        if (!isFragmentActive()) {
                            return
                        }
                        binding.ad1.visibility = View.GONE
                    }
                })
            }
        }
    }

    private fun initClick() {
        binding.deleteHistoryIv.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // The history views are hidden at once, without waiting for a new history
                // emission.
                viewModel.deleteSearchHistory()
                binding.historyRl.visibility = View.GONE
                binding.flowLayout.visibility = View.GONE
            }
        })
    }

    private fun initView() {
        // One list is kept for the fragment's life and refilled on each history emission.
        val mVals: ArrayList<String> = ArrayList<String>()

        binding.flowLayout.setOnTagClickListener(object : TagFlowLayout.OnTagClickListener {
            override fun onTagClick(v: View?, position: Int, parent: FlowLayout?): Boolean {
                binding.flowLayout.adapter?.run {
                    // Guards against positions beyond the current adapter's count. Only non-empty
                    // String items are posted.
                    if (position < count) {
                        val item: Any? = this.getItem(position)
                        if (item != null && item is String) {
                            if (!TextUtils.isEmpty(item)) {
                                val msg = TAG + ",点击了tag，" + item
                                println(msg)
                                EventBus.getDefault().post(KeywordsEvent(item))
                            }
                        }
                    }
                }
                // Returning true marks the tag click as consumed.
                return true
            }

        })

        viewModel.hotKeywords.observe(viewLifecycleOwner, object : Observer<HotSearchModel?> {
            override fun onChanged(hotSearchModel: HotSearchModel?) {
                // A null model or null data leaves the list as it was.
                if (hotSearchModel == null) return
                if (hotSearchModel.data == null) return
                hotSearch = hotSearchModel
                // Each emission builds a fresh layout manager and adapter rather than updating the
                // old ones.
                binding.hotSearchRc.layoutManager = LinearLayoutManager(context)
                hotAdapter =
                    HotSearchAdapter(context!!, hotSearchModel.data!!)
                binding.hotSearchRc.adapter = hotAdapter
                // Set after the adapter is attached, which works because the adapter reads
                // `listener` at click time.
                hotAdapter.listener = object :IHotItemClickListener {
                    override fun OnItemClick(dataBean: HotSearchModel.DataResponse) {
                        if (!TextUtils.isEmpty(dataBean.name)) {
                            EventBus.getDefault().post(KeywordsEvent(dataBean.name))
                        }
                        // Runs even when the name is empty and no event was posted.
                        viewModel.hotAnalysis(dataBean)
                    }
                }



            }
        })

        //搜索历史
        viewModel.liveData.observe(viewLifecycleOwner, object : Observer<List<String>> {
            override fun onChanged(list: List<String>?) {
                if (list == null) {
                    return
                }
                for (item in list) {
                    val msg = "$TAG:$item"
                    println(msg)
                }
                // Clearing first makes the tag cloud exactly match the latest emission, with no
                // leftover tags.
                mVals.clear()
                mVals.addAll(list)
                modifyTagLayoutAdapter(mVals)
            }

        })
        // Both fetches start after the observers are registered.
        viewModel.fetchKeyWords()
        viewModel.fetchHotKeywords()

    }

    private fun initViwModel() {
        viewModel = getViewModel(SearchDefaultViewModel::class.java)
        // Runs on the view model before any observer is attached.
        viewModel.checkDbCount()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the ad only if one was created in `initAd`.
        adUtils?.destroy()
    }

    private fun modifyTagLayoutAdapter(adapterList: ArrayList<String>) {
        // An empty history hides both the header row and the tag layout, for example after
        // deletion.
        if (adapterList.size == 0) {
            binding.historyRl.visibility = View.GONE
            binding.flowLayout.visibility = View.GONE
            return
        }
        binding.historyRl.visibility = View.VISIBLE
        binding.flowLayout.visibility = View.VISIBLE
        // A new adapter is installed on every call, so tags are rebuilt from `adapterList` each
        // time.
        binding.flowLayout.adapter = object : TagAdapter<String>(adapterList) {
            override fun getView(parent: FlowLayout?, position: Int, t: String?): View {
                val earningCategory: View =
                    LayoutInflater.from(context).inflate(R.layout.layout_keywords, parent, false)
                val layoutParams = earningCategory.layoutParams as ViewGroup.MarginLayoutParams
                // Adds a 12dp left margin, converted to pixels, before each tag.
                layoutParams.leftMargin = AppUtils.dp2px(12f)
                val textView = earningCategory.findViewById<TextView>(R.id.keywords_tv)
                textView.text = t
                return earningCategory
            }
        }
    }
}
