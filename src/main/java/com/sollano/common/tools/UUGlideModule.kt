/*
 * Glide module that sets a 600 MB disk cache in a "glide_disk" folder under the external cache
 * directory when storage is mounted, and under the internal cache directory otherwise.
 * applyOptions must set appRootPath before getStorageDirectory reads it as the fallback.
 */
package com.sollano.common.tools

import android.content.Context
import android.os.Environment
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.engine.cache.DiskLruCacheFactory
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class UUGlideModule : AppGlideModule() {

    @JvmField
    var appRootPath: String? = null

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        appRootPath = context.cacheDir.path
        // 1024 × 1024 × 600 = 629,145,600 bytes; the L suffix makes the product a Long.
        val diskCacheSizeBytes = 1024 * 1024 * 600L // 600 MB
        builder.setDiskCache(
            DiskLruCacheFactory(
                getStorageDirectory(context) + "/glide_disk",
                diskCacheSizeBytes
            )
        )
    }

    private fun getStorageDirectory(context: Context): String? {
        return if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
            // A mounted state with a null externalCacheDir also falls back to the internal cache
            // path.
            context.externalCacheDir?.absolutePath ?: appRootPath
        } else appRootPath
    }

}
