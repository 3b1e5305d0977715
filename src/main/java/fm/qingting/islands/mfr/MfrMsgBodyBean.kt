/*
 * Wraps the parsed push body JSON, whose "extra" object carries the message fields.
 */
package fm.qingting.islands.mfr

import androidx.annotation.Keep

@Keep
data class MfrMsgBodyBean(
    val extra: UMBodyExtraBean
)
