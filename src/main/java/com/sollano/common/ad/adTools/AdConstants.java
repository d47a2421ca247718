/*
 * Shared static constants for the ad layer: ad source ids, ad layout type ids, long placement slot
 * ids, default timing values, one test unit string and error codes. Each group is its own value
 * space, so one number can mean different things in different groups; 1 is both ADVERTISER_ADMOB
 * and ADTYPE_NATIVE_LIST. The class holds values only, with no behavior.
 */
package com.sollano.common.ad.adTools;

public class AdConstants {
    /**
     * 广告源
     */
    public static final int ADVERTISER_ADMOB = 1;
    /**
     * The advertiser ids start at 1, like the ADTYPE values, so an int alone does not say which of
     * the two sets it belongs to.
     */
    public static final int ADVERTISER_ANDIENCE_NETWORK = 2;
    /**
     * 广告类型 ，找几条数据显示
     */
    public static final int ADTYPE_NATIVE_LIST = 1;
    /**
     * 视频
     */
    public static final int ADTYPE_NATIVE_VIDEO = 2;
    /**
     * banner，所有类型横幅
     */
    public static final int ADTYPE_NATIVE_BANNER = 3;
    /**
     * 插屏
     */
    public static final int ADTYPE_INTERSTITIAL = 4;
    /**
     * 激励
     */
    public static final int ADTYPE_REWARDED = 5;
    /**
     * banner，所有类型横幅
     */
    public static final int ADTYPE_BANNER = 6;
    /**
     * 开机广告
     */
    public static final int ADTYPE_OPEN = 7;
    /**
     * 视频暂停广告
     */
    public static final int ADTYPE_NATIVE_PAUSE_VIDEO = 8;

    /**
     * 视频里面 的横幅广告
     */
    public static final int ADTYPE_INSTREAM_VIDEO = 9;

    /**
     * 裁剪的视频广告
     */
    public static final int ADTYPE_NATIVE_CLIP = 10;

    /**
     * 网格
     */
    public static final int ADTYPE_NATIVE_LIST_GRID = 997;

    /**
     * 横幅动态影片广告-样式1 long left_time 倒计时时间
     */
    public static final int ADTYPE_NATIVE_VIDEO_NO_TIME = 998;

    /**
     * 横幅动态影片广告-样式2
     */
    public static final int ADTYPE_NATIVE_LIST_H = 999;


    /**
     * 开屏广告
     */
    public static final long AD_ID_OPEN = 1600000000;

    /**
     * 搜索顶部的广告
     */
    public static final long AD_ID_SEARCH_TOP = 1600000001;

    /**
     * 搜索底部的广告
     */
    public static final long AD_ID_SEARCH_BOTTOM = 1600000002;
    /**
     * 视频详情插屏的广告
     */
    public static final long AD_ID_VIDEO_DETAIL_INSTERSTITIAL = 1600000003;
    /**
     * 视频详情 开始icon的广告广告
     */
    public static final long AD_ID_VIDEO_DETAIL_START = 1600000004;
    /**
     * 视频详情 暂停的广告广告
     */
    public static final long AD_ID_VIDEO_DETAIL_PAUSE = 1600000005;
    /**
     * Every slot id up to 1600000022 fits in an int, so literals with and without the L suffix
     * give the same long value.
     */
    public static final long AD_ID_VIDEO_DETAIL_INSTREAM = 1600000006;
    /**
     * 详情视频下面的广告
     */
    public static final long AD_ID_VIDEO_DETAIL_BANNER = 1600000007;
    /**
     * 数钱激励的广告
     */
    public static final long AD_ID_REWARD = 1600000008;
    /**
     * 数钱插屏的广告
     */
    public static final long AD_ID_REWARD_INSTERSTITIAL = 1600000009;

    /**
     * 结束时候播放游戏的广告广告
     */
    public static final long AD_ID_INSTERSTITIAL_END = 1600000015;

    /**
     * 充值界面解锁的广告
     */
    public static final long AD_ID_LOCK_REWAREDE_AD = 1600000016L;
    /**
     * 视频解锁的暂停的广告
     */
    public static final long AD_ID_LOCK_INSTERSTITIAL_AD = 1600000017L;

    /**
     * These ids continue after 1600000017. No constant here uses 1600000010 to 1600000014.
     */
    public static final long AD_ID_GOLD_AD = 1600000018L;
    public static final long AD_ID_GOLD_VIDEO_DOUBLE_AD = 1600000019L;
    public static final long AD_ID_GOLD_VIDEO_REWARDED_AD = 1600000020L;
    public static final long AD_ID_CAST_SCREEN_REWARDED_AD = 1600000021L;
    public static final long AD_ID_CAST_SCREEN_INTERSTITIAL_AD = 1600000022L;



    /**
     * These are plain ints with no unit attached, so whatever reads them must supply the unit.
     */
    public static final int AD_DEFAULT_TIME_OUT = 10;
    public static final int AD_DEFAULT_SHOW_TIME = 4;

    public static final String FB_TEST_UNIT_ID = "IMG_16_9_APP_INSTALL#YOUR_PLACEMENT_ID";

    /**
     * This 999 is an error code and has nothing to do with ADTYPE_NATIVE_LIST_H, which also uses
     * 999. Compare it only with other ERROR_CODE constants.
     */
    public static final int ERROR_CODE_SUBSCRIBE = 999;

    /**
     * 内部错误。一个无效的回应收到Google版
     */
    public static final int ERROR_CODE_INTERNAL_ERROR = 0;
    /**
     * 无效的请求错误。请求一个广告从Google版是不正确的。
     * 它可能是由于错误使用广告请求对象
     * 对象或一个不正确的 ad 单位 ID 提供
     */
    public static final int ERROR_CODE_INVALID_REQUEST = 1;
    /**
     * 网络错误。Ad 请求无法与 Google 的广告服务器联系
     */
    public static final int ERROR_CODE_NETWORK_ERROR = 2;
    /**
     * 库存错误。广告请求是成功的，但是没有广告填充请求。
     */
    public static final int ERROR_CODE_NO_FILL = 3;

    /**
     * 已获得的。这是的错误代码，在极少数情况下可以为原生视频广告是用来表示的请求对象
     * 上的视频广告的加载尝试之间过短。
     */
    public static final int ERROR_CODE_LOADED = 4;

    /**
     * is-no-template
     */
    public static final int ERROR_CODE_NO_TEMPLATE = 5;
    /**
     * 广告加载超时时间
     */
    public static final int ERROR_CODE_AD_OUT_OF_TIME = 13;
    /**
     * 广告加载完成，但是不能展示
     */
    public static final int ERROR_CODE_AD_LOADED_CAN_NOT_SHOW = 14;
}
