package app.page.chain

/**
 * Page that contains nested pages.
 * @sample [Page]
 */
interface PageNode : PageNode2 {
    /**
     * Current local page.
     */
    var currentPage: PageNode2?

    /**
     * Get the observable state.
     */
    override val pageState: Page
}
