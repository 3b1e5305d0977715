/*
 * Keeps one Room database per process holding the search-history and user tables, and hands out
 * their DAOs.
 */
package fm.qingting.base.database

import android.content.Context
import androidx.annotation.Keep
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

@Keep
@Database(
    entities = [SearchHistory::class, UserData::class],
    version = 2, exportSchema = false
)
abstract class FlowDatabase : RoomDatabase() {
    abstract fun searchHistoryDao(): SearchHistoryDao

    abstract fun userDataDao(): UserDataDao

    companion object {
        private const val DATABASE_NAME = "qt_flow.db"

        @Volatile
        private var INSTANCE: FlowDatabase? = null

        private fun buildDatabase(context: Context): FlowDatabase {
            // A version change with no migration drops and recreates every table, so stored
            // history and user rows are lost.
            return Room.databaseBuilder(context, FlowDatabase::class.java, DATABASE_NAME)
                .fallbackToDestructiveMigration().build()
        }

        fun getInstance(context: Context): FlowDatabase {
            // The volatile read skips the lock once the database is built, and the second check
            // inside the lock stops two threads from building two databases.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(context).also { INSTANCE = it }
            }
        }
    }
}
