/*
 * Generic mutable pairing of an integer type tag with a payload of any type T.
 */
package fm.qingting.islands.net.bean

data class ItemTypeEntity<T>(
        var type: Int,
        var data: T
)
