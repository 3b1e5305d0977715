package app.logger.storage

import androidx.room.PrimaryKey
import androidx.room.Entity

@Entity
class StoredLog(
    var payload: ByteArray
) {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
