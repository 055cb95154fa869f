/*
 * Groups appearance transitions into one, held as a list of items.
 */
package divdata

class AppearanceSet(@JvmField val value: Value) : AppearanceTransition() {
    class Value(@JvmField val items: List<AppearanceTransition>)
}
