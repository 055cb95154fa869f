/*
 * Finds the NavController that owns this fragment through NavHostFragment's lookup.
 */
package utils

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

fun Fragment.navController(): NavController = NavHostFragment.findNavController(this)
