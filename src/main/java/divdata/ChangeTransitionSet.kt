/*
 * Groups change transitions into one, held as a list of items.
 */
package divdata

class ChangeTransitionSet(@JvmField val value: Value) : ChangeTransition() {
    class Value(@JvmField val items: List<ChangeTransition>)
}
