/*
 * Supplies the ITapSelectedService implementation that ARouter locates by the route path
 * /service/tabSelected and creates when requested.
 */
package com.sollano.main.arouter.service

import android.content.Context

import com.alibaba.android.arouter.facade.annotation.Route

/**
 * 功能描述 : 跳转
 */
@Route(path = "/service/tabSelected", name = "tab跳转")
class TapSelectedServiceImpl : ITapSelectedService {
    override fun init(context: Context?) {

    }

    override fun onTapSelected(genre: Int) {

    }
}
