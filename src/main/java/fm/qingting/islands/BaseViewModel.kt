/*
 * Runs network coroutines through launchNet, which delivers each result, or null on failure, to a
 * LiveData and records the failure per LiveData in errorMap so that dealNullData can later sort it
 * into service, network, cancellation or other errors. Loading requests are counted, and only the
 * change between zero and positive is posted to loadingLiveData; bindLoadingToLifecycle turns
 * those posts into showLoading and dismissLoading on an activity or fragment. Code 20001 refreshes
 * the token and re-runs the request, while 20002 opens login and deletes stored user data.
 * Exposure helpers follow exposureStateLiveData once attached.
 */
package fm.qingting.islands

import android.util.Log
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.base.BaseActivity
import app.base.BaseFragment
import app.base.PageListModel
import app.exposure.view.ExposureTracker
import app.exposure.view.TraceEvent2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import fm.qingting.base.database.UserInfo
import fm.qingting.base.net.ListPageEntity
import fm.qingting.base.net.QTException
import fm.qingting.base.view.GlobalInfo
import fm.qingting.islands.mine.LoginActivity
import fm.qingting.islands.net.UserRepository
import fm.qingtingx.infras.lifecycle.LifecycleViewModel
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

open class BaseViewModel : LifecycleViewModel() {

    /**
     * Counts overlapping requests that asked for loading; only its moves between zero and a
     * positive number reach loadingLiveData.
     */
    private var loadingCount = 0

    /**
     * Keyed by LiveData instance, and cleared for that LiveData at the start of each launchNet, so
     * an entry describes only the most recent run for that LiveData.
     */
    private val errorMap: MutableMap<MutableLiveData<*>, Exception> by lazy { mutableMapOf() }

    /**
     * 接口异常观察
     */
    val errorLiveData: MutableLiveData<Exception> by lazy { MutableLiveData() }

    /**
     * loading状态观察
     */
    val loadingLiveData = MutableLiveData<Boolean>()

    val loadLottieDone = MutableLiveData<Boolean>()

    val exposureStateLiveData = MutableLiveData<ExposureTracker>()


    /**
     * 协程统一异常捕获
     * 可通过 [getErrorOf] 取得发生的异常
     * @param liveData 被观察的网络数据载体,用户可以在此回调中进行ui更新
     * @param finalBlock 最后需要回调执行的逻辑
     * @param showLoading 自动管理loading显示状态，默认false, true:请求前自动显示loading, 请求完毕，自动关闭loading,会同时触发[loadingLiveData]的更新
     */
    fun <T> launchNet(
            liveData: MutableLiveData<T>? = null,
            finalBlock: (() -> Unit)? = null,
            showLoading: Boolean = false,
            block: (suspend () -> T?)
    ) = viewModelScope.launch {
        // Set when a token refresh takes over, so that the finally block leaves finalBlock to the
        // retried call instead of running it twice.
        var retrying = false
        try {
            if (showLoading) {
                startLoading()
            }

            liveData?.let {
                // Dropping the old error first means a null value from this run is read by
                // dealNullData as empty data, not as a stale failure.
                if (errorMap.contains(liveData)) {
                    errorMap.remove(liveData)
                }
            }
            val result = block()
            if (liveData != null) {
                // viewModelScope runs on the main dispatcher by default, so setValue happens on
                // the main thread; a null result is delivered too and, with no stored error,
                // counts as empty.
                liveData.setValue(result)
            }
        } catch (e: Exception) {
            Log.e("dev", "launchNet error: $e")
            e.printStackTrace()
            // Non-QTException errors give a null code, so they skip both token branches and are
            // only stored.
            val errorCode = (e as? QTException)?.code

            /**
             * refresh token处理逻辑
             */
            if (errorCode == 20001) {
                // Returns before anything is stored or set, so observers see only the outcome of
                // the retry; the retry runs without loading, while this call's finally still stops
                // its own loading.
                retrying = true
                refreshToken(liveData, finalBlock, block)
                return@launch
            }

            //处理遇到的异常
            liveData?.let {
                //service的错误信息,直接回调异常
                errorMap[liveData] = e
                liveData.setValue(null)
            }

            /**
             * token异常，跳转登录并清除本地用户数据
             */
            if (errorCode == 20002) {
                try {
                    LoginActivity.launcher.start(GlobalInfo.application, "接口错误码")
                    // Launched in GlobalScope on IO so the deletion is not cancelled when this
                    // ViewModel is cleared.
                    GlobalScope.launch(Dispatchers.IO) {
                        UserRepository.userDataDao.deleteAllUserData()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                return@launch
            }
        } finally {
            // Runs on success, failure and cancellation alike; finalBlock is left to the retry when
            // one is launched.
            if (!retrying) {
                finalBlock?.invoke()
            }
            // Pairs with startLoading above and also runs when the coroutine is cancelled.
            if (showLoading) {
                stopLoading()
            }
        }
    }

    /**
     * @param page 页码，等于1为下拉刷新
     * @param pageTarget pageListModel
     */
    fun <T> launchNetList(
        page: Int,
        pageTarget: PageListModel<T>,
        finalBlock: (() -> Unit)? = null,
        showLoading: Boolean = false,
        block: suspend () -> ListPageEntity<T>?
    ) = launchNet(if (page == 1) pageTarget.listData else pageTarget.loadMoreData, finalBlock, showLoading, block)


    /**
     * Re-enters launchNet with the same LiveData and finalBlock, so failures of the refresh or of
     * the re-run request go through the same handling; a re-run that again returns 20001 starts
     * another refresh.
     */
    private fun <T> refreshToken(
            liveData: MutableLiveData<T>? = null,
            finalBlock: (() -> Unit)? = null,
            block: (suspend () -> T?)
    ) {
        launchNet(liveData, finalBlock, false) {
            val tokenRequest = UserRepository.refreshToken()

            //refreshToken操作
            withContext(Dispatchers.IO) {
                // A missing user or refresh response throws here, and the inner launchNet stores
                // that exception as the LiveData's error.
                val data = UserInfo.userData!!.copy(accessToken = tokenRequest!!.accessToken)
                UserRepository.userDataDao.updateUserData(data)
            }
            delay(100)
            block()
        }
    }

    /**
     * 请求结束，loading计数减一
     */
    fun stopLoading() {
        updateLoadingCount(loadingCount - 1)
    }

    /**
     * 请求开始，loading计数加一
     */
    fun startLoading() {
        updateLoadingCount(loadingCount + 1)
    }

    /**
     * 计数由0变为正数时显示loading，变回0时关闭loading
     */
    private fun updateLoadingCount(value: Int) {
        // Example: starting twice goes 0 to 1, which posts true, then 1 to 2, which posts nothing;
        // stopping twice goes 2 to 1, nothing, then 1 to 0, which posts false. postValue lets this
        // run off the main thread.
        val count = loadingCount
        if (count == 0 && value > 0) {
            loadingLiveData.postValue(true)
        } else if (count > 0 && value == 0) {
            loadingLiveData.postValue(false)
        }
        loadingCount = value
    }

    /**
     * 获取错误数据
     */
    fun getErrorOf(liveData: MutableLiveData<*>): Exception? {
        // Null when the last run on this LiveData succeeded or none has run.
        return errorMap[liveData]
    }

    fun setExposureStateHelper(exposureStateHelper: ExposureTracker) {
        exposureStateLiveData.postValue(exposureStateHelper)
    }

    override fun onEvent(source: LifecycleOwner, event: Lifecycle.Event) {
        super.onEvent(source, event)
    }


    /**
     * 创建埋点控件对象，需要埋点支持时同时进行绑定
     */
    fun createExposureStateHelper(traceExposure: Boolean): TraceEvent2 {
        val exposureStateHelper = TraceEvent2.create(traceExposure)
        if (traceExposure) {
            exposureStateHelper.attachExposureStateHelper()
        }
        return exposureStateHelper
    }

    /**
     * 绑定 helper，使其跟随 [exposureStateLiveData] 的变化
     */
    fun TraceEvent2.attachExposureStateHelper() {
        // observeForever has no owner, so the helper keeps receiving trackers, starting with any
        // value already set, for as long as the LiveData lives.
        exposureStateLiveData.observeForever { setExposureTracker(it) }
    }


    /**
     * 让[loadingLiveData]自动监听loading的变化,主要是请求接口时的自动loading管理
     */
    fun bindLoadingToLifecycle(lifecycleObj: Any) {
        // Objects of any other type are ignored; for a fragment, viewLifecycleOwner is only
        // available while its view exists, so bind after the view is created.
        when (lifecycleObj) {
            is BaseActivity -> {
                loadingLiveData.observe(lifecycleObj) {
                    if (it) {
                        lifecycleObj.showLoading()
                    } else {
                        lifecycleObj.dismissLoading()
                    }
                }
            }
            is BaseFragment -> {
                loadingLiveData.observe(lifecycleObj.viewLifecycleOwner) {
                    if (it) {
                        lifecycleObj.showLoading()
                    } else {
                        lifecycleObj.dismissLoading()
                    }
                }
            }
        }

    }

    fun isJobRunning(job: Job?): Boolean {
        // Completed or cancelled jobs give false, so the caller may start a new one.
        if (job != null && job.isActive) {

            Log.i("dev", "协程任务正在执行中: job = $job")
            return true
        }

        return false
    }

    fun dealNullData(
            liveData: MutableLiveData<*>,
            onServiceErrBlock: ((secondCode: Int?) -> Unit)? = null,
            onNetErrBlock: (() -> Unit)? = null,
            errorFinally: ((Exception) -> Unit)? = null,
            emptyDataBlock: (() -> Unit)? = null
    ) {
        // Meant for the case where the LiveData delivered null: a stored error is classified,
        // otherwise the data is treated as empty.
        val e1 = getErrorOf(liveData)
        if (e1 != null) {
            if (e1 is QTException) {
                // Other codes match no branch, so no callback or toast runs, though errorFinally
                // still does.
                when (e1.code) {
                    10002 -> {
                        onServiceErrBlock?.invoke(e1.second_code)
                        Toast.makeText(GlobalInfo.application, e1.message, Toast.LENGTH_SHORT).show()
                    }
                    10001 -> {
                        // Without a network callback the service callback is used instead, with no
                        // second code.
                        if (onNetErrBlock != null) {
                            onNetErrBlock.invoke()
                        } else {
                            onServiceErrBlock?.invoke(null)
                        }
                        Toast.makeText(GlobalInfo.application, "网络连接已断开", Toast.LENGTH_SHORT).show()
                    }
                    // No toast here, since launchNet has already opened the login screen for this
                    // code.
                    20002 -> {
                        onServiceErrBlock?.invoke(null)
                    }
                }
            } else {
                // On the JVM, coroutine cancellation uses this same CancellationException type, so
                // cancelled requests end silently.
                when (e1) {
                    is UnknownHostException, is SocketTimeoutException -> {
                        if (onNetErrBlock != null) {
                            onNetErrBlock.invoke()
                        } else {
                            onServiceErrBlock?.invoke(null)
                        }
                        Toast.makeText(GlobalInfo.application, "网络连接已断开", Toast.LENGTH_SHORT).show()
                    }
                    is CancellationException -> {
                    }
                    else -> {//其他异常
                        onServiceErrBlock?.invoke(null)
                        Toast.makeText(GlobalInfo.application, e1.message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
            // Runs for every stored error, including cancellations and unmatched codes.
            errorFinally?.invoke(e1)
        } else {//无错
            emptyDataBlock?.invoke()
        }
    }
}
