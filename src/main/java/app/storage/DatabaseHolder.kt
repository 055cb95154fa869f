package app.storage

import com.torrovel.languagetranslate.dataLayer.dataSource.room.db.AppDatabase

/** Holds the one database instance of the app once it is built. */
class DatabaseHolder {
    /**
     * Volatile, so an instance set on one thread is seen by reads on others.
     */
    @Volatile
    var instance: AppDatabase? = null
}
