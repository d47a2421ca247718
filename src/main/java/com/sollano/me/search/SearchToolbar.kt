/*
 * A toolbar view that inflates its own layout and handles two taps: the cancel text finishes the
 * hosting activity, and the search area passes the filtered input text to the listener set by its
 * owner. The getters expose the input field and the cancel text through the binding.
 */
package com.sollano.me.search

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.sollano.common.tools.ActivityUtils
import com.sollano.common.tools.AppUtils
import com.sollano.me.R
import com.sollano.me.databinding.SearchToolbarBinding

class SearchToolbar : RelativeLayout {
    var binding: SearchToolbarBinding? = null
    var listener: ISearchListener? = null

    /**
     * Only the constructor with an AttributeSet exists, so it is the one used when the view is
     * inflated from XML.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {

        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.search_toolbar, this, true
        )

        if (binding != null) {
            val titleCancelTv = findViewById<TextView>(R.id.title_cancel_tv)
            titleCancelTv.setOnClickListener(object : OnClickListener {
                override fun onClick(v: View?) {
                    val activity = ActivityUtils.findAppCompatActivity(context)
                    activity?.finish()
                }
            })

            val titleSearch = findViewById<RelativeLayout>(R.id.title_search_rl)
            titleSearch.setOnClickListener(object : OnClickListener {
                override fun onClick(p0: View?) {
                    // The text is read at tap time and passed through stringFilter4Search; an
                    // empty result is dropped, so the listener never receives an empty query.
                    val inputEt = findViewById<EditText>(R.id.search_content_et)
                    val inputString = AppUtils.stringFilter4Search(inputEt.text.toString())

                    if (TextUtils.isEmpty(inputString)) {
                        return
                    }

                    listener?.search(inputString)
                }
            })
        }
    }

    /**
     * The binding is forced non-null here, so this throws if inflation returned null.
     */
    fun getInputEt(): EditText {
        return binding!!.searchContentEt
    }

    fun getRightText(): TextView {
        return binding!!.titleCancelTv
    }
}
