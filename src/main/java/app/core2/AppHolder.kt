/*
 * Process-wide holder for the Application. bindApp must run before app is read, which otherwise
 * throws IllegalStateException, and a later bindApp replaces the stored instance.
 */
package app.core2

import android.app.Application
import androidx.annotation.RestrictTo

object AppHolder {
    private var boundApp: Application? = null

    fun bindApp(app: Application) {
        boundApp = app
    }

    @get:RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    val app: Application
        get() = boundApp ?: throw IllegalStateException("Must bind application via bindApp() first.")
}
