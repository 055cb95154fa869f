package nav

import androidx.navigation.NavOptions

/** Navigation options in their nine-argument form (single top, restore state, pop-up target and flags, animations). */
typealias AdListener2 = NavOptions
