package properties

import reflection.PropertyRef

/** Backs a property of T with a value of V. */
interface ReadWriteDelegate<T, V> {
    /**
     * Same shape as a Kotlin property delegate: getValue reads and setValue stores.
     */
    fun getValue(thisRef: T, property: PropertyRef): V

    fun setValue(thisRef: T, property: PropertyRef, value: V)
}
