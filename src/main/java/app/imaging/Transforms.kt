/*
 * Helpers for rotation angles and for a matrix that maps one rectangle into another with rotation
 * and optional mirroring about their centres.
 */
package app.imaging

import android.graphics.Matrix
import android.graphics.RectF

object Transforms {
    @JvmStatic
    fun normalizeDegrees(degrees: Int): Int = ((degrees % 360) + 360) % 360

    @JvmStatic
    fun isRightAngleTurn(degrees: Int): Boolean = degrees == 90 || degrees == 270

    /** Maps source onto target after rotating by degrees about the centre, mirrored if asked. */
    @JvmStatic
    fun rectToRect(source: RectF, target: RectF, degrees: Int, mirror: Boolean): Matrix {
        val matrix = Matrix()
        // Mapping onto the square from -1 to 1 puts the centre at the origin, so the rotation and
        // the flip turn about the centre.
        matrix.setRectToRect(source, RectF(-1f, -1f, 1f, 1f), Matrix.ScaleToFit.FILL)
        matrix.postRotate(degrees.toFloat())
        if (mirror) matrix.postScale(-1f, 1f)
        val toTarget = Matrix()
        // FILL stretches the square over the whole target, so the aspect ratio can change.
        toTarget.setRectToRect(RectF(-1f, -1f, 1f, 1f), target, Matrix.ScaleToFit.FILL)
        matrix.postConcat(toTarget)
        return matrix
    }
}
