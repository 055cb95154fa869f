/*
 * Anything that can hand back a value of any type, possibly null.
 */
package view.children

interface ValueProvider {
    fun getValue(): Any?
}
