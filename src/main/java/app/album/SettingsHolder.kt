/*
 * Process-wide holder for a single enabled flag, false until set.
 */
package app.album

object SettingsHolder {
    var isEnabled: Boolean = false
        get() = field
}
