/*
 * Holds a push message's type and object strings, and either one may be null.
 */
package fm.qingting.islands.mfr

import androidx.annotation.Keep

@Keep
data class UMBodyExtraBean(
    val msg_type: String?,
    val msg_obj: String?
)
