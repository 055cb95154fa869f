package common.errors

/** A `when` met a value none of its branches handle. */
class UnmatchedBranchException(kind: Int) : IllegalStateException("No branch matches the value")
