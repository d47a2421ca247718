/*
 * Keeps the app's small persistent settings in one private SharedPreferences file, reached through
 * the lazily built shared instance in the companion. The settings cover login data, tokens, clip
 * paging, guide and version markers, coins and the download folder. Each key constant has a getter
 * and setter pair, and many pairs also have property forms that call them. Every write goes
 * through edit().apply(), and string setters skip null or empty input, so such a call keeps the
 * old value. The download path is checked and repaired when read. mergeSPData moves three download
 * keys into DSPUtils, and clearSp removes the account keys.
 */
package com.sollano.common.tools

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.sollano.common.base.BaseApplication
import com.sollano.m3u8download.utils.DSPUtils
import java.io.File

/**
 * The context is used only to open the preferences file. Every instance built with the same
 * context opens the same PREFERENCE_NAME file, so they all see the same stored values.
 */
class SPUtils(context: Context) {



    /**
     * Every accessor reads and writes through this field. Because it is a public var, assigning
     * another SharedPreferences redirects every getter and setter in the class.
     */
    var mSharedPreferences: SharedPreferences = context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE)

    /**
     * Each constant is the stored key of one setting. Renaming a string leaves values saved under
     * the old key unreadable. They are not deleted, but no accessor reaches them any more.
     */
    companion object {
        const val KEY_USERNAME = "userName"
        const val KEY_PHOTO = "photo"
        const val KEY_TOKEN = "key_token"
        const val KEY_LOGIN = "login"
        const val KEY_CONTENT_TOKEN = "key_content_token"

        const val KEY_CLIP_START_PAGE = "clip_start_page"
        const val KEY_CLIP_END_PAGE = "clip_end_page"

        const val KEY_CLIP_CURRENT_PAGE = "clip_current_page"

        const val KEY_CLIP_CURRENT_PAGE_NET = "clip_current_page_net"

        const val KEY_VIP_DUETIME = "vip_duetime"

        const val KEY_IS_HAS_NEW_MSG = "is_has_new_msg"

        const val KEY_FIRST_OPEN_VIDEO_DETAIL = "first_open_video_detail"

        const val KEY_IS_SUBSCRIBED = "is_subscribed"

        const val KEY_FIRST_OPEN_DOWNLOAD = "first_open_download"

        const val KEY_IS_NET_PLAY = "is_net_play"

        const val KEY_DOWNLOAD_PATH = "download_path"

        const val KEY_USER_SD_PATH = "user_sd_path"
        const val KEY_IS_USER_SELECT_SD = "is_user_select_sd"

        const val KEY_FIRST_FULL_SCREEN = "first_full_screen"

        // These three are prefixes, not full keys, used by the Other page methods below. The int
        // type is appended to them, so type 3 stores under "clip_other_start3".
        const val KEY_CLIP_TYPE_START_PAGE = "clip_other_start"
        const val KEY_CLIP_TYPE_END_PAGE = "clip_other_end"
        const val KEY_CLIP_CURRENT_OTHER_PAGE = "clip_current_other_page"
        const val KEY_CLIP_CURRENT_OTHER_PAGE_NET = "clip_current_other_page_net"


        const val KEY_IS_USER_VIP = "is_user_vip"
        /**视频是否剪辑过**/
        const val KEY_FIRST_CLIP_VIDEO = "first_clip_video"

        const val KEY_TOTAL_COIN = "key_total_coin"
        /**商品下单后剩余时间**/
        const val KEY_MORE_COIN_TIME = "key_more_coin_time"
        /**vip签到下次签到未来时间**/
        const val KEY_SING_LEFT_TIME = "key_sing_left_time"

        //记录上次展示的fragment
        const val KEY_LAST_WINDOW = "last_window"

        /**
         * 下载到本地后，需要记录此变量，判断是否删除
         */
        const val KEY_SHOULD_DELETE_VIDEO = "should_delete_video"

        const val KEY_VIDEO_DETAIL_GUILD = "video_detail_guild"
        const val KEY_OPEN_FULL_SCREEN_GUILD = "open_full_screen_guild"

        // The name of the preferences file. Changing it opens an empty file, and every getter then
        // returns its default.
        const val PREFERENCE_NAME = "mobile_tv"

        const val KEY_IS_INIT_USER_NUM = "KEY_IS_INIT_USER_NUM"

        const val KEY_DL_USER_NUM = "dl_user_num"

        // The JvmName lets Java callers write SPUtils.instance(). The lazy block runs once, on
        // first access, under a lock. It needs BaseApplication.application to be set by then,
        // because it passes that as the context.
        @get:JvmName("instance")
        val instance : SPUtils by lazy(LazyThreadSafetyMode.SYNCHRONIZED){SPUtils(BaseApplication.application)}

        // Returns the same lazily built object as instance.
        fun getInstance() = instance

    }


    // Property forms of the accessors below, for the callers that read and assign them as properties.
    var token: String @JvmName("token") get() = getToken() @JvmName("token") set(v) = setToken(v)
    var contentToken: String @JvmName("contentToken") get() = getContentToken() @JvmName("contentToken") set(v) = setContentToken(v)
    var userName: String @JvmName("userName") get() = getUserName() @JvmName("userName") set(v) = setUserName(v)
    var photo: String @JvmName("photo") get() = getPhoto() @JvmName("photo") set(v) = setPhoto(v)
    var isLogin: Boolean @JvmName("login") get() = isLogin() @JvmName("login") set(v) = setLogin(v)
    /**
     * Read-only here, because the matching write method is subscribe(), which is called directly.
     */
    val isSubscribed: Boolean @JvmName("subscribed") get() = isSubscribed()
    var isHasNewMsg: Boolean @JvmName("hasNewMsg") get() = isHasNewMsg() @JvmName("hasNewMsg") set(v) = setHasNewMsg(v)
    var isVideoTableDelete: Boolean @JvmName("videoTableDelete") get() = isVideoTableDelete() @JvmName("videoTableDelete") set(v) = setVideoTableDelete(v)
    /**
     * Read-only. Writes go through setVideoDetailGuild.
     */
    val isVideoDetailGuild: Boolean @JvmName("videoDetailGuild") get() = isVideoDetailGuild()
    var openFullScreenGuild: Boolean @JvmName("openFullScreenGuild") get() = isOpenFullScreenGuild() @JvmName("openFullScreenGuild") set(v) = setOpenFullScreenGuild(v)
    /**
     * The setter forwards to setDueTime, which ignores null and empty values. Assigning null
     * therefore leaves the stored time in place.
     */
    var dueTime: String? @JvmName("dueTime") get() = getDueTime() @JvmName("dueTime") set(v) = setDueTime(v)
    var lastWindow: String? @JvmName("lastWindow") get() = getLastWindow() @JvmName("lastWindow") set(v) = setLastWindow(v)
    var startPage: Int @JvmName("startPage") get() = getStartPage() @JvmName("startPage") set(v) = setStartPage(v)
    var endPage: Int @JvmName("endPage") get() = getEndPage() @JvmName("endPage") set(v) = setEndPage(v)
    var currentPage: Int @JvmName("currentPage") get() = getCurrentPage() @JvmName("currentPage") set(v) = setCurrentPage(v)
    var netCurrentPage: Int @JvmName("netCurrentPage") get() = getNetCurrentPage() @JvmName("netCurrentPage") set(v) = setNetCurrentPage(v)
    var fullScreenVersion: Int @JvmName("fullScreenVersion") get() = getFullScreenVersion() @JvmName("fullScreenVersion") set(v) = setFullScreenVersion(v)
    /**
     * Read-only. Writes go through setOpenDetailVersion.
     */
    val openDetailVersion: Int @JvmName("openDetailVersion") get() = getOpenDetailVersion()
    var openDownloadVersion: Int @JvmName("openDownloadVersion") get() = getOpenDownloadVersion() @JvmName("openDownloadVersion") set(v) = setOpenDownloadVersion(v)
    var totalCoin: Long @JvmName("totalCoin") get() = getTotalCoin() @JvmName("totalCoin") set(v) = setTotalCoin(v)
    var moreCoinTimeFuture: Long @JvmName("moreCoinTimeFuture") get() = getMoreCoinTimeFuture() @JvmName("moreCoinTimeFuture") set(v) = setMoreCoinTimeFuture(v)
    var signFutureTime: Long @JvmName("signFutureTime") get() = getSignFutureTime() @JvmName("signFutureTime") set(v) = setSignFutureTime(v)

    /**
     * Removes any key, whatever its type. A later get then returns that getter's default.
     */
    fun clear(key:String){
        mSharedPreferences.edit().remove(key).apply()
    }

    /**
     * Defaults to true, so this reads true until false has been stored.
     */
    fun isVideoTableDelete(): Boolean {
        return mSharedPreferences.getBoolean(KEY_SHOULD_DELETE_VIDEO, true)
    }

    fun setVideoTableDelete(delete: Boolean){
        mSharedPreferences.edit().putBoolean(KEY_SHOULD_DELETE_VIDEO, delete).apply()
    }

    fun setVideoDetailGuild(open: Boolean) {
        mSharedPreferences.edit().putBoolean(KEY_VIDEO_DETAIL_GUILD, open).apply()
    }

    fun isVideoDetailGuild(): Boolean {
        return mSharedPreferences.getBoolean(KEY_VIDEO_DETAIL_GUILD, false)
    }

    fun setOpenFullScreenGuild(open: Boolean) {
        mSharedPreferences.edit().putBoolean(KEY_OPEN_FULL_SCREEN_GUILD, open).apply()
    }

    fun isOpenFullScreenGuild(): Boolean {
        return mSharedPreferences.getBoolean(KEY_OPEN_FULL_SCREEN_GUILD, false)
    }

    /**
     * Empty or null names are ignored, so this cannot erase the value. Use clear(KEY_LAST_WINDOW)
     * for that.
     */
    fun setLastWindow(windowName: String?) {
        if (TextUtils.isEmpty(windowName)) {
            return
        }
        mSharedPreferences.edit().putString(KEY_LAST_WINDOW, windowName).apply()
    }

    fun getLastWindow(): String? {
        return mSharedPreferences.getString(KEY_LAST_WINDOW, null)
    }

    /**
     * The three setValue overloads are chosen by the value's type. Read a key back with the getter
     * of the same type, because Android's typed getters throw ClassCastException when the stored
     * type differs.
     */
    fun setValue(key: String, value: Boolean) {
         mSharedPreferences.edit().putBoolean(key,value).apply()
    }

    fun getBooleanValue(key: String): Boolean {
        return mSharedPreferences.getBoolean(key, false)
    }

    fun setValue(key: String, value: Int) {
         mSharedPreferences.edit().putInt(key, value).apply()
    }

    /**
     * Returns -1 when the key is absent. That only tells "never set" apart if callers never store
     * -1 themselves.
     */
    fun getIntValue(key: String): Int {
        return mSharedPreferences.getInt(key, -1)
    }

    fun setValue(key: String, value: String?) {
         mSharedPreferences.edit().putString(key, value).apply()
    }

    fun getValue(key: String): String? {
        return mSharedPreferences.getString(key, null)
    }

    /**
     * Empty or null tokens are ignored, so a token can be removed only through clear or clearSp.
     */
    fun setToken(token: String?) {
        if (TextUtils.isEmpty(token)){
            return
        }
        mSharedPreferences.edit().putString(KEY_TOKEN, token).apply()
    }

    fun getToken(): String {
       // The default is a non-null empty string, so an absent key returns that and the !! does not
       // throw.
       return mSharedPreferences.getString(KEY_TOKEN, "")!!
    }

    fun setPhoto(photo: String?) {
        if (TextUtils.isEmpty(photo)){
            return
        }
        mSharedPreferences.edit().putString(KEY_PHOTO, photo).apply()
    }

    fun getPhoto(): String {
        return mSharedPreferences.getString(KEY_PHOTO, "")!!
    }

    fun setUserName(userName: String?) {
        if (TextUtils.isEmpty(userName)){
            return
        }
        mSharedPreferences.edit().putString(KEY_USERNAME, userName).apply()
    }

    fun getUserName(): String {
        return mSharedPreferences.getString(KEY_USERNAME, "")!!
    }

    fun setLogin(login: Boolean) {
        mSharedPreferences.edit().putBoolean(KEY_LOGIN, login).apply()
    }

    fun isLogin(): Boolean {
        return mSharedPreferences.getBoolean(KEY_LOGIN, false)
    }

    fun setContentToken(contentToken: String?) {
        if (TextUtils.isEmpty(contentToken)){
            return
        }
        mSharedPreferences.edit().putString(KEY_CONTENT_TOKEN, contentToken).apply()
    }

    fun getContentToken(): String {
        return mSharedPreferences.getString(KEY_CONTENT_TOKEN, "")!!
    }

    fun setStartPage(page: Int) {
        mSharedPreferences.edit().putInt(KEY_CLIP_START_PAGE, page).apply()
    }

    fun getStartPage(): Int {
        return mSharedPreferences.getInt(KEY_CLIP_START_PAGE, 0)
    }

    fun setEndPage(page: Int) {
        mSharedPreferences.edit().putInt(KEY_CLIP_END_PAGE, page).apply()
    }

    fun getEndPage(): Int {
        return mSharedPreferences.getInt(KEY_CLIP_END_PAGE, 0)
    }

    fun setCurrentPage(page: Int) {
        mSharedPreferences.edit().putInt(KEY_CLIP_CURRENT_PAGE, page).apply()
    }

    /**
     * Defaults to 1, unlike the start and end pages, which default to 0.
     */
    fun getCurrentPage(): Int {
        return mSharedPreferences.getInt(KEY_CLIP_CURRENT_PAGE, 1)
    }

    /**
     * Reads with the same default of 1 as getCurrentPage. The first call on a fresh file therefore
     * stores 2.
     */
    fun addCurrentPage() {
        val currentPage = mSharedPreferences.getInt(KEY_CLIP_CURRENT_PAGE, 1)
        mSharedPreferences.edit().putInt(KEY_CLIP_CURRENT_PAGE, currentPage + 1).apply()
    }

    fun setNetCurrentPage(page: Int) {
        mSharedPreferences.edit().putInt(KEY_CLIP_CURRENT_PAGE_NET, page).apply()
    }

    /**
     * Defaults to -1, not 1 like the local current page.
     */
    fun getNetCurrentPage(): Int {
        return mSharedPreferences.getInt(KEY_CLIP_CURRENT_PAGE_NET, -1)
    }

    //不分类型，添加时间
    fun setDueTime(time: String?) {
        if (TextUtils.isEmpty(time)){
            return
        }
        mSharedPreferences.edit().putString(KEY_VIP_DUETIME, time).apply()
    }

    //不分类型，添加时间
    fun getDueTime(): String? {
        return mSharedPreferences.getString(KEY_VIP_DUETIME, null)
    }

    fun isHasNewMsg() : Boolean{
        return mSharedPreferences.getBoolean(KEY_IS_HAS_NEW_MSG, false)
    }

    fun setHasNewMsg(isHasNewMsg: Boolean){
        mSharedPreferences.edit().putBoolean(KEY_IS_HAS_NEW_MSG, isHasNewMsg).apply()
    }

    fun isSubscribed() : Boolean{
        return mSharedPreferences.getBoolean(KEY_IS_SUBSCRIBED, false)
    }

    /**
     * Write side of isSubscribed, stored under KEY_IS_SUBSCRIBED.
     */
    fun subscribe(isSubscribe: Boolean){
        mSharedPreferences.edit().putBoolean(KEY_IS_SUBSCRIBED, isSubscribe).apply()
    }

    /**
     * Reads KEY_IS_NET_PLAY. After mergeSPData has run, this key is removed, so this returns
     * false.
     */
    fun isMobileDownload(): Boolean {
        return mSharedPreferences.getBoolean(KEY_IS_NET_PLAY, false)
    }

    fun setMobileDownload(isNetPlay: Boolean){
        mSharedPreferences.edit().putBoolean(KEY_IS_NET_PLAY, isNetPlay).apply()
    }

    /**
     * A stored path is returned only when it is non-empty and exists on disk. Otherwise fetchPath
     * picks a folder and saves it. Example: the saved folder was deleted, so File.exists() is
     * false, the external files dir is chosen, and that dir is stored for the next call.
     */
    fun getDownloadPath() : String{
        val downloadPath = mSharedPreferences.getString(KEY_DOWNLOAD_PATH, null)
        return if (TextUtils.isEmpty(downloadPath)){
            fetchPath()
        } else {
            if (!File(downloadPath).exists()){
                //文件不存在
                fetchPath()
            } else {
                downloadPath!!
            }
        }
    }

    /**
     * Prefers the app's external files dir. That can be null when shared storage is not available,
     * and in that case the internal filesDir is used. The chosen path is always saved, so a read
     * through getDownloadPath also writes.
     */
    private fun fetchPath(): String {
        val externalFilesDir = BaseApplication.application.getExternalFilesDir(null)
        return if (externalFilesDir != null && externalFilesDir.exists()){
            setDownloadPath(externalFilesDir.absolutePath)
            externalFilesDir.absolutePath
        } else {
            val filesDir = BaseApplication.application.filesDir
            setDownloadPath(filesDir.absolutePath)
            filesDir.absolutePath
        }
    }

    /**
     * A true flag or an empty path both fall back to the folder fetchPath picks. A given path is
     * stored without checking that it exists, and getDownloadPath replaces it later if it is
     * missing.
     */
    fun setDownloadPath(isInnerPath: Boolean, path: String?){
        if (isInnerPath){
            fetchPath()
        } else {
            if (TextUtils.isEmpty(path)){
                fetchPath()
            } else {
                setDownloadPath(path!!)
            }
        }
    }

    /**
     * Because path!! is a non-null String, the call above resolves to this private overload and
     * not to the public two-argument one.
     */
    private fun setDownloadPath(path: String){
        mSharedPreferences.edit().putString(KEY_DOWNLOAD_PATH, path).apply()
    }

    /**
     * Used by mergeSPData to drop each key once it has been copied to DSPUtils.
     */
    private fun removeDownloadKey(key: String){
        mSharedPreferences.edit().remove(key).apply()
    }

    fun setUserSDPath(path: String){
        mSharedPreferences.edit().putString(KEY_USER_SD_PATH, path).apply()
    }

    fun getUserSDPath(): String? {
        return mSharedPreferences.getString(KEY_USER_SD_PATH,null)
    }

    fun setUserSelectSD(isSD: Boolean){
        mSharedPreferences.edit().putBoolean(KEY_IS_USER_SELECT_SD, isSD).apply()
    }

    fun  isUserSelectSD() : Boolean{
        return mSharedPreferences.getBoolean(KEY_IS_USER_SELECT_SD,false)
    }

    /**
     * 记录第一次横屏版本
     */
    fun setFullScreenVersion(value: Int) {
        // Defaults to -1, which marks that no version has been recorded yet.
        mSharedPreferences.edit().putInt(KEY_FIRST_FULL_SCREEN, value).apply()
    }

    fun getFullScreenVersion(): Int {
        return mSharedPreferences.getInt(KEY_FIRST_FULL_SCREEN, -1)
    }

    /**
     * 记录第一次打开视频详情版本
     */
    fun setOpenDetailVersion(value: Int) {
        mSharedPreferences.edit().putInt(KEY_FIRST_OPEN_VIDEO_DETAIL, value).apply()
    }

    fun getOpenDetailVersion(): Int {
        return mSharedPreferences.getInt(KEY_FIRST_OPEN_VIDEO_DETAIL, -1)
    }

    fun setOpenDownloadVersion(value: Int) {
        mSharedPreferences.edit().putInt(KEY_FIRST_OPEN_DOWNLOAD, value).apply()
    }

    fun getOpenDownloadVersion(): Int {
        return mSharedPreferences.getInt(KEY_FIRST_OPEN_DOWNLOAD, -1)
    }

    /**
     * Each type gets its own slot by appending the type to the prefix. Types 1 and 12 give
     * different keys, "clip_other_start1" and "clip_other_start12".
     */
    fun setOtherStartPage(type: Int, page: Int) {
        mSharedPreferences.edit().putInt(KEY_CLIP_TYPE_START_PAGE + type, page).apply()
    }

    fun getOtherStartPage(type: Int): Int {
        return mSharedPreferences.getInt(KEY_CLIP_TYPE_START_PAGE + type, 0)
    }

    fun setOtherEndPage(type: Int, page: Int) {
        mSharedPreferences.edit().putInt(KEY_CLIP_TYPE_END_PAGE + type, page).apply()
    }

    fun getOtherEndPage(type: Int): Int {
        return mSharedPreferences.getInt(KEY_CLIP_TYPE_END_PAGE + type, 0)
    }

    fun setOtherCurrentPage(type: Int, page: Int) {
        mSharedPreferences.edit().putInt(KEY_CLIP_CURRENT_OTHER_PAGE + type, page).apply()
    }

    fun getOtherCurrentPage(type: Int): Int {
        return mSharedPreferences.getInt(KEY_CLIP_CURRENT_OTHER_PAGE + type, 1)
    }

    /**
     * Goes through getOtherCurrentPage, whose default is 1, so the first call for an unseen type
     * stores 2.
     */
    fun addOtherCurrentPage(type: Int) {
        val currentPage = getOtherCurrentPage(type)
        setOtherCurrentPage(type, currentPage + 1)
    }

    fun setOtherNetCurrentPage(type: Int, page: Int) {
        mSharedPreferences.edit().putInt(KEY_CLIP_CURRENT_OTHER_PAGE_NET + type, page).apply()
    }

    fun getOtherNetCurrentPage(type: Int): Int {
        return mSharedPreferences.getInt(KEY_CLIP_CURRENT_OTHER_PAGE_NET + type, -1)
    }

    /**
     * Stored as a Long. Writing this key with the Int setValue overload would make this getter
     * throw.
     */
    fun  getTotalCoin() : Long{
       return mSharedPreferences.getLong(KEY_TOTAL_COIN, 0L)
    }

    fun setTotalCoin(coin: Long){
        mSharedPreferences.edit().putLong(KEY_TOTAL_COIN, coin).apply()
    }

    /**
     * 订单支付后，剩余时间
     */
    fun getMoreCoinTimeFuture() : Long{
        // Defaults to 0 when no order time has been stored.
        return mSharedPreferences.getLong(KEY_MORE_COIN_TIME, 0L )
    }

    /**
     * 订单支付后，剩余时间
     */
    fun setMoreCoinTimeFuture(time: Long){
        mSharedPreferences.edit().putLong(KEY_MORE_COIN_TIME, time).apply()
    }

    fun  getSignFutureTime() : Long{
        // Stored under KEY_SING_LEFT_TIME and defaults to 0.
        return mSharedPreferences.getLong(KEY_SING_LEFT_TIME, 0L)
    }

    fun setSignFutureTime(leftTime: Long){
        mSharedPreferences.edit().putLong(KEY_SING_LEFT_TIME, leftTime).apply()
    }

    /**
     * 合并以前share记录数据到新的sp
     */
    fun mergeSPData() {
        // Each block runs only while its key is still present, and it removes the key after
        // copying. Calling this again therefore copies nothing twice.
        if (mSharedPreferences.contains(KEY_IS_NET_PLAY)){
            DSPUtils.getInstance().setMobileDownload(isMobileDownload())
            removeDownloadKey(KEY_IS_NET_PLAY)
        }

        if (mSharedPreferences.contains(KEY_DOWNLOAD_PATH)){
            // getDownloadPath may re-save a fallback path under this key. The removal on the next
            // line is applied after that write, so the key still ends up absent.
            DSPUtils.getInstance().setDownloadPathMerge(getDownloadPath())
            removeDownloadKey(KEY_DOWNLOAD_PATH)
        }

        if (mSharedPreferences.contains(KEY_USER_SD_PATH)){
            val userSDPath = getUserSDPath()
            // getString is nullable, so the null check guards the call into DSPUtils. The key is
            // removed in either case.
            if (userSDPath != null) {
                DSPUtils.getInstance().setUserSDPath(userSDPath)
            }
            removeDownloadKey(KEY_USER_SD_PATH)
        }
    }

    /**
     * Same removal as clear, used only for the account keys below.
     */
    private fun clearUser(key:String) {
        mSharedPreferences.edit().remove(key).apply()
    }

    /**
     * Removes only the login, token, VIP, subscription and coin keys. The download, paging and
     * guide or version keys stay. Each removal is its own apply, followed by
     * GoldCoinUtils.clear().
     */
    fun clearSp() {
        clearUser(KEY_USERNAME)
        clearUser(KEY_TOKEN)
        clearUser(KEY_PHOTO)
        clearUser(KEY_LOGIN)
        clearUser(KEY_CONTENT_TOKEN)

        clearUser(KEY_VIP_DUETIME)
        clearUser(KEY_IS_SUBSCRIBED)

        clearUser(KEY_TOTAL_COIN)
        clearUser(KEY_MORE_COIN_TIME)
        clearUser(KEY_SING_LEFT_TIME)
        GoldCoinUtils.clear()
    }

}
