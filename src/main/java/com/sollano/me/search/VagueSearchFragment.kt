/*
 * Shows a list of VagueBean results in a RecyclerView: getFragment packs the starting list into
 * the arguments, onViewCreated calls initData to read it back and attach the adapter, and
 * refreshResult later changes the contents in place. Clicked items go to the host activity if it
 * implements IVagueClickListener.
 */
package com.sollano.me.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.facade.annotation.Route
import com.sollano.common.base.BaseFragment
import com.sollano.me.R
import com.sollano.me.category.VagueBean
import com.sollano.me.databinding.FragmentVagueSearchBinding

@Route(path = "/me_fragment/vague_search")
class VagueSearchFragment : BaseFragment() {
    private var dataBeanList: ArrayList<VagueBean>? = null
    private var adapter: VagueSearchAdapter? = null
    lateinit var binding: FragmentVagueSearchBinding
    /**
     * Holds the log tag, which is reached as VagueSearchFragment.tag.TAG.
     */
    object tag {
        const val TAG = "VagueSearchFragment"
    }

    companion object {
        /**
         * The list is stored under the key search_vague, the same key initData reads, so the two
         * must change together.
         */
        fun getFragment(dataBeans: ArrayList<VagueBean>): VagueSearchFragment {
            val fragment = VagueSearchFragment()
            val bundle = Bundle()
            bundle.putSerializable("search_vague", dataBeans)
            fragment.arguments = bundle
            return fragment
        }

    }

    /**
     * Inflates without attaching to the group and keeps the result in binding, which initData
     * needs set before it touches vagueRc.
     */
    override fun createBinding(inflater: LayoutInflater?, group: ViewGroup?): ViewDataBinding? {
        binding = DataBindingUtil.inflate<FragmentVagueSearchBinding>(layoutInflater, R.layout.fragment_vague_search, group, false)

        return binding
    }

    fun initData() {
        val arrayList = arguments?.getSerializable("search_vague") as ArrayList<VagueBean>
        dataBeanList = arrayList
        adapter = VagueSearchAdapter(context, dataBeanList!!)
        binding.vagueRc.layoutManager = LinearLayoutManager(context)
        binding.vagueRc.adapter = adapter
        // Item clicks are forwarded to the hosting activity when it listens for them
        adapter?.listener = object : IVagueClickListener{
            override fun vagueItemClick(dataBean: VagueBean) {
                if (activity != null) {
                    if (activity is IVagueClickListener)
                        (activity as IVagueClickListener).vagueItemClick(dataBean)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initData()
    }
    /**
     * Refills dataBeanList in place and then notifies the adapter. If this runs before initData,
     * adapter is still null, so only the list changes, and initData later replaces it with the
     * arguments list.
     */
    fun refreshResult(dataBeans: ArrayList<VagueBean>) {
        if (dataBeanList == null) {
            dataBeanList = ArrayList();
        }
        dataBeanList?.clear()
        dataBeanList?.addAll(dataBeans)
        adapter?.notifyDataSetChanged()
    }
}
