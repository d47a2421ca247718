/*
 * Robolectric test that opens the database through RoomInit and RoomDatabaseUtils, then writes
 * rows through each DAO and checks what its queries and deletes return. Everything runs in one
 * test method, so a failed assertion stops the DAOs after it from being checked.
 */
package com.obleza.db

import android.app.Application
import org.robolectric.RuntimeEnvironment
import com.obleza.db.bean.AdContentEntity
import com.obleza.db.bean.HomeTemp
import com.obleza.db.bean.SearchKeywordsN
import com.obleza.db.bean.StoreOrderEntity
import com.obleza.db.entity.LoginEntity
import com.obleza.db.entity.TempEntity
import com.obleza.db.entity.VideoHistoryEntity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Opens Room.db the way BaseApplication does and round-trips the rows that the jobs keep. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RoomDatabaseUtilsTest {

    @Test
    fun daosWriteAndReadBack() {
        // The plain Application in @Config runs no app startup, so RoomInit is called here before
        // getInstance.
        RoomInit.init(RuntimeEnvironment.getApplication())
        val db = RoomDatabaseUtils.getInstance()

        val history = VideoHistoryEntity().apply { videoId = 7; albumTitle = "T"; progress = 2; playTimestamp = 5 }
        db.videoHistoryDao().insert(history)
        assertEquals(2L, db.videoHistoryDao().queryHistory(7)!!.progress)

        db.searchKeywordsDao().insert(SearchKeywordsN().apply { timestamp = 1; keywords = "old" })
        db.searchKeywordsDao().insert(SearchKeywordsN().apply { timestamp = 2; keywords = "new" })
        // Newest first: timestamps 2 and 1 come back as new, then old.
        assertEquals(listOf("new", "old"), db.searchKeywordsDao().queryKeywordsLimit(10)!!.blockingFirst())
        db.searchKeywordsDao().deleteBatch(1)
        assertEquals(1L, db.searchKeywordsDao().queryKeywordsCount()!!.blockingGet())

        db.adContentDao().insert(AdContentEntity().apply { ad_id = 1600000000L; countDown = 3 })
        assertEquals(3L, db.adContentDao().query(1600000000L).countDown)

        db.loginDao().insertLoginEntity(LoginEntity().apply { requestVersion = "v1"; top_id = "9" })
        assertEquals("9", db.loginDao().queryByAppVersion("v1").top_id)

        // The temp list column must survive the round trip: one HomeTemp goes in and a list of
        // size 1 comes out.
        val temp = TempEntity().apply { temp_id = 4; version = 2; temp = arrayListOf(HomeTemp()) }
        db.tempDao().insertEntity(temp)
        assertEquals(1, db.tempDao().queryByTempId(4)!!.temp!!.size)
        db.tempDao().deleteAll()
        assertNull(db.tempDao().queryByTempId(4))

        db.storeOrderDao().insert(StoreOrderEntity().apply { packageId = "p1"; orderNo = "o1"; productId = "g1" })
        assertEquals("o1", db.storeOrderDao().queryPackageId("p1")!!.orderNo)
        // The row is deleted by orderNo but checked by packageId, so both lookups must reach the
        // same row.
        db.storeOrderDao().deleteOrderNo("o1")
        assertNull(db.storeOrderDao().queryPackageId("p1"))
    }
}
