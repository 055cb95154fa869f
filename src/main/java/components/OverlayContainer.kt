package components

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** A full-size container laid over a div view, holding the error counter. */
class OverlayContainer(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : FrameLayout(context, attrs, defStyleAttr)
