package divdata

/** How a div's bounds change between two states. */
sealed class ChangeTransition
