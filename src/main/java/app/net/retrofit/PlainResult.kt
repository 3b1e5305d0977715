/*
 * Marks a method whose observable skips the ioSubscribeUiObserveObservable wrapping.
 */
package app.net.retrofit

@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class PlainResult
