package fm.qingting.islands.net

import android.content.Context

import fm.qingting.base.database.FlowDatabase
import fm.qingting.base.database.SearchHistoryDao
import fm.qingting.base.net.ListPageEntity
import fm.qingting.base.net.QTException
import fm.qingting.base.view.GlobalInfo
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

import app.base.ResultFilter
import app.util.SharedPrefs

/**
 * Every call passes its service response through filtCode, so callers receive the unwrapped
 * payload or null rather than the raw response. Paged list calls use a page size of 20, except
 * loadCateSubList, which uses 30.
 */
object TabRepository : ResultFilter() {
    /**
     * Unset until initFlowDB runs; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var searchHistoryDao: SearchHistoryDao

    suspend fun getMineListenHistory(page: Int): ListPageEntity<SearchProgram>? =
        filtCode(
            TabService.INSTANCE.getMineListenHistory(
                page,
                20
            )
        )

    suspend fun getMineCollectProgram(page: Int): ListPageEntity<SearchProgram>? =
        filtCode(
            TabService.INSTANCE.getMineCollectProgram(
                page,
                20
            )
        )

    suspend fun getListenHistoryUserPage(userId: String, page: Int): ListPageEntity<SearchProgram>? =
        filtCode(TabService.INSTANCE.getListenHistoryUserPage(userId, page, 20))

    suspend fun getPodcasterAlbumUserPage(userId: String, page: Int): ListPageEntity<SearchAlbum>? =
        filtCode(TabService.INSTANCE.getPodcasterAlbumUserPage(userId, page, 20))

    suspend fun getPodcasterProgramUserPage(userId: String, page: Int): ListPageEntity<SearchProgram>? =
        filtCode(TabService.INSTANCE.getPodcasterProgramUserPage(userId, page, 20))

    suspend fun getRecommendListUserPage(userId: String, page: Int): ListPageEntity<PushBeanWithProgram>? =
        filtCode(TabService.INSTANCE.getRecommendListUserPage(userId, page, 20))

    suspend fun getNotifyMsgSystem(page: Int): ListPageEntity<SysMsgBean>? =
        filtCode(TabService.INSTANCE.getNotifyMsgSystem(page, 20))

    suspend fun getUserPageDetail(userId: String): UserPageResponse? =
        filtCode(TabService.INSTANCE.userPageDetail(userId))

    suspend fun getUserFansList(userId: String, page: Int): ListPageEntity<SearchUser>? =
        filtCode(TabService.INSTANCE.getUserFansList(userId, page, 20))

    suspend fun getUserFollowList(userId: String, page: Int): ListPageEntity<SearchUser>? =
        filtCode(TabService.INSTANCE.getUserFollowList(userId, page, 20))

    suspend fun delRecommend(recommendId: Int) = filtCode(TabService.INSTANCE.delRecommend(recommendId))

    suspend fun delComment(commentId: Int) = filtCode(TabService.INSTANCE.delComment(commentId))

    suspend fun uploadImgForImportPodcaster(base64Str: String): List<SearchAlbum>? =
        filtCode(TabService.INSTANCE.uploadImgForImportPodcaster(UploadImgForImportPodcasterRequest(base64Str)))

    suspend fun getPodcasterClaimContent(): PodcasterClaimContent? =
        filtCode(TabService.INSTANCE.getPodcasterClaimContent())

    suspend fun getAlbumDetail(id: String): AlbumDetailResponse? =
        filtCode(TabService.INSTANCE.getAlbumDetail(id))

    /**
     * True follows and false unfollows. Both send the same request body to different endpoints, so
     * the result type depends on which call runs.
     */
    suspend fun followUser(userId: String, pendingBool: Boolean) =
        if (pendingBool)
            filtCode(TabService.INSTANCE.followUser(FollowUserRequest(userId)))
        else
            filtCode(TabService.INSTANCE.unfollowUser(FollowUserRequest(userId)))

    /**
     * Maps the boolean to the action code: true sends 1 and false sends 2.
     */
    suspend fun likeOrUnlikeProgram(programId: String, pendingIntent: Boolean) =
        filtCode(
            TabService.INSTANCE.likeOrUnLikeProgram(
                LikeProgramRequest(
                    programId,
                    if (pendingIntent) 1 else 2
                )
            )
        )

    /**
     * True collects and false uncollects, using the same request shape for both.
     */
    suspend fun collectProgram(programId: String, pendingBool: Boolean) =
        if (pendingBool)
            filtCode(TabService.INSTANCE.collectProgram(CollectProgramRequest(programId)))
        else
            filtCode(TabService.INSTANCE.uncollectProgram(CollectProgramRequest(programId)))

    suspend fun oneKeySubscribe(request: OneKeySubscribeRequest) =
        filtCode(TabService.INSTANCE.oneKeySubscribe(request))

    /**
     * Must be called with a Context before searchHistoryDao is used.
     */
    fun initFlowDB(context: Context) {
        searchHistoryDao = FlowDatabase.getInstance(context).searchHistoryDao()
    }

    suspend fun searchProgram(keywords: String, page: Int): ListPageEntity<SearchProgram>? =
        filtCode(TabService.INSTANCE.searchProgram(keywords, page, 20))

    suspend fun searchAlbum(keywords: String, page: Int): ListPageEntity<SearchAlbum>? =
        filtCode(TabService.INSTANCE.searchAlbum(keywords, page, 20))

    suspend fun searchUser(keywords: String, page: Int): ListPageEntity<SearchUser>? =
        filtCode(TabService.INSTANCE.searchUser(keywords, page, 20))

    suspend fun searchAll(keywords: String): SearchAllrResponse? =
        filtCode(TabService.INSTANCE.searchAll(keywords))

    suspend fun loadNewerUser(): List<NewerRecommendUser>? =
        filtCode(TabService.INSTANCE.loadNewerUser())

    suspend fun loadNewerPrograms(): List<NewerRecommendProgramBean>? =
        filtCode(TabService.INSTANCE.loadNewerPrograms())

    /**
     * Sends the category ids saved locally under SP_PROGRAM_TABS_LIST_IDS; an empty string is sent
     * when none are saved.
     */
    suspend fun loadProgramCatesByUser(): List<ProgramCateBean>? {
        // resolve the application before reading preferences
        GlobalInfo.application
        // The stored id string falls back to "" when the key is missing. The cast fails if a
        // non-null value is absent, which the "" default avoids.
        val spIds = SharedPrefs.prefs.getString("SP_PROGRAM_TABS_LIST_IDS", "") as String
        return filtCode(TabService.INSTANCE.loadProgramCatesByUser(ProgramCatesIdsRequest(spIds)))
    }

    /**
     * Reads the same preference key as loadProgramCatesByUser but calls a different endpoint.
     */
    suspend fun loadProgramCatesByIds(): List<ProgramCateBean>? {
        // resolve the application before reading preferences
        GlobalInfo.application
        val spIds = SharedPrefs.prefs.getString("SP_PROGRAM_TABS_LIST_IDS", "") as String
        return filtCode(TabService.INSTANCE.loadProgramCatesByIds(ProgramCatesIdsRequest(spIds)))
    }

    suspend fun loadProgramsByCates(page: Int, ids: String): ListPageEntity<SearchProgram>? =
        filtCode(TabService.INSTANCE.loadProgramsByCates(page, 20, ids))

    suspend fun loadRecentlyAlbums(): List<SearchAlbum>? =
        filtCode(TabService.INSTANCE.loadRecentlyAlbums())

    suspend fun prepareNewerUserRecommendTip(): List<NewerRecommendUserTipBean>? =
        filtCode(TabService.INSTANCE.prepareNewerUserRecommendTip())

    suspend fun feedBack(content: String, typeId: Int) =
        filtCode(TabService.INSTANCE.feedBack(FeedBackRequest(content, typeId)))

    suspend fun switchAlbumPushSetting(request: AlbumPushSettingRequest) =
        filtCode(TabService.INSTANCE.switchAlbumPushSetting(request))

    /**
     * Loading more passes 2 with the timestamp to continue from; refreshMainFeedData passes 1 with
     * 0L. Both pass 3 as the second argument.
     */
    suspend fun loadMoreMainFeedData(timeStamp: Long): List<MainFeedListBean>? =
        filtCode(
            TabService.INSTANCE.loadMainFeedData(
                2,
                3,
                timeStamp
            )
        )

    suspend fun refreshMainFeedData(): List<MainFeedListBean>? =
        filtCode(
            TabService.INSTANCE.loadMainFeedData(
                1,
                3,
                0L
            )
        )

    suspend fun loadCates(): List<AlbumCate>? = filtCode(TabService.INSTANCE.getAlbumCates())

    /**
     * This list uses a page size of 30, unlike the 20 used elsewhere.
     */
    suspend fun loadCateSubList(id: String, page: Int): ListPageEntity<ProgramInCate>? =
        filtCode(TabService.INSTANCE.getCateSubList(id, page, 30))

    suspend fun getProgramDetail(id: String): ProgramDetailResponse? =
        filtCode(TabService.INSTANCE.getProgramDetail(id))

    suspend fun getProgramCates(): List<ProgramCateBean>? =
        filtCode(TabService.INSTANCE.getProgramCates())

    suspend fun userInfoTabMine(): UserInfoTabMine? =
        filtCode(TabService.INSTANCE.userInfoTabMine())

    suspend fun getFeedBackItems(): List<FeedBackItem>? =
        filtCode(TabService.INSTANCE.getFeedBackItems())

    /**
     * The config type is selected by argument: 1 is used for the feed here and 2 for subscribe in
     * loadNewerRecommendConfigSubscribe.
     */
    suspend fun loadNewerRecommendConfigFeed(): NewerRecommendConfigBean? =
        filtCode(TabService.INSTANCE.loadNewerRecommendConfig(1))


    suspend fun loadNewerRecommendConfigSubscribe(): NewerRecommendConfigBean? =
        filtCode(TabService.INSTANCE.loadNewerRecommendConfig(2))


    suspend fun getOssToken(): OssResp? =
        filtCode(TabService.INSTANCE.getOssToken())

    suspend fun getAppGlobalConfig(): AppGlobalConfig? =
        filtCode(TabService.INSTANCE.getAppGlobalConfig())

    suspend fun uploadUserProgramCates(ids: String) =
        filtCode(TabService.INSTANCE.uploadUserProgramCates(ProgramCatesIdsRequest(ids)))

    suspend fun uploadPlayErr(request: PlayErrRequest) =
        filtCode(TabService.INSTANCE.uploadPlayErr(request))

    suspend fun getPlayList(): ListPageEntity<PlayerProgramData>? {
        // resolve the application before reading preferences
        GlobalInfo.application
        // The play list is fetched as a single page: page 1 with up to 100 items, using the ids
        // saved under SP_PLAY_LIST_IDS.
        val ids = SharedPrefs.prefs.getString("SP_PLAY_LIST_IDS", "") as String
        return filtCode(
            TabService.INSTANCE.getPlayList(
                LoadPlayListRequest(
                    1,
                    100,
                    ids
                )
            )
        )
    }

    suspend fun uploadPlayList(ids: String) =
        filtCode(TabService.INSTANCE.uploadPlayList(UploadPlayListRequest(ids)))

    suspend fun getPlayDetail(id: String): ProgramDetailResponse? =
        filtCode(TabService.INSTANCE.getPlayDetail(id))

    suspend fun checkUnReadRecommend(): SubScribeRecommendUnreadBean? =
        filtCode(TabService.INSTANCE.checkUnReadRecommend())

    suspend fun accountClose() =
        filtCode(TabService.INSTANCE.accountClose())

    /**
     * The share type is fixed at 4 for comments.
     */
    suspend fun getCommentShareBean(id: Int): ShareResp? =
        filtCode(TabService.INSTANCE.getCommentShareBean(4, id))

    suspend fun getNotifyMsgLike(page: Int): ListPageEntity<NotifyMsgBean>? =
        filtCode(TabService.INSTANCE.getNotifyMsgLike(page, 20))

    suspend fun getNotifyMsgComment(page: Int): ListPageEntity<NotifyMsgBean>? =
        filtCode(TabService.INSTANCE.getNotifyMsgComment(page, 20))

    suspend fun getNotifyMsgReply(page: Int): ListPageEntity<NotifyMsgBean>? =
        filtCode(TabService.INSTANCE.getNotifyMsgReply(page, 20))

    suspend fun getSubCommentList(id: String, page: Int): ListPageEntity<CommentBean>? =
        filtCode(TabService.INSTANCE.getSubCommentList(id, page, 20))

    /**
     * Sorted by the "praise_num" field; getCommentListByTime uses "create_time" and is otherwise
     * identical.
     */
    suspend fun getCommentListByLikeNum(id: String, page: Int) =
        filtCode(
            TabService.INSTANCE.getCommentList(
                objectId = id,
                page = page,
                pageSize = 20,
                order = "praise_num"
            )
        )

    suspend fun getCommentListByTime(id: String, page: Int) =
        filtCode(
            TabService.INSTANCE.getCommentList(
                objectId = id,
                page = page,
                pageSize = 20,
                order = "create_time"
            )
        )

    suspend fun getCommentDetail(id: Int): CommentDetailResponse? =
        filtCode(TabService.INSTANCE.getCommentDetail(id))

    suspend fun updateMsgReadTimeRequest(type: Int) =
        filtCode(
            TabService.INSTANCE.updateMesReadTime(
                updateMsgReadTimeRequest(
                    (System.currentTimeMillis() / 1000).toInt(),
                    type
                )
            )
        )

    suspend fun getSubscribeProgramList(page: Int): ListPageEntity<SearchProgram>? =
        filtCode(TabService.INSTANCE.getSubscribeProgramList(page, 20))

    suspend fun getSubscribeRecommendList(page: Int): ListPageEntity<PushBeanWithProgram>? =
        filtCode(TabService.INSTANCE.getSubscribeRecommendList(page, 20))

    suspend fun getUserSubscribeAlbum(userId: String, page: Int): ListPageEntity<SearchAlbum>? =
        filtCode(TabService.INSTANCE.getUserSubscribeAlbum(userId, page, 20))

    suspend fun programListInAlbum(id: String, page: Int) =
        filtCode(
            TabService.INSTANCE.programListInAlbum(
                id,
                page,
                20
            )
        )

    /**
     * True subscribes and false unsubscribes.
     */
    suspend fun subscribeAlbum(albumId: String, pendingBool: Boolean) =
        if (pendingBool)
            filtCode(TabService.INSTANCE.subscribeAlbum(SubscribeAlbumRequest(albumId)))
        else
            filtCode(TabService.INSTANCE.unsubscribeAlbum(SubscribeAlbumRequest(albumId)))

    /**
     * The leading 1 is a fixed first field of LikeCommentRequest; the boolean maps to 1 for true
     * and 2 for false, as in likeOrUnlikeProgram.
     */
    suspend fun likeOrUnlikeComment(
        commentId: Int,
        userId: String,
        pendingIntent: Boolean
    ) = filtCode(
        TabService.INSTANCE.likeOrUnLikeComment(
            LikeCommentRequest(
                1,
                commentId,
                userId,
                if (pendingIntent) 1 else 2
            )
        )
    )

    suspend fun pushComment(
        target: Any,
        content: String,
        isShare: Boolean
    ): Any? {
        // A String target is a top-level comment on that object id (objSubject 1); a CommentBean
        // target is a reply (objSubject 2). Any other type throws QTException before a request is
        // sent.
        val req = when (target) {
            is String -> PushCommentRequest(
                objId = target,
                rootId = null,
                replyRootUserId = null,
                replyId = null,
                replyUserId = null,
                objSubject = 1,
                objText = content,
                commentShare = isShare
            )
            is CommentBean -> PushCommentRequest(
                objId = target.object_id,
                rootId = if (target.isRootComment) target.id else target.root_comment_id,
                replyRootUserId = if (target.isRootComment) target.user_id else target.root_comment_user_id,
                replyId = target.id,
                replyUserId = target.user_id,
                objSubject = 2,
                objText = content,
                commentShare = isShare
            )
            else -> throw QTException("评论对象不正确")
        }
        return filtCode(TabService.INSTANCE.pushComment(req))
    }

}
