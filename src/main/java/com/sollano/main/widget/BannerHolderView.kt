/*
 * Binds one home banner page according to the item's template: an ad drawn inside a container, an
 * ad picture with a title, or a plain picture with a movie name. initView looks the three views up
 * once per holder, and updateUI reuses them for every item it is given. Each branch therefore sets
 * the visibility of all three views, so whatever an earlier item left on the page is undone.
 */
package com.sollano.main.widget

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import com.bigkoo.convenientbanner.holder.Holder
import com.sollano.common.tools.ImageUtils
import com.sollano.common.tools.PicUtils
import com.sollano.main.R
import com.sollano.main.mvvm.model.HomeAdapterC
import com.sollano.main.mvvm.model.HomeAdapterItem

class BannerHolderView(itemView: View?) : Holder<HomeAdapterItem>(itemView) {
    private var image: ImageView? = null
    private var tvTitle: TextView? = null
    private var adRoot: ViewGroup? = null

    override fun initView(view: View?) {
        tvTitle = view?.findViewById(R.id.tv_banner)
        image = view?.findViewById(R.id.iv_banner)
        adRoot = view?.findViewById(R.id.ad_rl)
    }

    /**
     * A null item is ignored, so the page keeps whatever it showed last.
     */
    override fun updateUI(data: HomeAdapterItem?) {
        if (data == null) return
        when (data.template) {
            HomeAdapterC.TEMPLATE_AD -> {
                tvTitle?.visible(false)
                // With no ad helper, a default background fills the page instead; the bitmap is
                // cleared first so an earlier picture can't cover that background.
                when (data.adUtils == null) {
                    true -> {
                        image?.visible()
                        adRoot?.visible(false)
                        image?.setImageBitmap(null)
                        image?.setBackgroundResource(R.drawable.bg_landscape_default_s)
                    }
                    false -> {
                        adRoot?.visible()
                        image?.visible(false)
                        // The container was checked for null just above, so the ad is always drawn
                        // into it.
                        adRoot?.let { data.adUtils!!.showAd(it, 998) }
                    }
                }
            }
            // For this template the picture comes from the item's ad id, and the label shows the
            // item's title.
            HomeAdapterC.TEMPLATE_AD_JUMP -> {
                tvTitle?.visible()
                image?.visible()
                tvTitle?.visible()
                adRoot?.visible(false)
                ImageUtils.loadImageBanner(image!!, PicUtils.fetchAdPic(data.ad_id))
                if (tvTitle != null) {
                    tvTitle?.text = data.title
                }
            }
            else -> {
                tvTitle?.visible()
                image?.visible()
                adRoot?.visible(false)
                if (image != null) {
                    ImageUtils.loadImageBanner(image!!, data.picUrl)
                }
                if (tvTitle != null) {
                    tvTitle?.text = data.movieName
                }
                // Clears any ad views that an earlier ad item put into the shared container.
                adRoot?.removeAllViews()
            }
        }
    }
}
