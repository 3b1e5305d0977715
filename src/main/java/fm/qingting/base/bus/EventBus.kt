package fm.qingting.base.bus

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

/**
 * 应用内事件总线：按 tag 注册某一类型事件的监听，[post] 时分发给所有类型匹配的监听。
 * 同一个 tag 再次注册会替换原有监听；回调总在主线程执行。
 */
object EventBus {

    private class Subscriber<T>(val type: Class<T>, val block: (T) -> Unit) {
        fun deliver(event: Any) {
            block(type.cast(event)!!)
        }
    }

    private val subscribers = LinkedHashMap<String, Subscriber<*>>()

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    /**
     * 注册监听，需要调用者在合适的时机 [unregister]
     */
    fun <T> register(tag: String, type: Class<T>, block: (T) -> Unit) {
        synchronized(subscribers) {
            subscribers[tag] = Subscriber(type, block)
        }
    }

    fun unregister(tag: String) {
        synchronized(subscribers) {
            subscribers.remove(tag)
        }
    }

    /**
     * 注册监听，[lifecycle] 销毁时自动注销；已销毁的 lifecycle 不再注册
     */
    fun <T> registerByLifecycle(lifecycle: Lifecycle, tag: String, clazz: Class<T>, block: (T) -> Unit) {
        if (lifecycle.currentState == Lifecycle.State.DESTROYED) {
            return
        }
        val subscriber = Subscriber(clazz, block)
        synchronized(subscribers) {
            subscribers[tag] = subscriber
        }
        lifecycle.addObserver(object : LifecycleEventObserver {
            override fun onStateChanged(source: androidx.lifecycle.LifecycleOwner, event: Lifecycle.Event) {
                if (event == Lifecycle.Event.ON_DESTROY) {
                    source.lifecycle.removeObserver(this)
                    // A later registration under the same tag is left in place.
                    synchronized(subscribers) {
                        if (subscribers[tag] === subscriber) {
                            subscribers.remove(tag)
                        }
                    }
                }
            }
        })
    }

    /**
     * 发送事件；非主线程发送时切到主线程分发
     */
    fun post(event: Any) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post { dispatch(event) }
            return
        }
        dispatch(event)
    }

    private fun dispatch(event: Any) {
        val targets = synchronized(subscribers) { subscribers.values.toList() }
        for (subscriber in targets) {
            if (subscriber.type.isInstance(event)) {
                subscriber.deliver(event)
            }
        }
    }
}
