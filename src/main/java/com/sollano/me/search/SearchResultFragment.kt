/*
 * Shows one search's results in a paged list, for the query text and gender id taken from the
 * fragment arguments. onViewCreated builds the list view in code and wires load-more to
 * SearchResultViewModel. It then observes two LiveData streams: one replaces the adapter's rows,
 * the other sets the list footer state. The first page is requested only after both observers are
 * registered.
 */
package com.sollano.me.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.jcodecraeer.xrecyclerview.XRecyclerView
import com.sollano.common.base.BaseFragment
import com.sollano.common.tools.AlertUtils
import com.sollano.common.tools.AppUtils
import com.sollano.me.R
import com.sollano.me.constant.C
import com.sollano.me.databinding.FragmentSearchResultBinding
import com.obleza.db.bean.VideoDetailModel

/**
 * Result list of one search, paged through SearchResultViewModel.
 */
class SearchResultFragment : BaseFragment() {
    lateinit var binding: FragmentSearchResultBinding
    private lateinit var viewModel: SearchResultViewModel
    private lateinit var adapter: SearchResultAdapter
    private val list = ArrayList<VideoDetailModel>()
    private lateinit var recycler: XRecyclerView

    companion object {
        /**
         * Puts the query text and gender id into the arguments; onViewCreated and search read them
         * back, with an empty query and gender 0 when arguments are absent.
         */
        fun getFragment(content: String, genderId: Int): SearchResultFragment {
            val fragment = SearchResultFragment()
            val bundle = Bundle()
            bundle.putString(C.BUNDLE_KEY_SEARCH_RESULT, content)
            bundle.putInt(C.KEY_SEARCH_GENDER, genderId)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createBinding(inflater: LayoutInflater?, container: ViewGroup?): ViewDataBinding? {
        binding = DataBindingUtil.inflate(inflater!!, R.layout.fragment_search_result, container, false)
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recycler = XRecyclerView(requireContext())
        (binding.root as ViewGroup).addView(recycler, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        recycler.layoutManager = LinearLayoutManager(context)
        // Pull-to-refresh is off, so onRefresh stays empty and only load-more at the bottom calls
        // fetchResultMore.
        recycler.setPullRefreshEnabled(false)
        adapter = SearchResultAdapter(context, list, arguments?.getInt(C.KEY_SEARCH_GENDER) ?: 0)
        recycler.adapter = adapter
        recycler.setLoadingListener(object : XRecyclerView.LoadingListener {
            override fun onRefresh() {
            }

            override fun onLoadMore() {
                viewModel.fetchResultMore()
            }
        })
        // Assigned after the loading listener is set; that listener reads viewModel only when
        // load-more fires, by which time this line has run.
        viewModel = getViewModel(SearchResultViewModel::class.java)
        viewModel.uiRefreshData.observe(viewLifecycleOwner, Observer { data ->
            when (data) {
                // No-more-data marks the list as having no further pages, the default value clears
                // that mark, and any other value just ends the current load-more.
                C.TYPE_NO_MORE_DATA -> recycler.setNoMore(true)
                C.TYPE_DEFAULT -> recycler.setNoMore(false)
                else -> recycler.loadMoreComplete()
            }
        })
        viewModel.liveData.observe(viewLifecycleOwner, Observer { data ->
            if (data == null) {
                // A null result raises the error alert and leaves the rows already on screen as
                // they were.
                AlertUtils.alert(AppUtils.getLocalString(R.string.error_try))
                return@Observer
            }
            adapter.isEmptyShow = true
            // Every result replaces the whole list, so earlier pages stay on screen only if the
            // emitted list still holds them.
            list.clear()
            list.addAll(data)
            adapter.notifyDataSetChanged()
        })
        search(arguments?.getString(C.BUNDLE_KEY_SEARCH_RESULT) ?: "")
    }

    fun search(content: String) {
        viewModel.fetchResultFist(content, arguments?.getInt(C.KEY_SEARCH_GENDER) ?: 0)
    }
}
