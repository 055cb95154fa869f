// Stand-in for ML Kit custom object detection (not served): the detector options builder.
package l9

import Y8.c_2

/**
 * Options builder of the custom object detector: [a] the detector mode (1 single image, 2 stream),
 * [b] whether objects are classified, [d] the confidence threshold, [e] labels kept per object.
 */
class a_2(val localModel: c_2) {
    @JvmField var a: Int = 1
    @JvmField var b: Boolean = false
    @JvmField var d: Float = 0f
    @JvmField var e: Int = 10
}
