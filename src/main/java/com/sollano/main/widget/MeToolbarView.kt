/*
 * Profile toolbar that inflates its layout into itself through data binding. It forwards taps on
 * the settings row to listener and does nothing while listener is null.
 */
package com.sollano.main.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import com.sollano.main.R
import com.sollano.main.databinding.LayoutMeToolbarBinding

class MeToolbarView : LinearLayout {

    lateinit var binding: LayoutMeToolbarBinding
    var listener: IMeToolbarClickListener? = null

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs){
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.layout_me_toolbar, this, true)
        binding.meSettingsLl.setOnClickListener {
            listener?.onGoSettings()
        }
    }
}
