/*
 * Generic response wrapper pairing an error code and message with an optional payload.
 */
package fm.qingting.base.net

data class BaseEntity<T>(

    var errcode: Int,
    var errmsg: String?,
    var data: T?

)
