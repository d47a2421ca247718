/*
 * Wraps Glide loads into ImageViews with fixed presets for size, scaling, crossfade and disk
 * caching. Each loader returns early for a null view and catches exceptions thrown while building
 * the request. Fallback drawables are resolved by name: a manifest meta-data value gives a
 * drawable name, which getIdentifier turns into a resource id in the app package, one for
 * horizontal images and one for vertical. Named presets such as banner and home grid delegate to
 * loadImageSize or loadImageSizePlace with fixed pixel sizes.
 */
package com.sollano.common.tools

import android.content.Context
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.sollano.common.base.BaseApplication

object ImageUtils {
    /**
     * Cached drawable ids; 0 means unresolved, which is also what getIdentifier returns when no
     * drawable has that name.
     */
    private var hDefaultLoadingResId = 0
    private var vDefaultLoadingResId = 0
    private val r =
        10

    /**
     * Resolves the id again on every call, unlike the vertical lookup, which keeps it once
     * positive.
     */
    private fun getHLoadDefaultImageResId(): Int {
        val appContext = BaseApplication.application.applicationContext
        hDefaultLoadingResId = appContext.resources.getIdentifier(
            AppUtils.getMetaValue(
                appContext,
                "H_DEFAULT_LOADING_RES"
            ),
            "drawable", appContext.packageName
        )
        return hDefaultLoadingResId
    }

    private fun getVLoadDefaultImageResId(): Int {
        // Only a positive id is kept; a 0 result is looked up again on the next call.
        if (vDefaultLoadingResId <= 0) {
            val appContext = BaseApplication.application.applicationContext
            vDefaultLoadingResId = appContext.resources.getIdentifier(
                AppUtils.getMetaValue(
                    appContext,
                    "V_DEFAULT_LOADING_RES"
                ),
                "drawable", appContext.packageName
            )
        }
        return vDefaultLoadingResId
    }

    fun clearMemory(context: Context){
        // Drops Glide's memory cache only; the disk cache is left. Glide requires this call on the
        // main thread.
        Glide.get(context).clearMemory()
    }

    /**
     * 图片 尺寸
     */
    fun loadImageSize(view: ImageView?, url: String?, width: Int, height: Int) {
        if (view == null || view.context == null) {
            return
        }

        try {

            // fitCenter keeps the aspect ratio inside the view, override decodes at width by
            // height pixels, the horizontal fallback shows on error, and the crossfade lasts 600
            // ms.
            Glide
                .with(view.context)
                .load(url)
                .fitCenter()
                .override(width, height)
                .error(getHLoadDefaultImageResId())
                .transition(DrawableTransitionOptions.withCrossFade(600))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(view)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun loadClipImage(
        view: ImageView?,
        url: String?
    ) {

        if (view == null || view.context == null) {
            return
        }

        try {

            // With no transformation given, Glide picks scaling from the ImageView's scaleType; no
            // error drawable or transition is set.
            Glide
                .with(view.context)
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(view)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 图片 尺寸
     */
    private fun loadImageSizePlace(view: ImageView?, url: String?, width: Int, height: Int) {
        if (view == null || view.context == null) {
            return
        }

        try {

            // The horizontal fallback serves both as placeholder while loading and as error image;
            // no fitCenter is applied here.
            Glide
                .with(view.context)
                .load(url)
                .placeholder(getHLoadDefaultImageResId())
                .override(width, height)
                .error(getHLoadDefaultImageResId())
                .transition(DrawableTransitionOptions.withCrossFade(600))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(view)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * 图片展示
     */
    fun loadImage(view: ImageView?, url: String?) {
        if (view == null || view.context == null) {
            return
        }

        try {

            Glide
                .with(view.context)
                .load(url)
                .fitCenter()
                .transition(DrawableTransitionOptions.withCrossFade(600))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(view)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 图片加载 尺寸
     */
    fun loadImageBanner(view: ImageView, url: String?) {
        // 708 by 398 pixels, a ratio of about 1.78, close to 16:9.
        loadImageSize(view, url, 708, 398)
    }


    /**
     * 图片 尺寸
     */
    fun loadImageHomeGrid(view: ImageView?, url: String?) {
        // 400 by 225 is exactly 16:9.
        loadImageSize(view, url, 400, 225)
    }

    /**
     * 图片 尺寸 占位图
     */
    fun loadImageHomeGridPlace(view: ImageView?, url: String?) {
        loadImageSizePlace(view, url, 400, 225)
    }

    fun loadImageNormal(view: ImageView?, url: String?) {
        if (view == null || view.context == null) {
            return
        }

        try {

            Glide
                    .with(view.context)
                    .load(url)
                    .fitCenter()
                    .error(getHLoadDefaultImageResId())
                    .transition(DrawableTransitionOptions.withCrossFade(600))
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                    .into(view)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * 图片居中显示
     */
    fun loadImageCenterCrop(view: ImageView?, url: String?)  {

        if (view == null || view.context == null) {
            return
        }

        try {

            // centerCrop fills the whole view and trims overflow, unlike the fitCenter loaders.
            Glide
                .with(view.context)
                .load(url)
                .centerCrop()
                .error(getHLoadDefaultImageResId())
                .transition(DrawableTransitionOptions.withCrossFade(600))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(view)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun loadImageVerticalCrop(
        view: ImageView?,
        url: String?
    ) {
        if (view == null || view.context == null) {
            return
        }

        try {

            // Same as loadImageNormal but falls back to the vertical drawable.
            Glide
                .with(view.context)
                .load(url)
                .fitCenter()
                .error(getVLoadDefaultImageResId())
                .transition(DrawableTransitionOptions.withCrossFade(600))
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                .into(view)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    fun stopLoadImage(view: ImageView) {
        // Cancels any pending load for the view and releases what Glide holds for it.
        Glide
            .with(view.context)
            .clear(view)
    }
}
