package shared

/** The center of a radial gradient along one axis. */
abstract class RadialCenter {
    /** Gives the center in pixels for a side of the given length. */
    abstract fun toDrawableCenter(): (Int) -> Float
}
