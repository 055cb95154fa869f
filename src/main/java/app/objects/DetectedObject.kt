package app.objects

import android.graphics.Rect

/** An object found in a camera frame: where it is and its labels, best first. */
class DetectedObject(@JvmField val boundingBox: Rect, @JvmField val labels: List<Label>) {
    /**
     * A label, with how confident the detector was in it.
     */
    class Label(@JvmField val text: String, @JvmField val confidence: Float)
}
