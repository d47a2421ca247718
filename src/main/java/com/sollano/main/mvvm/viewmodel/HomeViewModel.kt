/*
 * Runs the home screen's startup flow: logging in, saving the returned configuration to the Room
 * database, fetching genre and ad data when the stored copies are out of date, and handing results
 * to the UI through LiveData. doLogin sends the stored unlock version, passes the response through
 * ContentTokenHandler and posts it to loginData. checkGenres takes a login response, stores it and
 * compares the stored genre and ad versions with the server's, calling doUpdateGenres only when
 * one is older or missing. A StringBuilder shared by the analysis helpers gathers version facts
 * across these steps and is sent as one analytics event, while the network subscriptions live in
 * one CompositeDisposable that onCleared disposes along with the per-genre tab cache.
 */
package com.sollano.main.mvvm.viewmodel

import android.text.TextUtils
import android.util.SparseArray

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.sollano.analyse.utils.AnalyseUtils
import com.sollano.common.base.BaseApplication
import com.sollano.common.base.ContentTokenCallback
import com.sollano.common.base.ContentTokenHandler
import com.sollano.common.tools.GoldCoinUtils
import com.sollano.common.tools.LogCat
import com.sollano.common.tools.NetRequestUtils
import com.sollano.common.tools.SPUtils
import com.sollano.main.api.HomeApi
import com.sollano.main.api.NetLoginResponse
import com.sollano.main.api.UpdateGenresResponse
import com.sollano.main.mvvm.model.HomeTabAdapterModel
import com.sollano.main.mvvm.model.HomeTabModel
import com.sollano.retrofit.HttpUrl
import com.sollano.retrofit.RetrofitUtils
import com.obleza.db.RoomDatabaseUtils
import com.obleza.db.bean.AdContentEntity
import com.obleza.db.bean.AdVersionEntity
import com.obleza.db.bean.GenresBean
import com.obleza.db.entity.GenresEntity
import com.obleza.db.entity.LoginEntity

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

class HomeViewModel : ViewModel() {

    /**
     * Holds the login and genre update subscriptions so that onCleared can dispose them.
     */
    private var  disposables = CompositeDisposable()

    /**
     * Gets null when the request fails, the token check fails, the error code is not 0, 38 or 39,
     * or the data lacks a top_id or a positive version.
     */
    var loginData = MutableLiveData<NetLoginResponse>()

    /**
     * Set only when the login error code is 38 (isForce false) or 39 (isForce true) and the
     * message parses into an UpdateAppBean.
     */
    var updateAppData = MutableLiveData<UpdateAppBean>()

    /**
     * Null signals a failed request or missing genres; otherwise it holds either the freshly
     * fetched genre entity or the stored one.
     */
    var genresData = MutableLiveData<GenresEntity?>()

    /**
     * Gets 1 after the video table is emptied, 0 if that fails.
     */
    var deleteVideoTableData = MutableLiveData<Int>()

    /**
     * One LiveData per genre id, created on first request and reused so that every caller asking
     * for the same id observes the same object.
     */
    private var homeTabModelSparse = SparseArray<MutableLiveData<HomeTabAdapterModel>>()

    /**
     * Collects one analytics line in three steps: startAnalysisGenres resets it and adds both
     * versions, appendUpdate adds the update flag, and endAnalysisGenres adds the ad flag, sends
     * the line and clears it. Example result: lv=3,nv=4,u=true,iad=false.
     */
    private val analysisGenres = StringBuilder()

    /**
     * Clearing first drops anything left by an earlier run that never reached endAnalysisGenres. A
     * null local version arrives as the text null, because the caller uses Kotlin's null-safe
     * toString.
     */
    private fun startAnalysisGenres(localAdVer: String?, netAdVer: String?) {
        analysisGenres.clear()
        analysisGenres.append("lv=").append(localAdVer).append(",")
        analysisGenres.append("nv=").append(netAdVer).append(",")
    }

    private fun appendUpdate(isUpdate : Boolean){
        analysisGenres.append("u=").append(isUpdate).append(",")
    }

    private fun endAnalysisGenres(isAdHasId : Boolean){
        // Appending, logging and sending the event run on an IO thread; both the success and the
        // error consumer clear the builder, so the next run starts empty.
        Observable.create<Int> {

            analysisGenres.append("iad=").append(isAdHasId)
            LogCat.e("analysisGenres -> $analysisGenres")

            val map = HashMap<String, String>()
            map["content"] = analysisGenres.toString()
            AnalyseUtils.onEvent("event_genres_info", map)

            it.onNext(1)
        }.observeOn(Schedulers.io()).subscribeOn(Schedulers.io())
            .subscribe(Consumer {
                analysisGenres.clear()
            }, Consumer {
                analysisGenres.clear()
            })
    }

    /**
     * Copies the response's coin_marks into a new list; null gives an empty list rather than null,
     * so the stored entity gets a list in both cases.
     */
    private fun fetchCoinMarks(loginResponse: NetLoginResponse) : ArrayList<Int>{
        val responseCoinMarks = loginResponse.coin_marks
        return if (responseCoinMarks != null){
            val result = ArrayList<Int>()
            for (int in responseCoinMarks) {
                result.add(int)
            }
            result
        }else {
            ArrayList()
        }
    }

    /**
     * True when nothing usable is stored (no entity, empty genres, or a version of 0 or below) or
     * when the stored version is older. Example: stored 5 and server 7 give true; stored 7 and
     * server 7 give false; stored 0 gives true whatever the server says.
     */
    private fun checkGenresDataNeedUpdate(genresEntityLocal: GenresEntity?, versionNet: Long): Boolean {
        if(genresEntityLocal == null || genresEntityLocal.genres.isNullOrEmpty() || genresEntityLocal.version <=0){
            //本地没有数据
            return true
        }
        return genresEntityLocal.version < versionNet
    }

    /**
     * Replaces the stored login row with this response, then decides whether genres or ads must be
     * fetched. When neither is stale it posts the stored genres at once; otherwise doUpdateGenres
     * posts them later.
     */
    fun checkGenres(loginResponse: NetLoginResponse){
        val loginEntity = LoginEntity()
        loginEntity.ipid = loginResponse.ipid
        loginEntity.isOpenAdvertising = loginResponse.isOpenAdvertising
        loginEntity.requestVersion = NetRequestUtils.fetchAppNetVersion()
        loginEntity.top_id = loginResponse.top_id
        loginEntity.version = loginResponse.version
        loginEntity.init_num = loginResponse.init_num
        loginEntity.once_num = loginResponse.once_num
        loginEntity.advertising_version = loginResponse.advertising_version
        loginEntity.coin_marks = fetchCoinMarks(loginResponse)
        loginEntity.coin_mark_multiple = loginResponse.coin_mark_multiple
        loginEntity.coin_watch_one_get_time = loginResponse.coin_watch_one_get_time
        loginEntity.coin_watch_multiple = loginResponse.coin_watch_multiple
        loginEntity.coin_watch_max = loginResponse.coin_watch_max
        loginEntity.coin_free_watch_one = loginResponse.coin_free_watch_one
        loginEntity.coin_free_number = loginResponse.coin_free_number
        loginEntity.coin_free_space = loginResponse.coin_free_space

        // An unlock_version below 1 keeps the unlock data of the stored row for this app version.
        // Example: a response value of 0 with a stored value of 3 leaves unlock_version 3 and its
        // unlock_info in the new row.
        if(loginResponse.unlock_version >= 1){
            loginEntity.unlock_info = loginResponse.unlock_info
            loginEntity.unlock_version = loginResponse.unlock_version
        }else{
            // This read must come before deleteAll below, or the stored unlock data would already
            // be gone.
            val oldLoginEntity = RoomDatabaseUtils.getInstance().loginDao().queryByAppVersion(NetRequestUtils.fetchAppNetVersion())
            oldLoginEntity?.let {
                loginEntity.unlock_info = it.unlock_info
                loginEntity.unlock_version = it.unlock_version
            }
        }

        loginEntity.subscribe = loginResponse.subscribe
        loginEntity.unlock_coins = loginResponse.unlock_coins

        loginEntity.ipid = loginResponse.ipid
        GoldCoinUtils.resetData(loginEntity)
        // Deleting before inserting leaves just this one login row, which doLogin reads back by
        // app version on the next login.
        RoomDatabaseUtils.getInstance().loginDao().deleteAll()
        RoomDatabaseUtils.getInstance().loginDao().insertLoginEntity(loginEntity)

        val genresEntityLocal = RoomDatabaseUtils.getInstance().updateGenresDao().queryByTopId(loginResponse.top_id)
        val genresNeedUpdate = checkGenresDataNeedUpdate(genresEntityLocal, loginResponse.version)

        // A missing ad version row counts as stale, so ads are fetched whenever no ad version has
        // been stored yet.
        val adVersionLocal = RoomDatabaseUtils.getInstance().adVersionDao().query()
        var adContentEntityNeedUpdate = false
        adVersionLocal?.let {
            adContentEntityNeedUpdate = it.versition < loginResponse.advertising_version
        } ?: kotlin.run {
            adContentEntityNeedUpdate = true
        }

        val localAdVerCopy = adVersionLocal?.versition
        startAnalysisGenres(localAdVerCopy.toString(), loginResponse.advertising_version.toString())


        if(genresNeedUpdate || adContentEntityNeedUpdate){

            //执行更新

            var genresNetVersion = loginResponse.version
            // Each stale part is requested with version 0 and the fresh part with the server's
            // version. Example: stale genres and fresh ads with server versions 7 and 4 send
            // version 0 and advertising version 4.
            if(genresNeedUpdate) genresNetVersion = 0
            var advertisingVersion = loginResponse.advertising_version
            if(adContentEntityNeedUpdate) advertisingVersion = 0

            // The api_url argument is built from the versions of the stale parts only, written
            // back to back. Example: both stale with versions 12 and 4 gives 124; only ads stale
            // gives 4.
            val sb = StringBuilder()
            if(genresNeedUpdate){
                sb.append(loginResponse.version)
            }
            if(adContentEntityNeedUpdate){
                sb.append(loginResponse.advertising_version)
            }

            // top_id!! throws when the response has no top_id; the responses doLogin posts on its
            // success paths always carry a non-empty one.
            doUpdateGenres(sb.toString(), loginResponse.top_id!!, genresNetVersion, advertisingVersion, genresNeedUpdate, adContentEntityNeedUpdate, genresEntityLocal)
        }else {

            //直接把本地数据返回
            appendUpdate(false)

            //获取激励广告id
            endAnalysisGenres(
                RoomDatabaseUtils.getInstance().adContentDao().query(1600000006) != null
            )

            genresData.postValue(genresEntityLocal)
        }
    }


    /**
     * 登录并获取配置数据
     */
    fun doLogin() {

        // The stored login row for this app version supplies the unlock version sent with the
        // request; it is 0 when no such row exists.
        val appVersion = NetRequestUtils.fetchAppNetVersion()

        var unlockVersion = 0L
        val loginEntity = RoomDatabaseUtils.getInstance().loginDao().queryByAppVersion(appVersion)
        loginEntity?.let {
            unlockVersion = it.unlock_version
        }

        // The request is signed over the app version and the unlock version as text.
        val disposable = RetrofitUtils.getInstance().getApi(HomeApi::class.java)
            .doLogin(HttpUrl.fetchLoginUrl(), appVersion, unlockVersion, NetRequestUtils.fetchNewSign(appVersion, unlockVersion.toString())).subscribeOn(Schedulers.io()).flatMap { netLoginResponse ->
                Observable.create<NetLoginResponse> {

                    // The inner Observable emits only after ContentTokenHandler reports success
                    // without a token refresh; a refresh or a failure becomes an error, which
                    // reaches the error consumer and posts null.
                    ContentTokenHandler.handleToken(netLoginResponse, object : ContentTokenCallback{
                        override fun onFailed() {
                            if (!it.isDisposed) {
                                it.onError(Throwable("handleToken"))
                            }
                        }

                        override fun onSuccess(isRefreshToken: Boolean) {
                            if(!isRefreshToken) {
                                if(!it.isDisposed){
                                    it.onNext(netLoginResponse)
                                }
                            }else{
                                if(!it.isDisposed){
                                    it.onError(Throwable("token,error"))
                                }
                            }
                        }
                    })

                }
            }.subscribe(Consumer {

                // The consumer has no observeOn, so every result goes out through postValue.
                // isVadShow falls back to false when the field is null.
                BaseApplication.isVadShow = it?.isVadShow ?: false
                it?.mmconfig?.let { mmconfig ->
                    for(it in mmconfig) {
                        try {
                            // Each mmconfig entry must be two numbers joined by a colon. Example:
                            // 12:34 stores 12 mapped to 34, while 1:2:3 or a:4 are skipped.
                            val parts = it.split(":")
                            if (parts.size == 2) {
                                val vadMid = parts[0].toLongOrNull()
                                val vadCode = parts[1].toLongOrNull()
                                if (vadMid != null && vadCode != null) BaseApplication.vadList.put(
                                    vadMid, vadCode
                                )
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }

                // Codes 0, 38 and 39 count as success; any other code posts null and stops here.
                if(it.errorcode != 0 && it.errorcode != 38 && it.errorcode != 39){
                    //登陆或更新失败
                    loginData.postValue(null)
                }else{
                    if(it.errorcode == 38){
                        //有版本更新||软件更新
                        handleAppUpdate(false, it.errormsg)
                    }
                    // An optional update (38) goes on as a normal login below; only 39 takes the stored config.
                    if(it.errorcode == 39){
                        //强制更新版本
                        RoomDatabaseUtils.getInstance().loginDao().queryByAppVersion(NetRequestUtils.fetchAppNetVersion())?.let { data ->

                            if(!TextUtils.isEmpty(data.top_id) &&
                                data.version > 0 &&
                                data.advertising_version > 0){
                                // Rebuilds a response from the stored row only when it has a
                                // top_id and positive genre and ad versions; otherwise loginData
                                // gets no value for this login and only the forced update is
                                // posted.
                                val netLoginResponse = NetLoginResponse()
                                netLoginResponse.ipid = data.ipid
                                netLoginResponse.isOpenAdvertising = data.isOpenAdvertising
                                netLoginResponse.version = data.version
                                netLoginResponse.top_id = data.top_id
                                netLoginResponse.init_num = data.init_num
                                netLoginResponse.once_num = data.once_num
                                netLoginResponse.advertising_version = data.advertising_version
                                netLoginResponse.unlock_info = data.unlock_info
                                netLoginResponse.unlock_version = data.unlock_version
                                netLoginResponse.subscribe = data.subscribe
                                // Stored coin marks go back as an IntArray; an empty list becomes
                                // null.
                                netLoginResponse.coin_marks = convertCoinMarks(data.coin_marks)
                                netLoginResponse.coin_mark_multiple = data.coin_mark_multiple
                                netLoginResponse.coin_watch_one_get_time = data.coin_watch_one_get_time
                                netLoginResponse.coin_watch_multiple = data.coin_watch_multiple
                                netLoginResponse.coin_watch_max = data.coin_watch_max
                                netLoginResponse.coin_free_watch_one = data.coin_free_watch_one
                                netLoginResponse.coin_free_number = data.coin_free_number
                                netLoginResponse.coin_free_space = data.coin_free_space
                                netLoginResponse.unlock_coins = data.unlock_coins
                                loginData.postValue(netLoginResponse)
                            }
                        }
                        //检查版本更新
                        handleAppUpdate(true, it.errormsg)
                    }else{
                        //登陆成功,请求数据
                        if (!TextUtils.isEmpty(it.top_id) && it.version > 0) {

                            // Errors while saving the 1600000008 entry are caught, so the login is
                            // still posted below.
                            try {
                                //保存激励广告的配置
                                var integralEntity = RoomDatabaseUtils.getInstance().adContentDao().query(1600000008L)
                                if (integralEntity == null) {
                                    integralEntity = AdContentEntity()
                                    integralEntity.ad_id = 1600000008L
                                }
                                // Server counts override the stored ones on every login, with 2
                                // used when a field is null.
                                integralEntity.initNum =
                                    it?.init_num?.toInt() ?: 2
                                integralEntity.onceNum =
                                    it?.once_num?.toInt() ?: 2

                                //首次初始化时,若有保留的模拟次数则沿用,否则使用initNum
                                if (!SPUtils.getInstance().getBooleanValue(
                                        "KEY_IS_INIT_USER_NUM")) {
                                    // Runs only while the KEY_IS_INIT_USER_NUM flag is unset: an
                                    // entry with no count yet takes dl_user_num when that is 0 or
                                    // more, else initNum. Example: dl_user_num 5 gives 5; -1 with
                                    // initNum 2 gives 2.
                                    if(integralEntity.userNum <= 0){
                                        val dlUserNum = SPUtils.getInstance().getIntValue("dl_user_num")
                                        if(dlUserNum < 0){
                                            integralEntity.userNum = integralEntity.initNum
                                        }else{
                                            integralEntity.userNum = dlUserNum
                                        }
                                    }
                                    // The flag is set even when the entry already had a count, so
                                    // this block does not run again.
                                    SPUtils.getInstance().setValue("KEY_IS_INIT_USER_NUM", true)
                                }

                                LogCat.d("rewardedAd -> 更新激励广告的配置 initNum=${integralEntity.initNum}, onceNum=${integralEntity.onceNum}")
                                RoomDatabaseUtils.getInstance().adContentDao().insert(integralEntity)
                            }catch (e: Exception){
                                e.printStackTrace()
                            }

                            loginData.postValue(it)
                        }else{
                            //数据无效,返回null
                            loginData.postValue(null)
                        }
                    }
                }
            }, Consumer {
                //请求失败,返回null
                loginData.postValue(null)
            })

        disposables.add(disposable)

    }

    /**
     * Reverse of fetchCoinMarks, used on the forced update path; null or empty input gives null.
     */
    private fun convertCoinMarks(coinMarks: List<Int>?): IntArray? {
        if (coinMarks == null || coinMarks.isEmpty()) return null

        val result = IntArray(coinMarks.size)
        var index = 0
        for (mark in coinMarks) {
            result[index++] = mark
        }

        return result
    }

    /**
     * 更新广告id与genres数据
     */
    fun doUpdateGenres(
        api_url : String,
        top_id: String,
        version: Long,
        advertising_version: Long,
        genresNeedUpdate: Boolean,
        adContentNeedUpdate: Boolean,
        genresEntityLocal: GenresEntity?
    ) {

        // Posts to genresData the new genres, the passed local entity when genres were not stale,
        // or null on any failure, and then saves new ad content if ads were stale.
        val appVersion = NetRequestUtils.fetchAppNetVersion()

        // Signed over top_id, version, app version and advertising version, in that order; the
        // token check works as in doLogin.
        val disposable = RetrofitUtils.getInstance().getApi(HomeApi::class.java)
            .doUpdateGenres(api_url, top_id, version.toString(), appVersion, advertising_version.toString(), NetRequestUtils.fetchNewSign(top_id, version.toString(), appVersion, advertising_version.toString())).subscribeOn(
                Schedulers.io()
            ).flatMap { updateGenresResponse ->
                Observable.create<UpdateGenresResponse> {
                    ContentTokenHandler.handleToken(updateGenresResponse, object : ContentTokenCallback{
                        override fun onFailed() {
                            if (!it.isDisposed) {
                                it.onError(Throwable("handleToken"))
                            }
                        }

                        override fun onSuccess(isRefreshToken: Boolean) {
                            if(!isRefreshToken) {
                                if(!it.isDisposed){
                                    it.onNext(updateGenresResponse)
                                }
                            }else{
                                if(!it.isDisposed){
                                    it.onError(Throwable("token,error"))
                                }
                            }
                        }
                    })
                }
            }
            .subscribe(Consumer {

                if (it.errorcode != 0) {
                    //请求失败,返回null
                    genresData.postValue(null)
                } else {
                    // Genres count as valid when they were not requested, or when they were
                    // requested and came back non-empty. Example: stale genres with an empty list
                    // post null and skip the ad step.
                    var isGeneresDataValid = !genresNeedUpdate

                    if (genresNeedUpdate) {
                        if (it.genres != null && it.genres!!.isNotEmpty()) {
                            isGeneresDataValid = true
                        }
                    }

                    if (isGeneresDataValid) {
                        var returnGenresEntity: GenresEntity? = null
                        if (genresNeedUpdate) {
                            val newGenresEntity = GenresEntity()
                            newGenresEntity.top_id = top_id
                            newGenresEntity.version = it.version
                            if (it.genres == null) {
                                it.genres = ArrayList()
                            }
                            newGenresEntity.genres = it.genres
                            // The new entity is stored before posting, so checkGenres finds it by
                            // top_id next time.
                            RoomDatabaseUtils.getInstance().updateGenresDao().insertEntity(newGenresEntity)
                            returnGenresEntity = newGenresEntity
                        } else {
                            returnGenresEntity = genresEntityLocal
                        }

                        genresData.postValue(returnGenresEntity)
                    } else {
                        //数据无效,返回null
                        genresData.postValue(null)
                        return@Consumer
                    }


                    // The analytics line is finished only when ads were stale; with only genres
                    // stale it stays unsent until startAnalysisGenres clears it.
                    if(adContentNeedUpdate){
                        appendUpdate(adContentNeedUpdate)

                        //获取激励广告id
                        endAnalysisGenres(
                            it?.advertising?.any{ content -> content.ad_id == 1600000006L } ?: false
                        )

                        //保存广告内容数据
                        var adVersionEntity =  RoomDatabaseUtils.getInstance().adVersionDao().query()
                        if(adVersionEntity == null){
                            adVersionEntity = AdVersionEntity()
                        }
                        val adContentDao = RoomDatabaseUtils.getInstance().adContentDao()
                        // Nothing is written when the stored ad version already equals the
                        // response's, even though ads were marked stale.
                        if(adVersionEntity.versition != it.advertising_version){
                            adVersionEntity.versition = it.advertising_version
                            RoomDatabaseUtils.getInstance().adVersionDao().insert(adVersionEntity)

                            if(it.advertising.isNullOrEmpty()){
                                //如果advertising没有内容,则清空表
                                adContentDao.deleteAll()
                            }else{
                                // The old counters are read before deleteAll wipes the table;
                                // without an entry they default to 2, 0 and 2.
                                val integralEntity = adContentDao.query(1600000008L)
                                val initNum = integralEntity?.initNum ?: 2
                                val userNum = integralEntity?.userNum ?: 0
                                val onceNum = integralEntity?.onceNum ?: 2

                                LogCat.d("rewardedAd -> 旧的配置 initNum=$initNum, onceNum=$onceNum")

                                //清空旧有的广告数据,插入最新的广告数据
                                adContentDao.deleteAll()
                                // map is used only for its side effect: it changes the matching
                                // elements of it.advertising in place, so the inserts call below
                                // stores them with the carried-over counters.
                                it.advertising?.let { contents ->
                                    contents.filter { content -> content.ad_id == 1600000008L }.map {
                                        it.initNum = initNum
                                        it.onceNum = onceNum
                                        it.userNum = userNum
                                    }
                                }

                                adContentDao.inserts(it.advertising)
                            }
                        }

                    }

                }
            }, Consumer {
                //请求失败,返回null
                genresData.postValue(null)
            })

        disposables.add(disposable)

    }

    /**
     * Turns errormsg, whatever shape Gson parsed it into, back into JSON and reads that as an
     * UpdateAppBean; a null message or empty text posts nothing.
     */
    private fun handleAppUpdate(forceStatus : Boolean, errormsg : Any?){
        if(errormsg == null){
            return
        }
        if(TextUtils.isEmpty(errormsg.toString())){
            return
        }

        //解析并发布更新信息
        val json = Gson().toJson(errormsg)
        val bean = Gson().fromJson(json, UpdateAppBean::class.java)
        bean?.let {
            it.isForce = forceStatus
            updateAppData.postValue(it)
        }
    }

    /**
     * Creates the LiveData for a genre id on first use and asks HomeTabModel to fill it whenever
     * it still has no value, so once data has arrived, later calls return it without a new fetch.
     */
    fun getHomeTabLiveData(adapterModel: GenresBean): MutableLiveData<HomeTabAdapterModel> {

        //分类id
        val typeId = adapterModel.id

        //返回的数据对象
        if (homeTabModelSparse.get(typeId) == null) {
            homeTabModelSparse.put(typeId, MutableLiveData<HomeTabAdapterModel>())
        }

        //获取数据
        if (homeTabModelSparse.get(typeId).value == null) {
            HomeTabModel.instance.getHomeTabData(adapterModel, homeTabModelSparse.get(typeId))
        }

        return homeTabModelSparse.get(typeId)
    }

    override fun onCleared() {
        super.onCleared()
        // Stops pending requests so their consumers no longer post after the ViewModel is gone.
        disposables.dispose()
        homeTabModelSparse.clear()
    }

    fun deleteVideoTable(){
        // Empties the video table on an IO thread and posts 1, or posts 0 if the delete throws.
        val disposable = Observable.create<Int> {
            RoomDatabaseUtils.getInstance().videoDao().deleteAll()
            it?.onNext(1)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(Consumer {
            deleteVideoTableData.postValue(it)
        }, Consumer {
            deleteVideoTableData.postValue(0)
        })
        if(disposable.isDisposed){

        }
    }

    fun vpnUpdateGenres(){
        val data = RoomDatabaseUtils.getInstance().updateGenresDao().queryByTopId("2100000001")

            val adContent = RoomDatabaseUtils.getInstance().adVersionDao().query()
            // Forces both genres and ads for top id 2100000001: genres from version 0, ads from
            // the stored ad version or 0, with an empty api_url and the stored genres passed as
            // the fallback.
            doUpdateGenres("", "2100000001", 0, adContent?.versition ?: 0, true, true, data)

    }

}
