// Stand-in for ML Kit custom object detection (not served): the detector options.
package l9

/** The object detector options built from [builder]. */
class b_2(builder: a_2) {
    val localModel = builder.localModel
    val detectorMode = builder.a
    val classificationEnabled = builder.b
    val confidenceThreshold = builder.d
    val maxPerObjectLabelCount = builder.e
}
