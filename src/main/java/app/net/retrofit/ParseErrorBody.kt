/*
 * Opts a method into envelope unwrapping and 4xx error-body parsing.
 */
package app.net.retrofit

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class ParseErrorBody(
    val parse4XX: Boolean = true,
    val strict: Boolean = true
)
