package binding

import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/** The exit dialog's views (exit_native): the ad frame, its placeholder, the title, the text and a loading label if any. */
class DialogViews {
    @JvmField var adFrame: FrameLayout? = null
    @JvmField var contAdPlaceholder: ConstraintLayout? = null
    @JvmField var exitTitle: TextView? = null
    @JvmField var stayDesc: TextView? = null
    @JvmField var loadingTv: TextView? = null

    /**
     * adContainer and frame both alias adFrame, and adLayout and container alias
     * contAdPlaceholder, so setting a field changes every alias.
     */
    val adContainer: FrameLayout? get() = adFrame
    val frame: FrameLayout? get() = adFrame
    val adLayout: ConstraintLayout? get() = contAdPlaceholder
    val container: ConstraintLayout? get() = contAdPlaceholder
    val label: TextView? get() = loadingTv
}
