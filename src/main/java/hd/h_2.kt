/*
 * A short alias for kotlinx.serialization's Serializable annotation class.
 */
package hd

typealias h_2 = kotlinx.serialization.Serializable
