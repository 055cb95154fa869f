package navigator

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import navigation.BackStackEntry

/** Follows the view lifecycle of a back stack entry's fragment and stops once that view is destroyed. */
class EntryLifecycleObserver(
    private val kind: Int,
    private val navigator: NavigatorImpl,
    private val entry: BackStackEntry
) : LifecycleEventObserver {
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // Removing itself on ON_DESTROY stops it holding the navigator and entry past the view's
        // life; other events do nothing.
        if (event == Lifecycle.Event.ON_DESTROY) source.lifecycle.removeObserver(this)
    }
}
