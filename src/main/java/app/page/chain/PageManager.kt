/*
 * Tracks which leaf page is current, sends show and hide notifications along the container chains,
 * and emits a PageChain log on each page switch. attachPage walks a container tree down to its
 * leaf LogPage and queues it. switchToPage shows the new page and its new ancestors, hides the old
 * ones, then defers logging until the old page's web work is done. The background page is a
 * holding state: stashCurrentPage switches to it, pages arriving meanwhile wait in pendingPage,
 * and restoreStashedPage switches back. attachPage requires the main thread.
 */
package app.page.chain

import android.util.Log
import app.error.report
import app.trace.TraceSdk
import app.trace.util.TraceDispatcher
import app.trace.util.checkMainThread
import app.json.JsonUtils
import com.google.gson.JsonObject
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import java.lang.ref.WeakReference

object PageManager {

    /**
     * When a page switch leaves this background page, its collected log is handed to the new page.
     * A deferred log that finishes while it is current resets the dispatcher.
     */
    private val rootState: WebViewPage = WebViewPage().also {
        it.setType(getBackgroundName())
        it.setClassName("Background")
    }
    private var currentPage: LogPage? = null
    /**
     * Holds the chain of the page before the current one, written as #P in the next log.
     */
    private var lastChainData: JsonObject? = null
    /**
     * Holds the page to resume once the background page is left; only the latest one is kept.
     */
    private var pendingPage: LogPage? = null

    // 最近一次 attachPage 时记录的容器链, 从外到内
    private val pageRefs = ArrayList<WeakReference<PageNode2>>()

    // 只通知两条父链中不共有的节点
    private fun updateVisibility(state1: LogPage?, state2: LogPage?, visible: Boolean) {
        // Only ancestors are collected, starting at pageParent, and a null page gives an empty
        // list. Example: if old sits under B under A and new sits under C under A, showing touches
        // only C, hiding touches only B, and A is left alone.
        val parent1 = state1?.pageParent.let {
            val pageList = arrayListOf<PageNode>()
            var current = it
            while (current != null) {
                pageList += current
                current = current.pageParent
            }
            pageList
        }
        val parent2 = state2?.pageParent.let {
            val pageList = arrayListOf<PageNode>()
            var current = it
            while (current != null) {
                pageList += current
                current = current.pageParent
            }
            pageList
        }
        if (visible) {
            parent2.forEach { node ->
                if (node !in parent1) {
                    node.pageState.setVisible(true)
                }
            }
        } else {
            parent1.forEach { node ->
                if (node !in parent2) {
                    node.pageState.setVisible(false)
                }
            }
        }
    }

    private fun queuePage(newItem: LogPage) {
        if (currentPage === rootState) {
            // 后台页面显示期间, 新页面先暂存
            pendingPage = newItem
        } else {
            switchToPage(newItem)
        }
    }

    /**
     * Emits each newly current page; hide() lets callers subscribe without being able to push
     * values.
     */
    private val pageChanges: PublishSubject<LogPage> = PublishSubject.create()

    fun getPageChanges(): Observable<LogPage> {
        return this.pageChanges.hide()
    }


    private fun switchToPage(newItem: LogPage) {
        val old = currentPage
        // Attaching the current page again produces no exit, enter, visibility or log events.
        if (newItem === old) {
            return
        }

        old?.let(TraceDispatcher::trackPageExit)

        val newState = newItem.pageState
        // The new page is stamped and reset, then shown along with its newly entered ancestors,
        // before the old page is hidden.
        newState.timestamp = System.currentTimeMillis()
        newState.reset()

        newState.setVisible2(true)
        newState.setVisible(true)

        updateVisibility(
            old,
            newItem,
            true
        )

        // The very first page has nothing to compare against, so it is entered without a PageChain
        // log.
        if (old == null) {
            currentPage = newItem
            pageChanges.onNext(newItem)
            TraceDispatcher.trackPageEnter(newItem)
            return
        }

        val oldState = old.pageState

        if (old === rootState) {
            // 离开后台页面时, 其日志交给新页面
            newState.pageLog = rootState.pageLog
            // A fresh object means the background page starts its next stay with an empty log.
            rootState.pageLog = JsonObject()
        }

        // The chains are captured now, so the deferred log describes this switch even if another
        // switch changes lastChainData first.
        val prevChain = lastChainData
        val oldChain = oldState.pageInfo
        val newChain = newState.pageInfo
        oldState.setVisible(false)

        updateVisibility(
            old,
            newItem,
            false
        )

        oldState.setVisible2(false)


        // Logging waits for the old page's web work and reads pageLog at that moment, so writes
        // made before then are included.
        oldState.postWebViewWorkDone {
            val currentLog = oldState.pageLog

            val log = JsonUtils.createObject()
            JsonUtils.putJson(log, "#P", prevChain)
            JsonUtils.putJson(log, "#C", oldChain)
            JsonUtils.putJson(log, "#N", newChain)
            JsonUtils.putString(log, "#V", "0.7")
            JsonUtils.putJson(log, "d", currentLog)

            if (TraceSdk.debugEnabled) {
                Log.d(
                    "QtTrace", """
                    "#P": $prevChain
                    "#C": $oldChain
                    "#N": $newChain
                    "d": $currentLog
                """.trimIndent()
                )
            }

            TraceDispatcher.trackLog(
                "PageChain",
                log
            )
            // currentPage is checked when the callback runs, not when it was posted.
            if (currentPage === rootState) {
                TraceDispatcher.reset()
            }
        }
        // This is set after posting, so the next switch reports this page's chain as #P.
        lastChainData = oldState.pageInfo
        currentPage = newItem
        pageChanges.onNext(newItem)
        TraceDispatcher.trackPageEnter(newItem)
    }

    fun attachPage(page: PageNode2?) {
        checkMainThread()

        // The chain is rebuilt on every call, following each currentPage link downward. Weak
        // references keep it from holding the containers alive.
        pageRefs.clear()
        var current: Any? = page
        while (current is PageNode) {
            pageRefs.add(WeakReference(current))
            current = current.currentPage
        }
        // Only a LogPage leaf is queued; a null page or any other leaf only logs a warning.
        if (current is LogPage) {
            queuePage(current)
        } else {
            Log.w("QtTrace", "Can't recognize $current")
        }
    }

    fun onContainerChanged(container: PageNode) {
        // If the changed container is in the last recorded chain, attachment restarts from the
        // outermost recorded node. A reference cleared before a match is reported, and nothing is
        // attached again.
        for (ref in pageRefs) {
            val pn = ref.get() ?: run {
                report(
                    IllegalStateException(
                        "Parent page unexpectedly disappeared."
                    )
                )
                return
            }
            if (container == pn) {
                attachPage(pageRefs[0].get())
                // The loop must stop here: attachPage rebuilt pageRefs, and advancing this
                // iterator afterwards would throw ConcurrentModificationException.
                break
            }
        }
    }

    /**
     * Returns null before any page is attached.
     */
    val currentChainData: JsonObject?
        get() = currentPage?.pageState?.pageInfo

    val currentPage2: LogPage?
        get() = currentPage

    /**
     * Hides the current page and all its ancestors, then logs its chain at once without a #N
     * entry; currentPage and lastChainData stay unchanged.
     */
    fun logChain() {
        val page1 = currentPage
        if (page1 != null) {
            val pageState = page1.pageState

            pageState.setVisible(false)
            updateVisibility(
                page1,
                null,
                false
            )

            val chainData = pageState.pageInfo
            val currentLog = pageState.pageLog

            val log = JsonUtils.createObject()
            JsonUtils.putJson(log, "#P", lastChainData)
            JsonUtils.putJson(log, "#C", chainData)
            JsonUtils.putString(log, "#V", "0.7")
            JsonUtils.putJson(log, "d", currentLog)
            TraceDispatcher.trackLog("PageChain", log)
        }
    }

    fun stashCurrentPage() {
        val currentPage = currentPage
        // Does nothing before any page was attached or while the background page is current.
        if (currentPage == null || currentPage === rootState) {
            return
        }
        // The page to return to is remembered first; the switch then runs its normal exit and
        // PageChain log.
        pendingPage = currentPage
        switchToPage(rootState)
    }

    fun restoreStashedPage() {
        // This only acts while the background page is current; otherwise the stash is left
        // untouched.
        if (currentPage !== rootState) {
            return
        }
        pendingPage?.let {
            switchToPage(it)
            pendingPage = null
        } ?: run {
            // Reaching this means the background page is current with nothing stashed, for example
            // after clearStashedPage.
            report(IllegalStateException("Seems to have a null stored item."))
        }
    }

    fun clearStashedPage() {
        // Unless another page is queued meanwhile, the next restoreStashedPage reports an error
        // instead of switching.
        pendingPage = null
    }
}
