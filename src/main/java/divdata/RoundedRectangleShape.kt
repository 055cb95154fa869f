/*
 * A rounded rectangle given by a corner radius, item height and item width in fixed units, with an
 * optional background colour and stroke.
 */
package divdata

import div.model.FixedRadiusSpec
import expressions.Expression

class RoundedRectangleShape(
    @JvmField val backgroundColor: Expression?,
    @JvmField val cornerRadius: FixedRadiusSpec.Value,
    @JvmField val itemHeight: FixedRadiusSpec.Value,
    @JvmField val itemWidth: FixedRadiusSpec.Value,
    @JvmField val stroke: Stroke?,
) {
    /**
     * All three stroke properties are nullable expressions.
     */
    class Stroke(@JvmField val color: Expression?, @JvmField val unit: Expression?, @JvmField val width: Expression?)
}
