package gradient

/** The radius of a radial gradient drawable, resolved against the drawable's bounds. */
abstract class GradientRadius {
    /**
     * Implementations get the bounds' size and the centre, and resolve the radius against them.
     */
    abstract fun resolve(width: Int, height: Int, centerX: Float, centerY: Float): Float
}
