/*
 * Exception carrying the native what and extra codes plus an optional message, all joined into its
 * message.
 */
package app.player.core

class PlayerException(
    val what: Int,
    val extra: Int,
    val errorMessage: String?,
) : Exception("what: $what, extra: $extra, msg: $errorMessage")
