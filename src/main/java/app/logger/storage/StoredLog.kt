package app.logger.storage

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "EL")
class StoredLog(
    var payload: ByteArray
) {
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0
}
