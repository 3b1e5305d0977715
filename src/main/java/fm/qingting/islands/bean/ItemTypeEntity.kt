/*
 * Mutable generic pair tagging any data value with an integer type.
 */
package fm.qingting.islands.bean

data class ItemTypeEntity<T>(var type: Int, var data: T)
