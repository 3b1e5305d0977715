/*
 * Turns a BaseEntity response into its data, or throws a QTException when errcode is nonzero.
 */
package app.base

import fm.qingting.base.net.BaseEntity
import fm.qingting.base.net.QTException

open class ResultFilter {

    @Suppress("Unused")
    fun <T> filtCode(entity: BaseEntity<T>):T? {
        val err = entity.errcode
        if (err != 0){
            val message = entity.errmsg
            // Two known codes map to fixed exception codes. Any other code becomes 10002 and keeps
            // the original code.
            throw when (err) {
                4001005 -> QTException(20001, msg=message)
                4001006,4001007 -> QTException(20002, msg=message)
                else -> QTException(10002, err, msg=message)
            }
        }
        return entity.data
    }


}
