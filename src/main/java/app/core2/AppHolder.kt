package app.core2

import android.app.Application
import androidx.annotation.RestrictTo

object AppHolder {
    private var app: Application? = null

    fun bindApp2(app: Application) {
        this.app = app
    }

    @get:RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    val app2: Application
        get() = app ?: throw IllegalStateException("Must bind application via bindApp() first.")
}
