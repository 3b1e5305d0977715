/*
 * Builds NamedItem page keys, and JvmName exposes create to Java as PageNames.create.
 */
@file:JvmName("PageNames")

package app.page

import app.page.chain.NamedItem

fun create(name:String):NamedItem{
    return PageName(name)
}
