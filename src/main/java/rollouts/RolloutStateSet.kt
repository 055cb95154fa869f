package rollouts

/** The assignments of every active rollout. */
class RolloutStateSet(@JvmField val assignments: Set<Any?>)
