/*
 * An indicator item placement that holds a single FixedSize value.
 */
package divdata

class DefaultItemPlacement(@JvmField val value: FixedSize) : ItemPlacement()
