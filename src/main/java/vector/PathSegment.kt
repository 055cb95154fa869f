/*
 * Holds one SVG path command and turns an elliptical arc into cubic Béziers on an Android Path.
 * drawArc maps both end points into the ellipse's unrotated unit-circle frame, picks the centre
 * and signed sweep that the two flags ask for, and maps the centre back. arcToBezier then adds one
 * cubic per slice, starting from the path's current point, which the caller must already have at
 * (x0, y0).
 */
package vector

import android.graphics.Path
import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.ceil
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/** One command of SVG path data: its letter and its numbers. */
class PathSegment(@JvmField var type: Char, @JvmField var params: FloatArray) {

    constructor(other: PathSegment) : this(other.type, other.params.copyOf())

    companion object {
        /**
         * Adds an elliptical arc from (x0, y0) to (x1, y1) with radii a and b, rotated by theta
         * degrees, as cubic Béziers (the SVG endpoint arc parameterisation).
         */
        @JvmStatic
        fun drawArc(
            path: Path, x0: Float, y0: Float, x1: Float, y1: Float,
            a: Float, b: Float, theta: Float, isMoreThanHalf: Boolean, isPositiveArc: Boolean
        ) {
            val thetaD = Math.toRadians(theta.toDouble())
            val cosTheta = cos(thetaD)
            val sinTheta = sin(thetaD)
            // The end points in the ellipse's own frame, scaled to a unit circle.
            val x0p = (x0 * cosTheta + y0 * sinTheta) / a
            val y0p = (-x0 * sinTheta + y0 * cosTheta) / b
            val x1p = (x1 * cosTheta + y1 * sinTheta) / a
            val y1p = (-x1 * sinTheta + y1 * cosTheta) / b
            val dx = x0p - x1p
            val dy = y0p - y1p
            val xm = (x0p + x1p) / 2
            val ym = (y0p + y1p) / 2
            val dsq = dx * dx + dy * dy
            // Equal end points give no arc, so nothing is added; a dsq of 0 would also divide by
            // zero on the next line.
            if (dsq == 0.0) return
            // In unit-circle space the chord can be at most the diameter 2, so dsq must be at most
            // 4; for example, dsq 2 gives disc 0.25 and s 0.5, an offset of about 0.707 from the
            // midpoint.
            val disc = 1.0 / dsq - 1.0 / 4.0
            if (disc < 0.0) {
                // The radii are too small to reach the end point: scale them up until they do.
                val adjust = (sqrt(dsq) / 1.99999).toFloat()
                drawArc(path, x0, y0, x1, y1, a * adjust, b * adjust, theta, isMoreThanHalf, isPositiveArc)
                return
            }
            val s = sqrt(disc)
            val sdx = s * dx
            val sdy = s * dy
            var cx: Double
            var cy: Double
            // The centre lies on the perpendicular through the midpoint, offset by (-sdy, sdx) one
            // way or the other; matching flags take one side and differing flags the other.
            if (isMoreThanHalf == isPositiveArc) {
                cx = xm - sdy
                cy = ym + sdx
            } else {
                cx = xm + sdy
                cy = ym - sdx
            }
            val eta0 = atan2(y0p - cy, x0p - cx)
            val eta1 = atan2(y1p - cy, x1p - cx)
            var sweep = eta1 - eta0
            // Forces the sweep's sign to the requested direction; for example, a sweep of -1 on a
            // positive arc becomes 2π-1, about 5.28.
            if (isPositiveArc != (sweep >= 0)) {
                if (sweep > 0) sweep -= 2 * Math.PI else sweep += 2 * Math.PI
            }
            cx *= a
            cy *= b
            val tcx = cx
            cx = cx * cosTheta - cy * sinTheta
            cy = tcx * sinTheta + cy * cosTheta
            arcToBezier(path, cx, cy, a.toDouble(), b.toDouble(), x0.toDouble(), y0.toDouble(), thetaD, eta0, sweep)
        }

        private fun arcToBezier(
            path: Path, cx: Double, cy: Double, a: Double, b: Double,
            startX: Double, startY: Double, theta: Double, start: Double, sweep: Double
        ) {
            // One cubic per slice of at most π/4; for example, a half circle (sweep π) gives 4
            // segments.
            val segments = ceil(abs(sweep * 4 / Math.PI)).toInt()
            var eta1 = start
            val cosTheta = cos(theta)
            val sinTheta = sin(theta)
            var e1x = startX
            var e1y = startY
            // ep1 is the derivative of the ellipse point with respect to eta, the tangent
            // direction at the slice start.
            var ep1x = -a * cosTheta * sin(eta1) - b * sinTheta * cos(eta1)
            var ep1y = -a * sinTheta * sin(eta1) + b * cosTheta * cos(eta1)
            val anglePerSegment = sweep / segments
            for (i in 0 until segments) {
                val eta2 = eta1 + anglePerSegment
                val sinEta2 = sin(eta2)
                val cosEta2 = cos(eta2)
                val e2x = cx + a * cosTheta * cosEta2 - b * sinTheta * sinEta2
                val e2y = cy + a * sinTheta * cosEta2 + b * cosTheta * sinEta2
                val ep2x = -a * cosTheta * sinEta2 - b * sinTheta * cosEta2
                val ep2y = -a * sinTheta * sinEta2 + b * cosTheta * cosEta2
                val tanDiff2 = Math.tan((eta2 - eta1) / 2)
                // Scales the tangents into control-point offsets; a π/4 slice gives alpha ≈
                // 0.707·(2.125−1)/3 ≈ 0.265.
                val alpha = sin(eta2 - eta1) * (sqrt(4 + 3 * tanDiff2 * tanDiff2) - 1) / 3
                path.rLineTo(0f, 0f)
                path.cubicTo(
                    (e1x + alpha * ep1x).toFloat(), (e1y + alpha * ep1y).toFloat(),
                    (e2x - alpha * ep2x).toFloat(), (e2y - alpha * ep2y).toFloat(),
                    e2x.toFloat(), e2y.toFloat()
                )
                eta1 = eta2
                e1x = e2x
                e1y = e2y
                ep1x = ep2x
                ep1y = ep2y
            }
        }
    }
}
