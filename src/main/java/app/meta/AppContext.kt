/*
 * Keeps the Application as a process-wide Context and finds the Activity behind any Context.
 * setAppContext must run before APP_CONTEXT is read, or the lateinit property throws. The typed
 * lookups build on extractActivity and extractActivityOrNull, adding a class check.
 */
package app.meta

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.ContextWrapper

@SuppressLint("StaticFieldLeak")
@Volatile
private lateinit var appContext: Context

val APP_CONTEXT: Context get() = appContext


fun setAppContext(application: Application) {
    appContext = application
}

fun Context.extractActivity(): Activity {
    return extractActivityOrNull()
        ?: throw java.lang.IllegalArgumentException("$this is not an Activity or a wrapper with Activity.")
}

fun Context.extractActivityOrNull(): Activity? {
    // Walks the wrapper chain through baseContext; an Activity is itself a ContextWrapper, so it
    // is tested inside the loop, and the first non-wrapper ends the search with null.
    var ctx = this
    while (ctx is ContextWrapper) {
        if (ctx is Activity) {
            return ctx
        }
        ctx = ctx.baseContext
    }
    return null
}

inline fun <reified T : Activity> Context.extractActivityTyped(): T {
    return extractActivityTyped(T::class.java)
}

@Suppress("UNCHECKED_CAST")
fun <T : Activity> Context.extractActivityTyped(cls: Class<T>): T {
    val activity = extractActivity()
    if (!cls.isInstance(activity)) {
        throw java.lang.ClassCastException("Found an activity instance $activity, but not an instance of $cls")
    }
    return activity as T
}

inline fun <reified T : Activity> Context.extractActivityTypedOrNull(): T? {
    return extractActivityTypedOrNull(T::class.java)
}

fun <T : Activity> Context.extractActivityTypedOrNull(cls: Class<T>): T? {
    val activity = extractActivityOrNull()
    return if (cls.isInstance(activity)) cls.cast(activity) else null
}
