package div.background

import android.graphics.Rect
import android.net.Uri
import div.model.BlurFilterSpec
import div.model.HorizontalAlignment
import div.model.ImageScale
import div.model.MirrorFilterSpec
import div.model.RelativeRadiusType
import div.model.VerticalAlignment
import shared.RadialCenter

/**
 * A background with its expressions evaluated. Models are data classes: a view keeps the list it
 * was bound with, and an equal list means nothing has to be rebuilt.
 */
sealed class BackgroundModel

/**
 * The cast is unchecked. A non-list fails here, but wrong element types fail only when a colour is
 * read.
 */
@Suppress("UNCHECKED_CAST")
data class LinearGradientModel(@JvmField val angle: Int, @JvmField val colors: List<Int>) : BackgroundModel() {
    /** colors is the evaluated colour list of the spec. */
    constructor(angle: Int, colors: Any?) : this(angle, colors as List<Int>)
}

/** radius is a FixedRadius or a RelativeRadius. */
data class RadialGradientModel(
    @JvmField val centerX: RadialCenter,
    @JvmField val centerY: RadialCenter,
    @JvmField val colors: List<Int>,
    @JvmField val radius: Any
) : BackgroundModel() {
    /** colors is the evaluated colour list of the spec. */
    @Suppress("UNCHECKED_CAST")
    constructor(centerX: RadialCenter, centerY: RadialCenter, colors: Any?, radius: Any) : this(centerX, centerY, colors as List<Int>, radius)
}

data class SolidModel(@JvmField val color: Int) : BackgroundModel()

data class ImageBackgroundModel(
    @JvmField val alpha: Double,
    @JvmField val alignmentHorizontal: HorizontalAlignment,
    @JvmField val alignmentVertical: VerticalAlignment,
    @JvmField val imageUrl: Uri,
    @JvmField val preloadRequired: Boolean,
    @JvmField val scale: ImageScale,
    @JvmField val filters: List<FilterModel>?,
    @JvmField val isOpaquePlain: Boolean
) : BackgroundModel()

/** The nine-patch background: an image stretched between the given insets. */
data class ListItemViewHolder(@JvmField val imageUrl: Uri, @JvmField val insets: Rect) : BackgroundModel()

/**
 * Sealed, so a when over filters must cover every subclass. Adding one breaks the image callback's
 * when until it is handled there.
 */
sealed class FilterModel

data class BlurFilterModel(@JvmField val radius: Int, @JvmField val spec: BlurFilterSpec) : FilterModel()

data class MirrorFilterModel(@JvmField val spec: MirrorFilterSpec) : FilterModel()

/**
 * These are data classes, so a radius stored as Any still compares by value inside
 * RadialGradientModel.
 */
data class FixedRadius(@JvmField val value: Int)

data class RelativeRadius(@JvmField val type: RelativeRadiusType)

/**
 * Returns value for any size, e.g. 40 for a size of 100 or of 1000.
 */
data class FixedCenter(@JvmField val value: Int) : RadialCenter() {
    override fun toDrawableCenter(): (Int) -> Float = { value.toFloat() }
}

/**
 * Scales with the size: a ratio of 0.5 on a size of 300 gives 150.
 */
data class RelativeCenter(@JvmField val ratio: Float) : RadialCenter() {
    override fun toDrawableCenter(): (Int) -> Float = { size -> size * ratio }
}
