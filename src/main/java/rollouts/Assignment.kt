package rollouts

/** One rollout's assigned variant for one parameter. */
class Assignment(
    @JvmField val rolloutId: String,
    @JvmField val variantId: String,
    @JvmField val parameterKey: String,
    @JvmField val parameterValue: String,
    @JvmField val templateVersion: Long,
) {
    companion object {
        /** The JSON encoding an assignment is written with. */
        @JvmField
        val encodingMarker = "rollout-assignment-json"
    }
}
