package com.sollano.me.widget

import com.obleza.db.RoomDatabaseUtils
import com.obleza.db.bean.AdContentEntity
import com.obleza.db.bean.AdInfoEntity
import com.obleza.db.entity.LoginEntity
import com.sollano.common.tools.NetRequestUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CoinUtilsTest {

    @Test
    fun rewardedAdIsPickedByKindAndOnlyWhenAdsAreOnAndListed() {
        val db = RoomDatabaseUtils.getInstance()
        db.adContentDao().insert(AdContentEntity().apply { ad_id = 1600000020L; advertises = arrayListOf(AdInfoEntity()) })
        db.adContentDao().insert(AdContentEntity().apply { ad_id = 1600000018L; advertises = arrayListOf() })
        val login = LoginEntity().apply { requestVersion = NetRequestUtils.fetchAppNetVersion() }
        db.loginDao().insertLoginEntity(login)

        assertEquals(1600000020L, CoinUtils.getRewardedAd(true)!!.ad_id)
        assertNull(CoinUtils.getRewardedAd(false))

        db.loginDao().insertLoginEntity(login.apply { isOpenAdvertising = false })
        assertNull(CoinUtils.getRewardedAd(true))
    }

    @Test
    fun cooldownTicksAsMinutesAndSeconds() {
        assertEquals("00:00", CoinUtils.convertTick(-3))
        assertEquals("01:05", CoinUtils.convertTick(65))
        assertEquals("62:05", CoinUtils.convertTick(3725))
    }
}
