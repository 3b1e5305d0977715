/*
 * Holds one behaviour-tracking record and turns it into JSON events: action name, primary and
 * secondary ids with their types, page, row and position, extra fields and an exposure id. The
 * secondary constructors fill any unset field from a TraceEvent, given directly or through a
 * TraceParamsSource's apiParams; explicit arguments win. track passes the item to the ActionType's
 * handle, describe and toEvent, then hands the description and data to TraceDispatcher.trackLog.
 * trackExpose first checks a cache shared by all instances, which drops a repeated exposure of an
 * equal item inside the ten-second window.
 */
package app.exposure.view

import android.util.Log
import app.json.GsonUtils
import app.json.JsonUtils
import app.time.TimeLength
import app.time.Timestamp
import app.trace.TraceSdk
import app.trace.util.TraceDispatcher
import com.google.gson.JsonObject

/**
 * 数据行为采集基础数据逻辑类.
 */
data class TraceItem private constructor(
    /** 行为类型值. */
    val traceAction: String,
    /** 主id值. */
    val primaryId: String?,
    /** 主id类型. */
    val primaryType: String?,
    /** 副id值,附加于主id之后的id. */
    val secondaryId: String?,
    /** 副id类型. */
    val secondaryType: String?,
    /** 页码. */
    val pageNumber: Int,
    /** 行数. */
    val row: Int,
    /** 列位置. */
    val pos: Int,
    /** 扩展字段. */
    val extend: Map<String, Any?>?,
    /** 曝光id. */
    val exposeId: String?,
    /** 视图对象. */
    val viewItemBean: ExposureRecord?,

    /** 序列号. */
    var serialNo: Int = 0
) {
    
    /**
     * The cache is keyed by TraceItem itself, so data-class equality over every
     * primary-constructor property decides what counts as a duplicate. That includes viewItemBean
     * and serialNo, so items differing only in those are tracked separately.
     */
    companion object {
        
        /** 上一次清理缓存的时间. */
        private var lastCleanTime: Timestamp = Timestamp.now
        
        /** 去重时间周期. */
        private val dedupWindow: TimeLength = TimeLength(TimeLength.second.millis * 10)
        
        /** 清理时间间隔. */
        private val cleanInterval: TimeLength = TimeLength.minute
        
        /** 去重缓存. */
        private val cache = LinkedHashMap<TraceItem, Timestamp>()
        
        /** 检查曝光是否应该被记录并发送. 通过 key 去重.
         * 缓存中间隔未满 dedupWindow 的, 将拦截.
         * @param traceItem 曝光数据.
         * @return 是否需要记录. */
        private fun checkAndRecord(traceItem: TraceItem): Boolean {
            val now = Timestamp.now
            // The stale-entry sweep only starts once more than cleanInterval has passed since
            // lastCleanTime. Any entry older than dedupWindow is then dropped.
            if (now.durationBetween(lastCleanTime) > cleanInterval) {
                val i = cache.entries.iterator()
                while (i.hasNext()) {
                    val (_, value) = i.next()
                    if (now.durationBetween(value) > dedupWindow) {
                        // Removal goes through the iterator, because removing from the
                        // LinkedHashMap directly while walking it would throw
                        // ConcurrentModificationException.
                        i.remove()
                    }
                }
            }
            
            val old = cache[traceItem]
            // Suppose durationBetween gives 4 s since the stored stamp. 4 s is under the 10 s
            // window, so the call returns false and the stored stamp is left unchanged. The window
            // therefore runs from the last accepted exposure. A gap of exactly 10 s is not under
            // the window and passes.
            if (old != null && now.durationBetween(old) < dedupWindow) {
                return false
            }
            // An accepted exposure stores the current time, starting a new window for this key.
            cache[traceItem] = now
            return true
        }
        
    }
    
    /**
     * Each nullable argument falls back to the same field of apiParams. traceAction must come from
     * one of the two, or construction throws IllegalArgumentException. For pos, -1 means unset, so
     * an explicit -1 still takes apiParams.pos. pageNumber and row never come from apiParams, and
     * serialNo always starts at 0.
     */
    constructor(
        traceAction: String? = null,
        primaryId: String? = null,
        primaryType: String? = null,
        secondaryId: String? = null,
        secondaryType: String? = null,
        pageNumber: Int = -1,
        row: Int = -1,
        pos: Int = -1,
        extend: Map<String, Any?>? = null,
        exposeId: String? = null,
        viewItemBean: ExposureRecord? = null,
        apiParams: TraceEvent? = null
    ) : this(
        traceAction = traceAction ?: apiParams?.operableItemType
        ?: throw IllegalArgumentException(""),
        primaryId = primaryId ?: apiParams?.primaryId,
        primaryType = primaryType ?: apiParams?.primaryType,
        secondaryId = secondaryId ?: apiParams?.secondaryId,
        secondaryType = secondaryType ?: apiParams?.secondaryType,
        pageNumber = pageNumber,
        row = row,
        pos = if (pos == -1) apiParams?.pos ?: -1 else pos,
        extend = extend.let {
            // 两者都有时合并, apiParams 中的同名键覆盖 extend
            if (it == null) {
                // With no explicit extend, apiParams.extend is used as the same map, not a copy.
                apiParams?.extend
            } else {
                apiParams?.extend?.let { apiExtend ->
                    androidx.collection.ArrayMap<String, Any?>().apply {
                        // Explicit entries go in first so that apiParams entries overwrite them.
                        // For example, {a=1,b=2} merged with {b=3} gives {a=1,b=3}.
                        putAll(it)
                        putAll(apiExtend)
                    }
                } ?: it
            }
        },
        exposeId = exposeId ?: apiParams?.exposeId,
        viewItemBean = viewItemBean,
        serialNo = 0
    )
    
    /**
     * 构造一个新的[TraceItem]
     * @param content [TraceParamsSource] 曝光数据源. 必须非空.
     * [content] 负责提供默认的[TraceEvent]，规则参考[TraceItem]的参数说明
     * 其余参数优先级高于[content]提供的内容
     * [operableItemType] 操作类型值.
     * [primaryId] 主 id 组数据. 空
     * [primaryType] 主 id 名. 空
     * [secondaryId] 次 id 组. 空
     * [secondaryType] 次 id 名. 空
     * [pageNumber] 页码 空
     * [row] 行数. 空
     * [pos] 位置. 空
     * [extend] 扩展字段. 空
     * [viewItemBean] 与当前[TraceItem]对应的视图数据. 空
     */
    constructor(
        operableItemType: String? = null,
        primaryId: String? = null,
        primaryType: String? = null,
        secondaryId: String? = null,
        secondaryType: String? = null,
        pageNumber: Int = -1,
        row: Int = -1,
        pos: Int = -1,
        extend: Map<String, Any?>? = null,
        viewItemBean: ExposureRecord? = null,
        content: TraceParamsSource
    ) : this(
        traceAction = operableItemType,
        primaryId = primaryId,
        primaryType = primaryType,
        secondaryId = secondaryId,
        secondaryType = secondaryType,
        pageNumber = pageNumber,
        row = row,
        pos = pos,
        extend = extend,
        viewItemBean = viewItemBean,
        apiParams = content.apiParams
    )
    
    /** 由 traceAction 与 [ActionType] 拼接事件 ID.
     * feeds 的曝光事件固定为 feeds_expose.
     * @param actionType [ActionType].
     * @return 构建好的 ID. */
    private fun buildEventId(actionType: ActionType): String {
        // Only the pairing of "feeds" with EXPOSE gets the fixed id. A CLICK on "feeds" still gets
        // "feeds_" plus CLICK.typeName.
        return if (actionType == ActionType.EXPOSE && traceAction == "feeds") {
            "feeds_expose"
        } else {
            traceAction + "_" + actionType.typeName
        }
    }
    
    /** 构建行为数据. */
    fun buildActionEvent(actionType: ActionType): JsonObject {
        
        // Negative page, row or pos values (the -1 defaults) are passed as null. An empty extend
        // map is also passed as null, never as an empty JSON object.
        return JsonUtils.createObject().apply {
            JsonUtils.putString(this, "event_id", buildEventId(actionType))
            JsonUtils.putNullableString(this, "action_primary_id", primaryId)
            JsonUtils.putNullableString(this, "action_primary_type", primaryType)
            JsonUtils.putNullableString(this, "action_secondary_id", secondaryId)
            JsonUtils.putNullableString(this, "action_secondary_type", secondaryType)
            JsonUtils.putNumber(this, "page_number", if (pageNumber < 0) null else pageNumber)
            JsonUtils.putNumber(this, "row", if (row < 0) null else row)
            JsonUtils.putNumber(this, "pos", if (pos < 0) null else pos)
            JsonUtils.putJson(this, "action_extend", extend?.takeIf { it.isNotEmpty() }?.let { GsonUtils.mapToJson(it) })
            JsonUtils.putNullableString(this, "expose_id", exposeId)
        }
    }
    
    
    /** 构建曝光数据. */
    fun buildExposeEvent(): JsonObject {
        
        // Carries the same fields as buildActionEvent but under expose_-prefixed keys, and its
        // event id is always built for EXPOSE.
        return JsonUtils.createObject().apply {
            JsonUtils.putString(this, "event_id", buildEventId(ActionType.EXPOSE))
            JsonUtils.putNullableString(this, "expose_primary_id", primaryId)
            JsonUtils.putNullableString(this, "expose_primary_type", primaryType)
            JsonUtils.putNullableString(this, "expose_secondary_id", secondaryId)
            JsonUtils.putNullableString(this, "expose_secondary_type", secondaryType);
            JsonUtils.putNumber(this, "page_number", if (pageNumber < 0) null else pageNumber)
            JsonUtils.putNumber(this, "row", if (row < 0) null else row)
            JsonUtils.putNumber(this, "pos", if (pos < 0) null else pos)
            JsonUtils.putJson(this, "expose_extend", extend?.takeIf { it.isNotEmpty() }?.let { GsonUtils.mapToJson(it) })
            JsonUtils.putNullableString(this, "expose_id", exposeId)
        }
    }
    
    /** 跟踪点击数据. */
    fun trackClick() {
        track(ActionType.CLICK)
    }
    
    /** 记录行为数据数据.
     * @param actionType 操作类型. */
    fun track(actionType: ActionType) {
        
        // handle receives this item before describe and toEvent build what gets logged.
        actionType.handle(this)
        
        val description = actionType.describe()
        val data = actionType.toEvent(this)
        TraceDispatcher.trackLog(description, data)
    }
    
    /** 记录曝光数据. 去重周期内的重复曝光不上报. */
    fun trackExpose() {
        // The log runs before the dedup check, so suppressed repeats are still printed.
        if (TraceSdk.debugEnabled) {
            Log.v("QtTrace", toString())
        }
        // Only exposures go through dedup. trackClick and direct track calls always reach the
        // dispatcher.
        if (checkAndRecord(this)) {
            track(ActionType.EXPOSE)
        }
    }
}
