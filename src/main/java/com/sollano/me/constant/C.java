/*
 * Holds constants shared by this module: list load states, image aspect ratios, category ids and
 * filter types, local record limits, page size, and string keys for bundles, channels and provider
 * names.
 */
package com.sollano.me.constant;

public class C {

    //标识没有更多数据了， 传入NO_MORE_DATA值，则提示没有更多
    public static final int TYPE_NO_MORE_DATA = 1;
    //标识上拉加载结束
    public static final int TYPE_LOAD_MORE_FINISH = 2;
    //默认状态
    public static final int TYPE_DEFAULT = 3;

    /**
     * CategoryListAdapter multiplies a cover's width by this to get its height, so 120 wide
     * becomes 170 high after the int cast.
     */
    public static final float RADIO_PIC = 1.423f;   //海报图（新）比例

    public static final float RADIO_CLIP = 0.5625f;  //截图比例

    /**
     * Category ids run 0 to 4; CategoryListAdapter checks only MOVIE_ID, to show a score instead
     * of update progress.
     */
    public static final int RECOMMEND_ID = 0;       //追剧
    public static final int MOVIE_ID = 1;            //电影
    public static final int SERIES_ID = 2;           //剧集
    public static final int VARIETY_ID = 3;          //综艺
    public static final int COMIC_ID = 4;            //动漫

    public static final int SEARCH_DB_MAX_COUNT = 20;
    public static final int SEARCH_DB_SHOW_COUNT = 10;

    public static final int HISTORY_DB_MAX_COUNT = 30;

    public static final int PAGE_SIZE = 20;    //每页默认展示的数据量

    public static final String TEMP_VIDEO_PATH = "temp_video_path";

    public static final String THIRD_GOOGLE = "google";
    public static final String THIRD_FACEBOOK = "facebook";

    public static final String JSON = "json";

    //渠道号
    public static final String KEY_CHANNEL = "channel";
    public static final String PLATFORM = "mobile-android";

    public static final String BUNDLE_KEY_SEARCH_VAGUE = "search_vague";
    public static final String BUNDLE_KEY_SEARCH_RESULT = "search_result";

    //角色， 1：“我”；2：客服
    public static final int ROLE_ME = 1;
    public static final int ROLE_SYSTEM = 2;

    /**
     * Filter type ids run 1 to 6, a separate group from the category ids above, so the same number
     * means different things in each group.
     */
    public static final int CATEGORY_CATEGORY = 1;         //分类
    public static final int CATEGORY_YEAR = 2;                  //年份
    public static final int CATEGORY_SORT = 3;                  //排序
    public static final int CATEGORY_COUNTYR = 4;            //国家
    public static final int CATEGORY_LANGUAGE = 5;        //语言
    public static final int CATEGORY_PAY = 6;         //付费类型

    public static final String KEY_SEARCH_GENDER = "key_search_gender";
}
