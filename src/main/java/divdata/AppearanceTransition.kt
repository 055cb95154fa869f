package divdata

/** How a div appears or disappears. */
sealed class AppearanceTransition
