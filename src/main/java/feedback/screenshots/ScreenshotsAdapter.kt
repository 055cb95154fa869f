/*
 * Shows the feedback screenshots as a list. The uris list is the data, and each row shows the
 * image at its Uri plus a numbered label. Rows are built by inflating the item layout and binding
 * its four child views by id. If any child view is absent, row creation throws a
 * NullPointerException naming that view.
 */
package feedback.screenshots

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.utils.widget.ImageFilterView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.torrovel.languagetranslate.newUI.feedback.NewFeedbackFragment
import strings.StringUtil
import views.ViewFinder
import app.databinding.FeedbackScreenshotItemBinding

class ScreenshotsAdapter(
    val context: Context, val listener: NewFeedbackFragment
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * This list is the only data source: the item count equals its size, and onBindViewHolder
     * indexes it by position.
     */
    val uris = ArrayList<Uri>()

    override fun getItemCount(): Int {
        return uris.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder as ScreenshotViewHolder

        // set screenshot image
        val uri = uris[position]
        val binding = holder.binding
        (binding.previewView as ImageFilterView).setImageURI(uri)

        // Display the filename for the screenshot
        val number = position + 1
        // Numbers start at 1, so the row at position 0 gets 1 and position 2 gets 3.
        val filename = StringUtil.concat(number, "Screenshot_")
        (binding.auxiliaryView as TextView).text = filename
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row itself.
        val view = LayoutInflater.from(context).inflate(2131492989, parent, false)
        // Id of the child view checked last, reported when it is missing
        var missingId = 2131296634
        // The lookups are nested, so each runs only after the one before it succeeds. missingId is
        // moved forward just before each lookup, so it always names the view that failed.
        val deleteButton = ViewFinder.findChild(2131296634, view) as ImageView?
        if (deleteButton != null) {
            missingId = 2131297292
            val preview = ViewFinder.findChild(2131297292, view) as ImageFilterView?
            if (preview != null) {
                missingId = 2131298357
                val label = ViewFinder.findChild(2131298357, view) as TextView?
                if (label != null) {
                    missingId = 2131298461
                    val separator = ViewFinder.findChild(2131298461, view)
                    if (separator != null) {
                        val layout = view as ConstraintLayout
                        val itemScreenshotBinding =
                            FeedbackScreenshotItemBinding(layout, deleteButton, preview, label, separator)
                        return ScreenshotViewHolder(this, itemScreenshotBinding)
                    }
                }
            }
        }
        throw NullPointerException(
            "Missing required view with ID: " + view.resources.getResourceName(missingId)
        )
    }
}
