/*
 * Switches the search screen among three fragments in root_fl. The default fragment shows while
 * suggestions are empty. VagueSearchFragment shows while the view model returns suggestions, and
 * SearchResultFragment shows after a search. Every text change clears resultFragment and asks the
 * view model for suggestions. The observer then ignores new suggestions while resultFragment is
 * set, so results stay until the text changes. vagueFragment is kept so later suggestions refresh
 * the shown list instead of replacing it. EventBus keyword events fill the input and search. The
 * activity is registered with EventBus in onCreate and unregistered in onDestroy.
 */
package com.sollano.me.search

import android.os.Bundle
import android.text.Editable
import android.view.inputmethod.EditorInfo
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.sollano.common.base.BaseActivity
import com.sollano.common.tools.AppUtils
import com.sollano.me.R
import com.sollano.me.category.VagueBean
import com.sollano.me.constant.C
import com.sollano.me.databinding.ActivitySearchBinding
import com.sollano.me.login.SimpleTextChange
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Search screen: history and hot keywords while the input is empty, suggestions while typing,
 * results after a search.
 */
@Route(path = "/me_activity/search")
class SearchActivity : BaseActivity(), ISearchListener, IVagueClickListener {
    lateinit var binding: ActivitySearchBinding
    private lateinit var viewModel: SearchViewModel
    private var genderId = 0
    private var vagueFragment: VagueSearchFragment? = null
    private var resultFragment: SearchResultFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search)
        // The gender id defaults to 0 when the intent lacks it, and is passed to both suggestion
        // and result searches.
        genderId = intent.getIntExtra(C.KEY_SEARCH_GENDER, 0)
        viewModel = getViewModel(SearchViewModel::class.java)
        binding.searchBar.listener = this
        binding.searchBar.getInputEt().addTextChangedListener(object : SimpleTextChange() {
            override fun afterTextChanged(s: Editable?) {
                // Clearing this lets the observer act on new suggestions again. search() sets it
                // back afterwards, which is why onKeywordsEvent calls setText before search.
                resultFragment = null
                viewModel.doVagueSearch(s.toString().trim(), genderId)
            }
        })
        binding.searchBar.getInputEt().setOnEditorActionListener { v, actionId, _ ->
            val content = AppUtils.stringFilter4Search(v.text.toString())
            if (actionId == EditorInfo.IME_ACTION_SEARCH && content.isNotEmpty()) {
                search(content)
            }
            // Returning true consumes every editor action, including ones that start no search.
            true
        }
        viewModel.vagueSearchResult.observe(this, Observer { data ->
            if (resultFragment != null) {
                // While results are shown, suggestions that arrive are dropped.
                return@Observer
            }
            if (data.isNullOrEmpty()) {
                vagueFragment = null
                showFragment(SearchDefaultFragment())
            } else if (vagueFragment != null) {
                vagueFragment?.refreshResult(ArrayList(data))
            } else {
                // The list is copied into a new ArrayList before it is handed to the fragment.
                vagueFragment = VagueSearchFragment.getFragment(ArrayList(data))
                showFragment(vagueFragment!!)
            }
        })
        // Registering after the views and observers are set up means a keyword event never finds
        // them missing.
        EventBus.getDefault().register(this)
        showFragment(SearchDefaultFragment())
    }

    private fun showFragment(fragment: Fragment) {
        // Each call replaces the previous fragment. Committing allowing state loss avoids an
        // exception after onSaveInstanceState, but such a change may not survive recreation.
        supportFragmentManager.beginTransaction().replace(R.id.root_fl, fragment).commitAllowingStateLoss()
    }

    override fun search(content: String) {
        // Storing history first, then dropping the suggestion fragment, before showing results.
        viewModel.insertHistoryDB(content)
        vagueFragment = null
        resultFragment = SearchResultFragment.getFragment(content, genderId)
        showFragment(resultFragment!!)
    }

    override fun vagueItemClick(dataBean: VagueBean) {
        viewModel.analyseData(dataBean)
        // A null name is stored as an empty string.
        viewModel.insertHistoryDB(dataBean.name ?: "")
        ARouter.getInstance().build("/activity/videoDetail").withLong("videoId", dataBean.id).navigation()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onKeywordsEvent(event: KeywordsEvent) {
        // Events without keywords are ignored.
        val keywords = event.keywords ?: return
        binding.searchBar.getInputEt().setText(keywords)
        search(keywords)
    }

    override fun onDestroy() {
        // Unregistering before super.onDestroy stops events from reaching a destroyed activity.
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }
}
