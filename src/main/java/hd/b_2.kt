/*
 * A short alias for kotlinx.serialization's KSerializer of values of T.
 */
package hd

typealias b_2<T> = kotlinx.serialization.KSerializer<T>
