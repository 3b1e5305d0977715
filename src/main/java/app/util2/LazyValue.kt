/*
 * Creates the value on the first get call, using that call's argument, and returns the cached
 * value afterwards, ignoring later arguments.
 */
package app.util2

open class LazyValue<T,A> (creator: (A) -> T){
    @Volatile private var cached: T? = null
    private var creator: ((A) -> T)? = creator
    fun get(arg:A): T{
        val instance = cached
        if (instance != null) {
            return instance
        }

        // Checked again under the lock so that two racing callers run the creator only once.
        synchronized(this) {
            val instance2 = cached
            if (instance2 != null) {
                return instance2
            } else {
                val answer = creator!!(arg)
                cached = answer
                // the creator is not needed once the value exists
                creator = null
                return answer
            }
        }
    }

}
