/*
 * Shows a seven-day check-in calendar as a seven-column grid, building one bean per day from the
 * server response and handing the list to SignViewAdapter. refreshUi must run before
 * refreshDouble. It rebuilds the beans, marks each day as past, today, tomorrow or future, flags
 * the day that can still be doubled, and then creates a new adapter. refreshDouble multiplies the
 * first flagged day's coins by the configured multiple and clears its flag.
 */
package com.sollano.me.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.sollano.common.pay.DoGetMoreResponse
import com.sollano.common.pay.GetMoreData
import com.sollano.common.tools.NetRequestUtils
import com.sollano.me.R
import com.obleza.db.RoomDatabaseUtils

/**
 * 描述：解耦合 签到View
 *
 */
class SignView constructor(context: Context, attributeSet: AttributeSet) :
    LinearLayout(context, attributeSet) {
    /**
     * The same list instance is refilled by initData and passed to each new adapter; modifyDouble
     * edits its beans in place before notifyDataSetChanged.
     */
    private val adapterList: ArrayList<SingViewBean> by lazy { arrayListOf() }
    private var adapter: SignViewAdapter? = null
    var listener: ILoginClickListener? = null

    companion object {
        const val STATE_PASS = 1
        const val STATE_TODAY = 2
        const val STATE_TOMORROW = 3
        const val STATE_FUTURE = 4
    }

    init {
        LayoutInflater.from(context).inflate(R.layout.layout_sign, this, true)
        initListener()
    }

    private fun initData(getMoreDataList: List<GetMoreData>?, checkinDays: Int, checkinDouble: Boolean) {
        adapterList.clear()
        // Any list without exactly seven entries, including null or empty, yields placeholder
        // beans whose coins and day are both 1 to 7, with no double flag and state 1 (STATE_PASS).
        if (getMoreDataList == null || getMoreDataList.isEmpty() || getMoreDataList.size != 7) {
            for (i in 0 until 7) {
                adapterList.add(SingViewBean(i + 1, i + 1, false, 1))
            }
        } else {
            for (i in 0 until 7) {
                adapterList.add(
                    SingViewBean(
                        getMoreDataList[i].coins, getMoreDataList[i].day,
                        fetchDoubleDayIndex(checkinDays, i, checkinDouble), fetchState4Index(checkinDays, i)
                    )
                )
            }
        }
    }

    /**
     * Once checkinDouble is true, no day is flagged. Otherwise today's index is flagged:
     * checkinDays 3 flags index 2, and any streak of 5 or more stays at index 4.
     */
    private fun fetchDoubleDayIndex(checkinDays: Int, index: Int, checkinDouble: Boolean): Boolean {
        if (checkinDouble) {
            return false
        }
        return if (checkinDays >= 5) {
            index == 4
        } else if (checkinDays > 0) {
            index == checkinDays - 1
        } else {
            false
        }
    }

    /**
     * Example with checkinDays 2: index 0 is pass, 1 today, 2 tomorrow, and 3 to 6 future. From 5
     * days on the window is fixed at 4 today, 5 tomorrow and 6 future. Zero or negative days make
     * every index STATE_PASS.
     */
    private fun fetchState4Index(checkinDays: Int, index: Int): Int {
        if (checkinDays >= 5) {
            if (index == 4) {
                return STATE_TODAY
            } else if (index == 5) {
                return STATE_TOMORROW
            } else if (index > 5) {
                return STATE_FUTURE
            }
        } else if (checkinDays > 0) {
            if (index == checkinDays - 1) {
                return STATE_TODAY
            } else if (index == checkinDays) {
                return STATE_TOMORROW
            } else if (index > checkinDays) {
                return STATE_FUTURE
            }
        }
        return STATE_PASS
    }

    /**
     * A new adapter is built on every refresh; the multiple defaults to 10 without a login record,
     * matching refreshDouble.
     */
    private fun initView(listener: DoubleRewardListener?) {
        val loginEntity = RoomDatabaseUtils.getInstance().loginDao()
            .queryByAppVersion(NetRequestUtils.fetchAppNetVersion())
        val markMultiple = if (loginEntity == null) {
            10
        } else {
            loginEntity.coin_mark_multiple
        }
        findViewById<RecyclerView>(R.id.sign_rv).layoutManager = GridLayoutManager(context, 7)
        adapter = SignViewAdapter(adapterList, markMultiple)
        adapter?.setDoubleRewardListener(listener)
        findViewById<RecyclerView>(R.id.sign_rv).adapter = adapter

    }

    private fun initListener() {
    }

    interface DoubleRewardListener {
        fun onDoubleRewardClick(todayCoin: Int)
    }

    /**
     * Only the first flagged bean changes: coins 20 with multiple 10 becomes 200. Clearing the
     * flag means a second call changes nothing.
     */
    private fun modifyDouble(doubleValue: Int) {
        for (bean in adapterList) {
            if (bean.showDouble) {
                bean.coins = bean.coins * doubleValue
                bean.showDouble = false
                break
            }
        }
    }

    fun refreshDouble() {
        val loginEntity =
            RoomDatabaseUtils.getInstance().loginDao()
                .queryByAppVersion(NetRequestUtils.fetchAppNetVersion())
        modifyDouble(
            if (loginEntity == null) {
                10
            } else {
                loginEntity.coin_mark_multiple
            }
        )
        adapter?.notifyDataSetChanged()
    }

    /**
     * Data must be rebuilt before initView, because the new adapter is created over the refilled
     * list.
     */
    fun refreshUi(doGetMoreResponse: DoGetMoreResponse, listener: DoubleRewardListener?) {
        initData(doGetMoreResponse.list, doGetMoreResponse.checkinDays, doGetMoreResponse.checkinDouble)

        initView(listener)
    }

}
