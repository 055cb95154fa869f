/*
 * A short alias for AppCompat's AppCompatActivity class.
 */
package i

typealias h_2 = androidx.appcompat.app.AppCompatActivity
