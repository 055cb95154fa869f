/*
 * A nullable NavController lookup for fragments, delegating to findNavControllerSafely.
 */
package app.extensions

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import navigation.findNavControllerSafely

fun Fragment.findNavControllerSafe(): NavController? = findNavControllerSafely()
