/*
 * Declares the Retrofit contract for the app's backend endpoints under the /m-bff prefix, covering
 * global config, comments, likes, collections, album subscriptions, follows, notifications,
 * search, play lists, program categories, podcaster pages and the main feed. Every method except
 * getOssTokenCall is a suspend function, so callers run it from a coroutine and receive the
 * decoded result, or an exception, when the request finishes. Each response is wrapped in
 * BaseEntity, and paged endpoints return ListPageEntity and take page and per_page query
 * parameters. Ids, user ids and search keywords fill the {…} path segments, and request objects
 * are sent as bodies through the converter that newPlainRetrofit sets up. All callers share the
 * single instance built in the companion object.
 */
package fm.qingting.islands.net

import fm.qingting.base.net.BaseEntity
import fm.qingting.base.net.ListPageEntity
import fm.qingting.base.net.newPlainRetrofit
import fm.qingting.islands.bean.AlbumPushSettingRequest
import fm.qingting.islands.bean.CollectProgramRequest
import fm.qingting.islands.bean.FeedBackRequest
import fm.qingting.islands.bean.FollowUserRequest
import fm.qingting.islands.bean.LikeCommentRequest
import fm.qingting.islands.bean.LikeProgramRequest
import fm.qingting.islands.bean.LoadPlayListRequest
import fm.qingting.islands.bean.OneKeySubscribeRequest
import fm.qingting.islands.bean.PlayErrRequest
import fm.qingting.islands.bean.ProgramCatesIdsRequest
import fm.qingting.islands.bean.PushCommentRequest
import fm.qingting.islands.bean.SubscribeAlbumRequest
import fm.qingting.islands.bean.UploadImgForImportPodcasterRequest
import fm.qingting.islands.bean.UploadPlayListRequest
import fm.qingting.islands.bean.updateMsgReadTimeRequest
import fm.qingting.islands.net.bean.AlbumCate
import fm.qingting.islands.net.bean.AlbumDetailResponse
import fm.qingting.islands.net.bean.AppGlobalConfig
import fm.qingting.islands.net.bean.CommentBean
import fm.qingting.islands.net.bean.CommentDetailResponse
import fm.qingting.islands.net.bean.FeedBackItem
import fm.qingting.islands.net.bean.MainFeedListBean
import fm.qingting.islands.net.bean.NewerRecommendConfigBean
import fm.qingting.islands.net.bean.NewerRecommendProgramBean
import fm.qingting.islands.net.bean.NewerRecommendUser
import fm.qingting.islands.net.bean.NewerRecommendUserTipBean
import fm.qingting.islands.net.bean.NotifyMsgBean
import fm.qingting.islands.net.bean.OssResp
import fm.qingting.islands.net.bean.PodcasterClaimContent
import fm.qingting.islands.net.bean.ProgramCateBean
import fm.qingting.islands.net.bean.ProgramDetailResponse
import fm.qingting.islands.net.bean.ProgramInCate
import fm.qingting.islands.net.bean.PushBeanWithProgram
import fm.qingting.islands.net.bean.SearchAlbum
import fm.qingting.islands.net.bean.SearchAllrResponse
import fm.qingting.islands.net.bean.SearchProgram
import fm.qingting.islands.net.bean.SearchUser
import fm.qingting.islands.net.bean.ShareResp
import fm.qingting.islands.net.bean.SubScribeRecommendUnreadBean
import fm.qingting.islands.net.bean.SysMsgBean
import fm.qingting.islands.net.bean.UserInfoTabMine
import fm.qingting.islands.net.bean.UserPageResponse
import fm.qingting.islands.player.PlayerProgramData

import app.core.AppUrls

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit generates the implementation at runtime from these annotations. Each path starts with a
 * slash, so it resolves against the root of AppUrls.appHost and drops any path the base URL
 * carries. Keywords passed to the search methods become path segments, and Retrofit
 * percent-encodes them. The keyword therefore stays inside its segment, and a slash in it does not
 * add a new level to the path.
 */
interface TabService {

    /*获取全局配置*/
    @GET("/m-bff/v1/config/all")
    suspend fun getAppGlobalConfig(): BaseEntity<AppGlobalConfig>

    /*获取举报理由*/
    @GET("/m-bff/v1/sys/feedback_type")
    suspend fun getFeedBackItems(): BaseEntity<List<FeedBackItem>>

    /*获取评论分享*/
    @GET("/m-bff/v1/share/display/{type}/{id}")
    suspend fun getCommentShareBean(
        @Path("type") type: Int,
        @Path("id") id: Int,
    ): BaseEntity<ShareResp>

    /*获取OSS的token*/
    @GET("/m-bff/v1/oss/token")
    suspend fun getOssToken(): BaseEntity<OssResp>

    /*上传举报信息*/
    @POST("/m-bff/v1/sys/feedback")
    suspend fun feedBack(@Body body: FeedBackRequest): BaseEntity<Any>

    /*获取评论列表*/
    @GET("/m-bff/v1/content_comment/list/{id}")
    suspend fun getCommentList(
        @Path("id") id: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("order_by") orderBy: String
    ): BaseEntity<ListPageEntity<CommentBean>>

    /*获取评论详情和子评论列表*/
    @GET("/m-bff/v1/content_comment/details/{id}")
    suspend fun getCommentDetail(
        @Path("id") id: Int,
    ): BaseEntity<CommentDetailResponse>

    /*获取子评论列表*/
    @GET("/m-bff/v1/content_comment/all/{id}")
    suspend fun getSubCommentList(
        @Path("id") id: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): BaseEntity<ListPageEntity<CommentBean>>

    /*发送评论或回复*/
    @POST("/m-bff/v1/content_comment/create")
    suspend fun pushComment(@Body body: PushCommentRequest): BaseEntity<Any>

    /*删除评论*/
    @DELETE("/m-bff/v1/content_comment/delete/{id}")
    suspend fun delComment(
        @Path("id") commentId: Int,
    ): BaseEntity<Any>

    /*点赞或取消点赞评论*/
    @POST("/m-bff/v1/content/love")
    suspend fun likeOrUnLikeComment(@Body body: LikeCommentRequest): BaseEntity<Any>

    /*点赞或取消点赞节目*/
    @POST("/m-bff/v1/content/program/love")
    suspend fun likeOrUnLikeProgram(@Body body: LikeProgramRequest): BaseEntity<Any>


    /*收藏节目*/
    @POST("/m-bff/v1/content/user_collect")
    suspend fun collectProgram(@Body body: CollectProgramRequest): BaseEntity<Any>

    /*取消收藏节目*/
    @POST("/m-bff/v1/content/user_un_collect")
    suspend fun uncollectProgram(@Body body: CollectProgramRequest): BaseEntity<Any>


    /*查询消息未读推送*/
    @GET("/m-bff/v1/subscribe/message")
    suspend fun checkUnReadRecommend(): BaseEntity<SubScribeRecommendUnreadBean>

    /*查询我的订阅专辑推荐列表，分页*/
    @GET("/m-bff/v1/sub/sub_content_push_list")
    suspend fun getSubscribeRecommendList(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): BaseEntity<ListPageEntity<PushBeanWithProgram>>

    /*查询推荐列表，分页*/
    @GET("/m-bff/v1/user/home_page_recommend/{userID}")
    suspend fun getRecommendListUserPage(
        @Path("userID") userID: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): BaseEntity<ListPageEntity<PushBeanWithProgram>>

    /*删除推荐*/
    @DELETE("/m-bff/v1/content_push/delete/{id}")
    suspend fun delRecommend(
        @Path("id") recommendId: Int,
    ): BaseEntity<Any>

    /*查询单节目列表，分页*/
    @GET("/m-bff/v1/content_home_page/listen_history/{userID}")
    suspend fun getListenHistoryUserPage(
        @Path("userID") userID: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): BaseEntity<ListPageEntity<SearchProgram>>


    /*获取我的 历史播放列表 */
    @GET("/m-bff/v1/content/listen_history")
    suspend fun getMineListenHistory(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): BaseEntity<ListPageEntity<SearchProgram>>

    /*获取我的 收藏节目列表 */
    @GET("/m-bff/v1/content/user_collect")
    suspend fun getMineCollectProgram(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): BaseEntity<ListPageEntity<SearchProgram>>

    /*我的 订阅专辑列表 */
    @GET("/m-bff/v1/sub/sub_programs_list")
    suspend fun getSubscribeProgramList(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): BaseEntity<ListPageEntity<SearchProgram>>

    /*我的 用户订阅专辑列表 */
    @GET("/m-bff/v1/user/attention_collection/{userID}")
    suspend fun getUserSubscribeAlbum(
        @Path("userID") userID: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): BaseEntity<ListPageEntity<SearchAlbum>>


    /*关注用户*/
    @POST("/m-bff/v1/sys/user/attention")
    suspend fun followUser(@Body body: FollowUserRequest): BaseEntity<Any>

    /*取消关注用户*/
    @POST("/m-bff/v1/sys/user/cancel_attention")
    suspend fun unfollowUser(@Body body: FollowUserRequest): BaseEntity<Any>

    /*获取粉丝列表*/
    @GET("/m-bff/v1/user/fans_list/{userID}")
    suspend fun getUserFansList(
        @Path("userID") userID: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): BaseEntity<ListPageEntity<SearchUser>>

    /*获取关注列表*/
    @GET("/m-bff/v1/user/attention_list/{userID}")
    suspend fun getUserFollowList(
        @Path("userID") userID: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): BaseEntity<ListPageEntity<SearchUser>>


    /*获取播放另表*/
    @POST("/m-bff/v1/content_playlist")
    suspend fun getPlayList(@Body request: LoadPlayListRequest): BaseEntity<ListPageEntity<PlayerProgramData>>

    /*上上传播放列表*/
    @POST("/m-bff/v1/content_playlist/create")
    suspend fun uploadPlayList(@Body body: UploadPlayListRequest): BaseEntity<Any>

    /*获取通知消息，系统消息列表*/
    @GET("/m-bff/v1/sys_notify")
    suspend fun getNotifyMsgSystem(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): BaseEntity<ListPageEntity<SysMsgBean>>

    /*获取通知消息，点赞消息列表*/
    @GET("/m-bff/v1/content_love")
    suspend fun getNotifyMsgLike(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): BaseEntity<ListPageEntity<NotifyMsgBean>>

    /*获取通知消息，评论消息列表*/
    @GET("/m-bff/v1/content_comment/user")
    suspend fun getNotifyMsgComment(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): BaseEntity<ListPageEntity<NotifyMsgBean>>

    /*获取通知消息，回复消息列表*/
    @GET("/m-bff/v1/content_comment/reply")
    suspend fun getNotifyMsgReply(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): BaseEntity<ListPageEntity<NotifyMsgBean>>

    /*更新消息已读时间*/
    @POST("/m-bff/v1/sys/message/timeline")
    suspend fun updateMesReadTime(@Body body: updateMsgReadTimeRequest): BaseEntity<Any>

    /*关于我们，退出账户*/
    @DELETE("/m-bff/v1/user/logout")
    suspend fun accountClose(): BaseEntity<Any>

    /*获取专辑分类*/
    @GET("/m-bff/v1/content_categories")
    suspend fun getAlbumCates(): BaseEntity<List<AlbumCate>>

    /*获取专辑分类下的专辑分页列表*/
    @GET("/m-bff/v1/content_categories/{id}/collections")
    suspend fun getCateSubList(
        @Path("id") id: String,
        @Query("page") page: Int,
        @Query("per_page") per_page: Int,
    ): BaseEntity<ListPageEntity<ProgramInCate>>

    /*获取专辑详情*/
    @GET("/m-bff/v1/content_collections/{id}")
    suspend fun getAlbumDetail(@Path("id") id: String): BaseEntity<AlbumDetailResponse>


    /*获取专辑内的节目分页列表*/
    @GET("/m-bff/v1/content_collection/programs/{id}")
    suspend fun programListInAlbum(
        @Path("id") id: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
    ): BaseEntity<ListPageEntity<SearchProgram>>

    /*删除主播专辑用户*/
    @POST("/m-bff/v1/content/content_un_subscribe")
    suspend fun unsubscribeAlbum(@Body body: SubscribeAlbumRequest): BaseEntity<Any>

    /*关注主播专辑用户*/
    @POST("/m-bff/v1/content/content_subscribe")
    suspend fun subscribeAlbum(@Body body: SubscribeAlbumRequest): BaseEntity<Any>

    /*获取搜索全部*/
    @GET("/m-bff/v1/content_search_all/{keywords}")
    suspend fun searchAll(
        @Path("keywords") keywords: String,
    ): BaseEntity<SearchAllrResponse>

    /*获取搜索用户分页列表*/
    @GET("/m-bff/v1/content_search_users/{keywords}")
    suspend fun searchUser(
        @Path("keywords") keywords: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
    ): BaseEntity<ListPageEntity<SearchUser>>

    /*获取搜索节目分页列表*/
    @GET("/m-bff/v1/content_search_programs/{keywords}")
    suspend fun searchProgram(
        @Path("keywords") keywords: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
    ): BaseEntity<ListPageEntity<SearchProgram>>

    /*获取搜索专辑分页列表*/
    @GET("/m-bff/v1/content_search_collections/{keywords}")
    suspend fun searchAlbum(
        @Path("keywords") keywords: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
    ): BaseEntity<ListPageEntity<SearchAlbum>>


    /*获取提醒*/
    @GET("/m-bff/v1/new_user/new_user_follow_rec")
    suspend fun prepareNewerUserRecommendTip(): BaseEntity<List<NewerRecommendUserTipBean>>

    /*获取新注册推荐用户*/
    @GET("/m-bff/v1/new_user/new_user_follow_rec_list")
    suspend fun loadNewerUser(): BaseEntity<List<NewerRecommendUser>>


    /*获取新注册推荐节目*/
    @GET("/m-bff/v1/new_user/new_user_recommend")
    suspend fun loadNewerPrograms(): BaseEntity<List<NewerRecommendProgramBean>>

    /**
     * Subscribes to several albums in one request; the album selection travels in
     * OneKeySubscribeRequest. The payload is typed Any, so callers get no typed result and can
     * only check the BaseEntity wrapper.
     */
    @POST("/m-bff/v1/content/content_batch_subscribe")
    suspend fun oneKeySubscribe(@Body body: OneKeySubscribeRequest): BaseEntity<Any>

    /**
     * Turns push notifications for a subscribed album on or off. Which album and which state are
     * both carried in AlbumPushSettingRequest; the path names neither.
     */
    @POST("/m-bff/v1/config/subscribe_content/notify_switch")
    suspend fun switchAlbumPushSetting(@Body body: AlbumPushSettingRequest): BaseEntity<Any>

    /**
     * Returns the whole list of SearchAlbum in one response, with no page parameters. This differs
     * from getUserSubscribeAlbum, which pages through albums by user id.
     */
    @GET("/m-bff/v1/content/sub")
    suspend fun loadRecentlyAlbums(): BaseEntity<List<SearchAlbum>>

    /**
     * Uses POST for a lookup so the id list travels in the request body rather than in the query
     * string. It shares ProgramCatesIdsRequest with loadProgramCatesByIds and
     * uploadUserProgramCates but calls a different endpoint, category_list.
     */
    @POST("/m-bff/v1/content/category_list")
    suspend fun loadProgramCatesByUser(@Body body: ProgramCatesIdsRequest): BaseEntity<List<ProgramCateBean>>

    /**
     * Takes the same body type and returns the same List<ProgramCateBean> as
     * loadProgramCatesByUser. Only the endpoint differs (category_info), so swapping the two calls
     * changes which server query runs while still compiling.
     */
    @POST("/m-bff/v1/content/category_info")
    suspend fun loadProgramCatesByIds(@Body body: ProgramCatesIdsRequest): BaseEntity<List<ProgramCateBean>>

    /**
     * The category ids arrive as a single String, and Retrofit sends it unchanged as one ids query
     * value. A caller with several categories must join them into one string first, in whatever
     * format the server expects. Paging works as in the other list endpoints.
     */
    @GET("/m-bff/v1/content/category/programs")
    suspend fun loadProgramsByCates(
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
        @Query("ids") ids: String
    ): BaseEntity<ListPageEntity<SearchProgram>>

    /**
     * Fetches the full program category list with no ids and no body. The POST lookups above, by
     * contrast, return categories for a given id set.
     */
    @GET("/m-bff/v1/content/program/categories")
    suspend fun getProgramCates(): BaseEntity<List<ProgramCateBean>>

    /**
     * Posts a category id set to program_category/upload. It uses the same ProgramCatesIdsRequest
     * as the two lookups, so one request object built by a caller can feed both the upload and a
     * later lookup.
     */
    @POST("/m-bff/v1/content/program_category/upload")
    suspend fun uploadUserProgramCates(
        @Body body: ProgramCatesIdsRequest
    ): BaseEntity<Any>

    /**
     * Reports a playback failure to sys/play/failed; the details travel in PlayErrRequest. The
     * payload is typed Any, so a caller can only see from the wrapper whether the report was
     * accepted.
     */
    @POST("/m-bff/v1/sys/play/failed")
    suspend fun uploadPlayErr(
        @Body body: PlayErrRequest
    ): BaseEntity<Any>

    /**
     * No user id goes in the path or query, unlike userPageDetail. The server has to identify
     * whose info to return from the request itself, so this call is only meaningful for the
     * current signed-in user.
     */
    @GET("/m-bff/v1/user/my_info")
    suspend fun userInfoTabMine(): BaseEntity<UserInfoTabMine>

    /*获取用户主页详情*/
    @GET("/m-bff/v1/user/home_page/{userID}")
    suspend fun userPageDetail(@Path("userID") userID: String): BaseEntity<UserPageResponse>

    /**
     * Loads podcaster-claim content from the config group of endpoints. It takes no parameters, so
     * every caller receives the same server-chosen content.
     */
    @GET("/m-bff/v1/config/podcaster_claim")
    suspend fun getPodcasterClaimContent(): BaseEntity<PodcasterClaimContent>

    /*上传图片识别，导入主播专辑*/
    @POST("/m-bff/v1/ocr/collections")
    suspend fun uploadImgForImportPodcaster(
        @Body body: UploadImgForImportPodcasterRequest
    ): BaseEntity<List<SearchAlbum>>

    /**
     * Pages through the albums shown on a podcaster's user page, keyed by the userID path segment.
     * It returns SearchAlbum items, the same type the search and subscription lists use.
     */
    @GET("/m-bff/v1/user/podcaster_collection/{userID}")
    suspend fun getPodcasterAlbumUserPage(
        @Path("userID") userID: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
    ): BaseEntity<ListPageEntity<SearchAlbum>>

    /**
     * Pages through the programs shown on a podcaster's user page. It pairs with
     * getPodcasterAlbumUserPage, using the same userID path and the same page and per_page
     * parameters.
     */
    @GET("/m-bff/v1/user/podcaster_programs_list/{userID}")
    suspend fun getPodcasterProgramUserPage(
        @Path("userID") userID: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int,
    ): BaseEntity<ListPageEntity<SearchProgram>>

    /**
     * Uses the v3 path while the other endpoints here use v1. Besides page and per_page it sends a
     * time_stamp Long, which the server can use to anchor the feed across pages. It returns a
     * plain List rather than ListPageEntity, so there is no paging metadata; a caller must judge
     * the end of the feed from the items it gets back.
     */
    @GET("/m-bff/v3/index_recommend")
    suspend fun loadMainFeedData(
        @Query("page") page: Int,
        @Query("per_page") per_page: Int,
        @Query("time_stamp") timeStamp: Long,
    ): BaseEntity<List<MainFeedListBean>>

    /**
     * Fetches the new-user recommendation config for the given integer type, which is sent as the
     * type query parameter.
     */
    @GET("/m-bff/v1/new_user/new_user_rec_config")
    suspend fun loadNewerRecommendConfig(@Query("type") type: Int): BaseEntity<NewerRecommendConfigBean>

    /**
     * INSTANCE is a val computed once, when the companion is first initialized. AppUrls.appHost is
     * read only at that moment, and the service keeps that base URL for the life of the process.
     */
    companion object {
        // newPlainRetrofit is called without the refresh flag here. UserRefreshTokenService passes
        // true instead, so the two services are built with different Retrofit settings.
        val INSTANCE: TabService =
            newPlainRetrofit(AppUrls.appHost).create(TabService::class.java)
    }

    /*获取节目播放详情*/
    @GET("/m-bff/v1/content/play/{id}")
    suspend fun getPlayDetail(@Path("id") id: String): BaseEntity<ProgramDetailResponse>

    /*获取节目详情*/
    @GET("/m-bff/v1/content_programs/details/{id}")
    suspend fun getProgramDetail(@Path("id") id: String): BaseEntity<ProgramDetailResponse>

    /**
     * Hits the same endpoint as getOssToken, but returns a Retrofit Call instead of suspending, so
     * it can run outside a coroutine through execute() on a background thread or through
     * enqueue(). A Call can be executed only once; a retry needs clone() or a fresh call to this
     * method.
     */
    @GET("/m-bff/v1/oss/token")
    fun getOssTokenCall(): Call<BaseEntity<OssResp>>
}
