/*
 * Turns analytics events into stored, batched entries and sends them with retries. log parks
 * events in pendingLogs until a device id exists. After that, it adds common device parameters and
 * passes a LogEntry through emitLog to logSubject. LogStoreConsumer converts entries on one
 * executor thread and writes the batch to logPersistentQueue when it passes ten entries or on the
 * next one-second tick. A second pipeline hands queued entries, and the queue head on each
 * reconnect, to LogSendConsumer on another single thread. init must run first, because the
 * lateinit fields and the lastDay read depend on it.
 */
package app.logger

import android.annotation.SuppressLint
import android.app.Application
import android.util.Log
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.LifecycleOwner
import com.google.gson.JsonObject
import fm.qingting.lib.common.tool.NetworkMonitor
import fm.qingting.lib.log.db.ELDatabase
import fm.qingting.lib.log.impl.TrackWebViewPageImpl
import app.logger.api.ActionLogger
import app.logger.api.DataLogger
import app.logger.api.ExposeLogger
import app.logger.api.LogConverter
import app.logger.api.LogFilter
import app.logger.api.LogQueue
import app.logger.api.LoggerPage
import app.logger.api.PageLogger
import app.logger.api.UpdaterLogger
import app.logger.api.WebViewBinder
import app.logger.device.DeviceInfo2
import app.logger.storage.StoredLog
import app.logger.impl.DebugInfoLogger
import app.logger.impl.LogDaoRepository
import app.logger.impl.ExposeEventLogger
import app.logger.impl.HttpLogSender
import app.logger.impl.Rc4GzipEncoder
import app.logger.impl.PageViewLogger
import app.logger.impl.ActionEventLogger
import app.logger.params.mergeIfAbsent
import io.reactivex.android.schedulers.AndroidSchedulers
import app.util2.AppPreferences
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.PublishSubject
import io.reactivex.Flowable
import io.reactivex.functions.Consumer
import io.reactivex.functions.Predicate
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

object TrackLogger : PageLogger, ActionLogger, ExposeLogger,DataLogger,WebViewBinder {

    /**
     * Flush threshold: the batch is written once it holds more than this, so at the 11th entry.
     */
    private val MAX_BATCH_SIZE = 10
    private val USER_OPEN_APP_TYPE = "UserOpenApp"
    /**
     * Preferences key under which lastDay is kept across launches.
     */
    private val LAST_DAY_KEY = "Logger_today"
    private val TAG = "Logger"

    /**
     * Events logged before the device id is known; they are drained on the main thread once
     * deviceIdSingle succeeds.
     */
    private val pendingLogs = ConcurrentLinkedQueue<LogWithParams>()
    /**
     * Carries LogEntry values into the store pipeline; dayChangeSubject emits only Long values,
     * which LogStoreConsumer treats like timer ticks.
     */
    private val logSubject = PublishSubject.create<LogEntry>()
    private val dayChangeSubject = PublishSubject.create<Long>()
    /**
     * Entries converted but not yet persisted; only LogStoreConsumer reads or writes it, always on
     * the store pipeline's single executor thread.
     */
    private val batch = arrayListOf<StoredLog>()

    /**
     * Set by initComponents; any use before init throws UninitializedPropertyAccessException.
     */
    private lateinit var config: LogConfig
    private lateinit var networkMonitor: NetworkMonitor
    private lateinit var logPersistentQueue: LogQueue
    private lateinit var logEncryptor: LogConverter
    private lateinit var logSender: LogFilter
    private lateinit var sharedPrefs: AppPreferences
    /**
     * Day number of the last UserOpenApp event. The getter loads it from sharedPrefs on the first
     * read and caches it, so it needs init to have run; saveLastDay keeps memory and storage in
     * step.
     */
    private var lastDay: Long? = null
        get() {
            if (field != null) {
                return field
            }
            val day = sharedPrefs.getLong(LAST_DAY_KEY)
            field = day
            return day
        }

    /**
     * Trackers are created with the object, before init; the interface overrides below only
     * forward to them.
     */
    private val pageTracker = PageViewLogger()
    private val paramsTracker= ActionEventLogger()
    private val exposeTracker= ExposeEventLogger()
    private val dataTracker= DebugInfoLogger()
    private val webViewTracker = TrackWebViewPageImpl()

    // Days since the epoch, counted in UTC+8.
    private fun currentDay(): Long {
        // Example: 1,000,000,000,000 ms gives 1,000,000,000 s; adding 28,800 gives 1,000,028,800,
        // and dividing by 86,400 yields day 11574.
        val localSecond = System.currentTimeMillis() / 1000 + 8 * 60 * 60
        return localSecond / (24 * 60 * 60)
    }

    /**
     * Wires three pipelines: device-id arrival, event storage and sending. init passes in the
     * concrete converter, queue and sender.
     */
    @SuppressLint("CheckResult")
    private fun initComponents(
        application: Application,
        config: LogConfig,
        logEncryptor: LogConverter,
        logPersistentQueue: LogQueue,
        logSender: LogFilter
    ) {
        this.config = config
        this.networkMonitor = NetworkMonitor(application)
        this.logEncryptor = logEncryptor
        this.logPersistentQueue = logPersistentQueue
        this.logSender = logSender
        sharedPrefs = AppPreferences(application)
        DeviceInfo2.setAppInfo(config.getOuterStaticInfo())
        DeviceInfo2.init(application, this.networkMonitor)

        // When the device id arrives, it is set on DeviceInfo2 and every parked event is replayed
        // through log on the main thread; log parks an event again only if the id it reads is
        // still empty.
        config.getOuterStaticInfo().deviceIdSingle
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                object : Consumer<String> {
                    override fun accept(t: String?) {
                        DeviceInfo2.setDeviceId(t!!)
                        if (TrackLogger.config.isDebug) {
                            Log.v(
                                TAG,
                                "${pendingLogs.size} pending Logs. Get DeviceId success: ${DeviceInfo2.getDeviceIdValue()}"
                            )
                        }

                        // Polling until null drains the queue, including events offered while the
                        // loop runs.
                        var pendingLog = pendingLogs.poll()
                        while (pendingLog != null) {
                            log(pendingLog.type, pendingLog.content)
                            pendingLog = pendingLogs.poll()
                        }
                    }
                },
                object : Consumer<Throwable> {
                    override fun accept(t: Throwable?) {
                        t!!.printStackTrace()
                    }
                })

        // Entries from logSubject, a Long every second and Long signals from dayChangeSubject
        // share one stream. observeOn a single-thread executor makes LogStoreConsumer handle one
        // item at a time. Example: three events followed by a tick store one batch of three.
        Observable.merge(
            logSubject,
            Observable.interval(1, TimeUnit.SECONDS, Schedulers.computation()),
            dayChangeSubject
        )
            .observeOn(Schedulers.from(Executors.newSingleThreadScheduledExecutor()))
            .subscribe(LogStoreConsumer(config), object : Consumer<Throwable> {
                override fun accept(t: Throwable?) {
                    t!!.printStackTrace()
                }
            })
        // A separate single thread for sending, so the blocking retries in LogSendConsumer do not
        // hold up the store pipeline.
        val scheduler = Schedulers.from(Executors.newSingleThreadScheduledExecutor())
        // The queue's stream supplies entries. Each reconnect (a true from observeConnected)
        // offers the queue head again, or an empty StoredLog when peek returns null, so entries
        // left queued while offline get another try.
        Flowable.merge(
            logPersistentQueue.stream(),
            this.networkMonitor
                .observeConnected()
                .observeOn(scheduler)
                .filter(object : Predicate<Boolean> {
                    override fun test(t: Boolean): Boolean {
                        return t
                    }
                })
                .map(object : io.reactivex.functions.Function<Boolean, StoredLog> {
                    override fun apply(t: Boolean): StoredLog {
                        return TrackLogger.logPersistentQueue.peek() ?: StoredLog(byteArrayOf())
                    }
                })
                .toFlowable(io.reactivex.BackpressureStrategy.BUFFER)
        )
            .observeOn(scheduler)
            .onErrorReturn(object : io.reactivex.functions.Function<Throwable, StoredLog> {
                // An upstream error becomes one empty StoredLog, which LogSendConsumer skips;
                // after onErrorReturn the stream completes.
                override fun apply(t: Throwable): StoredLog {
                    return StoredLog(byteArrayOf())
                }
            })
            .subscribe(
                LogSendConsumer(config),
                object : Consumer<Throwable> {
                    override fun accept(t: Throwable?) {

                    }
                })
    }

    /**
     * When autoTrackUserOpenApp is on, at most one UserOpenApp entry goes out per day, ahead of
     * the event. If today's number exceeds lastDay, the day is saved first and an entry holding
     * only the common params is emitted before the event.
     */
    private fun emitLog(log: LogEntry) {

        if (config.isAutoTrackUserOpenApp) {
            val day = currentDay()
            // Using > means a clock set back to an earlier day produces no further event.
            if (day > lastDay!!) {
                saveLastDay(day)
                val contents = JsonObject()
                DeviceInfo2.addCommonParams(contents)
                logSubject.onNext(
                    LogEntry(
                        USER_OPEN_APP_TYPE,
                        contents.toString()
                    )
                )
            }
        }
        logSubject.onNext(log)
    }

    /**
     * Writes only when the value changes, which keeps the cached field and the stored preference
     * equal.
     */
    private fun saveLastDay(value: Long) {
        if (lastDay == null || value != lastDay) {
            lastDay = value

            sharedPrefs.putLong(LAST_DAY_KEY, value)
        }
    }

    /**
     * Must be called before any logging. It builds the converter from the config key, the queue
     * from the database and the sender from the config.
     */
    fun init(application: Application, config: LogConfig) {
        initComponents(
            application,
            config,
            Rc4GzipEncoder(config.getKey()),
            LogDaoRepository(ELDatabase.getDatabase(application)),
            HttpLogSender(config)
        )
    }

    /**
     * Entry point for all events. If DeviceInfo2 reports no device id yet, the raw JsonObject is
     * parked in pendingLogs and replayed later. Otherwise DeviceInfo2.addCommonParams is applied
     * to content and the serialized text goes to emitLog.
     */
    fun log(eventName: String, content: JsonObject) {
        if (DeviceInfo2.getDeviceIdValue().length == 0) {
            pendingLogs.offer(LogWithParams(eventName, content))
            if (config.isDebug) {
                Log.v(TAG, "Log pending for DeviceId. type=$eventName content=$content")
            }
            return
        }
        DeviceInfo2.addCommonParams(content)
        emitLog(
            LogEntry(
                eventName,
                content.toString()
            )
        )
    }

    /**
     * Uses the page tracker's current properties: when present, content passes through
     * mergeIfAbsent with them before log; when null, content is logged as is.
     */
    fun logWithCommonParams(eventName: String, content: JsonObject) {
        val properties = currentProperties()
        log(eventName, if (properties != null) content.mergeIfAbsent(properties) else content)
    }

    /**
     * This setter and the ones below only forward to DeviceInfo2 and keep no state in TrackLogger
     * itself.
     */
    fun setLocation(longitude: Double, latitude: Double) {
        DeviceInfo2.putLocation(longitude, latitude)
    }

    fun setOaid(oaid: String) {
        DeviceInfo2.setOaid(oaid)
    }

    fun setPsid(psid: String?) {
        DeviceInfo2.setPageSessionId(psid)
    }

    fun setSid(sid: String?) {
        DeviceInfo2.setSessionId(sid)
    }

    fun setTid(tid: String) {
        DeviceInfo2.setTraceId(tid)
    }

    fun setUserId(userId: String) {
        DeviceInfo2.setUserId(userId)
    }

    /**
     * Emits a Long into the store stream, which LogStoreConsumer handles like a timer tick: a
     * non-empty batch is persisted at once. It does not change lastDay.
     */
    fun signalDayChange() {
        dayChangeSubject.onNext(0L)
    }


    /**
     * Page calls go to pageTracker; its currentProperties also feeds logWithCommonParams.
     */
    override fun recordPage(loggerPage: LoggerPage) {
        pageTracker.recordPage(loggerPage)
    }

    /**
     * Action params are handled by paramsTracker.
     */
    override fun logParams(params: JsonObject) {
        paramsTracker.logParams(params)
    }

    override fun currentProperties(): JsonObject? {
        return pageTracker.currentProperties();
    }

    override fun updateProperties(page: JsonObject) {
        pageTracker.updateProperties(page);
    }

    /**
     * WebView binding is handled entirely by webViewTracker.
     */
    override fun bind(webView: WebView, webViewClient: WebViewClient, lifecycleOwner: LifecycleOwner) {
        webViewTracker.bind(webView, webViewClient, lifecycleOwner)
    }

    /**
     * Store stage. It converts each LogEntry with logEncryptor and buffers the result. The buffer
     * is persisted when it exceeds MAX_BATCH_SIZE, or when a Long (timer tick or day-change
     * signal) arrives and anything is buffered. Example: eleven events within one second are
     * written as one batch of eleven; two events are written on the next tick.
     */
    class LogStoreConsumer(private val config: LogConfig) :Consumer<Any> {
        override fun accept(o: Any) {

            if ((o is LogEntry)) {
                if (config.isDebug) {
                    Log.v(
                        TAG,
                        "Log encryption start: type=${o.type} content=${o.content}"
                    )
                }
                val log = logEncryptor.convert(o)
                if (config.isDebug) {
                    Log.v(TAG, "Log encryption complete")
                }
                batch.add(log)
            }


            // && binds tighter than ||, so a tick writes any non-empty batch, while an entry
            // triggers a write only once the batch is past ten.
            if (batch.size > MAX_BATCH_SIZE || (o is Long) && batch.size > 0) {
                logPersistentQueue.addAll(batch)
                if (TrackLogger.config.isDebug)
                    Log.v(TAG, "store ${batch.size} logs complete")
                batch.clear()
            }
        }
    }

    /**
     * Leaving a page also goes to pageTracker.
     */
    override fun leavePage(loggerPage: LoggerPage) {
        pageTracker.leavePage(loggerPage)
    }

    /**
     * Data events go to dataTracker.
     */
    override fun logData(data: JsonObject) {
        dataTracker.logData(data)
    }


    /**
     * Page view exit and entry are passed to pageTracker with the same ids and properties.
     */
    override fun trackPageViewExit(pageId: String, primaryId: String?, primaryType: String?, secondaryId: String?, secondaryType: String?, properties: JsonObject?) {
        pageTracker.trackPageViewExit(pageId, primaryId, primaryType, secondaryId, secondaryType, properties)

    }

    override fun bindUpdater(updaterLogger: UpdaterLogger?) {
        pageTracker.bindUpdater(updaterLogger)
    }

    override fun trackPageViewEntry(pageId: String, primaryId: String?, primaryType: String?, secondaryId: String?, secondaryType: String?, properties: JsonObject?) {
        pageTracker.trackPageViewEntry(pageId, primaryId, primaryType, secondaryId, secondaryType, properties)
    }

    /**
     * Actions and exposures are forwarded unchanged to paramsTracker and exposeTracker.
     */
    override fun logAction(eventId: String,
                           primaryId: String?,
                           primaryType: String?,
                           secondaryId: String?,
                           secondaryType: String?,
                           pos: Int?,
                           actionExtend: Map<String, *>?,
                           exposeId: String?) {
        paramsTracker.logAction(eventId, primaryId, primaryType, secondaryId, secondaryType,
            pos, actionExtend, exposeId)
    }
    override fun logExpose(
        eventId: String,
        primaryId: String?,
        primaryType: String?,
        secondaryId: String?,
        secondaryType: String?,
        pos: Int?,
        exposeExtend: Map<String, *>?
    ) {
        exposeTracker.logExpose(eventId, primaryId, primaryType, secondaryId, secondaryType,
            pos, exposeExtend)
    }

    override fun logExposeParams(params: JsonObject) {
        exposeTracker.logExposeParams(params)
    }



    /**
     * Send stage, on the send thread. It skips when offline or when the payload is empty, which is
     * the placeholder from peek or onErrorReturn. Otherwise it sends once, then retries after
     * waits of 1, 2, 4, 8, 16 and 32 seconds: up to 7 attempts over 63 seconds of waiting.
     */
    class LogSendConsumer(private val config: LogConfig) : Consumer<StoredLog> {
        override fun accept(t: StoredLog) {
            if (!networkMonitor.isConnected)
                return
            if (t.payload.isEmpty())
                return

            if (config.isDebug) {
                Log.v(
                    TAG,
                    "Log ${t.id} sending start , ${logPersistentQueue.size()} remaining."
                )
            }

            // Retry with doubling delays while the network stays connected; the log is dropped afterwards.
            var send = logSender.test(t)
            var retry: Long = 1
            // If the network drops during retries, the method returns without removing the entry,
            // so it stays queued for the next reconnect.
            while (!send && retry <= 32) {
                if (!networkMonitor.isConnected)
                    return
                // Sleeping blocks the send thread, so later entries wait until this one is
                // finished.
                Thread.sleep(1000 * retry)
                if (config.isDebug)
                    Log.v(
                        TAG,
                        "Log ${t.id} sending retry , ${logPersistentQueue.size()} remaining."
                    )
                send = logSender.test(t)

                retry = retry shl 1
            }
            // Removal happens on both success and failure; only the offline returns above keep the
            // entry queued.
            logPersistentQueue.remove(t)

            if (send) {
                if (config.isDebug)
                    Log.v(
                        TAG,
                        "Log ${t.id} sending complete , ${logPersistentQueue.size()} remaining."
                    )
            } else if (config.isDebug) {
                Log.v(
                    TAG,
                    "Log ${t.id} sending failed, dropped , ${logPersistentQueue.size()} remaining."
                )
            }
        }

    }
}
