package app.page

import app.page.chain.NamedItem

/**
 * A typical implementation for the API items
 */
class PageName(val pageName:String) : NamedItem {

    override val name: String get() = pageName

    /**
     * Returns pageName through the getName accessor, so logging shows the plain page name.
     */
    override fun toString(): String = name
}
