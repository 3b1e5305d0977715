/*
 * Tests a character's code for the Unicode ideographic property, which covers CJK characters.
 */
package app.rx.schedulers

fun Char.isIdeographic() = Character.isIdeographic(this.code)
