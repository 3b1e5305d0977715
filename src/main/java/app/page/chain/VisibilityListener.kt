/*
 * Declares the page show and hide callback, plus a helper that wraps a lambda as one.
 */
package app.page.chain

interface VisibilityListener {
    fun onVisibilityChanged(show: Boolean)
}

fun visibilityListenerOf(onChange: (Boolean) -> Unit): VisibilityListener {
    return object : VisibilityListener {
        override fun onVisibilityChanged(show: Boolean) {
            onChange(show)
        }
    }
}
