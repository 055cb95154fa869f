package divdata

import div.model.FixedRadiusSpec

/** A size in fixed units. */
class FixedSize(@JvmField val value: FixedRadiusSpec.Value)
