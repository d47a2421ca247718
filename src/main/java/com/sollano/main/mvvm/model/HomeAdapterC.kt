/*
 * Defines two separate integer code sets. One is row view types, numbered 0 to 13 with no gaps.
 * The other is first-level template codes, 1 to 6 plus 10. The sets overlap, so 1 means both
 * MORE_1 and TEMPLATE_HOT.
 */
package com.sollano.main.mvvm.model

object HomeAdapterC {

    /**
     * 自定义类型
     * 0.标题, 1.第一种类型More, 2.第二种类型More, 3.第三种类型More
     */
    const val ADAPTER_TYPE_TITLE = 0

    const val ADAPTER_TYPE_MORE_1 = 1

    const val ADAPTER_TYPE_MORE_2 = 2

    const val ADAPTER_TYPE_MORE_3 = 3

    const val ADAPTER_TYPE_IMAGE = 4

    const val ADAPTER_TYPE_IMAGE_MOVIE = 5

    const val ADAPTER_TYPE_AD_BIG = 6

    const val ADAPTER_TYPE_AD_LITTLE = 7

    const val ADAPTER_TYPE_AD_JUMP_BIG = 8 //跳转专用广告

    const val ADAPTER_TYPE_AD_JUMP_LITTLE = 9 //跳转专用广告 （内部跳转
    const val ADAPTER_TYPE_GRID_1 = 10 //hot new专用广告

    /**
     * 一列一个(大) Other
     */
    const val ADAPTER_TYPE_GRID_2 = 11
    /**
     * View type values run from 0 to 13 with no repeats, so a new type needs a number not yet
     * used.
     */
    const val ADAPTER_TYPE_BANNER = 12

    /**
     * 垂直小数据
     */
    const val ADAPTER_TYPE_VERTICAL_LITTLE = 13

    /**
     * 一级模板
     */
    // 热窄
    const val TEMPLATE_HOT = 1

    // 追剧
    const val TEMPLATE_SYNC = 2

    // tv广告大图
    const val TEMPLATE_TV_BANNER = 3

    // 剧影片
    const val TEMPLATE_MOVIE_BANNER = 4

    // 广告资源位
    const val TEMPLATE_AD = 5

    // 跳转资源位
    const val TEMPLATE_AD_JUMP = 10

    // 电视栏目宽大图
    const val TEMPLATE_TV_VERTICAL = 6
}
