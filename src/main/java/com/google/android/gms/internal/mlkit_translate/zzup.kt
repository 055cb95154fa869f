package com.google.android.gms.internal.mlkit_translate

/** A finished log event, ready for the logger. */
class zzup(@JvmField val fields: Map<String, Any?>) {
    /**
     * Prints the fields in the map's own iteration order.
     */
    override fun toString(): String = fields.toString()
}
