package functions

import outcomes.Outcome

/** Maps a value to its outcome. */
interface OutcomeFunction {
    /**
     * input may be null, and every input still maps to a non-null Outcome.
     */
    fun transform(input: Any?): Outcome
}
