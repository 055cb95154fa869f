package yd

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

/** True when the screen on top of the navigation back stack has this destination id. */
fun Fragment.hasViewWithId(id: Int): Boolean =
    runCatching { NavHostFragment.findNavController(this).currentDestination?.id == id }.getOrDefault(false)
