/*
 * Lists pages as enum constants, and each constant turns its type name into a NamedItem key
 * through create. That key is a PageName whose name and toString both return the type name, such
 * as "Home".
 */
package app.page

import app.page.chain.NamedItem

class PageRegistry {
    enum class Page(typeName: String) {
        HOME("Home"),
        CLASS("Class"),
        SUBSCRIBE("Subscribe"),
        MY("My"),
        LOGIN("Login"),
        SEARCH("Search"),
        PLAYER("Player"),
        ALBUM("Album"),
        PROGRAM("Program"),
        COMMENT("Comment"),
        MY_HOMEPAGE("MyHomepage"),
        OTHER_HOMEPAGE("OtherHomepage"),
        NOTICE("Notice"),
        HISTORY("History"),
        COLLECTION("Collection"),
        FEEDBACK("Feedback"),
        SETTINGS("Settings"),
        PICTURE_SHARE("PictureShare");

        val pageKey: NamedItem = create(typeName)

    }
}
