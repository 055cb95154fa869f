/*
 * Two alternative names for AndroidX WindowInsetsCompat, interchangeable with it everywhere.
 */
package view

import androidx.core.view.WindowInsetsCompat

typealias WindowInsetsWrapper = WindowInsetsCompat

typealias InsetsImpl = WindowInsetsCompat
