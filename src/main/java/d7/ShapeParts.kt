package d7

import android.graphics.RectF
import com.google.android.material.shape.AbsoluteCornerSize
import com.google.android.material.shape.CornerSize
import com.google.android.material.shape.CutCornerTreatment
import com.google.android.material.shape.EdgeTreatment
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapePath

// Material's shape parts under the minified names app.databinding.ShapeAppearanceHolder uses; each hands on to material.

/** A rounded corner (material's RoundedCornerTreatment). */
open class i_2 : Fd.b_2() {
    /**
     * The corner drawn here is material's rounded corner for the given radius; this class adds no
     * drawing of its own.
     */
    private val treatment = RoundedCornerTreatment()
    override fun getCornerPath(shapePath: ShapePath, angle: Float, interpolation: Float, radius: Float) =
        treatment.getCornerPath(shapePath, angle, interpolation, radius)
}

/** A cut corner (material's CutCornerTreatment). */
open class d_2 : Fd.b_2() {
    /**
     * Forwards to material's cut corner, so the corner is a straight cut of the given size instead
     * of an arc.
     */
    private val treatment = CutCornerTreatment()
    override fun getCornerPath(shapePath: ShapePath, angle: Float, interpolation: Float, radius: Float) =
        treatment.getCornerPath(shapePath, angle, interpolation, radius)
}

/** A corner size (material's CornerSize). */
interface c_2 : CornerSize

/** A fixed corner size (material's AbsoluteCornerSize). */
class a_2(size: Float) : c_2 {
    /**
     * The wrapped size ignores the bounds, so getCornerSize returns the same value for any
     * rectangle.
     */
    private val size = AbsoluteCornerSize(size)
    override fun getCornerSize(bounds: RectF): Float = size.getCornerSize(bounds)
}

/** A straight edge (material's EdgeTreatment); the int is unused. */
open class e_2(@Suppress("UNUSED_PARAMETER") unused: Int) : EdgeTreatment()

/** The twelve parts of a shape: four corners, four corner sizes, four edges (material's ShapeAppearanceModel). */
class j(@Suppress("UNUSED_PARAMETER") unused: Int) {
    /**
     * Going by their types, a to d hold corner treatments, e to h corner sizes and i to l edges.
     * All twelve start null.
     */
    @JvmField var a: Fd.b_2? = null
    @JvmField var b: Fd.b_2? = null
    @JvmField var c: Fd.b_2? = null
    @JvmField var d: Fd.b_2? = null
    @JvmField var e: c_2? = null
    @JvmField var f: c_2? = null
    @JvmField var g: c_2? = null
    @JvmField var h: c_2? = null
    @JvmField var i: e_2? = null
    @JvmField var j: e_2? = null
    @JvmField var k: e_2? = null
    @JvmField var l: e_2? = null
}
