package fm.qingting.base.database

import androidx.annotation.Keep
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Keep
@Entity(tableName = "search_history")
class SearchHistory(
    @Keep @ColumnInfo(name = "search_content") var searchContent: String
) {

    @Keep
    @PrimaryKey(autoGenerate = true)
    @ColumnInfo(name = "_id")
    var id: Int = 0


    /**
     * Equality ignores id, so two rows with the same text count as equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is SearchHistory && other.searchContent == searchContent
    }

    override fun toString(): String {
        return "SearchHistory(searchContent='$searchContent')"
    }
}
