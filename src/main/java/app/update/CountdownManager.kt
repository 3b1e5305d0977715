/*
 * A single countdown shared across the process. startCountDown cancels any running job and starts
 * a new one on GlobalScope, whose flow emits the start value and then one lower value per second
 * down to 0, posting each into countState. onCompletion posts null both after 0 and when the job
 * is cancelled, so stopCountDown ends the countdown the same way. Observers read the LiveData
 * through getCountState.
 */
package app.update

import android.util.Log
import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.onCompletion

object CountdownManager {
    private var countDownJob: Job? = null
    private val countState by lazy {
        MutableLiveData<Int?>()
    }

    fun startCountDown(timeSecond: Int = 60) {
        // Cancelling the previous job first leaves a single countdown posting values at a time.
        countDownJob?.cancel()
        countDownJob = GlobalScope.launch {
            // Emits the start value, then one value per second down to 0
            (flow {
                emit(timeSecond)
                // With timeSecond = 3, the values 3, 2, 1, 0 are emitted, about one second apart;
                // with 0, only 0 is emitted.
                for (i in timeSecond - 1 downTo 0) {
                    delay(1000L)
                    emit(i)
                }
            }).conflate().flowOn(Dispatchers.Main)
                .onCompletion {
                    Log.i("devlog", "onCompletion: ")
                    // Null means no countdown is running.
                    countState.postValue(null)
                }
                .collect { count ->
                    Log.i("devlog", "collect: count = $count")
                    countState.postValue(count)
                }
        }
    }

    fun stopCountDown() {
        countDownJob?.cancel()
        countDownJob = null
    }

    @JvmName("countStateLiveData") // the lazy property's own getter takes getCountState
    fun getCountState() = countState
}
