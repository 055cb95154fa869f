package outcomes

/** The result a mapped value ends in. */
interface Outcome
