/*
 * Another name for Kotlin's Triple, a three-value data holder.
 */
package tuple

typealias TripleValue<A, B, C> = Triple<A, B, C>
