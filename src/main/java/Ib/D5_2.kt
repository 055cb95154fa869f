package Ib

import org.json.JSONObject

/** A div element; j() lists the extensions declared on it. */
interface D5_2 {
    /**
     * Callers must handle null as well as an empty list.
     */
    fun j(): List<Extension>?

    class Extension(@JvmField val id: String, @JvmField val params: JSONObject?)
}
