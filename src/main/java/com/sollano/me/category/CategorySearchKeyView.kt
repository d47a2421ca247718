/*
 * Hosts a vertical RecyclerView of category search-key rows. The constructor inflates the layout
 * and sets up the layout manager. init must then be called with the categories to attach a
 * CategorySearchKeyAdapter. Selections coming from the adapter are passed on through this view's
 * own onSearchKeySelected property.
 */
package com.sollano.me.category

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.sollano.me.R
import com.sollano.me.databinding.ViewCategoryKeyBinding

class CategorySearchKeyView(context: Context, attrs: AttributeSet) :
    RelativeLayout(context, attrs) {

    var onSearchKeySelected: OnSearchKeySelectedListener? = null


    private var binding: ViewCategoryKeyBinding? = null


    init {
        this.binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.view_category_key,
            this,
            true
        )
        binding?.let { binding1 ->
            binding1.keyRecycler.layoutManager =
                LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            binding1.keyRecycler.setHasFixedSize(true)
        }
    }

    fun init(category: ArrayList<CategoryBean>) {
        val categorySearchKeyAdapter = CategorySearchKeyAdapter(category)
        // The wrapper reads the property at each callback, so the view's listener can be set or
        // replaced even after init.
        categorySearchKeyAdapter.onSearchKeySelected =
            object : OnSearchKeySelectedListener {
                override fun onSearchKeySelected(keyId: Int, classes: Int, keyModel: DataBean) {
                    onSearchKeySelected?.onSearchKeySelected(keyId, classes, keyModel)
                }
            }
        binding?.let { binding1 -> binding1.keyRecycler?.adapter = categorySearchKeyAdapter }
    }
}
