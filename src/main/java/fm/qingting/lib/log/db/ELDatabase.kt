/*
 * Holds one lazily created Room database, file name "el", that stores StoredLog rows and exposes
 * them through ElDao. getDatabase must run once with an Application before requireDatabase is
 * used, because requireDatabase only returns the cached instance and throws IllegalStateException
 * while none exists.
 */
package fm.qingting.lib.log.db

import android.app.Application
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import app.logger.storage.ElDao
import app.logger.storage.StoredLog

@Database(entities = [StoredLog::class], version = 1, exportSchema = true)
internal abstract class ELDatabase : RoomDatabase() {

    abstract fun ELDao(): ElDao

    companion object {
        private var instance: ELDatabase? = null
            get() = field
            set(value) {
                field = value
            }

        private fun createDatabase(application: Application): ELDatabase {
            // The destructive fallbacks mean a schema version change, up or down, with no
            // migration drops and recreates the tables, so stored logs are lost instead of the
            // open failing.
            return Room.databaseBuilder(application, ELDatabase::class.java, "el")
                .fallbackToDestructiveMigration()
                .fallbackToDestructiveMigrationOnDowngrade()
                .build()
        }

        fun requireDatabase(): ELDatabase {
            return instance
                ?: throw IllegalStateException("ELDatabase not initialized yet, call init first.")
        }

        fun getDatabase(application: Application): ELDatabase {
            return instance ?: synchronized(this) {
                instance ?: createDatabase(application).also {
                    instance = it
                }
            }
        }
    }
}
