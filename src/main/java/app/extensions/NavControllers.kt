package app.extensions

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** The fragment's NavController, or null when it is not hosted by a NavHostFragment. */
fun Fragment.getNavController(): NavController? = runCatching { NavHostFragment.findNavController(this) }.getOrNull()
