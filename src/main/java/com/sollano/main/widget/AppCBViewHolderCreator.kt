/*
 * Supplies the banner with item_banner as its page layout and builds a BannerHolderView on each
 * page view it inflates.
 */
package com.sollano.main.widget

import android.view.View

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator
import com.bigkoo.convenientbanner.holder.Holder
import com.sollano.main.R
import com.sollano.main.mvvm.model.HomeAdapterItem

class AppCBViewHolderCreator : CBViewHolderCreator<Holder<HomeAdapterItem>> {
    override fun createHolder(itemView: View?): Holder<HomeAdapterItem> {
        return BannerHolderView(itemView)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_banner
    }
}
