package com.sollano.me.widget

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.obleza.db.RoomDatabaseUtils
import com.obleza.db.entity.LoginEntity
import com.sollano.common.pay.DoGetMoreResponse
import com.sollano.common.pay.GetMoreData
import com.sollano.common.tools.NetRequestUtils
import com.sollano.me.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SignViewTest {
    private val context = RuntimeEnvironment.getApplication()
    private val week = (1..7).map { GetMoreData(coins = it * 5, day = it) }

    private fun cells(view: SignView): List<View> {
        val rv = view.findViewById<RecyclerView>(R.id.sign_rv)
        val adapter = rv.adapter as SignViewAdapter
        return (0 until adapter.itemCount).map { i ->
            adapter.onCreateViewHolder(rv, 0).also { adapter.onBindViewHolder(it, i) }.itemView
        }
    }

    private fun colors(cells: List<View>) = cells.map { it.findViewById<TextView>(R.id.sign_day_tv).currentTextColor }

    private fun color(id: Int) = context.getColor(id)

    @Test
    fun thirdDayIsTodayWithDoubleRewardThatMultipliesOnce() {
        RoomDatabaseUtils.getInstance().loginDao().insertLoginEntity(LoginEntity().apply {
            requestVersion = NetRequestUtils.fetchAppNetVersion()
            coin_mark_multiple = 3
        })
        val view = SignView(context, Robolectric.buildAttributeSet().build())
        var clicked = -1
        view.refreshUi(DoGetMoreResponse(checkinDays = 3, list = week, checkinDouble = false), object : SignView.DoubleRewardListener {
            override fun onDoubleRewardClick(todayCoin: Int) {
                clicked = todayCoin
            }
        })
        val pass = color(R.color.c9C9C9C)
        val future = color(R.color.c333333)
        var cells = cells(view)
        assertEquals(listOf(pass, pass, color(R.color.cFF6D2F), color(R.color.c4488FF), future, future, future), colors(cells))
        assertEquals("x3", cells[2].findViewById<TextView>(R.id.sign_double_tv).text.toString())
        assertEquals(listOf(2), cells.indices.filter { cells[it].findViewById<View>(R.id.sign_double_tv).visibility == View.VISIBLE })
        cells[2].findViewById<View>(R.id.sign_double_tv).performClick()
        assertEquals(15, clicked)

        view.refreshDouble()
        cells = cells(view)
        assertEquals(context.getString(R.string.sign_fetch_coin, 45), cells[2].findViewById<TextView>(R.id.sign_coin_tv).text.toString())
        assertEquals(View.INVISIBLE, cells[2].findViewById<View>(R.id.sign_double_tv).visibility)
    }

    @Test
    fun fromFiveDaysTodayStaysOnFifthCellAndAnIncompleteWeekIsAPlaceholder() {
        val view = SignView(context, Robolectric.buildAttributeSet().build())
        view.refreshUi(DoGetMoreResponse(checkinDays = 9, list = week, checkinDouble = true), null)
        val pass = color(R.color.c9C9C9C)
        assertEquals(listOf(pass, pass, pass, pass, color(R.color.cFF6D2F), color(R.color.c4488FF), color(R.color.c333333)), colors(cells(view)))
        assertEquals(View.INVISIBLE, cells(view)[4].findViewById<View>(R.id.sign_double_tv).visibility)

        view.refreshUi(DoGetMoreResponse(checkinDays = 3, list = week.take(6), checkinDouble = false), null)
        val placeholder = cells(view)
        assertEquals(List(7) { pass }, colors(placeholder))
        assertEquals(context.getString(R.string.sign_fetch_coin, 1), placeholder[0].findViewById<TextView>(R.id.sign_coin_tv).text.toString())
    }
}
