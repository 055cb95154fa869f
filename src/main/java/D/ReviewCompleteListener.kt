package D

import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import com.torrovel.languagetranslate.ui.home.HomeFragment

/**
 * Once the review flow is ready (kind 19) it is launched over the home screen; [listener] gets the
 * launch's completion.
 */
class ReviewCompleteListener(
    private val fragment: HomeFragment,
    private val manager: ReviewManager,
    private val listener: Any?,
    private val kind: Int
) : OnCompleteListener<ReviewInfo> {
    @Suppress("UNCHECKED_CAST")
    override fun onComplete(task: Task<ReviewInfo>) {
        // A detached fragment has no activity to launch over, so nothing happens.
        val activity = fragment.activity ?: return
        // A failed request ends here, and the listener is then never called.
        if (!task.isSuccessful) return
        // A listener that is not a one-argument function is skipped silently.
        manager.launchReviewFlow(activity, task.result).addOnCompleteListener { done ->
            (listener as? (Any?) -> Any?)?.invoke(done)
        }
    }
}
