/*
 * An instance factory that builds one new empty collection or map, chosen by an integer kind, so
 * callers get a default container without naming its class.
 */
package divdata

import app.components.InstanceFactory
import java.util.ArrayDeque
import java.util.TreeMap
import java.util.TreeSet
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap

/** Makes an empty default collection or map; kind picks which. */
class SwitchConstructor(private val kind: Int) : InstanceFactory {
    /**
     * Kinds 17 to 23 select a specific set, deque, list or map; any other kind gives a
     * LinkedHashMap.
     */
    override fun newInstance(): Any = when (kind) {
        17 -> TreeSet<Any?>()
        18 -> LinkedHashSet<Any?>()
        19 -> ArrayDeque<Any?>()
        20 -> ArrayList<Any?>()
        21 -> ConcurrentSkipListMap<Any?, Any?>()
        22 -> ConcurrentHashMap<Any?, Any?>()
        23 -> TreeMap<Any?, Any?>()
        else -> LinkedHashMap<Any?, Any?>()
    }
}
