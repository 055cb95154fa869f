package cropocr

import android.view.View

/** Clicks on the drag handle only stop here; dragging it is handled by its touch listener. */
class CropClickListener(private val kind: Int) : View.OnClickListener {
    /**
     * Having a listener makes the handle clickable, so taps stop at it and go no further.
     */
    override fun onClick(view: View) = Unit
}
