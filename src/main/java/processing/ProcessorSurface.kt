package processing

import android.view.Surface

/** A surface a processor node draws into. */
class ProcessorSurface(@JvmField val surface: Surface, @JvmField val targets: Int)
