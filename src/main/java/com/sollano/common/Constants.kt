/*
 * Holds the app's shared compile-time constants in one object: fragment tags, ARouter route paths
 * and their group prefixes, keys for values passed between screens, analytics event names, channel
 * ids, paging values and payment result codes. Every member is a const val, so the Kotlin compiler
 * copies each value into the code that reads it, and a changed value takes effect only in callers
 * that are recompiled. Nothing here holds state or needs an order of calls; the members are linked
 * only by shared string prefixes and by the numbers each group of codes uses.
 */
package com.sollano.common

object Constants {

    const val APPID = "YOUR_APP_ID"
    /**
     * Its value is the same text as its own name.
     */
    const val TAG_SIGN = "TAG_SIGN"
    /**
     * The three FROM_ values are 1, 2 and 3, which are distinct only among themselves: the
     * PAY_TYPE_FAILED_ codes below reuse the numbers 1 to 3, so the two groups cannot share one
     * key without being confused.
     */
    const val FROM_VIDEO_DETAIL = 0x1
    const val FROM_STORE = 0x2
    const val FROM_GOLD = 0x3

    // fragment
    const val TAG_FRAGMENT_M3U8 = "fragment_m3u8"
    /**
     * A lookup by tag finds a fragment only if its tag differs from every other tag. The google
     * tag alone starts with "tag_", so text built on the pattern of the other tags will not match
     * it.
     */
    const val TAG_FRAGMENT_GOOGLE = "tag_fragment_google"
    const val TAG_FRAGMENT_YOUTUBE = "fragment_youtube"
    const val TAG_FRAGMENT_DOWNLOAD_GUIDE = "fragment_download_guide"

    /**
     * There is one tag for each payment result screen. The two failure tags end in the same back
     * and common words as PAY_TYPE_FAILED_BACK and PAY_TYPE_FAILED_COMMON.
     */
    const val TAG_FRAGMENT_PAY_FAILED_BACK = "fragment_pay_failed_back"
    const val TAG_FRAGMENT_PAY_FAILED_COMMON = "fragment_pay_failed_common"
    const val TAG_FRAGMENT_PAY_SUCCESS = "fragment_pay_success"
    const val TAG_FRAGMENT_PAY_CANCEL = "fragment_pay_cancel"

    // aroute
    const val PATH_TAG_ACTIVITY = "/activity/"
    /**
     * Each prefix starts and ends with a slash. Every full path below begins with one of these
     * prefixes, for example "/me_activity/" followed by "login" gives PATH_ACTIVITY_LOGIN. The
     * full paths repeat the prefix text instead of being built from these constants, so renaming a
     * prefix leaves them unchanged.
     */
    const val PATH_TAG_COMMON_ACTIVITY = "/common_activity/"
    const val ME_PATH_TAG_ACTIVITY = "/me_activity/"
    const val DL_PATH_TAG_ACTIVITY = "/dl_activity/"
    const val PATH_TAG_FRAGMENT = "/fragment/"
    const val ME_PATH_TAG_FRAGMENT = "/me_fragment/"
    const val VIDEO_PLAYER_PATH_TAG_ACTIVITY = "/video_activity/"

    /**
     * ARouter takes the first segment of a path as its group, so these paths fall into the
     * activity, common_activity, me_activity, dl_activity and video_activity groups. The whole
     * string is the lookup key, so the caller and the destination must use the same constant.
     */
    const val PATH_ACTIVITY_MAIN = "/activity/main"
    const val PATH_ACTIVITY_VIDEO_DETAIL = "/activity/videoDetail"
    const val PATH_ACTIVITY_LIVE_PLAY = "/activity/live_play"
    const val PATH_ACTIVITY_VIDEO_GUILD_PAGE = "/activity/video_guild_page"
    const val PATH_ACTIVITY_FULL_SCREEN_GUILD_PAGE = "/activity/full_screen_guild_page"
    const val PATH_ACTIVITY_OPEN_AD = "/common_activity/open_ad"
    const val PATH_ACTIVITY_REGISTER = "/me_activity/register"
    const val PATH_ACTIVITY_LOGIN = "/me_activity/login"
    const val PATH_ACTIVITY_PRIVATE_ROLE = "/me_activity/private_role"
    const val PATH_ACTIVITY_USER_AGREEMENT = "/me_activity/user_agreement"
    const val PATH_ACTIVITY_VIDEO_DOWNLAOD = "/dl_activity/video_download"
    const val PATH_ACTIVITY_VIDEO_DOWNLAOD_M3U8 = "/dl_activity/video_download_m3u8"
    const val PATH_ACTIVITY_DOWNLAOD_DETAIL = "/dl_activity/download_detail"
    const val PATH_ACTIVITY_M3U8 = "/activity/m3u8"
    const val PATH_ACTIVITY_WEB_PLAY = "/activity/webPlay"
    const val PATH_ACTIVITY_HISTORY = "/me_activity/history"
    const val PATH_ACTIVITY_CATEGORY = "/me_activity/category"
    const val PATH_ACTIVITY_STORE = "/me_activity/store"
    const val PATH_ACTIVITY_CLIP_PUSH = "/activity/clip_push"
    const val PATH_ACTIVITY_DATA_PATH = "/me_activity/data_path"
    const val PATH_ACTIVITY_SETTINGS = "/me_activity/settings"
    const val PATH_ACTIVITY_SEARCH = "/me_activity/search"
    const val PATH_ACTIVITY_NO_AD = "/me_activity/no_ad"
    const val PATH_ACTIVITY_FEEDBACK = "/me_activity/feedback"
    const val PATH_ACTIVITY_VIDEO_THROW_TV = "/video_activity/throw_tv"
    const val PATH_ACTIVITY_DOWNLOAD_PLAYER = "/activity/downloadPlayer"
    const val PATH_ACTIVITY_DOWNLOAD_GUILD_PAGE = "/dl_activity/download_show_guide"
    const val PATH_ACTIVITY_FORGET_PWD = "/me_activity/forget_pwd"
    const val PATH_ACTIVITY_MORE_COIN = "/me_activity/more_coin"
    /**
     * "/activity/videoDetail1" is a route key of its own, separate from "/activity/videoDetail".
     */
    const val PATH_ACTIVITY_VIDEO_DETAIL1 = "/activity/videoDetail1"

    /**
     * Fragment paths use only the fragment and me_fragment groups, and the vague search and vague
     * result pair sits under me_fragment.
     */
    const val PATH_FRAGMENT_HOME = "/fragment/home"
    const val PATH_FRAGMENT_VAGUE_RESULT = "/me_fragment/vague_result"
    const val PATH_FRAGMENT_VAGUE_SEARCH = "/me_fragment/vague_search"
    const val PATH_FRAGMENT_ME = "/fragment/me"
    const val PATH_FRAGMENT_LIVE = "/fragment/live"
    const val PATH_FRAGMENT_DES = "/fragment/des"
    const val PATH_FRAGMENT_EPISODE = "/fragment/episode"
    const val PATH_FRAGMENT_SHARE = "/fragment/share"
    const val PATH_FRAGMENT_TAB_RECOMMEND = "/fragment/tab_recommend"
    const val PATH_FRAGMENT_TAB_CLIPS_NEW = "/fragment/tab_clips_new"
    const val PATH_FRAGMENT_TAB_OTHER = "/fragment/tab_other"
    const val PATH_FRAGMENT_CLIPS = "/fragment/clips"
    const val PATH_FRAGMENT_CLIPS_NEW = "/fragment/clips_new"
    const val PATH_FRAGMENT_CLIPS_NEW_TWO = "/fragment/clips_new_two"
    const val PATH_FRAGMENT_CLIPS_TAB_RECOMMEND = "/fragment/clips_tab_recommend"
    const val PATH_FRAGMENT_CLIPS_TAB_OTHER = "/fragment/clips_tab_other"
    const val PATH_FRAGMENT_CLIPS_TAB_PUSH = "/fragment/clips_tab_push"
    const val PATH_FRAGMENT_LIVE_TAB = "/fragment/live_tab"
    const val PATH_FRAGMENT_VARIFY_LIST = "/fragment/varify_list"

    // other
    const val KEY_AROUT_CHANNEL_ID = "channel_id"
    /**
     * A value stored under one of these key strings can be read back only with the same exact
     * string. A bundle returns null or a default value for any key spelled differently.
     */
    const val KEY_GOOGLE_PACKAGE = "google_package"

    const val KEY_PAY_TYPE = "key_pay_type"
    const val KEY_CLIP_TITLE = "clip_video_title"
    const val KEY_CLIP_PAGE = "key_clip_page"


    // 打点 event
    const val FIREBASE_EVENT_CLIPS_TIMES = "clips_play_times"
    /**
     * Firebase Analytics event names may hold only letters, digits and underscores, must start
     * with a letter and can be at most 40 characters long. Both names here fit these rules, and
     * any new name must fit them too.
     */
    const val FIREBASE_EVENT_TV_TIMES = "tv_play_times"

    // test link
    const val TEST_IAMGE_URL_1 = "http://cdn.example/thumbnail/banner_KoOnnp7/ab30295a8ead613d2c5f4a4d2b7be062.jpg"
    const val TEST_IAMGE_URL_2 = "http://cdn.example/thumbnail/5ce36ae03a244241a28abae7a603c809/landscape_poster_m.jpg"
    const val TEST_IAMGE_URL_3 = "http://cdn.example/thumbnail/db676af4c33d4485ab6da4e620c1ec30/landscape_poster_s.jpg"

    const val VIDEO_DETAIL_MISSING_CODE = 422
    /**
     * The category ids are Strings ("1" and "3"), not Ints, so they match only text ids; an Int 1
     * does not equal VIDEO_CATEGORY_MOVIE.
     */
    const val VIDEO_CATEGORY_MOVIE = "1"
    const val VIDEO_CATEGORY_VARIFY = "3"

    const val CONTENT_AD_POS_ID = "YOUR_AD_POS_ID"

    /**
     * Holds 200, the same number as ThrowTvC.EVENT_DISCONNECTED, so the two cannot be told apart
     * if both are read from one shared field.
     */
    const val CLIP_STOP_REASON = 200

    /*****************************************************************
     *channel_id
     *******************************************************************/
    const val CHANNEL_YSJC = "ysjc"
    /**
     * These are five distinct lowercase channel ids. Comparison is case-sensitive, so "YSJC" does
     * not match CHANNEL_YSJC.
     */
    const val CHANNEL_ZWYS = "zwys"
    const val CHANNEL_YSDQ = "ysdq"
    const val CHANNEL_DYYS = "dyys"
    const val CHANNEL_HYDQ = "hydq"

    /*****************************************************************
     *分页长度
     *******************************************************************/
    const val CLIP_PAGE_SIZE = 20
    /**
     * CLIP_RADIO is 0.5625, which equals 9/16, so a width of 1080 multiplied by it gives 607.5 and
     * may need rounding to a whole number. CLIP_PAGE_SIZE above is 20, so with a zero-based page
     * index, page 2 starts at offset 40.
     */
    const val CLIP_RADIO = 0.5625f

    /*****************************************************************
     *PUSH 消息
     *******************************************************************/
    const val KEY_CLIP_PUSH_VIDEO_ID = "push_id"
    const val KEY_CLIP_PUSH_VIDEO_TYPE = "push_type"

    /*****************************************************************
     *支付结果 key
     *******************************************************************/
    const val PAY_TYPE_FAILED_REFRESH = 0x01
    /**
     * The four failure codes are 1 to 4. The fragment tags above cover only back and common, so
     * refresh and ten-retry have no matching tag.
     */
    const val PAY_TYPE_FAILED_COMMON = 0x02
    const val PAY_TYPE_FAILED_BACK = 0x03
    const val PAY_TYPE_FAILED_TEN_RETRY = 0x04

    /**
     * All four payment keys share the pay_key_ prefix, which keeps them apart from the router keys
     * below.
     */
    const val PAY_KEY_PAY_ID = "pay_key_pay_id"
    const val PAY_KEY_PAY_ORDER = "pay_key_pay_order"
    const val PAY_KEY_PAY_TOKEN = "pay_key_pay_token"
    const val PAY_KEY_FROM_ERROR = "pay_key_from_error"

    /*****************************************************************
     *Router keys
     *******************************************************************/
    const val AROUTER_KEY_LIST_DATA = "live_list_data"
    /**
     * The live list, play data and position keys share a live_ prefix. The video id keys below mix
     * camelCase and snake_case, so each key must be copied exactly.
     */
    const val AROUTER_KEY_PLAY_DATA = "live_play_data"
    const val AROUTER_KEY_PLAY_POSITION = "live_play_position"
    const val AROUTER_KEY_VIDEO_EPS = "video_eps"
    const val AROUTER_KEY_SHORT_VIDEO_ID = "shortVideoId"
    const val AROUTER_KEY_SHORT_VIDEO_TYPE = "shortVideoType"
    const val AROUTER_KEY_RECOMMEND_VIDEO_ID = "rvideoId"
    const val AROUTER_KEY_NEW_VIDEO_ID = "newVideoID"
    const val AROUTER_KEY_VIDEO_ID_BY_NOTIFICATION = "videoId_notification"
    /**
     * "videoId" and "videoId_notification" are separate keys, so a value put under one is not
     * found under the other.
     */
    const val AROUTER_KEY_VIDEO_ID = "videoId"
    const val AROUTER_KEY_DIALOG_TITLE = "dialog_title"
    const val AROUTER_KEY_DIALOG_MSG = "dialog_msg"
    const val AROUTER_KEY_DIALOG_CONFIRM = "dialog_confirm"
    const val AROUTER_KEY_DIALOG_CANCEL = "dialog_cancel"
    const val AROUTER_KEY_TAB_GENRE = "tab_genre"

    const val AROUTER_KEY_PUSH = "push"

    const val AROUTER_KEY_WEB_URL = "webUrl"
    const val AROUTER_KEY_SHARE_URL = "shareUrl"

    /*****************************************************************
     *跳转下载播放器Router keys
     *******************************************************************/
    const val AROUTER_KEY_DOWNLOAD_M3U8 = "download_m3u8"
    /**
     * "download_name" and "name", and "download_pic" and "pic", are distinct pairs of keys. A
     * screen that reads "name" will not see a value put under "download_name".
     */
    const val AROUTER_KEY_DOWNLOAD_CATEGORY = "download_category"
    const val AROUTER_KEY_DOWNLOAD_NAME = "download_name"
    const val AROUTER_KEY_DOWNLOAD_URL = "downloadUrl"
    const val AROUTER_KEY_DOWNLOAD_PIC = "download_pic"
    const val AROUTER_KEY_NAME = "name"
    const val AROUTER_KEY_PIC = "pic"
    const val AROUTER_KEY_GENRE = "genre"
    const val AROUTER_KEY_EPISODE = "episode"
    /**
     * The stored key is "nav_id", not text based on this constant's name, so callers must use the
     * constant itself.
     */
    const val AROUTER_KEY_LIVE_ID = "nav_id"

    /*****************************************************************
     * 从哪个页面 登录或注册页面
     *******************************************************************/

    const val LOGIN_FROM_WHAT = "login_from_what"

    /*****************************************************************
     *  m3u8 分辨率
     *******************************************************************/
    const val M3U8_HEIGHT = 720

    /**
     * VPN_TOP_ID is a ten-digit String, not a number, so it compares only as text. M3U8_HEIGHT
     * above is the Int 720.
     */
    const val VPN_TOP_ID= "2100000001"
}
