/*
 * Source-only marker annotation for classes; it is dropped at compile time and cannot be seen at
 * runtime.
 */
package app.loader

@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.CLASS)
annotation class InternalMarker
