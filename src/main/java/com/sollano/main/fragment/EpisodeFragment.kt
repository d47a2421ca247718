/*
 * Shows an episode screen. It inflates its data-binding layout, wires the back button to the host
 * activity, and, when arguments are supplied, shows the title and sets the episode list to a
 * vertical layout.
 */
package com.sollano.main.fragment

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Route
import com.sollano.common.base.BaseFragment
import com.sollano.main.R
import com.sollano.main.databinding.FragmentEpisodeBinding
import com.sollano.main.interfaces.OnEpisodeClickListener

@Route(path = "/fragment/episode")
class EpisodeFragment : BaseFragment() {
    /**
     * Assigned only in createBinding; any earlier access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentEpisodeBinding
    var onEpisodeClick: OnEpisodeClickListener? = null
    override fun createBinding(inflater: LayoutInflater?, container: ViewGroup?): ViewDataBinding {
        // Throws if the inflater is null. Passing false means the inflated view is not attached to
        // the container here.
        binding = DataBindingUtil.inflate(inflater!!, R.layout.fragment_episode, container, false)
        return binding
    }

    override fun initListener2() {
        super.initListener2()
        // The safe call makes the click do nothing if the fragment is no longer attached.
        binding.btnBack.setOnClickListener { activity?.onBackPressed() }
    }

    override fun initData2(data: Bundle?) {
        super.initData2(data)
        // Without arguments, neither the title nor the list's layout manager is set.
        arguments?.let {
            val name = it.getString("name")
            // getInt yields 0 when the key is absent.
            val videoId = it.getInt("videoId")
            val episode = it.getInt("episode")

            binding.tvInfoTitle.text = name

            val episodeList = it.getParcelableArrayList<Parcelable>("episodeList")


            val linearLayoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)

            binding.recyclerEpisode.layoutManager = linearLayoutManager
            // Lets the list skip resizing itself when its adapter's content changes.
            binding.recyclerEpisode.setHasFixedSize(true)
        }
    }


}
