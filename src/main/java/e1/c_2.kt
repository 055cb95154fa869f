package e1

import Ga.Z0_2
import android.content.Context
import androidx.room.DatabaseConfiguration

/** A database's configuration: its context (a), file name (b) and open helper factory (c). */
class c_2(@JvmField val configuration: DatabaseConfiguration) {
    @JvmField val a: Context = configuration.context
    @JvmField val b: String? = configuration.name
    /**
     * Inner class, so it reads the configuration this object was built with.
     */
    @JvmField val c = Factory()

    inner class Factory {
        // Each call creates a new open helper.
        fun m(openConfiguration: Z0_2): i1.b_2 = configuration.sqliteOpenHelperFactory.create(openConfiguration.toConfiguration())
    }
}
