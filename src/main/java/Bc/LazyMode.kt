/*
 * Gives Kotlin's LazyThreadSafetyMode the shorter name LazyMode in package Bc.
 */
package Bc

typealias LazyMode = LazyThreadSafetyMode
