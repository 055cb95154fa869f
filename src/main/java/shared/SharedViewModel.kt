package shared

import androidx.lifecycle.ViewModel

/** Activity-wide state the old conversation screen keeps between its visits. */
class SharedViewModel : ViewModel() {
    /** Set once the user's own turns replaced the two sample rows. */
    var defaultsRemoved = false

    /** Set when a turn was reopened from the history, so it is not saved again. */
    var openedFromHistory = false
}
