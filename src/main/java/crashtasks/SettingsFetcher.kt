package crashtasks

import org.json.JSONObject
import java.util.concurrent.ExecutorService

/** Fetches the crash reporting settings on its worker; the fetch is the server's own. */
abstract class SettingsFetcher(@JvmField val worker: Worker) {
    /**
     * Null when no settings could be fetched.
     */
    abstract fun fetchSettings(): JSONObject?

    class Worker(@JvmField val executor: ExecutorService)
}
