/*
 * Exception type whose four constructors mirror Exception's message and cause combinations.
 */
package app.error

class AppException : Exception {
    constructor()
    constructor(message: String) : super(message)
    constructor(message: String, cause: Throwable) : super(message, cause)
    constructor(cause: Throwable) : super(cause)
}
