package app.logger.storage

import b.b0.b0
import b.b0.k_2

@k_2
class StoredLog(
    var payload: ByteArray
) {
    @b0(autoGenerate = true)
    var id: Long = 0
}
