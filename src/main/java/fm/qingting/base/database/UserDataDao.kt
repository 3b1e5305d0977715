/*
 * Suspend writes for the stored user; queryUserData emits a list with at most one row, and the
 * list is empty when no user is stored.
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
interface UserDataDao {

    @Keep
    @Insert
    suspend fun insertUserData(userData: UserData)

    @Keep
    @Update
    suspend fun updateUserData(userData: UserData)

    @Keep
    @Query("DELETE FROM user_data")
    suspend fun deleteAllUserData()

    @Keep
    @Query("SELECT * FROM user_data LIMIT 1")
    fun queryUserData(): LiveData<List<UserData>>

}
