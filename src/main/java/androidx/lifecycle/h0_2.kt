/*
 * A short alias for ViewModelProvider.Factory, the type that creates view models.
 */
package androidx.lifecycle

typealias h0_2 = ViewModelProvider.Factory
