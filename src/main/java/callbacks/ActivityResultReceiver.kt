package callbacks

import android.app.Activity
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.torrovel.languagetranslate.newUI.feedback.NewFeedbackFragment

/**
 * Result of a screen opened for a result. The feedback screen's image picker adds the picked
 * screenshot to its list; the permission screens check again in onResume, so their result carries
 * nothing to handle.
 */
class ActivityResultReceiver(private val owner: Any?, private val kind: Int) : ActivityResultCallback<Any?> {
    constructor(kind: Int) : this(null, kind)

    override fun onActivityResult(result: Any?) {
        // Only the feedback screen's picker is handled, and any other owner returns here.
        val fragment = owner as? NewFeedbackFragment ?: return
        // A cancelled pick, or a result without a URI, adds nothing.
        val uri = (result as? ActivityResult)?.takeIf { it.resultCode == Activity.RESULT_OK }?.data?.data ?: return
        fragment.screenshots.add(uri)
        val adapter = fragment.lazyValue.value
        // The adapter's list is replaced with the whole screenshot list, so both keep the same
        // order.
        adapter.uris.apply { clear(); addAll(fragment.screenshots) }
        adapter.notifyDataSetChanged()
        fragment.binding?.rvScreenshots?.apply { this.adapter = adapter; visibility = View.VISIBLE }
    }
}
