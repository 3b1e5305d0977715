/*
 * Holds fixed page log fields; every field is optional except curUrl, which defaults to empty.
 */
package app.page.chain

class PageParamsImpl(
    override val curUrl: String = "",
    override val primaryType: String? = null,
    override val primaryId: String? = null,
    override val secondaryType: String? = null,
    override val secondaryId: String? = null,
    override val extend: Map<String, *>? = null,
) : PageParams
