/*
 * A lateinit in a Kotlin object: reading it before assignment throws.
 */
package com.sollano.retrofit

import android.content.Context

object RetrofitContext {

    /**
     * The app Context for the HTTP cache directory; BaseApplication sets it before RetrofitUtils.init.
     */
    lateinit var context: Context

}
