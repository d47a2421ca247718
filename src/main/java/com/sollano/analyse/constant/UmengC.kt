/*
 * Holds string constants for analytics: a base URL, event ids and the parameter keys sent with
 * them, grouped by feature under short doc comments. Nothing here runs, and only the exact string
 * values matter. Renaming a constant is harmless, but changing a value produces a different id.
 * Most EVENT_ names hold ids starting with "event_" and KEY_ names hold parameter keys, but
 * several groups break that pattern, as noted below. Some values repeat across constants, such as
 * "favorite" and "download".
 */
package com.sollano.analyse.constant

object UmengC {
    /**基地址*/
    const val BASE_URL_ANALYSIS = "http://statistics.example"

    /**单次http请求参数总数*/
    const val KEY_CONTENT = "content"

    /**单次http请求耗时*/
    const val EVENT_HTTP_REQUEST = "event_http_request"

    /**网速*/
    const val EVENT_SPEED = "event_speed"
    /**
     * The value differs from its event id only by the missing "event_" prefix, a pattern also used
     * by KEY_SOURCE, KEY_PAUSE and KEY_CLARY.
     */
    const val KEY_SPEED = "speed"

    /**顺序*/
    const val EVENT_SOURCE = "event_source"
    const val KEY_SOURCE = "source"
    const val KEY_DEFAULT_SOURCE = "default_source"

    /**暂停*/
    const val EVENT_PAUSE = "event_pause"
    const val KEY_PAUSE = "pause"

    /**推荐*/
    const val KEY_RECOMMEND = "recommend"

    /**云查重不显示提示信息原因*/
    const val EVENT_CLARY = "event_clary"
    const val KEY_CLARY = "clary"

    /**youtube播放不了原因*/
    const val KEY_YOUTUBE_ERROR_REASON = "youtube_error_reason"

    /**推送出错原因*/
    const val EVENT_ERROR_REASON = "event_error_reason"
    /**
     * The load keys below are bare snake_case words with no prefix, so only the event they are
     * sent with tells them apart.
     */
    const val KEY_ERROR_NOTIFICATION = "notification_error_reason"
    const val KEY_OPEN_LOAD_TIME = "load_time"
    const val KEY_OPEN_LOAD_ERROR = "load_error"
    const val KEY_OPEN_LOAD_SUCCESS = "load_success"
    const val KEY_OPEN_LOAD_TIME_OUT = "load_timeout"
    const val KEY_OPEN_LOAD_NEW_AD_TIMES = "load_new_ad_times"
    /**
     * Unlike most EVENT_ constants, this id has no "event_" prefix, and its parameter uses a third
     * prefix, PARAMS_.
     */
    const val EVENT_LAST_BROWSE = "last_browse"
    const val PARAMS_LAST_BROWSE_NAME = "last_browse_name"

    /**开屏广告各参数*/
    const val EVENT_OPEN_AD = "event_openAd"

    /**开屏广告有效次数设置为off*/
    const val EVENT_OPEN_AD_NO_OPEN = "event_open_ad_no_open"

    /**推广广告*/
    const val EVENT_NATIVE_LIST_AD = "event_nativeListAd"
    /**
     * Ad event ids mix camelCase ("event_nativeBannerAd") and snake_case
     * ("event_interstitial_ad"); each must be kept exactly as written.
     */
    const val EVENT_NATIVE_BANNER_AD = "event_nativeBannerAd"

    /**暂停广告*/
    const val EVENT_PAUSE_AD = "event_pauseAd"

    /**banner广告*/
    const val EVENT_BANNER_AD = "event_bannerAd"

    /**视频推荐广告*/
    const val EVENT_NATIVE_VIDEO_AD = "event_nativeVideoAd"

    /**插屏广告*/
    const val EVENT_INTERSTITIAL_AD = "event_interstitial_ad"

    /**不知道什么广告*/
    const val EVENT_UNKNOWN_AD = "event_unknown_ad"

    /**视频激励广告*/
    const val EVENT_REWARDED_AD = "event_rewarded_ad"
    /**
     * These ad keys use camelCase values and name no event of their own.
     */
    const val KEY_AD_REQUEST_TIMES = "adRequestTimes"
    const val KEY_AD_LOAD_RESULT = "adLoadResult"
    const val KEY_AD_LOAD_DURATION = "adLoadDuration"
    const val KEY_AD_LOADED_NO_SHOW = "adLoadedNotShow"
    const val KEY_AD_SDK_SHOW_TIMES = "adSDKShowTimes"
    const val KEY_AD_SHOW_TIMES = "adShowTimes"
    const val KEY_AD_CLICK = "adClick"
    const val KEY_AD_USER_EARNED_REWARD = "adUserEarnedReward"
    const val KEY_MOBILE_OPERATOR_TYPE = "mobile_operator_type"

    /**插入式广告信息 **/
    const val EVENT_INSTREAM_AD = "event_insert_ad"
    const val KEY_INSTREAM_AD_EXIST = "exist"
    /**
     * The names and values do not line up here: EVENT_INSTREAM_AD holds "event_insert_ad", while
     * EVENT_INSTREAM_AD_INFO holds "event_instream_ad_info".
     */
    const val EVENT_INSTREAM_AD_INFO = "event_instream_ad_info"

    /**底部+做任务信息**/
    const val COIN_REWARD_DOUBLE_SUC = "coin_reward_double_suc"
    /**
     * The coin constants come in _SUC and _TOTAL pairs for the same action.
     */
    const val COIN_REWARD_DOUBLE_TOTAL = "coin_reward_double_total"

    /**签到双倍书币**/
    const val COIN_SIGN_DOUBLE_SUC = "coin_sign_double_suc"
    const val COIN_SIGN_DOUBLE_TOTAL = "coin_sign_double_total"
    const val COIN_SIGN_WATCH_SUC = "coin_sign_watch_suc"
    const val COIN_SIGN_WATCH_TOTAL = "coin_sign_watch_total"
    /**
     * The value "youtube_install" names no coin action even though it sits in the sign-in group.
     */
    const val KEY_HAS_YOUTUBE_INSTALL = "youtube_install"

    /**详情页事件**/
    const val EVENT_VIDEO_DETAIL = "event_video_detail"

    //开屏广告分开存储并统计点击次数
    const val KEY_ADMOB_OPEN_AD_SHOW_MAIN = "adShow_main"
    /**
     * "adShow" is distinct from KEY_AD_SHOW_TIMES ("adShowTimes"), and the main variant adds a
     * "_main" suffix.
     */
    const val KEY_ADMOB_OPEN_AD_SHOW = "adShow"

    /**开关开屏广告数据统计**/
    const val KEY_OPEN_NO_SQL_SAVE = "sql_no_record"
    /**
     * The push event is followed by three keys, one each for opening, getting and receiving a push
     * message.
     */
    const val EVENT_PUSH = "event_push"
    const val KEY_OPEN_PUSH = "open_push"
    const val KEY_GET_PUSH = "get_push_msg"
    const val KEY_RECEIVE_PUSH = "receiver_push_msg"

    /**视频预请求的时间段分布测试**/
    const val KEY_TIME_RANGE_HTTP_VIDEO_DETAIL = "http_videodetail_time_range"
    const val KEY_TIME_RANGE_HTTP_VIDEO_AD = "http_videoad_time_range"

    /**视频第一次缓冲时间段**/
    const val KEY_TIME_RANGE_VIDEO_FIRST_BUFFER = "video_first_buffer_time_range"

    /**插入式视频播放时长，总共请求次数，总共请求的广告数量，返回的展示型号个数**/
    const val KEY_INSTREAM_AD_TEMPLATE = "templateNew"
    const val KEY_INSTREAM_AD_RULE = "rule"
    /**
     * The constant names lack the "New" suffix that the values carry, e.g.
     * KEY_INSTREAM_AD_LIST_COUNT is "adCountNew", so check the value rather than the name.
     */
    const val KEY_INSTREAM_AD_LIST_COUNT = "adCountNew"
    const val KEY_INSTREAM_AD_COUNT_DOWN = "countDownNew"
    const val KEY_INSTREAM_VIDEO_ID = "video_id"
    const val KEY_INSTREAM_AD_INTERVALVALUE = "interval_value"
    const val KEY_INSTREAM_NOT_600_VER = "not_600_verNew"
    const val KEY_INSTREAM_VIDEO_VERSION = "video_ver"


    /**混合接口统计数据**/
    const val KEY_VIDEO_DETAIL_COMBINATION_NEW = "video_detail_combination_data_new"

    /**登录分析**/
    const val LOGIN_FB = "login_fb"
    const val LOGIN_G = "login_g"
    const val LOGIN_EM = "login_em"

    /**暂停广告（非激励广告包含）**/
    const val VAD_AD_CLICK = "vad_ad_click"
    const val VAD_AD_TARGET_PLAY = "vad_ad_target_play"
    const val VAD_AD_PREPARED_SUCCESS = "vad_ad_prepared_success"
    const val VAD_AD_PREPARED_FAIL = "vad_ad_prepared_fail"

    /**动态获取激励广告（包含自定义的广告）**/
    const val VAD_AD_TARGET_PLAY_DURATION = "vad_ad_target_play_duration"
    /**
     * The names and values differ here: VAD_WONIU_PLAY_TIMES_DURATION holds
     * "vad_woniu_play_duration", matching the pattern of VAD_BAOFENGYAN_PLAY_DURATION.
     */
    const val VAD_WONIU_PLAY_TIMES = "vad_woniu_play_times"
    const val VAD_WONIU_PLAY_TIMES_DURATION = "vad_woniu_play_duration"
    const val VAD_BAOFENGYAN_PLAY_TIMES = "vad_baofengyan_play_times"
    const val VAD_BAOFENGYAN_PLAY_DURATION = "vad_baofengyan_play_duration"
    const val VAD_VIDEO_COMPLETE = "vad_video_complete"
    const val VAD_VIDEO_PLAY = "vad_video_play"

    /**开屏广告比例打点**/
    const val EVENT_ADMOB_OPEN_AD = "admob_open_ad"
    /**
     * These keys use camelCase values like the other KEY_AD_ keys.
     */
    const val KEY_AD_REWARDED_INTERSTITIAL_TIMES = "adRewardedInterstitialTimes"
    const val KEY_AD_REWARDED_INTERSTITIAL_RESULT = "adRewardedInterstitialResult"

    /**点击打点**/
    const val CLICK_LOCK = "lock"
    const val CLICK_FULL_SCREEN = "full_screen"
    const val CLICK_EXIT_FULL_SCREEN = "exit_full_screen"
    const val CLICK_NEXT = "next"
    const val CLICK_BACK_ICON = "back_icon"
    const val CLICK_BACK_BUTTON = "back_button"
    const val CLICK_DESCRIPTION = "description"
    const val CLICK_SHARE = "share"
    const val CLICK_FAVORITE = "favorite"
    const val CLICK_DOWNLOAD = "download"
    /**
     * The value "selectEpisode" is camelCase, while the other click values are snake_case or
     * single words.
     */
    const val CLICK_EPISODES = "selectEpisode"


    //app基础信息
    const val EVENT_APP_INFO = "event_app_info"
    const val EVENT_GENRES_INFO = "event_genres_info"

    /**
     * 我的页面
     */
    const val EVENT_ME = "event_me"
    /**
     * Despite the EVENT_ prefix, these hold plain words like "register". EVENT_ME_FAVORITE and
     * EVENT_ME_DOWNLOAD equal CLICK_FAVORITE and CLICK_DOWNLOAD.
     */
    const val EVENT_ME_REGISTER = "register"
    const val EVENT_ME_LOGIN = "login"
    const val EVENT_ME_FAVORITE = "favorite"
    const val EVENT_ME_DOWNLOAD = "download"
    const val EVENT_ME_HISTORY = "history"
    const val EVENT_ME_FEEDBACK = "feedback"
    const val EVENT_ME_SETTING_CACHE_SD = "setting_cache_sdcard"
    const val EVENT_ME_SETTING_CACHE_INNER = "setting_cache_inner"
    const val EVENT_ME_SETTING_CLEAR_CACHE = "setting_clear_cache"
    const val EVENT_ME_SETTING_USER_AGREEMENT = "setting_user_agreement"
    const val EVENT_ME_SETTING_ALLOW_MOBILE = "setting_allow_mobile_download"

    /**
     * 首页点击事件分析
     */
    const val EVENT_HOME_SEARCH_CLICK = "_home_search"
    /**
     * These values are not standalone words: they begin with an underscore, and
     * EVENT_HOME_ITEM_CLICK also ends with one. The last two start with "recommend", the value of
     * KEY_RECOMMEND.
     */
    const val EVENT_HOME_MORE_CLICK = "_home_more"
    const val EVENT_HOME_BANNER_CLICK = "_home_banner"
    const val EVENT_HOME_ITEM_CLICK = "_home_item_"
    const val EVENT_HOME_HISTORY_CLICK = "recommend_home_history"
    const val EVENT_HOME_DOWNLOAD_CLICK = "recommend_home_download"

    /**
     * 封号分析
     */
    const val EVENT_THROW = "event_throw"
    /**
     * The key "throw" is the event id "event_throw" without its prefix, following the same pattern
     * as KEY_SPEED.
     */
    const val KEY_THROW = "throw"
}
