/*
 * Wraps a nullable value; as a data class, equality follows the wrapped value.
 */
package app.util2

data class Optional<T>(val value: T?)
