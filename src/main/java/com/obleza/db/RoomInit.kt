/*
 * Holds the Context that RoomDatabaseUtils.getInstance reads; init must be called before the
 * database is first requested.
 */
package com.obleza.db

import android.content.Context

object RoomInit {

    lateinit var context: Context

    fun init(context: Context) {
        RoomInit.context = context
    }

}
