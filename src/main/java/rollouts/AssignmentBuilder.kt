/*
 * Fills an Assignment's fields one at a time, then builds it. Only templateVersion is checked
 * through presenceFlags.
 */
package rollouts

class AssignmentBuilder {
    @JvmField var rolloutId: String? = null
    @JvmField var variantId: String? = null
    @JvmField var parameterKey: String? = null
    @JvmField var parameterValue: String? = null
    @JvmField var templateVersion = 0L
    /** Bit 1 is set once templateVersion is. */
    @JvmField var presenceFlags: Byte = 0

    fun build(): Assignment {
        // Whoever sets templateVersion must also set bit 1 of presenceFlags, because nothing here
        // sets it.
        check(presenceFlags.toInt() and 1 != 0) { "Missing required properties: templateVersion" }
        // Any string field left null throws NullPointerException here.
        return Assignment(rolloutId!!, variantId!!, parameterKey!!, parameterValue!!, templateVersion)
    }
}
