package view

import android.content.res.Configuration

/** Told when the configuration of the view it serves changes. */
interface ViewCallback {
    /**
     * newConfig may be null.
     */
    fun onConfigurationChanged(newConfig: Configuration?)
}
