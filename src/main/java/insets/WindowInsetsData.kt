/*
 * WindowInsetsData is only another name for the WindowInsetsCompat type.
 */
package insets

typealias WindowInsetsData = androidx.core.view.WindowInsetsCompat
