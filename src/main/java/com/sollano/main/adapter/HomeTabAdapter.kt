/*
 * Feeds a RecyclerView for one home tab: row 0 is always a carousel built from the model's focus
 * list, and each later row shows the model's data entry at position minus one, with the holder and
 * layout picked by that entry's adapterType. At construction it starts one ad load per ad-typed
 * entry and keeps each loaded AdUtils in a SparseArray keyed by the index from the load callback.
 * The ad holders look that array up by adapter position at bind time. Click, more and refresh
 * handlers are created on first need and then shared by every row. The carousel widget is captured
 * on its first bind so startBanner, stopBanner, onViewRecycled and destroy can control autoplay.
 */
package com.sollano.main.adapter

import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.convenientbanner.ConvenientBanner
import com.bigkoo.convenientbanner.listener.OnItemClickListener
import com.sollano.analyse.utils.AnalyseUtils
import com.sollano.analyse.utils.UmengUtils
import com.sollano.common.ad.AdUtils
import com.sollano.common.ad.listener.OnLoadAdCallback
import com.sollano.common.base.BaseApplication
import com.sollano.common.tools.AppUtils
import com.sollano.common.tools.LogCat
import com.sollano.common.tools.SPUtils
import com.sollano.main.R
import com.sollano.main.databinding.ItemHomeListBigJumpBinding
import com.sollano.main.databinding.ItemHomeListLittleJumpBinding
import com.sollano.main.databinding.ItemHomeTabBannerBinding
import com.sollano.main.databinding.ItemHomeTabGrid1Binding
import com.sollano.main.databinding.ItemHomeTabGrid2Binding
import com.sollano.main.databinding.ItemHomeTabImageBinding
import com.sollano.main.databinding.ItemHomeTabImageMovieBinding
import com.sollano.main.databinding.ItemHomeTabMore1Binding
import com.sollano.main.databinding.ItemHomeTabMore2Binding
import com.sollano.main.databinding.ItemHomeTabMoreBinding
import com.sollano.main.databinding.ItemHomeTabTitleBinding
import com.sollano.main.databinding.ItemHomeTabVerticalBinding
import com.sollano.main.interfaces.OnTabChangedListener
import com.sollano.main.mvvm.handler.OnHomeItemClickListener
import com.sollano.main.mvvm.handler.OnMoreClickListener
import com.sollano.main.mvvm.handler.OnRefreshClickListener
import com.sollano.main.mvvm.model.HomeAdapterC
import com.sollano.main.mvvm.model.HomeAdapterItem
import com.sollano.main.mvvm.model.HomeTabAdapterModel
import com.sollano.main.widget.AppCBViewHolderCreator
import com.obleza.db.bean.AdContentEntity
import com.obleza.db.bean.AdInfoEntity

/**
 * tabName feeds the click handler and the banner analytics lookup, and onTabChangedListener goes
 * to the more handler. homeTabModel is read on every count, type and bind call, so its lists must
 * not change without a matching notify call on this adapter.
 */
class HomeTabAdapter(
    var tabName: String?,
    private val homeTabModel: HomeTabAdapterModel,
    var onTabChangedListener: OnTabChangedListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Created on the first bind that needs it and reused for every later row; it receives
     * tabName's value at creation, so a later change to tabName does not reach it.
     */
    private var itemClickHandler: OnHomeItemClickListener? = null
    /**
     * Shared by every MORE_1 and MORE_2 row once created.
     */
    private var moreHandler: OnMoreClickListener? = null
    /**
     * Shared by every MORE_1 and MORE_3 row once created.
     */
    private var refreshHandler: OnRefreshClickListener? = null
    /**
     * Loaded ads keyed by the index reported in the load callback. It stays null when the model
     * had no data at construction, so every ad row then shows its empty state.
     */
    private var adInfoList: SparseArray<AdUtils>? = null
    /**
     * Told the index of each ad as it finishes loading. It is assigned after the constructor has
     * already started the requests, so a load that finishes before assignment is stored in
     * adInfoList but not announced.
     */
    var onRequestLoadAdListener: OnRequestLoadAdListener? = null
    /**
     * Copy of the carousel entries last given to bindBanner; the banner click listener indexes
     * into this list, not the model's.
     */
    private var carousels: ArrayList<HomeAdapterItem>? = null
    /**
     * Widget taken from the banner row after its first bind. While it is non-null, later binds
     * only resume autoplay instead of rebuilding the pages.
     */
    private var banner: ConvenientBanner<Any>? = null

    /**
     * Uses attachToRoot false so RecyclerView attaches the view itself, while the parent still
     * supplies the layout params that the sizing helpers later edit.
     */
    private fun inflaterView(@LayoutRes layoutId: Int, viewGroup: ViewGroup): View {
        return LayoutInflater.from(BaseApplication.getApplication()).inflate(layoutId, viewGroup, false)
    }

    /**
     * Runs once per adapter instance, so ad entries added to the model afterwards get no request.
     */
    init {
        // 加载列表广告
        loadAd()
    }

    private fun initItemClickHandler() {
        if (itemClickHandler == null) {
            itemClickHandler = OnHomeItemClickListener(tabName)
        }
    }

    private fun initMoreHandler() {
        if (moreHandler == null) {
            moreHandler = OnMoreClickListener(onTabChangedListener)
        }
    }

    private fun initRefreshHandler() {
        if (refreshHandler == null) {
            refreshHandler = OnRefreshClickListener(this, homeTabModel)
        }
    }

    private fun loadAd() {
        if (homeTabModel.datas == null) return
        adInfoList = SparseArray()
        // The double negation keeps only entries whose type is AD_LITTLE or AD_BIG. Each such
        // entry with an advertises list gets its own request.
        homeTabModel.datas!!.indices
            .filterNot { i -> homeTabModel.datas!![i].adapterType != HomeAdapterC.ADAPTER_TYPE_AD_LITTLE && homeTabModel.datas!![i].adapterType != HomeAdapterC.ADAPTER_TYPE_AD_BIG }
            .forEach { i ->
                val item = homeTabModel.datas!![i]
                item.advertises?.let {
                    val map = AdContentEntity()
                    map.template = 1
                    map.advertises = ArrayList()

                    // Adapter position of data index i, one higher because row 0 is the banner:
                    // for i = 3 the value 4 is written into every request's auto_close field.
                    val position = i + 1
                    it.forEach { info ->
                        val listBean = AdInfoEntity()
                        listBean.auto_close = position
                        listBean.req_timeout = info.req_timeout
                        listBean.advertisers = info.advertisers
                        listBean.advertising_id = info.advertising_id
                        map.advertises?.add(listBean)
                    }

                    // A separate AdUtils is used for each ad row, so destroy must visit every
                    // stored one.
                    val adUtils = AdUtils()
                    adUtils.loadMultipleAd(map, object : OnLoadAdCallback() {
                        // A failure stores nothing, so that row's holder finds no entry and shows
                        // its empty state.
                        override fun onAdLoadFailed(errorCode: Int) {
                        }

                        override fun onAdLoaded(ad: Any?, vararg tag: Int) {
                            // With no tag the ad is filed under key 0, the banner's position,
                            // which an ad holder never receives.
                            val index = if (tag.isNotEmpty()) tag[0] else 0
                            adInfoList?.put(index, adUtils)
                            onRequestLoadAdListener?.onLoadAd(index)
                        }
                    })
                }
            }

    }

    /**
     * Stops and drops the banner, then destroys every stored AdUtils before clearing the array.
     * After this, rebinding an ad row finds no entry and collapses or shows its placeholder.
     */
    fun destroy() {
        LogCat.e("adapter  destroy........")
        stopBanner()
        banner = null
        adInfoList?.let {
            for (i in 0 until it.size()) {
                it.valueAt(i).destroy()
            }
        }
        adInfoList?.clear()
    }

    override fun getItemCount(): Int {
        // One extra row is counted for the banner at position 0 whenever there is anything to show.
        var itemCount = homeTabModel.datas?.size ?: 0
        // For 5 data entries the count is 6. With no data but a non-empty focus list it is 1, a
        // lone banner. With both empty it is 0, so there is no banner row either.
        if (itemCount > 0 || homeTabModel.focusDetailList?.isNotEmpty() == true) {
            itemCount += 1
        }
        return itemCount
    }

    /**
     * Position 0 is always the banner. Every other position maps to data index position - 1, and a
     * null entry or a missing list falls back to the title type.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return HomeAdapterC.ADAPTER_TYPE_BANNER
        }

        return homeTabModel.datas?.let {
            it[position - 1]?.adapterType ?: HomeAdapterC.ADAPTER_TYPE_TITLE
        } ?: HomeAdapterC.ADAPTER_TYPE_TITLE

    }

    /**
     * The type is recomputed from the model, so each cast below relies on the holder having been
     * created for that same type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, pos: Int) {
        val itemViewType = getItemViewType(pos)
        // Row 0 has no data entry; for pos 3 the entry is datas[2].
        val item = if (pos >= 1) homeTabModel.datas?.get(pos - 1) else null
        when (itemViewType) {
            HomeAdapterC.ADAPTER_TYPE_TITLE -> {
                val titleBinding = (holder as TitleViewHolder).titleBinding
                titleBinding?.response = item
            }
            HomeAdapterC.ADAPTER_TYPE_MORE_1 -> {
                (holder as MoreViewHolder).moreBinding?.response = item
                initMoreHandler()
                // This row gets both shared handlers, while MORE_2 gets only the more handler and
                // MORE_3 only the refresh handler.
                holder.moreBinding?.moreHandler = moreHandler

                initRefreshHandler()
                holder.moreBinding?.refreshHandler = refreshHandler
            }

            HomeAdapterC.ADAPTER_TYPE_MORE_2 -> {
                (holder as More1ViewHolder).more1Binding?.response = item
                initMoreHandler()
                holder.more1Binding?.moreHandler = moreHandler
            }
            HomeAdapterC.ADAPTER_TYPE_MORE_3 -> {
                (holder as More2ViewHolder).more2Binding?.response = item
                initRefreshHandler()
                holder.more2Binding?.refreshHandler = refreshHandler
            }

            HomeAdapterC.ADAPTER_TYPE_IMAGE -> {
                (holder as ImageViewHolder).imageBinding?.response = item
                initItemClickHandler()
                holder.imageBinding?.itemClickHandler = itemClickHandler
            }
            HomeAdapterC.ADAPTER_TYPE_IMAGE_MOVIE -> {
                (holder as ImageMovieViewHolder).imageMovieBinding?.response = item
                initItemClickHandler()
                holder.imageMovieBinding?.itemClickHandler = itemClickHandler
            }
            // Ad rows pass the adapter position, not the data index, as the key into adInfoList.
            HomeAdapterC.ADAPTER_TYPE_AD_BIG -> {
                (holder as BigAdViewHolder).loadAd(pos, adInfoList)
            }
            HomeAdapterC.ADAPTER_TYPE_AD_LITTLE -> {
                (holder as LittleAdViewHolder).loadAd(pos, adInfoList)
            }
            HomeAdapterC.ADAPTER_TYPE_AD_JUMP_BIG -> {
                (holder as BigJumpADViewHolder).bigJumpBinding?.response = item
                initItemClickHandler()
                holder.bigJumpBinding?.itemClickHandler = itemClickHandler
            }
            HomeAdapterC.ADAPTER_TYPE_AD_JUMP_LITTLE -> {
                (holder as LittleJumpADViewHolder).littleJumpBinding?.response = item
                initItemClickHandler()
                holder.littleJumpBinding?.itemClickHandler = itemClickHandler
                // Jump, grid and little-ad rows all get the same fixed height from initLayout.
                holder.littleJumpBinding?.let {
                    initLayout(it.root)
                }
            }
            HomeAdapterC.ADAPTER_TYPE_GRID_1 -> {
                (holder as HotViewHolder).hotBinding?.response = item
                initItemClickHandler()
                holder.hotBinding?.itemClickHandler = itemClickHandler
                holder.hotBinding?.let {
                    initLayout(it.root)
                    // The title is also written straight into the view, on top of the binding's
                    // response.
                    it.tvHomeGrid1.text = item?.title
                }
            }
            HomeAdapterC.ADAPTER_TYPE_GRID_2 -> {
                (holder as GridViewHolder).gridBinding?.response = item
                initItemClickHandler()
                holder.gridBinding?.itemClickHandler = itemClickHandler
                holder.gridBinding?.let {
                    initLayout(it.root)
                    // Both branches set visibility because a reused holder may still show the
                    // previous row's quality label.
                    if (item?.quality.isNullOrEmpty()) {
                        it.viewHomeGrid2Quality.visibility = View.GONE
                    } else {
                        it.viewHomeGrid2Quality.visibility = View.VISIBLE
                        it.viewHomeGrid2Quality.text = item?.quality

                    }
                }
            }
            HomeAdapterC.ADAPTER_TYPE_BANNER -> {
                val bannerViewHolder = holder as BannerViewHolder
                // The stored widget is passed first and the bound one captured afterwards. So the
                // first bind builds the pages and every later bind only resumes autoplay.
                bannerViewHolder.bindBanner(banner, homeTabModel.focusDetailList)
                banner = bannerViewHolder.titleBinding?.banner
            }
            HomeAdapterC.ADAPTER_TYPE_VERTICAL_LITTLE -> {
                val vh = holder as VerticalVH
                vh.verticalBinding?.response = item
                initItemClickHandler()
                vh.verticalBinding?.itemClickHandler = itemClickHandler
                vh.verticalBinding?.let {
                    // Sets width as well as height, fitting three items across the screen width.
                    initLayoutVertical(it.root)
                    if (item?.quality.isNullOrEmpty()) {
                        it.viewHomeVerticalQuality.visibility = View.GONE
                    } else {
                        it.viewHomeVerticalQuality.visibility = View.VISIBLE
                        it.viewHomeVerticalQuality.text = item?.quality
                    }
                }
            }
        }
    }

    /**
     * An unknown type gets the title layout, matching the fallback in getItemViewType;
     * onBindViewHolder has no branch for it, so it stays unbound.
     */
    override fun onCreateViewHolder(viewGroup: ViewGroup, type: Int): RecyclerView.ViewHolder {
        return when (type) {
            HomeAdapterC.ADAPTER_TYPE_TITLE -> TitleViewHolder(
                inflaterView(R.layout.item_home_tab_title, viewGroup)
            )
            HomeAdapterC.ADAPTER_TYPE_MORE_1 -> MoreViewHolder(
                inflaterView(R.layout.item_home_tab_more, viewGroup)
            )
            HomeAdapterC.ADAPTER_TYPE_MORE_2 -> More1ViewHolder(
                inflaterView(R.layout.item_home_tab_more1, viewGroup)
            )
            HomeAdapterC.ADAPTER_TYPE_MORE_3 -> More2ViewHolder(
                inflaterView(R.layout.item_home_tab_more2, viewGroup)
            )

            HomeAdapterC.ADAPTER_TYPE_IMAGE -> ImageViewHolder(
                inflaterView(R.layout.item_home_tab_image, viewGroup)
            )
            HomeAdapterC.ADAPTER_TYPE_IMAGE_MOVIE -> ImageMovieViewHolder(
                inflaterView(R.layout.item_home_tab_image_movie, viewGroup)
            )
            HomeAdapterC.ADAPTER_TYPE_AD_BIG -> BigAdViewHolder(inflaterView(R.layout.item_hoem_list_ad, viewGroup))
            HomeAdapterC.ADAPTER_TYPE_AD_LITTLE -> LittleAdViewHolder(inflaterView(R.layout.item_hoem_list_little_ad, viewGroup))
            HomeAdapterC.ADAPTER_TYPE_AD_JUMP_BIG -> BigJumpADViewHolder(
                inflaterView(
                    R.layout.item_home_list_big_jump,
                    viewGroup
                )
            )
            HomeAdapterC.ADAPTER_TYPE_AD_JUMP_LITTLE -> LittleJumpADViewHolder(
                inflaterView(
                    R.layout.item_home_list_little_jump,
                    viewGroup
                )
            )

            HomeAdapterC.ADAPTER_TYPE_GRID_1 -> HotViewHolder(
                inflaterView(R.layout.item_home_tab_grid1, viewGroup)
            )
            HomeAdapterC.ADAPTER_TYPE_GRID_2 -> GridViewHolder(
                inflaterView(R.layout.item_home_tab_grid2, viewGroup)
            )
            HomeAdapterC.ADAPTER_TYPE_BANNER -> BannerViewHolder(
                inflaterView(R.layout.item_home_tab_banner, viewGroup)
            )
            HomeAdapterC.ADAPTER_TYPE_VERTICAL_LITTLE -> VerticalVH(
                inflaterView(R.layout.item_home_tab_vertical, viewGroup)
            )
            else -> TitleViewHolder(inflaterView(R.layout.item_home_tab_title, viewGroup))
        }
    }

    /**
     * Pauses autoplay when the banner row is recycled. The widget reference is kept, so the next
     * bindBanner call resumes it.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        if (holder is BannerViewHolder) {
            if (banner?.isTurning == true) {
                banner?.stopTurning()
            }
        }
    }

    // ------------------------------------------------------
    // holders
    class TitleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var titleBinding: ItemHomeTabTitleBinding? = DataBindingUtil.bind(itemView)
    }

    class HotViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var hotBinding: ItemHomeTabGrid1Binding? = DataBindingUtil.bind(itemView)
    }

    class MoreViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var moreBinding: ItemHomeTabMoreBinding? = DataBindingUtil.bind(itemView)
    }

    class More1ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var more1Binding: ItemHomeTabMore1Binding? = DataBindingUtil.bind(itemView)
    }

    class More2ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var more2Binding: ItemHomeTabMore2Binding? = DataBindingUtil.bind(itemView)
    }

    class GridViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var gridBinding: ItemHomeTabGrid2Binding? = DataBindingUtil.bind(itemView)
    }

    class VerticalVH(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var verticalBinding: ItemHomeTabVerticalBinding? = DataBindingUtil.bind(itemView)
    }

    class ImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageBinding: ItemHomeTabImageBinding? = DataBindingUtil.bind(itemView)
    }

    class ImageMovieViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var imageMovieBinding: ItemHomeTabImageMovieBinding? = DataBindingUtil.bind(itemView)
    }

    class BigAdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Both branches set height and visibility because this holder may be reused for a row
         * whose ad state differs. With no ad the row collapses to height 0; otherwise it wraps the
         * ad shown in ad_rl.
         */
        fun loadAd(pos: Int, adInfoList: SparseArray<AdUtils>?) {

            val adUtils = adInfoList?.get(pos)
            if (adUtils == null) {
                itemView.layoutParams.height = 0
                itemView.visibility = View.GONE
                LogCat.d("ADAPTER_TYPE_AD -> 没有广告 $pos")
            } else {
                LogCat.d("ADAPTER_TYPE_AD -> 使用内存的广告")
                itemView.visibility = View.VISIBLE
                itemView.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                val layout = itemView.findViewById<RelativeLayout>(R.id.ad_rl)
                layout.visibility = View.VISIBLE
                adUtils.showAd(layout)
            }
        }
    }

    class LittleAdViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * Unlike the big ad row, this one keeps its fixed initLayout height and switches between
         * the default_iv placeholder and the ad container.
         */
        fun loadAd(pos: Int, adInfoList: SparseArray<AdUtils>?) {

            initLayout(itemView)

            val adUtils = adInfoList?.get(pos)
            val layout = itemView.findViewById<RelativeLayout>(R.id.ad_rl)
            val imageView = itemView.findViewById<ImageView>(R.id.default_iv)
            if (adUtils == null) {
                imageView.visibility = View.VISIBLE
                layout.visibility = View.GONE
                LogCat.d("ADAPTER_TYPE_AD -> 没有广告 $pos")
            } else {
                LogCat.d("ADAPTER_TYPE_AD -> 使用内存的广告")
                imageView.visibility = View.GONE
                layout.visibility = View.VISIBLE
                adUtils.showAd(layout, 997)
            }
        }
    }

    class BigJumpADViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var bigJumpBinding: ItemHomeListBigJumpBinding? = DataBindingUtil.bind(itemView)
    }

    class LittleJumpADViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var littleJumpBinding: ItemHomeListLittleJumpBinding? = DataBindingUtil.bind(itemView)
    }

    /**
     * An inner class so it can write the adapter's carousels field and read tabName.
     */
    inner class BannerViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var titleBinding: ItemHomeTabBannerBinding? = DataBindingUtil.bind(itemView)
        /**
         * Autoplay interval in milliseconds, used only when the pages are first built.
         */
        private val bannerDuration = 3000L

        /**
         * Requests an ad for one carousel entry. On success the AdUtils is stored on that entry
         * itself (this@run is the entry), not in adInfoList, so destroy does not reach it.
         */
        private fun loadAd(carouse: HomeAdapterItem) {
            carouse.run {
                val advertises = carouse.advertises
                // An entry with no advertises makes no request.
                if (advertises.isNullOrEmpty()) {
                    return
                }
                val utils = AdUtils()
                val entity = AdContentEntity()
                entity.template = 1
                val list = ArrayList<AdInfoEntity>()
                advertises.forEach {
                    val listBean = AdInfoEntity()
                    listBean.advertising_id = it.advertising_id
                    listBean.advertisers = it.advertisers
                    listBean.req_timeout = it.req_timeout
                    list.add(listBean)
                }
                entity.advertises = list
                utils.loadMultipleAd(entity, object : OnLoadAdCallback() {
                    override fun onAdLoadFailed(errorCode: Int) {
                        LogCat.d("banner 广告加载失败 $errorCode")
                    }

                    override fun onAdLoaded(ad: Any?, vararg tag: Int) {
                        LogCat.d("banner 广告加载完成")
                        this@run.adUtils = utils
                    }
                })
            }
        }

        /**
         * Sends an event only when tabName is non-null and found in the name map; for a mapped
         * name X the event is X_home_banner.
         */
        private fun umengEvent() {
            tabName?.let {
                val s = UmengUtils.fetchMapName()[it]
                s?.also { name ->
                    AnalyseUtils.onEvent("${name}_home_banner")
                }
            }
        }

        fun bindBanner(
            banner: ConvenientBanner<Any>?, carouselList: ArrayList<HomeAdapterItem>?
        ) {
            // An empty or null list returns before carousels is reset, so the previous list and
            // pages stay as they were.
            if (carouselList.isNullOrEmpty()) return
            carousels = ArrayList(carouselList.size)

            // 去掉广告位 --- 如已经订阅
            val subscribed = SPUtils.getInstance().isSubscribed
            // Removes ad entries from the passed list itself, which is the model's
            // focusDetailList, walking from the last index down to 1 so removals don't shift
            // entries not yet visited; index 0 is never checked. For [video, ad, video, ad] the
            // loop visits 3, 2, then 1 and leaves [video, video].
            if (subscribed) {  // 去掉广告位
                val size = carouselList.size - 1
                if (size > 0) {
                    for (i in size downTo 1) {
                        val item = carouselList[i]
                        if (item.template == HomeAdapterC.TEMPLATE_AD) { // banner 广告是 五
                            carouselList.remove(item)
                        }
                    }
                }
            }

            // The click listener reads this copy, so page indexes refer to the filtered list.
            carousels?.addAll(carouselList)
            // This parameter shadows the field and is null only until the first banner bind has
            // been captured.
            if (banner == null) {
                titleBinding?.banner?.setPages(AppCBViewHolderCreator(), carousels)
                    ?.setPageIndicator(
                        intArrayOf(R.drawable.shape_banner_dot, R.drawable.shape_banner_dot_selected)
                    )
                    ?.setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.ALIGN_PARENT_RIGHT)
                    ?.setCanLoop(true)
                    ?.setOnItemClickListener(object : OnItemClickListener {
                        // i is a page index into carousels; the size check skips an index past its
                        // end.
                        override fun onItemClick(i: Int) {
                            carousels ?: return
                            if (carousels!!.size > i) {
                                val item = carousels!![i]
                                when (item.template) {
                                    // Ad pages do nothing when clicked.
                                    HomeAdapterC.TEMPLATE_AD -> {
                                        // 不做处理
                                    }
                                    HomeAdapterC.TEMPLATE_AD_JUMP -> { // 外链
                                        val jumpUrl = carousels!![i].jumpUrl
                                        AppUtils.toWeb(jumpUrl)
                                    }
                                    else -> { // 站内视频
                                        val id = carousels!![i].movieId
                                        // The route and the videoId key must match what the
                                        // destination screen reads.
                                        ARouter.getInstance()
                                            .build("/activity/videoDetail")
                                            .withLong("videoId", id)
                                            .navigation()
                                        // banner 点击统计
                                        umengEvent()
                                    }
                                }
                            }
                        }
                    })?.startTurning(bannerDuration)

                // Ads are requested only while building the pages and only when not subscribed,
                // once per ad entry in carousels.
                if (!subscribed) { // 没有订阅 再去加载广告
                    carousels?.filter { it.template == HomeAdapterC.TEMPLATE_AD }?.forEach {
                        loadAd(it)
                    }
                }

            } else {
                // Keeps the current page without animation and restarts autoplay with the
                // no-argument startTurning.
                banner.setCurrentItem(banner.currentItem, false).startTurning()
            }
        }
    }

    companion object {
        fun initLayout(itemView: View) {
            // 9 / 32F is float division (0.28125), not integer division. For a 1080-pixel width
            // the image part is 303.75, then 60dp in pixels is added and the sum is truncated by
            // toInt.
            val itemHeight = AppUtils.deviceWidth() * (9 / 32F) + AppUtils.dp2px(60F)
            val lp = itemView.layoutParams
            lp.height = itemHeight.toInt()
            itemView.layoutParams = lp
        }

        fun initLayoutVertical(itemView: View) {
            // Three items across with 4 pixels taken off the width first: for 1080 the width is
            // 358.67, stored as 358.
            val itemWidth = (AppUtils.deviceWidth() - 4F) / 3F
            // For a 1080-pixel width the base height is 510.47, then 60dp in pixels is added
            // before truncation.
            val itemHeight = AppUtils.deviceWidth() * 0.47265625f + AppUtils.dp2px(60F)
            val lp = itemView.layoutParams
            lp.height = itemHeight.toInt()
            lp.width = itemWidth.toInt()
            itemView.layoutParams = lp
        }
    }

    /**
     * Resumes autoplay at 2500 ms, shorter than the 3000 ms used when the pages are first built.
     * It does nothing before the banner row has been bound.
     */
    fun startBanner() {
        banner?.startTurning(2500L)
    }

    /**
     * Also called from destroy; does nothing while no banner has been captured.
     */
    fun stopBanner() {
        banner?.stopTurning()
    }

    /**
     * index is the key under which the loaded ad was stored in adInfoList.
     */
    interface OnRequestLoadAdListener {
        fun onLoadAd(index: Int)
    }
}
