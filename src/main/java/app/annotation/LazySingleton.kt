/*
 * Creates one instance on the first get, using double-checked locking. The volatile read skips the
 * lock once a value exists, and the recheck inside the lock keeps create from running twice. The
 * argument from later calls is ignored.
 */
package app.annotation

abstract class LazySingleton<Singleton : Any, Param> {

    @Volatile
    private var value: Singleton? = null

    fun get(arg: Param): Singleton {

        var current: Singleton? = value

        return if (current == null) {

            synchronized(this) {

                current = value

                if (current == null) {

                    // If create throws, value stays null, so the next get tries again.
                    current = create(arg)
                    value = current

                }

                current!!

            }

        } else {

            current!!

        }

    }

    abstract fun create(param: Param): Singleton

}
