package navigation

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

/** True while [destinationId] is the current destination, so a second tap opens nothing twice. */
fun Fragment.hasNoConnection(destinationId: Int): Boolean =
    runCatching { findNavController().currentDestination?.id == destinationId }.getOrDefault(false)
