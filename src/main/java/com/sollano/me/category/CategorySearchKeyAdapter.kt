/*
 * Shows each CategoryBean as one row of radio buttons, one per entry in its data, and reports a
 * selection to an OnSearchKeySelectedListener. onBindViewHolder passes the row's bean and the
 * adapter's current listener to the holder's bind. bind empties the RadioGroup, rebuilds the
 * buttons with the first one checked, and only then attaches the change listener. Set the listener
 * before rows are bound, because each row keeps the value it was given at bind time.
 */
package com.sollano.me.category

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.sollano.common.base.BaseApplication
import com.sollano.common.tools.DisplayUtil
import com.sollano.me.R
import com.sollano.me.databinding.ItemCategorySearchKeyBinding

internal class CategorySearchKeyAdapter(val category: ArrayList<CategoryBean>) : RecyclerView.Adapter<CategorySearchKeyAdapter.CategoryKeyListViewHolder>() {

    var onSearchKeySelected: OnSearchKeySelectedListener? = null

    override fun getItemCount(): Int {
        return category.size
    }

    override fun onBindViewHolder(holder: CategoryKeyListViewHolder, position: Int) {
        val categoryBean = category[position]
        holder.bind(categoryBean, onSearchKeySelected)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryKeyListViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_category_search_key, parent, false)
        return CategoryKeyListViewHolder(view)
    }

    internal class CategoryKeyListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val binding : ItemCategorySearchKeyBinding? = DataBindingUtil.bind(itemView)

        fun bind(categoryBean: CategoryBean, onSearchKeySelected: OnSearchKeySelectedListener?) {
            binding?.let { binding1 ->
                //重新绑定时先清除旧的按钮和监听，避免出现重复或残留的按钮
                if (binding1.rgCategoryKey == null) {
                    return
                }
                // Detach the old listener first so that clearCheck and removeAllViews cannot fire
                // a callback that still holds the previously bound bean.
                binding1.rgCategoryKey.setOnCheckedChangeListener(null)
                binding1.rgCategoryKey.clearCheck()
                binding1.rgCategoryKey.removeAllViews()
                // When data is null the group stays empty and gets no listener.
                val data = categoryBean.data?: return
                for ((i, dataBean) in data.withIndex()) {
                    val radioButton = LayoutInflater.from(BaseApplication.application).inflate(R.layout.item_category_key_text,null) as RadioButton
                    radioButton.text = dataBean.name
                    // The button id equals its index in data, so the change listener can read
                    // data[checkedId]. For example, the third button has id 2 and maps to data[2].
                    radioButton.id = i
                    if (i == 0) {
                        // This check happens before the listener is attached below, so the default
                        // selection sends no callback.
                        radioButton.isChecked = true
                    }
                    val layoutParams: RadioGroup.LayoutParams = RadioGroup.LayoutParams(RadioGroup.LayoutParams.WRAP_CONTENT, RadioGroup.LayoutParams.WRAP_CONTENT)
                    layoutParams.rightMargin = DisplayUtil.dp2px(BaseApplication.application, 3f)
                    // Every button gets a 3dp right margin, and only the first also gets a 16dp
                    // left margin.
                    if (i == 0) {
                        layoutParams.leftMargin = DisplayUtil.dp2px(BaseApplication.application, 16f)
                    }
                    binding1.rgCategoryKey.addView(radioButton, layoutParams)
                }
                binding1.rgCategoryKey.setOnCheckedChangeListener { _, checkedId ->
                    if (data.size > checkedId && checkedId != -1) {
                        val dataBean = data[checkedId]
                        val keyId = dataBean.id
                        if (onSearchKeySelected != null) {
                            onSearchKeySelected.onSearchKeySelected(keyId,categoryBean.classes,dataBean)
                        }
                    }
                }
            }
        }
    }
}
