/*
 * Enumerates the search sort modes, including NONE_TEXT.
 */
package app.search

enum class SearchSortMode {
    ALBUM_TITLE, PUBLISH_TIME, LISTEN_TIME, NONE_TEXT
}
