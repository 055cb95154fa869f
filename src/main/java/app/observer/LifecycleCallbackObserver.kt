/*
 * Fits two kinds of lifecycle reaction into one DefaultLifecycleObserver. The public constructors
 * fix the kind and store either a fragment name or a callback in a single untyped field. Each
 * event handler casts that field back according to the kind.
 */
package app.observer

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.ui.helpers2.ClickTracker
import app.language3.LanguageConfig

// kind 0 logs resume/pause events for a fragment name; kind 1 runs a callback when the process is started.
class LifecycleCallbackObserver private constructor(
    private val kind: Int,
    private val value: Any
) : DefaultLifecycleObserver {

    constructor(onProcessCameForeground: () -> Unit) : this(1, onProcessCameForeground)
    constructor(fragName: String) : this(0, fragName)

    override fun onCreate(owner: LifecycleOwner) {}

    /**
     * The callback runs on every onStart delivered, so it runs again after each stop and restart
     * of the owner.
     */
    override fun onStart(owner: LifecycleOwner) {
        when (kind) {
            1 -> (value as () -> Unit).invoke()
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        when (kind) {
            0 -> {
                val fragName = value as String
                // The matchCase flag picks the suffix: fragName "home" logs "home_onresume_new"
                // when it is set and "home_onresume_old" otherwise; onPause follows the same
                // scheme.
                if (LanguageConfig.matchCase) {
                    ClickTracker.logEvent(this, "${fragName}_onresume_new")
                } else {
                    ClickTracker.logEvent(this, "${fragName}_onresume_old")
                }
            }
        }
    }

    override fun onPause(owner: LifecycleOwner) {
        when (kind) {
            0 -> {
                val fragName = value as String
                if (LanguageConfig.matchCase) {
                    ClickTracker.logEvent(this, "${fragName}_onpause_new")
                } else {
                    ClickTracker.logEvent(this, "${fragName}_onpause_old")
                }
            }
        }
    }

    override fun onStop(owner: LifecycleOwner) {}
    override fun onDestroy(owner: LifecycleOwner) {}
}
