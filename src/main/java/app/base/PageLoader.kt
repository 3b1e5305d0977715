/*
 * Contract for anything that can load the next page or reload from the first.
 */
package app.base

interface PageLoader {

    fun loadNextPage()

    fun refreshPage()
}
