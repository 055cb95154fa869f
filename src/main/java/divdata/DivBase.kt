package divdata

/** What every div element declares: its id and its transitions. */
interface DivBase {
    /**
     * Nullable, because a div need not declare an id or any transition.
     */
    fun getId(): String?

    fun getTransitionIn(): AppearanceTransition?

    fun getTransitionOut(): AppearanceTransition?

    fun getTransitionChange(): ChangeTransition?
}
