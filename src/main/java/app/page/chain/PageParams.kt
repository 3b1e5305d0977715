/*
 * Fields a page supplies for its log, read by LogPage.toPageLog.
 */
package app.page.chain

interface PageParams {
    val curUrl: String?

    val primaryId: String?

    val primaryType: String?

    val secondaryId: String?

    val secondaryType: String?

    val extend: Map<String, *>?
}
