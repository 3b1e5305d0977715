/*
 * Contract for a URL entry exposing read-only name, url and tag strings.
 */
package app.loader

interface UrlSource {
    val name: String
    val url: String
    val tag: String
}
