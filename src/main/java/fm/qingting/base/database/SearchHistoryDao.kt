/*
 * Room DAO for search history; the non-suspend writes must be called off the main thread, since
 * the builder does not allow main-thread queries.
 */
package fm.qingting.base.database

import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update

@Keep
@Dao
interface SearchHistoryDao {

    @Keep
    @Insert
    fun insertSearchHistory(searchHistory: SearchHistory)

    @Keep
    @Update
    fun updateSearchHistory(searchHistory: SearchHistory)

    @Keep
    @Query("DELETE FROM search_history")
    fun deleteAllSearchHistory()

    @Keep
    @Query("DELETE FROM search_history WHERE search_content=:searchContent")
    fun deleteSearchHistory(searchContent: String)

    @Keep
    @Query("SELECT * FROM search_history order by _id desc LIMIT 20")
    fun querySearchHistory(): LiveData<List<SearchHistory>>

}
