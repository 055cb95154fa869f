package div.model

import expressions.Expression

/** A background of a div as parsed from its JSON; each subclass holds the expressions of one kind. */
sealed class BackgroundSpec

class LinearGradientSpec(@JvmField val value: Value) : BackgroundSpec() {
    /**
     * The expressions stay unevaluated here, and LinearGradientModel takes their evaluated values.
     */
    class Value(@JvmField val angle: Expression, @JvmField val colors: Expression)
}

/**
 * The radius may be null here, while RadialGradientModel's radius is non-null Any.
 */
class RadialGradientSpec(@JvmField val value: Value) : BackgroundSpec() {
    /** radius is a FixedRadiusSpec or a RelativeRadiusSpec. */
    class Value(
        @JvmField val centerX: CenterSpec,
        @JvmField val centerY: CenterSpec,
        @JvmField val colors: Expression,
        @JvmField val radius: Any?
    )
}

/**
 * filters may be null and its items are untyped. ImageBackgroundModel keeps them as a nullable
 * list of FilterModel.
 */
class ImageBackgroundSpec(@JvmField val value: Value) : BackgroundSpec() {
    /** filters holds BlurFilterSpec and MirrorFilterSpec items. */
    class Value(
        @JvmField val alpha: Expression,
        @JvmField val imageUrl: Expression,
        @JvmField val alignmentHorizontal: Expression,
        @JvmField val alignmentVertical: Expression,
        @JvmField val preloadRequired: Expression,
        @JvmField val scale: Expression,
        @JvmField val filters: List<Any?>?
    )
}

class SolidBackgroundSpec(@JvmField val value: Value) : BackgroundSpec() {
    class Value(@JvmField val color: Expression)
}

class NinePatchSpec(@JvmField val value: Value) : BackgroundSpec() {
    /**
     * Each inset is its own expression. A ListItemViewHolder takes them together as a Rect.
     */
    class Value(@JvmField val imageUrl: Expression, @JvmField val insets: Insets)
    class Insets(
        @JvmField val left: Expression,
        @JvmField val top: Expression,
        @JvmField val right: Expression,
        @JvmField val bottom: Expression
    )
}
