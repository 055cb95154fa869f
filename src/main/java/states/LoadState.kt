package states

/** Where loading a screen's data stands. */
sealed class LoadState {
    /** Still loading. */
    object InProgress : LoadState()
}
