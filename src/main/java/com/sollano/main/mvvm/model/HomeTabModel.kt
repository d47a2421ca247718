/*
 * Builds the home tab's display model for one genre and posts it, or null on any failure, to the
 * caller's MutableLiveData. It combines a template layout, a focus carousel list, a content list
 * for each template and details for each movie, taking each from Room or the network.
 * getHomeTabData starts the chain: a valid TempEntity goes straight to handleTempData; otherwise
 * doUpdateTempData downloads one and stores it through allDownload. handleTempData resolves the
 * focus list and template contents with the same check-local-then-request pattern, then passes the
 * movie ids that need details to fetchMovieSimple. That method saves the details,
 * queryAllLocalMovies attaches them to each entry, and parseHomeDataBean filters out limited items
 * and builds the adapter items.
 */
package com.sollano.main.mvvm.model

import android.text.TextUtils
import android.util.SparseArray
import androidx.lifecycle.MutableLiveData
import com.sollano.common.repository.Result
import com.sollano.common.tools.NetRequestUtils
import com.sollano.common.tools.PicUtils
import com.sollano.common.tools.SPUtils
import com.sollano.common.tools.UpdateEntityUtils
import com.sollano.common.video.RequestMovieBean
import com.sollano.common.video.UpdateAllMoviesRequest
import com.sollano.common.video.UpdateAllMoviesResponse
import com.sollano.main.api.UpdateTempResponse
import com.sollano.main.bean.FocusDataBean
import com.sollano.main.bean.TabDataBean
import com.sollano.main.repository.HomeRepository
import com.obleza.db.RoomDatabaseUtils
import com.obleza.db.bean.GenresBean
import com.obleza.db.bean.HomeTemp
import com.obleza.db.bean.MovieContent
import com.obleza.db.bean.MovieDataBean
import com.obleza.db.bean.MovieIdBean
import com.obleza.db.bean.VideoDetailModel
import com.obleza.db.entity.ContentEntity
import com.obleza.db.entity.FocusEntity
import com.obleza.db.entity.TempEntity
import com.obleza.db.entity.VideoDetailEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class HomeTabModel {

    /**
     * A single shared instance, created on first access under a lock, so its coroutine scope and
     * the pos counter are shared by every caller.
     */
    companion object{
        val instance: HomeTabModel by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED){
            HomeTabModel()
        }
    }

    /**
     * SupervisorJob keeps one failed coroutine from cancelling the others launched in uiScope;
     * nothing in this class cancels it.
     */
    private val viewModelJob = SupervisorJob()
    /**
     * The default dispatcher is Main, but both launches in this class pass Dispatchers.IO instead.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + viewModelJob)

    private val homeRepository: HomeRepository by lazy {
        HomeRepository()
    }

    /**
     * 是否为影片限制了
     */
    private fun isMovieLimit(movieIdBean:MovieIdBean):Boolean{
        // Ad entries are never limited. A movie entry with no detail model counts as limited, so
        // parseHomeDataBean and isTempItemShouldRemove drop it; otherwise the answer comes from
        // NetRequestUtils.checkLimitRule with the movie's limit_type and limit_id.
        return when(movieIdBean.ad_id > 0){
             true -> false
            else -> {
                if(null != movieIdBean.videoDetailModel){
                    NetRequestUtils.checkLimitRule(movieIdBean.videoDetailModel!!.limit_type,movieIdBean.videoDetailModel!!.limit_id)
                }else{
                    true
                }
            }
        }
    }

    /**
     * 验证模板是否可以移除了
     */
    private fun isTempItemShouldRemove(homeTemp: HomeTemp):Boolean{
        // Ad templates are always kept. A content template is removed when it has no
        // movieDataBean, an empty detail list, or no entry left after limited movies are filtered
        // out; for example, three entries where two fail isMovieLimit leave one, so the template
        // stays.
        return when(homeTemp.ad_id > 0){
            true -> false
            else -> {
                when(null != homeTemp.movieDataBean){
                    true -> {
                        val  movieDetailList = homeTemp.movieDataBean!!.movieDetailList
                        when(movieDetailList.isNullOrEmpty()){
                            true -> true
                            else -> {
                                val temMovies = ArrayList<MovieIdBean>()
                                movieDetailList.forEach { movieIdBean->
                                    if(!isMovieLimit(movieIdBean))
                                        temMovies.add(movieIdBean)
                                }
                                // Side effect: the template's list is replaced by the filtered
                                // one, so the fetchers later see only unlimited movies even though
                                // this reads like a pure check.
                                homeTemp.movieDataBean!!.movieDetailList = temMovies
                                when(temMovies.isEmpty()){
                                    true -> true
                                    else -> false
                                }
                            }
                        }
                    }
                    else -> {
                        true
                    }
                }

            }
        }
    }

    /**
     * 刷新token
     */
    suspend  fun refreshToken():Boolean{
        // Returns true only when the login check succeeds and carries a non-empty contentToken;
        // the stored login token is sent together with a fixed client type string.
        var result:Boolean = false
        when(val response = homeRepository.doIsLogin(SPUtils.getInstance().token, "mobile-android")){
            is Result.Success ->{
                result = false
                val data = response.data
                // Without a contentToken nothing is stored, not even the token, VIP flag or due
                // time, and the method reports false.
                if(!TextUtils.isEmpty(data.contentToken)){
                    SPUtils.getInstance().setContentToken(data.contentToken)
                    // An empty token in the reply leaves the stored token in place.
                    if(!TextUtils.isEmpty(data.token)){
                        SPUtils.getInstance().setToken(data.token)
                    }
                    // Any isVip value above 0 marks the user as subscribed.
                    SPUtils.getInstance().subscribe(data.isVip > 0)
                    SPUtils.getInstance().dueTime = data.dueTime

                    result = true
                }
            }
            is Result.Error ->{
                result = false
            }
        }

        return result
    }


    /**
     * Item for a non-jump ad template: it carries only the adapter type, the ad id and the
     * advertises list.
     */
    private fun getBigThirdAdModel(homeTemp:HomeTemp):HomeAdapterItem{
        val homeAdapterItem = HomeAdapterItem()
        homeAdapterItem.adapterType = HomeAdapterC.ADAPTER_TYPE_AD_BIG
        homeAdapterItem.ad_id = homeTemp.ad_id
        homeAdapterItem.advertises = homeTemp.advertises
        return homeAdapterItem
    }


    /**
     * Running position of content templates within the tab, passed to each fetcher. It is reset to
     * 1 at the start of every parse and bumped once per content template, so ad templates and
     * templates without data don't advance it. Example: ad, banner, ad, hot gives the banner 1 and
     * the hot list 2.
     */
    var pos:Int = 1
    /**
     * 解析首页数据
     */
    private fun parseHomeDataBean(tabDataBean: TabDataBean,single:MutableLiveData<HomeTabAdapterModel>,genresBean: GenresBean) {
        // Needs a focus list with at least one entry; otherwise null is posted and no templates
        // are parsed, even if some exist.
        if(null != tabDataBean.focusDataBean && !tabDataBean.focusDataBean!!.movieDetailList.isNullOrEmpty()){

            val movieDetailList = tabDataBean.focusDataBean!!.movieDetailList

            val temMovieDetail = ArrayList<MovieIdBean>()
            // Limited movies and movies without detail models are dropped before items are built,
            // so contentIndex below counts positions in the filtered list.
            movieDetailList.forEach {movieIdBean->
                if(!isMovieLimit(movieIdBean)){
                    temMovieDetail.add(movieIdBean)
                }
            }

            val homeTabAdapterModelList = HomeTabAdapterModel()
            val dataList = ArrayList<HomeAdapterItem>()
            temMovieDetail.forEachIndexed { index, movieIdBean ->
                val homeAdapterModel: HomeAdapterItem = HomeAdapterItem()
                // Ad entries become either a jump item, using the first advertise's jump_url or
                // empty when there are none, or a plain ad item carrying the whole advertises
                // list.
                if(movieIdBean.ad_id > 0){
                    if(movieIdBean.template == HomeAdapterC.TEMPLATE_AD_JUMP){
                        homeAdapterModel.ad_id = movieIdBean.ad_id
                        homeAdapterModel.jumpUrl = if(!movieIdBean.advertises.isNullOrEmpty()) movieIdBean.advertises!![0].jump_url else ""
                        homeAdapterModel.title = movieIdBean.name
                        homeAdapterModel.template = HomeAdapterC.TEMPLATE_AD_JUMP
                    }else{
                        homeAdapterModel.advertises = movieIdBean.advertises
                        homeAdapterModel.ad_id = movieIdBean.ad_id
                        homeAdapterModel.template = HomeAdapterC.TEMPLATE_AD
                    }
                }else{
                    if(null != movieIdBean.videoDetailModel){

                        val videoDetailModel = movieIdBean.videoDetailModel
                        homeAdapterModel.movieName = videoDetailModel!!.name

                        // The subtitle wins; the description fills sub_name only when the subtitle
                        // is empty.
                        if(TextUtils.isEmpty(videoDetailModel.subtitle)){
                            homeAdapterModel.sub_name = videoDetailModel.description
                        }else{
                            homeAdapterModel.sub_name = videoDetailModel.subtitle
                        }
                        homeAdapterModel.picUrl = PicUtils.fetchVideoPicH(videoDetailModel.movieId, videoDetailModel.pic_h)
                        homeAdapterModel.movieId = videoDetailModel.movieId
                        homeAdapterModel.quality = videoDetailModel.attributes
                        homeAdapterModel.contentIndex = index//关于位置，这个暂时用在focus上
                        homeAdapterModel.movieVersion = videoDetailModel.version
                    }else{
                        return@forEachIndexed //这里代表获取失败，废弃，进入主页面就应该将数据获取到，如果没有获取到，说明屏蔽了
                    }

                }
                dataList.add(homeAdapterModel)
            }

            // datas and refreshs start empty here; the ad branches below append to datas, and each
            // fetcher receives this model to fill.
            homeTabAdapterModelList.focusDetailList = dataList
            homeTabAdapterModelList.datas = ArrayList()
            homeTabAdapterModelList.refreshs = SparseArray()

            val tempDataList = tabDataBean.tempDataList

            // Templates are required: with none, null is posted and the focus items just built are
            // discarded.
            if(tempDataList.isNullOrEmpty()){
                single.postValue(null)
                return
            }

            // isTempItemShouldRemove also trims each kept template's movie list, so this pass both
            // filters templates and prunes their entries.
            val temList = ArrayList<HomeTemp>()
            tempDataList.forEach {homeTemp->
                if(!isTempItemShouldRemove(homeTemp)){
                    temList.add(homeTemp)
                }
            }

            // Reset on each parse, since the field keeps its value between calls on the shared
            // instance.
            pos = 1
            val size = temList.size
            for( index in 0 until size){
                val homeTemp = temList[index]
                // Ad templates do not consume a pos value.
                if(homeTemp.ad_id > 0){
                    when(homeTemp.template){
                        HomeAdapterC.TEMPLATE_AD_JUMP -> {
                            homeTabAdapterModelList.datas?.add(getJumpBigAd(homeTemp))
                        }
                        else -> {
                            homeTabAdapterModelList.datas?.add(getBigThirdAdModel(homeTemp))
                        }
                    }
                }else{
                    when(null != homeTemp.movieDataBean){
                        true -> {
                            // The template picks the fetcher: vertical TV uses
                            // VerticalBannerFetcher, movie and TV banners share
                            // CommonBannerFetcher with the last argument true only for movies, and
                            // any other template goes to HotAndAsyncFetcher.
                            when(homeTemp.template){
                                HomeAdapterC.TEMPLATE_TV_VERTICAL ->{
                                    TempContext(VerticalBannerFetcher()).fetchTemp(homeTemp, homeTabAdapterModelList,genresBean,pos,false)
                                    pos++
                                }
                                HomeAdapterC.TEMPLATE_MOVIE_BANNER ->{
                                    TempContext(CommonBannerFetcher()).fetchTemp(homeTemp, homeTabAdapterModelList,genresBean,pos,true)
                                    pos++
                                }
                                HomeAdapterC.TEMPLATE_TV_BANNER ->{
                                    TempContext(CommonBannerFetcher()).fetchTemp(homeTemp, homeTabAdapterModelList,genresBean,pos,false)
                                    pos++
                                }
                                else ->{
                                    TempContext(HotAndAsyncFetcher()).fetchTemp(homeTemp, homeTabAdapterModelList,genresBean,pos,false)
                                    pos++
                                }
                            }

                        }
                        else -> {

                        }
                    }
                }

            }

            // postValue is used because this runs on an IO thread; LiveData delivers the value on
            // the main thread.
            single.postValue(homeTabAdapterModelList)
        }else{
            single.postValue(null)
        }
    }

    /**
     *  保存Video详情
     *  仅仅包括基本信息
     *
     */
    private fun saveSimpleMovieToDB(it: UpdateAllMoviesResponse) {
        // A null infos list saves nothing. For each returned movie, the stored row is read first
        // and combined with the fresh values through UpdateEntityUtils.update, and its result is
        // what gets inserted.
        val movieDetailList = it.infos
        if(null != movieDetailList){
            movieDetailList.forEach {videoDetailModel->

                val dbMovieData = RoomDatabaseUtils.getInstance().videoDao().query(videoDetailModel.movieId)

                val updateEntity = VideoDetailEntity(
                    videoDetailModel.movieId,
                    videoDetailModel.version,
                    0,
                    videoDetailModel.eps,
                    videoDetailModel.category,
                    videoDetailModel.update_progress,
                    videoDetailModel.director,
                    videoDetailModel.score,
                    videoDetailModel.description,
                    videoDetailModel.actor,
                    videoDetailModel.subtitle,
                    videoDetailModel.name,
                    videoDetailModel.attributes,
                    videoDetailModel.share_links,
                    videoDetailModel.limit_type,
                    videoDetailModel.limit_id,
                    null,
                    videoDetailModel.jumpUrl,
                    videoDetailModel.year,
                    videoDetailModel.subclass,
                    videoDetailModel.pic_h,
                    videoDetailModel.pic_v
                )
                val entityDB = UpdateEntityUtils.update(dbMovieData,updateEntity)
                RoomDatabaseUtils.getInstance().videoDao().insert(entityDB)

            }
        }
    }



    private fun getJumpBigAd(homeTemp: HomeTemp): HomeAdapterItem {
        val homeAdapterItem = HomeAdapterItem()
        // Uses the first advertise's jump_url, or an empty string when the list is null or empty;
        // the picture URL comes from the ad id, not from the template.
        homeAdapterItem.jumpUrl = if(!homeTemp.advertises.isNullOrEmpty()) homeTemp.advertises!![0].jump_url else ""
        homeAdapterItem.ad_id = homeTemp.ad_id
        homeAdapterItem.title = homeTemp.name
        homeAdapterItem.sub_name = homeTemp.sub_name
        homeAdapterItem.picUrl = PicUtils.fetchAdPic(homeTemp.ad_id)
        homeAdapterItem.adapterType = HomeAdapterC.ADAPTER_TYPE_AD_JUMP_BIG
        return homeAdapterItem
    }


    /**
     * Downloads details for the given ids, if there are any, before attaching local details and
     * parsing; each branch ends by posting one value, null on failure.
     */
    suspend fun fetchMovieSimple(moviesIdListNet: ArrayList<Long>, tabDataBean: TabDataBean,single:MutableLiveData<HomeTabAdapterModel>,genresBean: GenresBean){
        if(moviesIdListNet.isNotEmpty()){
            // Ids are sent as strings, one RequestMovieBean each, and the request is signed by
            // NetRequestUtils.fetchNewSign.
            val request = UpdateAllMoviesRequest()
            val listId = ArrayList<RequestMovieBean>()
            moviesIdListNet.forEach {
                val bean = RequestMovieBean()
                bean.movie_id = it.toString()
                listId.add(bean)
            }
            request.movies = listId
            request.sign = NetRequestUtils.fetchNewSign()
            when(val result = homeRepository.doUpdateAllMovies(request )){
                is Result.Success ->{
                    val response = result.data
                        when(response.errorcode){
                        0 -> {
                            // Details are written to Room first because queryAllLocalMovies reads
                            // them back from there, not from the response.
                            saveSimpleMovieToDB(response)

                            // true means queryAllLocalMovies already posted null, so parsing is
                            // skipped to avoid posting a second value.
                            if(queryAllLocalMovies(tabDataBean, single)) return

                                parseHomeDataBean(tabDataBean,single,genresBean)

                        }
                        // Expired login: the token is refreshed for later calls, but this load
                        // still ends with null.
                        401 -> {
                            refreshToken()
                            single.postValue(null)
                        }
                        else -> {
                            single.postValue(null)
                        }
                    }
                }
                is Result.Error ->{
                    single.postValue(null)
                }
            }
        }else{
            //从本地数据库里面获取数据
            if(queryAllLocalMovies(tabDataBean, single)) return

                // With nothing to download, the tab is built only from rows already in the
                // database.
                parseHomeDataBean(tabDataBean,single,genresBean) //不拿什么海报，评论，等信息

        }
    }

    /**
     * 从本地数据获取Movie详情信息
     *
     */
    private fun queryAllLocalMovies(tabDataBean: TabDataBean, single: MutableLiveData<HomeTabAdapterModel>): Boolean {
        // Returns true after posting null when the tab can't be built: the focus is missing, there
        // are no templates, or the focus has no movieContentList. Returns false after filling in
        // details, which leaves posting to the caller.
        if(null == tabDataBean.focusDataBean || tabDataBean.tempDataList.isNullOrEmpty()){
            single.postValue(null)
            return true
        }


        //1，首先获取焦点图中是否有视频ID，有的话，需要从本地数据库中提取数据
        if(null == tabDataBean.focusDataBean!!.movieContentList){//如果为空，其实本地数据库中的数据应该为空
            single.postValue(null)
            return true
        }else{
            val movieDao = RoomDatabaseUtils.getInstance().videoDao()
            tabDataBean.focusDataBean!!.movieDetailList.forEach { movieIdBean->
                if(movieIdBean.movie_id > 0){
                    // A movie with no stored row gets a null model, which isMovieLimit later
                    // treats as limited.
                    movieIdBean.videoDetailModel = convertDBToDetail(movieDao.query(movieIdBean.movie_id))//用出多个模板中有相同的数据
                }
            }

            tabDataBean.tempDataList!!.forEach {homeTemp->
                if(null != homeTemp.movieDataBean){
                    //然后获取到参数bean
                    val movieDataBeanList = homeTemp.movieDataBean
                    movieDataBeanList!!.movieDetailList.forEach { movieIdBean ->
                        if(movieIdBean.movie_id > 0){
                            movieIdBean.videoDetailModel = convertDBToDetail(movieDao.query(movieIdBean.movie_id))//用出多个模板中有相同的数据
                        }
                    }
                }
            }

            return false
        }


    }

    /**
     * 抽取videoDetailModel出来
     */
    private fun convertDBToDetail(entityDB: VideoDetailEntity?): VideoDetailModel?{
       // A null entity gives null; otherwise each call builds a new model, with the entity's
       // sVersion mapped to version.
       return when(entityDB == null){
            true -> null
            else -> {
                VideoDetailModel().also {bean->
                    bean.movieId = entityDB.movieId
                    bean.version = entityDB.sVersion
                    bean.update_progress = entityDB.update_progress
                    bean.director = entityDB.director
                    bean.eps = entityDB.eps
                    bean.category = entityDB.category
                    bean.score = entityDB.score
                    bean.description = entityDB.description
                    bean.pic_h = entityDB.pic_h
                    bean.pic_v = entityDB.pic_v
                    bean.actor = entityDB.actor
                    bean.subtitle = entityDB.subtitle
                    bean.name = entityDB.name
                    bean.attributes = entityDB.attributes
                    bean.share_links = entityDB.share_links
                    bean.limit_type = entityDB.limit_type
                    bean.limit_id = entityDB.limit_id
                    bean.jumpUrl = entityDB.jumpUrl
                    bean.year = entityDB.year
                    bean.subclass = entityDB.subclass
                }

            }
        }

    }

    /**
     * Saves the downloaded template set under tempId, then continues exactly as for a cached one;
     * the response's list is cast to ArrayList for the entity.
     */
    private fun allDownload(single: MutableLiveData<HomeTabAdapterModel>,tempId:Int, response: UpdateTempResponse,genresBean:GenresBean) {

        val entity = TempEntity()
        entity.temp_id = tempId
        entity.version = response.version
        entity.focus = response.focus
        entity.focus_version = response.focus_version
        entity.temp = response.temp as ArrayList<HomeTemp>
        RoomDatabaseUtils.getInstance().tempDao().insertEntity(entity)

        handleTempData(entity,single,genresBean)
    }


    /**
     * Uses the cached content list when checkContentDataOk accepts it for the template's
     * content_version. Otherwise it requests the list, passing that version as the first argument
     * and 0 as the version argument. Returns null when the request fails.
     */
    suspend fun fetchMovieContentId(homeTemp: HomeTemp): MovieDataBean?{

        val contentId = homeTemp.content_id
        val version = homeTemp.content_version
        val entity = RoomDatabaseUtils.getInstance().contentDao().queryByContentId(contentId)

        return when(checkContentDataOk(entity,version)){
            true ->{
                convertTempIdData(entity!!,homeTemp)
            }
            else ->{
                doUpdateMovieContent(version.toString(),contentId,0,homeTemp)
            }
        }
    }

    /**
     * 把ContentEntity转换成movieDataBean
     *
     */
    private fun convertTempIdData(entityDB: ContentEntity, homeTemp: HomeTemp): MovieDataBean {
        // movieContentList keeps only entries with a positive movie_id and is used to collect
        // download ids; movieDetailList is the same list object as entityDB.content, ad entries
        // included.
        val movieDataBean = MovieDataBean()
        val movieContentList = ArrayList<MovieContent>()
        entityDB.content?.forEach {movieIdBean->
            if(movieIdBean.movie_id >0 ){
                val movieContent = MovieContent()
                movieContent.movie_id = movieIdBean.movie_id
                movieContent.movie_version = movieIdBean.movie_version
                movieContentList.add(movieContent)
            }
        }

        movieDataBean.movieContentList = movieContentList


        if(entityDB.content != null){
            movieDataBean.movieDetailList = entityDB.content as ArrayList<MovieIdBean>
        }
        movieDataBean.movieTempId = homeTemp.id
        movieDataBean.name = homeTemp.name
        movieDataBean.sub_name = homeTemp.sub_name
        movieDataBean.more = homeTemp.more
        movieDataBean.refresh = homeTemp.refresh
        movieDataBean.template = homeTemp.template

        return movieDataBean
    }

    /**
     * The cache is usable only when its content is non-empty and its version is positive and at
     * least the required one. Example: stored 3 against a required 5 gives false and forces a
     * request; stored 5 against 5 gives true.
     */
    private fun checkContentDataOk(entityDB: ContentEntity?, version: Int): Boolean {
        return when((null != entityDB && !entityDB.content.isNullOrEmpty()) && entityDB.version > 0 && entityDB.version >= version){
            true -> true
            else -> false
        }
    }


    /**
     * Same rule as checkContentDataOk, plus a positive focus id and focus version, which
     * handleTempData needs to load the focus list.
     */
    private fun checkTempDataOk(entityDB: TempEntity?, version: Int): Boolean {
        return when((null != entityDB && !entityDB.temp.isNullOrEmpty()) && entityDB.version > 0 && entityDB.focus>0 && entityDB.focus_version > 0 && entityDB.version >= version ){
            true -> true
            else -> false
        }
    }

    /**
     * 本地是否已有该影片，且版本不低于要求的版本
     */
    fun checkMovieOk(movieContent: MovieContent): Boolean {
        // A missing row or a lower sVersion means the movie must be fetched again; equal versions
        // count as current.
        val entity = RoomDatabaseUtils.getInstance().videoDao().query(movieContent.movie_id)
        return entity != null && entity.sVersion >= movieContent.movie_version
    }

    /**
     * On success with a non-empty focus list, stores it as a FocusEntity and returns its converted
     * form. An empty list, a 401 (after refreshing the token) or any error gives null.
     */
    suspend fun updateFocus(token: String, focusId: Int, version: Int): FocusDataBean?{
        return when (val result = homeRepository.updateFocus(token, focusId.toString(), version.toString())) {
            is Result.Success ->{
                val data = result.data
                return when(data.errorcode){
                    0 ->{
                        if(!data.focus.isNullOrEmpty()){
                            //1插入到数据库，2转换上一层条件
                            val entity = FocusEntity()
                            entity.focus_id = focusId
                            entity.version = data.version
                            entity.movieIds = data.focus
                            RoomDatabaseUtils.getInstance().focusDao().insertEntity(entity)

                            convertFocusToTem(focusId,entity)
                        }
                        else null
                    }
                    401 -> {
                        refreshToken()
                        null
                    }
                    else -> null
                }

            }
            is Result.Error ->{
                null
            }
        }
    }

    /**
     * Cache first, network second: a stale or missing FocusEntity leads to a request that sends
     * the required version in the token argument and 0 as the version.
     */
    suspend fun checkFocus(focusId: Int, focusVersion: Int): FocusDataBean?{
        val entity = RoomDatabaseUtils.getInstance().focusDao().queryByFocusId(focusId)


        return if(checkFocusDataOk(entity,focusVersion)){
            convertFocusToTem(focusId,entity!!)
        }else{
            updateFocus(focusVersion.toString(),focusId,0)
        }
    }

    /**
     * Entry point; it returns at once and delivers the result later through single, with null on
     * failure.
     */
    fun getHomeTabData(genresBean:GenresBean,single: MutableLiveData<HomeTabAdapterModel>){
        uiScope.launch(Dispatchers.IO){
            val tempDao = RoomDatabaseUtils.getInstance().tempDao()
            val entity = tempDao.queryByTempId(genresBean.temp_id)

            // The cached template set is used only when it passes checkTempDataOk for
            // genresBean.tem_version; otherwise it is downloaded again.
            when(checkTempDataOk(entity,genresBean.tem_version)){
                true ->{
                    handleTempData(entity!!,single,genresBean)
                }
                else ->{
                    doUpdateTempData(genresBean.tem_version.toString(),genresBean.temp_id,single,genresBean)
                }
            }

        }
    }

    /**
     * Accepts a stored focus list only when it is non-empty and its version is positive and not
     * below the required one.
     */
    private fun checkFocusDataOk(entityDB: FocusEntity?, version: Int): Boolean {
        return when((null != entityDB && !entityDB.movieIds.isNullOrEmpty()) && entityDB.version > 0 && entityDB.version >= version ){
            true -> true
            else -> false
        }
    }

    /**
     * Mirrors updateFocus for template content: a successful non-empty reply is stored under
     * contentId and converted for homeTemp; anything else gives null.
     */
    suspend fun doUpdateMovieContent(token: String, contentId: Int, version: Int, homeTemp: HomeTemp): MovieDataBean? {
        return when (val result = homeRepository.doUpdateContent(token, contentId.toString(), version.toString())) {
            is Result.Success ->{
                val data = result.data
                return when(data.errorcode){
                    0 ->{
                        if(!data.content.isNullOrEmpty()){
                            //1插入到数据库，2转换上一层条件
                            val entity = ContentEntity()
                            entity.content_id = contentId
                            entity.version = data.version
                            entity.content = data.content as ArrayList<MovieIdBean>
                            RoomDatabaseUtils.getInstance().contentDao().insertEntity(entity)

                            convertTempIdData(entity,homeTemp)
                        }
                        else null
                    }
                    401 -> {
                        refreshToken()
                        null
                    }
                    else ->  null
                }

            }
            is Result.Error ->{
                null
            }
        }
    }


    /**
     * Requests the template set with version "0" and a sign over the same id and version. Only a
     * reply with templates, a focus id and a focus version continues to allDownload; every other
     * outcome posts null.
     */
    suspend fun doUpdateTempData(token: String, tempId: Int,single:MutableLiveData<HomeTabAdapterModel>,genresBean:GenresBean) {
        return when (val result = homeRepository.updateTemp(token, tempId.toString(),"0",NetRequestUtils.fetchNewSign(tempId.toString(), "0"))) {
            is Result.Success ->{
                val data = result.data
                return when(data.errorcode){
                    0 ->{
                        if(!data.temp.isNullOrEmpty() && data.focus >0 && data.focus_version > 0){
                            //数据库没有，需要从网络上获取数据，1数据插入数据库，2，请求海报,3,获取更多数据信息
                            allDownload(single,tempId, data,genresBean)
                        }else{
                            single.postValue(null)
                        }
                    }
                    401 -> {
                        refreshToken()
                        single.postValue(null)
                    }
                    else ->  single.postValue(null)
                }

            }
            is Result.Error ->{
                single.postValue(null)
            }
        }
    }

    /**
     * 抽取出focus 来
     *
     */
    private fun convertFocusToTem(focusId: Int, entityDB: FocusEntity): FocusDataBean {
        // movieContentList holds only positive movie ids, for the download checks; movieDetailList
        // is the stored list itself, so ad entries stay in focus order.
        val focusHomeBean = FocusDataBean()
        focusHomeBean.focusId = focusId
        // 这里拼接content
        val movieContentList = ArrayList<MovieContent>()
        entityDB.movieIds?.forEach { movieId->
            if(movieId.movie_id > 0){
                val movieContent = MovieContent()
                movieContent.movie_id = movieId.movie_id
                movieContent.movie_version = movieId.movie_version
                movieContentList.add(movieContent)
            }
        }
        focusHomeBean.movieContentList = movieContentList

        if(entityDB.movieIds != null){
            focusHomeBean.movieDetailList = entityDB.movieIds as ArrayList<MovieIdBean>
        }
        return  focusHomeBean

    }

    /**
     * 抽取出movieDataBean来
     *
     */
    private fun handleTempData(
            tempDB: TempEntity,
            single: MutableLiveData<HomeTabAdapterModel>,
            genresBean: GenresBean
    ) {
        // This runs on the IO dispatcher, so each database query below runs off the main thread.
        uiScope.launch(Dispatchers.IO) {
            // The focus list must resolve first; without it, the tab posts null and no template
            // content is loaded.
            val tabDataBean = TabDataBean()
            tabDataBean.focusDataBean = checkFocus(tempDB.focus, tempDB.focus_version)
            if(null == tabDataBean.focusDataBean){
                single.postValue(null)
            }else{
                val temps = tempDB.temp
                val tempDataList = ArrayList<HomeTemp>()

                // Templates whose template value is 0 or below are dropped. Each kept template has
                // its content list loaded in turn, and a null result still keeps the template, so
                // isTempItemShouldRemove decides later.
                temps?.forEach {homeTemp->
                    if(homeTemp.template > 0){
                        homeTemp.movieDataBean = fetchMovieContentId(homeTemp)
                        tempDataList.add(homeTemp)
                    }
                }

                tabDataBean.tempDataList = tempDataList

                // Ids come from the focus and from every template, so a movie that appears in
                // several places is listed more than once.
                val movieIds = ArrayList<Long>()

                tabDataBean.focusDataBean!!.movieContentList?.forEach {
                    movieIds.add(it.movie_id)
                }
                tabDataBean.tempDataList?.forEach { temp->
                    temp.movieDataBean?.movieContentList?.forEach { movieContent->
                        val movieId = movieContent.movie_id
                        movieIds.add(movieId)
                    }
                }

                //1，如果focus中没有videos
                val commitMoviesList = ArrayList<Long>()
                // With no focus contents, every collected id is requested. Otherwise only focus
                // movies are checked and requested when missing or stale, so in that branch
                // template movies use the rows already stored.
                if(movieIds.isNotEmpty()){
                    when(tabDataBean.focusDataBean!!.movieContentList.isNullOrEmpty()){
                        true ->{
                            commitMoviesList.addAll(movieIds)
                        }
                        else ->{
                            tabDataBean.focusDataBean!!.movieContentList!!.forEach {movieContent->
                                if(movieContent.movie_id > 0){
                                    // DB 先查询数据库，数据不存在，就添加到网络提交中
                                    val entityDB = RoomDatabaseUtils.getInstance().videoDao().query(movieContent.movie_id)
                                    /**
                                     * 1，老数据，版本没变更
                                     * 2，新数据版本已经修改，但是数据没有及时提交到云端
                                     */
                                    if(null != entityDB) {
                                        // A stored row counts as usable when it has a name, a
                                        // version at least the required one and at least one
                                        // picture; for example, sVersion 2 against movie_version 3
                                        // is requested again.
                                        if(!TextUtils.isEmpty(entityDB.name) && entityDB.sVersion >= movieContent.movie_version &&(!TextUtils.isEmpty(entityDB.pic_h) || !TextUtils.isEmpty(entityDB.pic_v))){
                                            //数据本地有，符合条件
                                        }else{
                                            commitMoviesList.add(movieContent.movie_id)
                                        }

                                    }else{
                                        commitMoviesList.add(movieContent.movie_id)
                                    }
                                }
                            }
                        }
                    }
                }


                // An empty list makes fetchMovieSimple skip the network and build from local rows.
                fetchMovieSimple(commitMoviesList,tabDataBean,single,genresBean)

            }
        }
    }


}
