package observable

import app.ui.binding.Observer
import java.util.concurrent.Executor

/** A value that observers can follow; each observer is called on its own executor. */
interface Observable {
    /**
     * The observer's calls run on the executor given here.
     */
    fun addListener(executor: Executor, j0: Observer)

    fun removeListener(j0: Observer)

    /** Whether it dispatches to its observers. */
    fun isEnabled(): Boolean
}
