/*
 * Holds PageParams values: primary and secondary type and id, plus an optional extra map, all
 * fixed at construction.
 */
package app.page.chain

open class PageIdentity(
    override val primaryType: String? = null,
    override val primaryId: String? = null,
    override val secondaryType: String? = null,
    override val secondaryId: String? = null,
    override val extend: Map<String, *>? = null,
) : PageParams {
    private var _url: String? = null

    override val curUrl: String?
        get() = _url
}
