package net.connection

import tasks.ConnectionDefaults
import java.util.concurrent.TimeUnit

/** A pool of reusable HTTP connections (OkHttp's ConnectionPool). */
class ConnectionPool(defaults: ConnectionDefaults, unit: TimeUnit) {
    @JvmField
    val pool = okhttp3.ConnectionPool(ConnectionDefaults.MAX_IDLE_CONNECTIONS, ConnectionDefaults.KEEP_ALIVE, unit)
}
