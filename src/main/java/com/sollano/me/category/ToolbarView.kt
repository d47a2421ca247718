/*
 * Toolbar that inflates its layout and shows the title through data binding. Clicking the back
 * area finishes the hosting activity, and clicking the search area calls listener. Both clicks go
 * through the common OnClickListener's onNoDoubleClick.
 */
package com.sollano.me.category

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.sollano.common.tools.ActivityUtils
import com.sollano.me.R
import com.sollano.me.databinding.ViewToolbarBinding

class ToolbarView(context: Context, attrs: AttributeSet) : RelativeLayout(context, attrs) {

    var listener: IRightClickListener? = null


    private var toolbarTitle: String? = null

    private var binding:ViewToolbarBinding?= null

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_toolbar,this,true)

        // toolbarTitle is still null here, so the title stays unset until setTitle is called.
        binding?.setTitle(toolbarTitle)

        binding?.layoutToolbarBack?.setOnClickListener(object : com.sollano.common.base.OnClickListener {
            override fun onNoDoubleClick(v: View?) {
                // If no AppCompatActivity is found for the context, the click does nothing.
                ActivityUtils.findAppCompatActivity(context)?.finish();
            }
        })

        binding?.layoutToolbarSearch?.setOnClickListener(object : com.sollano.common.base.OnClickListener {
            override fun onNoDoubleClick(v: View?) {
                listener?.onClick()
            }
        })

    }

    fun setTitle(title: String?) {
        toolbarTitle = title
        binding?.setTitle(title)
    }

}
