package main

import androidx.lifecycle.ViewModel

/** Activity-wide state shared with the capture screen. */
class MainViewModel : ViewModel() {
    /**
     * Starts false for each new model and lives as long as the view model does.
     */
    var hasPendingCapture = false
}
