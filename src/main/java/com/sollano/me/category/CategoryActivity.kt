/*
 * Sets up one genre's browsing screen and reacts to results from CategoryModel1. onCreate reads
 * the genre from the intent, wires toolbar search, item clicks, load-more paging and filter
 * selection to ARouter routes or model calls, then registers observers before the first fetch.
 * Three LiveData streams drive the UI: paging state controls the list footer, the first category
 * response fills both the filter rows and the grid, and later list responses replace the grid
 * contents. All displayed items live in one list shared with the adapter.
 */
package com.sollano.me.category

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.obleza.db.bean.GenresBean
import com.obleza.db.bean.VideoDetailModel
import com.sollano.common.base.BaseActivity
import com.sollano.common.tools.AlertUtils
import com.sollano.common.tools.AppUtils
import com.sollano.me.R
import com.sollano.me.constant.C
import com.sollano.me.databinding.ActivityCategoryBinding

/**
 * Browses one genre: filter rows (feature, year) over a 3-column poster grid with paging.
 */
@Route(path = "/me_activity/category")
class CategoryActivity : BaseActivity() {
    lateinit var binding: ActivityCategoryBinding
    private lateinit var model: CategoryModel1
    private lateinit var adapter: CategoryListAdapter
    private val list = ArrayList<VideoDetailModel>()
    /**
     * 0 when the intent carries no genre.
     */
    private var genreId = 0
    /**
     * feature and year hold the last chosen filter keys, 0 until picked, and both are sent on
     * every filter change.
     */
    private var feature = 0
    private var year = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_category)
        // A missing extra gives a null genre, so genreId stays 0 and the title is set to null.
        val genre = intent.getSerializableExtra("tab_genre") as GenresBean?
        genreId = genre?.genre_id ?: 0
        binding.toolbar.setTitle(genre?.name)
        binding.toolbar.listener = object : IRightClickListener {
            override fun onClick() {
                ARouter.getInstance().build("/me_activity/search").withInt(C.KEY_SEARCH_GENDER, genreId).navigation()
            }
        }
        model = getViewModel(CategoryModel1::class.java)
        adapter = CategoryListAdapter(this, genreId, list)
        adapter.setItemListener(object : ICategoryListClickListener {
            // videoVersion is ignored; only videoId reaches the detail screen.
            override fun itemClick(videoId: Long, videoVersion: Long) {
                ARouter.getInstance().build("/activity/videoDetail").withLong("videoId", videoId).navigation()
            }
        })
        binding.categoryRecycler.layoutManager = GridLayoutManager(this, 3)
        // Pull-to-refresh is off, so the empty onRefresh is not expected to run; only load-more
        // paging is active.
        binding.categoryRecycler.setPullRefreshEnabled(false)
        binding.categoryRecycler.adapter = adapter
        binding.categoryRecycler.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
            }

            override fun onLoadMore() {
                model.fetchCaListDataLoadMore()
            }
        })
        binding.searchKeyView.onSearchKeySelected = object : OnSearchKeySelectedListener {
            override fun onSearchKeySelected(keyId: Int, classes: Int, keyModel: DataBean) {
                // Each pick updates only its own kind and keeps the other, e.g. picking year 2
                // after feature 5 requests (genreId, 5, 2); a key of any other class changes
                // neither but still re-queries.
                if (classes == C.CATEGORY_CATEGORY) feature = keyId
                if (classes == C.CATEGORY_YEAR) year = keyId
                model.getCategoryOnce(genreId, feature, year)
            }
        }
        // Observers are registered before any fetch, and even when offline.
        initObserver()
        // Offline, the screen alerts and returns without showing the loading view or fetching.
        if (!AppUtils.isConnected()) {
            AlertUtils.alert(AppUtils.getLocalString(R.string.no_net_error))
            return
        }
        binding.loadingView.showLoading()
        model.getCategoryData(genreId)
    }

    private fun initObserver() {
        model.getUiRefreshData().observe(this, Observer { data ->
            when (data) {
                // TYPE_NO_MORE_DATA shows the end footer, TYPE_DEFAULT re-enables loading, and any
                // other value just ends the current load-more.
                C.TYPE_NO_MORE_DATA -> binding.categoryRecycler.setNoMore(true)
                C.TYPE_DEFAULT -> binding.categoryRecycler.setNoMore(false)
                else -> binding.categoryRecycler.loadMoreComplete()
            }
        })
        model.getCategoryData().observe(this, Observer { data ->
            binding.loadingView.hideLoading()
            if (data == null) {
                AlertUtils.alert(AppUtils.getLocalString(R.string.error_try))
                return@Observer
            }
            // Filter rows are built only when the response carries them, from a copy of that list.
            data.category?.let { binding.searchKeyView.init(ArrayList(it)) }
            showList(data.album?.videoDetailModelList)
        })
        model.getCategoryListData().observe(this, Observer { data ->
            showList(data)
        })
    }

    /**
     * Replaces the whole shared list rather than appending; null data leaves it empty, and the
     * empty view is enabled in every case.
     */
    private fun showList(data: List<VideoDetailModel>?) {
        adapter.setEmptyShow(true)
        list.clear()
        data?.let { list.addAll(it) }
        adapter.notifyDataSetChanged()
    }
}
