package utils

import androidx.fragment.app.Fragment

/** Added, not detached or being removed, with an activity that is not finishing. */
fun Fragment.isFragmentActive(): Boolean {
    val activity = activity ?: return false
    return isAdded && !isDetached && !isRemoving && !activity.isFinishing && !activity.isDestroyed
}

/**
 * Unlike isFragmentActive, this stays true while the activity finishes. It is false whenever the
 * fragment has no view.
 */
fun Fragment.isFragmentAttached(): Boolean = isAdded && activity != null && view != null
