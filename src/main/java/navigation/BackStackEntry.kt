package navigation

/** An entry of the navigation back stack. */
typealias BackStackEntry = androidx.navigation.NavBackStackEntry
