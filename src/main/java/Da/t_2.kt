package Da

import android.content.Context
import android.widget.FrameLayout

/** The view a div card is rendered into. */
open class t_2(context: Context) : FrameLayout(context)
