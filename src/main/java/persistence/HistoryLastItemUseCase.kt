package persistence

import android.util.Log
import app.imaging.LoadCallback

/** The crop screen's image load (kind 20): a failed load is logged; a loaded image shows by itself. */
class HistoryLastItemUseCase(private val kind: Int) : LoadCallback {
    override fun onSuccess() {}

    /**
     * The failure is only logged, and the screen is left without the image.
     */
    override fun onError(arg: Exception) {
        Log.e("HistoryLastItemUseCase", "image not loaded", arg)
    }
}
