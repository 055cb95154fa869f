package camera

/** A camera's characteristics (CameraX's CameraCharacteristicsCompat). */
typealias CharacteristicsAccessor = androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
