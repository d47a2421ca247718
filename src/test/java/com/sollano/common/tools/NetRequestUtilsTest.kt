/*
 * Tabulates checkLimitRule by rule number and id list. The first case has no stored login; the
 * rest have a LoginEntity whose ipid is 110133000.
 */
package com.sollano.common.tools

import com.obleza.db.RoomDatabaseUtils
import com.obleza.db.entity.LoginEntity
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetRequestUtilsTest {

    @Test
    fun limitRuleGatesByTheStoredRegion() {
        // With no login row stored, rule 1 is false even for this id.
        assertFalse(NetRequestUtils.checkLimitRule(1, arrayListOf(110133000L)))
        RoomDatabaseUtils.getInstance().loginDao().insertLoginEntity(
            LoginEntity().apply { requestVersion = NetRequestUtils.fetchAppNetVersion(); ipid = 110133000L })
        assertFalse(NetRequestUtils.checkLimitRule(3, arrayListOf(110133000L)))
        assertTrue(NetRequestUtils.checkLimitRule(1, arrayListOf(888888888L)))
        assertFalse(NetRequestUtils.checkLimitRule(1, arrayListOf(1L)))
        assertTrue(NetRequestUtils.checkLimitRule(2, arrayListOf(1L)))
        assertFalse(NetRequestUtils.checkLimitRule(2, arrayListOf(110133000L)))
    }
}
