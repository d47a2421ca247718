package com.sollano.main.arouter.service

import com.alibaba.android.arouter.facade.template.IProvider

/**
 * 功能描述 : 跳转
 */
interface ITapSelectedService: IProvider{
    /**
     * 执行任务
     */
    fun onTapSelected(genre: Int)
}
