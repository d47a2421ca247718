/*
 * getAdRule returns the adInterval of a rule drawn by ruleWeight. The one weighted rule always
 * wins, all-zero weights fall back to the first rule, and a null list gives 0.
 */
package com.sollano.common.tools

import com.obleza.db.entity.AdRule
import org.junit.Assert.assertEquals
import org.junit.Test

class AdRuleHelperTest {

    private fun rule(weight: Int, interval: Int) = AdRule().apply { ruleWeight = weight; adInterval = interval }

    @Test
    fun intervalIsDrawnByWeight() {
        val rules = arrayListOf(rule(0, 5), rule(3, 9), rule(0, 7))
        repeat(50) { assertEquals(9, AdRuleHelper.getAdRule(rules)) }
        assertEquals(5, AdRuleHelper.getAdRule(arrayListOf(rule(0, 5), rule(0, 7))))
        assertEquals(0, AdRuleHelper.getAdRule(null))
    }
}
