/*
 * Builds anonymous NamedItem objects from a string and keeps one shared instance named Background.
 */
package app.page.chain

private val __backgroundName: NamedItem = create("Background")

fun create(name: String): NamedItem {
    val itemName = name
    return object : NamedItem {
        override val name: String = itemName
    }
}

fun getBackgroundName(): NamedItem {
    return __backgroundName
}
