/*
 * Counts down a timer in whole minutes and publishes each remaining value through a shared
 * LiveData. Only one countdown runs at a time, because starting one cancels the last.
 */
package g.a.e.playtimer

import androidx.lifecycle.MutableLiveData
import kotlinx.coroutines.*
import kotlinx.coroutines.flow.*

object PlayerTimer {
    val liveData by lazy {
        MutableLiveData<Int>()
    }

    private var countDownJob: Job? = null

    //每分钟回调一次
    fun startCountDown(timeMin: Int) {
        cancelCountDown()
        countDownJob = GlobalScope.launch {
            flow {
                emit(timeMin)
                // startCountDown(3) posts 3 at once, then 2, 1 and 0 one minute apart. With 0,
                // only 0 is posted.
                for (time in timeMin - 1 downTo 0) {
                    delay(60 * 1000)
                    emit(time)
                }
            }
            .distinctUntilChanged()
            .flowOn(Dispatchers.Main)
            .onCompletion {  }
            .collect {
                // publish the remaining minutes
                liveData.postValue(it)
            }
        }
    }

    fun cancelCountDown() {
        countDownJob?.cancel()
        countDownJob = null
    }
}
